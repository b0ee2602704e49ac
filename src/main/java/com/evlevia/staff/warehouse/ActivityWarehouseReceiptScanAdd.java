/*
 * Builds a form that creates a warehouse receipt on the server. onCreate loads sounds and views,
 * then fires three asynchronous HTTP loads that fill the house, supplier and business spinners.
 * Each load callback writes its list (or the shared errMsg) and posts a code to myHandler, which
 * refreshes the matching adapter or shows a dialog or toast on the main thread. Pressing save runs
 * validate, then Save, which turns the form into a WHReceiptAdd JSON body and posts it. The
 * uploading flag blocks a second submit until the request ends.
 */
package com.evlevia.staff.warehouse;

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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 入库扫描主台账
 */
public class ActivityWarehouseReceiptScanAdd extends AppCompatActivity  implements View.OnClickListener{

    private  static final String TAG = "PrintLabel";

    Button btn_save;
    /**
     * Text inputs of the receipt header. validate requires field_bianci, field_supplierdeliveryno,
     * field_carnumber and field_drivername to be non-empty; field_driverphone and field_remark may
     * stay empty.
     */
    EditText field_bianci,field_supplierdeliveryno,field_carnumber,field_drivername,field_driverphone,field_remark;
    TextView field_receiptdateactual;

    private Spinner spinner_bussiness, spinner_house,spinner_supplier;
    /**
     * Each list is the live backing store of its ArrayAdapter. The load callbacks clear and refill
     * it in place and then notify the adapter through myHandler, so the list object must never be
     * replaced.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness,adapter_house,adapter_supplier;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    /**
     * Built in onCreate before any load starts, because every HTTP callback uses it to read the
     * success flag, data, error code and message of a response.
     */
    JsonUtil jsonUtil;
    /**
     * Shared by all requests and by validate. It is written just before a message is sent and read
     * when myHandler handles it, so a dialog shows whichever text was written last.
     */
    public String errMsg;
    /**
     * True from the start of Save until a Save callback clears it; onClick skips saving while it
     * is set, which keeps a double tap from posting two receipts.
     */
    boolean uploading = false;

