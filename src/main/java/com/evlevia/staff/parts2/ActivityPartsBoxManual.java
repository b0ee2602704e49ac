/*
 * Lets a user fill in a box label by hand, fetch the recipient's company and address from the
 * server, and print the label through a bound print service. A guest code submitted with Enter or
 * the load button goes to loadAddress. Its asynchronous HTTP callback stores either address or
 * errMsg and then posts a code to myHandler, which fills the fields or shows a dialog or toast on
 * the main thread. Printer status flows the same way: onResume binds PrintService when a MAC is
 * stored, conn forwards status as message 100, and the handler writes it into btn_connect's text.
 * The print button reads that text back and calls printLabel only when it starts with "断开", so the
 * button label holds the shared printer state.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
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
import com.evlevia.staff.parts2.model.Address;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles clicks for the four action buttons through its own onClick. The back button and the
 * Enter key on each text field use anonymous listeners set in initView.
 */
public class ActivityPartsBoxManual extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "BoxManual";

    //音频-start
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool. They stay 0 until onCreate has run,
     * and play calls pass them back to pick the sound.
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
     * The text of btn_connect is more than a label: handler case 100 writes it from the printer
     * status, and the print branch of onClick reads it to decide whether printing may start.
     */
    Button btn_connect;
    Button btn_reset;
    Button btn_loadaddress;
    Button btn_printbox;
    EditText field_guestcode,field_guestname,field_guestaddress;
    EditText field_customerorderno, field_boxno;

    /**
     * Filled by a successful loadAddress response just before message 10 is posted. Handler case
     * 10 reads it, so it must be set before that message is sent.
     */
    Address address;
    Spinner spinner_ordertype;

    JsonUtil jsonUtil;
    /**
     * Set by each failing callback before it posts an error code; the handler reads whatever value
     * is current when it shows the dialog or toast.
     */
    public String errMsg;

    /**
     * Builds a pool that allows up to 15 sounds at once on the music stream, then queues each raw
     * resource for loading with priority 1. Loading is asynchronous and the completion listener is
     * empty, so a play call made before its sample has loaded produces no sound rather than
     * waiting.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15);
        AudioAttributes.Builder abb = new AudioAttributes.Builder();
        abb.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(abb.build());
        soundPool = spb.build();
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
        voiceIdShibai = soundPool.load(this,R.raw.shibai,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }
    //音频-end

    private PrintService printService = null;

    /**
     * The layout must be set before initView, because initView looks up every view with
     * findViewById. The sound pool is created first, so voiceIdBeep is ready by the time a key
     * listener can fire.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_box_manual);

        jsonUtil = new JsonUtil();
        //音频初始化
        initSoundPool();
        //初始化界面
        initView();
    }


    /**
     * On connect it takes the service from the binder and registers a callback that forwards each
     * status change to myHandler as message 100. It then asks the service to reconnect device 0
     * and posts the current status at once: arg1 1152 when queryStatus(0) is true, so the button
     * reads "断开", and 144 otherwise, so it reads "连接". A lost connection also posts 144.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printService = ((PrintService.MyBinder)service).getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int stateConnection) {
                    // Status updates go through myHandler instead of touching btn_connect here, so
                    // the button text is always changed on the thread that owns the handler.
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = stateConnection;
                    myHandler.sendMessage(msg);
                }
            });
            // Index 0 matches the MAC slot read with readMacFromDB(..., 0) in onResume and
            // onClick.
            printService.reconnect(0);
            if(printService.queryStatus(0)){
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Created with the no-argument constructor while the activity is built, so it runs on the main
     * thread's looper and may touch views. A fresh dialog builder is made for every message, and
     * msg.what picks the action: 10 copies address into the fields, 990–999 show errMsg as a
     * dialog or toast, 100 updates the printer button, and 1 and 4 report a save.
     */
    public final Handler myHandler  = new Handler() {
        public void handleMessage(Message msg) {
            final AlertDialog.Builder normalDialog1 =
                    new AlertDialog.Builder(ActivityPartsBoxManual.this);
            switch (msg.what) {
                // After the user confirms, finish() closes this screen.
                case 1:
                    normalDialog1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    normalDialog1.create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    // For example, a response whose data parses to an Address puts its company
                    // into the guest name field and its address into the guest address field, then
                    // plays the voiceIdChenggong sample.
                    field_guestname.setText(address.getCompany());
                    field_guestaddress.setText(address.getAddress());
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // loadAddress sends 993 when its onSuccess handling throws, and 994 when the
                // server reports failure with any code other than "99999". Both show the same
                // dialog with errMsg.
                case 993:
                    normalDialog1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog1.create().show();
                    break;
                case 994:
                    normalDialog1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog1.create().show();
                    break;
                // 991 comes from a cancelled request and 992 from a request error. The code is
                // appended to the title, e.g. "连接服务器错误992".
                case 991:
                case 992:
                    normalDialog1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog1.create().show();
                    break;
                // Sent when the server's error code is "99999"; confirming opens the login screen
                // through PopupUtil.
                case 995:
                    normalDialog1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxManual.this);
                                }
                            });
                    normalDialog1.create().show();
                    break;
                // errMsg is used as both title and body here.
                case 999:
                    normalDialog1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog1.create().show();
                    break;
                case 990:
                    normalDialog1.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    normalDialog1.create().show();
                    break;
                // 997 and 998 differ only in toast duration.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Only the four arg1 values below change the text. 144 and 576 both give "连接", and
                // any other value leaves the previous text in place, which the print check then
                // keeps using.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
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
     * BIND_AUTO_CREATE starts the service if needed. The result arrives asynchronously in
     * conn.onServiceConnected, so on the first bind printService is still null right after this
     * call returns.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(ActivityPartsBoxManual.this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // unbindService throws IllegalArgumentException when conn was never bound, as when
        // onResume found no MAC; the catch lets onStop go on to super.onStop in that case.
        try{
            unbindService(conn);
        }catch (Exception e){

        }
        super.onStop();
    }



    @Override
    public void onResume() {
        super.onResume();
        // An empty MAC for slot 0 means no printer is configured. Only a toast is shown, nothing
        // is bound, and printService keeps whatever value it had.
        String tmpMacAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if(tmpMacAddress.equals("")){
            Toast.makeText(ActivityPartsBoxManual.this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }

    }


    /**
     * 初始化数据
     */
    public void initView()  {
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        field_guestcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press triggers one lookup. An
                // empty field returns false and lets Enter through. Otherwise newlines are
                // stripped, a beep plays and loadAddress runs with the cleaned code, and returning
                // true consumes the Enter so it is not typed into the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_guestcode.getText().toString())) {
                        return false;
                    }

                    // setText runs before loadAddress because loadAddress reads the field's
                    // current text as AddresseeID.
                    field_guestcode.setText(field_guestcode.getText().toString()
                            .replaceAll("\n", ""));

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    loadAddress();
                    return true;

                }
                return false;
            }
        });

        // The remaining four fields follow the same Enter pattern without a lookup: newlines are
        // removed and the Enter is consumed.
        field_guestname = (EditText) findViewById(R.id.field_guestname);
        field_guestname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_guestname.getText().toString())) {
                        return false;
                    }

                    field_guestname.setText(field_guestname.getText().toString()
                            .replaceAll("\n", ""));

                    return true;

                }
                return false;
            }
        });

        field_guestaddress = (EditText) findViewById(R.id.field_guestaddress);
        field_guestaddress.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_guestaddress.getText().toString())) {
                        return false;
                    }

                    field_guestaddress.setText(field_guestaddress.getText().toString()
                            .replaceAll("\n", ""));

                    return true;

                }
                return false;
            }
        });

        field_customerorderno = (EditText) findViewById(R.id.field_customerorderno);
        field_customerorderno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_customerorderno.getText().toString())) {
                        return false;
                    }

                    field_customerorderno.setText(field_customerorderno.getText().toString()
                            .replaceAll("\n", ""));

                    return true;

                }
                return false;
            }
        });

        field_boxno = (EditText) findViewById(R.id.field_boxno);
        field_boxno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ("".equals(field_boxno.getText().toString())) {
                        return false;
                    }

                    field_boxno.setText(field_boxno.getText().toString()
                            .replaceAll("\n", ""));

                    return true;

                }
                return false;
            }
        });

        //初始化订单类型
        spinner_ordertype = (Spinner)findViewById(R.id.spinner_ordertype);

    }

    /**
     * Returns true without checking any field.
     */
    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends an asynchronous GET to the server base URL plus "address/getByBusiness". The user
     * token and app version code go in the headers, and the guest code and the fixed BusinessID
     * "FFQC" go in as query parameters. Nothing is returned; every outcome is reported by setting
     * address or errMsg and posting a code to myHandler.
     */
    public void loadAddress(){

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", field_guestcode.getText().toString());
        pdest.addQueryStringParameter("BusinessID", "FFQC");
        pdest.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        // Connect timeout of 60 * 1000 = 60000 ms, one minute.
        pdest.setConnectTimeout(60 * 1000);

        // get returns at once. The screen stays usable while the request runs, and a second Enter
        // can start another request.
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request reports the exception's message under code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadDetail:" prefix is what the 992 dialog shows before the error text; a
                // failure sound plays first.
                errMsg = "loadDetail:"+ex.getMessage();
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String jsonStr) {
                try{
                    // A null or empty body ends the callback silently: no sound, no dialog and no
                    // change to the fields.
                    if (jsonStr == null || jsonStr.equals("")) {
                        return;
                    }

                    // jsonUtil reads the success flag, data, error code and message out of the raw
                    // response string.
                    boolean success = jsonUtil.jsonReturnSuccess(jsonStr);
                    if (success) {
                        // JSON.parseObject maps the data part onto Address; if parsing throws, the
                        // catch below reports it as 993.
                        String jsonData = jsonUtil.jsonReturnData(jsonStr);
                        address = JSON.parseObject(jsonData, Address.class);
                        myHandler.sendEmptyMessage(10);
                    } else {

                        String errorCode = jsonUtil.jsonReturnErrCode(jsonStr);
                        errMsg = jsonUtil.jsonReturnMsg(jsonStr);
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);

                        // The code is checked against "99999" first, so that case gets the
                        // login-timeout dialog (995) instead of the generic failure dialog (994).
                        if("99999".equals(errorCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                }catch (Exception esx){
                    // Any exception in the handling above ends here, with its message as errMsg.
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Builds one TSC label and sends it through printService, which must already be bound. The
     * page is set up first (size 80 by 60, gap 2, forward direction, origin 0,0, tear mode, buffer
     * cleared), then drawn in dots inside a frame from (30,20) to (630,450). Horizontal bars at y
     * 115, 195 and 265 span 600 dots, from x 30 to 630, and split the header, the order/customer
     * row, the address row and the footer. The bar at x 180 runs 80 dots from 115 to 195 and
     * separates order type from code and customer.
     */
    void printLabel(){
        LabelCommand tsc = new LabelCommand();
        // 打印标签前必须使用setSize设置纸张大小
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();

        //外框
        tsc.addBox(30, 20, 630, 450, 1);
        //头部
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Rising Auto 飞凡汽车");
        // The subtitle sits at y 80, below the double-size header at y 25 and above the first bar
        // at 115.
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");

        // As the arguments show, each bar is (x, y, width, height): width 600 with height 1 is a
        // horizontal rule, and width 1 with height 80 is a vertical one.
        tsc.addBar(30, 115, 600, 1);
        tsc.addBar(180, 115, 1, 80);
        //订单类型
        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");
        // getSelectedItem() is called on the spinner, so it needs at least one entry; its text is
        // printed under the "订单类型" caption.
        tsc.addText(40, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, spinner_ordertype.getSelectedItem().toString());

        //代码
        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 " + field_guestcode.getText().toString());
        // Code and name come straight from the fields, so a name typed by hand prints the same as
        // one filled by loadAddress.
        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 " + field_guestname.getText().toString());

        //地址
        tsc.addBar(30, 195, 600, 1);
        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");
        // The address is printed as one line at y 230, indented 15 dots past its caption at x 35.
        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_guestaddress.getText().toString());
        //尾部
        tsc.addBar(30, 265, 600, 1);
        // This bar runs 185 dots from y 265 to the frame bottom at 450, dividing the text column
        // from the QR code drawn at x 440.
        tsc.addBar(430, 265, 1, 185);
        //交货单号
        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");
        // Order number and box number share the left column; the short bar at y 365 is 400 dots
        // wide and ends at the x 430 divider.
        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_customerorderno.getText().toString());
        //箱号
        tsc.addBar(30, 365, 400, 1);
        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");
        // The box number is printed both as text here and as a QR code with error level L and cell
        // size 8 at (440, 270), 10 dots right of the divider and 5 below the bar at 265.
        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_boxno.getText().toString());
        //二维码
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, field_boxno.getText().toString());

        //打印
        tsc.addPrint(1, 1);
        // After the print command, a sound command and a cash-drawer command are added, as in
        // Test, and the whole command list goes out in one printTSC call.
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据
        printService.printTSC(tsc);
    }

    //打印测试
    void Test(){
        // Uses the same page setup as printLabel but draws two EAN128 barcodes, 80 dots high and
        // without printed digits. Each has a text caption 30 dots above it: captions at y 20 and
        // 260, barcodes at 50 and 290.
        LabelCommand tsc = new LabelCommand();
        // 打印前必须使用setSize设置纸张大小
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        tsc.addText(20, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "EAN128:732021960");
        tsc.add1DBarcode(20, 50, LabelCommand.BARCODETYPE.EAN128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, "732021960");


        tsc.addText(20, 260, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "EAN128:7320219601");
        tsc.add1DBarcode(20, 290, LabelCommand.BARCODETYPE.EAN128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 4, "7320219601");


        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // 发送数据
        printService.printTSC(tsc);
    }

    /**
     * Short toast shown with the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches by view ID. The connect and print branches both depend on printService having
     * been set by conn, and skip the reconnect call while it is null.
     */
    @Override
    public void onClick(View v) {
        final Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_loadaddress:
                loadAddress();
                break;
            case R.id.btn_connect:
                // Connect needs a stored MAC in slot 0, the same check as in onResume; here the
                // no-argument reconnect is called rather than the reconnect(0) used in conn.
                String tmpMacAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
                if(tmpMacAddress.equals("")){
                    Toast.makeText(ActivityPartsBoxManual.this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
                    return;
                }

                if (printService != null)
                    printService.reconnect();
                break;
            case R.id.btn_printbox:
                // Printing is allowed only when the status handler last set the text to "断开" (arg1
                // 1152). Otherwise a reconnect is attempted, a toast is shown and no label is
                // printed, so the user presses again once a status message has changed the button.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    //打印机未连接，尝试连接
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    break;
                }
                printLabel();
                break;
            case R.id.btn_reset:
                // Clears the five text fields only; the spinner choice and the stored address
                // object stay as they were.
                field_guestcode.setText("");
                field_guestname.setText("");
                field_guestaddress.setText("");
                field_customerorderno.setText("");
                field_boxno.setText("");
                break;
        }
    }
}
