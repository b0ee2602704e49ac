/*
 * Lets the user filter Peizai records fetched from the base-data server, list them, and open one
 * in ActivityPeizaiCommitFdest. On creation the views are wired first, then the destination,
 * flight and cost-type spinners are filled from the local xUtils database, each headed by a "全部"
 * entry meaning no filter. Choosing a destination asks the server for matching areas to fill the
 * area spinner, and the search button posts all filters plus a date-time range built from four
 * text fields. Network callbacks write text to errMsg and post a code to myHandler, which turns
 * each code into a dialog or toast. The date and time pickers share this activity as listener and
 * use two index fields to decide which text field to update.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Dest;
import com.evlevia.staff.model.Transport;
import com.evlevia.staff.subawb.adapter.PeizaiAdapter;
import com.evlevia.staff.subawb.model.Peizai;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DBUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as click listener for the search button and the four date/time fields, and as the single
 * callback for both picker dialogs, so datePickerIndex or timePickerIndex must be set before a
 * picker opens.
 */
public class ActivityPeizaiCommit extends AppCompatActivity
		implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
	private static final String DEBUG_TAG = "ActivityPeizai";

	JsonUtil jsonUtil;

	/**
	 * Assigned in loadSpinnerData and only queried there.
	 */
	DbManager db;

	Button btn_search;

	private Spinner spinner_fdest;
	private Spinner spinner_passget;
	private Spinner spinner_toarea;
	private Spinner spinner_costtype;

	private ArrayAdapter<String> adapter_fdest;
	private ArrayAdapter<String> adapter_passget;
	private ArrayAdapter<String> adapter_toarea;
	private ArrayAdapter<String> adapter_costtype;

	/**
	 * Backing lists for the four spinner adapters. The adapters hold these same list objects, so
	 * the lists are cleared and refilled in place and the adapter is then notified; they are never
	 * reassigned.
	 */
	private List<String> list_fdest = new ArrayList<String>();
	private List<String> list_passget = new ArrayList<String>();
	private List<String> list_toarea = new ArrayList<String>();
	private List<String> list_costtype = new ArrayList<String>();

	TextView txt_date_from;
	TextView txt_date_to;
	TextView txt_time_from;
	TextView txt_time_to;

	private PullToRefreshListView mPullRefreshListView;

	private PeizaiAdapter listAdapter;

	/**
	 * Handed to PeizaiAdapter at construction. loadData later points this field at the freshly
	 * parsed list while refilling the adapter with the same items, so item clicks index into the
	 * latest result.
	 */
	private List<Peizai> listOrder = new ArrayList<Peizai>();

	/**
	 * Record last tapped in the list; its fields become the extras for ActivityPeizaiCommitFdest.
	 */
	Peizai peizai;

	/**
	 * Written by the network callbacks just before a message is sent to myHandler, and read back
	 * in handleMessage as dialog or toast text.
	 */
	public String errMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inout_activity_peizai_commit);
		// Created before the views because the response callbacks in loadData and loadToarea read
		// the success flag, data and error fields through it.
		jsonUtil = new JsonUtil();
		initView();
		initlistview();
	}

	public void initView() {
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// The title shows the current department name read through SPUtil.
		activity_title.setText("配载提交(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		txt_date_from = (TextView) findViewById(R.id.txt_date_from);
		// The default range starts yesterday at 08:00:00 and ends now. Date fields use the
		// yyyy年MM月dd日 pattern and time fields use HH:mm:ss, and loadData later joins them into
		// sindate and eindate.
		txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yyyy年MM月dd日"));
		txt_date_from.setOnClickListener(this);
		txt_date_to = (TextView) findViewById(R.id.txt_date_to);
		txt_date_to.setText(DateUtil.format(new Date(), "yyyy年MM月dd日"));
		txt_date_to.setOnClickListener(this);

		txt_time_from = (TextView) findViewById(R.id.txt_time_from);
		txt_time_from.setText("08:00:00");
		txt_time_from.setOnClickListener(this);
		txt_time_to = (TextView) findViewById(R.id.txt_time_to);
		txt_time_to.setText(DateUtil.format(new Date(), "HH:mm:ss"));
		txt_time_to.setOnClickListener(this);

	}

	public void initlistview() {

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Mode.DISABLED turns off pull gestures, so pulling does not reach the refresh listener
		// below and searches go through btn_search.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		// 长按菜单
		registerForContextMenu(actualListView);
		// The adapter is bound to the listOrder object that exists now; loadData refills it
		// through the adapter's clear and addAll.
		listAdapter = new PeizaiAdapter(ActivityPeizaiCommit.this, R.layout.inout_item_peizai, listOrder);

		actualListView.setAdapter(listAdapter);

		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Stamps the pull header with the current time before reloading.
				String label = DateUtils.formatDateTime(ActivityPeizaiCommit.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityPeizaiCommit.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is treated as one past the index into listOrder, so the first data row
				// arrives as 1 and maps to listOrder.get(0).
				peizai = listOrder.get(position - 1);
				Intent intent = new Intent();
				intent.setClass(ActivityPeizaiCommit.this, ActivityPeizaiCommitFdest.class);
				intent.putExtra("uid", peizai.getUid());
				intent.putExtra("fdest", peizai.getPDest());
				intent.putExtra("passget", peizai.getPass());
				intent.putExtra("toarea", peizai.getToarea());
				intent.putExtra("costtype", peizai.getCostType());
				intent.putExtra("indate", peizai.getIndate());
				intent.putExtra("area", peizai.getArea());
				// Request code 1 identifies this launch when a result comes back.
				startActivityForResult(intent, 1);
			}
		});
		initViewSpinner();
	}

	/**
	 * Binds each spinner to its adapter and backing list, then fills the lists last through
	 * loadSpinnerData, which calls notifyDataSetChanged on the adapters and so needs all of them
	 * created first.
	 */
	private void initViewSpinner() {
		// 到达城市
		spinner_fdest = (Spinner) findViewById(R.id.spinner_fdest);
		adapter_fdest = new ArrayAdapter<String>(ActivityPeizaiCommit.this, android.R.layout.simple_spinner_item,
				list_fdest);
		adapter_fdest.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_fdest.setAdapter(adapter_fdest);
		spinner_fdest.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Index 0 is the "全部" entry: choosing it empties the area spinner instead of
				// querying, while any real destination triggers loadToarea with the current
				// filters and date range.
				if (position != 0) {
					loadToarea();
				} else {
					list_toarea.clear();
					adapter_toarea.notifyDataSetChanged();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_fdest.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch to the spinner's own handling, so it still
				// opens its dropdown.
				return false;
			}
		});
		// 监听spiner的焦点事件
		spinner_fdest.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		adapter_fdest.notifyDataSetChanged();

		// 航班
		spinner_passget = (Spinner) findViewById(R.id.spinner_passget);
		adapter_passget = new ArrayAdapter<String>(ActivityPeizaiCommit.this, android.R.layout.simple_spinner_item,
				list_passget);
		adapter_passget.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_passget.setAdapter(adapter_passget);
		spinner_passget.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_passget.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 监听spiner的焦点事件
		spinner_passget.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		// 到派区域
		spinner_toarea = (Spinner) findViewById(R.id.spinner_toarea);
		adapter_toarea = new ArrayAdapter<String>(ActivityPeizaiCommit.this, android.R.layout.simple_spinner_item,
				list_toarea);
		adapter_toarea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_toarea.setAdapter(adapter_toarea);
		spinner_toarea.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_toarea.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 监听spiner的焦点事件
		spinner_toarea.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		// 货物类型
		spinner_costtype = (Spinner) findViewById(R.id.spinner_costtype);
		adapter_costtype = new ArrayAdapter<String>(ActivityPeizaiCommit.this, android.R.layout.simple_spinner_item,
				list_costtype);
		adapter_costtype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_costtype.setAdapter(adapter_costtype);
		spinner_costtype.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_costtype.setOnTouchListener(new Spinner.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 监听spiner的焦点事件
		spinner_costtype.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		loadSpinnerData();
	}

	// 加载spinner数据
	public void loadSpinnerData() {
		// 到达城市
		list_fdest.clear();
		// "全部" at index 0 is the no-filter choice that loadData and loadToarea test for by text.
		list_fdest.add("全部");

		try {
			// Opens the xUtils database; on DbException the trace is printed and db keeps its
			// previous value.
			db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
		} catch (DbException e) {
			e.printStackTrace();
		}
		// 所有目的地
		try {
			List<Dest> list = db.selector(Dest.class).orderBy("py").findAll();
			// A null result means base data is absent: the dialog sends the user to
			// ActivityDownloadData and closes this screen. Each of the three sections below can
			// show its own such dialog.
			if (list == null) {
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("基础数据缺失")
						.setMessage("请点击“确定”下载")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								Intent intent = new Intent(ActivityPeizaiCommit.this, ActivityDownloadData.class);
								startActivity(intent);
								finish();
							}
						}).create().show();
			} else {
				for (Dest dest : list) {
					// Values are added in query order, skipping empty strings and values already
					// present. For example, Dest rows with FDest A, A, "" and B, sorted by py,
					// give 全部, A, B.
					if (!list_fdest.contains(dest.getFDest()) && !"".equals(dest.getFDest())) {
						list_fdest.add(dest.getFDest());
					}
				}
				adapter_fdest.notifyDataSetChanged();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		// 航班
		list_passget.clear();
		list_passget.add("全部");
		try {
			// Flight values come from the Transport column and are de-duplicated the same way.
			List<Transport> list = db.selector(Transport.class).orderBy("Transport").findAll();
			if (list == null) {
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("基础数据缺失")
						.setMessage("请点击“确定”下载")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								Intent intent = new Intent(ActivityPeizaiCommit.this, ActivityDownloadData.class);
								startActivity(intent);
								finish();
							}
						}).create().show();
			} else {
				for (Transport dest : list) {
					if (!list_passget.contains(dest.getTransport()) && !"".equals(dest.getTransport())) {
						list_passget.add(dest.getTransport());
					}
				}
				adapter_passget.notifyDataSetChanged();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		// 货物类型
		list_costtype.clear();
		list_costtype.add("全部");

		try {
			// Cost types are read from the same Transport table, ordered by Transport, using each
			// row's PriceType.
			List<Transport> list = db.selector(Transport.class).orderBy("Transport").findAll();
			if (list == null) {
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("基础数据缺失")
						.setMessage("请点击“确定”下载")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								Intent intent = new Intent(ActivityPeizaiCommit.this, ActivityDownloadData.class);
								startActivity(intent);
								finish();
							}
						}).create().show();
			} else {
				for (Transport dest : list) {
					if (!list_costtype.contains(dest.getPriceType()) && !"".equals(dest.getPriceType())) {
						list_costtype.add(dest.getPriceType());
					}
				}
				adapter_costtype.notifyDataSetChanged();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
		// Fields are not zero-padded, so 9 hours 5 minutes gives 9:5:00. timePickerIndex, set in
		// onClick, decides which field receives the value.
		String sDate = String.format("%d:%d:00", hourOfDay, minute);
		switch (timePickerIndex) {
		case 0:
			txt_time_from.setText(sDate);
			break;
		case 1:
			txt_time_to.setText(sDate);
			break;
		}
	}

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int day) {
		// DatePicker months are zero-based, hence month + 1: month 0 is shown as 1月.
		// datePickerIndex decides which field receives the value.
		String sDate = String.format("%d年%d月%d日", year, month + 1, day);
		switch (datePickerIndex) {
		case 0:
			txt_date_from.setText(sDate);
			break;
		case 1:
			txt_date_to.setText(sDate);
			break;
		}
	}

	/**
	 *  载入数据
	 */
	public void loadData() {
		// Builds a GetPeizID request with the user's identity, token, device and app version plus
		// the fixed ctype 出港, then posts it. A success replaces the list; failures are reported
		// through myHandler.
		RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
		params.addQueryStringParameter("action", "GetPeizID");
		params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPeizaiCommit.this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPeizaiCommit.this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityPeizaiCommit.this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("ctype", "出港");

		// A filter is sent only when its spinner has a selection other than "全部", so leaving every
		// spinner at index 0 queries without fdest, pass, toarea or costtype.
		if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")) {
			params.addQueryStringParameter("fdest", spinner_fdest.getSelectedItem().toString());
		}
		if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("全部")) {
			params.addQueryStringParameter("pass", spinner_passget.getSelectedItem().toString());
		}
		if (spinner_toarea.getSelectedItem() != null && !spinner_toarea.getSelectedItem().toString().equals("全部")) {
			params.addQueryStringParameter("toarea", spinner_toarea.getSelectedItem().toString());
		}
		if (spinner_costtype.getSelectedItem() != null
				&& !spinner_costtype.getSelectedItem().toString().equals("全部")) {
			params.addQueryStringParameter("costtype", spinner_costtype.getSelectedItem().toString());
		}
		// sindate and eindate join a date re-formatted to yyyy-MM-dd with the raw time text,
		// giving the shape yyyy-MM-dd 08:00:00 for the default start.
		String begin_date = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"),
				"yyyy-MM-dd") + " " + txt_time_from.getText();
		String end_date = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"),
				"yyyy-MM-dd") + " " + txt_time_to.getText();

		params.addQueryStringParameter("sindate", begin_date);
		params.addQueryStringParameter("eindate", end_date);

		// Parameters go in the query string rather than a multipart body, and the connect timeout
		// is 60 * 1000 ms, which is one minute.
		params.setMultipart(false);
		// 设置连接超时
		params.setConnectTimeout(60 * 1000);

		// 提交，获取数据
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body returns without any message and leaves the list
					// unchanged.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);

						// The list is refilled through the adapter. A null parse result leaves it
						// empty after clear, and notifyDataSetChanged redraws in either case.
						listOrder = JSON.parseArray(data, Peizai.class);
						listAdapter.clear();
						if (listOrder != null) {
							listAdapter.addAll(listOrder);
						}
						listAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error codes -502 and 99999 are treated as a lost login, and message 995
						// offers the login screen. Any other failure shows the server message
						// under 994.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Any exception while parsing or refilling the adapter is reported through 993
					// with the exception's message.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport errors are prefixed with the method name, so the 992 dialog shows
				// whether loadData or loadToarea failed.
				errMsg = "loadData:" + ex.getMessage();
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
	 *  装入到达区域
	 */
	public void loadToarea() {
		// Asks GetFdestAndAreaForPeiZ for areas matching the same date range and the pass,
		// costtype and fdest filters; toarea itself is not sent. Error handling matches loadData.
		RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
		params.addQueryStringParameter("action", "GetFdestAndAreaForPeiZ");
		params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPeizaiCommit.this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPeizaiCommit.this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityPeizaiCommit.this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		String begin_date = DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"),
				"yyyy-MM-dd") + " " + txt_time_from.getText();
		String end_date = DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"),
				"yyyy-MM-dd") + " " + txt_time_to.getText();
		params.addQueryStringParameter("sindate", begin_date);
		params.addQueryStringParameter("eindate", end_date);
		if (spinner_passget.getSelectedItem() != null && !spinner_passget.getSelectedItem().toString().equals("全部")) {
			params.addQueryStringParameter("pass", spinner_passget.getSelectedItem().toString());
		}
		if (spinner_costtype.getSelectedItem() != null
				&& !spinner_costtype.getSelectedItem().toString().equals("全部")) {
			params.addQueryStringParameter("costtype", spinner_costtype.getSelectedItem().toString());
		}
		if (spinner_fdest.getSelectedItem() != null && !spinner_fdest.getSelectedItem().toString().equals("全部")) {
			params.addQueryStringParameter("fdest", spinner_fdest.getSelectedItem().toString());
		}

		params.setMultipart(false);
		// 设置连接超时
		params.setConnectTimeout(60 * 1000);

		// 提交，获取数据
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data=" + data);
						// Each array element's area string is appended in order. The list is
						// cleared first, so a null array leaves the area spinner empty.
						JSONArray arr = JSON.parseArray(data);
						list_toarea.clear();
						if (arr != null) {
							for (int i = 0; i < arr.size(); i++) {
								list_toarea.add(arr.getJSONObject(i).getString("area"));
							}
						}
						adapter_toarea.notifyDataSetChanged();

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
				errMsg = "loadToarea:" + ex.getMessage();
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
	 * Short toast using the application context; handler code 4 uses it.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Built with the no-argument constructor during field initialisation, so it is bound to the
	 * thread constructing the activity. Each what code maps to a dialog or toast, and most of them
	 * display errMsg, so the sender must set errMsg first.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 9, 99 and 990 show errMsg under fixed titles with a plain dismiss button.
			case 9:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 99:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 990:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Cancellation (991) and transport error (992) share one dialog whose title carries
			// the code.
			case 991:
			case 992:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误" + msg.what)
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Login timeout ignores errMsg and, on confirm, hands off to
			// PopupUtil.jumpLoginActivity.
			case 995:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityPeizaiCommit.this);
							}
						}).create().show();
				break;
			// Codes 998 and 997 differ only in toast length.
			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
				break;
			case 997:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
				break;
			// Code 999 uses errMsg as both title and message.
			case 999:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Code 1 confirms a save and closes the activity once 确定 is pressed.
			case 1:
				new AlertDialog.Builder(ActivityPeizaiCommit.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss();
								finish();
							}
						}).create().show();
				break;
			case 4:
				messageBox("保存成功");
				break;
			}
		}
	};
	/**
	 * Set by onClick before a picker opens and read when the picker reports back: 0 targets the
	 * from field and 1 the to field.
	 */
	int datePickerIndex = 0;
	int timePickerIndex = 0;

	@Override
	public void onClick(View view) {
		// Dispatches by view id. The date and time cases open pickers preset from the parsed field
		// text.
		int viewId = view.getId();
		switch (viewId) {
		case R.id.btn_search:
			loadData();
			break;
		case R.id.txt_date_from:
			datePickerIndex = 0;
			Calendar calendar = Calendar.getInstance();
			// Parsed with the yy年MM月dd日 pattern, then split into year, zero-based month and day
			// for DatePickerDialog.
			Date forPicker = DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日");
			calendar.setTime(forPicker);
			new DatePickerDialog(ActivityPeizaiCommit.this, ActivityPeizaiCommit.this, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.txt_date_to:
			datePickerIndex = 1;
			forPicker = DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日");
			calendar = Calendar.getInstance();
			calendar.setTime(forPicker);
			new DatePickerDialog(ActivityPeizaiCommit.this, ActivityPeizaiCommit.this, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.txt_time_from:
			timePickerIndex = 0;
			calendar = Calendar.getInstance();
			// Only hours and minutes of the parsed time are used, and the picker opens in 24-hour
			// mode (true).
			forPicker = DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00");
			calendar.setTime(forPicker);
			new TimePickerDialog(ActivityPeizaiCommit.this, ActivityPeizaiCommit.this,
					calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
			break;
		case R.id.txt_time_to:
			// Index 1 sends the chosen time to txt_time_to in onTimeSet.
			timePickerIndex = 1;
			calendar = Calendar.getInstance();
			forPicker = DateUtil.formatDate(txt_time_from.getText().toString(), "HH:mm:00");
			calendar.setTime(forPicker);
			new TimePickerDialog(ActivityPeizaiCommit.this, ActivityPeizaiCommit.this,
					calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
			break;
		}
	}
}
