/*
 * Lists goods receipts filtered by a date range, a business and a supplier, and opens a receipt's
 * detail screen when a row is tapped. onCreate loads the sounds, builds the views with a
 * yesterday-to-today range, and requests the business and supplier lists. Each network callback
 * fills a backing list or sets errMsg, then posts a numbered message to myHandler, which refreshes
 * spinners or shows dialogs and toasts on the main thread. onResume binds PrintService when a MAC
 * is stored, onPause unbinds it, and status reports from the service are forwarded as message 100.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search button, registered in initView, routes its clicks
 * to onClick below.
 */
public class ActivityPartsPrintLabel extends AppCompatActivity implements View.OnClickListener {




    private static final String TAG = "PrintLabel";

    Button btn_search;


    private Spinner spinner_bussiness;
    /**
     * Backed by list_bussiness itself, so loadBusiness edits that list in place and handler case
     * 18 calls notifyDataSetChanged to show the change.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    TextView txt_edate;
    TextView txt_sdate;

    private PullToRefreshListView mPullRefreshListView;

    /**
     * Shared error text: network callbacks and validate write it just before posting a message,
     * and the handler cases 997 to 999 and 990 to 994 read it. If two failures race, the dialog
     * shows whichever text was written last.
     */
    public String errMsg;

    JsonUtil jsonUtil;


    /**
     * Wraps listOrder; search clears and refills that same list instance rather than replacing it,
     * so the adapter keeps pointing at live data.
     */
    private ReceiptAdapter orderAdapter;



    /**
     * Built in initSoundPool; the voiceId fields below are sample ids returned by its load calls.
     */
    SoundPool soundPool ;


    private LinearLayout Lay_number;


    List<String> partCodeRules = new ArrayList<String>();

    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private List<Receipt> listOrder = new ArrayList<Receipt>();

