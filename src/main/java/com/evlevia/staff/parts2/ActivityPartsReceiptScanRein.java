/*
 * Lists warehouse receipts for a date range, optionally filtered by supplier and business, and
 * opens a receipt's detail screen when a row is tapped. onCreate builds the views and starts two
 * HTTP loads that fill the supplier and business spinners. Each time the activity resumes, it
 * binds the print service if a printer address is stored, and it unbinds in onStop. Network
 * callbacks and the print-service callbacks report results and failures by writing errMsg and
 * posting a code to myHandler, whose switch shows the dialogs, toasts or sound and refreshes the
 * spinner adapters.
 */
package com.evlevia.staff.parts2;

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
 * Implements View.OnClickListener so a single onClick serves both the search button and the
 * new-receipt button.
 */
public class ActivityPartsReceiptScanRein extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PrintLabel";

    /**
     * Date fields are the working state of the date picker. month uses the picker's zero-based
     * numbering, as onDateSet receives it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The date text field tapped last. Datelistener writes the picked date back into whichever
     * view this refers to at that moment.
     */
    TextView textView_for_picker;
    Button btn_search;
    Button btn_new;
    TextView txt_sdate;
    TextView txt_edate;
    JsonUtil jsonUtil;
    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Shared hand-off between callbacks and myHandler: a callback sets it before posting a code,
     * and the handler reads it when it handles the message. A later failure can therefore replace
     * the text before an earlier message is shown.
     */
    public String errMsg;
    SoundPool soundPool;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private LinearLayout Lay_number;

    /**
     * Each list is the backing store of an adapter created in initView. Loaders clear and refill
     * the same instance rather than replacing it, so the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptAdapter orderAdapter;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and later passed to play. Each stays
     * 0 until initSoundPool runs.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_rein);
        // The sound pool is built before initView, and the views before the loads, because load
        // callbacks notify adapters that initViewSpinner creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBusiness();
    }

    //绑定服务
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running. The connection result
        // arrives later in conn.onServiceConnected.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stays null until the first onServiceConnected. It is not cleared on disconnect or in onStop.
     */
    private PrintService printService = null;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 获取打印服务对象
            PrintService.MyBinder binder = (PrintService.MyBinder) service;

            // Obtains the service instance from the binder. The binder is cast to
            // PrintService.MyBinder, so the bind only works with that service's binder.
            printService = binder.getService();
            // 注册回调接口来接收打印机状态
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // Printer status changes are forwarded to the UI thread through myHandler as
                    // what 100, with the raw status value in arg1.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects printer 0 and then queries its status. One of two fixed arg1 values is
            // posted depending on whether queryStatus returns true.
            printService.reconnect(0);

            if (printService.queryStatus(0) == true) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 0x480;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 0x90;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection posts the same arg1 value as a failed status query in
            // onServiceConnected.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 0x90;
            myHandler.sendMessage(message);
        }
    };

    @Override
    protected void onStop() {
        // Android's unbindService throws IllegalArgumentException when the connection is not
        // bound. That happens here when onResume returned early without binding, so the exception
        // is swallowed.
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
        // With no stored address for printer 0, the activity shows a toast and skips binding. The
        // receipt list still works without a printer.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Runs on every resume and pairs with the unbind in onStop, so each visible period holds
        // at most one binding from this path.
        autoBindPrintService();
    }

    public void initSoundPool() {
        // 初始化声音  
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量  
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的类  
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性  
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes  
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // SoundPool.load is asynchronous, and the completion listener below does nothing. A play
        // call made before a sample finishes loading may therefore be silent.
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

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Defaults the range to yesterday through today. search parses both fields back with the
        // same "yy年MM月dd日" pattern, so the text format and the parse pattern must change together.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    /**
     * One listener serves both date fields. It remembers which view was tapped, parses that view's
     * current text to seed the dialog, and lets Datelistener write the result back.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsReceiptScanRein.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Receives the picked date, saves it into the year, month and day fields, and then rewrites
     * the remembered text view.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Adds 1 because the picker reports zero-based months, so a monthOfYear of 2 is shown
            // as "3月". Year and day are written as the bare numbers, without zero-padding.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Linear scan that returns the index of the first element equal to strIn, or -1 when there is
     * no match or the list is empty. For example, ["A","B","A"] with "A" returns 0. A null element
     * throws NullPointerException, because equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String strIn) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(strIn)) {
                return i;
            }
        }
        return -1;
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Turns off the pull gesture, so the list changes only when search() runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, which search() clears and refills in place.
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Takes the order number from the tapped row's field_orderno text rather than from
        // listOrder. The number reaches the detail screen as the "OrderNo" extra.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsReceiptScanRein.this, ActivityPartsReceiptScanReinDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Uses request code 1. onActivityResult only calls super, so the list is not
                // reloaded when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds both spinners to their backing lists. Every selection, touch and focus listener leaves
     * behaviour unchanged, and search() reads the selections only when it builds a query.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's default handling, so the
                // drop-down still opens.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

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
        // GET request. The server base URL, token and department and user IDs come from SPUtil,
        // and the app version code is sent as a header.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout in milliseconds: 60000 is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body is ignored, and the spinner keeps whatever it held
                    // before.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Cleared only after a success response, so a failed load keeps the
                            // previous items.
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);

                            // The placeholder item at index 0 has ID -1 and an empty code. Real
                            // entries therefore start at index 1, which the saved default index in
                            // case 18 counts from.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each row becomes a SpinnerItem of ID, display name and
                                    // BusinessID. search() sends getCode(), which is the
                                    // BusinessID, as the filter.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            // The adapter is refreshed through the handler's case 18, which also
                            // applies the saved default selection.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Only error code "-502" is treated as an expired login (995). The
                            // supplier and search loaders test "99999" instead. Every other code
                            // shows the server message (994).
                            if ("-502".equals(errCode)) {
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
                // The prefix names the request that failed, because all three loaders share the
                // 992 dialog.
                errMsg = "loadBusiness:" + ex.getMessage();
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

    public void loadSupplier() {
        // POST with an empty JSON object as the body. Paging is fixed in the URL at page 1 with a
        // page size of 5000.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            // The placeholder is added before parsing. A success with no data
                            // still leaves the spinner showing only "请选择".
                            list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                                }
                            }
                            // Case 16 refreshes the spinner and auto-selects the only real
                            // supplier when there is exactly one.
                            myHandler.sendEmptyMessage(16);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // "99999" from this endpoint means an expired login and leads to the
                            // login screen through 995.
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
        // Fetches only the first 100 receipts. No other page is requested.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        ReceiptQuery query = new ReceiptQuery();
        // Converts the displayed date into the server's text format and widens the range to whole
        // days. The start field gets " 00:00:00" and the end field gets " 23:59:59", so receipts
        // created on the end date are included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The supplier filter is set only when the selected item's text is neither empty nor the
        // placeholder "请选择". Otherwise no supplier code is sent.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")) {
            if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
            }
        }
        // The business filter uses the same rule as the supplier filter and sends the item's code
        // as BusinessID.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }
        // Delflag 0 is always part of the query.
        query.setDelflag(0);

        // Serializes the query object into a JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Repeats the two settings above. The values are the same, so the request does not change.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Maps the data array onto Receipt objects. A data value that parses
                            // to null leaves the list empty.
                            List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);

                            // Clears listOrder and adds the new rows to the same instance, then
                            // notifies the adapter directly instead of through myHandler.
                            listOrder.clear();

                            if (tmpList != null) listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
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


    /**
     * Returns true only when the supplier spinner holds a real selection. Otherwise it sets errMsg
     * and posts 999, which shows the message as both title and body.
     */
    public boolean validate() {
        boolean returnFlag = false;
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")) {
            if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                returnFlag = true;
            } else {
                errMsg = "请先选择运单号！！";
                myHandler.sendEmptyMessage(999);
            }
        } else {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            // The early return and the final return give the same false value.
            return returnFlag;
        }
        return returnFlag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {

        // A new Intent is built on every click, including searches, but only the new-receipt
        // branch uses it.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                // Opens the add screen without a request code, so no result comes back to this
                // activity.
                intent.setClass(ActivityPartsReceiptScanRein.this, ActivityPartsReceiptScanAdd.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Central dispatcher for every code posted in this activity. Android's no-argument Handler is
     * tied to the Looper of the thread that constructs it, which here is the thread creating the
     * activity, so the dialogs, toasts and adapter updates run on that thread.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // SoundPool.play arguments: left and right volume 1, priority 1, no loop,
                    // normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    // Error dialogs share one pattern: the title names the failure kind, the body
                    // is errMsg, and one button dismisses the dialog.
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The expired-login dialog ignores errMsg and sends the user to the login screen
                // when it is confirmed.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanRein.this);
                                }
                            }).create().show();
                    break;
                // Case 991 has no break, so a cancelled request shows the 991 dialog and then the
                // 992 dialog, both with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992的对话框
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Restores the saved business choice only if its index exists in the refreshed
                // list. A saved index of 2 with three items (placeholder plus two) selects the
                // second business. With only two items the placeholder stays selected.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 16:
                    // Two items means the placeholder plus one supplier, so index 1 selects that
                    // supplier. With more suppliers the placeholder stays selected.
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Success dialog that closes the activity when confirmed.
                case 1:
                    AlertDialog.Builder navDatabaseDialog = new AlertDialog.Builder(ActivityPartsReceiptScanRein.this);
                    navDatabaseDialog.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    navDatabaseDialog.setTitle("成功");
                    navDatabaseDialog.setMessage("保存成功，请点击\"确定\"返回");
                    navDatabaseDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    navDatabaseDialog.create().show();
                    break;
                // Shows a short toast and then falls into default, which only breaks.
                case 4:
                    messageBox("保存成功");
                default:
                    break;
            }
        }
    };

    /**
     * Shows a dialog with the given title and message, adds a fixed suffix to the message, and
     * finishes the activity when it is confirmed.
     */
    private void MessageBoxShow(String strTitle, String strmsg) {
        AlertDialog.Builder navDatabaseDialog = new AlertDialog.Builder(ActivityPartsReceiptScanRein.this);
        navDatabaseDialog.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
        navDatabaseDialog.setTitle(strTitle);
        navDatabaseDialog.setMessage(strmsg + "，请点击\"确定\"返回");
        navDatabaseDialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        navDatabaseDialog.create().show();
    }

    private void messageBox(String msg) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(ActivityPartsReceiptScanRein.this.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
