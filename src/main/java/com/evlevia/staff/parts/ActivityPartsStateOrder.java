/*
 * Lets a user look up orders for a date range, warehouse, business and keyword, or create one from
 * the code in the barcode field, and opens a detail screen when a listed row is tapped. onCreate
 * prepares sounds and views, then fires two GET requests whose replies fill the warehouse and
 * business spinner lists. search posts a JSON query and refills listOrder, while add sends the
 * barcode text and replaces listOrder with the created order. Every network callback only changes
 * the shared lists and errMsg and then sends a numeric code to myHandler, which refreshes
 * adapters, picks spinner entries, plays sounds or shows dialogs and toasts. Dates live as text in
 * the yy年MM月dd日 pattern on two text views and are parsed back when a query is built.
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
import android.view.KeyEvent;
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
import com.evlevia.staff.parts.adapter.StateOrderAdapter;
import com.evlevia.staff.parts.model.StateOrder;
import com.evlevia.staff.parts.model.StateOrderQuery;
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

/**
 * Screen that both browses and creates orders; it is its own click listener for the search and add
 * buttons, which onClick routes to search and add.
 */
public class ActivityPartsStateOrder extends AppCompatActivity  implements View.OnClickListener {
	private final static String TAG = "WHInOrder";
	/**
	 * The date text view that opened the picker; Datelistener writes the chosen date back into
	 * whichever view this holds.
	 */
	TextView textView_for_picker;
	/**
	 * Shared picker state for year, month and day; month holds the value DatePickerDialog takes,
	 * which counts from zero, so updateDate adds 1 before display.
	 */
	private int year;
	private int month;
	private int day;
	TextView txt_sdate;
	TextView txt_edate;
	TextView field_barcode;
	List<String> partCodeRules = new ArrayList<>();
	private Spinner spinner_bussiness;
	private Spinner spinner_house;
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private ArrayAdapter<SpinnerItem> adapter_house;
	/**
	 * Backing list of adapter_house; after a successful load its index 0 is the 请选择 placeholder
	 * and the warehouses follow.
	 */
	private List<SpinnerItem> list_house = new ArrayList<>();
	/**
	 * Backing list of adapter_bussiness, filled by loadBusiness with the same placeholder-first
	 * layout.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<>();
	/**
	 * Rows shown by orderAdapter; search and add change this list in place and then ask myHandler
	 * to notify the adapter, so the adapter always reads this same instance.
	 */
	private List<StateOrder> listOrder = new ArrayList<>();
    Button btn_add;
	RadioGroup group_status;
	private PullToRefreshListView mPullRefreshListView;
	private StateOrderAdapter orderAdapter;
	/**
	 * Message handed from a callback to myHandler; it is set before the matching code is sent, and
	 * the dialog and toast cases show it.
	 */
	public String errMsg;
	SoundPool soundPool;
	private LinearLayout Lay_number;
	Button btn_search;
	JsonUtil jsonUtil;
	/**
	 * Sample IDs returned by SoundPool.load in initSoundPool; of these only voiceIdChongfusaomiao
	 * and voiceIdChenggong are played, by handler codes -300 and 2.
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
		setContentView(R.layout.w_activity_stateorder);
		// Sounds are loaded first, then views; the adapters built in initView are the ones handler
		// codes 10 and 18 notify, so the views exist before either load is started.
		initSoundPool();
		jsonUtil=new JsonUtil();
		initView();
		loadHouse();
		loadBusiness();
	}

	/**
	 * Builds a pool allowing up to 15 sounds at once on the music stream and loads each raw
	 * resource, keeping the returned sample ID in its field.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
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
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();

			}
		});
		group_status = (RadioGroup) findViewById(R.id.group_status);

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);	
		btn_add = (Button) findViewById(R.id.btn_add);
		btn_add.setOnClickListener(this);	

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The start date defaults to two days before today and the end date to today, both in the
		// yy年MM月dd日 pattern that listener_date_range and search parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		field_barcode = (TextView) findViewById(R.id.field_barcode);
		// On an Enter key-down with non-empty text, newlines are stripped and the event is
		// consumed, so "ABC\n" becomes "ABC"; an empty field or any other key returns false and
		// the event goes on to default handling.
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					} else {
						field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
						return true;
					}
				}
				return false;
			}
		});

		// The list adapter and spinners are set up last, once the text views they sit beside have
		// been looked up.
		initListview();
		initViewSpinner();
	}

	/**
	 * Linear search returning the index of the first entry equal to str, or -1 when none matches;
	 * for ["a","b","a"] and "a" it returns 0. A null entry in the list throws, since equals is
	 * called on the entry.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str))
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

	private void initListview() {
		mPullRefreshListView = findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is turned off, so the widget acts as a plain list filled only by search
		// and add.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter is bound to listOrder itself, so later notifyDataSetChanged calls show
		// whatever search or add put into that list.
		orderAdapter = new StateOrderAdapter(ActivityPartsStateOrder.this, R.layout.w_item_stateorder, listOrder);
		actualListView.setAdapter(orderAdapter);
		// The order number and warehouse code are read from the tapped row's text views rather
		// than from listOrder, and passed to the detail screen with request code 1;
		// onActivityResult only calls super, so the result does not change this screen.
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView p = view.findViewById(R.id.field_orderno);
				TextView p1 = view.findViewById(R.id.field_housecode);
				Intent intent = new Intent();
				intent.setClass(ActivityPartsStateOrder.this, ActivityPartsStateOrderDetail.class);
				intent.putExtra("OrderNo", p.getText().toString());
				intent.putExtra("HouseCode", p1.getText().toString());
				startActivityForResult(intent, 1);
			}
		});
	}

	/**
	 * Both spinners show the shared lists through custom item layouts; their selection, touch and
	 * focus listeners take no action, and search and validate read the current selection directly.
	 */
	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		adapter_house = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_house);

		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_house.setAdapter(adapter_house);
		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (spinner_house.getSelectedItem() != null && (!spinner_house.getSelectedItem().toString().equals(""))) {
					if (spinner_house.getSelectedItem().toString().equals("请选择")) {

					} else {
					}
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
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_bussiness);

		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

	/**
	 * Parses the clicked view's text with the yy年MM月dd日 pattern to seed the picker, and remembers
	 * that view so the chosen date is written back to it.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		public void onClick(View v) {
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityPartsStateOrder.this, Datelistener, year, month, day).show();
		}
	};
	/**
	 * Stores the picked date in the shared fields and writes it to the view chosen in
	 * listener_date_range.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		private void updateDate() {
			// Writes the full year and unpadded month and day; with year Y, monthOfYear 0 and
			// dayOfMonth 5 the text becomes Y年1月5日.
			textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
		}
	};
	/**
	 * Single place where callback results reach the screen: each code from the network methods
	 * maps to one refresh, sound, selection, dialog or toast.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			// A reply that arrives after the screen was left has no window left to show in.
			if (isFinishing()) return;
			switch (msg.what) {

			// Shows a confirmation dialog; pressing its button closes the dialog and finishes this
			// screen.
			case 1:
				AlertDialog dialog = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								finish();
							}
						}).create();
				dialog.show();
				break;
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			// Sent by add on success: refreshes the list, empties the barcode field for the next
			// scan and plays the success sound.
			case 2: {
				orderAdapter.notifyDataSetChanged();
				field_barcode.setText("");
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
			}
			break;
			// Sent by search on success; the barcode field that supplied the keyword is emptied
			// after the refresh.
			case 3: {
				orderAdapter.notifyDataSetChanged();
				field_barcode.setText("");
			}
			break;
			// Shows a short toast through messageBox.
			case 4: {
				messageBox("保存成功");
			}
			break;

			// Sent by loadHouse. A size of 2 means the placeholder plus exactly one warehouse, so
			// that warehouse at index 1 is selected for the user.
			case 10:
				adapter_house.notifyDataSetChanged();
				if (list_house.size() == 2) {
					spinner_house.setSelection(1);
				}
				break;
			case 11:
				break;

			case 15:
				adapter_house.notifyDataSetChanged();
				if (list_house.size() == 2) {
					spinner_house.setSelection(1);
				}
				break;
			// Sent by loadBusiness; restores the business index saved under Default_bussiness. The
			// stored default -1 means nothing is restored, and an index not below the list size is
			// skipped: a saved 3 with 3 entries is ignored.
			case 18:
				adapter_bussiness.notifyDataSetChanged();
				int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
				if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
					spinner_bussiness.setSelection(Default_bussiness);
				}
				break;

			// Session expiry, sent when the server error code is 99999 (or -502 in loadBusiness);
			// confirming goes to the login screen.
			case 995:
				AlertDialog dialog22 = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityPartsStateOrder.this);
							}
						}).create();
				dialog22.show();
				break;
			// Codes 990 to 994 each show errMsg in a dialog with its own title; the network
			// methods send 991 when cancelled, 992 on a request error, 993 when reply handling
			// throws, and 994 when the server reports failure.
			case 990:
				AlertDialog dialog3 = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				dialog3.show();
				break;
			case 991:
				AlertDialog dialog4 = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				dialog4.show();
				break;
			case 992:
				AlertDialog dialog5 = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				dialog5.show();
				break;
			case 993:
				AlertDialog dialog55 = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				dialog55.show();
				break;
			case 994:
				AlertDialog dialog6 = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				dialog6.show();
				break;
			// 997 and 998 differ only in toast length, short against long.
			case 997:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
				break;
			// Used by validate; errMsg serves as both title and message.
			case 999:
				AlertDialog dialog1 = (new AlertDialog.Builder(ActivityPartsStateOrder.this))
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
						.setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create();
				dialog1.show();
				;
				break;
			}
		}
	};

	/**
	 * Requests the warehouses of the current department with the stored token and app version as
	 * headers; the reply fills list_house and code 10 refreshes the spinner.
	 */
	public void loadHouse() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					// An empty reply returns without sending any code, so the spinner keeps its
					// previous contents and no message appears.
					if (result == null || result.equals("") == true)
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// Clearing before adding the placeholder keeps it at index 0, which code
						// 10's size check and the placeholder tests in search and validate depend
						// on.
						list_house.clear();
						list_house.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null) {
							if (arr.size() > 0) {
								for (int i = 0; i < arr.size(); i++) {
									JSONObject job = arr.getJSONObject(i); // 遍历
									// Each warehouse becomes a SpinnerItem built from its ID,
									// HouseName and HouseCode fields; search later sends the
									// selected item's getCode() as the warehouse filter.
									list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),
											job.getString("HouseCode")));
								}
							}
						}
						myHandler.sendEmptyMessage(10);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Only error code 99999 is treated as an expired login; every other
						// failure code goes to the generic 994 dialog.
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

			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadHouse:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			public void onFinished() {
			}
		});
	}

	/**
	 * Requests the businesses for the current department and user; the reply fills list_bussiness
	 * and code 18 refreshes the spinner and restores the saved default.
	 */
	public void loadBusiness() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("") == true)
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_bussiness.clear();
						// Parsing happens after clear, so a parse exception leaves the list empty
						// and unrefreshed while code 993 reports the error.
						JSONArray arr = JSON.parseArray(data);
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

						if (arr != null) {
							if (arr.size() > 0) {
								for (int i = 0; i < arr.size(); i++) {
									JSONObject job = arr.getJSONObject(i); // 遍历
									// The first SpinnerItem value packs two fields as ID * 10 +
									// IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71; a
									// missing field yields a null Integer that throws on unboxing,
									// which the catch reports as 993.
									list_bussiness
											.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
													job.getString("BusinessName"), job.getString("BusinessID")));
								}
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Unlike the other requests, -502 is also treated here as an expired
						// login.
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

			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadBusiness:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			public void onFinished() {
			}
		});
	}

	/**
	 * Posts a JSON query for the first page with a page size of 1000 and replaces listOrder with
	 * the rows returned, then sends code 3.
	 */
	public void search() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "wh/stateorder/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "1000");
		StateOrderQuery query = new StateOrderQuery();
		// A business filter is set only when a real entry is selected; the placeholder, a null
		// selection or empty text leaves the field unset in the query.
		if (spinner_bussiness.getSelectedItem() != null
				&& (!spinner_bussiness.getSelectedItem().toString().equals(""))) {
			if (spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			} else {
				query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
			}
		}
		if (spinner_house.getSelectedItem() != null && (!spinner_house.getSelectedItem().toString().equals(""))) {
			if (spinner_house.getSelectedItem().toString().equals("请选择")) {
			} else {
				query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
			}
		}
		// The start day's text becomes that day at 00:00:00 and the end day's at 23:59:59, so both
		// boundary days are included in full.
		query.setFrmOrderDate(
				DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
		query.setToOrderDate(
				DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
		query.setKeyword(field_barcode.getText().toString());
		// The checked radio button picks Delflag 1 or 2; with neither checked, no Delflag is set
		// in the query.
		if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
			query.setDelflag("1");
		} else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
			query.setDelflag("2");
		} else {
			pdest.addBodyParameter("Status", "");
		}
		// The query object is serialized with fastjson and sent as the JSON request body.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("") == true)
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// Parsing happens before clear, so a reply that fails to parse throws into
						// the catch and the previous rows stay on screen; a null result just
						// leaves the list empty.
						List<StateOrder> tmpList = JSON.parseArray(data, StateOrder.class);
						listOrder.clear();
						if (tmpList != null) {
							listOrder.addAll(tmpList);
						}
						myHandler.sendEmptyMessage(3);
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

			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "search:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			public void onFinished() {
			}
		});
	}
	/**
	 * Sends the barcode field's text as ContainerCode in a GET request; on success code 2 shows
	 * the single created order, clears the field and plays the success sound.
	 */
	public void add() {
		RequestParams pdest = new RequestParams(
				SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Add");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("ContainerCode", field_barcode.getText().toString());
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("") == true)
						return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// A successful add replaces the whole list with just the created order. A
						// null parse result leaves the list as it was and reports 994.
						StateOrder tmpobj = JSON.parseObject(data,StateOrder.class);
						if(tmpobj!=null){
							listOrder.clear();
							listOrder.add(tmpobj);
							myHandler.sendEmptyMessage(2);
						}else{
							errMsg="创建盘点点失败";
							myHandler.sendEmptyMessage(994);
						}
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Same split as in the other requests: 99999 leads to login, any other
						// code to the 994 dialog.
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

			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "add:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			public void onFinished() {
			}
		});
	}
	/**
	 * Returns false and queues the 999 dialog when no warehouse is selected, when the selection
	 * has empty text, or when the placeholder is selected; returns true otherwise.
	 */
	public boolean validate() {
		if (spinner_house.getSelectedItem() == null || (spinner_house.getSelectedItem().toString().equals(""))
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
	 * Shows title and message, adding a suffix to the message that asks the user to press the
	 * button to go back, and finishes the screen once the dialog is dismissed.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(ActivityPartsStateOrder.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
				.setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}

				}).create().show();
	}

	/**
	 * Short toast on the application context, used by handler code 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Routes only the search and add buttons registered in initView; the back button has its own
	 * listener, and any other view ID falls through with no action.
	 */
	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
			case R.id.btn_add:
				add();
				break;
		}
	}
}
