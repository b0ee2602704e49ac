/*
 * Runs a bound Android service that keeps Bluetooth connections to two printers and sends command
 * bytes to them: a label printer in slot printer_lbl and a receipt printer in slot printer_rpt.
 * onCreate builds a connection manager for each slot that has a stored MAC, then registers a
 * receiver that passes connection-state broadcasts on to the Callback and to toasts. Clients reach
 * the instance through MyBinder and call reconnect, queryStatus, printTSC or printESC. reconnect
 * does not connect directly: it posts a message to mHandler. Case 1 of the handler closes the port
 * if the slot reports connected, and otherwise opens it on the ThreadPool.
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

public class PrintServiceAuto extends Service {

	/**
	 * Receives the raw state int of each connect-state broadcast, including -1 when the broadcast
	 * has no state extra; the receiver calls it on the thread that delivers broadcasts.
	 */
	public interface Callback {
		void onStatusChange(int status);
	}

	private static final String DEBUG_TAG = "PrintService";
	private static final int PRINTER_COMMAND_ERROR = 0x08;
	private static final int CONN_MOST_DEVICES = 0x11;
	private static final int CONN_PRINTER = 0x12;



	/**
	 * Slot indices into the shared manager array, also used as keys for SPUtil.readMacFromDB;
	 * printTSC always writes to slot printer_lbl and printESC to slot printer_rpt.
	 */
	public int printer_lbl = 0;
	public int printer_rpt = 1;

	/**
	 * This is the slot that the handler's detach and build cases act on. reconnect sets it before
	 * posting.
	 */
	public int mPrinterId = 0;

	private PendingIntent mPermissionIntent;

	private String usbName;

	private UsbManager usbManager;

	private ThreadPool threadPool;
	/**
	 * Cached in onCreate from getDeviceConnFactoryManagers; the values returned by Build().build()
	 * are not kept, so after building, the code reads each slot back from this array.
	 */
	private DeviceConnFactoryManager[] deviceConnFactoryManagers;
	/**
	 * Wraps only the pool task in handler case 1; connectOrDisConnectToDevice hands bare Runnables
	 * to the pool.
	 */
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
		// The array is fetched once here: handler cases 1 and 10 and queryStatus read this cached
		// reference, while case 7, printTSC and printESC call getDeviceConnFactoryManagers again.
		deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

		// A slot is built only when a MAC is stored for it; an empty string leaves the slot as it
		// was, so later code that touches that slot must handle null.
		String mac_lbl = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
		if(!mac_lbl.equals("")){
			new DeviceConnFactoryManager.Build()
					.setId(printer_lbl)
					.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
					.setMacAddress(mac_lbl)
					.build();
		}

		String mac_rpt = SPUtil.readMacFromDB(getApplicationContext(), printer_rpt);
		if(!mac_rpt.equals("")){
			new DeviceConnFactoryManager.Build()
					.setId(printer_rpt)
					.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
					.setMacAddress(mac_rpt)
					.build();
		}

		// Only the connect-state action is added to this filter, although the receiver also has
		// cases for USB detach, Bluetooth ACL disconnect and USB permission.
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_connect_state");

		registerReceiver(receiver, filter);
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

	/**
	 * Local binder: a client in the same process casts the IBinder from onBind to MyBinder and
	 * calls getService to get this instance.
	 */
	public class MyBinder extends Binder {
		public PrintServiceAuto getService () {
			return  PrintServiceAuto.this;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service
		// unless new start intents are pending.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		try {
			// Ports are closed before the receiver is unregistered; if disconnect already
			// unregistered it, unregisterReceiver throws IllegalArgumentException, which is caught
			// and logged below.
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
	 * Sends the label command's bytes straight to slot printer_lbl; if that slot has not been
	 * built, the call throws NullPointerException.
	 */
	public void printTSC(LabelCommand tsc) {
		Vector<Byte> datas = tsc.getCommand();

		DeviceConnFactoryManager devicePrinter = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl];
		devicePrinter.sendDataImmediately(datas);
	}

	/**
	 * Same as printTSC, but for slot printer_rpt with ESC command bytes.
	 */
	public void printESC(EscCommand esc) {

		Vector<Byte> datas = esc.getCommand();

		DeviceConnFactoryManager devicePrinter = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_rpt];
		devicePrinter.sendDataImmediately(datas);
	}


	/**
	 * mPrinterId is set before posting for the handler's other cases. The toggle case reads arg1,
	 * so each queued message keeps the printer it was posted for.
	 */
	public void reconnect() {
		mPrinterId = printer_lbl;

		Message message = new Message();
		message = new Message();
		message.what = 1;
		message.arg1 = printer_lbl;
		mHandler.sendMessage(message);

	}

	/**
	 * Like reconnect() but for any slot; it also moves mPrinterId. Example: reconnect(1) while
	 * slot 1 reports connected closes port 1; a second reconnect(1) then opens it on the pool.
	 */
	public void reconnect(int idx_printer) {
		mPrinterId = idx_printer;

		Message message = new Message();
		message = new Message();
		message.what = 1;
		message.arg1 = idx_printer;
		// Only queues the toggle; the slot's connection state is checked when the handler runs the
		// message, not now.
		mHandler.sendMessage(message);

	}

	/**
	 * Closes the ports and unregisters the receiver but leaves the service running, so
	 * connect-state broadcasts stop reaching the callback; the handler does not depend on the
	 * receiver.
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
	 * Returns the slot's connection state. A missing slot is built from its stored MAC, but this
	 * call still returns false, so the real state shows only from the next call. Example: the
	 * first call on an unbuilt slot 1 with a stored MAC builds it and returns false; the second
	 * call returns getConnState().
	 */
	public boolean queryStatus(int idx_printer){
		if(deviceConnFactoryManagers[idx_printer] == null){
			String mac_lbl = SPUtil.readMacFromDB(getApplicationContext(), idx_printer);
			if(!mac_lbl.equals("")){
				new DeviceConnFactoryManager.Build()
						.setId(idx_printer)
						.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
						.setMacAddress(mac_lbl)
						.build();
				return false;
			}
			else{
				return false;
			}
		}

		return deviceConnFactoryManagers[idx_printer].getConnState();
	}

	/**
	 * Each action is first rebroadcast with the same action and no extras, then dispatched in the
	 * switch below.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			Intent intent_broadcast = new Intent();
			intent_broadcast.setAction(action);
			intent_broadcast.setPackage("com.evlevia.staff.*");
			sendBroadcast(intent_broadcast);

			switch (action) {
				case UsbManager.ACTION_USB_DEVICE_DETACHED:
				case BluetoothDevice.ACTION_ACL_DISCONNECTED:
					// Case 7 closes whichever slot mPrinterId holds when the handler runs, not
					// when the broadcast arrived.
					mHandler.obtainMessage(7).sendToTarget();
					break;
				case "action_connect_state":
					// A missing extra gives -1; it reaches the callback but matches no toast case.
					int state = intent.getIntExtra("state", -1);
					if (callback != null)
						callback.onStatusChange(state);
					// 144: disconnected, 576: failed, 1152: connected, 288: connecting
					switch (state) {
						case 144:
							Utils.toast(PrintServiceAuto.this, getString(R.string.str_conn_state_disconnect));
							break;

						case 576:
							Utils.toast(PrintServiceAuto.this, getString(R.string.str_conn_fail));
							break;

						case 1152:
							Utils.toast(PrintServiceAuto.this, getString(R.string.str_conn_state_connected));
							break;
						case 288:
							Utils.toast(PrintServiceAuto.this, getString(R.string.connecting));
							break;
					}
					break;
				case ACTION_USB_PERMISSION:
					// Here this is the anonymous receiver, not the service, so the lock only
					// serialises this block with itself.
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
	 * The Handler takes the Looper of the thread that creates the service, which is the main
	 * thread, so every case runs there; returning false also lets Handler.handleMessage run.
	 */
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				// toggle the connection of the current printer
				case 1:
					final int printerId = msg.arg1;
					// An unbuilt slot is skipped and not built here, unlike case 10; returning
					// true ends handling.
					if (deviceConnFactoryManagers[printerId] == null)
						return true;
					// 断开连接
					if (deviceConnFactoryManagers[printerId].getConnState()) {
						deviceConnFactoryManagers[printerId].closePort(printerId);
					}
					// 连接
					else {
						// Opening goes to the pool, while closing runs here. The Runnable uses
						// the printer taken from the message when it was handled.
						ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
							@Override
							public void run() {
								// The slot is read again when the task runs, so the task uses
								// whatever manager the array holds at that moment.
								deviceConnFactoryManagers[printerId].openPort();
							}
						}));
					}
					break;

				// device detached or disconnected
				case 7:

					// mPrinterId is read at handling time, so a reconnect(idx) between the
					// broadcast and this point moves the close to slot idx.
					if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId] != null) {
						DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].closePort(mPrinterId);
					}
					break;

				// make sure the current printer's manager exists
				case 10:
					// With no manager and no stored MAC, returns false without building anything.
					if (deviceConnFactoryManagers[mPrinterId] == null) {
						String mac = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
						if(!mac.equals("")){
							new DeviceConnFactoryManager.Build()
									.setId(mPrinterId)
									.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
									.setMacAddress(mac)
									.build();
						}else
							return false;
					}
					// The returned state is not used.
					deviceConnFactoryManagers[mPrinterId].getConnState();
					break;
			}
			return false;
		}
	});

	/**
	 * Toggles the label printer only, whatever the argument holds. With no stored MAC it returns
	 * at once; otherwise it builds a missing slot, reads the state now and queues closePort or
	 * openPort on the pool. Unlike case 1, both directions run off the calling thread.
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
