/*
 * Speaks typed text aloud through Android's TextToSpeech engine and turns the same text into a QR
 * code image. onCreate inflates the layout, wires the back, play and QR buttons and an Enter-key
 * listener through initView, then creates the engine, whose callback sets pitch, rate and
 * simplified Chinese. Playback goes through speakData, which queues text on a worker thread, and
 * onDestroy stops and releases the engine. A Handler turns numeric message codes into alert
 * dialogs whose wording partly comes from the shared errMsg field.
 */
package com.evlevia.staff;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Locale;

public class ActivityTextToSpeech extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";

    JsonUtil jsonUtil;

    /**
     * Created in onCreate and released in onDestroy; speakData uses it from worker threads.
     */
    TextToSpeech textToSpeech;
    boolean mIsSupport;

    EditText field_words;
    ImageView image_qrcode;

    //定义全局变量
    public String errMsg;

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity. Senders set errMsg before sending, because the dialogs for 999
     * and the 99x failure codes read it when the message is handled. A code not listed in the
     * switch shows nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AlertDialog dialog = null;
            switch (msg.what) {
                // Code 1 is the only case whose button also calls finish(), so confirming the save
                // leaves the screen.
                case 1: //保存成功
                    dialog = new AlertDialog.Builder(ActivityTextToSpeech.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                case 999:
                    dialog = new AlertDialog.Builder(ActivityTextToSpeech.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                // 993 and 994 share one dialog; the code is appended to the title, so code 994
                // shows as the failure title followed by "994".
                case 993: //返回错误信息
                case 994: //返回错误信息
                    dialog = new AlertDialog.Builder(ActivityTextToSpeech.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                // Confirming sends the user to the login screen through PopupUtil instead of only
                // dismissing the dialog.
                case 995: //身份过期
                    dialog = new AlertDialog.Builder(ActivityTextToSpeech.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityTextToSpeech.this);
                                        }
                                    }).create();
                    dialog.show();
                    break;
                case 990: //保存失败
                    dialog = new AlertDialog.Builder(ActivityTextToSpeech.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
                // Like 993/994, both codes share one dialog and append the code to the title.
                case 991: //无法连接服务器
                case 992: //无法连接服务器
                    dialog = new AlertDialog.Builder(ActivityTextToSpeech.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    dialog.show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_texttospeech);

        // The views are wired before the engine exists, so a tap can reach speakData before
        // initialisation has reported back.
        initView();
        textToSpeech = new TextToSpeech(ActivityTextToSpeech.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Configuration happens only after the engine reports SUCCESS, since the pitch,
                // rate and language setters act on a ready engine.
                if (status == textToSpeech.SUCCESS) {
                    //设置 pitch，声音的音调
                    textToSpeech.setPitch(3.0f);

                    //设置 speechRate，说话的速率
                    textToSpeech.setSpeechRate(1.0f);

                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // setLanguage reports LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE when Chinese
                    // can be spoken; any other result, such as missing data or an unsupported
                    // language, takes the first branch.
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityTextToSpeech.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // stop() cuts off any speech still playing and shutdown() frees the engine's resources;
        // the null check covers an activity destroyed before the engine was created.
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Runs only if this activity is passed as a TextToSpeech listener; the engine in onCreate uses
     * its own anonymous listener, so language setup happens there.
     */
    @Override
    public void onInit(int status) {
        Log.i(DEBUG_TAG, "calling onInit");
    }

    /**
     * Each call starts a new thread that hands the text to the engine. QUEUE_ADD appends it after
     * any utterance still playing instead of interrupting it, so two quick calls are spoken one
     * after the other.
     */
    public void speakData(Context context, final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                textToSpeech.speak(data, textToSpeech.QUEUE_ADD, null);
            }
        }).start();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_play = (Button) findViewById(R.id.btn_play);
        btn_play.setOnClickListener(this);

        image_qrcode = (ImageView) findViewById(R.id.image_qrcode);
        Button btn_genqrcode = (Button) findViewById(R.id.btn_genqrcode);
        btn_genqrcode.setOnClickListener(this);

        //初始化文本框，回车时播报提示音
        field_words = (EditText) findViewById(R.id.field_words);
        // The listener gives spoken feedback when Enter is pressed in the field.
        field_words.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one Enter press speaks once and the matching
                // key-up is ignored.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, false passes Enter on to default handling and nothing
                    // is spoken.
                    if ("".equals(field_words.getText().toString())) {
                        return false;
                    }
                    // The field's text itself is not read; a fixed confirmation phrase is spoken.
                    // Returning true then consumes the Enter key.
                    speakData(ActivityTextToSpeech.this, "扫描成功");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();

        Bitmap barcodeImage = null;

        switch (v.getId()) {
            case R.id.btn_genqrcode://生成二维码
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                try {
                    // The field's current text is encoded as a 400 by 400 pixel QR code bitmap and
                    // shown in image_qrcode.
                    barcodeImage = barcodeEncoder.encodeBitmap(field_words.getText().toString(), BarcodeFormat.QR_CODE, 400, 400);
                    image_qrcode.setImageBitmap(barcodeImage);
                }catch(Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.btn_play://播放
                // The play button speaks the field's text exactly as typed, and an empty string is
                // passed through unchanged.
                speakData(this,field_words.getText().toString());
                break;
        }
    }
}
