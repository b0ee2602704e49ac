/*
 * Lets the user pick outsourced shipment plans returned by a server query and submit the chosen
 * ones as one batch. onCreate loads the sounds, wires the views and fills the transport spinner
 * from the local database, then runs search(). search() posts the date range and filters and
 * refills listOrder, which backs the list adapter. Tapping a row or the select-all box flips each
 * plan's selected flag, and the save button calls add(), which requires all selected plans to
 * share one plan number before posting them. Network callbacks record errMsg or SID and report
 * outcomes to myHandler by message code; the handler then shows dialogs, refreshes the list or
 * opens the detail screen.
 */
package com.evlevia.staff.outsource;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.R;
import com.evlevia.staff.model.AjaxListRequest;
import com.evlevia.staff.model.Transport;
import com.evlevia.staff.outsource.adapter.OutSourceScanPlanAdapter;
import com.evlevia.staff.outsource.model.OutSourceScanPlan;
import com.evlevia.staff.outsource.model.OutSourceScanQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also acts as the click listener for the buttons registered in initView; onClick dispatches on
 * the view id.
 */
public class ActivityOutSourceCountScanAdd extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "RecallCheckOrder";
    private PullToRefreshListView mPullRefreshListView;
    EditText field_plannumber;
    EditText field_carnumber;
    private ArrayAdapter<String> adapter_transport;
    private Spinner spinner_transport;
    private Spinner spinner_fdep;
    Button btn_search;
    Button btn_save;

    /**
     * Shared between listener_date_range and Datelistener: the first fills them from the tapped
     * text to open the picker, the second overwrites them with the picked date. month follows
     * DatePicker's zero-based numbering.
     */
    private int year;
    private int month;
    private int day;

    private List<String> list_transport = new ArrayList<>();
    private OutSourceScanPlanAdapter orderAdapter;
    /**
     * Rows shown in the list; search() replaces its contents, and a plan whose selected flag is 1
     * is sent by add(). Every change is followed by orderAdapter.notifyDataSetChanged so the rows
     * match.
     */
    private List<OutSourceScanPlan> listOrder = new ArrayList<OutSourceScanPlan>();
    /**
     * Remembers which of the two date text views opened the picker, so Datelistener writes the
     * result back into that same view.
     */
    TextView textView_for_picker;
    TextView txt_sdate;
    TextView txt_edate;
    EditText field_fdep;
    /**
     * Holds the data value returned by a successful save; handler code 5 passes it to the detail
     * screen, so it must be set before that message is sent.
     */
    String SID = "";

    JsonUtil jsonUtil;
    DbManager db;
    /**
     * Written by the request callbacks just before they send a message code; the handler reads it
     * to fill dialogs and toasts.
     */
    public String errMsg;
    // 声音对象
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

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 显示日期
            textView_for_picker = (TextView) v;
            // The tapped text is parsed three times with the same yy年MM月dd日 pattern that initView
            // uses to write the default dates, once per field.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // Opens the picker at the parsed date; the chosen date comes back through
            // Datelistener.
            new DatePickerDialog(
                    ActivityOutSourceCountScanAdd.this,
                    Datelistener,
                    year, month, day).show();
        }
    };

    // 日期监听器
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        // Stores the picked values in the shared fields first, because updateDate reads them
        // rather than its own parameters.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 更新日期
        private void updateDate() {
            // DatePicker months are zero-based, so one is added for display; picking year 2024,
            // monthOfYear 2, day 5 writes "2024年3月5日".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: search() at the end reads the date and filter views set up by
        // initView, the spinner from initViewSpinner, orderAdapter from initListview and jsonUtil
        // created here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outsource_scan_add);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        initListview();
        initViewSpinner();
        search();
    }

    /**
     * Builds a SoundPool allowing up to 15 simultaneous streams on the music stream type, then
     * loads each raw clip and keeps the returned sample id for later play calls.
     */
    public void initSoundPool() {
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

        // Loading finishes asynchronously; the listener is empty, so nothing waits for the samples
        // before the screen continues.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * 初始化界面
     */
    public void initView() {

        TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text taken from the
        // layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")" );
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // 基础信息
        field_plannumber = (EditText) this.findViewById(R.id.field_plannumber);
        field_carnumber = (EditText) this.findViewById(R.id.field_carnumber);
        field_fdep = (EditText) this.findViewById(R.id.field_fdep);

        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        // 开始日期显示
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from two days before today to today; if today is the 25th, the
        // start shows the 23rd and the end the 25th.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        // 结束日期显示
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        CheckBox chk_all = findViewById(R.id.chk_all);

        // Sets every plan currently in listOrder to selected 1 when checked or 0 when unchecked;
        // rows loaded by a later search are not touched until the box changes again.
        chk_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listOrder != null) {
                    int iSelected = 0;
                    if (isChecked) iSelected = 1;
                    for (int i = 0; i < listOrder.size(); i++) {
                        listOrder.get(i).setSelected(iSelected);
                    }
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 在数组中找指定值的索引
     *
     * @param arr
     * @param targetValue
     * @return
     */
    public int getArrayPostion(List<String> arr, String targetValue) {
        for (int i = 0; i < arr.size(); i++) {
            if (arr.get(i).equals(targetValue))
                return i;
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
     * 初始化列表
     */
    private void initListview() {
        // 下拉刷新
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the widget works as a plain list and is reloaded only
        // through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // 数据赋值
        orderAdapter = new OutSourceScanPlanAdapter(ActivityOutSourceCountScanAdd.this, R.layout.outsource_item_countscan_plan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(CkOrderClick);
    }

    // 列表点击事件
    private AdapterView.OnItemClickListener CkOrderClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The code treats position 0 as the list's header, so indexes are shifted by one:
            // tapping the first plan gives position 1 and toggles listOrder index 0.
            if (listOrder.get(position - 1).getSelected() == 0) {
                listOrder.get(position - 1).setSelected(1);
            } else {
                listOrder.get(position - 1).setSelected(0);
            }
            orderAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 初始化下拉框
     */
    private void initViewSpinner() {
        // The spinner shows "全部" followed by the transport names loaded from the local database
        // below.
        spinner_transport = (Spinner) findViewById(R.id.spinner_transport);

        adapter_transport = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_transport);
        // 设置下拉框风格
        adapter_transport
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter_transport 添加到spinner中
        spinner_transport.setAdapter(adapter_transport);
        spinner_transport
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        if (spinner_transport.getSelectedItem() != null
                                && !spinner_transport.getSelectedItem()
                                .toString().equals("")
                                && spinner_transport.getSelectedItem()
                                .toString().equals("请选择")) {
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
        // 点击事件
        spinner_transport.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // 聚焦事件
        spinner_transport.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        try {
            // Opens the local xUtils database with the app's configuration; this must happen
            // before the Transport query that follows.
            db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        } catch (DbException e2) {
            e2.printStackTrace();
        }
        // 装载车次
        list_transport.clear();
        // "全部" is always the first entry, and search() treats it as no transport filter.
        list_transport.add("全部");
        try {
            List<Transport> customerlist = db
                    .selector(Transport.class).orderBy("Transport")
                    .findAll();
            // When the query yields null, a dialog offers to download the base data; confirming
            // opens the download screen and closes this one. onCreate still calls search() while
            // the dialog is showing.
            if (customerlist == null) {
                new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                        .setIcon(
                                getResources().getDrawable(
                                        R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(ActivityOutSourceCountScanAdd.this,
                                        ActivityDownloadData.class);
                                ActivityOutSourceCountScanAdd.this.startActivity(intent);
                                ActivityOutSourceCountScanAdd.this.finish();
                            }
                        }).create().show();
            } else {
                for (Transport dest : customerlist) {
                    // Skips empty names and names already present, keeping the first occurrence in
                    // Transport order; rows A, A, "", B give 全部, A, B.
                    if (!list_transport.contains(dest.getTransport()) && !"".equals(dest.getTransport()))
                        list_transport.add(dest.getTransport());
                }
                adapter_transport.notifyDataSetChanged();
            }
        } catch (DbException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Created while the activity is constructed, so its messages are handled on that thread. Each
     * code selects one reaction: refresh the list, play a sound, show a dialog or toast, or move
     * to another screen.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Sent after a successful save: opens the detail screen with the returned SID and
                // closes this screen.
                case 5:
                    Intent intent = new Intent();
                    intent.setClass(ActivityOutSourceCountScanAdd.this,
                            ActivityOutSourceCountScanDetail.class);
                    intent.putExtra("SID", SID);
                    startActivity(intent);
                    finish();
                    break;
                // Sent after search() has loaded new rows into listOrder, so the list redraws with
                // them.
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Refreshes the list and plays the success clip loaded in initSoundPool.
                case 2:
                    orderAdapter.notifyDataSetChanged();
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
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
                // Both this dialog and the following 992 dialog show the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 991 继续显示 992 的对话框
                case 992:  // 连接服务器错误
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Used when a response carries error code "99999"; confirming jumps to the login
                // screen.
                case 995:
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityOutSourceCountScanAdd.this);
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both the title and the message; add() uses this code when
                // selected plans have different plan numbers.
                case 999:
                    new AlertDialog.Builder(ActivityOutSourceCountScanAdd.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Posts the filters as a JSON body to queryPagePlan with the user token and app version
     * headers, asking for page 1 with up to 1000 rows, and replaces listOrder with the result.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "outsource/countscan/queryPagePlan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        OutSourceScanQuery query = new OutSourceScanQuery();
        // Turns the two date texts into whole-day bounds, so both end days are included; a range
        // from the 23rd to the 25th gives the 23rd at 00:00:00 through the 25th at 23:59:59.
        query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setRefNo(field_plannumber.getText().toString());
        query.setCarNumber(field_carnumber.getText().toString());
        // The transport filter is set only when a real name is selected; "全部" or no selection
        // leaves it unset.
        if (spinner_transport.getSelectedItem() != null && !spinner_transport.getSelectedItem().toString().equals("全部"))
            query.setPass(spinner_transport.getSelectedItem().toString());
        query.setFcity(field_fdep.getText().toString());
        query.setShowScaned(0);

        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // An empty or null response is ignored: no message appears and the list keeps
                    // its previous rows.
                    if (result == null || result.equals(""))
                        return;
                    // 读取成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is emptied before parsing, so any exception from parsing or
                        // adding lands in the catch and shows code 993 with the list already
                        // cleared.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<OutSourceScanPlan> tmpList = JSON.parseArray(data, OutSourceScanPlan.class);
                        listOrder.addAll(tmpList);
                        myHandler.sendEmptyMessage(3); // 更新表格
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login prompt (995); any other failure
                        // shows errMsg in dialog 994.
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
                // The "search:" prefix tells this failure apart from add()'s failures, which share
                // dialog 992.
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

    /**
     * Collects the selected plans, checks they share one plan number and posts them to
     * AddBatchByUids with that number as the PlanNumber query parameter; on success the returned
     * data becomes SID.
     */
    public void add() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "outsource/countscan/AddBatchByUids");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        AjaxListRequest<OutSourceScanPlan> ajaxListRequest = new AjaxListRequest<OutSourceScanPlan>();
        List<OutSourceScanPlan> list = new ArrayList<OutSourceScanPlan>();
        String PlanNumber = "";
        for (OutSourceScanPlan obj : listOrder) {
            if (obj.getSelected() == 1) {
                // The first selected plan with a non-empty number fixes PlanNumber; selected
                // numbers P1, P1, P2 stop at the third with dialog 999 and no request is sent.
                // With nothing selected, the request still goes out with an empty list and an
                // empty PlanNumber.
                if(PlanNumber.equals("")) PlanNumber = obj.getPlanNumber();
                if(!PlanNumber.equals(obj.getPlanNumber())){
                    errMsg = "必须选择统一班次号的发运配载";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                list.add(obj);
            }
        }
        ajaxListRequest.setList(list);
        pdest.addQueryStringParameter("PlanNumber", PlanNumber);

        pdest.setBodyContent(JSONArray.toJSONString(ajaxListRequest));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    // 读取成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // SID must be stored before message 5 is sent, because the handler reads
                        // it to open the detail screen.
                        SID = jsonUtil.jsonReturnData(result);
                        listOrder.clear();
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Same error mapping as in search(): "99999" leads to the login prompt,
                        // anything else to dialog 994.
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
                // The "add:" prefix marks save failures in the shared 992 dialog.
                errMsg = "add:" + ex.getMessage();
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
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog with a return hint appended to the text; confirming closes the
     * activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create().show();
    }

    /**
     * Short toast on the application context; handler code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * initView registers this listener on btn_search and btn_save, which run search() and add()
     * respectively.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_add:
                // Hides the list entirely; nothing in this class makes it visible again.
                mPullRefreshListView.setVisibility(View.GONE);
                break;
            case R.id.btn_save:
                add();
                break;
            default:
                break;
        }
    }

}
