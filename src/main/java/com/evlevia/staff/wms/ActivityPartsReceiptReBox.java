/*
 * Queries goods-receipt detail rows for reboxing and lists them, filtered by a date range, a
 * warehouse and a typed or scanned keyword; tapping a row opens a detail screen for it. On
 * creation it builds the views and sound effects, then requests the business and warehouse lists
 * from the server. Each request callback fills a backing list and posts a message code to
 * myHandler, which refreshes the matching spinner or shows an error dialog built from the shared
 * errMsg. A search, started by the search button or by Enter in the barcode field, sends a
 * ReceiptQuery built from the current view state and replaces listOrder with the rows returned. A
 * print service is bound in onResume when a device MAC is configured and unbound in onPause, and
 * its status changes are relayed to the handler as messages.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.ReceiptReboxAdapter;
import com.evlevia.staff.wms.model.ReceiptDetail;
import com.evlevia.staff.wms.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsReceiptReBox extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WHReceipt";
	EditText field_barcode;
	Button btn_search;
	private PullToRefreshListView mPullRefreshListView;
	private ReceiptReboxAdapter orderAdapter;
	/**
	 * Shared by the request callbacks and the handler: each failure path sets it just before
	 * posting an error code, and the dialog or toast for that code reads it as its text, so it
	 * must be written before the message is sent.
	 */
	public String errMsg;
 
	/**
	 * Each adapter wraps the list of the same name below, so the callbacks mutate the list and the
	 * handler only has to call notifyDataSetChanged on the adapter.
	 */
	private ArrayAdapter<SpinnerItem> adapter_house, adapter_supplier,adapter_bussiness;
	private Spinner spinner_house, spinner_supplier, spinner_bussiness;
	TextView txt_sdate, txt_edate;
	private LinearLayout Lay_number;
	JsonUtil jsonUtil;
	List<String> partCodeRules = new ArrayList<>();
	private List<SpinnerItem> list_house = new ArrayList<>();
	private List<SpinnerItem> list_bussiness = new ArrayList<>();
	private List<SpinnerItem> list_supplier = new ArrayList<>();
	/**
	 * Backing list of orderAdapter; search clears and refills it, and the item click listener
	 * indexes into it to pick the row passed to the detail screen.
	 */
	private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
	/**
	 * Remembers which of the two date text views opened the picker, so the picker callback writes
	 * the chosen date back into that same view.
	 */
	TextView textView_for_picker;
	SoundPool soundPool;
	/**
	 * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs,
	 * and play needs the id, not the raw resource.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0;
	int voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0, voicebaofeijian = 0;
	int voiceIdShibai = 0;
	/**
	 * Scratch date shared by listener_date_range and Datelistener; month follows DatePicker's
	 * zero-based counting, so January is 0.
	 */
	private int year;
	private int month;
	private int day;

    /**
     * Stays null until onServiceConnected receives the binder.
     */
    private PrintService printService = null;

	/**
	 * Connection used by autoBindPrintService and unbindService, so the same instance has to be
	 * passed to both.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
			PrintService.MyBinder myBinder = (PrintService.MyBinder) iBinder;
			printService = myBinder.getService();
			// The service may report status changes at any time, so each change is wrapped in a
			// message with what 100 and the status in arg1 and sent through myHandler, which runs
			// on the main thread.
			printService.setCallback(new PrintService.Callback() {
				@Override
				public void onStatusChange(int status) {
					Message message = new Message();
					message.what = 100;
					message.arg1 = status;
					myHandler.sendMessage(message);
				}
			});
			// Reconnects device index 0 and then queries its status once, posting one of two fixed
			// arg1 codes with what 100 depending on the result.
			printService.reconnect(0);
			if (printService.queryStatus(0) == true) {
				// 连接成功
				Message message = new Message();
				message.what = 100;
				message.arg1 = 1152;
				myHandler.sendMessage(message);
			} else {
				// 连接失败
				Message message = new Message();
				message.what = 100;
				message.arg1 = 144;
				myHandler.sendMessage(message);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			// A lost service connection is reported the same way as a status change, as what 100
			// with a fixed arg1 code.
			Message message = new Message();
			message.what = 100;
			message.arg1 = 0x90;
			myHandler.sendMessage(message);
		}
	};

	/**
	 * Shared by both date text views; it reads the clicked view's current text in the yy年MM月dd日
	 * pattern to seed the picker with the date already shown.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			// Datelistener receives the chosen date; textView_for_picker was set above so that
			// listener knows which view to update.
			new DatePickerDialog(ActivityPartsReceiptReBox.this, Datelistener, year, month, day).show();
		}
	};

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		/** call back when Date is set. */
		@Override
		public void onDateSet(DatePicker dp, int myyear, int monthOfYear, int dayOfMonth) {
			// Stores the picked date in the shared fields before formatting, since updateDate
			// reads the fields rather than the callback arguments.
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		/** update date in date button. */
		private void updateDate() {
			// DatePicker months are zero-based, so one is added for display: picking March arrives
			// as monthOfYear 2 and is shown as 3月.
			textView_for_picker.setText(new StringBuilder().append(year).append("年").append((month + 1)).append("月")
					.append(day).append("日"));
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initSoundPool and jsonUtil must exist before the loads start, because the callbacks call
		// jsonUtil and the handler plays sounds; initView creates the adapters that the handler
		// later notifies.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.w_activity_receipt_rebox);
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		loadBusiness();
		loadHouse();
	}

	public void initSoundPool() {
		// Up to 15 sounds can play at once, and the attributes route playback through the music
		// stream.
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
		/**
		 * 第一个参数：Context
		 * 第二个参数：资源Id
		 * 第三个参数：优先级
		 */
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		// Each load starts an asynchronous decode at priority 1 and returns its sample id right
		// away.
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
		voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
		voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
		// The listener does nothing, so a sound played before its sample finishes loading is not
		// queued.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView() {
		// Both buttons share this activity's onClick, which switches on the view id.
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		Button btn_new = (Button) findViewById(R.id.btn_new);
		btn_new.setOnClickListener(this);


		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// Default range runs from 30 days before today to 7 days after, both shown in the
		// yy年MM月dd日 pattern that search parses back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		// Handles Enter from the keyboard or a scanner as a request to search on the barcode
		// field's contents.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter is acted on, so a single press triggers one
				// search rather than two.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
					// With an empty field, false is returned so Enter keeps its default handling
					// and no search runs.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					} else {
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//强制隐藏键盘
						// Any newline characters are stripped so the keyword sent by search holds
						// only the code itself; true is returned afterwards to consume the key.
						field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
						search();
						return true;
					}
				}
				return false;
			}

		});
		initListview();
		initViewSpinner();


	}

	/**
	 * Linear scan that returns the index of the first element equal to str, or -1 when none
	 * matches or the list is empty.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * BIND_AUTO_CREATE starts the service if it is not running; the result arrives later in
	 * conn.onServiceConnected.
	 */
	private void autoBindPrintService() {
		Intent intent = new Intent(ActivityPartsReceiptReBox.this, PrintService.class);
		bindService(intent, conn, BIND_AUTO_CREATE);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		// onResume binds only when a MAC is configured, so this unbind can run with no binding in
		// place; the exception is swallowed for that case.
		super.onPause();
		try{
			unbindService(conn);
		}catch(Exception e){
			//解决报错：Service not registered
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A MAC for printer index 0 must be stored before binding; without one, the user only gets
		// a toast asking for the port settings, and printService stays null.
		if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
			Toast.makeText(ActivityPartsReceiptReBox.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
		}else{
			autoBindPrintService();
		}
	}


	private void initListview() {
		// 绑定View
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh gestures are turned off, so the list changes only through search.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		this.registerForContextMenu(actualListView);
		// 设置Adapter
		orderAdapter = new ReceiptReboxAdapter(ActivityPartsReceiptReBox.this, R.layout.w_item_receipt_rebox, listOrder);
		actualListView.setAdapter(orderAdapter);
		// 设置item事件监听
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView text = (TextView) view.findViewById(R.id.field_orderno);
				Intent intent = new Intent();
				intent.setClass(ActivityPartsReceiptReBox.this, ActivityPartsReceiptReBoxDetail.class);
				// The position passed here counts the list's header row, so the first data row
				// arrives as 1 and maps to listOrder index 0; the row is sent to the detail screen
				// as a JSON string extra.
				intent.putExtra("json", JSON.toJSONString(listOrder.get(position - 1)));
				startActivity(intent);
			}
		});

	}

	/**
	 * Binds each spinner to its list through a simple layout; the house and business lists start
	 * empty and fill when the requests return.
	 */
	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item,
				list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
					if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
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

		spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
		adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item,
				list_supplier);
		adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_supplier.setAdapter(adapter_supplier);
		spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (!spinner_supplier.getSelectedItem().toString().equals("")) {
					if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
					}else{
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item,
				list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Saves the chosen position under Default_bussiness so case 18 of the handler can
				// restore it the next time the list loads.
				SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position), 1, true);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	/**
	 * GET request filtered by the current department and user ids, carrying the token and the app
	 * version code as headers, with a 60-second connect timeout.
	 */
	public void loadBusiness() {
		final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try// 当网络数据返回时
				{
					// An empty or null body returns silently, so no handler message is sent and
					// the spinner keeps its old contents.
					if ((result == null) || (result.equals(""))) {
						return;
					}
					if (true == jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_bussiness.clear();
						JSONArray arr = JSON.parseArray(data);
						// The placeholder always sits at index 0, so the saved Default_bussiness
						// position counts it too.
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// The item id packs two fields: ID times ten plus the IsUniqueCode
								// flag, so ID 7 with flag 1 gives 71 and with flag 0 gives 70.
								list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
							}
						}
						// The list is filled on this callback, but the adapter refresh and the
						// saved-selection restore are left to handler case 18.
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// For this endpoint error code -502 sends the user to the login-timeout
						// dialog; every other error code shows the generic failure dialog.
						if ("-502".equals(errCode))  {
							myHandler.sendEmptyMessage(995);
						} else {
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
				errMsg = "loadBusiness:" +ex.getMessage();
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
	 * POST with an empty JSON object body, asking for page 1 with up to 5000 suppliers in one
	 * response.
	 */
	public void loadSupplier() {
		String url = SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000";
		final RequestParams pdest = new RequestParams(url);
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间
		x.http().post(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try// 当网络数据返回时
				{
					if ((result == null) || (result.equals(""))) {
						return;
					}
					if (true == jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_supplier.clear();
						JSONArray arr = JSON.parseArray(data);
						list_supplier.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// The id field holds the supplier's ID, and SupplierCode is kept
								// as the item's code.
								list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
							}
						}
						myHandler.sendEmptyMessage(16);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code 99999 leads to the login-timeout dialog here, unlike -502 in
						// loadBusiness.
						if ("99999".equals(errCode))  {
							myHandler.sendEmptyMessage(995);
						} else {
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
				errMsg = "loadSupplier:" + ex.getMessage();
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
	 * GET of the warehouses for the current department; the result feeds spinner_house and,
	 * through search, the HouseCode filter.
	 */
	public void loadHouse() {
		String url = SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept";
		final RequestParams pdest = new RequestParams(url);
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间
		x.http().get(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try// 当网络数据返回时
				{
					if ((result == null) || (result.equals(""))) {
						return;
					}
					if (true == jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_house.clear();
						// The placeholder goes in before parsing, so even an empty array leaves
						// one entry and handler case 15 never auto-selects.
						list_house.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
							}
						}
						// Handler case 15 refreshes the adapter and picks the only warehouse when
						// exactly one came back.
						myHandler.sendEmptyMessage(15);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))  {
							myHandler.sendEmptyMessage(995);
						} else {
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
	 * Sends up to 1000 rows of page 1 in a single request; no other pages are fetched.
	 */
	public void search() {
		String url = SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPageDetailRebox";
		final RequestParams pdest = new RequestParams(url);
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		ReceiptQuery query = new ReceiptQuery();
		// The dates shown on screen are widened to whole days: a start of 24年03月01日 becomes the
		// start of that day and an end date becomes 23:59:59 of its day, so both ends are
		// inclusive.
		query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
		query.setToCreateDate(DateUtil.format( DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));
		// Only rows with Delflag 0 are asked for.
		query.setDelflag("0");
		// The warehouse filter is set only for a real selection; with nothing selected or the 请选择
		// placeholder, HouseCode stays unset and all warehouses are searched.
		if (null != spinner_house.getSelectedItem() && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
			query.setHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
		}
		// An empty barcode field leaves Keyword unset rather than sending an empty string.
		if (!field_barcode.getText().toString().equals("")) {
			query.setKeyword(field_barcode.getText().toString());
		}
		pdest
				.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间
		x.http().post(pdest, new CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try// 当网络数据返回时
				{
					if ((result == null) || (result.equals(""))) {
						return;
					}
					if (true == jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is emptied and the adapter notified before parsing, so a parse
						// failure leaves an empty list instead of the previous results.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<ReceiptDetail> tmpList = JSON.parseArray(data,ReceiptDetail.class);
						// Rows are appended to the same listOrder instance the adapter holds,
						// which is why the list is refilled in place and never replaced.
						listOrder.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode))  {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Any parse or mapping error lands here; the adapter is notified so the view
					// matches the list cleared above before the failure dialog shows.
					errMsg = esx.getMessage();
					orderAdapter.notifyDataSetChanged();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:" + ex.getMessage();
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
	 * Fails when no supplier is chosen or the placeholder is selected, showing errMsg through
	 * handler case 999; it returns true otherwise.
	 */
	public boolean validate() {
		if (null == spinner_supplier.getSelectedItem()|| spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
			errMsg = "请先选择运单号！！";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressWarnings("unused")
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).create().show();
	}

	/**
	 * Short toast attached to the application context, so it stays visible after the activity is
	 * gone.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// btn_search runs the same search as Enter in the barcode field; btn_new opens the
		// add-receipt screen, and the intent is used only in that branch.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
			case R.id.btn_new:
				intent.setClass(ActivityPartsReceiptReBox.this, ActivityPartsReceiptAdd.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Created while the activity is constructed on the main thread, so every message sent here,
	 * including those from service and network callbacks, is handled on the UI thread where views
	 * and dialogs may be touched.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).create().show();
					break;
				case 4:
					messageBox("保存成功");
					break;
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
					break;
				case 10:
				case 15:
					// Runs after loadHouse has filled list_house.
					adapter_house.notifyDataSetChanged();
					// Two entries means the placeholder plus exactly one warehouse, so that
					// warehouse is selected automatically.
					if (list_house.size() == 2) {
						spinner_house.setSelection(1);
					}
					break;
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					// A stored position is restored only when it fits the freshly loaded list;
					// with -1 or a position past the end, the placeholder stays selected.
					int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
					if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
						spinner_bussiness.setSelection(Default_bussiness);
					}
					break;
				case 16:
					adapter_supplier.notifyDataSetChanged();
					// Two entries means the placeholder plus exactly one supplier, so that
					// supplier is selected automatically.
					if (list_supplier.size() == 2) {
						spinner_supplier.setSelection(1);
					}
					break;
				case 999:
					new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 990:
					new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
				case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
					break;
				case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
					break;
				case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
					break;
				case 995:
					// Used for the codes the load and search callbacks treat as a login timeout;
					// confirming leaves this screen for the login screen through PopupUtil.
					new AlertDialog.Builder(ActivityPartsReceiptReBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptReBox.this);
                        }
                    }).create()
							.show();
					break;
				case 997:
					// Short toast showing whatever errMsg holds at that moment; case 998 shows the
					// same text for the long duration.
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
			}
		}
	};
}
