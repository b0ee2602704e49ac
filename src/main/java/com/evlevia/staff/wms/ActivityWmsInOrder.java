/*
 * Shows the current department's inbound receipt orders, filtered by date range, warehouse,
 * business and receipt status. onCreate builds the views, list and spinners, then starts two
 * asynchronous GET requests (business list and warehouse list) and runs a POST search by clicking
 * the search button. The lookup callbacks refill the shared spinner lists and send a code to
 * myHandler, which refreshes the adapters and restores the selection saved in preferences. All
 * three callbacks report failures by setting errMsg and sending an error code, which the handler
 * turns into a dialog. The search callback refills listOrder itself, and tapping a row opens the
 * detail screen for that order.
 */
package com.evlevia.staff.wms;

import android.annotation.SuppressLint;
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
import com.evlevia.staff.wms.adapter.InOrderAdapter;
import com.evlevia.staff.wms.model.InOrder;
import com.evlevia.staff.wms.model.InOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsInOrder extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WHInOrder";
	/**
	 * Used by all three network callbacks to read the success flag, the data payload, the error
	 * code and the message out of a response string.
	 */
	JsonUtil jsonUtil;
	RadioGroup group_status;
	Button btn_search, btn_add;
	/**
	 * Both views hold their date only as display text in the "yy年MM月dd日" pattern; search() and the
	 * date picker parse it back from the text, so this text is the only record of the range.
	 */
	TextView txt_sdate, txt_edate; // 入库日期
	private LinearLayout Lay_number;
	
	// 仓库相关
	private Spinner spinner_house; // 仓库
	private Spinner spinner_bussiness; // 业务
	// 列表相关
	private PullToRefreshListView mPullRefreshListView;
	private InOrderAdapter orderAdapter;
	private ArrayAdapter<SpinnerItem> adapter_house;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	
	/**
	 * Scratch values for the date picker; the picker reports a zero-based month, and updateDate
	 * adds one before display.
	 */
	private int year, month, day;
	// 数据list
	public String errMsg;
	List<String> partCodeRules = new ArrayList<>();
	/**
	 * These lists back the spinner adapters and are changed in place by the callbacks, so each
	 * change must be followed by a notifyDataSetChanged, which the handler does for codes 15 and
	 * 18.
	 */
	private List<SpinnerItem> list_house = new ArrayList<>();
	private List<SpinnerItem> list_bussiness = new ArrayList<>();
	/**
	 * Shared by reference with orderAdapter; search() clears and refills this same list instead of
	 * replacing it.
	 */
	private List<InOrder> listOrder = new ArrayList<>();
	// 音效
	SoundPool soundPool;
	/**
	 * Sample IDs returned by initSoundPool; each stays 0 until its load call runs, and only
	 * voiceIdChongfusaomiao is played, from handler code -300.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
			voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0,
			voicebaofeijian = 0, voiceIdShibai = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.wms_activity_inorder);
		initSoundPool();
		jsonUtil = new JsonUtil();
		// Order matters: initView sets btn_search, initViewSpinner creates the spinners and
		// adapters that search() and the handler use, and jsonUtil must exist before any callback
		// runs.
		initView();
		initListview();
		initViewSpinner();
		loadBusiness();
		loadHouse();
		// The two loads are still in flight at this point, so the spinners are empty and this
		// first search sends no house or business filter, only dates and statuses.
		btn_search.performClick();
	}
	
	/**
	 * Builds a pool of up to 15 simultaneous streams on the music stream and loads every cue; a
	 * sample can only play once its load finishes, and the load listener does nothing, so nothing
	 * waits for it.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		
		// 传入最多播放音频数量,
		builder.setMaxStreams(15);
		
		// AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		
		// 设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		
		// 加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		
		soundPool = builder.build();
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
		TextView activity_title = findViewById(R.id.activity_title);
		// Appends the current department name in parentheses to the layout's title text, giving
		// "Title(DeptName)".
		activity_title.setText(activity_title.getText().toString() + "(" + SPUtil
				.getCurrDeptName(getApplicationContext()) + ")");
		TextView btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		group_status = findViewById(R.id.group_status);
		btn_search = findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		
		btn_add = findViewById(R.id.btn_add);
		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ActivityWmsInOrder.this, ActivityWmsInOrderAdd.class);
				ActivityWmsInOrder.this.startActivity(intent);
			}
		});
		
		txt_sdate = findViewById(R.id.txt_sdate);
		txt_edate = findViewById(R.id.txt_edate);
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The default range runs from three days before today to two days after; if today is the
		// 10th, the range is the 7th to the 12th.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 2), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);
	}
	
	/**
	 * Both date views share this listener; it remembers the tapped view in textView_for_picker so
	 * Datelistener writes the chosen date back to that same view, and it parses the view's text to
	 * open the picker on the date shown.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		public void onClick(View v) {
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			
			new DatePickerDialog(ActivityWmsInOrder.this, Datelistener, year, month, day).show();
		}
	};
	
	/**  自定义内部类DatePickerDialog.OnDateSetListener用于监听日期变化事件   */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}
		
		// 更改日期TextView的显示方法
		private void updateDate() {
			// Adds one to the zero-based month, so March arrives as 2 and is shown as 3月; the year
			// is written in full and month and day are not zero-padded.
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
		}
	};
	
	private TextView textView_for_picker;// 选择时间的值存储变量
	
	/**
	 * Linear scan using equals, returning the index of the first match or -1 when none matches; a
	 * null element in the list would throw.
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
	
	// 声明列表
	private void initListview() {
		mPullRefreshListView = findViewById(R.id.pull_refresh_list);
		//  设置不可下拉刷新
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new InOrderAdapter(ActivityWmsInOrder.this, R.layout.wms_item_inorder, listOrder);
		actualListView.setAdapter(orderAdapter);
		//点击详情
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 跳转详情页
				Intent intent = new Intent();
				intent.setClass(ActivityWmsInOrder.this, ActivityWmsInOrderDetail.class);
				// Positions are shifted by one, so the row at position 1 maps to listOrder index
				// 0.
				intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
				intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
				intent.putExtra("HouseName", listOrder.get(position - 1).getHouseName());
				intent.putExtra("BusinessID", listOrder.get(position - 1).getBusinessID());
				intent.putExtra("IsUniqueCode", listOrder.get(position - 1).getIsUniqueCode());
				// Request code 1; onActivityResult only calls super, so the list is not reloaded
				// when the detail screen returns.
				startActivityForResult(intent, 1);
			}
		});
	}
	
	// 声明 Spinner
	private void initViewSpinner() {
		//仓库
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		// The spinner shows list_house through this adapter; the selection checks below compare
		// the selected item's toString against "" and the placeholder text.
		adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);
		//设置下拉列表的风格
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//将adapter 添加到spinner中
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				//position为当前选中的值
				if (spinner_house.getSelectedItem() != null
						&& !spinner_house.getSelectedItem().toString().equals("")
						&& !spinner_house.getSelectedItem().toString().equals("请选择")) {
					// The saved value is an index into list_house including the placeholder at 0,
					// and it is saved only when a real warehouse is chosen; it restores correctly
					// only while the server returns warehouses in the same order.
					SPUtil.saveInt(getApplicationContext(), "Default_house", position);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinner_house.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch to the spinner's own handling, so the dropdown
				// still opens.
				return false;
			}
		});
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		//业务
		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		//设置下拉列表的风格
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//将adapter 添加到spinner中
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				//position为当前选中的值
				SPUtil.saveInt(getApplicationContext(), "Default_bussiness", position);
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
	
	public void loadHouse() {
		// GET of the department's warehouses, sending the user token and app version code as
		// headers and DepartmentID as a query parameter, with a 60-second connect timeout.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty body returns quietly with no dialog, and the warehouse spinner
					// keeps its current contents.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// 成功后，获取仓库列表
						String data = jsonUtil.jsonReturnData(result);
						list_house.clear();
						// After clearing, the placeholder is added first so index 0 is always
						// "请选择" with ID -1 and an empty code, and real warehouses start at index
						// 1.
						list_house.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								list_house.add(new SpinnerItem(job.getInteger("ID"), job
										.getString("HouseName"), job.getString("HouseCode")));
							}
						}
						// Code 15 tells the handler to refresh the warehouse adapter and restore
						// the saved selection.
						myHandler.sendEmptyMessage(15);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code "99999" is treated as an expired login (995); any other error
						// code shows a generic failure (994).
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// 获取数据失败
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);//连接服务器错误
			}
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);// 连接服务器错误
			}
			
			@Override
			public void onFinished() {
			}
		});
	}
	
	// 加载业务数据
	public void loadBusiness() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +
				"business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		// Business lines are requested for both the current department and the logged-in user.
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// 成功后，获取业务列表
						String data = jsonUtil.jsonReturnData(result);
						list_bussiness.clear();
						JSONArray arr = JSON.parseArray(data);
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// The spinner ID packs two fields as ID * 10 + IsUniqueCode, so ID
								// 7 with IsUniqueCode 1 gives 71; a missing field makes getInteger
								// return null and the unboxing throws, which the catch reports as
								// 993.
								list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job
										.getInteger("IsUniqueCode"), job.getString("BusinessName"), job
										.getString("BusinessID")));
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// "-502" is treated as an expired login as well as "99999" for this
						// request.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);// 获取数据失败
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:" + ex.getMessage();
				myHandler.sendEmptyMessage(992); // 连接错误
			}
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);// 连接服务器错误
			}
			
			@Override
			public void onFinished() {
			}
		});
	}
	
	// 查询
	public void search() {
		// POSTs an InOrderQuery as a JSON body and asks for page 1 with up to 100 rows through
		// query parameters, so at most 100 orders are listed.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		
		InOrderQuery query = new InOrderQuery();
		// The display dates are reparsed and rewritten as "yy-MM-dd 00:00:00" for the start and
		// "yy-MM-dd 23:59:59" for the end, so the whole end day is included; "24年03月05日" becomes
		// "24-03-05 00:00:00".
		query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),
				"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
		query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),
				"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
		
		query.setDelflag("0");
		
		if (spinner_house.getSelectedItem() != null
				&& !spinner_house.getSelectedItem().toString().equals("")
				&& !spinner_house.getSelectedItem().toString().equals("请选择")) {
			// The filter uses the item's code, the HouseCode; the placeholder's empty code is
			// never sent because of the text check.
			query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
		}
		if (spinner_bussiness.getSelectedItem() != null
				&& !spinner_bussiness.getSelectedItem().toString().equals("")
				&& !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
		}
		// Each of the three status buttons filters on a single status; with none of them checked,
		// all statuses 0 to 4 are requested.
		if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
			query.setInStatusStr("1");
		} else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
			query.setInStatusStr("2");
		} else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
			query.setInStatusStr("3");
		} else {
			query.setInStatusStr("0,1,2,3,4");
		}
		query.setStatusStr("0,1,2,3,4");
		
		pdest.setAsJsonContent(true);
		// The static toJSONString inherited from JSON serializes the query object as the body.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60);
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");
		pdest.setConnectTimeout(1000 * 60);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						// 成功后，获取数据
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared and the adapter notified before parsing, so a parse
						// failure leaves an empty list rather than stale rows.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<InOrder> tmpList = JSON.parseArray(data, InOrder.class);
						// A null parse result, such as when the data is missing, leaves the list
						// empty.
						if (tmpList != null) listOrder.addAll(tmpList);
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
					myHandler.sendEmptyMessage(993);// 获取数据失败
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);//连接服务器错误
			}
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);// 连接服务器错误
			}
			
			@Override
			public void onFinished() {
			}
		});
	}
	
	/**
	 * Always returns true, so it never blocks anything.
	 */
	public boolean validate() {
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Shows an error dialog whose confirm button also closes this screen.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err + "，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ActivityWmsInOrder.this.finish();
					}
				}).create().show();
	}
	
	/**
	 * Short toast built on the application context.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}
	
	@SuppressLint("HandlerLeak")
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A reply that arrives after the screen was left has no window left to show in.
			if (isFinishing()) return;
			switch (msg.what) {
				case -300:       //    重复扫描
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;
				case 1:        // 保存成功
					new AlertDialog.Builder(ActivityWmsInOrder.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									ActivityWmsInOrder.this.finish();
								}
							}).create().show();
					break;
				case 4:        // 保存成功
					messageBox("保存成功");
					break;
				case 10:
				case 15:
					// After the refresh, the saved index is restored only if it fits the list; a
					// saved 3 with one placeholder and two warehouses (size 3) is skipped.
					adapter_house.notifyDataSetChanged();
					int tmpDefault_house = SPUtil.readInt(getApplicationContext(), "Default_house",
							-1);
					if (tmpDefault_house > -1 && list_house.size() > tmpDefault_house) {
						spinner_house.setSelection(tmpDefault_house);
					}
					break;
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					int tmpDefault_bussiness = SPUtil.readInt(getApplicationContext(),
							"Default_bussiness", -1);
					// Same restore rule for businesses; a saved 0 reselects the placeholder.
					if (tmpDefault_bussiness > -1 && list_bussiness.size() > tmpDefault_bussiness) {
						spinner_bussiness.setSelection(tmpDefault_bussiness);
					}
					break;
				case 999:    //    应用错误
					new AlertDialog.Builder(ActivityWmsInOrder.this)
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
				case 990:    //    保存失败
					new AlertDialog.Builder(ActivityWmsInOrder.this)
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
				case 991:    //    连接服务器错误
					new AlertDialog.Builder(ActivityWmsInOrder.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					// falls through: the 992 dialog is shown as well
				case 992:    //    连接服务器错误
					new AlertDialog.Builder(ActivityWmsInOrder.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:    //    获取数据失败
					new AlertDialog.Builder(ActivityWmsInOrder.this)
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
				case 994:    //    获取数据失败
					new AlertDialog.Builder(ActivityWmsInOrder.this)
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
				case 995:    //    登陆超时
					new AlertDialog
							.Builder(ActivityWmsInOrder.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Confirming sends the user to the login screen.
									PopupUtil.jumpLoginActivity(ActivityWmsInOrder.this);
								}
							}).create().show();
					break;
				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break; //短暂显示消息
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break; //长时间显示消息
				default:
					break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
			
		}
	}
}
