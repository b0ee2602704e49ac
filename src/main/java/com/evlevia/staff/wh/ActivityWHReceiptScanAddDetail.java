/*
 * Adds one detail line (model, box type, quantity per unit, delivered quantity) to a warehouse
 * receipt and posts it to the server. The order number and supplier come from the launching intent
 * and are shown read-only; a scan into the model field is cleaned on Enter, and for supplier E1500
 * it is split to fill box type and quantity per unit as well. Saving runs validate, then save,
 * which posts JSON with xUtils. Results go back through myHandler message codes and the shared
 * errMsg, and each code maps to a sound, a dialog, a toast or closing the screen.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.WHReceiptDetailAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHReceiptScanAddDetail  extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private final static String DEBUG_TAG = "WHReceiptDetail";

    TextView field_suppliercode;//供应商编码
    TextView field_suppliername;//供应商名称
    TextView field_orderno;//收货通知单号
    TextView field_model;//型号
    TextView field_boxtype;//器具
    TextView field_qtyinuint;//收容数
    TextView field_qtydelivery;//送货数量
    TextView field_status;

    private Spinner spinner_producttype;
    /**
     * Holds the spinner's items; initViewSpinner adds exactly one entry, so the adapter always
     * shows that single product type.
     */
    private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_producttype;


    JsonUtil jsonUtil;
    /**
     * Built in initSoundPool before any scan or save can play a sound; every play call below uses
     * the ids loaded into it.
     */
    SoundPool soundPool;
    /**
     * Each id stays 0 until initSoundPool stores the sample id that SoundPool.load returns for the
     * matching raw resource.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Shared between the code that fails and myHandler: callers set it before sending a message,
     * and the handler reads it only when it handles the message, so the most recent value is the
     * one displayed.
     */
    public String errMsg;


    //器具
    private AlertDialog alertDialogBoxtype;
    public String[] itemsBoxtype = {};
    public String BoxtypeSelected = "";

    int totalQty = 0;

    /**
     * Only the three intent extras are stored here; they are copied into the header text views,
     * and save later reads them back from those views rather than from this object.
     */
    Receipt order = new Receipt();

    /**
     * Blocks a second post while one is running; onClick checks it, and save clears it on every
     * exit path, including the parse failure and each xUtils callback.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add_detail);
        // Extras that are absent leave these properties null, and the header fields then show no
        // text.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        order.setSupplierName(this.getIntent().getStringExtra("SupplierName"));
        order.setSupplierCode(this.getIntent().getStringExtra("SupplierCode"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView must run before the header fields are filled, because the TextView fields are
        // null until findViewById assigns them there.
        this.initView();
        field_orderno.setText(order.getOrderNo());
        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples playing at once, so quick repeated scans can overlap their
        // beeps.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        // The listener does nothing, so playback does not wait for loading; a sample played before
        // its load has finished may stay silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });
    }


    public void initView() {

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHReceiptScanAddDetail.this.finish();
            }
        });

        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_suppliercode = findViewById(R.id.field_suppliercode);
        field_suppliername = findViewById(R.id.field_suppliername);
        field_orderno = findViewById(R.id.field_orderno);

        field_model = findViewById(R.id.field_model);
        // Acts only on the key-down half of Enter and only when the field has text, then returns
        // true so the Enter is consumed; every other key returns false and reaches the view's
        // normal handling.
        field_model.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_model.getText().toString())) {
                        // A scanner suffix and hyphens are removed first, e.g. "AB-12\n" becomes
                        // "AB12", and checkModel receives the cleaned text.
                        field_model.setText(field_model.getText().toString().replaceAll("\n", ""));
                        field_model.setText(field_model.getText().toString().replaceAll("-", ""));
                        checkModel(field_model.getText().toString());
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
        field_boxtype = findViewById(R.id.field_boxtype);
        field_qtyinuint = findViewById(R.id.field_qtyinuint);
        field_qtydelivery = findViewById(R.id.field_qtydelivery);

        initViewSpinner();
    }

    //扫描后处理型号，供应商E1500的条码还要显示器具、收容数
    public void checkModel(String tmpQrCode) {
        // Only for this supplier code, as shown in the header, is the scan treated as a
        // comma-separated label; any other supplier keeps the cleaned text as the model and just
        // beeps.
        if (field_suppliercode.getText().toString().equals("E1500")) {
            tmpQrCode = tmpQrCode.replaceAll("，", ",");
            tmpQrCode = tmpQrCode.replaceAll(" ", "");
            // Full-width commas are normalised and spaces dropped first, so "M1， X， BOX， 20"
            // splits into M1, X, BOX, 20; the second part is not used.
            String[] arrQrCode = tmpQrCode.split(",");
            // String.split drops trailing empty strings, so "M1,X,BOX," yields three parts and is
            // rejected here with the failure sound, and the field keeps the whole cleaned text.
            if (arrQrCode.length != 4) {
                errMsg = "条码格式不争取，请检查！";
                myHandler.sendEmptyMessage(999);
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                return;
            } else {
                field_model.setText(arrQrCode[0]);   //型号
                field_boxtype.setText(arrQrCode[2]);  //器具
                field_qtyinuint.setText(arrQrCode[3]);  //收容数
            }
        }
        // Plays for every accepted scan; the rejected E1500 path returns before this line.
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
    }


    private void initViewSpinner() {
        // Id 0, code P01, with the display text that save also posts as the product type.
        list_producttype.add(new SpinnerItem(0, "P01", "零件"));
        spinner_producttype = findViewById(R.id.spinner_producttype);
        adapter_producttype = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_producttype);
        adapter_producttype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_producttype.setAdapter(adapter_producttype);
        spinner_producttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_producttype.getSelectedItem() != null && !spinner_producttype.getSelectedItem().toString().equals("")) {
                    if (!spinner_producttype.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Returning false leaves the touch to the spinner's own handling, so the drop-down still
        // opens.
        spinner_producttype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_producttype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onInit(int status) {

    }


    /**
     * Builds the detail line from the current field texts and posts it as JSON. Both quantity
     * fields must hold integer text: otherwise dialog 999 is shown and nothing is posted, since
     * validate only checks that they are not empty.
     */
    public void save() {
        // Set before any work, so a second tap that arrives while the request is being built is
        // already refused by onClick.
        uploading = true;
        // The endpoint is the stored server base URL with the relative path appended, so the base
        // must end with a slash.
        RequestParams params = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/receipt/AddDetail");
        params.addHeader("token", SPUtil.getUserToken(this));
        // Sends the user token and the app version code as headers with each post.
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode((this))));
        WHReceiptDetailAdd receiptDetailAdd = new WHReceiptDetailAdd();
        receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
        receiptDetailAdd.setOrderNo(field_orderno.getText().toString());
        receiptDetailAdd.setModel(field_model.getText().toString());
        receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
        try {
            // The E1500 scan fills the quantity per unit, but the delivered quantity is always
            // typed in by hand.
            receiptDetailAdd.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
            receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
        } catch (NumberFormatException e) {
            errMsg = "数量格式不正确，请检查！";
            myHandler.sendEmptyMessage(999);
            uploading = false;
            return;
        }
        // The posted product type is fixed to the same code and text as the spinner's only item,
        // whatever the spinner shows.
        receiptDetailAdd.setProductTypeID("P01");
        receiptDetailAdd.setProductType("零件");
        params.setAsJsonContent(true);
        params.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        params.setMultipart(false);
        // Connect timeout in milliseconds: 60000 is 60 seconds before onError is reached.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        // An empty body returns without any dialog or sound, leaving the screen
                        // open.
                        if (result.equals("")) return;
                        boolean successFlag = jsonUtil.jsonReturnSuccess(result);
                        if (successFlag) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Message 11 plays the success sound and closes the screen; the
                            // returned data is only logged.
                            myHandler.sendEmptyMessage(11);
                        } else {
                            // The server reported a failure, and its message is shown in dialog
                            // 994.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks the error text in dialog 992 as coming from this request.
                errMsg = "save:" + ex.getMessage();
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

            // Runs after success, error or cancellation, so the flag is cleared here once more
            // even if those callbacks already cleared it.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Created without a Looper argument while the activity is constructed, so messages are handled
     * on that thread, where dialogs, sounds and finish can run.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only plays the repeat-scan sound; no dialog is shown.
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1://保存成功
                    // Shows a confirmation dialog whose button both dismisses it and closes the
                    // screen.
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    ActivityWHReceiptScanAddDetail.this.finish();
                                }

                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Closes the screen at once without a dialog; the sound is started just before
                // finish.
                case 11://保存成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    ActivityWHReceiptScanAddDetail.this.finish();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                // The confirm button dismisses the dialog and then opens the login screen through
                // PopupUtil.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptScanAddDetail.this);
                                }

                            }).create().show();
                    break;
                case 999:
                    // Both the title and the body are set to errMsg, so the message must be set
                    // before code 999 is sent.
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            // Both ids share one branch, but initView only attaches this listener to btn_save.
            case R.id.btn_resetpcs:
            case R.id.btn_save:
                if (!uploading && validate()) {
                    save();
                }
                break;
        }
    }

    /**
     * Checks model, box type, quantity per unit and delivered quantity in that order and stops at
     * the first empty one, so only one dialog appears per tap.
     */
    public boolean validate() {
        if (field_model.getText().toString().equals("")) {
            errMsg = "型号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_boxtype.getText().toString().equals("")) {
            errMsg = "器具不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_qtyinuint.getText().toString().equals("")) {
            errMsg = "收容数能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_qtydelivery.getText().toString().equals("")) {
            errMsg = "司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
}
