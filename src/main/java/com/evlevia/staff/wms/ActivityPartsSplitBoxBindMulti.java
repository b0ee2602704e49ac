/*
 * Lets a warehouse user bind supplier QR codes, one scan at a time, to a single barcode passed in
 * by the launching screen, and counts how many bindings succeed. A scan ending in Enter, or the
 * save button, passes the field text through validate and then, if no request is in flight, to
 * BindQRCode2Barcode, which posts one JSON record to the server. The HTTP callbacks never touch
 * the views directly. They store any error text in errMsg and post a numeric code to myHandler,
 * which plays sounds, shows dialogs or toasts and updates the counter. The uploading flag is
 * raised for each request and lowered in its callbacks, so only one binding is sent at a time.
 */
package com.evlevia.staff.wms;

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

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHBarcodeBind;

import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsSplitBoxBindMulti extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    /**
     * Holds the text for the next dialog or toast. It is written just before a code is posted to
     * myHandler, so the handler shows whatever was stored last by the time it processes the
     * message.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Pool IDs returned by SoundPool.load in initSoundPool. They stay 0 until that method runs.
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
    JsonUtil jsonUtil;
    /**
     * Context for the binding: the barcode being split, its model, and its old and new box types,
     * all copied from the launching intent in onCreate. Only Barcode is sent to the server.
     */
    String Barcode = "";
    String Model = "";
    String Boxtype = "";
    String Boxtype_new = "";
    /**
     * True from the moment a request starts until its callbacks run. Both entry points check it,
     * so a scan or tap made during a request is dropped rather than queued.
     */
    boolean uploading = false;
    Button btn_save;
    Button btn_cancel;
    TextView field_scanresult;
    EditText field_bind_supplierqrcode;
    TextView field_barcode;
    TextView field_model;
    TextView field_boxtype;
    TextView field_boxtype_new;
    TextView field_currentpcs;
    /**
     * Number of successful bindings on this screen. It starts at 0, is shown by initView, and only
     * handler code 4 raises it.
     */
    int bindCount = 0;
    /**
     * Created with the activity on the main thread, so it runs there and lets the network
     * callbacks reach the views. The 99x codes show errMsg in a dialog or toast. Code 4 records a
     * success, code 1 shows a saved dialog that closes the screen on OK, and -300 and 10 play the
     * repeat-scan sound.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    AlertDialog alertDialog3 = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Finishing after OK returns the user to the screen
                                            // that opened this one.
                                            finish();
                                        }
                                    }).create();
                    alertDialog3.show();
                    break;
                case 10:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    AlertDialog alertDialog5 = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog5.show();
                    break;
                case 991:
                    AlertDialog alertDialog6 = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog6.show();
                    break;
                case 992:
                    AlertDialog alertDialog7 = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog7.show();
                    break;
                case 993:
                    AlertDialog alertDialog8 = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog8.show();
                    break;
                case 994:
                    AlertDialog alertDialog9 = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog9.show();
                    break;
                case 4:
                    // Count, display and sound change together, so the number on screen matches
                    // the confirmations received. Clearing the field readies it for the next scan.
                    bindCount++;
                    field_currentpcs.setText(String.valueOf(bindCount));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_bind_supplierqrcode.setText(""); //把文本框的内容置为空
                    break;
                case 995:
                    AlertDialog alertDialog = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Dismisses the dialog first, then opens the login
                                            // screen through PopupUtil so the user can start a new
                                            // session.
                                            PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxBindMulti.this);
                                        }
                                    }).create();
                    alertDialog.show();
                    break;
                case 997:
                    // Codes 997 and 998 differ only in toast length. The application context is
                    // used because a toast needs no activity window.
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();

                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();

                    break;
                case 999:
                    // Used by validate. errMsg fills both the title and the body, so an
                    // empty-field error shows the same text twice.
                    AlertDialog alertDialog44 = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    alertDialog44.show();
                    break;


            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up its views; otherwise findViewById
        // returns null and the listener setup throws.
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);

        // Sounds are loaded before any scan can arrive, so the handler's play calls have valid
        // IDs.
        initSoundPool();//初始化声音池

        jsonUtil = new JsonUtil();

        // initView must run before the extras are copied, because the copies go straight into the
        // TextViews it finds.
        initView();
        //接收参数
        Barcode = getIntent().getStringExtra("Barcode");
        Model = getIntent().getStringExtra("Model");
        Boxtype = getIntent().getStringExtra("BoxType");
        Boxtype_new = getIntent().getStringExtra("BoxTypeNew");

        field_barcode.setText(Barcode);
        field_model.setText(Model);
        field_boxtype.setText(Boxtype);
        field_boxtype_new.setText(Boxtype_new);

    }

    //加载声音到声音池
    public void initSoundPool() {
        // 设置最多可容纳15个音频流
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
        // 载入音频流，返回在池中的id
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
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

        btn_save = (Button) findViewById(R.id.btn_save);
        // The activity handles save and cancel itself, in onClick, switching on the view ID.
        btn_save.setOnClickListener(this);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);


        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);
        field_model = findViewById(R.id.field_model);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_boxtype_new = findViewById(R.id.field_boxtype_new);
        field_currentpcs = findViewById(R.id.field_currentpcs);
        // Shows the starting 0 before any scan.
        field_currentpcs.setText(String.valueOf(bindCount));

        field_bind_supplierqrcode = findViewById(R.id.field_bind_supplierqrcode);
        // A scanner that types the code and then sends Enter triggers a bind from here, with no
        // tap on save.
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //校验数据
                    if ("".equals(field_bind_supplierqrcode.getText().toString())) {
                        // Returning false on an empty field lets Enter fall through to the default
                        // key handling instead of raising the validate error.
                        return false;
                    }
                    String tmpboxno = field_bind_supplierqrcode.getText().toString();
                    // Strips line breaks a scanner may append; for example, "ABC123\n" becomes
                    // "ABC123". Only this cleaned copy is sent.
                    tmpboxno = tmpboxno.replaceAll("\n", "");

                    field_scanresult.setText(tmpboxno);//显示一下

                    // The field is still non-empty here, so validate passes and the uploading flag
                    // alone decides. A scan made during a request is displayed but not sent.
                    if (!uploading && validate())
                        BindQRCode2Barcode(Barcode, tmpboxno);

                    // Clearing right away readies the field for the next scan. The request already
                    // holds tmpboxno, so clearing does not affect it.
                    field_bind_supplierqrcode.setText("");
                    return true;

                }
                return false;
            }
        });
    }

    //返回字符串在列表中的位置，找不到返回-1
    public int getArrayPostion(List<String> list, String str) {

        // Linear search with equals that returns the first matching index. For example,
        // ["A","B","A"] with "A" gives 0, and an empty list gives -1. A null element throws
        // NullPointerException when reached.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                // Unlike the Enter path, the save button sends the field text as typed, without
                // removing line breaks.
                if (!uploading && validate()) {
                    BindQRCode2Barcode(Barcode, field_bind_supplierqrcode.getText().toString());
                }
                break;

        }
    }

    public boolean validate() {

        // Rejects only an empty field. The error goes through handler code 999 rather than a
        // direct dialog, and the false result makes callers send nothing.
        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg = "厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }


    //绑定厂家唯一码
    public void BindQRCode2Barcode(String Barcode,String QrCode) {
        // Raised before the request is built, so a scan arriving meanwhile is dropped by the
        // callers' checks.
        uploading = true;
        // The server base from SPUtil is joined to the path directly, with no separator added.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        // Every bind carries the session token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHBarcodeBind barcodeBind = new WHBarcodeBind();
        barcodeBind.setBarcodeSplitFrom(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);

        pdest.setAsJsonContent(true);
        // The body is the JSON form of one WHBarcodeBind that pairs the split-from barcode with
        // the scanned supplier code.
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);

        // Connection timeout of 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A null or empty body posts no message, so the user gets neither sound nor
                // dialog.
                if (result != null && !result.equals("")) {
                    try {
                        // jsonReturnSuccess decides the outcome. If it, or the data or message
                        // readers, throw, the exception text is shown in a 993 dialog.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //绑定成功
                            String data = jsonUtil.jsonReturnData(result);

                            Log.d("data", "data=" + data);
                            // Code 4 lets the main thread raise the counter and clear the field.
                            myHandler.sendEmptyMessage(4);

                        } else {
                            // The failure sound plays at once, then the server's message is shown
                            // under code 994.
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }

                    } catch (Exception esx) {
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the dialog shows which call the network error
                // came from.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // The cancellation text is shown under code 991, and the flag is lowered so
                // scanning can continue.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the flag again as the last step after the request ends, whichever outcome
                // callback ran before.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

}
