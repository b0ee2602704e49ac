/*
 * Scans a barcode into a text field, asks the server for the matching product record, and shows
 * its barcode and model, with sounds and dialogs for each outcome. Pressing Enter in the scan
 * field keeps the input up to its first ';', plays a beep, copies the result into the scan-result
 * label and starts an asynchronous GET. The request's callbacks either store the parsed record in
 * stock or store error text in errMsg. They then post a numeric code to myHandler, which updates
 * views, plays a loaded sound or shows a dialog or toast. onCreate must load the layout and the
 * sound pool before the views are wired, because the key listener uses both.
 */
package com.evlevia.staff.parts;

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

    private static final String DEBUG_TAG = "BarcodeSearch";

    TextView field_barcode;
    TextView field_model;
    TextView field_result;

    private EditText field_scanbarcode;
    private TextView field_scanresult;

    /**
     * Starts as an empty record so the key listener can call setBarcode before any search has run;
     * a successful search replaces the whole object, and case 10 reads whichever object is
     * current.
     */
    private WHProductBarcode stock = new WHProductBarcode();

    JsonUtil jsonUtil;

    /**
     * Shared between the request callbacks and myHandler: each failure path writes it just before
     * posting a code, and the dialog or toast reads it when the message is handled, so a later
     * failure can overwrite it before an earlier message is shown.
     */
    public String errMsg;

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that runs, and the
     * key listener and myHandler pass them to play.
     */
    int voiceIdChenggong                = 0;
    int voiceIdBaocunChenggong          = 0;
    int voiceIdYikuChenggong            = 0;
    int voiceIdChongfusaomiao           = 0;
    int voiceIdmeiyoujilu               = 0;
    int voiceIdsaomiaoshibai            = 0;
    int voiceIdyisaomiao                = 0;
    int voiceIdBeep                     = 0;
    int voiceIdDing                     = 0;
    int voiceIdDing2                    = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById looks views up in this
        // layout.
        setContentView(com.evlevia.staff.R.layout.wh_activity_barcode_verify);
        // Sounds are loaded and jsonUtil is created before initView wires the scan listener, since
        // that listener plays voiceIdBeep and search parses replies with jsonUtil.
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
        // Up to 15 sounds can play at once; with the legacy music stream type, playback volume
        // follows the device's media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load is asynchronous and returns its ID at once, so a play call made before its
        // sample has finished loading may be silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep  = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing  = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2  = soundPool.load(this, R.raw.ding2, 1);

        // The listener ignores the load status, so a failed load is never reported.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(com.evlevia.staff.R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        field_barcode            = (TextView) findViewById(com.evlevia.staff.R.id.field_barcode);
        field_model              = (TextView) findViewById(com.evlevia.staff.R.id.field_model);
        field_result             = (TextView) findViewById(R.id.field_result);
        field_scanresult         = (TextView) findViewById(com.evlevia.staff.R.id.field_scanresult);
        field_scanbarcode        = (EditText) findViewById(com.evlevia.staff.R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press sends one
                // request; the matching key-up falls through to return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on empty input leaves the Enter event unconsumed, so no beep
                    // plays and no request is sent.
                    if("".equals(field_scanbarcode.getText().toString())) return false;
                    // Newlines are removed and only the text before the first ';' is kept; for
                    // example "P100;B2;" becomes "P100", and ";B2" becomes an empty string, which
                    // is still searched.
                    String tmpboxno = field_scanbarcode.getText().toString().replaceAll("\n","").split(";", -1)[0];
                    soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
                    stock.setBarcode(tmpboxno);
                    // search builds its query from this label, not from its argument, so the label
                    // must be set before the call.
                    field_scanresult.setText(tmpboxno);
                    search(tmpboxno);
                    // Clearing happens after the request has been built, so it does not change the
                    // query; the field is then ready for the next scan.
                    field_scanbarcode.setText("");
                    // Consuming the event stops the EditText from handling this Enter itself.
                    return true;
                }
                return false;
            }
        });
        Button btn_reset          = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initViewSpinner();
    }

    private void initViewSpinner() {
    }

    public void search(String barcode) {
        // The URL is the server base from SPUtil plus the endpoint path; the user token and the
        // app version code travel as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/stock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        // 60000 ms gives a 60 second limit for connecting.
        pdest.setConnectTimeout(60000);
        // The request runs asynchronously, so search returns at once and every outcome reaches the
        // screen only through a code posted to myHandler.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body ends the callback with no sound, dialog or view
                    // change.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // On a success reply, the data part is parsed into a WHProductBarcode; stock
                    // is swapped only when parsing yields an object, and then code 10 refreshes
                    // the views.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // If data is null, stock keeps its previous object.
                        WHProductBarcode parsed = JSON.parseObject(data, WHProductBarcode.class);
                        if (parsed != null) {
                            stock = parsed;
                            myHandler.sendEmptyMessage(10);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg  = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is handled apart from all others: it posts 995, whose
                        // dialog leads to login. Any other code posts 994, which shows the
                        // server's message from errMsg.
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception raised while handling the reply, including a failed parse of
                    // data, posts 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "search:" prefix appears in front of the library's error text in the 992
                // dialog.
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

    /**
     * Created without an explicit Looper, this handler runs on the thread that builds the
     * activity, so its dialogs and toasts run on the UI thread. Codes 10 and 991 to 995 come from
     * search(): found, cancelled, network error, parse failure, server error and login expired.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Cases -300, 2 and 4 give feedback only through a sound or a toast and do not
                // read errMsg.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 2:
                    soundPool.play(voiceIdYikuChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Reads stock after the callback has replaced it, so the fields show the server's
                // barcode and model rather than the scanned text.
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
                    field_barcode.setText(stock.getBarcode());
                    field_model.setText(stock.getModel());
                    break;
                case 990:
                    // Cases 990 to 994 build the same dialog with different titles and show errMsg
                    // as the message; the negative button only dismisses it.
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Unlike the other dialogs, this one ignores errMsg and shows fixed text, and
                    // its button opens the login screen through PopupUtil after dismissing.
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsBarcodeVerify.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // Cases 997 and 998 differ only in how long the toast stays.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message here.
                    new AlertDialog.Builder(ActivityPartsBarcodeVerify.this).setIcon(getResources().getDrawable(com.evlevia.staff.R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    private void messageBox(String err) {
        // Shows err as a short toast; case 4 of myHandler calls it.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int vid = v.getId();
        switch (vid) {
            default:
                break;
        }
    }
}
