/*
 * Shows the warehouse stock rows for one product code that the launching Intent passes in.
 * onCreate reads the code, sets up sounds and views, then loadStocks sends a GET to the server's
 * whstock/StockSearch endpoint. The request carries the user token and app version as headers. The
 * HTTP callback parses the JSON reply into listOrder, the list the adapter displays, and posts a
 * numeric code to myHandler. The handler refreshes the list, totals the stock and fills the
 * product fields, or shows a dialog or toast for failure codes. errMsg is shared state: the
 * callback sets it just before sending a failure code, and the handler reads it.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.whgtu.adapter.StockProductAdapter;
import com.evlevia.staff.whgtu.model.Stock;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The screen is driven by the back button and by the messages that the stock request posts to
 * myHandler.
 */
public class ActivityWHStockProduct extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The adapter is built around this exact list instance, so it must be changed in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old rows.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();

    private StockProductAdapter orderAdapter;

    private TextView field_productcode;
    private TextView field_model;
    private TextView field_qty_in_unit;
    private TextView field_boxtype;
    private TextView field_sumqty;

    /**
     * Holds null when the launching Intent has no "ProductCode" extra; it is sent unchanged as the
     * query parameter.
     */
    String ProductCode="";

    /**
     * Reset to zero and recomputed each time a success message (code 9) is handled.
     */
    int sumQty=0;
    /**
     * Set by the request callback immediately before it sends a failure code; a later failure
     * overwrites the earlier text before it is shown.
     */
    public String errMsg;
    /**
     * Created in onCreate before loadStocks, because the success callback parses the reply through
     * it.
     */
    JsonUtil jsonUtil;

    // 音频部分定义
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load; the handler passes them to play for codes -300 and
     * 10.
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

        setContentView(R.layout.whgtu_activity_stock_product);

        Intent intent=getIntent();
        ProductCode=intent.getStringExtra("ProductCode");

        // Order matters: initView creates orderAdapter and jsonUtil is created before loadStocks,
        // and loadStocks uses both; reversing these would cause a NullPointerException.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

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



    // 初始化声音资源
    public void initSoundPool(){
        // Uses SoundPool.Builder and AudioAttributes, which need API 21 or later. Up to 15 sounds
        // can play at the same time, routed as music-stream audio.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // 把声音资源放进SoundPool中
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);// 成功
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    public void initView() {
        // The back control only finishes the activity; it returns no result to the caller.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHStockProduct.this.finish();
            }
        });

        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_sumqty = (TextView) findViewById(R.id.field_sumqty);

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the list loads only once, from onCreate.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // add listview header
        View headerView = View.inflate(this.getApplicationContext(), R.layout.whgtu_item_stock_product_header, null);

        // The header row is added before setAdapter, as older Android versions require; it also
        // shifts item positions by one in click callbacks.
        actualListView.addHeaderView(headerView);
        registerForContextMenu(actualListView);
        // The adapter renders whgtu_item_stock_product for each Stock in listOrder and shares that
        // list with the request callback.
        actualListView.setAdapter(orderAdapter = new StockProductAdapter(this,R.layout.whgtu_item_stock_product,listOrder));

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    // region 从服务器加载产品库存信息
    public void loadStocks() {

        // Redraws the list with its current contents before the request goes out; on the first
        // call the list is empty.
        orderAdapter.notifyDataSetChanged();

        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "whstock/StockSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));

        // The product code is the only filter the stock search receives.
        pdest.addQueryStringParameter("ProductCode",ProductCode);
        pdest.setMultipart(false);
        // 1 * 60 * 1000 = 60000 ms, a one-minute connect timeout.
        pdest.setConnectTimeout(1 * 60 * 1000);//60 * 1000
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so the screen
                    // stays blank and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // If jsonReturnBoolean yields null, unboxing it in the if throws a
                    // NullPointerException; the catch below then reports it as code 993.
                    Boolean b = jsonUtil.jsonReturnBoolean(result, "State");
                    if (b) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // When parseArray yields null, the null check below leaves listOrder empty
                        // instead of failing.
                        List<Stock> tmpList = JSON.parseArray(data,Stock.class);
                        // The old rows are cleared even when the new data is empty, so a repeat
                        // search never shows stale stock.
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Code 9 tells the handler to redraw the list and recompute the totals
                        // from listOrder.
                        myHandler.sendEmptyMessage(9);

                    } else {
                        // When the server reports State false, its "Message" text becomes the
                        // dialog body for code 994.
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures arrive here and are shown with code 992.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request is shown with code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * handleMessage runs there and can safely touch the views. msg.what selects the action, and
     * codes that match no case are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300://播放重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao,1.0f,1.0f,1,0,1.0f);
                    break;
                case 1://保存成功
                    // Only case 1 closes the screen: OK first dismisses the dialog and then
                    // finishes the activity.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            ActivityWHStockProduct.this.finish();
                                        }
                                    })
                            .create().show();
                    break;
                case 4://保存成功
                    // Shows a short toast through messageBox rather than a dialog.
                    messageBox("保存成功");
                    break;
                case 9://取到数据了并且成功了,显示数据
                    // The adapter is notified first so the rows match the totals computed next.
                    orderAdapter.notifyDataSetChanged();

                    // Adds up qtyStock across every row. For example, rows of 12, 30 and 8 give
                    // 50. The sum is an int, so very large totals would wrap.
                    sumQty=0;
                    for(int i=0;i<listOrder.size();i++){
                        sumQty+= listOrder.get(i).qtyStock;
                    }

                    field_sumqty.setText(String.valueOf(sumQty));
                    // Product code, model, quantity per unit and box type are taken from the first
                    // row only. With no rows, these fields keep their earlier text while the total
                    // shows 0.
                    if (listOrder.size()>0) {
                        field_productcode.setText(listOrder.get(0).getProductCode());
                        field_model.setText(listOrder.get(0).getModel());
                        field_qty_in_unit.setText(String.valueOf(listOrder.get(0).getQtyInUint()));
                        field_boxtype.setText(listOrder.get(0).getBoxType());
                    }

                    break;
                //===通用数据处理===============================
                case 10://播放成功提示音，并把当前扫描计数加一
                    soundPool.play(voiceIdChenggong,1.0f,1.0f,1,0,1.0f);

                    // Reads a persisted counter under "stockin_currentpcs" (default 0), adds one
                    // and writes it back. For example, a stored 4 becomes 5.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
		            tmpCurrentPcs = tmpCurrentPcs + 1;
		            SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);

                    break;
                case 990://保存数据到服务器失败
                    // Each error dialog puts its code number in the title so failures can be told
                    // apart; OK only dismisses the dialog and the screen stays open.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 991://请求被取消
                    // Shown for cancellation although its title reads as a connection error; the
                    // detail comes from errMsg.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 992://连接服务器失败
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 993://从服务器获取数据传回失败
                    // Covers exceptions thrown while handling a successful response.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 994://从服务器获取数据传回失败
                    // Covers replies where the server set State to false; errMsg holds the
                    // server's "Message".
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
                case 995:// 登陆超时
                    // OK dismisses the dialog before moving to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHStockProduct.this);
                                        }
                                    })
                            .create().show();
                    break;
                case 997:// 短Toast提示
                    // Toasts use the application context, so they do not depend on this activity's
                    // window.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998://提示信息，长Toast提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                //===================================
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    })
                            .create().show();
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void messageBox(String err){
        // Short-toast helper used by case 4 of myHandler.
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch(v.getId()) {
        }
    }


}
