/*
 * Binds a box barcode, received from the launching screen as the "Barcode" intent extra, to a
 * supplier code that is scanned or typed into one field. A scan that ends with Enter, or the save
 * button, runs validate() and then BindQRCode2Barcode(), which posts both codes as JSON to the
 * server. The shared uploading flag drops new requests while one is in flight. Network callbacks
 * write errMsg and post a code to myHandler, which shows the matching dialog or toast. On server
 * success the screen plays a sound, returns result code 2 to its caller and closes.
 */
package com.evlevia.staff.wh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHBarcodeBind;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 分箱条码和供应商码绑定界面
 *
 */
@SuppressLint("NewApi")
public class ActivityWHSplitBoxBind extends AppCompatActivity implements
        OnClickListener {

    /**
     * Input for the supplier code; the key listener in initView() clears it after every Enter so
     * each scan starts empty.
     */
    EditText field_bind_supplierqrcode;
    /**
     * Echoes the last scanned value, with newlines stripped, even when that scan is not sent.
     */
    TextView field_scanresult;

    JsonUtil jsonUtil;
    /**
     * Passes text from validate() and the network callbacks to myHandler: it is set just before a
     * message is posted and read when the message is handled, so only the latest value is shown.
     */
    public String errMsg;

    private static final String TAG = "PrintLabel";

    //音效池
    SoundPool soundPool;

    //成功
    int voiceIdChenggong = 0;

    //重复扫描
    int voiceIdChongfusaomiao = 0;

    //没有记录
    int voiceIdmeiyoujilu = 0;

    //扫描失败
    int voiceIdsaomiaoshibai = 0;

    //已扫描
    int voiceIdyisaomiao = 0;

    //Beep
    int voiceIdBeep = 0;

    //Dingdong
    int voiceIdDing = 0;

    //Dingdong
    int voiceIdDing2 = 0;

    /**
     * Sample id returned by soundPool.load(), like the voiceId fields above.
     */
    int scancontainercode = 0;

    int voicebaofeijian = 0;

    //失败
    int voiceIdShibai = 0;

    /**
     * Overwritten in onCreate with the intent extra; getStringExtra gives null when the extra is
     * absent.
     */
    String Barcode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        this.initSoundPool();
        jsonUtil = new JsonUtil();
        this.initView();
        // Read after initView(); the value is first used only when the user scans or presses save,
        // so this order is enough.
        Barcode= getIntent().getStringExtra("Barcode");
    }

    /**
     * 初始化音效池
     */
    public void initSoundPool() {
        // Up to 15 clips can play at once. The legacy music stream type makes the clips follow the
        // media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // 将语音文件添加到soundId中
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
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);

        // 音频加载完成回调
        soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    /**
     * Wires the back and cancel actions, the save button (handled in onClick) and the Enter
     * handling of the supplier-code field.
     */
    public void initView() {
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityWHSplitBoxBind.this.finish();
            }
        });
        Button btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);

        Button btn_cancel = (Button) this.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

        field_bind_supplierqrcode = (EditText) this.findViewById(R.id.field_bind_supplierqrcode);

        field_bind_supplierqrcode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the matching ACTION_UP of the same Enter press
                // does not send the code a second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false without a request or an error dialog, and the
                    // Enter key gets its normal handling.
                    if(field_bind_supplierqrcode.getText().toString().equals("")){
                        return  false;
                    }
                    // Strips newline characters, so "AB12\n" is sent as "AB12". validate() still
                    // checks the raw field text, which is non-empty at this point.
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                    field_scanresult.setText(tmpboxno);
                    // While a request is in flight the scan is shown but dropped, not queued.
                    if (!uploading){
                        if (validate()) {
                            BindQRCode2Barcode(Barcode, tmpboxno);
                        }
                    }
                        // Cleared whether or not the code was sent. Returning true consumes the
                        // Enter so the field does not receive it.
                        field_bind_supplierqrcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Linear search using equals(): returns the first matching index, or -1 if there is none. For
     * example ["A","B","B"] with "B" gives 1. A null list element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String element) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(element)) {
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
     * Set to true when a request starts and set back to false in each callback, so a new scan is
     * accepted only after the reply.
     */
    boolean uploading = false;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_cancel:
                this.finish();
                break;
            case R.id.btn_save:
                // Unlike the Enter path, the field text is sent exactly as typed.
                if (!uploading && validate()) {
                    BindQRCode2Barcode(Barcode, field_bind_supplierqrcode.getText().toString());
                }
                break;
        }
    }

    /**
     * Checks only that the field is not empty, so whitespace passes. On failure it posts 999,
     * which shows errMsg as both the title and the message.
     */
    public boolean validate() {

        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg = "厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }


    /**
     * Builds the request, marks uploading, and hands the reply to the callback below. Screen
     * changes go through myHandler messages.
     */
    public void BindQRCode2Barcode(String Barcode,String QrCode) {
        uploading = true;
        // The stored server prefix is joined to the path with no separator, so it must end with
        // "/".
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/splitboxrecord/BindQRCode2Barcode");
        // Each request carries the stored user token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf( APPUtil.getVersionCode(this)));

        WHBarcodeBind barcodeBind=new WHBarcodeBind();
        barcodeBind.setBarcode(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);
        pdest.setAsJsonContent(true);
        // The body is a WHBarcodeBind holding the box barcode and the supplier code, serialised by
        // fastjson.
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // 6 * 10000 = 60000 ms, a 60-second connect timeout.
        pdest.setConnectTimeout(6 * 10000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Code 13 has no case in myHandler, so posting it has no visible effect.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {

                        // A null or empty reply ends the request with no message or sound, and the
                        // screen stays open.
                        if (result.equals(""))
                            return;
                        // jsonUtil decides success from the reply envelope. The data part is only
                        // logged.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            Log.d("data", "data=" +data);

                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // Result code 2 is returned to the launching activity before the
                            // screen closes.
                            setResult(2);
                            ActivityWHSplitBoxBind.this.finish();
                        } else {
                            // On a rejection the server's own message is shown in the 994 dialog,
                            // and the user can scan again.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        // A reply that cannot be parsed shows the exception text in the 993
                        // dialog.
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are prefixed with the method name so the 992 dialog shows where
                // they came from.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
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

            // Runs after whichever callback above ran, so uploading is reset here again.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created during field initialisation on the UI thread, so handleMessage runs there and can
     * build dialogs. Each msg.what selects one reaction.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Plays a clip with no dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                    break;
                // Validation failure from validate().
                case 999:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Request cancelled; the message comes from the cancellation exception.
                case 991:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Connection or HTTP error from onError().
                case 992:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Parse failure inside onSuccess().
                case 993:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Server answered but reported failure.
                case 994:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // After the dialog closes, control passes to PopupUtil.jumpLoginActivity for a new
                // login.
                case 995:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHSplitBoxBind.this);
                                        }
                                    }).create().show();
                    break;
                // Success dialog: the screen closes only after the user confirms.
                case 1:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            ActivityWHSplitBoxBind.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Toasts use the application context; 997 shows briefly and 998 shows for longer.
                case 997:
                    Toast.makeText(
                            getApplicationContext(),
                            errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(
                            getApplicationContext(),
                            errMsg, Toast.LENGTH_LONG).show();
                    break;
                default:
            }
        }
    };
}
