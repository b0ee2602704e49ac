/*
 * Builds a form screen for creating a parts receipt. On start it loads warehouses, suppliers and
 * business types from the server into three spinners, and each list is headed by a placeholder
 * entry. The three requests run asynchronously. Their callbacks fill the shared lists and set the
 * shared errMsg field, then post a numeric code to myHandler, which refreshes the matching adapter
 * or shows a dialog, toast or sound. Pressing save runs validate and, if no upload is pending,
 * Save posts the form as JSON; on success a dialog opens the receipt detail screen with the
 * returned order number and this activity finishes.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHReceiptAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener; only the save button is registered with it, in initView.
 */
public class ActivityPartsReceiptAdd extends AppCompatActivity implements View.OnClickListener {

    /**
     * Text inputs read by validate and Save; the first four must be non-empty for a save, while
     * the driver phone and remark may stay empty.
     */
    EditText field_bianci, field_supplierdeliveryno, field_carnumber, field_drivername, field_driverphone;
    /**
     * Filled once with DateUtil.getNow() in initView; Save sends this text as both the actual and
     * the planned receipt date.
     */
    TextView field_receiptdateactual;
    EditText  field_remark;

    Button btn_save;

    /**
     * Spinner data sources shared with the adapters. Each load method clears its list, adds the
     * placeholder at index 0 and appends server rows, and the spinner shows the new content only
     * after myHandler calls notifyDataSetChanged.
     */
    private List<SpinnerItem> list_bussiness=new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house=new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier=new ArrayList<SpinnerItem>();

    /**
     * Created in initViewSpinner and refreshed by myHandler codes 15, 16 and 18, so they must
     * exist before any load callback posts those codes.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness,adapter_house,adapter_supplier;
    private Spinner spinner_bussiness,spinner_house,spinner_supplier;

    /**
     * Message text shared by the network callbacks, validate and myHandler; it must be set before
     * an error code is posted, because the handler reads the field when the message is handled,
     * not when it was sent.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Set at the start of Save and cleared by its callbacks; onClick refuses to save while it is
     * true, so a second tap cannot submit the same receipt twice.
     */
    boolean uploading=false;

    private final static String TAG = "PrintLabel";
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method runs,
     * and play calls pass them back to the pool.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0;
    int voiceIdDing=0,voiceIdDing2=0;

