/*
 * Shows the barcode records of one receipt order line and prints them as labels through a bound
 * PrintService. onCreate fills the header views from intent extras and posts message 2, so
 * loadData runs later, sends the order number and product code to the server, refills listOrder
 * and posts 3 to refresh the list. Tapping a row stores it in productBarcode, which printLabel
 * turns into a TSC label command. Printer state arrives as codes 144, 288, 576 and 1152 and is
 * mirrored in btn_connect's text, which message 6 then reads as the connection flag. Failure paths
 * set errMsg first and then post a 99x message whose dialog shows it.
 */
package com.evlevia.staff.parts;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * onClick handles the connect, print and print-all buttons, while onInit is empty, so the
 * text-to-speech callback has no effect here.
 */
public class ActivityPartsReceiptDetailBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

	private final static String DEBUG_TAG = "WHReceiptDetail";

	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list shared with orderAdapter; loadData clears and refills this same instance, so
	 * the adapter only needs notifyDataSetChanged and never a new list.
	 */
	private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();
	private ProductBarcodeAdapter orderAdapter;
	TextView field_orderno;
	TextView field_status;
	TextView field_total_qty;
	TextView field_confirm_qty;
	TextView field_model;
	TextView field_boxtype;
	TextView field_qty;
	TextView field_qty_in_unit;
	TextView field_batch;
	TextView field_productcode;
	TextView field_suppliername;
	TextView field_suppliercode;
	TextView field_productname;
	JsonUtil jsonUtil;

	/**
	 * Written by network callbacks and click handlers just before posting a 99x or 999 message;
	 * the dialog reads it when the message is handled, not when it is posted.
	 */
	public String errMsg;
	SoundPool soundPool;

	/**
	 * Each id stays 0 until initSoundPool loads its sample; myHandler plays only this one (message
	 * 11) and voiceIdChongfusaomiao (message -300).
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
	 * The record printLabel prints; the row click and the print-all loop overwrite it, and
	 * btn_print refuses to print while its barcode is null or empty.
	 */
	WHProductBarcode productBarcode = new WHProductBarcode();

	/**
	 * 蓝牙串口设备连接管理类数组
	 */
	private DeviceConnFactoryManager[] deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
	/**
	 * 连接按钮
	 */
	Button btn_connect;
	/**
	 * 最多连接设备
	 */
	private static final int CONN_MOST_DEVICES = 17;
	/**
	 * Message code 0x12 (18) for mHandler, which answers it with a cannot-print toast.
	 */
	private static final int CONN_PRINTER = 0x12;

	/**
	 * USB读写权限
	 */
	private PendingIntent mPermissionIntent;
	private UsbManager usbManager;
	private String usbName;
	private ThreadFactoryBuilder threadFactoryBuilder;
	/**
	 * 线程池
	 */
	private ThreadPool threadPool;

	/**
	 * Message code 0x008 (8) for mHandler, which answers it with a choose-printer-command toast.
	 */
	private static final int PRINTER_COMMAND_ERROR = 0x008;
	/**
	 * 标签打印机命令标志
	 */
	public static final int printer_lbl = 0;
	private int mPrinterId = 0;
	private PrintService printService = null;
	/**
	 * Bind callbacks: these are the only place printService is assigned, and every status change
	 * is forwarded to myHandler as message 100 with the code in arg1.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			printService = ((PrintService.MyBinder) service).getService();
			printService.setCallback(new PrintService.Callback() {
				@Override
				public void onStatusChange(int status) {
					Message msg = new Message();
					msg.what = 100;
					msg.arg1 = status;
					myHandler.sendMessage(msg);
				}
			});

			// Reconnect printer slot 0 first, then query it, so the posted 1152 or 144 reflects
			// the state after the reconnect attempt.
			printService.reconnect(0);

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

		// Posts 144 so the button falls back to 连接 once the service is lost.
		@Override
		public void onServiceDisconnected(ComponentName name) {

			Message msg = new Message();
			msg.what = 100;
			msg.arg1 = 144;

			myHandler.sendMessage(msg);
		}
	};

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A null action would make this String switch throw NullPointerException.
			String action = intent.getAction();
			switch (action) {
			case "com.android.example.USB_PERMISSION":
				// Locks the receiver instance itself; a permission result is only logged here and
				// opens nothing.
				synchronized (this) {
					UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
					if (intent.getBooleanExtra("permission", false)) {
						if (device != null) {
							System.out.println("permission ok for device " + device);
						}
					} else {
						System.out.println("permission denied for device " + device);
					}
				}
				break;
			case "android.hardware.usb.action.USB_DEVICE_DETACHED":
			// USB detach and Bluetooth ACL disconnect both post message 7, which closes slot 0's
			// port if a manager exists.
			case "android.bluetooth.device.action.ACL_DISCONNECTED":
				mHandler.obtainMessage(7).sendToTarget();
				break;
			case "action_connect_state": {
				int state = intent.getIntExtra("state", -1);
				// Same state codes as myHandler's case 100, but each one also shows a toast.
				switch (state) {
				case 144: // 连接断开
					btn_connect.setText("连接");
					Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_state_disconnect));
					break;
				case 288:
					btn_connect.setText("连接中");
					Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.connecting));
					break;
				case 576: // 连接失败
					btn_connect.setText("连接");
					Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_fail));
					break;
				case 1152:
					btn_connect.setText("断开");
					Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_state_connected));
					break;
				}
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Handles printer-port messages 1, 10, 7, 8 and 18; it returns true only when slot 0 is
	 * unconfigured in case 1, and false otherwise, so Handler's own handleMessage still runs.
	 */
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (deviceConnFactoryManagers[0] == null) {
					Toast.makeText(ActivityPartsReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
					return true;
				}
				// Toggles the port: close when connected, otherwise open on the thread pool so
				// openPort stays off the handler's thread.
				if (deviceConnFactoryManagers[0].getConnState()) {
					deviceConnFactoryManagers[0].closePort(0);
				} else {
					ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
						@Override
						public void run() {
							deviceConnFactoryManagers[0].openPort();
						}
					}));
				}
				break;
			case 10:
				// With no manager yet, one is built for slot 0 from the stored MAC; an empty MAC
				// shows a toast and returns before anything is built.
				if (deviceConnFactoryManagers[0] == null) {
					String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
					if (macAddress.equals("")) {
						Toast.makeText(ActivityPartsReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
						return false;
					}
					new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
							.setMacAddress(macAddress).build();
				}
				if (deviceConnFactoryManagers[0].getConnState()) {
					btn_connect.setText("断开");
				}
				break;
			case 7:
				if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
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
			default:
				break;
			}
			return false;
		}
	});

	/**
	 * Runs on the looper of the thread that creates the activity, so network and print-service
	 * callbacks post here before touching views.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			case 2:
				loadData();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 6:
				// The button label doubles as the connection flag: when it does not start with 断开,
				// a connect is started and an error dialog is shown instead of printing, and
				// printing must be requested again.
				if (!btn_connect.getText().toString().startsWith("断开")) {
					connectOrDisConnectToDevice(true);
					errMsg = "打印机未连接！！！";
					myHandler.sendEmptyMessage(999);
					return;
				} else {
					printLabel();
				}
				break;
			case 3:
				orderAdapter.notifyDataSetChanged();
				break;
			case 1:
				// Save-success dialog whose button also finishes the activity.
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).create().show();
				break;
			case 100:// 打印机状态处理
				// Codes 144 and 576 both show 连接, 288 shows 连接中 and 1152 shows 断开; any other code
				// leaves the text unchanged.
				switch (msg.arg1) {
				case 144: // 连接断开
					btn_connect.setText("连接");
					break;
				case 288:
					btn_connect.setText("连接中");
					break;

				case 576:// 连接失败
					btn_connect.setText("连接");
					break;
				case 1152:
					btn_connect.setText("断开");
					break;
				}
				break;
			case 10:
				orderAdapter.notifyDataSetChanged();
				break;
			case 11:
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
				break;
			case 999:
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 990:
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 991:
				// A cancelled load arrives here and falls through, so two dialogs with the same
				// errMsg are shown, 991 and then 992.
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				// 不中断，继续显示992的提示
			case 992:
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
				break;
			case 995:
				// Sent by loadData when the server returns error code 99999; dismissing it opens
				// the login screen.
				new AlertDialog.Builder(ActivityPartsReceiptDetailBarcode.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetailBarcode.this);
					}
				}).create().show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initSoundPool and initView must run before the setText calls, because the fields are
		// only assigned by findViewById inside initView.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_receipt_detail_barcode);
		jsonUtil = new JsonUtil();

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

		// Status, total, confirm quantity and batch are not set from extras and keep the layout's
		// values.
		field_qty_in_unit.setText(getIntent().getStringExtra("QtyInUnit"));

		// Deferred through the handler, so loadData runs after onCreate returns and reads the
		// order number and product code set just above.
		myHandler.sendEmptyMessage(2);
	}

	/**
	 * Up to 15 simultaneous streams on the music stream type; load is asynchronous and returns an
	 * id at once, so a play call made before loading finishes may produce no sound, and the
	 * completion listener does nothing.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);

		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		this.soundPool = builder.build();

		voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1); // 加载音频文件，设置音频ID，在R.java可寻
		voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);
		voiceIdshuliangchaole = this.soundPool.load(this, R.raw.shuliangchaole, 1);

		this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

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

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// DISABLED turns pulling off, so the refresh listeners below are never triggered by a
		// gesture.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityPartsReceiptDetailBarcode.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityPartsReceiptDetailBarcode.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		// Registers the inner ListView, not the wrapper, for a context menu.
		registerForContextMenu(actualListView);

		orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, listOrder);

		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// The position counts the pull-to-refresh header row, so position 1 maps to
				// listOrder index 0.
				productBarcode = listOrder.get(position - 1);
			}
		});
	}

	/**
	 * BIND_AUTO_CREATE starts PrintService if needed; conn's callbacks arrive later, so
	 * printService stays null until onServiceConnected runs.
	 */
	private void autoBindPrintService() {
		Intent serviceIntent = new Intent(this, PrintService.class);
		bindService(serviceIntent, conn, Context.BIND_AUTO_CREATE);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// unbindService throws IllegalArgumentException when nothing is bound, for example after
		// onResume returned early for a missing MAC, and the empty catch absorbs that.
		try {
			unbindService(conn);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Binds on every resume, paired with the unbind in onPause; with no stored MAC it only shows a
	 * toast and skips binding.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
			return;
		}
		autoBindPrintService(); // 绑定服务 ，连接打印机
	}


	@Override
	public void onInit(int status) {
	}

	public void loadData() {
		// Requests page 1 with page size 1000 for non-deleted rows matching this order and
		// product; both values are pasted into the JSON body unescaped, so they must not contain
		// double quotes or backslashes.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		pdest.setBodyContent("{\"Delflag\":0,\"InOrderNo\":\"" + field_orderno.getText().toString() + "\" ,\"ProductCode\":\"" + field_productcode.getText().toString() + "\"   }");
		pdest.setMultipart(false);
		// Connection timeout of 60000 ms (60 s).
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body returns quietly: the list stays as it was and no dialog
					// is shown.
					if (result == null || result.equals("")) {
						return;
					}

					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// Clearing before parsing means a null parse result still leaves an empty
						// list, which message 3 then shows.
						listOrder.clear();
						// 类型转换
						List<WHProductBarcode> tmplist = JSON.parseArray(data, WHProductBarcode.class);
						if (tmplist != null) {
							listOrder.addAll(tmplist);
						}
						myHandler.sendEmptyMessage(3);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code 99999 is treated as an expired login (995); any other server
						// failure shows 994.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Any exception while parsing shows its message in dialog 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport errors go to dialog 992, with the exception message after a loadData
				// prefix.
				errMsg = "loadData：" + ex.getMessage();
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

	private void messageBox(String err) {
		Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_connect:
			connectOrDisConnectToDevice(true);
			break;
		case R.id.btn_print:
			// The print button needs a selected row with a non-empty barcode; without one it shows
			// a 999 dialog.
			if (productBarcode == null || productBarcode.getBarcode() == null || productBarcode.getBarcode().equals("")) {
				errMsg = "请选中要打印的记录";
				myHandler.sendEmptyMessage(999);
				return;
			}
			printLabel();
			break;
		case R.id.btn_printall:
			// Each record is assigned to productBarcode and printed in turn, so afterwards
			// productBarcode is the last record; an empty list prints nothing, and with no service
			// bound each pass shows its own 999 dialog.
			for (int i = 0; i < listOrder.size(); i++) {
				productBarcode = listOrder.get(i);
				printLabel();
			}
			break;
		}
	}

	/**
	 * Toggles slot 0: with no stored MAC it only shows a toast; otherwise it builds a Bluetooth
	 * manager when the slot is empty, then queues closePort if connected or openPort if not, so
	 * either call runs off the calling thread.
	 */
	void connectOrDisConnectToDevice(boolean openPort) {
		String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
		if (macAddress.equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
			return;
		}
		if (deviceConnFactoryManagers[0] == null) {
			new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
					.setMacAddress(macAddress).build();
		}
		threadPool = ThreadPool.getInstantiation();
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
	 * 执行标签打印机TSC
	 */
	void printLabel() {

		// Page setup first: 75 by 50 size, gap 2, backward direction, origin 0,0, then CLS clears
		// the image buffer before anything is drawn.
		LabelCommand tsc = new LabelCommand();
		tsc.addTear(EscCommand.ENABLE.ON);
		tsc.addSize(75, 50);
		tsc.addGap(2);

		tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
		tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
		tsc.addReference(0, 0);

		tsc.addTear(EscCommand.ENABLE.ON);
		tsc.addCls();
		// Payload of five fields joined by semicolons; with barcode B1, product P2, supplier S3
		// and model M4 it reads B1;P2;<date>;S3;M4, a null field becomes the text null, and a
		// semicolon inside a field shifts the later fields.
		String qrcode = productBarcode.getBarcode() + ";"
				+ productBarcode.getProductCode() + ";" 
				+ DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";"
				+ productBarcode.getSupplierCode() + ";"
				+ productBarcode.getModel();

		// Raw QRCODE command at x 30, y 40, cell width 8, auto mode A, rotation 0, sent as UTF-8;
		// the payload sits inside double quotes, so a quote in any field ends it early.
		tsc.addStrToCommand(
				"QRCODE " + 30 +"," + 40+"," + LabelCommand.EEC.LEVEL_L + ","
				+ 8 + "," + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

		// Text column at x 290 beside the QR code: supplier, model, batch and date at y 60, 110,
		// 160 and 200, then box type at double size at y 240.
		tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:"+productBarcode.getSupplierName());
		tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:"+productBarcode.getModel());
		tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:"+productBarcode.getBatch());

		tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:"+DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));

		tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:"+productBarcode.getBoxType());

		// The barcode is printed again as double-size text under the QR code, at x 30, y 310.
		tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());

		tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, productBarcode.getBusTitle()+"1号标签");

		// One set of one copy, then a printer beep and a cash-drawer pulse on pin F5.
		tsc.addPrint(1,1);
		tsc.addSound(2, 100);
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
		// Checked only after the command is built; printService is null until the service
		// connects, so nothing is sent and a 999 dialog is shown.
		if (printService == null) {
			errMsg = "打印机未连接！！！";
			myHandler.sendEmptyMessage(999);
			return;
		}
		printService.printTSC(tsc);
	}
}
