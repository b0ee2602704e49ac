/*
 * Shows a filterable list of records fetched from the server for the current department, and opens
 * ActivityPeizaiDetail for a tapped row or for a blank entry. onCreate calls initView, which sets
 * the default date and time range, builds the list and the spinners, then queues message 5 on
 * myHandler. Message 5 fills the fdest, passget and costtype spinners from the local xUtils
 * database and the freight-company spinner from the server. The search button calls loadData,
 * which posts the spinner filters and the date range as JSON and refills the list adapter with the
 * rows returned. Each network callback stores its text in errMsg before sending an error code to
 * myHandler, which then shows the matching dialog or toast.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Dest;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.model.Transport;
import com.evlevia.staff.subawb.adapter.PeizaiAdapter;
import com.evlevia.staff.subawb.model.PeizQuery;
import com.evlevia.staff.subawb.model.Peizai;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click, date-set and time-set listener, so one onClick switch serves
 * every button and text view, and one onDateSet and one onTimeSet serve both pickers of each kind,
 * with the picker index fields choosing which text view receives the value.
 */
public class ActivityPeizaiConfirm extends AppCompatActivity implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener {

    Button btn_search;

    /**
     * The spinners are the query filters; loadData and the btn_add check read each one's selected
     * item as text and treat the literal "全部" as no choice.
     */
    private Spinner spinner_fdest, spinner_passget, spinner_toarea,spinner_costtype,spinner_freightcompany;

    /**
     * Each list is the backing store of the adapter built over it in initViewSpinner; the code
     * clears and refills these lists in place and then calls notifyDataSetChanged, so assigning a
     * new list object to a field would leave its adapter showing the old one.
     */
    private List<String> list_fdest = new ArrayList<>();
    private List<String> list_passget = new ArrayList<>();
    /**
     * Holds SpinnerItem objects rather than strings, so the spinner shows, and loadData sends,
     * whatever SpinnerItem.toString returns.
     */
    private List<SpinnerItem> list_toarea = new ArrayList<>();
    private List<String> list_costtype = new ArrayList<>();
    private List<SpinnerItem> list_freightcompany = new ArrayList<>();

    /**
     * Opened in loadSpinnerData before each query; if getDb throws, the exception is printed and
     * the field keeps its earlier value.
     */
    DbManager db;
    private ArrayAdapter<String> adapter_fdest, adapter_passget,adapter_costtype;
    private ArrayAdapter<SpinnerItem> adapter_toarea,adapter_freightcompany;


    private static final String DEBUG_TAG = "ActivityPeizai";
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Bound to listOrder in initListview; loadData later refills it with clear and addAll instead
     * of building a new adapter.
     */
    private PeizaiAdapter listAdapter;
    /**
     * loadData replaces this field with the array parsed from each successful response, and the
     * item click indexes into it, so taps resolve against the latest results.
     */
    private List<Peizai> listOrder = new ArrayList<>();

    /**
     * Reads the server's response envelope: its success flag, data, error code and message.
     */
    JsonUtil jsonUtil;
    /**
     * Shared between the network callbacks, onClick and myHandler: a sender writes the text here
     * first and then sends a message code, and the handler reads it when it shows the dialog or
     * toast.
     */
    public String errMsg;

    /**
     * The date views hold text in the "yyyy年MM月dd日" form and the time views hold "HH:mm:ss" text;
     * loadData and the picker setup parse this text back, so anything written here must stay
     * parseable.
     */
    TextView txt_date_from,txt_date_to,txt_time_from,txt_time_to;

    /**
     * Set in onClick just before a picker is shown and read in onDateSet or onTimeSet: 0 sends the
     * picked value to the "from" view, 1 to the "to" view.
     */
    int datePickerIndex=0,timePickerIndex=0;

