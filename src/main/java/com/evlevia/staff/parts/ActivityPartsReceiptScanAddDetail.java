/*
 * Screen for adding one detail line to a receipt whose order number, supplier code and supplier
 * name arrive as intent extras and fill the header fields. The user scans or types into the model
 * field, and Enter runs checkModel. For supplier E1500 that splits a four-part code into model,
 * box type and quantity per unit; for any other supplier it only beeps. The save button runs
 * validate and then save, which posts a JSON detail to the server; every outcome is turned into a
 * myHandler message code that plays a sound, shows a dialog or closes the screen. The uploading
 * flag and the shared errMsg field tie the button, the network callbacks and the handler together.
 */
package com.evlevia.staff.parts;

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
import android.widget.EditText;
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

/**
 * Registered as the click listener of the save button only; the TextToSpeech init callback is
 * implemented with an empty body.
 */
public class ActivityPartsReceiptScanAddDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener{

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Bound in initView, so they are null until initView runs; field_qtyinuint actually holds an
     * EditText cast to TextView.
     */
    TextView field_suppliercode;
    TextView field_suppliername;
    TextView field_orderno;
    TextView field_model;
    TextView field_boxtype;
    TextView field_qtyinuint;
    TextView field_qtydelivery;

    TextView field_status;

    private Spinner spinner_producttype;
    private ArrayAdapter<SpinnerItem> adapter_producttype;

    /**
     * Backs adapter_producttype; initViewSpinner adds its single entry, and the adapter shows this
     * same list.
     */
    private List<SpinnerItem> list_producttype = new ArrayList<>();


    /**
     * Built and filled in initSoundPool; the voiceId fields below hold the sample IDs that
     * SoundPool.load returned.
     */
    SoundPool soundPool;

    /**
     * Every play call in this class uses volume 1 on both channels, priority 1, no loop and rate
     * 1.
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

    public String[] itemsBoxtype = new String[] {};

    public String BoxtypeSelected = "";

    int totalQty = 0;

    private AlertDialog alertDialogBoxtype = null;

    /**
     * Filled only from intent extras in onCreate; save reads the on-screen text views, not this
     * object.
     */
    Receipt order = new Receipt();

