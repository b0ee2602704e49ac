/*
 * Lets a user fill in a parts box label by hand, fetch the consignee's company and address from
 * the server, and print the label through PrintService. onResume binds the service only when a
 * printer MAC is stored, and onPause unbinds it. Connection events reach myHandler as what=100
 * messages that set the connect button's text, and onClick later reads that text to decide whether
 * to print. loadAddress runs on Enter in the customer code field or on the load button. It stores
 * its outcome in the shared address and errMsg fields, then posts a code that myHandler turns into
 * field updates, toasts or dialogs.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.model.Address;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the four action buttons share one dispatcher, onClick, which
 * switches on the view ID; the back button has its own listener.
 */
public class ActivityPartsBoxManual extends AppCompatActivity implements View.OnClickListener {

    private final static String TAG = "BoxManual";

    /**
     * Built in initSoundPool with room for 15 simultaneous streams; the key listener and the
     * loadAddress callbacks play short voice prompts through it.
     */
    SoundPool soundPool;

    /**
     * Sample IDs returned by soundPool.load in initSoundPool and later passed to soundPool.play;
     * each is 0 until initSoundPool has run.
     */
    int voiceIdChenggong=0, voiceIdChongfusaomiao=0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai=0, voiceIdyisaomiao=0,
            voiceIdBeep=0, voiceIdDing=0, voiceIdDing2=0, scancontainercode=0, voicebaofeijian=0, voiceIdShibai=0;

    /**
     * Used by loadAddress to read the server's JSON envelope: the success flag, the data part, the
     * error code and the message.
     */
    JsonUtil jsonUtil;
    /**
     * Written by the loadAddress callbacks just before they post a message, and read by myHandler
     * when it builds the toast or dialog, so it must be assigned before the send.
     */
    public String errMsg;

    Button btn_connect, btn_printbox, btn_reset;
    Button btn_loadaddress;
    EditText field_guestname, field_guestaddress, field_customerorderno, field_boxno, field_guestcode;
    Spinner spinner_ordertype;

    /**
     * Assigned by a successful loadAddress and read only by the what=10 branch of myHandler; it is
     * null until the first successful lookup.
     */
    Address address;

