/*
 * Searches receipt detail rows on the server by creation-date range, warehouse and keyword, shows
 * them in a list, and opens a tapped row in a detail screen. onCreate first loads the business and
 * warehouse options into spinners. Each network callback fills a backing list in place and posts a
 * code to myHandler. The handler then refreshes the matching adapter or shows a dialog built from
 * the shared errMsg field. search() runs from the search button or from an Enter key in the
 * barcode field, and rebuilds listOrder in place. While resumed, the activity binds to
 * PrintService if SPUtil.readMacFromDB returns a non-empty value, forwards status reports to
 * myHandler as message 100, and unbinds on pause.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.parts.adapter.ReceiptReboxAdapter;
import com.evlevia.staff.parts.model.ReceiptDetail;
import com.evlevia.staff.parts.model.ReceiptQuery;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsReceiptReBox extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHReceipt";
    private LinearLayout Lay_number;
    /**
     * Scratch date parts shared by the two picker listeners. listener_date_range fills them from
     * the tapped field's text before opening the dialog, and Datelistener overwrites them with the
     * picked values before writing the text back.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which date field opened the picker, since txt_sdate and txt_edate share one
     * listener; Datelistener writes the result into whichever view this holds.
     */
    TextView textView_for_picker;
    List<String> partCodeRules = new ArrayList<String>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;
    /**
     * Backing list of adapter_house. The loaders clear and refill this same object because the
     * adapter keeps a reference to it; assigning a new list here would leave the spinner showing
     * the old contents.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ReceiptReboxAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    /**
     * Backing list of orderAdapter, shared by reference. search() clears and refills it before
     * notifying the adapter, and the row click handler indexes into it.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();

    /**
     * Set by a network callback immediately before it posts an error code. myHandler reads it only
     * when the message is handled, so whichever request wrote last supplies the text shown.
     */
    public String errMsg;
    /**
     * Used by every network callback to test success and to extract the data, error code and
     * message from the response, so it must exist before any request is sent.
     */
    JsonUtil jsonUtil;
    /**
     * Holds the samples loaded in initSoundPool; the IDs below are the values returned by load and
     * are what play() expects.
     */
    SoundPool soundPool;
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
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    Button btn_search;
    /**
     * Stays null until onServiceConnected runs, and is only assigned there.
     */
    private PrintService printService = null;
    /**
     * Receives the PrintService binder after autoBindPrintService and turns connection events into
     * what=100 messages, so status is handled on the handler's thread rather than inside the
     * service callback.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on PrintService returning its MyBinder from onBind; any other binder
            // type would throw ClassCastException here.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // Registered before reconnect(0), so any status change the service reports during that
            // reconnect is forwarded as well.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            // After asking the service to reconnect, queryStatus(0) decides which initial status
            // code is posted.
            printService.reconnect(0);
            boolean connected = printService.queryStatus(0);
            // Posts arg1 1152 when queryStatus reports true and 144 otherwise; a disconnect below
            // posts the same 144.
            if (connected) {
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
            // Runs when the service connection is lost unexpectedly, not on unbindService, and
            // reports status 144 through the same message path.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_rebox);
        // Order matters: jsonUtil must exist before any callback runs, and initView creates the
        // spinner adapters that handler codes 15 and 18 refresh, so both steps come before
        // loadBusiness and loadHouse start their requests.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
    }

    /**
     * Builds one SoundPool with room for up to 15 simultaneous streams, routed as legacy
     * music-stream audio, and loads every sample at priority 1.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // load() is asynchronous and returns an ID at once; the sample becomes playable only after
        // loading finishes.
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

    /**
     * Wires the buttons, the date fields and the barcode field, then creates the list and the
     * three spinners that the loaders and search() depend on.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from 30 days before today to 7 days after. Both strings use the
        // "yy年MM月dd日" pattern, which search() and listener_date_range parse back with the same
        // pattern, so all three places must agree.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Makes Enter in the barcode field start a search without pressing the search button.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half, so one press runs one search rather than one for
                // down and one for up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    if ("".equals(field_barcode.getText().toString())) {
                        // With an empty field the key is not consumed, so the EditText handles
                        // Enter normally and no search runs.
                        return false;
                    } else {
                        // Removes line feeds already in the text so the keyword sent by search()
                        // is a single line, then returns true to consume Enter before it can add
                        // another.
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                        search();
                        return true;
                    }
                }
                return false;
            }

        });
        // initListview creates orderAdapter, which search() notifies; initViewSpinner creates the
        // spinner adapters the handler refreshes.
        initListview();
        initViewSpinner();

    }

    /**
     * Linear search for the first element equal to value. Returns its index, or -1 when nothing
     * matches or the list is empty; a null element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }




    /**
     * 自动绑定打印机服务
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts PrintService if it is not already running; the result arrives
        // asynchronously in conn.onServiceConnected.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException when nothing is bound, which happens when
        // onResume returned early without binding. The catch absorbs that so pause always
        // completes.
        try {
            // 断开服务
            unbindService(conn);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a stored value the user gets a toast and the service is not bound; onPause then
        // reaches the catch above.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Binds on every resume, paired with the unbind in onPause, so a connection exists only
        // while the screen is in the foreground.
        autoBindPrintService();
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the list changes only when search() refills listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter reads listOrder directly, so notifyDataSetChanged after changing that list
        // is what redraws the rows.
        orderAdapter = new ReceiptReboxAdapter(this, R.layout.w_item_receipt_rebox, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TextView orderNoView = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsReceiptReBox.this, ActivityPartsReceiptReBoxDetail.class);
                // The click position runs one ahead of listOrder, so position - 1 maps it back to the
                // data index. The whole row object is handed to the detail screen as JSON, not
                // only the order number read from the view.
                intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
                startActivity(intent);
            }

        });
    }


    /**
     * Sets up the warehouse, supplier and business spinners the same way: each adapter wraps its
     * backing list, which the loaders fill later. Selections are read when needed, in search() and
     * validate(), rather than through these listeners.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //将可选内容与ArrayAdapter连接起来
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);

        //设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);

        //添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        //将可选内容与ArrayAdapter连接起来
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);

        //设置下拉列表的风格
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_supplier.setAdapter(adapter_supplier);

        //添加事件Spinner事件监听
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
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


        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        //将可选内容与ArrayAdapter连接起来
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);

        //设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);

        //添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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


        // GET request for the business options of the current department and user; the token and
        // app_version headers are added to every request in this class.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // 超时时间
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the spinner keeps
                    // its old contents and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Index 0 is always the placeholder with ID -1 and an empty code. The
                        // handler's size check and the placeholder test in search() and validate()
                        // both rely on that position.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        SpinnerItem spinnerItem = new SpinnerItem(-1, "请选择", "");
                        list_bussiness.add(spinnerItem);
                        if (null != arr && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Packs two fields into one ID: ID × 10 + IsUniqueCode. For
                                // example, ID 7 with IsUniqueCode 1 gives 71, and 71 / 10 = 7 and
                                // 71 % 10 = 1 recover both while IsUniqueCode stays within 0 to 9.
                                // A missing field makes getInteger return null, and unboxing it
                                // throws into the catch below (code 993).
                                spinnerItem = new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID"));
                                list_bussiness.add(spinnerItem);
                            }
                        }
                        // Code 18 refreshes adapter_bussiness on the handler's thread.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint the error code "-502" leads to the login-timeout
                        // dialog (995); any other failure code shows the generic failure dialog
                        // (994).
                        if ("-502".equals(errCode)) {

                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {

                    // Parse errors and other runtime failures in this callback are reported as 993
                    // with the exception message.
                    errMsg = esx.getMessage();

                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Network and HTTP errors are prefixed with the method name so the 992 dialog
                // shows which request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                // A cancelled request is reported as 991.
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * POSTs an empty JSON object and asks, through the URL query, for the first page of up to 5000
     * suppliers; the result fills list_supplier and posts code 16.
     */
    public void loadSupplier() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // 超时时间
        pdest.setConnectTimeout(1000 * 60);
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
                        JSONArray arr = JSON.parseArray(data);
                        SpinnerItem spinnerItem = new SpinnerItem(-1, "请选择", "");
                        list_supplier.add(spinnerItem);
                        if (null != arr && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Supplier items use the server ID as-is, the name as label and
                                // SupplierCode as code.
                                spinnerItem = new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode"));
                                list_supplier.add(spinnerItem);
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here "99999" is the code that leads to the login-timeout dialog; other
                        // failures show 994.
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

                errMsg = "loadSupplier:" + ex.getMessage();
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
     * GET request for the warehouses of the current department. The result fills list_house and
     * posts code 15, which also auto-selects the only warehouse when there is exactly one.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // 超时时间
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder is added before parsing here, so index 0 is the
                        // placeholder even if parsing later fails.
                        SpinnerItem spinnerItem = new SpinnerItem(-1, "请选择", "");
                        list_house.add(spinnerItem);
                        JSONArray arr = JSON.parseArray(data);
                        if (null != arr && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The warehouse code stored here is what search() sends as
                                // HouseCode.
                                spinnerItem = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(spinnerItem);
                            }
                        }
                        myHandler.sendEmptyMessage(15);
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

                errMsg = "loadHouse:" + ex.getMessage();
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
     * Sends one page of at most 1000 detail rows matching the date range, the selected warehouse
     * and the barcode text, then replaces listOrder with the result. It runs from the search
     * button and from Enter in the barcode field.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPageDetailRebox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1 is requested and no further pages are fetched, so at most 1000 rows are
        // shown.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        ReceiptQuery query = new ReceiptQuery();
        // The field text is parsed with "yy年MM月dd日" and rewritten as full timestamps: the start
        // day from 00:00:00 and the end day up to 23:59:59, so both boundary days are included
        // whole. Text that fails to parse reaches DateUtil first, outside the callback's try.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // A house filter is sent only when a real warehouse is chosen; the placeholder at index 0
        // leaves HouseCode unset, so all warehouses match.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            SpinnerItem i = (SpinnerItem) spinner_house.getSelectedItem();
            query.setHouseCode(i.getCode());
        }
        // The barcode text goes as a free keyword, and an empty field sends no keyword.
        if (!field_barcode.getText().toString().equals("")) {
            query.setKeyword(field_barcode.getText().toString());
        }
        // JSONArray.toJSONString is the static JSON serializer, so the body is the ReceiptQuery
        // object as JSON, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // 超时时间
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared before parsing. If parsing then throws, the list is already
                        // empty, which is why the catch notifies the adapter so the emptied list
                        // is redrawn.
                        listOrder.clear();
                        List<ReceiptDetail> tmpList = JSON.parseArray(data, ReceiptDetail.class);
                        listOrder.addAll(tmpList);
                        // The adapter is notified directly inside the callback rather than through
                        // myHandler.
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
                } catch (Exception esx) {

                    // A null parse result makes addAll throw, which also lands here with 993.
                    errMsg = esx.getMessage();

                    orderAdapter.notifyDataSetChanged();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Prefixed with "search:" so the 992 dialog names the failing request.
                errMsg = "search:" + ex.getMessage();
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
     * Returns false and posts 999 when the supplier spinner is empty, blank or still on the
     * placeholder; otherwise true. errMsg is set before the post, so the dialog shows this text.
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
     * Created on the main thread while the activity is constructed, so it uses the main Looper and
     * every case below runs on the UI thread. It dispatches on the what code posted by the network
     * callbacks and by validate.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    // Code 1 shows a success dialog whose button also finishes the activity.
                    AlertDialog alertDialog2 = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            ActivityPartsReceiptReBox.this.finish();
                        }
                    }).create();
                    alertDialog2.show();
                }
                break;

                case 4: {
                    // Code 4 is only a short toast.
                    messageBox("保存成功");
                }
                break;

                case 10: {

                    // Codes 10 and 15 both refresh the warehouse spinner.
                    adapter_house.notifyDataSetChanged();
                    // A list of size 2 means the placeholder plus exactly one warehouse, and
                    // selecting index 1 picks it automatically. With zero or several warehouses
                    // the placeholder stays selected.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                }
                break;

                case 15: {

                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                }
                break;

                case 16: {

                    adapter_supplier.notifyDataSetChanged();
                    // Same auto-select rule for suppliers: the placeholder plus one supplier
                    // selects that supplier.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                }
                break;

                case 18: {

                    adapter_bussiness.notifyDataSetChanged();
                    // Same auto-select rule for businesses.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                }
                break;

                case -300: {

                    // Arguments are left and right volume 1, priority 1, no loop (0) and normal
                    // rate (1).
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                }
                break;
                case 990: {
                    // Codes 990 to 994 each show errMsg in a dialog that only dismisses; they
                    // differ only in title.
                    AlertDialog alertDialog2 = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog2.show();
                }
                break;
                case 991: {
                    AlertDialog alertDialog2 = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog2.show();
                }
                break;
                case 992: {
                    AlertDialog alertDialog2 = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog2.show();


                }
                break;
                case 993: {
                    AlertDialog alertDialog2 = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog2.show();

                }
                break;
                case 994: {
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog.show();

                }
                break;
                case 995: {

                    // Code 995 ignores errMsg and, on confirm, dismisses and calls
                    // PopupUtil.jumpLoginActivity.
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptReBox.this);
                        }
                    }).create();
                    alertDialog.show();

                }
                break;

                case 998:
                    // Codes 998 and 997 show errMsg as a long and a short toast respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999: {
                    // Code 999 uses errMsg as both the title and the message.
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    alertDialog.show();

                }
                break;

            }

        }

    };

    /**
     * Shows err with a fixed suffix in a dialog whose button dismisses it and finishes the
     * activity.
     */
    private void MessageBoxShow(String title, String err) {

        AlertDialog alertDialog3 = new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityPartsReceiptReBox.this.finish();
            }
        }).create();
        alertDialog3.show();
    }

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by both date fields. It records the tapped view, seeds the dialog from that view's
     * current text, and leaves the write-back to Datelistener.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The same text is parsed three times with the "yy年MM月dd日" pattern, once for each
            // part.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The dialog reports through Datelistener, which writes into textView_for_picker, so
            // that field must be set before show().
            new DatePickerDialog(ActivityPartsReceiptReBox.this,
                    Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are zero-based; they are stored as given and adjusted only when
            // the text is built.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Adds 1 to the zero-based month, so monthOfYear 0 is shown as 1. The year is written
            // as delivered by the picker.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };

    @Override
    public void onClick(View v) {
        // The Intent is built for every click but used only by btn_new; other IDs fall through the
        // switch without effect.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                intent.setClass(ActivityPartsReceiptReBox.this, ActivityPartsReceiptAdd.class);
                startActivity(intent);
                break;
        }
    }

}
