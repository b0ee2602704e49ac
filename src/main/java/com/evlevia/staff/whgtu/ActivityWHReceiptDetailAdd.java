/*
 * Shows one receipt detail line passed in through the launching Intent, lets the user edit the
 * per-unit quantity, and posts the line as JSON to the server's whreceipt/AddOrUpdateDetail
 * endpoint. Control goes from the save button through validate() into save(). The request
 * callbacks in save() never touch views directly: they set errMsg and send a code to myHandler,
 * which shows a dialog, plays a sound or closes the screen. The uploading flag and errMsg are the
 * state these steps share, and errMsg must be written before its code is sent because the handler
 * reads it later. A successful save returns RESULT_OK to the caller.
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
import android.view.View;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the save button and as a TextToSpeech init listener, whose onInit
 * is empty.
 */
public class ActivityWHReceiptDetailAdd extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {


    /**
     * Parses the server reply in onSuccess; it is created in onCreate, so save() cannot run before
     * onCreate has run.
     */
    JsonUtil jsonUtil;
    /**
     * Holds the samples loaded in initSoundPool; each voiceId field below holds the sample ID
     * SoundPool.load returned, and stays 0 until then.
     */
    SoundPool soundPool;

    private static final String DEBUG_TAG = "WHReceiptDetail";
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    public String errMsg; // 错误信息

    /**
     * Only its order number is used: it is set from the Intent and copied into field_orderno, and
     * save() reads the number back from that field.
     */
    Receipt order = new Receipt();
    /**
     * True while a save request is in flight, so onClick ignores further presses; each request
     * callback and the quantity-parse exit in save() clear it.
     */
    Boolean uploading = false;

    TextView field_model;
    TextView field_boxtype;
    TextView field_suppliername;
    TextView field_orderno;
    TextView field_qtydelivery;
    TextView field_qtyinuint;
    TextView field_suppliercode;

    private ArrayAdapter<SpinnerItem> adapter_producttype;
    private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();
    private Spinner spinner_producttype;


