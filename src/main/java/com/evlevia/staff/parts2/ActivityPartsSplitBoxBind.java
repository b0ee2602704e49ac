/*
 * Binds one supplier QR code to a box barcode that the launching screen passes in through the
 * intent. A code reaches the upload either by pressing Enter in the input field or by tapping
 * save. Both paths check that the field is not empty and that no request is in flight, then
 * BindQRCode2Barcode posts the pair as JSON with the user's token and app version. The uploading
 * flag is shared state that blocks a second post until one of the request callbacks clears it.
 * Replies and failures come back as message codes to myHandler, which shows dialogs or toasts from
 * the errMsg set just before. A successful bind plays a sound, returns result code 2 and closes
 * the screen.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//拆箱扫码绑定箱子条码
public class ActivityPartsSplitBoxBind extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "PrintLabel";
    /**
     * Text for the handler's dialogs and toasts; each sender assigns it right before sending its
     * message code, so the handler shows the most recent value.
     */
    public String errMsg;
    EditText field_bind_supplierqrcode;
    TextView field_scanresult;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Set true when a post starts and back to false by every request callback; while true, both
     * the Enter path and the save button skip uploading.
     */
    boolean uploading = false;

    /**
     * Each of these holds the sample ID that soundPool.load returned; soundPool.play needs that
     * ID, not the raw resource ID.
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
     * The box barcode to bind; onCreate replaces the empty default with the intent's "Barcode"
     * extra, which is null if the caller did not supply it.
     */
    String Barcode ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        Intent intent = getIntent();
        Barcode = intent.getStringExtra("Barcode");
    }



    /**
     * Builds one SoundPool on the music stream and queues every prompt sound for loading, so later
     * scans can play them by sample ID.
     */
    public void initSoundPool() {
        //初始化音乐
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once before older streams are stopped.
        builder.setMaxStreams(15);//最大同时播放数
        //AudioAttributes 是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适属性
        builder.setAudioAttributes(attrBuilder.build());//加载一个AudioAttributes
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
        // The completion listener does nothing, so nothing waits for the loads to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Wires the back and cancel controls to close the screen, the save button to onClick, and the
     * input field's Enter key to the scan-and-upload path.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityPartsSplitBoxBind.this.finish();
            }
        });

        Button button = (Button) findViewById(R.id.btn_save);
        button.setOnClickListener(this);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);


        field_bind_supplierqrcode = (EditText) this.findViewById(R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled; any other key, and the key-up of Enter,
                // returns false and is left to the field.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false so the Enter press passes through to the field
                    // with nothing uploaded.
                    if ("".equals(field_bind_supplierqrcode.getText().toString())) {
                        return false;
                    } else {
                        // Scanner newlines are stripped before use, for example "AB\n12" becomes
                        // "AB12".
                        String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                        field_scanresult.setText(tmpboxno);
                        // validate reads the field, which still holds the text here because it is
                        // cleared only afterwards, so on this path only the uploading flag can
                        // stop the post.
                        if (!uploading&& validate()){
                            BindQRCode2Barcode(Barcode,tmpboxno);
                        }
                        // The field is cleared even when the post was skipped, so a scan made
                        // during an upload shows in field_scanresult but is not sent.
                        field_bind_supplierqrcode.setText("");
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

    }



    /**
     * Linear search using equals that returns the index of the first match, or -1 if there is
     * none; for ["A","B","A"] and "A" it returns 0, and a null element in the list throws
     * NullPointerException.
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



    /**
     * Created with the no-argument constructor, so it runs messages on the looper of the thread
     * that creates the activity; request callbacks reach the UI only through these message codes.
     */
    final public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch(msg.what)
            {
                // The success dialog closes the screen only when its button is pressed.
                case 1:
                    AlertDialog.Builder altDialog = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                    ActivityPartsSplitBoxBind.this.finish();
                                }
                            }).create().show();
                    break;
                // Code -300 plays only the repeat-scan sound, with no dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                case 990://Post返回值保存失败
                    AlertDialog.Builder altDialog990 = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog990.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://Post 请求被取消
                    AlertDialog.Builder altDialog991 = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog991.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int whichButton) {
                                    dialog.dismiss();
                                }}).create().show();
                    break;
                case 992:// Post 出现异常
                    AlertDialog.Builder altDialog992 = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog992.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int whichButton) {
                                    dialog.dismiss();
                                }}).create().show();
                    break;
                case 993:// Post  出现其他异常
                    AlertDialog.Builder altDialog993 = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog993.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int whichButton) {
                                    dialog.dismiss();
                                }}).create().show();
                    break;
                case 994://JSON返回错误
                    AlertDialog.Builder altDialog994 = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog994.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int whichButton) {
                                    dialog.dismiss();
                                }}).create().show();
                    break;
                case 995://登陆超时
                    AlertDialog.Builder altDialog995 = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog995.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxBind.this);
                                }}).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a toast, short and long respectively, and do
                // not block input.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Code 999 uses errMsg as both the title and the message; validate sends it for an
                // empty field.
                case 999:
                    AlertDialog.Builder altDialog999 = new AlertDialog.Builder(ActivityPartsSplitBoxBind.this);
                    altDialog999.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                // Tapping save during an upload does nothing; an empty field raises the 999 dialog
                // through validate.
                if (!uploading && validate()) {
                    // This path sends the field text as typed, newlines included.
                    BindQRCode2Barcode(Barcode,field_bind_supplierqrcode.getText().toString());
                }
                break;
        }
    }

    /**
     * Counts only a completely empty string as invalid, so a field holding only spaces passes; on
     * failure it sets errMsg and queues dialog 999 before returning false.
     */
    public boolean validate() {
        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg = "厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Sends one bind request asynchronously and returns at once; the outcome is reported only
     * through myHandler, setResult and finish inside the callback.
     */
    public void BindQRCode2Barcode(String Barcode,String QrCode) {
        // The flag is raised before the request is built so that a second Enter or save during the
        // call is ignored.
        uploading = true;
        // The endpoint path is appended directly to the server address stored in preferences.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHBarcodeBind barcodeBind =new WHBarcodeBind();
        barcodeBind.setBarcode(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);

        // The body is the fastjson serialization of the WHBarcodeBind holding both codes, sent as
        // JSON rather than as form fields.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, which is 60 seconds.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 13 has no case in myHandler, so it falls into default and changes nothing
                // on screen.
                myHandler.sendEmptyMessage(13);
                uploading = false;

                // A null or empty reply ends here silently: no dialog, no sound, and the screen
                // stays open with uploading already cleared.
                if (result != null) {
                    if (!result.equals("")) {//如果result为空，则表示请求失败，或者程序出错
                        try {
                            // jsonUtil decides success from the reply; on failure the server's own
                            // message becomes errMsg for dialog 994.
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);

                                Log.d("data", "data=" + data);

                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                                // The result is set before finish so that the launching screen
                                // receives result code 2.
                                setResult(2);
                                finish();
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                myHandler.sendEmptyMessage(994);
                            }
                        } catch (Exception esx) {
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed to the error text so the 992 dialog shows which call
                // failed.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request shows dialog 991 with the cancellation message and unblocks
                // uploading.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // Clears the flag once more after whichever outcome callback ran, so uploading ends
            // false whichever path the request took.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);

            }
        });
    }

}
