/*
 * Shows one receipt line's details, passed in as intent extras, lists the barcode records the
 * server holds for that order number and product code, and prints them as QR-code labels on a
 * Bluetooth label printer. onCreate fills the header fields and posts message 2 to myHandler,
 * whose loadData call refills listOrder, the same list the adapter displays. Tapping a row stores
 * it in productBarcode, which printLabel turns into a label command sent through the PrintService
 * bound in onResume and unbound in onStop. Printer state arrives as message 100 on myHandler to
 * relabel btn_connect, while mHandler, the receiver and connectOrDisConnectToDevice open or close
 * the port of DeviceConnFactoryManager slot 0.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 收货明细条码打印界面
 */
public class ActivityPartsReceiptDetailBarcode extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener {

    private final static String DEBUG_TAG = "WHReceiptDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Shared with orderAdapter as its backing list, so loadData must clear and refill this same
     * instance rather than assign a new list, or the adapter would keep showing the old rows.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<>();
    private ProductBarcodeAdapter orderAdapter;
    /**
     * Message text handed from the network callbacks and the print checks to the dialogs in
     * myHandler; each writer sets it before posting the message that reads it.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool and later passed to soundPool.play; 0
     * is only the value before loading runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * The record the next printLabel call prints; set by a row tap, and overwritten in turn by
     * each record during print-all, so after print-all it holds the last record.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();

    TextView field_orderno, field_status, field_total_qty, field_confirm_qty;
    TextView field_suppliername, field_suppliercode, field_model, field_qty;
    TextView field_productcode, field_productname, field_qty_in_unit, field_batch, field_boxtype;
    Button btn_connect;

    /**
     * Message codes for mHandler; 0x12 is 18 and 0x008 is 8, so neither collides with the literal
     * codes 1, 7 and 10 handled in the same switch.
     */
    private final static int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Array returned by DeviceConnFactoryManager.getDeviceConnFactoryManagers(); this field is
     * only assigned in connectOrDisConnectToDevice and only slot 0 is ever read.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadPool threadPool;
    //Usb ConnManager
    private UsbManager usbManager;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private String usbName;
    private PendingIntent mPermissionIntent;
    public static final int printer_lbl = 0;

    private int mPrinterId = 0;
    /**
     * Null until onServiceConnected assigns it; printLabel checks it before sending.
     */
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view lookups in initView need setContentView to run first, and the setText calls
        // below need initView to have assigned the fields.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_receipt_detail_barcode);
        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();

