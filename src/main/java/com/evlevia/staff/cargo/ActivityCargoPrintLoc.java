/*
 * Lets a user narrow down a warehouse storage location through four chained drop-downs, list the
 * locations under the last one, and print the chosen location as a barcode label on a Bluetooth
 * label printer. Choosing an entry in any drop-down clears the location list and posts a request
 * for the next level to the depot URL. The reply refills the list that the next spinner's adapter
 * reads, and the last level fills listStock for the list view. Tapping a row stores its container
 * name in locName, which printLabel encodes. The printer is slot 0 of DeviceConnFactoryManager: it
 * is built from the saved address in onResume and closed in onPause, and connection broadcasts set
 * the connect button text that onClick reads before printing.
 */
package com.evlevia.staff.cargo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.WarehouseStockLocationAdapter;
import com.evlevia.staff.cargo.model.StoreLocation;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for both the print and the connect button, and dispatches on the
 * view ID in onClick.
 */
public class ActivityCargoPrintLoc extends AppCompatActivity implements View.OnClickListener
{
    public final static int printer_lbl = 0;
    Button  btn_print;
    Button btn_connect;
	private ThreadPool threadPool;
	private UsbManager usbManager;
	/**
	 * 0x12 and 0x08 are message codes handled by mHandler, and each one shows a toast.
	 */
	private static final int CONN_PRINTER = 0x12;

	private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * This is the connection array returned by DeviceConnFactoryManager and is reassigned on every
     * onResume. Only slot 0 is used on this screen, and every connect, print and state check reads
     * that slot.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
	private static final int CONN_MOST_DEVICES = 0x11;
	private static final int PRINTER_COMMAND_ERROR = 0x08;

	private static final String TAG = "WarehouseprintLoc";


	/**
	 * listStock is only changed in place, and each change is followed by
	 * orderAdapter.notifyDataSetChanged. The adapter is built over this list in initListview.
	 */
	private WarehouseStockLocationAdapter orderAdapter;
	private List<StoreLocation> listStock = new ArrayList<StoreLocation>();
	//私有变量
	private PendingIntent mPermissionIntent;

	private String usbName;

	private PullToRefreshListView mPullRefreshListView;

	StoreLocation stock = new StoreLocation();

	/**
	 * These hold the sample IDs returned by soundPool.load in initSoundPool, and each stays 0
	 * until onCreate has run it.
	 */
	int voiceIdChenggong = 0;

	int voiceIdChongfusaomiao = 0;

	int voiceIdmeiyoujilu = 0;

	int voiceIdsaomiaoshibai = 0;

	int voiceIdyisaomiao = 0;

	int voiceIdBeep = 0;

	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	JsonUtil jsonUtil;
	SoundPool soundPool;

