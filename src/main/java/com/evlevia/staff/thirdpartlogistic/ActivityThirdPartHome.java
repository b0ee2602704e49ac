/*
 * Shows a grid menu of logistics functions and keeps a printer service bound while the screen is
 * in the foreground. initMenuItem builds eight maps that hold an icon, a code, a label and a
 * fully-qualified activity class name, and HomeItemAdapter copies each map into one grid cell. A
 * tap reads the class name back from the tapped cell's text view, loads that class by reflection
 * and starts it with the code and label as extras. onResume binds PrintService only when SPUtil
 * holds a printer address for printer_lbl, and onPause unbinds it. Printer status and error codes
 * all reach the user through myHandler, which turns each Message.what into a toast or a dialog.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityThirdPartHome extends AppCompatActivity {

    private static final String DEBUG_TAG = "ActivityTaishiHome";

    GridView gridview;
    private HomeItemAdapter homeAdapter;
    /**
     * Map keys for each menu entry, paired by index with the view ids in viewIds; both arrays go
     * to the adapter, whose getView looks up the same four keys by name.
     */
    private String[] flagNames = new String[] { "img_item", "txt_item_text","txt_item_code","txt_item_class"};
    private int[] viewIds = new int[] { R.id.img_item, R.id.txt_item_text, R.id.txt_item_code,R.id.txt_item_class };

    JsonUtil jsonUtil;
    /**
     * Text shown by handler cases 990 to 994, so it must be assigned before one of those messages
     * is sent; otherwise the dialog shows whatever was stored last.
     */
    public String errMsg;

    /**
     * Index passed to SPUtil.readMacFromDB to choose which stored printer address decides whether
     * the service is bound; the shown code never changes it from 0.
     */
    public int printer_lbl=0;
    /**
     * Stays null until onServiceConnected runs, so nothing may use it before the bind completes.
     */
    private PrintService printService = null;

    //service连接
    private ServiceConnection conn = new ServiceConnection() {
        // The cast to PrintService.MyBinder only holds for a service in the same process that
        // returns that binder. The service is wired in a fixed order: register the status
        // callback, call reconnect(0), then query the status once.
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // The callback only forwards the state as a what=100 message, so the toast is shown by
            // myHandler rather than by whatever thread the service reports from.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message msg=new Message();
                    msg.what = 100;
                    msg.arg1 = state;
                    myHandler.sendMessage(msg);
                }
            });

            printService.reconnect(0);
            //检查打印机状态
            boolean connect = printService.queryStatus(0);
            if (connect) {
                Message msg=new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg=new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        // Android calls this when the service connection is lost unexpectedly, not when
        // unbindService is called, so a normal onPause produces no "已断开" toast.
        public void onServiceDisconnected(ComponentName name) {
            Message msg=new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };


    /**
     * Created while the activity is constructed, so it runs on the main thread and may touch
     * views. Message.what selects the reaction: 1 is success and closes the screen, 990 to 994
     * report errMsg, 995 is a login timeout, and 100 is a printer state carried in arg1. Any other
     * code is ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:{
                    new AlertDialog.Builder(ActivityThirdPartHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The activity closes only after the user confirms, so
                                            // the success dialog is the last thing seen on this
                                            // screen.
                                            finish();
                                        }})
                            .create().show();
                    break;
                }
                case 990:{
                    // Unlike the other error codes, 990 shows errMsg as a short toast instead of a
                    // dialog.
                    messageBox(errMsg);
                    break;
                }
                case 991:{
                    new AlertDialog.Builder(ActivityThirdPartHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create().show();
                    break;
                }
                case 992:{
                    new AlertDialog.Builder(ActivityThirdPartHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create().show();
                    break;
                }
                case 993:{
                    new AlertDialog.Builder(ActivityThirdPartHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create().show();
                    break;
                }
                // Shows the same title and errMsg as 993.
                case 994:{
                    new AlertDialog.Builder(ActivityThirdPartHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }})
                            .create().show();
                    break;
                }
                case 995:{  //登录超时
                    new AlertDialog.Builder(ActivityThirdPartHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Dismissing the dialog hands control to the login
                                            // screen through PopupUtil.
                                            PopupUtil.jumpLoginActivity(ActivityThirdPartHome.this);
                                        }})
                            .create().show();
                    break;
                }
                case 100:{  //打印机状态通知
                    // Only the four state values shown here produce a toast; any other arg1 is
                    // dropped without feedback.
                    switch (msg.arg1) {
                        case 1152: {
                            Toast.makeText(ActivityThirdPartHome.this, "已连接",Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case 288:{
                            Toast.makeText(ActivityThirdPartHome.this, "连接中",Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case 144:{
                            Toast.makeText(ActivityThirdPartHome.this, "已断开",Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case 576:{
                            Toast.makeText(ActivityThirdPartHome.this, "连接失败",Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.tp_activity_home);

        jsonUtil = new JsonUtil();

        initView();
    }

    /**
     * 自动绑定打印服务。
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts the service if it isn't running. Because onResume calls this
        // every time, each resume and pause pair does one bind and one unbind.
        bindService(intent, conn, Context.BIND_AUTO_CREATE); //在onPause中释放。
    }

    protected void onPause() {
        super.onPause();
        // unbindService throws if conn isn't bound, for example when onResume skipped binding
        // because no printer address was stored; the empty catch absorbs that case.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If no address is stored for printer_lbl, a long toast asks for port setup and no service
        // is bound.
        if(SPUtil.readMacFromDB(getApplicationContext(), printer_lbl).equals(""))
        {
            Toast.makeText(ActivityThirdPartHome.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }
    }

    public void initView()
    {
        gridview=(GridView) findViewById(R.id.gridView1);

        // The target class, code and label are read from the tapped cell's own text views, not
        // from the adapter's list, so they match whatever getView last wrote into that cell.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                TextView txt_item_class = (TextView)view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView)view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView)view.findViewById(R.id.txt_item_text);
                Intent intent=null;
                try {
                    // The text must be a fully-qualified class name that Class.forName can load,
                    // such as the strings set in initMenuItem.
                    intent=new Intent(ActivityThirdPartHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Code and label go to the started activity under the keys "txt_item_code" and
                // "txt_item_text", as the CharSequence returned by getText.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });

        initMenuItem();
    }

    /**
     * Entries appear in the grid in the order they are added. In the first seven, code and label
     * are the same text; the eighth has the code "quickSign", the label "快捷签收" and a class from
     * the subawb package.
     */
    private void initMenuItem(){
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        Map<String, Object> temp = new HashMap<String, Object>();

        temp.put("img_item", R.drawable.mnu_collect);
        temp.put("txt_item_code", "手工开单");
        temp.put("txt_item_text", "手工开单");
        temp.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartPrintLabel");
        myData.add(temp);

        // A new map is needed for each entry; putting into the same map again would overwrite the
        // earlier entry, because the list holds that one object.
        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_collect);
        temp.put("txt_item_code", "仓库揽收");
        temp.put("txt_item_text", "仓库揽收");
        temp.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartCollect");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_out2);
        temp.put("txt_item_code", "分拣扫描");
        temp.put("txt_item_text", "分拣扫描");
        temp.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityPickLineScan");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_out2);
        temp.put("txt_item_code", "发运扫描");
        temp.put("txt_item_text", "发运扫描");
        temp.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartShipping");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_in2);
        temp.put("txt_item_code", "转运扫描");
        temp.put("txt_item_text", "转运扫描");
        temp.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartTransfer");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_delivery);
        temp.put("txt_item_code", "派送扫描");
        temp.put("txt_item_text", "派送扫描");
        temp.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartDelivery");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_report);
        temp.put("txt_item_code", "发运统计");
        temp.put("txt_item_text", "发运统计");
        temp.put("txt_item_class", "com.evlevia.staff.thirdpartlogistic.ActivityThirdPartAwbRpt");
        myData.add(temp);

        // This entry is built in its own variable but follows the same four-key layout as the
        // others.
        Map<String, Object> map_quickSign = new HashMap<String, Object>();
        map_quickSign.put("img_item", R.drawable.mnu_sign);
        map_quickSign.put("txt_item_code", "quickSign");
        map_quickSign.put("txt_item_text", "快捷签收");
        map_quickSign.put("txt_item_class", "com.evlevia.staff.subawb.ActivityDeliverySignQuick");
        myData.add(map_quickSign);

        // Receives the layout id and the key and id arrays; the list passed here is the one the
        // grid displays.
        homeAdapter = new HomeItemAdapter(this, myData,
                R.layout.item_home_menu, flagNames, viewIds);
        gridview.setAdapter(homeAdapter);
    }

    //自定义消息框行为
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Adapter for the menu grid, in which each list position maps to one Map entry from
     * initMenuItem.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";

        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private Context context;
        private int layoutID;
        private String[] flagKeys;
        private int[] itemIds;

        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID,
                               String[] flagKeys, int[] itemIds) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flagKeys = flagKeys;
            this.itemIds = itemIds;
        }

        @Override
        public int getCount() {
            // Eight after initMenuItem, since that is how many maps it adds.
            return list.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the boxed position, not the map, so callers of getItem get an Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item_home_menu view on every call, without reusing convertView.
            View view = LayoutInflater.from(ActivityThirdPartHome.this).inflate(R.layout.item_home_menu, null);

            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // The stored value is an Integer drawable id, and the cast unboxes it; an entry
            // without "img_item" or with a non-Integer value would throw here.
            img_item.setImageResource((int)(list.get(position).get("img_item")));

            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            // The toString calls require every map to contain all four keys, because a missing key
            // yields null.
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            // The class name is written into the cell as text so the grid's click listener can
            // read it back from the view.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }

    }
}
