/*
 * Builds the form for creating an inbound warehouse order and posts it to the server as JSON. At
 * start the house and business lists are fetched from the server, and the supplier list is fetched
 * each time a real business is picked or a stored default business is restored. Each loader
 * refills the list behind its spinner and then sends a numbered message to myHandler, which
 * refreshes the adapter and preselects an entry. Errors take the same route, with their text left
 * in the shared errMsg field. Saving runs only when validate passes and no upload is in flight; on
 * success a dialog leads on to ActivityWmsInOrderDetail and this screen closes.
 */
package com.evlevia.staff.wms;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.model.MallInOrderAdd;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Only btn_save is registered with this listener, so onClick handles that one id.
 */
public class ActivityWmsInOrderAdd extends AppCompatActivity implements View.OnClickListener{
    EditText field_deliveryno;
    EditText field_receiptperson;
    TextView field_receiptdateactual;

    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    EditText field_remark;
    Button btn_save;

    /**
     * Shared between the network callbacks and myHandler: a callback writes the text first and
     * then sends the message code. A dialog or toast shows whatever errMsg holds when the message
     * is handled, not when it was sent.
     */
    public String errMsg;
    /**
     * Must exist before any loader's response arrives, because every success callback parses its
     * result through it.
     */
    JsonUtil jsonUtil ;

    private static final String TAG = "InOrderAdd";

    private Spinner spinner_sourcetype; //来源
    private ArrayAdapter<SpinnerItem> adapter_sourcetype;

    private Spinner spinner_house; //仓库
    private ArrayAdapter<SpinnerItem> adapter_house;

    private Spinner spinner_supplier; //供应商
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    private Spinner spinner_bussiness; //业务
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Each adapter wraps one of these exact list objects. The loaders clear and refill the lists
     * in place and then call notifyDataSetChanged. Assigning a new list to one of these fields
     * would leave its spinner showing the old one.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_sourcetype = new ArrayList<SpinnerItem>();

