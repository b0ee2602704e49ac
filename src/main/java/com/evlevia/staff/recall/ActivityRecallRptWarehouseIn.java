/*
 * Shows an inbound warehouse report for the current department. The user sets a date-time range,
 * an optional business, a waybill number and an in-user; the screen posts that query and lists the
 * returned scan counts with totals. xUtils request callbacks write results into the shared lists
 * listOrder and list_bussiness, or put text in errMsg, and then post a what-code to myHandler. The
 * handler does all follow-up UI work for each code. onCreate must build the sound pool and
 * jsonUtil before initView and loadBusiness, because the key listeners play sounds and the
 * callbacks parse replies with jsonUtil.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.recall.adapter.RecallScanCountWAdapter;
import com.evlevia.staff.recall.model.RecallRptWarehouseQuery;
import com.evlevia.staff.recall.model.RecallScanCount;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the click, date-set and time-set listener for the four range labels and
 * the search button, so each callback checks a view id or a picker index to find its target.
 */
public class ActivityRecallRptWarehouseIn extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    private static final String TAG = "RptWarehouseIn";

    /**
     * 时间控件
     */
    TextView txt_date_from, txt_date_to;
    /**
     * Start and end times are kept as label text. initView writes them as HH:mm:ss, while
     * onTimeSet writes unpadded hour:minute:00 such as 9:5:00. search appends whichever text is
     * shown, unchanged, after the date.
     */
    TextView txt_time_from, txt_time_to;
    Button btn_search;
    /**
     * These labels are written only by handler code 8, from totals computed over listOrder.
     */
    TextView field_count_pcs, field_count_awbno, field_count_volume, field_count_weight;

    /**
     * Business filter. Index 0 is the "请选择" placeholder once loadBusiness has succeeded.
     */
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list of adapter_bussiness. It must be changed in place, never replaced, because the
     * adapter holds this same list object.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private RecallScanCountWAdapter orderAdapter;

    /**
     * Rows shown by orderAdapter, which holds this same list. search clears and refills it, and
     * handler code 8 sums it for the total labels.
     */
    private List<RecallScanCount> listOrder = new ArrayList<>();

    /**
     * 扫描输入框
     */
    EditText field_awbno, field_inuser;

    JsonUtil jsonUtil;
    /**
     * Used only by listener_date_range and Datelistener. month is zero-based, as DatePicker
     * reports it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * The label that listener_date_range last opened a picker for. Datelistener writes the chosen
     * date back into it.
     */
    TextView textView_for_picker;
    /**
     * 0 targets the "from" label and 1 the "to" label. onClick sets these before showing a picker,
     * and onDateSet or onTimeSet reads them; any other value is ignored.
     */
    int datePickerIndex = 0;
    int timePickerIndex = 0;

    /**
     * 提示音频
     */
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load. In this class, voiceIdBeep plays on each Enter-key
     * search and voiceIdChongfusaomiao plays on handler code -300.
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
        // The layout must be inflated before initView looks up its views by id.
        setContentView(R.layout.recall_activity_rpt_warehouse_in);

        // Loaded first because the Enter-key listeners set up in initView play voiceIdBeep.
        initSoundPool();
        jsonUtil = new com.evlevia.staff.util.JsonUtil();

        // initView must run before loadBusiness: the reply's handler code 18 calls
        // adapter_bussiness and spinner_bussiness, which are created in initViewSpinner.
        initView();
        loadBusiness();


    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams and loads eleven clips at priority 1.
     * Loading is asynchronous and the load-complete listener does nothing, so a clip played before
     * it finishes loading may not sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频的数量
        builder.setMaxStreams(15);

        //AudioAttributes是一个封装音频各属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routing through the music stream type makes these clips follow the media volume.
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
     * Looks up every view, sets the default query range, wires the Enter-key searches, then binds
     * the list and the business spinner.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text from the layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        // The default window starts at the most recent 08:00. At 06:30 the start date is
        // yesterday, so the range runs from yesterday 08:00:00 to today 06:30. At 09:00 it runs
        // from today 08:00:00 to today 09:00.
        if (DateUtil.getHour(new Date()) < 8) {
            txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yyyy年MM月dd日"));
        } else {
            txt_date_from.setText(DateUtil.format(new Date(), "yyyy年MM月dd日"));
        }
        txt_date_from.setOnClickListener(this);
        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(new Date(), "yyyy年MM月dd日"));
        txt_date_to.setOnClickListener(this);
        txt_time_from = (TextView) findViewById(R.id.txt_time_from);
        txt_time_from.setText("08:00:00");
        txt_time_from.setOnClickListener(this);
        txt_time_to = (TextView) findViewById(R.id.txt_time_to);
        // The end time defaults to the current time, to the second.
        txt_time_to.setText(DateUtil.format(new Date(), "HH:mm:ss"));
        txt_time_to.setOnClickListener(this);


        field_count_pcs = (TextView) findViewById(R.id.field_count_pcs);
        field_count_awbno = (TextView) findViewById(R.id.field_count_awbno);
        field_count_volume = (TextView) findViewById(R.id.field_count_volume);
        field_count_weight = (TextView) findViewById(R.id.field_count_weight);

        field_awbno = (EditText) findViewById(R.id.field_awbno);
        field_inuser = (EditText) findViewById(R.id.field_inuser);

        //监听回车事件，触发查询
        field_awbno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to Enter key-down. The matching key-up falls through to return
                // false, so one press triggers one search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field is not searched. Returning false lets the Enter key be
                    // handled normally.
                    if ("".equals(field_awbno.getText().toString())) {
                        return false;
                    }
                    // search reads every filter field, so Enter in either box runs the same query
                    // with both the waybill and the in-user filters.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    search();

                    // Hides the soft keyboard after the search starts so the result list is
                    // visible.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // Same Enter-key handling as the waybill box, applied to the in-user box.
        field_inuser.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_inuser.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    search();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();

    }

    /**
     * Linear scan that returns the first index whose element equals str, or -1 if none matches or
     * the list is empty. For example, ["a","b","a"] with "a" gives 0. A null element throws when
     * it is reached.
     */
    public int getArrayPostion(List<String> list, String str) {         //获取list中指定字符串的位置
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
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
     * Formats without zero padding, so hour 8 and minute 5 give "8:5:00". timePickerIndex decides
     * which label receives it.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String desc = String.format("%d:%d:00", hourOfDay, minute);

        switch (timePickerIndex) {
            case 0:
                txt_time_from.setText(desc);
                break;
            case 1:
                txt_time_to.setText(desc);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1. Month 0 and day 7 show as 1月7日.
        String desc = String.format("%d年%d月%d日", year, month + 1, dayOfMonth);

        switch (datePickerIndex) {
            case 0:
                txt_date_from.setText(desc);
                break;
            case 1:
                txt_date_to.setText(desc);
                break;
            default:
                break;
        }
    }

    /**
     * Binds listOrder to the pull-to-refresh list. Refresh gestures are disabled, so the rows
     * change only when search completes.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //创建右键菜单
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself. Later in-place changes followed by
        // notifyDataSetChanged are enough to redraw it.
        orderAdapter = new RecallScanCountWAdapter(ActivityRecallRptWarehouseIn.this, R.layout.recall_item_rpt_warehouse_in, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * The spinner shows list_bussiness and stays empty until loadBusiness succeeds and handler
     * code 18 refreshes it.
     */
    private void initViewSpinner() {
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityRecallRptWarehouseIn.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the chosen position, counting the placeholder at 0, under
                // "Default_bussiness". Handler code 18 reads it back to restore the choice on the
                // next visit.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //控件的触碰事件
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, android.view.MotionEvent event) {
                return false;
            }

        });
        //控件的获取焦点触发事件
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }

    /**
     * Written by a request callback just before it posts an error code. The handler reads it when
     * the message is shown, so a later failure overwrites an earlier text.
     */
    public String errMsg;      // 记录异常信息
    /**
     * Created with no Looper while the activity is being constructed, so it binds to the thread
     * that builds the activity. Every case below uses errMsg, listOrder or list_bussiness as left
     * by the request callbacks.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan clip only; nothing is shown.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //成功
                    // Confirming closes the dialog and finishes this activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
                case 8: {
                    // The barcode total sums scanCount over every row. Pieces, volume, weight and
                    // the waybill count are taken only from the first row of each waybill number.
                    // For rows (A, pcs 3, scan 2), (A, pcs 3, scan 1), (B, pcs 5, scan 4), the
                    // pieces label reads "8/7" and the waybill count is 2.
                    int total_count_barcode = 0;
                    int total_count_awbno = 0;
                    int total_count_pcs = 0;
                    float total_count_volume = 0;
                    float total_count_weight = 0;

                    // Its keys serve as the set of waybill numbers already counted.
                    Map<String, Integer> mapAwbno = new HashMap<>();
                    for (int i = 0; i < listOrder.size(); i++) {
                        total_count_barcode += listOrder.get(i).getScanCount();
                        if (!mapAwbno.containsKey(listOrder.get(i).getAwbno())) {
                            mapAwbno.put(listOrder.get(i).getAwbno(), listOrder.get(i).getPcs().intValue());

                            total_count_awbno++;
                            total_count_pcs += listOrder.get(i).getPcs().intValue();
                            total_count_volume += listOrder.get(i).getVolume().floatValue();
                            total_count_weight += listOrder.get(i).getWeight().floatValue();
                        }
                    }
                    field_count_pcs.setText(String.valueOf(total_count_pcs) + "/" + String.valueOf(total_count_barcode));
                    field_count_awbno.setText(String.valueOf(total_count_awbno));
                    // Volume and weight are shown with two decimals.
                    field_count_volume.setText(String.format("%.2f", total_count_volume));
                    field_count_weight.setText(String.format("%.2f", total_count_weight));

                    // Redraws the rows that search has already placed in listOrder.
                    orderAdapter.notifyDataSetChanged();
                }
                break;
                case 10:
                case 15:
                case 16:
                case 17:
                case 18: //业务下拉列表已加载
                    // Code 18 comes from loadBusiness. The saved position is restored only if it
                    // lies inside the list: a saved 3 with three entries (indexes 0 to 2) is
                    // skipped, and the spinner keeps its current item.
                    adapter_bussiness.notifyDataSetChanged();
                    // Returns -1 when no position has been saved, which skips the restore.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Error dialog titled with code 990, showing errMsg.
                case 990:
                    new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    // Code 991 is posted when a request is cancelled, with the cancellation
                    // message in errMsg.
                    new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // 继续显示992的对话框
                case 992:
                    // Code 992 is posted from onError, with errMsg prefixed by the request name.
                    new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    // Code 993 means an exception while handling a reply body; errMsg holds the
                    // exception message.
                    new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    // Code 994 means the server reported failure with an error code that is not
                    // treated as a session expiry; errMsg holds the server message.
                    new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Code 995 means a session-expiry error code. Confirming opens the login
                    // screen through PopupUtil.
                    new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityRecallRptWarehouseIn.this);
                        }
                    }).create().show();
                    break;
                case 997: //短Toast
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998: //长Toast
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999: //提示
                    // errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityRecallRptWarehouseIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * GETs the businesses for the current department and user, sending the token and app version
     * as headers with a 60-second connect timeout. A blank reply returns silently and leaves the
     * list untouched. Failures are reported by code: -502 or 99999 give 995, other server errors
     * give 994, an exception in parsing gives 993, a transport error 992 and a cancel 991.
     */
    public void loadBusiness() {
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        org.xutils.x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared before refilling so repeated loads do not duplicate entries. The
                        // placeholder is added even when the array is null or empty, so after a
                        // successful reply the spinner always has at least "请选择".
                        list_bussiness.clear();

                        com.alibaba.fastjson.JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
                                // Each element needs ID, BusinessName and BusinessID. A missing ID
                                // makes getInteger return null, and intValue then throws, which
                                // ends in handler code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The list is complete before code 18 is posted, because the handler
                        // notifies the adapter and restores the saved position from it.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 send the user to login; search treats only
                        // 99999 that way.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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

    /**
     * POSTs a RecallRptWarehouseQuery as a JSON body. The range is built from the labels: each
     * date label is parsed back to a Date and reformatted as yyyy-MM-dd, then a space and the time
     * label's text follow. A "from" date on the 7th with the default time gives yyyy-MM-07
     * 08:00:00.
     */
    public void search() {
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/statistics/rptWarehouseIn");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        RecallRptWarehouseQuery query = new RecallRptWarehouseQuery();

        String from = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_from.getText();
        String to = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd") + " " + txt_time_to.getText();
        query.setFrmInDate(from);
        query.setToInDate(to);
        query.setDepartmentID(SPUtil.getCurrDept(getApplicationContext()));
        query.setInuser(field_inuser.getText().toString());
        query.setAwbno(field_awbno.getText().toString());
        // The business filter is set only when an item is selected and its text is neither empty
        // nor the placeholder. Otherwise BusinessID stays unset.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // The query object is serialized with fastjson and sent as the raw JSON body, not as form
        // fields.
        pdest.setBodyContent(com.alibaba.fastjson.JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        org.xutils.x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The old rows are cleared and redrawn before parsing. If parsing then
                        // throws, the list stays empty and code 993 shows the message.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        List<RecallScanCount> tmpList = com.alibaba.fastjson.JSON.parseArray(data, RecallScanCount.class);

                        listOrder.addAll(tmpList);
                        // Code 8 recomputes the totals from the new rows and redraws the list.
                        myHandler.sendEmptyMessage(8);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 is treated as a session expiry here; every other error code
                        // shows the 994 dialog.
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
                // The prefix tells the 992 dialog which request failed.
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
     * Routes clicks from the search button and the four range labels. Each picker starts from the
     * value parsed out of a label, and an index is set first so the shared set callbacks know
     * which label to write.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Unlike the Enter-key path, the button searches without the beep and runs even when
            // both text boxes are empty.
            case R.id.btn_search:
                search();

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;
            case R.id.txt_date_from:
                // Set before the dialog opens so onDateSet writes to txt_date_from. Calendar's
                // zero-based month matches what DatePickerDialog expects.
                datePickerIndex = 0;
                Calendar calendar = Calendar.getInstance();
                Date forPicker = DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日");
                calendar.setTime(forPicker);
                new DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                        .show();
                break;
            case R.id.txt_date_to:
                // Index 1 makes onDateSet write to txt_date_to.
                datePickerIndex = 1;
                Calendar calendar1 = Calendar.getInstance();
                Date forPicker1 = DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日");
                calendar1.setTime(forPicker1);
                new DatePickerDialog(this, this, calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH))
                        .show();
                break;
            case R.id.txt_time_from:
                // Index 0 sends the chosen time to txt_time_from. The dialog uses 24-hour mode,
                // matching the HH pattern of the labels.
                timePickerIndex = 0;
                Calendar calendar2 = Calendar.getInstance();
                Date forPicker2 = DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00");
                calendar2.setTime(forPicker2);
                new TimePickerDialog(this, this, calendar2.get(Calendar.HOUR_OF_DAY), calendar2.get(Calendar.MINUTE), true)
                        .show();
                break;
            case R.id.txt_time_to:
                // Index 1 makes onTimeSet write to txt_time_to.
                timePickerIndex = 1;
                Calendar calendar3 = Calendar.getInstance();
                Date forPicker3 = DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00");
                calendar3.setTime(forPicker3);
                new TimePickerDialog(this, this, calendar3.get(Calendar.HOUR_OF_DAY), calendar3.get(Calendar.MINUTE), true)
                        .show();
                break;
            default:
                ;
        }
    }

    /**
     * An alternative date-picker path. It records the clicked label and reads year, month and day
     * back from that label's text through DateUtil before opening a dialog whose result goes to
     * Datelistener.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            DatePickerDialog dialog = new DatePickerDialog(ActivityRecallRptWarehouseIn.this, Datelistener, year, month, day);

            dialog.show();
        }
    };
    /**
     * Stores the picked date in the shared fields and then redraws textView_for_picker from them.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            updateDate();
        }

        private void updateDate() {
            // Same unpadded format as onDateSet: month 11 and day 3 show as 12月3日 after the year.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
}
