/*
 * Screen that queries a statistics report endpoint for the current department and lists the rows
 * it returns. The query covers a chosen date range and, optionally, one business. On creation it
 * loads sound samples and builds the views with a default range from seven days ago to tomorrow.
 * It then fetches the business list for the spinner. The search button posts a query to the server
 * and refills the list in place, and the radio group decides whether out-scan or in-scan dates are
 * filtered. Network callbacks store error text in errMsg and post a numeric code to myHandler,
 * which shows the matching dialog or toast or restores the saved business selection.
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
import com.evlevia.staff.recall.adapter.InOutStatisticsAdapter;
import com.evlevia.staff.recall.model.RecallRptQuery;
import com.evlevia.staff.recall.model.InOutStatistics;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallPartInOutStatistics extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WHOutOrderPrepare";
	/**
	 * Written by the network callbacks just before they post a code. myHandler reads it when it
	 * builds the dialog or toast, so each message shows whichever text was stored last.
	 */
	public String errMsg;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private Spinner spinner_bussiness;
	RadioGroup group_type;
	TextView txt_sdate, txt_edate;
	JsonUtil jsonUtil;
	private PullToRefreshListView mPullRefreshListView;
	private InOutStatisticsAdapter orderAdapter;
	List<String> partCodeRules = new ArrayList<String>();
	/**
	 * Backs the business spinner adapter. After a successful load, index 0 is the placeholder and
	 * the server rows follow in order, so a saved spinner position maps directly onto this list.
	 */
	private List<SpinnerItem> list_bussiness=new ArrayList<SpinnerItem >();
	/**
	 * Backs orderAdapter directly. search() clears and refills this same list instead of replacing
	 * it, so the adapter always sees the current rows.
	 */
	private List<InOutStatistics> listOrder = new ArrayList<InOutStatistics>();
	SoundPool sp;
	/**
	 * Each holds the sample id that SoundPool.load returns in initSoundPool, and stays zero until
	 * that runs.
	 */
	int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0
			,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0,scancontainercode=0,voicebaofeijian=0,voiceIdShibai=0;
	/**
	 * The date view whose tap opened the picker, kept so that the picker's result is written back
	 * into that same view.
	 */
	TextView textView_for_picker;
	Button btn_search;
	/**
	 * Scratch date shared by two callbacks. The tap handler seeds the picker from the view's text,
	 * and the picker callback stores the chosen values before formatting them.
	 */
	private int year;
	private int month;
	private int day;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recall_activity_inout_statistics);
		// Sounds, the JSON helper and the views must exist before loadBusiness runs. Its callback
		// uses jsonUtil, and the message it posts notifies the spinner adapter that initView
		// builds.
		initSoundPool();
		jsonUtil =new JsonUtil();
		initView();
		loadBusiness();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// At most 15 samples can play at once. The legacy music stream type routes playback
		// through the media volume.
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		sp = builder.build();
		// Loading finishes asynchronously, and each returned id is what play() later receives.
		voiceIdChenggong = sp.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = sp.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = sp.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = sp.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = sp.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = sp.load(this, R.raw.beep, 1);
		voiceIdDing = sp.load(this, R.raw.ding, 1);
		voiceIdDing2 = sp.load(this, R.raw.ding2, 1);
		scancontainercode = sp.load(this, R.raw.scancontainercode, 1);
		voicebaofeijian = sp.load(this,R.raw.baofeijian, 1);
		voiceIdShibai= sp.load(this, R.raw.shibai, 1);
		sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
									   int status) {
			}
		});
	}

	@SuppressWarnings("deprecation")
	public void initView() {
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// Appends the current department name, in parentheses, to the title text taken from the
		// layout.
		activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");
		TextView btn_back      = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_search= (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// Default range runs from seven days before today to one day after today. Both ends use
		// the two-digit-year pattern that listener_date_range and search() parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-7),"yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);

		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),+1),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		// The checked button here chooses the report type in search().
		group_type = (RadioGroup) findViewById(R.id.group_type);

		initListview();
		initViewSpinner();
	}
	/**
	 * Linear scan for the first element equal to role, returning -1 when nothing matches or the
	 * list is empty. Every element must be non-null because equals is called on each one; a null
	 * role simply matches nothing.
	 */
	public int getArrayPostion(List<String> list,String role){
		for(int i=0;i<list.size();i++){
			if(list.get(i).equals(role))
				return i;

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

	/**
	 * Shared by both date views. It records which view was tapped and opens a picker seeded with
	 * the date parsed from that view's current text.
	 */
	final View.OnClickListener listener_date_range=new 	View.OnClickListener() {

		@Override
		public void onClick(View v) {
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			// Datelistener writes the result into textView_for_picker, so a second tap before the
			// dialog closes retargets where the result goes.
			new DatePickerDialog(ActivityRecallPartInOutStatistics.this, Datelistener, year, month, day).show();

		}
	};

	/**
	 * Copies the picked values into the shared fields, then rewrites the remembered view's text.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
	{

		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
							  int dayOfMonth) {
			year  = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();

		}

		//当DatePickerDialog关闭时，更新日期显示
		private void updateDate()
		{
			// The picker's month is zero-based, hence the +1. The text uses the full year and
			// unpadded numbers, so month index 2 and day 5 give the year followed by 3月5日.
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day+"日");

		}

	};

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) this
				.findViewById(R.id.pull_refresh_list);

		// Pull-to-refresh is off, so the rows change only when search() returns.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		this.registerForContextMenu(actualListView);
		// The adapter is given listOrder itself, which is why search() mutates that list and then
		// notifies.
		orderAdapter = new InOutStatisticsAdapter(this, R.layout.recall_item_inout_statistics, listOrder);
		actualListView.setAdapter(orderAdapter);
	}

	private void initViewSpinner() {
		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
				R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);

		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Saves the chosen position under Default_bussiness, including 0 for the
				// placeholder, so handler code 18 can reselect it after the next load.
				SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", Integer.valueOf(position),
						1, true);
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
		// GET of the businesses linked to the current person and department. The session token and
		// the app version code are sent as headers.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					// A null or empty body returns silently, with no message and no spinner
					// refresh.
					if (result == null || result.equals(""))return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data=jsonUtil.jsonReturnData(result);
						// The list is rebuilt only after the success flag is checked, so a failed
						// response leaves the previous items in place.
						list_bussiness.clear();
						JSONArray arr= JSON.parseArray(data);
						// Placeholder with id -1 at index 0. search() skips the business filter
						// while it is selected.
						list_bussiness.add(new SpinnerItem(-1,"请选择",""));

						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								list_bussiness.add(new SpinnerItem(job.getInteger("ID"),
										job.getString("BusinessName"),job.getString("BusinessID")));
							}
						}
						// Code 18 makes the handler notify the spinner adapter and restore the
						// saved position.
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Either -502 or 99999 is treated as an expired login and leads to the
						// login prompt. Any other failure shows the server's message.
						if(("-502".equals(errCode)||"99999".equals(errCode)))
							myHandler.sendEmptyMessage(995);
						else
							myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					// A parse failure from the JSON helpers or fastjson ends here, and its
					// exception text is shown.
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage( 993);
				}
			}
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg="loadBusiness:"+ ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			public void onFinished() {
			}
		});
	}

	@SuppressWarnings("unchecked")
	public void search() {
		// POST with the query object as the JSON body. Paging is fixed by the query string to the
		// first page of 100 rows.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "recall/statistics/RptRecall");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize","100");
		RecallRptQuery query = new RecallRptQuery();
		// The out button selects report type 6, filtered on out-scan dates. Any other state,
		// including no checked button, selects type 5 on in-scan dates.
		if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_out) {
			query.setRptType("6");
			// Start is midnight of the start day and end is 23:59:59 of the end day, so both days
			// are included in full.
			query.setFrmOutScanDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
			query.setToOutScanDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
		} else {
			query.setRptType("5");
			query.setFrmInScanDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
			query.setToInScanDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
		}

		// Filters by business only when the selected item's string form is neither empty nor the
		// 请选择 placeholder. getCode then supplies the business id string.
		if(spinner_bussiness.getSelectedItem()!=null&&!spinner_bussiness.getSelectedItem().toString().equals("")&&!spinner_bussiness.getSelectedItem().toString().equals("请选择")){
			query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
		}


		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals(""))return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data=jsonUtil.jsonReturnData(result);
						// Clearing and notifying before parsing means a parse failure leaves the
						// list empty rather than showing stale rows.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();

						List<InOutStatistics>tmpList=JSON.parseArray(data,InOutStatistics.class);
						listOrder.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Unlike loadBusiness, only 99999 counts as an expired login here.
						if("99999".equals(errCode))
							myHandler.sendEmptyMessage(995);
						else
							myHandler.sendEmptyMessage(994);
					}
				} catch (Exception esx) {
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage( 993);
				}
			}
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg="search:"+ ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg=cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			public void onFinished() {
			}
		});
	}

	public boolean validate() {
		return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Error dialog whose confirm button also finishes the activity, unlike the 991–994 handler
	 * dialogs, which only dismiss.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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

	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Created during activity construction on the UI thread, so it runs there and dialogs and
	 * adapter updates happen on that thread. Codes in the 99x range report errors, and 10 and
	 * 15–18 refresh the business spinner.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300:
					// Plays the sample at full left and right volume, with priority 1, no loop and
					// normal rate.
					sp.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				case 10:
				case 15:
				case 16:
				case 17:
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					// Restores the saved position only if it falls inside the rebuilt list. For
					// example, a saved 3 with two businesses gives a list of size 3 including the
					// placeholder, so it is ignored.
					int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
					if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
						spinner_bussiness.setSelection(Default_bussiness);
					}
					break;
				case 1:
					// Success dialog that finishes the activity once confirmed.
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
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
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 999:
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					// falls through: the 992 dialog is shown as well
				case 992:
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 995:
					// Session-expired prompt; confirming hands off to the login screen through
					// PopupUtil.
					new AlertDialog.Builder(ActivityRecallPartInOutStatistics.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityRecallPartInOutStatistics.this);
								}
							}).create().show();
					break;
				case 997:
					// 997 shows errMsg as a short toast and 998 shows it as a long one.
					Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_SHORT).show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_LONG).show();
					break;

				default:
					break;

			}
		};
	};
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// btn_search is the only view that registers this activity as its click listener, so every
		// other id falls to default.
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;

			default:
				break;
		}
	}
}
