/*
 * Lists Peizai records (清单) and starts new ones. A filter area holds five spinners and a date-time
 * range, and the result list sits below it. On creation the views and adapters are wired first.
 * Handler message 5 then fills the destination, transport and price-type spinners from the local
 * database and the freight-company spinner from the server; choosing a destination fetches its
 * receiving departments. The search button posts the filters as JSON and refills the list. Tapping
 * a row opens its detail screen, or for an open sheet the add screen seeded from it, and the add
 * button opens the same add screen for a new sheet built from the five filters. Every outcome is
 * reported by writing errMsg and sending a numbered message to myHandler, which shows the matching
 * dialog or toast.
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
import android.widget.RadioGroup;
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
 * 配载
 * */
public class ActivityPeizai  extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener,TimePickerDialog.OnTimeSetListener {
    private static final String DEBUG_TAG = "ActivityPeizai";
    /**
     * btn_add, btn_search and btn_details all use this activity as click listener, so each is
     * handled by the switch in onClick.
     */
    Button btn_add;
    Button btn_search;
    Button btn_details;

    /**
     * The four text views hold the query range as text, and loadData parses the dates back and
     * appends the times verbatim, so their text format is part of the request.
     */
    TextView txt_date_from;
    TextView txt_date_to;
    TextView txt_time_from;
    TextView txt_time_to;

