/*
 * Shows a grid of menu entries, opens the screen named by the tapped entry, and turns numbered
 * messages into dialogs or toasts. initMenuItem builds one map per entry holding an icon id and
 * three strings. HomeItemAdapter copies each map into a cell, writing the target class name into a
 * text view, and the click listener reads that text back to load and start the class. myHandler
 * shows all feedback; codes 990 to 994 display the shared errMsg field, so it must be set before
 * such a message is sent. The print service connection reports its state to myHandler as message
 * 100.
 */
package com.evlevia.staff.allocate;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityAllocateHome extends AppCompatActivity {
	private static final String DEBUG_TAG = "ActivityTaishiHome";
	GridView gridview;
	JsonUtil jsonUtil ;
	/**
	 * Text shown by myHandler for codes 990 to 994; it is read when the message is handled, so the
	 * value set last before handling is the one shown.
	 */
	public String errMsg;


	private HomeItemAdapter menuAdapter;
	/**
	 * These list the same four map keys and view ids, in matching order, that getView reads and
	 * fills; both arrays are passed to HomeItemAdapter.
	 */
	private String[] itemFlags={"img_item","txt_item_text","txt_item_code","txt_item_class"};
	private int[] itemIds={R.id.img_item,R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class};
	public int printer_lbl=0;
	/**
	 * Set in onServiceConnected and null until the service binds.
	 */
	private PrintService printService = null;
	// Printer connection states sent with message 100: 144 disconnected, 288 connecting, 576 failed, 1152 connected
	private ServiceConnection conn = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast requires the binder returned by the service to be its own MyBinder, which
			// gives direct access to the PrintService instance.
			PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
			printService = myBinder.getService();
			// Later status changes are posted as message 100 with the status in arg1, so myHandler
			// shows every connection state the same way.
			printService.setCallback(new PrintService.Callback() {
				@Override
				public void onStatusChange(int connectStatus) {
					Message msg = new Message();
					msg.what =100;
					msg.arg1=connectStatus;
					myHandler.sendMessage(msg);
				}
			});
			// Reports the state right after binding: if queryStatus(0) is true, 1152 is posted,
			// otherwise 144.
			if(printService.queryStatus(0)){
				Message msg = new Message();
				msg.what =100;
				msg.arg1=1152;
				myHandler.sendMessage(msg);
			}else{
				Message msg = new Message();
				msg.what =100;
				msg.arg1=144;
				myHandler.sendMessage(msg);
			}
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
			Message msg = new Message();
			msg.what =100;
			msg.arg1=144;
			myHandler.sendMessage(msg);
		}
	};
	/**
	 * Built without a Looper argument, so it uses the looper of the thread that creates the
	 * activity, the main thread, where the dialogs and toasts below are shown.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 990 shows errMsg as a short toast rather than a dialog.
			case 990:
				messageBox(errMsg);
				break;
			case 992:
				// Each error dialog has one button that only dismisses it. The title carries the
				// code, so 991 and 992 can be told apart, while 993 and 994 share the same title.
				new AlertDialog.Builder(ActivityAllocateHome.this)
						.setIcon(
						getResources()
								.getDrawable(R.drawable.login_error_icon))
						.setTitle("错误992").setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg,
														int sumthin) {
										dlg.dismiss();
									}
								}).create().show();
				break;
			// Code 995 is the login timeout: pressing the button also sends the user to the login
			// screen through PopupUtil.
			case 995:
				new AlertDialog.Builder(ActivityAllocateHome.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg,
														int sumthin) {
										dlg.dismiss();
										//登陆重定向
										PopupUtil.jumpLoginActivity(ActivityAllocateHome.this);
									}
								}).create().show();
			break;
				case 991:
					new AlertDialog.Builder(ActivityAllocateHome.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("错误991").setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dlg,
															int sumthin) {
											dlg.dismiss();
										}
									}).create().show();
				break;
				case 993:
					new AlertDialog.Builder(ActivityAllocateHome.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败")
						.setMessage(errMsg)
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dlg,
														int sumthin) {
										dlg.dismiss();
									}
								}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityAllocateHome.this)
							.setIcon(
									getResources().getDrawable(
											R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dlg,
															int sumthin) {
											dlg.dismiss();
										}
									}).create().show();
					break;
				// Code 1 is success: pressing the button also finishes this activity, returning to
				// the previous screen.
				case 1:
					new AlertDialog.Builder(ActivityAllocateHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dlg,
															int sumthin) {
											dlg.dismiss();
											finish();
										}
									}).create().show();
					break;
				case 100:
					// Status codes other than the four listed are ignored and show no toast.
					switch (msg.arg1) {
						case 144:
							Toast.makeText(ActivityAllocateHome.this,"已断开",Toast.LENGTH_SHORT).show();
							break;
						case 1152:
							Toast.makeText(ActivityAllocateHome.this,"已连接",Toast.LENGTH_SHORT).show();
							break;

						case 288:
							Toast.makeText(ActivityAllocateHome.this,"连接中",Toast.LENGTH_SHORT).show();
							break;
						case 576:
							Toast.makeText(ActivityAllocateHome.this,"连接失败",Toast.LENGTH_SHORT).show();
							break;
					}
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, which looks up gridView1 in it.
		setContentView(R.layout.al_activity_home);
		jsonUtil = new JsonUtil();
		initView();
	}


	private void autoBindPrintService(){
		Intent intent = new Intent(this, PrintService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; the binding result arrives
		// later in conn.onServiceConnected.
		bindService(intent, conn, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		try{
			// unbindService throws IllegalArgumentException when conn is not currently bound; the
			// catch swallows that and any other exception.
			unbindService(conn);
		}catch (Exception e){
		}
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


	public void initView(){
		gridview = (GridView) findViewById(R.id.gridView1);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unchecked")
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// The target class and extras are read from the tapped cell's text views, which
				// getView filled, not from the list data.
				TextView txt_item_class=(TextView) view.findViewById(R.id.txt_item_class);
				TextView txt_item_code=(TextView) view.findViewById(R.id.txt_item_code);
				TextView txt_item_text=(TextView) view.findViewById(R.id.txt_item_text);

				Intent intent=null;
				try {
					// Loads the activity by its full name; for example, tapping the first cell
					// loads ActivityThirdPartPrintLabel.
					intent = new Intent(ActivityAllocateHome.this,Class.forName(txt_item_class.getText().toString()));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// getText returns a CharSequence, so both extras are stored as CharSequence. Code
				// and text are equal for most entries; for the last one the code is quickSign and
				// the text differs.
				intent.putExtra("txt_item_code", txt_item_code.getText());
				intent.putExtra("txt_item_text", txt_item_text.getText());


				ActivityAllocateHome.this.startActivity(intent);
			}
		});
		initMenuItem();
	}
	private void initMenuItem() {
		// Insertion order is the grid order. Each map needs all four keys, because getView casts
		// img_item to int and calls toString on the other three. Two entries share the same code
		// and text but open different classes.
		List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
		Map<String,Object>item=new HashMap<>();
		//分拣扫描
		item.put("img_item",R.drawable.mnu_collect);
		item.put("txt_item_code", "分拣扫描");
		item.put("txt_item_text", "分拣扫描");
		item.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartPrintLabel");
		myData.add(item);
		// A fresh map is needed for each entry; putting into the previous map would overwrite the
		// entry already added to myData.
		item =new HashMap<>();
		item.put("img_item",R.drawable.mnu_collect);
		item.put("txt_item_code", "合箱扫描");
		item.put("txt_item_text", "合箱扫描");
		item.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartCollect");
		myData.add(item);
		item =new HashMap<>();
		item.put("img_item",R.drawable.mnu_out2);
		item.put("txt_item_code", "发运扫描");
		item.put("txt_item_text", "发运扫描");
		item.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityPickLineScan");
		myData.add(item);
		item =new HashMap<>();
		item.put("img_item",R.drawable.mnu_out2);
		item.put("txt_item_code", "发运扫描");
		item.put("txt_item_text", "发运扫描");
		item.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartShipping");
		myData.add(item);
		item =new HashMap<>();
		item.put("img_item",R.drawable.mnu_in2);
		item.put("txt_item_code", "转运扫描");
		item.put("txt_item_text", "转运扫描");
		item.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartTransfer");
		myData.add(item);
		item =new HashMap<>();
		item.put("img_item",R.drawable.mnu_delivery);
		item.put("txt_item_code", "派送扫描");
		item.put("txt_item_text", "派送扫描");
		item.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartDelivery");
		myData.add(item);

		item =new HashMap<>();
		item.put("img_item",R.drawable.mnu_report);
		item.put("txt_item_code", "发运统计");
		item.put("txt_item_text", "发运统计");
		item.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartAwbRpt");
		myData.add(item);


		item =new HashMap<>();
		item.put("img_item",R.drawable.mnu_sign);
		item.put("txt_item_code", "quickSign");
		item.put("txt_item_text", "快捷签收");
		item.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick");
		myData.add(item);



		// The adapter keeps a reference to myData itself, and getCount reports its size, which is
		// eight here.
		menuAdapter=new HomeItemAdapter(this, myData, R.layout.item_home_menu, itemFlags,itemIds);
		gridview.setAdapter(menuAdapter);
	}

	private void messageBox(String error){
		Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Turns each map in list into one grid cell; the cell's position is the map's index in the
	 * list.
	 */
	private class HomeItemAdapter extends BaseAdapter {
		private Context context;
		protected static final String TAG = "HomeItemAdapter";
		private LayoutInflater mInflater;
		private List<Map<String, Object>> list;
		private int layoutID;
		private String[] flag;
		private int[] itemIds;

		public HomeItemAdapter(Context context,
							   List<Map<String, Object>> list, int layoutID, String[] flag,int[] itemIds) {
			this.mInflater = LayoutInflater.from(context);
			this.list = list;
			this.layoutID = layoutID;
			this.flag = flag;
			this.itemIds=itemIds;
		}

		public int getCount() {return list.size();}

		/**
		 * Returns the position itself as an Integer, not the map at that position.
		 */
		public Object getItem(int position) {return position;}

		public long getItemId(int position) {return position;}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(ActivityAllocateHome.this).inflate(R.layout.item_home_menu, null);
			ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
			// The img_item value must be an Integer resource id; the cast unboxes it and throws if
			// the key is missing.
			img_item.setImageResource((int) list.get(position).get("img_item"));
			TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
			txt_item_text.setText((list.get(position).get("txt_item_text")
					.toString()));

			TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
			txt_item_code.setText((list.get(position).get("txt_item_code")
					.toString()));

			TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
			// The class name is written into a cell view so that the grid's click listener can
			// read it back when the cell is tapped.
			txt_item_class.setText((list.get(position).get("txt_item_class")
					.toString()));
			return view;
		}
	}

}
