/*
 * Runs a barcode lookup screen: a scanned code typed into an edit field is trimmed to its first
 * ';'-separated part, echoed on screen, and sent as a GET request to the server's
 * whstock/BarcodeSearch endpoint. The asynchronous callback parses the JSON reply into the shared
 * stock record or stores an error text in errMsg, then posts a numeric code to myHandler, which
 * plays a sound, shows a toast or opens a dialog for that code. The sound pool must be built
 * before initView wires the key listener, because each scan plays the beep sample.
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
import com.evlevia.staff.whgtu.model.WHProductBarcode;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHBarcodeVerify extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds every sample loaded in initSoundPool; each int field below keeps the sample id that
     * load returned, and the handler and key listener pass those ids to play.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
	int voiceIdDing2 = 0;

    /**
     * Starts as an empty record so setBarcode can be called on the first scan before any reply
     * arrives; a successful reply replaces the whole object.
     */
    private WHProductBarcode stock = new WHProductBarcode();
    TextView field_barcode;
    TextView field_model;
    TextView field_result;

    private EditText field_scanbarcode;
    private TextView field_scanresult;

    /**
     * Shared between the network callback and myHandler: the callback writes it just before
     * posting a code, and the handler reads it when that code is handled, so a later reply can
     * overwrite it before an earlier message is shown.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    private static final String DEBUG_TAG = "BarcodeSearch";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_barcode_verify);
        // Must come before initView, since the key listener set up there plays voiceIdBeep.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to sound at once, so quick repeated scans can overlap instead of
        // cutting each other off.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous; each call returns an id at once, and the samples become
        // playable only once their loading finishes.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The listener body is empty, so nothing waits for loading to finish; a scan made very
        // early is processed with no gate on sample readiness.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityWHBarcodeVerify.this.finish();
            }
        });

        this.field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        this.field_model = (TextView) this.findViewById(R.id.field_model);
        this.field_result = (TextView) this.findViewById(R.id.field_result);

        this.field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);
        this.field_scanbarcode = (EditText) this.findViewById(R.id.field_scanbarcode);
        this.field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners that act as keyboards end a code with Enter, so only that key triggers
                // a lookup; other keys return false and fall through to normal text entry.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Only the key-down half is handled, so one Enter press yields one lookup; the
                    // matching key-up reaches the final return false.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // An empty field is ignored, but a field holding only a newline passes
                        // this check and becomes an empty barcode after the next line strips it.
                        if ("".equals(field_scanbarcode.getText().toString()))
                            return false;

                        String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "");

                        // The -1 limit keeps trailing empty parts, and split always returns at
                        // least one element, so index 0 exists. Example: "ABC123;5;X" splits into
                        // ["ABC123","5","X"] and keeps "ABC123"; "ABC123" with no ';' is kept
                        // whole.
                        String[] tmpbar = tmpboxno.split(";", -1);
                        tmpboxno = tmpbar[0];
                        // Arguments are left and right volume 1, priority 1, loop 0 (play once)
                        // and rate 1 (normal speed), which is the same pattern the handler uses.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        stock.setBarcode(tmpboxno);
                        // This must happen before search, because search reads the barcode from
                        // field_scanresult rather than from its parameter.
                        field_scanresult.setText(tmpboxno);
                        search(tmpboxno);
                        // Clears the input for the next scan; the request already took its value
                        // from field_scanresult, so clearing here does not affect it.
                        field_scanbarcode.setText("");
                        // Returning true consumes the Enter so the EditText does not also insert a
                        // line break.
                        return true;
                    }
                }
                return false;
            }
        });

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        this.initViewSpinner();
    }


    private void initViewSpinner() {

    }

    // 查询条形码
    public void search(String barcode) {
        // The server base comes from SPUtil, and the endpoint path is appended directly to it.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearch");
        // The user token and the app version code go as headers on every lookup; the server's
        // "99999" error code is handled below as a login timeout.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        // 1000 * 60 gives a 60000 ms connection timeout.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback silently: no message is posted, so
                    // the user sees no result or error for that scan.
                    if (null == result || result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        stock = JSON.parseObject(data, WHProductBarcode.class);

                        // Code 10 is handled by a case that only breaks; the parsed record stays
                        // in stock.
                        myHandler.sendEmptyMessage(10);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" routes to 995, the login-timeout dialog that leads to
                        // the login screen; every other error code routes to 994, which shows
                        // errMsg.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);


                    }
                } catch (Exception esx) {
                    // Any exception while checking or parsing the reply, including a malformed
                    // JSON body, ends up as code 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures such as timeouts or HTTP errors arrive here and are shown
                // under code 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is reported separately as code 991, with the cancellation
                // message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //消息通知
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Built with the no-argument constructor while the activity is being created, so it is bound
     * to that thread's looper and its dialogs and toasts run there. Each case is keyed by
     * msg.what; cases 990 to 994 and 999 show errMsg in a dialog, and 997 and 998 show it as a
     * short or long toast.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                }
                case 4: {
                    messageBox("保存成功");
                    break;
                }
                case 10:
                    break;
                // A negative code selects the repeat-scan sample rather than a dialog.
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }

                case 990: {
                    AlertDialog no = new AlertDialog.Builder(ActivityWHBarcodeVerify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    no.show();
                    break;
                }
                case 991: {
                    AlertDialog no = new AlertDialog.Builder(ActivityWHBarcodeVerify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    no.show();
                    break;
                }
                case 992: {
                    AlertDialog no = new AlertDialog.Builder(ActivityWHBarcodeVerify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    no.show();
                    break;
                }
                case 993: {
                    AlertDialog no = new AlertDialog.Builder(ActivityWHBarcodeVerify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    no.show();
                    break;
                }
                case 994: {
                    AlertDialog no = new AlertDialog.Builder(ActivityWHBarcodeVerify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    no.show();
                    break;
                }
                // Unlike the other dialogs, this one shows a fixed message instead of errMsg,
                // because the server error text is replaced by a login prompt.
                case 995: {
                    AlertDialog no = new AlertDialog.Builder(ActivityWHBarcodeVerify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses first, then opens the login screen through
                                    // PopupUtil with this activity as the starting context.
                                    PopupUtil.jumpLoginActivity(ActivityWHBarcodeVerify.this);
                                }
                            }).create();
                    no.show();
                    break;
                }
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                }
                case 999: {
                    // Uses errMsg as both title and body, so a null errMsg leaves both empty.
                    AlertDialog no = new AlertDialog.Builder(ActivityWHBarcodeVerify.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    no.show();
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only the reset button is registered with this listener in initView; the back button has
        // its own listener that finishes the activity.
        switch (v.getId()) {
            case R.id.btn_reset:
                Intent intent = new Intent();


                break;
        }
    }
}
