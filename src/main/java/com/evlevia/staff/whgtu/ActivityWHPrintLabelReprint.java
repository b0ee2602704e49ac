/*
 * Looks up a warehouse barcode on the server, shows its stock record and reprints its label on a
 * Bluetooth label printer held in connection slot 0. A barcode arrives either as the "Barcode"
 * intent extra at creation or from the scan field when Enter is pressed. search() sends it to the
 * server, stores the parsed record in productBarcode and posts message 10, and myHandler then
 * draws the record with showData(). The printer link follows the lifecycle: onResume builds slot 0
 * from the saved MAC address, registers the connection-state receiver and posts message 1 to
 * mHandler to toggle the port, while onPause calls closeAllPort and unregisters the receiver.
 * printLabel() turns productBarcode into one label command and sends it to slot 0, and errMsg
 * carries failure text from the network callbacks to the dialogs in myHandler.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the connect and print buttons wired in initView, and as a
 * TextToSpeech init listener whose onInit has no body.
 */
public class ActivityWHPrintLabelReprint extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Its text reflects the printer link; the connection-state receiver and mHandler case 10 set
     * it.
     */
    Button btn_connect;
    JsonUtil jsonUtil;
    TextView field_status;
    TextView field_barcode;
    TextView field_model;
    TextView field_batch;
    TextView field_productcode;
    TextView field_containercode;
    TextView field_areacode;
    TextView field_housecode;
    TextView field_suppliercode;
    TextView field_inorderno;
    TextView field_outorderno;
    TextView field_indate;
    TextView field_outdate;
    /**
     * Scanner input field; its key listener in initView starts each lookup and then empties the
     * field for the next scan.
     */
    private EditText field_scanbarcode;


    // 语音播放
    SoundPool soundPool;

    // 语音资源索引
    int voiceIdChenggong = 0;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that runs, which
     * happens in onCreate before any scan can play them.
     */
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    // 错误消息
    public String errMsg;

    // view上的数据
    WHProductBarcode productBarcode = new WHProductBarcode();

    private static final String DEBUG_TAG = "PrintLabelDetail";
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Message codes handled by mHandler, where each of these two shows a toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;

    public static final int printer_lbl = 0;

    /**
     * Array taken from DeviceConnFactoryManager in onResume; index 0 is the only slot this
     * activity reads or builds.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadPool threadPool;
    /**
     * Reset to 0 in onResume; the printer calls here index slot 0 directly rather than through
     * this field.
     */
    private int mPrinterId = 0;

    private String usbName;
    private UsbManager usbManager;
    /**
     * Created in onResume before message 1 is posted, because mHandler case 1 uses it to make the
     * thread that opens the port.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;
    private PendingIntent mPermissionIntent;
    /**
     * Holds the intent extra at creation and then each cleaned scan; search() takes the barcode as
     * a parameter and does not read this field.
     */
    String Barcode = "";
    /**
     * Registered in onResume with a filter that holds only action_connect_state, so the state
     * switch below is the branch this registration delivers; the USB and Bluetooth cases would
     * post message 7, which closes slot 0.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        final UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//user choose YES for your previously popup window asking for grant  permission for this usb device
                            if (null != usbDevice) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {//user choose No for your previously popup window asking for grant  permission for this usb device
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:// 蓝牙连接断开广播
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // A missing state extra yields -1, which matches no case and leaves the button
                    // text as it was.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        // Each state value sets the button text and shows a toast, as labelled in
                        // the case comments.
                        case 576:
                            // 连接失败
                            ActivityWHPrintLabelReprint.this.btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintLabelReprint.this,
                                    getString(R.string.str_conn_fail));
                            break;
                        case 1152:
                            // 已连接
                            ActivityWHPrintLabelReprint.this.btn_connect.setText("断开");
                            Utils.toast(ActivityWHPrintLabelReprint.this,
                                    getString(R.string.str_conn_state_connected));
                            break;
                        case 144:
                            // 已断开
                            ActivityWHPrintLabelReprint.this.btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintLabelReprint.this,
                                    getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            // 连接中
                            ActivityWHPrintLabelReprint.this.btn_connect.setText("连接中");
                            Utils.toast(ActivityWHPrintLabelReprint.this,
                                    getString(R.string.connecting));
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Printer-link handler: 1 toggles slot 0, 10 builds it if absent and syncs the button, 7
     * closes it, and the two error codes show toasts; returning false lets the Handler's own
     * handleMessage run too, which is not overridden here.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Guards the case where slot 0 was never built, such as when no MAC address
                    // was saved.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHPrintLabelReprint.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // Opening runs on a pool thread so the Bluetooth connect does not block
                        // the main thread that handles this message.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case 10:
                    if (deviceConnFactoryManagers[0] == null) {
                        // Reads the MAC saved for printer 0; an empty string means no printer has
                        // been configured, and nothing is built.
                        String macAddress = SPUtil.readMacFromDB(ActivityWHPrintLabelReprint.this.getApplicationContext(), 0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWHPrintLabelReprint.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(macAddress)
                                .build();
                    }
                    // Reads through the array fetched in onResume, so that field must already be
                    // set when message 10 is handled.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        ActivityWHPrintLabelReprint.this.btn_connect.setText("断开");
                    }
                    break;
                case 7:
                    // Goes through the static getter rather than the cached field, so this case
                    // does not depend on onResume having run.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHPrintLabelReprint.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHPrintLabelReprint.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHPrintLabelReprint.this, getString(R.string.str_cann_printer));
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    // 控制handler，很多操作使用消息方式来完成
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    //条码已经录入。
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // 提示保存成功
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                    // finish() runs only after the user presses the button, so the
                                    // activity stays open while the dialog is showing.
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 6:
                    printLabel();
                    break;
                // Uses errMsg as both title and body, so errMsg must be set before this message is
                // sent.
                case 999:
                    // 错误提示
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 10:
                    showData();
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // Printing is posted as its own message, so it runs on this handler after the
                    // sound call has returned.
                    myHandler.sendEmptyMessage(6);
                    break;
                case 990:
                    // 提示提交失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // 链接时间出错
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    // 链接时间出错
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // 提示获取数据失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // 提示获取数据失败
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // 用户登陆超时的处理
                    new AlertDialog.Builder(ActivityWHPrintLabelReprint.this)
                            .setIcon(getResources().getDrawable(
                                    R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")//程序提示的消息
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int whichButton) {
                                    dialog.dismiss();
                                    // The login redirect happens only after the user confirms the
                                    // timeout dialog.
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLabelReprint.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_printlabel_reprint);

        // Null when the activity is started without the extra; the check below then skips the
        // lookup.
        Barcode = getIntent().getStringExtra("Barcode");

        jsonUtil = new JsonUtil();

        // Sounds are set up before initView, so the beep sample ID exists before the scan listener
        // can fire.
        initSoundPool();
        initView();


        myHandler.sendEmptyMessage(2);

        if (Barcode != null && !Barcode.equals("")) {
            // Looks up the barcode passed in, so the screen fills with that record once the
            // response arrives.
            search(Barcode);
        }
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads nine
     * samples at priority 1; load() is asynchronous and returns an ID at once, and the listener
     * below is empty, so nothing waits for loading to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入最多播放音频数量,
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Wires the back, connect and print buttons, caches the detail TextViews and installs the scan
     * listener; connect and print both route to this activity's onClick.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);


        //获取view
        field_status = (TextView) findViewById(R.id.field_status);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);

        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        field_areacode = (TextView) findViewById(R.id.field_areacode);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);

        field_inorderno = (TextView) findViewById(R.id.field_inorderno);
        field_outorderno = (TextView) findViewById(R.id.field_outorderno);
        field_indate = (TextView) findViewById(R.id.field_indate);
        field_outdate = (TextView) findViewById(R.id.field_outdate);

        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter, so one scan starts one lookup instead
                // of two for the down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_scanbarcode.getText().toString())) {
                        // An empty field lets the Enter key through unhandled and starts no
                        // lookup.
                        return false;
                    }
                    // Strips newlines and then dashes: a scan of "AB-12-34\n" becomes "AB1234",
                    // which is both shown and searched.
                    Barcode = field_scanbarcode.getText().toString().replaceAll("\n", "");
                    Barcode = Barcode.replaceAll("-", "");
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Clearing the field readies it for the next scan; returning true consumes the
                    // Enter so no newline lands in the field.
                    field_scanbarcode.setText("");
                    field_barcode.setText(Barcode);
                    search(Barcode);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Drops the printer ports and the receiver whenever the screen is paused; onResume builds slot
     * 0 and registers the receiver again.
     */
    @Override
    protected void onPause() {
        try {
            DeviceConnFactoryManager.closeAllPort();
            // When onResume returned early on an empty MAC, the receiver was never registered and
            // this call throws IllegalArgumentException, which the first catch absorbs.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            // 注销未注册过的Receiver时会抛出此异常
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);//usb设备的管理实例
        threadFactoryBuilder = new ThreadFactoryBuilder("PrintLabelDetail");
        // Assigned before the MAC check, so connectOrDisConnectToDevice and mHandler can index it
        // even when no printer is configured.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        mPrinterId = 0;
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // With no saved MAC nothing is built or registered, and the receiver stays unregistered
        // until a later resume finds an address.
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        new DeviceConnFactoryManager.Build()
                .setId(0)
                //设置连接方式
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                //设置连接的蓝牙mac地址
                .setMacAddress(macAddress)
                .build();
        IntentFilter filter  = new IntentFilter();
        filter.addAction("action_connect_state");
        // Pairs with unregisterReceiver in onPause; each resume that reaches here registers once.
        registerReceiver(receiver, filter);

        // Message 1 toggles slot 0: it is closed if it reports connected and opened on a pool
        // thread otherwise; mHandler does not read arg1.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessage(message);
    }

    @Override
    protected void onStop() {
        super.onStop();
    } // end of onStop()

    @Override
    public void onInit(int status) {
    }

    /**
     * Fetches the record for barcode by HTTP GET and reports through myHandler: 10 on success, 995
     * when the server error code is "99999", 994 for other server errors, 993 when reading the
     * response throws, 992 on transport error and 991 on cancellation.
     */
    public void search(String barcode) {
        // The previous record no longer matches the screen until this lookup succeeds.
        productBarcode = null;
        // The endpoint is the configured server base plus whstock/BarcodeSearch, and the request
        // carries the saved user token and the app's version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whstock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf( APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.setMultipart(false);
        // 60 * 1000 = 60000 ms, a one-minute connect timeout.
        pdest.setConnectTimeout(60 * 1000);    // 设置连接超时的事件
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body posts no message, so the screen keeps the old record while
                    // productBarcode stays null and the print button reports that there is nothing
                    // to print.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // jsonReturnSuccess picks the branch; the data part is read only on success,
                    // and the code and message only on failure.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 获取数据成功
                        String data = jsonUtil.jsonReturnData(result);
                        // 使用fastjson
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);

                        // Drawing is posted to myHandler instead of done here; showData reads
                        // productBarcode when message 10 is handled.
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // 获取数据失败
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code "99999" is the case routed to the login-timeout dialog 995; every
                        // other failure code shows the 994 dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading or parsing the response ends here, and its
                    // message becomes the body of the 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures keep the exception message for the 992 dialog; productBarcode
                // stays null from the start of search.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fills every detail field from productBarcode, and does nothing while that field is null, for
     * example between the start of a lookup and its success.
     */
    public void showData() {
        if (productBarcode == null) return;

        // Looks the views up again with the same IDs as initView and reassigns the fields, so the
        // drawing does not rely on the earlier lookup.
        field_status = (TextView) findViewById(R.id.field_status);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);

        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        field_areacode = (TextView) findViewById(R.id.field_areacode);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);

        field_inorderno = (TextView) findViewById(R.id.field_inorderno);
        field_outorderno = (TextView) findViewById(R.id.field_outorderno);
        field_outdate = (TextView) findViewById(R.id.field_outdate);
        field_indate = (TextView) findViewById(R.id.field_indate);

        int status = productBarcode.getStatus();
        // Status 0 and 1 both show as not in stock; a value outside 0 to 4 leaves the previous
        // status text on screen.
        switch (status) {
            case 0:
            case 1:
                field_status.setText("未入库");
                break;
            case 2:
                field_status.setText("已入库");
                break;
            case 3:
                field_status.setText("已出库");
                break;
            case 4:
                field_status.setText("正在移库");
                break;
        }
        field_barcode.setText(productBarcode.getBarcode());
        field_model.setText(productBarcode.getModel());
        field_batch.setText(productBarcode.getBatch());
        field_productcode.setText(productBarcode.getProductCode());
        field_housecode.setText(productBarcode.getHouseCode());
        field_areacode.setText(productBarcode.getAreaCode());
        field_containercode.setText(productBarcode.getContainerCode());
        field_suppliercode.setText(productBarcode.getSupplierCode());


        field_inorderno.setText(productBarcode.getInOrderNo());
        field_inorderno.setText(productBarcode.getInOrderNo());
        field_outorderno.setText(productBarcode.getOutOrderNo());
        // Dates are formatted by DateUtil with no pattern given, unlike printLabel, which passes
        // yyyy-MM-dd HH:mm.
        field_indate.setText(DateUtil.format(productBarcode.getInDate()));
        field_outdate.setText(DateUtil.format(productBarcode.getOutDate()));


    }

    /**
     * 弹出提示
     *
     * @param err
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Print is refused only when productBarcode is null; otherwise the current record goes
     * straight to printLabel.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                if (productBarcode == null) {
                    messageBox("没有可打印的记录");
                    break;
                }
                printLabel();
                break;
        }
    }


    /**
     * 连接或断开打印机
     */
    void connectOrDisConnectToDevice(boolean open) {
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds slot 0 for the saved MAC when it does not exist yet; deviceConnFactoryManagers
        // must already have been set by onResume.
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(macAddress)
                    .build();
        }
        threadPool = ThreadPool.getInstantiation();
        // Toggles the link: a connected slot is closed and a disconnected one opened, both as
        // tasks on the shared pool so the click returns at once.
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    // The worker reads slot 0 through the static getter, using whatever the slot
                    // holds when the task runs.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }

    /**
     * Builds one label command from the record currently held in productBarcode and sends it to
     * slot 0; with no saved MAC address slot 0 is never created, and a toast asks for the port.
     */
    void printLabel() {
        // Commands build up in order in one buffer: page setup, buffer clear, drawing, and then
        // the print, beep and drawer commands.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON); //打开返回询问打印机状态信息
        tsc.addReference(0, 0);// 设置原点坐标

        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启

        tsc.addCls();// 清除打印缓冲区
        // The QR payload joins five fields with semicolons: barcode, product code, creation time
        // as yyyy-MM-dd HH:mm, supplier code and model; for B1, P1, S1 and M1 it reads
        // B1;P1;<time>;S1;M1, and a null field appears as the text null.
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // A raw QRCODE command written as text: position 30,40, the EEC.LEVEL_L level, cell width
        // 8, mode A and rotation 0, with the payload in double quotes and encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"+ LabelCommand.EEC.LEVEL_L+",8,A,"+ LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n", "utf-8"); // 打印二维码
        // The right-hand text column starts at x 290 and steps down the label: supplier name at y
        // 60, model at 110, batch at 160, date at 200, and container type at 240 in double size.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:" + productBarcode.getSupplierName());
        // Double-size mark placed at x 470, y 50, at the top right above the start of the text
        // column.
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

        // The plain barcode text sits under the QR code at x 30, y 310, in double size.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());
        // Footer at y 325 joins the company name from APPUtil with the fixed suffix.
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext())+"1号标签");

        // One set and one copy per call; printLabel runs once per print click or per message 6.
        tsc.addPrint(1, 1); //*打印标签*/
        tsc.addSound(2, 100);
        // The beep and the drawer pulse on F5 come after the print command in the buffer, so the
        // printer receives them after the label.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand(); //发送标签指令给打印机
        // Checks the slot only after the whole command is built; when the slot is missing, a toast
        // asks the user to configure the port and nothing is sent.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Sends the whole command vector through slot 0 without checking its connection state
        // here.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }
}
