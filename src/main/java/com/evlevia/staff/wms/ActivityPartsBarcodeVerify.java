/*
 * Looks up a scanned barcode on the server and reports the outcome with sounds, toasts and
 * dialogs. When Enter is pressed in the scan field, the key listener beeps, trims the text to its
 * first ';'-separated piece, shows it in field_scanresult and calls search. search sends an
 * asynchronous HTTP GET. Its callback records errMsg, or replaces stock on success, and then posts
 * a numeric code to myHandler. myHandler turns each code into UI feedback. errMsg and stock are
 * shared between the callback and the handler, so each must be written before its code is posted.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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
    private static final String DEBUG_TAG = "BarcodeSearch";
    /**
     * Error text set by the request callback just before it posts a failure code; myHandler reads
     * it when building the dialog or toast for that code.
     */
    public String errMsg;

    /**
     * Holds the scanned barcode first; a successful search replaces the whole object with the one
     * parsed from the server's data.
     */
    private WHProductBarcode stock = new WHProductBarcode();

    TextView field_barcode;
    TextView field_model;
    TextView field_result;
    private TextView field_scanresult;
    private EditText field_scanbarcode;

    JsonUtil jsonUtil;

    /**
     * Plays the clips loaded in initSoundPool; each voiceId field holds the sample ID returned by
     * load and stays 0 until initSoundPool runs.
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sound pool and JSON helper are built here, before the view can receive the scans
        // whose key listener and callback use them.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wh_activity_barcode_verify);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a pool allowing up to 15 simultaneous streams on the music stream type, then loads
     * ten raw clips, each at priority 1.
     */
    public void initSoundPool() {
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
        // SoundPool.load is asynchronous, so the returned ID is usable at once, but a clip played
        // before its load completes is not heard.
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
        // The completion listener is empty, so nothing waits for or checks the load status of any
        // clip.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back label to finish the activity, the scan field's Enter key to a lookup, and the
     * reset button to this activity's onClick.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityPartsBarcodeVerify.this.finish();
                    }
                }
        );
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_result = (TextView) findViewById(R.id.field_result);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled here; the key-up and all other keys return
                // false, so the EditText still processes them normally.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    // An empty field returns false before any beep, request or clearing, so
                    // pressing Enter on nothing has no effect.
                    if ("".equals(field_scanbarcode.getText().toString()) )
                        return false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //入参1是view,这个view就是当前输入法输入的view,第二个入参是flag,这里只能为0和1,这意味这要么是显式 要么是隐式
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //关闭输入法

                    // Newlines are removed and only the text before the first ';' is kept. For
                    // example, "AB12;X;Y" becomes "AB12", and text without ';' is kept whole. The
                    // -1 limit keeps trailing empty pieces, which does not change element 0.
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n","").split(";", -1)[0];

                    soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                    stock.setBarcode(tmpboxno);
                    // This must come before search, because search reads the barcode from
                    // field_scanresult, not from its parameter.
                    field_scanresult.setText(tmpboxno);
                    search(tmpboxno);
                    // The field is cleared right after the request starts, ready for the next
                    // scan; the lookup result arrives later through the callback.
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

    public void search(String barcode) {
        // The URL is the server base stored in preferences plus the path, so that stored base must
        // end with a separator for the path to join correctly.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The query value comes from the text shown in field_scanresult.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        //不使用multipart方式提交
        pdest.setMultipart(false);
        //请求超时
        pdest.setConnectTimeout(60000);//设置请求超时时间60
        // The call returns immediately; the callback methods below run when the request completes,
        // fails or is cancelled.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any code, so the user gets no
                    // feedback beyond the scan beep.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The data part of the response is parsed into a new WHProductBarcode
                            // that replaces stock, including the barcode set at scan time.
                            stock = JSON.parseObject(data,WHProductBarcode.class);
                            myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server code "99999" leads to the re-login prompt (995); any other
                        // failure code shows the server's message under a data-failure title
                        // (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading or parsing the response is reported as 993,
                    // using the exception's message as errMsg.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are posted as 992, with the text prefixed by "search:" so the
                // dialog shows where the failure came from.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Cancellation is posted as 991, which shows a separate dialog title from the 992
                // network error.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 消息提示
     */
    private void messageBox(String err) {
        // Short toast on the application context; the handler uses it for code 4.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * 自定义Handler
     */
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity.
        // Codes posted from the callbacks are therefore handled on that thread, where the dialogs
        // and toasts are built. Codes without a case are ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 999:
                    // Code 999 uses errMsg as both the dialog title and its message.
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Tapping the button dismisses the dialog and then calls
                // PopupUtil.jumpLoginActivity, so this code is the only one that leaves this
                // screen.
                case 995://99999表示token超时 需要重新登录
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsBarcodeVerify.this);
                        }
                    }).create().show();
                    break;
                case 992:
                    // The number in the title lets a user tell a connection error (992) from a
                    // cancelled request (991).
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Codes 994 and 993 show the same title, so only the errMsg text shows whether the
                // server refused the lookup or its response could not be read.
                case 994:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Codes 2 and -300 give only audio feedback, playing the clips loaded into
                // voiceIdYikuChenggong and voiceIdChongfusaomiao.
                case 2:
                    soundPool.play(voiceIdYikuChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent destIntent = new Intent();
        int viewId = v.getId();
    }
}