    /**
     * Set true when save starts and reset on every exit path, so onClick ignores further taps
     * while a request is in flight. Only literal values are assigned, so unboxing it never meets
     * null.
     */
    Boolean uploading = false;

    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add_detail);
        // A missing extra gives null here, and the header field then shows nothing.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setSupplierName(getIntent().getStringExtra("SupplierName"));
        order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));

        jsonUtil = new JsonUtil();

        initSoundPool();

        // Must run before the setText calls below, because the field references are only bound
        // inside initView.
        initView();

        field_orderno.setText(order.getOrderNo());
        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());


        // The Handler was created with the main looper, so this message is handled after onCreate
        // returns, not inline.
        myHandler.sendEmptyMessage(2);

    }


    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous; a play call before a sample has finished loading produces no
        // sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {



        // Leaves the screen without saving anything.
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only this button is wired to onClick; the shared case for btn_resetpcs there is reached
        // only if another view registers this listener.
        Button btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);


        field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView)findViewById(R.id.field_suppliername);
        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_model = (TextView)findViewById(R.id.field_model);

        field_model.setOnKeyListener(new View.OnKeyListener() {//按回车键后校验输入的条码
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so the matching key-up does not trigger a
                // second check.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){

                    // Returning false on an empty field lets Enter pass on to the default
                    // handling.
                    if ("".equals(field_model.getText().toString())){
                        return false;
                    }else {
                        // Newlines are stripped first, then dashes, and both results are written
                        // back before checkModel reads the field. For example "AB-12\n" becomes
                        // "AB12", so dashes inside any segment of an E1500 code are dropped as
                        // well.
                        field_model.setText(field_model.getText().toString().replaceAll("\n", ""));
                        field_model.setText(field_model.getText().toString().replaceAll("-", ""));
                        checkModel(field_model.getText().toString());
                    }
                    // Consuming the event keeps Enter from also moving focus or inserting text.
                    return true;
                }
                return false;
            }
        });

        field_boxtype = (TextView)findViewById(R.id.field_boxtype);
        field_qtyinuint = (EditText)findViewById(R.id.field_qtyinuint);
        field_qtydelivery = (TextView)findViewById(R.id.field_qtydelivery);

        initViewSpinner();

    }

    /**
     * Parses a scanned code into the detail fields, but only when the supplier on screen is E1500;
     * otherwise the fields are left as typed. Example: "AB12， L01， BX3， 20" becomes
     * "AB12,L01,BX3,20", which splits into four parts, so model becomes AB12, box type BX3 and
     * quantity per unit 20.
     */
    public void checkModel(String tmpQrCode) {
        if (field_suppliercode.getText().toString().equals("E1500")) {
            //SupplierCode”: “E1500”,送货单qr_code解析规范
            //QRCode用“，”进行分割，分割后第一段为型号，第三段为器具，第四段为收容数
            tmpQrCode = tmpQrCode.replaceAll("，", ",");
            // Only ordinary spaces are removed, and only after full-width commas have been turned
            // into ASCII commas, so the split sees clean separators.
            tmpQrCode = tmpQrCode.replaceAll(" ", "");
            String[] arrQrCode = tmpQrCode.split(",");
            // Exactly four segments are required; three or five segments give the error dialog and
            // the failure sound, and the fields stay unchanged.
            if(arrQrCode.length != 4) {
                errMsg = "条码格式不争取，请检查！";
                myHandler.sendEmptyMessage(999);
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                return;
            }
            // The second segment is not used anywhere.
            field_model.setText(arrQrCode[0]);
            field_boxtype.setText(arrQrCode[2]);
            field_qtyinuint.setText(arrQrCode[3]);
        }
        // Reached both after a successful E1500 parse and for every other supplier, so a beep
        // confirms the scan but not that it was parsed.
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
    }

    private void initViewSpinner() {
        // The only entry, and its code and name match the fixed values that save sends.
        list_producttype.add(new SpinnerItem(0, "P01", "零件"));

        spinner_producttype = (Spinner)findViewById(R.id.spinner_producttype);
        adapter_producttype = new ArrayAdapter<SpinnerItem>(ActivityPartsReceiptScanAddDetail.this, R.layout.cust_simple_spinner_item, list_producttype);
        adapter_producttype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_producttype.setAdapter(adapter_producttype);
        spinner_producttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                               @Override public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                                                  if (spinner_producttype.getSelectedItem() == null || spinner_producttype.getSelectedItem().toString().equals("")){

                                                   } else{
                                                      if (spinner_producttype.getSelectedItem().toString().equals("请选择")) {

                                                      }else{

                                                      }

                                                  }

                                               }
                                               @Override public void onNothingSelected(AdapterView<?> parent) {
                                               }
                                           }
        );
        spinner_producttype.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            return false;
                                        }
                                    }
        );
        spinner_producttype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                              @Override
                                              public void onFocusChange(View v, boolean hasFocus) {
                                              }
                                          }
        );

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
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Builds a WHReceiptDetailAdd from the on-screen fields and posts it as JSON to the
     * wh/receipt/AddDetail path of the stored server address. The server base URL is used as
     * stored, so it must already end with a separator.
     */
    public void save() {
        uploading = true;
        String URL = SPUtil.getServer(getApplicationContext());
        RequestParams requestParams = new RequestParams(URL + "wh/receipt/AddDetail");
        // Sends the stored user token and the app version code as headers on every request.
        requestParams.addHeader("token", SPUtil.getUserToken(this));
        requestParams.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        WHReceiptDetailAdd receiptDetailAdd = new WHReceiptDetailAdd();
        receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
        receiptDetailAdd.setOrderNo(field_orderno.getText().toString());
        receiptDetailAdd.setModel(field_model.getText().toString());
        receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
        // Both quantities must parse as int; text such as "12a", or a value above 2147483647,
        // lands in the catch, shows the quantity error and clears uploading before returning.
        try {
            receiptDetailAdd.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
            receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
        } catch (NumberFormatException e) {
            errMsg = "数量格式不正确，请检查！";
            myHandler.sendEmptyMessage(999);
            uploading = false;
            return;
        }

        // Fixed values sent every time, whatever the spinner shows.
        receiptDetailAdd.setProductTypeID("P01");//零件
        receiptDetailAdd.setProductType("零件");//零件

        requestParams.setAsJsonContent(true);

        requestParams.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        requestParams.setMultipart(false);
        // Allows up to 60 seconds to connect before the error callback fires.
        requestParams.setConnectTimeout(60*1000);

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A null or empty body ends here with no message to the user, and the screen stays
                // open.
                if (result != null) {
                    if (result.equals("")) {
                        return;
                    }
                    try {
                        // JsonUtil decides from the body whether the server reported success and
                        // supplies the data or message text.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //成功
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Message 11 plays the success sound and closes the screen.
                            myHandler.sendEmptyMessage(11);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);

                        }

                    } catch (Exception e) {
                        // Any exception thrown while reading the body becomes a 993 dialog that
                        // shows the exception message.
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "save:" prefix marks the network error as coming from this call in the 992
                // dialog.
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

            @Override
            public void onFinished() {
                // Also clears the flag here, so the save button works again whichever callback ran
                // before.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
            });
    }

    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }



    /**
     * The no-argument Handler is bound to the looper of the thread that builds the activity, so
     * network callbacks hand all UI work here by message code. Codes: -300 repeat-scan sound, 4
     * toast, 1 success dialog that closes the screen, 11 success sound and close, 999 scan or
     * validation error, 990 to 994 titled error dialogs, 995 login timeout; codes with no case are
     * ignored.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 1:
                    // Closing this dialog also finishes the activity.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();//结束当前的 activity
                                }

                            }).create().show();
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    finish();
                    break;
                case 999:
                    // errMsg is read when the message is handled, not when it is sent, so a later
                    // assignment before handling changes the text shown; it is used as both title
                    // and body.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case  992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case  994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;

                case  993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Sends the user to the login screen after the dialog closes.
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanAddDetail.this);
                                }

                            }).create().show();
                    break;
            }
        }

    };

    /**
     * Checks the in-flight flag before validating, so a second tap during a request shows no
     * validation dialog either.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
            case R.id.btn_save:
                if (uploading) {
                    return;
                }
                if(!validate()) {
                    return;
                }
                save();
                break;
        }
    }


    /**
     * Shared between validate, checkModel, save's callbacks and the handler; each writer sets it
     * just before sending the message that displays it.
     */
    public  String errMsg;

    /**
     * Checks the four detail fields in order and stops at the first empty one, so only one dialog
     * appears per tap. Only emptiness is tested: a field holding a single space passes here, and
     * number format is checked later in save.
     */
    public boolean validate(){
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
