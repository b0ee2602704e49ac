/*
 * Lists shipping records for the current department, filtered by a send-date range, a status radio
 * group and an optional scanned keyword. search() builds a JSON query from those widgets and posts
 * it, together with the stored token and app version, to the server's Shipping/queryPage endpoint.
 * On success it refills listOrder in place, which is the list backing the adapter. On failure it
 * stores text in errMsg and sends a code to myHandler, which shows the matching dialog or toast.
 * Tapping a row opens the scan screen for that ShippingID, and the add button opens the add
 * screen.
 */
package com.evlevia.staff.move;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.move.adapter.ShippingAdapter;
import com.evlevia.staff.move.model.Shipping;
import com.evlevia.staff.move.model.ShippingQuery;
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
 * 物流单
 */
public class ActivityMoveShipping extends AppCompatActivity implements android.view.View.OnClickListener {

	private static final String TAG = "ThirdPartShipping";
	Button btn_search;
	TextView txt_sdate;
	TextView txt_edate;
	private PullToRefreshListView mPullRefreshListView;
	/**
	 * Backing list handed to ShippingAdapter, so search() replaces the rows by mutating this same
	 * instance and then notifying the adapter, never by reassigning it.
	 */
	private List<Shipping> listOrder = new ArrayList<Shipping>();
	JsonUtil jsonUtil;
	/**
	 * Written by the request callbacks just before they send a message code, and read by myHandler
	 * when it builds the dialog or toast for that code.
	 */
	public String errMsg;
	private ShippingAdapter orderAdapter;
	RadioGroup group_status;
	TextView field_barcode;
	TextView textView_for_picker;
	private LinearLayout Lay_number;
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
	 * The Enter-key handler only starts a search while this is false.
	 */
	boolean uploading = false;
	/**
	 * Date last read from a tapped date field or picked in the dialog; shared by
	 * listener_date_range and Datelistener.
	 */
	private int year, month, day;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// search() reads txt_sdate, txt_edate, field_barcode and group_status from initView(), and
		// its callback uses orderAdapter from initListview(), so both must run before the first
		// search.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mv_activity_shipping);
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		// 初始化ListItem的View，会调用adapater的getVew方法。
		initListview();
		initViewSpinner();
		search();
	}

	public void initSoundPool()
	{
		// Each load() returns a sample ID stored in a field below, and myHandler later passes that
		// ID to play(); here only code -300 plays a sound.
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(15);// 同时可播15个音频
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
		soundPool.setOnLoadCompleteListener(new android.media.SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}
	// 初始化界面
	public void initView() {
		TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
		// Appends the current department name in parentheses to the title from the layout.
		activity_title.setText(activity_title.getText().toString()+ "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

		TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActivityMoveShipping.this.finish();
			}
		});
		Button btn_add = (Button) this.findViewById(R.id.btn_add);
		btn_add.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ActivityMoveShipping.this, ActivityMoveShippingAdd.class);
				startActivity(intent);
			}
		});
		group_status = (RadioGroup) this.findViewById(R.id.group_status);
		
		btn_search = (Button) this.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
		txt_edate = (TextView) this.findViewById(R.id.txt_edate);
		
		txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
		// The start date defaults to yesterday and the end date to today, and both are written in
		// the same yy年MM月dd日 pattern that search() parses back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay( new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        
		txt_edate = (TextView) this.findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		field_barcode = (TextView) this.findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acting only on ACTION_DOWN keeps one Enter press, which also sends an ACTION_UP,
				// from starting two searches.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if("".equals(field_barcode.getText().toString()))
					{
						// Returning false for an empty field lets the Enter key through unhandled,
						// so no empty-keyword search starts from the scanner.
						return false;
					}
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					
					boolean isPartName = false;
					
					if (false == isPartName) {
						if(uploading==false)
						{
							// search() copies the field text into the query before it returns, so
							// clearing the field just below doesn't change the keyword of this
							// request.
							search();
						}
					}
					field_barcode.setText("");
					
					return true;
				}
				return false;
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

	private void initListview() {
		mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is switched off, so the list changes only through search().
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
	    final ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		actualListView.setAdapter(orderAdapter=new ShippingAdapter(this, R.layout.mv_item_shipping, listOrder));
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(ActivityMoveShipping.this, ActivityMoveShippingScan.class);
				// The wrapped list counts one leading header row, so position 1 maps to listOrder
				// index 0.
				intent.putExtra("ShippingID", listOrder.get(position-1).getShippingID());
				startActivity(intent);
			}


		});
	}

	private void initViewSpinner()
	{

	}

	public void loadHouse() {

	}
	public void search() {
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/queryPage");
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		ShippingQuery query = new ShippingQuery();
		query.setShippingType(0);
		// The start date is widened to 00:00:00 and the end date to 23:59:59, so both end days are
		// fully included; yesterday to today covers two whole days.
		query.setFrmSendTime(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		query.setToSendTime(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"),"yy-MM-dd 23:59:59"));
		query.setDepartmentID(SPUtil.getCurrDept(this));
		query.setKeyword(field_barcode.getText().toString());
		query.setDelFlag("");
		query.setBusinessID("17182");
		// The first status button sends states 0, 1 and 4, and the second sends 2 and 3. Any other
		// choice, including no checked button (id -1), sends an empty state string.
		if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_0)
		{
			query.setState("0,1,4");
		}else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1)
		{
			query.setState("2,3");
		}else
		{
			query.setState("");
		}
		// The query object goes in the JSON body, while paging goes in the query string: only page
		// 1 with a page size of 100 is requested.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		pdest.addQueryStringParameter("pageIndex", "1");
		pdest.addQueryStringParameter("pagesize", "100");

		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg ="search:"+ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}
		
			@Override
			public void onSuccess(String result) {
				try {

					// A null or empty response leaves the current rows and errMsg as they are and
					// shows nothing.
					if (result == null || result.equals("")) {
						return;
					}

					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is cleared before parsing, so if parsing throws, the list stays
						// empty and the catch below shows the 993 dialog.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<Shipping> tmpList = JSON.parseArray(data,Shipping.class);
						listOrder.addAll(tmpList);
						orderAdapter.notifyDataSetChanged();
					}else
					{
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code 99999 is treated as an expired login and leads to the dialog
						// that sends the user to login; any other error code shows the generic
						// fetch-failure dialog.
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
		});
	}
	
	public boolean validate() {
		return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@SuppressWarnings("deprecation")
	private void MessageBoxShow(String title, String err) {
		new AlertDialog.Builder(this).setIcon(this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();// 关闭dialog
						ActivityMoveShipping.this.finish();
					}
				}).create().show();
	}

	private void messageBox(String err) {
		Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Built when the activity is constructed on the main thread, so handleMessage runs there and
	 * can show dialogs for callbacks, whatever thread sent the message.
	 */
	public final Handler myHandler = new Handler() {
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// Plays the loaded sample once at full left and right volume with no loop (0) and
			// normal rate (1).
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			case 1:
				// Unlike the error dialogs, confirming this success dialog also finishes the
				// activity.
				new AlertDialog.Builder(ActivityMoveShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
						.setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 关闭dialog
								ActivityMoveShipping.this.finish();
							}
						}).create().show();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 990:
				new AlertDialog.Builder(ActivityMoveShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 关闭dialog
							}
						}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityMoveShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 关闭dialog
							}
						}).create().show();
				// 继续显示992的对话框
			case 992:
				new AlertDialog.Builder(ActivityMoveShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 关闭dialog
							}
						}).create().show();
				break;
			case 993:
			case 994:
				new AlertDialog.Builder(ActivityMoveShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 关闭dialog
							}
						}).create().show();
				break;
			// Confirming this dialog hands off to the login screen via PopupUtil.
			case 995:
				new AlertDialog.Builder(ActivityMoveShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 关闭dialog

								PopupUtil.jumpLoginActivity(ActivityMoveShipping.this);
							}
						}).create().show();
				break;
			case 997:
				messageBox(errMsg);
				break;

			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
				break;

			// The same errMsg text is used as both the title and the message.
			case 999:
				new AlertDialog.Builder(ActivityMoveShipping.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg)
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();// 关闭dialog
							}
						}).create().show();
				break;

			}
		}
	};

	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		public void onClick(View v) {
		 
			// Records which date field was tapped so that Datelistener writes the picked date back
			// into that same field.
			textView_for_picker=(TextView)v;
			// The picker opens on the date currently shown in the field, parsed with the same
			// pattern search() uses.
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month =DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day =DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityMoveShipping.this,Datelistener, year,month,day).show();
		}
	};
	
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
	 
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}
	 
		private void updateDate() {
			// DatePicker months start at zero, hence month + 1; this text is what search() later
			// parses as the range bound.
			textView_for_picker.setText(year+"年" + (month + 1) + "月" + day + "日");
		}
	};

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Only btn_search is registered with this listener; other ids fall through to default and
		// do nothing.
		switch (v.getId()) {
			case R.id.btn_search:
				search();
				break;
			default:
				break;
		}
	}

	/**
	 * Linear scan that returns the first index whose element equals val, or -1 if none does; for
	 * ["a","b","b"] and "b" it returns 1.
	 */
	public int getArrayPostion(List<String> list,String val)
	{
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).equals(val))
				return i;
		}

		return -1;
	}

}
