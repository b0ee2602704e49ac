/*
 * Lets staff look up outbound orders by date range, preparation status, supplier, business and a
 * scanned keyword, then open one order's detail screen. onCreate sets up sounds and views, then
 * starts two asynchronous requests that fill the business and supplier spinners. Results and
 * failures reach myHandler as numeric message codes, and failure text is left in the shared errMsg
 * field. search, started by the search button or by Enter in the barcode field, posts an
 * OutOrderQuery as JSON and refills listOrder in place. Tapping a row reads its order number from
 * the row view and opens the detail activity.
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
 * Implements View.OnClickListener so onClick can serve the search button, which is registered with
 * this activity as its listener.
 */
public class ActivityPartsOutOrderScan extends AppCompatActivity implements View.OnClickListener{

    private static final String TAG = "WHOutOrderPrepare";

    List<String> partCodeRules = new ArrayList<>();

    private LinearLayout Lay_number;

    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for the business spinner; the same instance is given to adapter_bussiness, so
     * loadBusiness must clear and refill it in place rather than reassign it, or the adapter would
     * keep showing the old list.
     */
    private List<SpinnerItem> list_bussiness=new ArrayList<>();

    Button btn_search;

    TextView txt_sdate;
    TextView txt_edate;

    RadioGroup group_status;
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderPrepareAdapter orderAdapter;
    /**
     * Shared with orderAdapter as its data source; search replaces the contents of this same list
     * and then notifies the adapter.
     */
    private List<OutOrder> listOrder=new ArrayList<>();

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list for the supplier spinner, shared with adapter_supplier; after a successful
     * loadSupplier, index 0 is the 请选择 placeholder and real suppliers follow.
     */
    private List<SpinnerItem> list_supplier=new ArrayList<>();

    /**
     * Its text is sent as the query keyword, and pressing Enter in it starts a search.
     */
    EditText field_barcode;

    /**
     * Remembers which date TextView opened the picker, so the shared Datelistener knows where to
     * write the chosen date.
     */
    TextView textView_for_picker;
    /**
     * year, month and day hold the values given to or returned by DatePickerDialog, whose month is
     * zero-based; updateDate adds 1 before display.
     */
    private int year;
    private int month;
    private int day;         //记录日期变量

