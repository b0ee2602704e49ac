/*
 * Binds a scanned tyre code to a product barcode on a scanner screen. Each scan ends with Enter in
 * field_scanbarcode, and the cleaned code is copied to field_scantxt. Whether field_barcode is
 * empty picks the step: if empty, the scan is a product barcode looked up by CheckBarcode; if
 * filled, the scan is a tyre code sent with that barcode by save. Both requests go through xUtils
 * and report back only by setting errMsg or cargoBarcode and then sending a numeric code to
 * myHandler. myHandler then plays a sound, fills or clears the fields, or shows a dialog. A
 * successful binding clears every field so the next scan starts a new product, while a failed one
 * keeps the product so another tyre code can be tried.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.evlevia.staff.cargo.model.CargoBarcode;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener only for the reset button; the back button and the scan field
 * use their own listeners.
 */
public class ActivityCargoBindingsBarcode extends AppCompatActivity implements View.OnClickListener {

    /**
     * 轮胎条码绑定到产品条码
     */

    private static final String TAG = "bindingsbarcode";

    /**
     * field_barcode doubles as the mode switch read by the Enter handler. field_scantxt keeps the
     * last cleaned scan, which CheckBarcode sends as barcode or save sends as tyrecode.
     */
    TextView field_scantxt, field_barcode, field_model, field_specs, field_brand, field_figure, field_batch;
    EditText field_scanbarcode;

    /**
     * Built by initSoundPool before initView runs, so every voiceId field below already holds its
     * loaded sample ID before any scan can play one.
     */
    SoundPool soundPool;
    //语音ID
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshibai = 0;
    int voiceIdQingxuanze = 0;
    int voiceIdQingqueren = 0;
    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they send a code, and read by myHandler when it
     * builds a dialog or toast; the 995 dialog uses fixed text instead.
     */
    public String errMsg;
    /**
     * Set only by save and cleared in each of its callbacks; while it is true the Enter handler
     * throws away new scans. A CheckBarcode request does not set it.
     */
    boolean uploading;
    /**
     * Replaced by the parsed server data on each successful lookup; showDataBarcode reads it to
     * fill the product fields.
     */
    CargoBarcode cargoBarcode=new CargoBarcode();

