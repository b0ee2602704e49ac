/*
 * Shows a searchable list of logistic pickup orders fetched from the server, and opens a detail
 * screen when an order is tapped. onCreate loads the sounds and builds the views, then starts two
 * asynchronous requests. One fills the business spinner. The other posts a query built from the
 * date range, status radio group, barcode text, department and selected business, then refills
 * listOrder, which TakeAdapter displays. Failures and the business-list result store text in
 * errMsg and post a code to myHandler, which shows the matching dialog or toast. While the
 * activity is resumed it binds PrintService, but only if a printer address is stored, and it
 * unbinds on pause.
 */
package com.evlevia.staff.logistic;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Service;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.adapter.TakeAdapter;
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbQuery;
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

/**
 * Handles the search button itself through onClick; the other views get anonymous listeners in
 * initView and initViewSpinner.
 */
public class ActivityLogisticTake extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticCollect";
    private PullToRefreshListView mPullRefreshListView;
    RadioGroup group_status;
    Button btn_search;
    EditText field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    public String errMsg;
    /**
     * Built in initListview over listOrder, so search refreshes it by refilling that list and
     * calling notifyDataSetChanged.
     */
    private TakeAdapter orderAdapter;
    private ArrayAdapter<SpinnerItem> adapter_business;
    private Spinner spinner_business;
    private LinearLayout Lay_number;
    /**
     * Preference key under which the spinner's selected item text is saved and read back when the
     * business list arrives.
     */
    private String selected_BusinessID_key = "Logistic_selected_BusinessID_key";
    /**
     * Holds the saved selection text read in handler case 21 and matched against each spinner
     * item's toString.
     */
    private String selected_BusinessID = "";
    private List<Business> list_businessData = new ArrayList<>();
    /**
     * ArrayAdapter keeps this same list, so loadBusiness clears and refills it in place instead of
     * assigning a new list, and the handler then notifies the adapter.
     */
    private List<SpinnerItem> list_business = new ArrayList<>();
    /**
     * Shared by search, which refills it, and the item click listener, which reads the tapped
     * order's Awbno from it.
     */
    private List<Subawb> listOrder = new ArrayList<>();


    /**
     * Sample IDs returned by soundPool.load in initSoundPool; they are zero until that method
     * runs, and a play call made before a sample finishes loading produces no sound.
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
     * Printer slot index passed to SPUtil.readMacFromDB in onResume to look up the stored printer
     * address.
     */
    public int printer_lbl = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_take);
        // Runs first so the sample IDs exist before any handler message can play one.
        initSoundPool();
        // Created before loadBusiness and search because both callbacks parse responses with
        // jsonUtil.
        jsonUtil = new JsonUtil();
        // Must precede search, which reads the date views, radio group, barcode field and spinner;
        // with the spinner still empty at this point, the first search sends no business filter.
        initView();
        loadBusiness();
        // Runs in parallel with loadBusiness, so the business filter only applies to searches made
        // after the spinner has been filled.
        search();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample ID immediately while decoding continues in the background;
        // the final argument is the load priority.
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
        // The listener is left empty, so nothing waits for loading to finish before a sound is
        // played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {

        TextView title = findViewById(R.id.activity_title);
        // Appends the user's department area in parentheses to the title text already set by the
        // layout.
        title.setText(title.getText().toString() + "(" + SPUtil.getUserDeptArea(this) + ")");

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = findViewById(R.id.group_status);
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        txt_sdate = findViewById(R.id.txt_sdate);
        // The default range starts yesterday and ends today, both written in the yy年MM月dd日 pattern
        // that search and the date picker parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ENTER on key-down triggers a search; the matching key-up falls through to
                // return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field lets ENTER pass through unhandled, so no search is sent for a
                    // blank barcode.
                    if ("".equals(field_barcode.getText().toString())) return false;
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    String tmpBarcode = field_barcode.getText().toString().replaceAll("\n",
                            "");
                    // Newlines are dropped first and dashes second, so a scan of AB-12 becomes
                    // AB12, and search then reads the cleaned text from the field.
                    field_barcode.setText(tmpBarcode.replaceAll("-", ""));
                    search();
                    // Returning true consumes the key so the field does not also insert a line
                    // break.
                    return true;
                }
                return false;
            }
        });


        initListview();
        initViewSpinner();
    }

    // 获取指定数组中的指定值的位置
    public int getArrayPostion(List<String> list, String str) {
        // Linear scan returning the first index whose element equals str, for example index 1 for
        // b in the list a, b; a null element throws when it is compared.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        // No match is signalled with -1 rather than an exception.
        return -1;
    }

    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts PrintService if needed; the result arrives later in
        // conn.onServiceConnected.
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unbindService throws when conn is not bound, which happens whenever onResume
            // returned early without binding, so the exception is swallowed.
            unbindService(conn);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no printer address stored for slot printer_lbl, a toast asks for port setup and
        // binding is skipped for this resume.
        if (SPUtil.readMacFromDB(getApplicationContext(), printer_lbl).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * 初始化listView
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off; the list is refreshed only by search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new TakeAdapter(this,
                R.layout.logistic_item_take, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticTake.this, ActivityLogisticTakeDetail.class);
                // The position is reduced by one before indexing, so the row at position 1 opens
                // listOrder's first order.
                intent.putExtra("Awbno", listOrder.get(position - 1).getAwbno());
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化spinner
     */
    private void initViewSpinner() {

        spinner_business = findViewById(R.id.spinner_business);
        //适配器
        adapter_business = new ArrayAdapter<SpinnerItem>(this, R.layout
                .cust_simple_spinner_item, list_business);
        //设置样式
        adapter_business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配的数据
        spinner_business.setAdapter(adapter_business);
        spinner_business.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Blank and placeholder 请选择 selections are ignored, so they never overwrite the
                // saved choice.
                if (spinner_business.getSelectedItem() == null || spinner_business.getSelectedItem().toString().equals("") ||
                        spinner_business.getSelectedItem().toString().equals("请选择"))
                    return;
                // Saves the item's toString, the same text that handler case 21 compares when
                // restoring the selection.
                SPUtil.saveConfig(getApplicationContext(), selected_BusinessID_key,
                        spinner_business.getSelectedItem().toString(), 5, true);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_business.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_business.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }


    public void loadBusiness() {
        // GET request for the businesses linked to the current department and personnel,
        // authenticated by the token header.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently, leaving the spinner lists
                    // as they were.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // Both lists are cleared only after a success response, so a failed
                        // request keeps the previous entries.
                        list_businessData.clear();
                        list_business.clear();
                        List<Business> list = JSON.parseArray(data, Business.class);
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list_businessData.add(list.get(i));
                                // Each SpinnerItem takes the record's id, name and BusinessID;
                                // search later sends getCode of the selected item as the business
                                // filter.
                                list_business.add(new SpinnerItem(list.get(i).getId(), list.get(i).getBusinessName(), list.get(i).getBusinessID()));
                            }
                        }
                        // Message 21 makes the handler notify the spinner adapter and restore the
                        // saved selection.
                        myHandler.sendEmptyMessage(21);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error codes -502 and 99999 are treated as an expired login (995); any
                        // other code shows errMsg through 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    // Parse failures surface as the 993 dialog with the exception message.
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                // Transport failures are prefixed with the method name so the 992 dialog shows
                // which request failed.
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

    public void loadHouse() {
    }

    /**
     * 查询
     */
    public void search() {
        // POST request whose JSON body is the SubawbQuery built below, with paging passed as
        // query-string parameters.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/queryPageTake");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        //构造查询条件
        SubawbQuery query = new SubawbQuery();
        // The start date is parsed from the displayed pattern and widened to the start of that
        // day, and the end date in the next line to 23:59:59, so both chosen days are included in
        // full.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // Radio choice maps to a status list: rdo_status_0 sends 0, rdo_status_1 sends 1,2, and
        // anything else, including no selection, sends 0,1,2.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1,2");
        } else {
            query.setStatus("0,1,2");
        }
        // The cleaned barcode text, or an empty string, is sent as a free keyword.
        query.setKeyword(field_barcode.getText().toString());
        query.setAreaID(SPUtil.getCurrDept(this));
        // The business filter is added only when a real item is selected, using the same blank and
        // 请选择 checks as the spinner listener.
        if (spinner_business.getSelectedItem() != null && !spinner_business.getSelectedItem().toString().equals("") && !spinner_business.getSelectedItem().toString().equals("请选择"))
            query.setBusinessID(((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Only page 1 with a page size of 100 is requested, so at most the first 100 matches are
        // fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The response data is taken through jsonReturnData here, unlike
                        // loadBusiness, which reads the data key by name.
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing. If the parsed list is null, nothing
                        // is added and the list is shown empty.
                        listOrder.clear();
                        List<Subawb> tmpList = JSON.parseArray(data, Subawb.class);
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // Called after the list is refilled so the adapter redraws with the new
                        // rows, or with none.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // In this request only 99999 counts as an expired login; every other error
                        // code goes to 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public boolean validate() {
        // Always accepts.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose 确定 button dismisses it and then closes this activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityLogisticTake.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        if (v.getId() == R.id.btn_search) {
            search();
        }
    }

    private PrintService printService = null;
    //创建ServiceConnection对象
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casting to PrintService.MyBinder requires the binder to come from PrintService in
            // this process.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Printer status changes are forwarded to myHandler as what 100 with the status in
            // arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects printer 0 immediately, then reports its current state through the same
            // what-100 message: arg1 1152 when queryStatus(0) is true, 144 otherwise.
            printService.reconnect(0);  //服务连接成功连接打印机
            if (printService.queryStatus(0)) {
                Message msg1 = new Message();
                msg1.what = 100;
                msg1.arg1 = 1152;
                myHandler.sendMessage(msg1);
            } else {
                Message msg1 = new Message();
                msg1.what = 100;
                msg1.arg1 = 144;
                myHandler.sendMessage(msg1);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost service is reported with the same 144 status used when the printer query
            // fails.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * 日期选择控件
     */
    TextView textView_for_picker;
    /**
     * Shared by both date views; the clicked view is remembered in textView_for_picker so the
     * chosen date is written back to that same view.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The view's text is parsed three times with the same pattern to seed the dialog's
            // year, month and day.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityLogisticTake.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Hold the last date opened or picked, and are overwritten on each dialog opening and each
     * date set.
     */
    private int year;
    private int month;
    private int day;

    // 注册Dateset监听器
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        /**params：view：该事件关联的组件
         * params:myyear:当前选择的年
         * params:monthOfYear:当前选择的月
         * params:dayOfMonth:当前选择的日
         */
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // 修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的值
            year = myyear;
            // monthOfYear is zero-based, which is why updateDate adds one when displaying it.
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }

        // 更新日期显示
        private void updateDate() {
            // Writes the date in the 年月日 form, with the picker's month 2 shown as 3.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Every request callback and the print service report here by message code, reading errMsg
     * where a text is needed.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose 确定 button also closes the activity.
                    new AlertDialog.Builder(ActivityLogisticTake.this)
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
                case 4:
                    messageBox("保存成功");
                    break;
                case 21:
                    // Reads back the text saved by the spinner listener, with an empty default
                    // when nothing has been saved.
                    selected_BusinessID = SPUtil.readString(getApplicationContext(), selected_BusinessID_key, "");
                    adapter_business.notifyDataSetChanged();
                    if (list_business.size() > 0) {
                        int tmpSelected = 0;
                        // The loop does not stop at a match, so the last equal item wins; with no
                        // match, or a match at index 0, the first item is selected.
                        for (int i = 0; i < list_business.size(); i++) {
                            if (list_business.get(i).toString().equals(selected_BusinessID)) {
                                tmpSelected = i;
                            }
                        }
                        // setSelection can fire the selection listener, which then saves this
                        // item's text again.
                        spinner_business.setSelection(tmpSelected);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // The connection-error dialog shows the cancel message from onCancelled.
                    new AlertDialog.Builder(ActivityLogisticTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992对话框
                case 992:
                    new AlertDialog.Builder(ActivityLogisticTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // Both 993 and 994 show the same 获取数据失败 dialog, one for parse exceptions and
                    // one for server error codes.
                    new AlertDialog.Builder(ActivityLogisticTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityLogisticTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the expired-login dialog sends the user to the
                                    // login screen through PopupUtil, without closing this
                                    // activity here.
                                    PopupUtil.jumpLoginActivity(ActivityLogisticTake.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    // Codes 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityLogisticTake.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    // Plays the repeat-scan sample once at full volume on both channels, with no
                    // loop and at normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

}
