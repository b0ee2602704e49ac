/*
 * Screen for entering a warehouse receipt header: it fills two spinners from the server, checks
 * the required text fields and posts the receipt as JSON. onCreate loads the sounds and binds the
 * views, then fires two independent asynchronous POSTs, one for houses and one for suppliers.
 * Their xUtils callbacks refill the shared lists and post message codes to myHandler. myHandler
 * refreshes the adapters and shows most dialogs, taking the error text from the shared errMsg
 * field. Saving runs through onClick, validate and Save, and the uploading flag keeps a second
 * save request from starting while one is in flight.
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
 * Acts as its own click listener; initView registers it on the save button.
 */
public class ActivityWHReceiptScanAdd extends AppCompatActivity implements View.OnClickListener {

    /**
     * Parser for the server's response envelope (success flag, data, error code, message). It is
     * created in onCreate before any request is sent, so every callback can rely on it.
     */
    JsonUtil jsonUtil;
    /**
     * validate and the request callbacks write this just before they post an error code, and
     * myHandler reads it when it builds the dialog or toast. If two failures arrive close
     * together, the dialogs show whichever text was written last.
     */
    public String errMsg;
    Button btn_save;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * The backing list of adapter_house. ArrayAdapter keeps a reference to this same list object,
     * so the load callback refills it in place with clear and add instead of assigning a new list,
     * and only then asks the handler to refresh.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * The backing list of adapter_supplier, refilled in place by loadSupplier for the same reason
     * as list_house.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private Spinner spinner_supplier;
    EditText field_bianci;
    EditText field_supplierdeliveryno;
    EditText field_carnumber;
    EditText field_drivername;
    EditText field_driverphone;
    EditText field_remark;

