/*
 * Shows outbound orders to prepare and lets the user filter them by date range, preparation
 * status, supplier and a scanned or typed keyword. onCreate loads the sound samples and builds the
 * views. It then starts two asynchronous requests whose callbacks fill the business and supplier
 * lists and post message codes to myHandler, which refreshes the spinners or shows errors. search
 * turns the current filter widgets into an OutOrderQuery, posts it, and replaces the contents of
 * listOrder, the same list the row adapter draws from. Callbacks store text in errMsg before
 * sending an error code, and tapping a row opens the detail screen for that order number.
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
import android.widget.EditText;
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
import com.evlevia.staff.wh.adapter.OutOrderPrepareAdapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Also serves as the click listener for the search button; onClick routes by view id.
 */
public class ActivityPartsOutOrderPrepare extends AppCompatActivity implements View.OnClickListener {
	private static final String TAG = "WHOutOrderPrepare";

	private LinearLayout Lay_number;
	List<String> partCodeRules = new ArrayList<>();
	/**
	 * Adapter over list_bussiness; the list is changed in place and the adapter is told to redraw
	 * through handler message 18.
	 */
	private ArrayAdapter<SpinnerItem> adapter_bussiness;
	private List<SpinnerItem> list_bussiness = new ArrayList<>();

	private Spinner spinner_bussiness;

	/**
	 * Handed to orderAdapter in initListview; search clears and refills this same instance, so
	 * reassigning the field would detach it from the adapter.
	 */
	private List<OutOrder> listOrder = new ArrayList<>();
	/**
	 * Backs adapter_supplier; after each successful loadSupplier, index 0 holds the placeholder
	 * item.
	 */
	private List<SpinnerItem> list_supplier = new ArrayList<>();;

	RadioGroup group_status;
	EditText field_barcode;

	private Spinner spinner_supplier;

	private ArrayAdapter<SpinnerItem>     adapter_supplier;

	private PullToRefreshListView mPullRefreshListView;
	Button btn_search;
	private OutOrderPrepareAdapter orderAdapter;