    /**
     * Each stays 0 until initSoundPool stores the id that SoundPool.load returns. In the shown
     * handler, only voiceIdChongfusaomiao is played, in case -300.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode =0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;


    /**
     * The order matters: jsonUtil and the spinner adapters from initView must exist before
     * loadBusiness and loadSupplier start requests, because their callbacks use jsonUtil and
     * handler cases 16 and 18 call the adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadSupplier();

    }




    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running. The binder is delivered later to
     * conn.onServiceConnected, not returned here.
     */
    private void autoBindPrintService() {

        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn , Context.BIND_AUTO_CREATE);
    }
    /**
     * Stays null until onServiceConnected runs, so code that uses it must allow for a bind that
     * has not finished or never started.
     */
    private PrintService printService = null;

    /**
     * Turns every connection event into a what=100 message whose arg1 carries a status code, so
     * status handling happens on myHandler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast assumes PrintService returns its own MyBinder from onBind; another binder
            // type would throw ClassCastException here.
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();

            // Status changes from the service are wrapped in a Message and posted, rather than
            // handled inline, so the handler processes them on the main thread.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int statusCode) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = statusCode;
                    myHandler.sendMessage(msg);
                }
            });

            // The boolean from queryStatus(0) only chooses which of two fixed arg1 codes is
            // posted. The disconnect callback below reuses the code from the false branch.
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100; //链接并获取连接状态
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * Unbinds on every pause to balance the bind in onResume. The empty catch absorbs the
     * IllegalArgumentException Android throws when conn was never bound, for example when onResume
     * returned early because no MAC was stored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        }
        catch (Exception e){

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // An empty stored MAC for slot 0 means no printer is configured, so the user gets a toast
        // and no bind is attempted. Each resume tries again, so configuring a MAC and returning to
        // this screen is enough.
        if(SPUtil.readMacFromDB(getApplicationContext(),0).equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return ;
        }
        autoBindPrintService();

    }

    //----------voice start-------------

    public void initSoundPool(){
        // Allows up to 15 sounds at once and routes them through the music stream.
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

        // load is asynchronous: an id is returned at once, but a play call before loading
        // completes produces no sound.
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep= soundPool.load(this,R.raw.beep,1);
        voiceIdDing= soundPool.load(this,R.raw.ding,1);
        voiceIdDing2= soundPool.load(this,R.raw.ding2,1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);

        // The listener does nothing, so load completion is not tracked and nothing waits for it.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                //soundID = sampleId分别对应R.raw...
                //status 默认返回0

            }
        });

    }
    //----------voice end-------------


    public void initView(){






        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);

        //一进来就是查询昨天到目前

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Pre-fills the range with yesterday and today in the "yy年MM月dd日" pattern. search and
        // listener_date_range both parse that same pattern back, so any new default text must use
        // it too.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        // Both calls use views looked up above; initViewSpinner must run before the load callbacks
        // reach handler cases 16 and 18.
        initListview();
        initViewSpinner();
    }




    /**
     * A linear search that returns the first index whose element equals val, or -1 when nothing
     * matches or the list is empty. A null val simply never matches; a null element in the list
     * throws NullPointerException.
     */
    public int getArrayPostion(List<String> list,String val){
        for(int i=0;i<list.size();i++){
            if( list.get(i).equals(val))
                return i;
        }
        return -1;
    }



    private void initListview() {

        // Mode DISABLED turns off the pull gestures, so the list is only refilled by search().
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set up the list view
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ReceiptAdapter(this,
                R.layout.wh_item_receipt,
                listOrder);
        actualListView.setAdapter(orderAdapter);

        // The order number is read from the tapped row's field_orderno TextView, not from
        // listOrder. The value is passed as the "OrderNo" extra with request code 1;
        // onActivityResult only calls super, so the list is not refreshed on return.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView p = (TextView) view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();
                intent.setClass(ActivityPartsPrintLabel.this, ActivityPartsPrintLabelDetail.class);


                intent.putExtra("OrderNo", p.getText().toString());

                startActivityForResult(intent, 1);


            }
        });
    }

    private void initViewSpinner(){

        spinner_supplier = (Spinner)findViewById(R.id.spinner_supplier);
        // The spinner shows each SpinnerItem through its toString(). The filters in search and
        // validate compare that text with the "请选择" placeholder to tell a real choice from none.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_supplier);


        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);


        // Both branches of this listener are empty, so choosing a supplier only changes what
        // search and validate read later.
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(!spinner_supplier.getSelectedItem().toString().equals("")){
                    if(spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    }
                }


            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves every touch to the spinner's normal handling.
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



        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_bussiness);


        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);


        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection saves its position under "Default_bussiness". Positions count
                // the placeholder, so the first real business is 1. Selections made by handler
                // case 18's setSelection(1) also reach this listener.
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position, 1,true);


            }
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


    /**
     * Sends a GET with the current department and user ids. On success the business list is
     * rebuilt and message 18 is posted. Failures map to messages: error code "-502" gives 995
     * (login timeout), any other error code gives 994, an exception while parsing gives 993, a
     * transport error gives 992, and cancellation gives 991.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));//headers
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));




        pdest.setMultipart(false); // 有上传文件时使用multipart表单,否则上传原始文件流.


        // 60 * 1000 ms gives a 60-second connect timeout. The same value is used by loadSupplier
        // and search.
        pdest.setConnectTimeout(60 * 1000);
        // 设置连接超时时间

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body returns without posting any message, so the list keeps
                    // its old contents and the user sees nothing.
                    if (result == null || result.equals("")) {

                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);



                        // The placeholder goes in at index 0, so real entries start at index 1.
                        // That makes handler case 18's size-2 test mean exactly one real business.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The code slot holds BusinessID, which search sends as the
                                // business filter.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        //载入后若只有2个业务部门,则设为默认
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness"+ex.getMessage();

                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * POSTs an empty JSON object and asks, in the URL, for page 1 with up to 5000 suppliers. On
     * success it posts message 16; its error mapping matches loadBusiness, except that the
     * login-timeout code checked is "99999".
     */
    public void loadSupplier()
    {



        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +"wh/supplier/queryPage?pageIndex=1&pagesize=5000");


        pdest.addHeader("token", SPUtil.getUserToken(this));//headers
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false); // 有上传文件时使用multipart表单,否则上传原始文件流.


        pdest.setConnectTimeout(60 * 1000);
        // 设置连接超时时间

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {

                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_supplier.clear();
                        // The placeholder is added before parsing, so if parsing throws, the list
                        // holds only the placeholder. It is not redrawn until a later message 16.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The code slot holds SupplierCode, which search sends as the
                                // supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ""+ex.getMessage();

                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
            }
        });

    }


    /**
     * POSTs a ReceiptQuery as the JSON body, with page 1 and size 100 in the query string, so at
     * most the first 100 matches are requested. Results replace listOrder directly in the
     * callback; failures post the same message codes as loadSupplier.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");



        pdest.addHeader("token", SPUtil.getUserToken(this));//headers
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pagesize", "100");
        pdest.addQueryStringParameter("pageIndex", "1");


        ReceiptQuery query = new ReceiptQuery();
        // The start field becomes 00:00:00 and the end field 23:59:59 of their days. With both
        // fields set to the same day, the query covers that whole day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag(0);
        // getSelectedItem is null while the spinner is empty, for example before loadSupplier
        // finishes. The filter is set only for a real item; null, empty or placeholder leaves the
        // supplier unfiltered.
        if( spinner_supplier.getSelectedItem()!=null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")){
            query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        }
        if( spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }



        // toJSONString is fastjson's static serializer inherited from JSON, so the query bean is
        // written as one JSON object, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false); // 有上传文件时使用multipart表单,否则上传原始文件流.


        pdest.setConnectTimeout(60 * 1000);
        // 设置连接超时时间

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {

                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is emptied and redrawn before parsing. If parseArray returns
                        // null, addAll throws and the catch posts 993, leaving the list empty.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);

                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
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

            @Override
            public void onFinished() {
            }
        });


    }

    /**
     * Remembers which of the two date fields opened the picker, because txt_sdate and txt_edate
     * share listener_date_range and Datelistener.
     */
    TextView textView_for_picker;
    /**
     * Shared scratch values between the two date listeners. month is zero-based when it reaches
     * Datelistener.
     */
    private int year,month,day;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v)
        {
            textView_for_picker = (TextView) v;



            // The field text is parsed once for each part, and the results go straight to
            // DatePickerDialog, which takes a zero-based month.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));


            DatePickerDialog dpd = new DatePickerDialog(ActivityPartsPrintLabel.this, Datelistener, year, month, day);
            dpd.show();// 显示DatePickerDialog组件

        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
                              int dayOfMonth)
        {       year=myyear;
            month=monthOfYear;
            day=dayOfMonth;
            updateDate();
            // 在TextView上显示日期

        }
        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate()
        {
            // Adds 1 because onDateSet delivers a zero-based month, so monthOfYear 2 is shown as
            // 3月. Numbers are written without zero padding.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };


    /**
     * Returns false, sets errMsg and posts 999 when no real supplier is chosen, meaning the
     * spinner is empty or shows the placeholder. Otherwise it returns true with no side effects.
     */
    public boolean validate() {

        if (!(spinner_supplier.getSelectedItem()!=null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择"))) {
            this.errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        return true;
    }

    //每次返回都会调用这个方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The dialog's only button dismisses it and also finishes the activity, unlike most handler
     * dialogs, which only dismiss.
     */
    private void MessageBoxShow(String title,String err){
        new AlertDialog.Builder(this)
                .setIcon(this.getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsPrintLabel.this.finish();
                    }
                }).create().show();
    }

    /**
     * Uses the application context, so the toast does not depend on this activity staying alive.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so every case may touch views. A what value with no case is ignored because
     * the switch has no default.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // A success dialog whose button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(ActivityPartsPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsPrintLabel.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                // Plays the repeat-scan sound at full volume on both channels, once, at normal
                // rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Posted for the session-expired error codes. The button opens the login screen
                // through PopupUtil, and the activity stays open.
                case 995:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(ActivityPartsPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabel.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(ActivityPartsPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Server-reported errors and exceptions while handling a response share one
                // "获取数据失败" dialog that shows errMsg.
                case 994:
                case 993:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(ActivityPartsPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(ActivityPartsPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:

                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(ActivityPartsPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:

                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(ActivityPartsPrintLabel.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;


                // Posted after loadSupplier. A size of 2 means the placeholder plus exactly one
                // supplier, so that supplier is selected automatically; otherwise the placeholder
                // stays selected.
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    //载入后若只有2个厂商,则设默认
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;


                // The same rule for businesses, posted after loadBusiness. setSelection(1) also
                // triggers the spinner's listener, which saves position 1.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();

                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
            }
        }
    };


    /**
     * Only btn_search has a case; clicks from any other view do nothing.
     */
    @Override
    public void onClick(View v) {

        Intent in = new Intent();
        switch (v.getId()) {


            case R.id.btn_search: {
                // search() reads the spinners and date fields at click time, so whatever is shown
                // then becomes the filter.
                search();
                break;
            }
        }
    }
}
