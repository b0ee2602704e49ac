/*
 * Runs the screen for preparing the stock of one outbound order on a scanner. It loads the order
 * named by the OrderNo intent extra and lists its detail rows. It sends each scanned product
 * barcode to the server together with the most recently accepted preparation location. At start it
 * fires four independent xUtils HTTP requests (the order, location code rules, valid preparation
 * locations and barcode splitting rules), stores each result in a field and reports progress or
 * failure to myHandler by message code. The Enter-key listener on field_barcode sorts input into
 * locations and product barcodes, and save posts barcodes one request at a time. A successful save
 * replaces the matching row, recomputes totals, plays a sound and bumps a scan counter persisted
 * through SPUtil.
 */
package com.evlevia.staff.parts;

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
import java.util.regex.Pattern;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsOutOrderPrepareDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHOutOrderDetailPrepare";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Detail rows of the loaded order. The adapter is built on this same list instance, so
     * loadData and message 10 change it in place (clear, addAll, set) and never reassign it;
     * notifyDataSetChanged then redraws.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<>();
    private OutOrderPrepareDetailAdapter orderAdapter;
    /**
     * Key of the running count of successful scans. It is read and written through SPUtil, so the
     * count outlives this activity until btn_resetpcs stores 0.
     */
    public static final String key_CurrentPcs ="WHOutOrder_scan_currentpcs";


    /**
     * Last error text. Whichever check or callback fails writes it just before sending a 99x
     * message, and the handler's dialog reads it; all requests share this one field.
     */
    public String errMsg;
    /**
     * The sample ids below are returned by SoundPool.load in initSoundPool and stay 0 until then.
     * Every play call in this class passes volume 1 on both channels, priority 1, no loop and
     * normal rate.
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

    /**
     * Header fields filled by showData. field_containercode also holds the current location, which
     * the scan listener checks and save sends.
     */
    TextView field_orderno,field_customer_order_no,field_containercode,field_status,field_statusprepare,field_total_qty,field_total_qtyscan,field_total_qtyprepare;
    /**
     * field_barcode takes raw scanner input, field_scanresult keeps the trimmed barcode that save
     * reads, and field_currentpcs shows the persisted scan counter.
     */
    TextView field_barcode,field_scanresult,field_currentpcs;

    /**
     * showData sums these over listOrder; message 10 re-sums only the scan and total counts.
     */
    int totalQty = 0;
    int totalQtyPrepare = 0;
    int totalQtyScan = 0;
    OutOrder order=new OutOrder();
    /**
     * In-memory copy of the counter stored under key_CurrentPcs. Message 10 reloads it from
     * storage before each increment.
     */
    int tmpCurrentPcs = 0;
    /**
     * Set to true when save starts and cleared by every callback path of that request. While it is
     * true, the scan listener drops product barcodes, so scanning never starts a second
     * ScanPrepare request during an upload.
     */
    Boolean uploading = false;

    /**
     * Detail row parsed from the last successful ScanPrepare response. Message 10 reads it to
     * replace the list row with the same product code.
     */
    OutOrderDetail scanInReturn;


    JsonUtil jsonUtil;

    /**
     * Location code rules: a scanned code counts as a location when it starts with a rule's prefix
     * and has exactly that rule's length. Until loadPartNameRules succeeds this list is empty, and
     * every input is then treated as a product barcode.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Codes of valid preparation locations, used as a set because key and value are the same code.
     * A code that matches a location rule but is absent here is rejected as a wrong location.
     */
    Map<String,String> mapBeihuoContainer = new HashMap<String,String>();

    /**
     * Splitting rules used by checkAndGetBarcode. While this list is empty, barcodes are sent
     * unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();


    /**
     * The order number must be on the model before message 2 runs loadData. sendEmptyMessage only
     * queues that load, so it runs after onCreate returns, once initView has built the views and
     * adapter that showData writes to. The three rule requests run alongside it, and their
     * responses can arrive in any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_outorder_prepare_detail);

        ((TextView)findViewById(R.id.activity_title)).setText("按单备货明细");

        // The order number comes only from the OrderNo intent extra. loadData queries by it, and
        // the rest of the order model is filled when the response arrives.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();

        myHandler.sendEmptyMessage(2);  //加载出库单

        loadPartNameRules();

        loadBeihuoContainer();

        loadBarcodeRules();
    }

    /**
     * Builds a pool that allows up to 15 concurrent streams on the legacy music stream type, then
     * loads each raw sound resource. Loading is asynchronous and the completion listener is empty,
     * so no code here waits for the samples.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdKuweicuowu = soundPool.load(this,R.raw.kuweicuowu,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(this,R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei = soundPool.load(this,R.raw.qingsaokuwei,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button, the reset and refresh buttons (both handled in onClick), the header
     * fields and the scanner input listener, then sets up the list.
     */
    public void initView() {
        TextView btn_back  = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button btn_resetpcs  = (Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reflesh  = (Button)findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);

        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView)findViewById(R.id.field_customer_order_no);
        field_containercode = (TextView)findViewById(R.id.field_containercode);
        field_status = (TextView)findViewById(R.id.field_status);
        field_statusprepare = (TextView)findViewById(R.id.field_statusprepare);
        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView)findViewById(R.id.field_total_qtyscan);
        field_total_qtyprepare = (TextView)findViewById(R.id.field_total_qtyprepare);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);

        field_barcode = (TextView)findViewById(R.id.field_barcode);
        // Decides per Enter press whether the input is a location or a product barcode. Location
        // codes update field_containercode. Product barcodes are trimmed and uploaded through
        // save.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Only an Enter key-down with non-empty text is handled here. Anything else
                    // falls through to return false, so the view processes the key normally.
                    if(!"".equals(field_barcode.getText().toString())) {

                        // Removing newline characters keeps the prefix and length test and the
                        // server lookup exact when the text ends with a line break.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        boolean isPartName = false;
                        // Location test, for example with a rule of prefix KW and length 6: KW0012
                        // is a location, while KW00123 and AB0012 are not. A match that is also a
                        // known preparation location becomes the current location. A match that is
                        // not clears the input, plays an error sound and raises dialog 999,
                        // leaving the current location unchanged.
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                                //错误错位
                                if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_containercode.setText(tmpboxno);
                                    // continue checks the remaining rules; isPartName is already
                                    // true, so the barcode branch below is skipped.
                                    continue;
                                } else {
                                    soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                    errMsg = "库位（" + tmpboxno + ")不是备货库位！";
                                    field_barcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                            }
                        }
                        //条码
                        if(!isPartName&&!uploading) {
                            // Reached only for non-location input while uploading is false; input
                            // during an upload skips this block and is merely cleared below. A
                            // barcode needs a location first: field_containercode stays empty
                            // until a valid location has been scanned, and an empty location gives
                            // dialog 999 and a prompt sound.
                            if (field_containercode.getText().toString().equals("")){
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                            // save reads the barcode from field_scanresult, not from a parameter,
                            // so the trimmed value must be written there before the call.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            save();
                        }
                        // Clearing the input after every handled Enter readies the field for the
                        // next scan, and returning true consumes the key.
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();
    }

    //初始化listview
    private void initListview() {
        // With pull modes disabled, no gesture triggers the listener below, which would only set a
        // label anyway. Reloading the order goes through btn_reflesh instead.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //监听下拉和上拉的状态
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsOutOrderPrepareDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityPartsOutOrderPrepareDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // The adapter is bound to listOrder itself, so changes to that list show after
        // notifyDataSetChanged.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.wh_item_outorder_prepare_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        // A row tap reads the product code from the tapped row's view, not from listOrder, and
        // opens ActivityPartsStockProduct for it with request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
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

    @Override
    public void onInit(int status) {
    }

    /**
     * Renders the current order onto the header and the list. Status values 1 to 4 select fixed
     * labels, and any other value falls back to the status 1 label. An unknown prepare status
     * leaves the previous prepare text in place. It then reloads the persisted scan counter and
     * sums Qty, QtyScan and QtyPrepare over all rows.
     */
    public void showData(){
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

                // No branch of this method makes these views visible again, so once status 4 hides
                // them they stay hidden while this screen lives.
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide1).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("未审核");
        }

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
                break;
        }

        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());

        // Redraws the list after loadData has refilled listOrder, or after message 10 has replaced
        // a row.
        orderAdapter.notifyDataSetChanged();

        //加载暂存值
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Totals restart at zero so that repeated calls do not accumulate. Example: rows (qty 5,
        // scan 2, prepare 1) and (qty 3, scan 3, prepare 0) give totals 8, 5 and 1.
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

    /**
     * Fetches location code rules for the listed container types and, on success, replaces
     * partCodeRules and sends message 3, which re-renders the screen. An empty response is
     * ignored. Server code 99999 leads to the login dialog, other failure codes to dialog 994 with
     * the server's message, exceptions while parsing to 993, transport errors to 992 and
     * cancellation to 991.
     */
    public void loadPartNameRules() {
        // ContainerTypes is sent as one comma-separated string of type names.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepareDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepareDetail.this)));
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The rules are cleared only after a successful response, so a failed
                            // reload keeps the previous rules. A null parse result leaves the list
                            // empty.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                            if (tmpList != null) partCodeRules.addAll(tmpList);

                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Code 99999 is handled as an expired login in every request of this
                            // class.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);

                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Posts an empty JSON filter asking for page 1 of barcode rules with page size 1000, then
     * replaces barcodeRules and sends message 3. Its response and failure handling match
     * loadPartNameRules.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepareDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepareDetail.this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");

        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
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
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);

                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBarcodeRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Keeps one segment of the barcode. The first rule that has type 0 and whose separator splits
     * the input into exactly the rule's segment count wins, and BarcodeStart is the index of the
     * segment kept. Pattern.quote makes the separator literal. Example: separator *, 3 segments,
     * start 1; input A*B123*9 splits into A, B123 and 9, and the method returns B123. String.split
     * drops trailing empty segments, so A*B123* yields only 2 segments and does not match. With no
     * matching rule the input comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            //先找条码规则
            if (bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }

        return tmpBarcode;
    }

    /**
     * Loads preparation locations into mapBeihuoContainer, asking for page 1 with page size 10000.
     * Unlike the rule loads, a success sends no message; the map is read only by the scan
     * listener.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepareDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepareDetail.this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        // The JSON body filters on Delflag 0 and a single container type, while pageIndex and
        // pagesize travel as query parameters.
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");

        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            mapBeihuoContainer.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                            // A code listed twice becomes a single key in the map.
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
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBeihuoContainer:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches the order by order.getOrderNo(). On success, a non-null parsed order replaces order
     * and its details refill listOrder. A null parse keeps the previous order but still clears the
     * list. Message 3 then renders both. onCreate and the refresh button reach this method through
     * message 2.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepareDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepareDetail.this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                            if (tmpOrder != null)
                                order = tmpOrder;

                            listOrder.clear();
                            if (tmpOrder != null)
                                listOrder.addAll(order.getDetails());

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
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Sends one scan: the order number, barcode and location are read from the displayed fields,
     * so callers fill field_scanresult and field_containercode first. Success stores the returned
     * row and sends message 10. Codes -300 and -301 map to messages of the same number that only
     * play sounds, 99999 leads to the login dialog, and any other code plays a failure sound and
     * shows dialog 994 with the server's message.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanPrepare");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsOutOrderPrepareDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsOutOrderPrepareDetail.this)));

        // OrderNo is the text showData put into field_orderno from the loaded order.
        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());

        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared as soon as a response arrives, before parsing, so the next
                // scan is accepted even if parsing then throws.
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            scanInReturn = JSON.parseObject(data, OutOrderDetail.class);

                            myHandler.sendEmptyMessage(10); //展示数据
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else if ("-301".equals(errCode)) {
                                myHandler.sendEmptyMessage(-301);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Only this generic failure path plays a sound directly; -300 and
                                // -301 get theirs from the handler.
                                soundPool.play(voiceIdsaomiaoshibai,1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }



    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Refresh queues message 2, which reloads the order. Reset stores 0 under key_CurrentPcs and
     * shows 0, so the next successful scan counts from 1.
     */
    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btn_reflesh:
                myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

    //声明一个同步处理器handler，由于要处理不同的任务，在多线程进行的操作中经常做相关的甩给主线进程来处理的操作，即生产者与消费者问题的处理
    public final Handler myHandler = new Handler() {
        // A Handler built with no looper uses the looper of the thread that creates it. This field
        // is initialized while the activity is constructed on the main thread, so every message
        // runs there and may touch views and listOrder. Code 2 loads the order, 3 renders it, 10
        // applies a successful scan, -300 and -301 play sounds, the 99x codes show dialogs built
        // from errMsg, and 995 offers the login screen.
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    loadData(); //加载数据
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole,1, 1, 1, 0, 1);
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1);
                    // Applying a scan: every row whose product code equals the returned row's is
                    // replaced before it is summed, so the totals already include the server's new
                    // quantities.
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }

                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }

                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    //更新本地暂存文件中的实际扫数
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    // The counter read just above comes from storage rather than from
                    // tmpCurrentPcs. It is incremented, saved and shown, so it survives restarts;
                    // a stored 4 becomes 5.
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData recomputes all three totals, including the prepare total skipped
                    // above, and rereads the counter just saved; the adapter then redraws.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Used for server code 99999 from any request. The fixed text ignores errMsg, and
                // confirming hands control to PopupUtil's login jump.
                case 995:
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityPartsOutOrderPrepareDetail.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // Used for local validation errors from the scan listener. errMsg serves as
                    // both title and message.
                    new AlertDialog.Builder(ActivityPartsOutOrderPrepareDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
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

}
