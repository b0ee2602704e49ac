/*
 * Screen where staff scan or type a waybill code and send it to the server, which returns the
 * routing and addressee data for it. onCreate builds the view and sound samples; a scan then
 * arrives through the Enter key or the scan button. Either path moves the text into field_scantxt
 * and calls saveData, which sends an asynchronous POST. The callback stores the parsed values in
 * the result_* fields or errMsg, plays a sound and sends a message code to myHandler. The handler
 * then shows the data, a toast or an error dialog. The callback must write those shared fields
 * before it sends the code, because the handler only reads them.
 */
package com.evlevia.staff.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityBydScan extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used only to log the raw server response.
     */
    private static final String DEBUG_TAG = "PreReceiveDetail";
    Button btn_scan;
    TextView field_scantxt, field_errmsg, field_deliveryroute, field_fdest, field_guestname, field_address;
    EditText field_scanbarcode;
    // 显示开单后返回值
    String result_errmsg, result_deliveryroute, result_fdest, result_guestname, result_address, result_scantxt;

    JsonUtil jsonUtil;
    /**
     * Written by the failure callbacks before they send a message, and read by the handler as the
     * dialog text. The cancel path does not set it, so the 991 dialog shows whatever value it held
     * last.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Each voice ID stays 0 until initSoundPool stores the sample ID that SoundPool.load returns.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Checked only on the Enter-key path; onClick ignores it.
     */
    Boolean uploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bydscanawbno);
        jsonUtil = new JsonUtil();
        // initView must run before clearData, because clearData writes to the TextViews that
        // initView looks up; in the other order they would still be null.
        initView();
        clearData();
        initSoundPool();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 sounds to play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The music stream type makes these sounds follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
        // Loading is asynchronous, so a play call made before a sample finishes loading may be
        // silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        // The listener is empty, so nothing waits for the samples to load before they are played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {

        btn_scan = (Button) findViewById(R.id.btn_scan);
        btn_scan.setOnClickListener(this);

        field_scantxt = (TextView) findViewById(R.id.field_scantxt);
        field_errmsg = (TextView) findViewById(R.id.field_errmsg);
        field_deliveryroute = (TextView) findViewById(R.id.field_deliveryroute);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_guestname = (TextView) findViewById(R.id.field_guestname);
        field_address = (TextView) findViewById(R.id.field_address);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down of Enter is handled here; the key-up and every other key
                // return false and pass on to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field lets Enter fall through, so nothing is sent.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    // Removes line breaks left in the text, so "AB12\n" is sent as "AB12".
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    if (!uploading) {
                        // clearData must run before field_scantxt is set, since it also blanks
                        // field_scantxt and would wipe the new code.
                        clearData();
                        field_scantxt.setText(tmpboxno);
                        field_scanbarcode.setText("");
                        saveData();
                    }
                    // Enter is consumed even while uploading is true; in that case the text stays
                    // in the input field.
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Clears only the views. The input field and the result_* strings keep their old values until
     * the next successful reply.
     */
    public void clearData() {
        field_scantxt.setText("");
        field_errmsg.setText("");
        field_deliveryroute.setText("");
        field_fdest.setText("");
        field_guestname.setText("");
        field_address.setText("");
    }

    /**
     * Called only from myHandler, so the views are changed on the handler's thread. It leaves
     * field_scantxt unchanged.
     */
    public void showData() {
        field_errmsg.setText(result_errmsg);
        field_deliveryroute.setText(result_deliveryroute);
        field_fdest.setText(result_fdest);
        field_guestname.setText(result_guestname);
        field_address.setText(result_address);
    }

    /**
     * Reads the code from field_scantxt, not from the input field, so callers must copy it there
     * first. It returns true at once; the real outcome arrives later through the callback and
     * myHandler.
     */
    public boolean saveData() {
        // The stored server string is joined directly to the path, so it must already end with the
        // path separator.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "BusinessOrder/ScanAwbno");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        pdest.addQueryStringParameter("WLOrder", field_scantxt.getText().toString());
        // Non-multipart, so the request carries no form body; the code travels only as the WLOrder
        // query parameter.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply does nothing at all: no sound, no message and no view
                    // change.
                    if (result != null && !result.equals("")) {
                        Log.i(DEBUG_TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            result_errmsg = jsonUtil.jsonReturnStr(result, "Errmsg");
                            // data is read back as a JSON string, and the four display fields are
                            // then taken from inside it.
                            String data = jsonUtil.jsonReturnStr(result, "data");
                            result_deliveryroute = jsonUtil.jsonReturnStr(data, "DeliveryRoute");
                            result_fdest = jsonUtil.jsonReturnStr(data, "FDest");
                            result_guestname = jsonUtil.jsonReturnStr(data, "AddresseeName");
                            result_address = jsonUtil.jsonReturnStr(data, "DeliveryAddress");
                            // Sent only after all four result_* fields are assigned, so the
                            // handler shows a complete set of values.
                            myHandler.sendEmptyMessage(4);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                            // -502 / 99999: 登陆超时
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                // Any other error code shows the server's own message in the 990
                                // dialog.
                                myHandler.sendEmptyMessage(990);
                            }
                            return;
                        }
                    }
                } catch (Exception esx) {
                    // A failure while parsing or reading the reply ends up here; its message
                    // becomes the text of the 993 dialog.
                    errMsg = esx.getMessage();
                    soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Network or HTTP failures show a fixed message in the 992 dialog instead of the
                // exception text.
                soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                errMsg = "SaveGuestAwbno 接口调用出错";
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
        return true;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread, so the dialogs and view updates run there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // 成功
                case 4:
                    // Success plays a tone, copies the result_* fields into the views and shows a
                    // short toast.
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    showData();
                    messageBox("保存成功");
                    break;
                case 2:
                    showData();
                    break;

                case 1:
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }

                            }).create().show();
                    break;

                // Raised from onError after a network or HTTP failure.
                case 992:
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器失败992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                // 保存失败
                case 100:
                case 990:
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器失败991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 服务器错误
                case 996:
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("服务器错误996").setMessage("服务器返回数据有误，请联系管理员").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityBydScan.this);
                                }
                            }).create().show();
                    break;
                // 登陆超时
                case 995:
                    // After dismissing the dialog, the user is sent to the login screen.
                    new AlertDialog.Builder(ActivityBydScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时995").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityBydScan.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // With an empty input field, field_scantxt keeps the previous code, so pressing the button
        // sends that code again.
        if (v.getId() == R.id.btn_scan) {
            if (!field_scanbarcode.getText().toString().equals("")) {
                clearData();
                field_scantxt.setText(field_scanbarcode.getText().toString());
                field_scanbarcode.setText("");
            }
            saveData();
        }
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        // 显示toast信息
        toast.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
