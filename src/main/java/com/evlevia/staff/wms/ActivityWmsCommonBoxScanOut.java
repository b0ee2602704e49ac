/*
 * Shows server-side summaries of box scans for a chosen scan-date range and an optional business,
 * and opens a detail screen for a tapped row. onCreate loads the sound clips, wires the views,
 * then asks the server for the user's businesses to fill the spinner. A search starts from the
 * button or from Enter in the barcode field, posts the query, and fills listOrder, which the list
 * adapter displays. Each network callback stores any error text in the shared errMsg and sends a
 * numeric code to myHandler, which refreshes views or shows the matching dialog or toast.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.CommonBoxScanSumAdapter;
import com.evlevia.staff.wms.model.CommonBoxScanQuery;
import com.evlevia.staff.wms.model.CommonBoxScanSum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the search button can pass itself as the listener and be
 * dispatched by view id in onClick at the end of the class.
 */
public class ActivityWmsCommonBoxScanOut extends AppCompatActivity  implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wms_activity_common_boxscan_out);
		// The order matters: jsonUtil must exist before loadBusiness's callback parses the reply,
		// and initView must create the spinner and its adapter before handler code 18 refreshes
		// them.
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		loadBusiness();
	}

	/**
	 * Loads eleven clips into one SoundPool and keeps each returned sample id in its own field;
	 * the only clip played in this class is the repeat-scan one, from handler code -300.
	 */
	public void initSoundPool(){
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入音频数量
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的类
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		// SoundPool.Builder and AudioAttributes need API level 21, so this screen needs at least
		// that level.
		soundPool = builder.build();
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

		// The load-complete listener is empty, so nothing waits for the clips to finish loading
		// before they may be played.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}


	private static final String TAG = "ThirdPartCollect";
	public void initView(){
		TextView activity_title = (TextView)  findViewById(R.id.activity_title);
		// The title gets the current department name appended in parentheses, for example "Title"
		// becomes "Title(DeptName)".
		activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		btn_search =(Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		txt_edate = (TextView) findViewById(R.id.txt_edate);

		txt_sdate = (TextView) findViewById(R.id.txt_sdate);
		// The start date defaults to yesterday and the end date to today, both in the "yy年MM月dd日"
		// pattern that search and the date listener parse back.
		txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));

		txt_sdate.setOnClickListener(listener_date_range);
		txt_edate = (TextView) findViewById(R.id.txt_edate);
		txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
		txt_edate.setOnClickListener(listener_date_range);

		field_barcode = (EditText) findViewById(R.id.field_barcode);
		field_barcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN is handled, so a scanner's Enter, which also sends an
				// ACTION_UP, starts one search rather than two.
				if(keyCode== KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// With an empty field the key is left unhandled (false), so Enter keeps its
					// default behavior and no request is sent.
					if("".equals(field_barcode.getText().toString())) {
						return false;
					}
					
					// Removes newlines a scanner may add and writes the cleaned text back before
					// searching.
					String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
					field_barcode.setText(scanbarcode);
					search();
					return true;
				}
				return false;
			}
		});

		initListview();
		initViewSpinner();
	}
	/**
	 * Linear search that returns the index of the first item equal to target, or -1 for an empty
	 * list or no match; a null element throws when it is reached.
	 */
	public int getArrayPostion(List<String> items,String target)
	{
		for(int i=0;i<items.size();i++)
		{
			if(items.get(i).equals(target))
			{
				return i;
			}
		}
		return -1;
	}

	@Override
	protected void onPause()    {
		super.onPause();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	public void onResume()
	{ 
	    super.onResume();

	}
	private PullToRefreshListView mPullRefreshListView;
	private CommonBoxScanSumAdapter  orderAdapter;
	private void initListview(){

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull-to-refresh is disabled, so the widget acts as a plain list.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter is built on the listOrder instance itself, so changes to listOrder appear
		// only after notifyDataSetChanged and the list must never be replaced with a new object.
		actualListView.setAdapter(orderAdapter = new CommonBoxScanSumAdapter(this, R.layout.wms_item_common_boxscan_sum, listOrder));
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.setClass(ActivityWmsCommonBoxScanOut.this, ActivityWmsCommonBoxScanOutDetail.class);
				// The pull-to-refresh list counts its header as row 0, so position is one ahead of
				// the data index: tapping the first data row gives position 1 and reads
				// listOrder.get(0).
				intent.putExtra("SourceOrderNo", listOrder.get(position-1).getSourceOrderNo());
				intent.putExtra("BusinessID", listOrder.get(position-1).getBusinessID());
				intent.putExtra("InScanDate", listOrder.get(position-1).getInScanDate());
				intent.putExtra("OutScanDate", listOrder.get(position-1).getOutScanDate());
				intent.putExtra("QtyIn", listOrder.get(position-1).getQtyIn());
				intent.putExtra("QtyOut", listOrder.get(position-1).getQtyOut());
				startActivity(intent);

			}
		});
	}
	private ArrayAdapter<SpinnerItem>	adapter_bussiness;
	private Spinner spinner_bussiness;
	/**
	 * Backs the spinner directly; loadBusiness always puts the "请选择" placeholder at index 0 ahead
	 * of the server rows.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

	private void initViewSpinner(){
		spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
		adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item, list_bussiness);
		adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_bussiness.setAdapter(adapter_bussiness);
		spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				
				// Stores the selected position, not an id, so the restore in handler code 18 is
				// only correct if the server returns businesses in the same order.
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
		spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

			}
		});
		return ;
	}

	public void loadBusiness() {
		// Sends a GET with the user token and app version as headers and the current department
		// and user as query parameters.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "business/getByPersonnelAndDept");

		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
		pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
		
		pdest.setMultipart(false);
		// 1000*60 ms gives a 60-second connect timeout.
		pdest.setConnectTimeout(1000*60);
		x.http().get(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")){
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// Clearing and adding the placeholder first keeps server rows at positions
						// 1 and up, which the saved default position counts on.
						list_bussiness.clear();
						list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
						JSONArray arr = JSON.parseArray(data);
						if (arr != null && arr.size() > 0) {
							JSONObject job = null;
							for (int i = 0; i < arr.size(); i++) {
								job = arr.getJSONObject(i);
								// The first value packs two fields: ID 7 with IsUniqueCode 1 gives
								// 71. /10 and %10 recover them only while IsUniqueCode stays 0 to
								// 9. A missing ID or IsUniqueCode unboxes null and throws, which
								// ends in code 993.
								list_bussiness.add(new SpinnerItem(job.getInteger("ID") *10 +  job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
							}
						}
						// Code 18 refreshes the spinner and restores the saved selection.
						myHandler.sendEmptyMessage(18);

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Error code "99999" is treated as a login timeout (995, which leads to
						// the login screen); every other failure code shows the generic failure
						// dialog (994).
						if("99999".equals(errCode)){
							myHandler.sendEmptyMessage(995);
						}else{
							myHandler.sendEmptyMessage(994);
						}

					}
				} catch (Exception e) {
					// Any exception while parsing, including a malformed reply, is reported as 993
					// with the exception message.
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

				errMsg = "loadHouse:" + ex.getMessage();
				// Transport errors go to 992 and cancellations to 991; in each case errMsg is set
				// before the message is sent.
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
	public void loadHouse() {
	}

	Button btn_search ;
	/**
	 * Posts the date range and optional business as a JSON body and replaces listOrder with the
	 * returned summary rows.
	 */
	public void search(){

		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/commonboxscan/queryPageSum");

		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

		CommonBoxScanQuery query = new CommonBoxScanQuery();
		// Each displayed date is parsed from "yy年MM月dd日" and reformatted as "yy-MM-dd". The start
		// gets 00:00:00 and the end 23:59:59, so both end days are fully included.
		query.setFrmInScanDate(  DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		query.setToInScanDate(  DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

		// The business filter is added only for a real selection; the placeholder is excluded
		// because its spinner text is "请选择", and without a filter the query covers all businesses.
		if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
				&& !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
			query.setBusinessID(  ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode()) ;
		}
		
		// Serializes the query object, not an array, as the JSON body.
		pdest.setBodyContent(JSONArray.toJSONString(query));
		pdest.setAsJsonContent(true);
		
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000 * 60);
		// Asks only for page 1 with up to 100 rows; nothing here requests later pages.
		pdest.addQueryStringParameter("pageIndex","1");
		pdest.addQueryStringParameter("pagesize","100");
		
		pdest.setMultipart(false);
		pdest.setConnectTimeout(1000*60);
		x.http().post(pdest, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				try {
					if (result == null || result.equals("")){
						return;
					}
					if (jsonUtil.jsonReturnSuccess(result)) {
						String data = jsonUtil.jsonReturnData(result);
						// The list is emptied and refreshed before parsing, so if parsing throws,
						// the screen is left empty and the 993 dialog appears.
						listOrder.clear();
						orderAdapter.notifyDataSetChanged();
						List<CommonBoxScanSum> tmpList = JSON.parseArray(data, CommonBoxScanSum.class);
						listOrder.addAll(tmpList);
						// Code 3 refreshes the list and clears the barcode field for the next
						// scan.
						myHandler.sendEmptyMessage(3);

					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if("99999".equals(errCode)){
							myHandler.sendEmptyMessage(995);
						}else{
							myHandler.sendEmptyMessage(994);
						}
						
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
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

	TextView txt_sdate;
	TextView txt_edate;

	/**
	 * Remembers which date field opened the picker, so one listener and one picker callback serve
	 * both fields.
	 */
	TextView textView_for_picker;// 保存当前点击的textview
	final View.OnClickListener listener_date_range = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			textView_for_picker = (TextView) v;
			// The field text is parsed three times to seed the picker. DatePickerDialog takes a
			// 0-based month, which is why updateDate adds 1 when it writes the text back.
			year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
			new DatePickerDialog(ActivityWmsCommonBoxScanOut.this, Datelistener, year, month,day).show();

		}

	};
	private int year;
	private int month;
	private int day;

	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
				int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
	        updateDate();

		}
		private void updateDate() {
			// Writes the picked date in the 年/月/日 form that search parses; monthOfYear 0 (January)
			// is written as 1.
			textView_for_picker.setText(year + "年"  + (month+1) + "月" + day+ "日");
		}
	};


	public boolean validate(){

		return true;
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Shows an error dialog whose 确定 button also closes the screen.
     */
    private void MessageBoxShow(String title,String err){
		new AlertDialog.Builder(this)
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
	 * Short toast with the given text, used by handler code 4.
	 */
	private void messageBox(String err){
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}
	SoundPool soundPool;
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int  voiceIdsaomiaoshibai = 0;
	int  voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int  voiceIdDing2 = 0;
	int  scancontainercode = 0;
	int  voicebaofeijian = 0;
	int  voiceIdShibai = 0;
	
	/**
	 * The no-argument Handler binds to the thread that creates it, the main thread during activity
	 * construction, so views are touched only there. errMsg is read when the message is handled,
	 * so a later error can overwrite the text before an earlier message is shown.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A reply that arrives after the screen was left has no window left to show in.
			if (isFinishing()) return;
			switch (msg.what) {
			case -300:
				// Plays the repeat-scan clip at full volume on both channels, with priority 1, no
				// loop, and normal rate.
				soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
				break;
			case 1:

				// Success dialog; 确定 closes this screen.
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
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
			case 999:
				// Uses errMsg as both the title and the message.
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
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
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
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
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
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
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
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
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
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
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败")
						.setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 995:
				// Login timeout; 确定 opens the login screen through PopupUtil.
				new AlertDialog.Builder(ActivityWmsCommonBoxScanOut.this)
						.setIcon( getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										PopupUtil.jumpLoginActivity(ActivityWmsCommonBoxScanOut.this);
									}
								}).create().show();
				break;

			case 997:
				// Codes 997 and 998 show errMsg as a short and a long toast.
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
			
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
		
				break;

			case 18:

				adapter_bussiness.notifyDataSetChanged();
				// -1 means no saved choice. A saved position is applied only if it is inside the
				// list: saved 3 with two entries is ignored. setSelection fires onItemSelected
				// again, which saves the same position.
				int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
				if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness ) {
					spinner_bussiness.setSelection(Default_bussiness);
				}
				break;

			case 3:

				orderAdapter.notifyDataSetChanged();
				field_barcode.setText("");
				break;

			case 4:
				messageBox("保存成功");
				break;
			}
		}
	};

	private LinearLayout Lay_number;
	EditText field_barcode;
	/**
	 * The same instance the list adapter wraps; search clears and refills it in place.
	 */
	private List<CommonBoxScanSum> listOrder = new ArrayList<CommonBoxScanSum>();

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			// Runs the same query as pressing Enter in the barcode field.
			case R.id.btn_search:
				search();
				break;
		}
	}
	JsonUtil jsonUtil ;
	/**
	 * Shared error text that callbacks set just before sending an error code and that the handler
	 * reads when showing it.
	 */
	public String errMsg;
	public int printer_lbl = 0;
}
