/*
 * Receives goods against one receipt order by scanning, and prints a label for each received item.
 * onCreate takes the order number from the intent, then loads the order, the receiving container
 * codes, the container code rules and the house list from the server. The key listener on the
 * barcode field handles each scan. A code that matches a container rule sets the current
 * container. Any other code goes to a supplier-specific parser, and then to searchBarcode, which
 * posts the receipt and gets back a product barcode. Network callbacks set errMsg or
 * productBarcode and post a message code to myHandler, which updates the screen, counts
 * quantities, plays sounds and prints through the bound PrintService.
 */
package com.evlevia.staff.warehouse;

import android.annotation.SuppressLint;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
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
import com.evlevia.staff.wh.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptDetail;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseReceiptScanDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Message code handled by mHandler, not by myHandler; it only shows a toast.
     */
    private static final int CONN_PRINTER = 18;
    private final static String DEBUG_TAG = "WHReceiptDetail";
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Rebuilt by loadHouse. Index 0 is the placeholder SpinnerItem(-1, "请选择", ""), and the real
     * houses follow it.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private Spinner spinner_house;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Detail rows of the current order and the backing list of orderAdapter. loadData replaces the
     * contents, and myHandler cases 10 and 11 change quantities in place, so every change must be
     * followed by notifyDataSetChanged and calQty.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    private ReceiptDetailAdapter orderAdapter;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until then.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    JsonUtil jsonUtil;
    /**
     * Shared between network callbacks, the key listener and the dialogs. Each sender sets it
     * before posting a 99x code, and the dialog reads it when the message is handled, so a later
     * write shows the later text.
     */
    public String errMsg;//错误消息

    SoundPool soundPool;
    private AlertDialog alertDialogBoxtype;

    /**
     * Entries have the form "boxType#qtyInUnit", built by checkModel_GKSS for the box type choice
     * dialog.
     */
    public String[] itemsBoxtype = new String[]{};
    /**
     * Holds a "type#qty" pair while the choice dialog is open and a plain box type after
     * confirmation. It is sent as BoxType by searchBarcode and printed by printLabel.
     */
    public String BoxtypeSelected = "";
    /**
     * Reused by calQty for two sums in turn; after it runs, the field holds the scanned total.
     */
    int totalQty = 0;
    /**
     * Holds only the order number until loadData replaces the whole object with the server's copy.
     */
    Receipt order = new Receipt();
    /**
     * Replaced by the response of each searchBarcode call. myHandler cases 10 and 11 match rows by
     * its product code, and printLabel prints from it.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * Set true when searchBarcode starts and false in its callbacks. While true, the key listener
     * drops product scans but still clears the field.
     */
    Boolean uploading = false;
    TextView field_orderno, field_status, field_total_qty, field_confirm_qty, field_qty_in_unit, field_scanresult, field_model, field_boxtype, field_productcode, field_batch, field_containercode;
    TextView field_barcode;
    /**
     * When checked, a successful receipt (message 11) and a server -300 reply both post message 6
     * to print a label.
     */
    CheckBox chk_autoprint;
    /*蓝牙打印*/
    private final static int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Message code constant; no handler case in this class uses it.
     */
    private final static int CONN_MOST_DEVICES = 0x011;

    /**
     * Assigned from DeviceConnFactoryManager.getDeviceConnFactoryManagers() in
     * connectOrDisConnectToDevice. Slot 0 is the one printer this screen uses.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;//连接设备类合集

    Button btn_connect;
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private UsbManager usbManager;
    private String usbName;
    public static final int printer_lbl = 0;
    private PendingIntent mPermissionIntent;
    /**
     * Action string that the receiver matches to pick up the result of a USB permission request.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /*蓝牙打印*/
    private int mPrinterId = 0;
    private PrintService printService;

    /**
     * Handles three kinds of broadcast. USB permission results are only logged. USB detach and
     * Bluetooth ACL disconnect post message 7 to mHandler so the port gets closed.
     * "action_connect_state" sets the connect button's text from its state code and shows a
     * matching toast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_USB_PERMISSION:
                    // Locks on the receiver object itself, so two permission results are logged
                    // one at a time.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) { //user has allowed this device
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // Passed through mHandler so the port is closed by case 7, which checks the
                    // shared manager array before closing.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // A missing extra gives -1, which falls into the default branch and leaves the
                    // button unchanged.
                    int state = intent.getIntExtra("state", -1);
                    // The button text set here matters beyond display: myHandler case 6 prints
                    // only when the text starts with "断开". Among the states shown here, only 1152
                    // sets that text.
                    switch (state) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseReceiptScanDetail.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWarehouseReceiptScanDetail.this, getString(R.string.connecting));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseReceiptScanDetail.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseReceiptScanDetail.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }

                    break;
            }
        }
    };
    /**
     * 消息机制
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 toggles the port: it closes port 0 when connected and otherwise opens
                    // the port on a pool thread.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWarehouseReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // openPort runs as a pool task, off the main thread this handler runs on.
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
                        // Reads the printer MAC saved for slot 0; an empty value means no printer
                        // has been set up, and the case stops with a toast.
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWarehouseReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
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
                case CONN_PRINTER:
                    Utils.toast(ActivityWarehouseReceiptScanDetail.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWarehouseReceiptScanDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                // 在点击【断开】按钮情况下拔插USB线，程序将不通过广播接收者方式closeport,采用此种方式释放资源
                case 7:
                    // Reads the static manager array directly instead of the field, so this works
                    // even if the field was never assigned.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWarehouseReceiptScanDetail.this, getString(R.string.str_disconnect_success));
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Once bound, it keeps the service, sends every status change from the service to myHandler as
     * message 100, and reconnects printer mPrinterId. It then posts the present state at once:
     * 1152 if queryStatus is true, otherwise 144. An unexpected disconnect posts 144, which resets
     * the button to "连接".
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
            //设置打印时的回调
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // The callback may run on whatever thread the service uses; posting to
                    // myHandler moves the button update onto the thread that created the handler.
                    Message msg = new Message();
                    msg.what=100;
                    msg.arg1=status;
                    myHandler.sendMessage(msg);
                }
            });
            //自动连接上一次打印机
            printService.reconnect(mPrinterId);
            if (printService.queryStatus(mPrinterId)) {
                Message msg = new Message();
                msg.what=100;
                msg.arg1=1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what=100;
                msg.arg1=144;
                myHandler.sendMessage(msg);
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Message msg = new Message();
            msg.what=100;
            msg.arg1=144;
            myHandler.sendMessage(msg);
        }
    };
    /*蓝牙打印*/

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog; pressing OK also closes the activity.
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            // 设置内容
                            .setMessage("保存成功，请点击\"确定\"返回")
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                case 2:
                    // Posted from onCreate, so the order request starts after onCreate returns.
                    loadData();
                    break;
                case 3:
                    // Posted by both loadData and loadPartNameRules when they succeed, so the
                    // header and totals may be redrawn twice.
                    showData();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 6://打印
                {
                    // The connection state is read from the button label, which message 100 and
                    // the receiver keep updated. If it is not connected, a connect or disconnect
                    // attempt starts, the label is not printed and is not queued, and dialog 999
                    // explains why.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                        return;
                    }
                    // printLabel reads productBarcode and BoxtypeSelected as they are when this
                    // message is handled, not when it was posted.
                    printLabel();
                    calQty();
                }
                break;

                case -300: {
                    // The server's -300 reply, in which case searchBarcode has already stored the
                    // returned barcode in productBarcode. No row quantity is raised here; with
                    // auto print on, the same label is printed again.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if(chk_autoprint.isChecked()){
                        myHandler.sendEmptyMessage(6);
                    }
                }
                break;

                case 10://收货扫描
                {
                    boolean bshuliangchaole = false;
                    // Every row whose product code equals the scanned one gets +1, so two rows
                    // with the same product code both count. For example, a row with QtyDelivery 5
                    // and Qty 5 becomes 6, which is over and sets the warning.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())) {
                            listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                            if (listOrder.get(i).getQty() > listOrder.get(i).getQtyDelivery()) {
                                bshuliangchaole = true;
                            }
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    // Over-quantity still counts the scan; it only changes the sound and adds a
                    // dialog.
                    if (bshuliangchaole) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg = "本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                }
                break;
                case 11://收货查询成功
                {
                        Boolean checkqtyOver = false;
                        // Same counting as case 10, and every matching row is raised. With
                        // QtyDelivery 10 and Qty 10, the scan makes it 11, so the over sound plays
                        // and dialog 999 appears after the receipt has been saved on the server.
                        for (ReceiptDetail obj : listOrder) {
                            if(obj.getProductCode().equals(productBarcode.getProductCode())){
                                obj.setQty(obj.getQty()+1);
                                if(obj.getQty()>obj.getQtyDelivery()){
                                    checkqtyOver = true;
                                }
                            }
                        }
                        if (checkqtyOver) {
                            soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                            errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                            myHandler.sendEmptyMessage(999);
                        }
                    else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    orderAdapter.notifyDataSetChanged();
                    // Message 6 goes to the back of the queue, so the print runs after this case
                    // returns, using the productBarcode that searchBarcode stored before posting
                    // 11.
                    if(chk_autoprint.isChecked()){
                        myHandler.sendEmptyMessage(6);
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                }
                break;

                case 15://加载仓库
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one house, so that house is chosen
                    // automatically. With more houses, the placeholder at index 0 stays selected
                    // until the user picks one.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;

                case 100://连接打印机的状态
                    // Same state codes and button texts as the receiver's "action_connect_state"
                    // branch, but without toasts. This path is fed by the PrintService callback
                    // and by onServiceConnected.
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;

                case 990:
                    // The 99x dialogs differ only in title. In this class's senders, 991 follows a
                    // cancelled request, 992 a request error, 993 an exception while reading a
                    // response, and 994 a server reply that is not a success.
                    new AlertDialog.Builder(
                            ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            // 设置内容
                            .setMessage(errMsg)
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(
                            ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            // 设置内容
                            .setMessage(errMsg)
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(
                            ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            // 设置内容
                            .setMessage(errMsg)
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(
                            ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            // 设置内容
                            .setMessage(errMsg)
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(
                            ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            // 设置内容
                            .setMessage(errMsg)
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Sent when the server's error code is "99999". The text is fixed rather than
                    // taken from errMsg, and OK opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            // 设置内容
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptScanDetail.this);
                                }
                            }).create().show();
                    break;

                case 999:
                    // Used for local checks such as a wrong container or a missing container scan;
                    // errMsg appears as both title and message.
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            // 设置内容
                            .setMessage(errMsg)
                            // 设置确定按钮
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };


    /**
     * Entry point. The order number is stored before message 2 is queued so that loadData can send
     * it. Sounds and views are set up before any request starts, because callbacks reach both
     * through myHandler. The three load calls start their requests at once, and their replies can
     * arrive in any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_detail);
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }

    public void initSoundPool() {
        // Up to 15 sounds can play at the same time, on the music stream.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加入音频属性
        builder.setAudioAttributes(attrBuilder.build());
        //生成SoundPool对象
        soundPool = builder.build();

        // load returns at once and decodes in the background. A sound played before its load
        // finishes may be silent, and the empty completion listener does not wait for it.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

        soundPool.setOnLoadCompleteListener(
                new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId,
                                               int status) {
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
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
        Button btn_adddetail = (Button) findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);

        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);

        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the Enter key-down; any other key, and Enter on an empty field,
                // return false so normal handling goes on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // 去除回车
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    boolean isPartName = false;
                    // A code is a container code when it starts with a rule's prefix and has
                    // exactly that rule's length; a rule with prefix "A" and length 6 matches
                    // "A01020". Until loadPartNameRules has filled the list, no code matches a
                    // rule, and every scan goes down the product path.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            // Only codes present in mapBeihuoContainer are accepted. Until
                            // loadBeihuoContainer has replied, every code that matches a rule is
                            // rejected, the field is cleared, and the method returns at once.
                            if (mapBeihuoContainer.containsKey(tmpboxno)) { // 是收货库位
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            } else {
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }

                    if (!(isPartName)) {
                        // While a previous receipt is in flight, the scan is dropped silently; the
                        // field is still cleared below.
                        if (!uploading) {
                            field_scanresult.setText(tmpboxno);

                            // A container must be scanned before any product; the container stays
                            // set for the following scans.
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                            // The parser is picked by the order's supplier code. Only "GKSS" and
                            // "E1500" have parsers; any other supplier, or none before the order
                            // has loaded, is refused with the failure sound.
                            switch (String.valueOf(order.getSupplierCode())) {
                                case "GKSS":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    checkModel_GKSS();
                                    break;
                                case "E1500":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    checkModel_HS();
                                    break;
                                // This branch sets errMsg but does not post 999, so only the
                                // failure sound signals the refusal.
                                default:
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg = "标签信息不能识别，请检查是否扫描错误！";
                                    break;
                            }
                        }
                    }

                    // Clears the field after every handled Enter so the next scan starts empty;
                    // returning true consumes the key.
                    field_barcode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();
        initViewSpinner();
    }

    public void checkModel_GKSS() {
        // Parses the QR text copied into field_scanresult by the key listener and checks it
        // against the order's rows, matching the model without regard to case. No match gives
        // dialog 999. One match fills the fields and posts the receipt. Several matches open the
        // box type choice first.
        String tmpQrCode = field_scanresult.getText().toString();
        String tmpProductCode = "";

        int tmpQtyInUnit = 0;
        // GKSS codes are '|'-separated, and anything of 75 characters or fewer, or with fewer than
        // five '|', is ignored without sound or message. Field 0 is the model and field 4 is the
        // batch, so "M1|a|b|c|B7|..." gives model "M1" and batch "B7".
        if (tmpQrCode.length() > 75 && tmpQrCode.split("\\|", -1).length > 5) {
            // The length and split check above guarantees at least five '|', so each indexOf here
            // finds one. The four cuts drop fields 0 to 3, and field 4 runs up to the next '|'.
            String tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            String tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));

            int countModel = 0;
            String strBoxtype = "";

            for (int i = 0; i < listOrder.size(); i++) {
                if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                    countModel++;
                    // With several matches, BoxtypeSelected, the product code and the quantity per
                    // unit end up taken from the last matching row.
                    BoxtypeSelected = listOrder.get(i).getBoxType();
                    tmpProductCode = listOrder.get(i).getProductCode();
                    tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                    // Builds a string such as ",T1#10,T2#20"; the leading comma is removed before
                    // the split, which gives ["T1#10", "T2#20"].
                    strBoxtype = strBoxtype + "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit);
                }
            }
            if (countModel == 0) {
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg = "该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
            } else {
                field_model.setText(tmpModel);
                field_batch.setText(tmpBatch);
                field_productcode.setText(tmpProductCode);
                field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
                if (countModel == 1) {
                    // With a single match, BoxtypeSelected is already the plain box type of that
                    // row, so the request can go out at once.
                    field_boxtype.setText(BoxtypeSelected);
                    searchBarcode();
                } else {
                    itemsBoxtype = strBoxtype.substring(1).split(",");
                    showSelectBoxType();
                }
            }
        }
    }

    public void checkModel_HS() {
        // HS codes are comma-separated. Full-width commas become ASCII commas and all spaces are
        // removed before splitting. Field 0 is the model, 2 the box type, 3 the quantity per unit
        // and 4 the batch cut to 8 characters. "M1,x,T1,10,ABCDEFGHIJ" gives model "M1", box "T1",
        // 10 per unit and batch "ABCDEFGH". Fewer than five fields, a non-numeric field 3, or a
        // field 4 under 8 characters is refused with dialog 999.
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，", ",").replaceAll(" ", "");
        String tmpProductCode = "";

        String tmpModel, tmpBoxType, tmpBatch;
        int tmpQtyInUnit;
        try {
            // split drops trailing empty strings, so "M1,x,T1,10," has only four fields, and index
            // 4 throws into the catch.
            String[] arrQrCode = tmpQrCode.split(",");
            tmpModel = arrQrCode[0];
            tmpBoxType = arrQrCode[2];
            tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
            tmpBatch = arrQrCode[4].substring(0, 8);
        } catch (RuntimeException e) {
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        int countModel = 0;
        // The order rows are used only to confirm the model and to take a product code, from the
        // last matching row. The box type and quantity per unit come from the QR code itself.
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;
                tmpProductCode = listOrder.get(i).getProductCode();
            }
        }
        if (countModel == 0) {
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
            errMsg = "该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
        } else {
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            field_boxtype.setText(tmpBoxType);
            BoxtypeSelected = tmpBoxType;
            searchBarcode();
        }
    }

    public void showSelectBoxType() {
        // Preselects the first entry so that pressing OK without touching the list still has a
        // value. While the dialog is open, BoxtypeSelected holds the full "type#qty" pair.
        if (itemsBoxtype.length > 0) {
            BoxtypeSelected = itemsBoxtype[0];
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                BoxtypeSelected = itemsBoxtype[which];
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Splits the pair: "T2#20" sets 20 per unit and box type "T2", and BoxtypeSelected
                // keeps only "T2".
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];
                // Finds the row with the same model, box type and quantity per unit, and takes its
                // product code; the last such row wins. If none matches, the product code set by
                // checkModel_GKSS stays.
                for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                searchBarcode();
                alertDialogBoxtype.dismiss();
            }
        });
        // Cancelling sends nothing: the model, batch and product fields stay filled, and
        // BoxtypeSelected keeps the unsplit "type#qty" pair until the next scan sets it again.
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }

    private void initListview() {
        // Pull to refresh is turned off, so the refresh callbacks below do not fire from user
        // pulls. The adapter shares listOrder with the rest of the class.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptScanDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptScanDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView .setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                    }
                });
    }

    private void initViewSpinner() {
        // The spinner shows list_house, which loadHouse fills. The selection listeners take no
        // action; searchBarcode reads the selected item when it builds each request.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择"))
                    {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }

        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if it is not running; the result arrives in
        // conn.onServiceConnected.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // onResume skips binding when no printer MAC is saved, and unbinding a service that is not
        // bound throws, so the exception is ignored here.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        ;
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();

    }

    @Override
    public void onInit(int status) {
    }

    public void showData() {
        // Status codes 1 to 4 map to their labels; any other value shows the same label as 1.
        switch (order.getStatus()) {
            case 1:
                field_status.setText("在途");
                break;
            case 2:
                field_status.setText("已到达");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 4:
                field_status.setText("部分收货");
                break;
            default:
                field_status.setText("在途");
        }
        field_orderno.setText(order.getOrderNo());

        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    //统计总数量
    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty = totalQty + listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }

    //取数据
    public void loadHouse() {
        // Loads the houses of the current department. Like the other loaders, it ignores an empty
        // reply, sends error code "99999" to 995 and other failures to 994, a thrown exception to
        // 993, a request error to 992, and a cancel to 991.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null||result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder is added before parsing, so an empty or missing array
                        // leaves a one-item list and case 15 picks nothing.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Container code rules (prefix and length) used by the key listener to tell container codes
     * from product QR codes; the list is empty until loadPartNameRules succeeds.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    //取数据
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Rules for all listed container types are loaded, so a container code of any of these
        // types is recognised and then rejected by the receiving-container check, rather than
        // being parsed as a product QR.
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null||result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only once a success reply arrives, so a failed reload keeps the
                        // earlier rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                        if(tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Used as a set of receiving container codes; key and value are the same code.
     */
    Map<String,String> mapBeihuoContainer = new HashMap<>();
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // A single page with page size 10000, so at most that many containers are loaded.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        // The JSON body asks for containers with Delflag 0 and ContainerType "收货库位".
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null||result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data,HouseContainer.class);
                        for (HouseContainer obj : tmpList ) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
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
                errMsg = "loadBeihuoContainer:" + ex.getMessage();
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
     * Loads the order and its detail rows by OrderNo and posts 3 to show them.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null||result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        // The whole order is replaced by the server's copy, when there is one.
                        // The OrderNo from the intent is used only for this request.
                        Receipt tmpOrder = JSON.parseObject(data,
                                Receipt.class);

                        // The list is cleared before the null check, so a reply that parses to
                        // null leaves an empty list but keeps the old order object.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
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
     * 扫码后提交收货并获取打印条码
     */
    public void searchBarcode() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        // The house code comes from the spinner's selected item. The "请选择" placeholder carries the
        // code "", and so does an empty house list.
        SpinnerItem selectedHouse = (SpinnerItem) spinner_house.getSelectedItem();
        // The placeholder and an empty list both send "" as the house code.
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());     // 库房
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        // Taken from the header field, which holds the order number once showData has run.
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        // Plain box type at this point: set by the single-match path, by checkModel_HS, or after
        // the choice dialog split the pair.
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared before the reply is checked, so the next product scan is
                // accepted even if this reply then fails.
                uploading = false;
                if (result==null||result.equals("")){
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        productBarcode = JSON.parseObject(data,
                                WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // For "99999", errMsg is not set, because dialog 995 shows fixed text.
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else if("-300".equals(errCode)){
                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode = JSON.parseObject(data,
                                    WHProductBarcode.class);
                            myHandler.sendEmptyMessage(-300);
                        }else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the flag again whichever way the request ended.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String err) {
        // Short toast using the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            // Opens the add-detail screen, passing the order number and the supplier's name and
            // code from the loaded order.
            case R.id.btn_adddetail:
                intent.setClass(this, ActivityWarehouseReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                intent.putExtra("SupplierName", order.getSupplierName());
                intent.putExtra("SupplierCode", order.getSupplierCode());
                startActivity(intent);
                break;
            case R.id.btn_connect://开始连接
                // The connect button toggles: it closes an open port, or opens a closed one.
                connectOrDisConnectToDevice(true);
                break;
        }
    }

    void connectOrDisConnectToDevice(boolean open) {
        // Without a saved MAC it stops with a toast. Otherwise it fetches the shared manager
        // array, creates a Bluetooth manager for slot 0 when none exists, and then closes or opens
        // that port on a pool thread according to its present state.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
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
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    // The task reads the shared array again when it runs instead of using the
                    // field captured earlier.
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

    void printLabel() {
        // Builds a TSC label: size 75 by 50 with gap 2, printed backward. The QR payload joins
        // barcode, product code, creation date, supplier code and model with ';', so "B1", "P1",
        // "S1" and "M1" give "B1;P1;<yyyy-MM-dd HH:mm>;S1;M1".
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();

        // The QRCODE command is written by hand as raw text, with the payload in double quotes and
        // encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // The text column starts at x 290 next to the QR code, with rows from y 60 to 240. The box
        // type line prints BoxtypeSelected rather than a field of productBarcode.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + BoxtypeSelected);
        // The barcode text is printed at double size on the left, under the QR code.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // One set of one copy, then a printer beep.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // printService is set when the service binds in onServiceConnected; the label goes through
        // the service, not through the manager array.
        printService.printTSC(tsc);
    }
}
