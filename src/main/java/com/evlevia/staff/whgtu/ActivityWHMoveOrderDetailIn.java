/*
 * Drives a warehouse move-order screen where an operator scans barcodes to record items going in.
 * onCreate keeps the order number from the intent, prepares sounds and views, then posts message 2
 * so that myHandler calls loadData. It also fetches container code rules and barcode rules. Each
 * xUtils callback only stores results in fields (order, listOrder, the rule lists, scanInReturn,
 * errMsg) and posts a numeric message, and myHandler turns that message into screen updates,
 * dialogs or sounds. A scan goes from the Enter key through checkAndGetBarcode to save, and a
 * successful reply comes back as message 10, which updates the matching detail row and a persisted
 * piece counter.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.MoveOrderDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.MoveOrder;
import com.evlevia.staff.whgtu.model.MoveOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 移库单详情（入库扫描）
 */
public class ActivityWHMoveOrderDetailIn extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "MoveOrderDetailin";
    /**
     * Preference key for the scanned-piece counter; showData and message 10 read it, message 10
     * and the reset button write it, so the count lasts beyond this screen.
     */
    public static final String key_CurrentPcs = "WHOMoveOrderIn_scan_currentpcs";

    private PullToRefreshListView mPullRefreshListView;
    private com.evlevia.staff.whgtu.adapter.MoveOrderDetailAdapter orderAdapter;
    /**
     * The adapter keeps this same list, so it is only changed in place (clear, addAll, set) and
     * then notified; putting a new list here would leave the adapter showing the old one.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList<>();
    /**
     * Set by a network callback just before an error message is posted, then read by myHandler as
     * the dialog text; a later failure can overwrite it before an earlier dialog is built.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    TextView field_barcode;
    TextView field_scanresult,field_qty,field_currentpcs;
    TextView field_orderno,field_status,field_orderdate,field_fhousecode,field_thousecode;
    TextView field_fareacode,field_tareacode,field_fcontainercode,field_tcontainercode;
    /**
     * Detail row returned by a successful ScanIn call, handed from save's callback to message 10
     * through this field.
     */
    MoveOrderDetail scanInReturn;

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each stays 0 until then.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0;
    int voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0,voiceIdshuliangchaole=0,voiceIdmeiyouzhaodao=0;

    /**
     * Recomputed from scratch by message 10 as sums over listOrder of getQty and getQtyOut.
     */
    int totalQty=0;
    int totalQtyScan=0;

    /**
     * Starts with only the order number from the intent and is replaced whole by a successful
     * loadData.
     */
    MoveOrder order=new MoveOrder();
    /**
     * Copy of the persisted piece count, kept in step with field_currentpcs.
     */
    int tmpCurrentPcs = 0;
    /**
     * True while a ScanIn request is in flight; the key listener drops scans until a callback
     * clears it.
     */
    Boolean uploading=false;

    /**
     * Filled by loadPartNameRules; it is replaced only when the server reports success.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();
    /**
     * Filled by loadBarcodeRules and searched in order by checkAndGetBarcode.
     */
    List<BarcodeRule> barcodeRules=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.whgtu_activity_moveorder_detail_in);
        // Only the order number is known at this point; every other order field waits for
        // loadData.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();
        // Goes through myHandler, so loadData is called from the message queue after onCreate has
        // finished.
        myHandler.sendEmptyMessage(2);
        // Both rule requests run at the same time as loadData, and their replies can arrive in any
        // order.
        loadPartNameRules();
        loadBarcodeRules();
    }

    /**
     * 初始化音效包
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 clips at once, so a beep and a result sound from quick scans can
        // overlap.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns the ID that play later needs; the third argument is the load priority.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole= soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Resetting the counter is handled in onClick, which this activity implements.
        Button btn_resetpcs= (Button) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs= (TextView) this.findViewById(R.id.field_currentpcs);
        field_orderno= (TextView) this.findViewById(R.id.field_orderno);
        field_status= (TextView) this.findViewById(R.id.field_status);
        field_orderdate= (TextView) this.findViewById(R.id.field_orderdate);
        field_qty= (TextView) this.findViewById(R.id.field_qty);
        field_fhousecode= (TextView) this.findViewById(R.id.field_fhousecode);
        field_thousecode= (TextView) this.findViewById(R.id.field_thousecode);
        field_fareacode= (TextView) this.findViewById(R.id.field_fareacode);
        field_tareacode= (TextView) this.findViewById(R.id.field_tareacode);
        field_fcontainercode= (TextView) this.findViewById(R.id.field_fcontainercode);
        field_tcontainercode= (TextView) this.findViewById(R.id.field_tcontainercode);

        field_scanresult= (TextView) this.findViewById(R.id.field_scanresult);

        field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        // Scanners that type the code and then Enter end up here; the whole scan is processed on
        // the Enter key-down.
        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so the matching key-up does not send the barcode a
                // second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty field lets the view handle Enter as usual.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    //判断是否是标签条码
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    boolean isPartName=false;

                    // While a save is running the new scan is thrown away and the field cleared,
                    // so at most one ScanIn request is pending.
                    if (isPartName||uploading) {
                        field_barcode.setText("");
                        return true;
                    }else{
                        //判断是否自定义编码
                        tmpboxno=checkAndGetBarcode(tmpboxno);

                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                        // save reads the barcode from this field, so it must be set before save is
                        // called.
                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    // Clearing the input straight away is fine because the request already holds
                    // its copy of the barcode.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }

        });

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are switched off, so the refresh listeners below only update labels if a
        // refresh is started some other way.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailIn.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailIn.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView listView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(listView);

        // The adapter gets the listOrder instance itself, which is why that list is only changed
        // in place.
        orderAdapter=new MoveOrderDetailAdapter(ActivityWHMoveOrderDetailIn.this,
                R.layout.whgtu_item_moveorder_in_detail, listOrder);
        listView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    public void showData(){
        // Maps the numeric status to a label; any status other than 1, 2 or 4 shows the same label
        // as 1.
        switch (order.getStatus()){
            case 1:
                field_status.setText("已开单");
                break;
            case 2:
                field_status.setText("移库中");
                break;
            case 4:
                field_status.setText("已移库");
                // A status-4 order hides both scan input areas, so no more scans can be entered
                // for it.
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("已开单");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        // DateUtil.format gets the order date with a month-day hour-minute pattern.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());
        field_fareacode.setText(order.getFAreaCode());
        field_tareacode.setText(order.getTAreaCode());
        field_fcontainercode.setText(order.getFContainerCode());
        field_tcontainercode.setText(order.getTContainerCode());
        // Redraws the list after loadData has refilled listOrder.
        orderAdapter.notifyDataSetChanged();
        // Reads the persisted counter, default 0, so the number shown survives restarting the
        // screen.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }

    /**
     * 加载自定义编码
     */
    public void loadBarcodeRules() {
        // POST to the server base address saved in settings; the token and app version headers are
        // sent on every request in this class.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetailIn.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetailIn.this)));

        // Asks for a single first page of up to 1000 rules; rules beyond that page are not
        // fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // The body is an empty JSON object with no filter, sent as JSON content.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // An empty or null reply is ignored: no message is posted and the old rules
                    // stay.
                    if (result == null || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only once success is confirmed, so a failed reply keeps the
                        // rules already loaded.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        // Message 3 runs showData again, which also redraws the list.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" shows the login-timeout dialog (995); every other
                        // server error shows errMsg in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures, including a bad data payload, are reported as dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go to dialog 992 and cancellations to 991, both showing
                // errMsg.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 检查条码，并获取原始条码
     * @param tmpBarcode
     * @return
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        // Rules are tried in list order and only type 0 is looked at; the first rule whose segment
        // count fits wins. For example, separator "-", segments 2 and start 0 turn "P100-L5" into
        // "P100".
        for(BarcodeRule bar:barcodeRules){
            if(bar.getRuleType()==0) {
                // The separator is quoted, so it splits literally, and trailing empty
                // segments are dropped. With separator ",", 3 segments and start 1, "A,B,C" gives
                // "B", but "A,B," splits into only 2 parts and does not match.
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        // With no matching rule, or an empty rule list because loading has not finished or failed,
        // the scanned text is used as it is.
        return tmpBarcode;
    }

    /**
     * 加载容器编码规则
     */
    public void loadPartNameRules() {
        // GET of the container code rules; success, error and reply handling follow
        // loadBarcodeRules.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetailIn.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetailIn.this)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are dropped only after a successful reply.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadData() {
        // Loads the order header and its detail rows by the order number taken from the intent.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "whmoveorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetailIn.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetailIn.this)));

        // The number comes from the order object, which before the first success holds only the
        // intent extra.
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        MoveOrder tmpOrder=JSON.parseObject(data, MoveOrder.class);
                        // The list is cleared before the null check, so a successful reply that
                        // parses to null leaves the list empty.
                        listOrder.clear();
                        // If the data parses to null, the detail list stays empty and the
                        // current order is kept.
                        if(tmpOrder!=null){
                            order=tmpOrder;
                            // A null details list makes addAll throw; the catch then reports it as
                            // dialog 993.
                            listOrder.addAll(order.getDetails());
                        }
                        // Message 3 fills the header fields and redraws the list from the new
                        // data.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void save(){
        // Set before the request goes out so that scans arriving meanwhile are rejected by the key
        // listener.
        uploading=true;
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "whmoveorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHMoveOrderDetailIn.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHMoveOrderDetailIn.this)));

        // The order number is read from the displayed field that showData fills, not from the
        // order object.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // The barcode is the already-reduced value that the key listener put into
        // field_scanresult.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                // The busy flag is cleared before the reply is looked at, so the next scan is
                // accepted even when this one failed.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Parsed here on the callback, but the list is only changed through
                        // message 10 on the handler.
                        scanInReturn =JSON.parseObject(data, MoveOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        }else if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                        }
                        else {
                            // Any other error plays the voiceIdsaomiaoshibai clip and shows the
                            // server message in dialog 994.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // As with the other callbacks, uploading is reset here so scanning can go on after
                // a network failure.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the busy flag in this callback as well, so it ends up false whichever
                // callback runs.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Central dispatcher: callbacks only post codes, and all changes to views, lists and sounds
     * happen in handleMessage.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog, and choosing OK closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Posted once from onCreate to start loading the order.
                case 2:
                    loadData();
                    break;
                // Posted after each successful load of the order or of either rule list.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Plays the voiceIdChenggong clip, puts the returned row in place of its match,
                // recomputes both totals and adds one to the piece counter.
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    totalQtyScan=0;
                    totalQty=0;
                    // Every row is visited so the totals cover the whole order, not only the row
                    // that was replaced.
                    for (int i = 0; i < listOrder.size(); i++) {
                        // A row matches when both product code and batch are equal;
                        // TextUtils.equals counts two nulls as equal. If the second of three rows
                        // matches, only that row is replaced, and the sums run over all three.
                        if (scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode())
                              &&TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch())) {
                            listOrder.set(i, scanInReturn);
                        }
                        // The sum is taken after any replacement, so the replaced row adds its
                        // updated quantities.
                        totalQtyScan+=listOrder.get(i).getQtyOut();
                        totalQty += listOrder.get(i).getQty();
                    }

                    // Re-read from preferences rather than the field, so the increment builds on
                    // the stored value, e.g. stored 5 becomes 6.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    // Saved before it is shown, so the new count is kept even if the screen closes
                    // right after.
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Login timeout: once the dialog is dismissed, PopupUtil sends the user to the
                // login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveOrderDetailIn.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Server error -300 plays the voiceIdChongfusaomiao clip; the list and counter are
                // left as they are.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Server error -301 plays the voiceIdshuliangchaole clip; the list and counter are
                // left as they are.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                default:
                    break;
            }
        }
    };
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.btn_resetpcs:
                // Stores 0 under the counter key and shows it, so the next successful scan makes
                // the count 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }
}