	/**
	 * Sample IDs returned by load in initSoundPool are kept in the int fields below and passed to
	 * play.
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

	/**
	 * Written by the network callbacks just before they send an error code, and read by myHandler
	 * when it builds the dialog or toast.
	 */
	public String errMsg;
	JsonUtil jsonUtil;
	/**
	 * Date parts shared by listener_date_range and Datelistener: the click listener seeds them
	 * from the tapped view's text, and the picker overwrites them with the chosen date.
	 */
	private int year;
	private int month;
	private int day;
	TextView txt_sdate;
	TextView txt_edate;
	/**
	 * Records which of txt_sdate or txt_edate opened the picker, so onDateSet writes the chosen
	 * date back into that same view.
	 */
	TextView textView_for_picker;
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			textView_for_picker = ((TextView) v);
			// The text is parsed with the same pattern initView uses to fill it, and the three
			// parts become the picker's initial selection.
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityPartsOutOrderPrepare.this, Datelistener, year, month, day).show();
		}

	};
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
							  int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}

		private void updateDate() {
			// DatePicker months are zero-based, so one is added for display: month index 2 appears
			// as 3.
			textView_for_picker.setText(year + "年" + (month + 1)
					+ "月" + day + "日");
		}
	};



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wh_activity_outorder_prepare);

		TextView titleTextView = (TextView) findViewById(R.id.activity_title);
		titleTextView.setText("按单备货");

		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		// jsonUtil and the spinner adapters are created first because the load callbacks parse
		// with jsonUtil and the handler notifies adapter_bussiness and adapter_supplier.
		loadBusiness();
		loadSupplier();
	}

	public void initSoundPool() {
		// Up to 15 samples may play at once, routed as music-stream audio.
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// load is asynchronous and returns a sample ID at once; the IDs are kept for later play
		// calls, such as the repeat-scan sound for message -300.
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
		// The completion listener does nothing, so no code waits for loading to finish.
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

		txt_sdate= (TextView) findViewById(R.id.txt_sdate);
		txt_edate= (TextView) findViewById(R.id.txt_edate);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The default range runs from today to tomorrow, written in the pattern that search and
		// listener_date_range parse back.
		txt_sdate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);

		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				// Only the ACTION_DOWN half of an Enter press triggers a search, so one press
				// searches once; an empty field returns false and lets the key event pass on.
				if (keyCode == KeyEvent.KEYCODE_ENTER) { //是否是回车键
					if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
						if("".equals(field_barcode.getText().toString())) return false;
						// Any newline in the text is removed, so the keyword sent by search
						// contains none.
						field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
						search();
						return true;
					}
				}
				return false;
			}
		});

		initListview();
		initViewSpinner();
	}

	/**
	 * Linear scan returning the index of the first element equal to someString, or -1 when none
	 * matches; an empty list gives -1, and a null element throws because equals is called on the
	 * element.
	 */
	public int getArrayPostion(List<String> list, String someString)
	{
		for(int i=0;i<list.size();i++)
		{
			if(list.get(i).equals(someString))
				return i;	//返回有相同字符串的数组位置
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
		// Pull gestures are disabled, so the list changes only when search replaces listOrder.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();

		registerForContextMenu(actualListView);
		// Need to use the Actual ListView when registering for Context Menu
		orderAdapter = new OutOrderPrepareAdapter(this,
				R.layout.wh_item_outorder_prepare, listOrder);
		// The adapter shares listOrder, so changes to that list appear after notifyDataSetChanged.
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						// The order number is read from the clicked row's text view rather than
						// from listOrder, and passed on as the OrderNo extra.
						TextView p = ((TextView) view.findViewById(R.id.field_orderno));
						Intent intent = new Intent();
						intent.setClass(ActivityPartsOutOrderPrepare.this,
								ActivityPartsOutOrderPrepareDetail.class);

						intent.putExtra("OrderNo", p.getText().toString());
						// Request code 1; onActivityResult only calls super, so returning from the
						// detail screen does not reload the list.
						startActivityForResult(intent, 1);
					}
				});

	}

	private void initViewSpinner() {

		spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
		// Uses list_supplier directly, so loadSupplier only has to refill that list and send a
		// refresh message.
		adapter_supplier = new ArrayAdapter<SpinnerItem>(
				this, R.layout.cust_simple_spinner_item,
				list_supplier);
		adapter_supplier
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_supplier.setAdapter(adapter_supplier);
		spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView,
									   View view, int position, long id) {

				if (!spinner_supplier.getSelectedItem()
						.toString().equals("")) {
					if (spinner_supplier.getSelectedItem()
							.toString().equals("请选择")) {

					}
				}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});
		spinner_supplier .setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}

		});

		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(
				this, R.layout.cust_simple_spinner_item,
				list_bussiness);
		adapter_bussiness
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> adapterView,
									   View view, int position, long id) {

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
		spinner_bussiness .setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}

		});

	}

	/**
	 * Turns the message codes sent by the network callbacks into UI work; error cases read errMsg
	 * when the message is handled, so they show whatever the latest callback stored.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;

				// Code 1 shows a success dialog whose button closes this screen.
				case 1:
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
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
				// Codes 15, 16, 17 and 10 all refresh the supplier spinner. A size of 2 means the
				// placeholder plus exactly one supplier, so that supplier is picked automatically:
				// with [placeholder, A] the spinner moves to index 1.
				case 15:
				case 16:
				case 17:
					adapter_supplier.notifyDataSetChanged();
					if (list_supplier.size() == 2) {
						spinner_supplier.setSelection(1);
					}
					break;
				// Same rule for the business spinner after loadBusiness.
				case 18:
					adapter_bussiness.notifyDataSetChanged();
					if (list_bussiness.size() == 2) {
						spinner_bussiness.setSelection(1);
					}
					break;
				case 10:
					adapter_supplier.notifyDataSetChanged();
					if (list_supplier.size() == 2) {
						spinner_supplier.setSelection(1);
					}
					break;
				// Code 999 uses errMsg for both the title and the message.
				case 999:
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					}).create().show();
					break;
				// Codes 990 to 994 show errMsg under a fixed title. 993 comes from an exception
				// while handling a response, and 994 from a response the server marked as failed.
				case 990:
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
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
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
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
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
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
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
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
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					}).create().show();
					break;
				// Code 995 is sent for the session-expiry error codes and moves to the login
				// screen once the user confirms.
				case 995:
					new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
							.setIcon(getResources()
									.getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							PopupUtil.jumpLoginActivity(ActivityPartsOutOrderPrepare.this);
						}
					}).create().show();
					break;
				// Codes 997 and 998 show errMsg as a short and a long toast.
				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;
			}
		}
	};

	/**
	 * GETs the businesses for the current department and user. On success the list is rebuilt with
	 * the placeholder first, then one item per returned object, and message 18 refreshes the
	 * spinner.
	 */
	public void loadBusiness() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "business/getByPersonnelAndDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body returns without any message, leaving the spinner as it
					// was.
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The clear comes before parsing, so a parse exception reports 993 instead
						// of 18.
						list_bussiness.clear();
						JSONArray arr = JSON.parseArray(data);
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// Each entry maps ID, BusinessName and BusinessID into a
								// SpinnerItem; the placeholder uses id -1 and an empty code.
								list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
							}
						}
						myHandler.sendEmptyMessage(18);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Both -502 and 99999 count as an expired login here, while loadSupplier
						// and search check 99999 only.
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

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport errors get a prefix naming the request, so the 992 dialog shows which
				// load failed.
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
	 * POSTs an empty JSON filter for the first page of up to 5000 suppliers, so at most that many
	 * can reach the spinner.
	 */
	public void loadSupplier() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.setBodyContent("{}");
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						list_supplier.clear();
						// Unlike loadBusiness, the placeholder is added before parsing, so after a
						// parse exception the list holds only the placeholder.
						list_supplier.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							for (int i = 0; i < arr.size(); i++) {
								JSONObject job = arr.getJSONObject(i);
								// SupplierCode becomes the item's code, which search sends as the
								// supplier filter.
								list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
							}
						}
						// Message 17 takes the supplier refresh branch of the handler.
						myHandler.sendEmptyMessage(17);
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
				errMsg = "loadSupplier:" + ex.getMessage();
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
	 * Builds the query from the current widget values on each call, so a changed filter takes
	 * effect only when the search button or Enter in the barcode field runs it. Only the first
	 * page of 100 orders is requested.
	 */
	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/outorder/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");
		OutOrderQuery query = new OutOrderQuery();
		// Dates are parsed back from the text views. The start is set to the beginning of its day
		// and the end to its last second, so orders on the end day are included.
		query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));

		// Each status button maps to a status string; with no button checked, an empty string is
		// sent.
		if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
			query.setStatusPrepare("2");
		} else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
			query.setStatusPrepare("1");
		} else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
			query.setStatusPrepare("0");
		} else {
			query.setStatusPrepare("");
		}

		// Before the supplier list is loaded the spinner has no selected item, and an empty
		// supplier code is sent. The placeholder also contributes an empty supplier code.
		SpinnerItem supplier = (SpinnerItem) spinner_supplier.getSelectedItem();
		query.setSupplierCode(supplier == null ? "" : supplier.getCode());
		query.setKeyword(field_barcode.getText().toString());

		// The whole query object is serialized to JSON as the request body.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000);
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared and the adapter notified before parsing, so an
						// exception while parsing leaves the list empty and reports 993.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
						// Results replace the previous search rather than extending it.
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
	 * Performs no checks and always returns true.
	 */
	public boolean validate() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shows a dialog with the given title and adds the return prompt to the message; confirming
	 * closes the screen.
	 */
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(ActivityPartsOutOrderPrepare.this)
				.setIcon(getResources()
						.getDrawable(R.drawable.login_error_icon))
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
	 * Short toast used by handler code 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		// Only btn_search registers this listener, so this single case covers every click that
		// arrives here.
		switch (v.getId()) {

			case R.id.btn_search:
				search();
				break;

		}

	}





}