    TextView field_receiptdateactual;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up every view by id.
        setContentView(R.layout.whgtu_activity_receipt_scan_add);

        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView has to run before the two loaders, because their callbacks post codes that make
        // the handler call adapter_house and adapter_supplier, which initViewSpinner creates.
        initView();
        loadHouse();
        loadSupplier();
    }

    private static final String TAG = "PrintLabel";
    /**
     * Set to true at the start of Save and cleared by its callbacks. onClick checks it so that a
     * double tap cannot start a second save.
     */
    boolean uploading = false;

    /**
     * Each voice field holds the sample id returned by SoundPool.load and is passed back to
     * soundPool.play to play that clip.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描

    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;

    int voiceIdShibai = 0;

    /**
     * Builds a pool of up to 15 simultaneous streams routed like music, then loads each raw clip
     * at priority 1. load returns an id right away while decoding goes on in the background, so a
     * play call made before decoding ends can stay silent. The load-complete listener is empty, so
     * nothing waits for loading to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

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
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Binds the form views, wires the save button and sets up both spinners. The date label is
     * filled once here with DateUtil.getNow(); Save later sends this same text as both the actual
     * and the planned receipt date.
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
     * Linear search that returns the index of the first element equal to val, or -1 when nothing
     * matches or the list is empty. For example, ["A","B","A"] with "A" gives 0. A null element
     * throws NullPointerException at equals, and a null val never matches.
     */
    public int getArrayPostion(List<String> list, String val) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(val)) return i;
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
     * Attaches each spinner to an ArrayAdapter over its list, which is still empty at this point.
     * Entries appear once a load callback fills the list and the handler calls
     * notifyDataSetChanged. Each row shows the SpinnerItem's toString() text.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapter, final View view, final int index, long id) {


                // The condition holds only when there is a selected item and its text equals
                // "请选择". The null test comes first because getSelectedItem returns null while the
                // spinner has no entries.
                if (ActivityWHReceiptScanAdd.this.spinner_house.getSelectedItem() != null && !ActivityWHReceiptScanAdd.this.spinner_house.getSelectedItem().toString().equals("")
                        && ActivityWHReceiptScanAdd.this.spinner_house.getSelectedItem().toString().equals("请选择")) {


                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown as usual.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {

            }
        });
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapter, final View view, final int index, long id) {


                // getSelectedItem is not null-checked here. The framework calls onItemSelected
                // only for an actual selected position, which means the list already has at least
                // one entry.
                if (!ActivityWHReceiptScanAdd.this.spinner_supplier.getSelectedItem().toString().equals("")
                        && ActivityWHReceiptScanAdd.this.spinner_supplier.getSelectedItem().toString().equals("请选择")) {


                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returning false lets the spinner handle the touch itself.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {

            }
        });
    }


    /**
     * Requests the first page of up to 1000 houses with Delflag 0 as a form POST. The token and
     * app_version headers are sent on every request in this class. Outcomes map to handler codes:
     * a success envelope rebuilds list_house and posts 15; error code 99999 posts 995, which leads
     * to login; any other failure envelope posts 994; an exception while reading posts 993; a
     * transport error posts 992; and a cancel posts 991.
     */
    public void loadHouse() {
        //加载仓库
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhouse/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addBodyParameter("Delflag", "0");

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setMultipart(false);
        // The connect timeout is in milliseconds, so 60 * 1000 is 60 seconds.
        pdest.setConnectTimeout(60 * 1000);

        org.xutils.x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body posts nothing at all, so the spinner keeps its previous
                    // entries and no dialog appears.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared only after a success envelope, so a failed
                            // reload leaves the old entries in place. When the data array is null
                            // or empty, the list stays empty and 15 is still posted.
                            list_house.clear();
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each JSON object becomes one SpinnerItem built from its ID,
                                    // HouseName and HouseCode fields, in array order.
                                    list_house.add(new com.evlevia.staff.whgtu.model.SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            // The refresh goes through handler case 15 instead of calling the
                            // adapter here. Any exception thrown before this point skips the
                            // refresh and posts 993.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Same flow as loadHouse, but with supplier fields and code 16. Paging is in the URL (first
     * page, up to 5000 rows), and the request is marked as JSON content instead of a plain form.
     */
    public void loadSupplier() {
        //加载供应商
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsupplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addBodyParameter("Delflag", "0");

        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Each object maps to a SpinnerItem from ID, SupplierName and
                                    // SupplierCode; Save later sends the code of the selected
                                    // item.
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                                }
                            }
                            // Handler case 16 refreshes the supplier spinner and preselects its
                            // second entry when one exists.
                            myHandler.sendEmptyMessage(16);

                        } else {

                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                // 99999 is the one error code that sends the user to the login
                                // screen; every other failure just shows the server message.
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Dispatches on msg.what. -300 plays the repeat-scan clip. 1 and 995 show dialogs that leave
     * the screen, either by finishing it or by jumping to login. 990 to 994 and 999 show error
     * dialogs, and 997 and 998 show errMsg as short and long toasts. 10 and 15 refresh the house
     * spinner, 16 refreshes the supplier spinner, and any other code is ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case -300:
                    // Arguments: left and right volume 1, priority 1, loop 0 (play once) and rate
                    // 1 (normal speed).
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:

                    // A fixed success message; confirming it dismisses the dialog and closes this
                    // activity.
                    AlertDialog aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();

                                        }

                                    }).create();
                    aDialog.show();
                    break;
                // 994 shows a failure reported by the server, with errMsg taken from the
                // response's message field.
                case 994:
                    aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    aDialog.show();
                    break;
                // 993 shares the title of 994 but shows the exception text caught while reading a
                // response.
                case 993:
                    aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    aDialog.show();
                    break;
                // 992 shows the transport error message from an xUtils onError callback.
                case 992:
                    aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    aDialog.show();
                    break;
                // 991 shows the message of the CancelledException from an onCancelled callback.
                case 991:
                    aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    aDialog.show();
                    break;
                // This dialog shows a fixed text instead of errMsg, and after dismissal opens the
                // login screen through PopupUtil.
                case 995:
                    aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHReceiptScanAdd.this);
                                        }

                                    }).create();
                    aDialog.show();
                    break;

                // A save-failure dialog that shows errMsg.
                case 990:
                    aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    aDialog.show();
                    break;
                // Both toast cases use the application context and errMsg, and differ only in how
                // long the toast stays up.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // validate posts this code; errMsg serves as both the title and the message.
                case 999:
                    aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                            .setIcon(
                                    ActivityWHReceiptScanAdd.this.getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    aDialog.show();
                    break;

                // Same refresh as case 15.
                case 10:
                    adapter_house.notifyDataSetChanged();
                    // Index 1 is selected only when there are at least two entries. For example,
                    // with three houses loaded the second one becomes selected; with exactly one,
                    // the spinner keeps its default first entry.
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
                    // The same index-1 preselection rule applies to suppliers: it needs at least
                    // two loaded entries.
                    if (list_supplier.size() > 1) {
                        spinner_supplier.setSelection(1);
                    }
                    break;

            }

        }
    };

    /**
     * Only the save button is wired to this listener, and it saves only after validate() passes
     * and no save is in flight.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // Because && short-circuits, validate runs only when no upload is in flight. When
                // validate fails it has already posted 999 with its message.
                if (!uploading && validate()) {
                    Save();
                }
                break;


        }
    }

    /**
     * Checks the four required fields in order and stops at the first empty one, so only one
     * message shows at a time. Driver phone and remark may be left blank. Text made of spaces
     * passes, because it is compared with "" without trimming.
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

        return true;
    }

    /**
     * Posts the receipt header as JSON. With no supplier in the spinner, an empty code is sent.
     */
    public void Save() {
        // Set before the request starts, so onClick ignores any tap that arrives while the request
        // is running.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        com.evlevia.staff.whgtu.model.WHReceiptAdd m = new com.evlevia.staff.whgtu.model.WHReceiptAdd();
        // The cast assumes the adapter holds SpinnerItem objects, which holds because
        // initViewSpinner built it over list_supplier.
        m.setSupplierCode(spinner_supplier.getSelectedItem() == null ? "" : ((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        m.setReceiptDateActual(field_receiptdateactual.getText().toString());
        // The planned date takes the same text as the actual date from the label.
        m.setReceiptDatePlan(field_receiptdateactual.getText().toString());
        m.setBianci(field_bianci.getText().toString());
        m.setSupplierDeliveryNo(field_supplierdeliveryno.getText().toString());
        m.setCarNumber(field_carnumber.getText().toString());
        m.setDriverName(field_drivername.getText().toString());
        m.setDriverPhone(field_driverphone.getText().toString());
        m.setRemark(field_remark.getText().toString());
        // The receipt person comes from the stored user name, not from the form.
        m.setReceiptPerson(SPUtil.getUserName(this));
        pdest.setAsJsonContent(true);
        // fastjson serializes the model through its getters, and the resulting string is the
        // entire request body.
        pdest.setBodyContent(JSON.toJSONString(m));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is also cleared in onFinished. xUtils calls onFinished after
                // onSuccess, onError or onCancelled, so the flag is reset however the request
                // ends.
                uploading = false;
                if (result != null && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);

                            // The success dialog is built directly in the callback instead of
                            // through the handler. Confirming it dismisses the dialog and closes
                            // this activity.
                            AlertDialog aDialog = new AlertDialog.Builder(ActivityWHReceiptScanAdd.this)
                                    .setIcon(getResources().getDrawable(R.drawable.ok2))
                                    .setTitle("保存成功")
                                    .setMessage("保存成功")
                                    .setNegativeButton("确定",
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }

                                            }).create();
                            aDialog.show();
                        } else {

                            // Every failure envelope goes to 994 here; the 99999 login check used
                            // by the loaders is not applied to saves.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);

                        }
                    } catch (Exception esx) {
                        // Any exception while reading the response is reported through 993 with
                        // its own message.
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // errMsg is set before 992 is posted, so the dialog shows the transport error's
                // text.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancel shows 991 with the exception message; uploading is cleared here and
                // again in onFinished.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // This runs last on every outcome, so a later tap on save can start a new request.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


}
