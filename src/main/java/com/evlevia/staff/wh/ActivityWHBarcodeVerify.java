/*
 * Looks up one scanned product barcode on the server and shows the barcode and model it returns.
 * Pressing Enter in field_scanbarcode keeps the text before the first semicolon, beeps, shows that
 * value in field_scanresult and calls search, then clears the input. The search callbacks never
 * touch views. They store the parsed record in stock or a text in errMsg, then post a numeric code
 * to myHandler, which plays a sound, fills the views or opens a dialog. The sounds are loaded in
 * onCreate before the views are wired, so the pool exists before any scan can reach it.
 */
package com.evlevia.staff.wh;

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

/**
 * The activity is its own click listener for the views that register it, handled in onClick.
 */
public class ActivityWHBarcodeVerify extends AppCompatActivity implements View.OnClickListener {
    TextView field_barcode;
    TextView field_model;
    TextView field_result;
    private EditText field_scanbarcode;
    private TextView field_scanresult;

    JsonUtil jsonUtil;
    SoundPool soundPool;

    private static final String DEBUG_TAG = "BarcodeSearch";


    /**
     * Starts as a non-null empty record because the key listener calls setBarcode on it before any
     * search has returned; a successful lookup replaces it.
     */
    private WHProductBarcode stock = new WHProductBarcode();

    /**
     * Shared between the network callbacks and myHandler: each error path writes it before posting
     * its code, and the dialog and toast cases read it back.
     */
    public String errMsg;

    //声音ID
    int voiceIdChenggong=0;
    /**
     * Each of these voice ids holds the sample id returned by soundPool.load in initSoundPool;
     * they stay 0 until onCreate runs it, and soundPool.play is given them later.
     */
    int voiceIdBaocunChenggong=0;
    int voiceIdYikuChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_verify);
        // Must run before initView, since the key listener calls play on soundPool and would fail
        // on a null pool.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //初始化声音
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
        // Up to 15 sounds can overlap, and the legacy STREAM_MUSIC type ties their loudness to the
        // media volume.
        soundPool = builder.build();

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
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Filtering on ACTION_DOWN makes one Enter press, which sends both a down and an
                // up event, start a single search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter event is not consumed and no
                    // request or beep happens.
                    if("".equals(field_scanbarcode.getText().toString()))return false;
                    // Line breaks are removed and only the first semicolon field is kept, so
                    // "AB12;3;X\n" becomes "AB12"; split with -1 always gives at least one
                    // element, so index 0 exists even without a semicolon.
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    stock.setBarcode(tmpboxno);
                    // This must come before search, because search reads its query value from
                    // field_scanresult rather than from its argument.
                    field_scanresult.setText(tmpboxno);
                    search(tmpboxno);
                    // Clearing after the request is queued leaves the field empty for the next
                    // scan.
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
        // The path is appended directly to the server base from SPUtil, with no separator added
        // between them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Takes the text that the key listener has just placed in field_scanresult.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        // 60000 ms gives the connection up to 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body ends here with no message posted, so the screen and
                    // sounds stay unchanged.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The parsed result replaces the whole stock object, including the barcode
                        // set from the scan. If data is null, stock keeps its previous object.
                        WHProductBarcode parsed = JSON.parseObject(data, WHProductBarcode.class);
                        if (parsed != null) {
                            stock = parsed;
                            myHandler.sendEmptyMessage(10);
                        }
                    } else {//返回错误
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is routed to case 995, whose dialog opens the login
                        // screen; any other error code shows errMsg through case 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    // Any exception thrown while reading or parsing the body is reported as 993
                    // with the exception's own message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix marks transport failures in the dialog shown by case 992.
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {
            }
        });
    }

    //弹出信息
    private void messageBox(String err) {
        // Short toast helper, used by case 4 of myHandler.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //消息处理
    public final Handler myHandler = new Handler() {

        // myHandler is built with the no-argument Handler constructor while the activity is
        // created, so it binds to the main looper and this method runs on the UI thread, where
        // views and dialogs may be changed.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 2://移库成功
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 10://查询成功
                    // Reads stock after onSuccess has swapped in the parsed record, so these views
                    // show the server's barcode and model, not the raw scan.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_barcode.setText(stock.getBarcode());
                    field_model.setText(stock.getModel());
                    break;
                case 993://解析json异常
                    // Cases 993 and 994 open the same dialog with the same title, both showing
                    // errMsg.
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992://出错
                    // The number in the title separates network errors (992) from cancellation
                    // (991).
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991://出错
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990://出错
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // The fixed text is shown here instead of errMsg, and only after the user taps
                    // OK does jumpLoginActivity send them to log in.
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHBarcodeVerify.this);
                        }
                    }).create().show();
                    break;
                case 999:
                    // errMsg is used as both the dialog title and its message.
                    new AlertDialog.Builder(ActivityWHBarcodeVerify.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 998:
                    // Cases 998 and 997 show errMsg as a toast, long and short respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Handles clicks from views that registered the activity itself as their listener, which in
     * initView is btn_reset, choosing the action by view id.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            default:
                break;
        }
    }
}
