/*
 * Shows a one-tile grid menu for the print function and opens the activity that the tile names.
 * onCreate sets the layout, then initView sets the grid's click listener and uses the launcher
 * alias label to pick one of two menu builders. The two builders store the same code, text and
 * target class and differ only in the icon. HomeItemAdapter turns each entry map into a row view,
 * and the click listener reads the target class name and extras back out of that row's text views.
 * myHandler turns numbered messages into dialogs or a toast on the main thread, taking error texts
 * from errMsg.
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

public class ActivityPrintCommonHome extends AppCompatActivity {

    private static final String DEBUG_TAG = "PrintCommonHome";
    /**
     * Map keys of a menu entry, in the same order as the view ids in itemIds, so index i pairs a
     * key with the view it fills; both arrays go to HomeItemAdapter.
     */
    private String[] flagKeys = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemIds = {
            R.id.img_item,
            R.id.txt_item_text,
            R.id.txt_item_code,
            R.id.txt_item_class
    };
    /**
     * Assigned in initView and read by both menu builders, so the builders must run after initView
     * has looked it up.
     */
    GridView gridview;

    JsonUtil jsonUtil;
    /**
     * myHandler reads this when a 990 to 994 message is handled, not when it is sent, so it must
     * hold the text before the message is posted.
     */
    public String errMsg;
    private HomeItemAdapter homeAdapter;

    /**
     * setContentView must come before initView, because initView looks up gridView1 in the layout
     * inflated here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_label_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    //在初始化画面上的各元素时，调用该方法
    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row built by HomeItemAdapter.getView carries the entry's class name, code
                // and text in these views, so the click reads them from the tapped row rather than
                // from the data list.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // Class.forName resolves this text only if it is a fully qualified class name,
                    // as stored under txt_item_class by the menu builders.
                    intent = new Intent(ActivityPrintCommonHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The target activity receives the code and text as CharSequence extras, under the
                // same keys used in the menu maps.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });

        // A label containing either marker string gets the HLY menu; any other label, for example
        // one containing neither, falls through to initMenuItemBS.
        String MainLabel = APPUtil.getLauncherActivityAliasLabel(getApplicationContext());
        if (MainLabel.contains("HLY") || MainLabel.contains("好来运")) {
            initMenuItemHLY();
        } else {
            initMenuItemBS();
        }
    }

    private void initMenuItemHLY() {
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp;
        temp = new HashMap<String, Object>();
        // This mipmap icon is the only difference from initMenuItemBS; the value must be an
        // Integer resource id because getView casts it.
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "PrintCommon");
        temp.put("txt_item_text", "单号打印");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintCommon");
        myData.add(temp);

        // Replaces any adapter already set on the grid with one built over this one-entry list.
        homeAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, flagKeys, itemIds);
        gridview.setAdapter(homeAdapter);
    }

    private void initMenuItemBS() {
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp;
        temp = new HashMap<String, Object>();
        // Same code, text and target class as the HLY entry, with a drawable icon in place of the
        // mipmap one.
        temp.put("img_item", R.drawable.mnu_bs_barcode);
        temp.put("txt_item_code", "PrintCommon");
        temp.put("txt_item_text", "单号打印");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintCommon");
        myData.add(temp);

        homeAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, flagKeys, itemIds);
        gridview.setAdapter(homeAdapter);
    }


    //在Handler中处理主线程发来的消息
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the activity,
        // which is the main thread, so handleMessage can build dialogs directly.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 shows a success dialog whose button dismisses it and also finishes
                    // this activity.
                    new AlertDialog.Builder(ActivityPrintCommonHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 990:
                    // Case 990 shows errMsg only as a short toast, with no dialog.
                    messageBox(errMsg);
                    break;
                case 991://服务器错误
                    // Cases 991 to 994 show errMsg in a dialog whose button only dismisses it; 991
                    // and 992 differ only in the number in the title, and 993 and 994 share one
                    // title.
                    new AlertDialog.Builder(ActivityPrintCommonHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992://服务器错误
                    new AlertDialog.Builder(ActivityPrintCommonHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityPrintCommonHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPrintCommonHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995://登陆超时
                    // Case 995 ignores errMsg, shows a fixed timeout text and, once the button is
                    // pressed, opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPrintCommonHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPrintCommonHome.this);
                        }
                    }).create().show();
                    break;
                // Any other what value is ignored.
                default:
                    break;
            }
        }
    };


    /**
     * The only caller is case 990.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * 主页面网格视图适配器，用于根据视图id和数据Map列表，填充网格视图显示网格视图内容
     */
    private class HomeItemAdapter extends BaseAdapter {

        protected static final String TAG = "HomeItemAdapter";

        private LayoutInflater mInflater;

        /**
         * Each position in this list indexes one entry map, and its size is the tile count.
         */
        private List<Map<String, Object>> list;

        private Context context;

        private int[] Items;
        private int layoutID;
        private String[] flag;

        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                               int layoutID, String[] flag, int[] ItemIDs) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the map, so code that needs entry data reads it
            // from the row views, as the click listener does.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Builds a new row for each call and fills it from the entry map; every map needs all
            // four keys, because a missing key fails at toString.
            View view = LayoutInflater.from(ActivityPrintCommonHome.this).inflate(R.layout.item_home_menu, null);
            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // The cast needs img_item to be an Integer resource id, which both menu builders
            // store.
            img_item.setImageResource((Integer) list.get(position).get("img_item"));
            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());
            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());
            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());
            return view;
        }
    }

}
