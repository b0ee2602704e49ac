/*
 * Shows a three-tile grid menu of on-site label functions and keeps the print service bound while
 * the activity is visible. onResume binds PrintService only when a port value is stored, and
 * onStop unbinds it. When the connection is made, conn keeps the service, registers a status
 * callback and forwards printer status to myHandler as messages with what 100 and the status in
 * arg1. initView sets the click listener and uses the launcher alias label to pick one of two
 * menus, which differ only in icons. HomeItemAdapter renders each entry map into a row whose text
 * views carry the target class and extras, and myHandler turns numbered messages into dialogs or a
 * toast.
 */
package com.evlevia.staff.subawb;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 现场标签首页
 */
public class ActivityPrintLabelHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "PrintLabelHome";
    /**
     * Entry map keys, in the same order as the view ids in itemIds, so key i belongs to view i;
     * both arrays are handed to HomeItemAdapter.
     */
    private String[] flagKeys = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemIds = {
            R.id.img_item,
            R.id.txt_item_text,
            R.id.txt_item_code,
            R.id.txt_item_class
    };
    GridView gridview;

    JsonUtil jsonUtil;
    /**
     * myHandler reads this when a 990 to 994 message is handled, so it must be set before such a
     * message is posted.
     */
    public String errMsg;
    private HomeItemAdapter homeAdapter;

    /**
     * Null until onServiceConnected sets it from the binder.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the connection posts the same arg1 value, 144, that a false status query
            // posts in onServiceConnected.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        //	获取连接成功对象
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //	获取printService对象
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            // The cast relies on the binder being PrintService's own MyBinder, which the explicit
            // intent in autoBindPrintService asks for.
            printService = binder.getService();
            // Status changes the service reports later are posted to myHandler, so they are
            // handled on the main thread whatever thread the callback runs on.
            printService.setCallback(new PrintService.Callback() {
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // 打印机返回
            if (printService.queryStatus(0x00)) {
                // A true queryStatus result posts arg1 1152 and a false one posts 144, so a first
                // status message follows every successful bind.
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }
    };

    /**
     * setContentView must run before initView, which looks up gridView1 in this layout.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_label_home);
        jsonUtil = new JsonUtil();
        initView();
    }

    private void autoBindPrintService() {
        // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later
        // through conn, not on return from bindService.
        Intent iPrint = new Intent(this, PrintService.class);
        bindService(iPrint, conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // onResume binds again on return. unbindService throws when onResume found no port and
        // bound nothing.
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, so each return to this screen binds again after onStop
        // has unbound; with an empty stored value for index 0 it shows only a long toast and binds
        // nothing.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }

    //在初始化画面上的各元素时，调用该方法
    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getView writes the entry's class name, code and text into these views, so the
                // click reads them back from the tapped row.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // The text must be a fully qualified class name, as stored under
                    // txt_item_class, for Class.forName to find it.
                    intent = new Intent(ActivityPrintLabelHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The code and text go to the target activity as CharSequence extras under the
                // menu map keys.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });

        // A label containing either marker string selects the HLY menu; any other label selects
        // initMenuItemBS.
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
        // All three HLY entries use the mnu_receive icon, while initMenuItemBS uses mnu_bs_receive
        // with the same codes, texts and classes.
        temp.put("img_item", R.drawable.mnu_receive);
        temp.put("txt_item_code", "现场标签");
        temp.put("txt_item_text", "现场标签");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintLabelFactory");
        myData.add(temp);

        // A new map is needed for each entry; putting into the previous map would overwrite the
        // entry already added to the list.
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_receive);
        temp.put("txt_item_code", "资料查询");
        temp.put("txt_item_text", "资料查询");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintLabelSearch");
        myData.add(temp);

        // Here the code and the displayed text differ, and both reach the target activity as
        // extras.
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_receive);
        temp.put("txt_item_code", "TakeOver");
        temp.put("txt_item_text", "交接数量");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityTakeOver");
        myData.add(temp);

        // Replaces any adapter already on the grid with one over the three entries.
        homeAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, flagKeys, itemIds);
        gridview.setAdapter(homeAdapter);
    }


    private void initMenuItemBS() {
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp;
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_receive);
        temp.put("txt_item_code", "现场标签");
        temp.put("txt_item_text", "现场标签");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintLabelFactory");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_receive);
        temp.put("txt_item_code", "资料查询");
        temp.put("txt_item_text", "资料查询");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityPrintLabelSearch");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_bs_receive);
        temp.put("txt_item_code", "TakeOver");
        temp.put("txt_item_text", "交接数量");
        temp.put("txt_item_class", "com.evlevia.staff.subawb.ActivityTakeOver");
        myData.add(temp);

        // Same adapter setup as the HLY menu, over the BS entries.
        homeAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, flagKeys, itemIds);
        gridview.setAdapter(homeAdapter);
    }


    //在Handler中处理主线程发来的消息
    public final Handler myHandler = new Handler() {
        // The no-argument Handler binds to the main looper of the creating thread, so dialogs can
        // be built here; messages posted from the service connection land here too.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 shows a success dialog whose button dismisses it and finishes this
                    // activity.
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 990:
                    // Case 990 shows errMsg only as a short toast.
                    messageBox(errMsg);
                    break;
                case 991://服务器错误
                    // Cases 991 to 994 show errMsg in a dialog that only dismisses; 991 and 992
                    // differ in the title number, and 993 and 994 share one title.
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992://服务器错误
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995://登陆超时
                    // Case 995 shows a fixed timeout text and opens the login screen through
                    // PopupUtil when the button is pressed.
                    new AlertDialog.Builder(ActivityPrintLabelHome.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPrintLabelHome.this);
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Called only from case 990.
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
         * The entry maps; the list size gives the tile count and each position indexes one map.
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
            // Returns the position, not the map, so entry data is read back from the row views.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Builds a new row for each call; each entry map must contain all four keys, since a
            // missing one fails at toString.
            View view = LayoutInflater.from(ActivityPrintLabelHome.this).inflate(R.layout.item_home_menu, null);
            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // img_item must hold an Integer resource id, as both menu builders store, or the cast
            // fails.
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
