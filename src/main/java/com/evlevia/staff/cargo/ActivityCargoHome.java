/*
 * Shows a grid menu of warehouse and cargo operations and launches the activity behind each tile.
 * Every tile carries the fully qualified class name of its target activity, which is resolved by
 * reflection when tapped and started with the tile's code and text as extras. While in the
 * foreground, the screen binds to PrintService if a stored MAC value is set, and it unbinds in
 * onStop. A Handler turns message codes into toasts or dialogs, reading the shared errMsg field,
 * so a sender must set errMsg before posting a code that uses it.
 */
package com.evlevia.staff.cargo;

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
import android.util.Log;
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

/**
 * Activity holding the menu grid, the print service binding and the message handler.
 */
public class ActivityCargoHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "CargoHome";

    GridView gridview;
    private HomeItemAdapter homeAdapter;
    /**
     * Parallel arrays: index i pairs a map key with the view id of the same name. The adapter
     * stores them, but getView looks up keys and ids directly.
     */
    private String[] itemKeys = { "img_item", "txt_item_text", "txt_item_code", "txt_item_class" };
    private int[] itemViewIds = { R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class };

    /**
     * Null until onServiceConnected runs, which happens asynchronously after bindService returns,
     * so any reader must allow for null.
     */
    private PrintService printService = null;
    /**
     * One connection instance is used for both bindService and unbindService; unbinding only works
     * with the same object that was bound.
     */
    private ServiceConnection conn = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service)
            {
                // The cast assumes the IBinder is a PrintService.MyBinder; any other binder type
                // throws ClassCastException here.
                PrintService.MyBinder binder = (PrintService.MyBinder) service;
                printService= binder.getService();
            }
            @Override
            public void onServiceDisconnected(ComponentName name)
            {
                // Only logs; printService keeps its last reference after a disconnect.
                Log.v("hjz", "onServiceDisconnected  A");
            }
        };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_home);

        // jsonUtil is created here, though it is declared further down the class.
        jsonUtil = new JsonUtil();

        // Builds the grid only; binding the service is left to onResume, so it is redone each time
        // the screen returns.
        initView();
    }

    /**
     * 绑定Service
     */
    private void autoBindPrintService(){
        // BIND_AUTO_CREATE starts the service if it is not already running.
        Intent i = new Intent(this, PrintService.class);
        this.bindService(i, conn, Context.BIND_AUTO_CREATE);    //参数：1.Intent 2.ServiceConnection  3.标志
    }

    @Override
    protected void onStop() {
        // Unbinds on every stop. The empty catch absorbs the IllegalArgumentException thrown when
        // conn was never bound, as when onResume returned early for a missing MAC.
        try{
                ActivityCargoHome.this.unbindService(conn);
            }catch (Exception e){ }
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();

        // An empty MAC from slot 0 means the printer is not configured, so a toast is shown and no
        // bind is made this time.
        if(SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Each onResume bind is paired with the unbind in the next onStop.
        autoBindPrintService();
    }

    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);

        gridview.setOnItemClickListener(new GridView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The target is read back from the tapped tile's TextViews rather than from the
                // data list, so the text set in getView is the source of the class name.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // The class string comes from txt_item_class, for example the stockin tile's
                    // ActivityCargoStockIn name, and is loaded by reflection.
                    intent = new Intent(ActivityCargoHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Extras are the CharSequence values from getText under the keys txt_item_code and
                // txt_item_text; the target activity must read them by these keys.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);

            }
        });

        // add item in here
        initMenuItem();
    }

    /**
     * Each map needs all four keys in itemKeys. Insertion order is grid order, giving thirteen
     * tiles from printlabel through leaveScan.
     */
    private void initMenuItem() {
        List<Map<String, Object>> myData = new ArrayList<Map<String, Object>>();

        Map<String, Object> temp = new HashMap<String, Object>();
        // Stored as a boxed Integer resource id; getView casts it back to int, so it must stay an
        // Integer.
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "printlabel");
        temp.put("txt_item_text", "轮胎标签");
        // The name must match an Activity declared in the manifest, or startActivity throws
        // ActivityNotFoundException on tap.
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoPrintLabel");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "stockin");
        temp.put("txt_item_text", "轮胎入库");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoStockIn");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "stockout");
        temp.put("txt_item_text", "轮胎出库");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoStockOut");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "stockoutReprint");
        temp.put("txt_item_text", "出库补打");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoStockOutReprint");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "stockmove");
        temp.put("txt_item_text", "移库操作");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoMoveDirect");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "stockreturn");
        temp.put("txt_item_text", "库位打印");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoPrintLoc");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "BindingsBarcode");
        temp.put("txt_item_text", "轮胎绑定");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoBindingsBarcode");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "StockInMapai");
        temp.put("txt_item_text", "马牌入库");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoStockInMapai");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "MaintainBarcode");
        temp.put("txt_item_text", "养护品标签");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoMPrintLabel");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WarehouseMStockIn");
        temp.put("txt_item_text", "养护品入库");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoMStockIn");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "WarehouseMStockIn");
        temp.put("txt_item_text", "养护品出库");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoMStockOut");
        myData.add(temp);

        temp = new HashMap<String, Object>();
        temp.put("img_item", R.mipmap.ic_printer);
        temp.put("txt_item_code", "CargoStockTake");
        temp.put("txt_item_text", "仓库盘点");
        temp.put("txt_item_class", "com.evlevia.staff.cargo.ActivityCargoStockTake");
        myData.add(temp);


        // The last tile uses a separate map variable but has the same four keys as the others.
        Map<String, Object> temp1 = new HashMap<String, Object>();
        temp1.put("img_item", R.mipmap.ic_printer);
        temp1.put("txt_item_code", "leaveScan");
        temp1.put("txt_item_text", "仓储拣货");
        temp1.put("txt_item_class", "com.evlevia.staff.cargo.ActCargoPickPlan");
        myData.add(temp1);

        // The adapter is attached once here; the list is not changed afterwards, so there is no
        // later notifyDataSetChanged.
        homeAdapter = new HomeItemAdapter(this, myData, R.layout.item_home_menu, itemKeys, itemViewIds);
        gridview.setAdapter(homeAdapter);
    }


    /**
     * Short toast on the application context; used by handler code 990.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns each map in the list into a grid tile with an icon and three text fields.
     */
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG = "HomeItemAdapter";
        private LayoutInflater mInflater = null;
        private List<Map<String, Object>> list;
        private int layoutID;
        private String[] flag;
        private int[] Items;
        private Context context = null;

        public HomeItemAdapter(Context context, List<Map<String, Object>> list, int layoutID, String[] flag, int[] ItemIDs) {
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items = ItemIDs;
        }

        @Override
        public int getCount() {
            // One tile per map, thirteen with the current list.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position rather than the map at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call, with no convertView reuse and a null parent,
            // so every scroll rebuilds its tiles.
            View view = LayoutInflater.from(ActivityCargoHome.this).inflate(R.layout.item_home_menu, null);
            ImageView img_item = (ImageView) view.findViewById(R.id.img_item);
            // Unboxes the Integer stored under img_item; a missing key or a non-Integer value
            // throws here.
            img_item.setImageResource((int) list.get(position).get("img_item"));

            TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);
            // Each value is turned into a String via toString; a missing key gives a
            // NullPointerException.
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }

    };


    JsonUtil jsonUtil;
    /**
     * Shared between whoever posts a message and handleMessage, which reads it later on the main
     * thread, so it must be set before the message is sent.
     */
    public String errMsg;
    /**
     * Created during activity construction on the main thread, so this Handler uses the main
     * looper and its dialogs are built on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes: 1 confirms a save and closes the screen; 990 toasts errMsg; 991 to 994 show
            // errMsg in a dialog; 995 sends the user to login; any other code is ignored.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityCargoHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();// 关闭alertDialog
                                            // Closes this activity after the success dialog is
                                            // dismissed.
                                            finish();
                                        }
                                    }).create().show();
                    break;


                // The lightest error path: a toast instead of a dialog.
                case 990:
                    //错误990
                    messageBox(errMsg);
                    break;
                // Codes 991 and 992 differ only in their dialog titles.
                case 991:
                    //错误991
                    new AlertDialog.Builder(ActivityCargoHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();// 关闭alertDialog
                                        }
                                    }).create().show();
                    break;
                case 992:
                    //错误992
                    new AlertDialog.Builder(ActivityCargoHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();// 关闭alertDialog
                                        }
                                    }).create().show();
                    break;
                // Codes 993 and 994 show the same title and errMsg.
                case 993:
                    //获取数据失败993
                    new AlertDialog.Builder(ActivityCargoHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();// 关闭alertDialog
                                        }
                                    }).create().show();
                    break;
                case 994:
                    //获取数据失败994
                    new AlertDialog.Builder(ActivityCargoHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();// 关闭alertDialog
                                        }
                                    }).create().show();
                    break;
                // Ignores errMsg and shows fixed text; confirming opens the login screen through
                // PopupUtil.
                case 995:
                    //登录超时
                    new AlertDialog.Builder(ActivityCargoHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();// 关闭alertDialog
                                            PopupUtil.jumpLoginActivity(ActivityCargoHome.this);
                                        }
                                    }).create().show();
                    break;

               // Unknown codes are dropped silently.
               default:
                    break;
            }
        }
    };

}
