/*
 * Runs a bound Android service for one receipt printer in slot printer_lbl (1), and connects to it
 * when created. onCreate reads the stored MAC for that slot; if there is none, it shows a toast
 * and returns before registering the receiver or posting anything. With a MAC, it builds the
 * slot's manager, registers the connect-state receiver and posts a toggle message 500 ms later.
 * Clients reach the instance through MyBinder; reconnect, queryStatus and the handler use the
 * shared manager array, while printTSC and printESC write to fixed slots 0 and 1.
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
import android.widget.Toast;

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

public class PrintServiceReceipt extends Service {

	public interface Callback {
		void onStatusChange(int status);
	}

	private static final String DEBUG_TAG = "PrintService";
	private static final int PRINTER_COMMAND_ERROR = 0x08;
	private static final int CONN_MOST_DEVICES = 0x11;
	private static final int CONN_PRINTER = 0x12;



	/**
	 * Slot 1 of the shared array, the same index PrintServiceAuto uses for printer_rpt.
	 */
	public int printer_lbl = 1;
	public int mPrinterId = 1;

	private PendingIntent mPermissionIntent;

	private String usbName;

	private UsbManager usbManager;

	private ThreadPool threadPool;
	/**
	 * Cached in onCreate; handler cases 1 and 10, queryStatus and connectOrDisConnectToDevice read
	 * this reference, while case 7 and the print methods fetch the array again.
	 */
	private DeviceConnFactoryManager[] deviceConnFactoryManagers;
	private ThreadFactoryBuilder threadFactoryBuilder;


	private MyBinder binder = new MyBinder();

	private final Random generator = new Random();
	private Callback callback;


	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("hjz","BindService -> onCreate, Thread: "+Thread.currentThread().getName());

		usbManager = (UsbManager)getSystemService(Context.USB_SERVICE);
		threadFactoryBuilder = new ThreadFactoryBuilder("PrintService");
		deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

		mPrinterId = printer_lbl;

		// With no stored MAC the method returns here and the receiver is never registered, so
		// onDestroy's unregisterReceiver throws IllegalArgumentException, which it catches and
		// logs.
		String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
		if(mac.equals("")){
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
			return;
		}
		new DeviceConnFactoryManager.Build()
				.setId(printer_lbl)
				.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
				.setMacAddress(mac)
				.build();


		IntentFilter filter = new IntentFilter();
		filter.addAction("action_connect_state");

		registerReceiver(receiver, filter);

		Message message = new Message();
		message = new Message();
		message.what = 1;
		message.arg1 = printer_lbl;
		// After 500 ms, case 1 runs: if slot 1 then reports not connected, openPort is queued on
		// the pool; if it reports connected, the port is closed instead.
		mHandler.sendMessageDelayed(message,500);
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i("hjz","BindService -> onBind, Thread: "+Thread.currentThread().getName());
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i("hjz","BindService -> onUnbind, from:"+intent.getStringExtra("from"));
		// Returning false means onRebind is not called when clients bind again.
		return false;
	}

	public class MyBinder extends Binder {
		public PrintServiceReceipt getService () {
			return  PrintServiceReceipt.this;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		try {
			DeviceConnFactoryManager.closeAllPort();
		} catch (IllegalArgumentException e) {
			/* Ignore */
		} catch (Exception e) {
			Log.e("onPause", "onPause 出错");
		}
		try {
			if (receiver != null) {

				unregisterReceiver(receiver);
			}
		} catch (IllegalArgumentException e) {
			Log.e("receier", "unregister  Receiver(receiver) 失败");
		} catch (Exception e) {
			Log.e("onPause", "onPause 出错");
		}
		super.onDestroy();
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Writes label commands to slot 0 and ESC commands to slot 1, whatever printer_lbl holds;
	 * onCreate builds only slot 1, and a call on an unbuilt slot throws NullPointerException.
	 */
	public void printTSC(LabelCommand tsc) {
		Vector<Byte> datas = tsc.getCommand();

		DeviceConnFactoryManager devicePrinter = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0];
		devicePrinter.sendDataImmediately(datas);
	}

	public void printESC(EscCommand esc) {

		Vector<Byte> datas = esc.getCommand();

		DeviceConnFactoryManager devicePrinter = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[1];
		devicePrinter.sendDataImmediately(datas);
	}


	/**
	 * Posts the same toggle as onCreate, without the delay; each handled message flips slot 1,
	 * closing it if connected and otherwise opening it on the pool.
	 */
	public void reconnect() {
		Message message = new Message();
		message = new Message();
		message.what = 1;
		message.arg1 = printer_lbl;
		mHandler.sendMessage(message);

	}

	/**
	 * Leaves the service alive: reconnect still posts to the handler, but connect-state broadcasts
	 * no longer reach the callback.
	 */
	public void disconnect() {
		try {
			DeviceConnFactoryManager.closeAllPort();
		} catch (IllegalArgumentException e) {
			/* Ignore */
		} catch (Exception e) {
			Log.e("onPause", "onPause 出错");
		}
		try {
			if (receiver != null) {
				unregisterReceiver(receiver);
			}
		} catch (IllegalArgumentException e) {
			Log.e("receier", "unregister  Receiver(receiver) 失败");
		} catch (Exception e) {
			Log.e("onPause", "onPause 出错");
		}
	}

	/**
	 * A missing slot is built with id idx_printer. With no stored MAC the
	 * slot stays null, and the last line throws NullPointerException.
	 */
	public boolean queryStatus(int idx_printer){
		if(deviceConnFactoryManagers[idx_printer] == null){
			String mac = SPUtil.readMacFromDB(getApplicationContext(), idx_printer);
			if(!mac.equals("")){
				new DeviceConnFactoryManager.Build()
						.setId(idx_printer)
						.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
						.setMacAddress(mac)
						.build();
			}
		}

		// The slot is read right after the build, in the same call, unlike PrintServiceAuto's
		// version, which returns false after building.
		return deviceConnFactoryManagers[idx_printer].getConnState();
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			// Each action is rebroadcast with the same action and no extras before the switch
			// handles it.
			Intent intent_broadcast = new Intent();
			intent_broadcast.setAction(action);
			intent_broadcast.setPackage("com.evlevia.staff.*");
			sendBroadcast(intent_broadcast);

			switch (action) {
				case UsbManager.ACTION_USB_DEVICE_DETACHED:
				case BluetoothDevice.ACTION_ACL_DISCONNECTED:
					mHandler.obtainMessage(7).sendToTarget();
					break;
				case "action_connect_state":
					// A missing extra gives -1; the callback still gets it, but no toast case
					// matches.
					int state = intent.getIntExtra("state", -1);
					if (callback != null)
						callback.onStatusChange(state);
					// 144: disconnected, 576: failed, 1152: connected, 288: connecting
					switch (state) {
						case 144:
							Utils.toast(PrintServiceReceipt.this, getString(R.string.str_conn_state_disconnect));
							break;

						case 576:
							Utils.toast(PrintServiceReceipt.this, getString(R.string.str_conn_fail));
							break;

						case 1152:
							Utils.toast(PrintServiceReceipt.this, getString(R.string.str_conn_state_connected));
							break;
						case 288:
							Utils.toast(PrintServiceReceipt.this, getString(R.string.connecting));
							break;
					}
					break;
				case ACTION_USB_PERMISSION:
					// This lock is the anonymous receiver, not the service.
					synchronized (this) {
						UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
						if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
							if (usbDevice != null) {
								System.out.println("permission ok for device " + usbDevice);
							}
						} else {
							System.out.println("permission denied for device " + usbDevice);
						}
					}
					break;
			}
		}
	};

	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

	/**
	 * Created on the service's main thread; cases 7, 10 and 1 all act on printer_lbl, so the arg1
	 * set by onCreate and reconnect is not read.
	 */
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {

				// device detached or disconnected
				case 7:

					// Closes slot printer_lbl whenever any detach or disconnect reaches the
					// handler.
					if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null) {
						DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
					}
					break;

				// make sure the printer's manager exists
				case 10:
					// With no manager and no stored MAC, returns false without building; otherwise
					// the state read afterwards is not used.
					if (deviceConnFactoryManagers[printer_lbl] == null) {
						String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
						if(!mac.equals("")){
							new DeviceConnFactoryManager.Build()
									.setId(printer_lbl)
									.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
									.setMacAddress(mac)
									.build();
						}else
							return false;
					}
					deviceConnFactoryManagers[printer_lbl].getConnState();
					break;
				// toggle the connection of the printer
				case 1:
					// An unbuilt slot ends handling with true and no action, as when reconnect
					// runs after onCreate found no MAC.
					if (deviceConnFactoryManagers[printer_lbl] == null)
						return true;
					// 断开连接
					if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
						// Closing runs synchronously on the handler thread; opening goes to the
						// pool below.
						deviceConnFactoryManagers[printer_lbl].closePort(printer_lbl);
					}
					// 连接
					else {
						ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
							@Override
							public void run() {
								// The slot is looked up when the task runs, not when it was
								// queued.
								deviceConnFactoryManagers[printer_lbl].openPort();
							}
						}));
					}
					break;
			}
			return false;
		}
	});

	/**
	 * Toggles slot printer_lbl whatever the argument holds: returns at once with no stored MAC,
	 * builds a missing slot, then reads the state now and queues closePort or openPort on the
	 * pool.
	 */
	void connectOrDisConnectToDevice(boolean isCOM){

		String mac_lbl = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
		if(mac_lbl.equals(""))
			return;

		if(deviceConnFactoryManagers[printer_lbl] == null){
			new DeviceConnFactoryManager.Build()
					.setId(printer_lbl)
					.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
					.setMacAddress(mac_lbl)
					.build();
		}

		threadPool = ThreadPool.getInstantiation();
		if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
			threadPool.addTask(new Runnable() {
				@Override
				public void run() {
					// Looks the slot up again at run time rather than using the manager checked
					// above.
					DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
				}
			});

		} else {
			threadPool.addTask(new Runnable() {
				@Override
				public void run() {
					DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].openPort();
				}
			});

		}

	}
}
