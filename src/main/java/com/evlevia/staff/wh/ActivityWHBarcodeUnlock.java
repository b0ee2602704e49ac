/*
 * Runs a scan screen that looks up a product barcode on the server and then sends an unlock
 * request for it, signed with an admin user name and password. Each Enter from the barcode box
 * runs a lookup (search) when no record is shown yet. When a record is shown and auto-save is
 * ticked, it runs an unlock (Save) instead. Both requests are asynchronous xUtils calls. Their
 * callbacks store the parsed record in the shared stock field, or a message in errMsg, and then
 * post a code to myHandler. myHandler renders the result with showData or shows a dialog, toast or
 * sound. The uploading flag keeps a scan from starting a second request while one is pending.
 */
package com.evlevia.staff.wh;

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
import android.widget.CheckBox;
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
 * Acts as the click listener for the reset and save buttons; the back button has its own listener
 * instead.
 */
public class ActivityWHBarcodeUnlock extends AppCompatActivity implements View.OnClickListener {


    private static final String DEBUG_TAG = "BarcodeSearch";

    CheckBox chk_autosave;
    EditText field_adminusername, field_adminpass;
    /**
     * Read-only result views that showData fills and the reset button clears; field_barcode_find
     * also decides whether the next scan searches or saves, since an empty value means nothing has
     * been looked up yet.
     */
    TextView field_status, field_barcode_find, field_goodscode_find, field_batch_find,
            field_containercode, field_suppliercode, field_inorderno, field_indate,
            field_reboxverifyuser, field_reboxverifydate, field_reboxlockdate,
            field_unlockperson,field_unlockdate ;

    /**
     * Shows the last scanned code; search reads its barcode from here rather than from
     * field_barcode, because the input box is cleared right after each scan.
     */
    private TextView field_scanresult;
    private EditText field_barcode;

    /**
     * Preference key that the btn_resetpcs branch of onClick writes 0 to.
     */
    private String key_CurrentPcs = "pcs_verify";

    /**
     * Holds the last record returned by the server; each successful response replaces it, and each
     * scan writes the scanned code into it with setBarcode.
     */
    private WHProductBarcode stock = new WHProductBarcode();

    SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load; they stay 0 until initSoundPool runs.
     */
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

    /**
     * Set true when a request starts and cleared on every callback path; only the scan listener
     * reads it.
     */
    Boolean uploading = false;

