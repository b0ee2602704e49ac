/*
 * Builds the home grid of a warehouse staff app. On creation it appends the current department
 * name to the title, wires a back button, and fills a GridView with one of two menu lists, chosen
 * by the launcher alias label. Each menu entry is a map holding an icon resource, a code, a
 * caption and a fully qualified activity class name. HomeItemAdapter writes all four into the cell
 * view, and the click listener reads the class name, code and caption back out of that same view
 * to start the target activity by reflection. A Handler turns message codes into a toast or a
 * dialog, taking the text from the shared errMsg field.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Menu entries carry everything needed to open the next screen, so adding a screen means adding a
 * map with the four keys of flagKeys to a menu builder, with a class name that Class.forName can
 * resolve.
 */
public class ActivityWMSHome extends AppCompatActivity {

	GridView gridview;
	private static final String DEBUG_TAG = "PartsHome";

	JsonUtil jsonUtil;

	private HomeItemAdapter homeAdapter;
	/**
	 * Keys every menu map must hold, paired by index with itemIds; getView reads these same
	 * literal keys, so an entry missing one fails when its cell is drawn, with a
	 * NullPointerException from toString or from unboxing the image id.
	 */
	private String[] flagKeys = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
	private int[] itemIds = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView runs, because initView looks up the title, back
		// button and grid in it.
		setContentView(R.layout.wms_activity_home);

		jsonUtil = new JsonUtil();

