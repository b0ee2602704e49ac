/*
 * Shows a searchable list of outbound warehouse orders and opens a detail screen for the order a
 * user taps. onCreate builds the views and then starts three independent POST requests that fill
 * the house, customer and supplier spinners. Each successful load sends a code to myHandler, which
 * refreshes the matching adapter and restores the spinner index last saved through SPUtil. A
 * search starts from the search button or from Enter in the barcode field. It posts an
 * OutOrderQuery built from the date range, status radio group, supplier, house and keyword, then
 * replaces listOrder in place. Every failure stores its text in the shared errMsg field and sends
 * one of the 99x codes to myHandler, which turns it into a dialog.
 */
package com.evlevia.staff.wh;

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
import android.widget.EditText;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrder2Adapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;
import com.evlevia.staff.wh.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHOutOrder2 extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "WHOutOrder";

    /**
     * Holds the search keyword. Pressing Enter here runs search() directly, without touching the
     * button.
     */
    EditText field_barcode;
    RadioGroup group_status;

    Button btn_search;

    private LinearLayout Lay_number;

    /**
     * Built once in initSoundPool; every voiceId field below is a sample id inside this pool.
     */
    SoundPool soundPool;
    JsonUtil jsonUtil;
    TextView txt_sdate,txt_edate;
    /**
     * Scratch state shared by listener_date_range and Datelistener. month is zero-based, matching
     * what DatePickerDialog takes and returns.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Remembers which date TextView opened the picker, so onDateSet writes the chosen date back
     * into that view. It is assigned just before each dialog is shown.
     */
    TextView textView_for_picker;
    List<String> partCodeRules = new ArrayList<>();
    /**
     * Backing list of adapter_house. The load callback clears and refills this same object, so the
     * adapter sees the new rows after notifyDataSetChanged; assigning a new list would leave the
     * adapter on the old one.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_customer;

    private Spinner spinner_customer;
    private List<SpinnerItem> list_customer = new ArrayList<>();

    private PullToRefreshListView mPullRefreshListView;
    private OutOrder2Adapter orderAdapter;
    /**
     * The same list object is passed to OutOrder2Adapter in initListview, so search() must mutate
     * it in place (clear plus addAll) rather than replace it.
     */
    private List<OutOrder> listOrder = new ArrayList<>();
    /**
     * Written by every request callback and by validate() just before a message is sent. myHandler
     * shows whatever text the field holds when it handles the message, so a later write wins over
     * an earlier one.
     */
    public String errMsg;

    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * Supplier spinner. Unlike the house and customer lists, list_supplier gets a "请选择" entry at
     * index 0 so the user can leave the supplier filter empty.
     */
    private Spinner spinner_supplier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder2);
        initSoundPool();
        jsonUtil = new JsonUtil();
        //  设定界面按钮  返回 搜索
        initView();
        initListview();
        // Must run before the loads below, because their success codes make myHandler call
        // notifyDataSetChanged and setSelection on the adapters and spinners created here.
        initViewSpinner();
        //  开始加载
        loadHouse();
        loadCustomer();
        loadSupplier();

        // Starts with focus on the barcode field, so typed or key-injected input plus Enter
        // triggers a search with no extra tap.
        field_barcode.requestFocus();


    }

    /**
     * Sample ids returned by soundPool.load in initSoundPool; each is 0 until that method runs. In
     * this class only myHandler's -300 case plays one of them.
     */
    int voiceIdChenggong  = 0;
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
     * Builds a SoundPool limited to one stream at a time, routed as the legacy music stream so its
     * loudness follows the media volume. It then loads each raw sound into that pool and keeps the
     * returned ids.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load call returns at once with an id; decoding finishes in the background and is
        // reported through the load-complete listener set below.
        voiceIdChenggong  = soundPool.load(this, R.raw.chenggong, 1);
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

        // The load-complete callback does nothing, so the code never waits for a sample to be
        // ready before it may be played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Wires the back button, search button, both date fields and the barcode key listener. It must
     * run before search() or any date listener, since they read the fields it assigns.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHOutOrder2.this.finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);

        //搜索
        btn_search = (Button) findViewById(R.id.btn_search);
        // The activity itself is the listener; its onClick dispatches on the view id.
        btn_search.setOnClickListener(this);

        //设置开始结束时间
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to today, giving a two-day window.
        // The pattern "yy年MM月dd日" is the same one search() and listener_date_range use to parse
        // these texts back into dates.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        // Both date views share one listener, which finds out which view was tapped from its
        // argument.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText)findViewById(R.id.field_barcode);//条码
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down half of Enter, so one press runs one search and not
                // two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    if("".equals(field_barcode.getText().toString())){
                        // With an empty field the event is not consumed, so Enter keeps its
                        // default behaviour and no request is sent.
                        return false;
                    }
                    //条码
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n",""));

                    search();
                    // Returning true consumes the Enter press, so the EditText does not also
                    // handle it.
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when none
     * matches. For example, list ["A","B","A"] with "A" gives 0. Elements must be non-null because
     * equals is called on each of them.
     */
    public int getArrayPostion(List<String> list,String str){
        int pos=-1;
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)){
                return i;
            }
        }
        return pos;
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
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the widget acts as a plain ListView; results arrive
        // only through search().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, which ties it to the in-place updates done in
        // search().
        orderAdapter = new OutOrder2Adapter(this, R.layout.wh_item_outorder2, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The order number is read from the row's rendered text, not from
                        // listOrder, so it is whatever OutOrder2Adapter displays in field_orderno.
                        TextView p = (TextView) view.findViewById(R.id.field_orderno);
                        Intent intent = new Intent();
                        intent.setClass(ActivityWHOutOrder2.this,
                                ActivityWHOutOrderDetail2.class);
                        intent.putExtra("OrderNo", p.getText().toString());
                        // Request code 1. onActivityResult only calls super, so the list is not
                        // reloaded when the detail screen closes.
                        startActivityForResult(intent, 1);
                    }
                });
    }

    /**
     * Connects each of the three spinners to its list through an ArrayAdapter and saves the chosen
     * index under its own SPUtil key. myHandler reads these keys back after each list loads.
     */
    private void initViewSpinner() {


        //指定一份Spinner(仓库)
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
          /*将可选内容与ArrayAdapter连接*/
        adapter_house=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
          /*设置下来列表风格*/
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          /*将adapter加入spinner*/
        spinner_house.setAdapter(adapter_house);

          /*添加事件Spinner事件监听*/
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Saves the position only for a real entry: a null, empty or "请选择" item leaves the
                // stored default unchanged.
                if((spinner_house.getSelectedItem()!=null) && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")){
                    SPUtil.saveConfig(getApplicationContext(),"default_house_idx",position,1,true);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

          /*
           * spinner的单击事件处理 每次单击时执行这里
           */
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
            // normally.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //展开Spinner选择项时执行这里
                return false;
            }
        });
          /*
           * spinner的焦点事件处理 没选择项后 执行这里
           */
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //  ------------------指定一份Spinner(客户)
        spinner_customer = (Spinner) findViewById(R.id.spinner_customer);
          /*将可选内容与ArrayAdapter连接*/
        adapter_customer = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_customer);
          /*设置下来列表风格*/
        adapter_customer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          /*将adapter加入spinner*/
        spinner_customer.setAdapter(adapter_customer);

          /*添加事件Spinner事件监听*/
        spinner_customer.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // A placeholder selection returns before saving, so choosing "请选择" never
                // overwrites the stored customer index.
                if(spinner_customer.getSelectedItem().toString().equals("") || spinner_customer.getSelectedItem().toString().equals("请选择")){
                    //  没选择客户
                    return;
                }
                SPUtil.saveConfig(getApplicationContext(),"default_customer_idx",position,1,true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

          /*
           * spinner的单击事件处理 每次单击时执行这里
           */
        spinner_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //展开Spinner选择项时执行这里
                return false;
            }
        });
          /*
           * spinner的焦点事件处理 没选择项后 执行这里
           */
        spinner_customer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        //指定一份Spinner(供应商)
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
          /*将可选内容与ArrayAdapter连接*/
        adapter_supplier=new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
          /*设置下来列表风格*/
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          /*将adapter加入spinner*/
        spinner_supplier.setAdapter(adapter_supplier);

          /*添加事件Spinner事件监听*/
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Index 0 of list_supplier is the "请选择" entry added in loadSupplier; picking it
                // clears the filter for this search but keeps the saved default.
                if(spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    //  没选择供应商
                    return;
                }
                SPUtil.saveConfig(getApplicationContext(),"default_supplier_idx",position,1,true);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

          /*
           * spinner的单击事件处理 每次单击时执行这里
           */
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //展开Spinner选择项时执行这里
                return false;
            }
        });
          /*
           * spinner的焦点事件处理 没选择项后 执行这里
           */
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

  /** 加载用户的仓库列表*/
    public void loadHouse(){
        // Posts to the house endpoint and asks for page 1 with 1000 rows, so at most that many
        // houses reach the spinner. Credentials come from SPUtil and the version header from
        // APPUtil.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whhouse/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag","0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        // Connection timeout in milliseconds, so 60000 means one minute. A timeout ends in onError
        // and message 992.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    //  ----------- 如果返回是空的---------
                    if (result == null || result.equals("")) {
                        // An empty reply returns silently: no message is sent and the spinner
                        // keeps its current entries.
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing. If parsing throws, the catch sends
                        // 993 and no success code follows.
                        list_house.clear();
                        //  --------------处理Json-----------------
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                // Each row becomes a SpinnerItem of ID, display name and code.
                                // search() later sends the code as its filter value.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Code 15 makes myHandler refresh adapter_house and restore the saved
                        // house index.
                        myHandler.sendEmptyMessage(15);      //  读取成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is treated as an expired login (995). Any other
                        // unsuccessful reply shows the server's message under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);      //  需要重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);      //  服务器错误
                        }

                    }

                } catch (Exception esx) {
                    // Covers malformed JSON and any other exception thrown while handling the
                    // reply; its message becomes the dialog text for 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);    //  获取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network-level failure: the exception message goes into errMsg and is shown by
                // the 992 dialog.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request reports through 991 instead of 992, so the two titles tell
                // the causes apart.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 连接服务器错误
            }

            @Override
            public void onFinished() {

            }
        });
    }

  /** 加载用户的客户列表*/
    public void loadCustomer(){
        // Same flow as loadHouse, but against the customer endpoint, reading CustomerName and
        // CustomerCode and finishing with code 16.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whcustomer/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag","0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    //  ----------- 如果返回是空的---------
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        list_customer.clear();
                        //  --------------处理Json-----------------
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_customer.add(new SpinnerItem(job.getInteger("ID"), job.getString("CustomerName"),job.getString("CustomerCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);      //  读取成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);      //  需要重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);      //  服务器错误
                        }

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);    //  获取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 连接服务器错误
            }

            @Override
            public void onFinished() {

            }
        });
    }

  /** 加载用户的供应商列表*/
    public void loadSupplier(){
        // Differs from the other two loaders: it adds a DeviceInfo header, sends the body as JSON,
        // sends no paging parameters, and finishes with code 17.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whsupplier/getListByDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));
        pdest.addBodyParameter("Delflag","0");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    //  ----------- 如果返回是空的---------
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Inserted before the server rows, so a saved supplier index counts this
                        // placeholder. Stored index 1 therefore points at the first real supplier.
                        list_supplier.add(new SpinnerItem(-1, "请选择","" ));
                        //  --------------处理Json-----------------
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size()>0){
                            for(int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("ShortName"),job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(17);      //  读取成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);      //  需要重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);      //  服务器错误
                        }

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);    //  获取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 连接服务器错误
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds an OutOrderQuery from the current screen state, posts it as JSON, and replaces the
     * list with the returned orders. The request reads the widgets at call time, so it must run
     * after initView and initViewSpinner.
     */
    public void search(){

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whoutorder/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        // The date texts are parsed with "yy年MM月dd日" and reformatted with fixed times. The start
        // becomes 00:00:00 of its day and the end becomes 23:59:59 of its day, so both end days
        // are fully included.
        OutOrderQuery query = new OutOrderQuery();

        //开始结束时间
        query.setFrmOrderDate( DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        // Maps the checked radio button to a comma-separated status list: button 0 sends "1,2",
        // button 1 sends "3", button 2 sends "2", and no match sends "1,2,3,4".
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusStr("1,2");
        }else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatusStr("3");
        }else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusStr("2");
        }else{
            query.setStatusStr("1,2,3,4");
        }

        // The supplier filter is set only for a real selection; the "请选择" entry or an empty
        // spinner leaves it unset.
        if((spinner_supplier.getSelectedItem()!=null) && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")){
            query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode() );
        }

        // The house filter follows the same rule as the supplier filter, using the selected
        // SpinnerItem's code.
        if((spinner_house.getSelectedItem()!=null) && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")){
            query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode() );
        }

        // Sent even when empty, as happens with the search button and an empty field; the query
        // then relies on the other filters alone.
        query.setKeyword(field_barcode.getText().toString());//普通条码

        // The static call serializes the OutOrderQuery object itself into a JSON object body;
        // setAsJsonContent marks the request as JSON.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);



        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    //  ----------- 如果返回是空的---------
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);

                        // fastjson maps each element of the data array to an OutOrder. A null
                        // result is guarded on the next lines and shows as an empty list.
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                        // Old rows are dropped before the new ones are added, so each search fully
                        // replaces the previous results, with no appending or paging.
                        listOrder.clear();
                        if (tmpList != null) listOrder.addAll(tmpList);

                        // Unlike the spinner loaders, this success path refreshes the adapter
                        // directly instead of going through myHandler.
                        orderAdapter.notifyDataSetChanged();//刷新
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);      //  需要重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);      //  服务器错误
                        }

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);    //  获取数据失败
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);      // 连接服务器错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);      // 连接服务器错误
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     *检验是否已选择仓库和客户
     * */
    public boolean validate(){
        // Returns false and shows the 999 dialog when the house spinner has no real selection. It
        // is checked before the customer spinner, so only the first missing choice is reported.
        if((spinner_house.getSelectedItem()==null) || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);      // 请选择仓库
            return false;
        }
        //  检查客户
        if((spinner_customer.getSelectedItem()==null) || spinner_customer.getSelectedItem().toString().equals("") || spinner_customer.getSelectedItem().toString().equals("请选择")){
            // Reached only when a house is selected; errMsg supplies both the title and the
            // message of the 999 dialog.
            errMsg = "请先选择客户！！";
            myHandler.sendEmptyMessage(999);      // 请选择客户
            return false;
        }

        return true;
    }


    /**
     * Parses the tapped view's current text with the same pattern used for display, so the picker
     * opens on the date already shown.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            textView_for_picker = (TextView) view;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));

            // The parsed values must be zero-based for the month, as DatePickerDialog expects;
            // Datelistener receives the chosen date in the same form.
            new DatePickerDialog(ActivityWHOutOrder2.this, Datelistener, year, month, day).show();
        }
    };

    /*  时间控件设定处理*/
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Stores the picked date back into the shared fields before writing the text, so the
            // next dialog reads consistent values.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        /**
         * 更新日期显示
         */
        private void updateDate() {
            // Adds 1 to convert the zero-based month for display. For example, month index 2 and
            // day 5 produce "3月5日" after the year, with no zero padding.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super. The detail screen opened with request code 1 triggers no reload
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog that adds a "tap OK to go back" suffix to the text, and finishes this
     * activity when OK is tapped.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWHOutOrder2.this.finish();
                    }
                }).create().show();
    }

    /**
     * Short toast built with the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err ,Toast.LENGTH_SHORT).show();

    }
    /**
     * 更新UI线程
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on msg.what. The success codes 15 to 17 refresh spinners, the 99x codes
            // report errors using errMsg, and unknown codes are ignored.
            switch (msg.what) {
                // Plays the duplicate-scan sound once at full volume on both channels, with no
                // loop and normal speed.
                case -300:      //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 4:         //保存成功
                    messageBox("保存成功");
                    break;
                // Success dialog that closes this activity when confirmed, unlike the error
                // dialogs below, which only dismiss themselves.
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHOutOrder2.this.finish();
                                }
                            }).create().show();
                    break;
                // Code 10 has no body of its own and falls through to the house-spinner refresh of
                // case 15.
                case 10:
                case 15:        //加载 仓库下拉框
                    adapter_house.notifyDataSetChanged();
                    // Restores the saved house index only when it is within the list. For example,
                    // a stored 3 with 2 houses is skipped and the spinner keeps its current
                    // position. setSelection fires onItemSelected, which saves the same index
                    // again.
                    int default_house_idx = SPUtil.readInt(getApplicationContext(),"default_house_idx",0);
                    if(list_house.size()>0 && list_house.size()>default_house_idx){
                        spinner_house.setSelection(default_house_idx);
                    }
                    break;
                case 16:        //加载 客户下拉框
                    adapter_customer.notifyDataSetChanged();
                    // Same bounds check for customers. The stored index defaults to 0 when nothing
                    // was saved.
                    int default_customer_idx = SPUtil.readInt(getApplicationContext(),"default_customer_idx",0);
                    if(list_customer.size()>0 && list_customer.size()>default_customer_idx){
                        spinner_customer.setSelection(default_customer_idx);
                    }
                    break;
                case 17:        //供应商下拉框
                    adapter_supplier.notifyDataSetChanged();
                    // For suppliers, index 0 is the "请选择" placeholder, so the default of 0 leaves
                    // the supplier filter empty.
                    int default_supplier_idx = SPUtil.readInt(getApplicationContext(),"default_supplier_idx",0);
                    if(list_supplier.size()>0 && list_supplier.size()>default_supplier_idx){
                        spinner_supplier.setSelection(default_supplier_idx);
                    }
                    break;

                // Shows the text of the exception caught while parsing a reply; the dialog only
                // dismisses, so the screen stays open.
                case 993:       //  获取数据失败
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shows the server's own failure message from jsonReturnMsg.
                case 994:       //  服务器警告
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Expired login: the fixed text ignores errMsg, and confirming hands control to
                // PopupUtil.jumpLoginActivity.
                case 995:       //  需要重新登陆
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrder2.this);
                                }
                            }).create().show();
                    break;
                // Codes 997 and 998 both toast errMsg; they differ only in duration, short versus
                // long.
                case 997:
                    messageBox(errMsg);
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate(): errMsg appears as both the title and the body.
                case 999:       // 提示信息
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:       //  服务器警告
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Network error from onError; the number in the title tells it apart from the
                // cancellation dialog below.
                case 992:       // 服务器错误
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Cancellation reported by onCancelled; errMsg holds the cancel exception's
                // message.
                case 991:       // 连接服务器错误
                    new AlertDialog.Builder(ActivityWHOutOrder2.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * Handles clicks for views that registered the activity as their listener; in this class that
     * is btn_search, which runs the same search() as Enter in the barcode field.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_search://搜索
                search();
                break;

            default:
                break;
        }
    }
}
