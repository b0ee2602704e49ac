/*
 * Binds a supplier QR code, scanned or typed into one field, to a barcode taken from the launching
 * Intent's "Barcode" extra, by posting both to the server as JSON. A scan ending in Enter, or a
 * tap on save, goes through validate() and then BindQRCode2Barcode(), which sets the shared
 * uploading flag so that no second request starts while one is pending. The network callbacks
 * store any error text in errMsg and post a numeric code to myHandler, which turns each code into
 * a sound, a toast or a dialog. On a successful reply the screen plays a sound, sets result code 2
 * and closes.
 */
package com.evlevia.staff.parts;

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

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity itself is the click listener for the save and cancel buttons, and onClick() tells
 * them apart by view id; the back text has its own listener.
 */
public class ActivityPartsSplitBoxBind extends AppCompatActivity implements OnClickListener {

    private static final String TAG = "PrintLabel";
    /**
     * Written before a code is posted to myHandler and read only when that message is handled, so
     * the text must be set before sendEmptyMessage and stays the latest value written.
     */
    public String errMsg;
    EditText field_bind_supplierqrcode;
    TextView field_scanresult;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * True from the start of BindQRCode2Barcode() until any callback clears it; both entry points
     * check it, so scans made during a pending request are shown but not sent.
     */
    boolean uploading = false;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool(); each stays 0 until that runs.
     */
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
     * Read from the Intent in onCreate() and used as the barcode half of every bind request; it is
     * null when the extra is absent.
     */
    String Barcode = "";

    /**
     * Maps message codes to feedback. Codes 990 to 994 and 999 show errMsg in a dialog, 997 and
     * 998 show it as a short or long toast, and codes with no case do nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // Plays the repeat-scan sample with both volumes at 1, priority 1, no loop (0) and
                // normal rate (1).
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // The dialog's button closes the dialog and then finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Unlike the other dialogs, dismissing this one sends the user to the login
                    // screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxBind.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used both as the title and as the message; validate() is the only
                    // poster of 999 here.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        // Sounds are loaded before the views are wired, so the sample ids already exist when a
        // scan can first arrive.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        // Read after initView(); the listeners use this field only when an event fires, so the
        // order is harmless.
        Barcode = getIntent().getStringExtra("Barcode");

    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads every
     * sample at priority 1. Loading is asynchronous, so a play() call made before a sample
     * finishes loading produces no sound.
     */
    public void initSoundPool() {
        // 初始化声音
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

        // The listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back, save and cancel controls and the scan field; it must run after
     * setContentView, or every findViewById returns null.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);


        field_bind_supplierqrcode = (EditText) findViewById(R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A scanner that sends Enter after the code triggers this; checking for
                // ACTION_DOWN keeps the key-up event from submitting the same code twice.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false on an empty field leaves the Enter key to the default
                    // handling.
                    if ("".equals(field_bind_supplierqrcode.getText().toString())) {
                        return false;
                    } else {
                        // Newlines are stripped only on this path; the save button sends the field
                        // text as it is. For example, a scan of "AB12\n" is sent as "AB12".
                        String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                        field_scanresult.setText(tmpboxno);

                        if (!uploading) { //当前没有数据上传时才允许
                            // validate() reads the field itself, so it must run before the field
                            // is cleared below.
                            if (validate()) {
                                BindQRCode2Barcode(Barcode, tmpboxno);
                            }
                        }

                        // The field is cleared even when nothing is sent, whether because a
                        // request is pending or validation failed, so the next scan starts empty;
                        // returning true consumes the Enter.
                        field_bind_supplierqrcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Linear search that returns the index of the first element equal to mstr, or -1. For example,
     * ["A","B","A"] with "A" gives 0 and with "C" gives -1. A null element throws
     * NullPointerException.
     */
    public int getArrayPostion(List<String> items, String mstr) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(mstr)) {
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


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                // The same guard as the Enter path: nothing is sent while a request is pending or
                // when the field is empty.
                if (!uploading && validate()) {
                    BindQRCode2Barcode(Barcode, field_bind_supplierqrcode.getText().toString());
                }
                break;
        }
    }


    /**
     * Fails only on an empty field; it then sets errMsg and posts 999 so the message shows as a
     * dialog.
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
     * Posts the pair to the server and reports the outcome only through myHandler, the success
     * sound and finish(). The callback methods clear uploading on every outcome, including a
     * second time in onFinished().
     */
    public void BindQRCode2Barcode(String Barcode, String QrCode) {
        uploading = true;
        // The stored server address is joined to the path with no separator added.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsSplitBoxBind.this));
        // The token and the app version code travel as headers, while the bind data goes in the
        // body.
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsSplitBoxBind.this)));

        WHBarcodeBind barcodeBind = new WHBarcodeBind();
        barcodeBind.setBarcode(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);

        // Sends the JSON string of the WHBarcodeBind as a JSON body rather than as form or
        // multipart fields.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // 60000 ms, so a connection attempt waits up to 60 seconds before onError runs.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;

                String data = "";
                if (result != null) {
                    try {
                        // An empty reply ends here with no sound and no message; a null reply is
                        // also ignored.
                        if (result.equals("")) {
                            return;
                        }
                        // The server's success flag decides the branch. On failure, the server's
                        // own message is shown under code 994.
                        boolean retS = jsonUtil.jsonReturnSuccess(result);
                        if (retS) {

                            // The returned data is only logged and is not used otherwise.
                            data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);

                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // Result code 2 tells the launching screen that the bind succeeded
                            // before this screen closes.
                            setResult(2);
                            finish();
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                            return;
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the dialog shows which call failed.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request is reported under code 991 with the cancellation's message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
}
