/*
 * Lists warehouse move orders for the current department so a user can pick one to open. On
 * creation it loads sound samples, builds the views, and then requests the department's
 * warehouses; the warehouse spinner fills only after a handler message. The search button first
 * checks that a real warehouse is chosen. It then posts the date range, warehouse code and status
 * filter, and refills the shared order list behind the list view. Network callbacks store text in
 * errMsg and send numeric codes to myHandler, which turns each code into a dialog, toast, sound or
 * spinner refresh.
 */
package com.evlevia.staff.parts;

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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveOrderAdapter;
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is itself the click listener for the search button; every other view gets its own
 * anonymous listener.
 */
public class ActivityPartsMoveOrderOut extends AppCompatActivity implements
		View.OnClickListener {
	private static final String TAG = "WHMoveOrder";

	/**
	 * Network callbacks and validate set this just before sending a message, and the handler reads
	 * it when building the dialog or toast, so it must be assigned before sendEmptyMessage.
	 */
	public String errMsg;
	JsonUtil jsonUtil;

	private Spinner spinner_house;
	/**
	 * Backed by list_house; after a successful loadHouse, index 0 is the placeholder entry.
	 */
	private ArrayAdapter<SpinnerItem> adapter_house;

	Button btn_search;
	RadioGroup group_status;
	TextView txt_sdate;
	TextView txt_edate;

	private PullToRefreshListView mPullRefreshListView;
	private MoveOrderAdapter orderAdapter;

	List<String> partCodeRules = new ArrayList<String>();

	/**
	 * Rebuilt on each successful loadHouse: the placeholder first, then one SpinnerItem per
	 * warehouse built from ID, HouseName and HouseCode.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	/**
	 * Passed to orderAdapter at construction; search clears and refills it, then notifies that
	 * adapter.
	 */
	private List<MoveOrder> listOrder = new ArrayList<MoveOrder>();

	SoundPool soundPool;

	/**
	 * Sample IDs returned by soundPool.load, holding 0 until initSoundPool runs.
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
		setContentView(R.layout.w_activity_moveorder_out);
		initSoundPool();
		jsonUtil = new JsonUtil();
		// initView must run before loadHouse, because the handler's code 15 uses adapter_house and
		// spinner_house, which initViewSpinner creates.
		initView();
		loadHouse();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// Up to 15 samples may play at once, on the legacy music stream type.
		builder.setMaxStreams(15);

		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		// load returns the sample ID at once while loading continues in the background, so a
		// sample may not be playable straight after this call.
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

		// Load results are ignored; no sample's status is checked.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
			}
		});
	}

	public void initView() {
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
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
		// The default range runs from two days before today to today, both in the yy年MM月dd日
		// pattern that search and the date picker parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2),
				"yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		initListview();

		initViewSpinner();
	}

	// 下拉列表
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are disabled, so the list changes only when search runs.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new MoveOrderAdapter(
				ActivityPartsMoveOrderOut.this, R.layout.wh_item_moveorder_out,
				listOrder);
		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The order number is read from the tapped row's field_orderno text, not
						// looked up in listOrder by position.
						TextView p = (TextView) view
								.findViewById(R.id.field_orderno);

						Intent intent = new Intent();
						intent.setClass(ActivityPartsMoveOrderOut.this,
								ActivityPartsMoveOrderDetailOut.class);

						intent.putExtra("OrderNo", p.getText().toString());
						// Request code 1; onActivityResult only calls super, so the list is not
						// reloaded when the detail screen returns.
						startActivityForResult(intent, 1);
					}
				});
	}

	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Records which date field was tapped and parses its current text to seed the picker's
			// year, month and day; Datelistener later writes back to this same view.
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(
					textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker
					.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker
					.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityPartsMoveOrderOut.this, Datelistener,
					year, month, day).show();

		}
	};

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			// DatePicker months are zero-based, so updateDate adds 1 for display: picking the
			// first month gives monthOfYear 0 and shows 1月.
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;

			updateDate();
		}

		// 当DatePickerDialog关闭时，更新日期显示
		private void updateDate() {
			// 修改日期显示Lable的内容
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
					+ "日");
		}
	};
	/**
	 * Shared by the two date listeners and set on each field click before the dialog opens, so
	 * onDateSet writes to the field that was tapped.
	 */
	TextView textView_for_picker;
	private int year;
	private int month;
	private int day;

	// 下拉列表(仓库)
	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<SpinnerItem>(this,
				R.layout.cust_simple_spinner_item, list_house);
		adapter_house
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Selecting a warehouse starts no request by itself; validate and search
						// read the selected item later.
						if (spinner_house.getSelectedItem() != null
								&& !spinner_house.getSelectedItem().toString()
										.equals("")) {
							String house = spinner_house.getSelectedItem()
									.toString();
							if (house.equals("请选择")) {
								return;
							}
						}
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		spinner_house.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning false leaves the touch to the spinner, so its drop-down still opens.
				return false;
			}
		});

		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {

			}
		});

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

	// 仓库
	public void loadHouse() {
		// GET to the server base URL from SPUtil plus this path, with the user token and app
		// version code as headers and the current department as a query parameter.
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext())
						+ "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID",
				SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000); // 60 second timeout
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty or null response returns without any message, so the spinner keeps
					// its previous contents.
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_house.clear();
						// The placeholder has ID -1 and an empty code and sits at index 0, so
						// validate can tell that no warehouse has been chosen.
						list_house.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						// A null or empty array leaves only the placeholder, and then validate
						// rejects every search.
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// A missing ID makes intValue throw; the catch below turns that
								// into the 993 dialog.
								list_house.add(new SpinnerItem(job.getInteger(
										"ID").intValue(), job
										.getString("HouseName"), job
										.getString("HouseCode")));
							}
						}

						// The spinner refresh is not done here but by the handler's case 15.
						myHandler.sendEmptyMessage(15);

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code 99999 leads to the login-timeout dialog (995); any other
						// failure shows the server message in the 994 dialog.
						if ("99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception esx) {
					// The parse or runtime error text becomes the message of the 993 dialog.
					errMsg = esx.getMessage();

					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The method name is prefixed so the 992 dialog shows which request failed.
				errMsg = "loadHouse:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				// Cancellation is reported through code 991.
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * validate must pass first: the selected spinner item is cast to SpinnerItem and its code sent
	 * as FHouseCode.
	 */
	public void search() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext())
						+ "wh/moveorder/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		// Both display dates are parsed back and widened to whole days, the start at 00:00:00 and
		// the end at 23:59:59; the same day in both fields therefore covers that full day.
		pdest.addBodyParameter(
				"FOrderDate",
				DateUtil.format(
						DateUtil.formatDate(txt_sdate.getText().toString(),
								"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
		pdest.addBodyParameter("TOrderDate",
				DateUtil.format(
						DateUtil.formatDate(txt_edate.getText().toString(),
								"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
		pdest.addBodyParameter("FHouseCode",
				((SpinnerItem) spinner_house.getSelectedItem()).getCode());

		// rdo_status_1, rdo_status_2 and rdo_status_4 send 1, 2 and 4; any other checked button,
		// or none, sends 0.
		if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
			pdest.addBodyParameter("Status", "1");
		} else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
			pdest.addBodyParameter("Status", "2");
		} else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_4) {
			pdest.addBodyParameter("Status", "4");
		} else {
			pdest.addBodyParameter("Status", "0");
		}

		// Only page 1 with a page size of 1000 is requested; no further pages are fetched.
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000); // 60 second timeout
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) {
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared and the adapter notified before parsing, so if
						// parsing throws the list shows empty behind the 993 dialog.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<MoveOrder> tmpList = JSON.parseArray(data,
								MoveOrder.class);
						listOrder.addAll(tmpList);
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
	 * Fails on a null selection, an empty label or the placeholder label, shows errMsg as both
	 * title and message through code 999, and returns false so search is skipped.
	 */
	public boolean validate() {
		if (spinner_house.getSelectedItem() == null
				|| spinner_house.getSelectedItem().toString().equals("")
				|| spinner_house.getSelectedItem().toString().equals("请选择")) {
			errMsg = "请先选择仓库！！";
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
	 * Created as a field during activity construction, so messages sent from the callbacks are
	 * handled on the thread that created the activity.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -300:
				// The only place in this class where a loaded sample is played.
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			case 997:
				Toast toast997 = Toast.makeText(getApplicationContext(),
						errMsg, Toast.LENGTH_SHORT);
				toast997.show();
				break;
			case 998:
				Toast toast998 = Toast.makeText(getApplicationContext(),
						errMsg, Toast.LENGTH_LONG);
				toast998.show();
				break;
			// Confirms success and closes this screen when the dialog button is pressed.
			case 1: // 成功
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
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
			case 4:
				messageBox("保存成功");
				break;
			case 999:
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();

				break;
			case 990:
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				// falls through: the 992 dialog is shown as well
			case 992:
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 10:
			case 15:
				adapter_house.notifyDataSetChanged();
				// A size of 2 means the placeholder plus exactly one warehouse, so that warehouse
				// at index 1 is selected automatically; with more warehouses, the placeholder
				// stays selected.
				if (list_house.size() == 2) {
					spinner_house.setSelection(1);
				}
				break;
			case 993:
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle("获取数据失败")
				.setMessage(errMsg)
				.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// After the dialog is dismissed, the user is sent to the login screen through
			// PopupUtil.
			case 995:
				new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										PopupUtil
												.jumpLoginActivity(ActivityPartsMoveOrderOut.this);
									}
								}).create().show();
				break;

			}
		}
	};

	/**
	 * Appends a fixed prompt to the message and finishes the activity when the button is pressed.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(ActivityPartsMoveOrderOut.this)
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

	/**
	 * A short toast; the handler's case 4 uses it.
	 */
	private void messageBox(String err) {
		Toast toast1 = Toast.makeText(getApplicationContext(), err,
				Toast.LENGTH_SHORT);
		toast1.show();
	}

	/**
	 * Only btn_search is routed here, and search runs only when validate returns true.
	 */
	public void onClick(View v) {
		Intent explicitIntent = new Intent();
		switch (v.getId()) {
		case R.id.btn_search:
			if (validate()) search();
			break;
		}

	}

}
