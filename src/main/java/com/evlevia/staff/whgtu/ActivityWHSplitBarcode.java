/*
 * An Android warehouse screen where a user scans a box barcode, looks the box up on the server,
 * views its record and submits a split request for it, with a Bluetooth label printer managed
 * alongside. A scan ends in Enter; the key listener trims the code into field_scanresult, and
 * searchBarcode queries the server. On success the parsed record replaces stock and message 3 on
 * myHandler makes showData fill the views. The save button runs validate and then save, which
 * posts the same barcode to the split endpoint. Both request callbacks write the shared errMsg and
 * post numeric codes that myHandler turns into dialogs or sounds on the main thread. The printer
 * connection is set up in onResume from a stored MAC, toggled through mHandler or the connect
 * button on a thread pool, and torn down in onPause.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHSplitBarcode extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "SplitBarcode";
    public static final int printer_lbl = 0;
    private PendingIntent mPermissionIntent;
    /**
     * Assigned in onResume on each resume.
     */
    private UsbManager usbManager;
    private String usbName;
    //STATUS全局变量
    TextView field_status;
    TextView field_barcode;
    TextView field_model;
    TextView field_batch;
    TextView field_productcode;
    TextView field_housecode;
    TextView field_areacode;
    TextView field_containercode;
    TextView field_suppliercode;
    TextView field_inorderno;
    TextView field_outorderno;
    TextView field_indate;
    TextView field_outdate;

    Button btn_connect;


    JsonUtil jsonUtil;

    SoundPool soundPool;
    /**
     * Each sound ID is the value SoundPool.load returned in initSoundPool and is passed to
     * soundPool.play; they stay 0 until initSoundPool has run.
     */
    int voiceIdChenggong = 0;// 成功
    int voiceIdChongfusaomiao = 0;// 重复扫描
    int voiceIdmeiyoujilu = 0;// 没有记录
    int voiceIdsaomiaoshibai = 0;// 扫描失败
    int voiceIdshibai = 0;// 失败
    int voiceIdyisaomiao = 0;// 已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    private int mPrinterId = 0;
    /**
     * Shared manager array fetched in onResume; only slot 0 is used. The code reads slot 0 right
     * after Build().build() without keeping the builder's result, so it expects the built manager
     * to appear in this array.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Message code handled by mHandler with a "cannot print" toast.
     */
    private static final int CONN_PRINTER = 0x12;
    /**
     * Message code handled by mHandler with a "choose printer command" toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x08;

    /**
     * Current box record; it is replaced whole by each successful lookup or split response and
     * rendered by showData.
     */
    private WHProductBarcode stock = new WHProductBarcode();
    TextView field_supplierqrcode;
    private TextView field_scanresult;
    /**
     * Input the scanner types into; the key listener in initView acts when Enter arrives.
     */
    private EditText field_scanbarcode;
    public List<WHProductBarcode> newBarcodes = new ArrayList();
    /**
     * While true, scans are ignored by the key listener; every request callback sets it back to
     * false.
     */
    Boolean uploading = false;

    /**
     * Filled from ThreadPool.getInstantiation() each time connectOrDisConnectToDevice runs.
     */
    private ThreadPool threadPool;
    /**
     * Created in onResume; mHandler case 1 needs it, and onResume only posts that message after
     * creating it.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // jsonUtil and the sound pool are ready before initView wires the scan listener, because a
        // scan plays a beep and starts a request that parses JSON.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_splitbox_barcode);

        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();

    }

    /**
     * Builds one SoundPool allowing up to 15 simultaneous streams on the music stream and loads
     * nine raw clips, keeping each returned ID for later play calls.
     */
    public void initSoundPool() {
        // 设置属性参数
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入最多播放音频数量,
        builder.setMaxStreams(15);
        // 声音池的属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        this.soundPool = builder.build();
        // SoundPool.load is asynchronous, so a play call made before a clip finishes loading may
        // be silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The load-complete listener does nothing, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }




    /**
     * Looks up the views, attaches click handlers (save and connect go to this activity's onClick)
     * and installs the scan key listener.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        // These references are taken again in showData before use.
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
        field_supplierqrcode = (TextView) findViewById(R.id.field_supplierqrcode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
        // Barcode scanners in keyboard mode end a scan with Enter, so the listener treats Enter as
        // "scan complete".
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter counts, so the matching key-up does not trigger a second
                // lookup.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, letting Enter pass through to normal handling
                    // instead of starting a lookup.
                    if ("".equals(field_scanbarcode.getText().toString())) return false;
                    String tmpboxno = field_scanbarcode.getText().toString();
                    tmpboxno = tmpboxno.replaceAll("\n", "");
                    if (!uploading) {
                        // Hyphens are dropped and only the text before the first semicolon is
                        // kept; for example "AB-12;P001;x" becomes "AB12;P001;x" and then "AB12".
                        // The split always yields at least one element, so index 0 exists even
                        // when there is no semicolon.
                        tmpboxno = tmpboxno.replace("-", "").split(";", -1)[0];//只取前面的箱号
                        // The trimmed code is stored in field_scanresult because searchBarcode and
                        // save both read the barcode from that view, not from the input.
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        searchBarcode();
                    }
                    // The input is cleared and the event consumed even when a request is in
                    // flight, so a scan made during uploading is discarded.
                    field_scanbarcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
    }

    private void initListview() {

    }

    /**
     * Reacts to device detach or disconnect, USB permission results and printer connection state
     * broadcasts; onResume registers it only for "action_connect_state".
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // Detach and disconnect are handed to mHandler code 0x07, which closes port 0
                    // only if a manager exists and reports itself connected.
                    mHandler.obtainMessage(0x07).sendToTarget();
                    break;
                case "com.android.example.USB_PERMISSION":
                    // The permission result is only logged; a granted or denied result changes no
                    // state here.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) { // 允许权限申请
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                // The connect button's label follows the reported state, so it reads "断开" only
                // while connected and "连接" after a disconnect or a failed attempt.
                case "action_connect_state":
                    // A missing "state" extra gives -1, which matches no case and leaves the
                    // button unchanged.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144: // 已断开
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288: // 连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.connecting));
                            break;
                        case 1152: // 已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576: // 连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_conn_fail));
                            break;
                    }

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Handles printer control messages on the thread that created it, the activity's main thread
     * here, so its toasts and button updates are UI-safe.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 10:
                    // Code 10 builds the manager from the stored MAC when slot 0 is empty and then
                    // only syncs the button label; it does not open the port.
                    if (deviceConnFactoryManagers[0] == null) {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (mac.equals("")) {
                            Toast.makeText(ActivityWHSplitBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(mac)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_cann_printer));
                    break;
                case 0x07:
                    // Goes through the static getter rather than the field, so it sees the shared
                    // array even if the field was not set.
                    if ((DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null)
                            || (!DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState())) {
                        break;
                    }
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                    Utils.toast(ActivityWHSplitBarcode.this, getString(R.string.str_disconnect_success));
                    break;
                // Code 1 toggles the connection: a connected port is closed here on the main
                // thread, otherwise openPort runs on a pool thread so the UI is not blocked while
                // connecting.
                case 1:
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHSplitBarcode.this, "请先配置好端口信息", Toast.LENGTH_SHORT)
                                .show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                        break;
                    }
                    ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceConnFactoryManagers[0].openPort();
                        }
                    }));
                    break;

            }

            return false;
        }
    });


    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();

        usbManager = (UsbManager) getSystemService(USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("SplitBarcode");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();


        mPrinterId = 0;
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // With no stored MAC the method returns before registering the receiver and before posting
        // the auto-connect message.
        if (mac.equals("")) {
            Toast.makeText(ActivityWHSplitBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        new DeviceConnFactoryManager.Build()
                .setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();


        // Only the connection-state action is registered, so the button label tracks the printer
        // while the screen is resumed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");

        registerReceiver(receiver, filter);

        // After 500 ms mHandler case 1 opens port 0 on a pool thread, or closes it if it is
        // already open; arg1 is not read by that case.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessageDelayed(message, 500);

    }

    @Override
    protected void onPause() {
        // Ports are closed before the receiver is removed; an exception from closeAllPort skips
        // the unregister and lands in the generic catch.
        try {
            DeviceConnFactoryManager.closeAllPort();
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException iae) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Main-thread handler that turns numeric codes posted by the request callbacks into sounds,
     * dialogs and view updates; codes without a case are dropped.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // After the success dialog, pressing OK also closes this activity.
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }

                            }).create().show();
                    break;
                case 3:
                    // Code 3 is posted after a successful lookup has replaced stock.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                case 10:
                    // Code 10 is posted after a successful split and only plays the success sound;
                    // the views keep the values from the last lookup.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 990:
                    // errMsg is read when the message is handled, not when it is posted, so a
                    // later write shows the newer text.
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 991:
                    // Code 991 has no break and falls through, so a cancelled request shows both
                    // the 991 and the 992 dialog.
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续显示992的对话框
                case 992:
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Code 995 follows the server's login-timeout error; OK sends the user to the
                    // login screen.
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHSplitBarcode.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // Code 999 comes from validate and uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityWHSplitBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    /**
     * Copies the fields of stock into the views; it returns early only when stock is null, which
     * happens when the server data parses to null.
     */
    public void showData() {
        if (stock == null) return;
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
        field_supplierqrcode = (TextView) findViewById(R.id.field_supplierqrcode);

        // Status values 0 and 1 both show "not in stock"; any value outside 0 to 5 leaves the
        // previous status text in place.
        switch (stock.getStatus()) {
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
            case 5:
                field_status.setText("已拆箱");
                break;
        }
        field_barcode.setText(stock.getBarcode());
        field_model.setText(stock.getModel());
        field_batch.setText(stock.getBatch());
        field_productcode.setText(stock.getProductCode());
        field_housecode.setText(stock.getHouseCode());
        field_areacode.setText(stock.getAreaCode());
        field_containercode.setText(stock.getContainerCode());
        field_suppliercode.setText(stock.getSupplierCode());
        field_inorderno.setText(stock.getInOrderNo());//进仓单号
        field_inorderno.setText(stock.getInOrderNo());
        field_outorderno.setText(stock.getOutOrderNo());
        field_supplierqrcode.setText(stock.getOutOrderNo());
        // Dates go through DateUtil.format with its default pattern.
        field_indate.setText(DateUtil.format(stock.getInDate()));
        field_outdate.setText(DateUtil.format(stock.getOutDate()));
    }

    /**
     * Sends a GET to the configured server's barcode search path with the user token and app
     * version as headers and the trimmed barcode from field_scanresult as the Barcode query
     * parameter.
     */
    public void searchBarcode() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/BarcodeSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        // Only the connection timeout is set, to 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request stores the exception message and shows the cancellation
                // dialogs through myHandler.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after whichever outcome callback ran, so uploading ends
                // false in every case.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // An empty or null body returns without any dialog or sound.
                if (result == null || result.equals(""))
                    return;
                try {
                    // A success response's data part is parsed into a new WHProductBarcode, and
                    // code 3 makes showData render it.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        stock = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login prompt (995); any other server
                        // error shows its message under 994.
                        if ("99999".equals(errCode)) {//用户登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // A JSON parse failure or any other exception while reading the response shows
                    // dialog 993 with the exception text.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Mirrors searchBarcode but calls the split endpoint for the same barcode; on success stock is
     * replaced by the returned record and code 10 plays the success sound, while errors follow the
     * same 991 to 995 codes.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/Split");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals(""))
                    return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        stock = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {//用户登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }


    /**
     * field_productcode is filled only by showData, so saving is blocked until a lookup has
     * displayed a product with a non-empty code.
     */
    public boolean validate() {
        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            // errMsg is set before posting 999 because the dialog reads it when the message is
            // handled.
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Shared between the request callbacks, validate and the dialogs in myHandler; the last writer
     * before a dialog is shown wins.
     */
    public String errMsg;

    /**
     * Shows a short toast through the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect://连接
                // The boolean does not choose the action; connectOrDisConnectToDevice closes or
                // opens the port based on the current connection state.
                connectOrDisConnectToDevice(true);
                break;

            case R.id.btn_save:// 提交数据
                // save is called only after validate passes; a failed check has already queued its
                // dialog.
                if (!validate()) break;
                save();
                break;

        }
    }


    /**
     * Toggles the printer: it requires a stored MAC, builds the slot 0 manager if it is absent,
     * then queues a close or open task on the shared thread pool depending on whether slot 0
     * reports itself connected.
     */
    void connectOrDisConnectToDevice(final boolean open) {
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(ActivityWHSplitBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(mac)
                    .build();
        }

        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    // The task reads slot 0 again through the static getter when it runs on the
                    // pool thread.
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
     * Builds one label command for the given record and sends it straight to the printer in slot
     * 0, the same manager the connect logic opens.
     */
    void printLabel(WHProductBarcode obj) {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开
        // The size is set to 75 by 50 with a gap of 2 between labels; the existing notes say these
        // must match the physical stock.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开
        // The buffer is cleared after all setup commands and before any drawing.
        tsc.addCls();// 清除打印缓冲区
        // The QR payload joins barcode, product code, creation time, supplier code and model with
        // semicolons, as in "B1;P1;<yyyy-MM-dd HH:mm>;S1;M1". Scanning it through the Enter
        // handler keeps only the part before the first semicolon, so "B1" is looked up.
        String qrcode = obj.getBarcode() + ";" + obj.getProductCode() + ";" + DateUtil.format(obj.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + obj.getSupplierCode() + ";" + obj.getModel();
        // 绘制简体中文
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");
        // Text lines sit in a right-hand column at x 290, with rows from y 60 down to 240 beside
        // the QR code; the box type line is drawn at double size.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + obj.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + obj.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + obj.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(obj.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + obj.getBoxType());
        // The barcode is printed again at double size under the QR code, at the left edge.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, obj.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The collected command bytes are sent in a single call to the slot 0 manager.
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }

}
