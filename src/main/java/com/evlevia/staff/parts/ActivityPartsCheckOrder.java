/*
 * Lists stock-check orders for a warehouse screen and creates a new order from a scanned container
 * code. onCreate loads a bank of sounds, wires the views, and sends two GET requests that fill the
 * warehouse and business spinners. The search and add buttons each send a request built from the
 * spinners, the two date labels and the barcode field. Every network callback writes its result
 * into a shared list or into errMsg and then posts a numbered message to myHandler, which
 * refreshes adapters, plays a sound or shows a dialog. Tapping a row opens the detail screen with
 * that row's order number and house code.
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
import com.evlevia.staff.parts.adapter.CheckOrderAdapter;
import com.evlevia.staff.parts.model.CheckOrder;
import com.evlevia.staff.parts.model.CheckOrderQuery;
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
 * The activity is also the click listener for btn_search and btn_add, which initView registers.
 * onClick tells them apart by view id.
 */
public class ActivityPartsCheckOrder extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = "WHInOrder";
    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Both spinner adapters wrap list_house and list_bussiness directly. After a load callback
     * changes a list, notifyDataSetChanged must run (handler cases 11 and 18) before the spinner
     * shows the new items.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderAdapter orderAdapter;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private LinearLayout Lay_number;
    /**
     * year, month and day are scratch values shared by both date listeners. listener_date_range
     * fills them from the tapped label to seed the dialog. onDateSet then overwrites them with the
     * picked date.
     */
    private int year;
    private int month;
    private int day;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * This list is the backing list of orderAdapter. search replaces its whole content with the
     * query result. add replaces it with just the newly created order. Either way the handler must
     * call notifyDataSetChanged afterwards.
     */
    private List<CheckOrder> listOrder = new ArrayList<CheckOrder>();
    /**
     * Each failing callback sets errMsg and then posts an error code. Handler cases 990–999 read
     * the field only when the message is handled, so the text shown is whatever was written last.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    RadioGroup group_status;
    Button btn_search;
    Button btn_add;
    SoundPool soundPool;
    /**
     * Each sound id stays 0 until initSoundPool stores the handle that SoundPool.load returns. Of
     * these ids, the handler plays only voiceIdChenggong (case 2) and voiceIdChongfusaomiao (case
     * -300).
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
    TextView field_barcode;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Both date labels share one click listener. This field remembers which label was tapped, so
     * that onDateSet writes the picked date back into that same label.
     */
    TextView textView_for_picker;
    /**
     * Parses the tapped label's text with the pattern "yy年MM月dd日", which is the pattern initView
     * writes the labels with. The parsed date seeds the picker dialog. Year, month and day each
     * come from a separate parse of the same text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //为TextView设置点击事件监听器

            textView_for_picker = (TextView) v;

            //从TextView的文本中获得年、月、日数据
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));

            //创建一个DatePickerDialog对象
            DatePickerDialog dpd = new DatePickerDialog(ActivityPartsCheckOrder.this,
                    Datelistener, year, month, day);

            // The dialog returns nothing here. The chosen date arrives later through
            // Datelistener.onDateSet.
            dpd.show();

        }
    };
    /**
     * Receives the date picked in the dialog. It stores the date in the shared year/month/day
     * fields and rewrites the label saved in textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**
         *params：view:该事件关联的组件 params:myyear:当前选择的年 monthOfYear:当前选择的月
         * dayOfMonth:当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {

            // These values are kept so the next tap on the same label would seed the dialog
            // without reparsing, and so updateDate can read them.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }

        //选择日期后，更新日期显示
        private void updateDate() {

            // DatePicker reports months from zero, so one is added for display. Picking the third
            // month gives monthOfYear 2, which is shown as 3月. Month and day are not zero-padded,
            // and the year is written as the full value the picker returned.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");

        }
    };

    /**
     * The order of calls matters. Sounds are loaded before any handler case can play them.
     * jsonUtil must exist before the load callbacks parse replies. initView creates the adapters
     * and spinners that the load results (handler cases 11 and 18) refresh, so the two loads come
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_checkorder);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadBusiness();
    }

    /**
     * 初始化音源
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
        //监听加载完毕事件
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Looks up the controls, sets the default date range, attaches the shared date listener and
     * the barcode key listener, and then builds the order list and both spinners. The date labels
     * must hold text in the "yy年MM月dd日" form, because search parses them with that pattern.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        group_status = (RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);

        // The start label defaults to two days before today and the end label to today. A first
        // search therefore spans three calendar days, from 00:00:00 on the first day to 23:59:59
        // today.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new java.util.Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Handles only the Enter key-down. With an empty field it returns false so the key gets
        // default handling. Otherwise it strips newlines and consumes the key, which stops a
        // scanner's trailing Enter from breaking the field's layout. It does not start a search or
        // an add.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    /* 认证回车事件 *///加入获取时候去掉回车符号
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // replaceAll takes a regex; "\n" matches each line-feed character, so
                        // every newline in the field is removed, not only the last one.
                        field_barcode.setText(
                                field_barcode.getText().toString().replaceAll("\n", "")); //过滤回车不进行布局
                        return true;
                    }
                }
                // Key-up events and every other key are returned as unhandled, so normal typing
                // keeps working.
                return false;
            }
        });

        initListview();
        initViewSpinner();

    }

    /**
     * Scans the list in order and returns the index of the first element equal to value. It
     * returns -1 for an empty list or when there is no match, for example ["A","B"] with "C". The
     * elements must not be null, because equals is called on each one.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); ++i) {

            if (list.get(i).equals(value)) {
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
     * 初始化listview
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CheckOrderAdapter(this, R.layout.w_item_checkorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        // The detail screen is fed from the row's rendered text views (order number and house
        // code), not from listOrder. Whatever the adapter displayed is what gets passed. Request
        // code 1 is used, and onActivityResult does not act on the result.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                TextView p1 = (TextView) view.findViewById(R.id.field_housecode);

                Intent intent = new Intent();
                intent.setClass(ActivityPartsCheckOrder.this, ActivityPartsCheckOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                intent.putExtra("HouseCode", p1.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds both spinners to their lists, which stay empty until loadHouse and loadBusiness
     * return. search and validate read the current selection directly through getSelectedItem, so
     * no selection state is tracked in these listeners.
     */
    private void initViewSpinner() {
        //仓库
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                if(spinner_house.getSelectedItem()!=null){
                    String houseName = spinner_house.getSelectedItem().toString();
                    if (houseName != null && !houseName.equals("")  && !houseName.equals("请选择")) {

                    }else{

                    }
                }
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
            // Returning false leaves the touch to the spinner itself, so it still opens its
            // dropdown.
            @Override public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                }
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
               }
            }
        });

    }

    /**
     * 加载仓库列表
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // The connect timeout is in milliseconds, so 60000 allows 60 seconds to open the
        // connection.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // Index 0 always holds the placeholder, with id -1 and an empty code.
                        // search and validate treat an item with that placeholder text as no
                        // selection.
                        list_house.add(0,new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr!=null&&arr.size()>0){
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each array element becomes an item keyed by ID, showing
                                // HouseName and carrying HouseCode as its code. search later sends
                                // that code as the HouseCode filter.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Case 11 refreshes the spinner. If the list holds exactly two items (the
                        // placeholder plus one warehouse), it selects that one warehouse
                        // automatically.
                        myHandler.sendEmptyMessage(11);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here only code 99999 leads to the login-timeout dialog (995). Every
                        // other failure shows the generic data-error dialog (994) with the
                        // server's message.
                        if("99999".equals(errCode)){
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
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Works like loadHouse but filters by both department and current user. Each item shows
     * BusinessName and carries BusinessID as its code. Success posts 18.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is added after parsing, so if parseArray throws, the
                        // list has already been cleared and the handler is not asked to refresh
                        // it.
                        list_bussiness.add(0,new SpinnerItem(-1,"请选择",""));
                        if(arr!=null&&arr.size()>0){
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }

                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike the other requests, this one also treats code -502 as a login
                        // timeout.
                        if("-502".equals(errCode)|| "99999".equals(errCode)){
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
     * POSTs a JSON query for up to 1000 orders on page 1. A warehouse or business filter is added
     * only when its spinner shows a real item rather than the placeholder. Success posts 3, which
     * refreshes the list and empties the barcode field.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/checkorder/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");

        CheckOrderQuery query=new CheckOrderQuery();

        if(spinner_bussiness.getSelectedItem()!=null&&
                !"".equals(spinner_bussiness.getSelectedItem().toString())&&
                !"请选择".equals(spinner_bussiness.getSelectedItem().toString())){
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        if(spinner_house.getSelectedItem()!=null&&
                !"".equals(spinner_house.getSelectedItem().toString())&&
                !"请选择".equals(spinner_house.getSelectedItem().toString())){
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        // Each date label is reparsed and rewritten as "yy-MM-dd" with a fixed time. The start
        // date gets 00:00:00 and the end date gets 23:59:59, so both end days are included in
        // full.
        query.setFrmOrderDate(
                DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(
                DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // The barcode text is sent as the keyword even when it is empty.
        query.setKeyword(field_barcode.getText().toString());
        // Each of the three status radio buttons maps to Delflag "1", "2" or "3". With none
        // checked, Delflag is not set and an empty Status parameter is added to the request
        // instead.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setDelflag("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setDelflag("2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_3){
            query.setDelflag("3");
        }else{
            pdest.addBodyParameter("Status", "");
        }
        // JSONArray.toJSONString is fastjson's static JSON.toJSONString. It serializes the single
        // query object, so the body is a JSON object, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only after parseArray has succeeded. A malformed
                        // payload therefore throws into the 993 path and leaves the old rows in
                        // place. A null result leaves the list empty.
                        List<CheckOrder> tmpList = JSON.parseArray(data, CheckOrder.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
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
     * Sends a GET that creates an order for the container code in the barcode field, without
     * checking the code first. On success the list shows only the new order, the field is emptied
     * and the success sound plays (case 2).
     */
    public void add() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/checkorder/Add");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode",field_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // A successful reply whose data parses to null is still treated as a
                        // failure. It sets its own message and shows the generic error dialog
                        // (994).
                        CheckOrder tmpobj = JSON.parseObject(data, CheckOrder.class);
                        if(tmpobj!=null){
                            listOrder.clear();
                            listOrder.add(tmpobj);
                            myHandler.sendEmptyMessage(2);
                        }else {
                            errMsg="创建盘点点失败";
                            myHandler.sendEmptyMessage(994);
                        }

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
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
                errMsg = "add:" + ex.getMessage();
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
     * Returns false and shows dialog 999 when no warehouse is chosen. That covers a null
     * selection, empty text and the placeholder. Otherwise it returns true.
     */
    public boolean validate() {

        if(spinner_house.getSelectedItem()==null
                ||"".equals(spinner_house.getSelectedItem().toString())
                ||"请选择".equals(spinner_house.getSelectedItem().toString())){
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }



    /**
     * Maps message codes to UI work. Codes 2, 3, 10, 11, 15 and 18 refresh lists. Codes 1 and 4
     * report a save. Code -300 plays the repeat-scan sound. Codes 990–999 show dialogs or toasts
     * with errMsg. Any other code is ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Case 1 closes this screen once the user confirms the dialog.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2://创建盘点单成功
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // A size of 2 means the placeholder plus exactly one business. In that case it is
                // selected so the user need not pick it. With two or more real businesses, the
                // placeholder stays selected.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Cases 10, 11 and 15 share the same warehouse refresh and single-item
                // auto-select.
                case 15:
                case 10:
                case 11:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;

                case 3://获取数据成功
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // Cases 990–994 differ only in their dialog title. Each shows errMsg and simply
                // dismisses the dialog on confirm.
                case 990:
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The login-timeout dialog ignores errMsg and, on confirm, hands off to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCheckOrder.this);
                                }
                            }).create().show();
                    break;
                // Case 997 shows errMsg as a short toast through messageBox. Case 998 shows it as
                // a long toast.
                case 997:
                    messageBox(errMsg);
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Case 999, which validate posts, uses errMsg as both the title and the body.
                case 999:
                    new AlertDialog.Builder(ActivityPartsCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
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
     * Only calls super. Returning from the detail screen (request code 1) does not reload the
     * list; a new search is needed to see changes.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Appends a fixed "press OK to return" sentence to the message and closes the activity once
     * the user confirms.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * 消息提醒
     *
     * @param err 消息内容
     */
    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_search and btn_add are registered with this listener. Clicks from any other view id
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int i = v.getId();
        if (i == R.id.btn_search) {
            search();

        } else if (i == R.id.btn_add) {

            add();
        }
    }
}
