/*
 * Runs a recall out-scan screen: it loads one outbound order by the number passed in the launching
 * Intent, lists its detail lines with required, prepared and scanned quantities, and submits each
 * scanned code to the server. Network requests go through xUtils, and their callbacks mostly
 * report back by setting fields or errMsg and posting a code to myHandler, which updates views,
 * plays SoundPool cues and shows dialogs. A scan flows from the barcode field's Enter key through
 * checkAndGetBarcode into save(), and a successful reply is merged into listOrder by product code
 * before the totals are recounted. The uploading flag links the key listener and save's callbacks,
 * and a running piece counter is kept through SPUtil under key_CurrentPcs.
 */
package com.evlevia.staff.recall;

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
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.recall.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The three action buttons from initView share this class's onClick; the TextToSpeech init
 * callback below has an empty body.
 */
public class ActivityRecallCountScan extends AppCompatActivity implements  View.OnClickListener,
        TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "RecallScanOut";

    /**
     * Filled by showData from order and listOrder; the text of field_orderno is also what save()
     * sends as OrderNo, so it must hold the loaded order number before any scan is submitted.
     */
    TextView field_orderno, field_suppliername, field_suppliercode, field_status,
            field_orderdate, field_currentpcs, field_total_qty,field_total_qtyscan,field_total_qtyprepare;
    /**
     * field_barcode takes scanned or typed input and is cleared after each Enter; save() reads
     * GoodsCode back from field_scanresult; field_containercode is sent as ContainerCode and is
     * cleared here only by btn_reset.
     */
    TextView field_barcode, field_containercode, field_scanresult;

    /**
     * The checked button decides save()'s delete parameter: rdo_type_delete sends true, and any
     * other choice, including none, sends false.
     */
    RadioGroup group_type;

    /**
     * Callbacks assign this just before posting an error code, and the 990 to 994 and 999 dialogs
     * read it when the message is handled, so it must be set before the message is sent.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderDetailAdapter orderAdapter;

    //返回的结果
    OutOrderDetail scanInReturn;

    /**
     * Given to orderAdapter in initListview and changed in place by loadData and the scan-result
     * handler, each change being followed by notifyDataSetChanged.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();
    SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that method has
     * run.
     */
    int voiceIdChenggong = 0;   //扫描成功
    int voiceIdChongfusaomiao = 0;  //重复扫描
    int voiceIdmeiyoujilu = 0;  //没有记录
    int voiceIdsaomiaoshibai = 0;   //扫描失败
    int voiceIdyisaomiao = 0;  //已扫描
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;

    /**
     * Display totals recomputed from listOrder on every showData call.
     */
    int totalQty = 0;
    int totalQtyPrepare = 0;
    int totalQtyScan = 0;

    JsonUtil jsonUtil;

    OutOrder order = new OutOrder();

    /**
     * Storage key for the running piece counter: the scan-result handler increments it,
     * btn_resetpcs writes 0, and initView and showData read it back.
     */
    public static final String key_CurrentPcs = "Recall_scanOut_currentpcs";

    /**
     * In-memory copy of the stored counter, reread from storage before each increment.
     */
    int tmpCurrentPcs = 0;

    /**
     * Set true at the start of save() and cleared in each of its callbacks; while true, the
     * Enter-key path clears the field without submitting.
     */
    Boolean uploading = false;

    //零件码规则
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Used as a set of container codes: key and value are the same code, so duplicates from the
     * server collapse into one entry.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();     //备货库位列表

    //条码规则
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    /**
     * The order number and house code come from Intent extras before any request reads them. Views
     * are built first because showData writes to them; posting MESSAGE_loadingData defers loadData
     * until after onCreate returns, while loadBarcodeRules starts at once, so scans made before
     * the rules arrive are submitted unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_scan_out_detail);

        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        jsonUtil = new JsonUtil();

        this.initSoundPool();

        initView();
        myHandler.sendEmptyMessage(MESSAGE_loadingData);
        loadBarcodeRules();

        field_barcode.requestFocus();
    }


    /**
     * Builds one SoundPool that plays up to 15 streams at once on the music stream type and loads
     * each cue at priority 1. Loading is asynchronous, so a cue played before its sample has
     * loaded may stay silent; the load-complete listener does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder(); //用于设置最多能播放音频的个数

        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);

        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }


    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text from the layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(this);

        group_type = (RadioGroup) findViewById(R.id.group_type);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Restores the counter saved by earlier scans, so the label shows it before the order
        // finishes loading.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_status = (TextView) findViewById(R.id.field_status);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_containercode = (TextView) findViewById(R.id.field_containercode);


        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_total_qtyprepare = (TextView) findViewById(R.id.field_total_qtyprepare);


        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter acts, so one key press gives one submit; with an
                // empty field it returns false and the event is not consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // A newline in the scanned text is removed so it is not part of the submitted
                    // code.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    Boolean isPartName = false;
                    // While a save is pending nothing is submitted, yet the field is still cleared
                    // below, so the operator has to scan again once the reply arrives.
                    if (!isPartName && !uploading) {
                        // Rules may reduce a composite label to one segment; the reduced code goes
                        // into field_scanresult because save() reads GoodsCode from that field, so
                        // setText must come before save().
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    field_barcode.setText("");
                    // Returning true consumes the Enter event so it does not reach the field's
                    // default key handling.
                    return true;
                }
                return false;
            }


        });

        initListview();
    }

    /**
     * Finds the list, sets up its adapter over listOrder and registers it for a context menu.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With Mode.DISABLED the list cannot be pulled to refresh; the order is reloaded through
        // btn_reset instead.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current date and time in abbreviated form for the last-updated
                // label.
                String label = DateUtils.formatDateTime(ActivityRecallCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 更新上一次刷新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallCountScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter renders each detail line with the recall_item_scan_out_detail row layout.
        orderAdapter = new OutOrderDetailAdapter(this, R.layout.recall_item_scan_out_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        //配置目标适配器
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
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
     * Renders header fields from order and recounts all three totals from listOrder. Status codes
     * 1 to 4 map to their own labels, and any other value shows the same label as 1. Example:
     * details with Qty 10 and 5, QtyPrepare 6 and 5, QtyScan 4 and 0 give totals 15, 11 and 4.
     */
    public void showData() {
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
        // The year is left out; only month, day, hour and minute are shown.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));
        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());
        orderAdapter.notifyDataSetChanged();

        // Rereads the counter from storage so the label follows any value written there since the
        // last redraw.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        totalQtyScan = 0;
        totalQty = 0;
        totalQtyPrepare = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQtyPrepare += listOrder.get(i).getQtyPrepare();
            totalQty += listOrder.get(i).getQty();
        }

        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
        field_total_qtyprepare.setText(String.valueOf(totalQtyPrepare));
    }

    //加载零件码规则
    public void loadPartNameRules() {
        // GETs the container code rules for the listed container types in the order's house.
        // HouseCode is read from order, so after loadData replaces order the server's value is
        // used. A successful reply replaces partCodeRules whole and redraws through
        // MESSAGE_dataloaded.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The types go as one comma-separated parameter value, so each name must match the
        // server's text exactly.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback with no message, so no dialog appears
                    // and the rules stay as they were.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // On a failed reply, error code 99999 maps to the 995 login dialog and any
                    // other code shows the server's message in the 994 dialog; the other loaders
                    // below follow the same pattern.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(MESSAGE_dataloaded);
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
                    // Any exception while handling the reply, such as data that cannot be parsed,
                    // is shown in the 993 dialog with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog tells which request failed.
                errMsg = "loadPartNameRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    //加载条码规则
    public void loadBarcodeRules() {
        // POSTs an empty JSON filter and asks for the first page of up to 1000 rules, so rules
        // past that count are not loaded. On success barcodeRules is replaced whole;
        // checkAndGetBarcode reads this list, which stays empty until the reply arrives.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared before parsing, so a reply whose data fails to parse leaves the
                        // list empty and shows the 993 dialog.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(MESSAGE_dataloaded);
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
                errMsg = "loadBarcodeRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    //校验条码并返回有效码
    public String checkAndGetBarcode(String tmpBarcode) {
        //校验规则
        for (BarcodeRule bar : barcodeRules) {
            // The first rule of type 0 whose segment count matches wins, so rule order decides
            // which segment is taken. Separator is quoted, so it splits literally, and
            // trailing empty segments are dropped. With separator ",", segments 3 and barcodeStart
            // 1, "P01,12345,20" gives "12345". If no rule matches, or the rules have not loaded
            // yet, the raw text is returned.
            if (bar.getRuleType() == 0) {
                // The count is taken after trailing empty segments are dropped, so with separator
                // "," the text "12345," counts as one segment and "P01,,20" as three.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }


    //加载备货库位
    public void loadBeihuoContainer() {
        // POSTs a filter for containers with Delflag 0 of one container type, asking for up to
        // 10000 in the first page, and rebuilds mapBeihuoContainer from their codes. Unlike the
        // other loaders it posts no message on success, so nothing is redrawn.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The map is emptied before parsing, so a reply that fails to parse leaves
                        // it empty.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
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
                errMsg = "loadBeihuoContainer:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //加载数据
    public void loadData() {
        // GETs the order with its detail lines by order number; on success listOrder is refilled
        // from the order's details and MESSAGE_dataloaded makes showData redraw everything.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // order is replaced whole by a non-null server copy, so the HouseCode set in
                        // onCreate is kept only if the reply carries it.
                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                        // The list is cleared before the null check, so a null parse result
                        // empties the list while order keeps its previous header values.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(MESSAGE_dataloaded);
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
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //提交扫描的货物
    public void save() {
        // Marks an upload in progress, then GETs the scan endpoint with the order number, the code
        // in field_scanresult, the container code and the delete flag, all read from the views at
        // the moment of the call.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanOutPart");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("GoodsCode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());

        if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_delete) {
            pdest.addQueryStringParameter("delete", "true");
        } else {
            pdest.addQueryStringParameter("delete", "false");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared before the body is examined, so the next Enter scan can be
                // submitted even when this reply carries an error.
                myHandler.sendEmptyMessage(MESSAGE_LOADED);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //单据信息
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The returned detail line is kept in scanInReturn and merged into
                        // listOrder by the MESSAGE_DataLoaded case.
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(MESSAGE_DataLoaded);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Codes -300 and -301 are posted as their own message codes and answered
                        // with a sound only, no dialog; any other failure plays the failure cue
                        // and shows the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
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
                    // A parse failure of the returned detail line ends here, so nothing is merged
                    // and the counter does not change.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Clearing uploading here as well keeps the Enter path usable after a network
                // failure.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(MESSAGE_LOADED);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(MESSAGE_LOADED);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // In xUtils this runs after whichever of the other callbacks fired, so the flag is
                // cleared and MESSAGE_LOADED posted again even if that was already done.
                uploading = false;
                myHandler.sendEmptyMessage(MESSAGE_LOADED);
            }
        });
    }


    // 公共函数
    private void messageBox(String err) {
        // Short toast on the application context, used by message code 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    //主要消息处理
    private static final int MESSAGE_loadingData = 2;
    /**
     * No case in myHandler handles 13, so the messages save() posts with it reach the default
     * branch and do nothing.
     */
    private static final int MESSAGE_LOADED = 13;
    /**
     * Differs from MESSAGE_dataloaded only in letter case: 10 merges a scan result, 3 only
     * redraws.
     */
    private static final int MESSAGE_DataLoaded = 10;

    //保存成功
    private static final int MESSAGE_DataSave_Success = 1;
    private static final int MESSAGE_dataloaded = 3;

    /**
     * Created as a field while the activity is built on the main thread, so it uses the main
     * looper and each case may touch views. Codes: 2 loads the order, 3 redraws, 10 merges a scan
     * result, -300 and -301 play cues, and 990 to 999 show dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MESSAGE_loadingData:
                    loadData();
                    break;
                case MESSAGE_DataSave_Success:
                    // Dismissing this dialog also finishes the activity and returns to the
                    // previous screen.
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityRecallCountScan.this.finish();
                                }
                            }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
                case -301:
                    // Cue only; the list and totals are left as they were.
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case MESSAGE_dataloaded:
                    showData();
                    break;

                // Plays the success cue, then replaces every detail whose product code equals the
                // returned line's. Example: details A (Qty 10, QtyScan 3) and B (Qty 5, QtyScan 0)
                // with a reply for A with QtyScan 4 give totals 15 and 4. If no code matches the
                // list is unchanged, but the counter below still advances.
                case MESSAGE_DataLoaded:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }

                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }

                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // The counter is read from storage, incremented and written back, so a stored
                    // 7 becomes 8 and the label shows 8.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData recounts all three totals again, including the prepared quantity
                    // that this loop does not add up, so its values are the ones shown.
                    showData();

                    orderAdapter.notifyDataSetChanged();
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through
                case 992:
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted by every request when the server returns error code 99999; confirming the
                // dialog sends the user to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallCountScan.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // errMsg serves as both title and message here.
                    new AlertDialog.Builder(ActivityRecallCountScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))//
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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

    @Override
    public void onClick(View v) {
        // btn_enter submits the typed text exactly as entered; unlike the Enter-key path, neither
        // newline removal nor checkAndGetBarcode is applied.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_enter:
                if (!field_barcode.getText().toString().equals("")) {
                    field_scanresult.setText(field_barcode.getText().toString());
                    field_barcode.setText("");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    save();
                }
                break;
            case R.id.btn_reset:
                // Clears the three input fields and reloads the order from the server; the piece
                // counter is left unchanged.
                field_containercode.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                myHandler.sendEmptyMessage(MESSAGE_loadingData);
                break;
            case R.id.btn_resetpcs:
                // Writes 0 to storage and to the label; order totals and detail lines are
                // unaffected.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;

        }
    }

}
