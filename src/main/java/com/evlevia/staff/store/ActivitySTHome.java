/*
 * Shows a home screen as a grid of menu tiles, each opening another activity named by a fully
 * qualified class name. onCreate sets the layout and calls initView, which attaches the click
 * listener and then calls initMenuItem; initMenuItem builds one map per tile and hands the list to
 * HomeItemAdapter. The adapter writes each map's label, code and class name into the tile's views,
 * and the click listener reads them back from those views to build the Intent, so the map keys,
 * view IDs and listener must stay in step. myHandler turns message codes into toasts or dialogs
 * and reads the shared errMsg field, which senders set before posting.
 */
package com.evlevia.staff.store;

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

public class ActivitySTHome extends AppCompatActivity {
    GridView gridview;
    private HomeItemAdapter sp;
    JsonUtil jsonUtil;
    private static final String DEBUG_TAG = "ActivityTaishiHome";
    /**
     * Shared with myHandler: set this before sending codes 990 to 994, since those cases show
     * whatever it holds when the message is handled.
     */
    public String errMsg;
    /**
     * Map keys each menu entry carries, paired by index with viewIds; getView reads these same
     * four keys by literal name, so every entry map must contain all four.
     */
    private String[] keys = new String[]{"img_item","txt_item_text","txt_item_code","txt_item_class" };
    private int[] viewIds = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_home);
        jsonUtil = new JsonUtil();
        initView();
    }
    public void initView(){
        gridview = (GridView) findViewById(R.id.gridView1);
        // 点击菜单项时打开对应的页面
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The class name, code and label come from the tapped tile's views as filled by
                // getView, not from the adapter's data.
                TextView txt_item_class =(TextView)view.findViewById(R.id.txt_item_class);
                TextView txt_item_code =(TextView)view.findViewById(R.id.txt_item_code);
                TextView txt_item_text =(TextView)view.findViewById(R.id.txt_item_text);
                Intent intent = null;
                try {
                    // Class.forName needs the exact fully qualified name stored under
                    // txt_item_class, and startActivity opens the target only if it is an activity
                    // declared in the manifest.
                    intent = new Intent(ActivitySTHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // getText returns a CharSequence, so the opened screen receives both extras as
                // CharSequence values.
                intent.putExtra("txt_item_code",txt_item_code.getText());
                intent.putExtra("txt_item_text",txt_item_text.getText());
                ActivitySTHome.this.startActivity(intent);
            }
        });
        initMenuItem();
    }
    private void initMenuItem(){
        // Each entry gets a fresh HashMap; temp is reassigned rather than cleared, because
        // clearing would empty the map already added to the list.
        List<Map<String,Object>> myData = new ArrayList<Map<String,Object>> ();
        Map<String,Object> temp = new HashMap<String, Object>();
        // Stores a drawable resource ID boxed as an Integer, which getView unboxes with an int
        // cast.
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STPrintLoc");
        temp.put("txt_item_text","打印库位");
        // A misspelled class name here shows up only when the tile is tapped, when Class.forName
        // fails to find it.
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHPrintLoc");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STReceipt");
        temp.put("txt_item_text","采购入库");
        temp.put("txt_item_class","com.evlevia.staff.store.ActivitySTReceipt");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STPrintLabel");
        temp.put("txt_item_text","打印标签");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHPrintLabel");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STSplitBox");
        temp.put("txt_item_text","标签拆箱");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHSplitBox");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STMoveOrderRequest");
        temp.put("txt_item_text","调仓申请");
        temp.put("txt_item_class","com.evlevia.staff.store.ActivitySTMoveOrderRequest");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STOutOrder");
        temp.put("txt_item_text","调仓出仓");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHOutOrder");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STOutOrder");
        temp.put("txt_item_text","调仓入仓");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHOutOrder");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STCheckOrder");
        temp.put("txt_item_text","盘点操作");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHCheckOrder");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STStockSearch");
        temp.put("txt_item_text","库存查询");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHStockSearch");
        myData.add(temp);
        temp = new HashMap<String, Object>();
        temp.put("img_item",R.mipmap.ic_printer);
        temp.put("txt_item_code","STStockSearch");
        temp.put("txt_item_text","破损登记");
        temp.put("txt_item_class","com.evlevia.staff.wh.ActivityWHStockSearch");
        myData.add(temp);

        // List order sets grid order: the first map added becomes position 0, the top-left tile.
        sp=new HomeItemAdapter(this,myData,
                R.layout.item_home_menu,keys,viewIds);
        gridview.setAdapter(sp);
    }
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }
    // 根据消息代码弹出提示
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any code not listed below is ignored.
            switch (msg.what) {
                // After the dialog is dismissed, PopupUtil.jumpLoginActivity is called with this
                // activity to move to login.
                case 995: // 登陆超时
                    new AlertDialog.Builder(ActivitySTHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySTHome.this);
                                }
                            }).create().show();
                    break;
                // Confirming calls finish, which closes this screen and returns to the previous
                // activity on the back stack.
                case 1:
                    new AlertDialog.Builder(ActivitySTHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // The lightweight path: a short toast instead of a dialog.
                case 990:
                    messageBox(errMsg);
                    break;
                // Because this case has no break, one 991 message stacks two dialogs showing the
                // same errMsg, titled 991 and 992.
                case 991:
                    new AlertDialog.Builder(ActivitySTHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续执行 992 的提示
                case 992:
                    new AlertDialog.Builder(ActivitySTHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes 993 and 994 build the same dialog, titled as a data fetch failure, with
                // errMsg as its text.
                case 993:
                    new AlertDialog.Builder(ActivitySTHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivitySTHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    //自定义适配器
    private class HomeItemAdapter extends BaseAdapter {
        protected static final String TAG ="HomeItemAdapter";
        private Context context; //上下文
        private LayoutInflater mInflater;// 视图容器
        private List<Map<String,Object>> list;// 数据
        private int layoutID;// 布局文件ID
        private String[] flag;
        private int[]  Items;
        /**
         * Keeps the list by reference rather than copying it, so the caller's list is the
         * adapter's data.
         */
        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                               int layoutID,String[] flag, int[] ItemIDs) {
            this.mInflater=LayoutInflater.from(context);
            this.list=list;
            this.layoutID=layoutID;
            this.flag=flag;
            this.Items=ItemIDs;
        }
        public int getCount() {
            // The list must be non-null; an empty list gives an empty grid.
            return list.size();
        }
        public Object getItem(int position) {
            // Returns the position itself, not the entry map, so data must be read from list or,
            // as the click listener does, from the tile's views.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position,  View convertView, ViewGroup parent) {
            // Each call inflates a fresh tile from item_home_menu with no parent, so no state
            // carries over between positions.
            View view = LayoutInflater.from(ActivitySTHome.this).inflate(R.layout.item_home_menu,null);

            ImageView img_item = (ImageView)view.findViewById(R.id.img_item);
            // The cast unboxes the stored Integer; a missing key or a value that is not an Integer
            // throws here.
            img_item.setImageResource((int)list.get(position).get("img_item"));

            TextView txt_item_text = (TextView)view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());

            TextView txt_item_code = (TextView)view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());

            TextView txt_item_class = (TextView)view.findViewById(R.id.txt_item_class);
            // The click listener later passes this text to Class.forName, so the view must hold
            // the exact class name.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }
    }
}
