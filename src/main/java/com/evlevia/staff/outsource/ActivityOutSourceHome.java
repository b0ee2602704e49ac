/*
 * Shows a grid of menu cells and opens the activity that each cell names. onCreate inflates the
 * layout and calls initView, which sets the grid's click listener and then has initMenuItem build
 * the backing list of maps and attach the inner HomeItemAdapter. Each cell copies its target class
 * name, code and title into its own text views. A click reads those texts back from the tapped
 * view, loads the class by name and starts it with the code and title as extras. myHandler turns
 * numbered messages into dialogs or a toast, reading the shared errMsg field when each message is
 * handled.
 */
package com.evlevia.staff.outsource;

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

public class ActivityOutSourceHome extends AppCompatActivity {
    private static final String DEBUG_TAG = "WarehouseHome";
    private HomeItemAdapter homeItemAdapter;
    JsonUtil jsonUtil;
    /**
     * Text that myHandler shows for codes 990 to 994. Set it before sending such a message,
     * because the handler reads the field when the message runs, not when it is queued.
     */
    public String errMsg;
    GridView gridview;

    /**
     * itemKeys and itemIds pair by index: the key at index i names the map entry meant for the
     * view id at index i, so txt_item_code goes with R.id.txt_item_code.
     */
    private String[] itemKeys = new String[]{"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] itemIds = new int[]{R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain gridView1, because initView looks it up right after this call
        // and uses it at once.
        setContentView(R.layout.o_activity_home);
        jsonUtil=new JsonUtil();
        initView();
    }

    public void initView() {
        gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click data comes from the tapped cell's own text views, which getView filled
                // from the map, not from the backing list.
                TextView txt_item_class = (TextView) view.findViewById(R.id.txt_item_class);
                TextView txt_item_code = (TextView) view.findViewById(R.id.txt_item_code);
                TextView txt_item_text = (TextView) view.findViewById(R.id.txt_item_text);

                Intent intent = null;
                try {
                    // The class text must be a fully qualified activity class name, e.g.
                    // com.evlevia.staff.outsource.ActivityOutSourceCountScan for the one cell
                    // built in initMenuItem. Class.forName resolves it only at click time.
                    intent = new Intent(ActivityOutSourceHome.this, Class.forName(txt_item_class.getText().toString()));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Both extras are stored as the CharSequence returned by getText, under the same
                // key names the maps use.
                intent.putExtra("txt_item_code", txt_item_code.getText());
                intent.putExtra("txt_item_text", txt_item_text.getText());
                startActivity(intent);
            }
        });
        // initMenuItem uses gridview, so it must run after the findViewById at the top of this
        // method.
        initMenuItem();
    }

    private void initMenuItem(){
        // Each map becomes one grid cell. Its keys must match the strings getView reads, or get
        // returns null and the toString call there throws.
        List<Map<String,Object>> myData=new ArrayList<Map<String,Object>>();
        Map<String,Object> temp=new HashMap<String, Object>();
        // The drawable resource id is autoboxed to an Integer here, and getView casts it back to
        // int.
        temp.put("img_item",R.drawable.mnu_other);
        temp.put("txt_item_code","BydScan");
        temp.put("txt_item_text","清点扫描");
        temp.put("txt_item_class","com.evlevia.staff.outsource.ActivityOutSourceCountScan");
        myData.add(temp);

        // The adapter keeps a reference to myData rather than a snapshot, so getCount reports the
        // list's size at the moment the grid asks.
        homeItemAdapter =new HomeItemAdapter(this,
                myData,
                R.layout.item_home_menu,
                itemKeys,
                itemIds);
        gridview.setAdapter(homeItemAdapter);
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * activity, normally the main thread. Messages sent from any thread are therefore handled
     * there, which lets the dialogs touch the UI.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes 991 to 994 show an error dialog with errMsg, 990 shows errMsg as a toast, 995
            // shows fixed text and its button calls PopupUtil.jumpLoginActivity, and 1 shows fixed
            // text and its button finishes this activity. Any other code is ignored.
            switch (msg.what) {
                case 991:
                    // 991 and 992 differ only in their title text. Each dialog's single negative
                    // button just dismisses it.
                    new AlertDialog.Builder(ActivityOutSourceHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    return;
                case 990:
                    messageBox(errMsg);
                    return;
                case 992:
                    new AlertDialog.Builder(ActivityOutSourceHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    return;
                // 993 and 994 build the same dialog with the same title.
                case 993:
                    new AlertDialog.Builder(ActivityOutSourceHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityOutSourceHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    return;
                // The message text here is fixed, so errMsg is not read for code 995.
                case  995:
                    new AlertDialog.Builder(ActivityOutSourceHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The dialog is dismissed before the jump, and this activity
                                    // is passed as the context.
                                    PopupUtil.jumpLoginActivity(ActivityOutSourceHome.this);
                                }
                            })
                            .create()
                            .show();
                    return;
                case 1:
                    new AlertDialog.Builder(ActivityOutSourceHome.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // finish runs only after the user confirms, so the activity
                                    // stays open behind the dialog until then.
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * Backs the grid with a list of maps, one map per cell. It is an inner class so getView can
     * inflate with the enclosing activity as its context.
     */
    private class HomeItemAdapter extends BaseAdapter {

        protected static final String TAG = "HomeItemAdapter";
        private Context context;
        private LayoutInflater mInflater;
        private List<Map<String, Object>> list;
        private int layoutID;
        private String[] flag;
        private int[] Items;

        public HomeItemAdapter(Context context, List<Map<String, Object>> list,
                               int layoutID, String[] flag, int[] ItemIDs) {
            // The context parameter is used only to build mInflater. It is not stored.
            this.mInflater = LayoutInflater.from(context);
            this.list = list;
            this.layoutID = layoutID;
            this.flag = flag;
            this.Items=ItemIDs;
        }



        @Override
        public int getCount() {
            // One cell per map, so an empty list gives an empty grid.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position number itself rather than the map, so code that needs a cell's
            // data must index list directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused. Inflating with a
            // null root drops the layout's own root layout params, so the grid applies its
            // defaults.
            View view= LayoutInflater.from(ActivityOutSourceHome.this)
                    .inflate(R.layout.item_home_menu,null);
            final ImageView img_item=(ImageView) view.findViewById(R.id.img_item);
            // The img_item value must be an Integer, or the cast throws ClassCastException.
            img_item.setImageResource((int) list.get(position).get("img_item"));
            final TextView txt_item_text=(TextView) view.findViewById(R.id.txt_item_text);
            txt_item_text.setText(list.get(position).get("txt_item_text").toString());
            final TextView txt_item_code=(TextView) view.findViewById(R.id.txt_item_code);
            txt_item_code.setText(list.get(position).get("txt_item_code").toString());
            final TextView txt_item_class=(TextView) view.findViewById(R.id.txt_item_class);
            // The class name is written into a view so that the click listener can read it back
            // from the tapped cell.
            txt_item_class.setText(list.get(position).get("txt_item_class").toString());

            return view;
        }



    }
    /**
     * 消息提示框
     *
     * @param err 错误信息
     */
    private void messageBox(String err) {
        // Shows the text as a short toast on the application context. Message code 990 uses it.
        Toast.makeText(this.getApplicationContext(), err,Toast.LENGTH_SHORT).show();
    }
}
