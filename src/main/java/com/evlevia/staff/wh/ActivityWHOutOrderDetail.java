/*
 * Drives scanning for one outbound order: it loads the order and its detail lines from the server,
 * posts each scanned barcode to the server, and updates the list, the totals and a stored piece
 * counter from the reply. onCreate starts three independent requests: the order, the part-name
 * rules and the barcode rules. Each successful reply posts message 3, so showData redraws from
 * whatever data has arrived so far. Network callbacks do not draw anything themselves; they store
 * results in fields such as listOrder, scanInReturn and errMsg and post a what-code to myHandler,
 * which plays a sound, shows a dialog or redraws. The uploading flag makes the Enter handler start
 * at most one ScanOut request at a time.
 */
package com.evlevia.staff.wh;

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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the reset and refresh buttons, which are routed through onClick.
 */
public class ActivityWHOutOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHOutOrderDetail";

    TextView field_orderno;
    TextView field_customer_order_no;
    TextView field_status;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_currentpcs;
    TextView field_scanresult;
    TextView field_barcode;
    EditText field_bianci;
    CheckBox chk_delflag;
    JsonUtil jsonUtil;
    /**
     * Shared by every request callback: each failure writes it and then posts a dialog code, and
     * the dialog shows whatever the field holds when the message is handled.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderDetailAdapter orderAdapter;
    SoundPool soundPool;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place and
     * never reassigned; notifyDataSetChanged then redraws the rows.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();
    /**
     * Holds the last detail line returned by ScanOut; the save callback writes it and message 10
     * reads it.
     */
    OutOrderDetail scanInReturn;
    /**
     * Sample IDs returned by SoundPool.load; each stays 0 until initSoundPool runs, and playing a
     * sample that has not finished loading produces no sound.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    int voiceIdchexiaochenggong = 0;
    /**
     * Preference key for the running piece counter; it does not contain the order number, so the
     * count carries over between orders until the reset button writes 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
    /**
     * Both totals are recomputed from listOrder in showData and in message 10, never adjusted step
     * by step.
     */
    int totalQty = 0;
    int totalQtyScan = 0;

    /**
     * Holds only the order number from the intent until loadData replaces the whole object with
     * the server's copy.
     */
    OutOrder order = new OutOrder();

    int tmpCurrentPcs = 0;
    /**
     * True from the start of save until one of its callbacks clears it; the Enter handler drops
     * barcodes while it is set.
     */
    Boolean uploading = false;
    /**
     * Empty until loadPartNameRules gets a reply, so scans made before then are never treated as
     * part names.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * While this list is empty, checkAndGetBarcode returns every scan unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_detail);
        // The order number must be set before message 2 runs loadData, which sends it as the
        // OrderNo query parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();

        // Sounds are loaded first so their sample IDs exist before any scan or server reply tries
        // to play them.
        initSoundPool();
        initView();
        // sendEmptyMessage only queues the message, so loadData runs after onCreate returns, after
        // the two rule requests below have started. The refresh button uses the same message.
        myHandler.sendEmptyMessage(2);
        // The three requests finish in any order, and each success posts message 3.
        loadPartNameRules();
        loadBarcodeRules();
    }


    /**
     * Builds a pool of up to 15 concurrent streams on the music stream and loads every prompt with
     * priority 1.
     */
    public void initSoundPool() {


        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdchexiaochenggong = soundPool.load(this, R.raw.chexiaochenggong, 1);


        // Loading is asynchronous, and this listener ignores completion, so nothing waits for the
        // samples to be ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back, reset and refresh buttons and the barcode input; a scanner's Enter key in
     * that input starts the whole scan path.
     */
    public void initView() {
        TextView btn_back =(TextView)this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                  finish();
            }
        });
        Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reflesh = (Button) this.findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);
        field_status = (TextView) findViewById(R.id.field_status);
        field_bianci = (EditText) findViewById(R.id.field_bianci);
        chk_delflag = (CheckBox) findViewById(R.id.chk_delflag);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press gives one scan.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        // An empty field returns false, so the Enter key is passed on unhandled.
                        return false;
                    } else {
                        // Embedded newlines are removed before the code is matched against any
                        // rule.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        //判断是否是部件名
                        Boolean isPartName=false;
                        // A code counts as a part name when it starts with a rule's prefix and has
                        // exactly that rule's length. For example, prefix "P" with length 6
                        // matches "P12345" but not "P1234". The loop does not stop at the first
                        // match, so each matching rule plays its own beep.
                        for(ContainerCodeRule tmpRule:partCodeRules){
                            if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()){
                                soundPool.play(voiceIdBeep,1,1,1,0,1);
                                isPartName=true;
                            }
                        }

                        // Part names only get a beep and are never uploaded. Ordinary codes are
                        // dropped without any sound while an earlier upload is still in flight.
                        if(!isPartName && !uploading){
                            // An empty field_bianci blocks the upload. Returning here skips the
                            // clearing below, so the scanned code stays in the input.
                            if(field_bianci.getText().toString().equals("")){
                                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                errMsg="请输入装车便次";
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            //直接上传服务器获取返回数据
                            soundPool.play(voiceIdBeep,1,1,1,0,1);
                            // save reads the barcode back from field_scanresult, so this text must
                            // be set before save is called.
                            field_scanresult.setText(tmpboxno);
                            save();
                        }
                        // Clears the input for the next scan, including when the scan was a part
                        // name or was dropped.
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        this.initListview();
    }

    /**
     * 初始化列表
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pull gestures, so the refresh listeners below never fire from
        // pulling; reloading comes from the refresh button instead.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Only updates the loading layout's last-updated label; no data is fetched here.
                String label = DateUtils.formatDateTime(ActivityWHOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示的上拉刷新/下拉刷新的文字说明
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter is backed by listOrder itself, so every change to that list needs
        // notifyDataSetChanged before it shows.
        orderAdapter = new OutOrderDetailAdapter(this, R.layout.wh_item_outorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Takes the product code from the tapped row's view rather than from
                        // listOrder, and opens the stock product screen with it as ProductCode,
                        // using request code 1.
                        TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                        Intent intent = new Intent();
                        intent.setClass(ActivityWHOutOrderDetail.this, ActivityWHStockProduct.class);
                        intent.putExtra("ProductCode", tmp_field.getText().toString());
                        startActivityForResult(intent, 1);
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

    /**
     * Redraws the header labels, the list and the totals from order and listOrder. It runs after
     * each successful load and from message 10 once every line is fully scanned.
     */
    public void showData() {
        field_bianci.setEnabled(true);
        // Status values 1 to 4 each have their own label; any other value, including 0, shows the
        // same label as 1.
        switch (order.getStatus()) {
            case 1:
                field_status.setText("未审核");
                break;
            case 2:
                field_status.setText("已审核");
                break;
            case 3:
                field_status.setText("出库中");
                break;
            case 4:
                field_status.setText("已出库");
                break;
            default:
                field_status.setText("未审核");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());
        orderAdapter.notifyDataSetChanged();

        //刷新当前已扫数量
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        totalQtyScan = 0;
        totalQty = 0;
        // Example: lines with qty 5 / scanned 2 and qty 3 / scanned 3 give a total qty of 8 and a
        // scanned total of 5.
        for (int j = 0; j < listOrder.size(); j++) {
            totalQtyScan += listOrder.get(j).getQtyScan();
            totalQty += listOrder.get(j).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    //加载条码规则
    public void loadBarcodeRules() {
        // Posts an empty JSON body and asks for page 1 with up to 1000 rules; a successful reply
        // replaces barcodeRules entirely.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsonString) {
                try {
                    // A null or empty reply is ignored without a dialog, and the previous rules
                    // stay in place.
                    if (jsonString == null || (jsonString.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsonString)) {
                        // The list is cleared only after a success reply, so a reply with an error
                        // code keeps the old rules.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(jsonString);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null){
                            barcodeRules.addAll(tmpList);
                        }
                        // Message 3 runs showData; the rules themselves are not displayed.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode;
                        errCode = jsonUtil.jsonReturnErrCode(jsonString);
                        errMsg = jsonUtil.jsonReturnMsg(jsonString);
                        // Error code "99999" goes to message 995, which leads to the login screen;
                        // any other code shows the server's message under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // JSON parse failures end up here and are shown as 993 with the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix names the request in the transport-failure dialog, because all
                // requests share code 992.
                errMsg = "loadBarcodeRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation posts 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    //校验外部条码规则
    public String checkAndGetBarcode(String tmpBarcode) {
        // Only rules with type 0 are tried, in list order, and the first rule whose split count
        // matches wins. For example, with separator ",", 3 segments and start 1, "A,B,C" gives
        // "B". The separator is quoted, so "|" or "." split literally. Trailing empty pieces are
        // dropped, so "A,B," counts as 2 segments. If no rule
        // matches, or the list is empty, the input comes back unchanged.
        for (BarcodeRule bar : barcodeRules) {
            if(bar.getRuleType()==0) {
                String[] vBarcodes = tmpBarcode.split(Pattern.quote(bar.getSeparator()));
                if (vBarcodes.length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }
    //加载部件名规则
    public void loadPartNameRules() {
        // A GET with no query parameters; the reply is handled the same way as in
        // loadBarcodeRules, but it replaces partCodeRules.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsonString) {
                try {
                    if (jsonString == null || (jsonString.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsonString)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(jsonString);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null){
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode;
                        errCode = jsonUtil.jsonReturnErrCode(jsonString);
                        errMsg = jsonUtil.jsonReturnMsg(jsonString);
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
                // The prefix tells this request's transport failures apart from the others under
                // code 992.
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
        // Fetches the order header and its detail lines for the number currently held in order.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsonString) {
                try {
                    if (jsonString == null || (jsonString.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsonString)) {
                        String data = jsonUtil.jsonReturnData(jsonString);
                        // Logs the raw data payload under the tag "data".
                        Log.d("data", "data=" + data);
                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                        // The list is cleared before the null check, so data that parses to null
                        // leaves an empty list but keeps the previous order header.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // A null detail list makes addAll throw a NullPointerException, which
                            // the catch below reports as 993.
                            listOrder.addAll(order.getDetails());
                        }
                        // Redraws the header, the list and the totals from the new data.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode;
                        errCode = jsonUtil.jsonReturnErrCode(jsonString);
                        errMsg = jsonUtil.jsonReturnMsg(jsonString);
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
                errMsg = "loadData:" + ex.getMessage();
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

    public void save() {
        // Set before the request is queued, so the Enter handler rejects further scans until a
        // callback clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanOut");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The order number comes from field_orderno, which only showData fills, and not from the
        // order object.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("OutBianci", field_bianci.getText().toString());
        // Sends delflag 1 when the checkbox is ticked and 0 otherwise.
        if(chk_delflag.isChecked()){
            pdest.addQueryStringParameter("delflag","1");
        }else{
            pdest.addQueryStringParameter("delflag","0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsonString) {
                // uploading is cleared at the start of the success callback, before any parsing,
                // so a parse failure still lets the next scan through.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (jsonString == null || (jsonString.equals(""))) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsonString)) {

                        String data = jsonUtil.jsonReturnData(jsonString);
                        Log.d("data", "data=" + data);
                        //更新数据
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode;
                        errCode = jsonUtil.jsonReturnErrCode(jsonString);
                        errMsg = jsonUtil.jsonReturnMsg(jsonString);
                        // Error mapping: 99999 goes to login; -300 and -301 only play a sound;
                        // 10006 plays a sound and then shows the server message in dialog 999; any
                        // other code plays the failure sound and shows 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else if("10006".equals(errCode)) {
                            myHandler.sendEmptyMessage(10006);
                            myHandler.sendEmptyMessage(999);
                        }else{
                            errMsg = jsonUtil.jsonReturnMsg(jsonString);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                // Cleared here as well so that a transport error does not leave scanning blocked.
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
                // The flag is cleared again here, after whichever of the other callbacks ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows a short toast on the application context; only message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during the activity's construction on the main thread, so every case can touch
     * views. Request callbacks report to it through what-codes: 2 loads, 3 redraws, 10 applies an
     * accepted scan, 13 does nothing, the 99x codes show dialogs, and -300, -301 and 10006 play
     * prompts.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10006:
                    //请扫描库位
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    //数量超了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog; pressing its button also finishes the activity.
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2://加载数据
                    loadData();
                    break;
                case 13:
                    break;
                case 999:
                    // Uses errMsg for both the title and the message.
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 10:
                    // Applies an accepted scan. Example: with lines A at 5/4 and B at 3/3, a reply
                    // of A at 5/5 makes both totals 8, canCan stays false, and showData runs.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //更新数量
                    totalQtyScan = 0;
                    totalQty = 0;
                    Boolean canCan = false;
                    for (int k = 0; k < listOrder.size(); k++) {
                        // Every line whose product code equals the returned one is replaced by the
                        // server's object, so the counts come from the server and not from local
                        // arithmetic.
                        if (listOrder.get(k).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(k, scanInReturn);
                        }
                        // Checked after the replacement, so canCan becomes true when any line
                        // still has fewer scanned than required under the new counts.
                        if(listOrder.get(k).getQty() > listOrder.get(k).getQtyScan()) {
                            canCan = true;
                        }
                        totalQtyScan += listOrder.get(k).getQtyScan();
                        totalQty += listOrder.get(k).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    //刷新当前扫描件数
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // When every line is complete, or the list is empty, showData also refreshes
                    // the header; otherwise only the totals and the list change.
                    if(!canCan) {
                        showData();
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // After this dialog, execution continues into case 992, which shows a second
                    // dialog with the same errMsg.
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Login-expired dialog; pressing its button opens the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderDetail.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.btn_reflesh:
                // Refresh reuses message 2, the same load path that onCreate uses.
                myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                // Writes 0 under the shared key and updates the label directly; the next accepted
                // scan counts from 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
