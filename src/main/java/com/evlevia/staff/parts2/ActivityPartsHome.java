/*
 * Shows a grid menu of warehouse parts operations and opens the activity the user taps.
 * initMenuItem builds one map per tile holding an icon resource id, a code, a caption and a fully
 * qualified class name, and HomeItemAdapter writes all four values into each tile's views. On a
 * tap, the click listener reads the class name, code and caption back from the tapped tile's
 * views, resolves the class by reflection and starts it with code and caption as extras. myHandler
 * turns message codes into toasts or dialogs, reading the shared errMsg field, which must be set
 * before a message that uses it is sent.
 */
package com.evlevia.staff.parts2;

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

//配件家目录
public class ActivityPartsHome extends AppCompatActivity {
    private static final String DEBUG_TAG="PartsHome";

    /**
     * Text shown by myHandler for codes 990 through 994; a sender writes it before posting the
     * message, and it is read later on the handler's thread, so the value seen is whatever was
     * last written when the message is handled.
     */
    public String errMsg;

    GridView gridview;

    JsonUtil jsonUtil;

    /**
     * Built once in initMenuItem and kept so the grid's data source stays referenced by the
     * activity.
     */
    private HomeItemAdapter itemAdapter;

    // keys of each menu item map
    private String[] str = {"img_item", "txt_item_text","txt_item_code","txt_item_class"};
    // displayed field of each container layout
    private int[] intager = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code,R.id.txt_item_class};
        // Handles messages posted from worker threads
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs it; this field
        // is initialised while the activity is being created, so messages are handled on the main
        // thread where dialogs may be shown. Codes not matched below are ignored.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 ignores errMsg and shows a fixed success dialog; pressing the button
                    // both dismisses it and finishes this activity, returning to the previous
                    // screen.
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    // Code 990 is the only error shown as a short toast instead of a modal dialog.
                    messageBox(errMsg);
                    break;
                case 991:
                    // Codes 991 and 992 differ only in title; the button just dismisses, leaving
                    // the user on this screen.
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    // Codes 994 and 993 build identical dialogs with the same title and errMsg as
                    // body.
                    new AlertDialog.Builder(ActivityPartsHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivityPartsHome.this) .setIcon(getResources().getDrawable(R.drawable.login_error_icon)) .setTitle("获取数据失败") .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                            DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 995:
                    // Code 995 uses a fixed message rather than errMsg, and its button sends the
                    // user to the login screen through PopupUtil after dismissing.
                    new AlertDialog.Builder(ActivityPartsHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)) .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsHome.this);
                                        }
                                    }).create().show();
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns null until the view
        // hierarchy exists.
        setContentView(R.layout.parts_activity_home);
        jsonUtil = new JsonUtil();

        initView();
    }

        /**
         * Installs the tap handler first and then fills the grid; both steps need gridview, which
         * is looked up here.
         */
        public void initView() {
        gridview = (GridView)findViewById(R.id.gridView1);
        gridview.setOnItemClickListener((new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // The target is read from the tapped tile's views rather than from the data list,
                // so it depends on getView having written the class, code and caption text into
                // those views.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                try {
                    // Class.forName needs a fully qualified name such as
                    // "com.evlevia.staff.parts.ActivityPartsReceipt"; each entry in initMenuItem
                    // supplies one in that form.
                    intent = new Intent(ActivityPartsHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // getText returns a CharSequence, so these extras are stored as CharSequence
                // values under the same keys the menu maps use.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            } // method onItemClick
        }
        ));


            initMenuItem();

    }

    /**
     * Builds sixteen entries whose list order is the grid order. Every map must hold all four
     * keys: getView casts img_item to Integer and calls toString on the three text values. Codes
     * are not unique, for example three tiles share WHPlanOut, so only the class name tells tiles
     * apart when launching.
     */
    private void initMenuItem() {
        List<Map<String,Object>> myData = new ArrayList();
        Map<String,Object> temp = new HashMap<String,Object>();

        temp.put("img_item", R.drawable.mnu_receipt);
        temp.put("txt_item_code", "PartsReceipt");
        temp.put("txt_item_text", "来货签收");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsReceipt");
        myData.add(temp);

        // A new map is created for each entry; putting into the previous map again would change
        // the object already in the list, and the earlier tile would show the later entry's
        // values.
        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_in);
        temp.put("txt_item_code", "WHInOrder");
        temp.put("txt_item_text", "来货入库");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsInOrder");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_in);
        temp.put("txt_item_code", "WHInOrder");
        temp.put("txt_item_text", "直接入库");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsInDirect");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_pick);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "分拣扫描");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsPickOrder");
        myData.add(temp);


        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_pick);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "小件捆包");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsBox");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_pick);
        temp.put("txt_item_code", "WHPlanOut");
        temp.put("txt_item_text", "大件捆包");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsBoxSingle");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_in);
        temp.put("txt_item_code", "BarcodeSearch");
        temp.put("txt_item_text", "捆包清点");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsBoxCountScan");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_pick);
        temp.put("txt_item_code", "BoxMerge");
        temp.put("txt_item_text", "合箱");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsBoxMerge");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_cal);
        temp.put("txt_item_code", "CheckOrder");
        temp.put("txt_item_text", "盘点操作");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsCheckOrder");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_search);
        temp.put("txt_item_code", "StockSearch");
        temp.put("txt_item_text", "库存查询");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsStockSearch");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_box);
        temp.put("txt_item_code", "BarcodeSearch");
        temp.put("txt_item_text", "查询箱贴");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsBoxSearch");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_box);
        temp.put("txt_item_code", "earchReceiptBox");
        temp.put("txt_item_text", "来货箱号");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsSearchReceiptBox");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_move);
        temp.put("txt_item_code", "MoveDirect");
        temp.put("txt_item_text", "零件移库");
        temp.put("txt_item_class", "com.evlevia.staff.parts.ActivityPartsMoveDirect");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_move);
        temp.put("txt_item_code", "MoveContainer");
        temp.put("txt_item_text", "库位移库");
        // Unlike the other targets, this one lives in the same package as this activity.
        temp.put("txt_item_class","com.evlevia.staff.parts2.ActivityPartsMoveContainer");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_recall);
        temp.put("txt_item_code", "RecallScanOut");
        temp.put("txt_item_text", "出库扫描");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsScanOut");
        myData.add(temp);

        temp = new HashMap<String,Object>();
        temp.put("img_item", R.drawable.mnu_print);
        temp.put("txt_item_code", "PrintLoc");
        temp.put("txt_item_text", "打印库位");
        temp.put("txt_item_class","com.evlevia.staff.parts.ActivityPartsPrintLoc");
        myData.add(temp);



        // The key array and view-id array pair up by index, for example "txt_item_code" with
        // R.id.txt_item_code; getView reads the same keys and ids directly.
        itemAdapter= new HomeItemAdapter(this,myData,R.layout.item_home_menu,str,intager);
        gridview.setAdapter(itemAdapter);

    }

    /**
     * Uses the application context and a short duration, so the toast is not tied to a dialog and
     * disappears on its own.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }



    /**
     * Adapts a list of menu maps to grid tiles, producing one tile per map in list order.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private Context context;
        private List<Map<String, Object>> list;
        private LayoutInflater mInflater;
        private int layoutID;
        private String[] flag;
        private int[] Items;

        /**
         * methodname: HomeItemAdapter
         * description: initialize class
         * @param context
         * @param list
         * 是装有需要显示的数据的集合
         * @param layoutID
         * layoutID是自定义的用来显示数据列表的item所对应的布局文件的id号
         * @param flag
         * flag是一个字符串类型的数组，显示的数据项的字段，通过map中的key值来取得。它定义一个map中所有的key值
         * @param ItemIDs
         * ItemIDs是一个int型的数组，所对应的是相应的界面控件的id号，即String[] flag再与其中的ItemIDs相对应。
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                               int layoutID, String[] flag, int[] ItemIDs) {
            super();
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        /**
         * One tile per map; with the menu built in initMenuItem this is 16.
         */
        public int getCount() {
            return list.size();
        }

        /**
         * Returns the position itself, boxed as an Integer, not the map at that position; the
         * click listener above reads tile views instead of calling this.
         */
        public Object getItem(int position) {
            return position;
        }

        /**
         * Ids are positions, so they stay valid only while the list keeps its order.
         */
        public long getItemId(int position) {
            return position;
        }



        /**
         * Inflates a new tile on every call rather than reusing convertView, then fills the image
         * and the three text views from the map at position. A missing key or a non-Integer
         * img_item value throws here, when the tile is drawn.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(ActivityPartsHome.this).inflate(
                    R.layout.item_home_menu, null);

            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            img_item.setImageResource((Integer) list.get(position).get(
                    "img_item"));

            TextView txt_item_text = (TextView) view
                    .findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView) view
                    .findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView) view
                    .findViewById(R.id.txt_item_class);
            // Stores the class name in the tile so the grid's click listener can recover it from
            // the tapped view.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }

    }
}
