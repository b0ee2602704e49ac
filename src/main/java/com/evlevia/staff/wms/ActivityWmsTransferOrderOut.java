/*
 * Lists outbound warehouse transfer orders and opens one in a detail screen. onCreate loads the
 * sound samples, wires the views, then asks the server for the current department's warehouses;
 * that callback fills list_house and posts message 15 so myHandler refreshes the warehouse
 * spinner. The search button sends the chosen warehouse, date range and status filter to the order
 * query endpoint and replaces listOrder, which the list adapter reads directly. Failures write the
 * shared errMsg field first and then post a numeric code, which myHandler turns into a dialog or
 * toast, so errMsg must be set before each sendEmptyMessage call.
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
import com.evlevia.staff.wms.adapter.TransferOrderOutAdapter;
import com.evlevia.staff.wms.model.TransferOrder;
import com.evlevia.staff.wms.model.TransferOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener itself so the search button can pass this activity as its
 * listener and be routed through onClick.
 */
public class ActivityWmsTransferOrderOut extends AppCompatActivity implements
		View.OnClickListener {

	private static final String TAG = "WHMoveOrder";
	/**
	 * Holds the text for the next error dialog or toast; the network callbacks and validation set
	 * it before posting a message, and myHandler reads it when the message is handled.
	 */
	public String errMsg;
	JsonUtil jsonUtil;
	RadioGroup group_status;

	Button btn_search;

	TextView txt_sdate;
	TextView txt_edate;
	List<String> partCodeRules = new ArrayList<String>();

	private Spinner spinner_house;
	/**
	 * Backing list of the warehouse spinner; index 0 is always the placeholder entry added in
	 * loadHouse, and real warehouses follow it.
	 */
	private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
	private ArrayAdapter<SpinnerItem> adapter_house;
	private TransferOrderOutAdapter orderAdapter;

	private PullToRefreshListView mPullRefreshListView;

	/**
	 * Shared with orderAdapter, which gets this same list in its constructor, so search changes
	 * the rows by clearing and refilling this list rather than replacing it.
	 */
	private List<TransferOrder> listOrder = new ArrayList<TransferOrder>();
	/**
	 * Each voiceId field holds the sample ID that SoundPool.load returned; play needs that ID, not
	 * the raw resource ID.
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

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_transferorder_out);

        initSoundPool();
        jsonUtil = new JsonUtil();

        initView();
        loadHouse();
        
    }

	/**
	 * Builds a SoundPool of up to 15 streams on the music stream type and loads every raw sample
	 * once, storing each returned sample ID in its field.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// 传入音频数量
		builder.setMaxStreams(15);
		// AudioAttributes是一个封装音频各种属性的方法
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		// 设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		// 加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		// load is asynchronous, so a play call made before the sample finishes loading may not
		// sound.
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

		// The completion listener does nothing, so nothing waits for the samples to finish
		// loading.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}

	/**
	 * Wires the back button, search button, status radio group and the two date fields, then
	 * builds the order list and the warehouse spinner.
	 */
	public void initView(){
		final TextView btn_back = (TextView)findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener(){
	         @Override
	       public void onClick(View v) {
			  finish();
	       }
		});

		group_status = (RadioGroup)findViewById(R.id.group_status);

		btn_search = (Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		txt_sdate =(TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView)findViewById(R.id.txt_edate);

		txt_sdate = (TextView)findViewById(R.id.txt_sdate);
		// Defaults the range to three days before today through today, in the same "yy年MM月dd日"
		// pattern that listener_date_range and search parse back, so both ends must keep that
		// pattern.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3),"yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView)findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);
        
		initListview();

		initViewSpinner();
    }

	/**
	 * Pull-to-refresh is disabled, so the list only changes when search runs.
	 */
	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		// 为ListView添加Context菜单
		registerForContextMenu(actualListView);

		// 实例化适配器
		orderAdapter = new TransferOrderOutAdapter(this,
				R.layout.wms_item_transferorder_out, listOrder);
		actualListView.setAdapter(orderAdapter);

		// Takes the order number from the tapped row's field_orderno text rather than from
		// listOrder, so it passes whatever the adapter shows in that view.
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView p = (TextView) view.findViewById(R.id.field_orderno);
				Intent intent = new Intent();
				intent.setClass(ActivityWmsTransferOrderOut.this,
						ActivityWmsTransferOrderOutDetail.class);
				intent.putExtra("OrderNo", p.getText().toString());
				// Request code 1; onActivityResult only calls super, so coming back from the
				// detail screen does not rerun search.
				startActivityForResult(intent,1);
			}
		});
	}

	/**
	 * Binds list_house to the spinner through adapter_house; the list starts empty and is filled
	 * later by loadHouse.
	 */
	private void initViewSpinner() {
		spinner_house = (Spinner) findViewById(R.id.spinner_house);
		//建立Adapter并且绑定数据源
		adapter_house = new ArrayAdapter<SpinnerItem>(this,
                         R.layout.cust_simple_spinner_item, list_house);
		adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		//绑定 Adapter到控件
		spinner_house.setAdapter(adapter_house);

		spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The selection handler makes no changes; the placeholder check here has an empty
				// body.
				if (spinner_house.getSelectedItem()!= null && !spinner_house.getSelectedItem().toString().equals("") ) {
					if (spinner_house.getSelectedItem().toString().equals("请选择")) {
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_house.setOnTouchListener(new Spinner.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch unconsumed, so the spinner still opens its
				// dropdown normally.
				return false;
			}
		});//绑定listener
		spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
	}

	/**
	 * Shared by both date fields: it remembers which field was tapped, seeds the picker with the
	 * date parsed from that field's text, and lets Datelistener write the chosen date back into
	 * the same field.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			// Only one picker can be pending at a time, because this single field tells
			// Datelistener which text view to update.
			textView_for_picker = (TextView) v;
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			new DatePickerDialog(ActivityWmsTransferOrderOut.this,Datelistener, year,month,day).show();
		}
	};
	TextView textView_for_picker;
    private int year;
    private int month;
    private int day;
	/**
	 * Copies the picked date into year, month and day, then rewrites the remembered text view.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener  = new DatePickerDialog.OnDateSetListener(){
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}
		private void updateDate(){
			// DatePicker months are zero-based, so a picked monthOfYear of 0 is written as "1月".
			textView_for_picker.setText(String.valueOf(year) + "年"+String.valueOf(month+1) +"月"+String.valueOf(day)+"日");
		}
	};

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
	 * GETs the warehouses for the current department, sending the user token and the app version
	 * code as headers, with a 60-second connect timeout.
	 */
	public void loadHouse() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/house/GetListByDept");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// An empty or null body returns silently, leaving the spinner as it was.
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// Clearing and re-adding the placeholder first keeps it at index 0 on
						// every reload.
						list_house.clear();

						list_house.add(new SpinnerItem(-1,"请选择", ""));

						JSONArray arr = JSON.parseArray(data);
						if ( arr != null && arr.size() > 0) {
							for(int i=0;i<arr.size();i++){
								JSONObject job = arr.getJSONObject(i);
								// Each JSON object supplies the ID, display name and code; search
								// later sends only the code.
								list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"), job.getString("HouseCode")));
							}
						}
						// The spinner adapter is notified through message 15 instead of from here.
						myHandler.sendEmptyMessage(15);
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Server error code 99999 maps to message 995, the login-timeout dialog;
						// any other error code maps to 994.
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
				errMsg = "loadHouse:"+ex.getMessage();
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
	 * Builds the order query and POSTs it as JSON, asking for page 1 with a page size of 100.
	 */
	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wms/transferorder/queryPage");

		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");

		TransferOrderQuery query = new TransferOrderQuery();
		// Delflag "0" is always sent as part of the query object.
		query.setDelflag("0");
		// A null, empty or placeholder selection stops the search before any request and shows
		// message 999.
		if (spinner_house.getSelectedItem()!= null && !spinner_house.getSelectedItem().toString().equals("") ) {
			if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
				query.setFHouseCode(((SpinnerItem)spinner_house.getSelectedItem()).getCode());
			} else {
				errMsg ="请选择仓库";
				myHandler.sendEmptyMessage(999);
				return;
			}
		}else {
			errMsg ="请选择仓库";
			myHandler.sendEmptyMessage(999);
			return;
		}
		// The start date is widened to 00:00:00 and the end date to 23:59:59, so both end days are
		// included in full; the same date in both fields covers that one whole day.
		query.setFrmOrderDate(DateUtil.format( DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		query.setToOrderDate(DateUtil.format( DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

		// The first status radio button adds "1,2", the second adds "3,4", and any other choice
		// adds an empty value.
		if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_2) {
			pdest.addBodyParameter("Status","1,2");
		} else if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_4) {
			pdest.addBodyParameter("Status","3,4");
		} else {
			pdest.addBodyParameter("Status","");
		}

		// The query object is serialized with fastjson and set as the JSON body content.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);

		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")) return;
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is emptied and redrawn before parsing, so if parsing then
						// throws, the screen is left empty and message 993 is shown.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<TransferOrder> tmpList = JSON.parseArray(data,TransferOrder.class);
						listOrder.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					}else {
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
				errMsg = "search:"+ex.getMessage();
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
	 * Applies the same warehouse check as search and returns true only when a real warehouse is
	 * selected; on failure it sets errMsg, posts 999 and returns false.
	 */
	public boolean validate() {

		if (spinner_house.getSelectedItem()!= null && !spinner_house.getSelectedItem().toString().equals("") ) {
			if (spinner_house.getSelectedItem().toString().equals("请选择")) {
				errMsg ="请先选择仓库！！";
				myHandler.sendEmptyMessage(999);
				return false;
			}
		} else {
			errMsg ="请先选择仓库！！";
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
	 * Created as a field while the activity is constructed, so it binds to that thread's looper
	 * and its dialogs and toasts run there, whichever thread posted the message.
	 */
	final public Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AlertDialog alertDialog;
			switch (msg.what) {
				// Success dialog whose confirm button also closes this activity.
				case 1:		//保存成功
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							})
							.create();
					alertDialog.show();

					break;
				// Plays the chongfusaomiao sample at full volume in both channels, once, at normal
				// rate.
				case -300:
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;

				// Cases 10 and 15 share the refresh; with exactly two entries, the placeholder
				// plus a single warehouse, that warehouse is selected automatically.
				case 10:
				case 15:
					adapter_house.notifyDataSetChanged();
					if (list_house.size()==2) {
						spinner_house.setSelection(1);
					}
					break;
				case 4:
					messageBox("保存成功");
					break;
				// The codes 990 to 994 differ only in the dialog title; each shows the current
				// errMsg and just dismisses.
				case 991:  //连接服务器错误
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create();
					alertDialog.show();
					break;
				case 992:
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create();
					alertDialog.show();
					break;
				case 990: //保存失败
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create();
					alertDialog.show();
					break;
				case 993:
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create();
					alertDialog.show();
					break;
				case 994:
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create();
					alertDialog.show();
					break;
				// Login-timeout dialog, reached for error code 99999; confirming dismisses it and
				// sends the user to the login screen.
				case 995:
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									PopupUtil.jumpLoginActivity(ActivityWmsTransferOrderOut.this);
								}
							})
							.create();
					alertDialog.show();
					break;
				// Codes 997 and 998 show errMsg as a toast, short and long respectively.
				case 997:  //自定义的提示信息
					Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_SHORT).show();
					break;
				case 998:  //自定义的提示信息
					Toast.makeText(getApplicationContext(),errMsg, Toast.LENGTH_LONG).show();
					break;
				// Used by the warehouse checks; errMsg serves as both the title and the message.
				case 999:  //自定义的提示信息
					alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							})
							.create();
					alertDialog.show();
					break;
			}
		};
	};

	/**
	 * Shows err with a fixed suffix appended; confirming the dialog also finishes this activity.
	 */
	private void MessageBoxShow(String title, String err) {
		AlertDialog alertDialog = new AlertDialog.Builder(ActivityWmsTransferOrderOut.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title)
				.setMessage(err+"，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				})
				.create();
		alertDialog.show();
	}

	/**
	 * Short toast on the application context, used by message code 4.
	 */
	private void messageBox(String err) {
		Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		// Only the search button is handled here; the back button and the date fields have their
		// own listeners.
		if (v.getId() == R.id.btn_search) {
			search();
        }

	}
}
