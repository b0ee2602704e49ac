/*
 * Shows the stock barcodes the server holds for one container and product code pair, and lets the
 * user tap a row to open the label reprint screen for that barcode. onCreate reads the two codes
 * from the launching intent, builds the sound pool, the JSON helper and the list, then calls
 * loadStocks once. loadStocks sends an HTTP GET whose callback does not touch views itself: it
 * stores rows in listOrder or text in errMsg and posts a numeric code to myHandler. The handler
 * then refreshes the adapter or shows a dialog, toast or sound.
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
import com.evlevia.staff.wh.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsStockSearchDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHStockSearch";
    private PullToRefreshListView mPullRefreshListView;
    private ProductBarcodeAdapter orderAdapter;
    /**
     * The adapter holds this same list object, so code must change its contents in place (clear
     * and addAll) rather than assign a new list, and must then call notifyDataSetChanged for the
     * rows to redraw.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<>();
    String ContainerCode="";
    String ProductCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_stock_search_detail);

        // getStringExtra gives null when the extra is absent, which replaces the empty default;
        // both values are later sent unchanged as query parameters.
        ContainerCode=getIntent().getStringExtra("ContainerCode");
        ProductCode=getIntent().getStringExtra("ProductCode");

        // The order matters: jsonUtil must exist before loadStocks because its callback parses
        // with it, and initView must run first because loadStocks calls notifyDataSetChanged on
        // the adapter that initListview creates, which is null until then.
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
     * Built in initSoundPool; handler codes -300 and 10 play samples from it.
     */
    SoundPool soundPool;
    /**
     * Each voiceId field holds the sample ID that SoundPool.load returned for one raw resource; it
     * is 0 until initSoundPool runs, and play takes these IDs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at once; past that SoundPool stops a lower priority stream to
        // make room.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these sounds follow the media volume rather than the
        // ringer or notification volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous and returns an ID at once; a play call made before that sample
        // finishes loading may produce no sound.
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
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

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

        initListview();
    }


    private void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With mode DISABLED neither pull-down nor pull-up triggers a refresh, so the rows shown
        // are only what the single loadStocks call in onCreate fetched.
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // Binds listOrder by reference, with each row inflated from wh_item_product_barcode.
        this.orderAdapter = new ProductBarcodeAdapter(this, R.layout.wh_item_product_barcode, this.listOrder);
        actualListView.setAdapter(orderAdapter);

        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The barcode is read from the text of the tapped row's field_barcode view, not
                // looked up in listOrder by position, so it is whatever the adapter wrote into
                // that view.
                TextView barcodeView = (TextView)view.findViewById(R.id.field_barcode);

                Intent intent = new Intent();// 创建Intent对象
                intent.setClass(ActivityPartsStockSearchDetail.this, ActivityPartsPrintLabelReprint.class);
                // The reprint screen receives it under the "Barcode" extra; no result is
                // requested, and onActivityResult only calls super.
                intent.putExtra("Barcode", barcodeView.getText().toString());
                startActivity(intent);
            }
        });
    }

    /**
     * 根据值, 返回他在集合中的位置
     *
     * @param list
     * @param str
     * @return
     */
    public int getArrayPostion(List<String> list, String str) {
        // Linear scan that returns the index of the first element equal to str, or -1 when none
        // matches or the list is empty; for ["A","B","A"] and "A" it returns 0. equals is called
        // on the list element, so a null element throws NullPointerException, while a null str
        // simply never matches.
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    JsonUtil jsonUtil ;

    public void loadStocks() {
        // Redraws the list from its current contents before the request; on the first call from
        // onCreate the list is still empty.
        this.orderAdapter.notifyDataSetChanged();

        // The path is concatenated directly onto the stored server base with no separator added.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/stock/BarcodeSearchByProduct");
        // The token and the app version code go as headers on every load, and the Model parameter
        // is always sent empty.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsStockSearchDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("ContainerCode", ContainerCode);
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        pdest.addQueryStringParameter("Model", "");
        pdest.setMultipart(false);

        //设置超时时间
        pdest.setConnectTimeout(1000 * 60);
        // The connect timeout is 60 seconds (1000 × 60 ms). Each outcome stores its text in errMsg
        // before posting its code, so the handler reads the text that matches the code: 9 after a
        // good reply, 994 when State is false, 993 when parsing throws, 992 on a request error and
        // 991 on cancel.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the list stays as
                    // it was and the user sees no message.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // State is unboxed in the if below, so a null from jsonReturnBoolean would
                    // throw inside the try and surface as code 993.
                    Boolean state = jsonUtil.jsonReturnBoolean(result, "State");
                    if (state) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        // The list is cleared after parsing. If parsing throws, the list keeps
                        // its rows and the error shows as code 993.
                        List<WHProductBarcode> tmpList = JSON.parseArray(data, WHProductBarcode.class);
                        listOrder.clear();
                        // A null parse result leaves the list empty after the clear, and the
                        // refresh is still posted.
                        if(tmpList!=null){
                            listOrder.addAll(tmpList);
                        }

                        // The adapter is notified through the handler instead of here, so the
                        // redraw runs on the thread the handler is bound to.
                        myHandler.sendEmptyMessage(9);// 刷新界面
                    } else {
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
                // The "loadStocks:" prefix marks which request failed in the 992 dialog text.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared between the request callbacks and myHandler: writers set it right before posting a
     * message, and the dialogs and toasts read it only when the message is handled, so a later
     * write before handling replaces the text shown.
     */
    public String errMsg;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to the main thread's looper and handleMessage runs there, where touching views is allowed.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case -300:// 重复扫描产品
                    // The play arguments are full left and right volume, priority 1, no loop (0)
                    // and normal rate (1).
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                case 1:
                {
                    // Pressing this dialog's button also finishes the activity, returning to the
                    // previous screen.
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsStockSearchDetail.this.finish();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }

                case 4:
                    messageBox("保存成功");
                    break;

                case 9: // 刷新产品信息
                    orderAdapter.notifyDataSetChanged();
                    break;

                case 10:// 播放成功声音
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // Besides the sound, the stored "stockin_currentpcs" count is read with a
                    // default of 0, raised by one and saved, so a stored 4 becomes 5 and a first
                    // run stores 1.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", tmpCurrentPcs, 1, true);
                    break;

                case 999: {
                    // Uses errMsg as both title and message.
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }

                // Codes 990 to 994 each show a dialog whose only button just dismisses it; they
                // differ only in title, and the body text comes from errMsg.
                case 990: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }
                case 991: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }
                case 992: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }
                case 993: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }

                case 994: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }
                case 995: {//登录超时
                    // Uses fixed text instead of errMsg; its button dismisses the dialog and hands
                    // this activity to PopupUtil.jumpLoginActivity.
                    AlertDialog dialog = new AlertDialog.Builder(ActivityPartsStockSearchDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsStockSearchDetail.this);
                                }
                            })
                            .create();
                    dialog.show();
                    break;
                }

                case 997:
                    // Codes 997 and 998 show errMsg as a toast, short and long respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998: {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                }
            }
        }
    };


    @Override
    public void onClick(View v) {
        final Intent inte = new Intent();
        int id = v.getId();
    }
}
