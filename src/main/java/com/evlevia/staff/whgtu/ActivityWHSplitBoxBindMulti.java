/*
 * Lets a warehouse operator bind supplier QR codes, one after another, to a source barcode
 * received from the launching intent. That barcode, with its model and old and new box types,
 * arrives as intent extras and is shown read-only. A scanned code submitted by the scanner's Enter
 * key, or the typed field sent with the save button, is checked by validate() and posted as JSON
 * to the server. The shared uploading flag holds back a new post until the callbacks clear it. The
 * callbacks send codes to myHandler, which counts successes and plays sounds or opens dialogs on
 * the thread the activity was built on.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.whgtu.model.WHBarcodeBind;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the save and cancel buttons, which initView() registers with
 * this; the back text view has its own listener.
 */
public class ActivityWHSplitBoxBindMulti extends AppCompatActivity implements View.OnClickListener {

    //region 常量
    private static final String TAG = "PrintLabel";
    //endregion 常量

    //region UI组件
    TextView field_barcode;
    TextView field_model;
    TextView field_boxtype;
    TextView field_boxtype_new;
    TextView field_currentpcs;

    EditText field_bind_supplierqrcode;
    TextView field_scanresult;
    Button btn_save;
    Button btn_cancel;
    //endregion UI组件

    //region 成员
    String Barcode = "";
    String Model = "";
    String Boxtype = "";
    String Boxtype_new = "";

    JsonUtil jsonUtil;//工具类
    /**
     * Set true just before each post and reset by every xUtils callback; while true, both Enter
     * scans and save clicks are dropped without a message.
     */
    boolean uploading = false;
    /**
     * Written by validate() and the network callbacks, then read by myHandler when the message is
     * handled, not when it is sent, so a dialog shows whatever text was stored last.
     */
    public String errMsg;//错误消息
    //endregion 成员

    //region 相关声音
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load; zero until initSoundPool() runs, and each is passed
     * to soundPool.play to pick a prompt.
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
    //endregion 相关声音