    JsonUtil jsonUtil;
    /**
     * Filled by the network callbacks just before they send an error code; myHandler shows
     * whatever value the field holds when it handles the message.
     */
    public String errMsg;    //返回错误

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sound pool is built before the views, and the views and adapters before the two
        // loads, because the load callbacks send codes 17 and 18, which call notifyDataSetChanged
        // on adapters that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_outorder_scan);
        initSoundPool();
        jsonUtil=new JsonUtil();
        initView();
        //加载配送点
        loadBusiness();
        //加载供货单位
        loadSupplier();
    }

    /**
     * Sample ids returned by SoundPool.load; each stays 0 until initSoundPool runs, and myHandler
     * plays voiceIdChongfusaomiao on code -300.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;
    SoundPool soundPool;
    //初始化播放对象
    public void initSoundPool() {
        // Allows up to 15 streams at once; the legacy STREAM_MUSIC type makes playback follow the
        // media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//传入音频数量
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适的属性
        builder.setAudioAttributes(attrBuilder.build());//加载一个AudioAttributes
        soundPool = builder.build();
        // Each load returns a sample id at once and decodes in the background; playing an id whose
        // loading has not finished produces no sound.
        voiceIdChenggong= soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao= soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu= soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai= soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        scancontainercode  = soundPool.load(this, R.raw.scancontainercode,1);
        voicebaofeijian  = soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai  = soundPool.load(this, R.raw.shibai,1);
        // The load-complete listener is empty, so nothing waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView() {
        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        group_status=(RadioGroup)findViewById(R.id.group_status);


        btn_search = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);


        //从，到日期
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        // The start date defaults to today and the end date to tomorrow, in the pattern yy年MM月dd日;
        // search and the date listener parse this text back with the same pattern.
        txt_sdate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate=(TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode=(EditText)findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // An empty field returns false, so Enter falls through to the default key
                    // handling and no request is sent.
                    if("".equals(field_barcode.getText().toString())) return false;
                    // Strips any newline characters already in the text, so the keyword sent by
                    // search holds none.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    // Only ACTION_DOWN triggers this, so one Enter press (down and up) searches
                    // once; returning true consumes the key so no newline is inserted.
                    search();

                    return true;
                }
                return false;
            }
        });

        // Both must run before onCreate starts the loads, since they create the adapters that the
        // handler's load cases notify.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 if none matches;
     * for ["a","b","b"] and "b" it returns 1. A null element in the list throws
     * NullPointerException.
     */
    public int getArrayPostion(List<String> list,String str){
        int position=-1;
        for(int i=0;i<list.size();++i){
            if(list.get(i).equals(str)){
                position=i;
                break;
            }
        }
        return position;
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

    private void initListview(){
        mPullRefreshListView=(PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the list changes only when search succeeds.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Context-menu registration uses the inner ListView, since that is where the rows live.
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, which is why search refreshes it with clear and
        // addAll.
        orderAdapter=new OutOrderPrepareAdapter(this,R.layout.wh_item_outorder_prepare,listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position argument is ignored; the order number is read from the tapped row's
                // field_orderno TextView, so the row layout used by the adapter must contain that
                // id.
                TextView p=(TextView)(view.findViewById(R.id.field_orderno));

                Intent intent=new Intent();
                intent.setClass(ActivityPartsOutOrderScan.this,ActivityPartsOutOrderScanDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1; onActivityResult only calls super, so the list is not reloaded
                // when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }

    //供货单位、配送点
    private void initViewSpinner(){

        //供货单位
        spinner_supplier=(Spinner)findViewById(R.id.spinner_supplier);

        // Starts empty; the spinner shows nothing until loadSupplier adds the placeholder and the
        // suppliers. ArrayAdapter shows each SpinnerItem through its toString.
        adapter_supplier=new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);


        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if( !spinner_supplier.getSelectedItem().toString().equals("") && spinner_supplier.getSelectedItem().toString().equals("请选择")){

                }
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                }else{

                }
            }
        });


        //配送点
        spinner_bussiness=(Spinner)findViewById(R.id.spinner_bussiness);

        // Same setup as the supplier spinner, backed by list_bussiness, which loadBusiness fills.
        adapter_bussiness=new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);


        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ;
            }
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Returning false leaves the touch unconsumed, so the spinner still opens normally.
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener(){
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                }else{

                }
            }

        });


    }

    //点击日期时弹出日期选择框
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        // Shared by the start and end date views: it records the tapped view, parses its text with
        // the yy年MM月dd日 pattern three times to get year, month and day, and opens a picker seeded
        // with them.
        @Override
        public void onClick(View v) {
            // Must be set before the dialog is shown, because Datelistener writes to whichever
            // view was stored here last.
            textView_for_picker = (TextView)v;
            year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsOutOrderScan.this, Datelistener, year, month,day).show();

        }
    };

    /**
     * Copies the picked values into the fields, then writes them to the view stored in
     * textView_for_picker.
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
            // Writes the full year and unpadded month and day; picking 5 March 2024 (monthOfYear
            // 2) writes 2024年3月5日, which search later parses with the yy年MM月dd日 pattern.
            textView_for_picker.setText(year+"年"+(month+1)+"月"+day+"日");
        }
    };

    //配送点
    public void loadBusiness() {
        // GET request carrying the token and app_version headers, with the current department and
        // user ids from SPUtil as query parameters; the connect timeout is 60 seconds.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message, leaving the business
                    // spinner as it was.
                    if(result==null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing here but the placeholder is added
                        // after it, so a parse exception leaves the list empty, with no notify
                        // sent to the adapter.
                        list_bussiness.clear();

                        JSONArray arr =JSON.parseArray(data);
                        JSONObject job;

                        // The placeholder takes index 0 with id -1 and an empty code; search skips
                        // any selection whose text is 请选择.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if(arr!=null && arr.size()>0){
                            for(int i=0;i<arr.size();++i){
                                job=arr.getJSONObject(i);
                                // The third value, BusinessID, is what search later sends as the
                                // business filter through getCode.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }

                        // Code 18 makes myHandler refresh the adapter and apply the saved default
                        // selection.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error codes -502 and 99999 lead to the 995 dialog, which sends the user
                        // to the login screen; every other error code gets a 994 dialog with the
                        // server message.
                        if("-502".equals(errCode) || "99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Any exception while parsing the response is shown as a 993 dialog with the
                    // exception text.
                    errMsg = esx.getMessage(); myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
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

    //供货单位
    public void loadSupplier() {
        // POST with an empty JSON object as the body, asking for page 1 with a page size of 5000
        // so that every supplier comes back in a single response.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // The placeholder is added before parsing, so if parsing throws, the list
                        // holds only the placeholder.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr =JSON.parseArray(data);
                        JSONObject job;

                        if(arr!=null && arr.size()>0){
                            for(int i=0;i<arr.size();++i){
                                job=arr.getJSONObject(i);
                                // SupplierCode becomes the item's code, which search sends as the
                                // supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"),job.getString("SupplierCode")));
                            }
                        }

                        // Code 17 makes myHandler refresh the supplier adapter and auto-select
                        // when there is only one supplier.
                        myHandler.sendEmptyMessage(17);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 leads to the login redirect here; -502 goes to the general
                        // 994 dialog.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage(); myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:" + ex.getMessage();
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

    public void search(){
        // Both the button and the Enter key in the barcode field start this request; each call
        // sends one new POST using whatever the filters hold at that moment.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1 with at most 100 rows is requested, and nothing in this activity asks for
        // later pages.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize","100");

        OutOrderQuery query=new OutOrderQuery();
        // Both date texts are parsed with yy年MM月dd日 and reformatted with a yy-MM-dd pattern; the
        // start takes 00:00:00 and the end 23:59:59, so the range covers both whole days.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        // Each checked radio button maps to the status string 2, 1 or 0; when none is checked,
        // getCheckedRadioButtonId returns -1 and the status is sent as an empty string.
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            query.setStatusPrepare("2");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            query.setStatusPrepare("1");
        }else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatusPrepare("0");
        }else{
            query.setStatusPrepare("");
        }

        // The null check covers a spinner with no items yet, for example before loadSupplier
        // finishes. A filter is set only when a real entry is selected, never for the 请选择
        // placeholder.
        if(spinner_supplier.getSelectedItem()!=null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")){
            query.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        }
        if(spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        // The keyword is the barcode field text as it stands, and may be empty when the search
        // button is used.
        query.setKeyword(field_barcode.getText().toString());

        // fastjson's static toJSONString, reached through JSONArray, serializes the query bean
        // into the JSON body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared after parsing. An empty data array leaves it empty,
                        // and an exception from parsing is reported as 993 with the old rows kept.
                        List<OutOrder> tmpList=JSON.parseArray(data,OutOrder.class);
                        listOrder.clear();

                        if (tmpList != null) listOrder.addAll(tmpList);
                        // The list is refreshed directly in this callback, not through myHandler,
                        // and a successful search sends no handler message.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // As in loadSupplier, only 99999 leads to the login redirect.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage(); myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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




    public boolean validate(){
        return true;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
    /**
     * Shows an error dialog whose OK button also closes this activity.
     */
    private void MessageBoxShow(String title,String err){
        new android.app.AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err +  "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); finish();
                    }
                }).create().show();
    }
    /**
     * Short toast through the application context; myHandler's case 4 uses it.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Central dispatcher for UI work after network callbacks. It is created during field
     * initialization with no Looper argument, so it binds to the main thread's looper and handles
     * each code there.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeated-scan sample once at full volume with no looping.
                case -300: //重复扫码
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 991://请求被取消
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Success dialog whose OK button closes the activity, returning to the previous
                // screen.
                case 1://上传成功
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击"+"\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    adapter_supplier.notifyDataSetChanged();

                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier at index 1 is selected automatically.
                    if(list_supplier.size()==2) //第一个是请选择
                        spinner_supplier.setSelection(1);

                    break;
                case 15:
                case 16:
                case 17: //加载供货单位
                    adapter_supplier.notifyDataSetChanged();

                    // Same rule as case 10: with the placeholder and one supplier (size 2), index
                    // 1 is selected; with three suppliers (size 4) the selection is left
                    // unchanged.
                    if(list_supplier.size()==2) //第一个是请选择
                        spinner_supplier.setSelection(1);

                    break;
                case 18: //加载配送点
                    adapter_bussiness.notifyDataSetChanged();


                    // The saved value is a raw spinner index that counts the placeholder at 0; -1
                    // means none is saved. For example, a saved 3 with five entries selects the
                    // third real business, while a saved 5 with five entries is ignored because it
                    // is out of range.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness",-1);
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness){ //第一个是请选择
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 992:
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993: //
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995: //
                    // Login timeout: after OK, PopupUtil sends the user to the login screen, and
                    // the message text here is fixed rather than taken from errMsg.
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsOutOrderScan.this);
                                }
                            }).create().show();
                    break;
                case 997: //
                    // Codes 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998: //
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message of this dialog.
                    new android.app.AlertDialog.Builder(ActivityPartsOutOrderScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }};
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        // Only the search button id is handled; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()){

            case R.id.btn_search:
                search();
                //查询
                break;


        }
    }
}