    /**
     * The row last tapped; the item click stores it here so handler case 97 can read its fields
     * when it handles the message.
     */
    Peizai peizai;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_peizai_confirm);

        // jsonUtil is created before initView, because the message initView queues leads to
        // network callbacks that parse responses with it.
        jsonUtil = new JsonUtil();

        initView();
    }


    /**
     * Sets up every view, fills the default range and then starts loading the filter lists; the
     * adapters must exist before message 5 runs, because loading only refills their lists and
     * notifies them.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text from the layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");


        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_date_from = (TextView)findViewById(R.id.txt_date_from);
        // Default range runs from the previous day's date at 08:00:00 to today at the current
        // time; opened at 14:30:05, the fields read yesterday, 08:00:00, today and 14:30:05.
        txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yyyy年MM月dd日"));
        txt_date_from.setOnClickListener(this);

        txt_date_to = (TextView)findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(new Date(),"yyyy年MM月dd日"));
        txt_date_to.setOnClickListener(this);

        txt_time_from = (TextView)findViewById(R.id.txt_time_from);
        txt_time_from.setText("08:00:00");
        txt_time_from.setOnClickListener(this);

        txt_time_to = (TextView)findViewById(R.id.txt_time_to);
        txt_time_to.setText(DateUtil.format(new Date(),"HH:mm:ss"));
        txt_time_to.setOnClickListener(this);

        // The list and the spinner adapters are created here, before any data arrives, so the
        // later loads only change their backing lists.
        initListview();

        initViewSpinner();

        // Sending the message, instead of calling the loaders directly, defers the local and
        // network loads until the handler processes it on the main thread after initView has
        // returned.
        myHandler.sendEmptyMessage(5);
    }


    /*------------------------------------------------获取结果展示-------------------------------------------------------------------------------*/
    private void initListview() {
        // Builds the results list over listOrder and wires the row tap that opens the detail
        // screen.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // With the mode disabled, pulling the list does not trigger the refresh listener below, so
        // results are loaded from the search button.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets the initial listOrder object; loadData refills the adapter itself
        // rather than relying on that reference.
        listAdapter = new PeizaiAdapter(this, R.layout.inout_item_peizai, listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    // If pulling were enabled, a pull-down would set the last-updated label to the
                    // current date and time and then run the same query as the search button.
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        // Do work to refresh the list here.
                        String label = DateUtils.formatDateTime(ActivityPeizaiConfirm.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                        loadData();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        DateUtils.formatDateTime(ActivityPeizaiConfirm.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }

                });

        //让可刷新的列表里面，对其中的item加上点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Subtracts one because the click position counts a header row ahead of the data:
                // tapping the first data row gives position 1, which reads listOrder index 0.
                peizai = listOrder.get(position - 1);
                myHandler.sendEmptyMessage(97);
            }
        });
    }



    /*------------------------------------------------下拉框-------------------------------------------------------------------------------*/
    private void initViewSpinner() {
        // Binds each filter spinner to its backing list; the lists are empty at this point and are
        // filled later by message 5 and by loadToarea.
        spinner_fdest =(Spinner)findViewById(R.id.spinner_fdest);
        adapter_fdest = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list_fdest);
        adapter_fdest.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_fdest.setAdapter(adapter_fdest);
        spinner_fdest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Index 0 is always the "全部" entry that loadSpinnerData puts first. Choosing it
                // does not reload receiving departments; list_toarea is emptied instead, so no
                // receiving-department filter is sent.
                if (position!=0){
                    loadToarea();
                }else{
                    list_toarea.clear();
                    adapter_toarea.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Returning false from onTouch leaves the touch unconsumed, so the spinner still opens
        // normally; the focus listeners do nothing.
        spinner_fdest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_fdest.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
        adapter_fdest.notifyDataSetChanged();

        // Holds the distinct Transport values from the local database, with "全部" first.
        spinner_passget =(Spinner)findViewById(R.id.spinner_passget);
        adapter_passget = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list_passget);
        adapter_passget.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_passget.setAdapter(adapter_passget);
        spinner_passget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("")){
                    spinner_passget.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_passget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_passget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        // Starts empty and is filled by loadToarea from the server; no "全部" entry is added to this
        // list, so any department selected here is sent as a filter by loadData.
        spinner_toarea =(Spinner)findViewById(R.id.spinner_toarea);
        adapter_toarea = new ArrayAdapter<SpinnerItem>(this,android.R.layout.simple_spinner_item, list_toarea);
        adapter_toarea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_toarea.setAdapter(adapter_toarea);
        spinner_toarea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_toarea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_toarea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        // Filled by loadFreightcompany with a leading "全部" item; in this file its selection is
        // read by the btn_add check in onClick.
        spinner_freightcompany =(Spinner)findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this,android.R.layout.simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        // Holds the distinct PriceType values of the local Transport rows, with "全部" first.
        spinner_costtype =(Spinner)findViewById(R.id.spinner_costtype);
        adapter_costtype = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list_costtype);
        adapter_costtype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_costtype.setAdapter(adapter_costtype);
        spinner_costtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_costtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_costtype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Rebuilds the three string filter lists from the local database, each starting with "全部" so
     * that index 0 means no filter. Values keep the query's sort order, with duplicates and empty
     * strings skipped: FDest values "A", "A", "", "B" give "全部", "A", "B". A null query result is
     * treated as missing base data and opens a dialog that leads to the download screen.
     */
    public void loadSpinnerData() {
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException ex) {
            ex.printStackTrace();
        }

        // Clearing first keeps repeated runs from stacking entries; "全部" is re-added at index 0,
        // which the fdest listener and every "全部" check rely on.
        list_fdest.clear();
        list_fdest.add("全部");
        try {
            // Sorted by the "py" column, so the spinner lists destinations in that column's order.
            List<Dest> list = db.selector(Dest.class).orderBy("py").findAll();
            if (list==null){
                // Pressing the button starts ActivityDownloadData and finishes this activity, so
                // the user returns to this screen only by opening it again; a null result in more
                // than one table shows one dialog per table.
                new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(ActivityPeizaiConfirm.this,
                                        ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            }else{
                // contains skips values already collected and the empty check drops blanks, so
                // each distinct non-empty FDest appears once.
                for (Dest e:list) {
                    if (list_fdest.contains(e.getFDest())) {

                    }else{
                        if (!"".equals(e.getFDest())){
                            list_fdest.add(e.getFDest());
                        }
                    }
                }
                adapter_fdest.notifyDataSetChanged();
            }
        } catch (DbException ex) {
            ex.printStackTrace();
        }

        list_passget.clear();
        list_passget.add("全部");
        try {
            // Sorted by the "Transport" column; the same query runs again below for the cost
            // types.
            List<Transport> list = db.selector(Transport.class).orderBy("Transport").findAll();
            if (list==null){
                new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(ActivityPeizaiConfirm.this,
                                        ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            }else{
                for (Transport e:list) {
                    if (list_passget.contains(e.getTransport())) {

                    }else{
                        if (!"".equals(e.getTransport())){
                            list_passget.add(e.getTransport());
                        }
                    }
                }
                adapter_passget.notifyDataSetChanged();
            }
        } catch (DbException ex) {
            ex.printStackTrace();
        }

        list_costtype.clear();
        list_costtype.add("全部");
        try {
            // Repeats the Transport query but collects getPriceType values, with the same
            // duplicate and blank rules as above.
            List<Transport> list = db.selector(Transport.class).orderBy("Transport").findAll();
            if (list==null){
                new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失")
                        .setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(ActivityPeizaiConfirm.this,
                                        ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            }else{
                for (Transport e:list) {
                    if (list_costtype.contains(e.getPriceType())) {

                    }else{
                        if (!"".equals(e.getPriceType())){
                            list_costtype.add(e.getPriceType());
                        }
                    }
                }
                adapter_costtype.notifyDataSetChanged();
            }
        } catch (DbException ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // %d adds no zero padding, so 9 h 5 min becomes "9:5:00", unlike the padded defaults such
        // as "08:00:00"; loadData sends whichever text is shown.
        String str = String.format("%d:%d:00",hourOfDay,minute);

        // timePickerIndex was set by onClick when the dialog opened; any value other than 0 or 1
        // leaves both views unchanged.
        switch (timePickerIndex){
            case 0:
                txt_time_from.setText(str);
                break;
            case 1:
                txt_time_to.setText(str);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0, hence month+1: month 0, day 5 of year Y gives "Y年1月5日",
        // with no zero padding on month or day.
        String str = String.format("%d年%d月%d日",year,month+1,dayOfMonth);

        switch (datePickerIndex){
            case 0:
                txt_date_from.setText(str);
                break;
            case 1:
                txt_date_to.setText(str);
                break;
        }
    }




    /*------------------------------------------------LoadData From Web-------------------------------------------------------------------------------*/
    public void loadData() {
        // Posts the selected filters and the date range to the query endpoint and replaces the
        // list contents with the returned rows. Every request in this file sends the same three
        // headers: the user token, the app version code and the client OS.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/queryPage");
        params.addHeader("token", SPUtil.getUserToken(ActivityPeizaiConfirm.this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPeizaiConfirm.this)));
        params.addHeader("client_os", "android");

        PeizQuery peizQuery = new PeizQuery();

        // Each filter is set only when its spinner has a selection other than "全部"; an unset field
        // stays null.
        if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")){
            peizQuery.setPDest(spinner_fdest.getSelectedItem().toString());
        }

        if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("全部")){
            peizQuery.setPass(spinner_passget.getSelectedItem().toString());
        }

        if (spinner_toarea.getSelectedItem() != null && !spinner_toarea.getSelectedItem().toString().equals("全部")){
            peizQuery.setToareaCode(spinner_toarea.getSelectedItem().toString());
        }

        if (spinner_costtype.getSelectedItem() != null && !spinner_costtype.getSelectedItem().toString().equals("全部")){
            peizQuery.setCosttype(spinner_costtype.getSelectedItem().toString());
        }

        // Parses the shown date with DateUtil.formatDate, reformats it as "yyyy-MM-dd" and appends
        // the time text unchanged, giving a string such as "yyyy-MM-dd 08:00:00"; if the time view
        // shows "9:5:00", that text is what is appended.
        String dateFrom = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd")+" "+txt_time_from.getText();
        String dateEnd = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd")+" "+txt_time_to.getText();

        peizQuery.setDateFrom(dateFrom);
        peizQuery.setDateEnd(dateEnd);
        // Status is sent as the fixed text "0,1", and the area code is the current department from
        // SPUtil.
        peizQuery.setStatus("0,1");
        peizQuery.setAreaCode(SPUtil.getCurrDept(getApplicationContext()));

        // Requests page 1 with up to 1000 rows; no further pages are requested, so rows beyond the
        // first 1000 are not shown.
        params.addQueryStringParameter("pageIndex", "1");
        params.addQueryStringParameter("pagesize", "1000");

        // The body is the PeizQuery serialised by fastjson, which leaves null fields out by
        // default, so filters left at "全部" are absent from the JSON.
        params.setAsJsonContent(true);
        params.setBodyContent(JSON.toJSONString(peizQuery));

        params.setMultipart(false);

        // Waits up to 60 seconds for the connection before onError runs with the timeout.
        params.setConnectTimeout(60000);

        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // An empty or null response returns silently, leaving the list and
                            // errMsg as they were.
                            if (result == null || result.equals("")) {
                                return;
                            }

                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);

                                // The parsed array becomes the new listOrder; when the data parses
                                // to null the adapter is still cleared, so the list ends up empty.
                                listOrder = JSON.parseArray(data, Peizai.class);

                                listAdapter.clear();
                                if (listOrder!=null){
                                    listAdapter.addAll(listOrder);

                                }
                                listAdapter.notifyDataSetChanged();

                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);

                                // Error codes "-502" and "99999" go to case 995, the dialog that
                                // leads to login; any other failure goes to case 994 with the
                                // server's message.
                                if ("-502".equals(errCode)||"99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                }else{
                                    myHandler.sendEmptyMessage(994);
                                }

                            }
                        } catch (Exception esx) {
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    // Transport failures are prefixed with the method name, so the 992 dialog
                    // tells which request failed.
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "loadData:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);

                    }

                    // Cancellation is shown through case 991 with the exception message.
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


    /*------------------------------------------------根据指定的目的站获取接收部门-------------------------------------------------------------------------------*/
    public void loadToarea() {
        // Fetches the departments for the destination selected in spinner_fdest and rebuilds
        // list_toarea from them; it is called from the fdest listener for any position other than
        // 0. The list is cleared only once a successful response arrives, so after a failure the
        // previous departments stay visible.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "department/getListForSelect");
        params.addHeader("token", SPUtil.getUserToken(ActivityPeizaiConfirm.this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPeizaiConfirm.this)));
        params.addHeader("client_os", "android");

        // The selected destination is passed as the City query parameter; when "全部" or nothing is
        // selected, no City parameter is sent.
        if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")){
            params.addQueryStringParameter("City", spinner_fdest.getSelectedItem().toString());
        }

        params.setMultipart(false);

        params.setConnectTimeout(60000);

        x.http().get(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) {
                                return;
                            }

                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);

                                JSONArray arr = JSON.parseArray(data);
                                list_toarea.clear();
                                if (arr != null) {
                                    for (int i=0;i<arr.size();i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // Each item takes its number from "ID", its display text
                                        // from "DepartmentName" and its code from "DepartmentID".
                                        SpinnerItem spinnerItem = new SpinnerItem(job.getInteger("ID"),job.getString("DepartmentName"),job.getString("DepartmentID"));
                                        list_toarea.add(spinnerItem);
                                    }
                                }

                                adapter_toarea.notifyDataSetChanged();

                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);

                                // The same error routing as loadData: "-502" and "99999" lead to
                                // the login dialog, other codes to case 994.
                                if ("-502".equals(errCode)||"99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                }else{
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
                        errMsg = "loadToarea:" + ex.getMessage();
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

    /*------------------------------------------------获取运输公司-------------------------------------------------------------------------------*/
    public void loadFreightcompany() {
        // Fetches the freight companies, at most 1000 from page 1, and rebuilds
        // list_freightcompany with a leading "全部" item followed by one item per company.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/queryPage");
        params.addHeader("token", SPUtil.getUserToken(ActivityPeizaiConfirm.this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPeizaiConfirm.this)));
        params.addHeader("client_os", "android");

        params.addQueryStringParameter("pageIndex", "1");
        params.addQueryStringParameter("pagesize", "1000");

        params.setAsJsonContent(true);
        // Sends an empty JSON object as the body, so no filter is applied to the company query.
        params.setBodyContent("{}");

        params.setMultipart(false);

        params.setConnectTimeout(60000);

        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) {
                                return;
                            }

                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);

                                JSONArray arr = JSON.parseArray(data);
                                list_freightcompany.clear();
                                // The leading item carries 0 and "全部" in both string fields,
                                // mirroring the "全部" first entry of the string spinners.
                                list_freightcompany.add(new SpinnerItem(0,"全部","全部"));
                                if (arr != null) {
                                    for (int i=0;i<arr.size();i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // Each company takes its number from "ID", its display
                                        // text from "CompanyName" and its code from
                                        // "CompanyNumber".
                                        SpinnerItem spinnerItem = new SpinnerItem(job.getInteger("ID"),job.getString("CompanyName"),job.getString("CompanyNumber"));
                                        list_freightcompany.add(spinnerItem);
                                    }
                                }

                                adapter_freightcompany.notifyDataSetChanged();

                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);

                                if ("-502".equals(errCode)||"99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                }else{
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
                        errMsg = "loadFreightcompany:" + ex.getMessage();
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




    /**
     * Shows err as a short toast from the application context; handler case 4 uses it.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Created as a field of the activity, so it is bound to the main thread's looper and every
     * case runs on the UI thread. Senders put any text in errMsg first; the message code alone
     * picks the action: loading, opening the detail screen, or one of the dialogs and toasts.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On confirmation the dialog finishes the activity, returning to the previous
                // screen.
                case 1:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Local lists are filled first, and then the freight-company request is started;
                // its result arrives later through its callback.
                case 5:
                    loadSpinnerData();
                    loadFreightcompany();
                    break;
                // Copies the tapped row's fields into extras for ActivityPeizaiDetail, and starts
                // it with request code 1.
                case 97:
                    Intent intent = new Intent();
                    intent.setClass(ActivityPeizaiConfirm.this, ActivityPeizaiDetail.class);
                    intent.putExtra("fdest", peizai.getPDest());
                    intent.putExtra("passget", peizai.getPass());
                    intent.putExtra("toarea", peizai.getToarea());
                    intent.putExtra("toareacode", peizai.getToareaCode());
                    intent.putExtra("costtype", peizai.getCostType());
                    intent.putExtra("freightcompany", peizai.getFreightCompany());
                    intent.putExtra("freightcompanyname", peizai.getFreightCompanyName());
                    intent.putExtra("indate", peizai.getIndate());
                    intent.putExtra("uid", peizai.getUid());
                    intent.putExtra("area",peizai.getArea());
                    intent.putExtra("areacode",peizai.getAreaCode());
                    startActivityForResult(intent, 1);
                    break;
                // Cases 991 and 992 differ only in the code shown in the title; both show errMsg
                // and simply close.
                case 991:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                // 997 and 998 show errMsg as a toast, short or long.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    // return here has the same effect as break, since nothing follows the switch.
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    return;
                // After the dialog closes, PopupUtil.jumpLoginActivity is called with this
                // activity.
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiConfirm.this);
                                }
                            }).create().show();
                    return;
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    return;
            }
        }
    };

    /**
     * Dispatches on the id of the clicked view: search, the four range fields, btn_add and
     * btn_details.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                loadData();
                break;
            case R.id.txt_date_from:
                // The index must be set before the dialog is shown, because onDateSet reads it to
                // choose the target view.
                datePickerIndex=0;

                Calendar calendar1 = Calendar.getInstance();
                // Parses the shown date so the dialog opens on it; Calendar.MONTH counts from 0,
                // which is what DatePickerDialog expects.
                Date date= DateUtil.formatDate(txt_date_from.getText().toString(),"yy年MM月dd日");

                calendar1.setTime(date);
                DatePickerDialog dpd = new DatePickerDialog(this,this,calendar1.get(Calendar.YEAR),calendar1.get(Calendar.MONTH),calendar1.get(Calendar.DAY_OF_MONTH));
                dpd.show();
                break;
            case R.id.txt_date_to:
                datePickerIndex=1;

                Calendar calendar2 = Calendar.getInstance();
                Date date2= DateUtil.formatDate(txt_date_to.getText().toString(),"yy年MM月dd日");

                calendar2.setTime(date2);
                DatePickerDialog dpd2 = new DatePickerDialog(this,this,calendar2.get(Calendar.YEAR),calendar2.get(Calendar.MONTH),calendar2.get(Calendar.DAY_OF_MONTH));
                dpd2.show();
                break;
            case R.id.txt_time_from:
                timePickerIndex=0;

                Calendar calendar3 = Calendar.getInstance();
                // Parses the shown time with the "HH:mm:00" pattern so the dialog opens at that
                // hour and minute in 24-hour mode.
                Date date3= DateUtil.formatDate(txt_time_from.getText().toString(),"HH:mm:00");

                calendar3.setTime(date3);
                TimePickerDialog tpd3 = new TimePickerDialog(this,this,calendar3.get(Calendar.HOUR_OF_DAY),calendar3.get(Calendar.MINUTE),true);
                tpd3.show();
                break;
            case R.id.txt_time_to:
                // Index 1 makes onTimeSet write the chosen time into txt_time_to.
                timePickerIndex=1;

                Calendar calendar4 = Calendar.getInstance();
                Date date4= DateUtil.formatDate(txt_time_from.getText().toString(),"HH:mm:00");

                calendar4.setTime(date4);
                TimePickerDialog tpd4 = new TimePickerDialog(this,this,calendar4.get(Calendar.HOUR_OF_DAY),calendar4.get(Calendar.MINUTE),true);
                tpd4.show();
                break;
            // Checks the five spinners in order and stops at the first one with nothing or "全部"
            // selected, putting its prompt in errMsg and sending message 99; only when all five
            // pass is the yes/no dialog shown.
            case R.id.btn_add:
                if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")){

                }else{
                    errMsg = "请选择目的站！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("全部")){

                }else{
                    errMsg = "请选择运输方式！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                // The department spinner holds SpinnerItem objects, so this compares
                // SpinnerItem.toString with "全部".
                if (spinner_toarea.getSelectedItem() != null && !spinner_toarea.getSelectedItem().toString().equals("全部")){

                }else{
                    errMsg = "请选择接收部门！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                if (spinner_costtype.getSelectedItem() != null && !spinner_costtype.getSelectedItem().toString().equals("全部")){

                }else{
                    errMsg = "请选择运价类型！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                if (spinner_freightcompany.getSelectedItem() != null && !spinner_freightcompany.getSelectedItem().toString().equals("全部")){

                }else{
                    errMsg = "请选择运输公司！";
                    myHandler.sendEmptyMessage(99);
                    return;
                }

                // Choosing "是" sends message 98 and closes the dialog; "否" only closes it.
                new AlertDialog.Builder(ActivityPeizaiConfirm.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("系统将新建清单，是否继续？")
                        .setMessage(errMsg)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                myHandler.sendEmptyMessage(98);
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                            }
                        }).create().show();
                break;
            // Opens ActivityPeizaiDetail with an empty uid extra and none of the other extras that
            // case 97 passes for a tapped row.
            case R.id.btn_details:
                Intent intent = new Intent();
                intent.setClass(ActivityPeizaiConfirm.this, ActivityPeizaiDetail.class);
                intent.putExtra("uid","");
                startActivityForResult(intent,1);
                break;
        }
    }
}
