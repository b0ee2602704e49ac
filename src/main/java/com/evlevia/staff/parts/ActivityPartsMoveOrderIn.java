/*
 * Shows a searchable list of move orders for one warehouse of the current department and opens an
 * order's detail screen when a row is tapped. onCreate loads the sound samples, wires the views,
 * then asks the server for the department's warehouses to fill the spinner. The search button runs
 * validate and then search, which posts the date range, warehouse code and status and replaces the
 * list contents with the result. Every network callback reports failure by setting errMsg and
 * sending a numeric code to myHandler, which turns each code into a dialog, a toast or a spinner
 * refresh.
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
import com.evlevia.staff.wh.adapter.MoveOrderAdapter;
import com.evlevia.staff.wh.model.MoveOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Fields are shared between the network callbacks, which write errMsg and the lists, and
 * myHandler, which reads them when a message is handled.
 */
public class ActivityPartsMoveOrderIn  extends AppCompatActivity implements View.OnClickListener {
	
	private static final String TAG = "WHMoveOrder";
	
	//-------------------基本信息--------------------------------------------------------
	public String  errMsg;
	/**
	 * Reads the server's JSON envelope: success flag, data payload, error code and message, used
	 * the same way by loadHouse and search.
	 */
	JsonUtil jsonUtil;
	
	
	List<String> partCodeRules = new ArrayList<>();
	
	//--------------------画面-------------------------------------------------
	private Spinner spinner_house;
	private ArrayAdapter<SpinnerItem> adapter_house;
	/**
	 * Backing list of adapter_house; after a successful load its first entry is always the
	 * placeholder with ID -1 and an empty code, followed by one entry per warehouse.
	 */
	private List<SpinnerItem> list_house =new ArrayList<SpinnerItem>();
	RadioGroup group_status;
	Button btn_search;
	TextView txt_sdate;
	TextView txt_edate;
	
	
	//-------------------ListView相关--------------------
	private PullToRefreshListView mPullRefreshListView;
	private MoveOrderAdapter orderAdapter;
	/**
	 * The same list instance is handed to orderAdapter, so search changes it in place and then
	 * notifies the adapter instead of replacing it.
	 */
	private List<MoveOrder> listOrder = new ArrayList<MoveOrder>();
	
	//---------
	private int year;
	/**
	 * year, month and day carry the date between listener_date_range, which seeds the picker, and
	 * Datelistener, which writes the chosen date back.
	 */
	private int month;
	private int day;
	private LinearLayout Lay_number;
	
	
	//---------------------声音相关-----------------
	SoundPool soundPool;
	/**
	 * Each field holds the sample ID returned by soundPool.load; in the code shown only
	 * voiceIdChongfusaomiao is played, by message -300.
	 */
	int voiceIdChenggong=0;
	int voiceIdChongfusaomiao=0;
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
        setContentView(R.layout.w_activity_moveorder_in);
        
        
        // Sounds load first, views next and the warehouse request last: the request's success
        // message refreshes adapter_house, which exists only after initView has run
        // initViewSpinner.
        initSoundPool();              
        jsonUtil = new JsonUtil();
        
        this.initView();
        
