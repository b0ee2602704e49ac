/*
 * Builds the warehouse home screen: a grid of menu tiles, each of which opens another activity
 * named by a class-name string stored with the tile. onCreate sets the layout and calls initView,
 * which attaches the click listener and then runs initMenuItem, which builds a list of maps and
 * hands it to the inner HomeItemAdapter. The adapter copies each map's icon, label, code and class
 * name into an item view. The click handler reads the class name and code back from that view's
 * text fields, so the item views are the only link between the menu data and navigation. A Handler
 * on the activity turns message codes, plus the shared errMsg field, into dialogs or a toast.
 */
package com.evlevia.staff.wh;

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

public class ActivityWHHome extends AppCompatActivity {

    private static final String DEBUG_TAG = "ActivityTaishiHome";

    GridView gridview;
    JsonUtil jsonUtil;

    /**
     * Built and attached to the grid in initMenuItem; it holds the list of tile maps for the
     * activity's lifetime.
     */
    private HomeItemAdapter homeItemAdapter;

    //数据源中的Key及其对应的控件ID
    private String[] flagKeys = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    /**
     * Parallel to flagKeys: the key at index i belongs to the view id at index i. Both arrays are
     * stored in the adapter as flag and Items, while getView reads the same four key strings and
     * ids directly.
     */
    private int[] itemViewIds = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_home);
        jsonUtil = new JsonUtil();

        // Must come after setContentView, because initView looks up gridView1 in the inflated
        // layout.
        initView();
    }

    public void initView() {

        gridview = (GridView) findViewById(R.id.gridView1);

        // The listener works on the clicked item view rather than on the adapter's list, so it
        // depends on getView having filled all three text fields for that position.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The item layout must contain all three ids; findViewById returns null for a
                // missing one, and the getText calls below would then throw.
                TextView txt_item_class = view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = view.findViewById(R.id.txt_item_text);

                Intent intent = null;
                try {
                    // Class.forName needs the fully qualified name exactly as stored in
                    // initMenuItem. For example, the first tile resolves
                    // "com.evlevia.staff.wh.ActivityWHReceipt" to that class and passes it to the
                    // Intent.
                    intent = new Intent(ActivityWHHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The extra keys reuse the map key names, and the values are the CharSequence
                // objects returned by getText, not the Strings put into the map.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }

        });
        initMenuItem();
    }

    private void initMenuItem() {

        // Each map holds the four keys img_item, txt_item_code, txt_item_text and txt_item_class.
        // The list order is the tile order in the grid, 21 entries from receipt to batch update.
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp;

        //每个item中均不能有子控件为焦点控件
        //否则不能响应GridView中每个Item的onItemClick事件

        // 来货签收
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WHReceipt");
        temp.put("txt_item_text", "来货签收");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHReceipt");
        // The list stores a reference to each map, so every entry starts with a new HashMap.
        // Calling put on a map that is already in the list would change that earlier tile.
        myData.add(temp);

        // 扫描收货
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WHReceiptScan");
        temp.put("txt_item_text", "扫描收货");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHReceiptScan");
        myData.add(temp);

        // 打印标签
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "PrintBarcode");
        temp.put("txt_item_text", "打印标签");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPrintLabel");
        myData.add(temp);

        // 重新入库
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WHInOrder");
        temp.put("txt_item_text", "重新入库");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHReceiptScanRein");
        myData.add(temp);

        // 标签拆箱
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        // The code repeats the PrintLabel tile's "PrintBarcode". Navigation is unaffected because
        // the target comes from txt_item_class; only the txt_item_code extra is shared.
        temp.put("txt_item_code", "PrintBarcode");
        temp.put("txt_item_text", "标签拆箱");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHSplitBox");
        myData.add(temp);

        // 入库操作
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        // "WHInOrder" is also used by the re-stocking tile above, so a receiving activity sees the
        // same code from two different menu entries.
        temp.put("txt_item_code", "WHInOrder");
        temp.put("txt_item_text", "入库操作");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHInOrder");
        myData.add(temp);

        // 出货计划
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "出货计划");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPlanOutOrder");
        myData.add(temp);

        // 按单备货
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        // "WHPlanOut" appears on three tiles here (plan, prepare by order, direct prepare). Each
        // still opens its own activity because the class names differ.
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "按单备货");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHOutOrderPrepare");
        myData.add(temp);

        // 直接备货
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "直接备货");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHOutOrderPrepareDirect");
        myData.add(temp);

        // 出库操作
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WHOutOrder");
        temp.put("txt_item_text", "出库操作");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHOutOrder");
        myData.add(temp);

        // 直接移库
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "MoveDirect");
        temp.put("txt_item_text", "直接移库");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHMoveDirect");
        myData.add(temp);

        // 库位移库
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "MoveContainer");
        temp.put("txt_item_text", "库位移库");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHMoveContainer");
        myData.add(temp);

        // 移库单出库
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "MoveOrder");
        temp.put("txt_item_text", "移库单出库");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHMoveOrderOut");
        myData.add(temp);

        // 移库单入库
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        // The in and out tiles for move orders share "MoveOrder"; only their class names tell them
        // apart.
        temp.put("txt_item_code", "MoveOrder");
        temp.put("txt_item_text", "移库单入库");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHMoveOrderIn");
        myData.add(temp);

        // 打印库位
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "PrintLoc");
        temp.put("txt_item_text", "打印库位");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPrintLoc");
        myData.add(temp);

        // 盘点操作
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "CheckOrder");
        temp.put("txt_item_text", "盘点操作");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHCheckOrder");
        myData.add(temp);

        // 库存查询
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "StockSearch");
        temp.put("txt_item_text", "库存查询");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHStockSearch");
        myData.add(temp);

        // 标签查询
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "BarcodeSearch");
        temp.put("txt_item_text", "标签查询");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHBarcodeSearch");
        myData.add(temp);

        // 补打标签
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "LabelReprint");
        temp.put("txt_item_text", "补打标签");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPrintLabelReprint");
        myData.add(temp);

        // 标签校验
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "BarcodeVerify");
        temp.put("txt_item_text", "标签校验");
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHBarcodeVerify");
        myData.add(temp);

        // 更新批次
        Map<String, Object> updateBatch = new HashMap<String, Object>();
        // This entry uses its own variable instead of temp, but it follows the same pattern: a
        // fresh map holding all four keys, appended last so it is the final tile.
        updateBatch.put("img_item", R.mipmap.ic_printer);
        updateBatch.put("txt_item_code", "UpdateBatch");
        updateBatch.put("txt_item_text", "更新批次");
        updateBatch.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHProductUpdateBatch");
        myData.add(updateBatch);

        //构建适配器
        homeItemAdapter = new HomeItemAdapter(ActivityWHHome.this, myData,//数据源

                R.layout.item_home_menu,//GridView中每个Item的布局ID

                flagKeys,//数据源中的Key

                itemViewIds//布局ID中的资源对应的数据源中的Key
        );

        //配置适配器
        gridview.setAdapter(homeItemAdapter);

    }

    //// =================消息处理模块=================////

    public String errMsg;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so
     * handleMessage runs on that thread and may show dialogs. Senders must assign errMsg before
     * sending 990 through 994, because the text is read when the message is handled, not when it
     * is sent.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 shows a success dialog; pressing its button dismisses it and then
                    // calls finish, closing this home screen.
                    new AlertDialog.Builder(ActivityWHHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 990:
                    // Code 990 is the only case that shows errMsg as a short toast instead of a
                    // dialog.
                    messageBox(errMsg);
                    break;
                case 994:
                    // Codes 994 and 993 build identical dialogs from errMsg, each with a button
                    // that only dismisses.
                    new AlertDialog.Builder(ActivityWHHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    // Codes 992 and 991 differ from each other only in their titles; both display
                    // errMsg and just dismiss.
                    new AlertDialog.Builder(ActivityWHHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Code 995 ignores errMsg and shows fixed text; its button dismisses the
                    // dialog and hands this activity to PopupUtil.jumpLoginActivity. Message codes
                    // not listed in this switch are ignored.
                    new AlertDialog.Builder(ActivityWHHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHHome.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    private void messageBox(String err) {
        // Uses the application context rather than the activity, with the short display duration.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    // 自定义BaseAdapter 适配器 用于gridview 中每个item 的数据加载
    private class HomeItemAdapter extends BaseAdapter {

        /**
         * The adapter turns each tile map into a grid item view. The constructor arguments come
         * from initMenuItem, and getView reads the map values by fixed key names.
         */
        protected static final String TAG = "HomeItemAdapter";

        private LayoutInflater mInflater;//动态布局映射

        private Context context;

        private List<Map<String, Object>> list;

        private int layoutID;//GridView中每个Item的布局ID

        private String[] flag;//数据源中的Key

        private int[] Items;//布局ID中的资源对应的数据源中的Key

        /**
         * The constructor keeps references to the list and arrays without copying them and uses
         * the context only to obtain mInflater.
         */
        public HomeItemAdapter(Context context

                , List<Map<String, Object>> list//数据源

                , int layoutID//gridview中每个item的布局ID

                , String[] flag//数据源中的Key

                , int[] ItemIDs)//布局ID中的资源对应的数据源中的Key
        {
            this.mInflater = LayoutInflater.from(context);

            this.list = list;

            this.layoutID = layoutID;

            this.flag = flag;

            this.Items = ItemIDs;
        }

        @Override
        public int getCount() {
            // Returns the number of maps in the list, 21 for the list built in initMenuItem, which
            // is how many cells the grid creates.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the map, so code that needs a tile's data must index
            // the list itself or read the item view.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new item view is inflated from item_home_menu on each call with no parent, and it is
         * filled from the map at this position; convertView is not read.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //将每个item对应的xml文件 转为view
            View view = LayoutInflater.from(ActivityWHHome.this).inflate(R.layout.item_home_menu, null);


            ImageView img_item = view.findViewById(R.id.img_item);
            // initMenuItem stores the icon id as an int, which is autoboxed to Integer on put, so
            // this cast succeeds; a value of any other type would throw ClassCastException.
            img_item.setImageResource((Integer) list.get(position).get("img_item"));

            TextView txt_item = view.findViewById(R.id.txt_item_text);
            // toString throws NullPointerException if a map lacks this key. Every map built in
            // initMenuItem sets all four keys, so any new tile must do the same.
            txt_item.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_code = view.findViewById(R.id.txt_item_code);
            txt_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = view.findViewById(R.id.txt_item_class);
            // This text is what onItemClick later passes to Class.forName, so it must hold a full
            // class name, not a short label.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }

    }

}
