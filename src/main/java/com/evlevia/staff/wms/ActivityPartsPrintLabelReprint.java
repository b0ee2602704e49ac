/*
 * Shows and reprints a stored product barcode label. A barcode arrives either as the "Barcode"
 * intent extra at startup or from a scanner that ends its input with Enter. search() asks the
 * server for the matching WHProductBarcode record, and showData() fills the screen with it. The
 * activity binds to PrintService while it is in the foreground, and the service's status codes
 * come back through myHandler, where they set the connect button's text. printLabel() then turns
 * the loaded record into a TSC label command with a QR code and sends it to the printer. Network
 * callbacks and printer callbacks reach the UI only through the message codes handled in
 * myHandler.
 */
package com.evlevia.staff.wms;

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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Keeps the current record in productBarcode and the last error text in errMsg; both are written
 * by callbacks and read by myHandler, showData() and printLabel().
 */
public class ActivityPartsPrintLabelReprint extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * Shared parser for the server's JSON envelope: success flag, data, error code and message.
     */
    JsonUtil jsonUtil;

    /**
     * Holds the record from the last successful lookup; search() sets it to null first, so it is
     * non-null only after that lookup succeeds.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();

    /**
     * Built in initSoundPool(); the voiceId fields below hold the sample IDs returned by its load
     * calls and stay 0 until then.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;        //成功
    int voiceIdChongfusaomiao = 0;   //重复扫描
    int voiceIdmeiyoujilu = 0;    //没有记录
    int voiceIdsaomiaoshibai = 0;    //扫描失败
    int voiceIdshibai = 0;            //失败
    int voiceIdyisaomiao = 0;        //已扫描
    int voiceIdBeep = 0;            //Beep
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * Barcode of the current lookup, taken from the intent extra or the last scan with line breaks
     * and hyphens removed.
     */
    String Barcode = "";  //扫码

    /**
     * Stays null until onServiceConnected runs, so every caller in onClick checks it before use.
     */
    private PrintService printService = null;


    /**
     * Turns every printer state into a message 100 for myHandler, whose arg1 selects the connect
     * button text: 144 and 576 give "连接", 1152 gives "断开", 288 gives "连接中".
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // The service may report status changes on any thread, so each one is posted to
            // myHandler instead of touching the button here.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Starts a connection on printer index 0; the queryStatus(0) result below posts 1152
            // (connected) or 144 (disconnected) so the button shows a state at once.
            printService.reconnect(0);

            // 回调获取当前状态
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        // Losing the service is shown as 144, which sets the button back to "连接" and so blocks
        // printing in onClick.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * The text of this button also serves as the connection flag: btn_print only prints when it
     * starts with "断开".
     */
    Button btn_connect;
    TextView field_barcode;
    TextView field_model;
    TextView field_batch;
    TextView field_productcode;
    TextView field_suppliercode;
    private EditText field_scanbarcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.wh_activity_printlabel_reprint);

        // getStringExtra returns null when the extra is absent, which the check below allows for.
        Barcode =  getIntent().getStringExtra("Barcode");

        jsonUtil = new JsonUtil();

        initSoundPool();

        //初始化控件
        initView();

        // Posts message 2 to myHandler, which has no case for that code.
        myHandler.sendEmptyMessage(2);

        // A barcode passed in by the caller is looked up at once, just as a scanned one would be.
        if(Barcode != null && !Barcode.equals("")){
            search(Barcode);
        }

    }

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running; the connection result arrives
     * later in conn.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume skips binding when no MAC is stored, and unbinding a connection that was never
        // bound throws, so the exception is swallowed here.
        try {
            unbindService(conn);
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored printer MAC for index 0; an empty value means no printer is set up, so
        // a toast asks for it and the service is not bound.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    public void initSoundPool() {
        android.media.SoundPool.Builder spBuilder = new SoundPool.Builder();
        // Up to 15 sounds may play at the same time.
        spBuilder.setMaxStreams(15);//传入音频数量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();//设置音频相关属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = spBuilder.build();
        // Each load returns a sample ID that is later passed to soundPool.play; play calls here
        // use full volume on both channels, no loop and normal rate.
        this.voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); //加载音频
        this.voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); //加载音频
        this.voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); //加载音频
        this.voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); //加载音频
        this.voiceIdshibai = soundPool.load(this, R.raw.shibai, 1); //加载音频
        this.voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); //加载音频
        this.voiceIdBeep = soundPool.load(this, R.raw.beep, 1); //加载音频
        this.voiceIdDing = soundPool.load(this, R.raw.ding, 1); //加载音频
        this.voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1); //加载音频
        // 设置音频加载完成监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            // The load callback is empty, so a sound played before its sample has finished loading
            // is not waited for.
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        //返回
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The connect and print buttons share the activity's onClick, which tells them apart by
        // view ID.
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);

        // Hidden-style input box that receives scanner keystrokes; the scanner must end each code
        // with Enter for the listener below to fire.
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        //绑定监听键盘事件实现扫描枪回车事件
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so the key-up of the same press does not
                // start a second lookup.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {//判断是否扫码结束的回车，这个扫码枪结束必须设置为回车
                    // Returning false with an empty box lets the Enter key go on to its default
                    // handling.
                    if ("".equals(field_scanbarcode.getText().toString())) {//判断文本框里是否有信息
                        return false;
                    }
                    //一旦触发回车键，立即关闭键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//获取软键盘
                    // Closes the soft keyboard that the Enter key may have opened.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //获取扫码数据
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    // For example the scanned text "AB-12-3\n" becomes "AB123", and that is what
                    // the server is asked for.
                    Barcode = Barcode.replaceAll("-","");
                    //播放扫描成功声音提示
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    //清空EditText值，准备下次扫描
                    field_scanbarcode.setText("");
                    // The raw scanned code is shown at once, before the server reply replaces it
                    // with the stored barcode.
                    field_barcode.setText(Barcode);


                    // Returning true below marks the Enter key as handled.
                    search(Barcode);

                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onInit(int status) {
    }

    /**
     * Sends an asynchronous GET and returns at once; the result reaches the screen only through
     * message codes posted to myHandler.
     */
    public void search(String barcode) {
        // The previous record no longer matches the screen until this lookup succeeds.
        productBarcode = null;
        // The server base URL comes from SPUtil, and the user's token and the app version code go
        // in headers on every lookup.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsPrintLabelReprint.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        // Waits up to 60 seconds for a connection before onError is called.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body ends the lookup with no message, so productBarcode
                    // stays null and nothing is shown.
                    if (result == null || result.equals(""))
                        return;
                    //判断返回值
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String resultData = jsonUtil.jsonReturnData(result);
                        // Message 10 runs showData() through myHandler once the record is stored.
                        productBarcode = JSON.parseObject(resultData, WHProductBarcode.class);
                        //显示产品条码数据
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // Error code "99999" is a login timeout (message 995, which offers a jump
                        // to the login page); any other code goes to message 994 with the server's
                        // message in errMsg.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        //登录超时
                        if("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Parse failures and any other exception in this handler end up in dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                // Network failures are prefixed with "search:" so the dialog shows which request
                // failed.
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Copies the loaded record into the five text views; with no record it leaves the screen as it
     * is.
     */
    public void showData() {
        if (productBarcode == null) return;

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);

        // The barcode field is overwritten with the stored barcode, which can differ from the text
        // the user scanned.
        field_barcode.setText(productBarcode.getBarcode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_productcode.setText(productBarcode.getProductCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());
    }

    /**
     * Error text shared between the HTTP callbacks and myHandler; it must be set before the error
     * code is posted, since the dialog reads it when the message is handled.
     */
    public String errMsg;
    /**
     * Created while the activity is being built, so messages are handled on that thread and
     * dialogs and views are only touched there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 991 to 995 show error dialogs, 10 shows the loaded record, 11 plays the
            // success sound and then posts 6, which prints, and 100 carries a printer state in
            // arg1.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //返回上一页
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 3:
                    showData();
                    break;
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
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
                    break;
                // A 991 message opens the 991 dialog and then the 992 dialog with the same errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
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
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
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
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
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
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10://产品条码数据
                    showData();
                    break;
                case 11://播放成功提示音后打印标签
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 6:
                    printLabel();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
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
                    break;
                // 打印机状态回调
                case 100:
                    // Any other state code leaves the button text unchanged.
                    switch (msg.arg1) {
                        case 144://已断开
                            btn_connect.setText("连接");
                            break;
                        case 576://连接失败
                            btn_connect.setText("连接");
                            break;
                        case 1152://已连接
                            btn_connect.setText("断开");
                            break;
                        case 288://连接中
                            btn_connect.setText("连接中");
                            break;
                    }
                    break;
                // The dialog's button sends the user to the login page through PopupUtil; this
                // activity stays open underneath.
                case 995://登录超时
                    new AlertDialog.Builder(ActivityPartsPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转登录页面
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabelReprint.this);
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };


    // 显示消息框
    private void messageBox(String err) {
        // Uses the application context so the toast does not hold on to this activity.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Handles the connect and print buttons; the intent created first is not used by either case.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_connect:
                if (printService != null)
                    printService.reconnect();
                break;
            // 标签打印
            case R.id.btn_print:
                // "断开" is set only by status 1152, which is posted after printService has been
                // assigned, so reaching printLabel() from here implies a bound service; otherwise
                // a reconnect is requested and the user is told the printer is not connected.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                printLabel();
                break;
        }
    }

    /**
     * Builds one complete TSC job from productBarcode and hands it to the service; the order of
     * commands matters because size, gap, direction and origin must come before CLS and the
     * drawing commands.
     */
    void printLabel() {
        // Needs a record from a successful search(); printService is used without a check, so
        // callers must make sure it is bound.
        if (productBarcode == null) {
            messageBox("没有可打印的记录");
            return;
        }
        // The label is set to 75 by 50 with a gap of 2 between labels, printed in the BACKWARD
        // direction with the origin at 0,0.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);

        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);

        // CLS clears the printer's image buffer so nothing from the previous label is printed
        // again.
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();

        // 绘制二维码
        String qrcode = productBarcode.getBarcode() +";"+ productBarcode.getProductCode()+";"+DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm")+";"+productBarcode.getSupplierCode()+";"+productBarcode.getModel();
        // The QR payload joins barcode, product code, creation date as "yyyy-MM-dd HH:mm",
        // supplier code and model with ";", for example "AB123;P01;<date>;S7;M2"; it is written
        // raw in double quotes with error level L and cell size 8 and sent as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n",  "utf-8");
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:" + productBarcode.getSupplierName());

        // The double-size "(补)" in the top right marks this label as a reprint.
        tsc.addText(470, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "(补)");

        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:" + productBarcode.getModel());

        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "批次:" + productBarcode.getBatch());

        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));

        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:" + productBarcode.getBoxType());

        // The plain barcode is printed at double size under the QR code, and the other fields are
        // in a column starting at x 290.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());

        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                productBarcode.getBusTitle() + "1号标签");

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // After the print and beep commands, a cash drawer pulse command on pin F5 is added to the
        // same job.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The job is sent to the service only after every command has been added.
        printService.printTSC(tsc);
    }
}
