/*
 * Builds a grid menu of warehouse parts functions and opens the activity named by the cell the
 * user taps. initMenuItem fills a list of maps, each holding an icon resource, a code, a label and
 * a fully qualified activity class name. The inner adapter copies each map into an item_home_menu
 * view. The click listener reads the class name, code and label back from the tapped cell's
 * TextViews rather than from the list, resolves the class by reflection and starts it. onCreate
 * must set the content view before initView, which binds the listener and then the adapter.
 * myHandler turns message codes into dialogs or a toast, mostly showing errMsg.
 */
package com.evlevia.staff.parts;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPartsHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "PartsHome";
    /**
     * Parallel to itemViewIds: index i pairs a map key with the view id of the same name, e.g.
     * index 1 pairs "txt_item_text" with R.id.txt_item_text.
     */
    private String[] itemKeys = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemViewIds = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    GridView gridview;
    private HomeItemAdapter itemAdapter;
    /**
     * Text shown by myHandler for codes 990 to 994, so it has to hold the message before one of
     * those codes is handled.
     */
    public String errMsg;
    //JsonUtil
    JsonUtil jsonUtil;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_home);

        jsonUtil = new JsonUtil();
        // Runs after setContentView, because initView looks up gridView1 in that layout.
        initView();
    }

    /*
    * 初始化
    * */
    public void initView() {
        // Must be assigned before initMenuItem, which calls setAdapter on it.
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Menu data is taken from the clicked cell's views, so this relies on getView
                // having written all three values into them.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);

                Intent intent = null;
                try {
                    // Class.forName needs the full name, e.g.
                    // "com.evlevia.staff.parts.ActivityPartsReceipt" for the first cell; a lookup
                    // failure is only printed here.
                    intent = new Intent(ActivityPartsHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Codes repeat across entries, e.g. "WHInOrder" for both inbound items, so the
                // started activity also receives the label; both extras are the CharSequence
                // values from getText.
                intent.putExtra("txt_item_code",txt_item_code.getText());
                intent.putExtra("txt_item_text",txt_item_text.getText());
                startActivity(intent);
            }
        });
        // Called after the listener is set and after gridview is assigned, since it binds the
        // adapter to that grid.
        initMenuItem();
    }

    /*
    * 初始化菜单项
    * */

    private void initMenuItem() {
        // 装载数据容器
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();

        // 单项数据容器
        Map<String, Object> temp = new HashMap<String, Object>();

        // Several entries share these icons; they are stored as Integer because getView casts the
        // "img_item" value back to Integer.
        Integer iconIn = R.drawable.mnu_in;
        Integer iconBox = R.drawable.mnu_box;
        Integer iconPick = R.drawable.mnu_pick;
        Integer iconMove = R.drawable.mnu_move;

        // The first entry fills the map created above; every later entry starts with a new
        // HashMap, because the list keeps references and reusing one map would leave every cell
        // showing the last entry's values.
        temp.put("img_item", R.drawable.mnu_receipt);
        temp.put("txt_item_code", "PartsReceipt");
        temp.put("txt_item_text", "来货签收");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsReceipt");
        // List order is grid order, so this entry is the first cell.
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconIn);
        temp.put("txt_item_code", "WHInOrder");
        temp.put("txt_item_text", "来货入库");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsInOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconIn);
        temp.put("txt_item_code", "WHInOrder");
        temp.put("txt_item_text", "直接入库");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsInDirect");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconPick);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "分拣扫描");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsPickOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconPick);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "小件捆包");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsBox");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconPick);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "大件捆包");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsBoxSingle");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconIn);
        temp.put("txt_item_code", "BarcodeSearch");
        temp.put("txt_item_text", "捆包清点");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsBoxCountScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconPick);
        temp.put("txt_item_code", "BoxMerge");
        temp.put("txt_item_text", "合箱");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsBoxMerge");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_cal);
        temp.put("txt_item_code", "CheckOrder");
        temp.put("txt_item_text", "盘点操作");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsCheckOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_search);
        temp.put("txt_item_code", "StockSearch");
        temp.put("txt_item_text", "库存查询");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsStockSearch");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconBox);
        temp.put("txt_item_code", "BarcodeSearch");
        temp.put("txt_item_text", "查询箱贴");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsBoxSearch");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconBox);
        temp.put("txt_item_code", "earchReceiptBox");
        temp.put("txt_item_text", "来货箱号");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsSearchReceiptBox");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconMove);
        temp.put("txt_item_code", "MoveDirect");
        temp.put("txt_item_text", "零件移库");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsMoveDirect");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", iconMove);
        temp.put("txt_item_code", "MoveContainer");
        temp.put("txt_item_text", "库位移库");
        // Unlike the other entries, this class name points into the parts2 package.
        temp.put("txt_item_class", "com.evlevia.staff.parts2.ActivityPartsMoveContainer");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_recall);
        temp.put("txt_item_code", "RecallScanOut");
        temp.put("txt_item_text", "出库扫描");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsScanOut");
        myData.add(temp);

        // A separately named map with the same four keys as the others.
        Map<String, Object> temp1 = new HashMap<String, Object>();
        temp1.put("img_item", R.drawable.mnu_print);
        temp1.put("txt_item_code", "PrintLoc");
        temp1.put("txt_item_text", "打印库位");
        temp1.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsPrintLoc");
        myData.add(temp1);

        // 实例化自定义HomeItemAdapter
        itemAdapter = new HomeItemAdapter(
                this,
                myData,
                R.layout.item_home_menu,
                itemKeys,
                itemViewIds);
        // 绑定适配器到显示控件
        gridview.setAdapter(itemAdapter);
    }

    // 按消息类型显示结果提示
    public final Handler myHandler = new Handler() {
        // Created with the no-argument constructor while the activity is built, so messages are
        // handled on that thread's looper and the dialogs below can be shown from here.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success: pressing the button dismisses the dialog and also finishes this
                // activity.
                case 1: // 处理成功
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 991 and 992 differ only in the dialog title; both show errMsg and only
                // dismiss.
                case 991: // 错误991
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992: // 错误992
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Codes 993 and 994 build identical dialogs.
                case 993: // 获取数据失败
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994: // 获取数据失败
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Timeout ignores errMsg and, after dismissal, hands control to
                // PopupUtil.jumpLoginActivity.
                case 995: // 登录超时
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsHome.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // 990 is a short toast instead of a dialog, still taking its text from errMsg.
                case 990: // 提示信息
                    messageBox(errMsg);
                    break;
                // Any other code is dropped without feedback.
                default:
                    break;
            }
        }
    };

    /**
     * Uses the application context, so the toast is shown for LENGTH_SHORT without being tied to
     * this activity's window.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Maps each list entry to one grid cell; the list is held by reference, so its size at call
     * time drives getCount.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private Context context;
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private int layoutID;        // 列表项的界面布局
        private String[] flag;
        private int[] Items;        // 列表项中控件的ID

        /**
         * Only the inflater, list, layout id, key array and id array are stored; the context
         * argument is used just to obtain the inflater.
         */
        public HomeItemAdapter(Context context,
                               List<Map<String, Object>> list, int layoutID,
                               String[] flag, int[] ItemIDs) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        @Override
        public int getCount() {
            // An empty list gives an empty grid; a null list would throw here.
            return (list.size());
        }

        @Override
        public Object getItem(int position) {
            // Returns the position index itself, not the entry's map, so callers needing data must
            // index the list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new item_home_menu view; convertView is not consulted, so
            // cells are never recycled.
            View view = LayoutInflater.from(ActivityPartsHome.this).inflate(R.layout.item_home_menu, null);

            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // The "img_item" value must be an Integer resource id: another type would throw
            // ClassCastException, and a missing key would throw when null is unboxed.
            img_item.setImageResource((Integer) list.get(position).get(
                    "img_item"));

            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            // toString on a missing key would throw, so every entry must carry all four keys.
            txt_item_text.setText(list.get(position).get(
                    "txt_item_text").toString());

            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get(
                    "txt_item_code").toString());

            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            // The class name is written into the cell so the click listener can read it back with
            // getText.
            txt_item_class.setText(list.get(position).get(
                    "txt_item_class").toString());

            return view;
        }
    }
}
