/*
 * Looks up and shows the stock records for one product, whose code arrives as the "ProductCode"
 * extra of the launching intent. onCreate reads that code, loads the sounds, binds the views and
 * then calls loadStocks. loadStocks sends a GET carrying the user token and app version as
 * headers. Its callback refills listOrder in place and records any error text in errMsg, then
 * posts a numbered message to myHandler. The handler updates the list, the total and the header
 * fields, or shows an error dialog built from errMsg. jsonUtil and orderAdapter must both be set
 * before loadStocks runs, since the request path and its callback use them.
 */
package com.evlevia.staff.parts2;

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

public class ActivityPartsStockProduct extends AppCompatActivity implements View.OnClickListener {

    private PullToRefreshListView mPullRefreshListView;
    private StockProductAdapter orderAdapter;
    /**
     * The adapter wraps this same list object, so it is cleared and refilled in place rather than
     * replaced; a new list would leave the adapter showing the old one.
     */
    private List<Stock> listOrder = new ArrayList<>();

    SoundPool soundPool;

    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    String ProductCode = "";
    /**
     * Total of qtyStock over all loaded records; it is rebuilt from zero on each successful load,
     * so it never adds onto an earlier load's total.
     */
    int sumQty = 0;

    private TextView field_productcode;
    private TextView field_model;

    private TextView field_qty_in_unit;
    private TextView field_boxtype;
    private TextView field_sumqty;
    private static final String TAG = "WHStockSearch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_stock_product);
        // getStringExtra returns null when the intent has no such extra, and that value is then
        // passed on unchanged as the query parameter.
        ProductCode = getIntent().getStringExtra("ProductCode");
        initSoundPool();
        // Must be assigned before loadStocks below, because the request callback parses the
        // response through jsonUtil.
        jsonUtil = new JsonUtil();


        // initView creates orderAdapter, which loadStocks uses straight away, so this call has to
        // come first.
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

    /**
     * SoundPool.load returns a sample id right away while decoding goes on in the background. The
     * ids are kept in the voiceId fields so the handler can play them later by id.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once; starting one more makes the pool stop a lower-priority
        // stream.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        // Pull gestures are turned off, so the list is filled only by the single loadStocks call
        // made from onCreate.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        View headerView = View.inflate(getApplicationContext(), R.layout.wh_item_stock_product_header, null);
        // The header is added before setAdapter, which older ListView versions require. It also
        // means the header takes row position 0 in the ListView.
        actualListView.addHeaderView(headerView);

        registerForContextMenu(actualListView);
        // Every row is drawn from listOrder, so changes to that list show up only after
        // notifyDataSetChanged is called.
        orderAdapter = new StockProductAdapter(ActivityPartsStockProduct.this, R.layout.wh_item_stock_product, listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    public void loadStocks() {

        // Redraws the list from whatever listOrder holds right now, before the request starts; on
        // the first call from onCreate the list is still empty.
        orderAdapter.notifyDataSetChanged();

        // The endpoint path is added straight onto the stored server string, and no separator is
        // inserted here.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/StockSearch");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsStockProduct.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsStockProduct.this)));
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        pdest.setMultipart(false);
        // 1 * 60 * 1000 = 60000 ms, so the connection attempt gives up after one minute.
        pdest.setConnectTimeout(1 * 60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // An empty or null body returns without posting any message, so the screen
                    // stays as it was and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // Only a true "State" value counts as success. Any other value takes the else
                    // branch, where the server's "Message" text becomes the error shown by message
                    // 994.
                    if (jsonUtil.jsonReturnBoolean(result, "State")) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is cleared only when State is true and the data has parsed, so
                        // a rejected request or a parse failure keeps the rows already shown.
                        List<Stock> tmpList = JSON.parseArray(data, Stock.class);
                        listOrder.clear();
                        // parseArray can give null, for example when "data" is absent. In that
                        // case the list stays empty, and message 9 still runs and sets the total
                        // to 0.
                        if(tmpList!=null){
                            listOrder.addAll(tmpList);
                        }
                        // Data is only handed over to the UI here, through the handler; the views
                        // are never touched directly inside the callback.
                        myHandler.sendEmptyMessage(9);
                    } else {
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }

                } catch (Exception esx) {
                    // Catches every failure inside onSuccess, parse errors included, and reports
                    // it as message 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // The "loadStocks:" prefix marks the text shown in the 992 dialog as coming from
                // this request.
                errMsg = "loadStocks:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request gets its own code, 991, so it can be told apart from a
                // network or server error (992).
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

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

    /**
     * Shows a short toast. It uses the application context, so it does not hold on to this
     * activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    /**
     * Shared between the request callback and the handler: each failure path writes it and then
     * sends its message, so a dialog shows the most recent text.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * A Handler built with no Looper argument attaches to the Looper of the thread that creates
     * it. This field is set up while the activity is constructed, so handleMessage runs on the
     * main thread, where the views may be changed.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 1://成功
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create()
                            .show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    // Redraws the rows from the list that onSuccess just refilled, before the
                    // summary fields are worked out.
                    orderAdapter.notifyDataSetChanged();
                    // Reset before summing so a second load does not add onto the first. For
                    // example, three records with qtyStock 5, 0 and 12 give a total of 17.
                    sumQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        sumQty = sumQty + listOrder.get(i).qtyStock;
                    }
                    field_sumqty.setText(String.valueOf(sumQty));

                    // The product code, model, quantity-in-unit and box type all come from the
                    // first record only. When the list is empty these fields keep their old text,
                    // while the total changes to 0.
                    if (listOrder.size() > 0) {
                        field_productcode.setText(listOrder.get(0).getProductCode());
                        field_model.setText(listOrder.get(0).getModel());
                        field_qty_in_unit.setText(String.valueOf(listOrder.get(0).getQtyInUint()));
                        field_boxtype.setText(listOrder.get(0).getBoxType());
                    }

                    break;
                case 10: {
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                }
                break;
                case 992:
                    // Used by onError. The dialog only closes and the activity stays open, unlike
                    // case 1, which also calls finish.
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 991:
                    // Used by onCancelled, with the cancellation message as the dialog text.
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;

                case 993:
                    // Used when onSuccess throws; errMsg holds the exception message, which may be
                    // null.
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 994:
                    // Used when the server answers with a "State" that is not true; the dialog
                    // shows the server's "Message" field.
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()
                            .show();
                    break;

                case 995:
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(ActivityPartsStockProduct.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog first and then opens login through
                                    // PopupUtil; this activity is not finished here.
                                    PopupUtil.jumpLoginActivity(ActivityPartsStockProduct.this);
                                }
                            }).create()
                            .show();
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

        }
    }


}