    JsonUtil jsonUtil;
    /**
     * Written by the request callbacks before they post a message code, so the handler can show it
     * in the dialog or toast for that code.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_barcode_unlock);

        // Sounds are loaded before initView attaches the scan listener that plays voiceIdBeep, and
        // jsonUtil is created before any request can parse a reply.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        // Focus starts on the scan box so scanned text and its Enter key reach the key listener at
        // once.
        field_barcode.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 加载音效
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns at once and decodes in the background, so a play call made before loading
        // finishes can be silent.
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
        // The listener does nothing, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityWHBarcodeUnlock.this.finish();
            }
        });

        // Reset and save share the activity's onClick, which tells them apart by view id.
        Button btn_reset = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_adminusername = findViewById(R.id.field_adminusername);
        field_adminpass = findViewById(R.id.field_adminpass);
        chk_autosave = findViewById(R.id.chk_autosave);

        field_scanresult = findViewById(R.id.field_scanresult);
        field_status = findViewById(R.id.field_status);
        field_barcode_find = findViewById(R.id.field_barcode_find);
        field_goodscode_find = findViewById(R.id.field_goodscode_find);
        field_batch_find = findViewById(R.id.field_batch_find);
        field_containercode = findViewById(R.id.field_containercode);
        field_suppliercode = findViewById(R.id.field_suppliercode);
        field_inorderno = findViewById(R.id.field_inorderno);
        field_indate = findViewById(R.id.field_indate);
        field_reboxverifyuser = findViewById(R.id.field_reboxverifyuser);
        field_reboxverifydate = findViewById(R.id.field_reboxverifydate);
        field_reboxlockdate = findViewById(R.id.field_reboxlockdate);
        field_unlockperson = findViewById(R.id.field_unlockperson);
        field_unlockdate = findViewById(R.id.field_unlockdate);


        // 扫描输入框
        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled; acting on key-up as well would
                // process each scan twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false, so the Enter passes on and nothing is sent.
                    if ("".equals(field_barcode.getText().toString())) return false;
                    // Newlines are stripped so a scanned code that carries a line break still
                    // matches on the server.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);// 扫描响声

                    stock.setBarcode(tmpboxno);
                    field_scanresult.setText(tmpboxno);
                    // While a request is pending, the scan is still shown and beeped, but no
                    // request starts.
                    if(!uploading) {
                        // Example: scanning "A1" with an empty find field runs search; its reply
                        // puts "A1" into field_barcode_find. Scanning "B2" next with auto-save
                        // ticked sets the find field to "B2" and unlocks B2 with no lookup first.
                        // With auto-save unticked, nothing is sent.
                        if(field_barcode_find.getText().toString().equals("")) {
                            search();   // 首次检索
                        }else{
                            if (chk_autosave.isChecked())  {
                                field_barcode_find.setText(tmpboxno);
                                Save();   // 连续保存
                            }
                        }
                    }
                    // The box is cleared for the next scan, and returning true consumes the Enter.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initViewSpinner();
    }

    private void initViewSpinner() {

    }

    //查询
    public void search() {
        // The flag is raised before the request is built, so a scan arriving in the meantime is
        // held back.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproductbarcode/findBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));
        // The lookup is a GET with the barcode as a query parameter; the token, app version and
        // device info headers go on every request from this screen.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        // Connection attempts give up after 60 seconds and end in onError.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    // An empty or null reply returns without posting any code, so the screen,
                    // sound and dialogs stay as they were.
                    if (result == null || result.equals("")) return;

                    // On success the data part is parsed into stock, and code 5 asks the handler
                    // to redisplay it without a sound.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        stock = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code "99999" leads to the login-timeout dialog (995); any other
                        // error code shows the server's message under code 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure posts 992, and a cancelled request posts 991; both carry the
                // exception message.
                errMsg = ex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after whichever of the other callbacks ran, so the flag
                // is cleared again here.
                uploading = false;
            }
        });

    }

    //保存到服务器
    public void Save() {
        // The unlock is a POST: the admin credentials go in the form body, and the barcode goes in
        // the query string, taken from field_barcode_find rather than from the last scan.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproductbarcode/ReboxUnlock");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));
        // The credentials are read from the boxes on each call, so edits take effect on the next
        // save.
        pdest.addBodyParameter("AdminUserName", field_adminusername.getText().toString());
        pdest.addBodyParameter("AdminPass", field_adminpass.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_barcode_find.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    uploading = false;
                    if (result == null || result.equals("")) return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        stock = JSON.parseObject(data, WHProductBarcode.class);
                        // Code 10 plays the voiceIdChenggong sound and redisplays the record the
                        // server sent back after the unlock.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    //显示结果
    public void showData() {
        // Builds a status line from three fields. Example: status 2, ReboxVerify 1, ReboxLock 0
        // gives "已入库/已照合/未锁定". Status values outside 0 to 3 show the default text, and any flag
        // value other than 1 takes the first branch.
        switch (stock.getStatus()) {
            case 0:
                field_status.setText("未收货");
                break;
            case 1:
                field_status.setText("未入库");
                break;
            case 2:
                field_status.setText("已入库");
                break;
            case 3:
                field_status.setText("已出库");
                break;
            default:
                field_status.setText("未知");
                break;
        }
        if(stock.getReboxVerify()!=1)
        {
            field_status.setText(field_status.getText().toString()+"/未照合");
        }else{
            field_status.setText(field_status.getText().toString()+"/已照合");
        }
        if(stock.getReboxLock()!=1)
        {
            field_status.setText(field_status.getText().toString()+"/未锁定");
        }else{
            field_status.setText(field_status.getText().toString()+"/已锁定");
        }
        // Writing the returned barcode here is what routes the next scan to the save path instead
        // of another lookup.
        field_barcode_find.setText(stock.getBarcode());
        field_goodscode_find.setText(stock.getModel());
        field_batch_find.setText(stock.getBatch());
        field_containercode.setText(stock.getContainerCode());
        // Code and name are joined, as in "S01(Name)"; under string concatenation, a null part
        // appears as the text null.
        field_suppliercode.setText(stock.getSupplierCode() + "(" + stock.getSupplierName() + ")");
        field_inorderno.setText(stock.getInOrderNo());
        // Only InDate goes through DateUtil.format; the verify, lock and unlock dates are shown as
        // the server sent them.
        field_indate.setText(DateUtil.format(stock.getInDate()));
        field_reboxverifyuser.setText(stock.getReboxVerifyUser()) ;
        field_reboxverifydate.setText(stock.getReboxVerifyDate()) ;
        field_reboxlockdate.setText(stock.getReboxLockDate()) ;
        field_unlockperson.setText(stock.getUnlockPerson()) ;
        field_unlockdate.setText(stock.getUnlockDate()) ;
    }

    /**
     * Short toast on the application context; the handler uses it for code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset clears only the result views; the credentials, the last scan and stock are
            // kept. An empty find field makes the next scan run a fresh lookup.
            case R.id.btn_reset:
                field_status.setText("");
                field_barcode_find.setText("");
                field_goodscode_find.setText("");
                field_batch_find.setText("");
                field_containercode.setText("");
                field_suppliercode.setText("");
                field_inorderno.setText("");
                field_indate.setText("");
                field_reboxverifyuser.setText("") ;
                field_reboxverifydate.setText("") ;
                field_reboxlockdate.setText("") ;
                field_unlockperson.setText("") ;
                field_unlockdate.setText("") ;
                break;
            case R.id.btn_resetpcs:

                // Stores 0 under the key_CurrentPcs preference key through SPUtil.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                break;
            case R.id.btn_save:
                // Saving needs a looked-up barcode; without one, code 999 shows errMsg as both the
                // dialog title and its message.
                if (field_barcode_find.getText().toString().equals("")) {
                    errMsg = "请扫描标签";
                    myHandler.sendEmptyMessage(999);
                    return;
                }

                // Unlike the scan path, this call does not check the uploading flag.
                Save();

                break;
            default:
                break;
        }
    }

    /**
     * Created on the main thread while the activity is built, so handleMessage runs there. Network
     * callbacks post codes here instead of touching views themselves: 5 shows a lookup, 10
     * confirms an unlock, 991 to 995 report failures and 999 reports a missing scan.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // Codes 2, 4 and -300 give feedback only; they play a sound or show a toast
                    // and leave the displayed record as it is.
                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    showData();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    showData();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    // Dialogs 990 to 994 share one layout; each shows the current errMsg under its
                    // own title, and OK only closes it.
                    new AlertDialog.Builder(ActivityWHBarcodeUnlock.this)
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
                    new AlertDialog.Builder(ActivityWHBarcodeUnlock.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHBarcodeUnlock.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHBarcodeUnlock.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHBarcodeUnlock.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // The timeout dialog ignores errMsg; its OK button closes the dialog and then
                    // opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHBarcodeUnlock.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHBarcodeUnlock.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    // Codes 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(ActivityWHBarcodeUnlock.this.getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(ActivityWHBarcodeUnlock.this.getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWHBarcodeUnlock.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

}
