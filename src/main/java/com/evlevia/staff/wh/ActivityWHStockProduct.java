/*
 * Shows the stock rows for one product code, which is passed in through the launching intent and
 * fetched from the server's wh/stock/StockSearch endpoint. onCreate sets up sounds, the JSON
 * helper and the views, then calls loadStocks once; pull-to-refresh is disabled, so nothing
 * reloads the list afterwards. The HTTP callbacks never touch views directly: they fill listOrder
 * or set errMsg, then send a numeric code to myHandler, which refreshes the adapter and summary
 * fields or shows a dialog or toast. listOrder is handed to StockProductAdapter and changed in
 * place, and errMsg is shared between whichever callback sets it and the handler case that reads
 * it.
 */
package com.evlevia.staff.wh;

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

public class ActivityWHStockProduct extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHStockSearch";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list for the adapter; loadStocks clears and refills it, and code 9 of myHandler
     * reads it to total quantities and fill the summary fields.
     */
    private List<Stock> listOrder = new ArrayList<>();
    private StockProductAdapter orderAdapter;
    /**
     * Sent as the search's query parameter; it becomes null when the intent carries no
     * "ProductCode" extra, since getStringExtra replaces the initial empty string.
     */
    String ProductCode = "";
    /**
     * Text for the next error dialog or toast; it is written just before an error code is sent, so
     * a second failure arriving before the first message is handled replaces the text both will
     * show.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Summary views above the list, filled only by code 9 of myHandler.
     */
    private TextView field_productcode,field_model,field_qty_in_unit,field_boxtype,field_sumqty;
    /**
     * Sum of qtyStock over listOrder, recomputed from zero on each code 9.
     */
    int sumQty=0;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; each stays 0 until initSoundPool runs.
     */
    int voiceIdChenggong=0, voiceIdChongfusaomiao=0, voiceIdmeiyoujilu=0, voiceIdsaomiaoshibai=0, voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0;

    /**
     * Built as the activity is constructed on the main thread, so handleMessage runs on the UI
     * thread; the message code selects the action, and codes not listed here are ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays one loaded sample at full volume on both channels, priority 1, no loop
                    // and normal rate.
                    soundPool.play(voiceIdChongfusaomiao,
                            1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog whose button also closes this activity.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHStockProduct.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    // Reset before summing so repeated loads don't accumulate; for rows with
                    // qtyStock 5, 3 and 0 the sum field shows 8.
                    sumQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        sumQty += listOrder.get(i).qtyStock;
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    // Product, model, unit quantity and box type come only from the first row;
                    // with an empty result these fields keep their earlier text while the sum
                    // shows 0.
                    if (listOrder.size()>0) {
                        field_productcode.setText(listOrder.get(0).getProductCode());
                        field_model.setText(listOrder.get(0).getModel());
                        field_qty_in_unit.setText(String.valueOf(listOrder.get(0).getQtyInUint()));
                        field_boxtype.setText(listOrder.get(0).getBoxType());
                    }
                    break;
                case 10: {
                    soundPool.play(voiceIdChenggong,
                            1, 1, 1, 0, 1);
                    // Persistent counter in shared preferences under stockin_currentpcs, read as 0
                    // when absent; each code 10 reads it, adds one and writes it back, so the
                    // count outlives this activity.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(0));
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(tmpCurrentPcs), 1, true);
                    break;
                }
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
                            })
                            .create()
                            .show();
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
                            })
                            .create()
                            .show();
                    // falls through: the 992 dialog is shown as well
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
                            })
                            .create()
                            .show();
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
                            })
                            .create()
                            .show();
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
                            })
                            .create()
                            .show();
                    break;
                // Session-expired case: after dismissing, control passes to
                // PopupUtil.jumpLoginActivity instead of staying on this list.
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
                            })
                            .create()
                            .show();
                    break;
                // Codes 997 and 998 differ only in toast duration, short versus long.
                case 997:  //提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT)
                            .show();
                    break;
                case 998:  //提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG)
                            .show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message here.
                    new AlertDialog.Builder(ActivityWHStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_stock_product);
        ProductCode = this.getIntent().getStringExtra("ProductCode");

        // Order matters: jsonUtil must exist before a response arrives, and initView must create
        // orderAdapter before loadStocks, which calls notifyDataSetChanged on it at once.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadStocks();

    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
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
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 streams may sound at once, routed through the music stream by way of its legacy
        // stream type.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns an id right away but decodes in the background, so a play call made before
        // a sample finishes loading can stay silent; the completion listener below does nothing.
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

    public void initView(){
        // The back button only finishes the activity, with no result set.
        TextView btn_back = (TextView)findViewById(R.id.btn_back);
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
        // Pull gestures are off, so this list changes only when loadStocks runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The header is added before setAdapter, which older platform versions require; it also
        // occupies ListView position 0, so item positions are one ahead of indexes into listOrder.
        View headerView = View.inflate(getApplicationContext(), R.layout.wh_item_stock_product_header, null);
        actualListView.addHeaderView(headerView);
        registerForContextMenu(actualListView);
        // listOrder is passed in here and later changed in place by loadStocks rather than
        // replaced.
        actualListView.setAdapter(orderAdapter = new StockProductAdapter(ActivityWHStockProduct.this, R.layout.wh_item_stock_product,listOrder ));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            }
        });
    }

    /**
     * Sends a GET to the saved server base URL plus wh/stock/StockSearch, with the user token and
     * app version code as headers, ProductCode as the query parameter and a 60 second connect
     * timeout. Results come back as handler codes: 9 on success, 994 when State is false, 993 when
     * reading the body throws, 992 on a transport error and 991 on cancellation.
     */
    public void loadStocks() {
        // Refreshes the list before the request; orderAdapter must already exist here.
        orderAdapter.notifyDataSetChanged();
                RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/StockSearch");
                pdest.addHeader("token", SPUtil.getUserToken(ActivityWHStockProduct.this));
                pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHStockProduct.this)));
                pdest.addQueryStringParameter("ProductCode", ProductCode);
                pdest.setMultipart(false);
                pdest.setConnectTimeout(60000);
                x.http().get(pdest, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty body ends here with no code sent, so the screen
                            // neither changes nor shows an error.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            // State false means the server rejected the search; its Message text
                            // goes to the 994 dialog.
                            if (jsonUtil.jsonReturnBoolean(result, "State")) {
                                String data = jsonUtil.jsonReturnString(result, "data");

                                // The list is cleared after parsing. If parsing throws, the old
                                // rows stay and code 993 is sent instead of 9.

                                List<Stock> tmpList = JSON.parseArray(data, Stock.class);
                                listOrder.clear();
                                // A null parse result leaves the list empty and still sends 9, so
                                // the sum shows 0.
                                if (tmpList != null) listOrder.addAll(tmpList);

                                myHandler.sendEmptyMessage(9);
                            } else {
                                errMsg = jsonUtil.jsonReturnString(result, "Message");
                                myHandler.sendEmptyMessage(994);
                            }
                        } catch (Exception e) {
                            // Catches any failure while reading the body, including errors from
                            // the JSON helper.
                            errMsg = e.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Prefixed with the method name so the dialog shows which request failed.
                        errMsg = "loadStocks:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);

                    }


                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Only delegates; this screen starts no activity for a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Short toast on the application context, so it does not depend on this activity's window;
     * code 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so a click routed here only builds an unused Intent and does
        // nothing else.
        Intent intent = new Intent();
        switch (v.getId()) {


        }
    }

}
