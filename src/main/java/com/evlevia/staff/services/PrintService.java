/*
 * Bound Android service that manages up to two Bluetooth printer slots in the array shared through
 * DeviceConnFactoryManager: one slot for label (TSC) printing and one for ESC printing. onBind
 * must run first, because it caches that array, builds managers for slots that have a stored MAC,
 * and registers the connection-state receiver. onUnbind closes every port and unregisters the
 * receiver. Clients reach the instance through MyBinder and call reconnect to toggle a slot,
 * queryStatus to poll or lazily create one, and printTSC or printESC to send command bytes. State
 * broadcasts are passed to the registered Callback and shown as toasts.
 */
package com.evlevia.staff.services;

import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.Random;
import java.util.Vector;

public class PrintService extends Service {
    private static final String DEBUG_TAG = "PrintService";
    /**
     * Slot indexes into the shared manager array: printTSC always writes to printer_lbl (0) and
     * printESC always writes to printer_rpt (1).
     */
    public int printer_lbl = 0;
    public int printer_rpt = 1;
    //不同的单据类型使用不同的printer
    public int mPrinterId = printer_lbl;

    private String usbName;

    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    /**
     * Reference to the shared array, assigned in onBind and null before that, so handler case 1
     * and queryStatus need onBind to have run.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    public Handler mHandler;
    private PendingIntent mPermissionIntent;
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private UsbManager usbManager;
    private MyBinder binder = new MyBinder();
    private final Random generator = new Random();
    /**
     * Single listener set through setCallback. A later call replaces the earlier one, and while it
     * is null, state changes are only shown as toasts.
     */
    private Callback callback;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(DEBUG_TAG, "BindService -> onCreate, Thread: " + Thread.currentThread().getName());
    }

    /**
     * Local binder: a client in the same process casts the IBinder returned by onBind and calls
     * getService to reach this instance directly.
     */
    public class MyBinder extends Binder {
        public PrintService getService() {
            return PrintService.this;
        }
    }

    /**
     * The Handler gets no Looper argument, so it attaches to the looper of the thread that
     * constructs the service, which for an Android service is the main thread. The synchronous
     * closePort calls in cases 1 and 7 therefore run on that thread.
     */
    public PrintService() {
        // The message codes are: 1 toggles the connection of mPrinterId, 7 closes it, and 10
        // builds a Bluetooth manager from the stored MAC. Message 1 acts on the slot in arg1; the
        // others act on whatever mPrinterId holds when the message is handled, not when it was sent.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only case 1 with an empty slot returns true, which marks the message as
                // consumed. Every other path returns false, so the message is also offered to
                // Handler's own handleMessage.
                switch (msg.what) {
                    case 1:
                        final int id = msg.arg1;
                        if (deviceConnFactoryManagers[id] == null) {
                            return true;
                        } else {
                            // Acts as a toggle: a connected slot is closed right here, and an
                            // unconnected one is opened as a task on the shared ThreadPool so the
                            // open runs off this thread. Example: reconnect(1) while slot 1 is
                            // connected closes it, and calling it again queues openPort for slot
                            // 1.
                            if (deviceConnFactoryManagers[id].getConnState()) {
                                deviceConnFactoryManagers[id]
                                        .closePort(id);
                            } else {
                                ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The slot is the one taken from arg1 when the message
                                        // was handled.
                                        Log.i("hzx", "BindService -> mHandler->MESSAGE_CONNECT->openPort,mPrinterId=" + id+" ,Thread: " + Thread.currentThread().getName());
                                        deviceConnFactoryManagers[id].openPort();
                                    }
                                }));
                            }
                        }
                        break;
                    case 7:
                        // Closes the port of whatever slot mPrinterId holds when the message is
                        // handled, and skips an empty slot.
                        if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId]) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].closePort(mPrinterId);
                        }
                        break;
                    case 10:
                        //bluetooth connect
                        if (deviceConnFactoryManagers[mPrinterId] == null) {
                            // An empty stored MAC ends the case with no manager created. Otherwise
                            // a Bluetooth manager is built for mPrinterId, and the line after the
                            // if reads that slot back from the array, so it relies on build()
                            // having placed the manager there.
                            String address = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
                            if (address.equals("")) {
                                return false;
                            }

                            new DeviceConnFactoryManager.Build()
                                    .setId(mPrinterId)
                                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                    .setMacAddress(address)
                                    .build();
                        }
                        deviceConnFactoryManagers[mPrinterId].getConnState();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(DEBUG_TAG, "BindService -> onBind, Thread: " + Thread.currentThread().getName());
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        //依靠线程池来进行任务调度，优点：可以有多个线程，不会阻碍主线程的执行
        threadFactoryBuilder = new ThreadFactoryBuilder("PrintService");
        // Caches the shared array so that later lookups by slot index see the managers placed in
        // it, including the two built below.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        //为2个打印机实例创建对应的Mac地址链接
        String address = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
        // Each slot is set up only when a MAC is stored for it. A slot with an empty address stays
        // null until a later call such as queryStatus or handler case 10 builds it.
        if (!address.equals("")) {
            new DeviceConnFactoryManager.Build()
                    .setId(printer_lbl)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
        }
        address = SPUtil.readMacFromDB(getApplicationContext(),printer_rpt);
        if (!address.equals("")) {
            new DeviceConnFactoryManager.Build()
                    .setId(printer_rpt)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
        }

        //注册广播
        IntentFilter filter = new IntentFilter();
        // Registers the receiver for the connection-state action, which it forwards to callback
        // and turns into toasts.
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);

        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.i(DEBUG_TAG, "BindService -> onUnbind, from:" + intent.getStringExtra("from"));

        try {
            // An IllegalArgumentException is dropped silently and any other exception is only
            // logged, so unbinding always goes on to unregister the receiver.
            DeviceConnFactoryManager.closeAllPort();
        } catch (IllegalArgumentException ignored) {
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }

        try {
            if (receiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. Here that case is logged instead of ending the call.
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e(DEBUG_TAG, "PrintService unregisterReceiver 失败");
        } catch (Exception e) {
            Log.e(DEBUG_TAG, "PrintService unregisterReceiver 出错");
        }
        // Returning false means onRebind is not called for later binds.
        return false;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String from = intent.getStringExtra("from");
        Log.i(DEBUG_TAG, "onStartCommand " + from);
        //START_NOT_STICKY：service进程被kill后，并不会被重启。
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.i(DEBUG_TAG, "onDestroy ");
        super.onDestroy();
    }
    /**
     * Receives the raw state int from action_connect_state broadcasts, or -1 when the extra is
     * absent, before any toast is shown.
     */
    public interface Callback{
        public void onStatusChange(int status);
    }
    public void setCallback(Callback cb){
        callback = cb;
    }

    public void printTSC(LabelCommand tsc)
    {
        Log.i(DEBUG_TAG, "printTSC " );
        // Sends the whole command buffer of the LabelCommand to slot printer_lbl. The slot must
        // already hold a manager, because nothing here checks for null or connects first.
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
    }

    public void printESC(EscCommand esc)
    {
        Log.i(DEBUG_TAG, "printESC " );
        Vector<Byte> datas = esc.getCommand();
        // ESC output goes to slot printer_rpt instead, and that slot likewise must have been set
        // up earlier.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_rpt].sendDataImmediately(datas);
    }

    public void reconnect()
    {
        Log.i(DEBUG_TAG, "reconnect printer_lbl");
        // Sets mPrinterId to slot 0 and posts message 1 for the same slot. This toggles the label
        // printer: if it is already connected, it gets closed rather than reopened.
        mPrinterId = printer_lbl;
        Message message = new Message();
        message.what = 1;
        message.arg1 = printer_lbl;
        this.mHandler.sendMessage(message);
    }
    public void reconnect(int arg1)
    {
        Log.i(DEBUG_TAG, "reconnect arg1=" + arg1);
        // arg1 indexes the shared array when the message is handled, and it is also kept in
        // mPrinterId for later cases 7 and 10.
        mPrinterId = arg1;
        Message message = new Message();
        message.what = 1;
        message.arg1 = arg1;
        this.mHandler.sendMessage(message);
    }

    public void disconnect()
    {
        Log.i(DEBUG_TAG, "disconnect " );
        try {
            // Closes every slot, not only mPrinterId. Exceptions are logged or dropped, so callers
            // never see them.
            DeviceConnFactoryManager.closeAllPort();
        } catch (IllegalArgumentException ignored) {
        } catch (Exception e) {
            Log.e("hzx", "PrintService onPause 出错");
        }
    }

    public boolean queryStatus(int idx_printer)
    {
        Log.i(DEBUG_TAG, "queryStatus idx_printer="+idx_printer );

        // For an empty slot, the first call only builds the manager from the stored MAC and
        // returns false, so a second call is needed to read the real state. Example: slot 1 is
        // null and has a stored MAC, so the call returns false after building, and the next call
        // returns getConnState().
        if (deviceConnFactoryManagers[idx_printer] == null) {
            String address = SPUtil.readMacFromDB(getApplicationContext(), idx_printer);
            if (address.equals("")) {
                return false;
            }
            new DeviceConnFactoryManager.Build()
                    .setId(idx_printer)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
            return false;
        }

        //bluetooth
        return deviceConnFactoryManagers[idx_printer].getConnState();

    }

    /**
     * Toggles slot 0 like handler case 1, but it reads the stored MAC first and returns when none
     * is stored. It builds the manager if the slot is empty, and both the close and the open run
     * on the pool thread.
     */
    void connectOrDisConnectToDevice(boolean open) {
        String address = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (address.equals("")) {
            return;
        }

        if (deviceConnFactoryManagers[printer_lbl] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(printer_lbl)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
        }
        // Both tasks look the slot up again when they run, so they act on whatever manager the
        // slot holds at that moment.
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                }
            });
        } else {
            //打开端口
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].openPort();
                }
            });
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Each received action is first re-sent as a new broadcast limited by setPackage to
            // the string given, and then handled below. The new intent carries only the action,
            // not the original extras.
            Intent intent_broadcast = new Intent();
            intent_broadcast.setAction(action);
            intent_broadcast.setPackage("com.evlevia.staff.*");
            sendBroadcast(intent_broadcast);
            Log.i(DEBUG_TAG, "receiver onReceive action=" + action);

            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    // This synchronizes on the anonymous receiver object, not the service. A
                    // denied USB permission is only printed.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙断开
                    // Both a Bluetooth link drop and a USB detach post message 7, which closes the
                    // port of the current mPrinterId, not necessarily the device that went away.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // The raw state reaches callback before any toast. Each of the four listed
                    // codes shows its matching string resource, and any other value, including -1
                    // for a missing extra, shows nothing.
                    int state = intent.getIntExtra("state", -1);
                    if (callback != null) {
                        callback.onStatusChange(state);
                    }
                    switch (state) {
                        case 144:
                            Utils.toast(PrintService.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 1152:
                            Utils.toast(PrintService.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 288:
                            Utils.toast(PrintService.this, getString(R.string.connecting));
                            break;
                        case 576:
                            Utils.toast(PrintService.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
            }
        }
    };
}
