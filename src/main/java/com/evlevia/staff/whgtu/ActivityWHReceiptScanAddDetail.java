/*
 * Adds one detail line to a warehouse receipt order and posts it to the server as JSON. The order
 * number and supplier come from the launching Intent. The user or a scanner fills in model, box
 * type and quantities. A scanner's Enter key drives checkModel, which for one supplier code splits
 * a comma-separated code into the form fields. The Save button runs validate and then save. Every
 * outcome is reported by posting a code to myHandler, which shows a dialog or plays a sound and,
 * on success, finishes the activity; errMsg and uploading are the state these steps share.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.SpinnerItem;
import com.evlevia.staff.whgtu.model.WHReceiptDetailAdd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener for the Save button and TextToSpeech.OnInitListener, whose
 * callback takes no action.
 */
public class ActivityWHReceiptScanAddDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    TextView field_orderno;//入库编号
    TextView field_suppliercode;//供应商编号
    TextView field_suppliername;//供应商名称
    TextView field_model;
    TextView field_boxtype;
    TextView field_qtyinuint;//收容数
    TextView field_qtydelivery;
    TextView field_status;

    /**
     * Used only in save, to read the success flag, data and message out of the server's JSON
     * reply.
     */
    JsonUtil jsonUtil;

    /**
     * Written just before an error code is posted and read only when myHandler handles that code,
     * so the dialog shows whatever text was written last by the time the message runs.
     */
    public String errMsg;

    SoundPool soundPool;// 短促的播放声音，则使用SoundPool，优点：生成多个音频流，并且可以指定优先流，占用内存较小，反应时间短

    private Spinner spinner_producttype;
    /**
     * Backs the product-type spinner; initViewSpinner adds its single entry.
     */
    private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();
    private ArrayAdapter<SpinnerItem> adapter_producttype;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they are 0 until then, and the
     * handlers pass them to play.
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


    public String[] itemsBoxtype = {};

    public String BoxtypeSelected = "";
    int totalQty = 0;
    /**
     * Holds the three Intent extras only long enough to copy them into the header text views.
     */
    Receipt order = new Receipt();
    private AlertDialog alertDialogBoxtype;

    /**
     * Set while a save request is in flight so a second Save tap returns at once instead of
     * posting the same detail twice.
     */
    Boolean uploading = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.whgtu_activity_receipt_scan_add_detail);

        // Missing extras give null, which setText later shows as empty text.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setSupplierName(getIntent().getStringExtra("SupplierName"));
        order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));


        jsonUtil = new JsonUtil();
        initSoundPool();
        // Must run before the three setText calls below, because the field references are null
        // until initView finds the views.
        initView();

        field_orderno.setText(order.getOrderNo());
        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());
        // myHandler has no case for 2, so this message reaches the default branch, which takes no
        // action.
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 samples can play at the same time.
        builder.setMaxStreams(15);
        //播放音频的类型
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适属性
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load runs in the background at priority 1 and returns the id that is later passed
        // to play.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {// 设置音频加载监听事件
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // 音频加载完成事件 status 0成功, 其他失败

            }
        });
    }



    /**
     * Finds the views, wires Back and Save, and gives the model field the scanner handling; the
     * field references stay null until this runs.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes the activity, and no detail is saved.
                ActivityWHReceiptScanAddDetail.this.finish();
            }
        });

        Button btn_save = (Button) findViewById(R.id.btn_save);
        // Save is routed to this class's onClick, which validates before saving.
        btn_save.setOnClickListener(this);

        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_model = (TextView) findViewById(R.id.field_model);
        // 扫描枪输入以回车结束
        field_model.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter, so one Enter press from a scanner
                // triggers a single check.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_model.getText().toString())) {
                        // Strips newlines and then hyphens, so a scan of "AB-12\n" becomes "AB12"
                        // before it is checked.
                        field_model.setText(field_model.getText().toString().replaceAll("\n", ""));
                        field_model.setText(field_model.getText().toString().replaceAll("-", ""));//去掉横杠
                        checkModel(field_model.getText().toString());//验证
                        // Returning true consumes the Enter, so it adds no line break and does not
                        // move focus.
                        return true;
                    } else {
                        // An Enter on an empty field is not consumed and is passed on to the
                        // default handling.
                        return false;
                    }
                }else {
                    return false;
                }
            }
        });
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        // Found as an EditText so the quantity can be typed, but kept in a TextView field.
        field_qtyinuint = (EditText) findViewById(R.id.field_qtyinuint);
        field_qtydelivery = (TextView) findViewById(R.id.field_qtydelivery);

        initViewSpinner();
    }


    /**
     * Only when the supplier field's text equals E1500 is the scanned code split into fields; for
     * any other supplier the model text is left as scanned and only the beep plays.
     */
    public void checkModel(String tmpQrCode) {
        if (field_suppliercode.getText().equals("E1500")) {
            // Full-width commas become ASCII commas and spaces are dropped before the split, so
            // "M1，X，BOX1， 20" yields [M1, X, BOX1, 20].
            String[] arrQrCode = tmpQrCode.replaceAll("，", ",").replaceAll(" ", "").split(",");

            // Any count other than exactly four parts shows the error dialog, plays the failure
            // sound and returns before the beep.
            if (arrQrCode.length != 4) {
                errMsg = "条码格式不争取，请检查！";
                myHandler.sendEmptyMessage(999);
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1); // 播放
                return;
            }

            // Part 1 is skipped; parts 0, 2 and 3 become model, box type and units per box.
            field_model.setText(arrQrCode[0]);
            field_boxtype.setText(arrQrCode[2]);
            field_qtyinuint.setText(arrQrCode[3]);
        }
        // Reached by every scan that is not rejected above, whichever supplier it belongs to.
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
    }

    private void initViewSpinner() {
        // The only entry, so the spinner always shows P01; save sends the same values without
        // reading the spinner.
        list_producttype.add(new SpinnerItem(0, "P01", "零件"));
        spinner_producttype = (Spinner) findViewById(R.id.spinner_producttype);
        adapter_producttype = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_producttype);
        adapter_producttype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_producttype.setAdapter(adapter_producttype);//绑定适配器

        spinner_producttype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both branches are empty, so a selection changes no field.
                if (spinner_producttype.getSelectedItem() != null &&
                        spinner_producttype.getSelectedItem().toString().equals("") == false) {
                    if (spinner_producttype.getSelectedItem().toString().equals("请选择")) {

                    } else {

                    }
                }
            }

            @Override
			public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_producttype.setOnTouchListener(new View.OnTouchListener() {
            @Override
			public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the spinner, so it still opens its
                // drop-down.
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
    protected void onPause() {
        // These lifecycle overrides only call super, so pausing or stopping keeps the entered
        // fields and the loaded sounds.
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
     * Builds the detail from the current screen text and posts it once. Results arrive through the
     * callbacks as myHandler codes, and each callback clears uploading.
     */
    public void save() {
        if (uploading) {
            return;
        }
        // Set before any early return below, so every return path after this point clears it
        // again.
        uploading = true;

        // The base address comes from SPUtil and the endpoint path is appended directly, so the
        // stored server value must end with a slash.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whreceipt/AddDetail");

        // The token and app version go in headers, not in the JSON body.
        pdest.addHeader("token",SPUtil.getUserToken(this));

        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptDetailAdd receiptDetailAdd = new WHReceiptDetailAdd();

        // The supplier code is the one on screen, the order's. Product type is a fixed value here,
        // not read from the spinner. P01/零件 matches the spinner's only item.
        receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
        receiptDetailAdd.setOrderNo(field_orderno.getText().toString());
        receiptDetailAdd.setModel(field_model.getText().toString());
        receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
        // parseInt throws on empty or non-numeric text. validate() rules out only empty text, so
        // any other text that is not a plain integer is reported here.
        try {
            receiptDetailAdd.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
            receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
        } catch (NumberFormatException e) {
            errMsg = "数量格式不正确，请检查！";
            myHandler.sendEmptyMessage(999);
            uploading = false;
            return;
        }
        receiptDetailAdd.setProductTypeID("P01");
        receiptDetailAdd.setProductType("零件");

        pdest.setAsJsonContent(true);//上传时将body放进json
        // fastjson serialises the WHReceiptDetailAdd through its getters, so the JSON keys follow
        // its property names.
        pdest.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        pdest.setMultipart(false);//不分块
        // 60 000 ms only bounds connecting to the server, not waiting for the reply.
        pdest.setConnectTimeout(60 * 1000);


        x.http().post(pdest,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // No handler case matches 13, so it takes no action.
                        myHandler.sendEmptyMessage(13);
                        uploading = false;

                        if (result != null) {
                            try {
                                // An empty reply ends the callback quietly, with no dialog and no
                                // sound.
                                if (result.equals("")) return;
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    String data = jsonUtil.jsonReturnData(result);
                                    Log.d("data", "data=" + data);
                                    // Code 11 plays the success sound and closes the screen.
                                    myHandler.sendEmptyMessage(11);//成功
                                } else {
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    // The server's own message is shown under the 994 title.
                                    myHandler.sendEmptyMessage(994);// 取得数据时错误
                                }
                            } catch (Exception e) {
                                errMsg = e.getMessage();
                                // Any exception while reading the reply, such as malformed JSON,
                                // is shown as 993 with its message.
                                myHandler.sendEmptyMessage(993);// 取得数据时错误
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network or HTTP failures land here and are shown as 992.
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(992);//连接服务器错误
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // A cancelled request is shown as 991.
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);//连接服务器错误
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                    }

                    @Override
                    public void onFinished() {
                        // Clears the flag again, so it is false however the request ended.
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }
                });
    }


    /**
     * Short toast on the application context; only code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }


    /**
     * Created on the thread that builds the activity, so messages run on the UI thread and the
     * callbacks above can show dialogs through it. Codes with no case, such as 2 and 13, fall to
     * default.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300://重复扫描提示音
                {
                    // Plays the repeat-scan sound with no dialog.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1); // 播放
                }
                break;

                case 1://保存成功，确认后返回
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this);
                    // Unlike 999, this dialog finishes the activity when confirmed.
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWHReceiptScanAddDetail.this.finish();//返回
                        }
                    }).create().show();
                }
                break;

                case 4:
                {
                    messageBox("保存成功");
                }
                break;

                case 999: {//自定义错误可覆盖
                    // Shows errMsg as both title and message, so one call serves every check in
                    // validate and checkModel.
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                }
                break;

                case 990: {//保存失败
                    // Codes 990 to 994 differ only in title; the number in each title tells which
                    // path failed.
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                }
                break;
                case 991: {//出错
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                }
                break;
                case 992: {//出错
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                }
                break;
                case 993: {//出错
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                }
                break;

                case 994: {// 取得数据时错误
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                }
                            }).create().show();
                }
                break;

                case 995: {//登陆超时,跳转登陆界面
                    new AlertDialog.Builder(ActivityWHReceiptScanAddDetail.this).setIcon(getResources()
                            .getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();//关闭dialog
                                    // After the dialog is confirmed, PopupUtil opens the login
                                    // screen.
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptScanAddDetail.this);
                                }
                            }).create().show();
                }
                break;

                case 11://保存成功
                {
                    // Playback starts and the activity finishes at once, with no dialog to
                    // confirm.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1); // 播放
                    ActivityWHReceiptScanAddDetail.this.finish();

                }
                break;

                default:

                    break;
            }
        }

        ;
    };


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Both button ids take the same validate-then-save path.
        switch (v.getId()) {
            case R.id.btn_save:
            case R.id.btn_resetpcs:
                if (validate()) {
                    save();
                }
                break;
        }
    }

    /**
     * Checks the four inputs in screen order and stops at the first empty one, showing its message
     * through code 999. Only empty text is rejected; a value of spaces passes here, and its
     * parseInt then fails in save.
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
        // Units per box and delivery quantity must be present here because save parses both as
        // integers.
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
