/*
 * Shows a two-cell grid menu for box scanning and opens the chosen screen. initMenuItem builds one
 * map per entry, holding an icon, a code, a label and a fully qualified activity class name.
 * HomeItemAdapter copies those values into each cell's views. The click listener reads them back
 * from the tapped cell's views and starts that class with the code and label as extras. myHandler
 * turns message codes into toasts or dialogs that show the shared errMsg field.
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
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityWMSCommonBoxScanHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "PartsHome";
    GridView gridview;
    /**
     * Map keys, kept in the same order as the view IDs in intager so that each key pairs with the
     * view at the same index.
     */
    private String[] str = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    /**
     * View IDs inside item_home_menu, one for each key in str at the same position.
     */
    private int[] intager = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};
    private HomeItemAdapter sp;
    JsonUtil jsonUtil;
    /**
     * Text shown by the 990 to 994 cases of myHandler, read when the message is handled, so it
     * must be assigned before the message is sent.
     */
    public String errMsg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_common_boxscan_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    /**
     * Sets the title and the click listener before initMenuItem attaches the adapter, so the grid
     * has its listener from the first layout.
     */
    public void initView()
    {
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title from the layout, for
        // example "Title(Dept A)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id)
            {

                // The click reads its data from the tapped cell's own TextViews, which getView
                // filled, rather than from the adapter's list.
                TextView txt_item_class = (TextView)view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView)view.findViewById(R.id.txt_item_code);
                TextView  txt_item_text = (TextView)view.findViewById(R.id.txt_item_text);
                Intent intent = null;//必须声明在弹出异常之外
                try {
                    // Resolves the activity by the class-name string from the cell, so each name
                    // in initMenuItem must match a real activity class or no Intent is built.
                    intent = new Intent(ActivityWMSCommonBoxScanHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText() returns a CharSequence, so both extras are stored as CharSequence
                // values under the keys "txt_item_code" and "txt_item_text".
                intent.putExtra("txt_item_code",txt_item_code.getText());
                intent.putExtra("txt_item_text",txt_item_text.getText());
                ActivityWMSCommonBoxScanHome.this.startActivity(intent);
            }
        }
        );
        initMenuItem();
    }

    /**
     * Each entry's position in myData is the cell's grid position and its click position, so the
     * order of the add calls sets the menu order.
     */
    private void initMenuItem()
    {
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();

        // Position 0 is the inbound scan entry. Tapping it starts ActivityWmsCommonBoxScanIn with
        // the code "BoxScanIn".
        Map<String, Object> temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_recall);
        temp.put("txt_item_code", "BoxScanIn");
        temp.put("txt_item_text", "入库扫描");
        // Must be a fully qualified name, because the click handler passes it to Class.forName.
        temp.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsCommonBoxScanIn");
        myData.add(temp);

        Map<String, Object> temp1 = new HashMap<String, Object>();
        temp1.put("img_item", R.drawable.mnu_recall);
        temp1.put("txt_item_code", "BoxScanOut");
        temp1.put("txt_item_text", "出库扫描");
        temp1.put("txt_item_class", "com.evlevia.staff.wms.ActivityWmsCommonBoxScanOut");
        myData.add(temp1);


        //适配
        sp = new HomeItemAdapter(this, myData, R.layout.item_home_menu
                , str, intager);
        // Setting the adapter creates the two cells. No data reaches the grid before this call.
        gridview.setAdapter(sp);
    }

    /**
     * Presents the list of maps as grid cells, with one cell for each map.
     */
    private class HomeItemAdapter extends BaseAdapter
    {

        private Context context;
        /**
         * 填充数据的list
         */
        private List<Map<String, Object>> list;
        /**
         * 用来导入布局
         */
        private LayoutInflater mInflater;
        /**
         * 布局的ID
         */
        private int layoutID;
        /**
         * 存放控件
         */
        private int[] Items;
        /**
         * Holds the keys passed in as str, stored with the view IDs in Items. getView uses its own
         * fixed keys and IDs instead of these.
         */
        private String[] flag;

        private final static String TAG = "HomeItemAdapter";

        /**
         * 构造函数
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                               int layoutID, String[] flag, int[] ItemIDs)
        {
            // The inflater comes from the constructor's context. getView inflates through the
            // activity instead.
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        @Override
        public int getCount()
        {
            // The cell count equals the number of maps, 2 for the data from initMenuItem.
            return list.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the position itself rather than the map, so getItemAtPosition on the grid
            // yields an Integer.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Inflates a new cell for every call and never uses convertView, so each cell shows
            // only the map at its position.
            View convertView_Main = LayoutInflater.from(ActivityWMSCommonBoxScanHome.this).inflate(R.layout.item_home_menu,null);
            //得到ImageView
            ImageView img_item = (ImageView) convertView_Main.findViewById(R.id.img_item);

            // The cast needs the "img_item" value to be an Integer drawable ID, as initMenuItem
            // stores it.
            img_item.setImageResource((Integer) (list.get(position)
                    .get("img_item")));
            TextView txt_item_text = (TextView) convertView_Main.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView) convertView_Main.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView) convertView_Main.findViewById(R.id.txt_item_class);
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return convertView_Main;

        }

    }



    /**
     * Short toast, built with the application context, used by the 990 case.
     */
    private void messageBox(String err)
    {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    // 按消息码显示对应的提示
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the activity, so
        // these dialogs are shown on that thread. Codes not listed here are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Codes 993 and 994 show the same "failed to get data" dialog with errMsg.
                // Dismissing it leaves the screen open.
                case 993:
                    new AlertDialog.Builder(ActivityWMSCommonBoxScanHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                // 990 is the light case: a toast with errMsg instead of a dialog.
                case 990:
                    messageBox(errMsg);
                    break;
                // The login timeout dialog shows fixed text and ignores errMsg.
                case 995:
                    new AlertDialog.Builder(ActivityWMSCommonBoxScanHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            // Runs after dismiss, so the dialog is closed before the login screen
                            // is opened.
                            PopupUtil.jumpLoginActivity(ActivityWMSCommonBoxScanHome.this);

                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWMSCommonBoxScanHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWMSCommonBoxScanHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(""+ "错误" + "991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWMSCommonBoxScanHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(""+ "错误" + "992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                // Code 1 reports a successful save. This is the only case that closes this screen.
                case 1:
                    new AlertDialog.Builder(ActivityWMSCommonBoxScanHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            // Finishes the activity only when the user confirms, not when the
                            // message arrives.
                            ActivityWMSCommonBoxScanHome.this.finish();


                        }
                    }).create().show();

                    break;
            }
        }
    };
}
