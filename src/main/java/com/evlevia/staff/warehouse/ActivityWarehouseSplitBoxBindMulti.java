/*
 * Binds supplier codes, scanned one at a time, to the box barcode that the starting Intent passes
 * in, and counts each successful bind on screen. A scan is sent either by pressing Enter in the
 * input field or by tapping save. Both paths check that the field is not empty and then call
 * BindQRCode2Barcode, which posts the barcode and code as JSON. The request callbacks report back
 * only through myHandler, as numeric message codes plus the shared errMsg field. The uploading
 * flag holds later scans back until the current request has ended.
 */
package com.evlevia.staff.warehouse;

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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseSplitBoxBindMulti extends AppCompatActivity implements View.OnClickListener {
    /**
     * Parent box barcode taken from the Intent. It is sent with every scanned code for the life of
     * this screen.
     */
    String Barcode = "";
    String Model = "";
    String Boxtype = "";
    String Boxtype_new = "";
    private static final String TAG = "PrintLabel";
    SoundPool soundPool;

    /**
     * Set true as a request starts and cleared in every callback. While it is true, both the Enter
     * path and the save button skip sending.
     */
    boolean uploading = false;

    Button btn_save;
    Button btn_cancel;

    TextView field_barcode;
    TextView field_model;
    TextView field_boxtype;
    TextView field_boxtype_new;
    TextView field_currentpcs;

    EditText field_bind_supplierqrcode;

    TextView field_scanresult;

    /**
     * Sample IDs returned by SoundPool.load. Each is 0 until initSoundPool runs, and only the ID
     * loaded from the matching raw resource plays that sound.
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
     * Successful binds on this screen. It is raised only by message 4 and starts at 0 each time
     * the activity is created.
     */
    int bindCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        // The sound pool is loaded before any scan can arrive, so the IDs are set by the time a
        // result tries to play them.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView must run before the extras are shown, because it is what assigns the TextView
        // fields that the setText calls below use.
        initView();

        Barcode = getIntent().getStringExtra("Barcode");
        Model = getIntent().getStringExtra("Model");
        Boxtype = getIntent().getStringExtra("BoxType");
        Boxtype_new = getIntent().getStringExtra("BoxTypeNew");

        field_barcode.setText(Barcode);
        field_model.setText(Model);
        field_boxtype.setText(Boxtype);
        field_boxtype_new.setText(Boxtype_new);
    }
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once before SoundPool stops older streams.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous, so a play call made before its sample has finished loading
        // gives no sound.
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

        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }
    public void initView() {
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = findViewById(R.id.field_barcode);
        field_model = findViewById(R.id.field_model);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_boxtype_new = findViewById(R.id.field_boxtype_new);
        field_currentpcs = findViewById(R.id.field_currentpcs);
        // Shows the starting count of 0 before any scan.
        field_currentpcs.setText(String.valueOf(bindCount));

        field_bind_supplierqrcode = findViewById(R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Only a non-empty field consumes the Enter key. With an empty field the
                    // method returns false and the key goes on to normal handling.
                    if (!"".equals(field_bind_supplierqrcode.getText().toString())) {
                        // Removes the newline that a scanner may add to the text. For example, a
                        // field holding "ABC\n" is sent as "ABC".
                        String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                        field_scanresult.setText(tmpboxno);
                        // The field is still cleared below when an upload is running, so a scan
                        // that arrives during an upload is dropped, not queued.
                        if (!uploading) {
                            //保存
                            if (validate()) {
                                BindQRCode2Barcode(Barcode,tmpboxno);
                            }
                        }
                        field_bind_supplierqrcode.setText("");
                        return true;
                    }

                }
                return false;
            }
        });
    }

    /**
     * Linear search by equals that returns the index of the first match, or -1 when none is found
     * or the list is empty. A null element throws a NullPointerException, because equals is called
     * on it.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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
        // The Intent built here is not used by either case.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save: {  //保存
                // The uploading check comes first, so a second tap during a request does not raise
                // the validation dialog.
                if (!uploading && validate()){
                    // Unlike the Enter path, this sends the field text exactly as typed.
                    BindQRCode2Barcode(Barcode,field_bind_supplierqrcode.getText().toString());
                }
                break;
            }

        }
    }

    /**
     * Accepts any non-empty field text, including whitespace. On failure it reports through
     * message 999, which shows errMsg as both the title and the body.
     */
    public boolean validate() {
        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg = "厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /*
    * 参数：母盒编号 和厂家唯一码
    */
    public void BindQRCode2Barcode(String Barcode, String QrCode) {
        // Set before the request is built, so a second scan that arrives while this method is
        // running is already held back.
        this.uploading = true;
        // The endpoint is the server base URL stored in SPUtil with the bind path added. The token
        // and app_version headers go on every request.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHBarcodeBind barcodeBind=new WHBarcodeBind();
        barcodeBind.setBarcodeSplitFrom(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);

        // The body is the WHBarcodeBind object serialized by fastjson and sent as a single JSON
        // body, not as form parts.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // Waits up to 60000 ms, which is 60 seconds, to connect before the error callback runs.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                // Code 13 has no case in myHandler, so the handler does nothing with it. uploading
                // is cleared before the reply is parsed, so the next scan can start while this
                // result is still being shown.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    // An empty reply gives no sound, no dialog and no change to the count.
                    if (result.equals("")) {
                        return;
                    } else {  //如果返回的数据不为空
                        try {
                            // Only a reply that jsonUtil reads as successful reaches message 4,
                            // which raises the count. A reply the server marks as failed goes to
                            // 994, and a reply that cannot be parsed goes to 993.
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                myHandler.sendEmptyMessage(4);
                            } else {
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                myHandler.sendEmptyMessage(994);
                            }
                        } catch (Exception esx) {
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is added in front of the error message so the dialog shows where
                // the failure came from.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Message 991 falls through to 992 in the handler, so a cancel shows two dialogs
                // with the same errMsg.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the flag as the last step after the other callbacks, so uploading ends up
                // false however the request ended.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    JsonUtil jsonUtil;

    /**
     * Written by the callbacks and by validate just before each message is sent, and read later in
     * handleMessage. A second write before the message is handled replaces the first text.
     */
    public String errMsg;


    /**
     * Made with no Looper argument during activity construction, so its messages are handled on
     * the thread that created the activity, which is where the views can be updated.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (message.what) {
                case 1:
                    // Shows a dialog that closes the screen when its button is pressed.
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;


                case 10:
                case -300:
                    // Plays the sound used for both codes 10 and -300.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;




                case 4:
                    //memo:播放声音
                    bindCount++;
                    field_currentpcs.setText(String.valueOf(bindCount));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_bind_supplierqrcode.setText("");
                    break;


                case 999:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(
                            errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;

                // Code 998 shows errMsg as a long toast and 997 as a short one. Neither opens a
                // dialog.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                    // Closes the dialog and then sends the user to the login
                                    // screen through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseSplitBoxBindMulti.this);
                                }
                            }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    // falls through to 992
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;
                // Shows errMsg in a dialog whose title is the save-failure title.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int which) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };


}