    /**
     * Created while the activity is constructed on the main thread, so its messages run on the UI
     * thread; the network callbacks send codes here instead of showing dialogs themselves. Codes
     * with no case are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog whose button also closes the screen.
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Plays the success sound, returns RESULT_OK with an empty Intent, then closes the
                // screen.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    Intent intent=new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
                // The dialogs for codes 990 to 994 differ only in title, and each shows errMsg as
                // its message. save() sends 991 on cancellation, 992 on a network error, 993 when
                // reading the reply throws and 994 when the server marks the reply as failed.
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Fixed text; confirming sends the user to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHReceiptDetailAdd.this);
                        }
                    }).create().show();
                    break;
                // Used for validation and quantity-format errors; errMsg is both the title and the
                // message.
                case 999:
                    new AlertDialog.Builder(ActivityWHReceiptDetailAdd.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the views in it.
        setContentView(R.layout.whgtu_activity_receipt_detail_add);

        jsonUtil = new JsonUtil();
        initSoundPool();
        this.initView();

        // Each extra is shown as text. A missing extra is null, which a TextView shows as empty,
        // so validate() rejects a missing model, box type or quantity.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        field_model.setText(this.getIntent().getStringExtra("Model"));
        field_boxtype.setText(this.getIntent().getStringExtra("BoxType"));
        field_qtyinuint.setText(this.getIntent().getStringExtra("QtyInUint"));
        field_qtydelivery.setText(this.getIntent().getStringExtra("QtyDelivery"));
        field_suppliercode.setText(this.getIntent().getStringExtra("SupplierCode"));
        field_suppliername.setText(this.getIntent().getStringExtra("SupplierName"));
        // The order number goes through order, but save() takes it from this text field.
        field_orderno.setText(order.getOrderNo());

        myHandler.sendEmptyMessage(2);

    }



    public void initSoundPool() {

        // Up to 15 samples can play at once, routed like media playback.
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
        // load() returns a sample ID at once and loads in the background; playing an ID before its
        // load completes gives no sound, and the empty listener below does not wait for loading.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole= soundPool.load(this, R.raw.shuliangchaole, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Must run after setContentView, and before onCreate writes the Intent data into the fields it
     * finds.
     */
    public void initView() {

        // 后退按钮
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        // Back closes the screen without calling setResult, so the caller gets RESULT_CANCELED.
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWHReceiptDetailAdd.this.finish();
            }
        });

        // 保存按钮
        Button btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_suppliercode = (TextView) this.findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) this.findViewById(R.id.field_suppliername);
        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        field_model = (TextView) this.findViewById(R.id.field_model);
        field_boxtype = (TextView) this.findViewById(R.id.field_boxtype);
        // The per-unit quantity is cast to EditText and is the editable field, but it is kept in a
        // TextView field; only getText and setText are called on it.
        field_qtyinuint = (EditText) this.findViewById(R.id.field_qtyinuint);
        field_qtydelivery = (TextView) this.findViewById(R.id.field_qtydelivery);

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
     * Builds the request from the current text of the fields and posts it without blocking. The
     * method returns before any reply, and the outcome arrives only through the callbacks below.
     */
    public void save() {
        // Set first, so a second press while this request runs is ignored by onClick.
        uploading = true;

        // The stored server base is joined directly to the path, so it must end with a slash.
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext())+ "whreceipt/AddOrUpdateDetail");

        // Every request carries the stored user token and the app's version code as headers.
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptDetailAdd receiptDetailAdd=new WHReceiptDetailAdd();
        receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
        receiptDetailAdd.setOrderNo(field_orderno.getText().toString());

        receiptDetailAdd.setModel(field_model.getText().toString());
        receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
        // validate() only rejects empty text. Text that is not a whole number, or is outside the
        // int range, stops the save here with dialog 999, before any request is sent.
        try {
            receiptDetailAdd.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));

            receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
        } catch (NumberFormatException e) {
            uploading = false;
            errMsg = "数量格式不正确";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // The product type is fixed for every detail line saved from this screen.
        receiptDetailAdd.setProductTypeID("P01");
        receiptDetailAdd.setProductType("零件");

        // The body is the JSON form of receiptDetailAdd, sent as plain JSON, not multipart. The
        // connect timeout is 60 * 1000 = 60000 ms, one minute.
        params.setAsJsonContent(true);
        params.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);

        x.http().post(params,new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared before the reply is checked, so a null or empty reply ends
                // the save with no dialog or sound.
                uploading = false;

                if (result == null)
                    return;
                if (result.equals(""))
                    return;

                try {
                    // A reply marked as success sends 11, which closes the screen, and its data
                    // part is only logged; a failure reply puts the server's message in errMsg for
                    // dialog 994.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        myHandler.sendEmptyMessage(11);
                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception ex) {
                    // Any exception while reading the reply shows its message in dialog 993.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or HTTP failure shows the throwable's message in dialog 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request is reported in dialog 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;

            }

            @Override
            public void onFinished() {
                // Clears uploading again at the end of the request, whichever callback ran before.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Short toast on the application context, shown for handler code 4.
     */
    private void messageBox(String msg){
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // The reset and save buttons share the same validate-then-save path, which starts only
        // when no save is already in flight.
        switch (v.getId()) {

            case R.id.btn_resetpcs:
            case R.id.btn_save:
                // validate() runs only when no save is pending, and save() runs only when
                // validate() returns true; validation errors appear in dialog 999.
                if (!uploading && validate()) save();
                break;
        }
    }


    /**
     * Checks four required fields in order: model, box type, per-unit quantity, delivered
     * quantity. The first empty field sets errMsg, sends 999 and returns false, so each press
     * shows at most one error. Only the exact empty string is rejected, so text of spaces passes
     * here and then fails to parse in save(). Supplier code, supplier name and order number are
     * not checked.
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
