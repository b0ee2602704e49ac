/*
 * Shows a grid menu of logistics functions and keeps a printer service bound while the screen is
 * in the foreground. Each grid cell holds an icon, a label, a code and a fully qualified activity
 * class name; tapping a cell starts that class by reflection and passes the code and label as
 * extras. onResume reads the stored printer MAC and binds PrintService only when one exists, and
 * onPause unbinds it. Service status reaches the user as what=100 messages posted to myHandler,
 * which also turns codes 1 and 990–995 into toasts or dialogs using errMsg, so senders must set
 * errMsg before posting those codes.
 */
package com.evlevia.staff.logistic;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityLogisticInHome extends AppCompatActivity{

	private final static String DEBUG_TAG="ActivityTaishiHome";
	JsonUtil jsonUtil;
	public String errMsg;
    GridView gridview ;
    private HomeItemAdapter homeItemAdapter;
    /**
     * Paired by index with itemViewIds: key i of every menu map belongs in view i of the cell,
     * e.g. "txt_item_class" goes to R.id.txt_item_class.
     */
    private String[] itemFlags = new String[] { "img_item", "txt_item_text", "txt_item_code", "txt_item_class" };
    private int[] itemViewIds = new int[] { R.id.img_item, R.id.txt_item_text, R.id.txt_item_code,R.id.txt_item_class };
    /**
     * Slot passed to SPUtil.readMacFromDB; nothing here changes it, so slot 0 is always read.
     */
    public int printer_lbl=0;
	private PrintService printService = null;
	/**
	 * Every path in this connection ends in a what=100 message, so status toasts are always shown
	 * by myHandler rather than directly from the service callbacks.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			PrintService.MyBinder binder = (PrintService.MyBinder) service;
			printService = binder.getService();
			// The service reports later status changes through this callback, which forwards the
			// raw flag unchanged as arg1.
			printService.setCallback(new PrintService.Callback() {
				public void onStatusChange(int status_flag) {
					Message msg = new Message();
					msg.what = 100;
					msg.arg1 = status_flag;
					myHandler.sendMessage(msg);
				}
			});
			// Reconnect runs before the status query so that the first toast reflects the fresh
			// connection attempt.
			printService.reconnect(0);

			// The boolean result is mapped to 1152 (shown as "已连接") or 144 (shown as "已断开") in
			// myHandler's case 100.
			boolean ok = printService.queryStatus(0);
			if (ok) {
				// connected
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = 1152;
				myHandler.sendMessage(msg);
			} else {
				// disconnected
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = 144;
				myHandler.sendMessage(msg);
			}
		}

		// Losing the service is reported with the same flag, 144, as a failed status query.
		public void onServiceDisconnected(ComponentName name) {
			Message msg = new Message();
			msg.what = 100;
			msg.arg1 = 144;
			myHandler.sendMessage(msg);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initView, because initView looks up gridView1 in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logistic_activity_home);
		jsonUtil=new JsonUtil();
		initView();
	}


	private void autoBindPrintService() {
		Intent intent = new Intent(this, PrintService.class);
		// BIND_AUTO_CREATE starts the service if needed; the binder arrives later, asynchronously,
		// in conn.onServiceConnected.
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// unbindService throws when conn is not bound, for example after onResume returned early
		// because no MAC was stored; the empty catch absorbs that case.
		try {
			unbindService(conn);
		}catch (Exception ex){

		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	@Override
	public void onResume() {
		super.onResume();
		 // Runs on every resume, so each pause/resume cycle unbinds and then binds again; an empty
		 // MAC shows the port-configuration toast and skips binding.
		 String macAdd= SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
	        if(macAdd.equals("")) {
	           		Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
	           		return;
           		
	        }else {
           		autoBindPrintService();
           }
	}
	
	
	public void initView(){
		// The listener reads the clicked cell's own TextViews instead of the data list, so the
		// text that getView writes into them is the source of truth.
		gridview =(GridView) findViewById(R.id.gridView1);	
	    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
     public void onItemClick(AdapterView<?> a, View v, int position, long id) {
			TextView vClass = (TextView) v
					.findViewById(R.id.txt_item_class);
			TextView vCode = (TextView) v
					.findViewById(R.id.txt_item_code);
			TextView vText = (TextView) v
					.findViewById(R.id.txt_item_text);
							
			Intent intent = null;								
			try {
				// The class name text must be a fully qualified activity class for Class.forName
				// to resolve it.
				intent = new Intent(ActivityLogisticInHome.this, Class
						.forName(vClass.getText().toString()));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
			// Extras are put as the CharSequence returned by getText, not as Strings.
			intent.putExtra("txt_item_code", vCode.getText());
			intent.putExtra("txt_item_text", vText.getText());
			startActivity(intent);
     }
 });

		// Fills the grid after the click listener is attached.
		initMenuItem();
	}
	
	/**
	  *
	  *初始化菜单项
	  */
	private void initMenuItem() {

		// List order is grid order. Every map needs all four keys: getView casts img_item to int
		// and calls toString on the other three.
		List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
		Map<String, Object> temp;

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_collect);
		temp.put("txt_item_code", "手工开单");
		temp.put("txt_item_text", "手工开单");
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticPrintLabel");
		myData.add(temp);
		
		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_collect);
		temp.put("txt_item_code", "货物揽收");
		temp.put("txt_item_text", "货物揽收");
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticCollect");
		myData.add(temp);
		
		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_out2);
		temp.put("txt_item_code", "配载发运");
		temp.put("txt_item_text", "配载发运");
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticShipping");
		myData.add(temp);
		
		temp = new HashMap<String, Object>();
		temp.put("img_item", R.mipmap.ic_printer);
		temp.put("txt_item_code", "配载扫描");
		temp.put("txt_item_text", "配载扫描");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPeizai");
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.mipmap.ic_printer);
		temp.put("txt_item_code", "配载确认");
		temp.put("txt_item_text", "配载确认");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPeizaiConfirm");
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.mipmap.ic_printer);
		// The code here differs from the label, and target activities receive this code as the
		// "txt_item_code" extra.
		temp.put("txt_item_code", "SendGoods");
		temp.put("txt_item_text", "货物发运");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityShipppingAdd");
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_in2);
		temp.put("txt_item_code", "进港转运");
		temp.put("txt_item_text", "进港转运");
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticTransfer");
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_delivery);
		temp.put("txt_item_code", "进港派送");
		temp.put("txt_item_text", "进港派送");
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticDelivery");
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.mipmap.ic_printer);
		temp.put("txt_item_code", "出港扫描");
		temp.put("txt_item_text", "出港扫描");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveOutScan");
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.mipmap.ic_printer);
		temp.put("txt_item_code", "进港扫描");
		temp.put("txt_item_text", "进港扫描");
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticInScan");
		myData.add(temp);


		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_report);
		temp.put("txt_item_code", "发运统计");
		temp.put("txt_item_text", "发运统计");
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticAwbRpt");
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_sign);
		// As with "SendGoods", the code passed as an extra is not the label text.
		temp.put("txt_item_code", "quickSign");
		temp.put("txt_item_text", "快捷签收");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick");
		myData.add(temp);



		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_sign);
		temp.put("txt_item_code", "货量查询");
		temp.put("txt_item_text", "货量查询");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick");
		myData.add(temp);

		
		//生成适配器
		homeItemAdapter = new HomeItemAdapter(this,
				myData,//数据来源
				R.layout.item_home_menu,
				itemFlags,
				itemViewIds
		);
		//添加并且显示
		gridview.setAdapter(homeItemAdapter);		
	}



	/**
	  * 显示消息
	  * @param err 待显示的消息
	  */
	private void messageBox(String err){
		// Uses the application context with a short duration; used by myHandler case 990.
		Toast toast = Toast.makeText(getApplicationContext(), 
    			err, Toast.LENGTH_SHORT);  				
    	toast.show();
	}



	/**
	 * Adapter that gives the grid one cell per map in list, in list order.
	 */
	private class HomeItemAdapter extends BaseAdapter {
		protected static final String TAG = "HomeItemAdapter";
		private LayoutInflater mInflater;
		private int layoutID;
		private String[] flags;
		private int[] itemIds;
		private Context context;
		private List<Map<String, Object>> list;

		public HomeItemAdapter(Context context, List<Map<String, Object>> list,
							   int bkgID, String[] flags, int[] itemIds)
		//参数：上下文，数据src,资源ID（Gview的Item）,字符串flags,子元素ID
		{
			this.mInflater = LayoutInflater.from(context);
			this.list = list;
			this.layoutID = bkgID;
			this.flags = flags;
			this.itemIds = itemIds;
		}


		/**
		 * One cell per menu map; for the thirteen maps built in initMenuItem this gives thirteen
		 * cells.
		 */
		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			// Returns the position rather than the map, so callers cannot get an item's data
			// through getItem.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new cell on every call, without reusing convertView and with no parent,
			// then fills four views from the map at position.
			View view = LayoutInflater.from(ActivityLogisticInHome.this).inflate(R.layout.item_home_menu,null);
			ImageView img_item = view.findViewById(R.id.img_item);
			// The stored value is an Integer resource id, so it is unboxed to int here.
			img_item.setImageResource((int) list.get(position).get("img_item"));

			TextView txt_item_text = view.findViewById(R.id.txt_item_text);
			txt_item_text.setText(list.get(position).get("txt_item_text").toString());

			TextView txt_item_code = view.findViewById(R.id.txt_item_code);
			txt_item_code.setText(list.get(position).get("txt_item_code").toString());
			TextView txt_item_class = view.findViewById(R.id.txt_item_class);
			// The class name is written into the cell so that the click listener can read it back.
			txt_item_class.setText(list.get(position).get("txt_item_class").toString());
			return view;
		}
	}


