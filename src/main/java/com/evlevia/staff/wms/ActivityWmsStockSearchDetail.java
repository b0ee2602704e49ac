/*
 * Shows the stored barcode rows behind one stock line. onCreate reads the warehouse, container,
 * SKU, batch, goods code and business ID from the launching Intent and echoes them into header
 * text views. loadStocks then posts a JSON query for status "2" barcodes to the server's
 * queryPageBarcode endpoint. The xUtils callback refills the shared listOrder, which
 * WmsStockDetailAdapter renders, and reports each outcome by sending a what-code to myHandler,
 * which turns it into a list refresh, toast, dialog or sound. errMsg carries the text between
 * callback and handler, so it is set before the matching code is sent.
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
import com.evlevia.staff.wms.adapter.WmsStockDetailAdapter;
import com.evlevia.staff.wms.model.WmsBarcode;
import com.evlevia.staff.wms.model.WmsBarcodeQuery;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsStockSearchDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WmsStockSearchDetail";
    /**
     * Backing list handed to the adapter in initListview; it is cleared and refilled in place, so
     * the adapter keeps reading this same instance and only needs notifyDataSetChanged after each
     * change.
     */
    private List<WmsBarcode> listOrder = new ArrayList<WmsBarcode>();
    private PullToRefreshListView mPullRefreshListView;
    private WmsStockDetailAdapter orderAdapter;
    /**
     * Written by the load callback just before it sends 998, 994, 993, 992 or 991, and read by
     * those handler cases; each new failure overwrites the previous text.
     */
    public String errMsg;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * These filter and header values start as empty strings, but onCreate overwrites them with
     * getStringExtra, which yields null for any extra the Intent lacks, so null can reach both
     * setText and the query.
     */
    String ContainerCode = "";              //托盘或容器
    String HouseCode = "";        //仓库代码
    String HouseName = "";        //仓库名称
    String SKU = "";
    String SKUName = "";
    String Batch = "";
    String GoodsCode = "";
    String BusinessID = "";

    //下面是界面上的文本显示框控件
    TextView field_sku,field_goodscode,field_batch,field_containercode,field_housecode,field_skuname;
    //下面定义声音的资源id
    int voiceIdChenggong = 0;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; they stay 0 until that method runs,
     * and myHandler passes them to play().
     */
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
        setContentView(R.layout.wms_activity_stock_search_detail);

        // Extras are read first because initView and loadStocks, called later in onCreate, both
        // use these fields.
        HouseCode = getIntent().getStringExtra("HouseCode");
        HouseName = getIntent().getStringExtra("HouseName");
        HouseCode = getIntent().getStringExtra("HouseCode");

        ContainerCode = getIntent().getStringExtra("ContainerCode");
        BusinessID = getIntent().getStringExtra("BusinessID");

        Batch = getIntent().getStringExtra("Batch");

        Batch = getIntent().getStringExtra("Batch");

        SKU = getIntent().getStringExtra("SKU");

        SKUName = getIntent().getStringExtra("SKUName");
        GoodsCode = getIntent().getStringExtra("GoodsCode");

        // Order matters: the handler plays sounds from soundPool and the callback parses with
        // jsonUtil, and initListview must create orderAdapter before loadStocks, whose first step
        // calls notifyDataSetChanged on it.
        initSoundPool();    //初始化声音
        jsonUtil = new JsonUtil();

        initView();
        initListview();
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
     * Builds a SoundPool on the music stream and starts loading eight raw clips; loading is
     * asynchronous, so a play() issued before a clip has finished loading makes no sound.
     */
    public void initSoundPool()
    {
        //创建SoundPool时指定播放的流类型
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load call returns the sample ID later passed to play(); the trailing 1 is the load
        // priority argument.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        //声音资源加载完毕时回调，这里不做处理
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button to finish and copies the Intent values into the header; the warehouse
     * field shows HouseName, while the query sends HouseCode.
     */
    public void initView() {
        TextView btn_back;
        //定义返回按钮
        btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_sku = (TextView)findViewById(R.id.field_sku);
        field_goodscode = (TextView)findViewById(R.id.field_goodscode);
        field_batch = (TextView)findViewById(R.id.field_batch);
        field_containercode = (TextView)findViewById(R.id.field_containercode);
        field_housecode = (TextView)findViewById(R.id.field_housecode);
        field_skuname = (TextView)findViewById(R.id.field_skuname);

        field_sku.setText( SKU);
        field_goodscode.setText( GoodsCode);
        field_batch.setText( Batch);
        field_containercode.setText( ContainerCode);
        field_housecode.setText( HouseName);
        field_skuname.setText( SKUName);
    }

    //初始化界面上的listview 并注册对应的Adapter数据适配器
    private void initListview() {
        // The pull-to-refresh view wraps a plain ListView; with its mode set to DISABLED, no pull
        // gesture triggers a reload, so the list changes only through loadStocks.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //关闭下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //得到实际的listview_对象
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //注册上下文菜单
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself rather than a copy of the rows, which is why the
        // callback mutates that list and then notifies.
        orderAdapter = new WmsStockDetailAdapter(this,R.layout.wms_item_stock_detail,listOrder);
        actualListView.setAdapter(orderAdapter);

        //listView 内部的点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                TextView view1 = (TextView) view.findViewById(R.id.field_barcode);
            }
        });
    }

    /**
     * Linear scan returning the first index whose element equals value, or -1 when none does; for
     * ["A","B","B"] and "B" it returns 1, and a null element throws NullPointerException at
     * equals.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) return i;
        }
        return -1;
    }

    //从服务器加载条码明细
    public void loadStocks() {
        // Refreshes the list with whatever listOrder holds before the request goes out.
        orderAdapter.notifyDataSetChanged();

        // The endpoint path is appended straight onto the stored server base with no separator
        // added, and the token and app version code travel as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/product/queryPageBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Paging goes in the query string (page 1, up to 500 rows) while the filters go in the
        // JSON body.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "500");

        WmsBarcodeQuery query = new WmsBarcodeQuery();
        query.setContainerCode(ContainerCode);
        query.setHouseCode(HouseCode);
        query.setSKU(SKU);
        query.setBatch(Batch);
        query.setBusinessID(BusinessID);
        // Only barcodes with status "2" are requested; the other filters come from the Intent
        // values.
        query.setStatus("2");

        // The query object is serialised with fastjson and sent as a JSON body, not as multipart
        // form data.
        pdest.setBodyContent(JSON.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // Connection attempts give up after 60000 ms, which is reported through onError as code
        // 992.
        pdest.setConnectTimeout(60000);

        x.http().post(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty response returns silently: no message is sent and
                            // the list keeps its current rows.
                            if (result == null || result.equals("")) return;
                            // Only a true State field replaces the rows; when it is false the old
                            // rows stay on screen and the server's Message is shown instead.
                            if (jsonUtil.jsonReturnBoolean(result, "State")) {
                                String data = jsonUtil.jsonReturnString(result, "data");
                                //清空显示的列表
                                listOrder.clear();
                                orderAdapter.notifyDataSetChanged();
                                List<WmsBarcode> tmpList = JSON.parseArray(data, WmsBarcode.class);
                                if (tmpList != null){
                                    listOrder.addAll(tmpList);
                                    // Compares the server's TotalCount with the rows received;
                                    // with TotalCount 800 and 500 rows it sends 998 (toast of
                                    // errMsg, with a direct refresh here because 998 only toasts),
                                    // and with 120 of 120 it sends 9, which refreshes the list.
                                    Integer TotalCount = jsonUtil.jsonReturnInt(result, "TotalCount");
                                    if (TotalCount>tmpList.size()){
                                        errMsg = "数量过多，只返回了前1000条";
                                        orderAdapter.notifyDataSetChanged();
                                        myHandler.sendEmptyMessage(998);
                                    }else{
                                        myHandler.sendEmptyMessage(9);
                                    }
                                }
                            }else{
                                // State false: the server's Message becomes errMsg and code 994
                                // opens the failure dialog.
                                errMsg = jsonUtil.jsonReturnString(result, "Message");
                                myHandler.sendEmptyMessage(994);
                                return ;
                            }
                        }catch(Exception esx){
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Transport or HTTP failures are prefixed with the method name and shown
                        // under code 992.
                        errMsg = "loadStocks:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        // A cancelled request is reported with code 991.
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }


    /**
     * Created while the activity is constructed, so it is bound to that thread's looper; every
     * case that shows a dialog or a toast, or refreshes the list, runs there after the network
     * callback hands off a code.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Short toast through messageBox.
                case 4://订单处理
                    messageBox("保存成功");
                    break;
                // Pushes listOrder's current contents to the adapter.
                case 9://数据订单列表数据更新到界面
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Plays the repeat-scan clip at full left and right volume, priority 1, with no
                // loop and at normal rate.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                // Plays the success clip and bumps a persisted counter read with default 0; a
                // stored value of 4 is saved back as 5.
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    //成功，就保存件数
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs +=1;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;
                // Confirming this dialog both dismisses it and closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Long toast of errMsg; the list refresh for this case was already done by the
                // callback.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Shows errMsg as both title and message; the dialog only dismisses.
                case 999:
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Short toast of errMsg.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Failure dialogs 990, 991 and 992 differ only in title, which carries the code;
                // each shows errMsg and simply dismisses, so the activity stays open.
                case 990:
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Same title as 994; 993 follows an exception while handling the response, 994 a
                // false State from the server.
                case 993:
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Confirming sends the user to the login screen through
                // PopupUtil.jumpLoginActivity after dismissing.
                case 995: //超时
                    new AlertDialog.Builder(ActivityWmsStockSearchDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWmsStockSearchDetail.this);
                        }
                    }).create().show();
                    break;
                // Any other code is ignored.
                default:
                    break;
            }
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Short toast using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Activity-level click handler; the back button registers its own listener in initView, so its
     * clicks finish the activity without coming here.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
        }
    }
}