    RadioGroup group_types;
    private Spinner spinner_fdest;
    private Spinner spinner_passget;
    private Spinner spinner_toarea;
    private Spinner spinner_costtype;
    private Spinner spinner_freightcompany;
    private ArrayAdapter<String> adapter_fdest;
    private ArrayAdapter<String> adapter_passget;
    private ArrayAdapter<SpinnerItem> adapter_toarea;
    private ArrayAdapter<String> adapter_costtype;
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    /**
     * Each list backs the adapter with the same suffix, so a spinner is refreshed by clearing or
     * filling its list and then calling notifyDataSetChanged. Once loaded, list_fdest,
     * list_passget and list_costtype start with "全部", list_freightcompany starts with a "全部" item
     * whose id is 0, and list_toarea holds only departments.
     */
    private List<String> list_fdest = new ArrayList<String>();
    private List<String> list_passget = new ArrayList<String>();
    private List<SpinnerItem> list_toarea = new ArrayList<SpinnerItem>();
    private List<String> list_costtype = new ArrayList<String>();
    private List<SpinnerItem> list_freightcompany = new ArrayList<>();
    /**
     * Backing list handed to PeizaiAdapter; loadData later points this field at the freshly parsed
     * list and refills the adapter with the same elements, so the item-click handler can read
     * either.
     */
    private List<Peizai> listOrder = new ArrayList<Peizai>();
    private PullToRefreshListView mPullRefreshListView;
    private PeizaiAdapter listAdapter;                          //订单列表适配器
    /**
     * The open sheet picked in the list; handler case 97 copies its fields into the add screen's
     * intent, so it must be assigned before message 97 is sent.
     */
    Peizai peizai;
    JsonUtil jsonUtil;
    DbManager db;
    /**
     * Single shared message slot: each error path writes it and then sends a handler message, and
     * the dialog shows whatever it holds when that message is handled.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inout_activity_peizai);
        // jsonUtil must exist before initView, because the HTTP callbacks started through message
        // 5 use it to read every reply.
        jsonUtil=new JsonUtil();
        initView();
    }

    /**
     * Binds the views, sets the default query range, builds the list and the spinners, and only
     * then queues message 5 to load spinner data.
     */
    public void initView(){
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        activity_title.setText("配载(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        btn_add = (Button)findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_details = (Button)findViewById(R.id.btn_details);
        btn_details.setOnClickListener(this);

        group_types = (RadioGroup)findViewById(R.id.group_types);

        txt_date_from =(TextView)findViewById(R.id.txt_date_from);
        // Before 08:00 the start date is yesterday, so together with the 08:00:00 start time the
        // range begins at the most recent 08:00: opened at 06:30 it runs from yesterday 08:00 to
        // today 06:30, opened at 14:00 from today 08:00 to today 14:00.
        if (DateUtil.getHour(new Date())<8){
            txt_date_from.setText( DateUtil.format(DateUtil.addDay(new Date(),-1),"yyyy年MM月dd日"));
        }else {
            txt_date_from.setText( DateUtil.format(new Date(),"yyyy年MM月dd日"));
        }
        txt_date_from.setOnClickListener(this);
        txt_date_to =(TextView)findViewById(R.id.txt_date_to);
        txt_date_to.setText( DateUtil.format(new Date(),"yyyy年MM月dd日"));
        txt_date_to.setOnClickListener(this);
        txt_time_from =(TextView)findViewById(R.id.txt_time_from);
        txt_time_from.setText("08:00:00");
        txt_time_from.setOnClickListener(this);
        txt_time_to = (TextView)findViewById(R.id.txt_time_to);
        // The end time is the moment the screen was opened, to the second.
        txt_time_to.setText(DateUtil.format(new Date(),"HH:mm:ss"));
        txt_time_to.setOnClickListener(this);

        // initListview and initViewSpinner must run before message 5, because loadSpinnerData and
        // loadFreightcompany notify these adapters; sending a message instead of calling directly
        // defers the loading until after onCreate returns.
        initListview();
        initViewSpinner();
        myHandler.sendEmptyMessage(5);
    }

    /**
     * 初始化清单列表
     * */
    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so reloading normally comes from the search button; the
        // pull-down handler below would also route to loadData.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built over listOrder, so both share that list object until loadData
        // reassigns the field.
        listAdapter = new PeizaiAdapter(this,R.layout.inout_item_peizai,listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Shows the current date and time as the last-updated label before reloading.
                String label = DateUtils.formatDateTime(ActivityPeizai.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityPeizai.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is treated as one past the adapter index, hence position - 1
                // in every read here. A status above 0 opens the detail screen with the sheet's
                // uid; a status of 0 or below asks whether to keep adding to this sheet.
                if (listAdapter.getItem(position - 1).getStatus()>0){
                    Intent intent=new Intent();
                    intent.setClass(ActivityPeizai.this,ActivityPeizaiDetail.class);
                    intent.putExtra("uid",listAdapter.getItem(position - 1).getUid());
                    startActivity(intent);
                }else {
                    // Stored so that handler case 97 can still read the chosen row after the
                    // dialog is confirmed.
                    peizai=listOrder.get(position - 1);
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("将在本清单下继续增加？").setMessage("")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                // Confirming sends message 97 instead of starting the add screen
                                // here; case 97 builds the intent from peizai.
                                public void onClick(DialogInterface dialog, int which) {
                                    //进入增加界面
                                    myHandler.sendEmptyMessage(97);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        });
    }

    /**
     * 初始化下拉框
     * */
    private void initViewSpinner(){
        // Each spinner gets an ArrayAdapter over its list field; all lists are still empty at this
        // point and are filled later by message 5 or by a department request.
        spinner_fdest = (Spinner)findViewById(R.id.spinner_fdest);
        adapter_fdest = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_fdest);
        adapter_fdest.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_fdest.setAdapter(adapter_fdest);
        spinner_fdest.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "全部" placeholder. Choosing it, or the automatic selection when
                // the list is first filled, sends no department request; list_toarea is emptied
                // instead, so no receiving-department filter is sent.
                if (position!=0) {
                    loadToarea();
                } else {
                    list_toarea.clear();
                    adapter_toarea.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual; the
        // other spinners' touch listeners behave the same way.
        spinner_fdest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_fdest.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // list_fdest is still empty here; loadSpinnerData fills it later and notifies the adapter
        // again.
        adapter_fdest.notifyDataSetChanged();

        //运输方式
        spinner_passget = (Spinner)findViewById(R.id.spinner_passget);
        adapter_passget = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_passget);
        adapter_passget.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_passget.setAdapter(adapter_passget);
        spinner_passget.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("")) {
                    spinner_passget.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_passget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_passget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Receiving departments: no "全部" item is added to list_toarea, so any loaded department
        // passes the add button's check and is sent as a filter, while an empty list leaves the
        // selection null.
        spinner_toarea = (Spinner)findViewById(R.id.spinner_toarea);
        adapter_toarea = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, list_toarea);
        adapter_toarea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_toarea.setAdapter(adapter_toarea);
        spinner_toarea.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_toarea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_toarea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Filled by loadFreightcompany, with "全部" always placed first on a successful reply.
        spinner_freightcompany = (Spinner)findViewById(R.id.spinner_freightcompany);
        adapter_freightcompany = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        spinner_freightcompany.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //运价类型
        spinner_costtype = (Spinner) findViewById(R.id.spinner_costtype);
        // Price types are loaded by loadSpinnerData from the Transport table.
        adapter_costtype = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list_costtype);
        //设置下拉框的类型
        adapter_costtype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        spinner_costtype.setAdapter(adapter_costtype);
        spinner_costtype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_costtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_costtype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Runs from handler message 5. Opens the local database, then fills three lists the same way:
     * clear, add "全部", query, append each non-empty value not already present, and notify the
     * adapter. Duplicates keep their first position, e.g. destination rows A, A, B give 全部, A, B.
     */
    public void loadSpinnerData(){
        try {
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        //初始化目的站
        list_fdest.clear();
        list_fdest.add("全部");
        try {
            List<Dest> list = db.selector(Dest.class).orderBy("fdest").findAll();
            // A null query result is treated as missing base data; confirming the dialog opens
            // ActivityDownloadData and finishes this screen, and the list keeps only "全部".
            if (list==null) {
                new AlertDialog.Builder(ActivityPeizai.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent=new Intent(ActivityPeizai.this,ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            }else{
                for (Dest dest : list) {
                    // Each row with a null destination triggers its own toast and is then skipped
                    // by the check below.
                    if (dest.getFDest()==null){
                        Toast.makeText(getApplicationContext(),"目的站有null",Toast.LENGTH_SHORT).show();
                    }
                    if (dest.getFDest()!=null && !list_fdest.contains(dest.getFDest()) && !"".equals(dest.getFDest())) {
                        list_fdest.add(dest.getFDest());
                    }
                }
                adapter_fdest.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        //初始化运输方式
        list_passget.clear();
        list_passget.add("全部");
        try {
            List<Transport> list = db.selector(Transport.class).orderBy("Transport").findAll();
            if (list==null) {
                new AlertDialog.Builder(ActivityPeizai.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent=new Intent(ActivityPeizai.this,ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            }else{
                for (Transport dest : list) {
                    // Empty transport names and repeats are skipped, so each transport appears
                    // once in the order the query returned.
                    if (!list_passget.contains(dest.getTransport()) && !"".equals(dest.getTransport())){
                        list_passget.add(dest.getTransport());
                    }
                }
                adapter_passget.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        //初始化运价类型
        list_costtype.clear();
        list_costtype.add("全部");
        try {
            // Price types also come from the Transport table, queried again in Transport order, so
            // list_costtype follows the order of the first transport row carrying each price type
            // rather than price-type order.
            List<Transport> list = db.selector(Transport.class).orderBy("Transport").findAll();
            if (list==null) {
                new AlertDialog.Builder(ActivityPeizai.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent=new Intent(ActivityPeizai.this,ActivityDownloadData.class);
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();
            }else{
                for (Transport dest : list) {
                    if (!list_costtype.contains(dest.getPriceType()) && !"".equals(dest.getPriceType())){
                        list_costtype.add(dest.getPriceType());
                    }
                }
                adapter_costtype.notifyDataSetChanged();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared between onClick and the picker callbacks. The activity is the only listener for both
     * date pickers and both time pickers, so onClick records which field opened the dialog (0
     * start, 1 end), and the callback writes to that field.
     */
    int datePickerIndex = 0;
    int timePickerIndex = 0;
    /**
     * 时间选择窗口的回调
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hour and minute are not zero-padded: hour 9, minute 5 gives "9:5:00", while an untouched
        // field keeps "08:00:00"; loadData appends this text as it stands.
        String descri = String.format("%d:%d:00", hourOfDay, minute);
        switch (timePickerIndex)
        {
            case 0:
                txt_time_from.setText(descri);
                break;
            case 1:
                txt_time_to.setText(descri);
                break;
        }
    }

    /**
     * 日期选择窗口的回调
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so month 0 is written as 1; the text keeps the 年月日
        // form that onClick and loadData parse back.
        String descri = String.format("%d年%d月%d日", year, month + 1, dayOfMonth);
        switch (datePickerIndex)
        {
            case 0:
                txt_date_from.setText(descri);
                break;
            case 1:
                txt_date_to.setText(descri);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.btn_add: //添加记录
                // Checks run in a fixed order: destination, transport, receiving department, price
                // type, freight company. The first selection that is null or "全部" sets errMsg and
                // sends 99, so only one prompt appears at a time; only when all five pass does the
                // confirm dialog offer to send 98.
                if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")) {
                    if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("全部")) {
                        if (spinner_toarea.getSelectedItem() != null && !spinner_toarea.getSelectedItem().toString().equals("全部")) {
                            if (spinner_costtype.getSelectedItem() != null && !spinner_costtype.getSelectedItem().toString().equals("全部")) {
                                if (spinner_freightcompany.getSelectedItem() != null && !spinner_freightcompany.getSelectedItem().toString().equals("全部")) {
                                    new AlertDialog.Builder(ActivityPeizai.this)
                                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                            .setTitle("系统将新建清单，是否继续？").setMessage("新增配载单")
                                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //进入增加界面
                                                    myHandler.sendEmptyMessage(98);
                                                    dialog.dismiss();
                                                }
                                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                } else {
                                    errMsg = "请选择运输公司！";
                                    myHandler.sendEmptyMessage(99);
                                }
                            }else {
                                errMsg = "请选择运价类型！";
                                myHandler.sendEmptyMessage(99);
                            }
                        }else {
                            errMsg = "请选择接收部门！";
                            myHandler.sendEmptyMessage(99);
                        }
                    }else {
                        errMsg = "请选择运输方式！";
                        myHandler.sendEmptyMessage(99);
                    }
                } else {
                    errMsg = "请选择目的站！";
                    myHandler.sendEmptyMessage(99);
                }
                break;
            case R.id.btn_search:
                // Reloads the list with the current filters and range; the list is not reloaded
                // automatically when a filter changes.
                loadData();
                break;
            case R.id.txt_date_from://起始日期
                // Index 0 makes onDateSet write to the start field; the dialog opens on the date
                // currently shown there.
                datePickerIndex = 0;
                Calendar calendar=Calendar.getInstance();//获取日期对象
                Date date = DateUtil.formatDate(txt_date_from.getText().toString(),"yy年MM月dd日");
                calendar.setTime(date);//设置日历的日期数据
                new DatePickerDialog(this,
                        this,//DatePickerDialog实现的OnDateSetListener接口
                        calendar.get(Calendar.YEAR),//传入年份
                        calendar.get(Calendar.MONTH),//传入月份
                        calendar.get(Calendar.DAY_OF_MONTH)//传入天数
                ).show();
                break;
            case R.id.txt_date_to://截止日期
                datePickerIndex = 1;
                calendar=Calendar.getInstance();//获取日期对象
                date = DateUtil.formatDate(txt_date_to.getText().toString(),"yy年MM月dd日");
                calendar.setTime(date);//设置日历的日期数据
                new DatePickerDialog(this,
                        this,//DatePickerDialog实现的OnDateSetListener接口
                        calendar.get(Calendar.YEAR),//传入年份
                        calendar.get(Calendar.MONTH),//传入月份
                        calendar.get(Calendar.DAY_OF_MONTH)//传入天数
                ).show();
                break;
            case R.id.txt_time_from://时间
                // The last TimePickerDialog argument selects 24-hour mode; index 0 makes onTimeSet
                // write to the start field.
                timePickerIndex = 0;
                calendar=Calendar.getInstance();
                date = DateUtil.formatDate(txt_time_from.getText().toString(),"HH:mm:00");
                calendar.setTime(date);
                new TimePickerDialog(this,
                        this,//TimePickerDialog实现的OnTimeSetListener接口
                        calendar.get(Calendar.HOUR_OF_DAY),//传入时间
                        calendar.get(Calendar.MINUTE), //传入分
                        true)
                        .show();
                break;
            case R.id.txt_time_to://时间
                // Index 1 makes onTimeSet write the chosen time to txt_time_to.
                timePickerIndex = 1;
                calendar=Calendar.getInstance();
                date = DateUtil.formatDate(txt_time_from.getText().toString(),"HH:mm:00");
                calendar.setTime(date);
                new TimePickerDialog(this,
                        this,//TimePickerDialog实现的OnTimeSetListener接口
                        calendar.get(Calendar.HOUR_OF_DAY),//传入时间
                        calendar.get(Calendar.MINUTE), //传入分
                        true)
                        .show();
                break;
        }

    }

    /**
     * Posts the filters as a JSON body to peizid/queryPage and, on success, replaces the list
     * contents. Spinners left on "全部" or with no selection are not set on PeizQuery. The
     * operator's current department, the date-time range and the status "0,1" are always sent, and
     * the freight-company spinner is not used as a filter.
     */
    public void loadData(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "peizid/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPeizai.this)));
        pdest.addHeader("client_os","android");
        PeizQuery peizQuery=new PeizQuery();
        //目的站
        if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")) {
            peizQuery.setPDest(spinner_fdest.getSelectedItem().toString());
        }
        //运输方式
        if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("全部")) {
            peizQuery.setPass(spinner_passget.getSelectedItem().toString());
        }
        //到达部门
        if (spinner_toarea.getSelectedItem() != null && !spinner_toarea.getSelectedItem().toString().equals("全部")) {
            // The department filter uses the selected SpinnerItem's string form.
            peizQuery.setToareaCode(spinner_toarea.getSelectedItem().toString());
        }
        //运价类型
        if (spinner_costtype.getSelectedItem() != null && !spinner_costtype.getSelectedItem().toString().equals("全部")) {
            peizQuery.setCosttype(spinner_costtype.getSelectedItem().toString());
        }
        //当前操作员部门
        peizQuery.setAreaCode(SPUtil.getCurrDept(getApplicationContext()));
        // Each bound is the field's date re-rendered as yyyy-MM-dd, then a space, then the time
        // text as shown; a start time of 08:00:00 gives a string ending in " 08:00:00".
        String from=DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd")+" "+txt_time_from.getText();
        String to=DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd")+" "+txt_time_to.getText();
        peizQuery.setDateFrom(from);
        peizQuery.setDateEnd(to);
        peizQuery.setStatus("0,1");
        // Only the first page is requested, with a page size of 1000.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        pdest.setAsJsonContent(true);// 指定为json格式请求
        pdest.setBodyContent(JSON.toJSONString(peizQuery));// 请求体内容字符串
        pdest.setMultipart(false);
        // 60000 ms, so the connection is allowed 60 seconds.
        pdest.setConnectTimeout(60000);//超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    // A null or empty reply is ignored: no dialog is shown and the list keeps its
                    // current rows.
                    if (result==null||result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)){
                        //执行成功
                        String data= jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        listOrder = JSON.parseArray(data, Peizai.class);
                        // The adapter is cleared before addAll, so a null parse result leaves an
                        // empty list instead of the previous rows.
                        listAdapter.clear();
                        if (listOrder!=null){
                            listAdapter.addAll(listOrder);
                        }
                        listAdapter.notifyDataSetChanged();
                    }else {
                        //执行失败
                        String errcode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Error codes "-502" and "99999" are treated as an expired login (message
                        // 995, which leads to the login screen); any other failure shows the
                        // server's message through 994.
                        if ("-502".equals(errcode) || "99999".equals(errcode)){
                            //Token超时
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    // Any exception while reading the reply is reported through 993 with its
                    // message.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with the method name, so the 992 dialog shows
                // which request failed.
                errMsg ="loadData:"+ ex.getMessage();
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
     * Called when a destination other than "全部" is chosen. It asks department/getListForSelect for
     * that city's departments and rebuilds list_toarea from the ID, DepartmentName and
     * DepartmentID of each element; errors are reported as in loadData.
     */
    public void loadToarea(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "department/getListForSelect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPeizai.this)));
        pdest.addHeader("client_os","android");
        // The only caller runs this for positions other than 0, which is always "全部", so the City
        // parameter is set on every call from the spinner.
        if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")) {
            pdest.addQueryStringParameter("City",spinner_fdest.getSelectedItem().toString());
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result==null||result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)){
                        //执行成功
                        String data= jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        JSONArray arr= JSON.parseArray(data);
                        // The list is cleared only after a successful reply, so after a failure
                        // the departments of the previous destination stay selectable.
                        list_toarea.clear();
                        if (arr!=null){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_toarea.add(new SpinnerItem(job.getInteger("ID"),job.getString("DepartmentName"),job.getString("DepartmentID")));
                            }
                        }
                        adapter_toarea.notifyDataSetChanged();
                    }else {
                        //执行失败
                        String errcode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errcode) || "99999".equals(errcode)){
                            //Token超时
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="loadToarea:"+ ex.getMessage();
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
     * Runs once from message 5 and lists the freight companies of the operator's current
     * department. On success "全部" with id 0 is placed first, so spinner index 0 is the no-choice
     * item that the add button rejects.
     */
    public void loadFreightcompany(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPeizai.this)));
        pdest.addHeader("client_os","android");
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result==null||result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)){
                        //执行成功
                        String data= jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        JSONArray arr= JSON.parseArray(data);
                        list_freightcompany.clear();
                        list_freightcompany.add(new SpinnerItem(0,"全部","全部"));
                        if (arr!=null){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // Each company is built from its ID, Name and Code; handler case
                                // 98 later reads getCode as the company code and getValue as its
                                // name.
                                list_freightcompany.add(new SpinnerItem(job.getInteger("ID"),job.getString("Name"),job.getString("Code")));
                            }
                        }
                        adapter_freightcompany.notifyDataSetChanged();
                    }else {
                        //执行失败
                        String errcode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errcode) || "99999".equals(errcode)){
                            //Token超时
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="loadFreightcompany:"+ ex.getMessage();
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
     * 弹出 Toast 提示
     * @param err Toast 提示信息
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches on msg.what: 5 loads spinner data, 97 and 98 open ActivityPeizaiAdd, 99 and 9
     * show selection prompts, 1 and 4 report a save, 990 to 994 and 999 show errMsg in dialogs,
     * 997 and 998 show it as toasts, and 995 leads to login. The no-argument Handler binds to the
     * looper of the thread that creates the activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            switch (msg.what) {
                case 97: //选择增加
                    // Continues an existing sheet: every extra comes from peizai, including its
                    // uid, indate and area, and ActivityPeizaiAdd receives the same keys as in
                    // case 98.
                    intent =new Intent();
                    intent.setClass(ActivityPeizai.this,ActivityPeizaiAdd.class);
                    intent.putExtra("fdest",peizai.getPDest());
                    intent.putExtra("passget",peizai.getPass());
                    intent.putExtra("toarea",peizai.getToarea());
                    intent.putExtra("toareacode",peizai.getToareaCode());
                    intent.putExtra("costtype",peizai.getCostType());
                    intent.putExtra("freightcompany",peizai.getFreightCompany());
                    intent.putExtra("freightcompanyname",peizai.getFreightCompanyName());
                    intent.putExtra("indate",peizai.getIndate());
                    intent.putExtra("uid",peizai.getUid());
                    intent.putExtra("area",peizai.getArea());
                    // Both add paths use request code 1.
                    startActivityForResult(intent,1);
                    break;
                case 98: //新增
                    // Starts a new sheet from the current selections. Department and freight
                    // company are read from their lists at the selected position, because those
                    // adapters hold SpinnerItem objects; uid is empty and indate is the current
                    // time. The add button, the only sender of 98 here, has already rejected null
                    // and "全部" selections.
                    intent =new Intent();
                    intent.setClass(ActivityPeizai.this,ActivityPeizaiAdd.class);
                    intent.putExtra("fdest",spinner_fdest.getSelectedItem().toString());
                    intent.putExtra("passget",spinner_passget.getSelectedItem().toString());
                    intent.putExtra("toarea",list_toarea.get(spinner_toarea.getSelectedItemPosition()).getValue());
                    intent.putExtra("toareacode",list_toarea.get(spinner_toarea.getSelectedItemPosition()).getCode());
                    intent.putExtra("costtype",spinner_costtype.getSelectedItem().toString());
                    intent.putExtra("freightcompany",list_freightcompany.get(spinner_freightcompany.getSelectedItemPosition()).getCode());
                    intent.putExtra("freightcompanyname",list_freightcompany.get(spinner_freightcompany.getSelectedItemPosition()).getValue());
                    intent.putExtra("indate", DateUtil.getNow());
                    intent.putExtra("uid","");
                    intent.putExtra("area",SPUtil.getUserDeptArea(ActivityPeizai.this));
                    startActivityForResult(intent, 1);
                    break;
                case 99:
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 9: //没有选取数据
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 4: //保存成功
                    messageBox("保存成功");
                    break;
                case 1: //保存成功后关闭本界面
                    // Case 1 finishes this screen once the dialog is confirmed.
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();

                    break;
                case 990: //保存错误990
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 991: //连接服务器错误991
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 992: //连接服务器错误992
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 993: //获取数据错误993
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 994: //获取数据错误994
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 995: //登陆超时
                    // Confirming hands control to PopupUtil.jumpLoginActivity so the user can sign
                    // in again.
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转到登陆界面
                                    PopupUtil.jumpLoginActivity(ActivityPeizai.this);
                                }
                            }).create().show();

                    break;
                case 997: //短提示
                    // Cases 997 and 998 differ only in how long the toast stays on screen.
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998: //长提示
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Case 999 uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityPeizai.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 5: //获取下拉框信息
                    // The local lists are filled first, then the freight-company request is sent;
                    // its spinner fills when the reply arrives.
                    loadSpinnerData();
                    loadFreightcompany();
                    break;
            }
        }
    };

}
