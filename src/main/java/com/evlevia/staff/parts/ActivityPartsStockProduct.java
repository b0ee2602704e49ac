/*
 * Shows the stock rows for the single product code that the launching Intent supplies. onCreate
 * reads the code, loads the sound samples, binds the summary text views and the list adapter, and
 * then issues one HTTP GET. The network callback refills the shared listOrder list and posts a
 * numeric code to myHandler, which updates the views or shows a toast or dialog. For error codes,
 * the text travels in the errMsg field. initView must run before loadStocks, because loadStocks
 * calls the adapter that initView creates.
 */
package com.evlevia.staff.parts;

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

/**
 * 查询库存界面.
 */
public class ActivityPartsStockProduct extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    /**
     * Written by the network callback just before it posts an error code (991–994), and read by
     * myHandler when that message is handled rather than when it was sent.
     */
    public  String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The adapter is built on this same list instance, so it must be changed in place with clear
     * and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();
    private StockProductAdapter orderAdapter;
    JsonUtil jsonUtil;
    /**
     * Replaced in onCreate by the Intent extra "ProductCode"; getStringExtra gives null when the
     * extra is absent.
     */
    String ProductCode="";
    /**
     * Recomputed from zero each time message 9 is handled, so it always reflects only the current
     * listOrder.
     */
    int sumQty=0;


    private TextView field_productcode;
    private TextView field_model;
    private TextView field_qty_in_unit;
    private TextView field_boxtype;
    private TextView field_sumqty;

    /**
     * 声音资源
     */
    SoundPool soundPool;
    /**
     * Each field holds a sample id returned by SoundPool.load and stays 0 until initSoundPool
     * runs; in this class only the duplicate-scan and success samples are played (codes -300 and
     * 10).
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

        // Must be read before loadStocks, which sends this value as the query parameter.
        ProductCode=getIntent().getStringExtra("ProductCode");

        initSoundPool();
        jsonUtil = new JsonUtil();
        // Must come before loadStocks: loadStocks calls orderAdapter.notifyDataSetChanged
        // immediately, and orderAdapter is only created inside initView via initListview.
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
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to overlap; the legacy STREAM_MUSIC type makes playback follow
        // the media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous at priority 1, so a play call made before a sample finishes
        // decoding can stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);

        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The listener does nothing, so nothing waits for loading to finish before the handler
        // plays a sample.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        this.field_productcode=(TextView)findViewById(R.id.field_productcode);
        this.field_model=(TextView) findViewById(R.id.field_model);
        this.field_qty_in_unit=(TextView)findViewById(R.id.field_qty_in_unit);
        this.field_boxtype=(TextView)findViewById(R.id.field_boxtype);
        this.field_sumqty=(TextView)findViewById(R.id.field_sumqty);

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures, so the list is filled only by the single
        // loadStocks call from onCreate.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView;
        actualListView = mPullRefreshListView.getRefreshableView();
        // The header row is inflated without a parent and added before setAdapter; older platform
        // versions reject headers added after an adapter is set.
        View headerView=View.inflate(getApplicationContext(),R.layout.wh_item_stock_product_header,null);
        actualListView.addHeaderView(headerView);
        registerForContextMenu(actualListView);
        orderAdapter = new StockProductAdapter(this, R.layout.wh_item_stock_product, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Any position delivered here counts the header row as well as the stock rows.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void loadStocks() {
        // Redraws whatever listOrder currently holds, which is still empty on the first call from
        // onCreate.
        orderAdapter.notifyDataSetChanged();
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/StockSearch");
        // The session token and the numeric app version code travel as headers, while the product
        // code goes in the query string.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ProductCode",ProductCode);
        pdest.setMultipart(false);
        // Waits up to 60 000 ms (one minute) to connect.
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so the screen
                    // keeps its earlier contents and no dialog appears.
                    if (result == null || result.equals(""))
                        return;
                    // Only an explicit true "State" leads to parsing; any other value goes to the
                    // 994 branch.
                    if (jsonUtil.jsonReturnBoolean(result, "State") == true) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is emptied after parsing, so a parse failure keeps its rows
                        // and ends in message 993.
                        List<Stock> tmpList = JSON.parseArray(data, Stock.class);
                        listOrder.clear();
                        // When parseArray yields null, the list stays empty, message 9 is still
                        // sent, and the total shows 0.
                        if(tmpList!=null){
                            listOrder.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(9);
                    } else {
                        // The server's own "Message" text becomes the body of dialog 994.
                        errMsg = jsonUtil.jsonReturnString(result, "Message");
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // getMessage can be null for some exceptions, which would leave dialog 993
                    // with no body text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadStocks:" prefix marks which request failed inside dialog 992.
                errMsg = "loadStocks:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request shows dialog 991 with the cancellation message.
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


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Dispatches on msg.what. Case 9 redraws the list and summary, case 10 plays the success sound
     * and bumps a stored counter, and the 99x codes show errMsg in a dialog or toast. The activity
     * itself is captured as the dialog context.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the duplicate-scan sample at full volume on both channels with no loop at
                // normal rate; nothing in this class posts -300.
                case -300: //扫描时重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //保存成功
                    // The only button dismisses the dialog and then finishes the activity,
                    // returning to the previous screen.
                    AlertDialog tmpDialog1 = new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                    finish();
                                }
                            })
                            .create();
                    tmpDialog1.show();
                    break;
                case 4:  //保存成功
                    messageBox("保存成功");
                    break;
                // Sent after a successful parse; the list must already be refilled, because the
                // total and the summary fields are derived from it here.
                case 9:
                    orderAdapter.notifyDataSetChanged();
                    sumQty=0;
                    // The total is the sum of qtyStock over all rows; for example, rows holding 3
                    // and 5 give sumQty 8, shown as "8".
                    for(int i=0;i<listOrder.size();i++){
                        sumQty=sumQty+listOrder.get(i).qtyStock;
                    }
                    field_sumqty.setText(String.valueOf(sumQty));
                    // The summary fields copy the first row only; with an empty list they keep
                    // their previous text while the total drops to 0.
                    if(listOrder.size()>0){
                        field_productcode.setText(listOrder.get(0).getProductCode());
                        field_model.setText(listOrder.get(0).getModel());
                        field_qty_in_unit.setText(String.valueOf(listOrder.get(0).getQtyInUint()));
                        field_boxtype.setText(listOrder.get(0).getBoxType());
                    }
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //将当前箱数增1
                    int tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),"stockin_currentpcs",0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(),"stockin_currentpcs",tmpCurrentPcs,1,true);
                    break;
                case 990:  //保存失败
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Codes 991 to 994 all show errMsg in an identical one-button dialog; only the
                // title, or the source of errMsg, tells them apart.
                case 991: //http.onCancelled
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992: //http.onError
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Reached when parsing or reading the response throws, in which case listOrder
                // keeps its earlier rows.
                case 993: //Exception
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Reached when the server answers with a "State" that is not true.
                case 994: //返回为 "State":false
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Uses fixed text instead of errMsg; confirming the dialog sends the user to the
                // login screen through PopupUtil.
                case 995: //token过期
                    AlertDialog tmpDialog = new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsStockProduct.this);
                                }
                            })
                            .create();
                    tmpDialog.show();
                    break;
                // Codes 997 and 998 show errMsg as a toast and differ only in how long it stays on
                // screen.
                case 997: //短暂提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998: //长久提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both the title and the body of this dialog.
                case 999:  //弹出对话框
                    new AlertDialog.Builder(ActivityPartsStockProduct.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog1, int which1) {
                                    dialog1.dismiss();
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };

    /**
     * Shows err as a short toast; message code 4 uses it with a fixed save-success text.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

}
