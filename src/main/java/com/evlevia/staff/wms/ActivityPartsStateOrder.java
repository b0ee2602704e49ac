/*
 * Shows a filterable list of state orders and sends a scanned container code to the server to get
 * a new order back. On start it loads the department's houses and the user's businesses into two
 * spinners, each headed by a placeholder item. search posts the chosen house, business, date
 * range, keyword and status and fills listOrder with the result; add sends the barcode and shows
 * only the returned order. Each request callback only fills a shared list or errMsg and then posts
 * an integer code to myHandler, which refreshes adapters, preselects spinner rows, plays sounds
 * and shows toasts or dialogs. Tapping a row opens the detail screen for that row.
 */
package com.evlevia.staff.wms;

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
import android.view.KeyEvent;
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
import com.evlevia.staff.wms.adapter.StateOrderAdapter;
import com.evlevia.staff.wms.model.StateOrder;
import com.evlevia.staff.wms.model.StateOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is itself the click listener for the search and add buttons, dispatched by view id
 * in onClick; the back button, date fields and list rows get their own listeners.
 */
public class ActivityPartsStateOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHInOrder";
    TextView field_barcode;
    JsonUtil jsonUtil;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private LinearLayout Lay_number;
    Button btn_search;
    Button btn_add;
    RadioGroup group_status;
    private StateOrderAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    List<String> partCodeRules = new ArrayList<>();
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Backing list for orderAdapter; search and add replace its contents, and the handler case
     * they post then calls notifyDataSetChanged.
     */
    private List<StateOrder> listOrder = new ArrayList<>();
    /**
     * year, month and day hold the date being edited: listener_date_range fills them from the
     * tapped field before opening the picker, and Datelistener overwrites them with the picked
     * date, month being zero-based as DatePickerDialog uses it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Text for the next error dialog or toast: each failing callback sets it just before posting
     * its code, and the handler reads it only when the message runs, so it holds whichever failure
     * wrote it last.
     */
    public  String errMsg;

    TextView txt_sdate;
    TextView txt_edate;

    SoundPool soundPool;
    /**
     * Each field keeps the sample ID returned by soundPool.load in initSoundPool; in this class
     * the handler plays only the success sample (case 2) and the repeated-scan sample (case -300).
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
        setContentView(R.layout.w_activity_stateorder);
        // The pool is built first so the sample IDs exist before any handler case can play them.
        initSoundPool();
        // jsonUtil must exist before the loads below start, since every response callback parses
        // through it.
        jsonUtil = new JsonUtil();
        // initView binds the adapters to list_house, list_bussiness and listOrder; it must run
        // before loadHouse and loadBusiness, whose handler cases 11 and 18 notify those adapters
        // and move the spinners.
        initView();
        loadHouse();
        loadBusiness();
    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams routed as music, then loads every raw
     * sound with priority 1.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // load() returns an ID at once while the sound is still being prepared; the completion
        // listener below is empty, so nothing waits for loading before play() is called.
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

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_add=(Button)findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The range defaults to two days before today up to today, both written in the "yy年MM月dd日"
        // pattern that listener_date_range and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2),"yy年MM月dd日"));
        // Both date fields share one listener; it records which field was tapped so the picker
        // result goes back to that field.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        this.field_barcode = (TextView) findViewById(R.id.field_barcode);
        // 回车时去掉条码中的换行符
        this.field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled. With empty text it returns false so
                // normal key handling goes on; otherwise newlines are stripped and true consumes
                // the key so the default Enter handling does not run.
                if(keyCode ==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {
                    if("".equals(field_barcode.getText().toString())) {
                        return false;
                    }else {
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first element equal to target, or -1 when none
     * matches or the list is empty; for example ["A","B","B"] with "B" gives 1.
     */
    public int getArrayPostion(List<String> list, String target) {
        for (int idx = 0; idx < list.size(); idx++) {
            if (list.get(idx).equals(target)) {
                return idx;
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

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pull gestures are off, so the view acts as a plain list whose rows change only when
        // search or add posts its message.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder; search and add change that list and then call
        // notifyDataSetChanged on this adapter through the handler.
        orderAdapter = new StateOrderAdapter(ActivityPartsStateOrder.this,R.layout.w_item_stateorder,listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order number and house code are read from the tapped row's TextViews rather than
                // from listOrder, so the detail screen receives what the row layout displays.
                TextView orderNoView = (TextView)view.findViewById(R.id.field_orderno);
                TextView houseCodeView = (TextView)view.findViewById(R.id.field_housecode);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsStateOrder.this, ActivityPartsStateOrderDetail.class);
                intent.putExtra("OrderNo",orderNoView.getText().toString());
                intent.putExtra("HouseCode",houseCodeView.getText().toString());
                // Request code 1; onActivityResult only calls super, so returning from the detail
                // screen does not re-run the search.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Parses the tapped field's text with "yy年MM月dd日" into year, month and day so the picker opens
     * on the date already shown, and stores the field in textView_for_picker for Datelistener.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //初始化起始日期连接控件
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsStateOrder.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Set on each tap of a date field and read by Datelistener; it is the only thing telling the
     * shared picker callback which field to update.
     */
    TextView textView_for_picker;
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // The picked values go into the shared fields first because updateDate formats from
            // those fields, not from the callback arguments.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            updateDate();
        }

        //当DatePickerDialog关闭时，更新显示起始日期连接控件的当前时间
        private void updateDate() {
            // The picker's month is zero-based, hence the +1: choosing the third month arrives as
            // monthOfYear 2 and is written as "3月".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    // 绑定Spinner
    private void initViewSpinner() {
        // The house spinner shows list_house, which loadHouse fills with the placeholder first and
        // the houses after it.
        this.spinner_house = (Spinner)this.findViewById(R.id.spinner_house);
        this.adapter_house = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,this.list_house);
        this.adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        this.spinner_house.setAdapter(this.adapter_house);
        //添加事件Spinner事件监听
        this.spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This listener returns early on a null, empty or placeholder selection and does
                // nothing otherwise; search and validate read the spinner directly when they run.
                if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals(""))
                {
                    return;
                }
                if(spinner_house.getSelectedItem().toString().equals("请选择"))
                {
                    return;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //添加Spinner事件监听
        this.spinner_house.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false leaves the touch to the spinner's normal handling.
                return false;
            }
        });

        //Spinner获取焦点事件
        this.spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
            }
        });


        this.spinner_bussiness = (Spinner)this.findViewById(R.id.spinner_bussiness);
        // The business spinner follows the same setup as the house spinner, backed by
        // list_bussiness.
        this.adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,this.list_bussiness);
        this.adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        this.spinner_bussiness.setAdapter(this.adapter_bussiness);
        //添加事件Spinner事件监听
        this.spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection saves its position under "Default_bussiness"; case 18 reads it
                // back after the next business load. Being a position, it reselects the same
                // business only if the server returns the list in the same order.
                SPUtil.saveConfig(ActivityPartsStateOrder.this.getApplicationContext(), "Default_bussiness", position, 1, true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //添加Spinner事件监听
        this.spinner_bussiness.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });

        //Spinner获取焦点事件
        this.spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
            }
        });
    }

    /**
     * GETs wh/house/GetListByDept for the current department, sending token and app version
     * headers, with a connect timeout of 1000 * 60 ms, that is 60 seconds.
     */
    public void loadHouse() {
        // 构造参数
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any code, so the spinner keeps
                    // its old items and no error appears.
                    if (result==null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared and rebuilt each time: the placeholder with ID -1 always sits at
                        // position 0, so real houses start at position 1.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int idx = 0; idx < arr.size(); idx++) {
                                JSONObject job = arr.getJSONObject(idx);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Code 11 makes the handler refresh the house adapter and, when exactly
                        // one house came back, select it.
                        myHandler.sendEmptyMessage(11);
                        return;
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" goes to 995, the session-timeout dialog that leads to
                        // the login screen; any other code shows the server message in a 994
                        // dialog.
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                }
                catch (Exception e)
                {
                    // Any exception while parsing, such as a malformed data array, ends here and
                    // shows dialog 993 with the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Same flow as loadHouse against business/getByPersonnelAndDept, but PersonnelID from the
     * stored user ID is sent along with DepartmentID.
     */
    public void loadBusiness() {
        // 构造参数
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result==null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder goes in at position 0 here too, after the array is
                        // parsed but before any row is added.
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr != null && arr.size() > 0) {
                            for (int idx = 0; idx < arr.size(); idx++) {
                                JSONObject job = arr.getJSONObject(idx);
                                // The item ID packs two values as ID * 10 + IsUniqueCode: ID 7
                                // with IsUniqueCode 1 gives 71, with 0 gives 70. If either field
                                // is missing, unboxing the null Integer throws and the catch shows
                                // dialog 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Code 18 refreshes the business adapter and restores the saved default
                        // position.
                        myHandler.sendEmptyMessage(18);
                        return;
                    }
                    else
                    {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike the other requests, "-502" is also treated as a timed-out session
                        // here, alongside "99999".
                        if("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                }
                catch (Exception e)
                {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Builds a StateOrderQuery from the screen and POSTs it as JSON to wh/stateorder/queryPage,
     * asking in the query string for page 1 with a page size of 1000.
     */
    public void search() {
        // 构造参数
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/stateorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        StateOrderQuery query = new StateOrderQuery();
        // The business and house filters are set only when a real item is chosen; a null, empty or
        // placeholder selection leaves that field unset on the query.
        if(spinner_bussiness.getSelectedItem()==null||spinner_bussiness.getSelectedItem().toString().equals("")||spinner_bussiness.getSelectedItem().toString().equals("请选择")) {

        }else{
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")) {

        }else{
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // The start date is widened to the first second of its day and the end date to the last
        // second of its day, so both chosen days are covered in full.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // The barcode field doubles as the keyword filter; an empty field is sent as an empty
        // keyword.
        query.setKeyword(field_barcode.getText().toString());
        // The first radio button sets Delflag "1" and the second "2"; with neither checked,
        // Delflag stays unset and an empty Status body parameter is added instead.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1) {
            query.setDelflag("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2) {
            query.setDelflag("2");
        }else {
            pdest.addBodyParameter("Status","");
        }
        // fastjson serializes the query object into the request body, which is sent as JSON rather
        // than multipart.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // listOrder backs orderAdapter. The clear is announced at once; the new rows
                        // show up after case 3 calls notifyDataSetChanged.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // If parsing fails here, the catch shows dialog 993 and the list stays
                        // empty, since it was already cleared above.
                        List<StateOrder> tmpList = JSON.parseArray(data, StateOrder.class);
                        listOrder.addAll(tmpList);
                        // Case 3 refreshes the list and empties the barcode field for the next
                        // entry.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ex.getMessage();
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
     * Sends the barcode text as ContainerCode in a GET to wh/checkorder/Add and expects one order
     * object back in the data part of the reply.
     */
    public void add() {
        // 构造参数
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/checkorder/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode",field_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        StateOrder tmpobj = JSON.parseObject(data,StateOrder.class);
                        // A success reply whose data yields no object is handled as a failure with
                        // a local message and dialog 994, leaving the list as it was.
                        if(tmpobj!=null) {
                            // The list is replaced by just the new order, so earlier search rows
                            // disappear; case 2 then refreshes the list, clears the barcode field
                            // and plays the success sound.
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            myHandler.sendEmptyMessage(2);
                        }else {
                            errMsg = "创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "add:"+ex.getMessage();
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
     * The single place where UI work follows a request: callbacks post integer codes and this
     * switch turns each into an adapter refresh, a sound, a toast or a dialog. Codes 990 to 994
     * show errMsg in a dialog that only closes itself.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    //盘点点创建成功
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 3: {
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                }
                case 4:
                    messageBox("保存成功");
                    break;
                // Cases 10, 11 and 15 do the same refresh; loadHouse posts 11.
                case 10:
                    //仓库载入完毕
                    adapter_house.notifyDataSetChanged();
                    // Two entries mean the placeholder plus exactly one house, so that house at
                    // position 1 is chosen automatically; with more houses nothing is preselected
                    // here.
                    if(list_house.size()==2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 11:
                    //仓库载入完毕
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 15:
                    //仓库载入完毕
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                      // A missing setting reads as -1 and is skipped. Example: saved position 2
                      // with the placeholder plus three businesses (size 4) selects position 2; if
                      // the list came back with size 2, the saved value is ignored.
                      int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                      if(Default_bussiness>-1&&list_bussiness.size()>Default_bussiness){
                          spinner_bussiness.setSelection(Default_bussiness);
                      }
                    break;
                // Code -300 plays the repeated-scan sample instead of showing text.
                case -300:
                    //播放重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Code 999 shows errMsg as both title and message; closing it does not leave the
                // screen.
                case 999:
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 998:
                    // Codes 998 and 997 show errMsg as a toast, long and short respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Code 995 ignores errMsg and shows a fixed timeout message; confirming it
                    // closes the dialog and calls PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPartsStateOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsStateOrder.this);
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns false and shows a prompt in dialog 999 when no real house is chosen (null, empty or
     * placeholder selection); otherwise returns true.
     */
    public boolean validate() {
        if(spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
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
     * Appends a fixed suffix to the message, and pressing the button both closes the dialog and
     * finishes the activity.
     */
    private void MessageBoxShow(String title,String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }
    // 消息框
    private void messageBox(String err) {
        // A short toast built on the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Dispatch by view id; any id other than the two buttons falls through with no action.
        switch (view.getId()) {
            case R.id.btn_search: {
                search();
                break;
            }
            case R.id.btn_add:{
                add();
                break;
            }
        }
    }

}
