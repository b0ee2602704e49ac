/*
 * Lets a user fill in a box label by hand and print it on a label printer reached through a bound
 * PrintService. Pressing Enter in the guest code field, or the load button, sends a GET request
 * whose JSON reply fills the customer name and address. Network callbacks and printer status
 * changes do not update widgets directly; they set the shared errMsg or address fields and post a
 * numbered Handler message, and the handler shows the result. The connect button's label doubles
 * as the connection state that printing checks, and the service is bound in onResume and unbound
 * in onStop.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.model.Address;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the connect, print, reset and load buttons; onClick picks a
 * branch by view id.
 */
public class ActivityWarehouseBoxManual extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "BoxManual";

    Button btn_connect;
    Button btn_printbox;
    Button btn_reset;
    Button btn_loadaddress;

    EditText field_guestcode;
    EditText field_guestname;
    EditText field_guestaddress;
    EditText field_customerorderno;
    EditText field_boxno;
    Spinner spinner_ordertype;

    JsonUtil jsonUtil;

    /**
     * Written by the network callbacks just before they post an error code, and read by handler
     * cases 990 to 999, so it must be set before the message is sent.
     */
    public String errMsg;
    /**
     * Stays null until a successful lookup parses the reply into it; handler case 10 reads it.
     */
    Address address;

    /**
     * Holds the short clips played as feedback; each int field below keeps the sample id that load
     * returned, and stays 0 until initSoundPool runs.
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
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box_manual);

        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
    }

    /**
     * Builds the pool once from onCreate and loads 11 clips, all at priority 1, storing each
     * sample id for later play calls.
     */
    public void initSoundPool() {

        // Up to 15 clips can sound at the same time before the pool starts dropping streams.
        SoundPool.Builder builder = new SoundPool.Builder()
                .setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // Loading is asynchronous, so a play call made before a clip finishes loading plays
        // nothing.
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

        // The listener is empty, so nothing waits for loading; clips are played by id whenever an
        // event happens.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Null until the binding completes, which is why the connect and print paths check it before
     * calling reconnect.
     */
    private PrintService printService = null;

    /**
     * Handles the binding started in autoBindPrintService and reports printer state to the UI only
     * through myHandler with what = 100.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only when the service hands back its own MyBinder, giving direct
            // access to the service object.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Forwards each status change as message 100 with the status in arg1, so the button
            // label is changed by myHandler rather than by the service callback itself.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            //直接初始化连接
            printService.reconnect(0);
            // After reconnect(0), posts a first status: 1152 when queryStatus(0) reports true,
            // else 144; case 100 turns these into the labels 断开 and 连接.
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service posts status 144, so the button returns to 连接 and printing is
            // refused until a new 1152 arrives.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Created on the thread that builds the activity, so every case runs there and may touch
     * views; the what code decides the action and most error cases show the current errMsg.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 10:
                    // Reached only after loadAddress has stored a parsed Address; company goes to
                    // the name field, the address text to the address field, then the success clip
                    // plays.
                    field_guestname.setText(address.getCompany());
                    field_guestaddress.setText(address.getAddress());
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;
                case 1:
                    // Confirmation dialog whose button both dismisses it and finishes the
                    // activity.
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityWarehouseBoxManual.this.finish();
                                        }
                                    }).create()
                            .show();

                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Cases 990 to 999 are the error displays; each shows errMsg as set by the sender,
                // differing only in title, dialog versus toast, or follow-up action.
                case 990://保存数据:返回错误信息
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                case 992:
                    //抛出错误信息
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                case 994:
                    //抛出错误信息
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                // Posted when the server's error code is 99999; dismissing the dialog hands
                // control to PopupUtil.jumpLoginActivity.
                case 995:
                    //抛出登陆超时错误to login
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseBoxManual.this);
                                        }
                                    }).create()
                            .show();
                    break;
                // Long toast carrying errMsg instead of a dialog; case 997 below is the same with
                // a short toast.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    //抛出错误信息
                    new AlertDialog.Builder(ActivityWarehouseBoxManual.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create()
                            .show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 100://打印机状态
                    // Maps printer status codes to the connect button label: 1152 gives 断开, which
                    // the print button treats as connected; 288 gives 连接中; 144 and 576 give 连接.
                    // Any other code leaves the label unchanged.
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;

                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;

            }

        }
    };

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; conn's callbacks fire later, not
     * during this call.
     */
    private void autoBindPrintService() {
        //bindService
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // unbindService throws IllegalArgumentException when conn is not bound, for example when
        // onResume returned early because no MAC was saved; the catch keeps that from stopping
        // super.onStop. printService keeps its old reference after unbinding.
        try {
            //解绑服务
            unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requires a printer MAC saved for slot 0; with an empty value it shows a toast and skips
        // binding, so the printer stays unconnected. Otherwise it binds on every resume, pairing
        // with the unbind in onStop.
        String macaddress = SPUtil.readMacFromDB(getApplicationContext(), 0);

        if (macaddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();

    }

    /**
     * Looks up every widget and installs listeners; it must run before any handler message or
     * click, since those read these fields.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWarehouseBoxManual.this.finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        btn_printbox = (Button) findViewById(R.id.btn_printbox);
        btn_printbox.setOnClickListener(this);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        btn_loadaddress = (Button) findViewById(R.id.btn_loadaddress);
        btn_loadaddress.setOnClickListener(this);

        field_guestcode = (EditText) findViewById(R.id.field_guestcode);
        // Returning false for any key other than Enter lets the EditText handle normal typing.
        // Only the Enter key-down with non-empty text is consumed; the matching key-up falls to
        // the else branch.
        field_guestcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // With an empty field, Enter is not consumed and no lookup or beep happens.
                    if ("".equals(field_guestcode.getText().toString())) {
                        return false;
                    }
                    // Removes newline characters that Enter may have left in the text, so the code
                    // sent in the request has none.
                    field_guestcode.setText(field_guestcode.getText().toString().replaceAll("\n", ""));
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    //加载地址信息
                    loadAddress();
                    return true;
                } else {
                    return false;
                }
            }
        });

        field_guestname = (EditText) findViewById(R.id.field_guestname);
        // The remaining four fields use the same Enter rule without side effects: strip newlines
        // and consume the key, leaving the text in place for printLabel.
        field_guestname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_guestname.getText().toString())) {
                        return false;
                    }
                    field_guestname.setText(field_guestname.getText().toString().replaceAll("\n", ""));
                    return true;
                } else {
                    return false;
                }
            }
        });

        field_guestaddress = (EditText) findViewById(R.id.field_guestaddress);
        field_guestaddress.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_guestaddress.getText().toString())) {
                        return false;
                    }
                    field_guestaddress.setText(field_guestaddress.getText().toString().replaceAll("\n", ""));
                    return true;
                } else {
                    return false;
                }
            }
        });

        field_customerorderno = (EditText) findViewById(R.id.field_customerorderno);
        field_customerorderno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_customerorderno.getText().toString())) {
                        return false;
                    }
                    field_customerorderno.setText(field_customerorderno.getText().toString().replaceAll("\n", ""));
                    return true;
                } else {
                    return false;
                }
            }
        });

        field_boxno = (EditText) findViewById(R.id.field_boxno);
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    }
                    field_boxno.setText(field_boxno.getText().toString().replaceAll("\n", ""));
                    return true;
                } else {
                    return false;
                }
            }
        });

        spinner_ordertype = (Spinner) findViewById(R.id.spinner_ordertype);

    }

    public boolean validate() {

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    //加载地址信息
    public void loadAddress() {
        // Builds the lookup from the configured server base plus the path; the token and numeric
        // version code go as headers, and the guest code text is sent unchanged as AddresseeID.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "address/getByBusiness");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("AddresseeID", field_guestcode.getText().toString());
        // BusinessID is fixed, so only the guest code varies between lookups.
        pdest.addQueryStringParameter("BusinessID", "FFQC");
        pdest.setMultipart(false);
        // Connect timeout in milliseconds: 60000 means the attempt waits up to 60 seconds before
        // onError is called.
        pdest.setConnectTimeout(60000);
        //参见org.xutils.Callback
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            // 在请求完成成功的时候会调用
            @Override
            public void onSuccess(String result) {

                try {

                    // A null or empty reply ends silently: no clip, no message, and the name and
                    // address fields keep their old text.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //成功
                        String data = jsonUtil.jsonReturnData(result);

                        // address is assigned before message 10 is posted, so the handler always
                        // reads the newly parsed object.
                        address = JSON.parseObject(data, Address.class);

                        myHandler.sendEmptyMessage(10);

                    } else {
                        // On a reported failure the server's message becomes errMsg and its code
                        // chooses the next step: 99999 leads to the login prompt (995), any other
                        // code to the generic error dialog (994).
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);

                        if ("99999".equals(errCode)) {
                            //Token过期了，重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //弹出错误提示
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {

                    // Any exception while reading or parsing the reply, including one from
                    // JsonUtil or JSON.parseObject, plays the failure clip and posts 993 with the
                    // exception's message.
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            // 在网络失败的时候会调用
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are prefixed with loadDetail: in errMsg and posted as 992.
                errMsg = "loadDetail:" + ex.getMessage();

                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(992);
            }

            // 主动调用取消请求的回调方法
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Unlike the other failure paths, cancellation plays no clip before posting 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds one label as a list of printer commands in a fixed order: page setup, buffer clear,
     * drawing, then print; positions are printer dots with the origin at the reference point set
     * below.
     */
    void printLabel() {

        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label size 80 by 60 with a gap of 2 between labels, in the library's size units; the
        // drawing coordinates below must fit inside this area.
        tsc.addSize(80, 60);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        // Clears the printer's image buffer so nothing from the previous label is printed again;
        // drawing commands must come after it.
        tsc.addCls();

        // Outer frame with corners (30,20) and (630,450), line thickness 1; every divider below
        // starts or ends on this frame.
        tsc.addBox(30, 20, 630, 450, 1);
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Sample Motors 示例车业");
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");

        // Horizontal rule at y 115 from x 30, width 600, so it ends at x 630, the frame's right
        // edge, closing off the header.
        tsc.addBar(30, 115, 600, 1);

        // Vertical divider at x 180 from y 115 with height 80, ending at 195 where the next rule
        // sits, separating the order type column from code and customer.
        tsc.addBar(180, 115, 1, 80);

        //订单类型
        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");
        // Prints the spinner's current choice by its toString, under the order type heading.
        tsc.addText(40, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, spinner_ordertype.getSelectedItem().toString());

        //代码
        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 " + field_guestcode.getText().toString());
        //客户
        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 " + field_guestname.getText().toString());

        tsc.addBar(30, 195, 600, 1);

        //地址
        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");
        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_guestaddress.getText().toString());

        // Rule at y 265 closes the address band, which holds the heading at y 200 and the address
        // text at y 230.
        tsc.addBar(30, 265, 600, 1);

        // Vertical divider at x 430 from y 265 with height 185, reaching 450, the frame's bottom,
        // separating the text column from the QR code.
        tsc.addBar(430, 265, 1, 185);

        //交货单号
        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");
        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_customerorderno.getText().toString());

        // Width 400 starting at x 30 ends at x 430, exactly on the vertical divider, so the rule
        // splits only the left column into delivery number and box number.
        tsc.addBar(30, 365, 400, 1);
        //箱号
        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");
        // The box number is printed as text and also encoded as a QR code at (440,270), right of
        // the divider, with error level L and module size 8.
        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_boxno.getText().toString());

        //二维码
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, field_boxno.getText().toString());

        // Prints one set of one copy of the buffer just drawn.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // Reached only when the connect label reads 断开, which is set only by status 1152 arriving
        // through conn, so printService has been assigned by then.
        printService.printTSC(tsc);
    }


    void Test() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80, 60);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();


        tsc.addText(20, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "EAN128:732021960");
        tsc.add1DBarcode(20, 50, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, "732021960");

        tsc.addText(20, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "EAN128:7320219601");
        tsc.add1DBarcode(20, 290, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, "7320219601");

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        printService.printTSC(tsc);
    }

    /**
     * Short toast, used for the print-refused notice and handler case 4.
     */
    private void messageBox(String err) {

        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();

    }

    /**
     * Each branch reads fresh widget text or settings at click time; nothing is cached between
     * clicks.
     */
    @Override
    public void onClick(View v) {
        Intent _Intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect://连接

                // Uses the same MAC check as onResume; when a MAC exists but the service is not
                // yet bound, the click does nothing and shows nothing.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);

                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }

                if (printService != null) {
                    printService.reconnect();
                }

                break;
            case R.id.btn_printbox://打印箱贴

                // The label is the only connection check: when it does not start with 断开, a
                // reconnect is requested and a toast shown, and nothing prints; the user must
                // press again after the status update changes the label.
                if (!btn_connect.getText().toString().startsWith("断开")) {//未连接状态
                    if (printService != null) {
                        printService.reconnect();
                    }

                    messageBox("打印机未连接！！！");
                    return;
                }

                printLabel();

                break;
            case R.id.btn_loadaddress:
                loadAddress();
                break;
            // Clears the five text fields only; the spinner selection and the stored address
            // object keep their values.
            case R.id.btn_reset:
                field_guestcode.setText("");
                field_guestname.setText("");
                field_guestaddress.setText("");
                field_customerorderno.setText("");
                field_boxno.setText("");
                break;
        }
    }


}
