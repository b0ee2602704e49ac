/*
 * Builds a handover shipping record from a form and posts it to the server, then opens the scan
 * screen for the new shipping. onCreate prepares the sound pool and views, then starts two
 * asynchronous GET requests whose callbacks refill the lists behind the route and freight company
 * spinners. Choosing a route copies its origin and destination into the text fields. The save
 * button runs CheckData and then Save, and the uploading and saved flags stop duplicate posts.
 * Failures set errMsg and send a numeric code to myHandler, which shows the matching dialog, toast
 * or sound.
 */
package com.evlevia.staff.logistic;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.base.ActivityFreightCompanyAdd;
import com.evlevia.staff.logistic.model.Route;
import com.evlevia.staff.logistic.model.Shipping;
import com.evlevia.staff.logistic.model.ShippingAdd;
import com.evlevia.staff.model.SpinnerItem;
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
 * Implements OnClickListener so that onClick can serve the save button; the back button and the
 * date field have their own listeners.
 */
public class ActivityLogisticHandoverAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "HandoverAdd";
    TextView  field_fcity;
    TextView  field_fdest;
    EditText  field_dphone;
    EditText field_driver;
    EditText  field_carnumber;
    TextView field_awbnodate;
    EditText field_orderno;
    RadioGroup group_action_money;
    TextView field_receivecompanycode;
    TextView field_receivecompany;
    /**
     * Backs adapter_freightcompany directly. loadFreightcompany clears and refills this same
     * instance, so it must not be reassigned or the adapter would keep showing the old list.
     */
    private List<SpinnerItem> list_freightcompany=new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_freightcompany;
    private ArrayAdapter<SpinnerItem> adapter_route;
    /**
     * Set only in onActivityResult, and both fields get the same string. When it is non-empty,
     * loadFreightcompany puts it in the first spinner row in place of the placeholder.
     */
    public String outComany;
    public String outComanyName;

    private Spinner spinner_route;
    private Spinner spinner_freightcompany;
    private Spinner spinner_dtype;
    /**
     * Row 0 is the placeholder, and row i+1 mirrors route_data element i, carrying its RouteID as
     * the item code.
     */
    private List<SpinnerItem> list_route=new ArrayList<SpinnerItem>();
    /**
     * Replaced as a whole on each loadRoute success; showRoute searches it by RouteID.
     */
    public List<Route> route_data=new ArrayList<Route>();
    /**
     * Shared message slot: each failure path writes it just before sending a code to myHandler,
     * which reads it when the message is handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until then.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshibai=0;
    int voiceIdQingxuanze=0;
    int voiceIdQingqueren=0;
    /**
     * A single instance reused by every Save call, which overwrites its fields before serialising
     * it.
     */
    ShippingAdd shippingAdd=new ShippingAdd();
    /** A save is on its way, or the shipping is saved: save posts nothing more. */
    Boolean uploading = false, saved = false;

    /**
     * Picker state shared by listener_date_range, which seeds the dialog, and Datelistener, which
     * stores the chosen values.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The view whose click opened the date picker; Datelistener writes the chosen date back into
     * it.
     */
    TextView textView_for_picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_handover_add);
        jsonUtil=new JsonUtil();

        // The sound pool and views must exist before the loads start, because the load callbacks
        // call notifyDataSetChanged on adapters created in initViewSpinner.
        initSoundPool();
        initView();
        loadFreightcompany();
        loadRoute();
    }

    public void initView(){
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        TextView title = (TextView) findViewById(R.id.title);
        // Appends the current department name in parentheses to the title from the layout, for
        // example "Title" becomes "Title(Dept)".
        title.setText(title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");

        group_action_money=(RadioGroup)findViewById(R.id.group_action_money) ;

        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_orderno=(EditText)findViewById(R.id.field_orderno);
        field_fcity=(TextView) findViewById(R.id.field_fcity);
        field_fdest=(TextView) findViewById(R.id.field_fdest);
        field_driver=(EditText) findViewById(R.id.field_driver);
        field_dphone=(EditText) findViewById(R.id.field_dphone);
        field_carnumber=(EditText) findViewById(R.id.field_carnumber);
        spinner_dtype=(Spinner)findViewById(R.id.spinner_dtype);

        field_receivecompany=(TextView) findViewById(R.id.field_receivecompany);
        field_receivecompanycode=(TextView) findViewById(R.id.field_receivecompanycode);
        // The receiving company defaults to the current department's name and code, so CheckData's
        // receive-company check fails only when the stored name is empty.
        field_receivecompany.setText(SPUtil.getCurrDeptName(getApplicationContext()));
        field_receivecompanycode.setText(SPUtil.getCurrDept(getApplicationContext()));

        spinner_freightcompany=(Spinner)findViewById(R.id.spinner_freightcompany);
        field_fdest=(TextView)findViewById(R.id.field_fdest);
        field_awbnodate=(TextView)findViewById(R.id.field_awbnodate);
        // Defaults to today in the "yy年MM月dd日" pattern, the same pattern that listener_date_range
        // and Save parse back.
        field_awbnodate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        field_awbnodate.setOnClickListener(listener_date_range);

        initViewSpinner();
    }

    /**
     * Wires the three spinners. The route and freight company adapters wrap list_route and
     * list_freightcompany, so later loads only need to change those lists and call
     * notifyDataSetChanged.
     */
    private void initViewSpinner(){
        spinner_dtype=(Spinner)findViewById(R.id.spinner_dtype);
        spinner_dtype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored; any other choice reloads the freight companies. The
                // request is asynchronous, so the spinner is re-enabled as soon as the request is
                // sent, not when the list arrives.
                if(position!=0){
                    spinner_dtype.setEnabled(false);
                    loadFreightcompany();
                    spinner_dtype.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch to the spinner's normal handling.
        spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //---------------------------加载线路开始-------------------
        spinner_route=(Spinner)findViewById(R.id.spinner_route);
        //新建一个数据适配器
        adapter_route= new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_route);
        adapter_route.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Until loadRoute succeeds the list is empty, so getSelectedItem returns null and
        // CheckData rejects the route.
        spinner_route.setAdapter(adapter_route);
        spinner_route.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the placeholder row and empty text, so showRoute only runs for a real
                // route.
                if(!spinner_route.getSelectedItem().toString().equals("") && !spinner_route.getSelectedItem().toString().equals("请选择")){
                    showRoute();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_route.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_route.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //---------------------------加载线路结束-------------------

        //---------------------------加载货运公司开始---------------
        spinner_freightcompany=(Spinner)findViewById(R.id.spinner_freightcompany);
        //新建一个数据适配器
        adapter_freightcompany= new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_freightcompany);
        adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_freightcompany.setAdapter(adapter_freightcompany);
        // Selection needs no handler here because Save and CheckData read the current selection
        // directly.
        spinner_freightcompany.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //---------------------------加载货运公司结束---------------
    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when none
     * matches. For example, ["a","b","b"] with "b" gives 1, and a null str gives -1 because
     * equals(null) is false.
     */
    public int getArrayPostion(List<String> list,String str){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).equals(str))
                return i;
        }
        return -1;
    }

    public void clearData(){

    }

    public  void  showData(){

    }

    /**
     * Scans every route and copies City into the origin field and TCity into the destination field
     * for each route whose RouteID equals the selected item's code. With several matches the last
     * one wins; with none, both fields keep their text.
     */
    public void showRoute(){
        for(Route item:route_data){
            if(item.getRouteID().equals(((SpinnerItem)this.spinner_route.getSelectedItem()).getCode())){
                field_fcity.setText(item.getCity());
                field_fdest.setText(item.getTCity());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000, as used by Addfreightcompany, paired with result code 1001 is
        // handled; other results, including a cancel, change nothing.
        if(requestCode==1000 && resultCode==1001){
            field_fdest.setText(data.getStringExtra("fdest"));
            this.outComany=data.getStringExtra("outComany");
            this.outComanyName=this.outComany;
            // Reloads the list so that the returned company becomes the first row.
            loadFreightcompany();
        }
    }

    /**
     * Fetches the freight companies and rebuilds list_freightcompany. The department parameter is
     * sent empty. Every request in this class carries the same token, app_version and client_os
     * headers and a 60-second connect timeout.
     */
    public void loadFreightcompany(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"freightcompany/getSelectByDepartment");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("DepartmentID","");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns silently: the list keeps its old rows and no error is
                    // shown.
                    if(result==null || result.equals(""))
                        return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        JSONObject objdata=    JSON.parseObject(result);
                        // Cleared first so that repeated loads, from spinner_dtype or
                        // onActivityResult, never duplicate rows.
                        list_freightcompany.clear();
                        if(outComany!=null && outComany.length()>0){
                            // The first row gets id -1: either the company from onActivityResult
                            // or the placeholder with an empty code. CheckData rejects only the
                            // placeholder text, so a returned company counts as a valid choice.
                            list_freightcompany.add(new SpinnerItem(-1,outComanyName,outComany));
                        }else{
                            list_freightcompany.add(new SpinnerItem(-1,"请选择",""));
                        }
                        // fastjson's getJSONArray returns null when "data" is absent; the size
                        // call then throws and the catch below reports code 993. Each element maps
                        // ID, Name and Code to a SpinnerItem, so {"ID":3,"Name":"X","Code":"C3"}
                        // becomes a row showing X with code C3.
                        JSONArray jsonArray= objdata.getJSONArray("data");
                        if(jsonArray.size()>0){
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject job =jsonArray.getJSONObject(i);
                                list_freightcompany.add(new SpinnerItem(job.getInteger("ID"),job.getString("Name"),job.getString("Code")));
                            }
                        }
                        adapter_freightcompany.notifyDataSetChanged();
                    }else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        // These two error codes open the login-timeout dialog (995), and every
                        // other server error shows the server message under 994.
                        if("-502".equals(errCode)|| "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx){
                    // Any exception while parsing or filling the list, including from the callback
                    // code itself, is reported as 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure is reported as 992 and a cancelled request as 991.
                errMsg ="loadFreightcompany:"+ ex.getMessage();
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
     * Fetches the routes for the current department, with showStation set to true. Its success
     * path rebuilds list_route and route_data together so that row indices stay aligned, and it
     * reports errors the same way as loadFreightcompany.
     */
    public void loadRoute(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"route/getListByDepartment");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(this));
        pdest.addQueryStringParameter("showStation","true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals(""))
                        return;
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data =    jsonUtil.jsonReturnData(result);
                        list_route.clear();
                        list_route.add(new SpinnerItem(-1,"请选择",""));
                        // If parsing yields null, the spinner holds only the placeholder and
                        // route_data is null.
                        route_data=  JSON.parseArray(data, Route.class);
                        if(route_data!=null){
                            for (int i = 0; i < route_data.size(); i++) {
                                list_route.add(new SpinnerItem(i,route_data.get(i).getRouteName(),route_data.get(i).getRouteID()));
                            }
                        }
                        adapter_route.notifyDataSetChanged();
                    }else {
                        String errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)|| "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="loadFreightcompany:"+ ex.getMessage();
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
     * Creates a pool with room for 15 simultaneous streams on the music stream type and starts
     * loading the raw sound files.
     */
    public  void  initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // load returns an ID at once while decoding continues in the background; SoundPool plays
        // nothing for a sample that has not finished loading.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdshibai= soundPool.load(this,R.raw.shibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren,1);
        voiceIdQingxuanze= soundPool.load(this, R.raw.qingxuanze,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.btn_save:
                // uploading blocks a second tap while a post is in flight, and saved blocks any
                // post after a success. The && short-circuits, so CheckData, and its error dialog,
                // runs only when neither flag is set.
                if (!uploading && !saved && CheckData()) {
                    Save();
                }
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, setting errMsg and
     * sending 999, so the user sees one message at a time. It returns true only when all eight
     * checks pass.
     */
    public Boolean CheckData() {

        if ("".equals(field_fcity.getText().toString())) {
            errMsg = "始发站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if ("".equals(field_fdest.getText().toString())) {
            errMsg = "目的站不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if ("".equals(field_awbnodate.getText().toString())) {
            errMsg = "运单日期不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ("".equals(field_carnumber.getText().toString())) {
            errMsg = "车牌号码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // A null selection, meaning an empty spinner, fails just like the placeholder text.
        if (this.spinner_dtype.getSelectedItem()==null || spinner_dtype.getSelectedItem().toString().equals("请选择")) {
            errMsg = "运输方式不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (this.spinner_route.getSelectedItem()==null || spinner_route.getSelectedItem().toString().equals("请选择")) {
            errMsg = "线路不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // A company from onActivityResult sits in row 0 with id -1 and still passes, because only
        // the placeholder text is rejected.
        if (spinner_freightcompany.getSelectedItem()==null || spinner_freightcompany.getSelectedItem().toString().equals("请选择")) {
            errMsg = "货运公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_receivecompany.getText().toString().equals("")){
            errMsg = "接收公司不能为空!";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    public void Addfreightcompany() {
        Intent intent = new Intent(this, ActivityFreightCompanyAdd.class);
        // Request code 1000 is the one onActivityResult handles.
        startActivityForResult(intent,1000);
    }

    /**
     * Copies the form into shippingAdd and posts it as JSON. The casts assume the route and
     * freight spinners hold SpinnerItem rows, so call this only after CheckData has passed.
     * ShippingType, Pcs, Weight, Volume, Total and InputType are always sent with the fixed values
     * below.
     */
    public void Save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"logistic/AddShipping");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");

        shippingAdd.setShippingType(1);
        shippingAdd.setDType(this.spinner_dtype.getSelectedItem().toString());
        shippingAdd.setOrderNo(field_orderno.getText().toString());
        shippingAdd.setPcs(0);
        shippingAdd.setWeight("0");
        shippingAdd.setVolume("0");
        shippingAdd.setTotal("0");
        shippingAdd.setInputType("PDA");
        // The freight company's code goes into No and its display value into Company.
        shippingAdd.setNo(((SpinnerItem)spinner_freightcompany.getSelectedItem()).getCode());
        shippingAdd.setCompany(((SpinnerItem)spinner_freightcompany.getSelectedItem()).getValue());

        shippingAdd.setReceiveCompanyCode(field_receivecompanycode.getText().toString());
        shippingAdd.setReceiveCompany(field_receivecompany.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setFcity(field_fcity.getText().toString());
        shippingAdd.setFdest(field_fdest.getText().toString());
        shippingAdd.setCarNumber(field_carnumber.getText().toString());
        shippingAdd.setDriver(field_driver.getText().toString());
        shippingAdd.setDPhone(field_dphone.getText().toString());
        shippingAdd.setRouteID(((SpinnerItem)spinner_route.getSelectedItem()).getCode());
        shippingAdd.setRouteName(((SpinnerItem)spinner_route.getSelectedItem()).getValue());
        // Parses the shown "yy年MM月dd日" text and reformats it as "yy-MM-dd 00:00:00", with the time
        // fixed at midnight.
        shippingAdd.setAwbnoDate(DateUtil.format(DateUtil.formatDate(field_awbnodate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));

        myHandler.sendEmptyMessage(12);
        // Serialised only after every setter has run, so the body reflects the complete form.
        pdest.setBodyContent(JSON.toJSONString(shippingAdd));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Set just before the post; onFinished clears it after success, error or cancel, so a
        // failed save can be retried.
        uploading = true;
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply leaves saved false, so the user can save again once
                    // onFinished has run.
                    if (result == null || result.equals(""))
                        return;
                    Log.i(DEBUG_TAG,"result="+result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Set first, so this form cannot post a second shipping even if the user
                        // returns to it from the scan screen.
                        saved = true;
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        String data= jsonUtil.jsonReturnString(result,"data");
                        Shipping tmpObj=JSON.parseObject(data, Shipping.class);
                        Intent intent = new Intent();
                        intent.setClass(ActivityLogisticHandoverAdd.this, ActivityLogisticHandoverScan.class);
                        // Passes the ShippingID from the reply's data object to the scan screen.
                        intent.putExtra("ShippingID", tmpObj.getShippingID());
                        startActivity(intent);
                    } else {
                        String errCode=jsonUtil.jsonReturnErrCode(result); errMsg=jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)|| "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else if("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        }else if("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(990);
                        }
                        else
                            myHandler.sendEmptyMessage(990);
                    }

                } catch (Exception esx){ errMsg = esx.getMessage(); myHandler.sendEmptyMessage(993); }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="Save:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }
    /**
     * Parses the clicked view's text with the display pattern to seed a DatePickerDialog at the
     * currently shown date. Datelistener handles the result.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityLogisticHandoverAdd.this, Datelistener, year, month,
                    day).show();
        }

    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked values in the shared fields, then writes them into the view that
            // opened the picker.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // DatePicker months start at 0, hence the +1: monthOfYear 0 is shown as "1月".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * Created with the activity on the main thread, so the network callbacks can route UI work
     * here by message code. Codes 991 to 994 and 990 show errMsg under a numbered title, 999 uses
     * errMsg as both title and message, 997 and 998 show short and long toasts, and 995 ignores
     * errMsg and opens the login screen on confirm.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 991: {
                    new AlertDialog.Builder(ActivityLogisticHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;

                case 992: {
                    new AlertDialog.Builder(ActivityLogisticHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;

                case 993: {
                    new AlertDialog.Builder(ActivityLogisticHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;

                case 994: {
                    new AlertDialog.Builder(ActivityLogisticHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;

                case 995: {
                    new AlertDialog.Builder(ActivityLogisticHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses first, then hands the activity to PopupUtil to
                                    // move to login.
                                    PopupUtil.jumpLoginActivity(ActivityLogisticHandoverAdd.this);
                                }
                            }).create().show();
                }
                break;

                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
                break;

                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                }
                break;

                case 999: {
                    new AlertDialog.Builder(ActivityLogisticHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
                // Plays voiceIdshibai before the dialog. There is no break, but the next label is
                // default, which only breaks, so nothing more runs.
                case  990: {
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityLogisticHandoverAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                default:
                    break;
            }
        }
    };
}
