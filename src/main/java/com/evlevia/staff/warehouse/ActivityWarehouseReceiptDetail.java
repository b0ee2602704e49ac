/*
 * Drives one warehouse receipt's sign-in screen: it loads the order's detail lines from the
 * server, has the operator scan a receiving container and then a goods barcode, and posts a
 * confirmed quantity for the selected line. The intent extras seed the Receipt, then onCreate
 * queues a load through myHandler and fetches the container lists, and each network callback
 * reports back by sending a numbered message to myHandler. myHandler redraws the header and list,
 * fills the detail panel, or shows an error dialog built from errMsg. The key listeners, the sign
 * button and the reload after a successful confirm all share listOrder, selectedReceiptDetail,
 * mapBeihuoContainer and the uploading flag.
 */
package com.evlevia.staff.warehouse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.ReceiptSignDetailAdapter;
import com.evlevia.staff.warehouse.model.HouseContainer;
import com.evlevia.staff.warehouse.model.Receipt;
import com.evlevia.staff.warehouse.model.ReceiptDetail;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseReceiptDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG    = "WHReceiptDetail";
    TextView  field_orderno;
    TextView  field_housename;
    TextView  field_housecode;
    TextView  field_supplier_deliveryno;//送货单号
    TextView  field_status;
    TextView  field_goodscode;//物料编号
    TextView  field_qtydelivery;//送货数量
    TextView  field_productname;
    TextView  field_packinfo;
    TextView  field_productcode;
    TextView  field_containercode;
    AmountView  field_qty;
    TextView field_total_qty;
    TextView field_confirm_qty;
    TextView field_scanresult;//扫描结果
    TextView  field_barcode;

    /**
     * Detail lines of the current order; the adapter is built on this same list instance, so it
     * must be changed in place (clear and addAll) and then followed by notifyDataSetChanged, never
     * reassigned.
     */
    private List<ReceiptDetail> listOrder  = new ArrayList<ReceiptDetail>();
    /**
     * Written by a callback or listener just before it sends an error message code, so the dialog
     * that myHandler builds reads the text set by the most recent failure.
     */
    public String    errMsg;
    JsonUtil jsonUtil;
    /**
     * Holds every prompt sound; each voiceId field below stores the sample id that load returned,
     * and 0 means not loaded yet.
     */
    SoundPool soundPool;
    int voiceIdChenggong        = 0;
    int voiceIdChongfusaomiao   = 0;
    int voiceIdmeiyoujilu       = 0;
    int voiceIdsaomiaoshibai    = 0;
    int voiceIdyisaomiao        = 0;
    int voiceIdBeep             = 0;
    int voiceIdDing             = 0;
    int voiceIdDing2            = 0;
    int voiceIdKuweicuowu       = 0;
    int voiceIdshuliangchaole   = 0;
    int voiceIdmeiyouzhaodao    = 0;
    int voiceIdqingsaokuwei     = 0;
    int voiceIdShibai           = 0;
    int totalQty = 0;

    /**
     * Starts with only the fields copied from the intent; loadData replaces the whole object with
     * the server copy once it arrives.
     */
    Receipt order = new Receipt();
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * The line shown in the detail panel; it starts as an empty ReceiptDetail and is set by a
     * barcode match, by a list click, or by loadData matching the same goods code after a reload.
     */
    ReceiptDetail selectedReceiptDetail = new ReceiptDetail();

    private ReceiptSignDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Set to true while a confirm request is in flight; while it is true, the sign button sends
     * nothing and barcode scans are cleared without matching any line.
     */
    Boolean uploading = false;
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    private PrintService printService = null;
    /**
     * Stores the PrintService instance handed back through the binder once the bind started in
     * onResume connects.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName componentName) {
            Log.v("hjz", "onServiceDisconnected  A");
        }
    };
    /**
     * Used as a set of valid receiving container codes; each key maps to itself, and the key
     * listeners only test it with containsKey.
     */
    Map<String ,String> mapBeihuoContainer = new HashMap<String,String>();//存放收货库位
    /**
     * Keeps the containers in server order so message 6 can prefill the container field with the
     * first one.
     */
    List<HouseContainer> listBeihuoContainer = new ArrayList<HouseContainer>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The header shows the intent values at once through the showData call at the end; the
        // network results arrive later and redraw it by sending message 3.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_detail);

        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        order.setHouseName(getIntent().getStringExtra("HouseName"));
        order.setBusinessID(getIntent().getStringExtra("BusinessID"));
        order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
        order.setSupplierName(getIntent().getStringExtra("SupplierName"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        // The order load (message 2) and both container lookups run only when the OrderNo extra is
        // non-empty; each one then updates the screen through its own message.
        if (!order.getOrderNo().equals("")) {
            myHandler.sendEmptyMessage(2);
            loadPartNameRules();
            loadBeihuoContainer();
        }
        showData();
    }

    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        intent.putExtra("from", "ActivityWHReceipt");
        // BIND_AUTO_CREATE starts the service if it is not running; the result is only logged, and
        // printService stays null until onServiceConnected runs.
        boolean bindResult = bindService(intent, conn, Service.BIND_AUTO_CREATE);
        Log.i(DEBUG_TAG, "bindService result:" + String.valueOf(bindResult));
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 prompts to overlap, so quick successive scans do not cut each other off.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Set the stream type
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load is asynchronous; a play call on an id whose sample has not finished loading
        // plays nothing, so prompts right after startup can be silent.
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
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            };
        });
        // The sign button goes through the activity's own onClick, which runs the container check
        // and validate before confirm.
        Button btn_sign = (Button)findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(this);

        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_housename = (TextView)findViewById(R.id.field_housename);
        field_housecode = (TextView)findViewById(R.id.field_housecode);
        field_supplier_deliveryno = (TextView)findViewById(R.id.field_supplier_deliveryno);
        field_status        = (TextView)findViewById(R.id.field_status);

        field_goodscode     = (TextView)findViewById(R.id.field_goodscode);
        field_qtydelivery    = (TextView)findViewById(R.id.field_qtydelivery);
        field_productname    = (TextView)findViewById(R.id.field_productname);
        field_packinfo       = (TextView)findViewById(R.id.field_packinfo);
        field_productcode    = (TextView)findViewById(R.id.field_productcode);
        field_status = (TextView)findViewById(R.id.field_status);
        field_containercode    = (TextView)findViewById(R.id.field_containercode);
        // Enter on the container field accepts the value only if it is one of the receiving
        // containers loaded by loadBeihuoContainer; an invalid value is cleared so the operator
        // scans again.
        field_containercode.setOnKeyListener(new View.OnKeyListener() {//输入完库位，按键盘的事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter is handled, so a single key press is
                // processed once and not twice.
                if(keyCode== KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_DOWN){
                    // Returning false on an empty field lets the system handle the Enter key
                    // normally instead of consuming it.
                    if ("".equals(field_containercode.getText().toString())){//若输入库位为空，什么都不做
                        return false;
                    }
                    // Scanners often append a newline; it is removed before the lookup, so "R01\n"
                    // is checked as "R01".
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");//\n回车键
                    field_containercode.setText(tmpboxno);

                    // A match beeps and moves focus to the barcode field, so the next scan goes
                    // straight to product matching.
                    if (mapBeihuoContainer.containsKey(tmpboxno)){//若核心map主键里包含输入库位，则通过
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0,1);//滴一声
                        field_containercode.setText(tmpboxno);
                        field_barcode.requestFocus();//焦点移到条码输入框
                        return true;
                    }
                    // Until loadBeihuoContainer has succeeded the map is empty, so every typed
                    // container is rejected here.
                    soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0,1);//库位错误
                    errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                    field_containercode.setText("");//输入错误，全部清空，重新输
                    myHandler.sendEmptyMessage(999);
                    return true;
                } else {
                    return false;
                }
            }
        });

        field_qty = (AmountView)findViewById(R.id.field_qty);
        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView)findViewById(R.id.field_confirm_qty);
        field_scanresult  = (TextView)findViewById(R.id.field_scanresult);
        field_barcode  = (TextView)findViewById(R.id.field_barcode);
        // Enter on the barcode field either switches the container (when the scan is a receiving
        // container code) or selects the detail line whose goods code equals the scan.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {//输入完条形码，按键盘的事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction()== KeyEvent.ACTION_DOWN){
                    if ("".equals(field_barcode.getText().toString())) {//若输入为空，什么都不做
                        return false;
                    }
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");//\n回车键
                    boolean isPartName = false;

                    // A container code scanned into the barcode field replaces the current
                    // container without needing to refocus, and the field is cleared for the next
                    // scan.
                    if (mapBeihuoContainer.containsKey(tmpboxno)){//若扫描的是库位
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0,1);//滴一声
                        field_containercode.setText(tmpboxno);
                        field_barcode.setText("");//输入正确即刻消失
                        return true;
                    }

                    if (!isPartName && !uploading){
                        // A goods scan needs a container first; the barcode is discarded, and
                        // voiceIdqingsaokuwei plays along with the dialog.
                        if (field_containercode.getText().toString().equals("")){//若库位为空，警告，然后输入清空，等待输入库位
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0,1);
                            field_barcode.setText("");
                            return  true;
                        }
                        // The beep and scan-result text show for any non-container scan, even when
                        // no line matches it; the detail panel only changes on a match.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0,1);//输入正常才滴一声
                        field_scanresult.setText(tmpboxno);//扫描结果已经出来
                        // A linear search where the first line with an equal goods code wins, so
                        // when two lines share a goods code, only the earlier one can be picked by
                        // scanning.
                        for (ReceiptDetail obj:listOrder){//给定一条码，遍历每一条目
                            if (obj.getGoodsCode().equals(tmpboxno)){//若条目里的物料号等于扫描结果
                                selectedReceiptDetail = obj;
                                myHandler.sendEmptyMessage(7);//显示详情
                                break;
                            }
                        }
                    }
                    // The field is cleared on every handled Enter, including while uploading, so a
                    // scan made during a confirm is dropped.
                    field_barcode.setText("");//输入正确即刻消失
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode,data);
        // Any screen that returns RESULT_OK causes a fresh server load of the order; other result
        // codes leave the data as it is.
        if(resultCode== Activity.RESULT_OK) {
            loadData();
        }
    }
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Mode.DISABLED turns off the pull gestures, so the list changes only when showData
        // notifies the adapter.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // 上下拉刷新的设置
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示上次更新的标签文本描述
                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL); // 列出显示上次更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL); // 列出显示上次更新的时间
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets listOrder itself, which is why later loads change that list in place.
        orderAdapter = new ReceiptSignDetailAdapter(ActivityWarehouseReceiptDetail.this, R.layout.w_item_receipt_sign_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted down by one before indexing listOrder, so position
                // 1 selects the first detail line.
                selectedReceiptDetail = listOrder.get(position - 1);
                showDetail();
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // An empty stored value stops the print-service bind and shows a toast asking for the port
        // settings; otherwise the service is bound again on every resume.
        String uuid = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (uuid.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // unbindService throws IllegalArgumentException when nothing is bound, for example when
        // onResume skipped the bind, and the empty catch absorbs that.
        try{
            unbindService(conn);
        }catch (Exception e){

        }
    }

    public void onInit(int status){

    }

    public void showData(){
        // Status 3 and status 4 each get their own label, and every other status, including the
        // default of a Receipt built only from intent extras, shows the third label.
        switch (order.getStatus()){
            case 3: field_status.setText(" (已签收) ");break;
            case 4: field_status.setText(" （部分收货) ");break;
            default: field_status.setText("（未签收) ");
        }

        field_orderno.setText(order.getOrderNo());
        field_housename.setText(order.getHouseName());
        field_housecode.setText(order.getHouseCode());
        field_supplier_deliveryno.setText(order.getSupplierDeliveryNo());
        // Refreshes the list from listOrder and then recomputes both totals, so the header totals
        // always match the lines on screen.
        orderAdapter.notifyDataSetChanged();
        calQty();
    }
    /**
     * Fills the detail panel from selectedReceiptDetail; the quantity picker defaults to and is
     * capped at the quantity still open on that line.
     */
    public void showDetail(){
        field_goodscode.setText(selectedReceiptDetail.getGoodsCode());
        field_productcode.setText(selectedReceiptDetail.getProductCode());
        // Pack info is shown as QtyInUint/Unit/BoxType, for example 12/box/A for a value of 12,
        // unit "box" and box type "A".
        field_packinfo.setText(String.valueOf(selectedReceiptDetail.getQtyInUint()) + "/" + selectedReceiptDetail.getUnit() + "/" + selectedReceiptDetail.getBoxType());
        field_productname.setText(selectedReceiptDetail.getProductName());
        field_qtydelivery.setText(String.valueOf(selectedReceiptDetail.getQtyDelivery()));
        // Open quantity is delivered minus already-received: a line with QtyDelivery 10 and Qty 4
        // sets both the amount and the max to 6, and a fully received line gives 0, which validate
        // rejects.
        field_qty.setAmount(selectedReceiptDetail.getQtyDelivery() - selectedReceiptDetail.getQty());
        field_qty.setMax(selectedReceiptDetail.getQtyDelivery() - selectedReceiptDetail.getQty());
    }

    /**
     * totalQty is used for two sums in turn: lines delivering 5 and 3 give a delivered total of 8
     * in field_total_qty, then the received Qty values are summed the same way into
     * field_confirm_qty.
     */
    public void calQty(){
        totalQty = 0;
        for (int i =0;i<listOrder.size();i++){
            totalQty += listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalQty = 0;
        for (int i =0;i<listOrder.size();i++){
            totalQty += listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));

    }

    public void checkProduct(){//根据barcode，获取其good对象
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/productbarcode/getByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(7);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0,1);//播放“失败”声音
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){//登陆超时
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
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误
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
     * Fetches the container code rules for this order's house, across the listed container types,
     * into partCodeRules, then redraws the header and list through message 3.
     */
    public void loadPartNameRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        // The container types go to the server as a single comma-separated query value.
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);//是否分段
        pdest.setConnectTimeout(60000);//连接超时时间
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(isSuccess) {
                        // The old rules are cleared only after the server reports success, so a
                        // failed request keeps the previous rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        // A null parse result leaves partCodeRules empty rather than failing.
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){//登陆超时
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
     * Fetches this house's receiving containers; they become the only codes that the key listeners
     * accept, and the first one prefills the container field.
     */
    public void loadBeihuoContainer(){//备货库位
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getDefaultContainerByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerType", "收货库位");
        pdest.setMultipart(false);//是否分段
        pdest.setConnectTimeout(60000);//连接超时时间
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(isSuccess) {
                        // The map and the list are both cleared before refilling, so the list
                        // order and the map contents come from the same response.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        listBeihuoContainer.clear();
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        // Duplicate container codes collapse to one map key but stay as separate
                        // entries in listBeihuoContainer.
                        for (HouseContainer obj:tmpList){
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                        listBeihuoContainer.addAll(tmpList);
                        // Message 6 prefills the container field, so after a successful load the
                        // operator can usually scan goods right away.
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){//登陆超时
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
     * Reloads the whole receipt by order number, rebuilds listOrder from its details, and keeps
     * the detail panel on the same goods code when that line still exists.
     */
    public void loadData(){
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);//是否分段
        pdest.setConnectTimeout(60000);//连接超时时间
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data=" + data);
                        // When the server returns one, the whole order is replaced by the server copy,
                        // so the status, supplier delivery number and detail lines all come from it.
                        Receipt loaded = JSON.parseObject(data, Receipt.class);
                        // The list is cleared before the null check, so a success response with no
                        // receipt empties the list, and message 3 then shows it empty.
                        listOrder.clear();
                        if(loaded!=null){
                            order = loaded;
                            listOrder.addAll(order.getDetails());
                            // The old selection is replaced by the freshly loaded line with the
                            // same goods code, so after a confirm the panel shows updated
                            // quantities; an empty selection matches nothing and the panel stays
                            // as it was.
                            for (ReceiptDetail obj : listOrder) {
                                if (obj.getGoodsCode().equals(selectedReceiptDetail.getGoodsCode())) {
                                    selectedReceiptDetail = obj;
                                    myHandler.sendEmptyMessage(7);
                                    break;
                                }
                            }
                        }
                        // Sent on every successful response, whether or not a receipt was parsed,
                        // so the header, list and totals always redraw.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){//登陆超时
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
                errMsg = "loadData：" + ex.getMessage();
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
     * Posts the receipt quantity for the product and container currently shown, taken from the
     * views rather than from selectedReceiptDetail, so whatever the panel displays is what gets
     * sent.
     */
    public void confirm(){
        // Set before the request is built, so a second tap on the sign button, or a barcode scan,
        // during the request is ignored.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/ConfirmSingle");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ProductCode", field_productcode.getText().toString());
        // The server receives the container under the parameter name ContinerCode exactly as
        // written here.
        pdest.addQueryStringParameter("ContinerCode", field_containercode.getText().toString());
        // The amount chosen in the picker, for example "6", is sent as a string.
        pdest.addQueryStringParameter("qty", "" + field_qty.getAmount());
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);//是否分段
        pdest.setConnectTimeout(60000);//连接超时时间
        // uploading is reset in every callback path, and onFinished resets it once more, so the
        // flag is cleared whatever the outcome.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null or empty response only clears the uploading flag; no sound or dialog
                // follows it.
                myHandler.sendEmptyMessage(13);
                uploading =false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        productBarcode = JSON.parseObject(data,WHProductBarcode.class);
                        // Message 11 plays voiceIdChenggong, zeroes the picker and reloads, which
                        // refreshes quantities and reselects the same line.
                        myHandler.sendEmptyMessage(11);
                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0,1);//播放“失败”声音
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "confirm:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading =false;
            }

            @Override
            public void onFinished() {
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    @SuppressLint("ShowToast")
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks run in order and stop at the first failure, which sets errMsg and shows the error
     * dialog; all three must pass before confirm is called.
     */
    public boolean validate(){
        if (field_containercode.getText().toString().equals("")){
            errMsg = "库位不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_productcode.getText().toString().equals("")){
            errMsg = "请输入或者扫描零件号！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // An amount of 0 is rejected; this covers a fully received line and the short window after
        // message 11 zeroes the picker until the reload refills it.
        if (field_qty.getAmount()<1){
            errMsg = "最少签收数量为1！";
            myHandler.sendEmptyMessage(999);
        return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_sign:
                // This check runs before validate so that a missing container also plays
                // voiceIdqingsaokuwei and clears the barcode field, not only the dialog.
                if (field_containercode.getText().toString().equals("")){
                    errMsg = "请先扫描库位";
                    myHandler.sendEmptyMessage(999);
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0,1);
                    field_barcode.setText("");
                    return;
                }
                // The uploading check comes first, so while a request is pending validate is not
                // run and no dialog appears.
                if (!uploading && validate()){
                    confirm();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Created with no Looper argument while the activity is being constructed, so it is bound to
     * that thread's Looper, and every message below runs its view and dialog work on that thread
     * in the order sent.
     */
    public final Handler myHandler = new Handler() {//主线程
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:{//重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0,1);
                    break;
                }
                // The error dialog uses errMsg as both its title and its message and only
                // dismisses; the codes 991 to 994 below differ only in their titles.
                case 999:{//错误提示
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 1:{
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击"+"\"确定\"返回").setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();//关闭当前窗口
                        }
                    }).create().show();
                    break;
                }
                // Sent from onCreate so the first order load is started through the queue, after
                // onCreate has finished setting up the views.
                case 2:{
                    loadData();
                    break;
                }
                case 3:{
                    showData();
                    break;
                }
                case 4:{
                    messageBox("保存成功");
                    break;
                }
                // Prefills the first receiving container only when the list is non-empty,
                // replacing anything already typed in the container field.
                case 6:{
                    if (listBeihuoContainer.size()>0){
                        field_containercode.setText(listBeihuoContainer.get(0).getContainerCode());//备货库位赋值
                    }
                    break;
                }
                case 7:{
                    showDetail();
                    break;
                }
                case 10:{
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0,1);
                    break;
                }
                // Zeroing the amount and the max before loadData stops a repeat sign of the old
                // amount until the reloaded line resets the picker to its new open quantity.
                case 11:{//签收成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0,1);
                    field_qty.setAmount(0);
                    field_qty.setMax(0);
                    loadData();
                    break;
                }
                case 990:{
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle( "保存失败990").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 991:{
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 992:{
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993:{
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 994:{
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                // Sent when a server error code marks the login as expired; confirming the dialog
                // dismisses it and hands off to PopupUtil.jumpLoginActivity.
                case 995:{//此错误是登出事件
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptDetail.this);
                        }
                    }).create().show();
                    break;
                }
                default:
                    break;
            }
        };
    };

}
