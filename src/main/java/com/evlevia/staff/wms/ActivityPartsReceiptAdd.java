/*
 * Builds a goods-receipt entry screen: on creation it fills three pick lists (warehouse, supplier,
 * business) from server requests, then posts the filled-in form as a new receipt. Each network
 * callback stores its outcome in the shared errMsg field and sends a numbered message to
 * myHandler, which refreshes the matching spinner or shows the matching dialog or toast. The three
 * lists are shared by this activity and their ArrayAdapters, so a loader refills a list in place
 * and the handler's notifyDataSetChanged makes the spinner show the new rows. A save runs only
 * after validate passes and while no earlier save is pending, which the uploading flag tracks. A
 * successful save opens the receipt detail screen with the returned order number and closes this
 * one.
 */
package com.evlevia.staff.wms;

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
 * Registered as click listener only for the save button, in initView; spinner changes and server
 * results reach the screen through the spinner listeners and myHandler instead.
 */
public class ActivityPartsReceiptAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    /**
     * Backing list for the business spinner; after a successful load it holds the "请选择"
     * placeholder at index 0 (id -1, empty code) followed by one item per server row. The list
     * object is only cleared and refilled, never replaced, because adapter_bussiness keeps a
     * reference to this same list.
     */
    private List<SpinnerItem> list_bussiness =new ArrayList<>();
    /**
     * Backing list for the warehouse spinner, with the same placeholder-first layout; handler
     * message 15 auto-selects index 1, the first real warehouse.
     */
    private List<SpinnerItem> list_house =new ArrayList<>();
    /**
     * Backing list for the supplier spinner, with the same placeholder-first layout; Save sends
     * the code of whichever entry is selected.
     */
    private List<SpinnerItem> list_supplier=new ArrayList<>();


    /**
     * Filled once with DateUtil.getNow() in initView; Save sends this text as both the actual and
     * the planned receipt date.
     */
    TextView field_receiptdateactual;
    /**
     * validate requires this field and the next three to be non-empty, checked in this order, and
     * reports only the first empty one; driver phone and remark may be left blank.
     */
    EditText field_bianci;
    EditText field_supplierdeliveryno;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    EditText field_remark;
    Button  btn_save;



    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;

    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;

    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;

    /**
     * Created in onCreate before any loader starts, since every response callback uses it to read
     * the success flag, data, error code and message.
     */
    JsonUtil    jsonUtil;
    /**
     * Written just before a message is sent but read only when myHandler handles it, so if a
     * second failure writes errMsg first, the earlier message's dialog shows the later text.
     */
    public String errMsg;

    /**
     * True from the start of Save until a response callback clears it; onClick skips validation
     * and saving while it is set, so repeated taps cannot post the same receipt twice in parallel.
     */
    boolean uploading=false;
    /**
     * Plays short feedback clips; of the clips loaded, the success clip plays after a saved
     * receipt and the duplicate-scan clip on handler message -300.
     */
    SoundPool soundPool;// 声音池
    int voiceIdChenggong=0; // 成功
    int voiceIdChongfusaomiao=0;// 重复扫描
    int voiceIdmeiyoujilu=0; // 没有记录
    int voiceIdsaomiaoshibai=0; // 扫描失败
    int voiceIdyisaomiao=0; // 已扫描
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;// 报废件
    int voiceIdShibai=0;// 失败

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add);
        initSoundPool();
        // jsonUtil and initView must come before the three loaders: the response callbacks use
        // jsonUtil, and their handler messages call notifyDataSetChanged on adapters that
        // initViewSpinner creates.
        jsonUtil=new JsonUtil();
        initView();
        // The three requests run at the same time and may finish in any order; each one updates
        // only its own list and spinner.
        loadHouse();
        loadSupplier();
        loadBusiness();
    }
    /**
     * Builds the pool with up to 15 simultaneous streams on the legacy music stream, then loads
     * each raw clip and keeps the sample ID that load returns for later play calls.
     */
    public void initSoundPool(){
        SoundPool.Builder builder= new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns the sample ID at once, but decoding continues in the background, so a play
        // call made before that finishes may produce no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai= soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
        voiceIdDing= soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);
        scancontainercode= soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian= soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai= soundPool.load(this, R.raw.shibai, 1);
        // The completion listener does nothing, so playback does not wait for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {}
        });
    }
    public void initView(){
        field_receiptdateactual=(TextView)findViewById(R.id.field_receiptdateactual);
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
     * Linear search that returns the index of the first element equal to _value, or -1 when none
     * matches, including for an empty list; for ["A","B","A"] and "A" it returns 0.
     */
    public int getArrayPostion(List<String> _list,String _value){
        for (int i=0;i<_list.size();i++){
            if (_list.get(i).equals(_value)){
                return i;
            }
        }
        return -1;
    }

    /**
     * The lifecycle overrides only defer to the superclass; requests already started keep running
     * and still post their results to myHandler.
     */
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
     * Connects each spinner to its backing list through an ArrayAdapter that uses the custom item
     * layout for the closed view and the platform layout for the dropdown.
     */
    private void initViewSpinner() {
        //仓库
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //将可选内容与ArrayAdapter连接起来

        adapter_house = new ArrayAdapter<>(this,R.layout.cust_simple_spinner_item, list_house);
        //设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);
        //添加Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a warehouse has no immediate effect; Save reads spinner_house's
                // current selection when it builds the receipt.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });


        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<>(this,R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        //添加Spinner事件监听
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with the warehouse, a supplier choice takes effect only when Save reads the
                // selection.
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    } else {
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //添加Spinner事件监听
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        //添加Spinner事件监听
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        //业务
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        //创建ArrayAdapter
        adapter_bussiness = new ArrayAdapter<>(this,R.layout.cust_simple_spinner_item, list_bussiness);
        //设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        //添加Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
                // Stores the selected position, not the business ID, under "Default_bussiness";
                // handler message 18 reselects that position after the next load. For example,
                // picking the third entry stores 2, and on the next visit index 2 is selected
                // again if the list has more than two entries, whatever business is then at that
                // position.
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",index,1,true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //添加Spinner事件监听
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        //添加Spinner事件监听
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    /**
     * Fetches the businesses for the current department and user with a GET request, sending the
     * login token and the app version code as headers, and fills list_bussiness from the reply.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Only the connect timeout is set, to 60 seconds (60 * 1000 milliseconds).
        pdest.setConnectTimeout(60 * 1000); // 连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns without sending any message, so the spinner
                    // keeps its current contents and no error is shown.
                    if (result == null || result.equals("")) return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared only after the success flag is confirmed, so a
                            // failed reply leaves the previous entries in place.
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr!=null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item id packs two values as ID*10 + IsUniqueCode, so ID
                                    // 7 with IsUniqueCode 1 gives 71. Save sends the BusinessID
                                    // string stored as the item's code. A missing ID or
                                    // IsUniqueCode makes the Integer unboxing throw, which the
                                    // catch below turns into message 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"),job.getString("BusinessID")));
                                }
                            }
                            // Message 18 refreshes the business spinner and restores the saved
                            // default position.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String  errCode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            // Error code "-502" is treated as an expired login and shows the
                            // dialog that leads to the login screen; any other code shows the
                            // server's message in the generic failure dialog.
                            if( "-502".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                } catch (Exception esx) {
                    // Parse failures and missing fields end up here and are reported through
                    // message 993 with the exception text.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadBusiness:" prefix shows which of the concurrent requests failed,
                // because all three report through the same 992 dialog.
                errMsg="loadBusiness:"+ex.getMessage();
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
     * Fetches the warehouses of the current department with a GET request and fills list_house,
     * using the same token and version headers as the other requests.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择",""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr!=null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each item keeps the warehouse ID, name and HouseCode; Save
                                    // sends the code.
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
                                }
                            }
                            // Message 15 refreshes the warehouse spinner and moves the selection
                            // to the first real warehouse.
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String  errCode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            // Here an expired login is signalled by "99999", not the "-502" that
                            // loadBusiness checks for.
                            if( "99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                } catch (Exception esx) {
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {}
        });
    }

    /**
     * Fetches suppliers with a JSON POST whose body is an empty object; paging is requested in the
     * query string as page 1 with a page size of 5000.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_supplier.add(new SpinnerItem(-1, "请选择",""));
                        if (arr!=null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item keeps the supplier ID, name and SupplierCode; the code
                                // is what Save sends and what is passed on to the detail screen.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"),job.getString("SupplierCode")));
                            }
                        }
                        // Message 16 refreshes the supplier spinner; a selection is made only when
                        // exactly one supplier came back.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String  errCode=jsonUtil.jsonReturnErrCode(result);
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        if( "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {}
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            //保存
            case R.id.btn_save:
                // Because of the short-circuit, validate is not even called while a save is
                // pending, so a tap during upload shows no dialog at all.
                if ( !uploading && validate() ) {
                    Save();
                }
                break;
            default:
        }
    }

    /**
     * Returns true only when every required text field is filled and a real business and some
     * supplier entry are selected; on the first failing check it sets errMsg, sends message 999 to
     * show it in a dialog and returns false.
     */
    public boolean validate(){
        if ( field_bianci.getText().toString().equals("") ) {
            errMsg = "便次不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ( field_supplierdeliveryno.getText().toString().equals("")  ) {
            errMsg = "送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ( field_carnumber.getText().toString().equals("") ) {
            errMsg = "车牌号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ( field_drivername.getText().toString().equals("") ) {
            errMsg = "司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // A null selection, an empty text or the "请选择" placeholder text all count as no business
        // chosen.
        if ( spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("")  ||spinner_bussiness.getSelectedItem().toString().equals("请选择")
        ) {
            errMsg = "业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if ( spinner_supplier.getSelectedItem() == null ) {
            errMsg = "供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Builds a WHReceiptAdd from the form and the three spinners and posts it as JSON; expects
     * validate to have passed, since it reads the supplier selection without a null check.
     */
    public void Save(){

        // Set before the request is built, so a second tap on save is ignored from this point
        // until a callback clears the flag.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAdd  receiptitem=new WHReceiptAdd();
        // validate only makes sure a supplier entry is selected. With the placeholder selected,
        // its empty code is what gets sent.
        receiptitem.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        // The warehouse is optional here; if the placeholder is selected, its empty code is sent.
        if (spinner_house.getSelectedItem() != null) {
            receiptitem.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        // The same date text fills both the actual and the planned date.
        receiptitem.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptitem.setReceiptDatePlan(field_receiptdateactual.getText().toString());

        receiptitem.setBianci(field_bianci.getText().toString());
        receiptitem.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptitem.setCarNumber(field_carnumber.getText().toString());
        receiptitem.setDriverName(field_drivername.getText().toString());
        receiptitem.setDriverPhone(field_driverphone.getText().toString());
        receiptitem.setRemark(field_remark.getText().toString());
        // The receipt person is the user name stored by SPUtil, not a form field.
        receiptitem.setReceiptPerson(SPUtil.getUserName(this));
        // Same test as validate, so after a successful validate the business code is always set.
        if ( !(spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("")  ||spinner_bussiness.getSelectedItem().toString().equals("请选择"))) {
            receiptitem.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.setAsJsonContent(true);
        // The body is the fastjson serialisation of receiptitem, sent as JSON content.
        pdest.setBodyContent(JSON.toJSONString(receiptitem));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000); // 连接超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 does nothing in myHandler; the flag is cleared before the reply is
                // parsed, so a failed reply lets the user correct the form and save again.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    // An empty reply returns here without any dialog, even though the request
                    // itself succeeded.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The order number is read from the reply data and captured as final so
                        // the dialog button can pass it on.
                        final String tmpOrderNo=jsonUtil.jsonReturnString(data,"OrderNo");
                        // Plays the success clip at full left and right volume, priority 1, no
                        // loop and normal rate.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                                .setIcon(getResources().getDrawable(R.drawable.ok2))
                                .setTitle("保存成功" )
                                .setMessage("保存成功")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent =new Intent();
                                        intent.setClass(ActivityPartsReceiptAdd.this, ActivityWmsReceiptDetail.class);
                                        intent.putExtra("OrderNo",tmpOrderNo);
                                        // Supplier code and name are read from the spinner when
                                        // the button is tapped, not when the save was sent.
                                        intent.putExtra("SupplierCode",  ((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
                                        intent.putExtra("SupplierName",  ((SpinnerItem)spinner_supplier.getSelectedItem()).getValue());
                                        startActivity(intent);
                                        // Finishing means Back from the detail screen does not
                                        // return to the already-saved form.
                                        finish();
                                    }

                                }).create().show();
                    }  else {
                        // A rejected save shows the server's message in the 994 dialog; unlike the
                        // loaders, no error code is checked for an expired login here.
                        errMsg=jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError (Throwable ex,boolean isOnCallback){
                // The "Save:" prefix marks the failure as coming from the save request in the
                // shared 992 dialog.
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled (Callback.CancelledException cex){
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }
            @Override
            public void onFinished () {
                // xUtils calls onFinished after success, error or cancel, so uploading ends up
                // false whichever of those ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    // 更新UI界面的消息处理器
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Created as a field while the activity is constructed on the main thread, so every
            // message is handled on the UI thread; the values that follow are the message codes
            // sent by the loaders, validate and Save.
            switch (msg.what) {
                case 10:
                case 15:	// 列表数据加载完成
                    adapter_house.notifyDataSetChanged();
                    // With at least one real warehouse, index 1 is selected so the placeholder is
                    // skipped; an empty reply leaves only the placeholder.
                    if ( list_house.size()>1 ) spinner_house.setSelection(1);
                    break;
                case 16:	// 列表数据加载完成
                    adapter_supplier.notifyDataSetChanged();
                    // Auto-selects only when exactly one real supplier exists (list size 2); with
                    // three suppliers the size is 4 and the placeholder stays selected so the user
                    // must choose.
                    if ( list_supplier.size()==2 ) spinner_supplier.setSelection(1);
                    break;
                case 18:  //	businesslist
                    adapter_bussiness.notifyDataSetChanged();
                    // Reads the position stored by the business listener, -1 when none is stored;
                    // for a stored 3 and a list of 5 entries, index 3 is selected, while a list of
                    // 3 entries leaves the selection unchanged.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Sent after every save callback but deliberately handled as no action.
                case 13:
                    break;
                 // Plays the duplicate-scan clip at full volume with no loop.
                 case -300:// 扫描重复
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Shows a success dialog whose button closes this screen without opening the
                // detail screen.
                case 1:    //保存成功
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功" )
                            .setMessage("保存成功，请点击\"确定\"返回" )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // 997 and 998 both toast errMsg; they differ only in display length, short versus
                // long.
                case 997: // 弹出 提示信息:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998: // 弹出 提示信息:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate: errMsg serves as both title and message, and closing the
                // dialog leaves the form as it was.
                case 999: // 弹出 错误对话框
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown when a loader sees its expired-login code; confirming hands control to
                // PopupUtil.jumpLoginActivity for the login screen.
                case 995: // 弹出 登陆 已经超时，请点击这里登陆
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptAdd.this); // 跳到登陆页面
                                }
                            }).create().show();
                    break;
                // Failure replies (994) and parse exceptions (993) share this dialog, whose title
                // speaks of data retrieval even when the failed request was a save.
                case 994:  // 服务器返回失败
                case 993: // 数据解析异常
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                             .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // There is no break after this case, so message 991 also shows the 992 dialog
                // below, giving two stacked dialogs with the same errMsg.
                case 991: // 弹出 连接服务器错误，随后继续弹出992对话框
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992: // 弹出 连接服务器错误
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shows errMsg under a save-failed title; no sender of message 990 appears in this
                // class.
                case 990: // 弹出 保存失败
                    new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

}
