/*
 * Shows the product barcodes of one inbound receipt line, loads them from the server and prints
 * each one as a TSC label on a printer. onCreate fills the header fields from the launching
 * Intent's extras and posts message 2 to myHandler, which calls loadData. The HTTP callback
 * refills listOrder and posts 3 so the adapter redraws. Tapping a row selects productBarcode, and
 * the print buttons pass label commands from printLabel to the PrintService bound in onResume and
 * unbound in onStop. Background results come back as myHandler message codes, with errMsg written
 * just before each error code is sent.
 */
package com.evlevia.staff.warehouse;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * onInit from TextToSpeech.OnInitListener is left empty; only the View.OnClickListener half is
 * wired, to the three buttons in initView.
 */
public class ActivityWarehouseReceiptDetailBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    Button btn_connect;

    JsonUtil jsonUtil;


    TextView field_orderno;      //单号
    TextView field_status;      //单号状态
    TextView field_total_qty;       //总箱数
    TextView field_confirm_qty;       //确认总箱数
    TextView field_model;       //型号
    TextView field_boxtype;       //器具
    TextView field_qty;       //数量/包
    TextView field_qty_in_unit;       //每箱数量
    TextView field_batch;       //批次
    TextView field_productcode;       //货品编号
    TextView field_suppliername;       //厂商
    TextView field_suppliercode;       //厂商编号
    TextView field_productname;       //货品名称

    /**
     * Written by network callbacks and click handling just before an error code is sent; myHandler
     * reads it only when that message is handled, so a second write before then replaces the first
     * text.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The adapter is built over this same list instance, so loadData clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<>();
    private ProductBarcodeAdapter orderAdapter = null;

    private static final String DEBUG_TAG = "WHReceiptDetail";
    //-----------------------------------------------------------------------------------------------
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Message code handled by mHandler, which shows the cannot-connect-printer toast.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES=0x11;
    /**
     * Id of the label printer slot; the connection code below always addresses index 0 of the
     * shared manager array directly.
     */
    public static final int printer_lbl=0;
    /**
     * Taken from ThreadPool.getInstantiation() in connectOrDisConnectToDevice so port open and
     * close run as pool tasks instead of on the calling thread.
     */
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    //-----------------------------------------------------------------------------------------------
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    //-----------------------------------------------------------------------------------------------
    /**
     * usb连接方式
     */
    private UsbManager usbManager;
    /**
     * Declared for the USB connection path; the receiver's USB permission branch only logs the
     * result.
     */
    private PendingIntent mPermissionIntent;
    private String usbName;


    /**
     * Built in initSoundPool; the voiceId fields hold the sample ids that soundPool.load returned,
     * and 0 means not loaded yet.
     */
    SoundPool soundPool;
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
     * The currently selected label row. btn_print checks its barcode before printing, while
     * btn_printall overwrites it with every row in turn, so after printing all it holds the last
     * row.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();

    /**
     * Printer id passed to PrintService.reconnect and queryStatus; printService stays null until
     * the binding below connects.
     */
    private int mPrinterId = 0;
    private PrintService printService = null;
    /**
     * Receives the PrintService binding started in onResume. Every status change is sent to
     * myHandler as what 100, so the connect button text is only changed by myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                // Status from the service is forwarded as a message instead of setting btn_connect
                // here, which keeps view updates on myHandler's thread, the main thread that built
                // the activity.
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnect runs before the query so the reported state follows the fresh attempt:
            // true is sent as 1152 (button shows 断开), false as 144 (button shows 连接).
            printService.reconnect(mPrinterId);
            if (printService.queryStatus(mPrinterId)) {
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

        // Losing the binding is shown the same way as a disconnected printer, status 144.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };


    /**
     * Order matters: initView must run before the field setText calls, because the TextView fields
     * are null until findViewById. Loading is posted as message 2 instead of called directly, so
     * loadData runs after onCreate returns and reads the order number and product code already
     * copied from the extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_detail_barcode);
        // Each missing extra gives null, which setText shows as an empty field, so loadData then
        // queries with empty strings.
        jsonUtil = new JsonUtil();
        //共用打印机连接管理数组
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        initSoundPool();
        initView();
        field_orderno.setText(getIntent().getStringExtra("OrderNo"));
        field_suppliername.setText(getIntent().getStringExtra("SupplierName"));
        field_suppliercode.setText(getIntent().getStringExtra("SupplierCode"));
        field_model.setText(getIntent().getStringExtra("Model"));
        field_qty.setText(getIntent().getStringExtra("QtyDelivery"));
        field_productcode.setText(getIntent().getStringExtra("ProductCode"));
        field_boxtype.setText(getIntent().getStringExtra("BoxType"));
        field_productname.setText(getIntent().getStringExtra("ProductName"));
        field_qty_in_unit.setText(getIntent().getStringExtra("QtyInUnit"));
        myHandler.sendEmptyMessage(2);
    }

    /**
     * 初始化 声音池
     */
    public void initSoundPool() {
        // At most 15 sounds can play at once. load() is asynchronous and the listener set below
        // does nothing, so a play() made before a sample finishes loading is not heard.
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

        // 加载res/raw目录下的音效，优先级为1
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * The back link just finishes the activity; the connect, print and print-all buttons all go
     * through this class's onClick, which switches on the view id.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        //返回按钮
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWarehouseReceiptDetailBarcode.this.finish();
            }
        });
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
     * Pull gestures are switched off with Mode.DISABLED, so the refresh listeners only set a
     * last-updated label and never trigger a reload; data arrives only through loadData.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one before indexing listOrder: tapping the item
                // at position 1 selects listOrder element 0. Selecting only updates
                // productBarcode; printing waits for a button.
                productBarcode = listOrder.get(position - 1);

            }
        });


    }

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not running; the binder arrives later in
     * conn.onServiceConnected, not when this returns.
     */
    private void autoBindPrintService(){
        Intent intent=new Intent(this, PrintService.class);
        bindService(intent,conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * unbindService throws IllegalArgumentException when no binding exists, for example when
     * onResume returned early because no port was stored, so that exception is caught and dropped
     * here.
     */
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        } catch (Exception ignored) {

        }
        super.onStop();
    }

    /**
     * Binding is repeated on each resume and undone in each onStop. With no stored port nothing is
     * bound, and printLabel reports the printer as not connected whenever printService is null.
     */
    @Override
    public void onResume() {
        super.onResume();
        //检查是否配置好连接的端口
        String tmpMac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // An empty stored value is treated as no printer port configured for slot 0.
        if (tmpMac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }


    @Override
    public void onInit(int status) {
    }

    /**
     * Asks the server for page 1 with a page size of 1000 rows, filtered by receipt order number
     * and product code with Delflag 0. Results are routed through myHandler: 3 on success, 991
     * cancelled, 992 transport error, 993 parse failure, 994 server-side failure, 995 expired
     * login.
     */
    public void loadData() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/productbarcode/queryPage");
        // The stored user token and this app's version code go in headers on every request.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        // Each text value goes through JSON.toJSONString, which adds the quotes and escapes the
        // content, so an order number such as AB"1 is sent as "AB\"1" and the body stays valid
        // JSON.
        pdest.setBodyContent("{\"Delflag\":0,\"InOrderNo\":" + JSON.toJSONString(field_orderno.getText().toString())
                + " ,\"ProductCode\":" + JSON.toJSONString(field_productcode.getText().toString())
                + "   }");
        pdest.setMultipart(false);
        // Connection timeout of 60 * 1000 ms, one minute.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData：" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            // A successful response is unwrapped by JsonUtil: the success flag picks between
            // reading the data array and reading the error code and message.
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body returns without any message, so the list and the screen
                    // stay unchanged.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The list is emptied before parsing, so when parseArray returns null the
                        // list stays empty and message 3 redraws an empty screen.
                        listOrder.clear();
                        List<WHProductBarcode> tmplist = JSON.parseArray(data, WHProductBarcode.class);
                        if (tmplist != null) {
                            listOrder.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is handled as an expired login (995, whose dialog
                        // leads to the login screen); any other code shows the server message as
                        // error 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // A JSON parse failure in this block is shown as error 993 with the exception
                    // text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }


    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * btn_print refuses to print without a selected row that has a non-empty barcode and shows
     * message 999 instead. btn_printall calls printLabel once per loaded row, in list order,
     * sending one label command per row, with no barcode check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                if (productBarcode == null || productBarcode.getBarcode() == null || productBarcode.getBarcode().equals("")) {
                    errMsg = "请选中要打印的记录";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                printLabel();
                break;
            case R.id.btn_printall:
                for (int i=0;i<listOrder.size();i++){
                    productBarcode=listOrder.get(i);
                    printLabel();
                }

                break;
            default:
                break;
        }
    }

    /**
     * The boolean argument is not read; every call toggles. The MAC read from storage is required,
     * and a Bluetooth manager with id 0 is built only when slot 0 of the shared array is empty.
     */
    void connectOrDisConnectToDevice(boolean open) {
        //先读本地存储的端口信息
        String tmpMac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (tmpMac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        //创建连接
        if (deviceConnFactoryManagers[0] == null) {
            // The lines after this read slot 0 right after build(), relying on build() to place
            // the new manager into the shared array.
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(tmpMac)
                    .build();
        }
        // Connection state is read on the calling thread, but openPort or closePort then runs as a
        // pool task; the button text changes later through status messages, not here.
        threadPool = ThreadPool.getInstantiation();
        //已连接则断开，否则打开连接
        if (deviceConnFactoryManagers[0].getConnState()) {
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
     * Handles printer control codes: 1 toggles the port, 10 makes sure slot 0 has a manager and
     * sets the button to 断开 when already connected, 7 closes the port after a disconnect
     * broadcast, CONN_PRINTER and PRINTER_COMMAND_ERROR show toasts. Returning false after a
     * handled case lets the Handler also run its own handleMessage.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //连接或断开打印机
                case 1:
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWarehouseReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // Closing is done directly on this handler's thread, while opening is
                        // wrapped by threadFactoryBuilder and added to the shared pool.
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
                        // Same setup as connectOrDisConnectToDevice: no stored MAC means a toast
                        // and no manager is built.
                        String tmpMac = SPUtil.readMacFromDB(getApplicationContext(), 0);

                        if (tmpMac.equals("")) {
                            Toast.makeText(ActivityWarehouseReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }

                        //创建连接
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(tmpMac)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWarehouseReceiptDetailBarcode.this, getString(R.string.str_cann_printer));
                    break;
                // Sent by the receiver when a USB device detaches or a Bluetooth ACL link drops;
                // closes port slot 0 and shows the disconnect toast.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null ||
                            !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWarehouseReceiptDetailBarcode.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    //判断打印指令是否选择
                    Utils.toast(ActivityWarehouseReceiptDetailBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * @description 广播接收器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Maps each known action string to a local code (0 USB permission, 1 USB detach, 2
        // Bluetooth disconnect, 3 connection state) and then acts on the code; any other action
        // keeps -1 and is ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //根据action判断连接状态
            int curAction = -1;
            switch (action) {
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    curAction = 2;
                    break;
                case "action_connect_state":
                    curAction = 3;
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    curAction = 1;
                    break;
                case "com.android.example.USB_PERMISSION":
                    curAction = 0;
                    break;
            }

            switch (curAction) {
                case 0:
                    // The lock here is the receiver object itself; the permission result is only
                    // printed to standard output.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);

                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case 1:
                case 2:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case 3:
                    // Uses the same status codes as myHandler's message 100 (144, 288, 576, 1152)
                    // to set the button text, and also shows a toast for each.
                    switch (intent.getIntExtra("state", -1)) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseReceiptDetailBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWarehouseReceiptDetailBarcode.this, getString(R.string.connecting));
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseReceiptDetailBarcode.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseReceiptDetailBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                    }
                    break;
            }
        }
    };


    /**
     * Main dispatcher for this screen. Besides loading and redraw codes, 990 to 995 and 999 show
     * error dialogs that read errMsg at handling time, 11 and -300 play sounds from the pool, and
     * 100 turns a status code in arg1 into button text.
     */
    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {

        @SuppressLint("WrongConstant")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWarehouseReceiptDetailBarcode.this.finish();
                                }
                            }).create().show();
                    break;
                // Posted from onCreate so the first load runs after the fields are filled.
                case 2:
                    loadData();

                    break;
                // Posted by loadData's success callback after listOrder has been refilled; the
                // adapter then redraws from the shared list.
                case 3:
                    orderAdapter.notifyDataSetChanged();

                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Negative code for a repeated scan; it only plays the repeat-scan sample.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Unlike the other error dialogs it ignores errMsg and sends the user to the login
                // screen after dismissing.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptDetailBarcode.this);

                                }
                            }).create().show();
                    break;
                // Both the title and the body are errMsg, so its value must be set before code 999
                // is sent.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseReceiptDetailBarcode.this).setIcon(ActivityWarehouseReceiptDetailBarcode.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Status codes handled are 144 and 576 (button shows 连接), 288 (连接中) and 1152 (断开);
                // any other value leaves the text unchanged.
                case 100:
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                    }
                    break;
                // The button label serves as the connection flag: printing happens only when it
                // starts with 断开, which depends on the status messages above keeping the text
                // current. Otherwise a connect toggle starts and error 999 is shown.
                case 6:
                    if (btn_connect.getText().toString().startsWith("断开")) {
                        printLabel();
                    } else {
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Builds one TSC label for productBarcode: page setup, a QR code on the left, text lines at x
     * 290, the barcode in double size below, then print, sound and drawer commands. The whole
     * buffer is handed to PrintService only when the service is bound.
     */
    void printLabel() {
        // 标签指令
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 开启撕纸模式（连续打印才有用）
        // Label 75 wide by 50 high with a gap of 2; the x and y values used below (up to 325) are
        // placed within this page.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL); // 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 打开打印机状态返回
        tsc.addReference(0, 0); // 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 开启撕纸模式（连续打印才有用）
        // CLS clears the printer's image buffer, so everything drawn after it forms this one
        // label.
        tsc.addCls();// 清除打印缓冲区

        // 二维码内容：条码;货品编号;生成时间;厂商编号;型号
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";"
                + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";"
                + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // The QR payload is five fields joined by ';' in a fixed order: barcode B1, product P2,
        // supplier S3 and model M4 give B1;<time>; shape B1;P2;<formatted time>;S3;M4. The payload
        // is wrapped in double quotes inside the raw command, so no field may contain a double
        // quote. The line ends with CRLF and is encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A,"
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // 绘制简体中文
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:" + productBarcode.getSupplierName());
        // The text rows step down by y 60, 110, 160, 200 and 240 at the same x, so each line keeps
        // to this spacing when changing its font size.
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // Box type and the barcode text below use double width and height (MUL_2) so they stand
        // out from the other single-size rows.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:" + productBarcode.getBoxType());
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());
        // The footer joins the company name from APPUtil with a fixed label-type suffix.
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext()) + "1号标签");
        // Issues the print command once the label is drawn; each printLabel call sends its own
        // complete command buffer.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // The whole command buffer goes to the printer through the bound service, which is bound
        // in onResume; until it is connected nothing is sent.
        if (printService == null) {
            // When the service is not bound the built commands are dropped and the dialog reports
            // the printer as not connected; nothing is queued for later.
            errMsg = "打印机未连接！！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Sent through the bound service instead of the shared connection manager array used by
        // the connect button.
        printService.printTSC(tsc);
    }
}
