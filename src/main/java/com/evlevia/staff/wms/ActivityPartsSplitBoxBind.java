/*
 * Binds a scanned supplier QR code to the barcode given in the launching Intent by posting both to
 * the server, then closes with result code 2 when the server reports success. Input comes from
 * pressing Enter in the scan field or from the save button. Both paths call validate() and then
 * BindQRCode2Barcode(), and both check the uploading flag so a second submit is dropped while a
 * request is running. Request callbacks put their text in errMsg and post a what-code to
 * myHandler, which turns each code into a toast, dialog or sound. Sounds are loaded into a
 * SoundPool in onCreate before the views are wired.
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
import android.util.Log;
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
import com.evlevia.staff.wh.model.WHBarcodeBind;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener for the save and cancel buttons, while the back view and the scan
 * field get anonymous listeners.
 */
public class ActivityPartsSplitBoxBind extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG="PrintLabel";
    TextView field_scanresult;
    EditText  field_bind_supplierqrcode;
    /**
     * Text for the next toast or dialog. It is set just before a what-code is posted and is read
     * when myHandler handles the message, not when the message is posted.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Holds the clips loaded in initSoundPool. Each int field below starts at 0 and is replaced by
     * the sample ID that soundPool.load returns.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;

    /**
     * Holds the "Barcode" extra of the launching Intent, or null if the extra is absent. It is
     * sent unchanged as the barcode half of every bind request.
     */
    String Barcode="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_splitbox_bind);
        // Runs before initView so the sample IDs are set before any handler can play them.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Read after initView, but the key and click listeners only fire after onCreate returns,
        // so the value is in place by then.
        Barcode = getIntent ().getStringExtra("Barcode");
    }
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 clips can play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The music stream type makes the media volume control these sounds.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load() returns its ID at once but loads in the background, so play() on a clip that has
        // not finished loading is silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian =soundPool.load(this, R.raw.baofeijian, 1);

        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }
    public void initView()
    {
        // Back closes the screen without setting a result.
        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_scanresult=(TextView)findViewById(R.id.field_scanresult);

        Button btn_cancel=(Button)findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

        field_bind_supplierqrcode=(EditText)findViewById (R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled here. The key-up and every other key return
                // false and fall through to the field's default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // A blank field returns false, so Enter on an empty field neither sends a
                    // request nor shows the validate() error dialog.
                    if("".equals(field_bind_supplierqrcode.getText().toString()))
                        return false;


                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Removing newline characters gives the code that is shown and sent; for
                    // example, "ABC\n" becomes "ABC".
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n","");
                    field_scanresult.setText(tmpboxno);
                    // While a request is in flight the scan is still shown but not sent.
                    if(uploading == false)
                    {
                        // validate() checks the raw field text, not tmpboxno. A field holding only
                        // "\n" therefore passes and an empty code is sent.
                        if (validate())
                        {
                            BindQRCode2Barcode(Barcode,tmpboxno);
                        }
                    }
                    // The field is cleared whether or not a request went out, so the next scan
                    // starts empty. Returning true stops the field from also handling this Enter.
                    field_bind_supplierqrcode.setText("");
                    return true;
                } else {
                    return false;
                }

            }

        });
    }
    /**
     * Scans the list in order and returns the index of the first element equal to result, or -1 if
     * none matches. For example, ["A","B","A"] with "A" gives 0. A null element throws
     * NullPointerException when the scan reaches it, while a null result never matches.
     */
    public  int getArrayPostion(List<String> resultlist, String result) {
        int position = -1;
        for (int i = 0; i < resultlist.size(); i++) {
            if (resultlist.get(i).equals(result)) {
                position = i;
                break;
            }
        }
        return position;
    }
    @Override
    protected  void onPause() {
        super.onPause();

    }
    @Override
    protected  void onStop() {

        super.onStop();

    }


    @Override
    public void onResume() {


        super.onResume();

    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {

            // The save button goes through the same uploading and validate() guards as the Enter
            // path.
            case R.id.btn_save:
                if(!uploading && validate()){
                    // Unlike the Enter path, this sends the field text as typed, without stripping
                    // newlines.
                    BindQRCode2Barcode(Barcode,field_bind_supplierqrcode.getText().toString());
                }
                break;
            // Closing here leaves the activity result at its default.
            case R.id.btn_cancel:
                ActivityPartsSplitBoxBind.this.finish();
                break;
        }
    }
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the activity. Codes 997 and 998 show errMsg as a short or long toast; 990 to
     * 994 and 999 show it in a dialog. Code 1 shows a success dialog, 995 shows a dialog that
     * leads to login, and -300 plays a sound. Codes with no case, such as 13, do nothing.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Confirming this dialog also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsSplitBoxBind.this.finish();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), ActivityPartsSplitBoxBind.this.errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), ActivityPartsSplitBoxBind.this.errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:

                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 991:

                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:

                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:

                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:

                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:

                    // The title and message are fixed, so errMsg is not shown here.
                    new AlertDialog.Builder(ActivityPartsSplitBoxBind.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The login screen opens only after the user confirms the
                                    // dialog.
                                    PopupUtil.jumpLoginActivity(ActivityPartsSplitBoxBind.this);
                                }
                            }).create().show();
                    break;

            }



        }

    };
    /**
     * Reads the scan field directly, so on the Enter path it must run before the field is cleared.
     * On empty input it sets errMsg, posts 999 to show the error dialog, and returns false.
     */
    public boolean validate() {
        if(field_bind_supplierqrcode.getText().toString().equals("")){
            errMsg = "厂家唯一码 不能为空";
            myHandler.sendEmptyMessage(999);
            return false;

        }
        return true;
    }
    /**
     * Set true when a request starts and set false in every callback, so both input paths let only
     * one bind request run at a time.
     */
    boolean uploading = false;
    /**
     * Posts the pair as JSON to the server base URL from SPUtil plus the bind path. The user token
     * and the app version code go in as headers. The parameter Barcode hides the field of the same
     * name, so whatever the caller passes is sent.
     */
    public void BindQRCode2Barcode(String Barcode, String QrCode)
    {

        // Set before the request is built so that an Enter pressed during the call is dropped.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/splitboxrecord/BindQRCode2Barcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));

        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHBarcodeBind barcodeBind =new WHBarcodeBind();
        barcodeBind.setBarcode(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);

        // JSON content with multipart off sends the body as one raw JSON string instead of form
        // fields.
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(barcodeBind));
        pdest.setMultipart(false);
        // Only the connect timeout is set, to 60 000 ms.
        pdest.setConnectTimeout(60*1000);
        // xUtils calls exactly one of onSuccess, onError or onCancelled, and then onFinished.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A null or empty reply ends the call silently; uploading has already been cleared
                // above.
                if (result == null)
                {
                    return;
                }
                try{
                    if (result.equals(""))
                        return;
                    else
                    if(jsonUtil.jsonReturnSuccess(result))
                    {
                        // On a success reply the returned data is only logged. The screen plays
                        // the success clip, sets result code 2 for the caller, and closes without
                        // going through myHandler.
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        setResult(2);
                        finish();
                    }else
                    {
                        // The server's own message becomes errMsg and is shown in dialog 994.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception while reading the reply, such as from jsonUtil, is shown in
                    // dialog 993 with its message.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is added as a prefix so the dialog shows which call failed.
                errMsg = "BindQRCode2Barcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is reported in dialog 991 with the exception's message.
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {

                // Runs after every outcome, so uploading is cleared even when onSuccess returned
                // early.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }
}
