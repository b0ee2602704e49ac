/*
 * Builds the form for a new warehouse receipt. On creation it fills three drop-downs (houses,
 * suppliers, business types) from three separate server requests. On save it checks the required
 * fields and posts the receipt as JSON. Each network callback writes the shared lists or errMsg
 * and then sends a numeric message to myHandler, which refreshes adapters, picks default
 * selections or shows dialogs. The uploading flag stays true from the start of Save until a
 * callback clears it, and a successful save opens the receipt detail screen with the new order
 * number and closes this one.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener, used only by the save button; the spinners use anonymous
 * listeners instead.
 */
public class ActivityWarehouseReceiptAdd extends AppCompatActivity implements View.OnClickListener {
    EditText field_supplierdeliveryno;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    EditText field_remark;
    /**
     * Holds the receipt date as text; initView fills it once with the current time, and Save sends
     * that text as both the planned and the actual date.
     */
    TextView field_receiptdateactual;
    EditText field_bianci;

    Button btn_save;

    /**
     * Each adapter wraps the matching list below directly, so the load methods change the list in
     * place and the handler only needs notifyDataSetChanged to show the new rows.
     */
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * Empty until the matching request succeeds; after that, index 0 holds the placeholder item
     * and real entries start at index 1, which the default-selection logic in myHandler relies on.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private Spinner spinner_bussiness;
    private Spinner spinner_house;
    private Spinner spinner_supplier;
    /**
     * Shared by the network callbacks, validate and myHandler: it is written just before a message
     * is sent and read when the handler processes that message, so a dialog shows whatever value
     * was written last.
     */
    public String errMsg;

    /**
     * True while a save request is in flight; onClick tests it first and ignores save taps while
     * it is set.
     */
    boolean uploading = false;


    /**
     * Created in onCreate before any request starts, because every callback uses it to read the
     * success flag, data, error code and message from a response.
     */
    JsonUtil jsonUtil;

    private final static String TAG="PrintLabel";
    /**
     * Each int below holds a sample ID returned by SoundPool.load in initSoundPool and later
     * passed to play; each is zero until initSoundPool has run.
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
     * Order matters here: jsonUtil and the adapters built by initView must exist before the three
     * requests start, because their callbacks and the handler cases use them.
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
     * Builds a pool with up to 15 simultaneous streams routed to the music stream, then queues
     * each raw sound for loading. Loading runs in the background and the completion listener is
     * empty, so nothing waits for a sample to be ready before it is played.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // The last argument of load is the priority; the returned ID is what play expects later,
        // for example soundPool.play(voiceIdChenggong, ...) after a successful save.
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            //加载完成的监听
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Looks up the form fields and the save button, stamps the date once, then wires the spinners.
     */
    public void initView() {

        field_receiptdateactual = findViewById(R.id.field_receiptdateactual);
        field_receiptdateactual.setText(DateUtil.getNow());

        field_bianci = findViewById(R.id.field_bianci);
        field_supplierdeliveryno = findViewById(R.id.field_supplierdeliveryno);
        field_carnumber = findViewById(R.id.field_carnumber);
        field_drivername = findViewById(R.id.field_drivername);
        field_driverphone = findViewById(R.id.field_driverphone);
        field_remark = findViewById(R.id.field_remark);

        btn_save =  findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        initViewSpinner();
    }


