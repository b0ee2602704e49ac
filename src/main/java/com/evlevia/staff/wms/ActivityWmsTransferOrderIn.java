/*
 * Lists transfer orders for a chosen warehouse and date range, and opens an order's detail screen
 * when its row is tapped. On create it loads the current department's warehouses into a spinner
 * with a placeholder entry first. The search button then posts a JSON query and refills the list
 * from the response. Network callbacks report outcomes by storing text in errMsg and sending a
 * numeric code to myHandler, whose switch shows the matching toast, dialog or sound. The two date
 * text views share one click listener and one date-set listener, linked through
 * textView_for_picker.
 */
package com.evlevia.staff.wms;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.TransferOrderInAdapter;
import com.evlevia.staff.wms.model.TransferOrder;
import com.evlevia.staff.wms.model.TransferOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsTransferOrderIn extends AppCompatActivity implements View.OnClickListener {

	private final static String TAG="WHMoveOrder";

	List<String> partCodeRules = new ArrayList<String>();
	private LinearLayout Lay_number;
	SoundPool soundPool;
	Button btn_search;
	JsonUtil jsonUtil;
	/**
	 * Shared by the network callbacks and myHandler. It is written just before a message code is
	 * sent and read when the handler builds its dialog or toast, so a later failure overwrites an
	 * earlier text.
	 */
	public String errMsg;

	private Spinner spinner_house;
	private ArrayAdapter<SpinnerItem> adapter_house;
	/**
	 * Backing list of adapter_house. loadHouse rebuilds it with the placeholder at index 0
	 * followed by one item per warehouse.
	 */
	private List<SpinnerItem> list_house=new ArrayList<>();

	private TransferOrderInAdapter orderAdapter;

	private PullToRefreshListView mPullRefreshListView;

	/**
	 * Backing list handed to orderAdapter. search clears and refills this same instance, so
	 * reassigning the field would leave the adapter showing the old list.
	 */
	private List<TransferOrder> listOrder=new ArrayList<TransferOrder>();

	/**
	 * Sample IDs returned by soundPool.load in initSoundPool. Each stays 0 until that method runs,
	 * and myHandler passes them to play.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
	int voiceIdDing2=0;
	int scancontainercode=0;
	int voicebaofeijian=0;
	int voiceIdShibai=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_transferorder_in);

		// jsonUtil and the views must exist before loadHouse runs, because its callback parses
		// with jsonUtil and the handler's code 15 refreshes adapter_house, which initView creates.
		initSoundPool();

		jsonUtil = new JsonUtil();

		initView();

		loadHouse();
	}

	public void initSoundPool() {
		// Up to 15 sounds may play at once. The attributes below route playback through the music
		// stream.
		int max = 15;
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(max);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// load returns an ID at once but decodes in the background. A play call on a sample not
		// yet decoded produces no sound, and the completion listener below does nothing with the
		// result.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		scancontainercode=soundPool.load(this,R.raw.scancontainercode,1);
		voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
		voiceIdShibai=soundPool.load(this,R.raw.shibai,1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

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

		group_status = (RadioGroup) findViewById(R.id.group_status);

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The start date defaults to two days before today and the end date to today, so the first
		// search spans three calendar days. Both texts use the pattern that search and
		// listener_date_range parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		initListview();
		initViewSpinner();
	}

	/**
	 * Linear scan that returns the index of the first element equal to str, or -1 when none
	 * matches or the list is empty. Elements must be non-null, since equals is called on each one.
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

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are turned off, so the list changes only through search.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);

		// The adapter shares listOrder, so every change to that list needs a notifyDataSetChanged
		// call to appear on screen.
		orderAdapter = new TransferOrderInAdapter(this, R.layout.wms_item_transferorder_in, listOrder);

		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The order number is read from the row's rendered text view, not from listOrder,
				// so the detail screen receives exactly what the row shows.
				TextView p = (TextView) view.findViewById(R.id.field_orderno);
				Intent intent = new Intent();
				intent.setClass(ActivityWmsTransferOrderIn.this, ActivityWmsTransferOrderInDetail.class);
				intent.putExtra("OrderNo", p.getText().toString());
				// Request code 1. onActivityResult only calls super, so returning from the detail
				// screen does not re-run search.
				startActivityForResult(intent, 1);
			}
		});
	}
	/**
	 * Status filter read by search when it builds the request.
	 */
	RadioGroup group_status;
	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
					spinner_house.getSelectedItem().toString().equals("请选择");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Returning false leaves the touch unconsumed, so the spinner still opens normally.
		spinner_house.setOnTouchListener(new android.view.View.OnTouchListener() {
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
	}

	public void loadHouse() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
		// Every request here carries the user token and the app version code as headers.
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty body ends the callback without any message, and the spinner keeps
					// its previous items.
					if (result == null || result.equals("")) {
						return;
					}
					boolean success = jsonUtil.jsonReturnSuccess(result);
					if (success) {//操作成功
						String dataObj = jsonUtil.jsonReturnData(result);
						list_house.clear();
						// Placeholder with ID -1. search and validate reject a selection whose
						// text equals this label.
						list_house.add(new SpinnerItem(-1,"请选择",""));
						JSONArray arr = JSON.parseArray(dataObj);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// Each array entry supplies ID, HouseName and HouseCode. search
								// later sends the code, not the ID.
								list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
							}
						}
						// Code 15 refreshes the spinner on the handler and auto-selects the
						// warehouse when exactly one was returned.
						myHandler.sendEmptyMessage(15);
					} else {//操作失败
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Server error code 99999 opens the login-timeout dialog (995). Any other
						// failure shows the server's message under code 994.
						if ("99999".equals(errCode)){
							myHandler.sendEmptyMessage(995);
						}else{
							myHandler.sendEmptyMessage(994);//获取数据失败
						}
					}
				} catch (Exception esx) {
					// Parsing or list-building errors land here and show the "获取数据失败" dialog (993)
					// with the exception text.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);//获取数据失败
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport errors use code 992 and cancellation uses 991. Both share one dialog
				// whose title ends with the code.
				errMsg = "loadHouse:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}
	public void search() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "wms/transferorder/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsTransferOrderIn.this)));
		TransferOrderQuery query= new TransferOrderQuery();
		query.setDelflag("0");
		// Blocks the search when nothing is selected or the placeholder is chosen, and shows a
		// dialog (999) instead of sending a request.
		if (spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")
				||spinner_house.getSelectedItem().toString().equals("请选择")){
			errMsg="请选择仓库";
			myHandler.sendEmptyMessage(999);
			return;
		}

		// The adapter holds only SpinnerItem objects, so this cast holds. The warehouse code
		// becomes the query's THouseCode.
		query.setTHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());

		// Both dates are reparsed from the display pattern. The start is pinned to 00:00:00 and
		// the end to 23:59:59, so the whole end day is included.
		query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));

		// The first radio button maps to statuses "1,2" and the second to "3,4". Any other choice
		// sends an empty Status.
		if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
			pdest.addBodyParameter("Status", "1,2");
		}else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
			pdest.addBodyParameter("Status", "3,4");
		}else{
			pdest.addBodyParameter("Status", "");
		}

		// The query object is serialized with fastjson and sent as the JSON request body.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);

		// Only the first page is requested, with a page size of 1000, and no further pages are
		// fetched.
		pdest.addQueryStringParameter("pageIndex","1");
		pdest.addQueryStringParameter("pagesize","1000");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					boolean success = jsonUtil.jsonReturnSuccess(result);
					if (success) {//操作成功
						final String data = jsonUtil.jsonReturnData(result);

						// The list is cleared before parsing. If parsing then throws, the list
						// stays empty and the catch shows dialog 993.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<TransferOrder> tmpList=JSON.parseArray(data, TransferOrder.class);

						listOrder.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					} else {//操作失败
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("99999".equals(errCode)){
							myHandler.sendEmptyMessage(995);
						}else{
							myHandler.sendEmptyMessage(994);//获取数据失败
						}
					}
				} catch (Exception esx) {
					errMsg = "search:"+esx.getMessage();
					myHandler.sendEmptyMessage(993);//获取数据失败
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}


	public boolean validate() {
		// Same placeholder check as search. It returns false and shows dialog 999 on failure, and
		// true otherwise.
		if (spinner_house.getSelectedItem()==null||spinner_house.getSelectedItem().toString().equals("")
				||spinner_house.getSelectedItem().toString().equals("请选择")){
			errMsg="请先选择部门！！";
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
	 * Error dialog whose confirm button also closes this screen.
	 */
	private void MessageBoxShow(String title,String err) {
		new AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err+"，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).create().show();
	}

	/**
	 * Short toast built with the application context, so it does not hold a reference to this
	 * activity.
	 */
	private void messageBox(String err) {

		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Created without a Looper argument, so it is bound to the thread that constructs the
	 * activity. It turns message codes into UI feedback; the codes sent here are 15, 991 to 995,
	 * and 999.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				// Code 1 shows a success dialog whose confirm button closes this screen.
				case 1:
					new AlertDialog.Builder(ActivityWmsTransferOrderIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
				case 10:
				// Codes 10 and 15 share this branch. The adapter must be notified after list_house
				// changes, or the spinner keeps stale rows.
				case 15:
					adapter_house.notifyDataSetChanged();
					// A size of 2 means the placeholder plus exactly one warehouse. For example,
					// list [请选择, A] selects index 1, which is A.
					if (list_house.size() == 2) {
						spinner_house.setSelection(1);
					}
					break;
				case 999:
					new AlertDialog.Builder(ActivityWmsTransferOrderIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 990:
					new AlertDialog.Builder(ActivityWmsTransferOrderIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				case 997:
					messageBox(errMsg);
					break;
				case 993:
					new AlertDialog.Builder(ActivityWmsTransferOrderIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityWmsTransferOrderIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:
				case 992:
					// msg.what is appended to the title, so a transport error reads "连接服务器错误992"
					// and a cancellation reads "连接服务器错误991".
					new AlertDialog.Builder(ActivityWmsTransferOrderIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误"+msg.what)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 995://未登录
					new AlertDialog.Builder(ActivityWmsTransferOrderIn.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// After the dialog is dismissed, the user is sent to the login
									// screen through PopupUtil.
									PopupUtil.jumpLoginActivity(ActivityWmsTransferOrderIn.this);
								}
							}).create().show();
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Dispatches on the clicked view's ID. Only btn_search triggers an action.
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
			default:
				break;
		}
	}

	/**
	 * Shared by both date listeners. The click listener fills these fields and sets
	 * textView_for_picker, and the date-set listener overwrites them with the picked values.
	 */
	private int year, month, day;
	TextView textView_for_picker;
	TextView txt_sdate, txt_edate;
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 为DatePickerDialog准备好必要的参数
			textView_for_picker = (TextView) v;
			// Each part is parsed from the tapped view's current text using the display pattern
			// and becomes the dialog's initial date. The tapped view is remembered so Datelistener
			// writes back to the right field.
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityWmsTransferOrderIn.this, Datelistener, year, month, day).show();
		}
	};
	// 日期监听器
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			// Stores the picked date into the shared fields, then rewrites the remembered text
			// view.
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		// DatePicker months are zero-based, so month + 1 is written. For example, monthOfYear 2
		// appears as "3月".
		private void updateDate() {
			// 修改文本框
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
		}
	};
}
