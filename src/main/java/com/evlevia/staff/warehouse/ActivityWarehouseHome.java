/*
 * Shows a grid of warehouse tasks and opens the Activity for the task the user taps. initMenuItem
 * builds one map per task, holding an icon resource, a code, a label and a fully-qualified
 * Activity class name. HomeItemAdapter writes each map into an item view. The click listener reads
 * the class name, code and label back from the tapped view, loads the class by reflection, and
 * starts it with the code and label as extras. myHandler turns message codes into dialogs or a
 * toast, reading its text from the shared errMsg field.
 */
package com.evlevia.staff.warehouse;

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

/**
 * 仓库作业菜单
 *
 */
public class ActivityWarehouseHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "WarehouseHome";  // 调试跟踪标志

    JsonUtil jsonUtil;
    /**
     * Text shown by myHandler for codes 990 to 994. The handler reads this field when it handles
     * the message, not from the Message itself, so whoever sends those codes must set it first.
     */
    public String errMsg;
    GridView gridview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView finds gridView1 inside this
        // layout.
        setContentView(R.layout.w_activity_home);

        // initView runs after setContentView; called earlier, findViewById would find no grid and
        // the listener setup would fail.
        jsonUtil = new JsonUtil();
        initView();
    }

    private HomeItemAdapter homeAdapter;
    /**
     * itemKeys and itemViewIds are parallel arrays: index i links a map key to the view of the
     * same name. The adapter stores them, but getView looks up the same keys and ids directly.
     */
    private String[] itemKeys = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemViewIds = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    public void initView() {

        // 获取网格视图对象
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //通过点击位置找到点击的条目布局中对应的控件
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);

                Intent intent = null;
                try {
                    // Class.forName needs the full class name, e.g.
                    // "com.evlevia.staff.warehouse.ActivityWarehouseReceipt" for the first cell.
                    // startActivity also needs that Activity to be declared in the app manifest.
                    intent = new Intent(ActivityWarehouseHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // getText returns a CharSequence, so both extras go through the CharSequence
                // overload of putExtra.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });

        //初始化网格中的菜单项
        initMenuItem();
    }

    private void initMenuItem()
    {
        // The order of myData.add calls is the order of cells in the grid. getView casts img_item
        // and calls toString on the other three values, so every map needs all four keys.
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp;

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_receipt);
        temp.put("txt_item_code", "WHReceipt");
        temp.put("txt_item_text", "来货签收");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseReceipt");
        myData.add(temp);

        // Icon ids held in local Integers are shared by several entries, so tasks in the same
        // group show the same image.
        Integer img_in=R.drawable.mnu_in;
        temp = new HashMap<String, Object>();
        temp.put("img_item", img_in);
        temp.put("txt_item_code", "ProductLabel");
        temp.put("txt_item_text", "零件标签");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseProductPrintLabel");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", img_in);
        // Codes are not unique: "ProductLabel", "WHPlanOut" and "BarcodeSearch" each appear on two
        // entries. Two such tasks therefore receive the same txt_item_code extra, and only the
        // class and label tell them apart.
        temp.put("txt_item_code", "ProductLabel");
        temp.put("txt_item_text", "来货换装");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseReceiptReBox");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", img_in);
        temp.put("txt_item_code", "WHInOrder");
        temp.put("txt_item_text", "来货入库");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseInOrder");
        myData.add(temp);

        Integer img_out=R.drawable.mnu_pick;
        temp = new HashMap<String, Object>();
        temp.put("img_item", img_out);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "拣货扫描");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehousePickOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", img_out);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "捆包扫描");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseBox");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", img_out);
        temp.put("txt_item_code", "BoxMerge");
        temp.put("txt_item_text", "合箱");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseBoxMerge");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        // Only the handover entry uses mnu_out, so it gets an icon of its own.
        temp.put("img_item", R.drawable.mnu_out);
        temp.put("txt_item_code", "WHOutOrder");
        temp.put("txt_item_text", "物流交接");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseHandover");
        myData.add(temp);

        Integer img_move=R.drawable.mnu_move;
        temp = new HashMap<String, Object>();
        temp.put("img_item", img_move);
        temp.put("txt_item_code", "MoveDirect");
        temp.put("txt_item_text", "零件移库");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseMoveDirect");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", img_move);
        temp.put("txt_item_code", "MoveContainer");
        temp.put("txt_item_text", "库位移库");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseMoveContainer");
        myData.add(temp);

        Integer img_cal=R.drawable.mnu_cal;
        temp = new HashMap<String, Object>();
        temp.put("img_item", img_cal);
        temp.put("txt_item_code", "CheckOrder");
        temp.put("txt_item_text", "盘点操作");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseCheckOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", img_cal);
        temp.put("txt_item_code", "StateOrder");
        temp.put("txt_item_text", "库态变更");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseStateOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", img_cal);
        temp.put("txt_item_code", "ScrapOrder");
        temp.put("txt_item_text", "库存报废");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseScrapOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_search);
        temp.put("txt_item_code", "StockSearch");
        temp.put("txt_item_text", "库存查询");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseStockSearch");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_print);
        temp.put("txt_item_code", "PrintLoc");
        temp.put("txt_item_text", "打印库位");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehousePrintLoc");
        myData.add(temp);


        Integer img_box=R.drawable.mnu_box;
        temp = new HashMap<String, Object>();
        temp.put("img_item", img_box);
        temp.put("txt_item_code", "BarcodeSearch");
        temp.put("txt_item_text", "手工箱贴");
        temp.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseBoxManual");
        myData.add(temp);

        // temp1 is a separate variable, but like every other entry it is a new map, so it behaves
        // the same as reusing temp.
        Map<String, Object> temp1 = new HashMap<String, Object>();
        temp1.put("img_item", img_box);
        temp1.put("txt_item_code", "BarcodeSearch");
        temp1.put("txt_item_text", "查询箱贴");
        temp1.put("txt_item_class", "com.evlevia.staff.warehouse.ActivityWarehouseBoxSearch");
        myData.add(temp1);

        // By this point myData holds seventeen entries. The adapter keeps this list by reference,
        // so the grid shows whatever the list holds when it asks for views.
        homeAdapter = new HomeItemAdapter(ActivityWarehouseHome.this, myData, R.layout.item_home_menu, itemKeys, itemViewIds );
        gridview.setAdapter(homeAdapter);
    }


    // 网格中每个菜单项的适配器
    private class HomeItemAdapter extends BaseAdapter  {
        protected static final String TAG = "HomeItemAdapter";
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private Context context;
        private int layoutID;
        private String[] flag;
        private int[] Items;

        /*
         * 定义构造器，在创建 HomeItemAdapter 时，需要当前上下文、数据结果集、列表项目布局文件ID、Map的可以列表、组件ID列表
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID, String[] flag, int[] ItemIDs) {
            // Only mInflater, list, layoutID, flag and Items are assigned. The context field is
            // never set by this constructor.
            mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        /**
         * Gives the number of cells the grid shows; it is seventeen for the list built in
         * initMenuItem.
         */
        public int getCount() {
            return list.size();
        }
        /**
         * Returns the position rather than the map, so code that wants an item's data must index
         * list itself.
         */
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new view from item_home_menu with no parent, and neither
            // convertView nor the stored layoutID is used.
            View view = LayoutInflater.from(ActivityWarehouseHome.this).inflate(R.layout.item_home_menu, null);

            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // The value must be an Integer drawable id. An entry holding any other type would
            // throw ClassCastException here.
            img_item.setImageResource((Integer) list.get(position).get("img_item"));

            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            // The class name goes into a view of its own so the click listener can read it back
            // from the tapped cell.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }
    }

    /**
     * 响应消息信息
     **/
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that creates the Activity (the
        // main thread), so these dialogs are built on the UI thread. Codes that no case lists are
        // ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success, pressing the button closes the dialog and then finishes this
                // Activity, returning to the previous screen.
                case 1: //保存成功

                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();

                break;
                // Code 990 shows errMsg as a short toast instead of a dialog.
                case 990: //错误
                    messageBox(errMsg);
                      break;
                // Codes 991 to 994 each show errMsg in a dialog with a single dismiss button. They
                // differ only in title, and 993 and 994 share the same title.
                case 991: //弹出提示信息
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992: //弹出提示信息
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993: //弹出提示信息
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //弹出提示信息
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // On login timeout the dialog ignores errMsg and shows fixed text. Confirming
                // dismisses it and then calls PopupUtil.jumpLoginActivity with this Activity.
                case 995: //重新登陆提示信息
                    new AlertDialog.Builder(ActivityWarehouseHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseHome.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * 提示消息
     */
    private void messageBox(String err) {
        // The toast is built with the application context rather than the Activity, and
        // LENGTH_SHORT keeps it on screen briefly.
        Context context = getApplicationContext();
        Toast toast = Toast.makeText(context, err, Toast.LENGTH_SHORT);
        toast.show();
    }

}
