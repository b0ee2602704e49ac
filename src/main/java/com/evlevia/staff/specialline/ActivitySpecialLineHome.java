/*
 * Shows the special-line home screen: a grid of menu entries, each opening the activity whose
 * class name it stores. initMenuItem builds one map per entry holding an icon resource id, a code,
 * a display text and a fully qualified class name, and HomeItemAdapter renders each map into a
 * grid cell. On a tap, the click listener reads the code, text and class name back from the tapped
 * cell's text views and resolves the class by reflection. It then starts that activity with the
 * code and text as extras. myHandler turns message codes into dialogs or toasts, taking the shared
 * errMsg field as the text for the error cases.
 */
package com.evlevia.staff.specialline;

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
 * 专线
 * */


public class ActivitySpecialLineHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "ActivityTaishiHome";



    /**
     * fromKeys and toIds are paired by index, so key i belongs to view id i; both arrays are
     * handed to HomeItemAdapter.
     */
    private String [] fromKeys ={"img_item","txt_item_text","txt_item_code","txt_item_class" };//用于数据和界面显示的连接
    private int [] toIds = {R.id.img_item,R.id.txt_item_text,R.id.txt_item_code,R.id.txt_item_class};//用于数据和界面显示的连接
    private HomeItemAdapter sp;
    GridView gridview ;
    JsonUtil jsonUtil;
    /**
     * Read by myHandler as the text shown for codes 990 to 994.
     */
    public String errMsg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain gridView1, which initView looks up next.
        setContentView(R.layout.sp_activity_home);

        jsonUtil=new JsonUtil();

        initView();
    }

    /**
     * onPause, onStop and onResume only delegate to the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Finds the grid and sets its click listener before initMenuItem attaches the adapter. The
     * grid must be found first, because initMenuItem uses the gridview field.
     */
    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Values are read back from the cell's views rather than from the data list, so
                // navigation depends on getView writing the class name into txt_item_class.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // The text is a fully qualified class name such as
                    // com.evlevia.staff.specialline.ActivitySpecialLineShipping, and Class.forName
                    // loads it so the intent targets that activity.
                    intent = new Intent(ActivitySpecialLineHome.this,Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so both extras are stored as CharSequence values
                // rather than String.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });
        initMenuItem();
    }

    private void initMenuItem() {
        // Each map is one grid entry, and list order is grid order. Both entries name the same
        // activity class and differ only in icon, code and text, so the receiving screen gets
        // different txt_item_code extras.
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp =new HashMap<String, Object>();
        temp.put("img_item",R.drawable.mnu_out2);
        temp.put("txt_item_code","发运扫描");
        temp.put("txt_item_text","发运扫描");
        temp.put("txt_item_class","com.evlevia.staff.specialline.ActivitySpecialLineShipping");
        myData.add(temp);

        Map<String, Object> temp1 =new HashMap<String, Object>();
        temp1.put("img_item",R.drawable.mnu_delivery);
        temp1.put("txt_item_code","到达扫描");
        temp1.put("txt_item_text","到达扫描");
        temp1.put("txt_item_class","com.evlevia.staff.specialline.ActivitySpecialLineShipping");
        myData.add(temp1);

        sp = new HomeItemAdapter(this,myData,R.layout.item_home_menu, fromKeys, toIds);
        gridview.setAdapter(sp);
    }

    /**
     * Adapter over the menu maps, where each position is one entry of the list.
     */
    private class HomeItemAdapter extends BaseAdapter {
        private List<Map<String, Object>> list;
        private int layoutID;
        private String flag[];
        private int[] Items;
        private Context context;
        private LayoutInflater mInflater;
        protected static final String TAG = "HomeItemAdapter";

        public HomeItemAdapter(Context context,
                               List<Map<String, Object>> list, int layoutID, String[] flag,
                               int[] ItemIDs) {
            super();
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
            // Returns the position itself rather than the map at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call without using convertView, so each returned
            // cell is built only from the entry at position.
            View view = LayoutInflater.from(ActivitySpecialLineHome.this).inflate(R.layout.item_home_menu, null);
            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // The icon is stored as an Integer drawable id, so the cast unboxes it. The three text
            // values are turned into strings with toString.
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

    /**
     * Dispatches on msg.what. Code 1 shows a success dialog that closes this screen, and 100 shows
     * a connection-state toast chosen by arg1. Code 990 shows errMsg as a toast, 991 to 994 show
     * errMsg in error dialogs, and 995 shows a re-login dialog. Any other code does nothing.
     */
    public final Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivitySpecialLineHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the success dialog finishes this activity as well
                                    // as dismissing the dialog.
                                    finish();
                                }
                            })
                            .create().show();

                    break;
                case 100:
                    // 连接状态提示
                    switch (msg.arg1) {
                        case 1152:    //已连接
                            Toast.makeText(ActivitySpecialLineHome.this, "已连接", Toast.LENGTH_SHORT).show();
                            break;
                        case 288:   //正在连接
                            Toast.makeText(ActivitySpecialLineHome.this, "连接中", Toast.LENGTH_SHORT).show();
                            break;
                        case 576:
                            Toast.makeText(ActivitySpecialLineHome.this, "连接失败", Toast.LENGTH_SHORT).show();
                            break;
                        case 144:
                            Toast.makeText(ActivitySpecialLineHome.this, "已断开", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case 990://处理返回有错误的情况 提示
                    // Unlike 991 to 994, this case uses a short toast rather than a dialog.
                    messageBox(errMsg);
                    break;
                case 991://错误提示
                    new AlertDialog.Builder(ActivitySpecialLineHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;
                case 992://错误提示
                    new AlertDialog.Builder(ActivitySpecialLineHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993: //错误提示
                    new AlertDialog.Builder(ActivitySpecialLineHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994://错误提示
                    new AlertDialog.Builder(ActivitySpecialLineHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Uses fixed text instead of errMsg, and after dismissing, sends the user to the
                // login screen through PopupUtil.
                case 995: //错误提示：需要重新登录
                    new AlertDialog.Builder(ActivitySpecialLineHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySpecialLineHome.this);
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };
    /**
     * Shows err as a short toast built on the application context.
     */
    private void messageBox(String err) {
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(getApplicationContext(), err, duration);
        toast.show();
    }
}
