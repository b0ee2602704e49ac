/*
 * Screen that binds scanned supplier QR codes, one at a time, to a barcode handed over by the
 * launching screen, and counts each successful bind. The barcode, model and both box types arrive
 * as intent extras and are only displayed, except that the barcode is also the source side of
 * every bind request. An Enter key in the scan field or a press of Save goes through validate and
 * then BindQRCode2Barcode. That method posts JSON to the server and reports back by sending
 * numbered messages to myHandler. The uploading flag keeps a second request from starting while
 * one is pending, and errMsg carries the text a failure message shows.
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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

public class ActivityWHSplitBoxBindMulti extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PrintLabel";

    Button btn_save, btn_cancel;
    TextView field_scanresult,field_barcode,field_model,field_boxtype,field_currentpcs,field_boxtype_new;

    EditText field_bind_supplierqrcode;

    JsonUtil jsonUtil;

    /**
     * Filled from intent extras in onCreate; Barcode is sent as the split-from value of every
     * bind, the other three are only shown.
     */
    String Barcode = "";
    String Model = "";
    String Boxtype = "";
    String Boxtype_new = "";

    /**
     * Set to true when a request starts and back to false in every callback, so both the scan path
     * and the Save button wait for the current request to end.
     */
    boolean uploading = false;

    /**
     * Each voiceId field holds the sample ID that SoundPool.load returned in initSoundPool; play
     * takes these IDs, not raw resource IDs.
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
     * Number of binds the server accepted during this screen's life; it starts at 0 and only
     * message 4 raises it.
     */
    int bindCount = 0;

    /**
     * Written just before a failure message is sent and read when myHandler handles it; a newer
     * write that lands before the handler runs replaces the text the earlier message shows.
     */
    public String errMsg;

    /**
     * Built with no Looper argument, so it uses the thread that constructs the activity; all
     * dialogs, toasts and view updates for request results go through here by message number.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            AlertDialog dlg;
            switch (msg.what) {
                // Shows a success dialog whose OK button also closes this screen.
                case 1:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHSplitBoxBindMulti.this.finish();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                // Sent by onSuccess when the server reports success: the count goes up, the
                // success sound plays and the scan field is emptied for the next code.
                case 4:
                    bindCount++;
                    field_currentpcs.setText(String.valueOf(bindCount));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_bind_supplierqrcode.setText("");
                    break;
                // 997 and 998 show errMsg as a toast and differ only in how long it stays up.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Used by validate; errMsg is both the title and the body of this dialog.
                case 999:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                // Each of these dialogs shows errMsg under a fixed title; the matching codes are
                // sent from the request callbacks.
                case 990:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                // Sent from onCancelled; because of the fall-through a cancelled request stacks
                // two dialogs with the same errMsg.
                case 991:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg.show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                // 993 follows an exception while reading the reply; 994 follows a reply that
                // JsonUtil reports as unsuccessful, with the server's own message.
                case 993:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                case 994:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                // After dismissing, hands control to PopupUtil.jumpLoginActivity to go to the
                // login screen.
                case 995:
                    dlg = new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHSplitBoxBindMulti.this);
                                }
                            })
                            .create();
                    dlg.show();
                    break;
                // Both codes play the same sound and change nothing else; message 13, sent by
                // every request callback, has no case and falls to default.
                case 10:
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById only finds views in the
        // current content view.
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();

        // Each extra is read once; a missing extra leaves the field null, and that null is what
        // BindQRCode2Barcode later sends as the split-from barcode.
        Barcode = getIntent().getStringExtra("Barcode");
        Model = getIntent().getStringExtra("Model");
        Boxtype = getIntent().getStringExtra("BoxType");
        Boxtype_new=getIntent().getStringExtra("BoxTypeNew");
        field_barcode.setText(Barcode);
        field_model.setText(Model);
        field_boxtype.setText(Boxtype);
        field_boxtype_new.setText(Boxtype_new);
    }

    /**
     * Creates the pool and loads every clip once, so later play calls only pass a stored sample
     * ID.
     */
    public void initSoundPool() {
        /**
         * load(Context context,
         *          int resId,      // 资源ID，就是资源文件放在哪
         *          int priority)   // 优先级
         */
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // With the legacy stream type set to STREAM_MUSIC, the clips follow the media volume; up
        // to 15 clips may play at once.
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load runs in the background and returns an ID at once; a play call made before loading
        // finishes produces no sound.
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

        // The listener does nothing, so nothing waits for the clips to be ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    public void initView() {
        // The back text view and the Cancel button both just close the screen without sending
        // anything.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHSplitBoxBindMulti.this.finish();
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);


        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_boxtype_new=(TextView)findViewById(R.id.field_boxtype_new);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Shows the starting count of 0 before any bind.
        field_currentpcs.setText(String.valueOf(bindCount));

        field_bind_supplierqrcode = (EditText) findViewById(R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press of a scanner's Enter
                // sends at most one request.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Returning false for an empty field lets Enter reach the view's default
                    // handling; nothing is sent.
                    if ("".equals(field_bind_supplierqrcode.getText().toString())) {
                        return false;
                    }
                    // Scanners may append a newline; stripping it gives the code sent to the
                    // server, for example "ABC\n" becomes "ABC".
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                    field_scanresult.setText(tmpboxno);

                    // The scanner path checks the uploading flag too. A scan that arrives while
                    // a request is in flight is shown in the result field and then cleared without
                    // being sent.
                    if (!uploading) {
                        if (validate())
                            BindQRCode2Barcode(Barcode, tmpboxno);
                    }
                    // Cleared right away, whether or not a request was sent, so the next scan
                    // starts with an empty field.
                    field_bind_supplierqrcode.setText("");

                    // Returning true consumes the Enter so the EditText does not also insert a
                    // newline.
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Linear search returning the index of the first element equal to str, or -1 if none matches;
     * for ["A","B","A"] and "A" it returns 0.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            // Each element must be non-null, because equals is called on the element; a null str
            // just matches nothing.
            if (list.get(i).equals(str))
                return i;
        }
        return -1;
    }

    /**
     * onPause, onStop and onResume only call the superclass, so nothing here pauses or resumes
     * requests or sounds.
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

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {

            case R.id.btn_save:
                // Save uses the same gate as the scan path: no request while one is pending, and
                // none for an empty field.
                if (!uploading && validate()) {
                    // The button path sends the raw field text without stripping newlines.
                    BindQRCode2Barcode(Barcode, field_bind_supplierqrcode.getText().toString());
                }
                break;
            // Cancel closes the screen; a request already sent still runs, and its reply is
            // dropped by the isFinishing check in myHandler.
            case R.id.btn_cancel:
                ActivityWHSplitBoxBindMulti.this.finish();
                break;
            default:
                break;
        }

    }

    /**
     * Only checks that the scan field is non-empty; on failure the message goes out as dialog 999
     * and false is returned.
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
     * Posts one bind of QrCode to Barcode and leaves every result to the callbacks, which report
     * through myHandler; the caller gets nothing back.
     */
    public void BindQRCode2Barcode(String Barcode, String QrCode) {
        // Set before the request is built, so a second Enter or Save during the request is turned
        // away by the uploading checks.
        uploading = true;

        // The server base URL and the user token are read from SPUtil on each call, so changes to
        // them take effect on the next request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHSplitBoxBindMulti.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHSplitBoxBindMulti.this)));
        WHBarcodeBind barcodeBind = new WHBarcodeBind();
        barcodeBind.setBarcodeSplitFrom(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);

        // The body is the WHBarcodeBind bean serialized by fastjson and sent as a JSON request
        // body, not as form or multipart fields.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, that is 60 seconds, before onError may be called.
        pdest.setConnectTimeout(60000);
        // On each call the library may call onSuccess, onError or onCancelled, then onFinished;
        // uploading is cleared in each of them.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before the reply is parsed, so a new scan can start while this result is
                // still being shown.
                uploading = false;
                String data = "";
                // An empty or null reply ends here without any sound, dialog or count change.
                if (result == null || result.equals(""))
                    return;
                try {
                    // jsonReturnSuccess decides the branch; only this branch sends message 4,
                    // which raises the bind count.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        myHandler.sendEmptyMessage(4);
                    } else {
                        // The failure sound plays at once, while the dialog waits for the handler
                        // to run.
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                } catch (Exception esx) {
                    // Any exception from the JsonUtil calls ends here; its message becomes the
                    // text of dialog 993.
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // Network or server errors become dialog 992, with the method name put before the
            // exception message so the dialog shows where it came from.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            // A cancelled request shows dialog 991, which also shows 992 because of the
            // fall-through in myHandler.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // Runs after every other callback, so uploading is always false once the request ends,
            // whichever path it took.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

}
