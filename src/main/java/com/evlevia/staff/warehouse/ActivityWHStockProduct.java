/*
 * Shows the stock rows for one product code taken from the launching Intent. onCreate loads the
 * sound samples, binds the header text fields and the list, then calls loadStocks, which sends one
 * GET request carrying the user's token and app version. The network callback either refills
 * listOrder or stores a text in errMsg, then posts a numeric code to myHandler. The handler
 * refreshes the adapter and the summary fields for code 9 and shows a dialog or toast for the
 * failure codes. listOrder is handed to the adapter once and afterwards only cleared and refilled
 * in place, never reassigned.
 */
package com.evlevia.staff.warehouse;

import android.annotation.SuppressLint;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHStockProduct extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "WHStockSearch";


    /**
     * Summary fields above the list; the last four are copied from the first stock row and
     * field_sumqty shows the total of all rows.
     */
    private TextView field_productcode, field_model,
            field_qty_in_unit,field_boxtype,field_sumqty;

    private PullToRefreshListView mPullRefreshListView;
    private StockProductAdapter orderAdapter;
    /**
     * 信息是用来提示用户加载过程中的情况
     */
    public String errMsg;

    /**
     * Created in onCreate before loadStocks, whose callback uses it to read the State, data and
     * Message keys.
     */
    JsonUtil jsonUtil;

    /**
     * Shared between the network callback, which clears and refills it, and the handler, which
     * reads it for the adapter refresh and the totals.
     */
    private List<Stock> listOrder = new ArrayList<>();

    /**
     * The empty default is replaced in onCreate by the "ProductCode" Intent extra, which is sent
     * unchanged as the query parameter.
     */
    String ProductCode="";

    /**
     * Recomputed from zero on every code 9, so earlier loads never add to it.
     */
    int sumQty=0;

    SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load; they stay 0 until initSoundPool has run.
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
        setContentView(R.layout.wh_activity_stock_product);

        //获取传入参数
        ProductCode=getIntent().getStringExtra("ProductCode");

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        // Runs last because it calls orderAdapter.notifyDataSetChanged and its callback uses
        // jsonUtil, both set up by the calls above.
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

    /**
     * SoundPool.Builder and AudioAttributes are API 21 classes; the annotation silences lint's
     * check for them.
     */
    @SuppressLint("NewApi")
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 samples can play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Plays through the music stream, so the media volume setting controls loudness.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load returns the sample ID at once while the sound is decoded in the background;
        // completion is reported to the listener set below.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Wires the back button to finish the activity, binds the five summary fields, then builds the
     * list.
     */
    public void initView() {
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHStockProduct.this.finish();
            }
        });

        field_productcode = (TextView) this.findViewById(R.id.field_productcode);
        field_model = (TextView) this.findViewById(R.id.field_model);
        field_qty_in_unit = (TextView) this.findViewById(R.id.field_qty_in_unit);
        field_boxtype = (TextView) this.findViewById(R.id.field_boxtype);
        field_sumqty = (TextView) this.findViewById(R.id.field_sumqty);

        initListview();
    }

    /**
     * Mode DISABLED turns off the pull gestures, so the list changes only when loadStocks runs
     * again.
     */
    private void initListview() {

        // 实例化
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // 设置是否支持下拉刷新或按钮刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // 设置适配器
        final ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Inflated without a parent so it can be attached as a list header.
        View headerView = View.inflate(getApplicationContext(), R.layout.wh_item_stock_product_header, null);

        // Added before setAdapter, because ListView on older platform versions rejects a header
        // added after an adapter is set.
        actualListView.addHeaderView(headerView);

        registerForContextMenu(actualListView);

        // The adapter renders each Stock in listOrder with the row layout; it sees new data only
        // after notifyDataSetChanged.
        orderAdapter = new StockProductAdapter(this, R.layout.wh_item_stock_product, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Positions passed to this listener count the header view as position 0.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    /**
     * 加载所有库存
     */
    public void loadStocks() {
        // Redraws the list with its current contents before the request starts.
        orderAdapter.notifyDataSetChanged();
        // The path is appended directly to the stored server base, so that base must already end
        // with a separator.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/stock/StockSearch");

        // The token and the app version code travel as HTTP headers, not as query parameters.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));



        pdest.addQueryStringParameter("ProductCode", ProductCode);

        pdest.setMultipart(false);
        // 60000 ms, a 60-second limit on opening the connection.
        pdest.setConnectTimeout(60000);
        // The request runs asynchronously; each outcome posts its own code to myHandler, and
        // onFinished does nothing.
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                //加载预览事项的信息
                try {
                    // A null or empty body posts no message, so the list, the fields and the user
                    // get no change or feedback.
                    if (result == null || result.equals("")) { //网络出现问题不能加载

                    } else {

                        // State true means rows are in the data key as a JSON array of Stock
                        // objects.
                        if (jsonUtil.jsonReturnBoolean(result, "State")) {
                            //更新UI信息
                            String data = jsonUtil.jsonReturnString(result, "data");
                            // A null parse result leaves listOrder empty; code 9 is still posted
                            // and the total shows 0.
                            List<Stock> tmpList = JSON.parseArray(data, Stock.class);
                            // Cleared before adding, so a repeated load replaces the rows instead
                            // of appending to them.
                            listOrder.clear();
                            if(tmpList!=null){
                                listOrder.addAll(tmpList);
                            }

                            // View updates are left to the handler; only the list contents change
                            // here.
                            myHandler.sendEmptyMessage(9);

                        } else {
                            // State false: the server's Message text is shown in the code 994
                            // dialog.
                            errMsg = jsonUtil.jsonReturnString(result, "Message");
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading or parsing the body ends here and shows its
                    // message in the code 993 dialog.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadStocks:" prefix marks where the failure came from in the code 992
                // dialog.
                errMsg = "loadStocks:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation uses code 991, which has the same dialog title as 992 apart from
                // its number.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Built with the default constructor during activity construction, so it is bound to the main
     * thread's Looper and handleMessage may touch views.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each failure code reads errMsg, which the sender sets just before posting the
            // message.
            switch (msg.what) {
                // Confirming this dialog also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                // With rows whose qtyStock are 12 and 8, the loop below gives sumQty 20 and
                // field_sumqty shows "20".
                case 9:
                    orderAdapter.notifyDataSetChanged();

                    sumQty=0;
                    for(int i=0;i<listOrder.size();i++){
                        sumQty+=listOrder.get(i).qtyStock;
                    }
                    field_sumqty.setText(String.valueOf(sumQty));

                    // With no rows the four detail fields keep their previous text; only the total
                    // is reset to 0.
                    if (listOrder.size()>0) {
                        field_productcode.setText(listOrder.get(0).getProductCode());
                        field_model.setText(listOrder.get(0).getModel());
                        // Quantity per unit is numeric, so it is converted to text before display.
                        field_qty_in_unit.setText(String.valueOf(listOrder.get(0).getQtyInUint()));
                        field_boxtype.setText(listOrder.get(0).getBoxType());
                    }
                    break;

                // Plays the success sample, then reads the stored "stockin_currentpcs" counter (0
                // if absent), adds one and writes it back.
                case 10: //声音反馈
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 993:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // After dismissing, it sends the user to the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHStockProduct.this);
                                }
                            }).create().show();
                    break;

                // 997 and 998 show the same errMsg toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // errMsg is used as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Plays the repeat-scan sample and shows nothing else.
                case -300: //表明条码重复扫描了
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows a short toast with the given text; used by code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        }
    }
}
