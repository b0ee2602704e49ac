/*
 * Shows a grid menu of four navigation entries and opens the activity named by whichever entry is
 * tapped. Each entry is a map holding an icon resource, a code, a label and a fully qualified
 * class name; the adapter copies these into the views of each cell, and the click listener reads
 * them back from those views to build the Intent. The launcher alias label picks which icon set is
 * used, and the entries are otherwise the same. The handler turns message codes into a toast or
 * dialogs, and several of those read the shared errMsg field.
 */
package com.evlevia.staff.subawb;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityLeaveHomeOut extends AppCompatActivity {

	/**
	 * Assigned in initView before either menu builder runs, because both builders call setAdapter
	 * on it.
	 */
	GridView gridview;
    JsonUtil jsonUtil;
    private static final String DEBUG_TAG = "PrintLabelChangsha";
    /**
     * Read by the handler for codes 990 to 994, so it must hold the text before one of those
     * messages is sent.
     */
    public String errMsg;
	/**
	 * Map keys that run parallel to the view IDs in intager, position by position; getView looks
	 * the values up by these same literal keys.
	 */
	private String[] str = {"img_item", "txt_item_text", "txt_item_code","txt_item_class"};
	private int[] intager = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code,R.id.txt_item_class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain btn_back and gridView1, because initView looks both up and uses
        // them without a null check.
        setContentView(R.layout.inout_activity_leave_home_out);

        jsonUtil = new JsonUtil();

        // Must run after setContentView, since findViewById searches only the content view that
        // has already been inflated.
        initView();

    }

    public void initView() {
        TextView btn_back=(TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }

        });

		gridview = (GridView) findViewById(R.id.gridView1);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Values are read back from the tapped cell's views, not from the data list, so
				// navigation depends on getView having filled all three fields.
				TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);

                Intent intent = null;

                try {
					// The text must be a fully qualified class name that resolves to an activity
					// declared in the manifest, or startActivity cannot launch it.
					intent = new Intent(ActivityLeaveHomeOut.this, Class.forName(txt_item_class.getText().toString()));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				// Both extras are the CharSequence returned by getText, so the receiving activity
				// reads them as CharSequence rather than as String.
				intent.putExtra("txt_item_code",txt_item_code.getText());
				intent.putExtra("txt_item_text",txt_item_text.getText());

				startActivity(intent);

			}

		});

        // This label is the only input that decides which menu variant is built.
        String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());

        // Either substring is enough: a label containing only the second marker still selects the
        // first icon set.
        if ( MainLabel.contains("HLY") || MainLabel.contains("好来运") ) {
            initMenuItemHLY();
        } else {
            initMenuItemBS();
        }
    }

    private HomeItemAdapter sp;
    /**
     * Turns each map in the list into one grid cell; positions map straight to list indexes.
     */
    private class HomeItemAdapter extends BaseAdapter {
    	protected static final String TAG = "HomeItemAdapter";
    	private Context context;
		private LayoutInflater mInflater;
		private String[] flag;
		private int[] Items;
		private int layoutID;
		private List<Map<String, Object>> list = null;

		public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                               int layoutID, String[] flag, int[] ItemIDs) {
			this.mInflater = LayoutInflater.from(context);
			this.list = list;
			this.layoutID = layoutID;
			this.flag = flag;
			this.Items = ItemIDs;
		}

		/**
		 * With either builder this returns 4, one cell per map added.
		 */
		public int getCount() {
			return list.size();
		}

		/**
		 * Returns the position itself, not the map, so callers that need the data must index the
		 * list themselves.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new item_home_menu view on every call, so each cell is filled entirely from
		 * the list and no state carries over from convertView.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = LayoutInflater.from(ActivityLeaveHomeOut.this).inflate(
					R.layout.item_home_menu, null);

			ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
			// The value under "img_item" must be an Integer resource ID; the builders store R
			// constants, which are autoboxed.
			img_item.setImageResource((int)list.get(position).get("img_item"));

			TextView txt_item_text = (TextView) view
					.findViewById(R.id.txt_item_text);
			// Each map must hold all four keys, because every value is read with toString.
			txt_item_text.setText(list.get(position).get("txt_item_text").toString());

			TextView txt_item_code = (TextView) view
					.findViewById(R.id.txt_item_code);
			txt_item_code.setText(list.get(position).get("txt_item_code").toString());

			TextView txt_item_class = (TextView) view
					.findViewById(R.id.txt_item_class);
			txt_item_class.setText(list.get(position).get("txt_item_class").toString());

			return view;
		}

    }

    /**
     * Builds the four entries in display order, with ic_printer as the icon for every one of them.
     */
    private void initMenuItemHLY() {
		List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
		Map<String, Object> temp = new HashMap<String, Object>();
    	temp.put("img_item", R.mipmap.ic_printer);
		// For the first three entries the code and the label are the same text; the fourth pairs
		// an English code with a separate label, and both are passed on as extras.
		temp.put("txt_item_code", "出港扫描");
		temp.put("txt_item_text", "出港扫描");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveOutScan");
		myData.add(temp);
        // A new map is needed for each entry; reusing one map would leave four references to the
        // same object, and every cell would show the last entry.
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "配载");
        temp.put("txt_item_text", "配载");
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
        temp.put("txt_item_code", "SendGoods");
        temp.put("txt_item_text", "货物发运");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityShipppingAdd");
        myData.add(temp);
		sp = new HomeItemAdapter(ActivityLeaveHomeOut.this, myData,
				R.layout.item_home_menu, str, intager);
		gridview.setAdapter(sp);
    }

    /**
     * Same four entries and targets as initMenuItemHLY, with mnu_bs_out as the icon instead.
     */
    private void initMenuItemBS() {
		List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
		Map<String, Object> temp = new HashMap<String, Object>();

		temp.put("img_item", R.drawable.mnu_bs_out);
		temp.put("txt_item_code", "出港扫描");
		temp.put("txt_item_text", "出港扫描");
		temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityLeaveOutScan");
		myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_out);
        temp.put("txt_item_code", "配载");
        temp.put("txt_item_text", "配载");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPeizai");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_out);
        temp.put("txt_item_code", "配载确认");
        temp.put("txt_item_text", "配载确认");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPeizaiConfirm");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_out);
        temp.put("txt_item_code", "SendGoods");
        temp.put("txt_item_text", "货物发运");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityShipppingAdd");
        myData.add(temp);
		sp = new HomeItemAdapter(ActivityLeaveHomeOut.this, myData,
				R.layout.item_home_menu, str, intager);
		gridview.setAdapter(sp);
    }

    /**
     * Short toast through the application context, used only for code 990.
     */
    private void messageBox(String err){
    	Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during activity construction on the main thread, so it binds to the main looper and
     * may build dialogs directly.
     */
    public final Handler myHandler = new Handler() {
    	//重写handleMessage()方法，此方法在UI线程运行
        public void handleMessage(Message msg) {
           // The codes are matched by value, so the default branch sitting in the middle does not
           // change how the later cases are reached.
           switch (msg.what) {
           	case 1:

				new AlertDialog.Builder(ActivityLeaveHomeOut.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle("成功")
				.setMessage("保存成功，请点击\"确定\"返回")
				.setNegativeButton("确定", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Closes this menu activity once the success dialog is acknowledged.
						ActivityLeaveHomeOut.this.finish();
					}

				}).create().show();

				break;
           	default:
		            break;
			// Shows errMsg as a toast; if the sender did not set it first, the toast shows
			// whatever was stored last.
			case 990:
				messageBox(errMsg);
				break;
			// Session-timeout path: the dialog shows fixed text and, once confirmed, sends the
			// user to login through PopupUtil.
			case 995:
				new AlertDialog.Builder(ActivityLeaveHomeOut.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle("登陆超时")
				.setMessage("登陆超时,点击“确定”进行登陆")
				.setNegativeButton("确定", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						PopupUtil.jumpLoginActivity(ActivityLeaveHomeOut.this);
					}

				}).create().show();
				break;
			// Codes 991 and 992 act the same apart from the code shown in the title; both show
			// errMsg and only dismiss the dialog.
			case 991:
	            new AlertDialog.Builder(ActivityLeaveHomeOut.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle("连接服务器错误991")
				.setMessage(errMsg)
				.setNegativeButton("确定", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}

				}).create().show();
	            break;
			case 992:
	            new AlertDialog.Builder(ActivityLeaveHomeOut.this)
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle("连接服务器错误992")
				.setMessage(errMsg)
				.setNegativeButton("确定", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}

				}).create().show();
	            break;
			// Codes 993 and 994 produce identical dialogs with the same title and errMsg as the
			// body.
			case 993:
				new AlertDialog.Builder(ActivityLeaveHomeOut.this)
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("获取数据失败")
					.setMessage(errMsg)
					.setNegativeButton("确定", new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}

					}).create().show();
				break;
				case 994:
				new AlertDialog.Builder(ActivityLeaveHomeOut.this)
				    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				    .setTitle("获取数据失败")
				    .setMessage(errMsg)
				    .setNegativeButton("确定", new DialogInterface.OnClickListener(){

					 @Override
					 public void onClick(DialogInterface dialog, int which) {
						 dialog.dismiss();
					}

				}).create().show();
				break;
           }
         }
    };
}
