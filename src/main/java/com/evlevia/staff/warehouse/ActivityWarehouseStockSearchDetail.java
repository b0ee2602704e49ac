/*
 * Shows the barcode stock rows held for one container and product, fetched from the server, and
 * opens a reprint screen for a tapped row. onCreate reads the two codes from the launching intent,
 * loads the sounds, builds the list and then calls loadStocks. loadStocks runs an HTTP GET whose
 * callback refills the shared listOrder and reports the outcome only by posting integer codes to
 * myHandler. The handler then refreshes the adapter or shows a dialog, reading the errMsg field
 * that the callback set just before posting. The adapter holds the same list object, so the list
 * is refilled in place and never reassigned.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.wh.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseStockSearchDetail extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHStockSearch";
    private ProductBarcodeAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Shared with orderAdapter by reference, so loadStocks must clear and refill this same object;
     * a newly assigned list would not reach the adapter.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();

    /**
     * Set by the network callback just before it posts a 99x code and read when the handler runs
     * that message, so a later write in between would change the text shown.
     */
    public String errMsg;
    /**
     * These empty defaults hold only until onCreate replaces them with the intent extras;
     * getStringExtra gives null when an extra is absent, and that value is what goes into the
     * query.
     */
    String ContainerCode="";
    String ProductCode="";

    JsonUtil jsonUtil;

    //音频
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load; they stay 0 until initSoundPool runs, and the handler
     * plays sounds by these IDs.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_stock_search_detail);

        ContainerCode = getIntent().getStringExtra("ContainerCode");
        ProductCode = getIntent().getStringExtra("ProductCode");

        // soundPool is created here, before the list or request exist, so it is set before any
        // handler message could try to play a sound.
        this.initSoundPool();

        jsonUtil = new JsonUtil();
        // initView must come before loadStocks, because loadStocks calls notifyDataSetChanged on
        // orderAdapter, which initListview creates; in the reverse order orderAdapter would still
        // be null.
        this.initView();
        this.loadStocks();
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
    public void onResume(){
        super.onResume();
    }

    //初始化提示音
    public void initSoundPool(){
        final SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds may play at once; the legacy stream type routes them through the music
        // stream, so the media volume controls them.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns its ID at once but decodes in the background; a play call made before
        // that sample has finished loading produces no sound.
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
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
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityWarehouseStockSearchDetail.this.finish();
            }
        });

        this.initListview();
    }

    //初始化listview
    private void initListview() {

        // 初始化ListView视图及数据
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are switched off, so the rows change only when loadStocks runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter is handed listOrder itself, which is how rows loaded later reach the screen.
        orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode,listOrder);

        actualListView.setAdapter(orderAdapter);
        // Reads the barcode from the tapped row's own TextView rather than looking it up in
        // listOrder, and passes it as the Barcode extra to the reprint screen.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                //跳到箱贴打印
                TextView mTextBarcode = (TextView) view.findViewById(R.id.field_barcode);
                Intent intent=new Intent();
                intent.setClass(ActivityWarehouseStockSearchDetail.this, ActivityWHPrintLabelReprint.class);
                intent.putExtra("Barcode", mTextBarcode.getText().toString());
                ActivityWarehouseStockSearchDetail.this.startActivity(intent);

            }
        });

    }

    /**
     * Linear scan that returns the index of the first element equal to strSearch, or -1 when
     * nothing matches or the list is empty; for [A, B, A] and A it returns 0. A null element
     * throws at equals.
     */
    public int getArrayPostion(List<String> strArray,String strSearch)
    {
        for(int i=0;i<strArray.size();i++)
        {
            if(strArray.get(i).equals(strSearch))
                return i;
        }
        return -1;
    }

    //按产品查询条码库存
    public void loadStocks() {
        // Redraws with the rows already held before the new request starts.
        orderAdapter.notifyDataSetChanged();

        // The server base comes from saved settings; the token and the app version code travel as
        // headers with the query.
        final String loadStocksUrl = SPUtil.getServerFFQC(this.getApplicationContext())+"wh/stock/BarcodeSearchByProduct";
        RequestParams pdest = new RequestParams(loadStocksUrl);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("ContainerCode", ContainerCode);
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        // Model is always sent as an empty string.
        pdest.addQueryStringParameter("Model", String.valueOf(""));

        pdest.setMultipart(false);
        // Waits up to 60000 ms, one minute, for the connection.
        pdest.setConnectTimeout(60000);
        // The callback only sets fields and posts codes; the dialogs and the list refresh happen
        // in myHandler.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body ends here silently: no code is posted, so the list and
                    // the screen stay as they were.
                    if(result==null||result.equals("")) return;

                    // A true State means the rows are under data; false copies the server's
                    // Message into errMsg and posts 994.
                    if(jsonUtil.jsonReturnBoolean(result,"State")){

                        String json=jsonUtil.jsonReturnString(result,"data");
                        // The list is cleared after parsing. Any exception from here onward is
                        // caught below and reported as 993, and the list keeps its rows.
                        List<WHProductBarcode> tmpList = JSON.parseArray(json, WHProductBarcode.class);
                        listOrder.clear();
                        // When parsing yields null, the list is left empty rather than keeping the
                        // old rows.
                        if(tmpList!=null){
                            listOrder.addAll(tmpList);
                        }
                        // Code 9 makes the handler call notifyDataSetChanged, so the ListView
                        // redraws from the refilled list.
                        myHandler.sendEmptyMessage(9);

                    }else{
                        errMsg = jsonUtil.jsonReturnString(result,"Message");
                        myHandler.sendEmptyMessage(994);
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection or HTTP failures get the loadStocks: prefix and show in the 992
                // dialog; a cancel goes to 991 with the exception's own text.
                errMsg = "loadStocks:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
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

    //弹出框提示
    private void messageBox(String err) {
        // Short toast built on the application context; case 4 uses it.
        Toast toast = Toast.makeText(getApplicationContext(), err,Toast.LENGTH_SHORT);
        toast.show();
    }


    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // loadStocks posts 9 on success and 991 to 994 on failure; every case returns at once,
            // and codes not listed do nothing.
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);//重复扫描提示音
                    return;
                case 1://保存成功1
                    // Success dialog whose button also closes this screen, returning to the one
                    // below it.
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWarehouseStockSearchDetail.this.finish();
                        }
                    }).create().show();
                    return;

                case 4:
                    ActivityWarehouseStockSearchDetail.this.messageBox("保存成功");
                    return;

                case 10: {
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);//成功扫描提示音
                    // Adds one to the saved stockin_currentpcs count, read with a default of 0, so
                    // the count lives in saved settings rather than in this activity; a stored 4
                    // becomes 5.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(0));
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(tmpCurrentPcs), 1, true);
                    return;
                }

                case 9:
                    orderAdapter.notifyDataSetChanged();
                    return;

                case 997:
                    // 997 and 998 show errMsg as a toast, short and long respectively, with no
                    // dialog.
                    Toast.makeText(ActivityWarehouseStockSearchDetail.this.getApplicationContext(), errMsg,Toast.LENGTH_SHORT).show();
                    return;

                case 998:
                    Toast.makeText(ActivityWarehouseStockSearchDetail.this.getApplicationContext(), errMsg,Toast.LENGTH_LONG).show();
                    return;

                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;

                case 990:
                    // 990 to 994 differ only in title; each shows errMsg and the button just
                    // closes the dialog, leaving the screen open.
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;

                case 991:
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;

                case 993:
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;

                case 994:
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 995://登陆超时
                    // Closing this dialog sends the user to login through
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWarehouseStockSearchDetail.this).setIcon(ActivityWarehouseStockSearchDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseStockSearchDetail.this);
                        }
                    }).create().show();
                    return;
                default:
                    return;
            }

        }
    };

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){

            default:
                break;

        }
    }

}