    /**
     * Built in initSoundPool; the int fields below hold the sample IDs that soundPool.load
     * returned for each raw resource.
     */
    SoundPool  soundPool ;
    int voiceIdChenggong=0;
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
     * Order matters: jsonUtil and the spinner adapters must exist before the loads start, since
     * their callbacks use jsonUtil and myHandler notifies the adapters. The three loads run in
     * parallel, so their spinners can fill in any order.
     */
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
     * Loading is asynchronous; a sample played through its ID before loading has finished may not
     * sound. The completion listener is registered but does nothing.
     */
    public void initSoundPool(){
        SoundPool.Builder  builder = new SoundPool.Builder();
        builder.setMaxStreams(15);//最多同时播放15个声音
        AudioAttributes.Builder  attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//音乐
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns the ID later passed to soundPool.play; the final argument is the load
        // priority.
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao, 1);//重复扫描
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
        scancontainercode=soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian=soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override

            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
            }

        });
    }

    /**
     * Binds the form widgets, wires the save button to onClick and then builds the three spinners.
     */
    public void initView() {
        field_receiptdateactual = (TextView) findViewById(R.id.field_receiptdateactual);

        // The receipt date starts as the current time from DateUtil; Save sends this same text as
        // both the actual and the planned receipt date.
        field_receiptdateactual.setText(DateUtil.getNow());
        field_bianci = (EditText) findViewById(R.id.field_bianci);
        field_supplierdeliveryno = (EditText) findViewById(R.id.field_supplierdeliveryno);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        field_drivername = (EditText) findViewById(R.id.field_drivername);
        field_driverphone = (EditText) findViewById(R.id.field_driverphone);
        field_remark = (EditText) findViewById(R.id.field_remark);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        initViewSpinner();
    }

    /**
     * Linear search for the first element equal to name. Example: for list ["A","B","A"] and "A"
     * the loop breaks at 0; for "C" it runs to i == 3 == size and returns -1. A null name gives
     * -1; a null element before the match throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String name){
        int i = 0;
        for (i = 0; i < list.size(); i++)
        {
            if (list.get(i).equals(name))
                break;
        }
        // Reaching size means no break happened, so no element matched.
        if (i == list.size()){
            return -1;
        }else{
            return i;
        }
    }

    protected void onPause(){
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The three spinners are set up the same way: an adapter over the shared list, the standard
     * dropdown layout, and listeners. Only the business listener acts; the house and supplier
     * listeners test the selection but do nothing with it.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter is created while list_house is still empty; loadHouse fills it later.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // getSelectedItem is null while the adapter is empty, so the callback returns
                // early in that case.
                if (spinner_house.getSelectedItem() == null) return;
                if (spinner_house.getSelectedItem().toString().equals("")) {

                } else {
                    String houseName = spinner_house.getSelectedItem().toString();
                    if (!houseName.equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //不做处理
            }
        });
        // Returning false leaves the touch event unconsumed, so the spinner still opens its
        // dropdown normally.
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
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_supplier.getSelectedItem().toString().equals("")) {

                } else {
                    String supplierName = spinner_supplier.getSelectedItem().toString();
                    if (!supplierName.equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //不做处理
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
             spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                 // Stores the chosen position under the key Default_bussiness. The placeholder is
                 // position 0, so selecting it also stores 0.
                 SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //不做处理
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
     * Fetches the businesses of the current user and department with a GET request, then posts 18
     * on success or an error code on failure.
     */
    public void loadBusiness() {
        // The base URL, token, department and user ID all come from values that SPUtil keeps; the
        // token and version headers are sent with every request in this class.
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // 指定超时时间
        pdest.setConnectTimeout(60 * 1000);


        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // An empty or null body returns without any message, so the spinner
                            // stays as it was and no error is shown.
                            if (result == null || result.equals("")) return;
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                list_bussiness.clear();

                                JSONArray arr = JSON.parseArray(data);
                                // The placeholder goes in first, so position 0 is always it and
                                // real businesses start at position 1.
                                list_bussiness.add(new SpinnerItem(-1, "请选择",""));
                                if (arr != null && arr.size() > 0) {
                                    int size = arr.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // The item ID packs two numbers: ID times 10 plus
                                        // IsUniqueCode. Example: ID 7 with IsUniqueCode 1 gives
                                        // 71. The business ID string becomes the item code that
                                        // Save sends.
                                        list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                    }
                                }
                                // The list is filled here off the adapter's view, so message 18
                                // tells the main thread to refresh the adapter and preselect.
                                myHandler.sendEmptyMessage(18);

                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // For businesses, both -502 and 99999 count as an expired login
                                // and lead to the login prompt; any other code shows the server
                                // message.
                                if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception esx) {
                            // Covers parse failures in the response, such as data that is not a
                            // JSON array, and getInteger returning null before the multiply.
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The method name is prefixed so the 992 dialog shows which request
                        // failed.
                        errMsg = "loadBusiness:" + ex.getMessage();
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
                }
        );
    }

    public void loadHouse() {
        // Loads the warehouses of the current department; on success it posts 15, and each item
        // carries the ID, the name and HouseCode.
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // 指定超时时间
        pdest.setConnectTimeout(60 * 1000);


        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // Same flow as loadBusiness, except that only error code 99999 counts
                            // as an expired login here.
                            if (result == null || result.equals("")) return;
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                list_house.clear();
                                list_house.add(new SpinnerItem(-1, "请选择",""));
                                JSONArray arr = JSON.parseArray(data);
                                if (arr != null && arr.size() > 0) {
                                    int size = arr.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject job = arr.getJSONObject(i);
                                        // HouseCode becomes the item code that Save sends as the
                                        // receipt's house code.
                                        list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                    }
                                }
                                myHandler.sendEmptyMessage(15);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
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
                        errMsg = "loadHouse:" + ex.getMessage();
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
                }
        );
    }

    public void loadSupplier() {
        // Fetches suppliers as one page of at most 5000 rows; any suppliers beyond that page never
        // reach the spinner.
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The endpoint takes a JSON POST body; an empty object sends no filter, only the paging in
        // the query string.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // 指定超时时间
        pdest.setConnectTimeout(60 * 1000);


        // Success posts 16; the error handling matches loadHouse, where only 99999 leads to the
        // login prompt.
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null || result.equals("")) return;
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                list_supplier.clear();
                                list_supplier.add(new SpinnerItem(-1, "请选择",""));
                                JSONArray arr = JSON.parseArray(data);
                                if (arr != null && arr.size() > 0) {
                                    int size = arr.size();
                                    for (int i = 0; i < size; i++) {
                                        JSONObject job = arr.getJSONObject(i);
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
                        } catch (Exception esx) {
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "loadSupplier" + ex.getMessage();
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
                }
        );
    }

    /**
     * Only the save button is handled, and a save starts only when no upload is running and
     * validate passes.
     */
    @Override
    public void onClick(View v) {
        Intent i = new Intent();

        if (v.getId() == R.id.btn_save) {
            if (!uploading && validate()) {
                Save();
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure: it sets errMsg, posts 999
     * and returns false. House and supplier are not required.
     */
    public boolean validate() {
        //必填项校验
        if (field_bianci.getText().toString().equals("")){
            errMsg = "便次不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_supplierdeliveryno.getText().toString().equals("")){
            errMsg = "送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_carnumber.getText().toString().equals("")){
            errMsg = "车牌号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_drivername.getText().toString().equals("")){
            errMsg = "司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // A business counts as chosen only when the selection exists and is neither empty nor the
        // placeholder text.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Gathers the form into a WHReceiptAdd, serializes it with fastjson and posts it. Every
     * callback clears uploading and posts 13; a server success shows a dialog that closes the
     * activity.
     */
    public void Save() {
        // Set before the request is built, so a second click that arrives meanwhile is ignored by
        // onClick.
        uploading = true;
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // With no selection the supplier code is an empty string; with the placeholder selected it
        // is the placeholder's code, also empty.
        receiptAdd.setSupplierCode(spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        // With no house selected the house code is left unset on the object.
        if (spinner_house.getSelectedItem() != null) {
            receiptAdd.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));

        // The same test as in validate, so the business ID is only taken from a real item and
        // never from the placeholder.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            receiptAdd.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.setAsJsonContent(true);
        // The body is the JSON form of receiptAdd, so its property names make up the request
        // fields.
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        // 指定超时时间
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Posts 13 and clears uploading before the body is even checked, so the
                        // form is usable again whatever the outcome.
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                        if (result == null || result.equals("")) return;
                        try {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data="+data);

                                // The success dialog is built inside the callback; pressing its
                                // button closes the dialog and then finishes the activity, which
                                // returns to the previous screen.
                                new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功").setMessage("保存成功")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        }).create().show();
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                myHandler.sendEmptyMessage(994);
                            }
                        } catch (Exception esx) {
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "Save:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);

                        // xUtils calls onFinished after onSuccess, onError or onCancelled, so
                        // uploading is cleared and 13 posted again there; repeating them is
                        // harmless.
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
                }
        );
    }

    /**
     * Built with the no-argument Handler constructor while the activity is created, so messages
     * run on the main thread's looper, where adapters and dialogs may be touched. Each case number
     * is a code sent by the methods above.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the sample loaded from chongfusaomiao at full volume in both channels,
                // with no loop and normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//重复扫描
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Preselects position 1 only when the list is exactly placeholder plus one
                // business, so a single choice needs no tap; with more, the placeholder stays
                // selected.
                case 18:
                    // 数据改变后通知适配器刷新
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size()==2){
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 10:
                // Unlike the other two spinners, the house spinner preselects the first real entry
                // whenever at least one house was returned.
                case 15:
                    // 数据改变后通知适配器刷新
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16:
                    // 数据改变后通知适配器刷新
                    adapter_supplier.notifyDataSetChanged();
                    // Preselects the supplier only when exactly one real supplier came back, as
                    // with businesses.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Codes 990 to 994 each show errMsg in a dismiss-only dialog and differ only in
                // title, so the title tells which kind of failure occurred.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when a request is cancelled.
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent from onError, where errMsg carries the request name and the exception
                // message.
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when the response body cannot be handled and an exception is caught.
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when jsonUtil reports the response as unsuccessful; errMsg holds the
                // server's message.
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The text is fixed here, not errMsg, because an expired login needs no server
                // detail.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Leaves this form for the login screen; what the receipt form
                                    // still holds is not saved.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptScanAdd.this);
                                }
                            }).create().show();
                    break;
                // Codes 998 and 997 show errMsg as a long or short toast without blocking the
                // form.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Used by validate: errMsg serves as both the title and the message of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

}
