/*
 * Shows the stock records for one product code, received as the "ProductCode" intent extra, in a
 * list, along with header fields for that product and a total quantity. onCreate loads the sound
 * samples, binds the views and builds the list adapter, then calls loadStocks. loadStocks sends a
 * GET request to the server. Its callback refills the shared listOrder or stores text in errMsg,
 * then posts a numeric code to myHandler. The handler turns each code into a UI update, a sound, a
 * toast or a dialog, so every result of the request reaches the screen through it. initListview
 * must run before loadStocks, because loadStocks calls the adapter straight away.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.StockProductAdapter;
import com.evlevia.staff.wh.model.Stock;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsInventoryLog extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    /**
     * Text shared between the network callback and myHandler: it is set just before an error code
     * is posted and read by the dialog or toast for that code.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The same list object is passed to the adapter. The code clears and refills it in place and
     * then notifies the adapter, rather than assigning a new list.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();
    private StockProductAdapter orderAdapter;
    private TextView field_productcode,field_model,field_qty_in_unit,field_boxtype,field_sumqty;
    JsonUtil jsonUtil;
    /**
     * getStringExtra returns null when the extra is absent, so this field can be null after
     * onCreate, not only empty.
     */
    String ProductCode = "";
    /**
     * Recomputed from zero each time message 9 is handled, so it never carries totals over from an
     * earlier load.
     */
    int sumQty = 0;
    /**
     * 语音提示
     */
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load. They stay 0 until initSoundPool runs, and play needs
     * the matching ID.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_inventorylog);
        ProductCode = getIntent().getStringExtra("ProductCode");
        // Sounds are loaded before any request is sent, so the handler has valid sample IDs by the
        // time messages arrive.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        initListview();

        // Runs after initListview because it calls orderAdapter, which is null until that method
        // has run.
        loadStocks();
    }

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

    public void initSoundPool() {
        /**
         * 加载语音提示资源
         */
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 sounds can play at once. Past that, SoundPool stops lower-priority streams to
        // make room.
        builder.setMaxStreams(15);//设置最多播放15个声音
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Uses the legacy music stream type, so these prompts follow the device's media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        //声音加载完以后 OnLoadCompleteListener监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            //第一个参数为实例化的SoundPool、第二个参数为声音ID、第三个参数为状态
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }




    /**
     * 初始化控件
     */
    public void initView() {
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text from the layout,
        // for example "Title" becomes "Title(Dept)".
        activity_title.setText(activity_title.getText().toString() + "("  + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        final TextView  btn_back =(TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWmsInventoryLog.this.finish();
            }
        });
        field_productcode= (TextView)findViewById(R.id.field_productcode);
        field_model= (TextView)findViewById(R.id.field_model);
        field_qty_in_unit= (TextView)findViewById(R.id.field_qty_in_unit);
        field_boxtype= (TextView)findViewById(R.id.field_boxtype);
        field_sumqty= (TextView)findViewById(R.id.field_sumqty);

    }



    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the list only scrolls. Data is loaded once, from
        // onCreate.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);// 关闭下拉刷新功能
        // 真正的listView对象
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // 加上ListView的Header
        View headerView = View.inflate(getApplicationContext(), R.layout.wh_item_stock_product_header, null);
        // The header is added before setAdapter. Because of it, row positions passed to item-click
        // listeners count the header as position 0.
        actualListView.addHeaderView(headerView);
        // Registers the list for a context menu. No menu callbacks are defined in this class.
        registerForContextMenu(actualListView);

        // 创建用户对象的适配器，数据绑定到ListView上
        orderAdapter = new StockProductAdapter(ActivityWmsInventoryLog.this, R.layout.wh_item_stock_product, listOrder);
        actualListView.setAdapter(orderAdapter);

        // ListView条目的点机事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    public void loadStocks() {

        orderAdapter.notifyDataSetChanged();

        // The base URL from SPUtil and the path are joined with no separator, so the stored server
        // value must supply any slash between them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/inventorylog/StockSearch");
        // The server receives the user token and the app version code as request headers.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsInventoryLog.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsInventoryLog.this)));
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, which is 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting a message. No error is shown
                    // and the list keeps its previous content.
                    if(result==null||result.equals("")) {
                        return ;
                    }
                    // The server's "State" flag decides the path: true parses "data" into Stock
                    // records, false shows the server's "Message" text.
                    if (jsonUtil.jsonReturnBoolean(result,"State")) {

                        String data = jsonUtil.jsonReturnString(result, "data");
                        listOrder.clear();
                        // The list is cleared and the adapter notified before parsing. If parsing
                        // then throws, the list stays empty and the 993 dialog appears.
                        orderAdapter.notifyDataSetChanged();
                        List<Stock> tmpList = JSON.parseArray(data,Stock.class);
                        listOrder.addAll(tmpList);
                        // Message 9 makes the handler refresh the list, the total and the header
                        // fields from the new records.
                        myHandler.sendEmptyMessage(9);

                    }else {
                        errMsg = jsonUtil.jsonReturnString(result,"Message");
                        myHandler.sendEmptyMessage(994);// 获取数据错误
                    }
                } catch (Exception esx) {
                    // Any exception in the steps above, including JSON parsing, is reported
                    // through code 993 with the exception's own message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// 获取数据错误

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadStocks:" prefix shows in the dialog which request failed.
                errMsg = "loadStocks:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);// 连接服务器错误992
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                // Code 991 shows its own dialog and then falls through to the 992 dialog, so both
                // appear with the same errMsg.
                myHandler.sendEmptyMessage(991);// 提示服务器错误信息991
            }

            @Override
            public void onFinished() {
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }



    private void messageBox(String err) {
        // Short-duration toast built on the application context.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int _id=v.getId();

    }


    /**
     * Created with the no-argument constructor while the activity is being built, so it is bound
     * to the main thread's Looper. The switch dispatches on msg.what, and codes it does not list
     * are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // The play arguments are left and right volume 1, priority 1, loop 0 (play
                    // once) and rate 1.0.
                    soundPool.play(voiceIdChongfusaomiao,1, 1, 1, 0, 1f);
                    break;
                case 1:
                    AlertDialog.Builder builderUpdateChengGong = new AlertDialog.Builder(ActivityWmsInventoryLog.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes the dialog and then finishes the activity, returning
                                    // to the previous screen.
                                    ActivityWmsInventoryLog.this.finish();// 提交成功，结束本Activity
                                }
                            });
                    AlertDialog tmp = builderUpdateChengGong.create();
                    tmp.show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    // Example: two records with qtyStock 5 and 7 give sumQty 12, which is shown in
                    // field_sumqty.
                    sumQty = 0;
                    for(int i=0;i<listOrder.size();i++){
                        sumQty += listOrder.get(i).qtyStock;
                    }
                    field_sumqty.setText(String.valueOf(sumQty));

                    // The header fields come only from the first record. On an empty list they
                    // keep the values they had before.
                    if(listOrder.size()>0){
                        field_productcode.setText(listOrder.get(0).getProductCode());
                        field_model.setText(listOrder.get(0).getModel());
                        field_qty_in_unit.setText(String.valueOf(listOrder.get(0).getQtyInUint()));
                        field_boxtype.setText(listOrder.get(0).getBoxType());
                    }
                    break;
                case 10:


                    // Plays the success sample once and then raises a running piece counter.
                    soundPool.play(voiceIdChenggong,1, 1, 1, 0, 1f); //每次播放1声

                    // Reads the stored counter "stockin_currentpcs", defaulting to 0, adds one and
                    // writes it back. For example, 3 becomes 4.
                    int   tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                            "stockin_currentpcs", 0);
                    tmpCurrentPcs ++;
                    SPUtil.saveConfig(getApplicationContext(),
                            "stockin_currentpcs", tmpCurrentPcs, 1, true);


                    break;

                case 990:// 提交失败，通过弹出异常窗口方式提示
                    new AlertDialog.Builder(ActivityWmsInventoryLog.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            })
                            .create().show();
                    break;
                // No break follows this case, so execution goes on into case 992 and a second
                // dialog is shown.
                case 991:// 连接服务器错误991，之后继续执行992
                    new AlertDialog.Builder(ActivityWmsInventoryLog.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                case 992:// 连接服务器错误992
                    new AlertDialog.Builder(ActivityWmsInventoryLog.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsInventoryLog.this)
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
                case 994:
                    new AlertDialog.Builder(ActivityWmsInventoryLog.this)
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
                // Codes 997 and 998 show errMsg as a toast. The only difference is short or long
                // duration.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the dialog title and its body.
                    new AlertDialog.Builder(ActivityWmsInventoryLog.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWmsInventoryLog.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closes the dialog before handing off to the login screen
                                    // through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWmsInventoryLog.this);
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };
}
