/*
 * Drives a scan screen that books item barcodes against an outbound order: either the one named by
 * the OrderNo intent extra, or a new one created on the first scan. The user first scans a
 * container whose code fits a container-code rule and is in the loaded prepare-container set.
 * Later item barcodes are reduced by barcode rules and sent to the server by save. Every HTTP
 * callback reports back by setting errMsg and posting a numbered message to myHandler, whose
 * switch plays sounds, shows dialogs and redraws the screen. The uploading flag drops item scans
 * while a save is pending, and a running piece count is kept in SPUtil.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.OutOrderPrepareDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.HouseContainer;
import com.evlevia.staff.whgtu.model.OutOrder;
import com.evlevia.staff.whgtu.model.OutOrderDetail;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHOutOrderPrepareDirectDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHOutOrderDetailPrepareDirect";
    /**
     * Preference key for the running piece count. Handler case 10 reads it, adds one and writes it
     * back, btn_resetpcs writes 0, and showData only reads it, so the count outlives this screen.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs" ;
    EditText field_barcode ;
    TextView field_currentpcs ;
    TextView field_customer_order_no ;
    /**
     * Editable customer order number, used only in new-order mode; save sends its text as
     * CustomerOrderNo while field_orderno is still empty.
     */
    EditText field_customer_order_no_new ;
    TextView field_orderno ;
    TextView field_total_qty ;
    TextView field_total_qtyscan ;
    TextView field_total_qtyprepare ;
    TextView field_status ;
    /**
     * Current container code. It is set only when a scanned container passes both the rule check
     * and the prepare-container check, and save sends it as ContainerCode. While it is empty,
     * every item scan is refused with a spoken prompt.
     */
    TextView field_containercode ;
    /**
     * Holds the last item barcode after checkAndGetBarcode; save reads its Barcode parameter from
     * this view, so the view must be filled before save is called.
     */
    TextView field_scanresult;

    private Spinner spinner_customer;
    private ArrayAdapter<SpinnerItem> adapter_customer;
    /**
     * Backing list of the customer spinner. loadCustomer clears and refills this same object, and
     * message 16 then notifies the adapter.
     */
    private List<SpinnerItem> list_customer = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView ;
    private OutOrderPrepareDetailAdapter  orderAdapter;
    /**
     * Detail rows shown by orderAdapter. loadData clears and refills it, handler case 10 replaces
     * or appends one row, and showData sums quantities over it. It is handed to the adapter once,
     * so changes are made in place and followed by notifyDataSetChanged.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>() ;
    SoundPool soundPool ;
    /**
     * Sample ids assigned by initSoundPool. Each play call uses full volume on both channels,
     * priority 1, no loop and normal rate.
     */
    int voiceIdChenggong = 0;       //成功
    int voiceIdChongfusaomiao = 0;  //重复扫描了
    int voiceIdmeiyoujilu = 0;  //没有'+'+"记录"
    int voiceIdsaomiaoshibai = 0;   // '扫描'+'失败'
    int voiceIdyisaomiao = 0;   //'已扫描'
    int voiceIdBeep = 0;   //'beep'
    int voiceIdKuweicuowu = 0;   //库位错误
    int voiceIdDing = 0;   //'ding'
    int voiceIdDing2 = 0;   //'ding2'
    int voiceIdshuliangchaole = 0;   //'数量超了'
    int voiceIdmeiyouzhaodao = 0;   //'没有找'+'到'
    int voiceIdqingsaokuwei = 0;  //请扫库位

    JsonUtil jsonUtil ;
    /**
     * Shared error text. Callers assign it and then post 991 to 994 or 999, and the dialog cases
     * read it when the message is handled, so it must be written before the message is sent.
     */
    public String errMsg ;
    /**
     * Totals that showData recomputes from listOrder on every refresh.
     */
    int totalQty = 0 ;
    int totalQtyPrepare = 0 ;
    int totalQtyScan = 0 ;
    /**
     * Starts with only the order number from the intent. loadData replaces the whole object with
     * the server copy, and in new-order mode handler case 10 gives it the number from the first
     * saved detail.
     */
    OutOrder order = new OutOrder() ;
    /**
     * Detail parsed from the latest successful save reply, consumed by handler case 10.
     */
    OutOrderDetail scanInReturn ;

    int tmpCurrentPcs = 0 ;
    /**
     * Set true when save starts and cleared in the save callbacks. While it is true, item scans
     * are discarded, but container scans are still handled.
     */
    Boolean uploading = false ;

    //配件码规则列表
    List<ContainerCodeRule>  partCodeRules = new ArrayList<>();
    /**
     * Container codes from loadBeihuoContainer, stored with the code as both key and value. Only
     * containsKey is used, so duplicate codes collapse into one entry.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>() ;

    //条码管理规则
    List<BarcodeRule>  barcodeRules = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_outorder_prepare_direct_detail);

        // getStringExtra gives null when the extra is missing, so callers must pass OrderNo; an
        // empty string selects new-order mode.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil() ;
        //加载提示音
        initSoundPool();
        initView() ;

        // An empty order number shows the new-order layout and starts loadCustomer; otherwise the
        // append layout is shown.
        if ( order.getOrderNo().equals("") ){
            showView(true);
        }else {
            showView(false);
        }
        // Message 2 queues loadData to run after onCreate returns; in new-order mode loadData
        // returns at once because the order number is empty.
        myHandler.sendEmptyMessage(2);
        // The three loads below run in parallel, with no order between their replies. Until
        // loadPartNameRules succeeds, no code can count as a container, so every item scan is
        // refused because no container is set.
        loadPartNameRules();
        loadBeihuoContainer();
        loadBarcodeRules();

    }

    /**
     * Builds a pool of up to 15 concurrent streams on the music stream type and loads all twelve
     * prompt sounds. load returns ids at once while decoding continues in the background, and the
     * load-complete listener does nothing, so a prompt requested before its sample is ready may
     * not be heard.
     */
    public void initSoundPool(){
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

        voiceIdChenggong    = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao   = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu   = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai   = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao   = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep   = soundPool.load(this, R.raw.beep, 1);
        voiceIdKuweicuowu   = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdDing   = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2   = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole   = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao   = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei   = soundPool.load(this, R.raw.qingsaokuwei, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the buttons, the two Enter-key listeners, the detail list and the customer spinner. It
     * must run before showView and showData, which use the fields it assigns.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_resetpcs = (Button)findViewById(R.id.btn_resetpcs);
        // btn_resetpcs and btn_reflesh are both handled by this activity's onClick.
        btn_resetpcs.setOnClickListener(this);
        Button btn_reflesh = (Button)findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView)findViewById(R.id.field_customer_order_no);
        field_customer_order_no_new = (EditText)findViewById(R.id.field_customer_order_no_new);
        // On Enter key down with non-empty text, newlines are stripped and the event is consumed,
        // so Enter adds no line. With empty text the key passes on to default handling.
        field_customer_order_no_new.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 事件处理
                    if ("".equals(field_customer_order_no_new.getText().toString())) {
                        return false;
                    }
                    String tmpB = field_customer_order_no_new.getText().toString().replaceAll("\n","");
                    field_customer_order_no_new.setText(tmpB);
                    return true;
                }
                return false;
            }
        });
        field_containercode = (TextView)findViewById(R.id.field_containercode);
        field_status = (TextView)findViewById(R.id.field_status);
        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView)findViewById(R.id.field_total_qtyscan);
        field_total_qtyprepare = (TextView)findViewById(R.id.field_total_qtyprepare);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);
        field_barcode = (EditText)findViewById(R.id.field_barcode);
        // Dispatches each scanned code on Enter key down. A code matching a container rule selects
        // or rejects a container; any other code is treated as an item barcode and saved. Empty
        // text lets the key through, and any non-empty code consumes it.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 事件处理
                    if ("".equals( field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are removed before matching, so the prefix and exact-length checks
                    // see only the code.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    //判断是库位
                    Boolean isPartName = false ;
                    // A code is a container code when it starts with a rule's prefix and has
                    // exactly that rule's length. With prefix "K" and length 5, "K0102" is a
                    // container, while "K01023" is treated as an item barcode.
                    for(ContainerCodeRule tmpRule : partCodeRules){
                        if (tmpboxno.startsWith(tmpRule.getPrefix())){
                            if (tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true ;
                                // A container-shaped code that is not in the prepare set plays the
                                // error sound and shows message 999. It returns without touching
                                // field_containercode, so the earlier container stays selected.
                                if (mapBeihuoContainer.containsKey(tmpboxno)){
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_containercode.setText(tmpboxno);
                                }else{
                                    soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                    errMsg = "库位（"+ tmpboxno +")不是备货库位！" ;
                                    field_barcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true ;
                                }
                            }
                        }
                    }
                    //不是备货库位码
                    if (!isPartName && !uploading){
                        // Reached only for non-container codes while no save is pending. When
                        // uploading is true, the code falls through to the clearing below and is
                        // dropped with no sound or message.
                        if (field_containercode.getText().toString().equals("")){
                            errMsg = "请先扫描库位" ;
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true ;
                        }
                        //处理条码管理规则
                        tmpboxno =  checkAndGetBarcode(tmpboxno);

                        // The beep sounds as soon as the code is accepted locally; the server
                        // reply later plays its own prompt through myHandler.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        save();
                    }

                    // The input is cleared after every consumed Enter, including accepted
                    // containers, ready for the next scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        //初始化库存列表
        initListview() ;
        initViewSpinner() ;
    }

    /**
     * Sets up the detail list with pulling disabled, so gestures do not trigger the refresh
     * listeners below; refreshing goes through btn_reflesh instead.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                        String label = DateUtils.formatDateTime(
                                ActivityWHOutOrderPrepareDirectDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWHOutOrderPrepareDirectDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.whgtu_item_outorder_prepare_detail_direct,  listOrder);
        actualListView.setAdapter(orderAdapter);
        // Tapping a row opens ActivityWHStockProduct with request code 1, passing the text of that
        // row's field_productcode as the ProductCode extra.
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        //item的点击事件
                        TextView tmp_field = (TextView) view
                                .findViewById(R.id.field_productcode);
                        //明细
                        Intent intent = new Intent();
                        intent.setClass(ActivityWHOutOrderPrepareDirectDetail.this, ActivityWHStockProduct.class);
                        intent.putExtra("ProductCode", tmp_field.getText().toString());
                        startActivityForResult(intent, 1);

                    }
                });
    }


    private void initViewSpinner() {
        spinner_customer = (Spinner)findViewById(R.id.spinner_customer);
        // The spinner shows list_customer through an ArrayAdapter, which displays the toString
        // text of each SpinnerItem.
        adapter_customer = new ArrayAdapter<>(this,R.layout.cust_simple_spinner_item, list_customer);
        adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_customer.setAdapter(adapter_customer);
        spinner_customer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection changes trigger nothing here; the chosen item matters only when save
                // reads getSelectedItem.
                if (!spinner_customer.getSelectedItem().toString().equals("")) {
                    if (!spinner_customer.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_customer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
     * True shows the new-order block, the editable customer order number and a red label, and
     * starts loadCustomer. False shows the append blocks, the read-only number and a black label.
     * onCreate calls it once, and handler case 10 switches it to false after the first save of a
     * new order.
     */
    public void showView(Boolean isNew){
        if  (isNew){
            findViewById(R.id.layout_new).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_append1).setVisibility(View.GONE);
            findViewById(R.id.layout_append2).setVisibility(View.GONE);
            loadCustomer();
            field_customer_order_no_new.setVisibility(View.VISIBLE);
            field_customer_order_no.setVisibility(View.GONE);

            findViewById(R.id.layout_new).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.lbl_customerno)).setTextColor(Color.RED);
        }else {
            findViewById(R.id.layout_new).setVisibility(View.GONE);
            findViewById(R.id.layout_append1).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_append2).setVisibility(View.VISIBLE);
            field_customer_order_no_new.setVisibility(View.GONE);
            field_customer_order_no.setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.lbl_customerno)).setTextColor(Color.BLACK);

        }
    }

    /**
     * Redraws the header, the list and the totals from order and listOrder. It is reached through
     * message 3 after loads and called directly from handler case 10.
     */
    public void showData(){

        // Status 2 reads as audited, 3 as shipping and 4 as shipped; 0, 1 and any other value read
        // as not audited. Status 4 also hides two layout blocks and their divider lines, which
        // nothing in this class shows again.
        switch (order.getStatus()){
            case 0:
                field_status.setText("未审核");
                break;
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
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("未审核");
        }

        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());
        orderAdapter.notifyDataSetChanged();

        // The piece count is read back from preferences rather than kept in memory, so a reset or
        // increment elsewhere on this screen is reflected.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText( String.valueOf(tmpCurrentPcs) );

        totalQtyScan = 0;
        totalQty = 0;
        totalQtyPrepare = 0 ;
        // The totals restart at zero and sum every row. Rows with Qty 10 and 5 and QtyScan 3 and 5
        // give a total of 15 and a scanned total of 8.
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQtyPrepare += listOrder.get(i).getQtyPrepare();
            totalQty += listOrder.get(i).getQty() ;
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText( String.valueOf( totalQtyScan) );
        field_total_qtyprepare.setText( String.valueOf( totalQtyPrepare) );

    }

    //=================================================================================
    //加载条码规则
    public void loadBarcodeRules(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "barcoderule/queryPage");
        // Each request in this class carries the stored user token and the app version code as
        // headers, and waits up to 60 seconds to connect.
        pdest.addHeader("token", SPUtil.getUserToken( this)) ;
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode( this)));		//版本号
        pdest.addQueryStringParameter("pageIndex", "1" ) ;
        pdest.addQueryStringParameter("pagesize", "1000") ;
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false) ;
        pdest.setConnectTimeout(60*1000) ;//超时时间60秒
        // Posts an empty JSON body asking for page 1 with page size 1000. As in the other loaders,
        // a null or empty reply is ignored and success replaces barcodeRules and posts 3. Error
        // code "99999" posts 995, other server errors post 994, a thrown exception posts 993, a
        // transport error 992 and a cancel 991.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {return;}
                    if (result.equals("")){return ;}
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        //读取成功
                        barcodeRules.clear();
                        // barcodeRules was cleared just before, so a parse failure leaves no rules
                        // and shows 993.
                        String data = jsonUtil.jsonReturnData(result);
                        //解析
                        List<BarcodeRule>list =  JSON.parseArray(data, BarcodeRule.class);
                        if(list!=null) {
                            barcodeRules.addAll(list);
                        }
                        myHandler.sendEmptyMessage(3);
                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result) ;
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals( errCode )){
                            //登录超时
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx){
                    errMsg = esx.getMessage() ;
                    myHandler.sendEmptyMessage(993);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage() ;
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage() ;
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Returns the part picked by the first split rule (RuleType 0) whose separator yields exactly
     * Segments parts. Rules of other types are skipped, and with no match the code is returned
     * unchanged. BarcodeStart is a zero-based index and must be below Segments.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        for (BarcodeRule bar : barcodeRules){
            if (bar.getRuleType()==0){                                                      //分割规则
                // The separator is quoted, so it splits literally, and String.split drops trailing
                // empty parts. "P1,123,9" with separator "," splits into 3 parts, and with
                // BarcodeStart 1 the result is "123". "P1,123," splits into only 2 parts, so it
                // fails a rule that expects 3 segments.
                if (tmpBarcode.split( Pattern.quote(bar.getSeparator()) ).length == bar.getSegments()){    //段数相等
                    return tmpBarcode.split( Pattern.quote(bar.getSeparator()) )[bar.getBarcodeStart()] ;
                }
            }
        }
        return  tmpBarcode;
    }
    //加载库位码规则
    public void loadPartNameRules(){
        // Fetches the container-code rules with a GET. On success partCodeRules is replaced and
        // message 3 redraws the screen; errors are routed as in loadBarcodeRules.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken( this)) ;
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode( this)));		//版本号
        pdest.setMultipart(false) ;
        pdest.setConnectTimeout(60*1000) ;//超时时间60秒
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {return;}
                    if (result.equals("")){return ;}
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        //读取成功
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        //解析
                        List<ContainerCodeRule>list =  JSON.parseArray(data, ContainerCodeRule.class);
                        if(list!=null) {
                            partCodeRules.addAll(list);
                        }
                        myHandler.sendEmptyMessage(3);
                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result) ;
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals( errCode )){
                            //登录超时
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx){
                    errMsg = esx.getMessage() ;
                    myHandler.sendEmptyMessage(993);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage() ;
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage() ;
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }

    //加载客户档案
    public void loadCustomer(){
        // Posts Delflag 0 as a form field for page 1 of up to 1000 customers; only showView calls
        // it, in new-order mode.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whcustomer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken( this)) ;
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode( this)));		//版本号
        pdest.addBodyParameter("Delflag", "0" ) ;
        pdest.addQueryStringParameter("pageIndex", "1" ) ;
        pdest.addQueryStringParameter("pagesize", "1000" ) ;
        pdest.setMultipart(false) ;
        pdest.setConnectTimeout(60*1000) ;//超时时间60秒
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {return;}
                    if (result.equals("")){return ;}
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        //读取成功
                        String data = jsonUtil.jsonReturnData(result);
                        list_customer.clear();
                        JSONArray arr = JSON.parseArray( data ) ;
                        if (arr!=null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);  // 遍历 jsonarray 数组，把每一个对象转成 json 对象
                                // Each JSON object becomes a SpinnerItem of ID, CustomerName and
                                // CustomerCode; save later sends the code of the selected item.
                                list_customer.add(new SpinnerItem(job.getInteger("ID"),job.getString("CustomerName"),job.getString("CustomerCode")));
                            }
                        }
                        // Message 16 refreshes the spinner and selects its first entry when the
                        // list is not empty.
                        myHandler.sendEmptyMessage(16);
                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result) ;
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals( errCode )){
                            //登录超时
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx){
                    errMsg = esx.getMessage() ;
                    myHandler.sendEmptyMessage(993);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage() ;
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage() ;
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }

    //加载备货库位
    public void loadBeihuoContainer(){
        // Loads the non-deleted containers of the prepare-stock type, using the filter in the JSON
        // body. On success only the map changes and no message is posted, since the map is read
        // only when a container is scanned.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken( this)) ;
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode( this)));		//版本号
        pdest.addQueryStringParameter("pageIndex", "1" ) ;
        pdest.addQueryStringParameter("pagesize", "1000") ;
        //加载备货库位
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false) ;
        pdest.setConnectTimeout(60*1000) ;//超时时间60秒
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {return;}
                    if (result.equals("")){return ;}
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        //读取成功
                        mapBeihuoContainer.clear();
                        // The map was cleared just before, so it holds exactly the codes from the
                        // latest successful reply; a parse failure leaves it empty, and every
                        // container scan is then rejected.
                        String data = jsonUtil.jsonReturnData(result);
                        //解析
                        List<HouseContainer>list =  JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj : list){
                            mapBeihuoContainer.put( obj.getContainerCode(), obj.getContainerCode()) ;
                        }
                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result) ;
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals( errCode )){
                            //登录超时
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx){
                    errMsg = esx.getMessage() ;
                    myHandler.sendEmptyMessage(993);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage() ;
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage() ;
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }

    //刷新
    public void loadData(){
        // With no order number there is nothing to fetch; this holds in new-order mode until the
        // first save succeeds.
        if  (order.getOrderNo().isEmpty() ){
            return ;
        }
        // GETs the order by its number. On success, order and listOrder are replaced and message 3
        // redraws the screen.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whoutorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken( this)) ;
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode( this)));		//版本号
        pdest.addQueryStringParameter("OrderNo",  order.getOrderNo()) ;
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000) ;//超时时间60秒
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null) {return;}
                    if (result.equals("")){return ;}
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        //读取成功
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);

                        // A null order keeps the previous order and leaves the detail list empty.
                        // Otherwise the list holds exactly the returned details.
                        listOrder.clear() ;
                        if (tmpOrder!=null){
                            order = tmpOrder;
                            listOrder.addAll( order.getDetails() ) ;
                        }

                        myHandler.sendEmptyMessage(3);
                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result) ;
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals( errCode )){
                            //登录超时
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch (Exception esx){
                    errMsg = esx.getMessage() ;
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage() ;
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage() ;
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    //保存
    public void save(){
        // Raised before the request, so scans arriving while it is pending are discarded by the
        // barcode listener.
        uploading = true ;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whoutorder/ScanPrepareDirect");
        pdest.addHeader("token", SPUtil.getUserToken( this)) ;
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode( this)));		//版本号
        // All three values are read from the views, not from fields, so OrderNo is whatever
        // showData last wrote into field_orderno.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString() ) ;
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString()   ) ;
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString()   ) ;
        // An empty order number means new-order mode: the customer order number and the selected
        // customer code go out with the scan. For an existing order both are sent empty.
        if ( field_orderno.getText().toString().equals("") ){
            pdest.addQueryStringParameter("CustomerOrderNo", field_customer_order_no_new.getText().toString() ) ;
            // The customer chosen in the spinner, which loadCustomer fills; none sends an empty code.
            pdest.addQueryStringParameter("CustomerCode", spinner_customer.getSelectedItem() == null ? "" : ((SpinnerItem)spinner_customer.getSelectedItem()).getCode() ) ;
        }else {
            pdest.addQueryStringParameter("CustomerOrderNo", "" ) ;
            pdest.addQueryStringParameter("CustomerCode", "" ) ;
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000) ;//超时时间60秒
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13) ;
                // uploading is cleared before the reply is parsed, so the next scan is accepted
                // even if parsing fails.
                uploading = false ;
                if (result == null) {return;}
                try {
                    if (result.equals("")){return ;}
                    if (jsonUtil.jsonReturnSuccess(result) == true) {
                        //读取成功
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // scanInReturn must be set before message 10 is posted, because case 10
                        // reads it.
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);

                        myHandler.sendEmptyMessage(10);

                    } else {
                        //保存失败
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Code "99999" leads to the login prompt, and "-300" and "-301" to their
                        // spoken prompts without a dialog. Any other code plays the failure sound
                        // and shows dialog 994 with the server message.
                        if ("99999".equals(errCode)) {
                            //登录超时
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            //扫描失败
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
                errMsg = ex.getMessage() ;
                myHandler.sendEmptyMessage(992);
                uploading = false ;
                myHandler.sendEmptyMessage(13) ;
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage() ;
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13) ;
                uploading = false ;
            }
            @Override
            public void onFinished() {
                // onFinished clears the flag once more after whichever other callback ran.
                uploading = false ;
                myHandler.sendEmptyMessage(13) ;
            }
        });

    }

    /**
     * Short toast, used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.btn_resetpcs:
                // Resets the stored piece count and its display to 0, so the next successful scan
                // counts from 1.
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break ;
            case R.id.btn_reflesh:
                // Refresh goes through message 2, which runs loadData.
                myHandler.sendEmptyMessage(2) ;
                break ;

        }

    }


    /**
     * Receives every numbered message from the callbacks and the scan listener and performs the
     * matching sound, redraw, dialog or reload. It is created with the activity, so messages are
     * handled on that activity's thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -301:      //超量
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break ;
                case -300:      //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break ;
                case 3:         //刷新界面
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:        //扫描成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0 ;
                    totalQty = 0 ;
                    // Merges the saved detail. For an existing order, the row with the same
                    // product code is replaced, or the detail is appended when none matches. For a
                    // new order, the order number is taken from the detail, the full order is
                    // reloaded and the append layout is shown.
                    Boolean oldProducrt = Boolean.valueOf(false) ;
                    //订单号已存在
                    if ( !order.getOrderNo().equals("")  ){
                        //添加的同时，返回一下 以后就不刷新了
                        for (int i = 0; i < listOrder.size(); i++) {
                            // The first row with an equal product code is replaced and later rows
                            // are not visited; showData later overwrites the partial sums built
                            // here.
                            if ( listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode()) ){
                                listOrder.set(i, scanInReturn) ;
                                oldProducrt = true ;
                                break ;
                            }
                            totalQtyScan += listOrder.get(i).getQtyScan();
                            totalQty += listOrder.get(i).getQty();
                        }
                        if (!oldProducrt){
                            listOrder.add(scanInReturn) ;
                        }
                    }else {
                        //新增
                        order.setOrderNo(scanInReturn.getOrderNo()) ;
                        // loadData fills listOrder only when its reply arrives. The showData call
                        // below already writes the new number into field_orderno, which makes the
                        // next save send OrderNo instead of the customer fields.
                        loadData();
                        showView(false);
                    }

                    field_total_qty.setText(String.valueOf( totalQty));
                    field_total_qtyscan.setText(String.valueOf( totalQtyScan ) );
                    //条码处理展示
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    // A stored count of 7 becomes 8, which is saved and shown.
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText( String.valueOf(tmpCurrentPcs) );

                    // showData recomputes all three totals from the merged list and rereads the
                    // stored count.
                    showData();
                    orderAdapter.notifyDataSetChanged();

                    break;
                // Message 990 shows errMsg in a save-failure dialog.
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break ;
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    //继续显示992提示
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break ;
                // Message 993 follows an exception thrown while handling a reply, with the
                // exception message as its text.
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break ;
                // Message 994 shows the message the server returned with a failed result.
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break ;
                case 995:       //登录超时
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击\u201c确定\u201d进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After dismissing, PopupUtil opens the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepareDirectDetail.this);
                                }
                            }).create().show();
                    break ;
                // Message 999 is for local scan errors and uses the same errMsg as both title and
                // message.
                case 999:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break ;
                // Message 1 shows a success dialog whose button also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Message 2 reloads the order; it is sent from onCreate and from btn_reflesh.
                    loadData();
                    break ;
                case 16:
                    adapter_customer.notifyDataSetChanged();
                    if (list_customer.size() > 0) {
                        // Selecting index 0 makes the first customer the default, so save sends
                        // its code unless the user picks another.
                        spinner_customer.setSelection(0);
                    }
                    break;

                default:
                    break;
            }
        }
    };


}
