/*
 * Drives the scan-out screen for one move order. It loads the order and its detail lines from the
 * server, lists them, and sends each scanned barcode to the server; a successful scan replaces the
 * matching line and raises a piece counter kept in SharedPreferences. onCreate takes OrderNo from
 * the intent, posts message 2 to start loadData, and fires the container-code-rule and
 * barcode-rule requests at the same time. Network callbacks report back through myHandler messages
 * and the shared errMsg field. Scanned text goes through checkAndGetBarcode before save sends it,
 * and the uploading flag drops new scans while a save is in flight.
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

public class ActivityWHMoveOrderDetailOut extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "MoveOrderDetailOut";

    /**
     * Backing list of orderAdapter. It is changed in place (clear, addAll, set) because the
     * adapter was built with this instance; assigning a new list to the field would leave the
     * adapter showing the old one.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList<MoveOrderDetail>();

    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderDetailAdapter orderAdapter;

    /**
     * Shared by every callback to read the success flag, data, error code and message out of a
     * server response.
     */
    JsonUtil jsonUtil;

    /**
     * One shared slot written by the failing callbacks and read by the dialog cases of myHandler.
     * A later failure overwrites the text before an earlier failure's dialog reads it.
     */
    public String errMsg;

    /**
     * Built in initSoundPool; each voiceId field below holds the sample id returned by load, and
     * stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;

    //语音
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

    /**
     * 汇总总需求数量
     */
    int totalQty = 0;

    /**
     * Sum of getQtyOut over all lines, rebuilt from scratch in message 10 together with totalQty,
     * which sums getQty; neither is written anywhere else.
     */
    int totalQtyScan = 0;

    /**
     * 移库对象
     */
    MoveOrder order = new MoveOrder();

    //当前件数SP  key
    public static final String key_CurrentPcs = "WHOMoveOrderOut_scan_currentpcs";

    /**
     * Shows the persisted piece counter stored under key_CurrentPcs.
     */
    TextView field_currentpcs;

    TextView field_orderno;
    TextView field_status;
    TextView field_orderdate;

    TextView field_fhousecode;
    TextView field_thousecode;
    TextView field_tareacode;
    TextView field_fareacode;
    TextView field_fcontainercode;
    TextView field_tcontainercode;
    TextView field_qty;
    /**
     * Holds the normalised barcode; save reads the barcode from this view, so it must be filled
     * before save is called.
     */
    TextView field_scanresult;
    /**
     * Input that receives scanner text; the Enter key handler in initView submits it.
     */
    TextView field_barcode;

    /**
     * In-memory copy of the piece counter, refreshed from SharedPreferences in showData and again
     * in message 10.
     */
    int tmpCurrentPcs = 0;

    /***
     * 标识是否正在上传
     */
    Boolean uploading = false;

    /**
     * Filled by loadPartNameRules; cleared only when a successful response arrives, so a reload
     * replaces the rules instead of appending to them.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Filled by loadBarcodeRules and read by checkAndGetBarcode; it is empty until that response
     * arrives, so scans made earlier are submitted unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_moveorder_detail_out);
        // Only the order number is known at this point; loadData uses it as the query and then
        // replaces the whole order object with the server's copy.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        // Sounds and views must exist before any handler message is processed, because messages 3
        // and 10 touch both.
        this.initSoundPool();
        this.initView();
        // Posting message 2 instead of calling loadData directly defers the request until the main
        // looper handles it. All three requests then run concurrently and each posts message 3 on
        // success, so showData can run up to three times.
        myHandler.sendEmptyMessage(2);
        //加载零件名称规则
        loadPartNameRules();
        //条码规则
        loadBarcodeRules();
    }

    public void initSoundPool() {
        // Up to 15 simultaneous streams, so a beep and a result sound can overlap.
        SoundPool.Builder builder=new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        // Legacy music stream type, so the device media volume controls these sounds.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // SoundPool.load is asynchronous: the id is returned at once, but playing it before
        // decoding finishes produces no sound.
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole=soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao=soundPool.load(this, R.raw.meiyouzhaodao, 1);
        // The listener does nothing, so nothing waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHMoveOrderDetailOut.this.finish();
            }
        });

        // Click is routed to this activity's onClick, which resets the piece counter.
        Button btn_resetpcs = (Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);

        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_status = (TextView)findViewById(R.id.field_status);
        field_orderdate = (TextView)findViewById(R.id.field_orderdate);

        field_qty = (TextView)findViewById(R.id.field_qty);

        field_fhousecode = (TextView)findViewById(R.id.field_fhousecode);
        field_thousecode = (TextView)findViewById(R.id.field_thousecode);
        field_fareacode = (TextView)findViewById(R.id.field_fareacode);
        field_tareacode = (TextView)findViewById(R.id.field_tareacode);
        field_fcontainercode = (TextView)findViewById(R.id.field_fcontainercode);
        field_tcontainercode = (TextView)findViewById(R.id.field_tcontainercode);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);

        field_barcode = (TextView)findViewById(R.id.field_barcode);
        // Only ACTION_DOWN of Enter is handled, so one key press submits once rather than once on
        // down and again on up.
        field_barcode.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // Empty input returns false, so the Enter key falls through to the view's default
                // handling.
                if("".equals(field_barcode.getText().toString())){
                    return false;
                }
                // Newlines are stripped from the text before it is normalised.
                String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                Boolean isPartName = false;
                // isPartName is set to false just above, so only uploading decides here; while a
                // save is in flight the scan is dropped and the key is consumed.
                if(isPartName || uploading){
                    field_barcode.setText("");
                    return true;
                }
                tmpboxno = checkAndGetBarcode(tmpboxno);
                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                // save reads the barcode from field_scanresult, so this setText must come before
                // the call below.
                field_scanresult.setText(tmpboxno);
                // save only sets uploading and starts an asynchronous request, so the input is
                // cleared right after without waiting for the result.
                this.save();
                field_barcode.setText("");
                return true;
            }
            return false;
        });

        //listview
        this.initListview();
    }

    private void initListview() {
        // DISABLED turns off both pull gestures, so the list behaves as a plain list and the
        // refresh listener is not reached by user pulls.
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time as an abbreviated date and time and shows it as the
                // last-updated label.
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailOut.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetailOut.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter keeps a reference to listOrder; every later change to that list must be
        // followed by notifyDataSetChanged.
        orderAdapter = new MoveOrderDetailAdapter(this, R.layout.wh_item_moveorder_out_detail,
                listOrder);
        actualListView.setAdapter(orderAdapter);
        // Item clicks are accepted but do nothing.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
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
     * Renders the header from order and refreshes the list; it runs on the main thread through
     * message 3.
     */
    public void showData(){
        //显示状态
        switch (order.getStatus()){
            // Status 1, 2 and 4 each get their own label. Status 4 also hides both barcode layouts
            // so no further scans can be entered. Any other value, including 3, shows the same
            // label as 1.
            case 1:
                field_status.setText("已开单");
                break;
            case 2:
                field_status.setText("移库中");
                break;
            case 4:
                field_status.setText("已移库");
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("已开单");
        }

        field_orderno.setText(order.getOrderNo());

        // Formats the order date as month, day, hour and minute.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));

        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());

        // listOrder is refilled in loadData's callback, so the adapter is told here to redraw.
        orderAdapter.notifyDataSetChanged();

        //读取当前件数
        int i = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        // The stored counter, defaulting to 0 when missing, is copied into memory and onto the
        // screen.
        this.tmpCurrentPcs = i;
        field_currentpcs.setText( String.valueOf(i));
    }

    public void loadBarcodeRules() {
        // POSTs an empty JSON body and asks for page 1 with page size 1000.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // 60-second connect timeout, as used by every request in this class.
        pdest.setConnectTimeout(60*1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response returns silently, with no dialog and no change to
                    // the rules.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        //读取出单结果
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data,BarcodeRule.class);
                        if(tmpList != null){
                            barcodeRules.addAll(tmpList);
                        }
                        // Posts message 3, which runs showData.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to message 995, whose dialog leads to the login
                        // screen; any other error code shows the server's message in the 994
                        // dialog.
                        if("99999".equals(errCode)){
                            //登录超时
                            myHandler.sendEmptyMessage(995);//回到登陆界面
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing the response shows the 993 dialog with the
                    // exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed because all three loaders share the 992 dialog, and
                // the prefix shows which request failed.
                errMsg = "loadBarcodeRules:" + ex.getMessage();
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

    /***
     * 检查并转换条码
     */
    public String checkAndGetBarcode(String tmpBarcode){
        // Only rules with type 0 count, and the first rule whose segment count matches wins.
        // Example: separator "|", 3 segments, start 1; "A|B|C" splits into 3 parts and returns
        // "B", while "A|B" has 2 parts, skips that rule, and comes back unchanged if no other rule
        // matches.
        for (BarcodeRule bar : barcodeRules) {
            if(bar.getRuleType() != 0){
                continue;
            }
            // The separator is quoted, so characters such as "." or "|" in a rule split
            // literally. Trailing empty segments are dropped, so "A,B,"
            // counts as 2 segments, not 3. The start index must be below the segment count.
            if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()){
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }
        return tmpBarcode;
    }

    /***
     * 加载零件名称规则
     */
    public void loadPartNameRules() {
        // Plain GET with no query parameters; the response handling matches loadBarcodeRules,
        // including the error-code routing.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        //读取出单结果
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                        if(tmpList != null){
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            //登录超时
                            myHandler.sendEmptyMessage(995);//回到登陆界面
                        }else{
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


    /***
     * 加载移库单数据
     */
    public void loadData() {
        // GETs the order by its number; on success it replaces order and refills listOrder from
        // its details.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/getByOrderNo");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        //读取出单结果
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        MoveOrder tmpOrder = JSON.parseObject(data, MoveOrder.class);

                        // Cleared even when the parsed order is null, which leaves an empty list
                        // under the previous header.
                        listOrder.clear();
                        if(tmpOrder != null){
                            // The whole order object is replaced, including status, so showData
                            // reflects the server's current state.
                            order = tmpOrder;
                            // A null detail list makes ArrayList.addAll throw a
                            // NullPointerException, which the catch below turns into the 993
                            // dialog.
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            //登录超时
                            myHandler.sendEmptyMessage(995);//回到登陆界面
                        }else{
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

    /***
     * 提交扫描出库的条码
     */
    public void save() {
        // Set before the request starts so the key handler drops further scans. Every callback
        // clears it again, including onFinished, which xUtils calls after success, error or
        // cancel.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/ScanOut");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The order number comes from the displayed field, which showData filled from order.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // The barcode comes from field_scanresult, the normalised text set by the key handler.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // No case handles message 13, so myHandler ignores it under default.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success) {
                        //读取出单结果
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        // Kept in a field because message 10 reads it later on the main thread.
                        scanInReturn = JSON.parseObject(data, MoveOrderDetail.class);

                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // "99999" leads to the login dialog. "-300" and "-301" each only play
                        // their own sound through the handler. Every other code plays
                        // voiceIdsaomiaoshibai and shows the server message in the 994 dialog, and
                        // errMsg is set only in that last branch.
                        if("99999".equals(errCode)){
                            //登录超时
                            myHandler.sendEmptyMessage(995);//回到登陆界面
                        } else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        } else if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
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
                // Runs after success, error and cancel alike, so uploading always ends false once
                // a request settles.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * The line returned by the last successful save; message 10 matches it against listOrder by
     * product code and batch.
     */
    MoveOrderDetail scanInReturn;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the activity. All view updates, dialogs and the list refresh happen here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes -301 and -300 only play a sound; no dialog is shown.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog whose button dismisses it and finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Every line with the same product code and batch as the result is replaced, and
                // both totals are rebuilt from zero. Example: lines A/1 (qty 10, out 3) and B/2
                // (qty 5, out 0), and the server returns A/1 with out 4; the first line is
                // replaced, totalQtyScan = 4 + 0 = 4 and totalQty = 10 + 5 = 15.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //更新列表中的数据等
                    totalQtyScan = 0;
                    totalQty = 0;
                    for(int i=0; i<listOrder.size(); i++){
                        if (scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode()) &&
                            TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch()) )
                        {
                            listOrder.set(i, scanInReturn);
                        }

                        totalQtyScan += listOrder.get(i).getQtyOut();
                        totalQty += listOrder.get(i).getQty();
                    }

                    // Re-read from SharedPreferences rather than trusted from memory, because the
                    // reset button writes 0 there without touching tmpCurrentPcs. Example: stored
                    // 7, so 8 is saved and shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += 1;

                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    orderAdapter.notifyDataSetChanged();
                    break;
                // Message 2 starts loadData; onCreate posts it.
                case 2:
                    loadData();
                    break;
                // Transport failure from any request, shown with the method-prefixed errMsg.
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Save-failure dialog showing errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Exception while handling a response.
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // The server reported failure; shows the server message held in errMsg.
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Request cancelled; shows the cancellation message.
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Reached for error code "99999"; confirming the dialog opens the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHMoveOrderDetailOut.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_resetpcs is handled; clicks from other views fall through the switch.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch(v.getId()) {
            case R.id.btn_resetpcs:
                //重置当前件数
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
