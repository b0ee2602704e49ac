/*
 * Shows receipt detail rows fetched from the wh/receipt/queryPageDetailRebox endpoint, filtered by
 * a date range, an optional warehouse and a typed or scanned keyword, and opens a detail screen
 * for the tapped row. onCreate loads sounds, wires the views and asks the server for the business
 * and warehouse lists. Each xUtils callback refills the list behind a spinner and then posts a
 * code to myHandler, which refreshes that spinner's adapter and picks a default entry. search()
 * replaces the contents of listOrder in place, so the list adapter that holds the same list can
 * redraw it. Failures store text in the shared errMsg field and post a code that myHandler turns
 * into a dialog or toast, while PrintService is bound from onResume to onStop when a printer
 * address is stored.
 */
package com.evlevia.staff.warehouse;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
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
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.ReceiptReboxAdapter;
import com.evlevia.staff.warehouse.model.ReceiptDetail;
import com.evlevia.staff.warehouse.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles clicks from btn_search and btn_new itself, through onClick at the end of the class.
 */
public class ActivityWarehouseReceiptReBox  extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHReceipt";

    private PullToRefreshListView mPullRefreshListView;
    private Spinner spinner_house;
    private Spinner spinner_supplier;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Built in initListview over listOrder; search() calls notifyDataSetChanged on it after
     * refilling that list.
     */
    private ReceiptReboxAdapter orderAdapter;
    private LinearLayout Lay_number;


    EditText field_barcode;
    TextView txt_edate;
    TextView txt_sdate;
    Button  btn_search;


    List<String> partCodeRules = new ArrayList<>();
    /**
     * Spinner backing lists that are shared by reference with the adapters made in
     * initViewSpinner. After a successful load, index 0 always holds the "请选择" placeholder and
     * server rows follow from index 1.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    /**
     * The same instance is handed to ReceiptReboxAdapter, so search() must clear and refill it
     * rather than assign a new list, or the adapter would keep showing the old rows.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    JsonUtil  jsonUtil;
    /**
     * Written by the network callbacks and validate() just before they post a message code.
     * myHandler reads it when the message is handled, so a dialog shows whatever text the field
     * holds at that moment.
     */
    public  String  errMsg;

    SoundPool soundPool;

    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Set only once the bound service connects, so it stays null until onServiceConnected has run.
     */
    private PrintService printService = null;

    /**
     * Connection used by autoBindPrintService and released in onStop; every status it learns is
     * passed on to myHandler as a message with what 100 and the status in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Registers a callback so that later status changes from the service also reach
            // myHandler as message 100.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects first, then reports a status right away depending on whether
            // queryStatus(0) succeeds, so the screen does not wait for the first callback.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service posts the same status value as a failed queryStatus.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_rebox);

        // jsonUtil must exist before loadBusiness and loadHouse, because their callbacks call it.
        // initView must run first too, because the handler cases for those loads use the spinner
        // adapters that initViewSpinner creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }

    public void    initSoundPool(){
        SoundPool.Builder builder=new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // SoundPool.load returns a sample id at once and decodes in the background; playing an id
        // before its load completes produces no sound.
        voiceIdChenggong = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.beep,1);
        voiceIdDing = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.ding,1);
        voiceIdDing2 = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.ding2,1);
        scancontainercode = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(ActivityWarehouseReceiptReBox.this,  R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Finds the buttons, date labels and barcode field, seeds the date range, and then builds the
     * list and the spinners.
     */
    public void initView() {

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default search range runs from 30 days before today to 7 days after it. Both labels
        // hold text in the "yy年MM月dd日" pattern, which search() and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-30),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);


        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Pressing Enter in the barcode field, typed or sent by a scanner, runs search() through
        // V_OnKeyListener.
        field_barcode.setOnKeyListener(new V_OnKeyListener());

        initListview();
        initViewSpinner();
    }

    TextView textView_for_picker;
    /**
     * Shared by both date labels. It records the clicked label in textView_for_picker so that the
     * single Datelistener knows which label to update.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The label text is parsed into a date three times, once each for year, month and day,
            // to seed the dialog at the date currently shown.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // 创建一个DatePickerDialog对象，同时设置一个监听器
            DatePickerDialog datedlg = new DatePickerDialog(ActivityWarehouseReceiptReBox.this, Datelistener,
                    year, month, day);
            datedlg.show();
        }
    };

    private int year;
    private int month;
    private int day;

    /**
     * Copies the picked date into the shared year/month/day fields and writes it back into the
     * label remembered by listener_date_range.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            updateDate();
        }

        private void updateDate() {
            // DatePicker months are zero-based, so 1 is added for display: choosing March 5 passes
            // monthOfYear 2, and the label shows 3月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Triggers a search when Enter is pressed in the barcode field.
     */
    private class V_OnKeyListener implements
            View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Checking ACTION_DOWN makes one key press run one search, not a second one on key
            // release.
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // When the field is empty the key is not consumed (false is returned), so Enter
                // keeps its default behaviour and no request is sent.
                if("".equals(field_barcode.getText().toString())){
                    return false;
                }
                // Removes any newline characters the Enter key added, so the keyword sent by
                // search() is one line.
                field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));
                search();
                // Returning true consumes the Enter key after the search has been started.
                return true;
            }
            return false;
        }
    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when there is
     * none. For example, ["A","B"] with "B" gives 1. The equals call is made on each element, so a
     * null element in the list throws.
     */
    public int getArrayPostion(List<String> list,String str){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)){
                return i;
            }
        }
        return -1;
    }

    /**
     * BIND_AUTO_CREATE starts PrintService if needed; the result arrives asynchronously in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // unbindService throws when this connection is not bound, as when onResume returned early
        // without a stored address. The catch lets onStop still reach super.onStop.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding only happens when an address is stored for index 0; otherwise a toast asks the
        // user to configure the port and the service is left unbound.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only when search() runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ReceiptReboxAdapter(this, R.layout.w_item_receipt_rebox, listOrder);

        actualListView.setAdapter(orderAdapter);

        //item、listView短按事件(点击事件)
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Serializes the tapped ReceiptDetail to JSON and passes it to
            // ActivityWarehouseReceiptReBoxDetail under the "json" extra.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView view1 = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseReceiptReBox.this, ActivityWarehouseReceiptReBoxDetail.class);
                // The click position is one higher than the adapter index because the
                // pull-to-refresh list puts a header row before the adapter rows. Tapping the
                // first order gives position 1 and reads listOrder[0].
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));

                startActivity(intent);
            }
        });
    }

    /**
     * Binds each spinner to an ArrayAdapter over its shared list. Those lists are empty at this
     * point and are filled later by the load methods, with myHandler calling notifyDataSetChanged.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //菜单项被选择事件
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // getSelectedItem is null while the adapter is empty, so it is checked before
                // toString is called.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down as usual.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                }
            }
        });


        spinner_supplier = (Spinner) this.findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //菜单项被选择事件
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                }
            }
        });

        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //菜单项被选择事件
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Saves the chosen position under "Default_bussiness". Myhandler's 0x12 case reads
                // it back to restore the choice the next time the list loads; the position counts
                // the placeholder at index 0.
                SPUtil.saveConfig(ActivityWarehouseReceiptReBox.this.getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                }
            }
        });
    }

    /**
     * GET request for the businesses of the current department and user. The session token and app
     * version code travel as headers, and a successful result fills list_bussiness and posts 0x12.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseReceiptReBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptReBox.this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // 60000 ms is a 60-second limit for opening the connection.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns silently, without a message or a dialog.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSONArray.parseArray(data);
                        // The placeholder is added after clearing, so it stays at index 0 even
                        // when the server returns no rows.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner id packs two server fields together as ID*10 +
                                // IsUniqueCode: for example, ID 7 with IsUniqueCode 1 gives 71. A
                                // null in either field would throw while unboxing and end up in
                                // the 0x3E1 catch.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(0x12);
                    } else {
                        // For this endpoint, the error code "-502" leads to the login-timeout
                        // dialog (0x3E3); any other code shows a generic data-failure dialog
                        // (0x3E2) with the server message.
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // token失效
                        if ("-502".equals(code)) {
                            myHandler.sendEmptyMessage(0x3E3);
                        } else {
                            myHandler.sendEmptyMessage(0x3E2);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing problems, such as data that is not a JSON array, are reported
                    // through 0x3E1 using the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(0x3E1);
                }
            }
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so the 0x3E0 dialog
                // (titled 992, which is 0x3E0 in decimal) shows which request failed.
                errMsg = "loadBusiness:" + throwable.getMessage();
                myHandler.sendEmptyMessage(0x3E0);
            }
            @Override
            public void onCancelled(CancelledException e) {
                // Cancellation posts 991, which shows its own dialog and then falls through to the
                // 0x3E0 dialog as well.
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * POSTs an empty JSON object and requests up to 5000 suppliers in one page through the URL.
     * The rows fill list_supplier behind the placeholder, and 0x10 is posted, which auto-selects
     * the supplier when exactly one exists.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWarehouseReceiptReBox.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptReBox.this)));

        // The body is JSON "{}", so the server applies no supplier filter.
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
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        JSONArray arr = JSONArray.parseArray(data);
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each supplier becomes a SpinnerItem of ID, SupplierName and
                                // SupplierCode; search() and validate() read the code and the
                                // display text of such items.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(0x10);
                    } else {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // token失效
                        if ("99999".equals(code)) {
                            myHandler.sendEmptyMessage(0x3E3);
                        } else {
                            myHandler.sendEmptyMessage(0x3E2);
                        }
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(0x3E1);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadSupplier:" + throwable.getMessage();
                myHandler.sendEmptyMessage(0x3E0);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * GET request for the warehouses of the current department. It fills list_house behind the
     * placeholder and posts 0x0F so myHandler can refresh the house spinner.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityWarehouseReceiptReBox.this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptReBox.this)));

        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")){
                        return;
                    }
                      if(jsonUtil.jsonReturnSuccess(result))
                      {
                          String data=jsonUtil.jsonReturnData(result);
                          list_house.clear();
                          list_house.add(new SpinnerItem(-1,"请选择",""));
                          JSONArray arr = JSONArray.parseArray(data);

                          if(arr!=null && arr.size()>0){
                              for(int i=0;i<arr.size();i++){
                                  JSONObject job = arr.getJSONObject(i);
                                  list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                              }
                          }
                          // 0x0F is 15; myHandler handles it together with case 10.
                          myHandler.sendEmptyMessage(0x0F);
                      }
                      else {
                          String code = jsonUtil.jsonReturnErrCode(result);
                          errMsg = jsonUtil.jsonReturnMsg(result);
                          // token失效
                          if ("99999".equals(code)) {
                              myHandler.sendEmptyMessage(0x3E3);
                          } else {
                              myHandler.sendEmptyMessage(0x3E2);
                          }
                      }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(0x3E1);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadHouse:" + throwable.getMessage();
                myHandler.sendEmptyMessage(0x3E0);
            }
            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Runs on the search button and on Enter in the barcode field. It POSTs a ReceiptQuery as JSON
     * with paging in the query string, and on success swaps the returned rows into listOrder.
     */
    public void search(){
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/queryPageDetailRebox");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityWarehouseReceiptReBox.this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptReBox.this)));


        // Only the first page, of at most 1000 rows, is ever requested.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");

        ReceiptQuery query = new ReceiptQuery();
        // The date labels become a full-day range. A start label for the 1st gives "…-01 00:00:00"
        // and an end label for the 8th gives "…-08 23:59:59", so every record created on the end
        // day is still included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));
        query.setDelflag("0");

        // A warehouse filter is sent only for a real choice: while the spinner is empty or shows
        // the "请选择" placeholder, no house code is set.
        if(spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        // A non-empty barcode field becomes the query keyword; an empty field leaves the keyword
        // unset.
        if (!field_barcode.getText().toString().equals("")) {
            query.setKeyword(field_barcode.getText().toString());
        }

        // Serializes the whole ReceiptQuery object as the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest,new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")){
                        return;
                    }

                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        String data=jsonUtil.jsonReturnData(result);

                        // The data array is mapped onto ReceiptDetail beans. When the parse yields
                        // null, the list is left empty instead of keeping the previous results.
                        List<ReceiptDetail> tmpList =  JSON.parseArray(data, ReceiptDetail.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }

                        // Redraws the list with the new contents of listOrder; unlike the spinner
                        // loads, no handler message is posted here.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // token失效
                        if ("99999".equals(code)) {
                            myHandler.sendEmptyMessage(0x3E3);
                        } else {
                            myHandler.sendEmptyMessage(0x3E2);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(0x3E1);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(0x3E0);
            }
            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Passes only when the supplier spinner holds a real entry (not null, not empty, not the "请选择"
     * placeholder). Otherwise it stores the message in errMsg, posts 999 for a dialog and returns
     * false.
     */
    public boolean validate() {
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Central dispatcher for the codes posted by the loaders, validate() and the print-service
     * connection. Codes 0x0F, 0x10 and 0x12 refresh spinners, the 99x and 0x3Ex codes show errMsg
     * in a dialog or toast, and any unmatched code falls to default and does nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the voiceIdChongfusaomiao sample at full volume, priority 1, no loop and
                // normal speed.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 0x1:
                    // The success dialog finishes this activity when its button is pressed.
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 10:
                // When the list holds exactly the placeholder plus one house (size 2), that house
                // is selected automatically.
                case 0x0F:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 0x10:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }

                    break;
                case 0x12:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the position saved by the business spinner. The bounds check skips
                    // a stale index when the new list is shorter; for example, a saved 3 with a
                    // list of size 3 is ignored.
                    int idx = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if(idx>-1 && list_bussiness.size()>idx){
                        spinner_bussiness.setSelection(idx);
                    }
                    break;
                case 0x04:
                    messageBox("保存成功");
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // no break: the 992 dialog is shown as well
                case 0x3E0:
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 0x3E1:
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 0x3E2:
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 0x3E3 is 995. Dismissing this dialog opens the login screen through
                // PopupUtil.jumpLoginActivity.
                case 0x3E3:
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptReBox.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * Error dialog that adds a suffix to the message and closes this activity once it is
     * dismissed.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWarehouseReceiptReBox.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Shows a short toast; myHandler's 0x04 case uses it for the save-success notice.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * A new Intent is built on every click but is only used by the btn_new branch.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                // Opens ActivityWarehouseReceiptAdd to create a receipt; this screen is not
                // closed, so going back returns here.
                intent.setClass(this, ActivityWarehouseReceiptAdd.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
