/*
 * Lists warehouse receipts for a chosen date range and supplier, and opens screens to view or add
 * receipts. onCreate loads the sound samples, builds the views and then starts two asynchronous
 * POSTs, one for warehouses and one for suppliers. Each request fills the list behind a spinner
 * and posts a message code to myHandler, which refreshes that spinner and preselects a row. The
 * search button posts a query built from the two date labels and the selected supplier, and its
 * results replace the rows of the list view. Every network callback writes errMsg before posting
 * an error code, so the handler can show that text.
 */
package com.evlevia.staff.whgtu;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.ReceiptAdapter;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptQuery;
import com.evlevia.staff.whgtu.model.SpinnerItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search and new buttons share the single onClick
 * dispatcher at the end of the class.
 */
public class ActivityWHReceiptScan extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "PrintLabel";
    List<String> partCodeRules = new ArrayList<>();
    private Spinner spinner_house;
    private Spinner spinner_supplier;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * Backing list of the warehouse spinner adapter; loadHouse clears and refills this same
     * instance, so the adapter sees new rows after notifyDataSetChanged.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Backing list of the supplier spinner adapter; after a successful load, row 0 is always the
     * placeholder with id -1 and an empty code.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private LinearLayout Lay_number;
    SoundPool soundPool;
    /**
     * Rows shown by orderAdapter; search mutates this instance in place because the adapter was
     * built around this exact reference in initListview.
     */
    private List<Receipt> listOrder = new ArrayList<>();
    Button btn_search;
    Button btn_new;
    TextView txt_sdate;
    TextView txt_edate;
    private ReceiptAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    JsonUtil jsonUtil;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until initSoundPool has
     * run.
     */
    int voiceIdChenggong=0;int voiceIdChongfusaomiao=0; int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0; int voiceIdyisaomiao=0;int voiceIdBeep=0; int voiceIdDing=0;
    int voiceIdDing2=0;int scancontainercode=0; int voicebaofeijian=0;
    int voiceIdShibai=0;
    /**
     * Message text shared between the network callbacks and myHandler: a callback sets it and then
     * posts a code whose dialog or toast displays it.
     */
    public String errMsg;

    /**
     * Order matters: initSoundPool and the JsonUtil must exist before any callback can post a
     * code, and initView must create the adapters before loadHouse and loadSupplier can deliver
     * codes 15 and 16.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt_scan);
        initSoundPool();
        jsonUtil =  new JsonUtil();
        initView();
        loadHouse();
        loadSupplier();
    }

    /**
     * Builds a pool that can play up to 15 samples at once on the music stream, then loads each
     * raw resource with priority 1 and keeps the returned sample ids.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
//Set the type of stream return
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // The attributes must be set on the builder before build(); changing them afterwards does
        // not affect the pool already built.
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();

        // load is asynchronous, so a sample id is returned at once even though the sample may not
        // be ready to play yet.
        voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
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

        // The load-complete callback does nothing, so sample readiness is not tracked anywhere.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //tips: load audio is ok ,can play by me
            }
        });
    }

    /**
     * Finds the buttons and date labels, sets the default range from yesterday to today, then sets
     * up the receipt list and both spinners.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);btn_search.setOnClickListener(this);
        btn_new = (Button) findViewById(R.id.btn_new);btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start label gets yesterday's date in the yy年MM月dd日 pattern; search and the date
        // picker parse this same pattern back out of the label text.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        // The end label defaults to today, so the initial range covers two calendar days.
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // Must run after the date labels are set, and before loadHouse and loadSupplier, because
        // their handler codes use the adapters created here.
        initListview();
        initViewSpinner();
    }
    /**
     * Linear search returning the index of the first element equal to str, or -1 when none matches
     * or the list is empty. For a list of "A", "B", "A" and "A", it returns 0; a null str never
     * matches, since equals(null) is false.
     */
    public int getArrayPostion(List<String> list, String str) {
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(str)){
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
     * Shows receipts in a pull-to-refresh list whose pull gesture is disabled, so the list changes
     * only when search runs.
     */
    private void initListview(){

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter keeps a reference to listOrder, which is why search refreshes rows by
        // clearing and refilling that list.
        orderAdapter = new ReceiptAdapter(this, R.layout.whgtu_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Opens the detail screen for the tapped row, using request code 1; onActivityResult only
        // calls super, so nothing is refreshed on return.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the row's visible field_orderno text rather than
                // from listOrder, so it is whatever the adapter wrote into that view.
                TextView p = (TextView)view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHReceiptScan.this, ActivityWHReceiptScanDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Binds each spinner to its list through an ArrayAdapter. Rows are rendered from each
     * SpinnerItem's string form, and the placeholder row is matched by that text.
     */
    private void initViewSpinner(){
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);

        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        spinner_house.setAdapter(adapter_house);
        // The selection checks have empty bodies, so choosing a warehouse triggers no reload or
        // request.
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(spinner_house.getSelectedItem()!=null && !spinner_house.getSelectedItem().
                        toString().equals("")){
                    if(!spinner_house.getSelectedItem().toString().equals("请选择")){

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown as
        // usual.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        //-------------------------------------
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // Same setup as the warehouse spinner; list_supplier is empty until loadSupplier succeeds,
        // so getSelectedItem returns null before then.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_supplier);

        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 加载适配器
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!spinner_supplier.getSelectedItem().toString().equals("")){
                    if(!spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }
    /**
     * Fetches up to 1000 warehouses in one page and rebuilds list_house. Success posts code 15;
     * failures post 991 to 995 after setting errMsg.
     */
    public void loadHouse() {
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext())+"whhouse/queryPage") ;
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScan.this)));
        // Delflag 0 goes as a form body field, while the paging values below go in the URL query
        // string.
        pdest.addBodyParameter("Delflag","0");
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        // xUtils runs the request in the background and calls one of the callbacks below with the
        // raw response text.
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns silently: no code is posted and the spinner
                    // keeps its old rows.
                    if(result==null||result.equals("")) {
                        return;
                    }

                    // jsonReturnSuccess decides between the data path and the error path; the
                    // error path takes both code and message from the same response.
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // Cleared before parsing, so a data array that is missing or empty leaves
                        // the spinner with no warehouse rows at all.
                        list_house.clear();
                        com.alibaba.fastjson.JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
                        if (arr != null) {
                            if(arr.size()>0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
                                    // Each array element becomes one spinner row built from its
                                    // ID, HouseName and HouseCode fields; unlike the supplier
                                    // list, no placeholder row is added first.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"),
                                            job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                        }
                        // Code 15 makes the handler refresh the adapter and select index 1 when
                        // there are at least two warehouses.
                        myHandler.sendEmptyMessage(15);
                    }else{//请求后台失败则显示错误内容
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 maps to handler code 995, the login-timeout dialog that
                        // goes to the login screen; any other code shows the server message
                        // through 994.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception  esx){
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg =ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Fetches up to 5000 suppliers and rebuilds list_supplier with the placeholder row first.
     * Success posts code 16, and failures use the same codes as loadHouse.
     */
    public void loadSupplier() {
        // Here the paging values are written into the URL itself, not added with
        // addQueryStringParameter.
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext())+"whsupplier/queryPage"
                +"?pageIndex=1&pagesize=5000") ;
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScan.this)));
        pdest.addBodyParameter("Delflag","0");
        // Marks the body as JSON content, so the Delflag field is sent in a JSON body rather than
        // as a form field.
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")) {
                        return;
                    }

                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        //--------缺省第一行为"请选择"
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        // The placeholder is added before parsing, so even an empty data array
                        // leaves one row; for example, three suppliers in the response give four
                        // rows, with the placeholder at index 0.
                        com.alibaba.fastjson.JSONArray arr = com.alibaba.fastjson.JSON.parseArray(data);
                        if (arr != null) {
                            if(arr.size()>0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    com.alibaba.fastjson.JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"),
                                            job.getString("SupplierName"), job.getString("SupplierCode")));
                                }
                            }
                        }
                        // Code 16 refreshes the supplier adapter and selects index 1, which is the
                        // first real supplier whenever the response contained any.
                        myHandler.sendEmptyMessage(16);
                    }else{//请求后台失败则显示错误内容
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception  esx){
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg =ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Builds a ReceiptQuery from the date labels and the supplier spinner, posts it as a JSON body
     * for up to 1000 receipts, and replaces the rows of the list view with the result.
     */
    public void search() {
        RequestParams pdest =  new RequestParams(SPUtil.getServer(getApplicationContext())+"whreceipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScan.this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        com.evlevia.staff.whgtu.model.ReceiptQuery query = new ReceiptQuery();
        // The label text is parsed with the yy年MM月dd日 pattern and reformatted with fixed times:
        // the start becomes yy-MM-dd 00:00:00 and the end becomes yy-MM-dd 23:59:59, so both end
        // days are fully included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.
                getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.
                getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // No supplier item needs to be selected. Until loadSupplier has filled the list,
        // getSelectedItem returns null and an empty code is sent. While the "请选择" row is
        // selected, its empty code is sent as the supplier filter.
        SpinnerItem supplierItem = (SpinnerItem)spinner_supplier.getSelectedItem();
        query.setSupplierCode(supplierItem == null ? "" : supplierItem.getCode());
        // Delflag is fixed at 0 for every search; the warehouse spinner does not feed the query.
        query.setDelflag(0);
        // fastjson serialises the query object into the request body; this static method is
        // reached through JSONArray but serialises any object.
        pdest.setBodyContent(com.alibaba.fastjson.JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null||result.equals("")) {
                        return;
                    }

                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        // parseArray maps each element onto a Receipt; a null result from missing
                        // data is handled below by leaving the list empty.
                        List<Receipt> tmpList = com.alibaba.fastjson.JSON.parseArray(data, Receipt.class);
                        // Clearing always happens on success, so a search with no results empties
                        // the list view instead of keeping the earlier rows.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // The refresh happens here, inside the callback, rather than through a
                        // handler code as the spinner loads do.
                        orderAdapter.notifyDataSetChanged();
                    }else{//请求后台失败则显示错误内容
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception  esx){
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg =ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg =cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Requires a real row in both spinners. It fails when the selection is null, empty, or the
     * placeholder text, and it shows the matching message through code 999 before returning false.
     */
    public boolean validate() {
        if(spinner_house.getSelectedItem()==null ||spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg ="请先选择部门！！";myHandler.sendEmptyMessage(999);
            return false; }
        if(spinner_supplier.getSelectedItem()==null ||spinner_supplier.getSelectedItem().toString().equals("")||spinner_supplier.getSelectedItem().toString().equals("请选择")){
            errMsg ="请先选择运单号！！";myHandler.sendEmptyMessage(999);
            return false; }
        return true;
    }

    /**
     * Shared by both date labels: it remembers which label was clicked and opens a picker set to
     * the date parsed from that label's current text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // textView_for_picker records the label the picker writes back to; with one dialog
            // open at a time, the last clicked label receives the chosen date.
            textView_for_picker=(TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),
                    "yy年MM月dd日"));
            // The dialog starts at the parsed year, month and day, and reports the user's choice
            // to Datelistener.
            new DatePickerDialog(ActivityWHReceiptScan.this,
                    Datelistener,
                    year, month, day).show();
        }
    };
    /**
     * Label targeted by the open date picker; it is set only by listener_date_range, before any
     * dialog is shown.
     */
    TextView textView_for_picker;
    /**
     * year, month and day hold the last parsed or picked date; month follows the picker's
     * zero-based numbering.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Copies the picked date into the shared fields and writes it back to the label that opened
     * the picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // DatePicker months start at 0, so 1 is added for display: picking the third month
            // gives monthOfYear 2, written as 3月.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };
    /**
     * Created during activity construction, so it is bound to the main thread's looper and every
     * case below runs on the UI thread. Codes 991 to 995 report network and server failures, 15
     * and 16 finish the spinner loads, and 1 and 4 report saves.
     */
    public final Handler myHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                // Code -300 is the only case that plays a sound, the sample loaded into
                // voiceIdChongfusaomiao, at full volume with no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Codes 990 to 994 differ only in title; each shows the current errMsg in a dialog
                // that just closes.
                case 990://保存
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Code 993 comes from an exception thrown while handling a response, so errMsg
                // holds that exception's message.
                case 993: //ex.getMessage()
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Code 995 ignores errMsg and shows a fixed message; pressing the button closes
                // the dialog and goes to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptScan.this);
                                }
                            })
                            .create().show();
                    break;
                case 996:

                    break;
                // Codes 997 and 998 show errMsg as a short and a long toast respectively; 996 does
                // nothing.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998: //toast提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Code 999 uses errMsg as both title and message; validate posts it.
                case 999:
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Code 1 reports a successful save and closes this activity when the dialog is
                // dismissed.
                case 1:
                    new AlertDialog.Builder(ActivityWHReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                   break;
                // Code 10 does the same as 15: it refreshes the warehouse adapter and preselects
                // index 1 when there are at least two rows.
                case 10:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()>1) spinner_house.setSelection(1);
                    break;
                case 15://仓库列表加载成功
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()>1) spinner_house.setSelection(1);
                    break;
                // The placeholder keeps index 0, so selecting index 1 picks the first real
                // supplier, and search then filters by that supplier's code.
                case 16://供应商列表加载成功
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()>1) spinner_supplier.setSelection(1);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog that appends a fixed prompt to err and finishes the activity once dismissed.
     */
    private void MessageBoxShow(String title,String err)
    {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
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
     * Short toast shown through the application context; handler code 4 uses it.
     */
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches by view id. Search runs a query with the current filters, and New opens the
     * add-receipt screen without waiting for a result.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                intent.setClass(ActivityWHReceiptScan.this, ActivityWHReceiptScanAdd.class);
                startActivity(intent);
                break;

        }
    }
}
