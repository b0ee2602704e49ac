/*
 * Adds one detail line (model, box type, unit quantity, delivered quantity) to a warehouse receipt
 * order and posts it to the server. onCreate takes the order number and supplier from the
 * launching Intent and shows them. For supplier E1500, a scanned comma-separated code fills the
 * model, box type and unit quantity fields. The save button runs validate and then save, which
 * sends the fields as JSON with the user's token. Results come back as integer codes to myHandler,
 * which plays sounds, shows dialogs or closes the screen; errMsg must be set before an error code
 * is sent, and uploading stops overlapping posts.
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
 * The activity itself handles the save button click; the TextToSpeech init callback it implements
 * is left empty.
 */
public class ActivityPartsReceiptScanAddDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Holds the spinner's entries; initViewSpinner adds the only item, and the adapter reads this
     * same list.
     */
    private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_producttype;
    /**
     * Bound in initView, so none of these can be used before initView runs; field_qtyinuint holds
     * an EditText but is typed as TextView.
     */
    TextView field_suppliercode,  field_suppliername, field_orderno,field_model,field_boxtype,field_qtyinuint,field_qtydelivery,field_status ;
    private Spinner spinner_producttype;
    /**
     * The voiceId fields hold the sample ids that SoundPool.load returns; they stay 0 until
     * initSoundPool has run.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    JsonUtil jsonUtil;

    /**
     * Carries the text for error dialogs from where a failure is found to myHandler, which reads
     * it only when it handles the message, so a later write before then replaces the text shown.
     */
    public String errMsg;
    private AlertDialog alertDialogBoxtype;
    public String[] itemsBoxtype = new String[] {  };
    public String BoxtypeSelected ="";
    int totalQty = 0;
    /**
     * Holds only the three Intent extras; save reads the text views, not this object.
     */
    Receipt order= new Receipt();


    /**
     * Set while a post is in flight so that repeated save clicks send only one request.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_add_detail);
        // A missing extra gives null, which the text views show as empty, so save would send empty
        // strings for those values.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setSupplierName(getIntent().getStringExtra("SupplierName"));
        order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        // Must run before the setText calls below, because it binds the field views they use.
        initView();
        field_orderno.setText(order.getOrderNo());
        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());
        myHandler.sendEmptyMessage(2);

    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频的数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous; each call returns an id at once, and the last argument is the
        // load priority.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);


        // The listener is empty, so playback never waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });
    }

    public void initView() {
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Closes the screen without saving.
                finish();
            };
        });
        Button btn_save = (Button)findViewById(R.id.btn_save);
        // Routes the save button to this activity's onClick(View).
        btn_save.setOnClickListener(this);

        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);

        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_orderno= (TextView) findViewById(R.id.field_orderno);
        field_model = findViewById(R.id.field_model);
        field_model.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of ENTER triggers handling; the key-up and other keys return
                // false so the view keeps its default behaviour.
                boolean isEnter = (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
                if (isEnter) {
                    // With empty text the Enter key is left to its default handling.
                    if ("".equals(field_model.getText().toString())) {
                        return false;
                    }
                    // Strips newlines and then dashes, writing each result back into the field;
                    // for example "AB-12\n" becomes "AB12" before checkModel sees it.
                    field_model.setText(field_model.getText().toString().replaceAll("\n", "") );
                    field_model.setText(field_model.getText().toString().replaceAll("-", ""));
                    // Receives the cleaned text, so dashes are already gone from any code that is
                    // split later.
                    checkModel(field_model.getText().toString());
                    return true;
                }
                return false;
            }
        });
        field_boxtype  = findViewById(R.id.field_boxtype);
        //TEXT IN
        field_qtyinuint = (EditText) findViewById(R.id.field_qtyinuint);
        field_qtydelivery = findViewById(R.id.field_qtydelivery);
        //spinner
        initViewSpinner();


    }

    public void checkModel(String tmpQrCode) {
        // Only for supplier code E1500 is the scanned text parsed into parts; for other suppliers
        // the model text stays as entered and only the beep plays.
        if(field_suppliercode.getText().equals("E1500")){
            // Replaces full-width commas and removes spaces, so "AB12，X，BOX1, 20" becomes
            // "AB12,X,BOX1,20" and splits into four parts.
            tmpQrCode = tmpQrCode.replaceAll("，",",");
            tmpQrCode = tmpQrCode.replaceAll(" ","");
            String [] arrQrCode = tmpQrCode.split(",");
            // Exactly four parts are required; on any other count it shows the error dialog, plays
            // the failure sound and returns before the beep.
            if(arrQrCode.length!=4){
                errMsg =  "条码格式不争取，请检查！";
                myHandler.sendEmptyMessage(999);
                soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
                return;
            }
            //型号
            field_model.setText(arrQrCode[0]);
            field_boxtype.setText(arrQrCode[2]);
            field_qtyinuint.setText(arrQrCode[3]);
        }

        // Plays for non-E1500 suppliers and after a successful E1500 parse.
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
    }

    private void initViewSpinner() {
        // The spinner offers one product type, which save always sends as P01 no matter what is
        // selected.
        list_producttype.add(new SpinnerItem(0, "P01", "零件"));

        spinner_producttype = findViewById(R.id.spinner_producttype);
        // The adapter shows each SpinnerItem through its toString.
        adapter_producttype = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_producttype);
        adapter_producttype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_producttype.setAdapter(adapter_producttype);

        spinner_producttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Every branch is empty, so the selection changes nothing else on the screen.
                if (spinner_producttype.getSelectedItem() == null || spinner_producttype.getSelectedItem().toString().equals("")) {

                } else if (spinner_producttype.getSelectedItem().toString().equals("请选择")) {

                } else {

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_producttype.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击时触发
                return false;

            }
        });
        spinner_producttype.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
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
    public void onInit(int sampleRateInHz) {
    }

    public void save() {
        // Returns at once while a previous request is still running.
        if (uploading) {
            return;
        }
        uploading = true;
        // The endpoint path is appended directly to whatever SPUtil.getServer returns.
        RequestParams params = new RequestParams( SPUtil.getServer(
                getApplicationContext()) + "wh/receipt/AddDetail");
        // Sends the stored user token and the app version code as request headers.
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The body is built from the current text of the views, including any values that
        // checkModel filled in.
        WHReceiptDetailAdd receiptDetailAdd = new WHReceiptDetailAdd();
                receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
                receiptDetailAdd.setOrderNo(field_orderno.getText().toString());
                receiptDetailAdd.setModel(field_model.getText().toString());
                receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
                try {
                    // validate only checks for empty text, so non-numeric input is caught here;
                    // for example "20" parses to 20, while "2.5" throws and shows the format
                    // error.
                    receiptDetailAdd.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
                    receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
                } catch (NumberFormatException e) {
                    errMsg = "数量格式不正确，请检查！";
                    myHandler.sendEmptyMessage(999);
                    // The flag must be cleared on this early return, or every later save would be
                    // ignored.
                    uploading = false;
                    return;
                }
                // Product type is fixed to P01 and its label, matching the single spinner entry.
                receiptDetailAdd.setProductTypeID("P01");
                receiptDetailAdd.setProductType("零件");

        // 使用FastJson将对象转换为json字符串
        params.setAsJsonContent(true);
        // FastJson turns the object into the JSON request body.
        params.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(60000);
        // The post is asynchronous; results reach the user only through the messages sent to
        // myHandler.
        x.http().post(params, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A null or empty response returns quietly, with no dialog and no sound.
                if(result==null||result.equals("")){
                    return;
                }
                try {
                    // On a success flag the returned data is only logged, and code 11 closes the
                    // screen.
                    if(jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        myHandler.sendEmptyMessage(11);
                    }else{
                        // A failure reported by the server shows the server's message under code
                        // 994.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP errors are shown under code 992, prefixed with "save:".
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request is shown under code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the flag again, so it ends up false whichever callback ran before this
                // one.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }



    private void messageBox(String err) {
        // Short toast used for the code 4 message.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // This button id goes through the same validate-then-save path as btn_save.
            case R.id.btn_resetpcs:

                if(validate()){
                    save();
                }

                break;

            case R.id.btn_save:


                if(validate()){
                    save();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Checks model, box type, unit quantity and delivered quantity in that order; the first empty
     * field sets errMsg, sends code 999 and stops, so only one dialog appears.
     */
    public boolean validate() {
        if(field_model.getText().toString().equals("")) {
            errMsg="型号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(field_boxtype.getText().toString().equals("")) {
            errMsg="器具不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_qtyinuint.getText().toString().equals("")) {
            errMsg="收容数能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_qtydelivery.getText().toString().equals("")) {
            errMsg="司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }
    /** 异步刷新消息 */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message code selects one UI reaction; codes are plain integers shared with
            // save, validate and checkModel.
            switch (msg.what) {
                case 11:
                    // Plays the success sound, then closes the screen and returns to the caller.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    finish();
                    break;
                case 1:
                    // Shows a success dialog; closing it also finishes the activity.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    finish();
                                }
                            }
                            ).create().show();
                    break;
                // The login-timeout dialog sends the user to the login screen through PopupUtil
                // when confirmed.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanAddDetail.this);
                                }
                            }
                            ).create().show();
                    break;

                // Plays the repeat-scan sound without showing a dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    // Codes 990 to 994 each show errMsg under their own title, so the number in
                    // the title tells which path failed.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            dialogInterface.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            dialogInterface.dismiss();
                                        }
                                    }
                            ).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                case 999://self error
                    // Uses errMsg as both the dialog title and its message.
                    new AlertDialog.Builder(ActivityPartsReceiptScanAddDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener(){
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            }
                            ).create().show();
                    break;

                // Codes without a case, such as 13 sent after each save attempt and 2 sent from
                // onCreate, end here and do nothing.
                default:

                    break;
            }
        };
    };
}
