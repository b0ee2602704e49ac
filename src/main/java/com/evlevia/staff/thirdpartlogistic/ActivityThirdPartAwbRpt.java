/*
 * Shows a report screen where the user picks a business and a date range, sends them to the
 * server, and lists the per-province rows that come back. onCreate builds the sound pool, the JSON
 * helper and the views, then loadBusiness fetches the businesses for the current person and
 * department into the spinner. Tapping the search button runs search, which reads the spinner and
 * both date labels and refills the list in place. Network callbacks report failures by storing
 * text in errMsg and posting a numeric code to myHandler, which turns each code into a toast or a
 * dialog.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.Business;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.subawb.adapter.SubawbRptProvinceAdapter;
import com.evlevia.staff.subawb.model.SubawbRpt;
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

/**
 * Implements View.OnClickListener itself so the search button can register the activity directly;
 * onClick then dispatches by view id.
 */
public class ActivityThirdPartAwbRpt extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "ThirdPartShipping";
	private Spinner spinner_business;
	/**
	 * Preference key under which the spinner's current selection is saved each time the user
	 * chooses a real business.
	 */
	private String selected_BusinessID_key="thirdpart_selected_BusinessID_key";
	private String selected_BusinessID="";
	private List<Business> list_businessData=new ArrayList<>();
	private List<SpinnerItem> list_business=new ArrayList<SpinnerItem>();
	private ArrayAdapter<SpinnerItem> adapter_business;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list handed to orderAdapter at construction; search clears and refills this same
	 * object, so it must never be replaced by a new list.
	 */
	private List<SubawbRpt> listOrder=new ArrayList<>();
	private SubawbRptProvinceAdapter orderAdapter;
	private LinearLayout Lay_number;
	/**
	 * Picker state shared by listener_date_range, which seeds it from the tapped label, and
	 * Datelistener, which overwrites it with the chosen date; month is passed to DatePickerDialog
	 * as is, and the picker's zero-based month comes back into it.
	 */
	private int year;
	private int month;
	private int day;
	RadioGroup group_status;
	Button btn_search;
	TextView txt_sdate;
	TextView txt_edate;

	/**
	 * Written by the network callbacks just before they post an error code; myHandler reads it
	 * only when it handles that message.
	 */
	public String errMsg;
	/**
	 * Holds the sample IDs returned by SoundPool.load in initSoundPool; message -300 in myHandler
	 * plays voiceIdChongfusaomiao.
	 */
	SoundPool soundPool;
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
	JsonUtil jsonUtil;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: jsonUtil must exist before loadBusiness's callback parses the reply,
		// and initView must run first because that callback posts message 18, which notifies
		// adapter_business and may change spinner_business.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tp_activity_awbrpt);
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		this.loadBusiness();
	}


	public void initSoundPool() {
		// Up to 15 streams may play at once, all routed as the music stream through the legacy
		// stream type.
		android.media.SoundPool.Builder builder = new android.media.SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// SoundPool.load is asynchronous: each call returns a sample ID at once, but that ID plays
		// only after its sample finishes loading, and the completion listener below takes no
		// action.
		voiceIdChenggong = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.ding2, 1);
		scancontainercode = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.scancontainercode, 1);
		voicebaofeijian = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.baofeijian, 1);
		voiceIdShibai = soundPool.load(ActivityThirdPartAwbRpt.this, R.raw.shibai, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(android.media.SoundPool soundPool, int sampleId, int status) {

			}
		});
	}

	/**
	 * The back label only closes the activity. Both date labels start at today's date written as
	 * "yy年MM月dd日", the same pattern that search and listener_date_range parse back, so the initial
	 * text has to keep that format.
	 */
	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		group_status = (RadioGroup) findViewById(R.id.group_status);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_sdate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);
		initListview();
		initViewSpinner();
	}

	/**
	 * Linear search returning the index of the first element equal to str, or -1 when none
	 * matches; for example, ["A","B"] with "B" gives 1 and with "C" gives -1. Each element must be
	 * non-null because equals is called on it.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {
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


	/**
	 * Pull-to-refresh is disabled, so the control behaves as a plain list bound to listOrder
	 * through orderAdapter; row clicks do nothing.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter=new SubawbRptProvinceAdapter(ActivityThirdPartAwbRpt.this, R.layout.tp_item_awbrpt_province, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	private void initViewSpinner() {
		spinner_business = (Spinner) findViewById(R.id.spinner_business);
		// The adapter wraps list_business, which loadBusiness fills later, so the spinner starts
		// empty until message 18 arrives.
		adapter_business = new ArrayAdapter<SpinnerItem>(
				this, R.layout.cust_simple_spinner_item, list_business);
		adapter_business
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_business.setAdapter(adapter_business);
		spinner_business
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {
						// A selection that is null, blank or the "请选择" prompt text is not saved.
						// Any other selection stores the item's toString() under
						// selected_BusinessID_key, not the getCode() value that search sends.
						if (spinner_business.getSelectedItem() == null
								|| spinner_business.getSelectedItem().toString()
								.equals("")
								|| spinner_business.getSelectedItem().toString()
								.equals("请选择")) {
						} else {
							SPUtil.saveConfig(
									getApplicationContext(),
									selected_BusinessID_key,
									spinner_business.getSelectedItem().toString(),
									5, true);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

				});
		spinner_business.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch unconsumed, so the spinner still handles it and
				// opens its dropdown as usual.
				return false;
			}
		});
		spinner_business.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
	}

	/**
	 * 加载客户数据
	 */
	public void loadBusiness() {
		// GET to business/getByPersonnelAndDept on the configured server, carrying the token and
		// app version as headers and the current department and user id as query parameters, with
		// a 60-second connect timeout.
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext())
						+ "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityThirdPartAwbRpt.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityThirdPartAwbRpt.this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body is ignored and no message is shown.
					if (result == null || result.equals("")) {

					} else if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnString(result, "data");
						// Both lists are cleared before refilling, so a reload replaces the
						// entries instead of appending to them. list_business is the adapter's own
						// backing list, so it is changed in place and message 18 then redraws the
						// spinner.
						list_businessData.clear();
						list_business.clear();
						List<Business> list = JSON.parseArray(data,
								Business.class);
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); i++) {
								list_businessData.add(list.get(i));
								list_business.add(new SpinnerItem(list.get(i).getId(),list.get(i).getBusinessName(),list.get(i).getBusinessID()));
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Here the error code "-502" is mapped to message 995, whose dialog sends
						// the user to the login screen; every other failure shows the server's
						// message through 994.
						if ("-502".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// Parsing failures land here, and the exception text is shown in dialog 993.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The "loadBusiness:" prefix tells the shared 992 dialog which request failed.
				errMsg = "loadBusiness:" + ex.getMessage();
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
	 * 获取数据
	 */
	public void search() {
		// POST to subawbrpt/getSubawbRptProvince. The headers are built before the selection
		// check, so they are simply discarded when no business is selected.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "subawbrpt/getSubawbRptProvince");
		pdest.addHeader("token", SPUtil.getUserToken(ActivityThirdPartAwbRpt.this));
		pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(ActivityThirdPartAwbRpt.this)));
		// Without a selected business the search is not sent, because the selected item's code is
		// sent as BusinessID.
		if (spinner_business.getSelectedItem() == null) {
			messageBox("请选择");
			return;
		}
		// BusinessID is taken from the selected SpinnerItem's getCode(), so the spinner must hold
		// SpinnerItem objects for this cast to succeed.
		pdest.addQueryStringParameter("BusinessID", ((SpinnerItem)spinner_business.getSelectedItem()).getCode());
		pdest.addQueryStringParameter("Department", SPUtil.getCurrDeptName(ActivityThirdPartAwbRpt.this));
		// Each label is parsed with "yy年MM月dd日" and reformatted; the start gets 00:00:00 and the
		// end gets 23:59:59, so choosing the same day in both labels covers that whole day.
		pdest.addQueryStringParameter("FrmAwbnoDate",  DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日" ),"yy-MM-dd 00:00:00"));
		pdest.addQueryStringParameter("ToAwbnoDate",DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty reply leaves the rows already shown unchanged.
					if (result == null || result.equals("")) {

					} else if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// listOrder is emptied and refilled in place because orderAdapter holds a
						// reference to it. If parsing throws after the clear, the list stays empty
						// and dialog 993 is shown.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<SubawbRpt> tmpList = JSON.parseArray(data, SubawbRpt.class);
						listOrder.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// For this request the code "99999", not "-502", is what leads to the 995
						// login dialog.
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
				errMsg = "search:" + ex.getMessage();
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
	 * Returns true unconditionally, and search does not call it.
	 */
	public boolean validate(){
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Only btn_search registers this listener in the code shown, so any other id falls into
		// the empty default branch.
		Intent i = new Intent();
		switch (v.getId()) {
			case R.id.btn_search: {
				search();
			}
			break;
			default: {
			}
		}
	}

	/**
	 * Shared by both date labels. It records the tapped label in textView_for_picker, parses that
	 * label's text with the same pattern to seed the dialog, and Datelistener later writes the
	 * chosen date back into that same label.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		public void onClick(View v) {
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			DatePickerDialog datediag=new DatePickerDialog(
					ActivityThirdPartAwbRpt.this,Datelistener,year,month,day);
			datediag.show();
		}
	};
	TextView textView_for_picker;

	/**
	 * Copies the picked date into the shared fields, then rewrites whichever label opened the
	 * dialog.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener=new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			year=myyear;
			month=monthOfYear;
			day=dayOfMonth;
			updateDate();//调用updateDate方法
		}
		private void updateDate()/*把month加1的原因是new
		DatePickerDialog时，传入的month没有加1*/
		{
			// For example, picking day 7 with month index 0 writes the year followed by "年1月7日".
			textView_for_picker.setText(year+"年" + (month+1) + "月" + day+"日");
		}
	};

	/**
	 * Error dialog that appends a prompt to press the confirm button to err; pressing that button
	 * dismisses the dialog and also finishes the activity.
	 */
	private void MessageBoxShow(String title, String err) {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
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
						}).create();
		alertDialog.show();
	}

	/**
	 * Short toast built with the application context, so it does not depend on this activity's
	 * window.
	 */
	private void messageBox(String err) {
		Toast toast = null;
		toast = Toast.makeText(getApplicationContext(), err,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * A Handler made with no arguments binds to the looper of the thread that builds the activity,
	 * so handleMessage runs there no matter which thread posts. Codes used: 18 refreshes the
	 * spinner, 990 to 994 show errMsg in dialogs, 995 offers login, 997 and 998 are toasts, and
	 * 999 uses errMsg as title and body.
	 */
	public final Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300: {
					// Plays the sample at full left and right volume with priority 1, no loop and
					// normal rate.
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				}
				break;
				case 1:
				{
					// Success dialog whose confirm button also finishes the activity.
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											finish();
										}
									}).create();
					alertDialog.show();
				}
				break;
				case 4: {
					messageBox("保存成功");
				}
				break;
				case 18: {
					adapter_business.notifyDataSetChanged();
					// With exactly two entries, position 1 is selected automatically; any other
					// count leaves the spinner's selection as it was.
					if (list_business.size() == 2) {
						spinner_business.setSelection(1);
					}
				}
				break;
				case 990: {
					// The code number is appended to the title, so 990, 991 and 992 can be told
					// apart even though their bodies all come from errMsg.
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle("保存失败" + msg.what)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create();
					alertDialog.show();
				}
				break;
				case 991: {
					// 991 comes from a cancelled request and 992 from a transport error; their
					// dialogs differ only in the code shown in the title.
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle("连接服务器错误" + msg.what)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create();
					alertDialog.show();
				}
				break;
				case 992: {
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle("连接服务器错误" + msg.what)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create();
					alertDialog.show();
				}
				break;
				case 993: {
					// 993 follows an exception while handling a reply, and 994 follows a server
					// reply marked as failed; both show errMsg under the same title.
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create();
					alertDialog.show();
				}
				break;
				case 994: {
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create();
					alertDialog.show();
				}
				break;
				case 995: {
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											// The login screen opens only after the dialog is
											// dismissed, and this activity is left running.
											PopupUtil.jumpLoginActivity(ActivityThirdPartAwbRpt.this);
										}
									}).create();
					alertDialog.show();
				}
				break;
				case 997: {
					// 997 shows errMsg as a short toast, while 998 shows the same text for the
					// long duration.
					Toast.makeText(getApplicationContext(), errMsg,
							Toast.LENGTH_SHORT).show();
				}
				break;
				case 998: {
					Toast.makeText(getApplicationContext(), errMsg,
							Toast.LENGTH_LONG).show();
				}
				break;
				case 999: {
					// 999 uses errMsg as both the title and the message.
					AlertDialog alertDialog = new AlertDialog.Builder(
							ActivityThirdPartAwbRpt.this)
							.setIcon(getResources().getDrawable(
									R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
										}
									}).create();
					alertDialog.show();
				}
				break;

			}
		}
	};

}
