/*
 * Lists warehouse receipts in a chosen date range, optionally filtered by supplier and by business
 * entry, and opens a detail screen for a tapped receipt. Startup fills both filter spinners from
 * the server. The Search button posts a query whose results replace the list. Network callbacks
 * record any error text in the shared errMsg field and then send a numeric code to myHandler,
 * which shows the matching toast, dialog or sound. While resumed, the screen binds to PrintService
 * when a printer address is stored for slot 0, and it unbinds in onStop.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search button can use the activity as its click handler.
 * The same three list fields feed both the spinners and the receipt list. Adapters are built over
 * them once, and later loads only clear and refill them.
 */
public class ActivityWHPrintLabel extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    /**
     * Read by no method in this class; it starts empty.
     */
    List<String> partCodeRules = new ArrayList<>();

    /**
     * Business entries for the spinner, rebuilt by loadBusiness with a "请选择" placeholder at index
     * 0.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Supplier entries for the spinner, rebuilt by loadSupplier with the same placeholder at index
     * 0.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    private ReceiptAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list for orderAdapter; search clears and refills it in place so the adapter keeps
     * pointing at the same list.
     */
    private List<Receipt> listOrder = new ArrayList<>();
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    private LinearLayout Lay_number;
    /**
     * Hold the date last read from, or chosen in, the picker; month is zero-based, as
     * DatePickerDialog expects.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Shared between the network callbacks and myHandler: a callback writes it and then sends a
     * code, and the handler reads it when the message is dispatched.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    TextView txt_sdate;
    TextView txt_edate;
    Button btn_search;

    SoundPool soundPool;
    /**
     * The date TextView that opened the current picker, so the picker's result is written back to
     * that same field.
     */
    TextView textView_for_picker;
    /**
     * Sample ids returned by soundPool.load; 0 until initSoundPool runs.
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
     * Null until the service connects; set from the binder in onServiceConnected.
     */
    private PrintService printService = null;
    /**
     * Handles both ends of the PrintService binding. Each status change is forwarded to myHandler
     * as what 100 with the status in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the bound service returns a PrintService.MyBinder.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // The callback may be invoked off the main thread, so it only posts a Message rather
            // than touching views.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Asks the service to reconnect slot 0, the same slot whose address onResume checked,
            // before querying that slot's status.
            printService.reconnect(0);
            // Reports the initial state through the same what 100 path as later changes: one
            // constant when queryStatus(0) is true, the other when false.
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection is reported with the same arg1 as a failed status query.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadSupplier();
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. Because onResume calls this on each resume,
     * every bind is paired with the unbind in onStop.
     */
    private void autoBindPrintService() {
        Intent serviceIntent = new Intent(this, PrintService.class);
        bindService(serviceIntent, conn, this.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // unbindService throws if conn is not registered, for example when onResume returned early
        // because no address was stored; the empty catch absorbs that.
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
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    //初始化声音
    public void initSoundPool() {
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
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //声音池之 声音加载完成 监听
            }
        });
    }

    /**
     * Wires the search button and sets the default range: the start field shows yesterday and the
     * end field shows today, both in the yy年MM月dd日 pattern that search and the picker listener
     * parse back.
     */
    public void initView() {
        btn_search = (Button) this.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);

        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        // DateUtil.addDay with -1 moves the start date back one day.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // initListview and initViewSpinner create the adapters that later loads and handler cases
        // depend on.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty. Elements must be non-null, because equals is called on each
     * element.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str))
                return i;
        }
        return -1;
    }

    //设置日期
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View clickedView) {
            // Remembered so Datelistener knows which of the two fields to update.
            textView_for_picker = (TextView) clickedView;
            // The text is parsed three times with the same pattern, once each for year, month and
            // day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            DatePickerDialog dialog = new DatePickerDialog(ActivityWHPrintLabel.this, Datelistener, year, month, day);
            dialog.show();
        }
    };

    /**
     * Receives the picked date, stores it in the shared year, month and day fields, and writes it
     * into the field that opened the picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                                      int dayOfMonth) {

                    year = myyear;
                    month = monthOfYear;
                    day = dayOfMonth;
                    updateDate();
                }

                private void updateDate() {
                    // Adds 1 because monthOfYear is zero-based: picking month index 2 and day 5
                    // writes "…年3月5日". The year is written as the picker gives it and month and
                    // day are not zero-padded.
                    textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
                }
            };

    /**
     * Pulling to refresh is disabled, so the list changes only when search runs.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the order number from the tapped row's field_orderno view rather than from
                // listOrder, so it depends on ReceiptAdapter filling that view.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHPrintLabel.this, ActivityWHPrintLabelDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1. onActivityResult only calls super, so the list is not refreshed
                // when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        //供应商
        spinner_supplier = (Spinner) this.findViewById(R.id.spinner_supplier);//下拉框
        // The spinner shows list_supplier directly, so the adapter is notified after loadSupplier
        // refills the list.
        adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //业务员
        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);//下拉框
        // Same setup as the supplier spinner, over list_bussiness.
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Not consuming the event keeps the spinner's normal touch handling.
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * GET request that loads the business entries for the current department and user into
     * list_bussiness, then sends code 18 so the handler refreshes the spinner. A null or empty
     * reply returns without any message, leaving the list unchanged.
     */
    public void loadBusiness() {
        // The server base URL comes from SPUtil, and the endpoint path is appended to it.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "business/getByPersonnelAndDept");
        // Every request in this class sends the user token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabel.this)));//版本号
//需要请求的参数
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
//需要是否是以multipart/form-data形式提交请求，默认false—false是普通请求，param参数放在url中，true是文件上传，参数在body中
        pdest.setMultipart(false);
//设置超时时间
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Boolean IsSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (IsSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing, so it is left empty if parseArray
                        // throws; the exception then goes to code 993.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is added before the entries, so it always sits at index
                        // 0 and saved default indexes count it.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into the item id as ID*10 + IsUniqueCode; for
                                // example ID 7 with IsUniqueCode 1 gives 71. The code field
                                // carries BusinessID, which search later sends as the business
                                // filter.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {//消息提示
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This loader treats both -502 and 99999 as a login timeout (995); any
                        // other error code shows the server message (994).
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994);//消息提示
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//提取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix identifies this loader in the 992 dialog.
                errMsg = "loadBusiness" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器不成功
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器不成功
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * POSTs an empty JSON object to fetch up to 5000 suppliers in a single page (page size and
     * index are fixed in the URL), rebuilds list_supplier, and sends code 16.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabel.this)));//版本号
