/*
 * Shows a grid menu of three entries, each of which opens another activity whose fully qualified
 * class name is carried in the grid cell itself. When a cell is clicked, its class text is
 * resolved by reflection, and its code and title texts are forwarded as extras. The icon set comes
 * from the launcher alias label. A main-thread Handler turns numeric message codes into dialogs or
 * a toast. For the error codes it reads the shared errMsg field, so a sender must set errMsg
 * before posting the message.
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

public class ActivityPrintMergeHome extends AppCompatActivity {

    /**
     * Shared with myHandler: cases 990, 991, 992, 993 and 994 display this text. Assign it before
     * sending one of those codes, or the dialog shows null or a stale message.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    private static final String DEBUG_TAG = "PrintLabelChangsha";

    GridView gridview;
    private HomeItemAdapter itemAdapter;
    /**
     * Parallel to itemViewIds: key i belongs with view id i. Both arrays are handed to the
     * adapter, but getView looks the keys and ids up by name rather than through these arrays.
     */
    private String[] itemKeys = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemViewIds = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread. Worker threads can therefore post codes here safely for UI work. Code 1
     * means success, 990 gives a toast, 991/992 mean server connection errors, 993/994 mean data
     * fetch failures, and 995 means login timeout. Any other code is silently ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1: // 表示成功
                new AlertDialog.Builder(ActivityPrintMergeHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Closing the activity after a successful save returns the user to
                                // the previous screen.
                                finish();
                            }
                        }).create().show();
                break;
            case 990:
                messageBox(errMsg);
                break;
            case 991: // 表示网络错误
                new AlertDialog.Builder(ActivityPrintMergeHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误991").setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case 993: // 表示获取数据失败
                new AlertDialog.Builder(ActivityPrintMergeHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败").setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        }).create().show();
                break;
            case 994: // 表示获取数据失败
                new AlertDialog.Builder(ActivityPrintMergeHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("获取数据失败").setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case 995: // 表示登陆超时,重新登陆
                new AlertDialog.Builder(ActivityPrintMergeHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // After dismissing, control passes to PopupUtil to send the user
                                // back to login.
                                PopupUtil.jumpLoginActivity(ActivityPrintMergeHome.this);
                            }
                        }).create().show();
                break;
            case 992:
                new AlertDialog.Builder(ActivityPrintMergeHome.this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("连接服务器错误992").setMessage(errMsg)
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because initView calls findViewById for
        // gridView1.
        setContentView(R.layout.activity_print_merge_home);
        jsonUtil = new JsonUtil();
        // initView builds the grid and chooses the menu, so it depends on the content view set
        // just above.
        initView(); // 页面初始化
    }

    public void initView() {

        gridview = (GridView) findViewById(R.id.gridView1);
        // The listener reads its values from the clicked cell's text views, not from the adapter's
        // list. getView must therefore fill all three text views, including the class one.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // Class.forName needs the exact fully qualified name, e.g.
                    // com.evlevia.staff.subawb.ActivityPrintMerge. startActivity then needs that
                    // class declared as an activity in the manifest.
                    intent = new Intent(ActivityPrintMergeHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so both extras are stored as CharSequence values
                // under the same keys used for the map entries.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());

                startActivity(intent);
            }
        });

        // 按启动器名称选择菜单图标
        String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
        // contains is case-sensitive and matches anywhere in the label. For example, a label
        // ending in "HLY" selects the first menu, and any label matching neither marker gets the
        // other icon set.
        if (MainLabel.contains("HLY") || MainLabel.contains("好来运"))
            initMenuItemHLY();
        else
            initMenuItemBS();

    }

    //主品牌－－合并标签菜单
    private void initMenuItemHLY() {
        // Each map uses the keys in itemKeys. img_item holds an int drawable/mipmap id, boxed as
        // Integer, which getView unboxes again.
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "合并标签");
        temp.put("txt_item_text", "合并标签");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMerge");
        myData.add(temp);

        // Reassigning temp creates a new map. The map already added stays in the list unchanged,
        // so the entries do not overwrite each other.
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "合箱删除");
        temp.put("txt_item_text", "合箱删除");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMergeDelete");
        myData.add(temp);

        Map<String, Object> temp1 = new HashMap<String, Object>();
        temp1.put("img_item", R.mipmap.ic_printer);
        temp1.put("txt_item_code", "合箱查询");
        temp1.put("txt_item_text", "合箱查询");
        temp1.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMergeSearch");
        myData.add(temp1);

        // Entry order here gives grid position: merge label, then merge delete, then merge search.
        itemAdapter = new HomeItemAdapter(ActivityPrintMergeHome.this, myData, R.layout.item_home_menu, itemKeys, itemViewIds);

        //添加并且显示
        gridview.setAdapter(itemAdapter);
    }

    //其他品牌－－合并标签菜单
    private void initMenuItemBS() {
        // Same three targets and labels as initMenuItemHLY; only the icon resource differs.
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_box);
        temp.put("txt_item_code", "合并标签");
        temp.put("txt_item_text", "合并标签");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMerge");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_box);
        temp.put("txt_item_code", "合箱删除");
        temp.put("txt_item_text", "合箱删除");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMergeDelete");
        myData.add(temp);

        Map<String, Object> temp1 = new HashMap<String, Object>();
        temp1.put("img_item", R.drawable.mnu_bs_box);
        temp1.put("txt_item_code", "合箱查询");
        temp1.put("txt_item_text", "合箱查询");
        temp1.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintMergeSearch");
        myData.add(temp1);

        itemAdapter = new HomeItemAdapter(ActivityPrintMergeHome.this, myData, R.layout.item_home_menu, itemKeys, itemViewIds);

        //添加并且显示
        gridview.setAdapter(itemAdapter);
    }

    /**
     * Uses the application context, so the short toast is not tied to this activity's window.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the list of menu maps to grid cells. Each map must contain all four itemKeys entries,
     * or getView fails on the missing value.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private String[] flag;
        private int[] Items;
        private Context context;
        private int layoutID;

        /**
         * The inflater is built from the given context. The layout id, keys and view ids are
         * stored, while getView uses the fixed item_home_menu layout.
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID, String[] flag, int[] ItemIDs) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        @Override
        public int getCount() {
            // With either menu initializer, this returns 3.
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the map. For example, parent.getItemAtPosition(2)
            // yields Integer 2.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new cell from item_home_menu with a null parent, without
            // reusing convertView.
            View view = LayoutInflater.from(ActivityPrintMergeHome.this).inflate(R.layout.item_home_menu, null);
            ImageView img_item;
            img_item = (ImageView) view.findViewById(R.id.img_item);
            // The (int) cast unboxes the stored Integer. A non-Integer value here would throw
            // ClassCastException.
            img_item.setImageResource((int) (this.list.get(position).get("img_item")));

            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(this.list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(this.list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            // The class name is written into the cell only so that the click listener can read it
            // back and build the Intent.
            txt_item_class.setText(this.list.get(position).get("txt_item_class").toString());
            return view;
        }

    }
}
