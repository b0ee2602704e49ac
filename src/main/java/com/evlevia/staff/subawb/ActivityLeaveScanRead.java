/*
 * Shows a screen that queries the server for records matching a typed uid, a direction and a date
 * range, lets the user tick rows, and returns the ticked uids to ActivityLeaveScan. The search
 * button calls loadData, which posts the query with session values from SPUtil and, on success,
 * refills the adapter that backs the list. Each failure path stores a text in errMsg and sends a
 * code to myHandler, which turns the code into a dialog or toast. Tapping a row flips its selected
 * flag between 0 and 1, and the OK button joins the uids of the flagged rows and finishes with
 * result code 1. Both date labels share one click listener and one picker callback, which remember
 * the tapped label in textView_for_picker.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.subawb.adapter.LeaveScanPeizaiAdapter;
import com.evlevia.staff.subawb.model.LeaveScanPeizai;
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

public class ActivityLeaveScanRead extends AppCompatActivity implements View.OnClickListener {
	private static final String DEBUG_TAG = "ActivityLeaveScanRead";
	/**
	 * Text of the last failure, written by the network callbacks before they send a code to
	 * myHandler and shown by the handler's error dialogs.
	 */
	public String errMsg;
	Button btn_ok;
	Button btn_search;
	JsonUtil jsonUtil;
	EditText field_uid;
    TextView txt_sindate;
    TextView txt_eindate;
	private PullToRefreshListView mPullRefreshListView;

	private LeaveScanPeizaiAdapter listAdapter;
	/**
	 * Rows currently listed; loadData replaces it with the parsed server array, and the OK button
	 * scans it for rows whose selected flag is 1.
	 */
	private List<LeaveScanPeizai> listOrder = new ArrayList<LeaveScanPeizai>();	
	/**
	 * Reset in loadData to hold one 0 entry per loaded row.
	 */
	List<Integer> listSelected = new ArrayList<Integer>();	
    /**
     * Direction label passed in by the starting Intent; "出港" makes loadData send ctype "出发", and
     * any other value, including null, sends "到达".
     */
    String txt_item_text = "";	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.inout_activity_leave_scan_read);
		// jsonUtil must exist before any loadData callback parses a response.
		jsonUtil = new JsonUtil();
		initView();
		txt_item_text = getIntent().getStringExtra("txt_item_text");
	}
	public void initView(){
		TextView activity_title=(TextView)findViewById(R.id.activity_title);
		activity_title.setText(txt_item_text+"扫描-读取清单");
		btn_ok=(Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		btn_search=(Button)findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);
		field_uid=(EditText)findViewById(R.id.field_uid);         
        
        txt_sindate = (TextView) findViewById(R.id.txt_sindate);
        txt_eindate = (TextView) findViewById(R.id.txt_eindate);           
        
        txt_sindate = (TextView) findViewById(R.id.txt_sindate);
        // The default range runs from yesterday to tomorrow, in the "yy年MM月dd日" text form that
        // loadData and listener_date_range parse back into dates.
        txt_sindate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sindate.setOnClickListener(listener_date_range);        
        
        txt_eindate = (TextView) findViewById(R.id.txt_eindate);
        txt_eindate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日")); 
        txt_eindate.setOnClickListener(listener_date_range);            
		

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
	
		// With mode DISABLED the pull gestures are switched off, so searches here come from
		// btn_search.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		// The adapter is built over listOrder, whose row objects carry the selected flag that row
		// taps toggle.
		listAdapter = new LeaveScanPeizaiAdapter(this, R.layout.inout_item_scan_peizai, listOrder);
	
		actualListView.setAdapter(listAdapter);
	
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@SuppressWarnings("deprecation")
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Sets the current date and time as the last-updated label before reloading.
				String label = DateUtils.formatDateTime(ActivityLeaveScanRead.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				loadData();
			}
			@SuppressWarnings("deprecation")
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(ActivityLeaveScanRead.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
        /* 
         * 单击后选中
         */
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            	// The code treats list position 1 as adapter item 0, so position-1 maps the tapped
            	// row to its adapter index; for example, tapping the first data row gives position
            	// 1 and toggles item 0.
            	if (listAdapter.getItem(position-1).getSelected()==1) {
            		listAdapter.getItem(position-1).setSelected(0);
				}else {
					listAdapter.getItem(position-1).setSelected(1);
				}
            	// Redraws the rows so the toggled one shows its new selection state.
            	listAdapter.notifyDataSetChanged();
            }
        });
        
        
	}
	//---------------------------------------------------------------------------------------------------------------
	public void loadData(){
		// The base URL comes from SPUtil, and every value is added as a query-string parameter
		// even though the request is sent as a POST; uid is whatever is typed in field_uid and may
		// be empty.
		RequestParams pdest = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
		pdest.addQueryStringParameter("action", "GetPeizID");
		pdest.addQueryStringParameter("userid", SPUtil.getUserName(ActivityLeaveScanRead.this));
		pdest.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityLeaveScanRead.this));
		pdest.addQueryStringParameter("token", SPUtil.getUserToken(ActivityLeaveScanRead.this));
		pdest.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityLeaveScanRead.this));
		pdest.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLeaveScanRead.this)));
		pdest.addQueryStringParameter("client_os", "android");
		pdest.addQueryStringParameter("uid", field_uid.getText().toString());
		if ("出港".equals(txt_item_text)) {
			pdest.addQueryStringParameter("ctype", "出发");
		}else {
			pdest.addQueryStringParameter("ctype", "到达");
		}
		// Both labels are parsed with the "yy年MM月dd日" pattern and re-formatted as "yy-MM-dd"
		// before sending, so the labels must keep the pattern the defaults and the picker write.
		pdest.addQueryStringParameter("sindate", DateUtil.format(DateUtil.formatDate(txt_sindate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
		pdest.addQueryStringParameter("eindate", DateUtil.format(DateUtil.formatDate(txt_eindate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));		
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60 * 1000); // 超时时间60s
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty body does nothing: the list stays as it was and no message
					// is sent.
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							String data = jsonUtil.jsonReturnData(result);	
							Log.d("data", "data="+data);
							// The parsed list replaces the field, so the OK button afterwards
							// reads these new row objects.
							listOrder  = JSON.parseArray(data, LeaveScanPeizai.class);
							// The adapter is cleared before the null check, so each successful
							// search replaces the rows rather than appending to them, and a null
							// parse result leaves the list empty.
							listAdapter.clear();	
							listSelected.clear();	
							if (listOrder != null) {
								for (int i = 0; i < listOrder.size(); i++) {
									listSelected.add(0);
								}
								listAdapter.addAll(listOrder);
							}
							listAdapter.notifyDataSetChanged();

							
							
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg=jsonUtil.jsonReturnMsg(result);
							//重新登录
							if ("-502".equals(errCode) || "99999".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							}
							else
							{
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception esx) {
					// Any exception while parsing or filling the list is reported through code 993
					// with the exception message.
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The "search:" prefix marks network failures in the 992 dialog.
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
	//---------------------------------------------------------------------------------------------------------------
	//选择操作日期范围事件
    private int year;
    private int month;
    private int day;
    TextView textView_for_picker;
    
    /**
     * Shared by both date labels: it stores the tapped label so Datelistener knows which one to
     * rewrite, parses that label's current text into year, month and day, and opens a
     * DatePickerDialog at that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker=(TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(
                    ActivityLeaveScanRead.this,
                    Datelistener,
                    year, month, day).show();
        }
    };    
     
    private DatePickerDialog.OnDateSetListener Datelistener
    = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {
            // The picker reports the month zero-based, and it is stored that way until updateDate
            // writes the label.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
        	// month + 1 turns the picker's zero-based month into the calendar month, so
        	// monthOfYear 0 is written as 1月; the year is written exactly as the picker gives it.
        	textView_for_picker.setText(new StringBuilder().append(year)
                    .append("年").append((month + 1) ).append("月")
                    .append(day).append("日")
                    );
        }    
    }; 
 	
	//---------------------------------------------------------------------------------------------------------------
	public final Handler myHandler = new Handler() {
		// Maps message codes to feedback: 1 shows a success dialog whose button closes the screen,
		// 4 a short toast, 9 the no-selection dialog, 990 to 994 error dialogs carrying errMsg,
		// and 995 a session-timeout dialog that opens the login screen.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
	                .setMessage("保存成功，请点击\"确定\"返回")
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
		                                 dialog.dismiss();
		                                 // Dismissing this dialog also finishes the activity.
		                                 finish();
	                             }
	                     }).create().show();	                
					break;
				}
				case 4: {
					messageBox("保存成功");
					break;
				}
				case 9: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录")
	                .setMessage(errMsg)
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
	                                 dialog.dismiss();
	                             }
	                     }).create().show();					
					break;
				}			
				case 990: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
	                .setMessage(errMsg)
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
	                                 dialog.dismiss();
	                             }
	                     }).create().show();					
					break;
				}
				case 991: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
	                .setMessage(errMsg)
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
	                                 dialog.dismiss();
	                             }
	                     }).create().show();
				}
				// 991 falls through and also shows the 992 dialog
				case 992: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
	                .setMessage(errMsg)
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
	                                 dialog.dismiss();
	                             }
	                     }).create().show();
					break;
				}
				case 993: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
	                .setMessage(errMsg)
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
	                                 dialog.dismiss();
	                             }
	                     }).create().show();
					break;
				}	
				case 994: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
	                .setMessage(errMsg)
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
	                                 dialog.dismiss();
	                             }
	                     }).create().show();
					break;
				}
				case 995: {
	                new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
	                .setMessage("登陆超时,点击“确定”进行登陆")
	                .setNegativeButton("确定", new DialogInterface.OnClickListener()
	                {
	                             @Override
	                             public void onClick(DialogInterface dialog, int which)
	                             {
	                                //重新登录
	                                 dialog.dismiss();
	                                 // The dialog is dismissed first, and then PopupUtil opens the
	                                 // login screen.
	                                 PopupUtil.jumpLoginActivity(ActivityLeaveScanRead.this);
	                             }
	                     }).create().show();
					break;	
				}


			}
		}
	};
	
	/**
	 * Shows a short toast through the application context.
	 */
	private void messageBox(String err) {
		Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
		toast.show();
	}	
	
	@Override
	public void onClick(View v) {
		// The Intent is built on every click, but only the btn_ok branch uses it.
		Intent intent=new Intent();	
		switch(v.getId()){
			case R.id.btn_ok:
				intent.setClass(ActivityLeaveScanRead.this,ActivityLeaveScan.class); 
				//返回选择的产品
				String selectuid = "";
				// The null check guards against listOrder being null after a response whose data
				// did not parse into a list.
				for (int i = 0; listOrder != null && i < listOrder.size(); i++) {
					 if (listOrder.get(i).getSelected() == 1) {
						 // Each selected uid gets a leading comma; for example, ticking rows with
						 // uids A and C gives ",A,C", and the first comma is cut below to give
						 // "A,C".
						 selectuid = selectuid + "," + listOrder.get(i).getUid();
					 }
				}
				if (!selectuid.equals("")) {
					 selectuid = selectuid.substring(1);
		        	 intent.putExtra("uid", selectuid);	
		        	 // The caller receives result code 1 and reads the joined uids from the "uid"
		        	 // extra.
		        	 setResult(1, intent);
		        	 finish();
				} else {
					// With no row ticked the screen stays open and shows the code 9 dialog.
					myHandler.sendEmptyMessage(9);	
				}
				break;
			case R.id.btn_search:
					loadData();
				break;
			
		}
	}


}