//需要 json 格式提交请求
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
//需要是否是以multipart/form-data形式提交请求，默认false—false是普通请求，param参数放在url中，true是文件上传，参数在body中
        pdest.setMultipart(false);
//设置超时时间
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Boolean IsSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (IsSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Placeholder first, so a reply with exactly one supplier leaves the list
                        // at size 2, which handler case 16 auto-selects.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id is the supplier ID and the code is SupplierCode,
                                // which search sends as the supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {//消息提示
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 counts as a login timeout here; other codes go to the 994
                        // dialog.
                        if ("99999".equals(errCode)) {//token失效
                            myHandler.sendEmptyMessage(995);//登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994);//消息提示
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//提取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器不成功
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器不成功
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts a ReceiptQuery for the first page of up to 100 receipts and replaces listOrder with
     * the result. Unlike the loaders, its success path notifies orderAdapter directly instead of
     * sending a handler code.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabel.this)));//版本号
//需要请求的参数
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.addQueryStringParameter("pageIndex", "1");

        ReceiptQuery receiptQuery = new ReceiptQuery();
        // The start field's date is sent from 00:00:00 and the end field's date to 23:59:59, so
        // both chosen days are included.
        receiptQuery.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        receiptQuery.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Every query sets delflag to 0.
        receiptQuery.setDelflag(0);
        // The supplier filter is set only when a selection exists and its string form is neither
        // empty nor the placeholder; otherwise the field stays unset on the query.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals(""))
            if (!spinner_supplier.getSelectedItem().toString().equals("请选择"))
                receiptQuery.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());

        // The business filter follows the same rule and sends the item's code, which holds
        // BusinessID rather than the packed id.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals(""))
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                receiptQuery.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

//需要 json 格式提交请求
        pdest.setBodyContent(JSONArray.toJSONString(receiptQuery));
        pdest.setAsJsonContent(true);
//需要是否是以multipart/form-data形式提交请求，默认false—false是普通请求，param参数放在url中，true是文件上传，参数在body中
        pdest.setMultipart(false);
//设置超时时间
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Boolean IsSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (IsSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // When data parses to null, listOrder stays cleared and the adapter still
                        // refreshes, so the list shows empty.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {//消息提示
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // As in loadSupplier, only 99999 leads to the login-timeout dialog.
                        if ("99999".equals(errCode)) {//token失效
                            myHandler.sendEmptyMessage(995);//登陆超时
                        } else {
                            myHandler.sendEmptyMessage(994);//消息提示
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//提取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器不成功
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器不成功
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns true only when a supplier other than the placeholder is selected. Otherwise it sets
     * errMsg and sends 999, which shows errMsg as both the title and the message of a dialog.
     */
    public boolean validate() {
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals(""))
            if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                return true;
            }
        errMsg = "请先选择运单号！！";
        myHandler.sendEmptyMessage(999);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows err in a dialog whose confirm button dismisses it and finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }

        }).create().show();
    }

    /**
     * Short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs all UI feedback for codes sent from the network and service callbacks. Cases that show
     * errMsg rely on the sender having set it first. Codes with no case, such as 100, fall through
     * to default.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan clip once at full volume, with no loop, at normal rate.
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 1:
                    // Success dialog whose confirm button also closes this screen.
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 18://业务员
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores a saved spinner index, applied only if it fits the refilled list.
                    // With a placeholder and two entries (size 3), a saved 2 selects the last
                    // entry, while a saved 3 or the default -1 is ignored.
                    int Default_bussiness = SPUtil.readInt(ActivityWHPrintLabel.this.getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                case 16://供应商
                    adapter_supplier.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one supplier, so that supplier is
                    // selected automatically.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 997:
                    // 997 and 998 both toast errMsg; they differ only in duration.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Used by validate. Its confirm button only dismisses, so the user stays on
                    // this screen.
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // 991 and 992 both report a failed request, from onCancelled and onError, with
                    // the code in the title.
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // 993 shows a local parsing or handling exception, and 994 shows the message
                    // returned by the server; both use the same title.
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    // The only error case that leaves the screen: confirming sends the user to
                    // login through PopupUtil.
                    new AlertDialog.Builder(ActivityWHPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLabel.this);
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
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }
}
