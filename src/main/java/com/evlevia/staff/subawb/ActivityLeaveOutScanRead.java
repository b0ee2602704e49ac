/*
 * Lets the user fetch outbound scan records for a date range, optionally filtered by a uid, tick
 * some of them, and hand their uids back to the screen that opened it. initView wires the date and
 * time labels, the Enter key and the buttons. Searching calls loadData, which posts to the server
 * and then either refills the list or stores a text in errMsg and posts a code to myHandler.
 * myHandler turns each code into a dialog or toast. Tapped rows toggle a selected flag, and the OK
 * button joins the uids of flagged rows into the activity result.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.LeaveScanPeizaiOutAdapter;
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

public class ActivityLeaveOutScanRead extends AppCompatActivity implements OnClickListener {

	private static final String DEBUG_TAG = "ActivityLeaveOutScanRead";
	Button btn_ok;
	Button btn_search;
	TextView txt_stime;
	TextView txt_etime;
	TextView txt_sindate;
	TextView txt_eindate;
	EditText field_uid;
	DbManager db;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Set by the request callbacks just before they post a code to myHandler, which reads it when
	 * building the dialog; it keeps its last text until the next write.
	 */
	public String errMsg;
	private LeaveScanPeizaiOutAdapter listAdapter;
	/**
	 * Replaced on each successful search; the OK button reads the selection flags from this list,
	 * not from the adapter.
	 */
	private List<LeaveScanPeizai> listOrder = new ArrayList<>();
	JsonUtil jsonUtil;
	int datePickerIndex = 0;
	int timePickerIndex = 0;
	/**
	 * Reset in onSuccess to hold one zero per fetched record.
	 */
	List<Integer> listSelected = new ArrayList<>();
    /**
     * The date label tapped last; Datelistener writes the picked date into it, so it must be set
     * before the date dialog opens.
     */
    TextView textView_for_picker;
    /**
     * year, month and day are shared between the click listener that seeds the date dialog and
     * Datelistener, which overwrites them with the picked date.
     */
    private int year;
    private int month;
    private int day;
    final OnClickListener listener_date_range = new OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The label text is parsed with the same "yy年MM月dd日" pattern that initView uses to
            // fill it.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // Datelistener is declared further down, but it is only read when a label is clicked,
            // so it is already set by then.
            new DatePickerDialog(ActivityLeaveOutScanRead.this, Datelistener, year, month, day).show();

        }
    };
	/**
	 * Shared by both time dialogs' listeners and holds the minute picked last.
	 */
	private int minute;

	/**
	 * Writes the time without zero padding: hour 9 and minute 5 give "9:5:00". A timePickerIndex
	 * of 0 targets the start label and 1 the end label.
	 */
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		String desc = String.format("%d:%d:00", hourOfDay, minute);
		if (timePickerIndex==0) {
			txt_stime.setText(desc);
		} else if (timePickerIndex==1) {
			txt_etime.setText(desc);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inout_activity_leave_scan_read);
		jsonUtil = new JsonUtil();
		// initView must run after setContentView, because each findViewById in it looks up a view
		// in this layout; jsonUtil is created first so it exists before any search can be made.
		initView();
	}

	public void initView() {
		txt_stime = (TextView) findViewById(R.id.txt_stime);
		txt_stime.setText("08:00:00");
		txt_stime.setOnClickListener(this);
		txt_etime = (TextView) findViewById(R.id.txt_etime);
		// The end time starts at the current clock time and the start time at 08:00:00.
		txt_etime.setText(DateUtil.format(new Date(),"HH:mm:ss"));
		txt_etime.setOnClickListener(this);
		txt_sindate = (TextView) findViewById(R.id.txt_sindate);
		txt_eindate = (TextView) findViewById(R.id.txt_eindate);

		txt_sindate = (TextView) findViewById(R.id.txt_sindate);
		// The default range runs from yesterday to tomorrow, written in the pattern that loadData
		// later parses back.
		txt_sindate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
		txt_sindate.setOnClickListener(listener_date_range);
		txt_eindate = (TextView) findViewById(R.id.txt_eindate);
		txt_eindate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
		txt_eindate.setOnClickListener(listener_date_range);
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// The title shows the department name stored for the current user.
		activity_title.setText("出港读取清单(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		field_uid = (EditText) findViewById(R.id.field_uid);
		field_uid.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				/* 如果是回车键 */
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// On an empty field the Enter key is returned unhandled; otherwise line
					// breaks, spaces and carriage returns are stripped one after another before
					// the search runs.
					if ("".equals(field_uid.getText().toString())) {
						return false;
					} else {
						field_uid.setText(field_uid.getText().toString().replaceAll("\n", ""));
						field_uid.setText(field_uid.getText().toString().replaceAll(" ", ""));
						field_uid.setText(field_uid.getText().toString().replaceAll("\r", ""));
						btn_search.performClick();
					}
					// Returning true consumes the Enter press, so the key does not add a line to
					// the field.
					return true;
				}
				return false;
			}
		});
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// With pulling disabled, rows arrive only through the search button or the Enter key.
		mPullRefreshListView.setMode(Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		// The adapter is built over the initial listOrder, and each search clears and refills it.
		actualListView.setAdapter(listAdapter = new LeaveScanPeizaiOutAdapter(this,
				R.layout.inout_item_scan_peizai_out, listOrder));
		mPullRefreshListView.setMode(Mode.DISABLED);
		// Set a listener to be invoked when the list should be refreshed.
		mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityLeaveOutScanRead.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				// A pull-down stamps the last-updated label with the current time and reloads the
				// data.
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityLeaveOutScanRead.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position is reduced by one before the lookup, so position 1 addresses
				// adapter item 0. Each tap flips the item's flag between 0 and 1.
				if (listAdapter.getItem(position - 1).getSelected() == 1) {
					listAdapter.getItem(position - 1).setSelected(0);
				} else {
					listAdapter.getItem(position - 1).setSelected(1);
				}
				listAdapter.notifyDataSetChanged();
			}
		});
		initSpinner();
	}
    /**
     * Receives the date picked in the dialog that listener_date_range opens.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year + "年"+(month + 1) + "月" +day + "日");
        }
    };


    public void initSpinner() {
	}

	@SuppressWarnings("unused")
	public void loadData() {

		// The token, app version and client OS headers go with every request, and the query values
		// are added to the request URL.
		RequestParams pdest = new RequestParams( SPUtil.getServer(getApplicationContext()) + "scan/getPeizForScanOut");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", APPUtil.getVersionCode(ActivityLeaveOutScanRead.this) + "");
		pdest.addHeader("client_os", "android");

	   
		// An empty uid is sent as it is, so the server gets only the date range to filter on.
		pdest.addQueryStringParameter("uid", field_uid.getText().toString());
		// The start day is widened to its midnight and the end day to 23:59:59, so both days are
		// covered in full. The time labels are not sent.
		pdest.addQueryStringParameter("dateFrom", DateUtil.format(DateUtil.formatDate(txt_sindate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 00:00:00"));
		pdest.addQueryStringParameter("dateTo", DateUtil.format(DateUtil.formatDate(txt_eindate.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd 23:59:59"));
		pdest.setMultipart(false);
		// The connect timeout is 60000 ms, that is 60 seconds.
		pdest.setConnectTimeout(60000);

		x.http().post(pdest, new Callback.CommonCallback<String>(){
			@Override
			public void onSuccess(String result) {
				try {
					// An empty or null response leaves the list as it was and shows nothing.
					if (result == null || result.equals(""))
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						Log.d("data", "data="+data);
						listOrder = com.alibaba.fastjson.JSON.parseArray(data, LeaveScanPeizai.class);
						// A null parse result is turned into an empty list, so the adapter is
						// still cleared and the screen shows no rows.
						if (listOrder == null) {
							listOrder = new ArrayList<>();
						}
						// The old rows and flags are dropped before the new records are added;
						// then the list is redrawn once.
						listAdapter.clear();
						listSelected.clear();
						if (listOrder!=null) {
							for (int i = 0; i < listOrder.size(); i++) {
								listSelected.add(0);
							}
							listAdapter.addAll(listOrder);
						}
						listAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Codes -502 and 99999 lead to the login-timeout dialog (995); any other
						// server error is shown as a fetch failure (994).
						if ("-502".equals(errCode)||"99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception e) {
					// A parse or display failure inside onSuccess is reported with code 993 and
					// the exception's message.
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network failures carry a "loadData:" prefix so the dialog shows where they came
				// from.
				errMsg = "loadData:"+ex.getMessage();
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
	 * Shows a short toast built from the application context.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// A fresh intent is built on each click, but only the OK branch uses it.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.txt_date_from:
			datePickerIndex = 0;
			break;
		case R.id.txt_date_to:
			datePickerIndex = 1;
			break;
		case R.id.txt_stime:
			timePickerIndex = 1;
			// The dialog opens at 0:00 in 24-hour mode. The passed theme value is used as it
			// stands.
			new TimePickerDialog(
					ActivityLeaveOutScanRead.this,3,new OnTimeSetListener(){
		   
						@Override
						public void onTimeSet(TimePicker view,
											  int hourOfDay, int minute) {
							int houre = hourOfDay;
							ActivityLeaveOutScanRead.this.minute = minute;
							// Only the minute is padded: 9 hours and 5 minutes give "9:05", while
							// 14:30 stays "14:30". No seconds are added.
							if(ActivityLeaveOutScanRead.this.minute<10)
							{
								txt_stime.setText(houre + ":" + "0"+ActivityLeaveOutScanRead.this.minute);
							}
							else
							{
								txt_stime.setText(houre + ":" + ActivityLeaveOutScanRead.this.minute);
							}
						}
						},
							0,0,true
							)
							.show();

			break;

		case R.id.txt_etime:
			// Same as the start-time dialog, but the result goes to the end label.
			timePickerIndex = 0;
			new TimePickerDialog(
				ActivityLeaveOutScanRead.this,3,new OnTimeSetListener(){

					@Override
					public void onTimeSet(TimePicker view,
										  int hourOfDay, int minute) {
						int houre = hourOfDay;
						ActivityLeaveOutScanRead.this.minute = minute;
						if(ActivityLeaveOutScanRead.this.minute<10)
						{
							txt_etime.setText(houre + ":" + "0"+ActivityLeaveOutScanRead.this.minute);
						}
						else
						{
							txt_etime.setText(houre + ":" + ActivityLeaveOutScanRead.this.minute);
						}
					}
				},
				0,0,true
			).show();
			break;

		case R.id.btn_ok:
			intent.setClass(this, ActivityLeaveOutScan.class);
			String selectuid = "";
			// Each flagged record adds "," plus its uid. With records A and C flagged this gives
			// ",A,C", and dropping the first character leaves "A,C".
			for (int i = 0; i < listOrder.size(); i++) {
				if (listOrder.get(i).getSelected() == 1) {
					selectuid += "," + listOrder.get(i).getUid();
				}
			}
			if (!selectuid.equals("")) {
				selectuid = selectuid.substring(1);
				intent.putExtra("uid", selectuid);
				// Result code 1 marks a real selection, so the caller can tell it from the
				// RESULT_OK (-1) that the back key returns.
				this.setResult(1, intent);
				finish();
			} else {
				// With no row flagged, the activity stays open and shows the "请选择记录" dialog.
				myHandler.sendEmptyMessage(9);
			}
			break;
		case R.id.btn_search:
			loadData();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with RESULT_OK and no uid extra.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(this, ActivityLeaveOutScan.class);// 根据需要设置
			this.setResult(RESULT_OK, intent);
			finish();
		}
		return false;
	}

	/**
	 * The handler is created together with the activity and so is bound to its thread. Its codes
	 * pick the dialog, and the failure dialogs show errMsg.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {		
			case 1:
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}).create().show();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 990:
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				// falls through: the 992 dialog is shown as well
			case 992:
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;

			case 993:
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							// Code 995 sends the user to the login screen after the dialog is
							// confirmed.
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityLeaveOutScanRead.this);
							}
						}).create().show();
				break;
			case 997:
				messageBox(errMsg);
				break;
			case 998:
				// Code 998 shows errMsg as a long toast, while 997 uses the short messageBox.
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
				break;
			case 999:
				// Code 999 uses errMsg as both the title and the message.
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 9:
				// Code 9 is sent when OK is pressed with nothing selected.
				new AlertDialog.Builder(ActivityLeaveOutScanRead.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			default:
				break;
			}
		}
	};
}
