/*
 * Lists warehouse receipts for a date range with an optional supplier and business filter, opens a
 * detail screen for a tapped receipt, and opens an add screen from the new button. onCreate loads
 * sounds and wires the views, then starts two asynchronous requests that fill the supplier and
 * business spinners. The search button posts a query built from the two date labels and the
 * spinner selections, and replaces the list with the result. Network callbacks store any error
 * text in errMsg and post a numeric code to myHandler, which turns each code into a toast, dialog,
 * spinner refresh or login redirect. While resumed with a configured printer address, the activity
 * binds PrintService and forwards its status to myHandler as message 100; onStop unbinds.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.evlevia.staff.wh.adapter.ReceiptAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//扫描
public class ActivityWHReceiptScanRein extends AppCompatActivity implements
		View.OnClickListener {
	/**
	 * Last error text, written by a callback or by validate() just before it posts a code to
	 * myHandler, which reads it when it builds the dialog or toast.
	 */
	public String errMsg;
	private static final String TAG = "PrintLabel";
	Button btn_search;
	Button btn_new;
	JsonUtil jsonUtil;
	TextView txt_sdate;
	TextView txt_edate;

	List<String> partCodeRules = new ArrayList<>();// 规则
	private LinearLayout Lay_number;
	private ReceiptAdapter orderAdapter;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_supplier;
	private Spinner spinner_bussiness;
	private Spinner spinner_supplier;
	/**
	 * Backing lists for the two spinner adapters. After a successful load, index 0 is the 请选择
	 * placeholder with ID -1 and an empty code, so real entries start at index 1.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

	/**
	 * orderAdapter is constructed with this list, so search() refills it in place and then calls
	 * notifyDataSetChanged.
	 */
	private List<Receipt> listOrder = new ArrayList<Receipt>();

	private PullToRefreshListView mPullRefreshListView;

	SoundPool soundPool;
	/**
	 * Sample IDs returned by soundPool.load in initSoundPool; they stay 0 until onCreate runs it.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int scancontainercode = 0;
	int voicebaofeijian = 0;
	int voiceIdShibai = 0;

	/**
	 * Null until onServiceConnected hands over the bound service, and it stays null when no
	 * printer address is configured.
	 */
	private PrintService printService = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_receipt_scan_rein);
		initSoundPool(); // 初始化声音池
		// Created before the loaders start, because their callbacks parse every response through
		// jsonUtil.
		jsonUtil = new JsonUtil();
		initView();
		// Both loads run asynchronously and may finish in either order; each posts its own refresh
		// code (16 or 18), so neither waits for the other.
		loadSupplier();
		loadBusiness();
	}

	/**
	 * Called from every onResume. BIND_AUTO_CREATE starts PrintService if needed, and the result
	 * arrives later in conn.
	 */
	private void autoBindPrintService() {
		Intent intent = new Intent(this, PrintService.class);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to PrintService.MyBinder, so this connection only works with the
			// binder type that PrintService returns.
			PrintService.MyBinder binder = (PrintService.MyBinder) service;
			printService = binder.getService();
			// Each status change is posted to myHandler as message 100 with the raw status in
			// arg1, instead of touching views from the callback.
			printService.setCallback(new PrintService.Callback() {

				@Override
				public void onStatusChange(int status) {
					Message message = new Message();
					message.what = 100;
					message.arg1 = status;
					myHandler.sendMessage(message);
				}

			});

			// After reconnecting channel 0, the status is queried once and posted as message 100
			// with one of two fixed flag combinations, so a first state is reported right after
			// binding.
			printService.reconnect(0);
			if (printService.queryStatus(0)) {
				Message message = new Message();
				message.what = 100;
				message.arg1 = (1 << 7) | (1 << 10);
				myHandler.sendMessage(message);
			} else {
				Message message = new Message();
				message.what = 100;
				message.arg1 = (1 << 4) | (1 << 7);
				myHandler.sendMessage(message);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// A lost connection is reported with the same flag combination as a failed status
			// query.
			Message message = new Message();
			message.what = 100;
			message.arg1 = (1 << 4) | (1 << 7);
			myHandler.sendMessage(message);
		}
	};

	@Override
	protected void onStop() {
		try {
			// unbindService throws IllegalArgumentException when no bind happened, as when
			// onResume found no printer address; the empty catch lets onStop still reach super.
			unbindService(conn);
		} catch (Exception e) {
		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The address is read on every resume, so configuring it on another screen and coming back
		// starts the binding without recreating this activity. An empty address only shows a
		// toast.
		String strMacpage = SPUtil.readMacFromDB(getApplicationContext(), 0);
		if (strMacpage.equals("")) {
			Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
		} else {
			autoBindPrintService();
		}
	}

	public void initSoundPool() {

		// Up to 15 samples may play at once, on the music stream set just below.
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

		// Each load returns its sample ID at once while decoding continues in the background;
		// playing a sample before it has loaded gives no sound.
		voiceIdChenggong = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.beep, 1);

		voiceIdDing = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.ding, 1);

		voiceIdDing2 = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.ding2, 1);
		scancontainercode = soundPool.load(ActivityWHReceiptScanRein.this,
				R.raw.scancontainercode, 1);
		voicebaofeijian = soundPool.load(ActivityWHReceiptScanRein.this, R.raw.baofeijian, 1);
		voiceIdShibai = soundPool.load(ActivityWHReceiptScanRein.this, R.raw.shibai, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

			}
		});
	}

	public void initView() {

		// 查询
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		// 新增
		btn_new = (Button) findViewById(R.id.btn_new);
		btn_new.setOnClickListener(this);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The start date defaults to yesterday and the end date to today, both in the yy年MM月dd日
		// form that search() and listener_date_range parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		// Both helpers attach adapters to the existing, still empty lists, so the later
		// asynchronous loads only need notifyDataSetChanged.
		initListview();
		initViewSpinner();
	}

	/**
	 * Both date labels share these fields. Each tap overwrites them with the tapped label and its
	 * date, and Datelistener reads them when the user confirms.
	 */
	TextView textView_for_picker;
	private int year;

	private int month;

	private int day;

	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tapped view is remembered so the chosen date is written back to the same label;
			// its text is parsed with the same pattern to seed the dialog's year, month and day.
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			// 显示日期选择空间
			new DatePickerDialog(ActivityWHReceiptScanRein.this,
					Datelistener, year, month, day).show();
		}
	};

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
							  int dayOfMonth) {
			// 修改日历控件的年，月，日
			// 这里的year,monthOfYear,dayOfMonth的值与DatePickerDialog控件设置的最新值一致
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		// 将选中的日期写回文本框
		private void updateDate() {
			// Writes the picker's four-digit year and unpadded month and day; the +1 turns the
			// picker's zero-based month into a calendar month, so 5 March 2024 becomes 2024年3月5日.
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
					+ "日");
		}
	};

	/**
	 * Linear search that returns the index of the first element equal to str, or -1 when it is
	 * absent or the list is empty. For [A, B, A] and A it returns 0. A null element throws
	 * NullPointerException because equals is called on the element.
	 */
	public int getArrayPostion(List<String> list, String str) {

		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {

				return i;
			}
		}
		return -1;
	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// With refreshing disabled, the widget serves only as a container for the inner ListView.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt,
				listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						Intent intent = new Intent();
						// 设置跳转的类
						intent.setClass(ActivityWHReceiptScanRein.this,
								ActivityWHReceiptScanReinDetail.class);
						// Subtracts one from the click position to index listOrder, so position 1
						// opens the first receipt. Only OrderNo and HouseCode are passed, and
						// request code 1 comes back to an onActivityResult that only calls super.
						intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
						intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
						startActivityForResult(intent, 1);
					}
				});

	}

	private void initViewSpinner() {
		spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
		// Both spinners show SpinnerItem objects, and the 请选择 checks elsewhere compare against the
		// selected item's toString().
		adapter_supplier = new ArrayAdapter<SpinnerItem>(this,
				R.layout.cust_simple_spinner_item,
				list_supplier);
		adapter_supplier
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_supplier.setAdapter(adapter_supplier);
		spinner_supplier
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {
						if (!spinner_supplier.getSelectedItem().toString()
								.equals("")) {
							if (spinner_supplier.getSelectedItem().toString()
									.equals("请选择")) {
							} else {
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// Returning false leaves every touch to the spinner's own handling.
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
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
				R.layout.cust_simple_spinner_item,
				list_bussiness);
		adapter_bussiness
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
											   View view, int position, long id) {

						// Saves the selected position, not the business ID, including position 0
						// for the placeholder. Case 18 restores it by index, so if the server
						// returns businesses in another order, the restored index selects whatever
						// entry now sits there.
						SPUtil.saveConfig(getApplicationContext(), "Default_bussiness",
								Integer.valueOf(position), 1, true);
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



	public void loadBusiness() {

		// GET with the department and personnel IDs as query parameters. Every request in this
		// class sends the token and app_version headers.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");

		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		// The timeout is in milliseconds, so 60000 allows 60 seconds to connect.
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty body returns without posting any message, so the spinner keeps its
					// earlier contents and the user sees nothing.
					if (result == null || result.equals("")) {
						return;
					} else if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared before parsing, so a parse exception leaves it empty
						// and reports 993.
						list_bussiness.clear();
						JSONArray arr = JSON.parseArray(data);
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// Packs two values into one int: ID 37 with IsUniqueCode 1 gives
								// 371, and 371 / 10 and 371 % 10 recover 37 and 1 as long as
								// IsUniqueCode stays below 10.
								SpinnerItem si = new SpinnerItem(job.getInteger("ID") *10 + job.getInteger("IsUniqueCode")
										, job.getString("BusinessName"), job.getString("BusinessID"));
								list_bussiness.add(si);
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// The expired-login code differs by endpoint: -502 here, and 99999 for the
						// supplier and receipt queries. Both lead to 995; any other code shows
						// errMsg through 994.
						if ("-502".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Any exception while parsing ends here as 993, including a missing ID or
					// IsUniqueCode, because unboxing a null Integer for the multiplication throws.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network failures are prefixed with the method name, so the 992 dialog shows
				// which request failed.
				errMsg = "loadBusiness" + ":" + ex.getMessage();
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

	public void loadSupplier() {

		// Paging goes in the URL with pagesize 5000, so one request asks for up to 5000 suppliers.
		// The body is an empty JSON object.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					} else if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_supplier.clear();
						// The placeholder is added right after clearing and before parsing, so on
						// a parse error the list holds only 请选择.
						list_supplier.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								SpinnerItem si = new SpinnerItem(job.getInteger("ID")
										, job.getString("SupplierName"), job.getString("SupplierCode"));
								list_supplier.add(si);
							}
						}
						// Code 16 lets myHandler refresh the adapter and auto-select when exactly
						// one supplier came back.
						myHandler.sendEmptyMessage(16);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)) {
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
				errMsg = "loadSupplier" + ":" + ex.getMessage();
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

	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Only the first page of 100 receipts is requested, and no further pages are fetched.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");
		ReceiptQuery query = new ReceiptQuery();
		// The label dates become a whole-day range: 24年03月04日 to 24年03月05日 gives 24-03-04 00:00:00
		// through 24-03-05 23:59:59, with a two-digit year.
		query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
		query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
		// SupplierCode is set only for a real selection; a null item, empty text or the
		// placeholder leaves it unset.
		if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
			query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
		}
		if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			// BusinessID comes from the item's code, the server's BusinessID string, not from the
			// packed numeric ID.
			query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		}
		query.setDelflag(0);

		// toJSONString is fastjson's static JSON method inherited by JSONArray, so the body is the
		// query bean as a JSON object.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					} else if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared after parsing. If the parse throws, the old rows
						// stay and 993 is reported; if it yields null, the list stays empty.
						List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
						listOrder.clear();
						if (tmpList != null) listOrder.addAll(tmpList);
						// Unlike the spinner loaders, this callback updates the list and adapter
						// directly instead of going through myHandler.
						orderAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)) {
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
				errMsg = "search" + ":" + ex.getMessage();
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
	 * Returns false and shows errMsg in the 999 dialog when no real supplier is selected, using
	 * the same null, empty and placeholder tests as search().
	 */
	public boolean validate() {
		if (spinner_supplier.getSelectedItem() == null
				|| spinner_supplier.getSelectedItem().toString().equals("")
				|| spinner_supplier.getSelectedItem().toString().equals("请选择")) {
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

	/**
	 * Its only button also finishes the activity, unlike the error dialogs in myHandler, which
	 * only dismiss.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(this)
				.setIcon(getResources()
						.getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err + "，请点击\"确定\"返回")

				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.dismiss();
								finish();
							}

						}).create().show();
	}

	/**
	 * Short toast built on the application context; myHandler uses it for code 4.
	 */
	private void messageBox(String err) {

		Toast mtoast = Toast.makeText(getApplicationContext(), err,
				Toast.LENGTH_SHORT);
		mtoast.show();
	}

	@Override
	public void onClick(View v) {
		// Only the btn_new branch uses this intent.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_search://查询
				search();
				break;
			case R.id.btn_new://新增
				// 设置跳转的类
				intent.setClass(ActivityWHReceiptScanRein.this,
						ActivityWHReceiptScanAdd.class);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Created during field initialisation with no Looper argument, so it binds to the thread that
	 * builds the activity. Callers must set errMsg before posting the codes whose dialogs show it.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300:
					// Plays voiceIdChongfusaomiao at full left and right volume, priority 1, no
					// repeat, rate 1.0.
					soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);
					break;
				case 4:
					messageBox("保存成功");
					break;
				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				case 999:
					// The title and the message both show errMsg.
					AlertDialog.Builder alertError = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					alertError.create().show();
					break;
				case 1:
					AlertDialog.Builder successDialog = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Confirming the success dialog closes this screen.
									finish();
								}
							});
					successDialog.create().show();
					break;
				case 991:
					AlertDialog.Builder builderfilelist_server_error1 = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builderfilelist_server_error1.create().show();
					break;
				case 992:
					AlertDialog.Builder builderfilelist_server_error = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builderfilelist_server_error.create().show();
					break;
				case 993:
				case 994:
					AlertDialog.Builder buildersave_data_no_return_error = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					buildersave_data_no_return_error.create().show();
					break;
				case 995:
					AlertDialog.Builder builderlogin = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Confirming sends the user to login through PopupUtil without
									// finishing this activity.
									PopupUtil.jumpLoginActivity(ActivityWHReceiptScanRein.this);
								}
							});
					builderlogin.create().show();
					break;
				case 16:
					adapter_supplier.notifyDataSetChanged();
					// Size 2 means the placeholder plus exactly one supplier, so that supplier is
					// preselected.
					if (list_supplier.size() == 2) {
						spinner_supplier.setSelection(1);
					}
					break;
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					// A saved 3 with five entries restores index 3. A saved 3 with only three
					// entries, or the default -1 when nothing was saved, leaves the selection
					// unchanged.
					int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
					if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
						spinner_bussiness.setSelection(Default_bussiness);
					}
					break;
				case 990:
					AlertDialog.Builder builderfilelist_server_error4 = new AlertDialog.Builder(ActivityWHReceiptScanRein.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败" + "990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builderfilelist_server_error4.create().show();
					break;
			}
		}
	};
}
