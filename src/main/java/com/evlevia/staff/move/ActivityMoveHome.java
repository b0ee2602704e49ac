/*
 * Shows a two-entry launcher grid and, while the screen is in the foreground, keeps a bound
 * connection to PrintService so printer status can be shown. onCreate builds the grid through
 * initView and initMenuItem; each cell carries a target class name, which the click listener turns
 * into an Intent. onResume binds the service only when SPUtil returns a non-empty stored value for
 * printer_lbl, and onPause unbinds it. Service events and other status codes arrive as Messages on
 * myHandler, which shows toasts or dialogs; the error dialogs read the shared errMsg field, which
 * must be set before such a message is sent.
 */
package com.evlevia.staff.move;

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

public class ActivityMoveHome extends AppCompatActivity {

    private static final String DEBUG_TAG = "ActivityTaishiHome";
    private HomeItemAdapter itemAdapter;
    GridView gridview;
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_home);

        jsonUtil = new JsonUtil();
        initView();
    }

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not already running; conn receives the binder
     * in onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent serviceIntent = new Intent(this, PrintService.class);
        this.bindService(serviceIntent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Pairs with the bind in onResume so the connection lasts only while the activity is in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException when conn is not bound, which happens
        // whenever onResume skipped binding; the exception is swallowed so onPause still
        // completes.
        try {
            unbindService(conn);
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored value is looked up under printer_lbl (0). An empty result shows a toast and
        // skips binding, so no printer status messages reach myHandler until a value is stored and
        // the screen resumes again.
        if (SPUtil.readMacFromDB(getApplicationContext(), printer_lbl).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }

    /**
     * Map keys and view ids are paired by index: itemKeys[i] is shown in itemIds[i].
     */
    private String[] itemKeys = new String[]{"img_item",
            "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemIds = new int[]{R.id.img_item, R.id.txt_item_text,
            R.id.txt_item_code, R.id.txt_item_class};

    public void initView() {

        gridview = (GridView) findViewById(R.id.gridView1);
        // Each cell holds its menu data in its own TextViews, including a hidden-purpose
        // class-name field, so the listener reads everything back from the clicked view rather
        // than from the adapter list.
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                TextView txt_item_class = (TextView) view
                        .findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view
                        .findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view
                        .findViewById(R.id.txt_item_text);

                Intent intent = null;
                try {
                    // The text of txt_item_class must be a fully qualified activity class name,
                    // for example "com.evlevia.staff.move.ActivityMoveShipping".
                    intent = new Intent(ActivityMoveHome.this,
                            Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // The extras are CharSequence values from the views, so the started activity
                // receives the same code and label text that the cell shows.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });

        this.initMenuItem();
    }

    /**
     * Builds one map per grid cell. Both entries launch the same ActivityMoveShipping class and
     * differ only in their icon and in the code and label text passed as extras.
     */
    private void initMenuItem() {

        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();
        // A new HashMap is created for each entry because the list holds references; reusing one
        // map would make every cell show the last entry.
        Map<String, Object> temp = new HashMap<String, Object>();

        temp.put("img_item", R.drawable.mnu_out2);
        temp.put("txt_item_code", "发运扫描");
        temp.put("txt_item_text", "发运扫描");
        temp.put("txt_item_class", "com.evlevia.staff.move.ActivityMoveShipping");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.drawable.mnu_delivery);
        temp.put("txt_item_code", "到达扫描");
        temp.put("txt_item_text", "到达扫描");
        temp.put("txt_item_class", "com.evlevia.staff.move.ActivityMoveShipping");
        myData.add(temp);

        itemAdapter = new HomeItemAdapter(this, myData,
                R.layout.item_home_menu, itemKeys, itemIds);
        gridview.setAdapter(itemAdapter);
    }


    /**
     * Adapts the list of maps to grid cells; each map must hold all four itemKeys entries, with
     * img_item as an Integer drawable id.
     */
    private class HomeItemAdapter extends BaseAdapter {

        protected static final String TAG = "HomeItemAdapter";

        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                               int layoutID, String[] flag, int[] ItemIDs) {
            mInflater = LayoutInflater.from(context);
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
            // Returns the position, not the map, so callers get no menu data from getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View view = LayoutInflater.from(ActivityMoveHome.this).inflate(R.layout.item_home_menu, null);
            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            img_item.setImageResource((Integer) list.get(position).get("img_item"));

            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }

        private Context context;
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private int layoutID;
        private String[] flag;
        private int[] Items;
    }

    public String errMsg;
    /**
     * Index passed to SPUtil.readMacFromDB in onResume to look up the stored value that gates
     * service binding.
     */
    public int printer_lbl = 0;
    private PrintService printService = null;
    /**
     * Bridges PrintService to the UI: every status report becomes a what=100 Message whose arg1
     * carries the status, handled on myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // The callback may fire on whatever thread PrintService uses, so it only posts to
            // myHandler instead of touching views.
            printService.setCallback(new PrintService.Callback(){
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // reconnect(0) runs before queryStatus(0), so the result reflects the state after a
            // reconnect attempt: true posts 1152 and false posts 144, the same codes the what=100
            // branch turns into toasts.
            printService.reconnect(0);
            if(printService.queryStatus(0)) {
                Message m = new Message();
                m.what = 100;
                m.arg1 = 1152;
                myHandler.sendMessage(m);
            }
            else {
                Message m = new Message();
                m.what = 100;
                m.arg1 = 144;
                myHandler.sendMessage(m);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message m = new Message();
            m.what = 100;
            m.arg1 = 144;
            myHandler.sendMessage(m);
        }
    };

    /**
     * Created with the no-argument Handler constructor during activity construction on the main
     * thread, so handleMessage runs on the main thread and may show toasts and dialogs.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                // printer connection state, carried in arg1
                case 100:
                    // Only 144, 288, 576 and 1152 produce a toast; any other status value is
                    // ignored.
                    switch (msg.arg1) {
                        case 144:
                            Toast.makeText(ActivityMoveHome.this, "已断开", Toast.LENGTH_SHORT).show();
                            break;
                        case 288:
                            Toast.makeText(ActivityMoveHome.this, "连接中", Toast.LENGTH_SHORT).show();
                            break;
                        case 1152:
                            Toast.makeText(ActivityMoveHome.this, "已连接", Toast.LENGTH_SHORT).show();
                            break;
                        case 576:
                            Toast.makeText(ActivityMoveHome.this, "连接失败", Toast.LENGTH_SHORT).show();
                            break;
                    }

                    break;

                case 990:
                    // Shows errMsg as a short toast rather than a dialog.
                    messageBox(errMsg);
                    break;

                case 991:
                    // Codes 991, 992, 993 and 994 each open a dismiss-only dialog showing errMsg;
                    // they differ only in the title text.
                    new AlertDialog.Builder(ActivityMoveHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialoginterface, int i) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityMoveHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialoginterface, int i) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;

                case 1:
                    // The only success path: after dismissing the dialog, finish closes this
                    // screen.
                    new AlertDialog.Builder(ActivityMoveHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialoginterface, int i) {
                                    dialoginterface.dismiss();
                                    // 返回上级界面
                                    finish();
                                }
                            }).create().show();
                    break;

                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityMoveHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialoginterface, int i) {
                                    dialoginterface.dismiss();
                                }
                            }).create().show();
                    break;

                case 995:
                    new AlertDialog.Builder(ActivityMoveHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialoginterface, int i) {
                                    dialoginterface.dismiss();
                                    // After dismissing, control passes to
                                    // PopupUtil.jumpLoginActivity with this activity as the
                                    // source.
                                    PopupUtil.jumpLoginActivity(ActivityMoveHome.this);
                                }
                            }).create().show();
                    break;

                // Unknown message codes are ignored.
                default:
                    break;
            }
        }
    };


    /**
     * Uses the application context, so the toast does not depend on this activity's lifecycle.
     */
    private void messageBox(String errMsg2) {
        Toast.makeText(getApplicationContext(), errMsg2, Toast.LENGTH_SHORT).show();
    }

}
