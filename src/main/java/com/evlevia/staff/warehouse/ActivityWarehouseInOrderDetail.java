/*
 * Drives the receiving check screen for one inbound order. A handheld scanner types codes into a
 * text field, and each Enter is matched either against the container-location rules or against the
 * order's goods codes. onCreate fills the order from the intent, queues loadData through
 * myHandler, and fetches the location and barcode rules. Each successful reply stores its list and
 * posts message 3, so showData redraws the header, totals and buttons. A matched goods code is
 * sent to the ScanIn endpoint by save, and its reply becomes handler messages that play sounds,
 * update the scanned quantity in listOrder and raise a piece counter kept in shared preferences.
 * The key listener, the HTTP callbacks and the handler all share errMsg, uploading, order and
 * listOrder.
 */
package com.evlevia.staff.warehouse;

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
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.InOrderDetailAdapter;
import com.evlevia.staff.warehouse.model.Receipt;
import com.evlevia.staff.warehouse.model.ReceiptDetail;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 入库单点检数据
 */
public class ActivityWarehouseInOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInOrderDetail";
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Rows of the loaded order. The same list instance is handed to InOrderDetailAdapter, so it is
     * cleared and refilled in place rather than replaced. Each change must be followed by
     * notifyDataSetChanged for the list view to show it.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    private InOrderDetailAdapter orderAdapter;

    TextView field_currentpcs;

    AmountView field_qty;

    /**
     * Row chosen last, either by a scanned goods code or by tapping the list. showDetail(false)
     * reads it, so it must be set before that call.
     */
    ReceiptDetail findedReceiptDetail;
    /**
     * Shared-preferences key for the running piece counter. The value outlives this screen, grows
     * by one on each accepted scan, and is set back to zero by btn_resetpcs.
     */
    public final static String key_CurrentPcs = "InOrder_scan_currentpcs";
    TextView field_orderno;

    TextView field_total_qty_delivery;
    TextView field_total_qty;
    TextView field_total_qtyscan;

    TextView field_house;
    TextView field_model;

    TextView field_containercode;

    TextView field_status;
    TextView field_goodscode;

    TextView field_packinfo;

    TextView field_productname;

    TextView field_barcode;

    TextView field_scanresult;

    CheckBox chk_autosave;

    SoundPool soundPool;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool, and zero until then. Each one is
     * passed to soundPool.play to give audible feedback for one scan outcome.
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
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;

    // 通用JSON解析类
    JsonUtil jsonUtil;
    /**
     * Text for the next error dialog. Callers set it before posting a 99x message, and the handler
     * reads it when that message runs. A write made in between replaces the earlier text.
     */
    public String errMsg;

    /**
     * Order totals summed over listOrder by showData. The message 10 branch recomputes only
     * totalQty and totalQtyScan and leaves this one as it was.
     */
    int totalQtyDelivery = 0;
    int totalQty = 0;//数量
    int totalQtyScan = 0;//扫描数量
    /**
     * Starts with the order number and house values from the intent. loadData replaces the whole
     * object with the server's copy when the reply holds one.
     */
    Receipt order = new Receipt();

    /**
     * Row returned by the ScanIn endpoint in save. The message 10 branch reads its ProductCode,
     * QtyScan and Qty.
     */
    ReceiptDetail scanInReturn;

    /**
     * Mirror of the persisted piece counter. It is read back from preferences before each display
     * or increment.
     */
    int tmpCurrentPcs =0;

    Button btn_push;
    Button btn_save;

    /**
     * True from the start of save or Push until its callback runs. While it is set, btn_save does
     * nothing and a scanned goods code is dropped, but location codes are still accepted.
     */
    Boolean uploading =false;

    /**
     * Location-code rules filled by loadPartNameRules. A scan that starts with a rule's prefix and
     * has exactly that rule's length is taken as a location, not a goods code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Replaced as a whole by each successful reply of loadBarcodeRules.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_inorder_detail);

        // The intent values must be set before loadPartNameRules runs, because it reads the house
        // code when it builds its request.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(this.getIntent().getStringExtra("HouseCode"));
        order.setHouseName(this.getIntent().getStringExtra("HouseName"));

        jsonUtil =new JsonUtil();

        initSoundPool();
        initView();

        // Posting message 2 queues loadData on this thread's message queue. The order request
        // therefore starts after onCreate has returned and the views from initView exist.
        myHandler.sendEmptyMessage(2);

        // These two requests run alongside loadData. Their replies can arrive in any order, and
        // each successful one posts message 3 to redraw.
        loadPartNameRules();
        loadBarcodeRules();

        // Focus goes to the barcode field so the scanner's keystrokes land there.
        field_barcode.requestFocus();

    }


    @Override
    public void onInit(int status) {

    }


    /**
     * Builds the sound pool and loads the feedback clips. It runs before initView, so the sample
     * ids are assigned before the key listener can play them.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Up to 15 samples can sound at once, and STREAM_MUSIC ties playback to the media volume.
        soundPool = builder.build();
        // 加载指定音频文件
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        // SoundPool.load decodes in the background and returns an id at once. A play call made
        // before that sample has finished loading produces no sound.
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Binds the views and their listeners. It must run before any scan or load result is handled,
     * because showData, showDetail and the key listener read the fields it assigns.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_push = (Button) findViewById(R.id.btn_push);
        btn_push.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_model = (TextView) findViewById(R.id.field_model);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_orderno = (TextView) findViewById(R.id.field_orderno);

        field_status = (TextView) findViewById(R.id.field_status);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);

        field_packinfo = (TextView) findViewById(R.id.field_packinfo);

        field_productname = (TextView) findViewById(R.id.field_productname);

        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Switching auto-save either way resets the quantity stepper to 1. This matches the fixed
        // quantity that save sends when auto-save is on.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        field_total_qty_delivery = (TextView) findViewById(R.id.field_total_qty_delivery);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_house = (TextView) findViewById(R.id.field_house);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a scan, so the matching key-up does not
                // process the code a second time. Other keys return false so the field still
                // handles normal typing.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false and leaves Enter to the view's default
                    // handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Scanners may end the code with a newline. Removing it keeps the prefix,
                    // length and goods-code comparisons exact.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    //零件名称规则检测
                    Boolean isPartName = false;
                    // Every rule is tested and the loop does not stop on a match. Each match
                    // writes the same text, so several matching rules give the same result as one.
                    // Example: a rule with a four-character prefix and length 8 accepts an
                    // 8-character code starting with that prefix. A 9-character code with the same
                    // prefix is treated as a goods code instead.
                    for(ContainerCodeRule tmpRule :partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName=true;
                            field_containercode.setText(tmpboxno);
                        }
                    }
                    // A location scan is never saved. A goods scan is handled only while no upload
                    // is in flight; otherwise it skips this block and the field is just cleared
                    // below.
                    if(isPartName==false && uploading==false) {
                        // A goods code needs a location first, because save sends
                        // field_containercode as ContainerCode.
                        if ((field_containercode.getText().toString().equals(""))) {
                            errMsg = "请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }
                        Boolean finded = false;
                        // Case-insensitive linear search that stops at the first row whose goods
                        // code equals the scan. With duplicate codes, the earlier row wins.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if(listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                findedReceiptDetail = listOrder.get(i);
                                finded = true;
                                break;
                            }
                        }
                        // On a miss, the scanned text still goes to field_scanresult and the
                        // detail panel is cleared. A manual save pressed afterwards would send
                        // that unmatched code.
                        if (finded == false) {
                            errMsg = "此来货单没找到零件号：" + tmpboxno;
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_scanresult.setText(tmpboxno);
                            field_barcode.setText("");
                            showDetail(true);
                            return true;
                        } else {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            // showDetail(false) also copies the row's own goods code into
                            // field_scanresult. This replaces the scanned text with the stored
                            // spelling, which is what save sends.
                            showDetail(false);
                            // With auto-save on, each matched scan is sent at once with quantity
                            // 1. Otherwise the user adjusts field_qty and presses btn_save.
                            if(chk_autosave.isChecked()) {
                                save();
                            }
                        }
                    }
                    // The field is cleared after every handled Enter so the next scan starts
                    // empty. Returning true consumes the key, so no newline is inserted.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
        this.initViewSpinner();
    }

    /**
     * Sets up the order list. Mode.DISABLED turns off pull gestures, and the refresh callbacks
     * below only format a last-updated label.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // 设置Mode为DISABLED，设置下拉刷新(PULL_FROM_START)，设置上拉加载更多(PULL_FROM_END)，
        // 同时支持两种(BOTH)功能
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // 设置监听器，用于处理刷新处理回调。
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseInOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // 更新显示下拉刷新的信息
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        label);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseInOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        // The adapter is given listOrder itself. That is why the loaders and the message 10 branch
        // change that list and then notify the adapter.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // 对ListView设置Adapter
        actualListView.setAdapter(orderAdapter = new InOrderDetailAdapter(this, R.layout.w_item_inorder_detail, listOrder));

        // 设置item 点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // PullToRefreshListView reports positions that include its header row, so one is
                // subtracted to index listOrder. Tapping the first data row gives position 1 and
                // index 0.
                findedReceiptDetail = listOrder.get(position - 1);
                showDetail(false);
            }
        });
    }

    private void initViewSpinner() {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Redraws the header, buttons and totals from order and listOrder. It is reached through
     * message 3 after each load.
     */
    public void showData() {
        // A sync flag of 1 locks the screen by disabling both buttons, the scanner field and
        // auto-save. Any other value enables them, so a reload after a push can lock the screen.
        if(order.getSyncFlag()==1) {
            btn_push.setEnabled(false);
            btn_save.setEnabled(false);
            field_barcode.setEnabled(false);
            chk_autosave.setEnabled(false);
        }
        else{
            btn_push.setEnabled(true);
            btn_save.setEnabled(true);
            field_barcode.setEnabled(true);
            chk_autosave.setEnabled(true);
        }

        field_house.setText(order.getHouseName() + "(" + order.getHouseCode() + ")");
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();

        // The counter is reread from preferences rather than kept in memory, so the value survives
        // leaving and reopening the screen.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // The totals are reset before summing so repeated calls do not accumulate. Example: two
        // rows with delivery 10 and 5, quantity 10 and 4, and scanned 3 and 4 show 15, 14 and 7.
        // An empty list shows zeros.
        totalQtyDelivery = 0;
        totalQtyScan = 0;
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyDelivery += listOrder.get(i).getQtyDelivery();
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty_delivery.setText(String.valueOf(totalQtyDelivery));
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }


    /**
     * With clear true, the detail panel is blanked. Otherwise it is filled from
     * findedReceiptDetail, which must then be non-null. Either way the quantity resets to 1.
     */
    public void showDetail(boolean clear) {
        if (clear) {
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty.setAmount(1);
        } else {
            field_goodscode.setText(findedReceiptDetail.getGoodsCode());
            // Pack info joins three row values with slashes. Example: QtyInUint 20, unit PCS and
            // box type CTN show as 20/PCS/CTN.
            field_packinfo.setText(String.valueOf(findedReceiptDetail.getQtyInUint()) + "/" + findedReceiptDetail.getUnit() + "/" + findedReceiptDetail.getBoxType());
            field_productname.setText(findedReceiptDetail.getProductName());
            field_qty.setAmount(1);
            field_scanresult.setText(findedReceiptDetail.getGoodsCode());
        }
    }

    /**
     * Fetches barcode rules by POST with an empty JSON body. The pageIndex and pagesize values ask
     * for the first page of 1000 entries.
     */
    public void loadBarcodeRules() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseInOrderDetail.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // The connect timeout of 60000 ms allows one minute to establish the connection.
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadBarcodeRules--start :  " + String.valueOf(System.currentTimeMillis()));
        // The reply is a JSON envelope. jsonReturnSuccess picks the branch and jsonReturnData
        // holds the payload. Error code 99999 leads to the login-timeout dialog, and other codes
        // show the server message in dialog 994. The other loaders follow the same pattern.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //解析结果
                Log.d(DEBUG_TAG, "loadBarcodeRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        // A null or empty reply ends the callback silently, keeping the previous
                        // rules and showing no error.
                        if (result.equals("")) {
                            return;
                        }
                        Boolean json_success = jsonUtil.jsonReturnSuccess(result);
                        //初始化
                        if (json_success == true) {
                            // The old rules are cleared only after a successful reply, so a failed
                            // request keeps the previous list.
                            barcodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<BarcodeRule> tmpList= JSON.parseArray(data, BarcodeRule.class);
                            // A null parse result leaves the list empty instead of throwing.
                            if(tmpList!=null) barcodeRules.addAll(tmpList);
                            // Message 3 redraws through showData. Any exception while parsing
                            // lands in the catch below and shows dialog 993 with the exception
                            // text.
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
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures prefix the method name, so the 992 dialog shows which request
                // failed.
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

    /**
     * Fetches the location-code rules for the order's house by GET. It is limited to the location
     * types listed in ContainerTypes as one comma-separated value.
     */
    public void loadPartNameRules() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseInOrderDetail.this)));
        // The house code here is still the intent value, since this runs in onCreate before
        // loadData's reply replaces order.
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,不良库位,耗材库位,退货库位,危险品库位,异品库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //解析结果
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        Boolean json_success = jsonUtil.jsonReturnSuccess(result);
                        //初始化
                        if (json_success == true) {
                            // Cleared only on success, so scans keep matching the previous rules
                            // if a request fails.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList= JSON.parseArray(data, ContainerCodeRule.class);
                            if(tmpList!=null) partCodeRules.addAll(tmpList);
                            // Posts message 3 like the other loaders, redrawing totals and
                            // buttons.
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
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
    /**
     * Loads the order and its rows by order number, with showContainers set to true. Message 3
     * then redraws the screen.
     */
    public void loadData() {


        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseInOrderDetail.this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("showContainers", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadData--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //解析结果
                Log.d(DEBUG_TAG, "loadData--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        Boolean json_success = jsonUtil.jsonReturnSuccess(result);
                        //初始化
                        if (json_success == true) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // When the reply holds an order, the intent-built order is discarded
                            // here. House name, house code and sync flag now come from the server.
                            Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                            // The list is cleared even when parsing yields null, so a null order
                            // empties the rows but keeps the previous order object. If getDetails
                            // returned null, addAll would throw and the catch would show dialog
                            // 993.
                            listOrder.clear();
                            if(tmpOrder!=null) {
                                order = tmpOrder;
                                listOrder.addAll(order.getDetails());
                            }
                            // Posted whether or not an order was parsed, so the screen redraws
                            // with whatever listOrder now holds.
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

    /**
     * Posts one scan to ScanIn using the values currently shown in the order, location and
     * scan-result fields. It sets uploading, so further goods scans and btn_save are ignored until
     * the reply.
     */
    public void save() {

        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseInOrderDetail.this)));
        // The order number comes from field_orderno, which showData fills, rather than from order
        // directly.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        // field_scanresult holds either the raw unmatched scan or, after showDetail(false), the
        // row's stored goods code.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // Auto-save sends 1. Otherwise the stepper amount is sent as it stands.
        if(chk_autosave.isChecked()) {
            pdest.addQueryStringParameter("Qty", "1");
        }
        else{
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //解析结果
                myHandler.sendEmptyMessage(13);
                // uploading is cleared as soon as a reply arrives, before parsing, so a new scan
                // can proceed even if the reply is an error. onFinished clears it again.
                uploading=false;
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        Boolean json_success = jsonUtil.jsonReturnSuccess(result);
                        //初始化
                        if (json_success == true) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The returned row carries the updated scanned quantity. Message 10
                            // merges it into listOrder and counts the piece.
                            scanInReturn = JSON.parseObject(data, ReceiptDetail.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // 99999 leads to re-login, and -300 and -301 only play their sounds
                            // through the handler. Any other code plays voiceIdsaomiaoshibai at
                            // once and shows the server message in dialog 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }
                            else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            }
                            else if ("-301".equals(errCode)) {
                                myHandler.sendEmptyMessage(-301);
                            }
                            else {
                                // errMsg is set only in this branch. The other codes lead to
                                // handler cases that play a sound or show fixed text.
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
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            // Runs after success, error or cancel, so uploading ends false whichever path was
            // taken.
            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Asks the server to push the order. It shows a toast first, then handles the reply the same
     * way save does, except that success reloads the order.
     */
    public void Push() {
        messageBox("未完成！");
        // Setting uploading also blocks goods scans and btn_save while the push runs.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/Push");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseInOrderDetail.this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //解析结果
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        Boolean json_success = jsonUtil.jsonReturnSuccess(result);
                        //初始化
                        if (json_success == true) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Reloading refreshes order, including its sync flag, so showData can
                            // lock the screen once the push is reflected.
                            loadData();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }
                            else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            }
                            else if ("-301".equals(errCode)) {
                                myHandler.sendEmptyMessage(-301);
                            }
                            else {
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
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });


    }
    /**
     * 重新排序
     */
    public void reSortAndFreeze(String ProductCode) {
        // The loop starts at 1 because a match already at index 0 needs no move. Only the first
        // match is swapped with the head, so the two rows trade places rather than shift. Example:
        // for rows A, B, C and product C, the order becomes C, B, A.
        for (int i = 1; i < listOrder.size(); i++) {
            if(listOrder.get(i).getProductCode().equals(ProductCode)) {
                // Collections.swap exchanges the two positions in the shared list, which the
                // adapter reads directly.
                Collections.swap(listOrder, i, 0);
                break;
            }
        }
        orderAdapter.notifyDataSetChanged();
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,  Toast.LENGTH_SHORT).show();
    }

    /**
     * Created on the thread that constructs the activity, so its messages run on that thread's
     * looper. The HTTP callbacks and the start-up in onCreate reach the UI through the numeric
     * codes switched on below.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功
                    // Confirming the success dialog closes the whole screen.
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }

                                    }).create().show();
                    break;
                case 2://加载初始化数据
                    loadData();
                    break;
                case 3://showData
                    showData();
                    break;
                case 4://保存
                    messageBox("保存成功");
                    break;
                case 10://扫描成功
                    // More scanned than required plays voiceIdshuliangchaole; equal or fewer plays
                    // voiceIdChenggong. Example: Qty 10 with QtyScan 11 takes the first branch.
                    if(scanInReturn.getQtyScan()>scanInReturn.getQty()) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    }
                    else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    // Only matching rows take the server's QtyScan, while both totals are rebuilt
                    // from all rows. The delivery total stays as showData last computed it.
                    totalQtyScan =0;
                    totalQty=0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // Matching is by ProductCode, so each row sharing that product code
                        // receives the same scanned quantity.
                        if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())){
                            listOrder.get(i).setQtyScan(scanInReturn.getQtyScan());
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    // Moves the scanned product to the top. The adapter is notified there and
                    // again below.
                    reSortAndFreeze(scanInReturn.getProductCode());
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The counter is reread, incremented and written back so the persisted value
                    // stays in step. Example: a stored 41 becomes 42 and is shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    //通知adapter获得最新数据更新
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.requestFocus();
                    break;
                // A -301 reply only plays a sound. No dialog is shown and the list does not
                // change.
                case -301://数量超过收货单数量
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // A -300 reply and local code 15 share the voiceIdChongfusaomiao sound.
                case -300:
                case 15:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Dialog 999 uses errMsg as both title and message.
                case 999://弹出错误信息
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                case 990:
                    //保存失败
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The 991 to 994 dialogs share one shape with a numbered title, so the number
                // shows which path failed. 991 is a cancel, 992 a network error, 993 an exception
                // while parsing, and 994 a failure reported by the server.
                case 991:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    //连接服务器错误
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWarehouseInOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming opens the login screen through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseInOrderDetail.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles the three buttons bound in initView.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // The uploading check keeps a second tap from starting another ScanIn while one is
                // in flight.
                if (!uploading) save();
                break;
            case R.id.btn_push:
                // The comparison uses order's totals as last loaded by loadData, since scans
                // update listOrder and not order. Push runs only when the two values are equal.
                if(order.getQty()!=order.getQtyScan()){
                    errMsg="未入库完成，不能推送！";
                }
                else{
                    Push();
                }
                break;
            case R.id.btn_resetpcs:
                // Resets the persisted counter and its display, so later increments start from
                // zero.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

}