	/**
	 * Each spinner has an ArrayAdapter built over the matching list_ field. ArrayAdapter keeps
	 * that list, so the load methods clear and refill it in place and then notify instead of
	 * assigning a new list.
	 */
	private ArrayAdapter<SpinnerItem> adapter_house;
	private ArrayAdapter<SpinnerItem> adapter_area;
	private ArrayAdapter<SpinnerItem> adapter_parent;
	private ArrayAdapter<SpinnerItem> adapter_parent_small;
	private Spinner spinner_house;
	private Spinner spinner_area;
	private Spinner spinner_parent;
	private Spinner spinner_parent_small;
	/**
	 * 错误信息，供提示框显示
	 */
	public  String errMsg;
	/**
	 * These are the cascade levels in order: house, area, parent, small partition. The selected
	 * entry of each list supplies the ID parameter of the next level's request.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_area = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_parent = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_parent_small = new ArrayList<SpinnerItem>();

	String houseName="";
	String areaName="";
	String parentname="";
	/**
	 * Holds the container name of the tapped location row, and printLabel encodes it as the
	 * barcode. Every spinner selection resets it to empty together with selectPostion, so a new
	 * row must be tapped before printing.
	 */
	String locName="";


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cargo_activity_print_loc);
		// jsonUtil must exist before any load callback runs, because each callback parses its
		// reply with it.
		jsonUtil= new JsonUtil();
		initSoundPool();
		// initView has to run before loadHouse because the house callback notifies adapter_house,
		// which initViewSpinner creates.
		initView();

		//申请相机权限
		// android 6.0
		initPermission();
		loadHouse();
	}

	/**
	 * android 6.0权限申请
	 */
	public void initPermission(){
		// Runtime permission requests exist only from Android 6.0 (API 23). On older versions the
		// manifest grant is enough, so nothing is asked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//判断有没有权限   没有就去申请权限
			if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				Log.d(TAG, "READ permission IS NOT granted...");
				// The request is asynchronous, and its answer comes back later through the
				// activity's permission result callback with request code 0.
				requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
			} else {
				Log.d(TAG, "READ permission is granted...");
			}
		}
	}
	/**
	 * 初始化声音方法
	 */
	public  void initSoundPool() {
		// SoundPool.Builder needs API 21, and setMaxStreams lets up to 10 samples play at the same
		// time.
		SoundPool.Builder pool = new SoundPool.Builder();
		pool.setMaxStreams(10);
		AudioAttributes.Builder attrBuider = new AudioAttributes.Builder();
		// 设置音频流的合适的属性
		attrBuider.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		// 加载一个AudioAttributes
		AudioAttributes mAttr = attrBuider.build();
		pool.setAudioAttributes(mAttr);
		soundPool = pool.build();
		// 装载
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		// load returns a sample ID immediately and decodes the file in the background. Calling
		// play with an ID before onLoadComplete has reported it produces no sound.
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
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

	
	@Override
	protected void onPause() {
		// Closes every printer port whenever the screen leaves the foreground. onResume builds
		// slot 0 again and schedules a reconnect one second later.
		try {
			DeviceConnFactoryManager.closeAllPort();//打印机关闭
		} catch (Exception e) {
			Log.e("closeAllPort", "closeAllPort 出错");
		}
		// onResume returns before registerReceiver when no printer address is saved. Unregistering
		// a receiver that was never registered throws IllegalArgumentException, and this catch
		// keeps onPause from failing in that case.
		try {
			if (receiver != null)
				unregisterReceiver(receiver);
		} catch (Exception e) {
			Log.e("unregisterReceiver", "unregisterReceiver 出错");
		}


		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
		threadFactoryBuilder = new ThreadFactoryBuilder("WarehouseprintLoc");
		deviceConnFactoryManagers=DeviceConnFactoryManager.getDeviceConnFactoryManagers();
		// Slot 0 is the only printer slot this screen uses, for the saved address, the manager and
		// the connection toggle alike.
		int id=0;
		mPrinterId=0;
		// Reads the printer address saved for slot 0. An empty string means no printer has been
		// configured.
		String mac_adr=SPUtil.readMacFromDB(getApplicationContext(),id);
		// With no saved address the method stops here. No receiver is registered and no connect
		// attempt is scheduled, so the connect button keeps its layout text and printing is
		// refused.
		if (mac_adr.equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
			return ;
		}else{
			//自动连接
			new DeviceConnFactoryManager
					.Build()
					.setId(id)
					.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
					.setMacAddress(mac_adr)
					.build();
		}

		// Only the connection-state broadcast is registered. Its state value sets the connect
		// button text, and onClick checks that text before printing.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_connect_state");
		registerReceiver(receiver, intentFilter);

		// what 0x01 reaches mHandler case 1 after 1000 ms, which opens the port when slot 0 is not
		// connected and closes it when it is. onPause closes all ports, so coming back to this
		// screen normally leads to a reconnect.
		Message message = new Message();
		message = new Message();
		message.what = 0x01;
		message.arg1 =0;
		mHandler.sendMessageDelayed(message, 1000);
	}

	private  int mPrinterId=0;
	/**
	 * 初始化界面
	 */
	public void initView() {
		btn_print = (Button) findViewById(R.id.btn_print);
		btn_print.setOnClickListener(this);
		btn_connect = (Button) findViewById(R.id.btn_connect);
		btn_connect.setOnClickListener(this);
		// The spinners and their adapters must exist before loadHouse, because its reply is
		// written into list_house and adapter_house.
		initViewSpinner();
		myHandler.sendEmptyMessageDelayed(10, 3000);
		loadHouse();
		// initListview creates orderAdapter, which every spinner listener dereferences. It runs in
		// this same main-thread call, so it is set before any selection callback can be delivered.
		initListview();
	}

	/**
	 * 初始化仓库分仓下拉框
	 */
	private void initViewSpinner() {
		spinner_house = (Spinner)findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<SpinnerItem>(this,
				android.R.layout.simple_spinner_item, list_house);
		adapter_house
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		// Choosing a house drops the shown locations and the chosen row, then requests the areas
		// of that house. The area spinner's own listener continues the chain one level down.
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				// Clearing listStock and setting selectPostion to -1 together make validate refuse
				// to print until a row of the new list is tapped.
				listStock.clear();
				orderAdapter.selectPostion = -1;
				locName = "";
				orderAdapter.notifyDataSetChanged();
				// This is null when list_house is empty. In that case no area request is sent,
				// because loadArea indexes list_house by the selected position.
				SpinnerItem selectItem = (SpinnerItem) spinner_house
						.getSelectedItem();
				if (selectItem != null) {
					loadArea();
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

		// The same reset-then-load pattern repeats one level down: choosing an area requests its
		// parents through loadParent.
		spinner_area = (Spinner)findViewById(R.id.spinner_area);
		adapter_area = new ArrayAdapter<SpinnerItem>(this,
				android.R.layout.simple_spinner_item, list_area);
		adapter_area
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_area.setAdapter(adapter_area);
		spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				listStock.clear();
				orderAdapter.selectPostion = -1;
				locName = "";
				orderAdapter.notifyDataSetChanged();
				SpinnerItem selectItem = (SpinnerItem) spinner_area
						.getSelectedItem();
				if (selectItem != null) {
					loadParent();
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner_area.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});

		spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});

		// Choosing a parent requests the small partitions under it through loadParentSmall.
		spinner_parent = (Spinner)findViewById(R.id.spinner_parent);
		adapter_parent = new ArrayAdapter<SpinnerItem>(this,
				android.R.layout.simple_spinner_item, list_parent);
		adapter_parent
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_parent.setAdapter(adapter_parent);
		spinner_parent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				listStock.clear();
				orderAdapter.selectPostion = -1;
				locName = "";
				orderAdapter.notifyDataSetChanged();
				SpinnerItem selectItem = (SpinnerItem) spinner_parent
						.getSelectedItem();
				if (selectItem != null) {

					loadParentSmall();
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner_parent.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});

		spinner_parent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});

		// This is the last level: choosing a small partition requests the storage locations that
		// fill the list view.
		spinner_parent_small = (Spinner)findViewById(R.id.spinner_parent_small);
		adapter_parent_small = new ArrayAdapter<SpinnerItem>(this,
				android.R.layout.simple_spinner_item, list_parent_small);
		adapter_parent_small
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_parent_small.setAdapter(adapter_parent_small);
		spinner_parent_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
				listStock.clear();
				orderAdapter.selectPostion = -1;
				locName = "";
				orderAdapter.notifyDataSetChanged();
				SpinnerItem selectItem = (SpinnerItem) spinner_parent_small
						.getSelectedItem();
				if (selectItem != null) {
					loadLoc();
				}


			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		spinner_parent_small.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});

		spinner_parent_small.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
	}
	public void initListview()
	{
		// Get a reference to the ListView, and attach this event listener to it
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are turned off. The refresh listeners below only format a timestamp label,
		// and nothing in them reloads data.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED );
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityCargoPrintLoc.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

						refreshView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(label);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						String label = DateUtils.formatDateTime(
								ActivityCargoPrintLoc.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);

					}
				});

		// The adapter is attached to the inner ListView of the pull-to-refresh wrapper, while item
		// clicks are taken on the wrapper.
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		this.registerForContextMenu(actualListView);
		orderAdapter = new WarehouseStockLocationAdapter(this,
				R.layout.cargo_item_stock_location,listStock);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

						// selectPostion keeps the raw list position including the header, while
						// fillPrintData receives the data index. For example, tapping the first
						// location gives position 1, so selectPostion becomes 1 and listStock
						// index 0 is read.
						orderAdapter.selectPostion = position;
						// 列表含下拉头，数据下标为 position-1
						fillPrintData(position-1);
						orderAdapter.notifyDataSetChanged();
					}
				});

	}

	/**
	 * Copies the tapped row's container name into locName, which printLabel uses. idx must be a
	 * valid index into listStock.
	 */
	public  void  fillPrintData(int idx){
		StoreLocation stock_location=listStock.get(idx);
		locName=stock_location.getContainername();
	}
	/**
	 * 加载仓库
	 */
	public void loadHouse() {
		// Every request sends the same identity fields from SPUtil and APPUtil: user, department
		// area, token, device ID, app version code and OS. Across the five load methods, only the
		// action and the parent-level ID differ.
		RequestParams pdest = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		pdest.addQueryStringParameter("action", "GetAreaCargo");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
		pdest.addQueryStringParameter("coname",
				SPUtil.getUserDeptArea(this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//android版本
		pdest.addQueryStringParameter("client_os", "android");
		// The parameters are added as query-string fields, multipart is off, and opening the
		// connection may take up to 60000 ms (60 s).
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		// Each callback sets errMsg and posts a myHandler code. The codes are 995 for server error
		// code -502, 994 for other server errors, 993 when handling the reply throws, 992 on a
		// transport error and 991 on cancellation.
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// An empty body is ignored with no dialog, and the house list keeps its
					// previous entries.
					if(result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						JSONObject objdata = JSON.parseObject(result);
						// The list is cleared only after a success reply, so a failed request
						// leaves the previous houses selectable.
						list_house.clear();
						// A reply without a data array makes jsonArray.size() throw a
						// NullPointerException, which the catch reports through code 993.
						JSONArray jsonArray = objdata.getJSONArray("data");
						if (jsonArray.size() > 0) {
							for (int i = 0; i < jsonArray.size(); i++) {
								JSONObject job = jsonArray.getJSONObject(i);
								// Each entry becomes a SpinnerItem of houseid and house name.
								// loadArea later sends that ID as HouseID.
								list_house.add(new SpinnerItem(job
										.getInteger("houseid"), job
										.getString("house")));
							}

						}

						// The spinner reads list_house directly, so this notification is what
						// makes it show the new houses.
						adapter_house.notifyDataSetChanged();
					} else {
						String errCode =jsonUtil
								.jsonReturnErrCode(result);
						errMsg =jsonUtil
								.jsonReturnMsg(result);
						// The server signals an expired login with error code -502. Code 995 then
						// shows a dialog that leads to the login screen.
						if("-502".equals(errCode)){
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
	 * 加载分仓
	 */
	public void loadArea() {
		RequestParams pdest = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		pdest.addQueryStringParameter("action", "GetAreaTwoCargo");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
		pdest.addQueryStringParameter("coname",
				SPUtil.getUserDeptArea(this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//android版本
		pdest.addQueryStringParameter("client_os", "android");
		// A house must be selected. With no selection the position is -1, and list_house.get
		// throws before any request is sent.
		pdest.addQueryStringParameter("HouseID", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if(result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						JSONObject objdata = JSON.parseObject(result);
						JSONArray jsonArray = objdata.getJSONArray("data");
						list_area.clear();
						if (jsonArray.size() > 0) {
							for (int i = 0; i < jsonArray.size(); i++) {
								JSONObject job = jsonArray.getJSONObject(i);
								// Each entry is stored as areaid and area name, and loadParent
								// sends the selected areaid back.
								list_area.add(new SpinnerItem(job
										.getInteger("areaid"), job
										.getString("area")));
							}

						}
						adapter_area.notifyDataSetChanged();
					} else {
						String errCode =jsonUtil
								.jsonReturnErrCode(result);
						errMsg =jsonUtil
								.jsonReturnMsg(result);
						if("-502".equals(errCode)){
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
	 * 加载分区
	 */
	public void loadParent() {
		RequestParams pdest = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		pdest.addQueryStringParameter("action", "GetAreaTwoCargoParent");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
		pdest.addQueryStringParameter("coname",
				SPUtil.getUserDeptArea(this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//android版本
		pdest.addQueryStringParameter("client_os", "android");
		// Sends the selected area's ID as areaid. The reply lists parents as parentid and
		// parentname.
		pdest.addQueryStringParameter("areaid", String.valueOf(list_area.get(spinner_area.getSelectedItemPosition()).getID()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if(result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						JSONObject objdata = JSON.parseObject(result);
						list_parent.clear();
						JSONArray jsonArray = objdata.getJSONArray("data");
						if (jsonArray.size() > 0) {
							for (int i = 0; i < jsonArray.size(); i++) {
								JSONObject job = jsonArray.getJSONObject(i);
								list_parent.add(new SpinnerItem(job
										.getInteger("parentid"), job
										.getString("parentname")));
							}

						}
						adapter_parent.notifyDataSetChanged();
					} else {
						String errCode =jsonUtil
								.jsonReturnErrCode(result);
						errMsg =jsonUtil
								.jsonReturnMsg(result);
						if("-502".equals(errCode)){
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
	 * 加载小分区
	 */
	public void loadParentSmall() {
		RequestParams pdest = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		pdest.addQueryStringParameter("action", "GetAreaTwoCargoParent");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
		pdest.addQueryStringParameter("coname",
				SPUtil.getUserDeptArea(this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//android版本
		pdest.addQueryStringParameter("client_os", "android");
		// Uses the same action as loadParent but passes the selected parent's ID as areaid. The
		// server therefore returns the level below that parent in the same parentid and parentname
		// shape.
		pdest.addQueryStringParameter("areaid", String.valueOf(list_parent.get(spinner_parent.getSelectedItemPosition()).getID()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if(result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						JSONObject objdata = JSON.parseObject(result);
						list_parent_small.clear();
						JSONArray jsonArray = objdata.getJSONArray("data");
						if (jsonArray.size() > 0) {
							for (int i = 0; i < jsonArray.size(); i++) {
								JSONObject job = jsonArray.getJSONObject(i);
								list_parent_small.add(new SpinnerItem(job
										.getInteger("parentid"), job
										.getString("parentname")));
							}

						}
						adapter_parent_small.notifyDataSetChanged();
						// After a non-empty small-partition list loads, locations are fetched 100 ms later
						// through myHandler case 2. The small-partition spinner's own selection
						// can also call loadLoc, so it may run twice for one change.
						if (list_parent_small.size() > 0)
							myHandler.sendEmptyMessageDelayed(2,100);
					} else {
						String errCode =jsonUtil
								.jsonReturnErrCode(result);
						errMsg =jsonUtil
								.jsonReturnMsg(result);
						if("-502".equals(errCode)){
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
	 * 加载库位
	 */
	public void loadLoc() {
		RequestParams pdest = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		pdest.addQueryStringParameter("action", "GetAreaTwoCargoContainer");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(this));
		pdest.addQueryStringParameter("coname",
				SPUtil.getUserDeptArea(this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));//android版本
		pdest.addQueryStringParameter("client_os", "android");
		// Sends the selected small partition's ID as parentid, so list_parent_small must have a
		// selected entry.
		pdest.addQueryStringParameter("parentid", String.valueOf(list_parent_small.get(spinner_parent_small.getSelectedItemPosition()).getID()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if(result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// jsonReturnData extracts the data part of the reply as a string, which is
						// then parsed as an array of StoreLocation.
						String data = jsonUtil.jsonReturnData(result);
						// The list view is emptied before parsing. If parseArray or addAll throws,
						// the view stays empty and code 993 is shown.
						listStock.clear();
						orderAdapter.notifyDataSetChanged();

						List<StoreLocation> tmpList = JSON.parseArray(data,StoreLocation.class);
						listStock.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					} else {
						String errCode =jsonUtil
								.jsonReturnErrCode(result);
						errMsg =jsonUtil
								.jsonReturnMsg(result);
						if("-502".equals(errCode)){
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

	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		switch (v.getId())
		{
			case R.id.btn_print:
				// The connect button text also serves as the connection state. It starts with 断开
				// only after the 1152 broadcast or mHandler case 10, so any other text starts a
				// connect attempt and shows the not-connected dialog instead of printing.
				if(!btn_connect.getText().toString().startsWith("断开")){
					connectOrDisConnectToDevice(true);
					errMsg = "打印机未连接！！！";
					myHandler.sendEmptyMessage(999);
					return;
				}
				// validate only checks that a row has been tapped since the last spinner change.
				if(!validate()){
					return;
				}
				printLabel();
				break;
			case R.id.btn_connect:
				// Toggles the connection: it closes slot 0 when it is connected and opens it
				// otherwise.
				connectOrDisConnectToDevice(true);
				break;
		}
	}

	/**
	 * selectPostion is -1 after every spinner change and holds the tapped list position otherwise,
	 * so a value of -1 or less means no row is chosen. In that case the 999 dialog shows errMsg
	 * and false is returned.
	 */
	public boolean validate() {
		if(this.orderAdapter.selectPostion<= -1){
			errMsg = "请先选择要打印的库位";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		return true;
	}
	/**
	 * Connects or disconnects printer slot 0 over Bluetooth with the saved address. Port work is
	 * queued on ThreadPool so the UI thread does not wait on it. With no saved address it only
	 * shows a toast.
	 */
	void connectOrDisConnectToDevice( boolean isUSB){

		int id=0;
		String mac_adr;
		mac_adr=SPUtil.readMacFromDB(getApplicationContext(),id);
		if (mac_adr.equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
			return ;
		}else{
			// A manager is built only when slot 0 is empty. The steps below read
			// deviceConnFactoryManagers[0] and need it to be set by then.
			if(deviceConnFactoryManagers[0]==null) {
				new DeviceConnFactoryManager
						.Build()
						.setId(id)
						.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
						.setMacAddress(mac_adr)
						.build();
			}
		}


		threadPool = ThreadPool.getInstantiation();
		// getConnState is read now to choose the action, but each Runnable looks slot 0 up again
		// when it runs.
		if(deviceConnFactoryManagers[0].getConnState()) {
			threadPool.addTask(new Runnable() {
				@Override
				public void run() {
					DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
				}
			});
		}else {
			threadPool.addTask(new Runnable() {
				@Override
				public void run() {
					DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
				}
			});
		}
	}


	/**
	 * Builds one label's command list and sends it to printer slot 0. It reads the current
	 * selection of all four spinners and locName, so every spinner must have a selected item.
	 */
	void printLabel( ) {

		LabelCommand tsc = new LabelCommand();
		//设置标签尺寸，按照实际尺寸设置
		tsc.addTear(EscCommand.ENABLE.ON);
		// The label is 75 wide and 50 high. Every position below is measured from reference point
		// 0,0 and must fit inside that size.
		tsc.addSize(75, 50);
		//设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
		tsc.addGap(2);

		//设置打印方向
		tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
		//开启带Response的打印，用于连续打印
		tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
		//设置原点坐标
		tsc.addReference(0, 0);
		// 撕纸模式开启
		tsc.addTear(EscCommand.ENABLE.ON);
		//清除打印缓冲区
		tsc.addCls();
		//绘制简体中文
		tsc.addText(30,50,  LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
				"地区仓:"+spinner_house.getSelectedItem().toString()+"  分仓:"+spinner_area.getSelectedItem().toString() );
		// The first text line, at y 50, holds house and area, and this second line, at y 90, holds
		// parent(small partition). Both use each SpinnerItem's toString.
		tsc.addText(30,90,  LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
				"区域:"+spinner_parent.getSelectedItem().toString()+"("+spinner_parent_small.getSelectedItem().toString()+")" );
		//绘制条形码
		tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.EAN128, 130, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 8, locName);
		//绘制库位文字
		tsc.addText(30,310,  LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
				LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
				"库位:"+locName );
		//绘制线条
		tsc.addBar(20, 370, 500, 3);

		//打印标签
		tsc.addPrint(1,1);
		//打印标签后 蜂鸣器响
		tsc.addSound(2, 100);
		// The cash-drawer command is queued after the print and beep commands, so it goes out in
		// the same byte stream after the label.
		tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
		// getCommand returns the bytes in the order the commands were added. The barcode starts at
		// y 130 with height 130, so it ends at 260, above the double-size location text at 310 and
		// the bar at 370. The barcode's human-readable line is disabled, and that text line shows
		// locName instead.
		Vector<Byte> datas = tsc.getCommand();
		//发送数据
		DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);


	}



	/**
	 * Printer-control handler running on the main thread. onResume sends it case 1, case 10 checks
	 * the connection, and case 7 handles detach and disconnect notices from the receiver.
	 */
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 10:
					// 检查打印机连接状态
					if (deviceConnFactoryManagers[0] == null) {
						String mac_adr = SPUtil.readMacFromDB(getApplicationContext(), 0);
						if (mac_adr.equals("")) {
							Toast.makeText(ActivityCargoPrintLoc.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
							return false;
						}else{
							//自动连接
							if(deviceConnFactoryManagers[0]==null) {
								new DeviceConnFactoryManager
										.Build()
										.setId(0)
										.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
										.setMacAddress(mac_adr)
										.build();
							}
						}
					}
					// Only the connected state is written to the button here. The other button
					// texts come from the connection-state broadcast.
					if(deviceConnFactoryManagers[0].getConnState()) {
						btn_connect.setText("断开");
					}
					break;
				case 1:
					// 连接或断开打印机
					if (deviceConnFactoryManagers[0] == null) {
						Toast.makeText(ActivityCargoPrintLoc.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
						return true;
					}
					if(deviceConnFactoryManagers[0].getConnState()) {
						// Closing runs directly on the main thread here, while opening is queued
						// on ThreadPool in a thread from threadFactoryBuilder, which onResume must
						// have created first.
						deviceConnFactoryManagers[0].closePort(0);
					}else {
						ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
							@Override
							public void run() {
								deviceConnFactoryManagers[0].openPort();
							}
						}));
					}
					break;
				case PRINTER_COMMAND_ERROR:
					Utils.toast(ActivityCargoPrintLoc.this, getString(R.string.str_choice_printer_command));
					break;
				case 7:
					if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
							|| !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
						DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
						Utils.toast(ActivityCargoPrintLoc.this, getString(R.string.str_disconnect_success));
					}
					break;
				case CONN_PRINTER:
					Utils.toast(ActivityCargoPrintLoc.this, getString(R.string.str_cann_printer));
					break;
				default:
					break;
			}
			// Returning false passes the message on to Handler.handleMessage, which this Handler
			// does not override. Case 1 returns true only when slot 0 is missing.
			return false;
		}
	});

	/**
	 * USB设备实时监听广播
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case "com.android.example.USB_PERMISSION": {
					synchronized (this) {
						UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
						/* 添加Usb设备授权 */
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
				case "android.hardware.usb.action.USB_DEVICE_DETACHED": {
					// A USB detach and a Bluetooth ACL disconnect are both forwarded to mHandler
					// case 7.
					mHandler.obtainMessage(7).sendToTarget();
					break;
				}
				case "android.bluetooth.device.action.ACL_DISCONNECTED": {
					mHandler.obtainMessage(7).sendToTarget();
					break;
				}
				case "action_connect_state": {
					// state defaults to -1 when the extra is absent, which matches no case and
					// leaves the button unchanged.
					int state = intent.getIntExtra("state", -1);
					// 144 已断开, 288 连接中, 576 连接失败, 1152 已连接
					switch (state) {
						case 144:
							btn_connect.setText("连接");
							Utils.toast(ActivityCargoPrintLoc.this, getString(R.string.str_conn_state_disconnect));
							break;
						case 288:
							btn_connect.setText("连接中");
							Utils.toast(ActivityCargoPrintLoc.this, getString(R.string.connecting));
							break;
						case 1152:
							// onClick tests this text with startsWith("断开"), so the label here and
							// that check must stay identical.
							btn_connect.setText("断开");
							Utils.toast(ActivityCargoPrintLoc.this, getString(R.string.str_conn_state_connected));
							break;
						case 576:
							btn_connect.setText("连接");
							Utils.toast(ActivityCargoPrintLoc.this, getString(R.string.str_conn_fail));
							break;
						default:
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
	 * Shows a short toast on the application context, and myHandler case 4 uses it.
	 */
	private void messageBox(String err){
		Toast.makeText(getApplicationContext(),err,
				Toast.LENGTH_SHORT).show();

	}

	/**
	 * UI handler for dialogs, toasts and reloads. It is created with the no-argument constructor
	 * as a field, so it uses the main thread's looper. Codes 990 to 994 and 999 show errMsg as it
	 * stands when the message is handled, so senders must set errMsg before sending.
	 */
	public final Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 999:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 998:
					// Duration 1 equals Toast.LENGTH_LONG. Case 997 passes 0, which equals
					// LENGTH_SHORT.
					Toast.makeText(getApplicationContext(),
							errMsg, 1)
							.show();
					break;
				case 997:
					Toast.makeText(getApplicationContext(),
							errMsg, 0)
							.show();
					break;
				// Success dialog, and pressing 确定 also finishes the activity.
				case 1:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
											finish();
										}
									}).create().show();
					break;
				// Codes 2 and 11 to 14 each rerun one loader: locations, houses, areas, parents
				// and small partitions.
				case 2:
					loadLoc();
					break;
				case 4:
					messageBox("保存成功");
					break;
				case 11:
					loadHouse();
					break;
				case 12:
					loadArea();
					break;
				case 13:
					loadParent();
					break;
				case 14:
					loadParentSmall();
					break;
				case 990:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									}).create().show();
					// 继续显示 992 的提示框
				case 992:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
										}
									}).create().show();
					break;
				// The 995 dialog ignores errMsg and only offers the jump to login.
				case 995:
					new AlertDialog.Builder(ActivityCargoPrintLoc.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
															int which) {
											dialog.dismiss();
											PopupUtil.jumpLoginActivity(ActivityCargoPrintLoc.this);
										}
									}).create().show();
					break;
			}
		}
	};



}
