/*
 * Builds a transfer shipping order for the current department. On creation it loads the sound
 * clips, wires the views and spinners, and sends two requests: one for freight companies and one
 * for routes. Choosing a route fills the origin city and refills the receiving-company spinner
 * from that route's departments; choosing a receiving company copies its city and codes into the
 * shared ShippingAdd. Save runs after CheckData passes: it fills ShippingAdd from the views, posts
 * it as JSON and, on success, opens the scan screen with the new shipping ID. Each failure path
 * writes text to errMsg and sends a code to myHandler, which shows the matching toast or dialog on
 * the main thread.
 */
package com.evlevia.staff.logistic;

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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.staff.R;
import com.evlevia.staff.base.ActivityFreightCompanyAdd;
import com.evlevia.staff.logistic.model.Route;
import com.evlevia.staff.logistic.model.Shipping;
import com.evlevia.staff.logistic.model.ShippingAdd;
import com.evlevia.staff.model.SpinnerItem;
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
 * Serves as the click listener only for the save button; the back button and the date field get
 * their own listeners.
 */
public class ActivityLogisticTransferAdd extends AppCompatActivity implements View.OnClickListener{
	RadioGroup group_action_money;
	EditText
			field_orderno,
			field_driver,field_dphone,
			field_carnumber;
	private Spinner spinner_freightcompany,
			spinner_dtype;

	private Spinner spinner_receivecompany;
	private Spinner spinner_route;
	/**
	 * Adapter over list_freightcompany. The list is cleared and refilled in place and then
	 * notifyDataSetChanged is called, so the list object itself must not be replaced.
	 */
	private ArrayAdapter<SpinnerItem> adapter_freightcompany;
	private List<SpinnerItem> list_freightcompany = new ArrayList<>();
	/**
	 * Holds the text for the next handler message. Every failure path writes it just before
	 * sending a code, and the handler reads it only when that message runs.
	 */
	public String errMsg;
	private final static String DEBUG_TAG = "TransferAdd";
	TextView
			field_awbnodate,field_fcity,field_fdest;

	/**
	 * The date view the open picker writes back to; it is set on each click, before the dialog is
	 * shown.
	 */
	TextView textView_for_picker;
	/**
	 * After a pick, month holds DatePicker's 0-based month, so March is 2.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Holds the route whose departments fill the receiving-company spinner. showRoute replaces it;
	 * until a route is chosen it is an empty Route.
	 */
	public Route selectedRoute=new Route();
	private ArrayAdapter<SpinnerItem> adapter_receivecompany;
	/**
	 * Built only by showRoute from the selected route's departments, with no placeholder entry.
	 */
	private List<SpinnerItem> list_receivecompany = new ArrayList<>();
	private ArrayAdapter<SpinnerItem> adapter_route;
	/**
	 * Position 0 is the "请选择" placeholder and route i sits at position i + 1; route_data keeps the
	 * matching Route objects.
	 */
	private List<SpinnerItem> list_route = new ArrayList<>();

	/**
	 * 加载声音
	 */
	SoundPool soundPool;
	/**
	 * These fields hold sample IDs returned by SoundPool.load in initSoundPool and stay 0 until it
	 * runs. The handler and the save callback pass them to play.
	 */
	int voiceIdChenggong=0;
	int voiceIdshibai=0;
	int voiceIdChongfusaomiao=0;
	int voiceIdmeiyoujilu=0;
	int voiceIdsaomiaoshibai=0;
	int voiceIdyisaomiao=0;
	int voiceIdBeep=0;
	int voiceIdDing=0;
	int voiceIdDing2=0;
	int voiceIdQingxuanze=0;
	int voiceIdQingqueren=0;

	/**
	 * Set only by onActivityResult, from a single extra, so the name and the code are the same
	 * text. When present, loadFreightcompany puts this company first in place of the placeholder.
	 */
	public String outComanyName;
	public String outComany;
	/**
	 * Routes parsed by loadRoute; showRoute searches it for the route ID stored as the selected
	 * spinner item's code.
	 */
	public List<Route> route_data=new ArrayList<>();
	JsonUtil jsonUtil;
	
