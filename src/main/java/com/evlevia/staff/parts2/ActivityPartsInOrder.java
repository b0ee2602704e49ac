/*
 * Lists receipt records from the server for the current department and opens one in a detail
 * screen when it is tapped. On creation it loads sound samples, builds the views, then requests
 * the business and house lists that fill two filter spinners. The search button posts the chosen
 * date range, house, business and in-status as a JSON query, then fills the list with the first
 * page of results. Network callbacks hand spinner refreshes and every failure to myHandler as
 * integer codes, and leave the text to show in the shared errMsg field. The list and both spinners
 * are backed by lists that are cleared and refilled in place, so each adapter shows the new rows
 * after notifyDataSetChanged.
 */
package com.evlevia.staff.parts2;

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
import com.evlevia.staff.parts2.adapter.InOrderAdapter;
import com.evlevia.staff.parts2.model.Receipt;
import com.evlevia.staff.parts2.model.ReceiptQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener, so the search button routes through onClick below; the other
 * views get anonymous listeners.
 */
public class ActivityPartsInOrder extends AppCompatActivity implements View.OnClickListener{
    /**
     * Created in onCreate before any request is sent; each response callback uses it to read the
     * success flag, data, error code and message from the reply.
     */
    JsonUtil jsonUtil;
    private static final String TAG = "WHInOrder";
    List<String> partCodeRules = new ArrayList<>();
    private LinearLayout Lay_number;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house. loadHouse clears and refills it in place, and once loaded,
     * index 0 holds the placeholder item.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Backing list of adapter_bussiness, refilled by loadBusiness with the same placeholder at
     * index 0.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    Button btn_search;
    RadioGroup group_status;
    TextView txt_sdate;
    TextView txt_edate;
    private PullToRefreshListView mPullRefreshListView;
    private InOrderAdapter orderAdapter;
    /**
     * The same list object is handed to InOrderAdapter, so search replaces its contents rather
     * than the reference.
     */
    private List<Receipt> listOrder =new ArrayList<>();

