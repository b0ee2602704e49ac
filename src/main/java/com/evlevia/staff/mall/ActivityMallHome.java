/*
 * Shows a grid of warehouse menu tiles and opens the activity behind the tile the user taps.
 * onCreate sets the layout and calls initView, which labels the title with the current department,
 * attaches the click listener and then calls initMenuItem to build one map per tile and hand the
 * list to the inner adapter. The adapter writes each tile's label, code and target class name into
 * text views on the tile. The click listener reads those values back from the tapped view, loads
 * the class by name and starts it with the code and label as extras. A Handler turns numeric
 * message codes into toasts or dialogs, using the shared errMsg field as their text.
 */
package com.evlevia.staff.mall;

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

public class ActivityMallHome extends AppCompatActivity {

    private static final String DEBUG_TAG = "WarehouseHome";
    GridView gridview;
    /**
     * Text shown by myHandler for codes 990 to 994, so whoever sends one of those messages sets it
     * first.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    private HomeItemAdapter itemAdapter;

    /**
     * Keys match viewIds position by position: key i is meant for the view with id i.
     */
    private String[] keys = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};// Map中的key
    private int[] viewIds = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    /**
     * setContentView has to run before initView, because initView looks up the title and grid in
     * that layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    public void initView() {
        // 设置标题栏
        TextView title = findViewById(R.id.activity_title);
        // Appends the department in parentheses to the layout's title; with a title "Home" and
        // department "A" the result is "Home(A)". Each call appends again, so this runs once, from
        // onCreate.
        title.setText(title.getText().toString() + "(" + SPUtil.getCurrDeptName(this.getApplicationContext()) + ")");
        gridview = findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The values come from the tapped tile's own text views rather than from the data
                // list; that works because getView writes all three values into every tile.
                TextView txt_item_class = view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = view
                        .findViewById(R.id.txt_item_code);
                TextView txt_item_text = view
                        .findViewById(R.id.txt_item_text);

                Intent intent = null;
                // Class.forName needs the fully qualified name stored for the tile, and
                // startActivity needs that class to be an activity declared in the app manifest.
                try {
                    intent = new Intent(ActivityMallHome.this,
                            Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so the extras go out as CharSequence under the
                // keys txt_item_code and txt_item_text, and the target activity reads them under
                // those keys.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }

        });

        initMenuItem();
    }

    /**
     * Builds the fourteen tiles in display order; the order of the add calls is the order in the
     * grid. Several tiles share the code "RecallScanIn", so the code does not identify a tile; the
     * class name does.
     */
    private void initMenuItem() {
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();

        Map<String, Object> temp = new HashMap<String, Object>();
        // Drawable resource ids boxed as Integer, because getView casts the "img_item" value back
        // to Integer.
        Integer imgRecall = R.drawable.mnu_recall;
        Integer imgPrint = R.drawable.mnu_print;
        Integer imgMove = R.drawable.mnu_move;
        temp.put("img_item", imgRecall);
        temp.put("txt_item_code", "RecallScanIn");
        temp.put("txt_item_text", "来货签收");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallReceipt");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", imgRecall);
        temp.put("txt_item_code", "RecallScanIn");
        temp.put("txt_item_text", "来货入库");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallInOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", imgRecall);
        temp.put("txt_item_code", "Mallindirect");
        temp.put("txt_item_text", "直接上架");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallInDirect");
        myData.add(temp);


        temp = new HashMap<String, Object>();
        temp.put("img_item", imgRecall);
        temp.put("txt_item_code", "RecallScanIn");
        temp.put("txt_item_text", "订单标签");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallSalesOrderPrintLabel");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", imgRecall);
        temp.put("txt_item_code", "RecallScanIn");
        temp.put("txt_item_text", "拣货扫描");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallPickOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", imgPrint);
        temp.put("txt_item_code", "PrintLabel");
        temp.put("txt_item_text", "商品查询");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallPrintBarcodeBatch");
        myData.add(temp);


        // This tile uses its own search icon instead of one of the three shared image ids.
        temp = new HashMap<>();
        temp.put("img_item", R.drawable.mnu_search);
        temp.put("txt_item_code", "StockSearch");
        temp.put("txt_item_text", "库存查询");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallStockSearch");
        myData.add(temp);


        temp = new HashMap<String, Object>();
        temp.put("img_item", imgMove);
        temp.put("txt_item_code", "MoveDirect");
        temp.put("txt_item_text", "商品移库");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallMoveDirect");
        myData.add(temp);


        temp = new HashMap<String, Object>();
        temp.put("img_item", imgMove);
        temp.put("txt_item_code", "MoveContainer");
        temp.put("txt_item_text", "库位移库");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallMoveContainer");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", imgMove);
        temp.put("txt_item_code", "ExchangeSKU");
        temp.put("txt_item_text", "库存换SKU");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallStockExchangeSKU");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", imgMove);
        temp.put("txt_item_code", "ExchangeSKUPack");
        temp.put("txt_item_text", "套装换装");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallStockExchangeSKUPack");
        myData.add(temp);


        temp = new HashMap<String, Object>();
        temp.put("img_item", imgMove);
        temp.put("txt_item_code", "CheckOrder");
        temp.put("txt_item_text", "盘点操作");
        temp.put("txt_item_class", "com.evlevia.staff.mall.ActivityMallCheckOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", imgPrint);
        temp.put("txt_item_code", "PrintLoc");
        temp.put("txt_item_text", "打印库位");
        // The only tile whose target lies outside this package, apart from the printer setting
        // tile below.
        temp.put("txt_item_class", "com.evlevia.staff.wh.ActivityWHPrintLoc");
        myData.add(temp);


        // Printer setting tile, added last so it sits at the end of the grid.
        Map<String, Object> temp1 = new HashMap<String, Object>();
        temp1.put("img_item", imgPrint);
        temp1.put("txt_item_code", "printerSetting");
        temp1.put("txt_item_text", "打印设置");
        temp1.put("txt_item_class", "com.evlevia.staff.printer.ConnMoreDevicesActivity");
        myData.add(temp1);

        // The adapter keeps a reference to myData itself; its count and contents come straight
        // from this list.
        itemAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, keys, viewIds);
        gridview.setAdapter(itemAdapter);
    }

    /**
     * Short toast on the application context, used for code 990.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,

                Toast.LENGTH_SHORT).show();
    }

    /**
     * A Handler made with no Looper argument binds to the looper of the thread that creates it; as
     * a field of the activity it is made on the UI thread, so messages posted from worker threads
     * show their dialogs on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 995 shows a login timeout dialog whose button closes it and sends the user to
                // the login screen through PopupUtil.
                case 995:// 登录超时
                    new AlertDialog.Builder(ActivityMallHome.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                            PopupUtil
                                                    .jumpLoginActivity(ActivityMallHome.this);
                                        }
                                    }).create().show();

                    break;
                // 990 shows errMsg as a toast instead of a dialog.
                case 990:
                    messageBox(errMsg);
                    break;
                // 993 and 994 show the same data failure dialog with errMsg; the button only
                // closes it.
                case 993:
                    new AlertDialog.Builder(ActivityMallHome.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMallHome.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                // 991 and 992 share one dialog whose title carries the code, for example "错误991".
                case 992:
                case 991:
                    new AlertDialog.Builder(ActivityMallHome.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                // 1 reports a successful save; pressing the button closes the dialog and then
                // finishes this activity, returning to the previous screen.
                case 1:// 成功
                    new AlertDialog.Builder(ActivityMallHome.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // Any other code is ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Adapter that fills one menu tile per map in the list, reading fixed keys from each map.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private Context context;
        private List<Map<String, Object>> list;
        private LayoutInflater mInflater;
        private int layoutID;
        private String[] flag;
        private int[] Items;

        public HomeItemAdapter(Context context,
                               List<Map<String, Object>> list, int layoutID, String[] flag, int[] ItemIDs) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        /**
         * One tile per map, fourteen with the list built in initMenuItem.
         */
        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Returns the position, not the map; callers that need the tile data read the text views
         * of the tile, as the click listener does.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            // 每次都新建条目视图，不复用convertView
            View view = LayoutInflater.from(ActivityMallHome.this).inflate(
                    R.layout.item_home_menu, null);

            // Every map stores an Integer resource id under "img_item", so the cast holds; a map
            // without that key would make the cast fail on null unboxing.
            ImageView img_item = view
                    .findViewById(R.id.img_item);
            img_item.setImageResource((Integer) list.get(position).get(
                    "img_item"));
            TextView txt_item_text = view
                    .findViewById(R.id.txt_item_text);
            // toString is called on each value, so every map must hold all three text keys; each
            // entry in initMenuItem sets them.
            txt_item_text.setText(list.get(position)
                    .get("txt_item_text").toString());

            TextView txt_item_code = view
                    .findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get(
                    "txt_item_code").toString());

            TextView txt_item_class = view
                    .findViewById(R.id.txt_item_class);
            // The class name goes into a view on the tile because the click listener reads the
            // launch target from there.
            txt_item_class.setText(list.get(position).get(
                    "txt_item_class").toString());


            // Returned unattached; the grid adds it to its own layout.
            return view;
        }

    }
}
