/*
 * Lets a logistics user search server records by uid and date range, tick some of them, and hand
 * the ticked uids back to the screen that opened it. A search can start from the search button,
 * from Enter in the uid field, or from pulling the list down. Each search posts the uid and a
 * whole-day date range, parses the JSON reply into LeaveScanPeizai items, and puts them in the
 * list adapter. Every outcome reaches myHandler as a message code, and errMsg carries the text
 * from the network callback to the handler. Tapping a row toggles its selected flag. OK returns
 * the ticked uids with result code 1, while Back returns RESULT_OK with no uid.
 */
package com.evlevia.staff.logistic;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.LeaveScanPeizaiInAdapter;
import com.evlevia.staff.subawb.model.LeaveScanPeizai;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLogisticInScanRead extends AppCompatActivity implements
        View.OnClickListener {
	DbManager db;
	/**
	 * Reads the server's reply envelope: it checks for success and pulls out the data, error code
	 * and message parts.
	 */
	JsonUtil jsonUtil;

	/**
	 * The network callback writes this just before it sends an error code to myHandler, and the
	 * dialog for that code reads it.
	 */
	public String errMsg;

	Button btn_ok,btn_search;
	TextView txt_sindate,txt_eindate;
	EditText field_uid;
	/**
	 * Holds the date last read from a label or chosen in the picker; month is zero-based, as
	 * DatePickerDialog expects.
	 */
	private int year;
	private int month;
	private int day;
    /**
     * Holds the label (start or end) whose tap opened the picker; onDateSet writes the chosen date
     * back into it, so it must be set before the dialog shows.
     */
    TextView textView_for_picker;//for date picker

	private static final String DEBUG_TAG = "ActivityLogisticInScanRead";

	private PullToRefreshListView mPullRefreshListView;

	private LeaveScanPeizaiInAdapter listAdapter;
	/**
	 * The adapter starts on this empty list. Each successful load replaces the reference with the
	 * parsed list and adds those same objects to the adapter, so the flags toggled in the list are
	 * the ones btn_ok reads.
	 */
	private List<LeaveScanPeizai> listOrder= new ArrayList<>();
	/**
	 * Rebuilt with one zero per loaded item on each load; selection itself lives in each item's
	 * own flag.
	 */
	List<Integer> listSelected = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inout_activity_in_scan_read);

		jsonUtil = new JsonUtil();
		initView();
	}

	/**
	 * Binds the views and listeners that loadData, the row click handler and the date picker all
	 * read, so it runs once from onCreate before any user action.
	 */
	public void initView() {
		TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
		activity_title.setText("读取清单(" + SPUtil.getCurrDeptName(this) + ")");
		btn_ok = (Button) this.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);

		btn_search = (Button) this.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		field_uid=(EditText) this.findViewById(R.id.field_uid);
		field_uid.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down half of Enter acts, so one press starts one search.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN ) {
					// An empty field passes the key on unhandled and starts no search.
					if("".equals(field_uid.getText().toString())){
						return false;
					}
					// 在读入的字符后加上ENTER符号，自动触发查询
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							v.getWindowToken(), 0);
					// Newline, space and carriage return are stripped in turn, so a scan that ends
					// in a carriage return and a newline is sent without them.
					field_uid.setText(field_uid.getText()
							.toString().replaceAll("\n", ""));
					field_uid.setText(field_uid.getText()
							.toString().replaceAll(" ", ""));
					field_uid.setText(field_uid.getText()
							.toString().replaceAll("\r", ""));
					btn_search.performClick();
					return true;
				}
				return false;
			}
		});
		txt_sindate=(TextView) this.findViewById(R.id.txt_sindate);
		txt_eindate=(TextView) this.findViewById(R.id.txt_eindate);

		txt_sindate = (TextView) this.findViewById(R.id.txt_sindate);
		// The default range starts 60 days back and ends tomorrow, in the same two-digit-year
		// pattern that loadData parses back.
		txt_sindate.setText(DateUtil.format(DateUtil.addDay(new Date(), -60),"yy年MM月dd日"));
		txt_sindate.setOnClickListener(listener_date_range);

		txt_eindate = (TextView) this.findViewById(R.id.txt_eindate);
		txt_eindate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1),"yy年MM月dd日"));
		txt_eindate.setOnClickListener(listener_date_range);

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Only pull-down is enabled, and it reloads the whole list; there is no paging.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter is built on the initial empty listOrder; later loads refill it with clear
		// and addAll.
		actualListView.setAdapter(listAdapter = new LeaveScanPeizaiInAdapter(this,R.layout.inout_item_scan_peizai_in, listOrder));

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityLogisticInScanRead.this,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
				refreshView .getLoadingLayoutProxy().setLastUpdatedLabel(label);
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityLogisticInScanRead.this,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME| DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
			}
		});

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row positions are one ahead of adapter indexes, so row 1 toggles item 0. The
				// flag flips between 1 (selected) and 0.
				if(listAdapter.getItem(position-1).getSelected()==1){
					listAdapter.getItem(position-1).setSelected(0);
				}else {
					listAdapter.getItem(position - 1).setSelected(1);
				}
				listAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Posts the uid filter and date range to the server and turns every outcome into a myHandler
	 * message code.
	 */
	public void loadData() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext())
						+ "logistic/getPeizForScanIn");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addHeader("client_os", "android");
		// An empty uid is sent as an empty parameter, and the date range still applies.
		pdest.addQueryStringParameter("uid",field_uid.getText().toString());
		// The labels become a whole-day span: the start day from midnight and the end day to its
		// last second, so equal start and end labels still cover that day.
		pdest.addQueryStringParameter("dateFrom",
				DateUtil.format(DateUtil.formatDate(txt_sindate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
		pdest.addQueryStringParameter("dateTo",
				DateUtil.format(DateUtil.formatDate(txt_eindate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));

		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60);// 设置超时时间60秒
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				String data = "";
				try {
					// An empty or null reply sends no message, so the list stays as it was.
					if (result == null || result.equals("")) {
						return;
					} else if (jsonUtil.jsonReturnSuccess(result)) {// 通过返回值判断请求是否成功
						data = jsonUtil.jsonReturnData(result);// 获取返回数据集部分
						Log.d("data", "data=" + data);
						listOrder = JSON.parseArray(data,
								LeaveScanPeizai.class);
						// Old rows are cleared before new ones are added, so a reload replaces
						// rather than appends; an empty array still takes the code 2 path and
						// shows an empty list.
						listAdapter.clear();
						listSelected.clear();
						// A null parse result is reported as no data under code 999.
						if(listOrder!=null) {
							for (int i = 0; i < listOrder.size(); i++) {
								listSelected.add(0);
							}
							listAdapter.addAll(listOrder);
							// Code 2 redraws the list and clears the uid field for the next scan.
							myHandler.sendEmptyMessage(2);
						}else{
							errMsg="没有数据";
							myHandler.sendEmptyMessage(999);

						}

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Codes -502 and 99999 lead to the re-login dialog (995); any other error
						// code shows the server's message (994).
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception e1) {
					// Failures while parsing or filling the adapter show the exception text under
					// code 993.
					errMsg = e1.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Connection failures get the method name as a prefix, so the dialog shows where
				// they came from.
				errMsg = "loadData:" + ex.getMessage();// 服务器连接错误
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
				// Runs after success, error or cancel, so the pull-to-refresh spinner stops in
				// each case.
				mPullRefreshListView.onRefreshComplete();
			}
		});

	}

	@SuppressLint("HandlerLeak")
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {// 此方法在ui线程运行
			switch (msg.what) {
			case 1:
				// Its button closes the screen as well as the dialog.
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
										finish();
									}
								}).create().show();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 9:
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("请选择记录").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
				case 2:
					listAdapter.notifyDataSetChanged();
					field_uid.setText("");
					break;
			case 993:
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 990:
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 999:
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 997:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
				break;
			case 995:// TOKEN过期 重新登陆系统
				new AlertDialog.Builder(ActivityLogisticInScanRead.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Dismisses the dialog first, then opens the login screen through
								// PopupUtil.
								PopupUtil.jumpLoginActivity(ActivityLogisticInScanRead.this);
							}
						}).create().show();
				break;
			}
		}
	};

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch(v.getId()){
			case R.id.btn_ok:
				intent.setClass(this, ActivityLogisticInScan.class);
				// Each selected uid is added after a comma, then the first comma is cut off:
				// selecting A and B builds ",A,B" and returns "A,B".
				String selectuid="";
				if (listOrder != null) {
					for(int i=0;i<listOrder.size();i++){
						if(listOrder.get(i).getSelected()==1){//==0表示未选择
							selectuid+=","+listOrder.get(i).getUid();
						}
					}
				}
				if(!selectuid.equals("")) {
					selectuid = selectuid.substring(1);
					intent.putExtra("uid", selectuid);
					// Result code 1 with the uid extra carries the picked records back, then the
					// screen closes.
					setResult(1, intent);
					finish();
				}else{
					// With nothing selected, code 9 shows the pick-a-record dialog and the screen
					// stays open.
					myHandler.sendEmptyMessage(9);
				}
				break;
			case R.id.btn_search:
				loadData();
				break;

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with RESULT_OK and no uid extra, unlike the result code 1 that OK
		// uses.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(this, ActivityLogisticInScan.class);
			setResult(RESULT_OK, intent);
			finish();
		}
		// Returns false for every key, Back included, after finish has been called.
		return false;
	}
	final View.OnClickListener listener_date_range = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Keeps the tapped label so onDateSet writes the date back into that same one.
			textView_for_picker = (TextView) v;
			// The label's current text is parsed to seed the picker, so it opens on the date
			// already shown.
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			new DatePickerDialog(ActivityLogisticInScanRead.this, Datelistener,
					year, month, day).show();
		}
	};

	/**
	 * Stores the picked date in year, month and day, then rewrites the remembered label.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		/**
		 * params：view：该事件关联的组件 params：myyear：当前选择的年 params：monthOfYear：当前选择的月
		 * params：dayOfMonth：当前选择的日
		 */
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			// 修改year、month、day的变量值，以便以后单击按钮时，DatePickerDialog上显示上一次修改后的值
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// 更新日期
			updateDate();
		}

		// 更新日期显示
		private void updateDate() {
			// Adds 1 to the zero-based month for display, so monthOfYear 2 shows as 3. The year is
			// written in full, and month and day are not zero-padded.
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
		}
	};
}
