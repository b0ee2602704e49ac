/*
 * Shows a grid menu of logistics tasks and, while the screen is in the foreground, binds to
 * PrintService to report the printer's connection state. initMenuItem builds one map per menu
 * entry with an icon resource, a code, a label and a fully qualified activity class name.
 * HomeItemAdapter copies each map into a grid cell, and the click listener reads the class name
 * back out of the clicked cell to start that activity, passing the code and label as extras.
 * onResume binds the service only when SPUtil returns a non-empty saved MAC for printer_lbl, and
 * onPause unbinds it. Service events become messages with what 100 posted to myHandler, which
 * shows toasts; its other what codes show dialogs built from errMsg.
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

public class ActivityLogisticHome extends AppCompatActivity {
	private static final String DEBUG_TAG = "ActivityTaishiHome";
	GridView gridview;
	JsonUtil jsonUtil;
	public String errMsg;
	private HomeItemAdapter homeAdapter;
	/**
	 * Parallel arrays: keys[i] names the map value meant for the view with id viewIds[i], and both
	 * are handed to HomeItemAdapter.
	 */
	private String[] keys = new String[] { "img_item", "txt_item_text","txt_item_code","txt_item_class" };
	private int[] viewIds = new int[] { R.id.img_item, R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class };


	/**
	 * Printer index passed to SPUtil.readMacFromDB in onResume; nothing in this class changes it
	 * from 0.
	 */
	public int printer_lbl = 0;

	/**
	 * Stays null until onServiceConnected runs for the binding made through conn.
	 */
	private PrintService printService = null;
	/**
	 * Every binding outcome is reported by posting a message with what 100 to myHandler, so the
	 * toasts are shown by myHandler rather than from these callbacks.
	 */
	private ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Casting to PrintService.MyBinder gives access to the service instance; a binder of
			// any other type would throw ClassCastException here.
			PrintService.MyBinder binder = (PrintService.MyBinder) service;
			printService = binder.getService();
			// Each status change is forwarded unchanged as arg1, so myHandler's case 100 decides
			// which values produce a toast.
			printService
					.setCallback(new PrintService.Callback() {
						@Override
						public void onStatusChange(int status) {
							Message msg = new Message();
							msg.what = 100;
							msg.arg1 = status;
							myHandler.sendMessage(msg);
						}
					});

			// After reconnecting printer 0 the status is queried once, so a state is reported
			// right away even if no status-change callback arrives.
			printService.reconnect(0);
			// myHandler shows arg1 1152 as connected and 144 as disconnected, so a true query is
			// reported as connected and a false one as disconnected.
			if (printService.queryStatus(0)) {
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = 1152;
				myHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = 144;
				myHandler.sendMessage(msg);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Losing the service is reported with the same arg1 as a failed status query, giving
			// the disconnected toast.
			Message msg = new Message();
			msg.what = 100;
			msg.arg1 = 144;
			myHandler.sendMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, which looks up gridView1 in it.
		setContentView(R.layout.logistic_activity_home);
		jsonUtil = new JsonUtil();
		initView();
	}


	/**
	 * With BIND_AUTO_CREATE the service is created if it isn't running; the result arrives later
	 * in conn.
	 */
	private void autoBindPrintService() {
		Intent intent = new Intent(this, PrintService.class);
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the bind in onResume; the exception is swallowed because onResume can return
		// without binding, and unbindService throws IllegalArgumentException for a connection that
		// is not bound.
		try{
			unbindService(conn);
		}catch (Exception igore){

		}

	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		// Runs on every return to the foreground, so the binding dropped in onPause is made again
		// each time.
		super.onResume();
		String printerMac = "";
		printerMac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
		// With no saved MAC a toast asks for the port settings and the service is not bound at
		// all.
		if (printerMac.equals("")) {
			Toast.makeText(ActivityLogisticHome.this, "请先配置好端口信息",
					Toast.LENGTH_LONG).show();
			return;
		}
		autoBindPrintService();
	}

	public void initView() {

		// 1. 显示模板
		gridview = (GridView) findViewById(R.id.gridView1);
		// The target activity comes from the hidden class-name TextView of the clicked cell, not
		// from the data list. For example, tapping the first cell loads ActivityLogisticCollect
		// and passes "货物揽收" as both extras.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
				TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
				TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
				Intent intent = null;
				try {
					// Class.forName needs the fully qualified name exactly as stored in
					// initMenuItem.
					intent = new Intent(ActivityLogisticHome.this, Class.forName(txt_item_class.getText().toString()));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// The extras are stored as the CharSequence values that getText returns.
				intent.putExtra("txt_item_code", txt_item_code.getText());
				intent.putExtra("txt_item_text", txt_item_text.getText());
				startActivity(intent);
			}
		});
		initMenuItem();
	}

	/**
	 * The order of the adds is the order of the grid cells. Every entry needs all four keys, since
	 * getView calls toString on each text value and casts img_item to Integer. txt_item_code
	 * usually repeats the label, but the SendGoods and quickSign entries carry English codes, and
	 * that code is what the target activity receives.
	 */
	private void initMenuItem() {
		ArrayList<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
		Map<String, Object> temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_collect); // 图片
		temp.put("txt_item_code", "货物揽收"); // 标签内容
		temp.put("txt_item_text", "货物揽收"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticCollect"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_collect); // 图片
		temp.put("txt_item_code", "手工开单"); // 标签内容
		temp.put("txt_item_text", "手工开单"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticPrintLabel"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_collect); // 图片
		temp.put("txt_item_code", "现场接货"); // 标签内容
		temp.put("txt_item_text", "现场接货"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticAddWithCollect"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_collect); // 图片
		temp.put("txt_item_code", "到店提货"); // 标签内容
		temp.put("txt_item_text", "到店提货"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticTake"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_out2); // 图片
		temp.put("txt_item_code", "配载发运"); // 标签内容
		temp.put("txt_item_text", "配载发运"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticShipping"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_delivery); // 图片
		temp.put("txt_item_code", "配载扫描"); // 标签内容
		temp.put("txt_item_text", "配载扫描"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPeizai"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_delivery); // 图片
		temp.put("txt_item_code", "配载确认"); // 标签内容
		temp.put("txt_item_text", "配载确认"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPeizaiConfirm"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_delivery); // 图片
		temp.put("txt_item_code", "SendGoods"); // 标签内容
		temp.put("txt_item_text", "货物发运"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityShipppingAdd"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_in2); // 图片
		temp.put("txt_item_code", "进港转运"); // 标签内容
		temp.put("txt_item_text", "进港转运"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticTransfer"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_delivery); // 图片
		temp.put("txt_item_code", "进港派送"); // 标签内容
		temp.put("txt_item_text", "进港派送"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticDelivery"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_delivery); // 图片
		temp.put("txt_item_code", "出港扫描"); // 标签内容
		temp.put("txt_item_text", "出港扫描"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveOutScan"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_delivery); // 图片
		temp.put("txt_item_code", "进港扫描"); // 标签内容
		temp.put("txt_item_text", "进港扫描"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticInScan"); // 标签内容
		myData.add(temp);
		

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_report); // 图片
		temp.put("txt_item_code", "发运统计"); // 标签内容
		temp.put("txt_item_text", "发运统计"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticAwbRpt"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_sign); // 图片
		temp.put("txt_item_code", "quickSign"); // 标签内容
		temp.put("txt_item_text", "快捷签收"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.drawable.mnu_sign); // 图片
		temp.put("txt_item_code", "货量查询"); // 标签内容
		temp.put("txt_item_text", "货量查询"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick"); // 标签内容
		myData.add(temp);

		temp = new HashMap<String, Object>();
		temp.put("img_item", R.mipmap.ic_printer); // 图片
		temp.put("txt_item_code", "卸货扫描"); // 标签内容
		temp.put("txt_item_text", "卸货扫描"); // 标签内容
		temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticUnloadScan"); // 标签内容
		myData.add(temp);

		// temp1 is just another entry map; it is added to the same list as the others.
		Map<String, Object> temp1 = new HashMap<String, Object>();
		temp1.put("img_item", R.drawable.mnu_profile); // 图片
		temp1.put("txt_item_code", "收件人管理"); // 标签内容
		temp1.put("txt_item_text", "收件人管理"); // 标签内容
		temp1.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticAddress"); // 标签内容
		myData.add(temp1);

		// The layout, keys and viewIds go to the adapter, whose getView inflates item_home_menu
		// and fills the four views itself.
		homeAdapter = new HomeItemAdapter(this, myData,
				R.layout.item_home_menu, keys, viewIds);
		gridview.setAdapter(homeAdapter);
	}

	/**
	 * Short toast of the given text; myHandler calls it for what 990 with errMsg.
	 */
	private void messageBox(String errMsg) {
		Toast.makeText(getApplicationContext(),
				errMsg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Created without a Looper argument, so it uses the looper of the thread that builds the
	 * activity, the main thread, where dialogs and toasts can be shown. For what 990 to 994 errMsg
	 * is read when the message is handled, not when it is sent.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AlertDialog myDialog = null;
			switch (msg.what) {
			// Success dialog; its button dismisses it and finishes the activity.
			case 1:
				myDialog = new AlertDialog.Builder(ActivityLogisticHome.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// 点击取消按钮的事件
								dialog.dismiss();
								finish();
							}
						}).create();
				myDialog.show();
				return;
			case 100:
				// An arg1 other than the four listed shows nothing.
				switch (msg.arg1) {
					case 1152:
						Toast.makeText(ActivityLogisticHome.this, "已连接",
								Toast.LENGTH_SHORT).show();
						break;
					case 288:
						Toast.makeText(ActivityLogisticHome.this, "连接中",
								Toast.LENGTH_SHORT).show();
						break;
					case 576:
						Toast.makeText(ActivityLogisticHome.this, "连接失败",
								Toast.LENGTH_SHORT).show();
						break;
					case 144:
						Toast.makeText(ActivityLogisticHome.this, "已断开",
								Toast.LENGTH_SHORT).show();
						break;
					}
				break;
			case 990:
				messageBox(errMsg);
				return;
			case 991:
				// builder is declared here but is in scope for the later cases, because all cases
				// of a switch share one block; 992 and 995 assign it before use, so reaching them
				// directly works.
				AlertDialog.Builder builder = new AlertDialog.Builder(ActivityLogisticHome.this);
				myDialog = builder.setIcon(
						getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991")
						.setMessage(ActivityLogisticHome.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
												 public void onClick(DialogInterface dialog, int which) {
													 dialog.dismiss();
												 }
											 }
						).create();
				myDialog.show();
				// falls through: the 992 dialog is shown as well
			case 992:
				builder = new AlertDialog.Builder(ActivityLogisticHome.this);
				myDialog = builder.setIcon(
						getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992")
						.setMessage(ActivityLogisticHome.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														dialog.dismiss();
													}
												}
						).create();
				myDialog.show();
				return;
			case 993:
				// 993 and 994 build the same dialog titled with a data-fetch failure; builder1
				// declared here is reassigned in 994.
				AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityLogisticHome.this);
				myDialog = builder1.setIcon(
						getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(ActivityLogisticHome.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
														 public void onClick(DialogInterface dialog, int which) {
															 dialog.dismiss();
														 }
													 }
						).create();
				myDialog.show();
				return;
			case 994:
				builder1 = new AlertDialog.Builder(ActivityLogisticHome.this);
				myDialog = builder1.setIcon(
						getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
						.setMessage(ActivityLogisticHome.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
														 public void onClick(DialogInterface dialog, int which) {
															 dialog.dismiss();
														 }
													 }
						).create();
				myDialog.show();
				return;
			case 995:
				// The button dismisses the dialog and calls PopupUtil.jumpLoginActivity. With no
				// return, control then reaches default, which only breaks.
				builder = new AlertDialog.Builder(ActivityLogisticHome.this);
				myDialog = builder.setIcon(
						getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityLogisticHome.this);
							}
						}
						).create();
				myDialog.show();
			default:
				break;
			}
		}
	};

	/**
	 * Each map in list becomes one grid cell; getItem and getItemId both return the position, so
	 * callers get indices rather than the maps.
	 */
	private class HomeItemAdapter extends BaseAdapter {
		protected static final String TAG = "HomeItemAdapter";
		private Context context;// 运行上下文
		private List<Map<String, Object>> list;// 数据源
		private LayoutInflater mInflater;
		private int layoutID;// 列表项布局文件ID
		private String[] flag;// 列表项的键值名称数组
		private int[] itemIds;// 列表项的组件ID数组

		/**
		 * list is kept by reference, not copied, so the adapter reads whatever the caller's list
		 * holds when cells are drawn.
		 */
		public HomeItemAdapter(Context context,
							   List<Map<String, Object>> list, int layoutID, String[] flag,
							   int[] itemIds) {
			mInflater = LayoutInflater.from(context);
			this.list = list;
			this.layoutID = layoutID;
			this.flag = flag;
			this.itemIds = itemIds;
		}

		@Override
		public int getCount() {
			// The cell count is the list size; an empty list gives an empty grid.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// 获取元素项视图对象
			View view = LayoutInflater.from(ActivityLogisticHome.this)
					.inflate(R.layout.item_home_menu, null);
			// 菜单图标
			ImageView img_item = (ImageView) view
					.findViewById(R.id.img_item);
			img_item.setImageResource((Integer) list.get(position).get("img_item"));
			// 菜单名称
			TextView txt_item_text = (TextView) view
					.findViewById(R.id.txt_item_text);
			txt_item_text.setText(list.get(position).get("txt_item_text")
					.toString());
			// 菜单代码
			TextView txt_item_code = (TextView) view
					.findViewById(R.id.txt_item_code);
			txt_item_code.setText(list.get(position).get("txt_item_code")
					.toString());
			// Activity Class
			TextView txt_item_class = (TextView) view
					.findViewById(R.id.txt_item_class);
			txt_item_class.setText(list.get(position).get("txt_item_class")
					.toString());

			return view;
		}
	}
}
