/*
 * Binds scanned codes, one per scan, to a barcode passed in through the launching Intent, posts
 * each pair to the server and counts the binds the server confirms. onCreate loads the sounds,
 * wires the views, then fills the read-only fields from the Intent extras. Pressing Enter in the
 * input field or tapping save runs validate and then BindQRCode2Barcode. The uploading flag is
 * shared by both entry points and the request callbacks, so a second request is not started while
 * one is outstanding. Results and errors are sent as numeric codes to myHandler, which plays a
 * sound, updates the counter or shows a dialog or toast, taking the message text from errMsg.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Keeps the Intent values, the sound ids and the bind counter only for the life of this instance;
 * nothing is restored from savedInstanceState, so a rebuilt activity starts again with bindCount
 * at 0.
 */
public class ActivityPartsSplitBoxBindMulti extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";


    Button btn_save;
    Button btn_cancel;

    TextView field_barcode;
    TextView field_model;
    TextView field_boxtype;
    TextView field_boxtype_new;

    TextView field_currentpcs;
    TextView field_scanresult;
    EditText field_bind_supplierqrcode;

    /**
     * Filled in onCreate from the Intent extras; getStringExtra returns null for an absent extra,
     * and that null is then shown and passed to BindQRCode2Barcode as the split-from barcode.
     */
    String Barcode = "";
    String Model = "";
    String Boxtype = "";
    String Boxtype_new = "";



    /**
     * Set true when a request starts and cleared by the request callbacks; both the Enter key and
     * the save button check it, so input that arrives while a request is in flight is not sent.
     */
    boolean uploading = false;

    JsonUtil jsonUtil;
    SoundPool soundPool;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; play() takes these ids, and a sound
     * plays only once its asynchronous load has finished.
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

    /**
     * Count of binds the server confirmed on this screen; only message 4 raises it, and
     * field_currentpcs shows it.
     */
    int bindCount=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);

        // Sounds are loaded before any view can accept input, so the ids are already assigned by
        // the time a scan can lead to playback.
        initSoundPool();

        jsonUtil = new JsonUtil();
        // Must run before the setText calls below, because it is what looks up the field_* views;
        // calling them first would throw NullPointerException.
        initView();

        Barcode = getIntent().getStringExtra("Barcode");
        Model = getIntent().getStringExtra("Model");
        Boxtype = getIntent().getStringExtra("BoxType");
        Boxtype_new = getIntent().getStringExtra("BoxTypeNew");

        field_barcode.setText(Barcode);
        field_model.setText(Model);
        field_boxtype.setText(Boxtype);
        field_boxtype_new.setText(Boxtype_new);
    }

    public void initSoundPool() {
        // 设置最多可容纳15个音频流，每个音频流的类型为STREAM_MUSIC（音乐）
        SoundPool.Builder spBuilder = new SoundPool.Builder();
        spBuilder.setMaxStreams(15);
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        builder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(builder.build());
        //初始化声音池
        soundPool = spBuilder.build();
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

        // 异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // Nothing is recorded when loading completes, so playback does not check whether a
            // sample is ready.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        //返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        // The back control just closes the screen without sending anything.
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityPartsSplitBoxBindMulti.this.finish();
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);


        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = findViewById(R.id.field_barcode);
        field_model = findViewById(R.id.field_model);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_boxtype_new = findViewById(R.id.field_boxtype_new);

        field_currentpcs = findViewById(R.id.field_currentpcs);
        // Shows 0 at start, because bindCount has not been raised yet.
        field_currentpcs.setText(String.valueOf(bindCount));


        field_bind_supplierqrcode = findViewById(R.id.field_bind_supplierqrcode);

        //设置sn监听器
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            // A scanner that types the code followed by Enter triggers this; only the Enter
            // key-down is handled, so key-ups and other keys return false and reach the EditText
            // normally.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //是否是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field is ignored and the Enter is passed through to the view.
                    if ("".equals(field_bind_supplierqrcode.getText().toString()))
                        return false;

                    // Line breaks left in the text are removed before the value is shown and sent,
                    // e.g. "AB12\n" becomes "AB12".
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                    field_scanresult.setText(tmpboxno);
                    if (!uploading) {
                        // validate reads the field itself, which still holds the text at this
                        // point because the field is cleared only afterwards.
                        if( validate() )
                        {
                            BindQRCode2Barcode(Barcode,tmpboxno);
                        }
                    }

                    // The field is cleared whether or not a request was sent, ready for the next
                    // scan; returning true consumes the Enter so it is not added to the text.
                    field_bind_supplierqrcode.setText("");

                    return true;
                }
                return false;
            }
        });
    }

    //获取值在数组中的位置
    public int getArrayPostion(List<String> list, String str) {
        // Linear search with equals that returns the index of the first match or -1; a null str
        // matches nothing, while a null entry in list throws NullPointerException.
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
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (!uploading && validate()) {
                    // Here the field text is sent as it stands, with no line breaks removed, and
                    // the field stays filled until message 4 clears it.
                    BindQRCode2Barcode(Barcode,field_bind_supplierqrcode.getText().toString());
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }

    }

    /**
     * Shared by the callbacks and myHandler: each error path writes it just before sending its
     * code, and the handler reads it when it builds the dialog or toast.
     */
    public String errMsg;

    //验证提交的值是否为空
    public boolean validate() {
        // Only emptiness is checked, so whitespace-only text passes; on failure code 999 shows
        // errMsg as both the title and the message of a dialog.
        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg = "厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    public void BindQRCode2Barcode(String Barcode, String QrCode)
    {
        // Set before the request is built, so an Enter or save that arrives in the meantime is
        // dropped.
        uploading = true;

        // The path is appended directly to the server address stored through SPUtil.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        // Every call carries the stored user token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The body is a WHBarcodeBind with only the split-from barcode and the scanned code set,
        // serialised to JSON by fastjson.
        WHBarcodeBind barcodeBind = new WHBarcodeBind();
        barcodeBind.setBarcodeSplitFrom(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);
        pdest.setAsJsonContent(true);
        //使用alibaba.fastjson包的JSON.toJSONString()可以用来把所有的java对象都解析成json字符串
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        // Sent as a plain JSON body rather than as a multipart form.
        pdest.setMultipart(false);

        //设置连接超时
        pdest.setConnectTimeout(60000);
        //开始做POST请求,用匿名类的方式新建一个Callback.CommonCallback的回调
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            // A reply counts as a bind only when jsonUtil reports success; a null or empty body
            // does nothing beyond clearing uploading, and any exception while reading the JSON is
            // reported as code 993.
            @Override
            public void onSuccess(String result) { //成功请求
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals(""))
                            return;
                        boolean success = jsonUtil.jsonReturnSuccess(result);
                        if (success) {
                            // The returned data is only logged; the screen relies on code 4 to
                            // update the count and clear the input.
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            myHandler.sendEmptyMessage(4);
                        } else {
                            // A server-side refusal plays the voiceIdShibai sound and shows the
                            // server's own message under code 994.
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        // Parsing errors play the same sound as a refusal but use the exception
                        // text as the message.
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                    return ;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network and HTTP failures arrive here; the method name is put in front of the
                // message so the dialog shows which call failed.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // cex.getMessage() can be null, in which case the dialog shows no message text.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished runs after whichever of the other callbacks ran, so uploading is
                // cleared here in every outcome.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    //handler主要是用来处理子线程不能处理的业务
    public final Handler myHandler = new Handler() {
        // Built with the no-argument Handler constructor, so it runs on the looper of the thread
        // that creates the activity, the main thread; every dialog, toast and view update below
        // happens there.
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Code 4 is a confirmed bind, the 99x codes are errors whose text is in errMsg, 995
            // sends the user to log in, and any code without a case falls to default and is
            // ignored.
            switch (msg.what) {

                // Both codes only play the voiceIdChongfusaomiao sound and change nothing else.
                case -300:
                case 10:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // The OK button dismisses the dialog and then closes the whole screen.
                case 1:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 4: //提交后，已装箱个数标签页+1
                    // Each confirmed bind adds one, e.g. after three successes the label reads 3,
                    // and the input is cleared for the next scan.
                    bindCount+=1;
                    field_currentpcs.setText(String.valueOf(bindCount));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_bind_supplierqrcode.setText("");
                    break;

                // Shows the server's error text from errMsg in a dialog; the screen stays open.
                case 990: //服务器端保存错误,错误信息在errMsg
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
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

                case 991: //请求被取消,之后继续显示992的提示
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                // errMsg is the same text whether this case is reached from 992 or from 991.
                case 992: //系统错误或提交服务器错误,错误信息在errMsg
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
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

                // Used for exceptions thrown while reading a successful reply.
                case 993: //系统错误或提交服务器错误,错误信息在errMsg
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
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

                // Used when the server reply says the bind did not succeed.
                case 994: //系统错误或提交服务器错误,错误信息在errMsg
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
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

                // A short toast with errMsg, using the application context rather than the
                // activity.
                case 997: //以短格式提示出错信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                // The same as 997 but shown for longer.
                case 998: //以长格式提示出错信息
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // errMsg fills both the title and the message, so the same text appears twice.
                case 999: //需要用户在errMsg提示错误信息
                    new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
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

                // Its only button dismisses the dialog and then asks PopupUtil to open the login
                // screen.
                case 995: //验证token不合法,用户需要重新登录后才能继续
                    AlertDialog userdialog = new AlertDialog.Builder(ActivityPartsSplitBoxBindMulti.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxBindMulti.this);
                                }
                            })
                            .create();
                    userdialog.show();
                    break;

                default: //无特殊要求的直接不处理
                    break;
            }
        }
    };
}
