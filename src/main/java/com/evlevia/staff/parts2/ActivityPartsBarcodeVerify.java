/*
 * Looks up a barcode entered into an EditText on the server and shows the matching barcode and
 * model. An Enter key press in the scan field takes the text up to the first semicolon, plays a
 * beep, and stores it in stock and in the scan result view. It then calls search, which sends an
 * HTTP GET and posts a numeric code to myHandler. The handler either plays a sound and fills the
 * fields, or shows a toast or an error dialog. The network callbacks and the handler share two
 * fields: stock holds the looked-up record, and errMsg holds the text of the next error message.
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

public class ActivityPartsBarcodeVerify extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "BarcodeSearch";

    /**
     * Starts as an empty object so that setBarcode in the key listener and the reads in handler
     * case 10 never meet null before the first lookup succeeds.
     */
    private WHProductBarcode stock = new WHProductBarcode();


    TextView field_barcode;
    TextView field_model;
    TextView field_result;

    private EditText field_scanbarcode;
    private TextView field_scanresult;

    JsonUtil jsonUtil;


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
     * Carries error text from the network callbacks to myHandler. Each callback assigns it before
     * sending its code, so the dialog or toast shows that callback's text.
     */
    public String errMsg;

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity.
     * Network results are turned into message codes and dispatched here. Codes 990 to 999 read
     * errMsg, and code 10 reads stock.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Code -1 and any unlisted code do nothing.
                case -1:
                default:
                    break;
                case 2:
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1.0f);
                    break;
                case -300: //已扫描过
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    // At this point stock is the object parsed from the server reply, which search
                    // assigned just before sending code 10.
                    field_barcode.setText(stock.getBarcode());
                    field_model.setText(stock.getModel());
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(ActivityPartsBarcodeVerify.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                //网络连接错误
                case 991:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(ActivityPartsBarcodeVerify.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(ActivityPartsBarcodeVerify.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(ActivityPartsBarcodeVerify.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(ActivityPartsBarcodeVerify.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Unlike the other dialogs, this one ignores errMsg. Its confirm button also
                    // calls PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(ActivityPartsBarcodeVerify.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            PopupUtil.jumpLoginActivity(ActivityPartsBarcodeVerify.this);

                        }
                    }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg fills both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(ActivityPartsBarcodeVerify.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_verify);

        // The sound pool is built before initView, so soundPool is already set when the key
        // listener plays the beep. jsonUtil is created before any search can parse a reply.
        initSoundPool();
        jsonUtil = new JsonUtil();


        initView();

    }

    public void onResume() {
        super.onResume();
    }

    // 初始化音效
    public void initSoundPool() {

        // Up to 15 samples can play at once. The legacy music stream type makes these sounds
        // follow the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load returns a sample id that the later play calls need. Until this runs, every id
        // field stays 0.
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

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_result = (TextView) findViewById(R.id.field_result);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v,int keyCode,KeyEvent event){
                // The listener sees both the down and up events of a key. Acting only on
                // ACTION_DOWN runs one search per Enter press.
                if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN) {
                    // When the field is empty, returning false leaves the Enter key unconsumed,
                    // and no beep or search happens.
                    if ("".equals(field_scanbarcode.getText().toString())){
                        return false;
                    }else{
                        // Removes newlines, then keeps the text before the first semicolon. For
                        // example, "AB12;5;X\n" becomes "AB12". An input of only "\n" becomes "",
                        // and that empty value is still searched.
                        String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
                        stock.setBarcode(tmpboxno);
                        // This must come before search, because search reads the query value from
                        // field_scanresult, not from its parameter.
                        field_scanresult.setText(tmpboxno);
                        search(tmpboxno);
                        // Clearing runs right after search is called. The request has already
                        // captured its query, so the next scan starts from an empty field.
                        field_scanbarcode.setText("");
                        // Returning true consumes the Enter key, so the EditText does not also act
                        // on it.
                        return true;
                    }

                }
                else
                    return false;
            }
        });


        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        initViewSpinner();

    }


    private void initViewSpinner() {



    }


    public void search(String barcode) {
        // The path is appended directly to the stored server string, so that string needs its own
        // trailing separator.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this) );
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // The query uses the text in field_scanresult. When called from the key listener, that
        // equals barcode.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        // 60000 ms, which is a 60-second connect timeout.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body sends no message, so the screen stays as it was and no
                    // sound plays.
                    if (result == null || result.equals("")) {

                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);

                            // Replaces the whole object, so the barcode set from the scan is kept
                            // only if the server data carries it. If data is null, stock keeps its
                            // previous object.
                            WHProductBarcode parsed = JSON.parseObject(data, WHProductBarcode.class);
                            if (parsed != null) {
                                stock = parsed;
                                myHandler.sendEmptyMessage(10);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Error code "99999" goes to 995, the dialog that leads to login.
                            // Every other failure code goes to 994, which shows the server's
                            // message.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception thrown while parsing the reply ends here as code 993.
                    // getMessage can return null, and then the dialog shows no message text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix marks that the text comes from this request's error
                // callback. Code 992 then shows it.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request shows the cancel exception's message under code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Short toast used by handler case 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Receives clicks from views that register this activity as their listener; in initView that
     * is btn_reset.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
             default:
        }
    }
}
