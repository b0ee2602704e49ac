/*
 * Screen that records a new warehouse receipt. On creation it loads warehouses, suppliers and
 * businesses from the server into three spinners, each list headed by a "请选择" placeholder. It then
 * checks the typed delivery fields and posts them with the chosen spinner codes to
 * "wh/receipt/Add". HTTP callbacks do not touch the spinners directly: they fill the backing
 * lists, set errMsg and send a numbered message to myHandler. The handler then refreshes adapters,
 * picks default selections or shows dialogs. The uploading flag blocks a second save while one
 * request is in flight.
 */
package com.evlevia.staff.parts2;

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
 * Activity that both owns the form views and is the click listener for the save button; all
 * network results are funnelled into myHandler by message number.
 */
public class ActivityPartsReceiptScanAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";

    /**
     * Free-text inputs of the receipt; validate requires field_bianci, field_supplierdeliveryno,
     * field_carnumber and field_drivername to be non-empty, while field_driverphone and
     * field_remark may stay blank.
     */
    EditText field_bianci, field_supplierdeliveryno, field_carnumber, field_driverphone, field_remark, field_drivername;
    TextView field_receiptdateactual;
    Button btn_save;

    /**
     * Each spinner is bound in initViewSpinner to an ArrayAdapter over the matching list below, so
     * the lists must be changed in place (clear/add) and then announced with notifyDataSetChanged,
     * never replaced.
     */
    private Spinner spinner_bussiness, spinner_house, spinner_supplier;
    private List<SpinnerItem> list_bussiness = new ArrayList();
    private List<SpinnerItem> list_house = new ArrayList();
    private List<SpinnerItem> list_supplier = new ArrayList();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * Shared message slot written by callbacks and validate just before a handler message is sent;
     * dialogs read it when the message is handled, so a later write made before that point is what
     * the user sees.
     */
    public String errMsg;

    /**
     * Set by Save before the request and cleared by every callback path; onClick refuses to save
     * while it is true.
     */
    boolean uploading = false;

    JsonUtil jsonUtil;
    /**
     * Sample IDs returned by soundPool.load are kept in the int fields below; 0 only means the
     * sample has not been loaded yet.
     */
    SoundPool soundPool;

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
     * Order matters: the sound pool and jsonUtil must exist before any callback can use them, and
     * the views and adapters must be bound before the three loads start, because their results are
     * pushed into those adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // The three requests run concurrently and may finish in any order; each one updates only
        // its own list and spinner.
        loadHouse();
        loadSupplier();
        loadBusiness();
    }

    /**
     * Builds a pool that can mix up to 15 streams on the music stream type and queues each raw
     * sound for loading at priority 1.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns at once with a sample ID while decoding continues in the background, so a
        // play call that arrives before loading completes may be silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The completion listener does nothing, so no code waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the text fields and the save button, then the spinners; the actual receipt date is
     * prefilled with the current time from DateUtil.getNow and is also sent as the planned date.
     */
    public void initView() {
        field_receiptdateactual = (TextView) findViewById(R.id.field_receiptdateactual);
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
     * Linear search returning the index of the first element equal to str, or -1 when none matches
     * or the list is empty; for ["A","B","B"] and "B" it returns 1. An element that is null throws
     * a NullPointerException when it is compared.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The lifecycle overrides only delegate to the superclass; the activity holds no state that
     * needs saving or releasing in them.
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
     * Binds each spinner to its list through the custom item layout and the platform dropdown
     * layout; the lists are still empty at this point and are filled by the load methods.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);

        adapter_house = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        // Selection checks guard against a null or empty item and the "请选择" placeholder at index
        // 0, but no action is taken for a real warehouse.
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (null != spinner_house.getSelectedItem() && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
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
        //供应商
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        adapter_supplier = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the warehouse listener, this one does not check for a null selection
                // before calling toString.
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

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
        //业务
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        // The business selection is only read later, in validate and Save, so nothing happens at
        // selection time.
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
     * Fetches the businesses for the current user and department. On success it rebuilds
     * list_bussiness as the placeholder followed by one item per JSON entry, using ID,
     * BusinessName and BusinessID, and sends 18. A server rejection goes to 995 or 994 by error
     * code, a parse exception to 993, a network error to 992 and cancellation to 991.
     */
    public void loadBusiness() {
        // Server base URL, token, department and user ID all come from SPUtil preferences, so a
        // missing login or department shows up as a server-side failure rather than here.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanAdd.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        // 60 * 1000 = 60000 ms connect timeout, used by every request in this screen.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body is ignored: the list keeps its previous contents and
                    // no message is sent.
                    if (result == null || result.equals("")) {

                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing before adding the placeholder keeps index 0 as "请选择" even if
                        // the load runs again.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // getInteger returns a boxed Integer, so an entry without "ID"
                                // passes null into the SpinnerItem constructor.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Message 18 makes the handler refresh the adapter and apply the saved
                        // default index.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error codes "-502" and "99999" both lead to the login-timeout dialog
                        // (995); any other code shows the server's message under 994.
                        if (("-502").equals(errCode) || "99999".equals(errCode)) {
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
                // The prefix names the failing loader because the 992 dialog is shared by every
                // request.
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

    /**
     * Same flow as loadBusiness for warehouses of the current department: entries use ID,
     * HouseName and HouseCode and success sends 15. Only error code "99999" is sent to the login
     * dialog here.
     */
    public void loadHouse() {
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanAdd.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder is added before parsing, so if parseArray throws,
                        // list_house still holds just "请选择".
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the warehouse adapter and preselects the first real
                        // warehouse.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //获取供应商
    public void loadSupplier() {
        // Posts an empty JSON object "{}" to the paged supplier query with pageIndex=1 and
        // pagesize=5000, so at most the first 5000 suppliers reach the spinner.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanAdd.this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                    } else if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The spinner shows SupplierName, and Save later sends this item's
                                // code as the supplier code.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Message 16 refreshes the supplier adapter and auto-selects the supplier
                        // when exactly one came back.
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
                // Unlike the other loaders, there is no colon after the prefix, so the text reads
                // "loadSupplier" followed directly by the exception message.
                errMsg = "loadSupplier" + ex.getMessage();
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
     * Only the save button is routed here; a tap during an upload or with invalid input does
     * nothing beyond the validation dialog.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (!uploading && validate()) {
                    Save();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which sets errMsg and shows it
     * through message 999. For example, with both 便次 and 车牌号 empty, only the 便次 message appears.
     * Warehouse and supplier are not required.
     */
    public boolean validate() {
        if (field_bianci.getText().toString().equals("")) {
            errMsg = "便次不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_supplierdeliveryno.getText().toString().equals("")) {
            errMsg = "送货单号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_carnumber.getText().toString().equals("")) {
            errMsg = "车牌号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_drivername.getText().toString().equals("")) {
            errMsg = "司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // A business counts as chosen only when there is a selected item whose text is neither
        // empty nor the "请选择" placeholder.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("")) {
            errMsg = "业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        } else if (spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Builds a WHReceiptAdd from the form and the spinner selections, serialises it with fastjson
     * and posts it as a JSON body. On success it shows a dialog whose button closes the activity;
     * server rejections go to 994, parse errors to 993, network errors to 992 and cancellation to
     * 991.
     */
    public void Save() {
        // Raised before the request is built so that a second tap arriving meanwhile is rejected
        // by onClick.
        uploading = true;
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanAdd.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanAdd.this)));
        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // With the placeholder selected, the code of the placeholder item is sent rather than a
        // real supplier code; a null selection sends "".
        receiptAdd.setSupplierCode(spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        if (null != spinner_house.getSelectedItem()) {
            receiptAdd.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        // Actual and planned dates both take the same text, the value set in initView when the
        // screen opened.
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        receiptAdd.setReceiptPerson(SPUtil.getUserName(ActivityPartsReceiptScanAdd.this));
        // Repeats the validate condition, so BusinessID is left unset on the request object
        // whenever no real business is chosen.
        if(spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") &&!spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            receiptAdd.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        pdest.setAsJsonContent(true);

        // The request body is the fastjson serialisation of the getters of WHReceiptAdd.
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared here and again in onFinished; clearing twice is harmless because the
                // flag is only a boolean guard.
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals("")) {

                        } else if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The dialog is built directly in the callback rather than through the
                            // handler; dismissing it finishes the activity so the user returns to
                            // the previous screen.
                            new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.ok2))
                                    .setTitle("保存成功").setMessage("保存成功")
                                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityPartsReceiptScanAdd.this.finish();
                                        }
                                    }).create().show();
                        } else {
                            // A success flag of false shows the server's own message under the
                            // "获取数据失败" dialog title used for 994.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The 992 dialog shows this prefixed message; the flag is then reset so the user
                // can retry.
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
                // onFinished runs after success, error or cancellation, so the guard is released
                // on every path.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created on the UI thread as a field initialiser, so its messages are handled on the main
     * looper, where views and dialogs may be touched. Each case number is the contract with the
     * senders above: 15/16/18 refresh lists, 99x codes show errors and 999 shows validation text.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsReceiptScanAdd.this.finish();
                                }
                            }).create().show();
                    break;
                // Plays the sample stored in voiceIdChongfusaomiao once at full volume on both
                // channels, priority 1, no loop, normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The default is a stored spinner index, not a business ID. With a saved value
                    // of 2 and a list of placeholder plus three businesses (size 4), index 2 is
                    // selected. A saved 2 with size 2 fails the bound check and the placeholder
                    // stays selected.
                    int defaultBussinessIndex = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if(defaultBussinessIndex>-1 && list_bussiness.size()>defaultBussinessIndex){
                        spinner_bussiness.setSelection(defaultBussinessIndex);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one supplier, which is then
                    // selected; with several suppliers the placeholder stays so the user must
                    // choose.
                    if(list_supplier.size()==2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 10:
                // When at least one warehouse loaded, index 1, the first real warehouse, is
                // preselected; with only the placeholder the selection is left alone.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()>1){
                        spinner_house.setSelection(1);
                    }
                    break;
                // Cancelled requests land here; errMsg holds the cancellation message.
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Used when a callback threw while parsing the response; the exception message is
                // shown.
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown for the login-timeout error codes; the button opens the login screen
                // through PopupUtil.jumpLoginActivity instead of closing this screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanAdd.this);
                                }
                            }).create().show();
                    break;
                // Shows errMsg under the "保存失败990" title with a dismiss-only button.
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Server answered with a failure flag; errMsg holds the message parsed from the
                // response.
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 997 and 998 show errMsg as a toast, short and long respectively, rather than a
                // dialog.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Validation failures use errMsg as both title and body of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAdd.this).setIcon(ActivityPartsReceiptScanAdd.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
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
