/*
 * Android screen that filters PlanOutOrder records by a departure date range, a warehouse, a
 * business, a supplier and a status, and lists the matches. onCreate builds the views first and
 * then starts three asynchronous requests that fill the warehouse, business and supplier spinner
 * lists, each headed by a placeholder entry. The network callbacks write into the shared lists and
 * the errMsg field, then post numbered messages to myHandler, which refreshes an adapter or shows
 * a dialog or toast. The search button posts the chosen filters as JSON and fills the list view
 * with the returned orders. Tapping a row opens the detail screen for that row's order number.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.PlanOutOrderAdapter;
import com.evlevia.staff.warehouse.model.PlanOutOrder;
import com.evlevia.staff.warehouse.model.PlanOutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehousePlanOutOrder extends AppCompatActivity implements View.OnClickListener {

    /**
     * Log tag for this screen; it is not read anywhere in this class.
     */
    private static final String TAG = "WHPlanOutOrder";
    private LinearLayout Lay_number;
    Button btn_search;

    /**
     * Supplier spinner adapter wrapping list_supplier; handler message 17 refreshes it after
     * loadSupplier refills that list.
     */
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;

    /**
     * Business spinner adapter wrapping list_bussiness; handler message 18 refreshes it after
     * loadBusiness refills that list.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;

    /**
     * Warehouse spinner adapter wrapping list_house; handler message 15 refreshes it after
     * loadHouse refills that list.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;

    RadioGroup group_status;
    TextView txt_sdate,txt_edate;

    /**
     * year, month and day carry the date between the date-range click listener and the picker
     * callback. After onDateSet, month holds the DatePicker value, which counts from zero.
     */
    private int year;

    private int month;

    private int day;

    List<String> partCodeRules = new ArrayList<String>();


    /**
     * These lists are the live backing stores of their adapters and are filled in place with clear
     * and add. Assigning a new list to any of these fields would detach it from its spinner or
     * list view.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<PlanOutOrder> listOrder = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Shared slot for the text of the latest error. Each callback sets it just before posting an
     * error code, and the handler reads it only when the message is processed, so overlapping
     * failures show whichever text was written last.
     */
    public String errMsg;
    private PlanOutOrderAdapter orderAdapter;

    /**
     * Sample ids from SoundPool.load are stored in the fields below. Each stays 0 until
     * initSoundPool runs. Of these ids, only voiceIdChongfusaomiao is played here, by handler
     * message -300.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. jsonUtil must exist before any request callback parses a reply, and
        // initView must create the spinner adapters before the loads start. Otherwise a fast reply
        // would reach the handler while the adapter it notifies is still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_plan_outorder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        loadSupplier();
        loadBusiness();
        loadHouse();
    }

    /**
     * Builds one SoundPool that can mix up to 15 streams on the music stream type and preloads
     * every prompt sound. Loading is asynchronous, so a play call made before a sample finishes
     * loading may produce no sound. The load-complete listener does nothing.
     */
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
            }
        });
    }

    /**
     * Wires the back button, the search button and both date fields, then sets up the result list
     * and the three filter spinners.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        //发车日期
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to seven days ahead. Both fields use the
        // "yy年MM月dd日" pattern, and search and the date listener parse them back with that same
        // pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        // The list must be initialised before the spinners and before any search, because search
        // fills listOrder through orderAdapter.
        initListview();
        initViewSpinner();
    }

    JsonUtil jsonUtil;

    /**
     * Linear search that returns the index of the first element equal to keyword, or -1 when none
     * matches. For example, ["A","B","A"] with "A" gives 0, and with "C" gives -1. Each element's
     * equals is called, so a null element in the list throws.
     */
    public int getArrayPostion(List<String> list, String keyword) {

        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).equals(keyword))
                return index;
        }
        return -1;
    }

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

    /**
     * Pull-to-refresh is turned off, so the widget serves only as a list view. The adapter takes
     * listOrder itself, which is why search mutates that list rather than replacing it.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new PlanOutOrderAdapter(this, R.layout.wh_item_plan_outorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the tapped row's TextView rather than from
                // listOrder, so it is whatever the adapter rendered into field_planorderno.
                TextView p = (TextView) view.findViewById(R.id.field_planorderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehousePlanOutOrder.this, ActivityWarehousePlanOutOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1 is used, but onActivityResult only calls through to the
                // superclass, so returning from the detail screen does not re-run the search.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds each filter spinner to its list with the shared item and drop-down layouts. Only the
     * business spinner's selection listener does anything: it stores the chosen position. The
     * touch listeners return false so normal spinner handling still runs.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // 建立Adapter并且绑定数据源
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 绑定 Adapter到控件
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The tests here match those search applies before using a warehouse filter, but
                // the branch body is empty, so selecting a warehouse has no immediate effect.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        //触屏监听
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //焦点改变事件
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });


        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Unlike the warehouse check, this does not test getSelectedItem for null before
                // calling toString on it.
                if (!spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        //触屏监听
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //焦点改变事件
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                //本机存储
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        //触屏监听
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //焦点改变事件
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

    }

    /**
     * GET request for the businesses of the current user and department, using the server base
     * URL, the user token and the app version code as headers. A successful reply rebuilds
     * list_bussiness with the placeholder first and posts 18. A failed reply posts 995 or 994, a
     * thrown exception posts 993, a transport error posts 992 and a cancellation posts 991.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently: the list keeps its old
                    // contents and no message is posted.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONObject job = null;
                        JSONArray arr = JSON.parseArray(data);
                        // Placeholder with id -1 and an empty code always sits at index 0, so the
                        // real entries start at index 1.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int index = 0; index < arr.size(); index++) {
                                job = arr.getJSONObject(index);
                                // Each JSON object becomes a SpinnerItem of ID, display name and
                                // BusinessID. The BusinessID is what search later sends as the
                                // filter value.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The adapter is not notified here; message 18 makes the handler do it and
                        // possibly auto-select the only real entry.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only this loader treats "-502" as well as "99999" as an expired login
                        // (995). The other requests here react to "99999" alone.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any parsing or field-access exception, including a missing ID that makes
                    // getInteger return null when unboxed, ends here and is reported as code 993
                    // with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadBusiness:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                return;
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
                return;
            }

            @Override
            public void onFinished() {
            }

        });
    }

    public void loadSupplier() {

        // Supplier list is fetched as the first page of up to 5000 rows, with the paging in the
        // URL and an empty JSON object as the POST body. The success path mirrors loadBusiness but
        // posts 17.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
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
                        JSONObject job = null;
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int index = 0; index < arr.size(); index++) {
                                job = arr.getJSONObject(index);
                                // Code slot holds SupplierCode, which search sends as the supplier
                                // filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(17);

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
                    return;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadSupplier:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                return;
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
                return;
            }

            @Override
            public void onFinished() {
            }

        });
    }

    public void loadHouse() {
        // Warehouses for the current department come from a GET request; on success list_house is
        // rebuilt with the placeholder first and message 15 is posted.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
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
                        JSONObject job = null;
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int index = 0; index < arr.size(); index++) {
                                job = arr.getJSONObject(index);
                                // Code slot holds HouseCode, which search sends as the warehouse
                                // filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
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
                    return;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadHouse:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                return;
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
                return;
            }

            @Override
            public void onFinished() {
            }

        });
    }

    //查询
    public void search() {
        // Only the first page of 100 orders is requested, so any further matches are not shown.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/planoutorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        PlanOutOrderQuery query = new PlanOutOrderQuery();

        // The picked start day is widened to its first second and the end day to its last second.
        // A range from one day to the next therefore covers both days in full, from 00:00:00 on
        // the first to 23:59:59 on the second.
        query.setFrmDepartTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yyyy-MM-dd 00:00:00"));
        query.setToDepartTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yyyy-MM-dd 23:59:59"));
        // A spinner adds its filter only when it has a selection and its display text is neither
        // empty nor the "请选择" placeholder. Otherwise that field stays unset in the query.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }

        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        }

        // Each of the three radio buttons maps to a status string "2", "1" or "0". With no button
        // checked, status is left unset.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatus("2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatus("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatus("0");
        }

        // The query bean is serialised by fastjson and sent as the JSON body of a POST.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing and notifying before parsing empties the visible list first. If
                        // parsing then throws, the list stays empty and code 993 is shown.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<PlanOutOrder> tmpList = JSON.parseArray(data, PlanOutOrder.class);
                        // Unlike the spinner loaders, the order list is refreshed directly in this
                        // callback rather than through a handler message.
                        listOrder.addAll(tmpList);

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
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                return;
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
                return;
            }

            @Override
            public void onFinished() {
            }

        });
    }


    /**
     * Returns true without checking any input; nothing in this class calls it.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows an error dialog whose single button closes both the dialog and this screen. Nothing in
     * this class calls it.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this)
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
     * Short toast helper used by handler message 4.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Built with the no-argument constructor during field initialisation, so it is bound to the
     * main thread's looper and runs handleMessage there. Each case reads shared fields such as
     * errMsg and the spinner lists at the time the message is handled.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                // Codes 4 and 1 are handled here but never posted by this class.
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 1://保存成功
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Only the adapter needs refreshing, because list_house was already refilled in
                // place by loadHouse.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    break;
                // 16 falls through to 17, so both refresh the supplier spinner.
                case 16:
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one real supplier, so that
                    // entry at index 1 is selected automatically. With more entries the
                    // placeholder stays selected.
                    if (list_supplier.size() == 2) spinner_supplier.setSelection(1);

                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Same single-choice rule for businesses. The automatic selection also fires
                    // the business listener, which stores index 1 as the default.
                    if (list_bussiness.size() == 2) spinner_bussiness.setSelection(1);

                    break;

                // Shows errMsg as both title and message. Like 990, 997 and 998, this code is not
                // posted anywhere in this class.
                case 999:
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 990://返回错误;
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted by the onCancelled callbacks.
                case 991://客户端访问服务器取消  ， 网络连接错误
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted by the onError callbacks, whose errMsg carries the name of the failing
                // request as a prefix.
                case 992://返回错误
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted when a success callback throws while parsing.
                case 993://系统错误
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted when the server reports failure with an error code not treated as a login
                // timeout.
                case 994://返回错误
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted for the login-timeout error codes; confirming sends the user to the login
                // screen through PopupUtil.
                case 995://掉线
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrder.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehousePlanOutOrder.this);
                                }
                            })
                            .create().show();
                    break;

                case 997://提示信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://提示信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The Intent built here is not used by any case.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search://任务查询
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both date fields. It remembers which field was tapped in textView_for_picker,
     * parses that field's current text with the display pattern and opens a picker preset to that
     * date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWarehousePlanOutOrder.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Target of the next date pick. It is set on every tap before the dialog opens, so
     * Datelistener always writes into the field that was tapped.
     */
    TextView textView_for_picker;
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;//取选择的年
            month = selectedMonth;//取选择的月
            day = selectedDay;//取选择的日
            updateDate();
        }
        private void updateDate() {
            // DatePicker months count from zero, so 1 is added for display. The day and month are
            // written without zero padding and the year in full.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
}
