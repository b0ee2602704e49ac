/*
 * Lets staff search warehouse boxes by date range, keyword and warehouse, and open a box's detail
 * screen. onCreate sets up the sound pool and views. It then starts two GET requests that fill the
 * business and warehouse spinners. Tapping Search or pressing Enter in the barcode field posts the
 * query and refills the box list in place. Network callbacks report back by sending a message code
 * to myHandler and leave any error text in errMsg. listOrder and the two spinner lists are shared
 * with their adapters, so they are changed in place and the adapter is then notified.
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
import com.evlevia.staff.parts.adapter.BoxAdapter;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.parts.model.WHBoxQuery;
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
 * Implements View.OnClickListener so the search button can use the activity itself as its
 * listener. Every other view gets an anonymous listener.
 */
public class ActivityWmsBoxSearch extends AppCompatActivity implements
		View.OnClickListener {

	private static final String TAG = "BoxSearch";

	JsonUtil jsonUtil;
	/**
	 * Written by a network callback just before it sends an error code, and read later by
	 * myHandler. A dialog therefore shows whatever text was written last, even when several
	 * requests fail.
	 */
	public String errMsg;
	List<String> partCodeRules = new ArrayList<>();
	private Spinner spinner_house;
	private Spinner spinner_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_house;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	/**
	 * Backing list for adapter_house. loadHouse clears and refills it, always with a placeholder
	 * entry at index 0.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	/**
	 * Backing list for adapter_bussiness. It is rebuilt by loadBusiness the same way, with the
	 * placeholder at index 0.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	Button btn_search;
	TextView txt_sdate;
	TextView txt_edate;
	EditText field_barcode;
	private PullToRefreshListView mPullRefreshListView;
	private BoxAdapter orderAdapter;
	/**
	 * orderAdapter holds this same list object, so search replaces its contents in place rather
	 * than assigning a new list.
	 */
	private List<WHBox> listOrder = new ArrayList<WHBox>();

	SoundPool soundPool;
	/**
	 * Sample IDs returned by SoundPool.load, which are 0 until initSoundPool runs. Only
	 * voiceIdChongfusaomiao is played, from message -300.
	 */
	int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0, scancontainercode = 0, voicebaofeijian = 0,
			voiceIdShibai = 0;
    /**
     * The date field that was tapped last. Datelistener writes the chosen date back into it, so
     * one picker serves both fields.
     */
    TextView textView_for_picker;
	private LinearLayout Lay_number;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_boxsearch);

		initSoundPool();
		jsonUtil = new JsonUtil();

		initView();

		// Both requests start after initView because their results go through adapters that
		// initView creates. They run independently and may finish in either order.
		loadBusiness();
		loadHouse();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// Allows up to 15 overlapping sounds. The legacy STREAM_MUSIC type makes them follow the
		// media volume.
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// load is asynchronous and returns the sample ID at once. Calling play before loading
		// finishes gives no sound.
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
		// Appends the current department name, in brackets, to the title text from the layout.
		activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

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
		// The default range runs from 30 days before today to 7 days after it. Both ends use the
		// same yy年MM月dd日 pattern that search and the picker parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30),"yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
					case KeyEvent.KEYCODE_ENTER:
						// Only the key-down of Enter acts. The key-up reaches the break and
						// returns false.
						if (event.getAction() == KeyEvent.ACTION_DOWN) {
							if ("".equals(field_barcode.getText()
									.toString())) {
								// With an empty field no search runs, and returning false leaves
								// the key to default handling.
								return false;
							} else {
								// Newlines are removed from the text before search reads it as the
								// keyword.
								field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
								search();
								((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
								// Returning true consumes the Enter, so it is not also handled as
								// input by the field.
								return true;
							}
						}
						break;
					default:
						break;
				}
				return false;
			}
		});

		initListview();
		initViewSpinner();
	}

	/* 获取元素所在的位置 */
	public int getArrayPostion(List<String> list, String str) {
		// Linear scan that returns the first index whose element equals str. It returns -1 when
		// there is no match or the list is empty, and a null element in the list would throw.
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
		// Pull gestures are turned off, so the widget acts as a plain list.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		// Need to use the Actual ListView when registering for Context Menu
		registerForContextMenu(actualListView);
		orderAdapter = new BoxAdapter(this, R.layout.w_item_box, listOrder);
		// The adapter is set on the inner ListView and shares listOrder with this activity.
		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						Intent intent = new Intent();
						intent.setClass(ActivityWmsBoxSearch.this,
								ActivityWmsBoxSearchDetail.class);
						// The click position counts the leading row the pull-to-refresh list
						// places before the adapter's rows, so one is subtracted before indexing
						// listOrder.
						intent.putExtra("BoxNo", listOrder.get(position - 1).getBoxNo());
						// The box number is the only value handed to the detail screen. Request
						// code 1 returns through onActivityResult.
						ActivityWmsBoxSearch.this.startActivityForResult(intent, 1);
					}
				});
	}

	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		// 将可选内容与ArrayAdapter连接起来
		adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
		// 设置下拉列表的风格
		adapter_house
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		spinner_house.setAdapter(adapter_house);
		// 添加事件Spinner事件监听
		spinner_house
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {
						if (spinner_house.getSelectedItem() == null
								|| spinner_house.getSelectedItem().toString()
								.equals("")) {
						} else if (spinner_house.getSelectedItem().toString()
								.equals("请选择")) {
						} else {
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
		// 添加Spinner焦点事件
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		// 将可选内容与ArrayAdapter连接起来
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
		// 设置下拉列表的风格
		adapter_bussiness
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		spinner_bussiness.setAdapter(adapter_bussiness);
		// 添加事件Spinner事件监听
		spinner_bussiness
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						// Saves the selected index, the placeholder included, so case 18 of
						// myHandler can restore it after the next load.
						SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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
		// 添加Spinner焦点事件
		spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}

	/**
	 * Shared by both date fields. It remembers which field was tapped and parses that field's
	 * yy年MM月dd日 text to seed the picker's year, month and day.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			DatePickerDialog dialog = new DatePickerDialog(ActivityWmsBoxSearch.this, Datelistener, year, month, day);
			dialog.show();
		}
	};

	/**
	 * Current picker date: seeded from the tapped field and overwritten by the user's choice.
	 */
	private int year;
	private int month;
	private int day;

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
							  int dayOfMonth) {
			// The picker's monthOfYear is zero-based, which is why updateDate adds one. For
			// example, index 0 is written as 1月.
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		private void updateDate() {
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
		}
	};

	public void loadBusiness() {
		// Fetches businesses for the current department and user. The token and app version
		// headers are sent on every request in this class.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");// 要传递的参数
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		// Connect timeout of 60,000 ms.
		pdest.setConnectTimeout(1000 * 60);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body sends no message, so the spinner keeps its old entries
					// and no error is shown.
					if (result != null && !result.equals("")) {
						boolean bStatus = jsonUtil.jsonReturnSuccess(result);
						if (bStatus == true) {
							String data = jsonUtil.jsonReturnData(result);
							list_bussiness.clear();
							// The placeholder with ID -1 is re-added on every load, so real
							// entries start at index 1.
							list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
							JSONArray arr = JSON.parseArray(data);
							if (arr != null && arr.size() > 0) {
								for (int i = 0; i < arr.size(); i++) {
									JSONObject job = arr.getJSONObject(i);
									// Packs ID and IsUniqueCode into one int. For example, ID 7
									// with IsUniqueCode 1 gives 71, and with IsUniqueCode 0 gives
									// 70.
									list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
								}
							}
							// Code 18 makes myHandler refresh the spinner and restore the saved
							// selection.
							myHandler.sendEmptyMessage(18);
						} else {
							final String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Server error code 99999 leads to the login-timeout dialog (995). Any
							// other error code leads to the generic dialog (994).
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception esx) {
					// Any exception while parsing or filling the list is shown through the 993
					// dialog.
					errMsg = esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:" + ex.getMessage();
				// A transport failure shows the 992 dialog, and a cancellation (below) shows 991.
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

	public void loadHouse() {
		// Same flow as loadBusiness, but the warehouses are filtered by department only.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");// 要传递的参数
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						boolean bStatus = jsonUtil.jsonReturnSuccess(result);
						if (bStatus == true) {
							String data = jsonUtil.jsonReturnData(result);
							list_house.clear();
							list_house.add(new SpinnerItem(-1, "请选择", ""));
							JSONArray arr = JSON.parseArray(data);
							if (arr != null && arr.size() > 0) {
								for (int i = 0; i < arr.size(); i++) {
									JSONObject job = arr.getJSONObject(i);
									// HouseCode is stored as the item's code, and search sends
									// that code as the warehouse filter.
									list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
								}
							}
							// Code 15 refreshes the spinner and may auto-select the only
							// warehouse.
							myHandler.sendEmptyMessage(15);
						} else {
							final String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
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

	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/queryPage");// 要传递的参数
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		// Only page 1, with a page size of 100, is requested. No further pages are fetched.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");

		WHBoxQuery query = new WHBoxQuery();
		// The start date gets 00:00:00 and the end date 23:59:59, so both end days are included
		// whole.
		query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
		query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
		// The keyword is the barcode field text, which may be empty when the search button
		// triggers the search.
		query.setKeyword(field_barcode.getText().toString());
		// The warehouse filter stays unset when nothing, empty text or the placeholder is
		// selected, so the search then covers all warehouses.
		if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")) {

		} else {
			query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
		}
		// The query object is serialized as the JSON request body.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						boolean bStatus = jsonUtil.jsonReturnSuccess(result);
						if (bStatus == true) {
							String data = jsonUtil.jsonReturnData(result);
							// The list is cleared after parsing. If parsing throws, the list
							// keeps its rows and the error goes to the 993 dialog.
							List<WHBox> tmpList = new ArrayList<>(JSON.parseArray(data, WHBox.class));
							listOrder.clear();
							listOrder.addAll(tmpList);
							orderAdapter.notifyDataSetChanged();
							// Code 8 clears the barcode field after a successful search, ready for
							// the next entry.
							myHandler.sendEmptyMessage(8);
						} else {
							final String errCode = jsonUtil
									.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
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
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	public boolean validate() {
		return true;
	}

	/**
	 * Created while the activity is constructed, so it handles messages on that thread's looper.
	 * Each code maps to one UI reaction, and codes without a case are ignored.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300: {
					// Plays the repeat-scan sound at full volume, once, at normal rate.
					soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
					break;
				}
				case 995: {// 登录超时
					// Confirming closes the dialog and passes control to
					// PopupUtil.jumpLoginActivity.
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWmsBoxSearch.this);
								}
							}).create().show();
					break;
				}
				case 998: {
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
				}
				case 997: {
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				}
				case 999: {
					// Uses errMsg as both the title and the message.
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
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
				}
				case 1: {
					// The success dialog finishes the activity when confirmed. Case 4 below only
					// shows a toast.
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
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
				}

				case 4: {
					messageBox("保存成功");
					break;
				}
				case 8:
					field_barcode.setText("");
					break;
				case 15: {
					adapter_house.notifyDataSetChanged();
					// A size of exactly two means the placeholder plus one warehouse, so that
					// warehouse is selected automatically.
					if (list_house.size() == 2) {
						spinner_house.setSelection(1);
					}
					break;
				}
				case 18: {
					adapter_bussiness.notifyDataSetChanged();
					// Restores the saved index only if it falls inside the new list. The default
					// of -1 means nothing was saved. For example, a saved 3 with a list size of 3
					// is skipped.
					int bussiness_position = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
					if (bussiness_position > -1 && list_bussiness.size() > bussiness_position) {
						spinner_bussiness.setSelection(bussiness_position);
					}
					break;
				}
				case 990:
					// Cases 990 to 994 each show a dialog with errMsg that is only dismissed.
					// Their titles tell them apart, except that 993 and 994 share the same title.
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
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
				case 991:
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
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
				case 993:
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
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
					new AlertDialog.Builder(ActivityWmsBoxSearch.this)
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

			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Appends a fixed prompt to err and finishes the activity when the user confirms.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(ActivityWmsBoxSearch.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err + "，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).create().show();
	}

	/**
	 * Short toast used by message 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only the search button is routed through this listener.
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
		}
	}
}
