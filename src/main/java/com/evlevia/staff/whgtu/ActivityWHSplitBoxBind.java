/*
 * Binds a supplier QR code, scanned or typed into one field, to a barcode handed in through the
 * launching intent, and posts the pair as JSON to the server. Both the Enter key on the field and
 * the save button check the uploading flag and validate() before calling BindQRCode2Barcode. The
 * HTTP callbacks record any text in errMsg and post a code to myHandler, which shows a dialog or
 * toast, plays a sound or does nothing. A successful bind plays a sound, sets result code 2 and
 * closes the screen.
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
import com.evlevia.staff.whgtu.model.WHBarcodeBind;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHSplitBoxBind extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG="PrintLabel";

    /**
     * 遇到的错误消息
     */
    public String errMsg;

    /**
     * Reads the server reply: its success flag, its data part and its message.
     */
    JsonUtil jsonUtil;
    EditText field_bind_supplierqrcode;
    TextView field_scanresult;
    /**
     * Set true when a request starts and cleared by each callback, so a scan or tap during an
     * upload starts no second request.
     */
    boolean uploading=false;
    SoundPool soundPool;
    /**
     * Sample ids that soundPool.load returns in initSoundPool; each stays 0 until that method
     * runs.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;

    /**
     * Barcode from the intent extra "Barcode", null if the extra is absent, and sent as the
     * barcode half of every binding.
     */
    String Barcode="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_printlabel_splitbox_bind);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Read after the views are wired, which does no harm because the listeners only use it on
        // later clicks or keys.
        Barcode=getIntent().getStringExtra("Barcode");
    }


    /**
     * Builds a pool of up to 15 streams on the music stream and loads each raw clip; load hands
     * back an id at once while decoding goes on in the background.
     */
    public void initSoundPool(){
        //创建对象
        SoundPool.Builder builder = new SoundPool.Builder();
        //最多播放的声音流数目
        builder.setMaxStreams(15);
        AudioAttributes.Builder abuilder = new AudioAttributes.Builder();
        //设置多媒体类型
        abuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(abuilder.build());
        soundPool = builder.build();
        //加载音频文件
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        scancontainercode=soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


    /**
     * Back and cancel both finish the screen; save goes to onClick; the QR field reacts to Enter.
     */
    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHSplitBoxBind.this.finish();
            }
        });

        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_scanresult=findViewById(R.id.field_scanresult);

        Button btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

        field_bind_supplierqrcode = findViewById(R.id.field_bind_supplierqrcode);
        // Only an Enter key-down is handled here; other keys and key-up return false so the field
        // treats them normally.
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 如果输入框是空的，不做处理
                    if(("").equals(field_bind_supplierqrcode.getText().toString()))
                        return false;
                    // Strips newlines from the input, so "QR01\n" becomes "QR01" before it is
                    // shown and sent.
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n","");
                    field_scanresult.setText(tmpboxno);
                    if (!uploading && validate())
                        BindQRCode2Barcode(Barcode,tmpboxno);
                    // The field is cleared whether or not a request started, so a scan made during
                    // an upload appears in field_scanresult but is not sent.
                    field_bind_supplierqrcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查询当前值在list中的位置，找不到时返回 -1
     */
    public int getArrayPostion(List<String> strings, String value){
        // Linear scan that returns the index of the first equal element, e.g. ["a","b","a"] with
        // "a" gives 0 and "c" gives -1.
        int result=-1;
        for(int i=0;i<strings.size();i++)
            if (strings.get(i).equals(value)) return i;
        return result;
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
                this.finish();
                break;
            case R.id.btn_save:
                if (!uploading && validate()) {
                    // Unlike the Enter path, this sends the raw field text without removing
                    // newlines.
                    BindQRCode2Barcode(Barcode,field_bind_supplierqrcode.getText().toString());
                }
                break;
        }
    }

    /**
     * 校验
     */
    public boolean validate() {
        // Compares the raw text, so input made only of a newline counts as filled; on empty it
        // shows a 999 dialog and returns false.
        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg="厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * POST 提交包装箱绑定
     */
    public void BindQRCode2Barcode(String Barcode,String QrCode){
        // Set before the request is built so any Enter or save that arrives meanwhile is ignored
        // until a callback clears it.
        uploading=true;
        // The endpoint is the server prefix from saved settings plus this fixed path.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whsplitboxrecord/BindQRCode2Barcode");
        //添加请求头
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHBarcodeBind barcodeBind=new WHBarcodeBind();
        barcodeBind.setBarcode(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);
        //body中添加json数据
        pdest.setAsJsonContent(true);
        // The body is the WHBarcodeBind object serialised by fastjson, holding the barcode and the
        // supplier QR code.
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // Connect timeout in milliseconds: 60000 means 60 seconds.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 13 is a no-op in myHandler.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                // An empty or null reply ends here with no sound or dialog, and the screen stays
                // open.
                if (result == null || result.equals("")) return;
                try {
                    // On success the screen finishes, so messages handled afterwards, such as the
                    // 13 from onFinished, are dropped by the isFinishing check.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        soundPool.play(voiceIdChenggong,1f,1f,1,0,1f);
                        ActivityWHSplitBoxBind.this.setResult(2);
                        ActivityWHSplitBoxBind.this.finish();
                    } else {
                        // The server's own message becomes the text of the 994 dialog.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception while reading the reply is shown in a 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failure: the exception message is shown in a 992 dialog.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is reported through a 991 dialog.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // Clears the flag again alongside the other callbacks so the next scan can start a
                // request.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created without a Looper, so it is bound to the thread that builds the activity and shows
     * dialogs there; errMsg is read when a message is handled, not when it was sent.
     */
    public final Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // In this class only 13, 991 to 994 and 999 are sent; each dialog case shows errMsg
            // and closes on its button.
            switch (msg.what){
                case 990://保存失败
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent after each request ends; nothing needs doing.
                case 13:
                    break;
                // -300 and 10 share the repeat-scan sound.
                case -300:
                case 10:
                    soundPool.play(voiceIdChongfusaomiao,1f,1f,1,0,1f);

                    break;
                case 991://连接服务器错误
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://连接服务器错误
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://获取数据失败
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据失败
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    // Login-timeout dialog whose button opens the login screen through PopupUtil.
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHSplitBoxBind.this);
                        }
                    }).create().show();
                    break;
                // Success dialog that closes the screen only after the user confirms.
                case 1://保存成功后关闭
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHSplitBoxBind.this.finish();
                                }
                            }).create().show();
                    break;
                case 998://提示
                    // 998 shows errMsg as a long toast and 997 below as a short one.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997://提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999://弹窗显示
                    // Validation dialog that uses errMsg as both its title and its message.
                    new android.app.AlertDialog.Builder(ActivityWHSplitBoxBind.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };
}