        field_orderno.setText(this.getIntent().getStringExtra("OrderNo"));
        field_suppliername.setText(this.getIntent().getStringExtra("SupplierName"));
        field_suppliercode.setText(this.getIntent().getStringExtra("SupplierCode"));
        field_model.setText(this.getIntent().getStringExtra("Model"));
        field_qty.setText(this.getIntent().getStringExtra("QtyDelivery"));
        field_productcode.setText(this.getIntent().getStringExtra("ProductCode"));
        field_boxtype.setText(this.getIntent().getStringExtra("BoxType"));
        field_productname.setText(this.getIntent().getStringExtra("ProductName"));
        field_qty_in_unit.setText(this.getIntent().getStringExtra("QtyInUnit"));
        // Posting message 2 makes loadData run on a later pass of the main loop, after every field
        // above is filled; loadData reads the order number and product code straight from
        // field_orderno and field_productcode to build its request.
        myHandler.sendEmptyMessage(2);

    }

    /**
     * Builds a SoundPool for up to 15 simultaneous streams and loads the prompt sounds, each at
     * priority 1; loading is asynchronous, and the empty completion listener does not wait for it,
     * so a play call made before a sample is ready may stay silent.
     */
    public void initSoundPool()
    {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(ActivityPartsReceiptDetailBarcode.this, R.raw.shuliangchaole, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Wires the back, connect, print and print-all buttons, the last three all going to this
     * activity's onClick, then looks up the header fields and builds the list.
     */
    public void initView() {
        final TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsReceiptDetailBarcode.this.finish();
            }
        });

        // Kept in a field because its text is also the connection-state flag: message 6 in
        // myHandler prints only when this text starts with "断开".
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        Button btn_printall = (Button) findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_productcode = (TextView) findViewById(R.id.field_productcode);

        initListview();
    }

    /**
     * Sets up the pull-to-refresh list with pulling disabled, so the refresh listener below only
     * labels the header when a refresh is started some other way; the data comes from loadData
     * instead.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter shares listOrder, so notifyDataSetChanged after loadData refills that list
        // is enough to redraw the rows.
        orderAdapter = new ProductBarcodeAdapter(ActivityPartsReceiptDetailBarcode.this, R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one before indexing listOrder: a tap at position
                // 1 selects listOrder[0], position 2 selects listOrder[1], and so on.
                productBarcode = listOrder.get(position - 1);
            }
        });

    }

    /**
     * 自动绑定打印服务
     */
    private void autoBindPrintService() {
        // Called from onResume only once a printer MAC address is saved; onStop undoes the
        // binding.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Once bound, forwards every connect-state change from PrintService into myHandler as message
     * 100 with the state in arg1, so btn_connect is relabelled on the main thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int connectState) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = connectState;
                    myHandler.sendMessage(msg);
                }
            });

            // 根据状态设置按钮
            printService.reconnect(0);
            boolean isConnect = printService.queryStatus(0);
            if (isConnect) {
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the service gone, state 144 resets the button to "连接".
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Reacts to printer-related broadcasts: USB permission results are only logged, USB detach and
     * Bluetooth ACL disconnect are passed to mHandler as message 7, and "action_connect_state"
     * relabels btn_connect and shows a toast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                // 用户接受，进行连接
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                // 用户已经允许该USB权限
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            // 未获得用户允许
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // 接收到USB拔出或蓝牙断开连接广播
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // The default of -1 matches none of the cases below, so an intent without a
                    // "state" extra changes nothing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 576:
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_fail));
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.connecting));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_state_connected));
                            break;

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles printer port messages: 1 toggles port 0 open or closed, 10 makes sure slot 0 holds a
     * Bluetooth manager for the saved MAC, 7 closes the port after a disconnect broadcast, and 8
     * and 18 only show error toasts.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Returning true here marks the message consumed; every other path falls through
                // to the final return false.
                case 1:
                    //判断是否有选择打印机
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityPartsReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0] != null && deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // 打开端口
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
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        // An empty string from SPUtil.readMacFromDB means no printer has been
                        // configured, so a manager is never built without an address.
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityPartsReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        // The result of build() is not stored; the check below reads slot 0 of
                        // deviceConnFactoryManagers, so this path depends on build() filling that
                        // slot.
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                // Sent by the receiver on USB detach or Bluetooth ACL disconnect; it closes port 0
                // of slot 0 and shows a disconnect toast.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_cann_printer));
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        } catch (Exception ex) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a saved MAC the service is not bound, so printService stays null and printLabel
        // reports the printer as not connected.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityPartsReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();

    }

    @Override
    public void onInit(int status) {

    }

    // ==========================================

    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Main-thread dispatcher for this screen: 2 loads data, 3 and 10 redraw the list, 6
            // prints or starts a connect, 100 relabels btn_connect, -300 and 11 play sounds, and
            // codes 990 to 999 show dialogs whose text comes from errMsg.
            switch (msg.what) {
                case 6:
                    // The button text doubles as the connection flag; only state 1152 sets it to
                    // "断开", so any other state starts a connect and shows the not-connected dialog
                    // instead of printing.
                    if (btn_connect.getText().toString().startsWith("断开")) {
                        printLabel();
                    } else {
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }

                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    // Arguments are left and right volume 1, priority 1, loop 0 for a single play
                    // and normal rate 1.0.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                case 10:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // The only dialog in this handler that also closes the activity when
                    // dismissed.
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityPartsReceiptDetailBarcode.this.finish();
                        }
                    }).create().show();

                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + 990).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 991).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + 992).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + 993).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + 994).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetailBarcode.this);
                        }
                    }).create().show();
                    break;
                case 999:
                    // Used for local validation and print errors; errMsg serves as both title and
                    // message.
                    new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 100:
                    // 打印机连接状态变化
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;

            }
        }

    };

    /***
     * 加载数据
     */
    public void loadData() {
        // Posts a query for the current order number and product code, with the user token and app
        // version as headers, asking for page 1 with a page size of 1000, and replaces listOrder
        // with the parsed result.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // The JSON body is built by string concatenation, so the order number and product code are
        // inserted exactly as shown in the two fields.
        pdest.setBodyContent("{\"Delflag\":0,\"InOrderNo\":\"" + field_orderno.getText().toString() + "\" ,\"ProductCode\":\"" + field_productcode.getText().toString() + "\"   }");
        pdest.setMultipart(false);
        // 设置连接超时时长，单位毫秒
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response returns silently, leaving the current list
                    // unchanged and showing no dialog.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        List<WHProductBarcode> tmplist = JSON.parseArray(data, WHProductBarcode.class);
                        // The list is cleared only after parsing succeeds; if parseArray returns
                        // null the list ends up empty, and if it throws, the catch below reports
                        // it and the old rows stay.
                        listOrder.clear();
                        if (tmplist != null)
                            listOrder.addAll(tmplist);
                        // Message 3 makes the adapter redraw from the refilled list on the main
                        // thread.
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login-timeout dialog (995); every other
                        // failure code shows errMsg in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // The "loadData：" prefix marks which request failed in the 992 dialog.
                errMsg = "loadData：" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Shows a short toast built from the application context rather than the activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                // Until a row is tapped, productBarcode is the default instance from its field
                // initializer, so this barcode check is what blocks printing an empty record.
                if (productBarcode == null || productBarcode.getBarcode() == null || productBarcode.getBarcode().equals("")) {
                    errMsg = "请选中要打印的记录";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                printLabel();
                break;
            case R.id.btn_printall:
                // Prints every record in list order by pointing productBarcode at each one in
                // turn; printLabel reads that field, so it must be set before each call.
                for (int i = 0; i < listOrder.size(); i++) {
                    productBarcode = listOrder.get(i);
                    printLabel();
                }
                break;

        }
    }

    /**
     * Toggles printer 0: after checking for a saved MAC it makes sure slot 0 holds a Bluetooth
     * manager for that address, then queues closePort(0) if the port is connected or openPort() if
     * not.
     */
    void connectOrDisConnectToDevice(boolean isConnDevices) {

        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityPartsReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Refreshes the field from the shared array each time, so mHandler's later reads of
        // deviceConnFactoryManagers see the same slots.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        }

        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[0].getConnState()) {
            // Both tasks run on the shared thread pool and re-read slot 0 when they run, not when
            // they are queued.
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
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
     * Builds one label command from productBarcode and sends it through printService; fields are
     * read when the command is built, so productBarcode must already point at the record to print.
     */
    void printLabel() {

        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);// 打印后是否撕开
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // 绘制二维码
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();

        // Sent as a raw QRCODE command: x 30, y 40, the EEC level constant, cell width 8, mode
        // "A", rotation 0, then the payload in double quotes, with the string encoded as utf-8.
        tsc.addStrToCommand("QRCODE" + " " + "30" + "," + "40" + "," + LabelCommand.EEC.LEVEL_L + "," + "8" + "," + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue()
                + "," + "\"" + qrcode + "\"" + "\r\n", "utf-8");

        // The text column on the right starts at x 290, with rows at y 60, 110, 160, 200 and 240:
        // supplier name, model, batch, created date and box type.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // Box type and, below, the barcode text use MUL_2 on both axes, which makes them twice the
        // normal size.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + productBarcode.getBoxType());
        // The barcode text goes to the left edge at x 30, y 310, under the QR code, which starts
        // at x 30 as well.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());

        // The company name from APPUtil followed by "1号标签" goes at the bottom right, at y 325.
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // Prints 1 set of 1 copy, then sounds the printer's buzzer with the values 2 and 100.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // printService is set by onServiceConnected; until then nothing is sent.
        if (printService == null) {
            errMsg = "打印机未连接！！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        printService.printTSC(tsc); // 发送数据
    }

}