    /**
     * Up to 15 samples can sound at once, routed through the media stream so the media volume
     * controls them. Each load call returns the ID that is later passed to play.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15); // 设置允许同时播放的流的最大值
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); // 使用媒体音频流
        spb.setAudioAttributes(attrBuilder.build());
        soundPool = spb.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        // The listener does nothing, so no step waits for the samples to finish loading before
        // they may be played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, since findViewById only finds views of the
        // inflated layout. Requests start only from a scan, after onCreate returns, so jsonUtil is
        // ready before any callback reads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_bindingsbarcode);
        initSoundPool();
        initView();
        jsonUtil = new JsonUtil();

    }

    /**
     * Looks up every field once and wires the reset button, the back button and the Enter key of
     * the scan field.
     */
    public void initView() {
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCargoBindingsBarcode.this.finish();
            }
        });

        field_scantxt = (TextView) findViewById(R.id.field_scantxt);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_brand = (TextView) findViewById(R.id.field_brand);
        field_specs = (TextView) findViewById(R.id.field_specs);
        field_model = (TextView) findViewById(R.id.field_model);
        field_figure = (TextView) findViewById(R.id.field_figure);
        field_batch = (TextView) findViewById(R.id.field_batch);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);

        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的enter键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press starts one request.
                // Returning true consumes the key so the EditText does not act on it as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // This emptiness test runs on the raw text before stripping, so input made
                    // only of spaces or line breaks still goes on and is handled as an empty code.
                    if ("".equals(field_scanbarcode.getText().toString())) return false;
                    // While a save is in flight the scan is dropped with no sound, and the key is
                    // still consumed.
                    if (uploading) {
                        field_scanbarcode.setText("");
                        return true;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);// 播放扫码音效
                    // Line breaks, then spaces, then carriage returns are removed, writing back to
                    // the field after each step. For example, "AB 12\r\n" becomes "AB 12\r", then
                    // "AB12\r", then "AB12".
                    String strScanbarcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    field_scanbarcode.setText(strScanbarcode);
                    strScanbarcode = field_scanbarcode.getText().toString().replaceAll(" ", "");
                    field_scanbarcode.setText(strScanbarcode);
                    strScanbarcode = field_scanbarcode.getText().toString().replaceAll("\r", "");
                    field_scanbarcode.setText(strScanbarcode);
                    // The cleaned code is moved to field_scantxt and the input is emptied, ready
                    // for the next scan while the request runs.
                    field_scantxt.setText(field_scanbarcode.getText().toString());
                    field_scanbarcode.setText("");
                    // An empty field_barcode means no product has been looked up yet, so this scan
                    // is treated as a product barcode; otherwise it is the tyre code to bind.
                    if ("".equalsIgnoreCase(field_barcode.getText().toString())) {//没有获取到当前产品信息
                        CheckBarcode(field_scantxt.getText().toString());
                    } else {
                        save();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Emptying field_barcode here puts the screen back into lookup mode, so the next scan is
     * treated as a product barcode.
     */
    public void clearData() {
        field_scanbarcode.setText("");
        field_scantxt.setText("");
        field_barcode.setText("");
        field_model.setText("");
        field_specs.setText("");
        field_brand.setText("");
        field_figure.setText("");
        field_batch.setText("");
    }

    /**
     * Once the server returns a non-empty barcode, the next scan becomes a binding. An empty
     * barcode in the reply leaves the screen in lookup mode.
     */
    public void showDataBarcode() {
        field_barcode.setText(cargoBarcode.getBarcode());
        field_model.setText(cargoBarcode.getModel());
        field_specs.setText(cargoBarcode.getSpecs());
        field_brand.setText(cargoBarcode.getBrand());
        field_figure.setText(cargoBarcode.getFigure());
        field_batch.setText(cargoBarcode.getBatch());
    }

    @Override
    public void onClick(View v) {
        // Reset drops the current product so the operator can start over with a new product
        // barcode.
        if (v.getId() == R.id.btn_reset) clearData();
    }

    /**
     * Looks up the scanned product barcode with a GET to the configured server, passing the user
     * token and app version code as headers. Results reach the screen only through myHandler
     * codes: 3 for found data, 995 for login expiry, 994 for a server-side error, 993 for a reply
     * that could not be read, 992 for a failed request and 991 for a cancelled one.
     */
    public void CheckBarcode(String tmpbarcode) {
        // 创建请求地址和绑定参数
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/barcode/CheckBarcode");
        params.addHeader("token", SPUtil.getUserToken(this));// 将token加入到请求头中
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));// 将app_version加入到请求头中
        params.addQueryStringParameter("barcode", tmpbarcode);
        params.setMultipart(false);// 不使用multipart表单
        params.setConnectTimeout(60000);// 设置超时时间（60秒）
        x.http().get(params, new Callback.CommonCallback<String>() {
            // 请求成功后的回调函数
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored with no sound and no dialog, and field_barcode
                    // stays empty, so the next scan is looked up again.
                    if (result == null || result.equals("")) {// 数据为空
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {// 获取数据成功
                            String data = jsonUtil.jsonReturnData(result);
                            // cargoBarcode is replaced before code 3 is sent, because
                            // showDataBarcode reads it when the handler runs.
                            cargoBarcode = JSON.parseObject(data, CargoBarcode.class);
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Both -502 and 99999 count as a lost login here, while save treats
                            // only 99999 that way.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {// 没有登录成功，跳转登录
                                myHandler.sendEmptyMessage(995);
                            } else {// 其它错误直接显示错误提示
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as malformed JSON, ends in
                    // dialog 993 showing the exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // 请求失败后的回调函数
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            // 取消请求触发的回调函数
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            // 不管什么情况最后都会执行此回调函数
            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the product barcode shown in field_barcode together with the last scan as tyrecode.
     * uploading is set first so that scans arriving before any callback are dropped.
     */
    public void save() {
        uploading = true;
        // 创建请求地址和绑定参数
        RequestParams params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/barcode/Bindingsbarcode");
        params.addHeader("token", SPUtil.getUserToken(this));// 将token加入到请求头中
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));// 将app_version加入到请求头中
        params.addQueryStringParameter("barcode", field_barcode.getText().toString());
        params.addQueryStringParameter("tyrecode", field_scantxt.getText().toString());
        params.setMultipart(false);// 不使用multipart表单
        params.setConnectTimeout(60000);// 设置超时时间（60秒）
        x.http().get(params, new Callback.CommonCallback<String>() {
            // 请求成功后的回调函数
            @Override
            public void onSuccess(String result) {
                // uploading is cleared here and again in the other callbacks. The outcome codes
                // sent below are 2 for success, 995 for login loss, -300 or -301, or 994 with a
                // failure sound.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {// 数据为空
                    return;
                } else {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {// 提交数据成功
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {// 没有登录成功，跳转登录
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode) || "30002".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else if ("-301".equals(errCode)) {
                                myHandler.sendEmptyMessage(-301);
                            } else {// 其它错误直接显示错误提示
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // The failure sound is played here directly, whereas the -300 and
                                // -301 paths get theirs from myHandler.
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);// 播放扫描失败音效
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            // 请求失败后的回调函数
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells this dialog apart from a lookup failure, which also uses code
                // 992.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            // 取消请求触发的回调函数
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // 不管什么情况最后都会执行此回调函数
            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the flag is cleared whatever
                // branch ran before it.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it delivers messages on the thread that built
     * the activity, where views and dialogs can be touched. Each case is chosen by msg.what, and
     * codes with no case fall to default and do nothing.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    soundPool.play(voiceIdDing, 1, 1, 1, 0, 1);// 播放提示音效
                    break;
                // Clearing after a successful binding returns the screen to lookup mode for the
                // next product.
                case 2:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);// 播放成功音效
                    clearData();
                    break;
                // The scan beep plays again once the product data arrives, then the fields are
                // filled from cargoBarcode.
                case 3:
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);// 播放扫码音效
                    showDataBarcode();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityCargoBindingsBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    // 数据加载失败错误诊断
                    AlertDialog dialog990 = new AlertDialog.Builder(ActivityCargoBindingsBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog990.show();
                    break;
                case 991:
                    // 数据加载失败错误诊断
                    AlertDialog dialog991 = new AlertDialog.Builder(ActivityCargoBindingsBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog991.show();
                    break;
                case 992:
                    // 数据加载失败错误诊断
                    AlertDialog dialog992 = new AlertDialog.Builder(ActivityCargoBindingsBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog992.show();
                    break;
                case 993:
                    // 数据加载失败错误诊断
                    AlertDialog dialog993 = new AlertDialog.Builder(ActivityCargoBindingsBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog993.show();
                    break;
                // These codes reuse the 994 dialog by posting it as a new message, so it shows
                // after this one returns, with the errMsg that save set.
                case -300:
                case -301:
                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);// 播放扫描失败音效
                    myHandler.sendEmptyMessage(994);
                    break;
                case 994:
                    // 数据加载失败错误诊断
                    AlertDialog dialog994 = new AlertDialog.Builder(ActivityCargoBindingsBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog994.show();
                    break;
                // Uses fixed text instead of errMsg; pressing the button dismisses the dialog and
                // opens the login screen through PopupUtil.
                case 995:
                    // 显示错误消息(弹窗)
                    AlertDialog dialog995 = new AlertDialog.Builder(ActivityCargoBindingsBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityCargoBindingsBarcode.this);
                                }
                            }).create();
                    dialog995.show();
                    break;
                // The two toast codes differ only in how long errMsg stays on screen.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
}