    //region 加载与生命周期
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_printlabel_splitbox_bind);
        initSoundPool();

        jsonUtil = new JsonUtil();
        // initView() must run before the extras are shown, because it looks up the text views that
        // the following setText calls use.
        initView();

        // The extras are read as they come; Barcode is later sent unchanged as the split-from
        // barcode of every bind.
        Barcode = getIntent().getStringExtra("Barcode");
        Model = getIntent().getStringExtra("Model");
        Boxtype = getIntent().getStringExtra("BoxType");
        Boxtype_new = getIntent().getStringExtra("BoxTypeNew");
        field_barcode.setText(Barcode);
        field_model.setText(Model);
        field_boxtype.setText(Boxtype);
        field_boxtype_new.setText(Boxtype_new);
    }

    /**
     * Builds one SoundPool on the music stream and loads all prompt clips at priority 1; SoundPool
     * loads clips asynchronously, so a play call made before a clip has finished loading gives no
     * sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 clips may play at once, so quick repeated scans can overlap their prompts.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        //第三个参数是优先级，默认为1
        voiceIdChenggong = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(ActivityWHSplitBoxBindMulti.this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Looks up all widgets and wires the listeners; the scanner path and the save button both end
     * in BindQRCode2Barcode, guarded by uploading and validate().
     */
    public void initView() {
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();//返回上个页面
            }
        });
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_boxtype_new = (TextView) findViewById(R.id.field_boxtype_new);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // bindCount is still 0 here, so the counter starts at "0" each time the activity is
        // created.
        field_currentpcs.setText(String.valueOf(bindCount));
        field_bind_supplierqrcode = (EditText) findViewById(R.id.field_bind_supplierqrcode);
        field_bind_supplierqrcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so a scanner's down and up events
                // produce a single submission.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field leaves the Enter key to its default
                    // handling.
                    if ("".equals(field_bind_supplierqrcode.getText().toString()))
                        return false;
                    // Scanner input may carry newline characters; they are removed from the sent
                    // code and from the echoed scan result, but the field text that validate()
                    // checks still has them.
                    String tmpboxno = field_bind_supplierqrcode.getText().toString().replaceAll("\n", "");
                    field_scanresult.setText(tmpboxno);
                    // A scan that arrives while a post is running is still echoed in
                    // field_scanresult, but it is not sent and is then cleared.
                    if (!uploading) {
                        if (validate()) {
                            BindQRCode2Barcode(Barcode, tmpboxno);
                        }
                    }
                    // The field is cleared after every Enter whether or not a post started, so the
                    // next scan starts from an empty field.
                    field_bind_supplierqrcode.setText("");//清空扫描结果
                    // Consuming the Enter key keeps the EditText from acting on it.
                    return true;
                }
                return false;
            }
        });
    }
    //endregion 加载与生命周期

    //region 功能处理

    public int getArrayPostion(List<String> list, String s) {
        // Linear search using String.equals: returns the first matching index, or -1 for an empty
        // list or no match. For example, in ["A","B","A"], "A" gives 0. A null element in the list
        // makes equals throw.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(s)) {
                return i;
            }
        }
        return -1;
    }
    //endregion 功能处理

    //region 生命周期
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
    //endregion 生命周期

    //region 按钮事件
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save://保存
                // Unlike the Enter path, a save click does not clear the field; only a successful
                // reply (message 4) clears it.
                if (!uploading && validate()) {
                    // The field text is sent as it stands. Newline stripping belongs only to the
                    // scanner Enter path above.
                    BindQRCode2Barcode(Barcode, field_bind_supplierqrcode.getText().toString());
                }
                break;
            case R.id.btn_cancel://取消
                finish();
                break;
        }
    }
    //endregion 按钮事件

    //region 数据交互
    public boolean validate() {
        // Only an empty field fails; the error goes through myHandler code 999 so the dialog is
        // built inside the handler like the other messages.
        if (field_bind_supplierqrcode.getText().toString().equals("")) {
            errMsg = "厂家唯一码 不能为空";
            //弹出错误消息
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Counts binds the server accepted in this activity instance; it is kept only in memory and is
     * incremented only by handler code 4.
     */
    int bindCount = 0;

    //提交到服务器
    public void BindQRCode2Barcode(String Barcode, String QrCode) {
        // Setting the flag before the request is built blocks a second Enter or save that arrives
        // before a callback runs.
        uploading = true;
        // The base address comes from stored settings, and the endpoint path is appended to it
        // directly.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsplitboxrecord/BindQRCode2Barcode");
        // Each request carries the stored user token and the app's version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHBarcodeBind barcodeBind = new WHBarcodeBind();
        barcodeBind.setBarcodeSplitFrom(Barcode);
        barcodeBind.setSupplierQRcode(QrCode);
        // The body is the fastjson serialization of WHBarcodeBind, sent as a single JSON body
        // rather than multipart.
        pdest.setAsJsonContent(true);
        String subform = JSON.toJSONString(barcodeBind);
        pdest.setBodyContent(subform);
        pdest.setMultipart(false);
        // Waits up to 60000 ms (60 s) for the connection to open.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Code 13 matches no case in myHandler and falls to the default branch, so it does
                // nothing.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // 成功获取数据
                if (result != null) {
                    // A null or empty reply ends the call with no sound, dialog or count change.
                    if (result.equals("")) {
                        return;
                    }

                    try {//接口返回信息
                        // The success test and the data and message fields come from JsonUtil's
                        // reading of the reply; the returned data is only logged.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            //绑定成功，更新计数
                            myHandler.sendEmptyMessage(4);
                        } else {
                            // A rejected bind plays the failure clip and shows the server's
                            // message through code 994, and the counter stays unchanged.
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            //错误信息
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            //弹出错误消息
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        // Any exception while reading the reply is reported through code 993 with
                        // the exception message.
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures show the 992 dialog with the exception text.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                // Code 991 falls through into 992 in the handler, so a cancelled post opens two
                // dialogs.
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after the other callbacks, so the flag is cleared here
                // as well as in each earlier callback.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    //endregion 数据交互

    //region UI处理
    public final Handler myHandler = new Handler() {
        // Created without an explicit Looper during construction, so it posts to the activity's
        // main thread, where the dialogs and widgets can be touched.
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Each case returns after its work except 991; unknown codes such as 13 are ignored.
            switch (msg.what) {
                default:
                    return;
                // Codes -300 and 10 both only play the duplicate-scan clip.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    return;
                case 4:
                    // The successful-bind path: raise the count, show it, play the success clip
                    // and clear the input for the next QR code.
                    bindCount++;
                    field_currentpcs.setText(String.valueOf(bindCount));
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放成功提示音
                    field_bind_supplierqrcode.setText("");//清除输入框
                    return;
                case 1:
                    // Code 1 shows a success dialog, and its button also closes this screen.
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    return;
                case 10:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//播放重复扫描提示
                    return;
                case 995:
                    //弹出错误消息
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // On login timeout the button hands off to PopupUtil to open
                                    // the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityWHSplitBoxBindMulti.this);
                                }
                            }).create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 994:
                    //弹出错误消息
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 990:
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 999:
                    // The validation dialog uses errMsg as both its title and its message.
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //关闭
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 997:
                    // Codes 997 and 998 show errMsg as a toast, short and long respectively,
                    // without a dialog.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    return;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    return;
                case 991:
                    // The dialog shows the cancellation message, and then control falls into 992,
                    // which opens a second dialog with the same text.
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 991 继续显示 992 的提示
                case 992:
                    new AlertDialog.Builder(ActivityWHSplitBoxBindMulti.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
            }
        }
    };
    //endregion UI处理
}
