/*
 * Displays outbound plan orders from the server in a list, filtered by a date range, warehouse,
 * business type, supplier and status. onCreate builds the views and then starts three asynchronous
 * HTTP loads that fill the warehouse, supplier and business spinner lists. Each load callback
 * stores any error text in the shared errMsg field and posts a numeric message to myHandler. The
 * handler refreshes the matching spinner adapter or shows a dialog or toast. The search button
 * posts a query built from the current filters, and a tap on a result row opens the detail screen
 * for that order number.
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
import com.evlevia.staff.parts2.adapter.PlanOutOrderAdapter;
import com.evlevia.staff.parts2.model.PlanOutOrder;
import com.evlevia.staff.parts2.model.PlanOutOrderQuery;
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

/*
出库单记录
 */
public class ActivityPartsPlanOutOrder extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG ="WHPlanOutOrder";
    private  LinearLayout Lay_number;
    Button btn_search;


    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    RadioGroup group_status;
    TextView txt_sdate;
    TextView txt_edate;
    List<String> partCodeRules = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list for the warehouse spinner. loadHouse clears and refills it, then message 15
     * tells the adapter to redraw; index 0 is always the placeholder item after a successful load.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Backing list of the result ListView adapter; search replaces its whole contents on each
     * successful query.
     */
    private List<PlanOutOrder> listOrder = new ArrayList<PlanOutOrder>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    private PlanOutOrderAdapter orderAdapter;
    /**
     * Created in onCreate before any load starts, because every HTTP success callback uses it to
     * check the response status and pull out the data, error code and message.
     */
    JsonUtil jsonUtil;
    /**
     * Shared between the HTTP callbacks and myHandler: a callback writes the text just before
     * posting an error code, and the dialog or toast reads it when the message is handled. With
     * several requests in flight, the handler shows whatever was written last.
     */
    public String errMsg;


    /**
     * Order matters here: initView creates the spinner adapters over the backing lists, so it must
     * run before the three loads whose handler messages call notifyDataSetChanged on those
     * adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_plan_outorder);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // The three loads run concurrently and may finish in any order; each touches only its own
        // list and adapter.
        loadSupplier();
        loadBusiness();
        loadHouse();
    }
    /**
     * Pool built in initSoundPool; of the sample ids loaded there, the handler plays the
     * repeat-scan sample on message -300.
     */
    SoundPool soundPool;
    //语音提示初始化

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
    /**
     * Builds a SoundPool that can play up to 15 streams at once and routes it to the music stream.
     * It then loads each raw sound resource at priority 1 and keeps the returned sample ids.
     * SoundPool.Builder and AudioAttributes require API level 21 or higher. Loading is
     * asynchronous, so a play call made before a sample finishes loading may produce no sound.
     */
    public void initSoundPool()
    {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu= soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode,1);

        voicebaofeijian = soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(
                new SoundPool.OnLoadCompleteListener()
                {

                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

                    }

                });
    }
    /**
     * Wires the back button, which closes the activity, and the search button, which is dispatched
     * through onClick. It fills both date fields with default dates in the "yy年MM月dd日" pattern and
     * then sets up the result list and the three filter spinners.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        group_status =(RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate =(TextView)findViewById(R.id.txt_sdate);
        txt_edate =(TextView)findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default start date is yesterday; with today as the 10th of a month the field shows the
        // 9th.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        // Default end date is seven days ahead, so the initial range covers eight days plus
        // today's partial day once search widens it to whole days.
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),7),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();




    }
    /**
     * Linear scan that returns the index of the first element equal to text, or -1 when none
     * matches; for ["A","B","B"] and "B" it returns 1 because the loop breaks at the first hit.
     */
    public int getArrayPostion(List<String> list, String text){
        int postion =-1;
        for(int i=0;i<list.size();i++){
            if (list.get(i).equals(text)){
                postion=i;
                break;
            }
        }
        return postion;
    }
    /**
     * Shared by both date fields. It records the clicked field in textView_for_picker so the date
     * callback knows which field to update, parses that field's current text with the same pattern
     * used to display it, and opens a DatePickerDialog preset to that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsPlanOutOrder.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Set on each date-field click and read only in Datelistener, so only one picker should be
     * open at a time or the second click redirects the result.
     */
    TextView textView_for_picker;
    private int year, month, day;  //记录年月日，在获取DatePickerDialog出来的日期时会用到
    /**
     * Receives the picked date and writes it back to the field that opened the dialog. DatePicker
     * reports months zero-based, so month + 1 is shown: picking 3 May 2024 gives monthOfYear 4 and
     * the text "2024年5月3日".
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 选定日期后，更新日期显示
        private void updateDate() {
            // 在TextView上显示日期

            textView_for_picker.setText(year + "年" + (month + 1 ) + "月" + day + "日");

        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onResume(){
        super.onResume();
    }
    /**
     * Turns off pull-to-refresh, attaches PlanOutOrderAdapter over listOrder using the row layout,
     * and registers the inner ListView for context menus. A row tap opens the detail screen for
     * that order.
     */
    private void initListview()
    {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //禁用下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView mListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(mListView);

        // The adapter holds listOrder itself, so search must mutate that same list instance and
        // not replace it, or the adapter would keep showing the old one.
        orderAdapter = new PlanOutOrderAdapter(this, R.layout.wh_item_plan_outorder, listOrder);
        mListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View v, int index,
                                            long id) {
                        // The order number is read from the clicked row's view, not from listOrder
                        // by index, so it matches whatever the row currently displays.
                        TextView p =  (TextView)v.findViewById(R.id.field_planorderno);
                        Intent intent = new Intent();
                        intent.setClass(ActivityPartsPlanOutOrder.this,ActivityPartsPlanOutOrderDetail.class);
                        intent.putExtra("OrderNo",p.getText().toString());
                        // Request code 1 identifies the detail screen; onActivityResult below
                        // passes every result to the superclass only.
                        ActivityPartsPlanOutOrder.this.startActivityForResult(intent, 1);



                    }
                });

    }
    /**
     * Binds each spinner to an ArrayAdapter over its backing list, with a custom collapsed layout
     * and the platform drop-down layout. Selection is read later in search, not in these
     * listeners.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Skips a null or empty selection and tells the "请选择" placeholder apart from a
                // real warehouse by comparing the item's toString text.
                if (spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("")){
                    if (spinner_house.getSelectedItem().toString().equals("请选择")){

                    }
                    else{

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down normally.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")){
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")){

                    }
                    else{

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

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
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }
    /**
     * Fetches the business types for the current department and user with a GET carrying the token
     * and app version headers and a 60-second connect timeout. On success it rebuilds
     * list_bussiness with the placeholder first and posts 18. A server failure posts 995 for a
     * login timeout or 994 otherwise, a parse exception posts 993, a transport error 992 and a
     * cancellation 991.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil
                .getServer(this.getApplicationContext())
                + "business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // Department and personnel ids come from stored preferences and are sent as query-string
        // parameters of the GET.
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try
                {
                    // An empty or null body ends the callback silently: the list keeps its
                    // previous contents and no message is posted.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    else
                    {
                        if (jsonUtil.jsonReturnSuccess(result))
                        {
                            String data = jsonUtil.jsonReturnData(result);

                            // Cleared before parsing, so if parseArray throws, the catch posts 993
                            // and the spinner is left holding only what was added before the
                            // exception.
                            list_bussiness.clear();

                            JSONArray arr = JSON.parseArray(data);

                            // The placeholder always occupies index 0, which is why the stored
                            // Default_bussiness index in the handler counts it as position 0.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                            if (arr!=null &&arr.size()>0) {
                                for(int i =0; i<arr.size();i++) {
                                    // Each entry's numeric value packs two fields into one int: ID
                                    // 3 with IsUniqueCode 1 gives 3*10+1 = 31. The code string is
                                    // BusinessID, and that is what search sends. getInteger
                                    // returns a boxed value, so a missing key would fail on
                                    // unboxing and land in the catch block.
                                    JSONObject job = arr.getJSONObject(i);

                                    //值由ID和IsUniqueCode组合而成
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),
                                            job.getString("BusinessName"), job.getString("BusinessID")));
                                }

                            }

                            // Adapter refresh and default selection happen in the handler, not
                            // here, so that UI work goes through the main-thread Handler.
                            myHandler.sendEmptyMessage(18);

                        }
                        else
                        {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Only this endpoint also treats "-502" as an expired login; the other
                            // loads and search check "99999" alone.
                            if ("-502".equals(errCode) || "99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);

                            }
                            else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx)
                {
                    // Any exception inside the success path, including malformed JSON, ends up as
                    // message 993 with the exception's text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }


            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
                errMsg = "loadBusiness:"+ex.getMessage();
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
     * Loads suppliers for the supplier spinner with a JSON POST of an empty object. It fetches
     * page 1 with up to 5000 rows, so only the first 5000 suppliers can appear. It rebuilds
     * list_supplier with the placeholder first and posts 17, and it uses the same error codes as
     * loadBusiness except that only "99999" counts as a login timeout.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil
                .getServer(this.getApplicationContext())
                + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // The body "{}" is sent as JSON content, so the server applies no filter beyond the paging
        // in the URL.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try
                {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    else
                    {
                        if (jsonUtil.jsonReturnSuccess(result))
                        {
                            String data = jsonUtil.jsonReturnData(result);

                            list_supplier.clear();

                            // Placeholder at index 0; the handler's size()==2 check relies on it,
                            // meaning exactly one real supplier came back.
                            list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);

                            if (arr!=null &&arr.size()>0) {
                                for(int i =0; i<arr.size();i++) {
                                    JSONObject job = arr.getJSONObject(i);

                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"),
                                            job.getString("SupplierName"), job.getString("SupplierCode")));
                                }
                            }

                            // Message 17 refreshes the supplier adapter and may auto-select the
                            // single supplier.
                            myHandler.sendEmptyMessage(17);

                        }
                        else
                        {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);

                            }
                            else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx)
                {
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
     * Loads the warehouses of the current department with a GET. It rebuilds list_house with the
     * placeholder first and each warehouse's ID, name and code, then posts 15. Errors follow the
     * same codes as loadSupplier.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil
                .getServer(this.getApplicationContext())
                + "wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // Only the department filter is sent here, unlike loadBusiness, which also sends the user
        // id.
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try
                {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    else
                    {
                        if (jsonUtil.jsonReturnSuccess(result))
                        {
                            String data = jsonUtil.jsonReturnData(result);

                            list_house.clear();

                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);

                            if (arr!=null &&arr.size()>0) {
                                for(int i =0; i<arr.size();i++) {
                                    JSONObject job = arr.getJSONObject(i);

                                    list_house.add(new SpinnerItem(job.getInteger("ID"),
                                            job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }

                            myHandler.sendEmptyMessage(15);

                        }
                        else
                        {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);

                            }
                            else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }


            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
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
     * Builds a PlanOutOrderQuery from the filter widgets, posts it as JSON with the token and
     * version headers, and on success replaces the list contents and redraws the list directly in
     * the callback. Failures are reported through myHandler with the same codes as the loads.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil
                .getServer(this.getApplicationContext())
                + "wh/planoutorder/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // Only the first page of at most 100 orders is requested; older or surplus matches in the
        // range are not shown.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");
        PlanOutOrderQuery query = new PlanOutOrderQuery();
        // Both dates are widened to whole days: start "24年05月03日" becomes "2024-05-03 00:00:00"
        // and the end date gets 23:59:59, so orders on the last day are included.
        query.setFrmDepartTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 00:00:00"));
        query.setToDepartTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yyyy-MM-dd 23:59:59"));
        // Each filter is set only for a real selection; a null, empty or placeholder selection
        // leaves the field unset, so the server does not filter on it.
        if (spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().toString().equals("")) {
            if (spinner_house.getSelectedItem().toString().equals("请选择")){

            }
            else{

                query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
            }
        }
        if (spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("")) {
            if (spinner_bussiness.getSelectedItem().toString().equals("请选择")){

            }
            else{
                query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
            }
        }
        if (spinner_supplier.getSelectedItem()!=null && !spinner_supplier.getSelectedItem().toString().equals("")) {
            if (spinner_supplier.getSelectedItem().toString().equals("请选择")){

            }
            else {
                query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
            }
        }
        // A checked radio button maps to status "2", "1" or "0"; any other checked id, or none,
        // leaves the status unset.
        if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_2)
            query.setStatus("2");
        else if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_1)
            query.setStatus("1");
        else if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_0)
            query.setStatus("0");


        // fastjson serialises the query object's properties to a JSON object string for the POST
        // body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try
                {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    else
                    {
                        if (jsonUtil.jsonReturnSuccess(result))
                        {
                            String data = jsonUtil.jsonReturnData(result);

                            // The list is cleared only after parsing succeeds, so a parse
                            // exception leaves the previous results on screen and shows 993.
                            List<PlanOutOrder> tmpList = JSON.parseArray(data, PlanOutOrder.class);
                            listOrder.clear();
                            if (tmpList != null) listOrder.addAll(tmpList);

                            // The adapter shares listOrder, so this one call is enough to show the
                            // new rows; an empty result clears the list.
                            orderAdapter.notifyDataSetChanged();



                        }
                        else
                        {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);

                            }
                            else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx)
                {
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
    /**
     * Results from the detail screen, started with request code 1, only reach the superclass; the
     * order list keeps its current contents.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity. It maps message codes to UI work: 99x codes show error dialogs or
     * toasts using errMsg, 15/16/17/18 refresh spinner adapters, 1 and 4 report a save, and -300
     * plays a sound.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {



                // 991: the HTTP request was cancelled.
                case  991:

                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                // 992: transport-level failure from onError; errMsg carries the request name
                // prefix.
                case  992:

                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                // 994: the server answered with a failure status that is not a login timeout;
                // errMsg holds the server's message.
                case  994:
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                // 995: login expired; errMsg is ignored, and confirming the dialog sends the user
                // to the login screen.
                case  995:
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsPlanOutOrder.this);

                        }
                    }).create().show();
                    break;

                // 993: an exception was thrown while handling a successful response.
                case  993:
                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;


                // 990 and the codes below it are handled here but are not posted anywhere in the
                // code shown.
                case  990:


                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;

                // 999 uses errMsg as both title and message.
                case  999:


                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                        }
                    }).create().show();
                    break;
                // 998 and 997 differ only in toast duration, long and short.
                case  998:


                    Toast.makeText(ActivityPartsPlanOutOrder.this.getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case  997:
                    Toast.makeText(ActivityPartsPlanOutOrder.this.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // 1: the success dialog closes the activity when confirmed.
                case 1:

                    new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();

                        }
                    }).create().show();
                    break;
                case 4:

                    messageBox("保存成功");
                    break;
                // Redraws the warehouse spinner after loadHouse refills list_house.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    break;
                // 16 falls through to 17, so both refresh the supplier spinner.
                case 16:
                case 17:
                    //已加载供货单位

                    adapter_supplier.notifyDataSetChanged();

                    // Size 2 means the placeholder plus a single supplier, which is then
                    // preselected; with zero or several suppliers the placeholder stays selected.
                    if (list_supplier.size()==2) {
                        spinner_supplier.setSelection(1);
                    }

                    break;
                case 18:
                    //已加载业务类型
                    adapter_bussiness.notifyDataSetChanged();

                    // The stored default is a position in the business list with the placeholder
                    // at 0; -1 when nothing is stored. The size check keeps a stale index within
                    // range: a stored 3 is applied only when the list has at least 4 entries.
                    int Default_bussiness = SPUtil.readInt(ActivityPartsPlanOutOrder.this.getApplicationContext(),"Default_bussiness",-1);
                    if (Default_bussiness>-1  &&list_bussiness.size()>Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;
                // -300 plays the repeat-scan sample once at full volume on both channels, with no
                // loop and normal rate.
                case -300:

                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;

            }

        }

    };

    /**
     * Shows an error dialog whose message gets a "press OK to return" suffix; confirming closes
     * the activity.
     */
    private void MessageBoxShow(String title,String err) {
        new AlertDialog.Builder(ActivityPartsPlanOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();

            }
        }).create().show();

    }
    /**
     * Short toast shown with the application context, so it does not depend on this activity
     * staying open.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives clicks only from btn_search, which is the one view registered with this activity as
     * its listener; the back button has its own listener.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            search();

        }

    }
}
