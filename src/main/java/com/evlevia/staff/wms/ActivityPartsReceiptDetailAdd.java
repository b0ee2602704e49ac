/*
 * Submits one parts receipt line (model, container type, quantity per unit, delivered quantity and
 * supplier) to the server, with the fields pre-filled from the launching Intent. The save button
 * calls validate, which stops at the first empty field, and then save, which parses both
 * quantities, posts the line as JSON with a fixed product type and reports each outcome to
 * myHandler as a message code. The handler turns those codes into a success sound followed by a
 * RESULT_OK finish, or into an error dialog. errMsg and uploading are the shared state: code
 * writes errMsg just before sending a code, and uploading stops a second save until the request
 * ends.
 */
package com.evlevia.staff.wms;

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
 * 配件入库:添加商品
 *
 */
public class ActivityPartsReceiptDetailAdd extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    TextView field_orderno;
    TextView field_model;
    TextView field_boxtype;
    TextView field_qtyinuint;
    TextView field_qtydelivery;
    TextView field_suppliercode;
    TextView field_suppliername;

    private ArrayAdapter<SpinnerItem> adapter_producttype;
    private Spinner spinner_producttype;
    private List<SpinnerItem> list_producttype = new ArrayList<SpinnerItem>();

    /**
     * Holds the text for the next error dialog. The handler reads it when it handles the message,
     * not when the message was sent, so a later write before then changes what is shown.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    /**
     * Only the order number is stored here; save later reads the order number back from
     * field_orderno, not from this object.
     */
    Receipt order = new Receipt();
    /**
     * Set true when save starts and set false by every request callback and by the quantity parse
     * failure; onClick skips save while it is true.
     */
    Boolean uploading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initSoundPool and initView must run before the setText calls below, because the TextView
        // fields stay null until initView binds them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_detail_add);
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();

        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        // A missing extra yields null, and setText(null) leaves the field empty, so validate later
        // rejects an empty model, container type or quantity.
        field_model.setText(getIntent().getStringExtra("Model"));
        field_boxtype.setText(getIntent().getStringExtra("BoxType"));
        field_qtyinuint.setText(getIntent().getStringExtra("QtyInUint"));
        field_qtydelivery.setText(getIntent().getStringExtra("QtyDelivery"));
        field_suppliercode.setText(getIntent().getStringExtra("SupplierCode"));
        field_suppliername.setText(getIntent().getStringExtra("SupplierName"));
        field_orderno.setText(order.getOrderNo());

        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a pool that allows up to 15 streams at once and loads nine clips; each load returns a
     * sample ID kept in a voiceId field for the handler's play calls.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous: the returned ID can be used at once, but play has nothing to
        // sound until that clip has finished loading.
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
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        // Finishing without setResult returns RESULT_CANCELED to the caller, unlike the success
        // path in the handler.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_save= (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_suppliercode=(TextView)findViewById(R.id.field_suppliercode);
        field_suppliername=(TextView)findViewById(R.id.field_suppliername);
        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        field_model = (TextView) this.findViewById(R.id.field_model);
        field_boxtype = (TextView) this.findViewById(R.id.field_boxtype);
        // Cast to EditText but stored in a TextView field; save and validate read it only through
        // getText.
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

    public void save() {
        // Set before anything else so that a second tap during the request is ignored by onClick.
        uploading = true;
        // The path is appended directly to the stored server value, with no separator inserted
        // between them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/AddOrUpdateDetail");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptDetailAdd receiptDetailAdd = new WHReceiptDetailAdd();
        receiptDetailAdd.setSupplierCode(field_suppliercode.getText().toString());
        receiptDetailAdd.setOrderNo(field_orderno.getText().toString());
        receiptDetailAdd.setModel(field_model.getText().toString());
        receiptDetailAdd.setBoxType(field_boxtype.getText().toString());
        // validate() only rejects empty text, so text that is not an integer is reported here
        // with dialog 999, before any request is sent.
        try {
            // A value such as "12" parses to 12, but " 12", "1.5", "abc" or anything above
            // 2147483647 throws, and the user gets dialog 999 with no request sent.
            receiptDetailAdd.setQtyInUint(Integer.parseInt(field_qtyinuint.getText().toString()));
            receiptDetailAdd.setQtyDelivery(Integer.parseInt(field_qtydelivery.getText().toString()));
        } catch (NumberFormatException e) {
            uploading = false;
            errMsg = "数量格式不正确";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Every line saved from this screen gets the same product type ID and name, whatever the
        // spinner fields hold.
        receiptDetailAdd.setProductTypeID("P01");
        receiptDetailAdd.setProductType("零件");

        // The body is the JSON form of receiptDetailAdd, sent as a non-multipart request; the
        // connect timeout is 60 * 1000 = 60000 ms, that is, 60 seconds.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptDetailAdd));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    // A null or empty response ends here with no dialog and no finish, so the
                    // screen stays open with uploading already cleared.
                    if (result == null)
                        return;
                    if (result.equals(""))
                        return;
                    // On success the returned data is only logged, and message 11 closes the
                    // screen with RESULT_OK; a server-side failure shows the server's message in
                    // dialog 994.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Exceptions raised while parsing the response are shown in dialog 993 with
                    // the exception's own message.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "save:" prefix marks the message as coming from this request's network
                // error.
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
                // xUtils calls this after whichever of the three callbacks above ran, so uploading
                // is cleared here even when onSuccess returned early.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
            case R.id.btn_save:
                if (!uploading && validate()) {
                    save();
                }
                break;
        }
    }

    /**
     * Checks model, container type, quantity per unit and delivered quantity in that order, and
     * returns false with dialog 999 for the first one that is empty. Only an exactly empty string
     * fails here, so whitespace passes and is then rejected by the parse in save.
     */
    public boolean validate() {
        if(field_model.getText().toString().equals("")){
            errMsg = "型号不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_boxtype.getText().toString().equals("")){
            errMsg = "器具不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_qtyinuint.getText().toString().equals("")){
            errMsg = "收容数能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_qtydelivery.getText().toString().equals("")){
            errMsg = "司机姓名不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main thread's looper, and codes sent from callbacks are handled there. Codes without a case,
     * such as 2 and 13, do nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    //声音提示-重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // The only dialog here that also finishes the activity when confirmed.
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 11:
                    // Plays the success clip once at full left and right volume (priority 1, no
                    // loop, normal rate).
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    Intent intent1 = new Intent();
                    // Returns RESULT_OK with an empty Intent, so the caller learns only that the
                    // line was saved.
                    setResult(RESULT_OK, intent1);
                    finish();
                    break;
                case 990:
                    //保存失败
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    //请求被取消，随后还会显示992的对话框
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    //网络错误
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // Shows the server's own failure message, set in onSuccess when the response
                    // reports failure.
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Confirming sends the user to the login screen through PopupUtil and leaves
                    // this activity open.
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetailAdd.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message, so validation and parse
                    // errors appear twice.
                    new AlertDialog.Builder(ActivityPartsReceiptDetailAdd.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };
}
