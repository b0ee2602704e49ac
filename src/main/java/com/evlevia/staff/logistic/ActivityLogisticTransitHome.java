/*
 * Shows a grid menu of three inbound logistics screens and starts whichever one is tapped.
 * initMenuItem builds one map per entry with an icon resource, a label, a code and the fully
 * qualified name of the activity class to open. HomeItemAdapter copies those four values into each
 * grid cell, and the click listener reads them back out of the tapped cell's views to build the
 * Intent. onCreate sets the layout before initView looks up the back button and the grid. A
 * Handler also turns numeric message codes into dialogs or a toast, reading their text from the
 * shared errMsg field.
 */
package com.evlevia.staff.logistic;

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

public class ActivityLogisticTransitHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "LeaveHomeIn";
    private HomeItemAdapter homeAdapter;
    /**
     * These are parallel arrays: itemKeys[i] is the map key whose value goes into the view with id
     * itemViewIds[i]. HomeItemAdapter.getView relies on this exact order (icon, text, code, class)
     * through flag[0] to flag[3].
     */
    private String[] itemKeys = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemViewIds = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};
    /**
     * Holds the text shown by the myHandler cases 990 to 994. It is read when the message is
     * handled, so it must be set before that message is sent.
     */
    public String errMsg;
    GridView gridview;
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_transit_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    /**
     * Wires the back button to close this screen and sets the grid click handler, then fills the
     * grid. gridview is assigned before initMenuItem runs because initMenuItem calls setAdapter on
     * it.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry data is read back from the tapped cell's TextViews, not from the
                // adapter's list, so getView must keep setting all three of these views.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // The class text is a fully qualified name such as
                    // com.evlevia.staff.logistic.ActivityLogisticTransfer, resolved by
                    // Class.forName at click time. Renaming or moving a target activity therefore
                    // means updating its string in initMenuItem.
                    intent=new Intent(ActivityLogisticTransitHome.this,Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Both extras are passed as the CharSequence from getText(). In the entries built
                // here, the code and the label hold the same text.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });
        initMenuItem();
    }

    /**
     * Builds the menu entries in display order: inbound scan, inbound transfer, inbound delivery.
     * Each map needs all four keys of itemKeys, because getView casts the icon to Integer and
     * calls toString on the other three.
     */
    private void initMenuItem() {
        List<Map<String, Object>> myData = new ArrayList<>();
        Map<String, Object> temp = new HashMap<>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "进港扫描");
        temp.put("txt_item_text", "进港扫描");
        temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticInScan");
        myData.add(temp);

        temp = new HashMap<>();
        temp.put("img_item", R.drawable.mnu_in2);
        temp.put("txt_item_code", "进港转运");
        temp.put("txt_item_text", "进港转运");
        temp.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticTransfer");
        myData.add(temp);

        Map<String, Object> temp1 = new HashMap<>();
        temp1.put("img_item", R.drawable.mnu_delivery);
        temp1.put("txt_item_code", "进港派送");
        temp1.put("txt_item_text", "进港派送");
        temp1.put("txt_item_class", "com.evlevia.staff.logistic.ActivityLogisticDelivery");
        myData.add(temp1);

        homeAdapter=new HomeItemAdapter(this, myData, R.layout.item_home_menu, itemKeys, itemViewIds);
        gridview.setAdapter(homeAdapter);
    }


    /**
     * Renders each map in list as one grid cell, looking up its values with the keys in flag.
     */
    private class HomeItemAdapter extends BaseAdapter{
        protected static final String TAG = "HomeItemAdapter";
        private Context context; // 运行上下文
        private List<Map<String, Object>> list;
        private LayoutInflater mInflater; // 视图容器
        private int Items[];
        private String[] flag;
        private int layoutID;

        /**
         * flag must hold at least four keys, because getView indexes flag[0] through flag[3].
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                              int layoutID, String[] flag, int[] ItemIDs)
        {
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
            // Returns the position itself, not the map. Code that needs the entry data reads list
            // directly, or reads the cell's views as the click listener does.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call instead of reusing convertView, so no view state
            // carries over between positions.
            View view = LayoutInflater.from(ActivityLogisticTransitHome.this).inflate(
                    R.layout.item_home_menu, null);
            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // The icon value must be an Integer resource id. A missing key yields null, and
            // unboxing it throws a NullPointerException.
            img_item.setImageResource((Integer) list.get(position).get(flag[0]));
            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get(flag[1]).toString());
            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get(flag[2]).toString());
            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            txt_item_class.setText(list.get(position).get(flag[3]).toString());
            return view;
        }
    }

    /**
     * Each case turns a msg.what code into UI on the thread that created this handler; codes with
     * no case are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 shows a fixed success dialog, and confirming it also closes this
                // activity.
                case 1: {
                    new AlertDialog.Builder(ActivityLogisticTransitHome.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                }
                // Code 990 shows errMsg as a short toast instead of a dialog.
                case 990: {
                    messageBox(errMsg);
                    break;
                }
                // Codes 991 to 994 each show errMsg in a dialog that only dismisses itself; they
                // differ only in title.
                case 991: {
                    new AlertDialog.Builder(ActivityLogisticTransitHome.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityLogisticTransitHome.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityLogisticTransitHome.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityLogisticTransitHome.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                }
                // Code 995 ignores errMsg. Once the user confirms, it hands off to
                // PopupUtil.jumpLoginActivity.
                case 995: {
                    new AlertDialog.Builder(ActivityLogisticTransitHome.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticTransitHome.this);
                                }
                            })
                            .create().show();
                    break;
                }
            }
        }
    };

    /**
     * Shows err as a short toast using the application context.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT);
        toast.show();
    }
}
