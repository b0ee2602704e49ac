/*
 * Runs the order-based stock-preparation screen of a handheld scanner. It loads one outbound order
 * with its detail rows, lets the operator scan a preparation location and then item barcodes, and
 * sends each item scan to the server against that location. onCreate starts three lookups
 * (location code rules, enabled preparation locations, barcode rules) and queues message 2 so the
 * order itself is fetched through the handler. Each network callback reports back by setting
 * errMsg or scanInReturn and posting a numeric message to myHandler, whose switch updates views,
 * plays a voice prompt or opens a dialog. The current location lives in field_containercode and
 * the running scan count in a persisted preference, so both outlast a single scan.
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
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderPrepareDetailAdapter;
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

public class ActivityPartsOutOrderPrepareDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHOutOrderDetailPrepare";

    /**
     * Preference key for the running scan counter. The value goes through SPUtil, so it survives
     * leaving the screen and is shared by every order opened here until btn_resetpcs sets it back
     * to 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs"; //当前扫码量

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Passed to the adapter at construction and afterwards only changed in place (clear, addAll,
     * set), each time followed by notifyDataSetChanged, so the list the adapter was given stays
     * the one being edited.
     */
    private List<OutOrderDetail>  listOrder      = new ArrayList<OutOrderDetail>();
    private OutOrderPrepareDetailAdapter orderAdapter;

    /**
     * Several of these views also act as state: field_containercode holds the current preparation
     * location (empty means item scans are refused), field_scanresult holds the barcode about to
     * be sent, and field_orderno supplies the OrderNo that save() sends.
     */
    TextView field_orderno, field_customer_order_no, field_status, field_statusprepare, field_total_qty, field_total_qtyscan, field_total_qtyprepare,
             field_barcode, field_scanresult,field_containercode,field_currentpcs;

    /**
     * Ids returned by SoundPool.load in initSoundPool; each scan outcome plays one of them with
     * full volume on both channels, priority 1, no loop and normal rate.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;

    JsonUtil jsonUtil;
    public String errMsg;
    /**
     * Sums over listOrder, recomputed from scratch by showData and by handler message 10 rather
     * than adjusted incrementally.
     */
    int    totalQty = 0;
    int    totalQtyPrepare = 0;
    int    totalQtyScan = 0;
    /**
     * Holds only the order number from the Intent until loadData replaces it with the server copy,
     * so a showData run triggered earlier by a rule load shows whatever statuses an empty OutOrder
     * carries.
     */
    OutOrder order = new OutOrder();
    /**
     * Detail row returned by a successful ScanPrepare call; save() stores it here and handler
     * message 10 swaps it into listOrder.
     */
    OutOrderDetail scanInReturn ;

    /**
     * In-memory copy of the persisted scan counter, refreshed from SPUtil before each display or
     * increment.
     */
    int tmpCurrentPcs = 0 ;

    /**
     * True from the start of save() until one of its callbacks runs. While set, item barcodes are
     * cleared without being sent, but location codes are still checked and accepted.
     */
    Boolean uploading = false;

    /**
     * Replaced as a whole on each successful load, so a failed reload keeps the previous rules.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>(); //库位编码规则
    /**
     * Used as a set: key and value are the same location code, and only containsKey is consulted
     * when a location is scanned.
     */
    Map<String,String> mapBeihuoContainer = new HashMap<>(); //存储所有已启用的备货库位

    /**
     * Read by checkAndGetBarcode; while it is empty, every barcode is sent unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    /**
     * Order matters here: initView must run first because showData writes to the views it looks
     * up. Message 2 is posted rather than calling loadData, so the order fetch starts after
     * onCreate returns, while the three rule requests go out at once and may finish in any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_outorder_prepare_detail);

        ((TextView) findViewById(R.id.activity_title)).setText("按单备货明细");

        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not put "OrderNo", and that null is then
        // sent as the query value by loadData.
        order.setOrderNo(intent.getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();

        initSoundPool();

        initView(); //初始化界面
        myHandler.sendEmptyMessage(2);
        loadPartNameRules(); //获得库位编码规则
        loadBeihuoContainer(); //获得所有有效备货库位
        loadBarcodeRules(); //获得所有有效条码规则
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream and loads every prompt
     * with priority 1. Loading is asynchronous, so a prompt played before its sample has finished
     * loading may stay silent.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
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

        // The listener is empty, so readiness of the samples is not tracked anywhere.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Wires the two buttons to this activity's onClick, installs the Enter-key handler that turns
     * each entry in field_barcode into either a location scan or an item scan, and then sets up
     * the list.
     */
    public void initView() {
        final TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reflesh = (Button) findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs); //当前批次扫码量累计

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_status = (TextView) findViewById(R.id.field_status);
        field_statusprepare = (TextView) findViewById(R.id.field_statusprepare);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_total_qtyprepare = (TextView) findViewById(R.id.field_total_qtyprepare);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so the matching key-up cannot trigger a
                // second scan. An empty field returns false, letting the key pass on unhandled;
                // every other path returns true and consumes it.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Line breaks are removed so a code typed with a trailing newline still
                    // matches rule lengths, for example "BH0012\n" becomes "BH0012".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    Boolean isPartName = false;

                    //判断扫入编码是否是库位编码，在partCodeRules中有定义
                    for(ContainerCodeRule tmpRule : partCodeRules){
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()){
                            isPartName = true;
                            // A known preparation location becomes the location for all following
                            // item scans. Any other location code plays the error prompt, clears
                            // the input and returns at once, so it is never tried as an item
                            // barcode.
                            if(mapBeihuoContainer.containsKey(tmpboxno)){
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            }else {
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（" + tmpboxno + "）不是备货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }

                    //如果不是库位编码，则判定其为备货物料条码
                    if(isPartName == false && uploading == false){
                        // Without a current location, the item scan is refused with a dialog and a
                        // voice prompt, and nothing is sent.
                        if (field_containercode.getText().toString().equals("")){
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1); //请扫码库位
                            field_barcode.setText("");
                            return true;
                        }
                        // The reduced barcode is written to field_scanresult before save() runs
                        // because save() reads the barcode from that view, not from a parameter.
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    // Clearing the field after every handled Enter readies it for the next scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    // 初始化View
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the refresh callbacks below run only if the mode is changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新
                String label = DateUtils.formatDateTime(ActivityPartsOutOrderPrepareDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsOutOrderPrepareDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // 需要将ListView里面的每一个子View注册到上下文才能在onContextItemSelected中获得ContextMenuInfo
        registerForContextMenu(actualListView);

        // Rows are laid out with wh_item_outorder_prepare_detail; the item click handler relies on
        // that layout containing field_productcode.
        orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.wh_item_outorder_prepare_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        //点击列表项，跳转到库存产品列表，并且查找该产品
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Opens the stock product screen for the tapped row, taking the product code from the
            // row view's field_productcode text rather than from listOrder.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);

                Intent intent = new Intent();
                intent.setClass(ActivityPartsOutOrderPrepareDetail.this, ActivityPartsStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                startActivityForResult(intent, 1);

            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Required by TextToSpeech.OnInitListener; it does nothing, since every prompt on this screen
     * comes from soundPool.
     */
    public void onInit(int status) {
    }

    /**
     * Renders header, totals and the persisted counter from order and listOrder. It runs for
     * message 3, which every successful order, location-rule and barcode-rule load posts, and
     * again at the end of message 10.
     */
    public void showData() {
        // Status 1 to 4 get their own label and any other value shows the status-1 label. Status 4
        // also hides three layouts and their divider lines; no branch shows them again, so they
        // stay hidden for the rest of this screen.
        switch (order.getStatus()){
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
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide1).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                break;
            default: field_status.setText("未审核");
        }
        // Values outside 0 to 2 leave field_statusprepare with whatever text it had before.
        switch (order.getStatusPrepare()){
            case 0:
                field_statusprepare.setText("未备货");
                break;
            case 1:
                field_statusprepare.setText("备货中");
                break;
            case 2:
                field_statusprepare.setText("已备货");
                break;
            default:
        }

        // field_orderno is also the OrderNo that save() sends, so item scans depend on showData
        // having run at least once.
        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());

        orderAdapter.notifyDataSetChanged();

        //显示当前扫码量
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        //统计总数量
        totalQtyScan = 0;
        totalQty = 0;
        totalQtyPrepare = 0;
        // Example: rows with Qty 10 and 5, QtyScan 3 and 5, QtyPrepare 2 and 0 give totals 15, 8
        // and 2.
        for (int j = 0; j < listOrder.size(); j++) {
            totalQtyScan = totalQtyScan + listOrder.get(j).getQtyScan();
            totalQtyPrepare = totalQtyPrepare + listOrder.get(j).getQtyPrepare();
            totalQty = totalQty + listOrder.get(j).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
        field_total_qtyprepare.setText(String.valueOf(totalQtyPrepare));

    }

    //查询所有的库位编码规则信息
    public void loadPartNameRules() {

        // Fetches the code rules for the fixed list of container types in the query. A code
        // matched by these rules is then accepted only if loadBeihuoContainer also returned it.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时60s

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply ends here silently: no rules change and no message is
                    // posted.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only after the server reports success, so a failed reply keeps
                        // the rules loaded earlier.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) partCodeRules.addAll(tmpList);
                        // Posting 3 redraws the screen through showData.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 opens the login-timeout dialog; any other code shows
                        // the server's message in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //重新登陆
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
                // The method name in front of the message tells the 992 dialog which request
                // failed.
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

    //查询所有的标签规则信息
    public void loadBarcodeRules() {

        // POSTs an empty JSON filter and reads only page 1 with a page size of 1000, so the list
        // holds at most that one page.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时60s

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) barcodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //重新登陆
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 按条码规则截取扫码枪传入的条码
    public String checkAndGetBarcode(String tmpBarcode){
        // The first rule with type 0 whose separator splits the barcode into exactly its segment
        // count wins; rules of other types are skipped. Example: separator ",", 3 segments, start
        // 1 turns "A,P100,5" into ["A","P100","5"] and returns "P100".
        for(BarcodeRule bar:barcodeRules){
            // The separator is quoted, so "|" or "." splits literally, and
            // trailing empty parts are dropped. "A,B," therefore splits into 2 parts, not 3.
            if(bar.getRuleType()==0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()){
                // getBarcodeStart is used as a zero-based index into the split parts.
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }

        // No rule fitted, so the scanned text is sent as it is.
        return tmpBarcode;
    }

    //查询所有的备货库位信息
    public void loadBeihuoContainer() {
        // POSTs a filter for Delflag 0 and the preparation-location container type and reads one
        // page of up to 10000 rows.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时60s

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The map is rebuilt only on success and no redraw message is posted,
                        // since the map is not shown on screen.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for(HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //重新登陆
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    // 查询出库单及明细
    public void loadData() {

        // GETs the order with its detail rows by the order number held in order.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时60s

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);

                        // The list is cleared before the null check, so a reply whose data parses
                        // to null leaves an empty list and keeps the previous order object.
                        listOrder.clear();
                        if(tmpOrder!=null) {
                            // The whole order is replaced, so statuses and the customer order
                            // number now come from the server.
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }

                        // Posting 3 makes showData redraw headers, rows and totals from the new
                        // data.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //重新登陆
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


    /**
     * Sends one item scan: OrderNo, Barcode and ContainerCode are read from field_orderno,
     * field_scanresult and field_containercode, so the key listener must fill field_scanresult
     * first. uploading is set here so further item scans are dropped until a callback clears it.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanPrepare");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString()); //条码
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString()); //备货库位编码

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时60s

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // uploading is cleared before the reply is parsed, and message 13 has no action in
                // the handler.
                myHandler.sendEmptyMessage(13); //数据加载提示
                uploading = false;

                if (result == null || result.equals("")) return;
                try {
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data=" + data);
                        // The returned row is stored for handler message 10, which merges it into
                        // the list and raises the counter.
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); //重新登陆
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        }else if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                        }else{
                            // Any other error code plays the scan-failed prompt and shows the
                            // server message in dialog 994.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1); //扫码失败
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13); //数据加载提示
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13); //数据加载提示
                uploading = false;
            }

            @Override
            public void onFinished() {
                // CommonCallback calls onFinished after success, error or cancellation, so the
                // flag is cleared on every path even if an earlier branch returned early.
                uploading = false;
                myHandler.sendEmptyMessage(13); //数据加载提示
            }
        });
    }


    // 消息循环体
    public final Handler myHandler = new Handler() {
        // Created as a field with the no-argument constructor, so it is bound to the main thread's
        // looper and handleMessage runs there. Callbacks only set errMsg or scanInReturn before
        // posting, and all view updates, prompts and dialogs happen in this switch.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a confirmation whose button dismisses it and closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // Reloads the order; posted from onCreate and from the refresh button.
                case 2:
                    loadData(); //取参考数据，刷新界面
                    break;
                case 3:
                    showData();
                    break;
                case 4: //保存成功
                    messageBox("保存成功");
                    break;
                // Example: rows for products P1 (Qty 10, QtyScan 3) and P2 (Qty 5, QtyScan 5); a
                // reply for P1 with QtyScan 4 replaces row P1, giving totals Qty 15 and QtyScan 9.
                case 10: //保存成功，修改扫码量并刷新界面
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1); //条码校验成功

                    //更新当前扫码量，并刷新界面
                    totalQtyScan = 0;
                    totalQty = 0;
                    Boolean isnewline = false; //完全新的扫码
                    for (int i = 0; i < listOrder.size(); i++) {
                        // Rows are matched by product code, and every row with that code is
                        // replaced. If none matches, the list is unchanged and only the totals are
                        // recomputed.
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    //刷新累计扫码量
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    // The counter rises by one per successful scan, whatever quantity the reply
                    // carries, and is written back so it persists.
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData then redraws the header, reloads the counter and recomputes all
                    // sums, including QtyPrepare, which the loop above does not total.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                // No action is taken for the loading hint.
                case 13: //正在加载

                    break;
                // Duplicate-scan prompt only; the list and the counter stay unchanged.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1); //重复扫描
                    break;
                // Over-quantity prompt only; the list and the counter stay unchanged.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1); //数量超了
                    break;
                // Dismiss-only dialog showing errMsg with a save-failure title.
                case 990:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Cases 991 to 994 build the same dismiss-only dialog showing errMsg; the number
                // in each title tells which path failed: 991 a cancelled request, 992 a request
                // error, 993 an exception while handling a reply, 994 an error reported by the
                // server.
                case 991:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992: //接口访问失败
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993: //Json解析错误
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994: //interface error,and has detail errCode
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Shown for server code 99999; confirming it dismisses the dialog and hands over
                // to PopupUtil.jumpLoginActivity.
                case 995://重新登陆
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsOutOrderPrepareDetail.this);
                                        }
                                    }).create().show();
                    break;
                // Used for local checks such as an unknown location or a missing location; errMsg
                // serves as both title and message.
                case 999://自定义错误情况
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;


            }
        }
    };

    /**
     * Short toast on the application context; used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Refresh posts message 2, which reloads only the order and not the three rule lists. Reset
     * writes 0 to the persisted counter and to the view directly, without going through showData.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reflesh:
                myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(this.getApplicationContext(), key_CurrentPcs, 0, 1, true); //清零当前扫码量
                field_currentpcs.setText("0");
                break;

        }
    }


}