	/**
	 * Request body for Save. The route and receiving-company listeners write into it, but Save
	 * then overwrites those fields from the current views.
	 */
	ShippingAdd shippingAdd=new ShippingAdd();
	/** A save is on its way, or the shipping is saved: save posts nothing more. */
	Boolean uploading = false, saved = false;

	/**
	 * Sounds and views are set up before the two loads start, because the load callbacks fill
	 * adapters that initViewSpinner creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tp_activity_transfer_add);

		jsonUtil = new JsonUtil();
		initSoundPool();
		initView();
		// The two requests run at the same time and either may finish first; each one fills only
		// its own list.
		loadFreightcompany();//加载货运公司
		loadRoute();//加载线路
	}
	/**
	 * Binds the fixed fields, titles the screen with the current department name and shows today's
	 * date, then hands spinner setup to initViewSpinner.
	 */
	public void initView()
	{
		Button btn_save=(Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		TextView title=(TextView)findViewById(R.id.title);
		title.setText("转运开单("+ SPUtil.getCurrDeptName(getApplicationContext())+")");
		group_action_money=(RadioGroup)findViewById(R.id.group_action_money);


		/** 返回 */
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		field_orderno=(EditText)findViewById(R.id.field_orderno);
		field_fcity=(TextView)findViewById(R.id.field_fcity);
		field_fdest=(TextView)findViewById(R.id.field_fdest);

		field_driver=(EditText)findViewById(R.id.field_driver);
		field_dphone=(EditText)findViewById(R.id.field_dphone);

		field_carnumber=(EditText)findViewById(R.id.field_carnumber);
		spinner_dtype = (Spinner)findViewById(R.id.spinner_dtype);
		spinner_freightcompany = (Spinner)findViewById(R.id.spinner_freightcompany);
		field_fdest=(TextView)findViewById(R.id.field_fdest);
		field_awbnodate=(TextView)findViewById(R.id.field_awbnodate);
		// listener_date_range and Save both parse this text back with the same yy年MM月dd日 pattern.
		field_awbnodate.setText(DateUtil.format( new Date(),"yy年MM月dd日"));
		field_awbnodate.setOnClickListener(listener_date_range);

		initViewSpinner();
	}
	/**
	 * Gives the route, receiving-company and freight-company spinners an adapter over their lists
	 * plus a selection listener; the transport-type spinner gets no adapter here, only a listener.
	 */
	private void initViewSpinner()
	{
		spinner_dtype = (Spinner)findViewById(R.id.spinner_dtype);
		spinner_dtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 does nothing; any later transport type reloads the freight companies
				// from the server.
				if(position==0)
				{
				}else
				{
					spinner_dtype.setEnabled(false);
					loadFreightcompany();
					spinner_dtype.setEnabled(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_dtype.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch to the spinner's own handling, so the dropdown
				// still opens.
				return false;
			}
		});

		spinner_route = findViewById(R.id.spinner_route);
		// ArrayAdapter shows each SpinnerItem through its toString. The listeners and CheckData
		// compare that same text with the placeholder.
		adapter_route = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_route);
		adapter_route.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_route.setAdapter(adapter_route);
		spinner_route.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A blank label or the placeholder is ignored, so the previous route's fields stay
				// in place. Any other item rebuilds the receiving companies.
				if(spinner_route.getSelectedItem().toString().equals("") || spinner_route.getSelectedItem().toString().equals("请选择"))
				{
				}else
				{
					showRoute();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_route.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_route.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		/** 收货公司 */
		spinner_receivecompany= (Spinner)findViewById(R.id.spinner_receivecompany);
		adapter_receivecompany = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_receivecompany);
		adapter_receivecompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_receivecompany.setAdapter(adapter_receivecompany);
		spinner_receivecompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The same placeholder test as the route spinner; a real department goes on to the
				// lookup below.
				if(spinner_receivecompany.getSelectedItem().toString().equals("") || spinner_receivecompany.getSelectedItem().toString().equals("请选择"))
				{
				}else
				{
					if(selectedRoute!=null) {
						// Every department of selectedRoute whose ID equals the chosen item's code
						// copies its city into the destination field, and its city, name and ID
						// into shippingAdd.
						for (int i = 0; i < selectedRoute.depts.size(); i++) {
							if (selectedRoute.depts.get(i).getDepartmentID().equals(((SpinnerItem) spinner_receivecompany.getSelectedItem()).getCode())) {
								field_fdest.setText(selectedRoute.depts.get(i).getCity());
								shippingAdd.setFdest(selectedRoute.depts.get(i).getCity());
								shippingAdd.setReceiveCompany(selectedRoute.depts.get(i).getDepartmentName());

								shippingAdd.setReceiveCompanyCode(selectedRoute.depts.get(i).getDepartmentID());
							}
						}
					}
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_receivecompany.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_receivecompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		/** 使用货运公司 */
		spinner_freightcompany= (Spinner)findViewById(R.id.spinner_freightcompany);
		// Filled only by loadFreightcompany; its first item is either the placeholder or the
		// company returned from the add screen.
		adapter_freightcompany = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item, list_freightcompany);
		adapter_freightcompany.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_freightcompany.setAdapter(adapter_freightcompany);
		// Selection needs no action here, because Save reads the chosen item's code and label
		// directly.
		spinner_freightcompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		spinner_freightcompany.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_freightcompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
	}
	/**
	 * Scans for the first element equal to str. For ["a", "b", "b"] and "b" it returns 1; it
	 * returns -1 when nothing matches or the list is empty. equals is called on each element, so
	 * the list must hold no nulls.
	 */
	public int getArrayPostion(List<String> list, String str) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(str)) {
				return i;
			}
		}
		return -1;
	}
	public void clearData() {
	}
	public void showData()
	{
	}

	/**
	 * Finds the Route whose ID equals the selected item's code, shows its origin city, stores it
	 * as selectedRoute and rebuilds the receiving-company list from its departments.
	 */
	public void showRoute() {

		for (Route obj : route_data) {
				if (obj.getRouteID().equals(((SpinnerItem) spinner_route.getSelectedItem()).getCode())) {
					field_fcity.setText(obj.getCity());
					selectedRoute=obj;
					// Clearing first leaves only the new route's departments; the SpinnerItem
					// index is the department's position in the route.
					list_receivecompany.clear();
					// The first department on the route fills the destination fields and is
					// selected, until a receiving company is picked.
					for(int i=0;i<selectedRoute.depts.size();i++) {
						if(i==0) {
							field_fdest.setText(selectedRoute.depts.get(i).getCity());
							shippingAdd.setFdest(selectedRoute.depts.get(i).getCity());
							shippingAdd.setReceiveCompany(selectedRoute.depts.get(i).getDepartmentName());
							shippingAdd.setReceiveCompanyCode(selectedRoute.depts.get(i).getDepartmentID());
						}
						list_receivecompany.add(new SpinnerItem(i, selectedRoute.depts.get(i).getDepartmentName(), selectedRoute.depts.get(i).getDepartmentID()));
					}
					adapter_receivecompany.notifyDataSetChanged();
					// Resets the selection to the first department. A route with no departments
					// leaves nothing selected, and CheckData then rejects the save.
					if(!list_receivecompany.isEmpty()) {
						spinner_receivecompany.setSelection(0);
					}
				}

		}
	}

	/** 日期选框开始 */
	final View.OnClickListener listener_date_range=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The clicked view is kept so onDateSet knows which field to update, and the picker
			// opens on the date that view already shows.
			textView_for_picker= (TextView)v;
			year= DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
			new DatePickerDialog(ActivityLogisticTransferAdd.this, Datelistener, year, month, day).show();
		}
	};
	/**
	 * Stores the picked date and writes it back as year年month月day日, adding 1 to DatePicker's
	 * 0-based month: picking 5 March 2024 gives 2024年3月5日.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int myyear, int monthOfYear,
							  int dayOfMonth) {
			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			updateDate();
		}
		private void updateDate() {
			textView_for_picker.setText(year+"年"+(month+1)+ "月" + day+"日");
		}
	};
	/** 日期选框结束 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1000 is the one Addfreightcompany starts with. Only result code 1001 is
		// acted on: the destination and company code are taken from the extras, and the companies
		// are reloaded so the new one comes first.
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1000) {
			//新增返回
			if (resultCode == 1001) {
				//刷新货运公司信息
				field_fdest.setText(data.getStringExtra("fdest"));
				outComany=data.getStringExtra("outComany");
				outComanyName=outComany;
				loadFreightcompany();
			}
		}
	}

	/** 加载货运公司 */
	public void loadFreightcompany() {
		// Sends a GET for the current department's freight companies, with token, version and OS
		// headers and a 60-second connect timeout.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "freightcompany/getSelectByDepartment" );
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addHeader("client_os", "android");
		pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try{
					// A null or empty body ends the callback with no message at all.
					if (result == null || result.equals("")) return;
					if(jsonUtil.jsonReturnSuccess(result)) {

						JSONObject objdata=JSON.parseObject(result);
						list_freightcompany.clear();
						// The company returned from the add screen, if any, takes position 0, so
						// CheckData accepts it without the user picking anything.
						if(outComany!=null && outComany.length()>0)
						{
							list_freightcompany.add(new SpinnerItem(-1,outComanyName, outComany));
						}else
						{
							list_freightcompany.add(new SpinnerItem(-1,"请选择", ""));
						}

						// A missing data array makes size() throw; the catch below reports that
						// under code 993.
						JSONArray jsonArray=objdata.getJSONArray("data");
						if(jsonArray.size()>0)
						{
							for(int i=0;i<jsonArray.size();i++)
							{
								JSONObject job = jsonArray.getJSONObject(i);
								// Each element supplies ID as the index, Name as the label and
								// Code as the value that Save sends.
								list_freightcompany.add(new SpinnerItem(job.getInteger("ID"), job.getString("Name"), job.getString("Code")));
							}
						}
						adapter_freightcompany.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						// Codes -502 and 99999 send 995, the dialog that leads to the login
						// screen; any other failure code shows the server message under 994.
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				}catch (Exception esx){
					// A parse or field error from anywhere in the success path is shown under 993.
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Transport errors carry the method name before the message, so the 992 dialog
				// shows which request failed.
				errMsg = "loadFreightcompany:" + ex.getMessage();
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
	public void loadRoute() {
		// Built like the freight-company request, plus showStation=true; the response's data is
		// parsed as a list of Route.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "route/getListByDepartment" );
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addHeader("client_os", "android");
		pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(this));
		pdest.addQueryStringParameter("showStation","true");
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		x.http().get(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try{
					if (result == null || result.equals("")) return;
					if(jsonUtil.jsonReturnSuccess(result)) {
						String data=jsonUtil.jsonReturnData(result);
						list_route.clear();
						list_route.add(new SpinnerItem(-1,"请选择", ""));
						// route_data is replaced as a whole, which keeps route i at spinner
						// position i + 1, after the placeholder.
						route_data=JSON.parseArray(data, Route.class);
						if(route_data!=null) {
							for (int i = 0; i < route_data.size(); i++) {
								list_route.add(new SpinnerItem(i, route_data.get(i).getRouteName(), route_data.get(i).getRouteID()));
							}
						}
						adapter_route.notifyDataSetChanged();
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(result);
						errMsg = jsonUtil.jsonReturnMsg(result);
						if ("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				}catch (Exception esx){
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "loadroute:" + ex.getMessage();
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
	 * The Handler is created with the activity on the main thread, so every message code below
	 * shows its toast or dialog there, whichever thread sent it.
	 */
	@SuppressLint("HandlerLeak")
	public final Handler myHandler=new Handler()
	{
		@Override
		public void handleMessage(Message msg) {

			// 997 and 998 are short and long toasts, 999 is a plain dialog with errMsg as both
			// title and text, 990 to 994 are dialogs with numbered titles, and 995 leads to login.
			switch (msg.what)
			{
				case 997:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
					break;

				case 998:
					Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
					break;

				case 999:
					new AlertDialog.Builder(ActivityLogisticTransferAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle(errMsg)
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 990:
					// Only 990 plays the failure sound before its dialog.
					soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
					new AlertDialog.Builder(ActivityLogisticTransferAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("错误990")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityLogisticTransferAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("错误991")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityLogisticTransferAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("错误992")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityLogisticTransferAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败993")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							}).create().show();
					break;

				case 994:
					new AlertDialog.Builder(ActivityLogisticTransferAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败994")
							.setMessage(errMsg).setNegativeButton("确定",
							new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 995:
					new AlertDialog.Builder(ActivityLogisticTransferAdd.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											// Dismissing this dialog moves straight to the login
											// screen.
											PopupUtil.jumpLoginActivity(ActivityLogisticTransferAdd.this);
										}
									}).create().show();
					break;

			}

		}
	};
	/**
	 * 初始化声音池
	 */
	public void initSoundPool(){
		// Builds a pool of up to 15 simultaneous streams on the music stream and loads each raw
		// clip at priority 1. Loading is asynchronous: the IDs can be used at once, but a clip
		// played before its load finishes stays silent.
		SoundPool.Builder builder = new SoundPool.Builder();
		//传入最多播放音频数量,
		builder.setMaxStreams(15);
		//AudioAttributes是一个封装音频各种属性的类
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		//设置音频流的合适的属性
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		//加载一个AudioAttributes
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		voiceIdChenggong =soundPool.load(ActivityLogisticTransferAdd.this, R.raw.chenggong,1);
		voiceIdChongfusaomiao=soundPool.load(ActivityLogisticTransferAdd.this, R.raw.chongfusaomiao,1);

		voiceIdmeiyoujilu =soundPool.load(ActivityLogisticTransferAdd.this, R.raw.meiyoujilu,1);
		voiceIdsaomiaoshibai =soundPool.load(ActivityLogisticTransferAdd.this, R.raw.saomiaoshibai,1);
		voiceIdshibai=soundPool.load(ActivityLogisticTransferAdd.this, R.raw.shibai,1);
		voiceIdyisaomiao =soundPool.load(ActivityLogisticTransferAdd.this, R.raw.yisaomiao,1);
		voiceIdBeep=soundPool.load(ActivityLogisticTransferAdd.this, R.raw.beep,1);
		voiceIdDing=soundPool.load(ActivityLogisticTransferAdd.this, R.raw.ding,1);
		voiceIdDing2=soundPool.load(ActivityLogisticTransferAdd.this, R.raw.ding2,1);
		voiceIdQingqueren=soundPool.load(ActivityLogisticTransferAdd.this, R.raw.qingqueren,1);
		voiceIdQingxuanze=soundPool.load(ActivityLogisticTransferAdd.this, R.raw.qingxuanze,1);

		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}
	@Override
	public void onClick(View v)
	{
		// Only the save button is routed here.
		switch (v.getId())
		{
			case R.id.btn_save:
				// The flags block a second tap while a post is pending or after a success.
				// CheckData runs last, so a blocked tap shows no dialog.
				if(!uploading && !saved && CheckData())
					Save();
				break;


		}
	}
	/**
	 * Checks the fields in a fixed order and stops at the first failure, setting errMsg and
	 * sending 999. A true result lets Save read every spinner's selected item without meeting a
	 * null.
	 */
	public Boolean CheckData()
	{
		if("".equals(field_fcity.getText().toString())){
			errMsg="始发站不能为空！";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if("".equals(field_fdest.getText().toString())){
			errMsg="目的站不能为空！";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if("".equals(field_awbnodate.getText().toString())){
			errMsg="运单日期不能为空！";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if("".equals(field_carnumber.getText().toString())){
			errMsg="车牌号码不能为空！";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		// The transport type and the other spinners are rejected when empty or when the
		// placeholder text is chosen.
		if(spinner_dtype.getSelectedItem()==null || "请选择".equals(spinner_dtype.getSelectedItem().toString())) {
			errMsg = "运输方式不能为空!";
			myHandler.sendEmptyMessage(999);
			return false;
		}

		if(spinner_route.getSelectedItem()==null || "请选择".equals(spinner_route.getSelectedItem().toString())) {
			errMsg = "线路不能为空!";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		// The receiving-company list holds only route departments and no placeholder, so only an
		// empty selection is tested.
		if(spinner_receivecompany.getSelectedItem()==null) {
			errMsg = "收货公司不能为空!";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if(spinner_freightcompany.getSelectedItem()==null || "请选择".equals(spinner_freightcompany.getSelectedItem().toString())) {
			errMsg = "货运公司不能为空!";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		return true;
	}
	/**
	 * Opens the company-add screen with request code 1000, the code onActivityResult matches.
	 */
	public void Addfreightcompany() {
		Intent intent = new Intent(this,ActivityFreightCompanyAdd.class);
		startActivityForResult(intent, 1000);
	}
	public void Save() {
		// Builds the shipping and posts it. It relies on CheckData having passed, because it casts
		// and reads each spinner's selected item.
		RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/AddShipping" );
		pdest.addHeader("token", SPUtil.getUserToken(this));
		pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		pdest.addHeader("client_os", "android");
		// A transfer is always sent as shipping type 1 with zero pieces, weight, volume and total,
		// and input type PDA.
		shippingAdd.setShippingType(1);
		shippingAdd.setDType(spinner_dtype.getSelectedItem().toString());
		shippingAdd.setOrderNo(field_orderno.getText().toString());
		shippingAdd.setPcs(0);
		shippingAdd.setWeight("0");
		shippingAdd.setVolume("0");
		shippingAdd.setTotal("0");
		shippingAdd.setInputType("PDA");

		// The freight company's code goes to No and its label to Company. The receiving company is
		// taken from the spinner here, replacing what the route listeners stored.
		shippingAdd.setNo(((SpinnerItem)spinner_freightcompany.getSelectedItem()).getCode());
		shippingAdd.setCompany(((SpinnerItem)spinner_freightcompany.getSelectedItem()).getValue());
		shippingAdd.setReceiveCompanyCode(((SpinnerItem)spinner_receivecompany.getSelectedItem()).getCode());
		shippingAdd.setReceiveCompany(((SpinnerItem)spinner_receivecompany.getSelectedItem()).getValue());
		shippingAdd.setFdest(field_fdest.getText().toString());
		shippingAdd.setFcity(field_fcity.getText().toString());
		shippingAdd.setFdest(field_fdest.getText().toString());
		shippingAdd.setCarNumber(field_carnumber.getText().toString());
		shippingAdd.setDriver(field_driver.getText().toString());
		shippingAdd.setDPhone(field_dphone.getText().toString());
		shippingAdd.setRouteID(((SpinnerItem)spinner_route.getSelectedItem()).getCode());
		shippingAdd.setRouteName(((SpinnerItem)spinner_route.getSelectedItem()).getValue());
		// The shown date is parsed with its display pattern and reformatted by DateUtil into the
		// yy-MM-dd pattern with a fixed 00:00:00 time.
		shippingAdd.setAwbnoDate(DateUtil.format(DateUtil.formatDate(field_awbnodate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
		myHandler.sendEmptyMessage(12);
		pdest.setBodyContent( JSON.toJSONString(shippingAdd));
		pdest.setAsJsonContent(true);
		pdest.setMultipart(false);
		pdest.setConnectTimeout(60000);
		// Set just before the post; onFinished clears it whatever the outcome.
		uploading = true;
		x.http().post(pdest, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try{
					if (result == null || result.equals("")) return;
					Log.i(DEBUG_TAG, "result=" + result);
					if(jsonUtil.jsonReturnSuccess(result)) {//成功返回
						// Set before the scan screen opens, and nothing in this class resets it,
						// so coming back here cannot post the same shipping twice.
						saved = true;
						soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
						String data = jsonUtil.jsonReturnString(result,"data");
						// The data field is parsed as a Shipping only to pass its ShippingID to
						// the scan screen; this screen stays open beneath it.
						Shipping tmpObj = JSON.parseObject(data,Shipping.class);

						Intent intent=new Intent();
						intent.setClass(ActivityLogisticTransferAdd.this,ActivityLogisticTransferScan.class);
						intent.putExtra("ShippingID",tmpObj.getShippingID());
						startActivity(intent);
					}else {
						String errCode=jsonUtil.jsonReturnErrCode(result);
						errMsg=jsonUtil.jsonReturnMsg(result);
						// -502 and 99999 lead to login; 30002 plays the chongfusaomiao clip and
						// shows the message under 999; every other code shows the 990 dialog with
						// the failure sound.
						if("-502".equals(errCode) || "99999".equals(errCode)) {
							myHandler.sendEmptyMessage(995);
						}else if("30002".equals(errCode)){
							soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(999);
						}else if("-300".equals(errCode)){
							myHandler.sendEmptyMessage(990);
						}else {
							myHandler.sendEmptyMessage(990);
						}
					}
				}catch (Exception esx){
					errMsg=esx.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = "Save:" + ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}
			@Override
			public void onCancelled(Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}
			@Override
			public void onFinished() {
				// Runs after success, error or cancel alike, so a failed post leaves the button
				// usable again.
				uploading = false;
			}
		});
	}
}
