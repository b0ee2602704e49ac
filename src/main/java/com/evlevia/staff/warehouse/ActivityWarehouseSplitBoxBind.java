/*
 * Binds a scanned supplier QR code to the barcode handed over by the calling screen and posts that
 * pairing to the server. The barcode arrives in the launching Intent. The QR code comes either
 * from a scanner that ends its input with Enter or from the save button. Both paths check the
 * input field, then call BindQRCode2Barcode, which posts JSON asynchronously while the uploading
 * flag blocks a second post. Callbacks write errMsg and send message codes that myHandler turns
 * into dialogs, toasts or sounds; a successful bind plays a sound, sets result code 2 and closes
 * the screen.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the save and cancel buttons; the back arrow and the
 * scan field get their own listeners in initView.
 */
public class ActivityWarehouseSplitBoxBind extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared between the writers and myHandler: it is set just before a message code is sent and
     * read only when that message is handled, so a second write before then replaces the text
     * shown.
     */
    public String errMsg;
    private static final String TAG = "PrintLabel";
    EditText field_bind_supplierqrcode;
    JsonUtil jsonUtil;
    TextView field_scanresult;
    SoundPool soundPool;
    /**
     * Set to true when a bind request starts and cleared by every callback; while it is true,
     * scans and save clicks send nothing.
     */
    boolean uploading = false;
    /**
     * These hold SoundPool sample ids returned by load in initSoundPool; they stay 0 until that
     * method has run.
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
     * Overwritten in onCreate by the Intent extra, which is null when the caller did not supply
     * "Barcode"; that value is sent as-is in the bind request.
     */
    String Barcode="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        // Sounds are loaded before the views are wired, so the sample ids exist before any scan
        // can trigger playback.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        Intent intent = getIntent();
        // Reading the extra after initView is harmless, because the listeners only fire after
        // onCreate returns.
        Barcode = intent.getStringExtra("Barcode");

    }
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can overlap; beyond that SoundPool stops lower-priority streams.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routing through the music stream means the media volume, not the ringer volume, controls
        // these sounds.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns an id at once but decodes in the background, so a play call made before
        // decoding finishes may be silent.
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
        // The listener does nothing, so playback is never delayed until a sample has loaded.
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
            public void onClick(View view) {
                // Back closes the screen without setting a result.
                finish();
            }

        });
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

        field_bind_supplierqrcode = (EditText) findViewById(R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one scanner suffix triggers one
                // bind and not two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // An empty field returns false, leaving Enter to the default EditText
                    // handling.
                    if ("".equals(field_bind_supplierqrcode.getText().toString()))
                    {
                        return (false);
                    }


                    //如果以回车结尾
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                    // Strips newlines the scanner may leave in the text; for example "AB12\n" is
                    // shown and sent as "AB12".
                    field_scanresult.setText(tmpboxno);
                    // A scan that arrives during an upload is shown but not sent, and the field is
                    // still cleared below, so that scan is dropped.
                    if (!uploading) {
                        //检测数据完整性
                        if (validate()) {
                            BindQRCode2Barcode(Barcode,tmpboxno);
                        }
                    }
                    // Clearing the field makes it ready for the next scan whether or not a request
                    // went out.
                    field_bind_supplierqrcode.setText("");
                    // Returning true consumes Enter so the EditText does not insert a line break.
                    return true;

                } else {
                    return (false);
                }
            }
        });


    }

    /**
     * Linear search returning the index of the first element equal to str, or -1 when there is
     * none or the list is empty; a null element throws, because equals is called on it.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).equals(str)) { //list.get(i)是查找的元素。
                return i;   //找到元素返回索引
            }
        return -1;  //没找到返回-1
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
    public void onClick(View v)
    {
        Intent intent = new Intent();
        // Only cancel and save are routed here; the back arrow has its own listener.
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                if(!uploading && validate()) {
                    // Unlike the Enter path, the field text is sent without stripping newlines and
                    // the field is not cleared afterwards.
                    BindQRCode2Barcode(Barcode,field_bind_supplierqrcode.getText().toString());
                }
                break;
        }
    }

    /**
     * Returns false and raises message 999 when the QR code field is empty; the error text says
     * the manufacturer's unique code may not be empty.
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
     * Marks an upload as running, builds the request and returns at once; the outcome is reported
     * later through the callbacks, which clear uploading and post message codes to myHandler.
     */
    public void BindQRCode2Barcode(String Barcode,String QrCode) {
        uploading = true;

        // The endpoint is the stored server base followed by a fixed path, so the base must end
        // with a slash.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        // The request carries the saved user token and the app's version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));


        WHBarcodeBind barcodeBind = new WHBarcodeBind();
        barcodeBind.setBarcode(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);


        pdest.setAsJsonContent(true);
        // The body is the JSON form of a WHBarcodeBind holding the two codes, sent as a JSON
        // content type instead of form fields.
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // Only the connection step is limited, to 60000 ms (one minute).
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String fffcnote) {
                // Code 13 is a no-op in myHandler, so this only marks the point where the reply
                // was received.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A null or empty reply ends the attempt silently: no sound, no dialog, and the
                // screen stays open.
                if (fffcnote == null) {
                    return;
                }
                if (fffcnote.equals("")) {
                    return;
                }
                try {
                    // Success plays the first loaded sound, returns result 2 to the caller and
                    // closes the screen; the data field is only logged.
                    if (jsonUtil.jsonReturnSuccess(fffcnote)) {
                        String data = jsonUtil.jsonReturnData(fffcnote);
                        Log.d("data","data="+data);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        setResult(2);
                        finish();

                    } else {
                        //返回不成功

                        errMsg = jsonUtil.jsonReturnMsg(fffcnote);
                        // A server-side refusal shows the server's message in a dialog with code
                        // 994, and the user can scan again.
                        myHandler.sendEmptyMessage(994);

                        return;
                    }

                } catch (Exception esx) {
                    // Any exception while reading the reply, such as malformed JSON, is shown
                    // through code 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed to the error so the dialog shows which request
                // failed.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                // Network errors reset uploading before sending 13, so a retry is possible as soon
                // as the dialog appears.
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
                // onFinished runs after each of the other callbacks, so uploading is cleared again
                // here as a final reset.
                uploading = false;
                myHandler.sendEmptyMessage(13);

            }
        });
    }
    /**
     * Created with no explicit Looper while the activity is constructed, so it is bound to the
     * thread that built the activity, and its dialogs and toasts are shown from that thread.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Each code selects one kind of feedback; errMsg must be set before a code whose
            // dialog or toast displays it.
            switch (msg.what) {
                case 1:
                    // Code 1 shows a fixed success dialog whose confirm button also closes the
                    // screen.
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;




                // Code 13 is received after each request outcome but does nothing.
                case 13:

                    break;

                // Code 999 uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;
                // Codes 998 and 997 show errMsg as a toast, long and short respectively.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;

                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;



                // Code -300 plays a sound only, with no text.
                case -300:

                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//播放重复扫描
                    break;

                // Codes 994 and 993 show the same dialog; only the code tells which path raised
                // it.
                case 994:

                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;
                case 993:

                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;

                case 992:

                    // The code number is part of the title, so the user can tell a network error
                    // (992) from a cancellation (991).
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;

                case 991:

                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;


                // Code 995 ignores errMsg and sends the user to the login screen once they
                // confirm.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    PopupUtil.jumpLoginActivity(ActivityWarehouseSplitBoxBind.this);

                                }
                            })
                            .create()
                            .show();

                    break;

                // Code 990 shows errMsg under a save-failure title that includes the code.
                case 990:

                    new AlertDialog.Builder(ActivityWarehouseSplitBoxBind.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;
            }
        }
    };
}
