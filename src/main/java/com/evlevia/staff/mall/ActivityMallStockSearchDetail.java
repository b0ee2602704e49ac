/*
 * Shows the stock barcodes for one product within one container, fetched from the server once when
 * the screen opens and listed in a pull-to-refresh list whose pull gestures are switched off.
 * Tapping a row opens the label reprint screen for that row's barcode. The HTTP callback does not
 * touch views itself: it writes any error text into errMsg and posts a numeric code to myHandler,
 * which then refreshes the list, plays a clip, shows a toast or shows a dialog. Setup order
 * matters, because loadStocks uses the adapter built in initView and the JsonUtil created in
 * onCreate.
 */
package com.evlevia.staff.mall;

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
import com.evlevia.staff.parts.ActivityPartsPrintLabelReprint;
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

public class ActivityMallStockSearchDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Written by the request callbacks just before they post an error code, then read by myHandler
     * when it builds the toast or dialog text.
     */
    public  String errMsg;
    /**
     * Backing list handed to the adapter in initListview; loadStocks clears and refills this same
     * instance, so reassigning the field would leave the adapter showing the old list.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();
    private ProductBarcodeAdapter  orderAdapter;

    JsonUtil jsonUtil;


    /**
     * Both codes are overwritten from the launching intent's extras in onCreate and sent unchanged
     * as query parameters by loadStocks.
     */
    String ContainerCode = "";
    String ProductCode = "";


    //声音
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and later passed to soundPool.play by
     * myHandler.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing  = 0;
    int voiceIdDing2 = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_stock_search_detail);

        // getStringExtra returns null when the extra is missing, so these fields can become null
        // rather than keep their empty defaults.
        ContainerCode = this.getIntent().getStringExtra("ContainerCode");
        ProductCode = this.getIntent().getStringExtra("ProductCode");

        // The sound pool, jsonUtil and adapter must all exist before loadStocks starts, because
        // its callback and handler use all three.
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



    /**
     * Builds a pool that can play up to 15 streams at once on the music stream type, then queues
     * eight clips at priority 1. Loading is asynchronous and the completion listener is empty, so
     * nothing here waits for a clip to finish loading.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView TextView_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the layout's title, e.g. "Stock"
        // becomes "Stock(Dept A)"; each call appends again, and onCreate makes the only call.
        TextView_title.setText(TextView_title.getText().toString() + "(" + SPUtil.getCurrDeptName(this.getApplicationContext()) + ")");
        // 返回按钮响应事件
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityMallStockSearchDetail.this.finish();
            }
        });
        initListview();

    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With refreshing disabled the list never reloads from a gesture; its rows change only
        // through loadStocks.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The barcode is read from the clicked row's own text view, not looked up in
                // listOrder by position.
                TextView textview = (TextView) view.findViewById(R.id.field_barcode);

                Intent intent = new Intent();
                intent.setClass(ActivityMallStockSearchDetail.this, ActivityPartsPrintLabelReprint.class);
                intent.putExtra("Barcode", textview.getText().toString());
                startActivity(intent);
            }
        });
    }



    /**
     * Linear scan that returns the index of the first element equal to find, or -1 when none
     * matches; e.g. ["A","B","A"] with "A" gives 0. A null element throws NullPointerException
     * when its equals is called.
     */
    public int getArrayPostion(List<String> arrayList, String find) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).equals(find)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Sends one GET with the user token and app version code as headers, the container and product
     * codes plus an empty Model as query parameters, and a 60-second connect timeout. Each outcome
     * of the request becomes a handler code.
     */
    public void loadStocks() {

        // Redraws the list with whatever it holds before the request goes out.
        orderAdapter.notifyDataSetChanged();

        RequestParams params = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/stock/BarcodeSearchByProduct");
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        params.addQueryStringParameter("ContainerCode", ContainerCode);
        params.addQueryStringParameter("ProductCode", ProductCode);

        params.addQueryStringParameter("Model", "");

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty response body is ignored: no code is posted and the list
                    // stays as it was.
                    if (result != null && !result.equals("")) {
                        //判断是不是True
                        Boolean Status = jsonUtil.jsonReturnBoolean(result, "State");
                        if (Status) {
                            String tmpData = jsonUtil.jsonReturnString(result, "data");
                            // The list is cleared before parsing, so if parseArray returns null,
                            // addAll throws, the list is left empty and code 993 is shown.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            List<WHProductBarcode> tmpBarcodeList = JSON.parseArray(tmpData, WHProductBarcode.class);
                            listOrder.addAll(tmpBarcodeList);
                            // Code 9 makes the handler notify the adapter that the refilled list
                            // has changed.
                            myHandler.sendEmptyMessage(9);
                        } else {
                            // When State is false, the server's Message text is shown under code
                            // 994.
                            errMsg = jsonUtil.jsonReturnString(result, "Message");
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or HTTP failures are prefixed with the method name and shown as code
                // 992.
                errMsg = "loadStocks:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is shown as code 991, in the same dialog as 992.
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
     * Short toast on the application context; case 4 of the handler is its only caller.
     */
    private void messageBox(String str) {
        Toast toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
        toast.show();
    }


    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

        }
    }


    /**
     * Created with no Looper argument while the activity is constructed, so handleMessage runs on
     * that thread's looper. Each case is keyed by the msg.what code that a poster sends, and the
     * error cases read errMsg.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose confirm button also closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityMallStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    ActivityMallStockSearchDetail.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 9:
                    //刷新listview
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Plays the repeat-scan clip only; no list or counter changes.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                // Plays the success clip, then adds one to the persisted counter
                // stockin_currentpcs (default 0), e.g. a stored 4 becomes 5.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);

                    int tmpCurrentPcs = SPUtil.readInt(ActivityMallStockSearchDetail.this.getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(ActivityMallStockSearchDetail.this.getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);

                    break;

                // Save failure dialog, with the code in the title and errMsg as the body.
                case 990:
                    new AlertDialog.Builder(ActivityMallStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 (cancelled) and 992 (request error) share one dialog; the code is appended
                // to the title, e.g. "连接服务器错误992".
                case 991:
                case 992:
                    new AlertDialog.Builder(ActivityMallStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 covers exceptions while reading or parsing the response; it has the same
                // title and body as 994.
                case 993:
                    new AlertDialog.Builder(ActivityMallStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // 994 shows the server's own Message when State is false.
                case 994:
                    new AlertDialog.Builder(ActivityMallStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Login timeout dialog; confirming it dismisses the dialog and hands off to
                // PopupUtil to open the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityMallStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallStockSearchDetail.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 differ only in toast length, short versus long, and both show
                // errMsg.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // errMsg serves as both the dialog title and its message.
                case 999:
                    new AlertDialog.Builder(ActivityMallStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

}
