/*
 * Loads one stock move order by its number, shows its header and detail lines, and records each
 * scanned barcode against it on the server. On startup the activity builds a sound pool, wires its
 * views and sends message 2, which calls loadData; the barcode-rule list and the
 * container-code-rule list load in parallel. Every network callback reports back by sending an
 * integer code to myHandler, which updates the screen, plays a sound or shows a dialog. A scan
 * runs from the Enter key on the barcode field through checkAndGetBarcode to save, and a
 * successful reply updates the matching detail row through message 10. The shared fields errMsg,
 * scanInReturn and uploading carry data from the callbacks to the handler and block a second scan
 * while one is in flight.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.content.Context;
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
import com.evlevia.staff.wh.adapter.MoveOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.MoveOrder;
import com.evlevia.staff.wh.model.MoveOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the reset button; the TextToSpeech init hook is implemented
 * but left empty.
 */
public class ActivityWHMoveOrderDetailIn extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "MoveOrderDetailin";
    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderDetailAdapter orderAdapter;
    /**
     * The adapter gets this same list instance, so the code changes the list in place (clear,
     * addAll, set) and then calls notifyDataSetChanged instead of building a new list.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList<>();

    JsonUtil jsonUtil;
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;//无记录
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    /**
     * totalQty and totalQtyScan are recomputed only after a successful scan (message 10), as the
     * sums of getQty and getQtyOut over every detail row.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Starts with only the order number from the Intent; loadData swaps in the full order from the
     * server, and showData reads whichever object is current.
     */
    MoveOrder order = new MoveOrder();
    /**
     * Filled by the network callbacks just before they send an error code; the 990 to 994 and 999
     * dialogs show whatever this holds when the handler runs.
     */
    public String errMsg;
    //控件
    TextView field_orderno,field_orderdate,field_status;
    TextView field_fhousecode,field_thousecode,field_fareacode,field_tareacode,field_fcontainercode,field_tcontainercode;
    TextView field_barcode,field_scanresult,field_qty,field_currentpcs;

    /**
     * SharedPreferences key for the scanned-piece counter, so the count survives leaving and
     * reopening the screen until the reset button sets it back to 0.
     */
    public static final String key_CurrentPcs = "WHOMoveOrderIn_scan_currentpcs";
    int tmpCurrentPcs = 0;
    //实体
    MoveOrderDetail scanInReturn;
    /**
     * Set at the start of save and cleared in its callbacks; while it is true, new Enter scans are
     * ignored apart from clearing the input field.
     */
    Boolean uploading = false;
    List<ContainerCodeRule> partCodeRules= new ArrayList<>();
    /**
     * Filled by loadBarcodeRules; until that request succeeds this list is empty, so
     * checkAndGetBarcode returns every scan unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_moveorder_detail_in);
        Intent intent=getIntent();
        order.setOrderNo(intent.getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Sends loadData through the handler, so the request starts after onCreate has finished
        // instead of being called directly here.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
    }
    /**
     * Each load call returns a sample ID that later play calls use; every play in this class
     * passes full left and right volume, priority 1, no loop (0) and normal rate (1).
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入最多播放音频数量,
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        /**
         * 第一个参数：Context
         * 第二个参数：资源Id
         * 第三个参数：优先级
         */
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }
    /**
     * Wires the back button to finish, the reset button to this class's onClick, and the barcode
     * field's key listener, then sets up the list.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_fhousecode = (TextView) findViewById(R.id.field_fhousecode);
        field_thousecode = (TextView) findViewById(R.id.field_thousecode);
        field_fareacode = (TextView) findViewById(R.id.field_fareacode);
        field_tareacode = (TextView) findViewById(R.id.field_tareacode);
        field_fcontainercode = (TextView) findViewById(R.id.field_fcontainercode);
        field_tcontainercode = (TextView) findViewById(R.id.field_tcontainercode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter starts a scan, and only on key down, so the matching key-up does not
                // start a second one; other keys fall through and return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if(event.getAction() == KeyEvent.ACTION_DOWN){
                        // An empty field returns false so Enter keeps its normal behaviour and
                        // nothing is sent.
                        if("".equals(field_barcode.getText().toString()))
                            return false;

                        // Strips newlines so a scanner that adds one to the code still produces a
                        // single clean barcode.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                        Boolean isPartName = false;
                        if(!isPartName) {
                            if (!uploading) {
                                // Runs the raw text through the loaded barcode rules, which may
                                // cut it down to a single segment of the scanned string.
                                tmpboxno = checkAndGetBarcode(tmpboxno);
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                // The result has to be in field_scanresult before save runs,
                                // because save reads the barcode to send from this view, not from
                                // a parameter.
                                field_scanresult.setText(tmpboxno);
                                save();
                            }
                        }
                        // The input is cleared and the key is consumed even when a scan was
                        // dropped because an upload was still running.
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();

    }
    /**
     * Pull-to-refresh is switched off, so the refresh listeners below only set labels and the list
     * works as a plain list bound to listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailIn.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailIn.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter draws each MoveOrderDetail in listOrder with the per-row layout.
        orderAdapter =new MoveOrderDetailAdapter(this, R.layout.wh_item_moveorder_in_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long viewid) {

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
     * A Handler with no Looper argument binds to the Looper of the thread that creates it, and
     * activities are created on the main thread, so every case below runs on the UI thread and can
     * touch views.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by save when the server answers with error code -301; it only plays a
                // sound, with no dialog.
                case -301://数量超了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // Sent by save for error code -300; like -301, this plays a sound only.
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Shows a success dialog, and pressing the button closes the activity.
                case 1://保存成功 结束
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                // Triggered once from onCreate to fetch the order.
                case 2:

                    loadData();
                    break;

                // Sent after each successful load (order, barcode rules, container rules), so
                // showData can run up to three times per screen.
                case 3:
                    showData();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                // Handles a successful ScanIn: plays the success sound, swaps in the returned row,
                // recomputes totals and adds one to the saved piece counter.
                case 10:

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // A row is replaced only when both product code and batch match the
                        // returned row, and every matching row is replaced. Example: rows
                        // (P1,B1,qty 10,out 3) and (P2,B2,qty 5,out 5) with a return of (P1,B1,qty
                        // 10,out 4) replace row 0 and give totalQtyScan 9, totalQty 15.
                        if(scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode())
                                && TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch()))
                            listOrder.set(i, scanInReturn);
                        totalQtyScan += listOrder.get(i).getQtyOut();
                        totalQty += listOrder.get(i).getQty();
                    }
                    // The counter is read back from storage each time, not taken from
                    // tmpCurrentPcs, so the stored value is the source of truth; a saved 7 becomes
                    // 8 and is written back before it is shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();

                    break;
                case 13:
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Sent when a reply carries error code 99999; after the dialog is dismissed, the
                // user is sent to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHMoveOrderDetailIn.this);
                        }
                    }).create().show();
                    break;
                // Uses errMsg as both title and message; nothing in this class sends 999.
                case 999:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Copies the current order header into the views and refreshes the list. Any status besides 1,
     * 2 and 4 shows the same label as status 1.
     */
    public void showData(){
        switch (order.getStatus()) {
            case 1:
                field_status.setText("已开单");
                break;
            case 2:
                field_status.setText("移库中");
                break;
            // Status 4 hides both barcode input layouts, so a finished order can no longer be
            // scanned on this screen.
            case 4:
                field_status.setText("已移库");
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("已开单");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());

        orderAdapter.notifyDataSetChanged();
        // Reloads the stored piece counter, so the display matches storage after every refresh.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }
    /**
     * Posts an empty JSON body with pageIndex 1 and pagesize 1000 to fetch the barcode rules that
     * checkAndGetBarcode applies to each scan.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // An empty or null reply returns silently: no message is sent and the old rule
                    // list is kept.
                    if(result==null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        // The list is cleared only on a successful reply, so a failed reload
                        // leaves the previous rules in place.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if(tmpList != null)
                            barcodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 99999 is the one error code handled on its own, leading to the login
                        // dialog; any other code goes to the generic 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
                    // Parsing failures in the success path are caught here and shown through the
                    // 993 dialog instead of crashing the callback.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is put in front of the message so the 992 dialog shows which of
                // the requests failed.
                errMsg = "loadBarcodeRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation gets its own code, 991, separate from transport errors (992).
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Returns the segment picked by the first barcode rule of type 0 whose separator splits the
     * scan into exactly that rule's number of segments; rules of other types are skipped.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        // Rules are tried in list order and the first match returns, so when two type-0 rules both
        // fit, the earlier one wins.
        for (BarcodeRule bar : barcodeRules) {
            if(bar.getRuleType()==0){
                // The separator is quoted, so it is read as plain text, and String.split drops
                // trailing empty parts: "A,B," splits into 2 parts, not 3.
                // getBarcodeStart() must be below getSegments() or the index throws.
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    // Example: with separator "|", segments 3 and barcodeStart 1, the scan "A|B|C"
                    // splits into [A, B, C] and returns "B".
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        // When no rule matches, including when no rules have loaded yet, the scan is sent exactly
        // as read.
        return tmpBarcode;
    }
    /**
     * Fetches container-code rules with a GET and stores them in partCodeRules, using the same
     * reply and error handling as loadBarcodeRules.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if(result==null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        // Cleared only after a successful reply, so the earlier contents survive a
                        // failed request.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList != null)
                            partCodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
    /**
     * Fetches the full order, header and detail lines, for the order number taken from the Intent,
     * then sends message 3 to draw it.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if(result==null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        MoveOrder tmpOrder = JSON.parseObject(data, MoveOrder.class);
                        // The detail list is emptied even when the parsed order is null, so a
                        // reply with no data leaves an empty list and keeps the old header.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // addAll on a null details list throws a NullPointerException, which
                            // the catch below reports as 993.
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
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
    /**
     * Sends one scan to the ScanIn endpoint. The order number and barcode are read from the
     * on-screen fields, so field_orderno must already be filled by showData and field_scanresult
     * set by the key listener.
     */
    public void save() {
        // Set before the request starts, so a second Enter pressed during the request is dropped
        // by the key listener.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", String.valueOf(field_orderno.getText().toString()));
        pdest.addQueryStringParameter("Barcode", String.valueOf(field_scanresult.getText().toString()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The busy flag is cleared before the reply is parsed, so scanning can go on even
                // if parsing fails.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try{
                    if(result==null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // Kept in a field, not sent with the message, because case 10 reads it
                        // when the handler runs.
                        scanInReturn  = JSON.parseObject(data, MoveOrderDetail.class);

                        myHandler.sendEmptyMessage(10);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // For 99999, -300 and -301, errMsg is not set: those cases show fixed text
                        // or only play a sound.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        } else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        } else if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            // Any other error code takes the server's message, plays the failure
                            // sound right away and shows it in the 994 dialog.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure clears the busy flag too, so the next scan is not blocked.
                errMsg = "save:" + ex.getMessage();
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

            // onFinished also clears the flag, which covers every path that ends the request.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /**
     * Shows a short toast; only message 4 uses it.
     */
    private void messageBox(String err) {
        Context context = getApplicationContext();
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context, err, duration);
        toast.show();
    }

    /**
     * Handles only the reset button: sets the stored piece counter and its display to 0 while
     * leaving the order data untouched.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs,0, 1, true);
                field_currentpcs.setText(String.valueOf("0"));
                break;
            default:
                break;
        }
    }
}