    /**
     * Linear search that returns the index of the first element equal to value, or -1 when none
     * matches; for example ["A","B","B"] with "B" gives 1. Elements must be non-null because
     * equals is called on each element, not on value.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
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
     * Binds each spinner to its adapter and backing list. The touch listeners return false, so
     * touches are not consumed and each spinner still opens its drop-down as usual.
     */
    private void initViewSpinner() {
        spinner_house = findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The list stays empty until the house request succeeds, so there may be no
                // selected item yet.
                if (spinner_house.getSelectedItem() == null) {
                    return;
                }
                if (spinner_house.getSelectedItem().toString().equals("")) {
                    return;
                }
                // Choosing the placeholder row counts as no choice.
                if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    return;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFoucs) {
            }
        });

        spinner_supplier = findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);

        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Like the house listener, this returns early for an empty or placeholder row and
                // otherwise does nothing further.
                if (spinner_supplier.getSelectedItem().toString().equals("")) {
                    return;
                }
                if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    return;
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

        spinner_bussiness = findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen business position under "Default_bussiness", which myHandler
                // case 18 reads back after the next load. Every selection is stored, the
                // placeholder at index 0 included.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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
            public void onFocusChange(View v, boolean hasFoucs) {
            }
        });

    }
    /**
     * Requests the business types for the current user and department. On success it rebuilds
     * list_bussiness and sends 18. A server failure sends 995 when the error code is "-502" and
     * 994 otherwise; a parse exception sends 993, a network error 992 and a cancellation 991.
     */
    public void loadBusiness() {
        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptAdd.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // Allows 60000 ms (one minute) to connect, the same as every other request here.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without sending any message, so the list keeps
                    // its previous rows (or stays empty) and validate will later reject the
                    // business field.
                    if ((result == null) || (result.equals(""))) {
                        return;
                    }


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The placeholder goes in first, so real entries start at index 1 whatever
                        // the server returns; a null or empty array leaves only the placeholder.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The numeric ID packs two values, ID times 10 plus IsUniqueCode:
                                // for example, ID 7 with IsUniqueCode 1 gives 71, and division by
                                // 10 with remainder splits them again while IsUniqueCode stays 0
                                // to 9. A missing ID or IsUniqueCode fails when unboxed and is
                                // reported as 993 by the catch below. The code part, BusinessID,
                                // is what Save sends.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Tells the handler the list is ready; it refreshes the adapter and
                        // restores the saved position.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Catches JSON parsing and field-conversion errors; message 993 shows the
                    // exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix lets dialog 992 show which of the requests failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Follows the same pattern as loadBusiness for the department's houses, but here the error
     * code "99999" leads to the login-timeout dialog (995), and success sends 15.
     */
    public void loadHouse() {

        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptAdd.this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals(""))) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The house code is what Save sends as HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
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
                errMsg = "loadHouse"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Fetches suppliers with a POST whose body is an empty JSON object. The query string asks for
     * page 1 with up to 5000 rows, so only that page can reach the list. Error codes map to
     * messages as in loadHouse, and success sends 16.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptAdd.this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result == null) || (result.equals(""))) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The supplier code is sent by Save and later passed on to the
                                // detail screen along with the name.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"),job.getString("SupplierName"),job.getString("SupplierCode")));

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
                errMsg = "loadSupplier:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * A save starts only when no upload is pending and validate passes; because of the
     * short-circuit, validate does not even run while uploading, so no validation dialog appears
     * then.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_save:
                if (!uploading && validate()) {
                    Save();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem. It stores that problem's
     * message in errMsg and sends 999, so myHandler shows it in a dialog, and returns true only
     * when all six checks pass. Text is not trimmed, so a value made only of spaces passes; phone,
     * remark and house are not checked.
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
        // A spinner whose list is still empty has a null selected item, and index 0 holds the
        // placeholder; both count as no choice.
        if ((spinner_bussiness.getSelectedItem() == null) || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")){
            errMsg="供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }
    /**
     * Builds a WHReceiptAdd from the form and posts it as JSON. uploading is set first, so another
     * tap cannot start a second request before a callback clears the flag.
     */
    public void Save() {

        uploading = true;

        RequestParams pdest;
        pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceiptAdd.this)));

        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // The supplier is checked in validate, so a real entry is selected here.
        receiptAdd.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
        // House is optional; if the placeholder row is selected, its code, the empty string, is
        // sent.
        if (spinner_house.getSelectedItem() != null) {
            receiptAdd.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
        }
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        // Both dates take the text shown on screen, which is the time initView ran.
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));

        // Repeats the business check from validate before the selected item is cast and its code
        // is read.
        if ((spinner_bussiness.getSelectedItem() != null) && !(spinner_bussiness.getSelectedItem().toString().equals("")) && !(spinner_bussiness.getSelectedItem().toString().equals("请选择"))) {
            receiptAdd.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Every callback clears uploading: onSuccess does so before parsing, onError and
        // onCancelled do so after queuing their dialogs, and onFinished clears it once more.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if ((result == null) || (result.equals(""))) {
                        return;
                    }
                    // A success envelope must carry OrderNo in its data block, which is handed to
                    // the detail screen. A failure envelope goes straight to dialog 994, without
                    // the login-timeout check that the load methods make.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        final String tmpOrderNo = jsonUtil.jsonReturnString(data,"OrderNo");
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        // The dialog has only a confirm button. The detail screen is opened and
                        // this activity finished only when that button is pressed, and the
                        // supplier spinner is read at that moment.
                        new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)
                                .setIcon(getResources().getDrawable(R.drawable.ok2))
                                .setTitle("保存成功")
                                .setMessage("保存成功")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.setClass(ActivityWarehouseReceiptAdd.this, ActivityWarehouseReceiptDetail.class);
                                        intent.putExtra("OrderNo", tmpOrderNo);
                                        intent.putExtra("SupplierCode",((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
                                        intent.putExtra("SupplierName",((SpinnerItem)spinner_supplier.getSelectedItem()).getValue());
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .create()
                                .show();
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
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
     * Built with the looper of the thread that constructs the activity, so adapter updates and
     * dialogs happen there. Codes 18, 15 and 16 follow a successful business, house and supplier
     * load. Code 999 shows a validation message, and 991 to 995 report cancellation, network,
     * parse, server and login-timeout failures, most of them showing errMsg as the body.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Shows a confirmation dialog whose button closes this activity.
                case 1:

                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();

                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the saved business position only when it exists in the new list. A
                    // saved 3 is applied when the list has 4 or more rows and skipped when it has
                    // 3, since positions run from 0 to size-1. The default of -1, meaning nothing
                    // saved, selects nothing.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // When at least one real house arrived, the first one (index 1) is
                    // preselected.
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;

                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // The supplier is preselected only when exactly one real supplier came back,
                    // that is, the list holds the placeholder plus one entry; with two or more
                    // suppliers the user must pick.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;

                // Behaves the same as case 15.
                case 10:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;


                // Codes 998 and 997 show errMsg as a long or short toast instead of a dialog.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                // errMsg is used as both the title and the body, so the field-specific text from
                // validate is what the user sees.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Reached from the catch blocks, so errMsg holds the exception message, which may
                // be null.
                case 993://GET_JSON_DATA_ERROR
                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)//将当前页面视为activity级的界面
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题前面的欲图标,null则无图标
                            .setTitle("连接服务器错误992")//弹出框的名称
                            .setMessage(errMsg)//内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Ignores errMsg and shows a fixed text; pressing the button dismisses the dialog
                // and calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptAdd.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Used for a failure envelope from the server, showing the message it carried.
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceiptAdd.this)//将当前页面视为activity级的界面
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))//设置标题前面的欲图标,null则无图标
                            .setTitle("获取数据失败")//弹出框的名称
                            .setMessage(errMsg)//内容
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

            }
        }
    };
}
