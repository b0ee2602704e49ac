/*
 * Shows a list of collection records for the user's current department, filtered by a date range,
 * a status radio group, a typed or scanned keyword and a business picked from a spinner. onCreate
 * loads the scan sounds, wires the views and fetches the business list. search posts the filter as
 * JSON and refills listOrder, which the list adapter displays. Request callbacks report results
 * through the shared errMsg field and numbered messages to myHandler, which shows the matching
 * dialog or toast. While the activity is resumed it binds PrintService if a printer address is
 * stored, and it unbinds on pause.
 */
package com.evlevia.staff.logistic;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.adapter.CollectAdapter;
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLogisticCollect extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "LogisticCollect";
    /**
     * Preference key under which the spinner's onItemSelected saves the text of the chosen
     * business.
     */
    private String selected_BusinessID_key="Logistic_selected_BusinessID_key";
    private String selected_BusinessID="";
    RadioGroup group_status;
    Button btn_search;
    TextView txt_sdate,txt_edate;
    JsonUtil jsonUtil;
    /**
     * Last error text. The request callbacks write it just before posting an error message, and
     * myHandler reads it when it builds the dialog or toast. A second failure that arrives before
     * the first is handled replaces the text both messages show.
     */
    public String errMsg;
    EditText field_barcode;
    private LinearLayout Lay_number;
    /**
     * Scratch date parts shared by listener_date_range and Datelistener; month is zero-based, as
     * DatePickerDialog reports it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The date view whose tap opened the current picker; onDateSet writes the chosen date back to
     * it, so the start and end fields can share one listener.
     */
    TextView textView_for_picker;
    private Spinner spinner_business;
    /**
     * Filled together by loadBusiness with list_business, so an index in one list refers to the
     * same business in the other.
     */
    private List<Business> list_businessData = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_business;
    private List<SpinnerItem> list_business = new ArrayList<>();
    /**
     * Rows shown by orderAdapter; search changes this list in place, so the adapter keeps seeing
     * the same reference.
     */
    private List<Subawb> listOrder=new ArrayList<>();
    SoundPool soundPool;
    private PullToRefreshListView mPullRefreshListView;
    private CollectAdapter orderAdapter;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; each stays 0 until that method
     * assigns it.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;
    /**
     * Index passed to SPUtil.readMacFromDB when onResume looks up the printer address.
     */
    public int printer_lbl=0;
    /**
     * Assigned only in onServiceConnected, so it is null until the first bind completes.
     */
    private PrintService printService = null;
    /**
     * Connection passed to bindService by autoBindPrintService and released in onPause.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            //重新连接探针，用于测试连接状态
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(final int status) {
                    // Status changes are forwarded as message 100 with the status in arg1, so any
                    // UI work they cause runs on myHandler's main-thread looper instead of the
                    // service's thread.
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // The reconnect runs before the query, so the status posted next reflects a fresh
            // connection attempt.
            printService.reconnect(0);
            // arg1 carries one of two fixed status codes, chosen by whether queryStatus succeeds.
            if (printService.queryStatus(0) == true) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x480;

                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 0x90;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // A dropped service is reported with the same code as a failed status query.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 0x90;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Shared by both date fields. It parses the tapped view's text with the "yy年MM月dd日" pattern,
     * splits it into year, month and day through DateUtil, and opens a DatePickerDialog seeded
     * with them.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {


            // The tapped view is stored first so that onDateSet later updates the same field.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityLogisticCollect.this, Datelistener, year, month, day).show();

        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
    {

        // The picker reports a zero-based month, so updateDate adds one: picking March gives
        // monthOfYear 2, and the field shows 3月.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();

        }
        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_collect);
        // Order matters: initView creates adapter_business and spinner_business before
        // loadBusiness runs, because the handler's case 18 refreshes them once the business reply
        // arrives.
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        loadBusiness();

    }

    /**
     * Builds a SoundPool with up to 15 simultaneous streams routed as music, then loads each raw
     * clip at priority 1 and keeps the returned sample id for play. Loading is asynchronous, and
     * the completion listener does nothing.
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
        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }

        });
    }

    /**
     * Finds the views and appends the user's department area to the title. It seeds the start date
     * with yesterday and the end date with today, attaches the listeners, and builds the list and
     * the spinner last.
     */
    public void initView(){
        TextView title = (TextView) findViewById(R.id.activity_title);
        title.setText(title.getText().toString() + "(" + SPUtil.getUserDeptArea(this) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status=(RadioGroup) findViewById(R.id.group_status);
        btn_search=(Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range covers yesterday through today; search widens it to the start of the
        // first day and the end of the last.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_barcode=(EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps one Enter press from running search twice, once
                // for the down event and once for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so no search runs and the key event goes on to
                    // other handlers.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Newlines and then hyphens are stripped, and the cleaned text is written back
                    // before search runs, because search reads the keyword from the field itself:
                    // "AB-12\n" becomes "AB12".
                    String tmpBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    field_barcode.setText(tmpBarcode.replaceAll("-", ""));
                    search();
                    return true;
                }
                return false;
            }
        });
        initListview();


        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to value, or -1 if none
     * matches or the list is empty. Each element's equals is called, so a null element throws
     * NullPointerException.
     */
    public int getArrayPostion(List<String> list,String value){
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(value)){
                return i;
            }
        }
        return -1;
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; conn then receives the binder in
     * onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this,PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws if conn is not bound, for example when onResume found no stored
        // address. The catch swallows that so onPause still completes.
        try {
            unbindService(conn);
        }catch(Exception e){

        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume binds again if a printer address is stored, matching the unbind in onPause.
        // An empty address instead shows a long toast asking the user to configure the port.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
        if(macAddress.equals("")){

            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
        }
        else {
            autoBindPrintService();
        }
    }

    private void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the view behaves as a plain list that only search
        // refreshes.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter is built over listOrder itself, so search must not assign a new list to that
        // field or the adapter would stop seeing updates.
        orderAdapter = new CollectAdapter(this, R.layout.logistic_item_collect, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Tapping a row opens ActivityLogisticCollectDetail, passing that row's Awbno under the
        // "Awbno" extra.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityLogisticCollect.this, ActivityLogisticCollectDetail.class);
                // The position from the pull-to-refresh view is reduced by one before indexing
                // listOrder, so the first data row is expected at position 1.
                intent.putExtra("Awbno",  listOrder.get(position-1).getAwbno());
                startActivity(intent);
            }
        });



    }

    /**
     * Binds list_business to the spinner through adapter_business. The adapter holds that list, so
     * loadBusiness refills it in place and only needs notifyDataSetChanged.
     */
    private void initViewSpinner()
    {
        spinner_business = (Spinner) findViewById(R.id.spinner_business);
        adapter_business = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_business);

        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter_business.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //第四步：将适配器添加到下拉列表上
        spinner_business.setAdapter(adapter_business);
        spinner_business.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A null selection, an empty label or the "请选择" placeholder is not saved.
                if(spinner_business.getSelectedItem()==null || spinner_business.getSelectedItem().toString().equals("") || spinner_business.getSelectedItem().toString().equals("请选择") ) return;
                // Stores the selected item's toString text under selected_BusinessID_key.
                SPUtil.saveConfig(getApplicationContext(),selected_BusinessID_key,spinner_business.getSelectedItem().toString(),5, true);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // onTouch returns false, so the spinner still handles the touch and opens its dropdown.
        spinner_business.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_business.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Sends a GET for the businesses linked to the current department and user, with token and
     * app_version headers and a 60-second connect timeout. On success it rebuilds both business
     * lists and posts 18. Error codes -502 or 99999 post 995 (login timeout), any other server
     * error posts 994, a parsing exception 993, a transport error 992 and a cancellation 991.
     */
    public void loadBusiness(){
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the spinner keeps
                    // its old contents.
                    if(result == null || result.equals(""))return;//没有数据直接返回


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // Both lists are cleared before parsing, so a successful reply with no
                        // data leaves the spinner empty.
                        list_businessData.clear();
                        list_business.clear();
                        List<Business> list = JSON.parseArray(data, Business.class);
                        if (list != null && list.size() > 0)  {
                            for (int i = 0; i < list.size(); i++) {
                                list_businessData.add(list.get(i));
                                // Each SpinnerItem takes the record id, display name and business
                                // ID; search later sends the selected item's getCode() as the
                                // business filter.
                                list_business.add( new SpinnerItem(list.get(i).getId(),list.get(i).getBusinessName(),list.get(i).getBusinessID()));
                            }
                        }
                        // The adapter refresh and the default selection are left to myHandler's
                        // case 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }

    public void loadHouse(){


    }
    /**
     * Builds a SubawbQuery from the screen: a date range widened to whole days, a status from the
     * radio group, the keyword from the barcode field, the department area and, if a real business
     * is selected, its code. It posts the query as JSON to logistic/queryPageCollect for page 1
     * with page size 100 and replaces listOrder with the returned rows.
     */
    public void search() {
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "logistic/queryPageCollect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        SubawbQuery query=new SubawbQuery();
        // Each date text is reparsed and rewritten in "yy-MM-dd" form, with 00:00:00 on the start
        // day and 23:59:59 on the end day, so records created at any time on either end day match.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("0");
        // The first radio sends status "0" and the second "1,2". Any other choice, including no
        // checked button (id -1), sends "0,1,2".
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatus("0");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatus("1,2");
        }else{
            query.setStatus("0,1,2");
        }

        query.setKeyword(field_barcode.getText().toString());
        query.setAreaID(SPUtil.getCurrDept(this));
        // Without a real selection setBusinessID is never called, so the request carries no
        // business filter from this screen.
        if(spinner_business.getSelectedItem()!=null && !spinner_business.getSelectedItem().toString().equals("") && !spinner_business.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(  ((SpinnerItem) spinner_business.getSelectedItem()).getCode());
        }

        // JSONArray.toJSONString is fastjson's static JSON.toJSONString, so the body is the query
        // object itself, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // The page index and page size go in the query string, while the filter goes in the JSON
        // body.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))return;//没有数据直接返回


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<Subawb> tmpList= JSON.parseArray(data, Subawb.class);
                        // A null parse result leaves the old rows on screen, while an empty array
                        // clears the list.
                        if (tmpList != null) {
                            listOrder.clear();
                            listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, only code 99999 leads to the login prompt here;
                        // -502 gets the generic 994 dialog.
                        if("99999".equals(errCode) ) {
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
                errMsg = "search:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }

        });
    }


    /**
     * 校验输入内容
     */
    public boolean validate(){
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    // 发现问题弹出对话框提示
    private void MessageBoxShow(String title,String err){
        // Error dialog whose only button closes the dialog and finishes the activity. A fixed
        // suffix asking the user to press the confirm button is added to the message.
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回")
                .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).create().show();
    }

    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        // initView registers this listener only on btn_search, so its case is the one reached.
        switch(v.getId()){
            case R.id.btn_search:
                search();
                break;

        }
    }



    /**
     * Created while the activity is constructed on the main thread, so messages run on the main
     * looper. Request and service callbacks post numbered messages here so view updates happen on
     * that thread.
     */
    public  final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the voiceIdChongfusaomiao sample at full left and right volume,
                    // priority 1, with no loop and normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 18:
                    adapter_business.notifyDataSetChanged();
                    // Restores the saved "Default_bussiness" index only if it is non-negative and
                    // below the item count. With three businesses, 2 is selected and 3 is ignored,
                    // and the default -1 selects nothing.
                    int Default_bussiness=SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if(Default_bussiness>-1) {
                        if(list_business.size()>Default_bussiness)
                        spinner_business.setSelection(Default_bussiness);
                    }
                    break;
                case 1:
                    // Success dialog that finishes the activity when confirmed; case 4 instead
                    // shows a short toast and the screen stays open.
                    new AlertDialog.Builder(ActivityLogisticCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();//随着提示消失结束咱们的程序
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 993:
                case 994:
                    // A parsing exception (993) and a server-side failure (994) both show errMsg
                    // under the same data-failure title and leave the screen open.
                    new AlertDialog.Builder(ActivityLogisticCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // On confirm, PopupUtil.jumpLoginActivity sends the user to the login screen.
                    new AlertDialog.Builder(ActivityLogisticCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticCollect.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityLogisticCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 998://时间长 Toast.LENGTH_LONG
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997://时间短 Toast.LENGTH_SHORT
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 990:
                    // Save-failure dialog that keeps the activity open after it is dismissed.
                    new AlertDialog.Builder(ActivityLogisticCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLogisticCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    // Both requests post 992 from onError, with errMsg prefixed "loadBusiness:" or
                    // "search:" to name the call that failed.
                    new AlertDialog.Builder(ActivityLogisticCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };
}