		initView();
	}

	/**
	 * 界面初始化
	 */
	public void initView() {
		// 更新标题 添加 部门名称
		TextView activity_title = (TextView) findViewById(R.id.activity_title);
		// The new title is built from whatever text the layout already shows, for example a title
		// "WMS" and department "D1" give "WMS(D1)"; initView runs once from onCreate, and running
		// it again would append a second pair of parentheses.
		String old_title = activity_title.getText().toString();
		activity_title.setText(old_title + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

		// 返回
		TextView btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// 主菜单
		gridview = (GridView) findViewById(R.id.gridView1);
		// Routing uses the clicked cell's own views rather than the adapter data: getView has
		// written the entry's class name, code and caption into them, and they are read back here.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
			                        long id) {

				TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
				TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
				TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
				Intent intent = null;
				try {
					// The class text must be a fully qualified activity class present in the app,
					// for example "com.evlevia.staff.wms.ActivityWmsReceipt" opens that activity.
					intent = new Intent(ActivityWMSHome.this, Class.forName(txt_item_class.getText().toString()));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// getText returns a CharSequence, so both extras are stored as CharSequence
				// values; the target receives the entry's code and caption, such as "WHPlanOut"
				// and "拣货扫描". Several entries share a code, so the caption is often what tells
				// them apart.
				intent.putExtra("txt_item_code", txt_item_code.getText());
				intent.putExtra("txt_item_text", txt_item_text.getText());

				// No intent flags are set, so this activity stays on the back stack and finishing
				// the target returns to the grid.
				startActivity(intent);
			}
		});

		// 根据启动名称选择导航菜单项
		String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());

		// A label containing either marker builds the first list, and any other label builds the
		// second. Each builder ends by installing a new HomeItemAdapter on gridview, so the grid
		// lookup above must come first.
		if (MainLabel.contains("HLY") || MainLabel.contains("好来运")) {
			initMenuItemHLY();
		} else {
			initMenuItemBS();
		}

	}

	/**
	 * 构建导航菜单项
	 */
	private void initMenuItemHLY() {
		// Cells appear in insertion order, so each screen's grid position follows the order of the
		// add calls below; every map uses the keys from flagKeys, and the image value must be an
		// Integer drawable id because getView casts it.
		List<Map<String, Object>> myData = new ArrayList<>();

		Map<String, Object> temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_recall);
		temp.put("txt_item_code", "WmsReceipt");
		temp.put("txt_item_text", "到货签收");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceipt");
		myData.add(temp);
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_recall);
		temp.put("txt_item_code", "WmsPrintLabel");
		temp.put("txt_item_text", "打印标签");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPrintLabel");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_recall);
		temp.put("txt_item_code", "WmsInOrder");
		temp.put("txt_item_text", "入库扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsInOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_pick);
		temp.put("txt_item_code", "WmsReceiptPick");
		temp.put("txt_item_text", "到货分拣");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceiptPick");
		myData.add(temp);
		// [01]入库=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_recall);
		temp.put("txt_item_code", "RecallScanIn");
		temp.put("txt_item_text", "上架扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsInventoryUp");
		myData.add(temp);
		// [01]入库=================================================================================end
		// [02]出库=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_pick);
		temp.put("txt_item_code", "WHPlanOut");
		temp.put("txt_item_text", "拣货扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPickOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_pick);
		temp.put("txt_item_code", "WHPlanOut");
		temp.put("txt_item_text", "轮胎拣货");
		// This entry is present only in this list; initMenuItemBS has the other entries in the
		// same order, giving 23 cells here against 22 there.
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPickOrderLT");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_pick);
		temp.put("txt_item_code", "WmsBox");
		temp.put("txt_item_text", "捆包操作");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsBox");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_pick);
		temp.put("txt_item_code", "WHPlanOut");
		temp.put("txt_item_text", "捆包查询");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsBoxSearch");
		myData.add(temp);
		// [02]出库=================================================================================end
		// [03]其他====================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_out);
		temp.put("txt_item_code", "WHOutOrder");
		temp.put("txt_item_text", "物流交接");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsOutOrderCollect");
		myData.add(temp);
		// [08]调拨========================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_out);
		temp.put("txt_item_code", "TransferOrderOut");
		temp.put("txt_item_text", "调拨出库");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsTransferOrderOut");
		myData.add(temp);
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "调拨入库");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsTransferOrderIn");
		myData.add(temp);
		// [06]盘点=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "盘点操作");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsCheckOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_move);
		temp.put("txt_item_code", "MoveDirect");
		temp.put("txt_item_text", "库内移库");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsMoveDirect");
		myData.add(temp);
		// [06]盘点=================================================================================end
		// [07]查询=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_search);
		temp.put("txt_item_code", "StockSearch");
		temp.put("txt_item_text", "库存查询");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsStockSearch");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_search);
		temp.put("txt_item_code", "StockSearch");
		temp.put("txt_item_text", "标签查询");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsBarcodeSearch");
		myData.add(temp);
		// [07]查询=================================================================================end
		// ====================================================================================end
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "销售退货");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsServiceOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "采购退货");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPurchaseReturnOrder");
		myData.add(temp);

		// Same class and code as the next entry; the two differ only in the caption, which reaches
		// the target through the txt_item_text extra.
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "外采订单");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceiptSalesOut");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "外采调拨");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceiptSalesOut");
		myData.add(temp);


		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_in);
		temp.put("txt_item_code", "InventoryLog");
		temp.put("txt_item_text", "通用扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWMSCommonBoxScanHome");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_print);
		temp.put("txt_item_code", "PrintLoc");
		temp.put("txt_item_text", "打印库位");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPrintLoc");
		myData.add(temp);

		// 打印设置
		Map<String, Object> temp1 = new HashMap<>();
		temp1.put("img_item", R.drawable.mnu_print);
		temp1.put("txt_item_code", "printerSetting");
		temp1.put("txt_item_text", "打印设置");
		temp1.put("txt_item_class", "com.evlevia.staff.printer.ConnMoreDevicesActivity");
		myData.add(temp1);

		// Creating a new adapter and setting it replaces whatever the grid showed before.
		homeAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, flagKeys, itemIds);
		gridview.setAdapter(homeAdapter);
	}

	/**
	 * BS软件，构建导航菜单项
	 */
	private void initMenuItemBS() {
		// Mirrors initMenuItemHLY entry for entry, using the mnu_bs drawables as icons and leaving
		// out the ActivityWmsPickOrderLT entry; a screen meant for both menus has to be added in
		// both methods.
		List<Map<String, Object>> myData = new ArrayList<>();

		Map<String, Object> temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_barcode);
		temp.put("txt_item_code", "WmsReceipt");
		temp.put("txt_item_text", "到货签收");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceipt");
		myData.add(temp);
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_barcode);
		temp.put("txt_item_code", "WmsPrintLabel");
		temp.put("txt_item_text", "打印标签");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPrintLabel");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_barcode);
		temp.put("txt_item_code", "WmsInOrder");
		temp.put("txt_item_text", "入库扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsInOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_barcode);
		temp.put("txt_item_code", "WmsReceiptPick");
		temp.put("txt_item_text", "到货分拣");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceiptPick");
		myData.add(temp);
		// [01]入库=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_barcode);
		temp.put("txt_item_code", "RecallScanIn");
		temp.put("txt_item_text", "上架扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsInventoryUp");
		myData.add(temp);
		// [01]入库=================================================================================end
		// [02]出库=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_barcode);
		temp.put("txt_item_code", "WHPlanOut");
		temp.put("txt_item_text", "拣货扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPickOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_box);
		temp.put("txt_item_code", "WmsBox");
		temp.put("txt_item_text", "捆包操作");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsBox");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_barcode);
		temp.put("txt_item_code", "WHPlanOut");
		temp.put("txt_item_text", "捆包查询");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsBoxSearch");
		myData.add(temp);
		// [02]出库=================================================================================end
		// [03]其他====================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_transfer);
		temp.put("txt_item_code", "WHOutOrder");
		temp.put("txt_item_text", "物流交接");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsOutOrderCollect");
		myData.add(temp);
		// [08]调拨========================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_out);
		temp.put("txt_item_code", "TransferOrderOut");
		temp.put("txt_item_text", "调拨出库");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsTransferOrderOut");
		myData.add(temp);
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "调拨入库");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsTransferOrderIn");
		myData.add(temp);
		// [06]盘点=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "盘点操作");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsCheckOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_transfer);
		temp.put("txt_item_code", "MoveDirect");
		temp.put("txt_item_text", "库内移库");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsMoveDirect");
		myData.add(temp);
		// [06]盘点=================================================================================end
		// [07]查询=================================================================================start
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_transfer);
		temp.put("txt_item_code", "StockSearch");
		temp.put("txt_item_text", "库存查询");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsStockSearch");
		myData.add(temp);
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_transfer);
		temp.put("txt_item_code", "StockSearch");
		temp.put("txt_item_text", "标签查询");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsBarcodeSearch");
		myData.add(temp);
		// [07]查询=================================================================================end
		// ====================================================================================end
		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "销售退货");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsServiceOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "采购退货");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPurchaseReturnOrder");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "外采订单");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceiptSalesOut");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_in);
		temp.put("txt_item_code", "TransferOrderIn");
		temp.put("txt_item_text", "外采调拨");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsReceiptSalesOut");
		myData.add(temp);

		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_transfer);
		temp.put("txt_item_code", "InventoryLog");
		temp.put("txt_item_text", "通用扫描");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWMSCommonBoxScanHome");
		myData.add(temp);


		temp = new HashMap<>();
		temp.put("img_item", R.drawable.mnu_bs_transfer);
		temp.put("txt_item_code", "PrintLoc");
		temp.put("txt_item_text", "打印库位");
		temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsPrintLoc");
		myData.add(temp);
		// 打印设置
		Map<String, Object> temp1 = new HashMap<>();
		temp1.put("img_item", R.drawable.mnu_bs_transfer);
		temp1.put("txt_item_code", "printerSetting");
		temp1.put("txt_item_text", "打印设置");
		temp1.put("txt_item_class", "com.evlevia.staff.printer.ConnMoreDevicesActivity");
		myData.add(temp1);


		// Same adapter setup as the other builder, so cell binding and click routing behave
		// identically for both menus.
		homeAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, flagKeys, itemIds);
		gridview.setAdapter(homeAdapter);
	}

	/**
	 * Turns each menu map into one grid cell; the list is held by reference, so later changes to
	 * it would need notifyDataSetChanged before the grid shows them.
	 */
	private class HomeItemAdapter extends BaseAdapter {
		private List<Map<String, Object>> list;
		private int layoutID;
		private LayoutInflater mInflater;
		private int[] itemIds;
		private String[] flagKeys;
		protected static final String TAG = "HomeItemAdapter";
		private Context context;

		public HomeItemAdapter(Context context, List<Map<String, Object>> list,
		                       int layoutID, String[] flagKeys, int[] itemIds) {
			this.mInflater = LayoutInflater.from(context);
			this.list = list;
			this.layoutID = layoutID;
			this.flagKeys = flagKeys;
			this.itemIds = itemIds;
		}

		public int getCount() {
			// How many items are in the data set represented by this Adapter.
			return list.size();
		}

		public Object getItem(int position) {
			// Returns the position itself rather than the data item.
			return position;
		}

		public long getItemId(int position) {
			// Get the row id associated with the specified position in the list.
			// position 行号
			return position;
		}

		/**
		 * Inflates a new item_home_menu cell on each call and fills its four views from the map at
		 * position; the returned view is the one onItemClick later receives and reads from.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			View view = LayoutInflater.from(ActivityWMSHome.this).inflate(R.layout.item_home_menu, null);

			// The stored image value is unboxed to an int resource id, so an entry whose img_item
			// is not an Integer fails here with a ClassCastException.
			ImageView img_item = (ImageView) view
					.findViewById(R.id.img_item);
			// 索引动态加载图片
			img_item.setImageResource((Integer) list.get(position).get("img_item"));

			TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
			// 菜单名称动态赋值
			txt_item_text.setText(list.get(position).get("txt_item_text").toString());

			// The code and class views are filled just like the caption, because the grid click
			// listener reads txt_item_code and txt_item_class back from them; removing either from
			// the layout breaks routing.
			TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
			txt_item_code.setText(list.get(position).get("txt_item_code").toString());

			TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
			// toString is called on the stored value, so the map must hold a non-null class name
			// here.
			txt_item_class.setText(list.get(position).get("txt_item_class").toString());
			return view;
		}

	}

	/**
	 * 错误提示框
	 */
	private void messageBox(String err) {
		// The toast uses the application context and the short duration.
		Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shared text for codes 990 to 994 of myHandler; it is read when the message is handled, not
	 * when it is sent, so a sender must set it first, and a later write before handling replaces
	 * the text shown.
	 */
	public String errMsg;
	// 接收并处理UI线程消息
	public final Handler myHandler = new Handler() {
		// Dispatches on msg.what. The no-argument Handler constructor binds it to the looper of
		// the thread that builds the activity, so background work can send codes here to show UI;
		// codes not listed fall to default and are ignored.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Code 1 ignores errMsg; confirming the success dialog dismisses it and finishes
				// this activity.
				case 1:
					new AlertDialog.Builder(ActivityWMSHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功")
							.setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									finish();
								}
							}).create().show();
					break;
				// Code 990 is the only error shown as a toast rather than a dialog.
				case 990:
					// 错误提示框
					messageBox(errMsg);
					break;
				// Codes 991 and 992 give the same dismiss-only dialog with errMsg as its message;
				// only the title carries the code, and the screen stays open.
				case 991:
					new AlertDialog.Builder(ActivityWMSHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("错误991")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityWMSHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("错误992")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Codes 993 and 994 build identical dialogs with the same title and errMsg, so
				// they cannot be told apart on screen.
				case 993:
					new AlertDialog.Builder(ActivityWMSHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityWMSHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败")
							.setMessage(errMsg)
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).create().show();
					break;
				// Code 995 ignores errMsg; after the dialog is dismissed,
				// PopupUtil.jumpLoginActivity receives this activity to go to login.
				case 995:
					new AlertDialog.Builder(ActivityWMSHome.this)
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时")
							.setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// 跳转到登录界面
									PopupUtil.jumpLoginActivity(ActivityWMSHome.this);
								}
							}).create().show();
					break;
				default:
					break;
			}
		}
	};
}
