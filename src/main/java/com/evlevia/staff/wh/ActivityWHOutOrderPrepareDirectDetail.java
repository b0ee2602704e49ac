/*
 * Runs a warehouse scanning screen that sends each scan to the server's ScanPrepareDirect endpoint
 * for an outbound order. The order is either an existing one passed in the OrderNo extra, or a new
 * one that the first scan creates. On start it loads the order and, alongside it, location code
 * rules, the allowed container codes and barcode rules, all through xUtils HTTP requests that use
 * the stored server address and token. Each Enter in the barcode field either sets the current
 * location or, once a location is set, extracts a barcode and calls save. Callbacks post numeric
 * codes to myHandler, which redraws views, plays prompt sounds or shows dialogs built from the
 * shared errMsg text.
 */
package com.evlevia.staff.wh;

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
import com.evlevia.staff.model.SpinnerItem;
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

/**
 * Most HTTP callbacks here store results in fields and post a message code, and myHandler turns
 * that code into view changes. The codes posted in this class are 2 (reload the order), 3 (redraw
 * header and totals), 10 (apply a scan result), 13, 16 (refresh customers), -300 and -301
 * (sounds), 991 to 995 and 999 (dialogs).
 */
public class ActivityWHOutOrderPrepareDirectDetail extends AppCompatActivity  implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHOutOrderDetailPrepareDirect";

    /**
     * Scanner input. Its key listener treats each Enter key-down as one complete scan and clears
     * the field afterwards.
     */
    EditText field_barcode;
    /**
     * field_containercode holds the current location, which stays empty until a valid location is
     * scanned and is read by save. field_orderno's text tells save whether the scan creates a new
     * order (empty) or adds to an existing one.
     */
    TextView field_containercode, field_orderno;
    EditText field_customer_order_no_new;
    TextView field_customer_order_no, field_status;
    TextView field_total_qty, field_total_qtyscan, field_total_qtyprepare, field_currentpcs;
    /**
     * Holds the barcode extracted from the last product scan. save reads the Barcode parameter
     * from here, not from field_barcode.
     */
    TextView field_scanresult;
    /**
     * Shared message slot: each failing callback writes it just before posting an error code, and
     * the dialog reads it only when the message is handled. If two failures arrive before the
     * first message is handled, both dialogs show the later text.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;

    private Spinner spinner_customer;
    /**
     * Backing list of the customer spinner's adapter. loadCustomer refills it in place, so the
     * adapter keeps pointing at the same list.
     */
    private List<SpinnerItem> list_customer = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_customer;

    /**
     * The same list instance is handed to orderAdapter, which is why it is always cleared and
     * refilled in place and then followed by notifyDataSetChanged. Assigning a new list here would
     * detach it from the adapter.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();
    private OutOrderPrepareDetailAdapter orderAdapter;

    /**
     * Detail returned by the last successful save. Handler case 10 reads it right after onSuccess
     * posts code 10.
     */
    OutOrderDetail scanInReturn;

    /**
     * Plays the prompt clips. Every play call uses volume 1 on both channels, priority 1, no loop
     * and normal rate.
     */
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool. They stay 0 until that method runs.
     */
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
     * Sums over listOrder of ordered, prepared and scanned quantities. showData recomputes all
     * three from scratch each time it runs.
     */
    int totalQty = 0;
    int totalQtyPrepare = 0;
    int totalQtyScan = 0;
    /**
     * loadData replaces this object wholesale with the server copy. Before that, only its order
     * number is set, either from the intent or, for a new order, from the first scan's result.
     */
    OutOrder order = new OutOrder();
    /**
     * Key under which SPUtil keeps the scan counter. showData and case 10 read it back, and the
     * reset button writes 0 to it.
     */
    public static final String key_CurrentPcs="WHOutOrder_scan_currentpcs";
    /**
     * Last counter value read from SPUtil. It is kept here only to fill the counter label.
     */
    int tmpCurrentPcs=0;
    /**
     * True from the start of save until one of its callbacks clears it. While it is true, product
     * scans are dropped (the input is still cleared) rather than queued, but location scans are
     * still handled.
     */
    Boolean uploading=false;
    JsonUtil jsonUtil;

    /**
     * Prefix and exact-length rules that mark a scan as a location code. The list is empty until
     * loadPartNameRules answers, so until then every scan takes the product path.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Used as a set: each allowed container code is both key and value. The barcode key listener
     * only calls containsKey on it.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<String,String>();

    /**
     * Rules for cutting one segment out of a delimited product barcode. checkAndGetBarcode reads
     * them.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    /**
     * The order number must be set before showView and before message 2, because showView chooses
     * the new-order layout from it and loadData returns early when it is empty. The four loads run
     * concurrently, so their responses can arrive in any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_prepare_direct_detail);
        // An empty OrderNo extra means no order exists yet, and the first successful scan will
        // create one.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
        // An empty number shows the new-order inputs (customer spinner and editable customer order
        // number) and starts loading customers.
        if (order.getOrderNo().equals("")) {
            showView(true);
        } else
        {
            showView(false);
        }

        // Posting message 2 rather than calling loadData directly makes the load run only after
        // onCreate has returned and the views are in place.
        this.myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBeihuoContainer();
        loadBarcodeRules();
    }

    /**
     * Builds a SoundPool of up to 15 simultaneous streams on the music stream and loads each clip,
     * keeping the returned sample IDs for play calls. SoundPool loads asynchronously, so a play
     * call made before its clip has finished loading produces no sound.
     */
    public void initSoundPool()
    {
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView()
    {
        // Closes the screen at once, without confirmation, even while a save is still in flight.
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

        // Both buttons go to this activity's onClick, which tells them apart by view ID.
        Button btn_resetpcs = (Button)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reflesh = (Button)findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);

        field_orderno = (TextView)findViewById(R.id.field_orderno);

        field_customer_order_no= (TextView)findViewById(R.id.field_customer_order_no);
        field_customer_order_no_new= (EditText)findViewById(R.id.field_customer_order_no_new);
        // On Enter with text present, this strips line breaks and consumes the key, so no default
        // Enter action runs. With an empty field, the key falls through to default handling.
        field_customer_order_no_new.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_customer_order_no_new.getText().toString()))
                        return false;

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
        // Only an Enter key-down completes a scan; key-up and other keys pass through. Each scan
        // is first tested against the location rules, and only if no rule marks it as a location
        // is it handled as a product barcode.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    // Returning false on an empty field leaves the Enter to the default handling,
                    // and nothing is sent.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    String tmpboxno =field_barcode.getText().toString().replaceAll("\n","");
                    Boolean isPartName = false;
                    // Any rule whose prefix and exact length both match marks the scan as a
                    // location. For example, with prefix "K" and length 6, "K01A02" is a location
                    // but "K01A2" is not. The loop does not stop at the first match.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix())
                                && tmpboxno.length() == tmpRule.getCodeLen())
                        {
                            isPartName = true;
                            // A matching code must also be in the allowed container set. An
                            // accepted code becomes the location used by later saves. A rejected
                            // code clears the input, shows dialog 999 and keeps the previous
                            // location.
                            if (mapBeihuoContainer.containsKey(tmpboxno) )
                            {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            }
                            else
                            {
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（"+tmpboxno+")不是备货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }

                    }

                    // Product path: a location must already be set. Without one, a dialog and a
                    // sound are shown and nothing is sent.
                    if (!isPartName && !uploading) {
                        if (field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }
                        // checkAndGetBarcode may cut the raw scan down to one segment. The result
                        // is displayed in field_scanresult, which is where save reads it.
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    // This is also reached for accepted location scans and for product scans
                    // dropped while uploading. In both cases the Enter is consumed and the input
                    // cleared.
                    field_barcode.setText("");
                    return true;
                }

                return false;
            }
        });


        initListview();

        initViewSpinner();
    }



    /**
     * Mode DISABLED turns off pull gestures on the list. The list shows listOrder through
     * orderAdapter, and tapping a row opens the stock screen for that row's product.
     */
    private  void initListview() {
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWHOutOrderPrepareDirectDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWHOutOrderPrepareDirectDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, so every in-place change to that list shows up
        // after notifyDataSetChanged.
        orderAdapter = new OutOrderPrepareDetailAdapter(this,
                R.layout.wh_item_outorder_prepare_detail_direct, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product code is read from the tapped row's own view text, so it matches what
                // is displayed in that row.
                TextView tmp_field = (TextView)view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityWHOutOrderPrepareDirectDetail.this, ActivityWHStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds list_customer to the spinner. For a new order, save sends the selected SpinnerItem's
     * code.
     */
    private void initViewSpinner()
    {
        spinner_customer = (Spinner) findViewById(R.id.spinner_customer);
        adapter_customer = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,list_customer);
        adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_customer.setAdapter(adapter_customer);

        spinner_customer.setOnItemSelectedListener(
                new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        if (!spinner_customer.getSelectedItem().toString().equals("") ) {
                            if(spinner_customer.getSelectedItem().toString().equals("请选择")) {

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
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void onInit(int status) {
    }



    /**
     * With isNew true, this shows the new-order section, the editable customer order number and a
     * red label, hides both append sections and starts loading customers. With false, it does the
     * reverse, showing the read-only number and a black label. It is called from onCreate and
     * again from case 10 once a new order gets its number.
     */
    public void showView(Boolean isNew)
    {
        if (isNew)
        {
            findViewById(R.id.layout_new).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_append1).setVisibility(View.GONE);
            findViewById(R.id.layout_append2).setVisibility(View.GONE);

            // Customers are loaded only in new-order mode, since that is the only case in which
            // save sends the spinner's value.
            loadCustomer();
            field_customer_order_no_new.setVisibility(View.VISIBLE);
            field_customer_order_no.setVisibility(View.GONE);

            findViewById(R.id.layout_new).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.lbl_customerno)).setTextColor(Color.RED);
        }
        else {
            findViewById(R.id.layout_new).setVisibility(View.GONE);
            findViewById(R.id.layout_append1).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_append2).setVisibility(View.VISIBLE);

            field_customer_order_no_new.setVisibility(View.GONE);
            field_customer_order_no.setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.lbl_customerno)).setTextColor(Color.BLACK);
        }
    }

    /**
     * Redraws the header from order, notifies the list adapter, rereads the stored scan counter
     * and recomputes the three totals from listOrder. It runs on message 3, which loadData and
     * both rule loaders post, and at the end of case 10.
     */
    public void showData() {

        // Status values 1 to 4 each pick a label, and any other value gets the same label as 1.
        // Status 4 also hides two sections and their divider lines, and those views stay hidden
        // for the rest of the screen's life.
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
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("未审核");
                break;
        }

        field_orderno.setText(order.getOrderNo());

        field_customer_order_no.setText(order.getCustomerOrderNo());

        orderAdapter.notifyDataSetChanged();

        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Example: two details with quantities 10 and 5, scanned 4 and 5, and prepared 2 and 0
        // give totals of 15, 9 and 2.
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
     * POSTs an empty JSON filter for the first page of up to 1000 rules, replaces barcodeRules on
     * success and posts 3. A non-success reply with error code 99999 opens the login-timeout
     * dialog, and any other code gives 994. Parse exceptions give 993, network errors 992 and
     * cancellation 991, the same mapping the other loaders use.
     */
    public void loadBarcodeRules()
    {
        // The server base address and user token come from SPUtil. Each request here also carries
        // the app version code as a header.
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so the previous
                    // rules stay in use and no dialog appears.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The list is cleared only after the success flag is seen, so a failed
                        // reload keeps the old rules.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null)
                            barcodeRules.addAll(tmpList);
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

    /**
     * Called on the UI thread from the scan listener. It returns the scan unchanged when no rule
     * applies, which includes the time before loadBarcodeRules has answered and the list is still
     * empty.
     */
    public String checkAndGetBarcode(String tmpBarcode)
    {
        for (BarcodeRule bar :  barcodeRules) {
            // Only rules with rule type 0 are tried, and the first one whose segment count matches
            // wins. The separator is quoted, so characters such as "|" or "." split literally,
            // and trailing empty segments are dropped before
            // the count is compared. Example: "A,B,C" with separator ",", 3 segments and barcode
            // start 1 gives "B".
            if (bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }
        return tmpBarcode;
    }

    /**
     * GETs the location code rules and replaces partCodeRules on success, then posts 3. It handles
     * empty bodies, error codes and failures exactly as loadBarcodeRules does.
     */
    public void loadPartNameRules()
    {
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null)
                            partCodeRules.addAll(tmpList);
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
     * POSTs a form parameter Delflag=0 for up to 1000 customers. It rebuilds list_customer as a
     * placeholder followed by one item per JSON object, built from its ID, CustomerName and
     * CustomerCode fields, then posts 16 so the spinner refreshes.
     */
    public void loadCustomer()
    {
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/customer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_customer.clear();
                        // The placeholder, with id -1, always sits at index 0, so the first real
                        // customer is at index 1. Case 16 relies on that position.
                        list_customer.add(new SpinnerItem(-1,"请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++)
                            {
                                JSONObject job = arr.getJSONObject(i);

                                list_customer.add(new SpinnerItem(job.getInteger("ID"),job.getString("CustomerName"), job.getString("CustomerCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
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
                errMsg = "loadCustomer:" + ex.getMessage();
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
     * POSTs a JSON filter for non-deleted containers of the type named in the body, up to 10000,
     * and rebuilds mapBeihuoContainer from their codes. It posts no message on success because
     * nothing on screen shows the set; the key listener reads it when a location is scanned.
     */
    public void loadBeihuoContainer()
    {
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Duplicate container codes collapse into one entry, since each code is
                        // both key and value.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for(HouseContainer obj : tmpList){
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
     * Skips the request entirely when no order number is known yet. On success it replaces order
     * with the parsed server copy, refills listOrder in place with its details and posts 3 to
     * redraw. If parsing yields null, the list is still cleared and left empty.
     */
    public void loadData() {
        if (order.getOrderNo().isEmpty())
            return;
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                        listOrder.clear();
                        if (tmpOrder != null) {
                            // From here on, every order field, including the number adopted in
                            // case 10, comes from the server copy.
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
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
     * Sends one product scan as a GET, with the order number, extracted barcode and current
     * location as query parameters. For a new order (no number shown yet) it also sends the typed
     * customer order number and the selected customer's code; for an existing order both are sent
     * empty. uploading stays true until a callback clears it, which blocks further product scans.
     */
    public void save(){
        uploading = true;
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanPrepareDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        // An empty order-number label means this scan creates the order. Case 10 then takes the
        // number from the returned detail.
        if (field_orderno.getText().toString().equals("")) {
            pdest.addQueryStringParameter("CustomerOrderNo", field_customer_order_no_new.getText().toString());
            pdest.addQueryStringParameter("CustomerCode", spinner_customer.getSelectedItem() == null ? "" : ((SpinnerItem)spinner_customer.getSelectedItem()).getCode());
        } else {
            pdest.addQueryStringParameter("CustomerOrderNo", "");
            pdest.addQueryStringParameter("CustomerCode", "");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploading is cleared before the body is parsed, so the next scan is accepted
                // even while this result is still being handled. onFinished clears it again and
                // posts 13, which the handler treats as a no-op.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The returned detail carries the updated line and its order number. Case
                        // 10 merges it into listOrder.
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // Error code 99999 opens the login-timeout dialog. 30002 plays a sound
                        // immediately. -300 and -301 are forwarded as handler codes that only play
                        // sounds. Any other code shows the server message through 994 with a
                        // failure sound. In the 30002 and -300/-301 branches errMsg is left
                        // unchanged.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

        });
    }


    /**
     * Built with the no-argument Handler constructor during activity construction, so it is bound
     * to the main thread's looper. View updates triggered by HTTP callbacks are routed through
     * here.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Used at startup and by the refresh button; loadData itself does nothing
                    // while the order has no number.
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Applies a successful scan. For an existing order, the returned detail replaces
                // the row with the same product code, or is appended when no row matches. For a
                // new order, it adopts the returned order number, reloads the order and switches
                // to the existing-order layout. It then increments the stored counter and calls
                // showData.
                case 10:

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    Boolean bq=false;
                    if (!order.getOrderNo().equals("")) {
                        Boolean oldProducrt = false;
                        // The sums built in this loop cover only the rows before the matching one.
                        // The header totals left on screen come from showData's full recount at
                        // the end of this case.
                        for (int i = 0; i < listOrder.size(); i++) {
                            // Matching is by product code alone, and the loop stops at the first
                            // row with that code.
                            if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {

                                listOrder.set(i, scanInReturn);
                                oldProducrt = true;
                                break;
                            }
                            totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                            totalQty = totalQty + listOrder.get(i).getQty();
                        }

                        if (!oldProducrt) {
                            listOrder.add(scanInReturn);
                            bq = true;
                        }
                    } else {
                        // loadData runs asynchronously here. Until it answers, the list does not
                        // yet contain this scan.
                        order.setOrderNo(scanInReturn.getOrderNo());
                        loadData();
                        showView(false);
                    }

                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // Example: a stored count of 7 becomes 8, is written back through SPUtil and
                    // shown in the label. The reset button returns it to 0.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                            key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 13:

                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Dismissing this dialog goes to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepareDirectDetail.this);
                                }
                            }).create().show();
                    break;
                // Used for the location checks in the scan listener, where errMsg serves as both
                // the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDirectDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick ( DialogInterface dialog,int which){
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // When the reply held exactly one customer (list size 2 counting the placeholder),
                // that customer is selected automatically, so save sends its code without a manual
                // choice.
                case 16:
                    adapter_customer.notifyDataSetChanged();
                    if (list_customer.size() == 2)
                        spinner_customer.setSelection(1);
                    break;
            }
        }
    };


    /**
     * Shows a short toast using the application context; handler code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared click handler for the reset and refresh buttons registered in initView. Reset writes
     * 0 to the stored counter and to its label. Refresh posts 2, which reloads the order and does
     * nothing for a new order that has no number yet.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),
                        key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_reflesh:
                myHandler.sendEmptyMessage(2);
                break;
        }
    }

}
