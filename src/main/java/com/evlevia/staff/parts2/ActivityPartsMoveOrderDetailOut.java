/*
 * Shows one stock move order for outbound scanning, posts each scanned barcode to the server and
 * updates the matching detail row from the reply. onCreate reads the order number from the
 * launching intent, then message 2 on myHandler starts loadData, whose success posts message 3 so
 * showData fills the header views; loadBarcodeRules and loadPartNameRules run alongside and also
 * post message 3 when they succeed. An Enter key on the barcode field cleans the text, applies the
 * first matching barcode rule and calls save, which sets uploading so later scans are dropped
 * until a reply or failure clears it. Every network callback reports to myHandler by message code,
 * passing text through the shared errMsg field, and the handler plays sounds, shows dialogs and
 * refreshes the list. A running piece count is stored through SPUtil under key_CurrentPcs; only a
 * successful scan and the reset button change it.
 */
package com.evlevia.staff.parts2;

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

/**
 * 备件出库 详情
 */
public class ActivityPartsMoveOrderDetailOut extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "MoveOrderDetailOut";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list for the adapter built in initListview. loadData clears and refills this same
     * object and handler case 10 replaces rows in it by index, so the list reference itself is
     * never reassigned.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList<>();
    private MoveOrderDetailAdapter orderAdapter;
    TextView field_currentpcs;
    TextView field_orderno;
    TextView field_status;
    TextView field_orderdate;
    TextView field_fhousecode;
    TextView field_thousecode;
    TextView field_qty;
    /**
     * Built in initSoundPool before any sound is played; each voiceId field below holds the sample
     * id returned by load and stays 0 until then.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0; // 重复扫描
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;

    /**
     * Sums of getQty and getQtyOut over listOrder. They are recomputed from scratch only in
     * handler case 10 after each successful scan, start at 0, and loadData does not touch them.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    JsonUtil jsonUtil;
    /**
     * Holds only the order number until loadData succeeds. The whole object is then replaced by
     * the parsed server copy, so any field set on it before that is lost.
     */
    MoveOrder order = new MoveOrder();
    /**
     * In-memory copy of the stored piece count; showData and case 10 both read it back from SPUtil
     * before showing it.
     */
    int tmpCurrentPcs = 0;
    TextView field_barcode;
    TextView field_scanresult;
    /**
     * Set in save before the request and cleared in every callback. The key listener checks it so
     * a second barcode is not posted while one is in flight. It is a boxed Boolean, and the
     * comparison with == false unboxes it.
     */
    Boolean uploading = false;

    /**
     * Preference key for the running piece count. Case 10 increments the stored value, and the
     * reset button writes 0 to it.
     */
    public static final String key_CurrentPcs = "WHOMoveOrderOut_scan_currentpcs";
    TextView field_fareacode;
    TextView field_tareacode;
    TextView field_fcontainercode;
    TextView field_tcontainercode;

    /**
     * 配置信息
     */

    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Filled by loadBarcodeRules and read by checkAndGetBarcode; while it is still empty, scanned
     * codes pass through unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();
    /**
     * Single hand-off slot between network callbacks and myHandler. Each callback stores its text
     * here before sending an error code, and the dialog reads whatever value is present when the
     * message is handled.
     */
    public String errMsg;
    /**
     * Row returned by the last successful ScanOut call; handler case 10 copies it over every list
     * row with the same product code and batch.
     */
    MoveOrderDetail scanInReturn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_detail_out);
        // The caller must put the "OrderNo" extra on the intent; it is the only order field
        // present until loadData replaces the object.
        this.order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // initView must run first so showData finds the views and adapter. The message is handled
        // after onCreate returns, so loadData starts on a later pass of the main loop.
        myHandler.sendEmptyMessage(2);

        // Both rule loads are asynchronous and independent of loadData. A barcode scanned before
        // loadBarcodeRules replies is sent without rule-based trimming.
        loadPartNameRules();
        loadBarcodeRules();
    }


    /**
     * 初始化声音池
     */
    public void initSoundPool() { // Android 5.0 以上
        SoundPool.Builder build = new SoundPool.Builder();
        // Up to 15 samples can sound at once. The legacy STREAM_MUSIC type ties these prompts to
        // the media volume.
        build.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        build.setAudioAttributes(attrBuilder.build());
        soundPool = build.build();


        // load returns the sample id at once but decodes in the background; play on an id whose
        // loading has not finished produces no sound.
        voiceIdChenggong = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(ActivityPartsMoveOrderDetailOut.this, R.raw.meiyouzhaodao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //load成功监听
            }
        });

    }

    public void initView() {
        // The back control only finishes the activity; no scan state is saved here.
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }); // end click
        // btn_resetpcs is routed to the activity's own onClick, which writes 0 to key_CurrentPcs.
        Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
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
                String tmp = "";
                // Only the Enter key-down reaches the scan logic. Key-up and all other keys return
                // false, so the field handles them normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for empty text means an Enter with nothing entered is not
                    // consumed.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;

                    boolean isPartName = false;
                    tmp = field_barcode.getText().toString();
                    // Strips newlines that entered the field text ahead of the Enter key.
                    tmp = tmp.replaceAll("\n", "");
                    if (isPartName) {
                        field_barcode.setText("");

                        return false;
                    }
                    // While a save is in flight the code is discarded, though the field is still
                    // cleared below.
                    if (uploading == false) {
                        //去掉多余的符号

                        tmp = tmp.replaceAll("-", "");
                        // The cuts run in this order and each keeps the text before the first ';',
                        // then '|', then space. For example "P-100;X|Y" loses its '-' to give
                        // "P100;X|Y" and then becomes "P100". The piece kept can be empty when the
                        // separator comes first.
                        if (tmp.contains(";"))
                            tmp = tmp.split(";", -1)[0];
                        // '|' is escaped because split takes a regular expression; the ';' and
                        // space patterns need no escaping.
                        if (tmp.contains("|"))
                            tmp = tmp.split("\\|", -1)[0];
                        if (tmp.contains(" "))
                            tmp = tmp.split(" ", -1)[0];

                        // The rule lookup runs on the already trimmed text, so a rule whose
                        // separator is ';', '|', space or '-' never sees those characters.
                        tmp = checkAndGetBarcode(tmp);


                        // Plays with full left and right volume, priority 1, no loop and normal
                        // rate. This beep only confirms that the key was taken; the result sounds
                        // come later from save.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // save reads the barcode from field_scanresult, not from tmp, so this view
                        // must be set before the call.
                        field_scanresult.setText(tmp);
                        save();

                    }
                    // The field is cleared on both paths, so a scan made while uploading is lost
                    // rather than queued.
                    field_barcode.setText("");
                    // Returning true consumes the Enter so it is not inserted into the field.
                    return true;
                }
                return false;
            }
        }); // end onkey
        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With DISABLED, pull gestures are off. The refresh listener below does not reload data in
        // any case; it only sets the last-updated label.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsMoveOrderDetailOut.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsMoveOrderDetailOut.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built on listOrder. Later changes show up only after
        // notifyDataSetChanged, which showData and case 10 call.
        orderAdapter = new MoveOrderDetailAdapter(ActivityPartsMoveOrderDetailOut.this,
                R.layout.wh_item_moveorder_out_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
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

    public void onInit(int status) {

    }

    public void showData() {
        // Status 4 hides both barcode input layouts, so a finished order takes no more scans. Any
        // status other than 1, 2 or 4 shows the same text as status 1.
        switch (order.getStatus()) {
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
                break;
        }
        // save reads this view for its OrderNo parameter, so the order number shown here is the
        // one posted with each scan.
        field_orderno.setText(this.order.getOrderNo());
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());
        orderAdapter.notifyDataSetChanged();
        // Read back from preferences on each call, so the count shown includes scans from earlier
        // sessions until it is reset.
        tmpCurrentPcs = SPUtil.readInt(this.getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }

    /**
     * Posts an empty JSON object and asks for page 1 with pagesize 1000, so at most one page of
     * rules is requested. The 60000 ms connect timeout is 60 seconds.
     */
    public void loadBarcodeRules() {
        //查询条码识别规则
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/barcoderule/queryPage");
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
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // The list is cleared before parsing, so a null parse result leaves it empty.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);

                        List<BarcodeRule> tmpList = JSON.parseArray(data,
                                BarcodeRule.class);
                        if (tmpList != null) barcodeRules.addAll(tmpList);

                        // Message 3 re-runs showData, which also re-reads the piece count and
                        // redraws the list.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Server code "99999" leads to the login-timeout dialog 995; any other
                        // failure code shows the server message in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        } else {
                            myHandler.sendEmptyMessage(994);
                            return;
                        }
                    }
                } catch (Exception esx) {
                    // Parse or processing exceptions end up in dialog 993 with the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prefix tells which request failed when dialog 992 shows the
                // text.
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

    /**
     * Returns the selected segment from the first type-0 rule whose segment count matches, or the
     * input unchanged when no rule matches or the list is empty.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {

            // Only rules of type 0 are applied, and the first rule whose segment count matches
            // wins. The separator is quoted, so "|" or "." splits literally, and
            // trailing empty segments are dropped before counting. For example, separator "," with
            // 3 segments and start 1 turns "A,B,C" into "B", while "A,B," counts only 2 segments
            // and does not match.
            if (bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];

            }
        }
        return tmpBarcode;
    }

    /**
     * Requests container code rules for a fixed comma-separated list of container types with GET;
     * a success replaces partCodeRules and posts message 3.
     */
    public void loadPartNameRules() {
        //查询盛具规则
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);

                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,
                                ContainerCodeRule.class);
                        // A null parse result leaves the cleared list empty.
                        if (tmpList != null) partCodeRules.addAll(tmpList);

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        } else {
                            myHandler.sendEmptyMessage(994);
                            return;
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

    /**
     * Fetches the order by the number currently held in order; a success replaces order and
     * refills listOrder from its details before posting message 3.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/moveorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        MoveOrder tmpOrder = JSON.parseObject(data, MoveOrder.class);
                        // The list is cleared before the null check, so a null order leaves the
                        // list empty while order keeps its old object. If getDetails returns null,
                        // addAll throws a NullPointerException, which the catch below reports as
                        // 993.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        // Sent even when tmpOrder is null, so the header is redrawn from the old
                        // order.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        } else {
                            myHandler.sendEmptyMessage(994);
                            return;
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

    /**
     * Sends the shown order number and the last scan result to ScanOut as GET query parameters;
     * the reply decides which sound or dialog follows.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/moveorder/ScanOut");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On any reply uploading is cleared before the body is parsed, so the next scan
                // can start even if parsing then fails.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                } else {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // Stored in the shared field before message 10 is sent, because the
                            // handler reads it when the message is handled.
                            scanInReturn = JSON.parseObject(data, MoveOrderDetail.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // "99999" shows the login dialog. "30002" plays the repeat-scan sound
                            // right here, while "-300" and "-301" go through handler cases with
                            // the same numbers. Every other code plays the failure sound and shows
                            // the server message in dialog 994; only that last branch stores
                            // errMsg.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else if ("-301".equals(errCode)) {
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
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                // A transport failure shows dialog 992 and clears uploading so scanning can
                // resume.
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
                // onFinished also clears the flag, so uploading ends false whichever callback ran
                // before it.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created as a field, it binds to the Looper of the thread that builds the activity, the main
     * thread, so every case below runs there and may touch views.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Case 1 shows a dialog whose OK button dismisses it and then finishes the
                    // activity.
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();

                    break;
                case 2:
                    // 获取表头数据
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case -300:
                    //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;
                case -301:
                    //数量超了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);

                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Example: with rows (A, lot1, qty 5, qtyOut 2) and (B, lot2, qty 3, qtyOut 0), a
                // reply for A/lot1 carrying qtyOut 3 replaces the first row, giving totalQtyScan =
                // 3 + 0 = 3 and totalQty = 5 + 3 = 8. TextUtils.equals treats two null values as
                // equal when matching rows.
                case 10:
                    //保存成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode())
                                && TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyOut();
                        totalQty += listOrder.get(i).getQty();
                    }
                    // The count is read from preferences, incremented and written back, so a
                    // stored 7 becomes 8 in both the store and the view. It counts successful
                    // scans, not quantities.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);

                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 990:

                    // Case 990 shows errMsg under a fixed title and its button only dismisses.
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                case 994:

                    // Dialogs 994, 993 and 992 carry their code in the title and show errMsg,
                    // whose value is whatever the last callback stored.
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                case 993:

                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                case 995:

                    // Case 995 ignores errMsg and shows fixed text; its OK button hands off to
                    // PopupUtil.jumpLoginActivity after dismissing.
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();
                                            PopupUtil
                                                    .jumpLoginActivity(ActivityPartsMoveOrderDetailOut.this);
                                        }
                                    }).create().show();

                    break;
                case 999:

                    // Case 999 uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetailOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;

                default:
                    break;
            }
        } // endhandle
    };

    /**
     * Short toast on the application context; handler case 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_resetpcs:

                // Writes 0 to the store and the view together, so the next successful scan counts
                // from 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");

                break;

            default:

                break;
        }
    }
}