    int scancontainercode=0,voicebaofeijian=0,voiceIdShibai=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add);
        initSoundPool();
        // jsonUtil is created, and initView binds the adapters, before the three loads start,
        // because the load callbacks parse replies with jsonUtil and the handler codes they post
        // call notifyDataSetChanged on those adapters.
        jsonUtil=new JsonUtil();
        initView();
        // The three requests are sent back to back and may complete in any order; each one
        // refreshes only its own spinner.
        loadHouse();
        loadSupplier();
        loadBusiness();

    }

    /**
     * Creates one SoundPool allowing up to 15 simultaneous streams, routed through the music
     * stream type, and loads each raw clip with priority 1.
     */
    public void initSoundPool() {
        int streamType = AudioManager.STREAM_MUSIC;
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(streamType);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);

        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);

        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);

        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);

        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);

        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);

        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool,
                                       int sampleId, int status) {

            }
        });
    }

    /**
     * Looks up the form views, fills the date field with the current time, registers the save
     * button, then wires the spinners.
     */
    public void initView(){

        field_receiptdateactual = (TextView) findViewById(R.id.field_receiptdateactual);
        field_receiptdateactual.setText(DateUtil.getNow());
        field_bianci=(EditText) findViewById(R.id.field_bianci);

        field_supplierdeliveryno=(EditText) findViewById(R.id.field_supplierdeliveryno);
        field_carnumber=(EditText) findViewById(R.id.field_carnumber);
        field_drivername=(EditText) findViewById(R.id.field_drivername);
        field_driverphone=(EditText) findViewById(R.id.field_driverphone);
        field_remark=(EditText) findViewById(R.id.field_remark);

        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        initViewSpinner();

    }

    /**
     * Linear search that returns the index of the first element equal to target, or -1 when
     * nothing matches or the list is empty; for example, the list ["A","B","A"] with target "A"
     * gives 0. A null element throws, because equals is called on the element rather than on
     * target.
     */
    public int getArrayPostion(List<String> list, String target){
        int i=0;
        for (i=0;i<list.size();i++){
            String aaa=list.get(i);
            if (aaa.equals(target)){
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
     * Binds each spinner to its list through an ArrayAdapter that uses the custom item layout and
     * the platform drop-down layout, then attaches the listeners.
     */
    private void initViewSpinner(){

        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityPartsReceiptAdd.this,R.layout.cust_simple_spinner_item,list_house); //数据适配器,	绑定数据源和view
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //下拉框的样式，可以设置自定义的样式，这里引用內定义样式
        spinner_house.setAdapter(adapter_house);
        // 选择监听器处理
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // These checks compare the selected item's toString text with an empty string and
                // with the placeholder label, so they depend on how SpinnerItem renders itself.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")){
                    return;
                }
                if (spinner_house.getSelectedItem().toString().equals("请选择")){
                    return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves the touch event unconsumed, so the spinner still handles it and
        // opens its drop-down as usual.
        spinner_house.setOnTouchListener(new TextView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new TextView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        // Supplier spinner; Save and the success dialog read its selected item's code and value.
        spinner_supplier = (Spinner) this.findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(ActivityPartsReceiptAdd.this,R.layout.cust_simple_spinner_item,list_supplier); //数据适配器,	绑定数据源和view
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //下拉框的样式，可以设置自定义的样式，这里引用內定义样式
        spinner_supplier.setAdapter(adapter_supplier);
        // 选择监听器处理
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same empty and placeholder comparisons as the warehouse listener, on
                // the item's toString text.
                if (spinner_supplier.getSelectedItem().toString().equals("")){
                    return;
                }
                if (spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    return;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new TextView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new TextView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });


        // Business spinner; its item IDs combine the server ID with a unique-code flag, as built
        // in loadBusiness.
        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityPartsReceiptAdd.this,R.layout.cust_simple_spinner_item,list_bussiness); //数据适配器,	绑定数据源和view
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); //下拉框的样式，可以设置自定义的样式，这里引用內定义样式
        spinner_bussiness.setAdapter(adapter_bussiness);
        // 选择监听器处理
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new TextView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new TextView.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Fetches the business types for the current department and user with a GET request that
     * carries the token and app_version headers and has a 60 second connect timeout.
     */
    public void loadBusiness(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityPartsReceiptAdd.this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptAdd.this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest , new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns silently, so the spinner keeps its old content
                    // and no error is shown.
                    if (result==null){
                        return;
                    }
                    if (result.equals("")){
                        return;
                    }
                    Boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success){
                        String data=jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is always at index 0, so a reply with n rows leaves n +
                        // 1 items; myHandler relies on this when it tests for size 2.
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr!=null && arr.size()>0){
                            for (int i=0;i<arr.size();i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item ID packs two values as ID times ten plus IsUniqueCode,
                                // so ID 7 with IsUniqueCode 1 gives 71. The third argument,
                                // BusinessID, is the code that Save sends. If either integer comes
                                // back null, unboxing throws and the catch below reports it
                                // through code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Code 18 refreshes the business spinner on the handler's thread.
                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint the error code -502 is treated as an expired login,
                        // and code 995 sends the user to the login screen; any other failure shows
                        // the server message through 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix lets the 992 dialog show which of the three loads failed.
                errMsg="loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Loads the warehouses of the current department with the same headers and timeout as
     * loadBusiness; for this endpoint the server code 99999 marks an expired login.
     */
    public void loadHouse(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityPartsReceiptAdd.this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptAdd.this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest , new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null){
                        return;
                    }
                    if (result.equals("")){
                        return;
                    }
                    Boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success){
                        String data=jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // Here the placeholder is added before parsing rather than after, which
                        // gives the same index-0 placement as the other loads.
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr!=null && arr.size()>0){
                            for (int i=0;i<arr.size();i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Warehouse items keep the server ID, HouseName as the label and
                                // HouseCode as the code that Save sends.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Code 15 refreshes the warehouse spinner and preselects the first real
                        // entry.
                        myHandler.sendEmptyMessage(15);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadHouse"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Fetches suppliers with a POST whose JSON body is an empty object; paging is set in the query
     * string as page 1 with a page size of 5000, and only that one page is requested.
     */
    public void loadSupplier(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityPartsReceiptAdd.this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptAdd.this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest , new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null){
                        return;
                    }
                    if (result.equals("")){
                        return;
                    }
                    Boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success){
                        String data=jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        if (arr!=null && arr.size()>0){
                            for (int i=0;i<arr.size();i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Supplier items keep SupplierName as the label and SupplierCode
                                // as the code, which both Save and the detail screen receive.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Code 16 refreshes the supplier spinner and may preselect its only real
                        // entry.
                        myHandler.sendEmptyMessage(16);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg="loadSupplier:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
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
        // Only the save button is handled; validate runs only when no upload is pending, and Save
        // runs only when validate returns true.
        if (v.getId() == R.id.btn_save) {
            if (!uploading && validate()) {
                Save();
            }
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure: it puts that field's
     * message into errMsg, posts 999 so a dialog shows it, and returns false. It returns true only
     * when every check passes; the supplier check covers only a null selection.
     */
    public boolean validate(){
        if (field_bianci.getText().toString().equals("")){
            errMsg="便次不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_supplierdeliveryno.getText().toString().equals("")){
            errMsg="送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_carnumber.getText().toString().equals("")){
            errMsg="车牌号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_drivername.getText().toString().equals("")){
            errMsg="司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Rejects a null selection, empty text and the placeholder; Save tests the same condition
        // before it sets BusinessID.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            errMsg="业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_supplier.getSelectedItem() == null){
            errMsg="供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Builds a WHReceiptAdd from the form and posts it as a JSON body to wh/receipt/Add. It
     * assumes validate has passed, because it casts the supplier selection without a null check.
     */
    public void Save(){

        // Set before the request is built, so onClick blocks another save until one of the
        // callbacks clears the flag.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptAdd.this)));

        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // validate only makes sure an entry is selected. The placeholder sends its empty code.
        receiptAdd.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        // The warehouse code is sent only when some item is selected; if the placeholder is
        // selected, its empty code is sent.
        if (spinner_house.getSelectedItem() != null) {
            receiptAdd.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Both dates come from the same text view, so the planned date always equals the actual
        // date.
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        receiptAdd.setReceiptPerson(SPUtil.getUserName(ActivityPartsReceiptAdd.this));
        // After validate has passed this condition always holds, so BusinessID is the selected
        // item's BusinessID code.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            receiptAdd.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // The flag is cleared before the reply is parsed, so a new save can start even if
                // parsing the reply fails.
                uploading = false;
                try {
                    if (result==null){
                        return;
                    }
                    if (result.equals("")){
                        return;
                    }

                    Boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success){
                        String data=jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // 返回保存结果
                        final String tmpOrderNo=jsonUtil.jsonReturnString(data,"OrderNo");
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                        // The button opens ActivityPartsReceiptDetail with the order number, plus
                        // the supplier code and name read from the spinner when the button is
                        // clicked, then finishes this screen so going back does not return to the
                        // filled form.
                        new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功").setMessage("保存成功").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(ActivityPartsReceiptAdd.this, ActivityPartsReceiptDetail.class);
                                intent.putExtra("OrderNo", tmpOrderNo);
                                intent.putExtra("SupplierCode", ((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
                                intent.putExtra("SupplierName", ((SpinnerItem) spinner_supplier.getSelectedItem()).getValue());
                                startActivity(intent);
                                finish();
                            }
                        }).create().show();

                    }else{
                        // A rejected save shows the server message through 994; unlike the load
                        // methods, no error code is checked here for an expired login.
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }

                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Each callback of this request, including onFinished, clears uploading, so the
                // save button becomes usable again however the request ends.
                errMsg="Save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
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
     * 消息处理
     */
    public final Handler myHandler = new Handler() {
        // Dispatches on msg.what. Codes 10, 15, 16 and 18 refresh spinners; 990 to 995 and 999
        // show dialogs, most of which display errMsg; 997 and 998 show short and long toasts.
        // Codes with no case, such as 13, do nothing.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Plays the voiceIdChongfusaomiao clip once, at full volume on both channels and
                // at normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Shows a fixed success dialog whose button dismisses it and finishes the
                // activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // With three warehouses the list holds four items and index 1 is selected.
                    // With none, only the placeholder remains and the selection is left alone.
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // Suppliers and business types are preselected only when exactly one real
                    // entry exists, which is size 2 counting the placeholder; with two or more
                    // entries the user must choose.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Shows the server's failure message; the load methods and Save both post this
                // code when the reply reports no success.
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Ignores errMsg and shows fixed text; its button dismisses the dialog and
                    // calls PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptAdd.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // Shows errMsg as a short toast through the application context instead of a
                    // dialog.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Uses errMsg as both the title and the message; in this class validate is the
                    // only sender of code 999.
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                default:
                    break;
            }

        }
    };

}
