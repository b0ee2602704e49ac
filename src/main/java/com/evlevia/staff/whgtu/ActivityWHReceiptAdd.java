/*
 * Lets a warehouse user record a new goods receipt: it fills house and supplier spinners from the
 * server, checks the typed delivery fields and posts them as one JSON record. Screen setup in
 * onCreate starts two list requests whose callbacks fill shared lists and then post numbered
 * messages to myHandler. myHandler refreshes the spinners or shows a dialog or toast for each
 * code. Every failure path stores its text in the shared errMsg field before posting, and the
 * handler reads that field only when the message is handled. A successful save plays a sound and,
 * once the dialog is confirmed, opens the receipt detail screen with the returned order number and
 * closes this one.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.model.SpinnerItem;
import com.evlevia.staff.whgtu.model.WHReceiptAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen for adding one receipt; it handles clicks itself, and the save button is the only view
 * registered with it.
 */
public class ActivityWHReceiptAdd extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";

    /**
     * Backing list for the house spinner; the adapter is built on this same list object, so the
     * loader mutates it in place and then only needs notifyDataSetChanged, never a new adapter.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;

    /**
     * Supplier counterpart of list_house; Save and the success dialog cast its selected entries to
     * SpinnerItem to read the code and name.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    /**
     * Created in onCreate before either loader runs, because every response callback parses
     * replies through it.
     */
    JsonUtil jsonUtil;
    /**
     * Shared message slot written just before each error message is posted; if several requests
     * fail before the handler runs, every dialog shows whichever text was written last.
     */
    public String errMsg;
    /**
     * True from the start of Save until one of its callbacks resets it; onClick checks it so a
     * second tap cannot post the same receipt twice.
     */
    boolean uploading = false;

    EditText field_bianci;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    /**
     * Receipt date shown as plain text; Save reads it for both the actual and the planned date.
     */
    TextView field_receiptdateactual;
    EditText field_remark;
    EditText field_supplierdeliveryno;

    Button btn_save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt_scan_add);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadHouse();
        loadSupplier();
    }

    /**
     * Sample IDs below are the values returned by SoundPool.load; play needs these IDs, not the
     * raw resource IDs.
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
     * Builds one SoundPool for the screen with the music stream type and queues every clip;
     * loading is asynchronous, so the IDs are known at once but a clip plays only after its load
     * finishes.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入最多播放音频数量,
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load gets priority 1; the shown code plays only the success clip in Save and the
        // duplicate-scan clip in handler case -300.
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

        // 监听声音是否装载完成
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Finds the form views, stamps the receipt date once with the current time and wires the save
     * button; the date is not refreshed later, so a long-open screen keeps its opening time.
     */
    public void initView() {
        field_receiptdateactual = (TextView) findViewById(R.id.field_receiptdateactual);
        String today_full = DateUtil.getNow();
        field_receiptdateactual.setText(today_full);

        field_bianci = (EditText) findViewById(R.id.field_bianci);
        field_supplierdeliveryno = (EditText) findViewById(R.id.field_supplierdeliveryno);
        field_carnumber = (EditText) findViewById(R.id.field_carnumber);
        field_drivername = (EditText) findViewById(R.id.field_drivername);
        field_driverphone = (EditText) findViewById(R.id.field_driverphone);
        field_remark = (EditText) findViewById(R.id.field_remark);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        // Called last so the spinners and their adapters exist before onCreate starts the network
        // loads.
        initViewSpinner();
    }

    /**
     * Linear search returning the index of the first element equal to sn, or -1 when none matches;
     * for example, ["A","B","B"] with "B" gives 1. Passing a null sn raises no error and gives -1
     * unless a null check is added, since equals is called on the list element.
     */
    public int getArrayPostion(List<String> arrCars, String sn) {
        int pos = -1;
        for (int i = 0; i < arrCars.size(); i++) {
            if (arrCars.get(i).equals(sn)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    /**
     * These lifecycle overrides only forward to the superclass; no request is cancelled and
     * nothing is saved here.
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
     * Binds both spinners to their lists and installs listeners; every branch of the selection,
     * touch and focus listeners is empty, so choosing an entry changes nothing until Save reads
     * the current selection.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The item layout shows each SpinnerItem through its toString, which is also the text the
        // selection listener compares.
        adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The house listener checks the selection for null, then for an empty string, then
                // for the literal in the inner test, and takes no action in any case.
                if (spinner_house.getSelectedItem() == null) {

                } else {
                    if (spinner_house.getSelectedItem().toString().equals("")) {
                    } else {
                        if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its drop-down
        // normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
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
        // Same adapter setup as the house spinner, bound to list_supplier.
        adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Unlike the house listener, this calls toString on the selection directly with no
                // null check first.
                if (spinner_supplier.getSelectedItem().toString().equals("")) {
                } else {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }


    /**
     * Requests the house list and turns each returned object into a SpinnerItem of ID, HouseName
     * and HouseCode. On success it posts 15; a failed reply posts 995 or 994, a parse exception
     * 993, a transport error 992 and a cancel 991.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Sent as a form body parameter, since this request is neither multipart nor JSON content.
        pdest.addBodyParameter("Delflag", "0");

        // Only page 1 with up to 1000 rows is requested, so any houses beyond the first 1000 never
        // reach the spinner.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");//pageSize

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns with no message posted, leaving the list and
                    // the spinner as they were.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // Cleared only after the reply reports success, so a failed reply keeps
                        // any earlier entries.
                        list_house.clear();
                        JSONArray arr;
                        arr = JSON.parseArray(data);

                        // A missing or empty array adds nothing, but 15 is still posted, so the
                        // spinner refreshes to an empty list.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(
                                        new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("HouseName"),
                                                job.getString("HouseCode")
                                        )
                                );
                            }
                        }

                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);//Code
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 is sent to case 995, which offers a jump to the login
                        // screen; any other code shows the generic 994 dialog.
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
                errMsg = ex.getMessage();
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
     * Same flow as loadHouse for suppliers, mapping SupplierName and SupplierCode and posting 16
     * on success; paging is written into the URL with up to 5000 rows, and the body is marked as
     * JSON content.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=" + 5000);

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("Delflag", "0");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000); // 连接超时时间60s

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
                        JSONArray arr;
                        arr = JSON.parseArray(data);

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(
                                        new SpinnerItem(
                                                job.getInteger("ID"),
                                                job.getString("SupplierName"),
                                                job.getString("SupplierCode")
                                        )
                                );
                            }
                        }

                        // Posted even when the array was empty, so the supplier spinner is
                        // refreshed to match the cleared list.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);//Code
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
                errMsg = ex.getMessage();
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
                // If validate fails it has already posted 999 with the reason, so nothing more is
                // done here.
                if (!uploading && validate()) {

                    Save();
                }

                break;
        }

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, posting 999 with that field's
     * message; for example, an empty bianci is reported even when every other field is also empty.
     * Driver phone and remark are never checked, so they may be sent empty.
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
        // The supplier selection is null when the supplier list loaded empty or has not arrived
        // yet, which is why Save can rely on a selection after this check.
        if (spinner_supplier.getSelectedItem() == null) {
            errMsg = "供应商不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Posts the form as a WHReceiptAdd JSON body. On success it extracts OrderNo and shows a
     * confirm dialog leading to the detail screen; on a failed reply it posts 994 without checking
     * for the login-timeout code.
     */
    public void Save() {
        // Set before the request is built so that any tap arriving while the request is pending is
        // ignored by onClick.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAdd receiptAdd = new WHReceiptAdd();
        // The supplier code is taken from the selected SpinnerItem. validate() makes sure a
        // supplier entry is selected.
        receiptAdd.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        receiptAdd.setReceiptDateActual(field_receiptdateactual.getText().toString());
        // The planned date is filled from the same text as the actual date, so both always match
        // in the saved record.
        receiptAdd.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        receiptAdd.setBianci(field_bianci.getText().toString());
        receiptAdd.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        receiptAdd.setCarNumber(field_carnumber.getText().toString());
        receiptAdd.setDriverName(field_drivername.getText().toString());
        receiptAdd.setDriverPhone(field_driverphone.getText().toString());
        receiptAdd.setRemark(field_remark.getText().toString());
        // The receipt person comes from the stored user name, not from any field on this form.
        receiptAdd.setReceiptPerson(SPUtil.getUserName(this));

        pdest.setAsJsonContent(true);
        //对象转为json字符串
        String param = JSON.toJSONString(receiptAdd);
        pdest.setBodyContent(param);

        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000); // 连接超时时间60s

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Posted and the flag cleared before the reply is examined, so the screen accepts
                // a new save even while the result dialog is still showing.
                myHandler.sendEmptyMessage(13);
                uploading = false;

                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Declared final so the dialog's click listener can pass it on; the value
                        // comes from the data part of the reply, not from the top-level JSON.
                        final String tmpOrderNo = jsonUtil.jsonReturnString(data, "OrderNo");

                        // Plays the success clip at full volume on both channels, once with no
                        // loop, at normal rate.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                        new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.ok2)).setTitle("保存成功")
                                .setMessage("保存成功")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.setClass(ActivityWHReceiptAdd.this, ActivityWHReceiptDetail.class);
                                        intent.putExtra("OrderNo", tmpOrderNo);
                                        // Supplier code and name are read from the spinner when
                                        // the dialog button is pressed, not when the save was
                                        // sent; they match because the spinner stays on the same
                                        // entry in between.
                                        intent.putExtra("SupplierCode", ((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
                                        intent.putExtra("SupplierName", ((SpinnerItem) spinner_supplier.getSelectedItem()).getValue());
                                        startActivity(intent);

                                        // Closes this screen so going back from the detail screen
                                        // does not return to a form that was already submitted.
                                        finish();
                                    }
                                }).create().show();


                    } else {
                        // A failed reply shows the server's message in the 994 dialog.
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);

                // The flag is cleared here as well as in onFinished, so the button works again
                // even if only one of the callbacks runs.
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

            @Override
            public void onFinished() {
                // onFinished runs after every outcome, so uploading is always false once the
                // request is over.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being built, so it is
     * bound to that thread's looper and every case below runs there, where dialogs and adapters
     * may be touched.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Cases 990 to 994 and 999 show errMsg in an alert, 997 and 998 show it as a short or
            // long toast, and 995 ignores errMsg and shows a fixed login prompt.
            switch (msg.what) {
                case 1:
                    // Case 1 shows a confirm dialog that closes the screen when dismissed.
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Case 10 does the same refresh and preselection as case 15.
                case 10:
                    adapter_house.notifyDataSetChanged();
                    // Index 1 is chosen whenever the list has at least two entries; with three
                    // houses the second is shown, while a single house stays at index 0.
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() > 1) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // Same rule for suppliers: with five entries the spinner moves to index 1, and
                    // with one entry nothing is set here.
                    if (list_supplier.size() > 1) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                // Case -300 plays the duplicate-scan clip and shows nothing.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                // 提示信息
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // The login-timeout dialog sends the user to the login screen through
                    // PopupUtil only after the button is pressed.
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptAdd.this);
                                }
                            }).create().show();
                    break;

                // The application context is used for the toast, so the toast does not depend on
                // this activity's window.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Case 999 uses the validation message as both the title and the body of the
                    // dialog.
                    new AlertDialog.Builder(ActivityWHReceiptAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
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
