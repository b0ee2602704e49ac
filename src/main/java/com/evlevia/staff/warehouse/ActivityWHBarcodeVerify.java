/*
 * Scans warehouse product barcodes and looks each one up on the server. Pressing Enter in the scan
 * field takes the text before the first semicolon, plays a beep, shows it in field_scanresult and
 * calls search. search sends an asynchronous HTTP GET carrying the user token and app version as
 * headers. Its callback never touches views: it stores the parsed record in stock or an error text
 * in errMsg, then posts a numeric code to myHandler. myHandler turns each code into a sound, a
 * toast or an alert dialog.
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
import com.evlevia.staff.wh.model.WHProductBarcode;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHBarcodeVerify extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "BarcodeSearch";
    /**
     * Each scan first sets the barcode on the current instance, and a successful lookup then
     * replaces the whole object with the parsed server record.
     */
    private WHProductBarcode stock = new WHProductBarcode();  //显示对象.
    TextView field_model;
    TextView field_result;
    TextView field_barcode;
    private EditText field_scanbarcode;
    private TextView field_scanresult;
    JsonUtil jsonUtil;

    /**
     * Built in initSoundPool; each voiceId field below holds the sample handle that SoundPool.load
     * returned, and stays 0 until onCreate has run.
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
     * Shared hand-off between the network callbacks and myHandler: a callback writes it just
     * before posting a code, and the dialog and toast cases read it when the message is handled,
     * so a later write wins.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_verify);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
    }
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化音频
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 sounds play at once; when a 16th starts, SoundPool stops a lower-priority
        // stream to make room.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuidler = new AudioAttributes.Builder();
        // Routes playback through the music stream, so the media volume controls these sounds.
        attrBuidler.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuidler.build());

        soundPool = builder.build();
        // Each load starts asynchronously and returns its handle at once; the trailing 1 is the
        // load priority argument.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//操作成功!
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1); //保存成功
        voiceIdYikuChenggong =  soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao =  soundPool.load(this, R.raw.chongfusaomiao, 1);//重复扫描
        voiceIdmeiyoujilu =  soundPool.load(this, R.raw.meiyoujilu, 1); //没有记录
        voiceIdsaomiaoshibai =  soundPool.load(this, R.raw.saomiaoshibai, 1);//扫描失败
        voiceIdyisaomiao =  soundPool.load(this, R.raw.yisaomiao, 1);//已扫描
        voiceIdBeep =  soundPool.load(this, R.raw.beep, 1);//扫描提示音,每扫码一次的声音...
        voiceIdDing =  soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        //监听是否加载完成
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }
    /**
     * Wires the back button, the result views, the scan field's Enter handling and the reset
     * button; onCreate calls it after the sound pool exists, because the key listener plays from
     * soundPool.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_result = (TextView) findViewById(R.id.field_result);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key down and key up, so checking ACTION_DOWN makes one
                // Enter press start exactly one search; the key up and all other keys return false
                // and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field the Enter key is passed on unhandled and no request is
                    // sent.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are removed and only the part before the first semicolon is kept,
                    // e.g. "AB12;5;x\n" becomes "AB12". Index 0 always exists, so text with no
                    // semicolon is used whole, while text starting with ";" yields an empty
                    // barcode.
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    stock.setBarcode(tmpboxno);
                    // This must come before search, because search reads its query parameter from
                    // field_scanresult rather than from its argument.
                    field_scanresult.setText(tmpboxno);
                    search(tmpboxno);
                    // search only starts the request, so the field is cleared at once and is ready
                    // for the next scan while the lookup runs.
                    field_scanbarcode.setText("");
                    return true;
                }
                return false;
            }
        });

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initViewSpinner();
    }

    private void initViewSpinner() {
    }

    /**
     * The barcode argument is not used in the request; the server receives the current text of
     * field_scanresult, which the key listener has just set to the same value.
     */
    public void search(final String barcode) {
        // The endpoint is the stored server base with the stock search path appended, and the
        // parameters object is built fresh for every scan.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        // Waits up to 60 * 1000 = 60000 ms for the connection.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body ends the lookup silently, with no sound and no dialog.
                    if (result == null || result.equals(""))
                        return;
                    // On a success response only the data part is parsed into a WHProductBarcode,
                    // which replaces stock before code 10 is posted.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        stock = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to code 995, the login-timeout dialog; any
                        // other error code leads to 994, which shows the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse failure or other exception is reported as 993 with the exception's
                    // message, which may be null.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix marks the message as coming from this request's transport
                // error, shown under code 992.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is shown as code 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }
    /**
     * Shows err as a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Receives clicks from btn_reset, which initView registers with this activity.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset: {
                break;
            }
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so it is bound to
     * that thread's looper and its cases run there, where they may show dialogs and toasts.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case -300: { //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                case 2: {
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                }
                case 10: {

                    break;
                }
                case 990: {
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 4: {
                    messageBox("保存成功");
                    break;
                }
                case 991: {
                    // The error dialogs for 990 to 994 differ only in their title; each shows
                    // errMsg as it stands when the message is handled and only dismisses itself.
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
                case 995: {
                    // Unlike the other dialogs this one ignores errMsg; confirming dismisses it
                    // and then hands this activity to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHBarcodeVerify.this);
                        }
                    }).create().show();
                    break;
                }
                case 998: {
                    // Codes 998 and 997 both toast errMsg and differ only in display length, long
                    // versus short.
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                }
                case 997: {
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                    break;
                }
                case 999: {
                    // errMsg serves as both the dialog title and its message.
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                }
            }
        }
    };
}
