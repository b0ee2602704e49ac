/*
 * Screen for filtering and listing planned outbound orders by date range, warehouse, business
 * type, supplier and status. On creation it builds the views and then fires three independent
 * requests, for suppliers, business types and warehouses, whose callbacks refill the backing lists
 * and post a message code to myHandler so the matching spinner adapter is refreshed. The search
 * button builds a PlanOutOrderQuery from the current filters, posts it, and replaces the list rows
 * with the returned orders; tapping a row opens the detail screen for that order number. Every
 * failure path stores text in the shared errMsg field before posting a code in the 991 to 995
 * range, which myHandler turns into a dialog.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RadioGroup;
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
import com.evlevia.staff.parts.adapter.PlanOutOrderAdapter;
import com.evlevia.staff.parts.model.PlanOutOrder;
import com.evlevia.staff.parts.model.PlanOutOrderQuery;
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
 * Also serves as the click listener for the search button, routed through onClick at the bottom of
 * the class.
 */
public class ActivityPartsPlanOutOrder extends AppCompatActivity implements View.OnClickListener {

    /**
     * Its checked radio button decides which status value, if any, search() puts into the query.
     */
    RadioGroup group_status;
    private static final String TAG = "WHPlanOutOrder";
    private LinearLayout Lay_number;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they post an error code, and read by myHandler
     * when it builds the dialog; a later failure overwrites it before an earlier dialog is shown
     * only if both messages are still queued.
     */
    public String errMsg;//错误信息

    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Backing lists are handed by reference to the spinner and list adapters, so the loaders
     * mutate these same objects and then only need notifyDataSetChanged; replacing a list with a
     * new instance would leave the adapter showing the old one.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Rows for the result list; cleared and refilled on each successful search.
     */
    private List<PlanOutOrder> listOrder = new ArrayList<PlanOutOrder>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private Spinner spinner_house;
    private Spinner spinner_supplier;
    private Spinner spinner_bussiness;
    private PullToRefreshListView mPullRefreshListView;

    private PlanOutOrderAdapter orderAdapter;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Remembers which of the two date fields opened the picker, so Datelistener writes the chosen
     * date back into that same field.
     */
    TextView textView_for_picker;
    /**
     * Shared by listener_date_range and Datelistener; month follows DatePicker's zero-based
     * convention when it comes back from the dialog.
     */
    private int year;
    private int month;
    private int day;

    private ArrayAdapter<SpinnerItem> adapter_supplier;
    Button btn_search;