        this.loadHouse();
        
	}
	
	// 初始化声音
	public void initSoundPool() {
	
		// SoundPool.Builder and AudioAttributes need API level 21 or higher.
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
		
		// load is asynchronous; a play call made before a sample finishes loading may stay silent,
		// and the listener below waits for nothing.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
		voiceIdBeep = soundPool.load(this, R.raw.beep,1);
		voiceIdDing = soundPool.load(this, R.raw.ding,1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
		scancontainercode = soundPool.load(this, R.raw.scancontainercode,1);
		voicebaofeijian = soundPool.load(this, R.raw.baofeijian,1);
		voiceIdShibai = soundPool.load(this, R.raw.shibai,1);
		
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
			}
		});
	}
		
	/**
	 * Wires the back button, the search button and both date fields, then builds the list and the
	 * warehouse spinner.
	 */
	public void initView()
	{
		// Title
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

		txt_sdate= (TextView)findViewById(R.id.txt_sdate);
		txt_edate= (TextView)findViewById(R.id.txt_edate);
		
		//初始化时间
		txt_sdate= (TextView)findViewById(R.id.txt_sdate);
		// Default range runs from two days ago to today, written in the yy年MM月dd日 pattern that
		// listener_date_range and search parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2), "yy年MM月dd日"));
		txt_sdate.setOnClickListener(listener_date_range);
		
		txt_edate= (TextView)findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		this.initListview();
		
		this.initViewSpinner();

	}
	// 获取在数组中的位置
	public int getArrayPostion(List<String> list,String str)
	{
		// Linear scan returning the first index whose element equals str, or -1; for example
		// ["A","B","A"] with "A" gives 0, and a null str matches nothing, giving -1.
		for(int i=0;i<list.size();i++)
		{
			if(list.get(i).equals(str))
			{
				return i;
			}
		}
		return -1;
	}
	/**
	 * Remembers which of the two date fields opened the picker, so Datelistener writes the chosen
	 * date into that same field.
	 */
	TextView textView_for_picker;
	/**
	 * One listener serves both date fields; it parses the clicked field's current text so the
	 * dialog opens on the date already shown.
	 */
	final View.OnClickListener listener_date_range = new View.OnClickListener()
	{
        @Override
        public void onClick(View v)
        {
        	textView_for_picker=(TextView)v;
        	
        	year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            
			/**
			 * 构造dialog的时候 第一个参数为当前Activity,第二个参数为目标调度,第三,
			 * 四,五个参数分别为当前年,月,日
			 */
			DatePickerDialog dialog = new DatePickerDialog(ActivityPartsMoveOrderIn.this,
					Datelistener, year, month, day);
			dialog.show();
        }
    };
	/**
	 * Receives the picked date and rewrites the field remembered in textView_for_picker.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
    {
		/**
		 *
		 * params：view：该事件关联的组件 params：myyear：当前选择的年 params：monthOfYear：当前选择的月
		 * params：dayOfMonth：当前选择的日
		 */
		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth)
		{
			// DatePicker months are zero-based, so updateDate adds 1 for display: picking the
			// third month gives monthOfYear 2, written as 3月.
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// 设置日期的显示
			updateDate();
		}

		// 当DatePickerDialog关闭时，更新日期显示
		private void updateDate()
		{
			// 在TextView上显示日期
			textView_for_picker.setText(year+"年"+(month + 1)+"月"+day+"日");
		}
    };

    
    
	//--------------------------------ListView--------------------------------------------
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
		
		private void initListview()
		{
			mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
			// Pull gestures are disabled, so the list changes only when search runs.
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			ListView actualListView = mPullRefreshListView.getRefreshableView();
			registerForContextMenu(actualListView);
			
			// Rows use the wh_item_moveorder_in layout; the tapped row's field_orderno view is
			// what the click handler reads.
			orderAdapter = new MoveOrderAdapter(this, R.layout.wh_item_moveorder_in, listOrder);
			actualListView.setAdapter(orderAdapter);
			
			mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// The order number comes from the tapped row's own text view rather than from
					// listOrder by position.
					TextView p = ((TextView) view.findViewById(R.id.field_orderno));
					Intent intent = new Intent();
			       	intent.setClass(ActivityPartsMoveOrderIn.this, ActivityPartsMoveOrderDetailIn.class);
			       	intent.putExtra("OrderNo",p.getText().toString());
			       	// Request code 1; onActivityResult only calls super, so the list is not
			       	// reloaded when the detail screen returns.
			       	ActivityPartsMoveOrderIn.this.startActivityForResult(intent, 1);//跳转
				}
			});
				
		}