    /**
     * Null until onServiceConnected runs, so onClick checks for null before calling reconnect.
     * Status messages only start after this field is set, so once the button shows 断开 it is
     * already non-null when printLabel uses it.
     */
    private PrintService printService = null;
    /**
     * Receives the binder requested by autoBindPrintService; the cast in onServiceConnected
     * requires the service to return a PrintService.MyBinder.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            PrintService.MyBinder b = (PrintService.MyBinder) binder;
            printService = b.getService();
            // Each status change is forwarded as a what=100 message with the status in arg1, so
            // the button text is only changed inside myHandler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects printer 0 and queries it at once, so the button reflects the real state
            // on every bind without waiting for a callback. 1152 equals the 0x480 case in
            // myHandler, which shows 断开; 0x90 shows 连接.
            printService.reconnect(0);
            boolean connected = printService.queryStatus(0);
            if (connected) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 0x90;
                myHandler.sendMessage(message);
            }
        }

        // Posts 0x90 so the button falls back to 连接 when the service goes away without an unbind.
        public void onServiceDisconnected(ComponentName componentName) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 0x90;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * looper. This lets the network and service callbacks change views by posting messages here
     * instead of touching views themselves.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The 99x codes show errMsg as a toast or dialog, except 995, which shows a fixed
            // login-timeout text. Codes 1 and 4 report a save, 100 updates the connect button from
            // arg1, and 10 copies the fetched address into the form.
            switch (msg.what) {
                case 999:
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    return;
                case 998:
                    Toast toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                case 997:
                    toast = Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                case 1:
                    // Unlike the error dialogs, which only dismiss, confirming this one also
                    // finishes the activity.
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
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
                            .create().show();
                    return;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    return;
                case 995:
                    // Posted when the server answers with error code 99999; confirming sends the
                    // user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxManual.this);
                                }
                            })
                            .create().show();
                    return;
                case 100:
                    // arg1 is a printer status from PrintService or a value posted by conn. 0x480
                    // shows 断开, 0x120 shows 连接中, and 0x90 and 0x240 show 连接; any other value
                    // leaves the text as it is. This text is the only connection state onClick
                    // checks before printing.
                    switch (msg.arg1) {
                        case 0x00000480:
                            btn_connect.setText("断开");
                            break;
                        case 0x00000120:
                            btn_connect.setText("连接中");
                            break;
                        case 0x00000090:
                            btn_connect.setText("连接");
                            break;
                        case 0x00000240:
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;
                case 10:
                    // Posted only after loadAddress has assigned address from the parsed response;
                    // the success prompt plays once the two fields are filled.
                    field_guestname.setText(address.getCompany());
                    field_guestaddress.setText(address.getAddress());
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before initView, whose findViewById calls look up views in it.
        setContentView(R.layout.w_activity_box_manual);

        jsonUtil = new JsonUtil();

        // Runs before initView so the pool and sample IDs exist before the customer code listener
        // can play the beep.
        initSoundPool();

        initView();
    }

    /**
     * load returns a sample ID at once while decoding continues in the background, so a play
     * issued before loading finishes may produce no sound; the completion listener does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder spbuilder = new SoundPool.Builder();
        spbuilder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spbuilder.setAudioAttributes(attrBuilder.build());
        soundPool = spbuilder.build();

        voiceIdChenggong  = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao  = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu  = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai  = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao  = soundPool.load(this, R.raw.yisaomiao,1);

        voiceIdBeep  = soundPool.load(this, R.raw.beep,1);
        voiceIdDing  = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2  = soundPool.load(this, R.raw.ding2,1);
        scancontainercode  = soundPool.load(this, R.raw.scancontainercode,1);

        voicebaofeijian  = soundPool.load(this, R.raw.baofeijian,1);
        voiceIdShibai   = soundPool.load(this, R.raw.shibai,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; conn receives the binder in
     * onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws when conn is not bound, as happens when onResume returned early
        // because no MAC was stored; the empty catch absorbs that case.
        try {
            unbindService(conn);
        }catch (Exception ex){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored MAC for printer 0. An empty value means no printer is configured, so
        // the user is told to set the port first and no bind happens. Binding here and unbinding
        // in onPause keeps the service connection limited to the time the screen is in the
        // foreground.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if (macAddress.equals("")) {
            Toast toast = Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG);
            toast.show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    /**
     * Looks up and wires every view; the key listeners fire only on the Enter key-down event.
     */
    public void initView() {

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_connect = findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_printbox = findViewById(R.id.btn_printbox);
        btn_printbox.setOnClickListener(this);
        btn_reset = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_loadaddress = findViewById(R.id.btn_loadaddress);
        btn_loadaddress.setOnClickListener(this);

        field_guestcode = findViewById(R.id.field_guestcode);
        // Enter on a non-empty code strips newlines, so "A123\n" becomes "A123". It writes the
        // cleaned text back, because loadAddress reads the field directly, then beeps and starts
        // the lookup. Returning true consumes the key; an empty field or any other key returns
        // false so default handling runs.
        field_guestcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_guestcode.getText().toString())) {
                        String qrcode = field_guestcode.getText().toString().replaceAll("\n", "");
                        field_guestcode.setText(qrcode);

                        soundPool.play(voiceIdBeep,1,1,1,0,1);
                        loadAddress();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        // This listener and the next three handle Enter like the code field but start no lookup:
        // they only strip newlines from their own field and consume the key when it is non-empty.
        field_guestname = findViewById(R.id.field_guestname);
        field_guestname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_guestname.getText().toString())) {
                        String qrcode = field_guestname.getText().toString().replaceAll("\n", "");
                        field_guestname.setText(qrcode);
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        field_guestaddress = findViewById(R.id.field_guestaddress);
        field_guestaddress.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_guestaddress.getText().toString())) {
                        String qrcode = field_guestaddress.getText().toString().replaceAll("\n", "");
                        field_guestaddress.setText(qrcode);
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        field_customerorderno = findViewById(R.id.field_customerorderno);
        field_customerorderno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_customerorderno.getText().toString())) {
                        String qrcode = field_customerorderno.getText().toString().replaceAll("\n", "");
                        field_customerorderno.setText(qrcode);
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        field_boxno = findViewById(R.id.field_boxno);
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!"".equals(field_boxno.getText().toString())) {
                        String qrcode = field_boxno.getText().toString().replaceAll("\n", "");
                        field_boxno.setText(qrcode);
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });

        // Its selected item is printed as the order type by printLabel; the reset button does not
        // change it.
        spinner_ordertype = findViewById(R.id.spinner_ordertype);
    }

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends a GET to the stored server base plus address/getByBusiness with a 60-second connect
     * timeout. It passes the user token and app version as headers, the customer code as
     * AddresseeID and the fixed BusinessID FFQC. No callback touches views: each outcome sets
     * address or errMsg, may play a sound, and posts a code to myHandler.
     */
    public void loadAddress() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", field_guestcode.getText().toString());
        pdest.addQueryStringParameter("BusinessID", "FFQC");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the call with no sound and no message, so the form
                    // stays unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // On success the data part is parsed into Address and code 10 fills the form.
                    // On failure, error code 99999 posts 995 (login timeout) and any other code
                    // posts 994 with the server's message.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        address = JSON.parseObject(data, Address.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        soundPool.play(voiceIdShibai,1,1,1,0,1);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading or parsing the response posts 993 with the
                    // exception's message.
                    soundPool.play(voiceIdShibai,1,1,1,0,1);
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request failures post 992, with the message prefixed by loadDetail:.
                errMsg = "loadDetail:" + ex.getMessage();
                soundPool.play(voiceIdShibai,1,1,1,0,1);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                // Cancellation posts 991 and, unlike the other failure paths, plays no sound.
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Builds one label command sized 80 by 60 with gap 2 and clears the buffer. It then draws a
     * frame, a fixed title and ruled cells at fixed positions, filled from the current form
     * values. The rule at y=115 and the divider at x=180 split order type from code and customer.
     * The address sits between y=195 and y=265, and below that the divider at x=430 puts the
     * delivery note and box numbers left of a QR code. Called only when the connect button shows
     * 断开.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80, 60);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0,0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // 绘制简体中文
        tsc.addBox(30, 20, 630, 450, 1);
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "Acme Motors 示例汽车");
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "售后配件中心-箱贴");
        tsc.addBar(30, 115, 600, 1);
        tsc.addBar(180, 115, 1, 80);

        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "订单类型");
        // The spinner must have a selected item here, since its toString() is printed as the order
        // type.
        tsc.addText(40, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                spinner_ordertype.getSelectedItem().toString());

        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "代码 " + field_guestcode.getText().toString());
        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "客户 " + field_guestname.getText().toString());

        tsc.addBar(30, 195, 600, 1);
        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址");
        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                field_guestaddress.getText().toString());

        tsc.addBar(30, 265, 600, 1);
        tsc.addBar(430, 265, 1, 185);
        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "交货单号");
        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                field_customerorderno.getText().toString());

        tsc.addBar(30, 365, 400, 1);
        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "箱号");
        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                field_boxno.getText().toString());
        // Placed at (440, 270), just right of the x=430 divider, with error level L and cell width
        // 8. It encodes the same box number that is printed as text on the left.
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, field_boxno.getText().toString());
        // 标签打印份数

        tsc.addPrint(1, 1);

        // A beep and a cash-drawer pulse are appended after the print command, and the whole
        // command list goes to the printer in one printTSC call.
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Uses the same page setup as printLabel but prints two EAN128 barcodes, 732021960 and
     * 7320219601. Each has its own caption line above it, since the barcode's own readable text is
     * disabled. printService must be non-null when this runs.
     */
    void Test() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80, 60);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0,0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();

        // 绘制简体中文
        tsc.addText(20, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "EAN128:732021960");
        tsc.add1DBarcode(20, 50, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 4, "732021960");

        tsc.addText(20, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "EAN128:7320219601");
        tsc.add1DBarcode(20, 290, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 4, "7320219601");

        // 标签打印份数
        tsc.addPrint(1, 1);

        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

    /**
     * Short toast helper used by handler code 4 and by the print button when the printer is not
     * connected.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent i1 = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect :
                // Needs a stored MAC, as onResume does. With one, it asks an already bound service
                // to reconnect; if onServiceConnected has not run yet, the click does nothing.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
                if (macAddress.equals("")) {
                    Toast toast = Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG);
                    toast.show();
                    return;
                } else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                }
                break;
            case R.id.btn_printbox :
                // Connection state is judged only from the button text, which myHandler sets to 断开
                // after status 0x480. Otherwise a reconnect is requested and the user is told the
                // printer is not connected, so the user must tap again after the state changes.
                if (btn_connect.getText().toString().startsWith("断开")){
                    printLabel();
                }
                else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                    messageBox("打印机未连接！！！");
                }
                break;
            case R.id.btn_reset :
                // Clears the five text fields only; the spinner selection and the address object
                // keep their values.
                field_guestcode.setText("");
                field_guestname.setText("");
                field_guestaddress.setText("");
                field_customerorderno.setText("");
                field_boxno.setText("");
                break;
            case R.id.btn_loadaddress :
                loadAddress();
                break;
        }
    }

}
