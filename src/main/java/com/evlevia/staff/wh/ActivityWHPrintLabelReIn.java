/*
 * Looks up a warehouse product label by its barcode on the server and, when the label is in the
 * shipped-out state (status 3), lets the user send a re-entry request for it. A code reaches
 * search either by pressing Enter in the scan field or through the search button. Both paths play
 * a beep, clear the field and start an HTTP GET whose result fastjson parses into productBarcode.
 * The network callbacks never touch views: they only set productBarcode or errMsg and post a
 * numeric code to myHandler. myHandler then fills the fields, shows a dialog or plays a sound.
 * save sends the barcode currently shown in field_barcode, so it depends on an earlier successful
 * search having filled that field.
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
import android.speech.tts.TextToSpeech;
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
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductBarcode;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen for the label re-entry flow; it listens for its own save and search buttons and also
 * implements the text-to-speech init callback.
 */
public class ActivityWHPrintLabelReIn extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "LabelReIn";
    TextView field_model;
    TextView field_barcode;
    TextView field_batch;
    TextView field_productcode;
    TextView field_housecode;
    TextView field_areacode;
    TextView field_containercode;
    TextView field_suppliercode;
    TextView field_inorderno;
    TextView field_outorderno;
    TextView field_outdate;
    TextView field_indate;
    TextView field_status;
    TextView field_supplierqrcode;

    Button btn_save;
    Button btn_search;

    JsonUtil jsonUtil;
    /**
     * Holds the text of the last failure so the handler's dialogs can show it; it is written by
     * the request callbacks and by onClick just before a code is posted, and read when that code
     * is handled.
     */
    public String errMsg;
    SoundPool soundPool;

    /**
     * Starts as an empty instance and is replaced by each successful search; fastjson yields null
     * for null data, which is why showData checks for null.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();

    /**
     * Sound ids stay 0 until initSoundPool assigns them from SoundPool.load, which returns a
     * non-zero id for each sample it accepts.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    private EditText field_scanbarcode;
    /**
     * Last code taken from the scan field, with newlines removed; it is only passed on to search
     * and is not read anywhere else.
     */
    String Barcode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_rein);

        // jsonUtil and the sound pool are created before initView attaches the key listener,
        // because that listener plays a sound and calls search, which uses jsonUtil.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        // Puts focus on the scan field so a scanner that types the code and ends it with Enter
        // lands there without a tap.
        field_scanbarcode.requestFocus();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();//实例化声音池
        // With a single stream only one sound plays at a time, so the beep after a scan and the
        // result sounds compete for that one stream.
        builder.setMaxStreams(1);//设置可以同时最多播放几个音频
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置播放音频的类型
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load works asynchronously, so a play call made before a sample finishes loading produces
        // no sound; every sample uses priority 1.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);

        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The completion listener is empty, so nothing waits for loading, and sounds played right
        // after start-up may be silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_status = findViewById(R.id.field_status);

        field_barcode = findViewById(R.id.field_barcode);
        field_model = findViewById(R.id.field_model);
        field_batch = findViewById(R.id.field_batch);
        field_productcode = findViewById(R.id.field_productcode);
        field_housecode = findViewById(R.id.field_housecode);
        field_areacode = findViewById(R.id.field_areacode);
        field_containercode = findViewById(R.id.field_containercode);
        field_suppliercode = findViewById(R.id.field_suppliercode);
        field_inorderno = findViewById(R.id.field_inorderno);
        field_outorderno = findViewById(R.id.field_outorderno);
        field_indate = findViewById(R.id.field_indate);
        field_outdate = findViewById(R.id.field_outdate);
        field_supplierqrcode = findViewById(R.id.field_supplierqrcode);

        field_scanbarcode = findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so the matching key-up does not
                // start a second search for the same scan.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, which leaves the Enter key to the default
                    // handling and starts no request.
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        return false;
                    }
                    // Removes line breaks that a scanner may add, so "ABC123\n" becomes "ABC123"
                    // before it is sent.
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // The field is cleared before the request starts, so the next scan begins
                    // empty while this search is still running.
                    field_scanbarcode.setText("");
                    search(Barcode);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    public void search(String barcode) {
        // Builds the URL from the server address stored through SPUtil with the endpoint path
        // appended; the token, app version and device info go in headers, and the code goes in the
        // query string.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearch");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));

        params.addQueryStringParameter("Barcode", barcode);

        params.setMultipart(false);
        // 1000 * 60 gives a connect timeout of 60000 ms, one minute.
        params.setConnectTimeout(1000 * 60);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body posts no message, so the user sees neither new data nor
                    // an error.
                    if (result != null && !result.equals("")) {
                        // On success the data part is parsed into productBarcode and code 10 makes
                        // the handler call showData on the UI side.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode =  JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" is routed to 995, the login-timeout dialog that
                            // sends the user to login. Any other server error goes to 994 with the
                            // server's message.
                            if ("99999".equals(errcode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse or access failure inside onSuccess becomes code 993, carrying the
                    // exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures post 992. Cancellation posts 991, whose dialog is followed by
                // the 992 one in the handler.
                errMsg = ex.getMessage();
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


    public void save() {
        // Uses the same headers and timeout as search, but the Barcode value comes from
        // field_barcode, the label last shown by showData, not from the scan field.
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproductbarcode/ReIn");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));

        params.addQueryStringParameter("Barcode", field_barcode.getText().toString());

        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        // A successful re-entry posts 11, which plays the sound loaded from
                        // R.raw.chenggong. Failures use the same 995/994/993/992/991 routing as
                        // search.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            jsonUtil.jsonReturnData(result);
                            myHandler.sendEmptyMessage(11);
                        } else {
                            String errcode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errcode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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


    public void showData() {
        // Returns early when fastjson produced null, so the previous label stays on screen.
        if (productBarcode == null) return;

        // Looks up the same views that initView already stored, assigning the fields again before
        // they are filled.
        field_status = findViewById(R.id.field_status);
        field_barcode = findViewById(R.id.field_barcode);
        field_model = findViewById(R.id.field_model);
        field_batch = findViewById(R.id.field_batch);
        field_productcode = findViewById(R.id.field_productcode);
        field_housecode = findViewById(R.id.field_housecode);
        field_areacode = findViewById(R.id.field_areacode);
        field_containercode = findViewById(R.id.field_containercode);
        field_suppliercode = findViewById(R.id.field_suppliercode);
        field_inorderno = findViewById(R.id.field_inorderno);
        field_outorderno = findViewById(R.id.field_outorderno);
        field_outdate = findViewById(R.id.field_outdate);
        field_indate = findViewById(R.id.field_indate);
        field_supplierqrcode = findViewById(R.id.field_supplierqrcode);

        // Save is disabled first, so only status 3 turns it back on. For example, status 2 shows
        // the stored-state text and leaves save off, while status 3 shows the shipped-out text and
        // enables it. A status outside 0 to 4 changes no label text and leaves save disabled.
        btn_save.setEnabled(false);
        switch (productBarcode.getStatus()) {
            // Statuses 0 and 1 share the same not-stored text.
            case 0:
            case 1:
                field_status.setText("未入库");
                break;
            case 2:
                field_status.setText("已入库");
                break;
            case 3:
                field_status.setText("已出库");
                btn_save.setEnabled(true);
                break;
            case 4:
                field_status.setText("正在移库");
                break;
        }

        field_barcode.setText(productBarcode.getBarcode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_productcode.setText(productBarcode.getProductCode());
        field_housecode.setText(productBarcode.getHouseCode());
        field_areacode.setText(productBarcode.getAreaCode());
        field_containercode.setText(productBarcode.getContainerCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());
        field_inorderno.setText(productBarcode.getInOrderNo());
        field_inorderno.setText(productBarcode.getInOrderNo());
        field_outorderno.setText(productBarcode.getOutOrderNo());
        // Dates go through DateUtil.format, while every other value is shown exactly as the server
        // sent it.
        field_indate.setText(DateUtil.format(productBarcode.getInDate()));
        field_outdate.setText(DateUtil.format(productBarcode.getOutDate()));
        field_supplierqrcode.setText(productBarcode.getSupplierQRcode());
    }

    /**
     * Created during activity construction, so it is bound to the main thread's looper and its
     * dialogs and sounds run on the UI thread. The msg.what values are the codes that search, save
     * and onClick post.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // 10 (and 3) shows the searched label. 11 is save success. The 99x codes are error
            // dialogs, and 995 leads to login.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3:
                case 10:
                    // Shared by the search result code 10, so any data stored in productBarcode is
                    // drawn here rather than in the network callback.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 991)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 992)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 999:
                    // Used by onClick's input checks: errMsg is set just before posting, and it
                    // serves as both the title and the message.
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWHPrintLabelReIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After dismissing, control is handed to PopupUtil to open the
                                    // login screen, since code 995 means the session is no longer
                                    // accepted.
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLabelReIn.this);
                                }
                            }).create().show();
                    break;
                case 11:
                    // Played after the server accepts the re-entry request, then code 6 is posted
                    // back to this same handler.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    private void messageBox(String err) {
        // Uses the application context and a short duration, so the toast is not tied to this
        // activity's window.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Save needs a barcode already shown by a successful search. An empty field_barcode
            // shows dialog 999 instead of sending a request.
            case R.id.btn_save:
                if (field_barcode.getText().toString().equals("")) {
                    errMsg = "请先扫描查找标签";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                save();
                break;
            case R.id.btn_search:
                // Search needs text in the scan field; when it is empty the same 999 dialog
                // appears.
                if (field_scanbarcode.getText().toString().equals("")) {
                    errMsg = "请先扫描查找标签";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // Same newline removal as the Enter path. Here the field is cleared after search
                // starts, which is safe because the code was already copied into Barcode.
                Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                search(Barcode);
                field_scanbarcode.setText("");
                break;
        }
    }

}
