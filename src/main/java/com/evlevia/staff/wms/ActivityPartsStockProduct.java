/*
 * Shows the stock rows held for one product code passed in the launching intent, with a header of
 * that product's code, model, units per box, box type and total quantity. onCreate reads the code,
 * loads sounds, binds the views and list, and only then calls loadStocks, which needs the adapter
 * that initListview creates. The HTTP callbacks never touch views: they fill listOrder or set
 * errMsg and send a numeric code to myHandler. myHandler then refreshes the list and totals, plays
 * a sound, updates a counter, or shows a toast or dialog.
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

public class ActivityPartsStockProduct extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    public String errMsg;
    JsonUtil jsonUtil;

    ///ListView
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The same list object is handed to the adapter in initListview and refilled by loadStocks, so
     * the adapter only needs notifyDataSetChanged (case 9) to show the new rows.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();
    private StockProductAdapter orderAdapter;
    private TextView field_productcode;
    private TextView field_model;
    private TextView field_qty_in_unit;
    private TextView field_boxtype;
    private TextView field_sumqty;
    /**
     * Replaced in onCreate by the intent extra and sent unchanged as the ProductCode query
     * parameter of the stock search.
     */
    String ProductCode = "";
    /**
     * Rebuilt from zero in case 9 on every refresh, so it never carries totals over from an
     * earlier load.
     */
    int sumQty=0;
    // 音频
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method has
     * run, and soundPool.play needs them.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * 消息接受处理
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    //保存成功
                    new AlertDialog.Builder(ActivityPartsStockProduct.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                }
                // Only plays the repeat-scan sample; no dialog or list change.
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                case 4: {
                    //保存成功
                    messageBox("保存成功");
                    break;
                }
                // Handled after loadStocks has replaced listOrder: it redraws the list, recomputes
                // the total and copies the first row into the header fields.
                case 9: {
                    orderAdapter.notifyDataSetChanged();
                    sumQty=0;
                    // Sums qtyStock over every row, e.g. rows with 3 and 5 give sumQty 8; an empty
                    // list gives 0.
                    for(int i=0;i<listOrder.size();i++){
                        sumQty= sumQty+(listOrder.get(i).qtyStock);
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    // With no rows the four header fields keep whatever text they had before, and
                    // only the total drops to 0.
                    if(listOrder.size()>0){
                        field_productcode.setText(listOrder.get(0).getProductCode());
                        field_model.setText(listOrder.get(0).getModel());
                        field_qty_in_unit.setText(String.valueOf(listOrder.get(0).getQtyInUint()));
                        field_boxtype.setText(listOrder.get(0).getBoxType());
                    }
                    break;
                }
                // Besides the success sound, this bumps a persisted counter under the key
                // stockin_currentpcs, e.g. a stored 4 becomes 5; a missing key reads as 0 and is
                // saved as 1.
                case 10: {
                    //成功 保存成功 播放语音
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;
                }
                case 990: {
                    //UI传导错误
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                // No break here, so after this dialog control falls into case 992 and a second
                // dialog with the same errMsg opens over it.
                case 991: {
                    //UI传导错误，随后继续显示992对话框
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                }
                case 992: {
                    //UI传导错误
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 993: {
                    //UI传导错误
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 994: {
                    //UI传导错误
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                // Dismissing this dialog hands the activity to PopupUtil.jumpLoginActivity to send
                // the user to login.
                case 995: {
                    //登陆超时
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsStockProduct.this);
                                        }
                                    }).create().show();
                    break;
                }
                // 997 and 998 differ only in toast length, short versus long.
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                }
                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
                // errMsg serves as both title and message of this dialog.
                case 999: {
                    //错误信息
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_stock_product);
        // getStringExtra returns null when the launching intent has no ProductCode extra, so the
        // initial empty string does not survive in that case.
        ProductCode=getIntent().getStringExtra("ProductCode");
        initSoundPool();
        jsonUtil = new JsonUtil();
        // Must precede loadStocks: initView creates orderAdapter, and loadStocks calls
        // orderAdapter.notifyDataSetChanged right away.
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

    public void initSoundPool() {
        // 初始化音效池
        SoundPool.Builder builder = new SoundPool.Builder();

        // 传入最多播放音频数量,
        builder.setMaxStreams(15);

        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();

        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();
        // SoundPool.load returns an ID at once but decodes in the background, so a sample may not
        // be playable yet when the ID is assigned.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // 异步需要等待加载完成后才能播放音频
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        // 设置返回键
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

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
        // DISABLED turns off both pull directions, so this list never refreshes by gesture;
        // loadStocks is the only way data arrives.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        //设置头部
        View headerView = View.inflate(getApplicationContext(),
                R.layout.wh_item_stock_product_header, null);
        // Added before setAdapter, which older ListView versions require; the header takes
        // position 0, so row positions in click callbacks are shifted by one.
        actualListView.addHeaderView(headerView);

        registerForContextMenu(actualListView);
        // Each row is drawn with wh_item_stock_product from listOrder.
        orderAdapter = new StockProductAdapter(this,
                R.layout.wh_item_stock_product, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            final int position, long id) {


                    }
                });

    }


    public void loadStocks() {
        // Redraws the current rows before the request is sent; new rows only appear after case 9
        // runs.
        orderAdapter.notifyDataSetChanged();
        // The endpoint is the stored server base URL with wh/stock/StockSearch appended, so the
        // base must end with a slash for the path to join correctly.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/StockSearch");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Sends the code as a GET query parameter, e.g. ...StockSearch?ProductCode=<code>.
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        pdest.setMultipart(false);
        // Connect timeout in milliseconds, i.e. 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body sends no message, so the screen stays unchanged and the
                    // user sees no error.
                    if (result != null && !result.equals("")) {
                        // The reply must carry a true State field; otherwise its Message text
                        // becomes errMsg and case 994 shows it.
                        if (jsonUtil.jsonReturnBoolean(result, "State")) {
                            String data = jsonUtil.jsonReturnString(result, "data");
                            // Old rows are cleared before the new ones are parsed, so the list
                            // always holds only the latest result.
                            //json to object
                            List<Stock> tmpList = JSON.parseArray(data, Stock.class);
                            // Clearing comes after parsing, so if parseArray throws, the catch
                            // below sends 993 and the old rows stay in place; a null parse result
                            // leaves the list empty.
                            listOrder.clear();
                            if(tmpList!=null){
                                listOrder.addAll(tmpList);
                            }
                            // Hands the refreshed list to the UI thread for redraw and totals.
                            myHandler.sendEmptyMessage(9);
                        } else {
                            errMsg = jsonUtil.jsonReturnString(result, "Message");
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                } catch (final Exception esx) {
                    // Any parsing failure, including a malformed data field, is reported through
                    // case 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                    return;
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The loadStocks prefix lets this dialog show where the transport error came from.
                errMsg = "loadStocks:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                // Code 991 shows its dialog and then also the 992 dialog, so a cancelled request
                // produces two dialogs.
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
     * Used by case 4 to show a short toast.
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