    //下述定义变量，初始值0的，表示语音资源，初始化时加载生成的id.
    SoundPool soundPool;//用这个来控制多种声音同时播放
    /**
     * Each voice field holds the sample id returned by SoundPool.load, or 0 until initSoundPool
     * has run.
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
        setContentView(R.layout.parts_activity_inorder);

        initSoundPool();
        // Must exist before the loads below, because their callbacks parse replies with it.
        jsonUtil = new JsonUtil();
        // initView must run before loadBusiness and loadHouse: their replies reach myHandler,
        // which refreshes adapter_house and adapter_bussiness, and both are created inside
        // initView.
        initView();

        loadBusiness();
        loadHouse();
    }
    //onCreate里 加载声音资源
    public void initSoundPool(){
        // Up to 15 streams may play at once, and samples are routed as music-stream audio.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        SoundPool.Builder builder1 = builder;
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        AudioAttributes.Builder builder2 = attrBuilder;
        builder1.setAudioAttributes(builder2.build());
        // The pool is stored before any load call. Each load returns the sample id that play()
        // needs later, and priority 1 is passed for every sample.
        this.soundPool = builder.build();
        SoundPool soundPool = this.soundPool;
        this.voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        SoundPool soundPool2 = this.soundPool;
        this.voiceIdChongfusaomiao = soundPool2.load(this, R.raw.chongfusaomiao, 1);
        SoundPool soundPool3 = this.soundPool;
        this.voiceIdmeiyoujilu = soundPool3.load(this, R.raw.meiyoujilu, 1);
        SoundPool soundPool4 = this.soundPool;
        this.voiceIdsaomiaoshibai = soundPool4.load(this, R.raw.saomiaoshibai, 1);
        SoundPool soundPool5 = this.soundPool;
        this.voiceIdyisaomiao = soundPool5.load(this, R.raw.yisaomiao, 1);
        SoundPool soundPool6 = this.soundPool;
        this.voiceIdBeep = soundPool6.load(this, R.raw.beep, 1);
        SoundPool soundPool7 = this.soundPool;
        this.voiceIdDing = soundPool7.load(this, R.raw.ding, 1);
        SoundPool soundPool8 = this.soundPool;
        this.voiceIdDing2 = soundPool8.load(this, R.raw.ding2, 1);
        SoundPool soundPool9 = this.soundPool;
        this.scancontainercode = soundPool9.load(this, R.raw.scancontainercode, 1);
        SoundPool soundPool10 = this.soundPool;
        this.voicebaofeijian = soundPool10.load(this, R.raw.baofeijian, 1);
        SoundPool soundPool11 = this.soundPool;
        this.voiceIdShibai = soundPool11.load(this, R.raw.shibai, 1);
        // Loading finishes asynchronously, and this listener takes no action when a sample
        // completes.
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes this screen without setting a result.
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range starts 30 days before today and ends 7 days after it. It is written in
        // the yy年MM月dd日 pattern that search and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-30),"yy年MM月dd日"));
        // Both date fields share one listener, which records which field was tapped.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();

        initViewSpinner();
    }

    /**
     * Linear scan that returns the first index whose element equals str, or -1 when none does. For
     * the list [A, B, A] and str A it returns 0, and an empty list gives -1. A null element in the
     * list throws, because equals is called on that element.
     */
    public int getArrayPostion(List<String> list,String str){
        //获取数组中索引的方法
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str))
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
    public void onResume(){
        super.onResume();

    }

    private  void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the list changes only through search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The inner ListView, not the wrapper, is registered for context menus.
        registerForContextMenu(actualListView);

        orderAdapter = new InOrderAdapter(this, R.layout.parts_item_inorder,listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //在此添加项被选中时的业务逻辑
                Intent intent = new Intent();

                // The clicked position is one more than the receipt's index in listOrder, so
                // position 1 opens the first receipt. Order number, house code and house name are
                // passed as extras, and request code 1 comes back to onActivityResult.
                intent.setClass(ActivityPartsInOrder.this, ActivityPartsInOrderDetail.class);
                //执行跳转
                intent.putExtra("OrderNo",listOrder.get(position-1).getOrderNo());
                intent.putExtra("HouseCode",listOrder.get(position-1).getHouseCode());
                intent.putExtra("HouseName",listOrder.get(position-1).getHouseName());
                startActivityForResult(intent,1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // ArrayAdapter shows each SpinnerItem by its toString() text, and search compares that
        // same text to spot the placeholder.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);

        adapter_house
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Selecting a house takes no action here; the selected house is read only when
                // search runs.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")){
                    if (spinner_house.getSelectedItem().toString().equals("请选择")){
                    }else {
                    }
                }else{

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner's own handling, so the spinner
                // still opens.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);

        adapter_bussiness
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        // As with houses, the business choice is read only at search time.
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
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

    public void loadHouse() {

        // GET request for the houses of the current department. Token and app version go in
        // headers, and the connect timeout is 60000 ms (1000 × 60 × 1).
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60 * 1);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends the callback without any message, and the spinner
                    // stays as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is refilled in place, so the placeholder with id -1 and an
                        // empty code sits at index 0 and server rows start at index 1.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr =  JSON.parseArray(data);
                        // A null or empty array leaves only the placeholder in the list.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }

                        }
                        // Code 15 makes myHandler refresh the house adapter and auto-select a lone
                        // house.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here only error code 99999 is treated as a session timeout (995); any
                        // other failure shows the server message (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Any exception thrown while parsing the reply or building items is reported
                    // as 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix tells which request failed, since the 992 dialogs from
                // all three requests otherwise look alike.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request is reported as 991 with the exception's message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void loadBusiness() {

        // Same request pattern as loadHouse, filtered by the current department and the logged-in
        // user's id.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60 * 1);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        // The reply is parsed before the placeholder is added. The placeholder
                        // still lands at index 0 because the list was just cleared.
                        JSONArray arr =  JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // The display text comes from BusinessName, and the code that
                                // search sends comes from BusinessID.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }

                        }
                        // Code 18 makes myHandler refresh the business adapter and auto-select a
                        // lone business.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadHouse, error code -502 also counts as a session timeout.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void search() {

        // POST to the paged query endpoint. Filters travel as a JSON body, and paging travels as
        // query-string parameters.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        ReceiptQuery query = new ReceiptQuery();
        // The shown start date is parsed back from the yy年MM月dd日 pattern and sent as 00:00:00 of
        // that day. The end date is sent as 23:59:59, so both end days fall inside the range.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        query.setDelflag("0");
        // A house filter is added only when a real house is selected; blank text or the
        // placeholder leaves the house code unset.
        if (spinner_house.getSelectedItem() != null) {
            SpinnerItem item = (SpinnerItem) spinner_house.getSelectedItem();
            if (!spinner_house.getSelectedItem().toString().equals("")) {
                if (!spinner_house.getSelectedItem().toString().equals("请选择"))
                    query.setHouseCode(item.getCode());
            }
        }
        // Same rule for business, where the filter value is the BusinessID stored as the item's
        // code.
        if (spinner_bussiness.getSelectedItem() != null) {
            SpinnerItem item = (SpinnerItem) spinner_bussiness.getSelectedItem();
            if (!spinner_bussiness.getSelectedItem().toString().equals("")) {
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                    query.setBusinessID(item.getCode());
            }
        }
        // Each of the three status buttons sends its own in-status. Any other checked id,
        // including -1 when none is checked, sends all five values 0 to 4.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setInStatusStr("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2){
            query.setInStatusStr("2");
        }else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3){
            query.setInStatusStr("3");
        } else {
            query.setInStatusStr("0,1,2,3,4");
        }
        query.setStatusStr("0,1,2,3,4");
        pdest.setAsJsonContent(true);
        // JSONArray.toJSONString is the static fastjson serializer inherited from JSON, so the
        // query object itself becomes the body, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60 * 1);
        // Only the first page, of up to 100 rows, is requested.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");
        pdest.setConnectTimeout(1000 * 60 * 1);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // Rows are parsed into Receipt objects; a null parse result leaves the
                        // list empty after the clear below.
                        List<Receipt> tmpList = JSON.parseArray(data,Receipt.class);
                        // The list is cleared and refilled in place so the adapter, which holds
                        // this same list, sees the new rows. Unlike the spinner loads, the list is
                        // refreshed here directly rather than through myHandler.
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // As in loadHouse, only 99999 is treated as a session timeout.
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
                // Network errors from search carry the "search:" prefix in the 992 dialog.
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

        return true;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Error dialog whose confirm button also closes this screen, unlike the handler's error
     * dialogs, which only dismiss.
     */
    private void MessageBoxShow(String title, String err){
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsInOrder.this.finish();
                    }
                }).create().show();
    }

    /**
     * Short toast built on the application context rather than the activity.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }
    /**
     * Shared between the request callbacks and myHandler. Each failure path writes it just before
     * sending its code, and the handler reads whatever value it holds when the message is handled.
     */
    public String errMsg;

    //date picker
    private int year;
    /**
     * Seeded from DateUtil.getMonth for the dialog, then set from the picker, which reports the
     * month counted from 0.
     */
    private int month;
    private int day;
    /**
     * The date field last tapped; the picker callback writes the chosen date back into it.
     */
    TextView textView_for_picker;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView)v;
            // The field's current text is parsed three times with the same pattern to seed the
            // dialog's year, month and day.
            year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // Both date fields share Datelistener, so the field that gets updated depends on
            // textView_for_picker when the date is set.
            new DatePickerDialog(ActivityPartsInOrder.this, Datelistener, year, month, day).show();

        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year=myyear;
            month=monthOfYear;
            day=dayOfMonth;
            updateDate();
        }
        private void updateDate(){
            // monthOfYear counts from 0, so 1 is added: picking the third month writes 3月. Year,
            // month and day are written without zero padding.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the search button is wired to this listener; any other view id is ignored.
        if (v.getId() == R.id.btn_search){
            search();
        }
    }

    /**
     * Created on the main thread with the no-argument constructor, so it handles messages on that
     * thread's looper, where views may be touched.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -400:
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//按原定频率播放，全尺量，不循环
                    break;
                case -200:
                    break;
                case -100:
                    break;
                case 1:
                    // Success dialog; confirming it closes this screen.
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击"+"\"确定\""+"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                case 10:
                // Case 10 falls through to 15, so both refresh the house spinner.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one house, and that house is then
                    // selected so the user need not pick it. With zero houses or several, the
                    // selection is left as it is.
                    if (list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Same single-entry rule for the business spinner.
                    if (list_bussiness.size() == 2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 990:
                    // Save-failure dialog that shows errMsg and only dismisses.
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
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
                case 991:
                    // Codes 991 to 994 each show errMsg in a dialog that only dismisses. Only the
                    // title differs, and 993 and 994 share the same title.
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Session timeout; confirming opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsInOrder.this);
                                }
                            }).create().show();
                    break;
                case 996:
                    break;
                case 997:
                    // 997 shows errMsg as a short toast, and 998 shows it as a long one.
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityPartsInOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };
}
