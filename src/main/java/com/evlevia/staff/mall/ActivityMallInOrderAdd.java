/*
 * Runs the form for creating a mall inbound order. On start it fetches the department's warehouses
 * and the user's businesses. Choosing a business fetches that business's suppliers. Save validates
 * the form, posts it as JSON and opens the detail screen for the new order number. The network
 * callbacks rebuild the shared spinner lists, write any error text into errMsg and post a numeric
 * code to myHandler, which refreshes the spinners or shows a dialog or toast. initView must run
 * before any load, because the handler cases use the adapters it creates.
 */
package com.evlevia.staff.mall;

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
 * The activity is its own click listener, and onClick only acts on the save button; every other
 * view id falls to the default branch.
 */
public class ActivityMallInOrderAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "InOrderAdd";
    /**
     * Spinner items are matched against the literal text "请选择", which is the label the load
     * methods give their position-0 placeholder entry.
     */
    private Spinner spinner_bussiness,spinner_house,spinner_supplier,spinner_sourcetype;
    private ArrayAdapter<SpinnerItem> adapter_bussiness,adapter_supplier,adapter_house,adapter_sourcetype;
    /**
     * Each list is handed directly to its ArrayAdapter, so the load callbacks edit what the
     * spinner shows in place; the change only appears after the matching myHandler case calls
     * notifyDataSetChanged.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_sourcetype = new ArrayList<SpinnerItem>();

    /**
     * Blocks a second Save while one is in flight. Save sets it to true, and every Save callback
     * sets it back to false, onFinished included.
     */
    boolean uploading = false;

    /**
     * Shared mailbox between the callbacks and myHandler: the writer sets it and then posts a
     * code. The handler reads whatever value it holds when the message is processed, so a later
     * write can replace the text before the dialog shows it.
     */
    public String errMsg;
    SoundPool soundPool;
    JsonUtil jsonUtil;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each stays 0 until that method has
     * run.
     */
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
     * Display only: Save never reads this view and sends DateUtil.getNow() for its dates instead.
     */
    TextView field_receiptdateactual;
    EditText
            field_receiptperson,
            field_deliveryno,
            field_carnumber,
            field_drivername,
            field_driverphone,
            field_remark;
    /**
     * Its clicks go to onClick, which calls Save only when no upload is running and validate
     * passes.
     */
    Button btn_save;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, or every findViewById there returns null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_inorder_add);
        // Sound IDs are loaded first so they exist before any server reply can reach a play call.
        initSoundPool();
        // Created before the loads start, because every network callback parses replies through
        // jsonUtil.
        jsonUtil = new JsonUtil();
        // Builds the views, adapters and listeners that the handler cases 15, 16 and 18 update.
        initView();

        // The two requests are independent and asynchronous, so their replies can arrive in either
        // order. Each one updates only its own spinner.
        loadHouse();


        // Its reply (case 18) may restore the saved business and then start loadSupplier.
        loadBusiness();
    }

    public void initSoundPool( ){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Uses the legacy music stream, so these sounds follow the device's media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Every sample is loaded at priority 1. Play calls do not wait for a load to finish,
        // because the load-complete listener below does nothing.
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView(){
        field_receiptdateactual = findViewById(R.id.field_receiptdateactual);
        // Shows today's date using DateUtil and the pattern "yyyy年MM月dd日".
        field_receiptdateactual.setText(DateUtil.format(DateUtil.getNow(),"yyyy年MM月dd日"));
        field_receiptperson = findViewById(R.id.field_receiptperson);
        // Prefilled with the stored user name. The field stays editable, and validate rejects it
        // if it is emptied.
        field_receiptperson.setText(SPUtil.getUserName(this));
        field_deliveryno  = findViewById(R.id.field_deliveryno);
        field_carnumber  = findViewById(R.id.field_carnumber);
        field_drivername  = findViewById(R.id.field_drivername);
        field_driverphone  = findViewById(R.id.field_driverphone);
        field_remark  = findViewById(R.id.field_remark);

        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to s, or -1 when there is
     * none (an empty list included). Elements are compared with equals, so a null element in the
     * list throws.
     */
    public int getArrayPostion(List<String> list,String s){
        for(int i =0;i<list.size();i++){
            if(list.get(i).equals(s)){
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
     * Wires all four spinners to their lists. Only the business spinner has a selection listener
     * that does any work; the touch listeners return false so the spinner still handles taps
     * itself.
     */
    private void initViewSpinner(){
        //入库类型
        list_sourcetype.clear();
        // The third argument of each item is what Save sends as SourceType (getCode). For example,
        // choosing 销售退货 sends "3", not its first argument 4.
        list_sourcetype.add(new SpinnerItem(0, "采购进货","0"));
        list_sourcetype.add(new SpinnerItem(1, "调拨入库","1"));
        list_sourcetype.add(new SpinnerItem(4, "销售退货","3"));


        // This list has no "请选择" entry, so the spinner opens on 采购进货, and validate's source-type
        // check passes unless the user changes nothing.
        spinner_sourcetype =(Spinner)findViewById(R.id.spinner_sourcetype);
        adapter_sourcetype = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_sourcetype);
        adapter_sourcetype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_sourcetype.setAdapter(adapter_sourcetype);
        spinner_sourcetype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            public void onItemSelected(
                    AdapterView<?> adapterView, View view, int position, long id) {

                if (spinner_sourcetype.getSelectedItem()==null || spinner_sourcetype.getSelectedItem().toString().equals("")) {
                    return;
                }else{
                    if (!spinner_sourcetype.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_sourcetype.setOnTouchListener(new Spinner.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_sourcetype.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //仓库
        spinner_house =(Spinner)findViewById(R.id.spinner_house);
        // Starts empty. loadHouse fills it with a placeholder plus one entry per warehouse, and
        // case 15 then refreshes it.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            public void onItemSelected(
                    AdapterView<?> adapterView, View view, int position, long id) {

                if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")) {
                    return;
                }else{
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_house.setOnTouchListener(new Spinner.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //供应商
        spinner_supplier =(Spinner)findViewById(R.id.spinner_supplier);
        // Starts empty. It is filled only after a business is chosen, so validate blocks saving
        // until loadSupplier has answered.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            public void onItemSelected(
                    AdapterView<?> adapterView, View view, int position, long id) {
                // Unlike the house listener, this one has no null check before calling toString on
                // the selected item.
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_supplier.setOnTouchListener(new Spinner.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        //业务
        spinner_bussiness=(Spinner)findViewById(R.id.spinner_bussiness);
        // The business list puts "请选择" at position 0, so stored positions of real businesses start
        // at 1.
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Skipping the placeholder keeps loadSupplier from being called with no business;
                // loadSupplier also repeats this check itself.
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    // This stores the spinner position, not a business ID. Case 18 of myHandler
                    // reads it back as a position, so it only points at the same business while
                    // the server returns the list in the same order. Position 0 is the "请选择"
                    // placeholder and is never saved here, so a saved value is always 1 or more.
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
                    // Each new business choice clears and refetches the supplier list, so a
                    // supplier picked for the previous business does not remain.
                    loadSupplier();
                }
            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    //业务
    public void loadBusiness() {
        // GET request scoped to the current department and user. The token and app_version headers
        // are sent the same way by all four requests in this class.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Connect timeout of 60000 ms, that is 60 seconds. Save and the other loads use the same
        // value.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns without posting any message, so the spinner keeps its
                    // old entries and no dialog appears.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)){

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before it is rebuilt, so a repeated load never
                        // duplicates entries. The placeholder is added first, and real businesses
                        // then take positions 1 to n.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择",""));
                        if(arr!=null && arr.size()>0){
                            for (int i = 0; i < arr.size(); i++) {

                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two server fields. For example, ID 12 with
                                // IsUniqueCode 1 gives 12*10+1 = 121. If either key is missing,
                                // unboxing the null Integer throws, and the catch below reports it
                                // as 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"),job.getString("BusinessID")));
                            }
                        }
                        // Case 18 refreshes the adapter and may restore the saved selection.
                        myHandler.sendEmptyMessage(18);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint "-502" means the session expired and leads to the
                        // login dialog (995). loadHouse and loadSupplier test for "99999" instead.
                        // Any other code shows the server's message (994).
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (final Exception esx) {
                    // A parse or unboxing failure shows its exception message in the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells the dialog which request failed, since all three loads and Save
                // share code 992.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Code 991 falls through in the handler, so a cancel shows both the 991 and 992
                // dialogs with the same text.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //仓库
    public void loadHouse() {
        // Warehouses are filtered only by department, unlike loadBusiness, which also sends the
        // user ID.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)){

                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // Here the placeholder is added before the array is parsed, so position 0
                        // is always "请选择" and real warehouses start at 1.
                        list_house.add(new SpinnerItem(-1, "请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr!=null && arr.size()>0){
                            for (int i = 0; i < arr.size(); i++) {

                                JSONObject job = arr.getJSONObject(i);
                                // Each warehouse keeps its numeric ID, display name and HouseCode.
                                // Save sends the code as HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
                            }

                        }
                        // Case 15 refreshes the adapter and pre-selects the first real warehouse.
                        myHandler.sendEmptyMessage(15);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (final Exception esx) {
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

    //供应商
    public void loadSupplier() {
        // Called from the business listener and from case 18. Each call clears and refills
        // list_supplier for the business selected at that moment.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/supplier/getSupplierByBusinessID");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The guard runs before any request is sent. With no real business selected it shows a 999
        // dialog and does nothing else.
        if (spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")  ) {
            errMsg="选择业务！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // The business is identified by the selected item's code, the same value Save sends as
        // BusinessID.
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());

        // POST with a form-style body rather than JSON, while BusinessID still travels as a
        // query-string parameter.
        pdest.setAsJsonContent(false);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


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
                        JSONArray arr = JSON.parseArray(data);

                        // The placeholder sits at position 0, so a single returned supplier gives
                        // a list of size 2, which case 16 tests for.
                        list_supplier.add(new SpinnerItem(-1, "请选择",""));
                        if(arr!=null && arr.size()>0){
                            for (int i = 0; i < arr.size(); i++) {

                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"),job.getString("SupplierCode")));
                            }
                        }
                        // Case 16 refreshes the adapter and auto-selects the supplier only when
                        // exactly one came back.
                        myHandler.sendEmptyMessage(16);
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (final Exception esx) {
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

        //onclick
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.btn_save:
                // Because && short-circuits, validate (and its error dialogs) is skipped entirely
                // while an upload is running.
                if(!uploading && validate()) Save();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported: it sets errMsg, posts
     * 999 and returns false. Car number, driver name, driver phone and remark are optional.
     */
    public boolean validate(){

        // The check treats a null item, an empty label or the "请选择" placeholder as "nothing
        // chosen". The other three spinner checks below use the same rule.
        if (spinner_sourcetype.getSelectedItem()==null || spinner_sourcetype.getSelectedItem().toString().equals("") || spinner_sourcetype.getSelectedItem().toString().equals("请选择")) {
            errMsg="入库类型不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg="业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {
            errMsg="仓库不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_supplier.getSelectedItem()==null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg="供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Only an exactly empty string fails this check, so a value made only of spaces is
        // accepted.
        if (field_receiptperson.getText().toString().equals("") ) {
            errMsg="收货人不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_deliveryno.getText().toString().equals("") ) {
            errMsg="送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    public void Save() {
        // Set before the request is built, so a second tap during the upload is ignored by onClick
        // until a callback clears the flag.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/inorder/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The payload is read from the spinners and fields at tap time. Every spinner cast is safe
        // here because validate has already rejected null and placeholder selections.
        final MallInOrderAdd receiptAdd = new MallInOrderAdd();
        receiptAdd.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        receiptAdd.setDeliveryNo(field_deliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());

        receiptAdd.setReceiptPerson(field_receiptperson.getText().toString());
        receiptAdd.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        receiptAdd.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        receiptAdd.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());

        // The source type is sent as the item's code, with the item's getValue() as its name.
        receiptAdd.setSourceType(((SpinnerItem) spinner_sourcetype.getSelectedItem()).getCode());
        receiptAdd.setSourceTypeName(((SpinnerItem) spinner_sourcetype.getSelectedItem()).getValue());


        receiptAdd.setStoreType(2);
        // Each of the three dates is set from its own DateUtil.getNow() call when the request is
        // built.
        receiptAdd.setOrderDate(DateUtil.getNow());
        receiptAdd.setDepDate(DateUtil.getNow());
        receiptAdd.setArrivaldate(DateUtil.getNow());

        receiptAdd.setInputType(2);

        // The body is the fastjson serialization of receiptAdd, sent as JSON content.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // The flag is cleared before the reply is inspected, so even an empty or failed
                // reply re-enables saving.
                uploading=false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // The new order number is read from the reply's data. It is final so the
                        // dialog's click listener can capture it.
                        final String tmpOrderNo =  jsonUtil.jsonReturnString(data, "OrderNo");
                        // Plays the success sample on both channels at volume 1, priority 1, with
                        // no loop (0) and normal speed (1).
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                                    .setIcon(getResources().getDrawable(R.drawable.ok2))
                                    .setTitle("保存成功")
                                    .setMessage("保存成功")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            // The house and supplier extras are read from the
                                            // spinners when the dialog button is pressed, not when
                                            // the reply arrived.
                                            Intent intent = new Intent();
                                            intent.setClass(ActivityMallInOrderAdd.this,ActivityMallInOrderDetail.class);
                                            intent.putExtra("OrderNo",tmpOrderNo);
                                            intent.putExtra("HouseCode", ((SpinnerItem)spinner_house.getSelectedItem()).getCode());
                                            intent.putExtra("HouseName", ((SpinnerItem)spinner_house.getSelectedItem()).getValue());
                                            intent.putExtra("SupplierCode", ((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
                                            intent.putExtra("SupplierName", ((SpinnerItem)spinner_supplier.getSelectedItem()).getValue());
                                            startActivity(intent);
                                            // Closing this form after launching the detail screen
                                            // means Back does not return to the filled-in form.
                                            finish();
                                        }
                                    }).create().show();
                        } else {

                            // A server-side refusal of the save shows the server's message in the
                            // 994 dialog.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch(final Exception ex){
                        // Any exception while reading the reply is shown as a 993 dialog. The flag
                        // was already cleared above.
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the flag is cleared
                // here whichever of those ran.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it. This field is
     * initialised while the activity is constructed on the main thread, so every case runs on the
     * main thread and may touch views.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Shows a confirmation dialog whose button closes the activity.
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                case 18: //业务

                    // The adapter must be told that list_bussiness was rebuilt, or the spinner
                    // keeps showing the old entries.
                    adapter_bussiness.notifyDataSetChanged();

                    // Reads the stored business position, defaulting to -1 when none has been
                    // saved.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // The stored position is restored only if it is still inside the list. For
                    // example, a saved 3 with 4 entries (placeholder plus 3) selects position 3,
                    // but the same value with 3 entries is skipped.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                        // Suppliers are fetched right away for the restored business, so a saved
                        // choice gets its supplier list without a tap.
                        loadSupplier();
                    }
                    break;

                case -300:
                    // Plays the chongfusaomiao sample once at full volume.
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;

                case 10:
                // Codes 10 and 15 share this branch.
                case 15://仓库
                    adapter_house.notifyDataSetChanged();
                    // Pre-selects position 1, the first real warehouse, whenever at least one was
                    // returned.
                    if (list_house.size()>1) {
                        spinner_house.setSelection(1);
                    }

                    break;
                case 16://供应商
                    adapter_supplier.notifyDataSetChanged();
                    // Size 2 means placeholder plus exactly one supplier, so that supplier is
                    // chosen. With two or more suppliers the current selection is left alone.
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;

                // Generic save failure: shows errMsg in a dismiss-only dialog.
                case 990: //普通失败
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991: //连接服务器错误
                    // Connection or cancel error. With no break here, the 992 dialog below also
                    // appears.
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through to 992
                case 992:
                    // Network failure from onError. errMsg carries the request-name prefix set by
                    // the caller.
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993: //读取数据失败
                    // Reply could not be parsed: shows the exception message held in errMsg.
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //服务器返回失败
                    // Server reported failure: shows the server's own message. The title is the
                    // same as for 993, so only the message tells the two apart.
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 995: //登陆超时
                    // Session expired: errMsg is ignored, and the button sends the user to the
                    // login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallInOrderAdd.this);
                                }
                            }).create().show();
                    break;

                case 997:
                    // Codes 997 and 998 show errMsg as a toast instead of a dialog: short here,
                    // long in 998.
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;

                case 999: //快速失败
                    // Used by validate and by loadSupplier's guard: errMsg is both the title and
                    // the message.
                    new AlertDialog.Builder(ActivityMallInOrderAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
