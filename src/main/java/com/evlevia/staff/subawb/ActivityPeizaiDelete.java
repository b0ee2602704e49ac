/*
 * Runs a screen where a scanned barcode is entered and sent to the server for deletion, with a
 * sound and a text line showing the outcome. Pressing Enter in the barcode field copies the text
 * into a label, clears the field and calls saveData, which posts the barcode with action DelPeiz,
 * the stored user and session values, and device details. The HTTP callbacks update the result
 * label and play sounds; connection failures and login timeouts are routed through myHandler,
 * which shows dialogs. The uploading flag, set in saveData and cleared in every callback, makes
 * Enter presses during a request do nothing.
 */
package com.evlevia.staff.subawb;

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
import android.widget.EditText;
import android.widget.TextView;

import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPeizaiDelete extends AppCompatActivity implements View.OnClickListener{
    private static final String DEBUG_TAG = "ActivityPeizaiDelete";

    /**
     * field_barcode takes the scanned input; txt_barcode holds the last submitted barcode, and
     * saveData sends that label's text rather than the field's.
     */
    EditText field_barcode;
    TextView txt_result;
    TextView txt_barcode;

    JsonUtil jsonUtil;

    SoundPool soundPool;

    /**
     * Each of these holds the sample ID that SoundPool.load returned in initSoundPool; they are 0
     * until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdShibai = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * True from the start of saveData until a callback clears it; the key listener checks it
     * before submitting.
     */
    boolean uploading = false;

    /**
     * Written by the HTTP callbacks just before they send a message, then read by myHandler when
     * it builds the dialog.
     */
    public String errMsg;

    /**
     * Turns message codes into dialogs: 991 and 992 show errMsg as a connection error, 993 and 994
     * show it as a data failure, and 995 offers a login jump; any other code, such as the 13 sent
     * from onFinished, falls to default and does nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 991:
                   new AlertDialog.Builder(ActivityPeizaiDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "991")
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
                    new AlertDialog.Builder(ActivityPeizaiDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "992")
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
                    new AlertDialog.Builder(ActivityPeizaiDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "993")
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
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + "994")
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
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiDelete.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismissing first, then handing off to PopupUtil, lets the
                                    // user log in again after the server reports the session as
                                    // expired.
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiDelete.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                default:
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up its views with
        // findViewById.
        setContentView(R.layout.inout_activity_peizai_delete);
        jsonUtil = new JsonUtil();

        // The sound pool is built before the key listener is attached, so soundPool is never null
        // when Enter is handled.
        initSoundPool();
        initView();
    }

    public void initSoundPool(){
        // Up to 15 sounds can overlap, and they are routed as music-stream audio through the
        // legacy stream type.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // SoundPool.load returns at once and decodes in the background, so a play call made before
        // loading finishes may stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The listener ignores completion, so playback does not wait for loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title shows the current department name between parentheses after the fixed label.
        activity_title.setText("配载删除(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        txt_result = (TextView) findViewById(R.id.txt_result);
        txt_result.setText("");
        txt_barcode = (TextView) findViewById(R.id.txt_barcode);
        txt_barcode.setText("");

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is acted on, so one Enter key press, which also sends
                // ACTION_UP, submits once.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field returns false, so the Enter key gets its default handling and
                    // nothing is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // While a request is running, the Enter is still consumed (true is returned),
                    // but the text stays in the field and is not sent.
                    if (uploading == false) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // Newlines become commas, so a field holding "A\nB" is shown and sent as
                        // "A,B"; the field is cleared before saveData runs, and saveData reads the
                        // label instead.
                        txt_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ","));
                        field_barcode.setText("");
                        saveData();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Resets the input field and the result line; the label holding the last submitted barcode is
     * left as it is.
     */
    public void clearData() {
        field_barcode.setText("");
        txt_result.setText("");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void saveData(){
        // Set before the request starts, so further Enter presses are ignored until a callback
        // resets it.
        uploading = true;

        // The base URL and the user, area and token values come from stored preferences; every
        // value is added as a query-string parameter on the POST.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "DelPeiz");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode", txt_barcode.getText().toString());

        params.setMultipart(false);
        // The connect timeout is given in milliseconds, so 60000 waits up to 60 seconds for a
        // connection.
        params.setConnectTimeout(60000);

        org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading = false;
                String errCode = "";
                try {
                    // 空结果不做处理
                    if (null == result || result.equals("")) {
                    } else {
                        // An empty or null response falls into the empty branch above, leaving the
                        // result line and sounds unchanged.
                        Log.i(DEBUG_TAG, "result="+result);
                        // On success the result line is set to the deleted message; otherwise the
                        // error code and message are read from the same JSON.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            txt_result.setText("删除成功");

                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        } else {
                            errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Codes -502 and 99999 show the login-timeout dialog instead of the
                            // failure sound and message, and the result line keeps its old text.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);

                                txt_result.setText("删除失败，服务器返回为：\n" + errMsg);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while handling the JSON plays the failure sound and shows the
                    // raw response text so it can be inspected.
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);

                    errMsg = esx.getMessage();
                    txt_result.setText("删除失败，服务器返回解析错误：\n" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                // The "saveData:" prefix marks where the failure came from; the message is shown
                // in dialog 992.
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);

                // A cancelled request shows dialog 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Clears the flag again after the outcome callback, so uploading is reset whatever
                // path was taken.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intentSub = new Intent();
        switch (v.getId()) {

        }

    }
}