// 刷新界面的Handler
	 public final Handler myHandler = new Handler() {
		
		// what selects the reaction: 1 success dialog, 990 toast, 991–994 error dialogs, 995 login
		// timeout, 100 printer status.
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:{
					// The success dialog's button dismisses it and then finishes this activity.
					new AlertDialog.Builder(ActivityLogisticInHome.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon)).setTitle(
							"成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton(
							"确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss();									
									finish();
								}
							}).create().show();					
					break;
				}
				
				case 990:{
					// Shows whatever errMsg holds when the message is handled.
					messageBox(errMsg);
				}
				break;
				
				case 991:{
					new AlertDialog.Builder(ActivityLogisticInHome.this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon)).setTitle(
					"错误991").setMessage(errMsg).setNegativeButton(
					"确定", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							
						}
					}).create().show();
				}
				// falls through: the 992 dialog is shown as well
				
				case 992:{
					// Reached directly for 992, and also after 991 by fall-through.
					new AlertDialog.Builder(ActivityLogisticInHome.this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon)).setTitle(
					"错误992").setMessage(errMsg).setNegativeButton(
					"确定", new DialogInterface.OnClickListener() {
						
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							
						}
					}).create().show();
				}
				break;
				
				case 993:{
					// 993 and 994 show the same title, message and button.
					new AlertDialog.Builder(ActivityLogisticInHome.this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon)).setTitle(
					"获取数据失败").setMessage(errMsg).setNegativeButton(
					"确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();							
						}
					}).create().show();
				}				
				break;
					
				case 994:{
					new AlertDialog.Builder(ActivityLogisticInHome.this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon)).setTitle(
					"获取数据失败").setMessage(errMsg).setNegativeButton(
					"确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();							
						}
					}).create().show();
				}				
				break;
				
				case 995:{
					// Confirming the login-timeout dialog sends the user to the login screen
					// through PopupUtil.
					new AlertDialog.Builder(ActivityLogisticInHome.this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon)).setTitle(
					"登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton(
					"确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
							PopupUtil.jumpLoginActivity(ActivityLogisticInHome.this);
						}
					}).create().show();
				}				
				break;
					
				// printer connection state changes
				case 100:
					// conn itself only posts 1152 and 144; 288 and 576 can arrive only through the
					// service callback, and any other flag shows nothing.
					switch (msg.arg1) {
						case 1152:
							Toast.makeText(ActivityLogisticInHome.this, "已连接", Toast.LENGTH_SHORT).show();
							break;
						case 288:
							Toast.makeText(ActivityLogisticInHome.this, "连接中", Toast.LENGTH_SHORT).show();
							break;
						case 144:
							Toast.makeText(ActivityLogisticInHome.this, "已断开", Toast.LENGTH_SHORT).show();
							break;
						case 576:
							Toast.makeText(ActivityLogisticInHome.this, "连接失败", Toast.LENGTH_SHORT).show();
							break;
					}
					break;
			}
		}
	};

}
