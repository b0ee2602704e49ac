/*
 * Lets a user fill in a warehouse receipt form, pick a business, warehouse and supplier from
 * spinners filled from the server, and post the form as a new receipt. The form's text fields are
 * supplier delivery number, car number, driver name and phone, remark and field_bianci. onCreate
 * loads sounds, binds the views and spinner adapters, then starts three independent HTTP requests
 * whose responses refill the lists behind those adapters. Every callback reports back by writing
 * errMsg and sending a numeric code to myHandler, which refreshes spinners, picks default
 * selections, or shows a dialog, toast or sound. The save button runs validate, and Save posts the
 * form as JSON; on success the activity opens the receipt detail screen with the new order number
 * and closes itself.
 */
package com.evlevia.staff.wh;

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
 * Acts as its own click listener, but only btn_save is registered, so onClick only ever sees the
 * save button.
 */
public class ActivityWHReceiptAdd  extends AppCompatActivity  implements View.OnClickListener{
    private static final String TAG = "PrintLabel";
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    EditText field_bianci;
    EditText field_supplierdeliveryno;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    EditText field_remark;
    TextView field_receiptdateactual;

    private Spinner spinner_bussiness,spinner_house,spinner_supplier;
    /**
     * Each list is handed to its ArrayAdapter in initViewSpinner, and the adapter keeps that same
     * list as its data. That is why the loaders mutate these lists and myHandler then calls
     * notifyDataSetChanged. After a successful load, index 0 holds the placeholder SpinnerItem
     * with id -1, followed by the server rows in response order.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();


    JsonUtil jsonUtil;
    Button btn_save;
    /**
     * True from the start of Save until a callback of that request clears it; onClick refuses to
     * start another save while it is set.
     */
    boolean uploading=false;
    /**
     * Each int below holds the sample id that soundPool.load returned for the matching raw
     * resource, and stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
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
     * One shared slot, written by whichever check or callback fails just before it sends a
     * message. myHandler reads it when the message is processed, not when it was sent, so a dialog
     * shows whatever value was written last.
     */
    public String errMsg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        loadHouse();
        loadSupplier();
        loadBusiness();
    }
    /**
     * Builds one SoundPool for the activity and loads every raw sample into it; this must run
     * before anything plays a sound, which is why onCreate calls it first.
     */
    public void initSoundPool(){
        SoundPool.Builder builder=new SoundPool.Builder();
        // Up to 15 samples can play at once, and the legacy STREAM_MUSIC type makes playback
        // follow the media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder=new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        // load is asynchronous and returns the sample id at once; these ids, loaded with priority
        // 1, are what play takes later.
        voiceIdChenggong=soundPool.load(ActivityWHReceiptAdd.this,R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(ActivityWHReceiptAdd.this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(ActivityWHReceiptAdd.this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(ActivityWHReceiptAdd.this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(ActivityWHReceiptAdd.this,R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(ActivityWHReceiptAdd.this,R.raw.beep,1);
        voiceIdDing=soundPool.load(ActivityWHReceiptAdd.this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(ActivityWHReceiptAdd.this,R.raw.ding2,1);
        scancontainercode=soundPool.load(ActivityWHReceiptAdd.this,R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(ActivityWHReceiptAdd.this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(ActivityWHReceiptAdd.this,R.raw.shibai,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Binds the form views, stamps the current time into the date field, hooks the save button,
     * and then sets up the spinners.
     */
    public void initView(){
        field_receiptdateactual=(TextView)findViewById(R.id.field_receiptdateactual);
        // Filled once when the screen opens; Save later sends this same text as both the actual
        // and the planned receipt date.
        field_receiptdateactual.setText(DateUtil.getNow());
        field_bianci=(EditText)findViewById(R.id.field_bianci);
        field_supplierdeliveryno=(EditText)findViewById(R.id.field_supplierdeliveryno);
        field_carnumber=(EditText)findViewById(R.id.field_carnumber);
        field_drivername=(EditText)findViewById(R.id.field_drivername);
        field_driverphone=(EditText)findViewById(R.id.field_driverphone);
        field_remark=(EditText)findViewById(R.id.field_remark);


        btn_save=(Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        initViewSpinner();
    }


    /**
     * Linear search returning the index of the first element equal to str, or -1 when nothing
     * matches or the list is empty. Elements must be non-null because equals is called on them,
     * while a null str simply never matches. Example: with list [A, B, A], str A gives 0 and str C
     * gives -1.
     */
    public  int getArrayPostion(List<String> list, String str){
        for (int i = 0; i < list.size(); i++) {
            String tex = list.get(i);
            if (tex.equals(str)){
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
    public void onResume() {
        super.onResume();
    }

    /**
     * Each spinner uses cust_simple_spinner_item for its closed view and the platform dropdown
     * layout for its open list. The lists are still empty here, so the spinners show nothing until
     * a loader fills them and myHandler notifies the adapter.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                // getSelectedItem is null while the adapter is still empty, which this guard
                // covers.
                if(spinner_house.getSelectedItem()!=null)
                {
                    if (!"".equals(spinner_house.getSelectedItem().toString())){
                        spinner_house.getSelectedItem().toString().equals("请选择");
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown normally; the same holds for the other two spinners.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if(!"".equals(spinner_supplier.getSelectedItem().toString())){
                    spinner_supplier.getSelectedItem().toString().equals("请选择");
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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        // Selecting a business has no side effect here; the choice is only read later by validate
        // and Save.
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
            }

            @Override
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
     * Fetches the businesses for the current user and department with a GET, passing DepartmentID
     * and PersonnelID from SPUtil as query parameters. On success the list is rebuilt with the
     * placeholder first, and message 18 lets myHandler refresh the spinner and apply the stored
     * default position.
     */
    public void loadBusiness()
    {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        // Every request in this class sends the user token and the app version code as headers; a
        // rejected token comes back as an error code that is handled in the else branch below.
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时为1分钟
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: no message is sent, and the list keeps its
                    // previous contents.
                    if(result == null || result.equals("")){
                    }
                    else{
                        // Success and the data payload are judged by JsonUtil from the response
                        // envelope; data is parsed as a JSON array of business objects.
                        if ((jsonUtil.jsonReturnSuccess(result))) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            // Adding the placeholder first keeps index 0 as the unselected state
                            // that validate rejects; a null or empty array leaves only the
                            // placeholder.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if(arr != null && arr.size()>0){
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each row supplies its ID, BusinessName and BusinessID
                                    // fields; getCode of the selected item is what Save later
                                    // sends as BusinessID.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID"),job.getString("BusinessName"),job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Codes -502 and 99999 are treated as an expired login and go to 995,
                            // whose dialog leads to the login screen. Any other failure code shows
                            // the server message through 994.
                            if("-502".equals(errCode) || "99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }}
                catch (Exception ex){
                    // Any exception while parsing a successful response is shown through 993 with
                    // the exception's message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors carry the method name as a prefix, so the 992 dialog shows
                // which of the three loads failed.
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
     * GETs the warehouses for the current department. On success list_house becomes the
     * placeholder plus HouseName/HouseCode rows, and message 15 makes myHandler preselect the
     * first real warehouse if there is one.
     */
    public  void loadHouse(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时为1分钟
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))
                    {

                    }
                    else{
                        if ((jsonUtil.jsonReturnSuccess(result))) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择",""));
                            JSONArray arr = JSON.parseArray(data);
                            if(arr != null && arr.size()>0){
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Only 99999 counts as an expired login here, not -502.
                            if("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }}
                catch (Exception ex){
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse"+ex.getMessage();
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
     * POSTs to the paged supplier query, asking in the URL for page 1 with a page size of 5000;
     * only that single page is read. Success sends 16, which auto-selects a supplier only when
     * exactly one comes back.
     */
    public  void loadSupplier(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The body is the literal empty JSON object, so no filter fields are sent.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时为1分钟
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result == null || result.equals(""))
                    {

                    }
                    else{
                        if ((jsonUtil.jsonReturnSuccess(result))) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            JSONArray arr = JSON.parseArray(data);
                            list_supplier.add(new SpinnerItem(-1, "请选择",""));
                            if(arr != null && arr.size()>0){
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Rows supply SupplierName and SupplierCode. The detail screen
                                    // later receives the value and code of whichever of these
                                    // items is selected.
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"),job.getString("SupplierCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(16);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }}
                catch (Exception ex){
                    errMsg = ex.getMessage();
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

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // The uploading test comes first, so while a save is in flight a tap neither runs
                // validate nor shows validation dialogs.
                if (!uploading && validate()) {
                    Save();
                }
                break;
        }
    }

    /**
     * Checks run in order, and only the first failure is reported. Driver phone, remark and house
     * are not required; the supplier only needs an entry selected, the placeholder included.
     */
    public boolean validate(){
        // A required text field only counts as empty when its text is exactly empty, so a field
        // holding only spaces passes.
        if(field_bianci.getText().toString().equals("")){
            errMsg = "便次不能为空";
            myHandler.sendEmptyMessage(999);
            return  false;
        }
        if(field_supplierdeliveryno.getText().toString().equals("")){
            errMsg = "送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return  false;
        }
        if(field_carnumber.getText().toString().equals("")){
            errMsg = "车牌号不能为空";
            myHandler.sendEmptyMessage(999);
            return  false;
        }
        if(field_drivername.getText().toString().equals("")){
            errMsg = "司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return  false;
        }
        // The business must be a real entry. It fails on a null selection (empty list) or an item
        // whose string form is empty or the placeholder text. Example: after loadBusiness returns
        // two businesses, index 0 fails here and index 1 or 2 passes.
        if(spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("")  || spinner_bussiness.getSelectedItem().toString().equals("请选择")){
                errMsg = "业务不能为空";
                myHandler.sendEmptyMessage(999);
                return  false;
        }
        if (spinner_supplier.getSelectedItem() == null){
            errMsg="供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return  true;
    }

    /**
     * Builds a WHReceiptAdd from the current form and spinner selections and posts it as JSON to
     * wh/receipt/Add. The house code is only set when some house item is selected; if that item is
     * the placeholder, its empty code is sent.
     */
    public void Save() {
        // Set before the request is built, so a second tap during the round trip is ignored by
        // onClick.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        final  WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // validate only makes sure a supplier entry is selected. With the placeholder selected,
        // the code sent is the placeholder's empty string.
        receiptAdd.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        if(spinner_house.getSelectedItem() != null) {
            receiptAdd.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        // The planned and the actual receipt date both take the text shown in
        // field_receiptdateactual.
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        // ReceiptPerson comes from the logged-in user name stored in SPUtil, not from a form
        // field.
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));
       // Same test as validate, so BusinessID stays unset if Save is ever reached with no real
       // business selected.
       if (spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("")&& !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            receiptAdd.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        pdest.setAsJsonContent(true);
        // fastjson serializes the whole WHReceiptAdd into the JSON request body.
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时为1分钟
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 matches no case in myHandler and lands in default. uploading is
                // cleared before the response is examined, so the user can tap save again even if
                // the server rejects the receipt.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if (result != null) {
                    try {
                        if(result == null || result.equals(""))
                        {

                        }
                        else {
                            if ((jsonUtil.jsonReturnSuccess(result))) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // OrderNo is read from the data payload and kept in a final local,
                                // because the dialog's click handler uses it later.
                                final String tmpOrderNo = jsonUtil.jsonReturnString(data, "OrderNo");
                                // Arguments are left and right volume 1, priority 1, no loop and
                                // normal playback rate.
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                new AlertDialog.Builder(ActivityWHReceiptAdd.this)
                                        .setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.ok2))
                                        .setTitle("保存成功")
                                        .setMessage("保存成功")
                                        .setNegativeButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();

                                                        // On confirm, the new receipt opens in
                                                        // ActivityWHReceiptDetail with its order number and
                                                        // the supplier code and name read from the spinner
                                                        // at that moment. finish then removes this form from
                                                        // the back stack.
                                                        Intent intent = new Intent();
                                                        intent.setClass(ActivityWHReceiptAdd.this,ActivityWHReceiptDetail.class);
                                                        intent.putExtra("OrderNo",tmpOrderNo);
                                                        intent.putExtra("SupplierCode",((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
                                                        intent.putExtra("SupplierName", ((SpinnerItem)spinner_supplier.getSelectedItem()).getValue());
                                                        startActivity(intent);
                                                        finish();

                                                    }
                                                }).create().show();
                            } else {
                                // A rejected save shows the server message through 994; unlike the
                                // loaders, no error code is checked here for an expired login.
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                myHandler.sendEmptyMessage(994);
                            }
                        }}
                    catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors and cancellations also clear uploading, and onFinished clears it once
                // more.
                errMsg = "Save:"+(ex.getMessage());
                myHandler.sendEmptyMessage(992);
                uploading=false;

                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // Final reset of the in-flight flag after whichever outcome callback ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);

            }
        });
    }

    /**
     * Handler:跟新UI
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is built during activity construction on the main thread, so it binds to
            // the main looper and every case below runs on the UI thread.
            switch (msg.what) {
                // Shows a success dialog whose OK button closes the activity without opening the
                // detail screen.
                case 1:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityWHReceiptAdd.this.finish();
                                        }
                                    }).create().show();
                    break;
                // Only plays voiceIdChongfusaomiao.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1);
                    break;
                case 10:
                // Cases 10 and 15 both refresh the warehouse spinner. When the list holds the
                // placeholder plus at least one warehouse, index 1 (the first real warehouse) is
                // selected; three warehouses, for example, give size 4 and select index 1.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size()>1){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // Auto-selects only when the list is the placeholder plus exactly one
                    // supplier. With two or more suppliers the placeholder stays selected, which
                    // validate still accepts.
                    if (list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Default_bussiness is a stored position in list_bussiness (the placeholder is
                    // 0), read as -1 when absent. It is applied only if that position exists in
                    // the new list: a stored 3 with five entries selects index 3, but with three
                    // entries the selection is left unchanged.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",Integer.valueOf(-1));
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // 990, 993 and 994 each show errMsg in a dialog that only dismisses; they differ
                // only in title.
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // no break: the 992 dialog is shown as well
                case  992:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Ignores errMsg and shows a fixed message; OK hands off to
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHReceiptAdd.this);
                                        }
                                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 show errMsg as a toast instead of a dialog, short and long
                    // respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Validation failures use errMsg as both the dialog title and its message.
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(ActivityWHReceiptAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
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
}