    /**
     * Set true when Save starts and cleared again by every Save callback. While it is true,
     * onClick ignores the save button, so a double tap cannot post the same order twice.
     */
    boolean uploading = false;
    /**
     * The ids below are what soundPool.load returned, and they are what play needs later; 0 means
     * the load has not been run yet.
     */
    SoundPool soundPool; //播放声音
    int voiceIdChenggong=0;    //保存成功
    int voiceIdChongfusaomiao=0;//请勿重复扫描
    int voiceIdmeiyoujilu=0;           //没有记录
    int voiceIdsaomiaoshibai=0;        //扫描失败
    int voiceIdyisaomiao=0;            //已扫描过
    int voiceIdBeep=0;                 //beep声
    int voiceIdDing=0;                 //嘟声
    int voiceIdDing2=0;                 //嘟声
    int scancontainercode=0;            //扫描载具
    int voicebaofeijian=0;              //报废件
    int voiceIdShibai=0;                //失败声

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_inorder_add);
        // The sound pool must be built before any message can ask myHandler to play a sound.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // The views and adapters must exist before the loaders start, because their callbacks and
        // myHandler work on the spinners and adapters straight away.
        initView();
        // The house and business requests are sent in parallel, so their responses can come back
        // in either order. The supplier request is only sent once a business is selected.
        loadHouse(); //仓库
        loadBusiness(); // 业务和供应商联动
    }

    public void initSoundPool(){
        // Up to 15 sounds can play at the same time. The legacy STREAM_MUSIC type makes playback
        // follow the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool= builder.build();
        //开始加载
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);

        voicebaofeijian  =soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai =soundPool.load(this,R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener()
        {
            @Override
            public void onLoadComplete(SoundPool s, int sampleId, int status){
            }
        });

    }

    public void initView(){
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title from the layout, so a
        // title "Add" with department "A1" reads "Add(A1)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        field_receiptdateactual = (TextView) findViewById(R.id.field_receiptdateactual);
        // Shows today's date with the pattern yyyy年MM月dd日, for example 2024年03月05日.
        field_receiptdateactual.setText(DateUtil.format(DateUtil.getNow(),"yyyy年MM月dd日"));
        field_receiptperson = (EditText) findViewById(R.id.field_receiptperson);
        // Prefills the receiver with the logged-in user's name. validate still rejects the form if
        // the user clears this field.
        field_receiptperson.setText(SPUtil.getUserName(this));

        field_deliveryno = (EditText) findViewById(R.id.field_deliveryno);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        field_drivername = (EditText) findViewById(R.id.field_drivername);
        field_driverphone = (EditText) findViewById(R.id.field_driverphone);
        field_remark = (EditText) findViewById(R.id.field_remark);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to val, or -1 when there is
     * none. With ["a","b","a"] and "a" it returns 0. A null val gives -1, while a null element in
     * the list throws.
     */
    public int getArrayPostion(List<String> list,String val){
        int i=0;
        for(i=0; i< list.size();i++){
            if(list.get(i).equals(val)){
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

    private void initViewSpinner(){

        // The list is cleared first so a second call does not duplicate the three fixed entries.
        // This list has no placeholder, so the first entry starts out selected.
        list_sourcetype.clear();
        list_sourcetype.add(new SpinnerItem(0,"采购进货","0"));
        list_sourcetype.add(new SpinnerItem(1,"调拨入库","1"));
        list_sourcetype.add(new SpinnerItem(4,"销售退货","3"));

        spinner_sourcetype = (Spinner)findViewById(R.id.spinner_sourcetype);
        // Items are displayed with the custom layout when closed and the platform dropdown layout
        // when open. Their text comes from SpinnerItem.toString.
        adapter_sourcetype = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_sourcetype);
        adapter_sourcetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sourcetype.setAdapter(adapter_sourcetype);
        spinner_sourcetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {
                if(spinner_sourcetype.getSelectedItem() != null){
                    if( !spinner_sourcetype.getSelectedItem().toString().equals("") ){
                        if( !spinner_sourcetype.getSelectedItem().toString().equals("请选择") ){
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_sourcetype.setOnTouchListener( new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_sourcetype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_house = (Spinner)findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {
                if(spinner_house.getSelectedItem() != null){
                    if( !spinner_house.getSelectedItem().toString().equals("") ){
                        if( !spinner_house.getSelectedItem().toString().equals("请选择") ){
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_house.setOnTouchListener( new View.OnTouchListener(){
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

        // The supplier list starts empty and is only filled by loadSupplier, so the spinner stays
        // blank until a business is chosen.
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString()
                            .equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_supplier
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Any business other than the placeholder entry at index 0 is handled here. That
                // includes the selection myHandler makes when it restores the stored default.
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    // Stores the spinner position, placeholder included, as the default business.
                    // Position 2 therefore means the second real business, and message 18 restores
                    // it on the next visit.
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                    // 加载供应商
                    loadSupplier();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });

        spinner_bussiness
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });

    }

    public void loadBusiness(){

        // GET request for the businesses of the current department and user. The token and
        // app_version headers are sent the same way by every request in this class.
        RequestParams pdest = new RequestParams( SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept" );
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // The connect timeout is in milliseconds, so 60 * 1000 gives 60 seconds.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try{
                    // An empty or null body does nothing: no message is sent, the list is
                    // untouched and no error is shown.
                    if(result==null || result.equals("")){

                    }else{
                        if(jsonUtil.jsonReturnSuccess(result)==true){
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared before parsing. If JSON.parseArray throws, the
                            // spinner's list is left empty without a notify and the 993 dialog is
                            // shown.
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                            if(arr!=null && arr.size()>0){
                                for(int i=0;i<arr.size();i++){
                                    JSONObject job = arr.getJSONObject(i);
                                    // The first SpinnerItem argument packs two fields into one
                                    // number, for example ID 7 and IsUniqueCode 1 give 71. A
                                    // missing ID or IsUniqueCode fails when the value is unboxed,
                                    // and the catch block turns that into message 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+ job.getInteger("IsUniqueCode"),
                                            job.getString("BusinessName"),
                                            job.getString("BusinessID")));
                                }
                            }
                            // Message 18 refreshes the business adapter and may restore the stored
                            // default, which then triggers loadSupplier.
                            myHandler.sendEmptyMessage(18);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 leads to the login-timeout dialog (995); any other
                            // code shows the server's message in the 994 dialog.
                            if("-502".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception esx){
                    // Also catches failures from JsonUtil and from parsing, so a malformed
                    // response shows a dialog instead of crashing.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells in the error dialog which request failed.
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


    public void loadHouse(){

        RequestParams pdest = new RequestParams( SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept" );
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try{
                    if(result==null || result.equals("")){

                    }else{
                        if(jsonUtil.jsonReturnSuccess(result)==true){
                            String data = jsonUtil.jsonReturnData(result);
                            list_house.clear();
                            // Here the placeholder is added before parsing, so a parse failure
                            // leaves just the placeholder in the list.
                            list_house.add(new SpinnerItem(-1,"请选择",""));
                            JSONArray arr = JSON.parseArray(data);
                            if(arr!=null && arr.size()>0){
                                for(int i=0;i<arr.size();i++){
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"),
                                            job.getString("HouseName"),
                                            job.getString("HouseCode")));
                                }
                            }
                            // Message 15 selects index 1, the first real house, whenever at least
                            // one house came back.
                            myHandler.sendEmptyMessage(15);
                        }else{

                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // This loader treats "99999" as the login-timeout code, not the "-502"
                            // that loadBusiness checks.
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse" + ex.getMessage();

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
     * Uses the business currently selected in spinner_bussiness. It is called from the business
     * selection listener and from message 18, so a new business choice replaces the supplier list.
     */
    public void loadSupplier(){
        RequestParams pdest = new RequestParams( SPUtil.getServer(getApplicationContext()) + "wh/supplier/getListByBusinessID" );
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        // Without a real business no request is sent. The user sees a plain 999 dialog asking them
        // to choose a business.
        if(spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择") ){
            errMsg = "选择业务！";
            myHandler.sendEmptyMessage(999);
            return ;
        }
        // The BusinessID sent is the selected item's code, not the packed number stored as its
        // first field.
        pdest.addQueryStringParameter("BusinessID",((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        // Sent as a POST, but with JSON content turned off, so the BusinessID goes out as a query
        // string parameter.
        x.http().post(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try{
                    if(result==null || result.equals("")){

                    }else{
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            JSONArray arr = JSON.parseArray(data);

                            list_supplier.add(new SpinnerItem(-1,"请选择",""));
                            if(arr!=null && arr.size()>0){
                                for(int i=0;i<arr.size();i++){
                                    JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"),
                                            job.getString("SupplierName"),
                                            job.getString("SupplierCode")));
                                }
                            }
                            // Message 16 preselects a supplier only when exactly one real supplier
                            // came back, which makes the list size 2. With several suppliers the
                            // placeholder stays selected and the user must pick one.
                            myHandler.sendEmptyMessage(16);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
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

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch(v.getId()){
            case R.id.btn_save:
                // Nothing happens while a save is still in flight. Otherwise validate runs first
                // and shows its own dialog on failure.
                if(!uploading && validate()){
                    Save();
                }
                break;
        }
    }

    public boolean validate(){
        // The checks run in a fixed order: source type, business, house, supplier, receiver and
        // delivery number. Only the first failure is reported, through message 999, and it returns
        // false. Car number, driver fields and remark are optional.
        if(spinner_sourcetype.getSelectedItem() == null || spinner_sourcetype.getSelectedItem().toString().equals("") || spinner_sourcetype.getSelectedItem().toString().equals("请选择")){
            errMsg = "入库类型不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            errMsg = "业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "仓库不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")){
            errMsg = "供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_receiptperson.getText().toString().equals("") ){
            errMsg = "收货人不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_deliveryno.getText().toString().equals("") ){
            errMsg = "送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    public void Save(){
        // Set before the request is built, so a second tap during the request is ignored by
        // onClick.
        uploading = true;
        RequestParams pdest = new RequestParams( SPUtil.getServer(getApplicationContext()) + "mall/inorder/Add" );
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Every spinner read here passed validate, so each selected item is a real entry and the
        // casts to SpinnerItem work on list items.
        MallInOrderAdd receiptAdd = new MallInOrderAdd();
        receiptAdd.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        receiptAdd.setDeliveryNo(field_deliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        receiptAdd.setReceiptPerson(field_receiptperson.getText().toString());
        receiptAdd.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        receiptAdd.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        receiptAdd.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());

        // The source type goes out as both the selected item's code and its value.
        receiptAdd.setSourceType(((SpinnerItem)spinner_sourcetype.getSelectedItem()).getCode());
        receiptAdd.setSourceTypeName(((SpinnerItem)spinner_sourcetype.getSelectedItem()).getValue());
        receiptAdd.setStoreType(2);
        // The order, departure and arrival dates all get the same current time from
        // DateUtil.getNow.
        receiptAdd.setOrderDate(DateUtil.getNow());
        receiptAdd.setDepDate(DateUtil.getNow());
        receiptAdd.setArrivaldate(DateUtil.getNow());
        receiptAdd.setInputType(2);

        // The whole order object is serialized with fastjson and sent as the JSON request body.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString((receiptAdd)));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                // The uploading flag is cleared before the response is inspected, so the button
                // works again even if parsing throws below.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if(result==null || result.equals("")){
                }else{

                    try{
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            String tmpOrderNo = jsonUtil.jsonReturnString(data,"OrderNo");
                            // Plays the success sound at full volume on both channels, with no
                            // loop and at normal speed.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // The dialog is built directly in this callback. The next screen opens
                            // only after the user confirms.
                            new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功").setMessage("保存成功").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setClass(ActivityWmsInOrderAdd.this, ActivityWmsInOrderDetail.class);

                                    // The house and supplier are read from the spinners when the
                                    // user taps OK, not when the response arrived.
                                    intent.putExtra("OrderNo", tmpOrderNo);
                                    intent.putExtra("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
                                    intent.putExtra("HouseName", ((SpinnerItem)spinner_house.getSelectedItem()).getValue());
                                    intent.putExtra("SupplierCode", ((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
                                    intent.putExtra("SupplierName", ((SpinnerItem)spinner_supplier.getSelectedItem()).getValue());
                                    startActivity(intent);
                                    // Finishing here means the back button from the detail screen
                                    // does not return to this form.
                                    finish();
                                }
                            }).create().show();

                        }else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    }catch (Exception esx){
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            // A failed request shows the 992 dialog with the exception text prefixed "Save:" and
            // frees the button for another try.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;

                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Created with the default constructor during activity construction, so it is bound to the
     * main looper. Every handleMessage therefore runs on the UI thread, where adapters and dialogs
     * may be touched.
     */
    @SuppressLint("HandlerLeak") public final Handler myHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            switch (msg.what) {

                // Plays the repeat-scan sound with the same volume, loop and speed settings as the
                // success sound.
                case -300: //请勿重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;

                case 1: //保存成功
                    // Shows a success dialog and closes this screen when it is dismissed.
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this ).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回" ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();

                    break;

                // A stored default below 0 means none has been saved yet. A stored position beyond
                // the newly loaded list is skipped, so a list that shrank cannot select past its
                // end.
                case 18://业务
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // Example: stored 2 and a list of placeholder plus three businesses (size 4)
                    // selects index 2 and fetches its suppliers. A stored 5 with the same list
                    // does nothing.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                        // 加载供应商
                        loadSupplier();
                    }
                    break;
                case 10:
                // Code 10 is handled exactly like 15.
                case 15://仓库
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16://供应商
                    adapter_supplier.notifyDataSetChanged();
                    // With one supplier the list is [placeholder, supplier], so index 1 is chosen
                    // automatically.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;

                case 990://保存失败，错误代码
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                // There is no break, so a cancelled request shows this dialog and then the 992
                // dialog on top, both with the same errMsg.
                case 991://连接服务器错误991
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through

                case 992://连接服务器错误992
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;


                case 993://获取数据失败993
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 994://获取数据失败994
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                // Ignores errMsg. Dismissing the dialog sends the user to the login screen through
                // PopupUtil.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆" ).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWmsInOrderAdd.this);
                        }
                    }).create().show();
                    break;

                // The long and short toasts both show errMsg through the application context.
                case 998://toast 长
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997://toast 短
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Uses errMsg as both the title and the message. This is the dialog that validate
                // and the business check in loadSupplier rely on.
                case 999://普通提示
                    new AlertDialog.Builder(ActivityWmsInOrderAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

}
