/*
 * Shows the warehouse home screen as a grid of menu tiles and opens the screen behind whichever
 * tile is tapped. initMenuItem builds an ordered list of maps, one per tile, each holding an icon
 * resource, a caption, a code and a fully qualified activity class name, and hands it to
 * HomeItemAdapter. The adapter writes all four values into each tile's views, including the code
 * and class name. The click listener reads the class name back from the tapped tile's view, loads
 * it by reflection and starts it, passing the code and caption as extras. myHandler turns message
 * codes into dialogs or toasts that read the shared errMsg field.
 */
package com.evlevia.staff.whgtu;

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
    /**
     * Text shown by the 990–994 branches of myHandler; it is read when the message is handled, so
     * it must be assigned before such a message is sent.
     */
    public String errMsg;
    GridView gridview;
    JsonUtil jsonUtil;

    private HomeItemAdapter menuAdapter;
    /**
     * Parallel to itemViewIds: the key at index i names the map entry meant for the view id at
     * index i, for example "txt_item_code" pairs with R.id.txt_item_code.
     */
    private String[] itemKeys = new String[] { "img_item" ,"txt_item_text","txt_item_code","txt_item_class"};
    private int[] itemViewIds = new int[] {R.id.img_item,R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class};

    private static final String DEBUG_TAG = "ActivityTaishiHome"; //调试用
    /**
     * Created during construction with no Looper argument, so it binds to the looper of the
     * constructing thread (the main thread for an activity) and runs handleMessage there, which is
     * what lets it build dialogs. Codes other than those listed fall to default and are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success: the dialog's button dismisses it and then closes this activity,
                // returning to the previous screen.
                case 1:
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
                // Shows errMsg only as a short toast, not a dialog.
                case 990:
                    messageBox(errMsg);
                    break;
                // 991 through 994 differ only in title, and none of them closes the activity; the
                // user stays on the menu after dismissing.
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
                case 992:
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
                case 994:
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
                // Session timeout: the message text is fixed and errMsg is not used.
                case 995:
                    new AlertDialog.Builder(ActivityWHHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismiss comes first so the dialog is not left attached when
                                    // PopupUtil moves the user to the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityWHHome.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Lifecycle entry point; the layout must be set before initView because initView looks up
     * R.id.gridView1 in it, and findViewById would return null otherwise.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_home);
        jsonUtil = new JsonUtil();
        initView();
    }
    /**
     * Wires the grid's click listener and then fills the grid; gridview must be assigned here
     * before initMenuItem runs, since initMenuItem calls setAdapter on it.
     */
    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tile's data is recovered from its own child views, not from the adapter
                // list, so these views must exist in item_home_menu even where they are hidden.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent=null;
                try {
                    // The text is a fully qualified name such as
                    // "com.evlevia.staff.wh.ActivityWHReceipt"; Class.forName resolves it to build
                    // an explicit intent, and startActivity still needs that class declared as an
                    // activity in the manifest.
                    intent = new Intent(ActivityWHHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // A name that does not resolve only prints the stack trace and leaves intent null,
                // so the tap does nothing.
                if (intent == null) {
                    return;
                }
                // getText returns a CharSequence, so the CharSequence overload of putExtra stores
                // both extras; the target screen receives the code and the caption shown on the
                // tile.
                intent.putExtra("txt_item_code",txt_item_code.getText());
                intent.putExtra("txt_item_text",txt_item_text.getText());
                startActivity(intent);
            }
        });

        // Runs after the listener is set; the order between the two does not matter for taps,
        // since taps can only arrive once the adapter supplies tiles.
        initMenuItem();
    }
    /**
     * Builds the menu in display order: each map becomes one grid cell, filled left to right and
     * row by row by the GridView. Every entry sets all four keys, which getView requires because
     * it reads each one without a null check.
     */
    private void initMenuItem(){

        // temp is reassigned to a new HashMap before each entry; reusing the same map would make
        // every list element point to the last entry's values.
        List<Map<String,Object>> myData = new ArrayList<Map<String,Object>>();
        Map<String,Object> temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","WHReceipt");
        temp.put("txt_item_text","来货签收");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHReceipt");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","WHReceiptScan");
        temp.put("txt_item_text","扫描收货");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHReceiptScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","PrintBarcode");
        temp.put("txt_item_text","打印标签");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHPrintLabel");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        // Codes repeat across entries (WHInOrder here and below, also PrintBarcode, WHPlanOut,
        // MoveOrder and UpdateBatch), so a code alone does not identify a tile; the class name
        // decides which screen opens.
        temp.put("txt_item_code","WHInOrder");
        temp.put("txt_item_text","重新入库");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHReceiptScanRein");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","PrintBarcode");
        temp.put("txt_item_text","标签拆箱");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHSplitBox");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","WHInOrder");
        temp.put("txt_item_text","入库操作");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHInOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","WHPlanOut");
        temp.put("txt_item_text","出货计划");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHPlanOutOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","WHPlanOut");
        temp.put("txt_item_text","按单备货");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHOutOrderPrepare");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","WHPlanOut");
        temp.put("txt_item_text","直接备货");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHOutOrderPrepareDirect");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","WHOutOrder");
        temp.put("txt_item_text","出库操作");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHOutOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","MoveDirect");
        temp.put("txt_item_text","直接移库");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHMoveDirect");
        myData.add(temp);


        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","MoveContainer");
        temp.put("txt_item_text","库位移库");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHMoveContainer");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","MoveOrder");
        temp.put("txt_item_text","移库单出库");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHMoveOrderOut");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","MoveOrder");
        temp.put("txt_item_text","移库单入库");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHMoveOrderIn");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","PrintLoc");
        temp.put("txt_item_text","打印库位");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHPrintLoc");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","CheckOrder");
        temp.put("txt_item_text","盘点操作");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHCheckOrder");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","StockSearch");
        temp.put("txt_item_text","库存查询");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHStockSearch");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","BarcodeSearch");
        temp.put("txt_item_text","标签查询");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHBarcodeSearch");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","LabelReprint");
        temp.put("txt_item_text","补打标签");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHPrintLabelReprint");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","BarcodeVerify");
        temp.put("txt_item_text","标签校验");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHBarcodeVerify");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","UpdateBatch");
        temp.put("txt_item_text","更新批次");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHProductUpdateBatch");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","UpdateBatch");
        temp.put("txt_item_text","换箱");
        // Unlike the other entries this class lives in the whgtu package; Class.forName needs the
        // exact package, so moving a target class means updating its string here.
        temp.put("txt_item_class","com.evlevia.staff.whgtu.ActivityWHChangeBox");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code","SplitBarcode");
        temp.put("txt_item_text","拆箱");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHSplitBarcode");
        myData.add(temp);

        // The layout id, keys and view ids are passed in, but getView below fills the views by
        // fixed ids and key names, so changing itemKeys or itemViewIds alone does not change what
        // is displayed.
        menuAdapter = new HomeItemAdapter(this,myData, R.layout.item_home_menu,itemKeys, itemViewIds);
        gridview.setAdapter(menuAdapter);
    }

    /*
    Message提示框
     */
    private void messageBox(String err){
        // Uses the application context, so the toast does not depend on this activity's window and
        // still shows while the activity is finishing.
        Toast toast= Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Adapter over the list of tile maps; the list is held by reference, so changes to it show
     * only after the grid redraws.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private Context context;
        private List<Map<String, Object>> list;
        private LayoutInflater mInflater;
        private int layoutID;
        private int[] itemIDs;
        private String[] keyString;
        /**
         * context is not stored (the field stays null); mInflater is created from it but getView
         * inflates through the outer activity instead.
         */
        public HomeItemAdapter(Context context,
                               List<Map<String, Object>> list, int layoutID, String[] keyString, int[] itemIDs) {
            mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.keyString = keyString;
            this.itemIDs = itemIDs;
        }
        /**
         * The grid shows exactly one tile per map in the list; an empty list gives an empty grid.
         */
        public int getCount() {
            return list.size();
        }
        /**
         * Returns the position itself (autoboxed), not the map, so getItemAtPosition on the grid
         * yields an Integer index.
         */
        public Object getItem(int position) {
            return position;
        }
        public long getItemId(int position) {
            return position;
        }
        /**
         * Builds every tile from the map at position: the icon, the visible caption, and the code
         * and class name in views that the click listener reads back.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused; with a null
            // parent the layout's root layout parameters are not applied, so the grid assigns its
            // own.
            View view = LayoutInflater.from(ActivityWHHome.this).inflate(R.layout.item_home_menu,null);
            /*图片*/
            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // The cast requires img_item to be an Integer resource id, as each entry in
            // initMenuItem stores; any other type throws ClassCastException here.
            img_item.setImageResource((Integer) list.get(position).get("img_item"));
            /*文字*/
            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());
            /*隐藏信息*/
            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            // The code and class name are written as text so they travel with the view into
            // onItemClick, which has no other link back to the map.
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());
            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            // Each call returns a new view, so a tile's text always matches the map at its current
            // position.
            return view;
        }
    }

}
