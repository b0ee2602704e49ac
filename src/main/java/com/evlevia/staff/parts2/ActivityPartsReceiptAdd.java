/*
 * Builds a receipt header for stock received by scanning and posts it to the server. On create it
 * sets up the form and a sound pool. It then sends three independent requests that fill the
 * warehouse, supplier and business spinners. Each network callback only stores text in errMsg and
 * posts a numeric code to myHandler, and all dialogs, toasts and spinner refreshes happen inside
 * that handler. Saving is allowed only after validate() passes and while uploading is false. On
 * success the activity opens ActivityPartsReceiptDetail with the returned order number and the
 * chosen supplier, then finishes itself.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// 扫码入库
public class ActivityPartsReceiptAdd extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = "PrintLabel";

    EditText field_bianci; // 便次
    EditText field_supplierdeliveryno; // 送货单号
    EditText field_carnumber; // 车牌号
    EditText field_drivername; // 司机姓名
    EditText field_driverphone; // 司机电话
    EditText field_remark; // 备注
    /**
     * Holds the receipt date. initView fills it with DateUtil.getNow(), and Save sends this same
     * text as both the actual and the planned receipt date.
     */
    TextView field_receiptdateactual; // 单据日期

    private Spinner spinner_house = null; // 库房
    private ArrayAdapter<SpinnerItem> adapter_house = null;
    /**
     * Backs adapter_house by reference, so loadHouse edits this list in place and the handler then
     * calls notifyDataSetChanged. After a successful load, index 0 is always the placeholder item
     * and the real warehouses follow in server order.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private Spinner spinner_supplier = null; // 供应商
    private ArrayAdapter<SpinnerItem> adapter_supplier = null;
    /**
     * Same contract as list_house, filled by loadSupplier: placeholder at index 0, suppliers from
     * index 1.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private Spinner spinner_bussiness = null; // 业务清单
    private ArrayAdapter<SpinnerItem> adapter_bussiness = null;
    /**
     * Filled by loadBusiness. Item ids here are encoded from two server fields, not copied from
     * one; the loop in loadBusiness shows how.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    Button btn_save;

    /**
     * Shared between every network callback and myHandler. A callback writes it and then posts a
     * code, and the dialog shows whatever errMsg holds when the message is handled, so a later
     * failure can replace an earlier text before it is displayed.
     */
    public String errMsg;

    /**
     * Parses the common response envelope (success flag, data, error code, message) for every
     * request. It is created in onCreate before any request is sent, because the callbacks
     * dereference it.
     */
    JsonUtil jsonUtil;

    /**
     * Built once in initSoundPool. The sample ids that load() returns are kept in the voiceId
     * fields below and later passed to play().
     */
    SoundPool soundPool;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_receipt_scan_add);

        initSoundPool();

        jsonUtil = new JsonUtil();

        // initView must run before the load calls. It creates the three adapters that the handler
        // notifies once data arrives; without them the completion messages would hit a null
        // adapter.
        initView();

        // spinner_house spinner_supplier spinner_bussiness
        loadHouse();
        // The three requests are sent at once and may complete in any order. Each one reports
        // through its own message code (15, 16, 18), so their order does not matter.
        loadSupplier();
        loadBusiness();
    }

    public void initSoundPool() {
        // Configures playback for the scan and result prompts. Up to 15 sounds can overlap, and
        // the legacy STREAM_MUSIC type makes them follow the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Every load() call returns a sample id that play() needs later. Only voiceIdChenggong
        // (save success) and voiceIdChongfusaomiao (message -300) are played anywhere in this
        // class.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); // 重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); // 没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); // 扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); // 已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1); // beep
        voiceIdDing = soundPool.load(this, R.raw.ding, 1); // ding
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1); // ding2
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1); // baofeijian
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1); // 失败

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * These initializers run when the object is constructed, before onCreate. So the ids that
     * initSoundPool assigns are not reset to 0, even though the fields are declared below that
     * method.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0; // 重复扫描
    int voiceIdmeiyoujilu = 0; // 没有记录
    int voiceIdsaomiaoshibai = 0; // 扫描失败
    int voiceIdyisaomiao = 0; // 已扫描
    int voiceIdBeep = 0; // beep
    int voiceIdDing = 0; // ding
    int voiceIdDing2 = 0; // ding2
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0; // 失败

    public void initView() {

        field_receiptdateactual = (TextView) findViewById(R.id.field_receiptdateactual);
        // Defaults the date to the current time. There is no picker here, so this value is what
        // Save submits unless the layout lets the user edit it.
        field_receiptdateactual.setText(DateUtil.getNow());
        field_bianci = (EditText) findViewById(R.id.field_bianci); // 便次
        field_supplierdeliveryno = (EditText) findViewById(R.id.field_supplierdeliveryno); // 送货单号
        field_carnumber = (EditText) findViewById(R.id.field_carnumber); // 车牌号
        field_drivername = (EditText) findViewById(R.id.field_drivername); // 司机姓名
        field_driverphone = (EditText) findViewById(R.id.field_driverphone); // 司机电话
        field_remark = (EditText) findViewById(R.id.field_remark); // 备注

        btn_save = (Button) findViewById(R.id.btn_save);

        // Registers the activity as the click listener. onClick dispatches on the view id, and the
        // save button is the only id it handles.
        btn_save.setOnClickListener(this);

        // Runs after the text fields are bound. It attaches the still-empty backing lists to the
        // spinners, and the load callbacks fill those lists later.
        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to value, or -1 when none
     * matches or the list is empty. If there are duplicates, the lowest index wins; for example,
     * for [a, b, b] and b it returns 1. A null element throws a NullPointerException when it is
     * reached before a match.
     */
    public int getArrayPostion(List<String> list, String value) {
        int i = 0;
        for (; i < list.size(); ) {
            if (list.get(i).equals(value)) {
                return i;
            }
            i++;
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
     * Wires each spinner to its ArrayAdapter over the shared list. Items are displayed through
     * SpinnerItem.toString(), which is also the text compared with "请选择" wherever a placeholder
     * check is made.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // 下拉列表的适配器
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        // 设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_house.setAdapter(adapter_house);
        // 添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (null != spinner_house.getSelectedItem() && !spinner_house.getSelectedItem().toString().equals("")) {
                    String selectedItem = spinner_house.getSelectedItem().toString();
                    if (selectedItem.equals("请选择")) {
                    } else {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //添加Spinner触摸事件
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still handles it
                // normally and opens its dropdown.
                return false;
            }
        });
        //添加Spinner焦点事件
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // 下拉列表的适配器
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        // 设置下拉列表的风格
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_supplier.setAdapter(adapter_supplier);
        // 添加事件Spinner事件监听
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedItem = spinner_supplier.getSelectedItem().toString();
                if (selectedItem.equals("")) {
                } else if (selectedItem.equals("请选择")) {
                } else {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //添加Spinner触摸事件
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same as for the warehouse spinner: the event passes through to the spinner's own
                // handling.
                return false;
            }
        });
        //添加Spinner焦点事件
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        // 下拉列表的适配器
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 将adapter 添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        // 添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        //添加Spinner触摸事件
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Passes the touch on unchanged so the business dropdown still opens.
                return false;
            }
        });
        //添加Spinner焦点事件
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Fetches the businesses available to the logged-in person in the current department and
     * rebuilds list_bussiness. The department and personnel ids come from SPUtil, so both must
     * already be stored when this runs.
     */
    public void loadBusiness() {

        String server_url = SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept";

        String userToken = SPUtil.getUserToken(this);
        RequestParams pdest = new RequestParams(server_url);
        pdest.addHeader("token", userToken);
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        String personnelId = SPUtil.getUserId(getApplicationContext());
        pdest.addQueryStringParameter("PersonnelID", personnelId);

        pdest.setMultipart(false);
        // Limits only the connection phase to 60 seconds. The other two loads and Save use the
        // same value.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting any message, so no dialog
                    // appears. If this is the first load, the spinner stays completely empty,
                    // without even the placeholder.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // Clearing first means a repeated load replaces the entries instead of
                        // appending a second copy.
                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);

                        // The placeholder goes first, so real businesses start at index 1. Both
                        // validate and Save reject a selection whose text equals this label.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The id packs two fields as ID * 10 + IsUniqueCode. For example,
                                // ID 7 with IsUniqueCode 1 gives 71. A missing ID or IsUniqueCode
                                // makes getInteger return null, and unboxing it throws; the catch
                                // below turns that into message 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        // Message 18 makes the handler refresh the adapter and apply the saved
                        // default position.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // This endpoint signals an expired login with "-502", which maps to 995
                        // (go to login). Any other error code shows the server message through
                        // 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Covers parse failures and unboxing errors from the loop above; the exception
                    // text is shown in the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which of the concurrent
                // requests failed.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Loads the warehouses of the current department into list_house. The shape matches
     * loadBusiness: placeholder first, then ID, HouseName and HouseCode from each row.
     */
    public void loadHouse() {

        String server_url = SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept";

        String userToken = SPUtil.getUserToken(this);
        RequestParams pdest = new RequestParams(server_url);
        pdest.addHeader("token", userToken);
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Unlike businesses, a warehouse item keeps the server ID as is,
                                // and its code is HouseCode, which Save sends as the house code.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        // Message 15 refreshes the warehouse spinner and preselects the first real
                        // warehouse when there is one.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here an expired login arrives as error code "99999", not the "-502" used
                        // by loadBusiness, and it leads to the same 995 dialog.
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
                errMsg = "loadHouse" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches suppliers through the paged query endpoint. Unlike the other loads it uses POST and
     * sends no department filter.
     */
    public void loadSupplier() {

        // The paging values are in the URL. Only page 1 with up to 5000 rows is requested, so
        // suppliers beyond that count never reach the spinner.
        String server_url = SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000";

        String userToken = SPUtil.getUserToken(this);
        RequestParams pdest = new RequestParams(server_url);
        pdest.addHeader("token", userToken);

        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The body is an empty JSON object, meaning no filter conditions, sent as JSON content.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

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
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }

                        // Message 16 refreshes the supplier spinner and auto-selects only when
                        // exactly one supplier came back.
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
            public void onCancelled(Callback.CancelledException cex) {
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
                // The uploading check stops a second submit while a save request is in flight.
                // validate() runs only when no upload is pending, so its error dialog never
                // appears during an upload.
                if (!uploading && validate()) {
                    Save();
                }
                break;
        }

    }

    // 验证页面集合
    public boolean validate() {
        // Checks the fields in a fixed order and stops at the first failure, so only one 999
        // dialog shows at a time. Driver phone, remark and warehouse are not checked and may be
        // submitted empty.
        boolean error = true;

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


        // The placeholder is recognised by its display text. If the "请选择" label ever changed here,
        // it would also need to change in loadBusiness and Save.
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "业务不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Only a null selection fails here. Once loadSupplier has run, the placeholder counts as a
        // selection.
        if (spinner_supplier.getSelectedItem() == null) {
            errMsg = "供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return error;
    }

    /**
     * Copies the form into a WHReceiptAdd, serializes it with fastjson and posts it. Callers must
     * run validate() first, because the supplier cast below assumes a selected item exists.
     */
    public void Save() {
        // Set before the request is built so that onClick rejects further taps. Every callback
        // below clears it again.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/Add");

        String userToken = SPUtil.getUserToken(this);
        pdest.addHeader("token", userToken);

        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAdd receiptAdd = new WHReceiptAdd();

        // validate() only makes sure a supplier entry is selected. If the placeholder is still
        // selected, the code sent is the placeholder's empty code.
        receiptAdd.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        // The warehouse is optional. With the placeholder selected, the placeholder's empty code
        // is sent; with no selection at all, the house code is never set.
        if (null != spinner_house.getSelectedItem()) {
            receiptAdd.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());

        receiptAdd.setBianci(field_bianci.getText().toString()); // 便次
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        // The receiving person is the stored user name, not a form field.
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));

        // The business code is sent, not the encoded SpinnerItem id. If the placeholder is
        // selected, BusinessID stays unset on the request object.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            // 已选择业务时提交业务编号
            receiptAdd.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        pdest.setAsJsonContent(true);
        // fastjson builds the JSON body from WHReceiptAdd's getters, so the property names follow
        // that class.
        pdest.setBodyContent(JSON.toJSONString(receiptAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 has no case in myHandler and lands in the default branch.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // An empty body ends the save silently: no sound, no dialog, and the activity
                // stays open.
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The new order number is read from the data object and captured for the
                        // dialog's button handler below.
                        String tmpOrderNo = jsonUtil.jsonReturnString(data, "OrderNo");

                        // The success sound plays once, at normal rate, at full volume on both
                        // channels.
                        soundPool.play(voiceIdChenggong, //播放资源音频的ID
                                1,//(leftVolume)左声道音量
                                1, //(rightVolume)右声道音量
                                1, //(priority)音频流的优先级
                                0, //(loop)0表示不循环播放，-1表示循环播放，1表示重复一次即两次
                                1  //(rate)播放速率，0.5最低，2最高，1代表正常速度
                        );

                        new AlertDialog.Builder(ActivityPartsReceiptAdd.this)
                                .setIcon(getResources().getDrawable(R.drawable.ok2))
                                .setTitle("保存成功") // title
                                .setMessage("保存成功") // message
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface,
                                                                int which) {
                                                dialogInterface.dismiss();

                                                Intent intent = new Intent();
                                                intent.setClass(ActivityPartsReceiptAdd.this, ActivityPartsReceiptDetail.class);
                                                intent.putExtra("OrderNo", tmpOrderNo);
                                                // The supplier code and name are read from the
                                                // spinner when the button is pressed, not when the
                                                // request was sent. Both come from the currently
                                                // selected SpinnerItem.
                                                intent.putExtra("SupplierCode", ((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
                                                intent.putExtra("SupplierName", ((SpinnerItem) spinner_supplier.getSelectedItem()).getValue());
                                                startActivity(intent);

                                                // Finishing removes this form from the back stack,
                                                // so pressing back from the detail screen does not
                                                // return to it.
                                                finish();
                                            }
                                        }).create().show(); // 显示

                    } else {
                        // A failed save uses the server's message in the generic 994 dialog. Error
                        // codes are not checked here, so an expired login does not lead to the
                        // login prompt.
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
                // The "Save:" prefix separates this failure from the load failures that share code
                // 992.
                errMsg = "Save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // This runs after any of the outcomes above, so uploading ends up false whichever path
            // was taken.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Guards Save against being re-entered. It is only changed by Save and its callbacks, and only
     * read by onClick.
     */
    boolean uploading = false;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main looper. Dialogs and adapter updates posted from the callbacks therefore
     * run on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog.Builder builder;
            AlertDialog alertDialog;

            switch (msg.what) {
                // Shows a saved dialog that closes the activity when confirmed. No code in this
                // class posts message 1.
                case 1:
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("成功");
                    builder.setMessage("保存成功，请点击\"确定\"返回");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    break;
                case 10:
                // Codes 10 and 15 share this branch. After the refresh, position 1 is chosen
                // whenever at least one real warehouse exists beside the placeholder.
                case 15:
                    // 库房加载完成
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16:
                    // 供应商加载完成
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus one supplier, which is then selected
                    // automatically. With several suppliers the placeholder stays selected and the
                    // user must pick one.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    // 业务加载完成
                    adapter_bussiness.notifyDataSetChanged();

                    // Restores a remembered list position, with -1 as the fallback when nothing is
                    // stored.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // The stored value is a position, not a business id, and it is applied only
                    // when it lies inside the list. For example, a stored 2 with a list of size 3
                    // (placeholder plus two businesses) selects the second business; a stored 3 is
                    // ignored.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Plays the duplicate-scan prompt once. No code in this class posts message -300.
                case -300:
                    // 重复扫描
                    soundPool.play(voiceIdChongfusaomiao, //播放资源音频的ID
                            1,//(leftVolume)左声道音量
                            1, //(rightVolume)右声道音量
                            1, //(priority)音频流的优先级
                            0, //(loop)0表示不循环播放，-1表示循环播放，1表示重复一次即两次
                            1  //(rate)播放速率，0.5最低，2最高，1代表正常速度
                    );
                    break;
                // Shows errMsg under a save-failure title. No code in this class posts message
                // 990.
                case 990:
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("保存失败990");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    break;
                // Sent by every onCancelled callback. With no break, execution continues into case
                // 992, so a cancellation opens two dialogs with the same errMsg, the 992 one on
                // top.
                case 991:
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("连接服务器错误991");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    // 继续显示992的提示
                case 992:
                    // Sent by every onError callback. errMsg already holds the method prefix and
                    // the exception text.
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("连接服务器错误992");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    break;

                // Reached when parsing a response throws. The dialog text is the exception
                // message.
                case 993:
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("获取数据失败");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    break;
                // Reached when the server reports failure with an error code other than the
                // login-timeout code.
                case 994:
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("获取数据失败");
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    break;
                // Confirming sends the user to login through PopupUtil. This activity is not
                // finished here.
                case 995:
                    // 登陆超时
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle("登陆超时");
                    builder.setMessage("登陆超时,点击“确定”进行登陆");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptAdd.this);
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    break;
                // Short toast with errMsg. No code in this class posts 997 or 998.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate. errMsg serves as both title and message, so the reason appears
                // twice in the dialog.
                case 999:
                    builder = new AlertDialog.Builder(ActivityPartsReceiptAdd.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    builder.setTitle(errMsg);
                    builder.setMessage(errMsg);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog = builder.create();
                    alertDialog.show();
                    break;
                default:
                    break;
            }
        }
    };
}
