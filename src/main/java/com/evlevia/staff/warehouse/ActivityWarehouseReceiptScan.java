/*
 * Screen for browsing warehouse receipts: the user picks a start and end date and, optionally, a
 * supplier and a business, then searches and gets a list of receipts whose rows open a detail
 * screen. On creation it sets up sounds and views, then fetches suppliers and businesses from the
 * server to fill the two spinners. Each network callback writes the shared errMsg field before
 * posting an integer code to myHandler, which refreshes spinners or shows the matching dialog or
 * toast on the main thread. A print service is bound in onResume when a stored MAC address exists
 * and unbound in onStop, and its status changes are forwarded to myHandler as message 100.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.wh.adapter.ReceiptAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles clicks for the new and search buttons itself; other views get anonymous listeners.
 */
public class ActivityWarehouseReceiptScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    Button btn_search;
    Button btn_new;
    JsonUtil jsonUtil;
    List<String> partCodeRules = new ArrayList<String>();
    private PullToRefreshListView mPullRefreshListView;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of the business spinner adapter; loadBusiness clears and refills it in place,
     * and message 18 tells the adapter to redraw.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private ReceiptAdapter orderAdapter;

    /**
     * Backing list shared with ReceiptAdapter; search() clears it and refills it with the parsed
     * receipts, so the list view always shows the latest search only.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();

    private LinearLayout Lay_number;


    /**
     * Remembers which date field opened the picker, so the date-set listener writes the chosen
     * date back into that same field.
     */
    TextView textView_for_picker;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Date parts shared by the date click listener, which seeds the picker with them, and the
     * date-set listener, which overwrites them with the user's choice.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that runs, and
     * only the repeat-scan sound is played, through message -300.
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

    SoundPool soundPool;

    /**
     * Shared error text: every failing callback stores a message here before posting its code, and
     * myHandler reads it when it builds the dialog or toast.
     */
    public String errMsg;

    /**
     * Null until the service connection delivers the binder; it is set again on each new
     * connection.
     */
    private PrintService printService = null;

    /**
     * Casts the binder to PrintService.MyBinder to reach the service, installs a callback that
     * forwards each status change, then asks for status 0 once and posts one of two fixed status
     * codes depending on the answer.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // Status is wrapped in a message with what 100 and sent to myHandler, so it is
                    // handled on the looper the handler was created on rather than in the service
                    // callback.
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // queryStatus(0) returning true posts one fixed code and false posts the other; the
            // same second code is posted on disconnect.
            if (printService.queryStatus(0)) {
                Message m = new Message();
                m.what = 100;
                m.arg1 = 0x480;
                myHandler.sendMessage(m);
            } else {
                Message m = new Message();
                m.what = 100;
                m.arg1 = 0x90;
                myHandler.sendMessage(m);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection is reported with the same status code as a failed status query.
            Message m = new Message();
            m.what = 100;
            m.arg1 = 0x90;
            myHandler.sendMessage(m);
        }
    };


    /**
     * 点击日期文本时弹出日期选择框
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the two date text views use this listener, so the cast holds; the view is kept
            // so the result can be written back to it.
            textView_for_picker = (TextView) v;
            // The field text is parsed three times with the year-month-day pattern that initView
            // wrote, once for each part passed to the picker.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The picker opens on the date currently shown in the tapped field and reports the
            // choice to Datelistener.
            new DatePickerDialog(ActivityWarehouseReceiptScan.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked values in the shared fields before rewriting the remembered text
            // view.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months count from 0, so one is added for display: picking May gives
            // monthOfYear 4 and the text shows 5月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: jsonUtil and the spinner adapters must exist before the load callbacks
        // use them, so views are set up before the two network loads start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan);

        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();
        // Both loads run asynchronously; suppliers and businesses can arrive in either order, each
        // refreshing only its own spinner.
        loadSupplier();
        loadBusiness();
    }

    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if needed; the ServiceConnection conn receives the
        // binder.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // unbindService throws when the activity is not bound, for example when onResume returned
        // early without a MAC, so the exception is swallowed.
        try {

            unbindService(conn);
        } catch (Exception ex) {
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
        // A stored MAC address is required before binding; with an empty one the user gets a toast
        // and the print service is not bound on this resume.
        String macaddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macaddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Binding happens on every resume and is paired with the unbind in onStop.
        autoBindPrintService();
    }

    public void initSoundPool() {

        // Up to 15 sounds may play at once, routed through the music stream.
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

        // Each load returns the sample ID used later with play; loading finishes asynchronously,
        // and the completion listener below does nothing.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);

        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to today, both formatted with the
        // pattern the picker and search later parse.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        // The list and spinners are built here, after the date fields, and their adapters share
        // the field lists that the network callbacks fill.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to val, or -1 when none
     * matches or the list is empty; elements must be non-null because equals is called on them.
     */
    public int getArrayPostion(List<String> curList, String val) {
        int pos = -1;
        for (int i = 0; i < curList.size(); i++) {
            if (curList.get(i).equals(val)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the list changes only when search() runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter shares listOrder, so changes to that list show up after
        // notifyDataSetChanged.
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The order number is read from the tapped row's order-number text view rather
                // than from listOrder, and passed to the detail screen as the extra OrderNo.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseReceiptScan.this, ActivityWarehouseReceiptScanDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Launched with request code 1; onActivityResult only calls super, so returning
                // does not trigger a new search.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Builds both spinners over their field lists, which start empty and are filled by
     * loadSupplier and loadBusiness.
     */
    private void initViewSpinner() {

        //供应商
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        // 将可选内容与ArrayAdapter连接起来
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        // 设置下拉列表的风格
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter添加到spinner中
        spinner_supplier.setAdapter(adapter_supplier);
        // 添加事件Spinner事件监听
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {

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
            }
        });

        //业务
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        // 将可选内容与ArrayAdapter连接起来
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        // 添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the selected position, counting the placeholder at index 0, under
                // Default_bussiness; message 18 reads it back after the next load to restore the
                // choice.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);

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
            }
        });
    }

    public void loadBusiness() {
        // GET request carrying the user token and app version headers, with the current department
        // and user IDs as query parameters.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false); //有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty response is ignored silently, leaving the spinner as
                            // it was.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                // The list is rebuilt from scratch: the placeholder item with ID
                                // -1 goes first, so server items start at index 1.
                                list_bussiness.clear();
                                JSONArray arr = JSON.parseArray(data);
                                list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // Each JSON object becomes one item from its ID,
                                        // BusinessName and BusinessID fields.
                                        list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                                    }
                                }
                                // Code 18 makes myHandler redraw the spinner and restore the saved
                                // selection.
                                myHandler.sendEmptyMessage(18);
                            } else {
                                String errorCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Error codes -502 and 99999 lead to the login-timeout dialog
                                // (995); every other server error shows the data-failure dialog
                                // (994).
                                if ("-502".equals(errorCode) || "99999".equals(errorCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception esx) {
                            // Any exception while parsing the response, such as malformed JSON, is
                            // reported with code 993.
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Transport errors are prefixed with the method name so the 992 dialog
                        // shows which request failed.
                        errMsg = "loadBusiness:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        // Cancellation posts 991, which shows its own dialog and then falls
                        // through to the 992 dialog as well.
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    public void loadSupplier() {
        // POST with an empty JSON body; page 1 with page size 5000 is fixed in the URL, so at most
        // that many suppliers are requested.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false); //有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                list_supplier.clear();
                                // The placeholder is added before parsing, so it stays at index 0
                                // even when the data array is null or empty.
                                list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                                JSONArray arr = JSON.parseArray(data);
                                if (arr != null && arr.size() > 0) {
                                    for (int i = 0; i < arr.size(); i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // Each JSON object becomes one item from its ID,
                                        // SupplierName and SupplierCode fields.
                                        list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                                    }
                                }
                                // Code 16 redraws the supplier spinner and preselects the only
                                // supplier when there is exactly one.
                                myHandler.sendEmptyMessage(16);
                            } else {
                                String errorCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Here only 99999 leads to the login-timeout dialog; any other
                                // error code gets the data-failure dialog.
                                if ("99999".equals(errorCode)) {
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
                        errMsg = "loadSupplier:" + ex.getMessage();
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

    public void search() {
        // POST for receipts; only the first page of 100 is requested, so a search shows at most
        // one page.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        ReceiptQuery query = new ReceiptQuery();
        // Turns the displayed dates into a range covering whole days: a start field of 24年05月03日
        // becomes 24-05-03 00:00:00, and the end field gets 23:59:59 so the end day is included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // The supplier filter is sent only when an item is selected and its text is neither empty
        // nor the placeholder; otherwise the query leaves the supplier code unset.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        }
        // Same rule for the business filter, sending the selected item's code as the business ID.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // Delflag is always sent as 0 in the query.
        query.setDelflag(0);

        // The query object is serialized to a JSON string with fastjson and sent as the JSON
        // request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false); //有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        pdest.setMultipart(false); //有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest,
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) {
                                return;
                            }
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                // Parses the data into Receipt objects; the old rows are cleared
                                // first, so a null parse result leaves an empty list.
                                List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                                listOrder.clear();
                                if (tmpList != null) {
                                    listOrder.addAll(tmpList);
                                }

                                // The list adapter is notified directly in the callback, unlike
                                // the spinner loads, which go through myHandler.
                                orderAdapter.notifyDataSetChanged();
                            } else {
                                // Error handling matches loadSupplier: 99999 goes to the
                                // login-timeout dialog and other codes to the data-failure dialog.
                                String errorCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("99999".equals(errorCode)) {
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

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Central dispatcher for the integer codes posted by the network callbacks and the print
     * service; error dialogs read errMsg at the time the message is handled, and codes with no
     * case, such as 100, do nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan sample once at full volume on both channels, without
                // looping.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // There is no break after this dialog, so 991 shows the 992 dialog on top of its
                // own.
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 不中断，继续显示992提示
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Both parse failures (993) and server-reported errors (994) share the same
                // failure dialog.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The login-timeout dialog ignores errMsg and sends the user to the login screen
                // after the OK button dismisses it.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptScan.this);
                                        }
                                    }
                            ).create().show();
                    break;
                // Code 997 shows errMsg as a short toast and 998 as a long one.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG)
                            .show();

                    break;
                // errMsg is used both as the title and as the body of this dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                case 16:

                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, which is then
                    // selected automatically.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }

                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The saved position defaults to -1 when none is stored; it is restored only
                    // when it is within the new list, for example saved 3 needs at least 4 items.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // The success dialog closes this activity once the user confirms.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Code 4 shows a short success toast and keeps the screen open.
                case 4:
                    messageBox("保存成功");
                    break;


                default:
                    break;
            }
        }
    };

    /**
     * Shows a dialog whose message has a prompt appended; confirming it dismisses the dialog and
     * finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create().show();
    }

    /**
     * Short toast built with the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // One intent is created for every click, but only the new button uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_new: {
                // Opens the add screen with startActivity, so no result comes back to this screen.
                intent.setClass(ActivityWarehouseReceiptScan.this, ActivityWarehouseReceiptScanAdd.class);
                startActivity(intent);
            }
            break;
            case R.id.btn_search:
                // Runs a search with the current dates and spinner selections and replaces the
                // list contents when the response arrives.
                search();
                break;
        }
    }
}
