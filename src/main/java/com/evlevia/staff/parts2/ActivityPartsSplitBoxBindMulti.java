/*
 * Binds supplier QR codes, scanned one after another, to a single barcode received from the
 * launching intent, and counts how many binds the server accepts. onCreate reads Barcode, Model,
 * BoxType and BoxTypeNew from intent extras and displays them; Barcode is also the source side of
 * every bind request. A scan ending in Enter, or the save button, passes the uploading flag and
 * validate, then BindQRCode2Barcode posts one JSON bind. The network callbacks set errMsg and send
 * numeric codes to myHandler, which turns them into dialogs, toasts, sounds and the counter
 * update. initSoundPool runs in onCreate before any request can start, because both the handler
 * and the callbacks play clips from soundPool.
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

public class ActivityPartsSplitBoxBindMulti extends AppCompatActivity implements View.OnClickListener {
    Button btn_cancel;
    Button btn_save;
    TextView field_barcode;
    TextView field_model;
    TextView field_boxtype;
    TextView field_boxtype_new;
    TextView field_currentpcs;

    /**
     * Filled from intent extras in onCreate; getStringExtra gives null when an extra is absent,
     * and that null would then be sent as the bind source.
     */
    String Barcode="";
    String Model="";
    String Boxtype="";
    String Boxtype_new="";


    private static final String TAG = "PrintLabel";



    /**
     * Shared message slot: it is written just before a code is sent, but myHandler reads it only
     * when the message is handled, so it shows whatever value was written last.
     */
    public String errMsg;

    JsonUtil jsonUtil;



    SoundPool soundPool;
    /**
     * Set to true when a post starts and cleared again in every callback; both entry paths check
     * it, so a scan that arrives while it is true starts no request.
     */
    boolean uploading = false;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that method runs.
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
    TextView field_scanresult;
    EditText field_bind_supplierqrcode;




    /**
     * Number of binds the server accepted on this screen; it changes only on message 4 and starts
     * at 0 on each launch.
     */
    int bindCount=0;

    /**
     * Maps message codes to UI reactions: 99x codes show errors, 1 confirms and closes, 4 records
     * a bind, and 10 or -300 play the repeat-scan clip.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                // 连接服务器错误
                case 992:
                    // 992 is sent by onError; the dialog shows errMsg and only closes.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 请求错误
                case 991:
                    // 991 is sent by onCancelled, with the cancellation message in errMsg.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 1:
                    // Unlike the error dialogs, confirming this one also finishes the activity.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                //  显示错误信息
                case 999:
                    // 999 uses errMsg as both title and body; validate sends it when the QR field
                    // is empty.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 获取数据失败
                case 993:
                    // 993 is sent when parsing the server reply throws; errMsg holds the exception
                    // message.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 differ only in toast length, short versus long.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // 获取数据失败
                case 994:
                    // 994 carries the server's own failure message taken from the reply.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 登陆超时
                case 995:
                    // Confirming sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxBindMulti.this);
                        }
                       }).create().show();
                    break;
                // Both codes fall through to the same repeat-scan clip.
                case -300:
                case 10:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // A successful bind: the counter shown on screen goes up by one, the success clip
                // plays, and the input is cleared ready for the next scan.
                case 4:
                    bindCount++;
                    field_currentpcs.setText(String.valueOf(bindCount));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_bind_supplierqrcode.setText("");
                    break;



                // Codes with no case, such as 13 sent by every callback, are ignored.
                default:

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because findViewById searches it.
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        initSoundPool();
        // Created before any request, since onSuccess uses it to read the reply.
        jsonUtil= new JsonUtil();
        initView();

        // Extras are read after initView because the text fields filled below must already be
        // looked up.
        Barcode=getIntent().getStringExtra("Barcode");
        Model=getIntent().getStringExtra("Model");
        Boxtype=getIntent().getStringExtra("BoxType");
        Boxtype_new=getIntent().getStringExtra("BoxTypeNew");

        field_barcode.setText(Barcode);
        field_model.setText(Model);
        field_boxtype.setText(Boxtype);
        field_boxtype_new.setText(Boxtype_new);


    }

    /**
     * Builds a pool of up to 15 streams on the music stream and loads eleven clips. load returns
     * ids at once while decoding continues in the background; the load listener is empty, so
     * nothing waits for loading to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_cancel =(Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);


        field_scanresult =  (TextView) findViewById(R.id.field_scanresult);

        field_barcode =  (TextView) findViewById(R.id.field_barcode);
        field_model =  (TextView) findViewById(R.id.field_model);
        field_boxtype =  (TextView) findViewById(R.id.field_boxtype);
        field_boxtype_new =  (TextView) findViewById(R.id.field_boxtype_new);
        field_currentpcs =  (TextView) findViewById(R.id.field_currentpcs);
        // Shows the starting count of 0 before any scan.
        field_currentpcs.setText(String.valueOf(bindCount));
        field_bind_supplierqrcode =(EditText)  findViewById(R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled; the key-up and every other key return
                // false and keep their default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {


                    // An empty field returns false, so an Enter with no text is not consumed here.
                    if ("".equals(field_bind_supplierqrcode.getText().toString()) ) {
                        return false;
                    }
                    // Strips newlines a scanner may leave in the text; for example "AB12\n"
                    // becomes "AB12".
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n","");
                    field_scanresult.setText(tmpboxno);

                    if (!uploading) {
                        // validate checks the raw field text, not tmpboxno.
                        if (validate()) {

                            BindQRCode2Barcode(Barcode,tmpboxno);
                        }
                    }
                    // The field is cleared whether or not a request started, so a scan rejected by
                    // the uploading check is dropped.
                    field_bind_supplierqrcode.setText("");
                    return true;
                } else {
                    return false;
                }

            }
        });
    }



    /**
     * Linear scan that returns the first index whose element equals key, or -1 when none does or
     * the list is empty; a null element throws, because equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String key) {
        for (int i = 0; i < list.size(); i++) {
            String ss = list.get(i);
            if (ss.equals(key)) {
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

    public void onResume() {
        super.onResume();
    }



    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Cancel closes the screen; save runs the same uploading and validate checks as the Enter
        // path.
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            // This path sends the field text as typed, without newline stripping.
            case R.id.btn_save:
                if (!uploading && validate()){
                BindQRCode2Barcode(Barcode,field_bind_supplierqrcode.getText().toString());
                }

                 break;
        }
    }


    /**
     * Checks only that the QR field is non-empty; on failure it sets errMsg, queues code 999 and
     * returns false.
     */
    public boolean validate() {
        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg = "厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
         return true;
    }


    // 绑定二维码和条码
    public void BindQRCode2Barcode(final String Barcode,final String QrCode) {
        // Posts one bind of Barcode to QrCode. The flag is set before the request is built, so a
        // second scan arriving before a callback runs is ignored.
        uploading = true;
        // The endpoint is the stored server prefix plus a fixed path; the user token and app
        // version code go in headers.
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsSplitBoxBindMulti.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsSplitBoxBindMulti.this)));

        // The request body pairs the source barcode with the supplier QR code.
        WHBarcodeBind barcodeBind= new WHBarcodeBind();
        barcodeBind.setBarcodeSplitFrom(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);


        // Sent as a raw JSON body, not a multipart form.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        // The connection attempt is allowed up to 60000 ms, 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Code 13 has no case in myHandler, so this send changes nothing on screen.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A null or empty reply returns silently, with no sound, no dialog and no count.
                if (result == null) {
                    return;
                }
                if (result.equals("")) {
                    return;
                }
                try {
                    // An accepted reply sends code 4, which raises the counter; a rejected one
                    // plays the failure clip and shows the server's message through 994.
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
                    // Any exception while reading the reply plays the failure clip and reports
                    // through 993.
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which call failed.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // The cancellation message is shown through the 991 dialog.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the flag once more after the success, error or cancel path, so the next
                // scan can start a request.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
}
