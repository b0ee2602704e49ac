/*
 * Shows a filterable list of outbound orders and opens a detail screen for a tapped order.
 * onCreate sets up sounds, views and two dropdowns, then loads the business and supplier choices
 * from the server. Each of those responses fills a list and posts a message to myHandler, which
 * refreshes the matching spinner. search() builds an OutOrderQuery from the date fields, the
 * status radio group, both spinners and the barcode text, posts it, and replaces listOrder with
 * the reply. A failure in any request sets the shared errMsg and posts a code from 991 to 995, and
 * myHandler turns that code into a dialog.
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderPrepareAdapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 出库扫码
 */
public class ActivityPartsOutOrderScan extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHOutOrderPrepare";

    List<String> partCodeRules = new ArrayList<String>();

    /**商务**/
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for adapter_bussiness. The adapter reads this same list, so loadBusiness
     * changes it in place and then posts message 18 to make the spinner redraw. After a successful
     * load, index 0 holds the "请选择" placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private Spinner spinner_bussiness;

    Button btn_search = null;

    EditText field_barcode;

    RadioGroup group_status = null;
    /**
     * 列表
     */
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderPrepareAdapter orderAdapter;
    /**
     * Shared with orderAdapter. search() clears and refills this same instance, so assigning a new
     * list here would leave the adapter showing the old rows.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();

    /**
     * Created in onCreate before any request starts. All three response callbacks use it to test
     * for success and to pull the data, error code and message out of the reply.
     */
    JsonUtil jsonUtil = null;

    /**
     * Start and end of the order-date filter, both held as text in yy年MM月dd日 form. search() and
     * the date listener parse that text back with the same pattern, so anything written here must
     * keep that pattern.
     */
    TextView txt_sdate = null;
    TextView txt_edate = null;

    /** 供应商名称 */
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;
    /**
     * Backing list for adapter_supplier, filled in place by loadSupplier, which then posts message
     * 17 so the spinner redraws.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    /**
     * Sample ids returned by soundPool.load in initSoundPool. They stay 0 until that runs, and
     * myHandler passes one of them to play() for message -300.
     */
    SoundPool soundPool; // soundPool 定义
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

    //日期选择器 开始
    TextView textView_for_picker;

    /**
     * Shared by both date fields. They are filled from the tapped field's text before the dialog
     * opens, and overwritten with the user's choice when a date is set.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    /**
     * txt_sdate and txt_edate both use this one listener. It parses the tapped field's current
     * text with the display pattern to seed the dialog, so the picker opens on the date already
     * shown rather than on today.
     */
    final View.OnClickListener listener_date_range =  new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;

            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityPartsOutOrderScan.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Runs when the user confirms a date. It only rewrites textView_for_picker, so the new range
     * takes effect on the next search() call.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**参数说明
         * view :该事件关联的组件
         * myyear :当前选择的年
         * monthOfYear :当前选择的月
         * dayOfMonth :当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear from the picker is zero-based, so updateDate adds 1 when it writes the
            // text; for example, January arrives as 0 and is shown as 1月.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            //修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的值
            updateDate();
        }
        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    //日期选择器 结束

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_outorder_scan);

        initSoundPool();

        // Order matters here. jsonUtil must exist before any response callback runs. initView must
        // build the spinner adapters before loadBusiness and loadSupplier post messages 18 and 17,
        // because handling those messages calls notifyDataSetChanged on those adapters.
        jsonUtil = new JsonUtil();

        initView();

        loadBusiness();

        loadSupplier();
    }

    /**
     *初始化声音资源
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
        soundPool = builder.build();

        // Each load starts asynchronously and returns its sample id at once; playing an id before
        // its load completes gives no sound. Every sample is loaded with priority 1.
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        scancontainercode=soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     *初始化页面控件
     */
    public void initView(){
        // Back only finishes this activity, returning to whichever screen started it.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read only inside search(); changing the status does not start a search by itself.
        group_status = (RadioGroup) findViewById(R.id.group_status);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        // Default range is today to tomorrow. Once search() widens it to day bounds, a fresh
        // screen covers 00:00:00 today through 23:59:59 tomorrow.
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Only the ACTION_DOWN of Enter is handled, so one key press triggers one search rather
        // than one for down and one for up. With an empty field it returns false and lets the key
        // act normally. Otherwise it strips newline characters from the text, searches with that
        // text as keyword, and returns true so the Enter is consumed.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            //修改回车键功能
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键换行的，则将换行变为空
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 查看有没有输入内容
                    if ("".equals(field_barcode.getText().toString())) {
                        // 没有，就不进行任何动作
                        return false;
                    } else {
                        // 有，则将其中的换行符去除后进行处理
                        field_barcode.setText(field_barcode
                                .getText().toString().replaceAll("\n", ""));

                        // 按输入内容查询
                        search();

                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

        // 列表显示
        initListview();

        initViewSpinner();
    }

    /**
     * 获取字符在数组中的位置
     * @param strings
     * @param key
     * @return
     */
    public int getArrayPostion(List<String> strings,String key){
        // Linear scan that returns the index of the first element equal to key, or -1 if there is
        // none. equals is called on the element, so a null entry in strings throws
        // NullPointerException, while a null key simply never matches.
        for (int i = 0; i < strings.size(); i++) {
            if(strings.get(i).equals(key)){
                return i;
            }
        }
        return -1;
    }

    /**
     * This and the next two lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onPause()//重写onPause()方法
    {
        super.onPause();
    }

    @Override
    protected void onStop()//重写onStop()方法
    {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListview() {
        /**
         * 列表绑定
         */
        // 得到控件
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // 设置模式，不支持刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Pull-to-refresh is disabled, so the list changes only through search(). The adapter is
        // bound to the wrapped ListView, which holds the actual rows.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // 为ListView注册一个上下文菜单
        registerForContextMenu(actualListView);

        // 适配器绑定
        orderAdapter = new OutOrderPrepareAdapter(this,R.layout.wh_item_outorder_prepare,listOrder);
        // orderAdapter shares listOrder, which stays empty until the first search() response
        // arrives.
        actualListView.setAdapter(orderAdapter);

        // 列表点击，到详情页
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the tapped row's field_orderno text, not from
                // listOrder by position, so it is whatever the adapter put in that view.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();
                intent.setClass(ActivityPartsOutOrderScan.this, ActivityPartsOutOrderScanDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1. onActivityResult only calls super, so returning from the detail
                // screen does not rerun search().
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner(){
        // Both spinners follow the same pattern: an ArrayAdapter over a list that loadSupplier or
        // loadBusiness fill later, so each spinner starts empty and gets its items when message 17
        // or 18 is handled.
        spinner_supplier = (Spinner)findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(
                this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if(!spinner_supplier.getSelectedItem().toString().equals("")){
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Returning false leaves the touch to the spinner's normal handling; the business
        // spinner's touch listener below behaves the same way.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Stores the position index, not the item's id, so index 0 means the
                // placeholder. Spinner also reports a selection when it first lays out, which
                // writes position 0 here before the list has loaded.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1,true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    public void loadBusiness(){
        // GET to business/getByPersonnelAndDept on the saved server base URL. The login token and
        // app version go as headers, and the current department and user go as query parameters.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // 60000 ms connect timeout. A failed connection arrives in onError and is shown as dialog
        // 992.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result){
                try{
                    // A null or empty body is ignored silently: no message is posted, so the
                    // spinner keeps what it already had.
                    if(result==null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);

                        // Cleared before parsing so that a second load does not duplicate entries.
                        // If parsing then throws, the list is left empty and dialog 993 shows the
                        // exception message.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);

                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if(arr!=null && arr.size()>0) {
                            for(int i = 0; i < arr.size(); i++){
                                JSONObject job = arr.getJSONObject(i);

                                // The id packs two values, ID*10 plus IsUniqueCode; for example,
                                // ID 7 with IsUniqueCode 1 gives 71. The code holds BusinessID,
                                // which search() sends as the filter. getInteger returns null for
                                // a missing key, so a row without ID or IsUniqueCode fails when
                                // unboxed and ends in dialog 993.
                                list_bussiness.add(
                                        new SpinnerItem(
                                                (job.getInteger("ID")*10+job.getInteger("IsUniqueCode")),
                                                job.getString("BusinessName"),
                                                job.getString("BusinessID")));
                            }
                        }

                        // The adapter is refreshed in handleMessage, not here. Message 18 also
                        // selects the only real business when exactly one came back.
                        myHandler.sendEmptyMessage(18);

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Business loading treats both -502 and 99999 as an expired login, which
                        // leads through dialog 995 to the login screen. Every other code shows the
                        // server's message in dialog 994.
                        if("-502".equals(errCode)||"99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // errMsg is set before posting because handleMessage reads the field only when the
                // message is processed. The prefix names the request that failed.
                errMsg = "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            //请求结束执行
            @Override
            public void onFinished() {
            }
        });
    }

    public void loadSupplier(){

        // POST with an empty JSON object as body. Paging is fixed in the URL at page 1 with 5000
        // rows, so at most 5000 suppliers reach the spinner.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/supplier/queryPage?pageIndex=1&pagesize=5000");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result){
                try{
                    if(result==null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);

                        list_supplier.clear();
                        // The placeholder goes first, so real suppliers start at index 1. Message
                        // 17 relies on this when it selects index 1 for a single supplier.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr!=null && arr.size()>0) {
                            for(int i = 0; i < arr.size(); i++){
                                JSONObject job = arr.getJSONObject(i);

                                // Here the id is the plain ID, and the code is SupplierCode, which
                                // search() sends as the supplier filter.
                                list_supplier.add(
                                        new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("SupplierName"),
                                                job.getString("SupplierCode")));

                            }
                        }

                        myHandler.sendEmptyMessage(17);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, only 99999 counts as an expired login here, and the
                        // same holds in search().
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            //请求结束执行
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 查询
     */
    public void search(){
        // Only the first page of up to 100 orders is requested, and each call replaces the whole
        // list, so rows beyond the hundredth are not shown.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/outorder/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");

        OutOrderQuery query = new OutOrderQuery();

        // Both dates are parsed from their yy年MM月dd日 text and sent as inclusive day bounds: the
        // start day from 00:00:00 and the end day up to 23:59:59.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        // Each status radio maps to a StatusPrepare string: rdo_status_2 gives "2", rdo_status_1
        // gives "1" and rdo_status_0 gives "0". Any other checked button, or none, sends an empty
        // string.
        if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusPrepare("2");
        }else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1){
            query.setStatusPrepare("1");
        } else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusPrepare("0");
        } else {
            query.setStatusPrepare("");
        }

        // A filter is set only when a real item is chosen. A null selection (an empty spinner) or
        // the placeholder, detected by comparing toString() with "请选择", leaves that field unset in
        // the query.
        if(spinner_supplier.getSelectedItem()!=null) {
            if (!spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
            }
        }
        if(spinner_bussiness.getSelectedItem()!=null) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }

        // The barcode text is sent as a free keyword. An empty field still searches, with an empty
        // keyword.
        query.setKeyword(field_barcode.getText().toString());

        // fastjson serialises the whole query object as the JSON body. JSONArray.toJSONString is
        // the static method inherited from JSON, so the object is not wrapped in an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result){
                try{
                    if(result==null||result.equals("")){
                        return;
                    }
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared and the adapter notified before parsing. If parsing
                        // throws, the screen shows an empty list together with dialog 993.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);

                        // Rows go into the adapter's own list, and the second notify redraws them.
                        listOrder.addAll(tmpList);

                        orderAdapter.notifyDataSetChanged();

                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            //请求结束执行
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Always returns true, accepting any input.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shared between the network callbacks and myHandler. Each failure path writes it just before
     * posting 991 to 994, and the dialog for that code shows it; 995 shows fixed text instead.
     */
    public String errMsg;

    /**
     * Created as a field, so the no-argument Handler binds to the looper of the thread
     * constructing the activity, the main thread. This is why handleMessage can update views and
     * adapters.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Plays the repeat-scan sample once, at full left and right volume, priority 1, no
                // loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;

                // Code 1 shows a success dialog whose button also finishes the activity, while
                // code 4 only shows a short toast.
                case 1:

                    AlertDialog aldl = new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    finish();
                                }
                            }).create();

                    aldl.show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                // Codes 10, 15, 16 and 17 all fall through to the supplier refresh. With exactly
                // two entries, the placeholder and one supplier, the real one is selected; with
                // more, the selection is left as it was.
                case 10:
                case 15:
                case 16:
                case 17:
                    adapter_supplier.notifyDataSetChanged();

                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Same rule for businesses. Selecting index 1 fires the spinner's listener, which
                // saves position 1 as Default_bussiness.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();

                    if(list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;

                // Codes 990 to 994 each show errMsg in a one-button dialog that only dismisses.
                // Only the titles differ: 990 is a save failure, 991 and 992 are server connection
                // errors with the code appended, and 993 and 994 are failures to fetch data.
                case 990:
                    AlertDialog aldl990 = new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败"+"990" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create();
                    aldl990.show();
                    break;
                case 991:
                    AlertDialog aldl991 = new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+"991" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create();
                    aldl991.show();
                    break;
                case 992:
                    AlertDialog aldl992 = new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误"+"992" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create();
                    aldl992.show();
                    break;

                case 993:
                    AlertDialog aldl993 = new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create();
                    aldl993.show();
                    break;
                case 994:
                    AlertDialog aldl994 = new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" )
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create();
                    aldl994.show();
                    break;
                // 995 ignores errMsg and, on confirm, calls PopupUtil.jumpLoginActivity so the
                // user can log in again.
                case 995:
                    AlertDialog aldl995 = new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时" )
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityPartsOutOrderScan.this);
                                }
                            }).create();
                    aldl995.show();
                    break;
                // 997 and 998 toast errMsg, short and long respectively. 999 uses errMsg as both
                // the dialog title and its message.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton(("确定"), new DialogInterface.OnClickListener() {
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
     * Appends a prompt to press OK to the given text, and finishes the activity when the user
     * confirms.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton(("确定"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast on the application context, shown for handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only btn_search registers this activity as its click listener, so any other id falls
        // through the switch and does nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }



}