    /**
     * Each field holds the sample ID returned by SoundPool.load and stays 0 until initSoundPool
     * runs; play() takes these IDs, not resource IDs.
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
     * Order matters: jsonUtil must exist before any load callback can run, and initView must
     * create the spinner adapters before the loaders post 15, 17 or 18, because myHandler calls
     * notifyDataSetChanged on those adapters.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_plan_outorder);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // The three loads run concurrently, so their handler messages can arrive in any order;
        // each one touches only its own list and adapter.
        loadSupplier();
        loadBusiness();
        loadHouse();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams routed as music-type audio and queues every
     * sound clip for loading; SoundPool loads asynchronously, so a play() issued before its sample
     * finishes loading can produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);// 15个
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

        // Load completion is ignored, so nothing waits for the samples before they may be played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button, search button and both date fields, then sets up the result list and
     * the three filter spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Start date defaults to yesterday and end date to seven days from today, both in the
        // "yy年MM月dd日" pattern that search() and the date picker later parse back; for example,
        // opened on day 10 of a month, the range shows day 9 to day 17.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    /**
     * Shared by both date fields: it parses the field's current text with the same pattern used to
     * write it, splits it into year, month and day, and seeds a DatePickerDialog with those
     * values.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view is stored so the dialog's callback knows which field to update.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsPlanOutOrder.this,
                    Datelistener,
                    year, month, day).show();
        }
    };

    /*
    日期监听
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Receives the chosen date from the dialog; monthOfYear is zero-based as DatePicker
        // reports it.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            /* 用户选择的日期存入变量 */
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Adds 1 to the zero-based month for display, so choosing March (monthOfYear 2) writes
            // "3月".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when there is
     * none or the list is empty; a null element in the list throws NullPointerException because
     * equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * These lifecycle overrides only delegate to the superclass and add no behaviour.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //*****************各种网格监听器***********************
    private void initListview() {
        // Pull-to-refresh gestures are switched off with Mode.DISABLED, so the list only changes
        // when search() runs.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built over listOrder itself, which is why search() can refill that list
        // and just notify.
        orderAdapter = new PlanOutOrderAdapter(this, R.layout.wh_item_plan_outorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        // A row click reads the order number from the row's field_planorderno text, not from
        // listOrder, and passes it as the "OrderNo" extra to the detail screen with request code
        // 1.
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        TextView p = (TextView) view.findViewById(R.id.field_planorderno);
                        Intent intent = new Intent();
                        intent.setClass(ActivityPartsPlanOutOrder.this, ActivityPartsPlanOutOrderDetail.class);
                        intent.putExtra("OrderNo", p.getText().toString());
                        startActivityForResult(intent, 1);
                    }
                });

    }

    /**
     * Creates the three filter spinners over their initially empty lists; the loaders fill the
     * lists later and myHandler refreshes the adapters.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                        && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down
        // normally.
        spinner_house.setOnTouchListener(new android.widget.Spinner.OnTouchListener() {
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

        // Same wiring as the warehouse spinner, over list_supplier.
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_supplier.getSelectedItem().toString().equals("") ||
                        spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_supplier.setOnTouchListener(new android.widget.Spinner.OnTouchListener() {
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

        // Same wiring again, over list_bussiness; no selection listener here does any work.
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_bussiness.setOnTouchListener(new android.widget.Spinner.OnTouchListener() {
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

    /**
     * 异步加载业务类型
     */
    public void loadBusiness() {
        // GET request scoped by the current department and user, both read from SPUtil; the token
        // and app_version headers accompany every request in this class.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connection timeout is 60000 ms, i.e. one minute, for each request in this class.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns silently with no message, so the spinner keeps
                    // whatever it showed before.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing and then inserting the placeholder first keeps index 0 as the
                        // "请选择" entry, which search() skips when building the query.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item ID packs two values: ID times 10 plus IsUniqueCode, so
                                // ID 7 with IsUniqueCode 1 gives 71; the code passed to the query
                                // is BusinessID. A missing ID or IsUniqueCode makes getInteger
                                // return null and the unboxing throws, landing in the 993 branch.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 makes myHandler refresh the business adapter and auto-select the
                        // only real entry when there is exactly one.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code -502 or 99999 is treated as a login timeout (995, which sends
                        // the user to login); any other server error shows the server message
                        // (994).
                        if ("-502".equals(errCode) | "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // Transport failures go to 992, with the method name prefixed so the dialog shows
            // which load failed.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            // Cancellation is reported as 991 with the cancellation message.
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
     * 异步加载供应商
     */
    public void loadSupplier() {
        // POST with an empty JSON object body; paging is fixed in the URL at page 1 with up to
        // 5000 suppliers, so anything past that is not listed.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Placeholder first, then one item per supplier with its ID, name and
                        // SupplierCode; search() sends the code.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Code 17 refreshes the supplier adapter and auto-selects the only real
                        // supplier when there is exactly one.
                        myHandler.sendEmptyMessage(17);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, only 99999 counts as a login timeout here; every
                        // other code shows the server message.
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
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
     * 根据部门加载仓库数据
     */
    public void loadHouse() {
        // GET scoped only by the current department; results fill list_house with the placeholder
        // first and HouseCode as each item's code.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 only refreshes the warehouse adapter; there is no auto-selection
                        // for warehouses.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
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
     * Builds the query from the current screen state and posts it; paging is fixed at page 1 with
     * at most 100 orders, sent as query-string parameters while the filters travel in the JSON
     * body.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/planoutorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        PlanOutOrderQuery query = new PlanOutOrderQuery();
        // Both date fields are parsed with the display pattern and widened to whole days: the
        // start becomes that day at 00:00:00 and the end that day at 23:59:59, so both end days
        // are included.
        query.setFrmDepartTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
        query.setToDepartTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));
        // A spinner filter is added only when the selected item's text is neither empty nor the
        // "请选择" placeholder; with the placeholder chosen the field stays unset and the query does
        // not narrow by it.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")
                && !spinner_house.getSelectedItem().toString().equals("请选择"))
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择"))
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")
                && !spinner_supplier.getSelectedItem().toString().equals("请选择"))
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        // Each status radio button maps to "2", "1" or "0"; with none of those checked the status
        // is left unset.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2)
            query.setStatus("2");
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1)
            query.setStatus("1");
        else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0)
            query.setStatus("0");
        // The query object is serialized to a JSON object and sent as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the adapter notified before parsing, so a
                        // response whose data fails to parse leaves the list empty and reports
                        // 993; on success the new orders replace, rather than append to, the
                        // previous results.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // Parses the data payload directly into PlanOutOrder objects by field
                        // name.
                        List<PlanOutOrder> tmpList = JSON.parseArray(data, PlanOutOrder.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 triggers the login-timeout dialog; other codes show the
                        // server message.
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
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
     * Always returns true; it performs no checks.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Returning from the detail screen (request code 1) only calls the superclass, so the list is
     * not re-queried automatically.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 失败的返回
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                }
                ).create().show();
    }

    /**
     * Short toast using the application context so it does not depend on this activity's window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during activity construction on the main thread, so it runs there; each message code
     * selects one UI reaction, and error dialogs read errMsg at the moment the message is handled.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Warehouse list was reloaded; the spinner redraws from list_house.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    break;
                // Codes 16 and 17 share this branch; a list of size 2 means the placeholder plus
                // exactly one supplier, so that single supplier at index 1 is selected
                // automatically.
                case 16:
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Same rule for business types: exactly one real entry after the placeholder gets
                // selected.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2)
                        spinner_bussiness.setSelection(1);
                    break;
                // Plays the sample at full left and right volume, priority 1, no loop (0) and
                // normal rate (1).
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog whose button both dismisses it and closes this screen.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }
                            ).create().show();
                    break;
                // Success shown as a brief toast without leaving the screen.
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                // Save failure dialog with the stored message; the screen stays open after
                // dismissal.
                case 990://保存服务器数据
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog1, int id) {
                                            dialog1.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                // Cancelled request; errMsg holds the cancellation message set in onCancelled.
                case 991://连接错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog1, int id) {
                                            dialog1.dismiss();
                                        }
                                    }
                            ).create().show();
                // Transport failure; errMsg carries the method-name prefix from onError.
                case 992:
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog1, int id) {
                                            dialog1.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                // Exception while handling a response; errMsg is the exception's message.
                case 993://获取数据异常
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog1, int id) {
                                            dialog1.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                // Server reported failure; errMsg is the message extracted from the response.
                case 994://获取数据错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog1, int id) {
                                            dialog1.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                // Login timeout: after dismissal PopupUtil.jumpLoginActivity takes the user to the
                // login screen.
                case 995://登陆超时错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog1, int id) {
                                            dialog1.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsPlanOutOrder.this);
                                        }
                                    }
                            ).create().show();
                    break;
                // Codes 998 and 997 show errMsg as a long and a short toast respectively.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Uses errMsg as both dialog title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog1, int id) {
                                            dialog1.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
            }

        }
    };

    /**
     * Only the search button is routed here; any other view that registers this listener is
     * ignored.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
        }

    }
}