//----------------------------------------------------Spinner----------------------------------------------------------
		// 初始化Spinner
		private void initViewSpinner()
		{
			
			// 房屋绑定
			spinner_house = (Spinner) findViewById(R.id.spinner_house);

			// The spinner shows list_house through this adapter; loadHouse fills the list and
			// message 15 tells the adapter to redraw.
			adapter_house = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_house);
			adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner_house.setAdapter(adapter_house);

			// The selection is read later by validate and search; choosing an item here starts no
			// request.
			spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{ 
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,int position, long id)
				{ 
					if (spinner_house.getSelectedItem() != null
							&& !spinner_house.getSelectedItem().toString().equals(""))
					{
						spinner_house.getSelectedItem().toString().equals("请选择");
					} 
				} 
 
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				} 
			}); 
			
			spinner_house.setOnTouchListener(new View.OnTouchListener() {
		
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false leaves the touch to the spinner's normal handling.
					return false;
				}
			});
			
			spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
				}
			});
				
		}
  
		/**
		 * 加载部门所在仓库
		 */
		public void loadHouse() {
			// Fetches the warehouses of the department stored in SPUtil, sending the user token
			// and app version as headers like search does.
			String url = "wh/house/GetListByDept";//部门里的仓库
			RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + url);
			pdest.addHeader("token", SPUtil.getUserToken(this));
			pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
			
			pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(this.getApplicationContext()));
			
			pdest.setMultipart(false);
			// Connect timeout is 60000 ms, that is 60 seconds.
			pdest.setConnectTimeout(60000);
			x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String result) {
					try {
						// An empty response returns silently: no message is sent and the spinner
						// keeps its previous items.
						if (result == null || result.equals("")) {
							return;
						}

						if (jsonUtil.jsonReturnSuccess(result)) { // 返回值成功
							String data = jsonUtil.jsonReturnData(result);
							// Clearing before adding keeps repeated loads from duplicating items;
							// the placeholder goes first so validate can reject it.
							list_house.clear();
							list_house.add(new SpinnerItem(-1,"请选择",""));
							JSONArray arr = JSON.parseArray(data);
							// A null or empty array leaves only the placeholder in the list.
							if(arr!= null && arr.size()>0){	
							
								for (int i = 0; i < arr.size(); i++) {
									JSONObject job = arr.getJSONObject(i);
									 list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
								}
							}
							// Message 15 makes myHandler redraw the spinner; with exactly one
							// warehouse the list size is 2 and index 1 is selected automatically.
							myHandler.sendEmptyMessage(15);

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);// 错误消息--提示用户
							// Error code "99999" leads to the login prompt of 995; any other
							// server error is shown by 994.
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);// token 验证失败，token失效
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}

					} catch (Exception esx) {
						// Failures while parsing the response are reported through 993 with the
						// exception message.
						errMsg = esx.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					// Transport errors go to 992; cancellations go to 991, whose case runs on into
					// 992's dialog as well.
					errMsg = "loadHouse:" + ex.getMessage();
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
		
	  
	//----------------------------------------------------查询---------------------------------------------------------------------	
		public void search() {
			// Sends the query as form body fields with paging in the query string; validate must
			// have passed so the selected item is a real warehouse.
			String url = "wh/moveorder/queryPage";
			RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + url);
			pdest.addHeader("token", SPUtil.getUserToken(this));
			pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

			// The displayed dates are reformatted so the range covers whole days: the start field
			// becomes yy-MM-dd 00:00:00 and the end field yy-MM-dd 23:59:59.
			pdest.addBodyParameter("FrmReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 00:00:00"));
			pdest.addBodyParameter("ToReceiptDateActual", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"), "yy-MM-dd 23:59:59"));
			// The cast assumes the spinner holds SpinnerItem objects; the placeholder would send
			// an empty code, which validate prevents.
			pdest.addBodyParameter("THouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
			
			// Radio buttons map to Status 1, 2 or 4; any other checked ID, including -1 when none
			// is checked, sends "0".
			if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_1 )
			{
				pdest.addBodyParameter("Status", "1");
			}
			else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_2 )
			{
				pdest.addBodyParameter("Status", "2");
			}
			else if(group_status.getCheckedRadioButtonId() == R.id.rdo_status_4 )
			{
				pdest.addBodyParameter("Status", "4");
			}
			else
			{
				pdest.addBodyParameter("Status", "0");
			}
			
			// Only the first page of up to 1000 rows is requested; further pages are never
			// fetched.
			pdest.addQueryStringParameter("pageIndex", "1");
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

						if (jsonUtil.jsonReturnSuccess(result)) { // 返回值成功
							String data = jsonUtil.jsonReturnData(result);
							// Clearing and notifying before parsing means that if parseArray or
							// addAll throws, the list is left empty and the catch below reports
							// 993.
							listOrder.clear();
							orderAdapter.notifyDataSetChanged();

							// list
							List<MoveOrder> tmpList = JSON.parseArray(data, MoveOrder.class);
							listOrder.addAll(tmpList);
							
							orderAdapter.notifyDataSetChanged();
							
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);// 错误消息--提示用户
							if ("99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);// token 验证失败，token失效
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}

					} catch (Exception esx) {
						errMsg = "search:" + esx.getMessage();
						myHandler.sendEmptyMessage(993);
					}
				}

				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					errMsg = "search:" + ex.getMessage();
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
		
		/**
		 * Returns false and shows the 999 dialog when nothing is selected or the selected text is
		 * empty or the placeholder "请选择"; otherwise true.
		 */
		public boolean validate()
		{
			if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")||spinner_house.getSelectedItem().toString().equals("请选择")) {
				
					errMsg = "请先选择部门！！";
					myHandler.sendEmptyMessage(999);
					return false;
				}


			return true;
		}	
		/**
		 * Built without a Looper argument, so it binds to the thread that creates the activity;
		 * errMsg is read when a message is handled, not when it is sent.
		 */
		public final Handler myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case -300: // 重复扫描
					soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
					break;

				// Codes 10 and 15 share the refresh; auto-selection happens only when the
				// placeholder plus exactly one warehouse are loaded.
				case 10:
				case 15:
					adapter_house.notifyDataSetChanged();
					if(list_house.size()==2)
					{
						spinner_house.setSelection(1) ;
					}
					break;

				case 1:
					// Confirming this success dialog also closes the activity.
					new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("成功")
					.setMessage("保存成功，请点击"+'"'+"确定"+'"'+"返回")
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							finish();
						}
					}).create().show();
					break;
					
				// Shows a short toast instead of a dialog.
				case 4:
					messageBox("保存成功");
					break;
					
				//错误
				case 990:
					new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("保存失败990")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 994:// 服务器返回失败
					new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("获取数据失败")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				// 数据异常
				case 993:
					new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("获取数据失败")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 991: // 通讯错误，之后继续显示992的提示
					new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("连接服务器错误991")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
				// Reached both directly and by falling through from 991, in which case two dialogs
				// are created.
				case 992: // 通讯错误
					new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("连接服务器错误992")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				
				case 995: // 登陆超时
					new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("登陆超时")
					.setMessage("登陆超时,点击“确定”进行登陆")
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							// Sends the user to the login screen only after the dialog is
							// confirmed.
							PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderIn.this);
						}
					}).create().show();
					break;
					// 997 and 998 show errMsg as a toast, short and long respectively.
					case 997:
						Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
						break;
					case 998:
						Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
						break;

					case 999:
						// Uses errMsg as both title and message, as set by validate.
						new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
								.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
								.setTitle(errMsg)
								.setMessage(errMsg)
								.setNegativeButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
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
//		----------------------------------Toast 和 提示--------------------------

		private void MessageBoxShow(String title, String err)
		{
			// Appends a prompt to press 确定, and confirming closes the activity.
			new AlertDialog.Builder(ActivityPartsMoveOrderIn.this)
			.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
			.setTitle(title)
			.setMessage(err+"，请点击"+'"'+"确定"+'"'+"返回")
			.setNegativeButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
					finish();
				}
			}).create().show();
		}
		
		private void messageBox(String err)
		{
			// Uses the application context so the toast is not tied to this activity's window.
			Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
			
		}

		@Override
		public void onClick(View v) {

			Intent it = new Intent();
			// Only btn_search registers this listener; validate runs first so search never posts
			// with the placeholder selected.
			switch(v.getId()){
			case R.id.btn_search:
				if (validate()) search();
				break;
			default:
				break;
			}
			
		}

}
