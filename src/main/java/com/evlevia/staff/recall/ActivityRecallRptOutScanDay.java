/*
 * Shows a recall outbound-scan statistics report as a list, filtered by a date range and an
 * optional business. On create it prepares sounds and views, then loads the user's businesses from
 * the server into a spinner. The search button posts a query built from the two date fields and
 * the selected business, and refills the list from the JSON reply. Network callbacks never show UI
 * directly: they store text in errMsg and send a numeric code to myHandler, which shows the
 * matching toast or dialog. The date fields hold text in the "yy年MM月dd日" pattern, which both
 * search and the date picker parse back.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioGroup;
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
import com.evlevia.staff.recall.adapter.RecallRptOutScanDayAdapter;
import com.evlevia.staff.recall.model.InOutStatistics;
import com.evlevia.staff.recall.model.RecallRptQuery;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallRptOutScanDay extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WHOutOrderPrepare";
	Button btn_search ;

	TextView txt_sdate;
	TextView txt_edate;
	RadioGroup group_type;

	List<String> partCodeRules = new ArrayList<String>();
	private Spinner spinner_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	/**
	 * Backs adapter_bussiness directly, so loadBusiness only mutates it and relies on handler code
	 * 18 to call notifyDataSetChanged.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	private PullToRefreshListView mPullRefreshListView;
	private RecallRptOutScanDayAdapter orderAdapter;
	/**
	 * Shared with orderAdapter; search clears and refills this same instance rather than replacing
	 * it, so the adapter keeps seeing the current rows.
	 */
	private List<InOutStatistics> listOrder = new ArrayList<InOutStatistics>();

	/**
	 * Written by each network callback just before it sends a handler code; the dialogs for
	 * 991–994 and 997–999 read it, so it must be set before sendEmptyMessage.
	 */
	public String errMsg;
	JsonUtil jsonUtil;
	SoundPool soundPool;
	/**
	 * Sample IDs returned by SoundPool.load; they stay 0 until initSoundPool runs.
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recall_activity_rpt_outscanday);

		// Views must exist before loadBusiness, because its reply path reaches adapter_bussiness
		// and spinner_bussiness through the handler.
		this.initSoundPool();

		// Created before loadBusiness because that request's callback parses the reply with it.
		jsonUtil = new JsonUtil();
		initView();
		loadBusiness();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// At most 15 sounds can play at once.
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// Each load starts asynchronously and returns the ID later passed to play; in this class
		// only voiceIdChongfusaomiao is played, through handler code -300.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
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
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	public void initView() {
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// Appends the current department name in parentheses to the title text taken from the
		// layout.
		activity_title.setText(activity_title.getText().toString() + "("
				+ SPUtil.getCurrDeptName(getApplicationContext()) + ")");
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// Defaults the range to seven days before today through tomorrow, both written in the same
		// pattern that search and listener_date_range parse.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -7),  "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);

		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1),  "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		group_type = (RadioGroup) findViewById(R.id.group_type);

		this.initListview();
		this.initViewSpinner();
	}

	/**
	 * Linear scan that returns the first index whose element equals value, or -1 when none does;
	 * for example, [a, b, a] with a gives 0. A null value gives -1, but a null element throws.
	 */
	public int getArrayPostion(List<String> list, String value) {
		for (int i=0; i< list.size(); i++) {
			if (list.get(i).equals(value)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is off, so the list changes only when search runs.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		View headerView = View.inflate(getApplicationContext(),
				R.layout.recall_item_rpt_outday_header, null);
		// The header is added before setAdapter, which older ListView versions require; it also
		// occupies the first list position.
		actualListView.addHeaderView(headerView);
		registerForContextMenu(actualListView);
		orderAdapter = new RecallRptOutScanDayAdapter(this,
				R.layout.recall_item_rpt_outday, listOrder);
		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
			}
		});
	}

	private void initViewSpinner() {
		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		// Wraps list_bussiness itself, so changes appear once notifyDataSetChanged is called.
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
				R.layout.cust_simple_spinner_item, list_bussiness);
		// 为适配器设置下拉列表下拉时的菜单样式。
		adapter_bussiness
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将适配器添加到下拉列表上
		spinner_bussiness.setAdapter(adapter_bussiness);
		// 为下拉列表设置各种事件的响应，这个事响应菜单被选中
		spinner_bussiness
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Persists the chosen position under "Default_bussiness", including
						// position 0 when the placeholder is picked.
						SPUtil.saveConfig(getApplicationContext(),
								"Default_bussiness", position,
								1, true); // 默认配置
					}

					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		spinner_bussiness
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
					}
				});
	}


	public void loadBusiness() {
		// GET request carrying the login token and app version as headers and the current
		// department and user as query parameters.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

		pdest.setMultipart(false);
		// Allows up to 60 seconds to connect.
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					// An empty reply ends quietly, with no handler message, leaving the spinner as
					// it was.
					if ( (result== null) || result.equals("") ) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_bussiness.clear();
						JSONArray arr = JSONArray.parseArray(data);
						// Index 0 is always the placeholder with id -1; search recognises it by
						// its text.
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// Packs the business ID and the IsUniqueCode flag into one id,
								// ID*10 + IsUniqueCode; for example, ID 12 with flag 1 gives 121.
								// A missing ID or flag fails on unboxing and ends in code 993.
								list_bussiness.add(new SpinnerItem(job
										.getInteger("ID") * 10 + job
										.getInteger("IsUniqueCode"), job
										.getString("BusinessName"), job
										.getString("BusinessID")));
							}
						}
						// Code 18 refreshes the spinner; when the list holds the placeholder plus
						// exactly one business, the handler selects that business.
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Either -502 or 99999 is treated as an expired login (995); every other
						// failure shows the server message (994).
						if (("-502".equals(errCode) == true)
								|| ("99999".equals(errCode) == true)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Any parse or conversion failure shows its exception message under code 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				// A cancelled request maps to 991 and a transport error to 992; the
				// "loadBusiness:" prefix tells the two requests apart in the dialog.
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}
		});
	}

	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/statistics/RptRecall");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		// Always asks for the first page of 100 rows; with refresh disabled, no further pages are
		// requested.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");

		RecallRptQuery query = new RecallRptQuery();
		// The report type is fixed at "6" for this screen.
		query.setRptType("6");
		// Parses the start date's text and rewrites it as yy-MM-dd 00:00:00, while the end date
		// gets 23:59:59, so the whole end day falls inside the range.
		query.setFrmOutScanDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
		query.setToOutScanDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
		// BusinessID is set only when the selected item exists and its text is neither empty nor
		// the placeholder "请选择"; otherwise it stays unset.
		if ((spinner_bussiness.getSelectedItem() != null) && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		}

		// Serialises the query bean as the JSON request body, sent as JSON rather than form or
		// multipart content.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if ( (result== null) || result.equals("") ) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// Reads the data field with jsonReturndataObject, unlike loadBusiness,
						// then empties and notifies before parsing; if parsing fails, the list is
						// left empty and 993 reports the error.
						String data = jsonUtil.jsonReturndataObject(result);
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<InOutStatistics> tmpList = JSON.parseArray(data, InOutStatistics.class);
						listOrder.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Only 99999 counts as an expired login here, whereas loadBusiness also
						// accepts -502.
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
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}
		});
	}

	public boolean validate() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Unlike the handler's error dialogs, confirming this one also closes the activity.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err + "，请点击\"确定\"返回")
				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}).create().show();
	}

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// The search button is the only view routed through this listener; the back button and
		// date fields have their own.
		Intent intent = new Intent();

		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
			default:
				break;
		}
	}

	final View.OnClickListener listener_date_range = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Remembers which date field opened the picker, so Datelistener writes the result back
			// to that same field.
			textView_for_picker = (TextView) v;
			// Each of year, month and day re-parses the field text with the shared pattern and
			// fills the fields that Datelistener also writes.
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

			// The dialog opens at the date currently shown in the tapped field.
			new DatePickerDialog(ActivityRecallRptOutScanDay.this, Datelistener, year, month, day)
					.show();

		}

	};
	TextView textView_for_picker;
	// 时间选择器对话框的监听器
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			// Overwrites the shared year, month and day with the picked values before the text is
			// rebuilt.
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();

		}

		// 显示所选日期
		private void updateDate() {
			// DatePicker months start at 0, hence month + 1; the year is written exactly as the
			// picker returns it, and month and day are not zero-padded.
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
					+ "日");

		}
	};
	private int year, month, day;

	/**
	 * Runs on the main thread, so the network callbacks can trigger UI only by sending one of
	 * these codes, with text carried in errMsg.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Plays one loaded sample once at full volume on both channels, with no loop and
			// normal rate.
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
				break;
			// Code 1 shows a success dialog whose confirm button also closes the activity.
			case 1: {
				// 保存成功提示并退出
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();

										finish();
									}
								}).create().show();
				break;
			}
			case 4:
				messageBox("保存成功");
				break;
			// Codes 10 and 15–18 do the same spinner refresh and auto-select the only business
			// when just one exists besides the placeholder.
			case 10:
				adapter_bussiness.notifyDataSetChanged();
				if (list_bussiness.size() == 2) {
					spinner_bussiness.setSelection(1);
				}
				break;
			case 15:
			case 16:
			case 17:
			case 18:
				adapter_bussiness.notifyDataSetChanged();
				if (list_bussiness.size() == 2) {
					spinner_bussiness.setSelection(1);
				}
				break;

			// Code 997 shows errMsg as a short toast and 998 as a long one.
			case 997:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG)
						.show();
				break;
			case 999:
				// Code 999 uses errMsg as both the dialog's title and its message.
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			// Codes 990–994 differ only in title; each shows errMsg and just closes the dialog,
			// leaving the screen open.
			case 990:
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			// Code 995 ignores errMsg and sends the user to the login screen after confirmation.
			case 995:
				new AlertDialog.Builder(ActivityRecallRptOutScanDay.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										PopupUtil.jumpLoginActivity(ActivityRecallRptOutScanDay.this);
									}
								}).create().show();
				break;
			// Code 996 and any unknown code do nothing.
			case 996:
				break;
			default:
				break;
			}
		}
	};
}
