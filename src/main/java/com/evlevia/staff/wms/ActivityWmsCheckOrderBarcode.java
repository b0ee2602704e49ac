/*
 * Shows the barcodes recorded for one product of a check order and counts them by scan status.
 * onCreate reads the order number, product code and model from the launching Intent, loads the
 * sounds, binds the views and list, then posts message 2 to myHandler. The handler calls loadData,
 * which fetches the rows by HTTP GET and refills listOrder, the list the adapter also holds,
 * before posting message 3 so showData redraws the list and totals. Failures store text in errMsg
 * and post a code in the 991–995 range, which the handler turns into a dialog or a jump to the
 * login screen.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.CheckOrderBarcodeAdapter;
import com.evlevia.staff.wh.model.CheckOrderBarcode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener, used for the piece-count reset button, and its own
 * text-to-speech init listener, whose callback does nothing.
 */
public class ActivityWmsCheckOrderBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private final static String DEBUG_TAG = "WHInOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * This same instance is handed to the adapter in initListview, so loadData must clear and
     * refill it in place; assigning a new list here would leave the adapter showing old rows.
     */
    private List<CheckOrderBarcode> listOrder = new ArrayList<>();
    private CheckOrderBarcodeAdapter orderAdapter;
    /**
     * Shared between the network callbacks and the handler: each callback sets it before posting
     * an error code, and dialogs 990–994 and 999 read it when the message is handled.
     */
    public String errMsg;
    /**
     * Filled from Intent extras in onCreate; a missing extra leaves null, which is shown as is and
     * still sent as a query parameter.
     */
    String OrderNo, ProductCode, Model;
    TextView field_orderno, field_model, field_productcode;
    TextView field_total_qty, field_total_qty_error, field_total_qty_scan, field_total_qty_noscan;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Each holds the sample ID returned by SoundPool.load and stays 0 until initSoundPool runs;
     * the handler plays voiceIdChongfusaomiao for message -300.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int totalQty = 0;
    int totalQtyScan = 0;
    int tmpCurrentPcs = 0;
    Boolean uploading = false;
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Preferences key for the current piece count; onClick resets it to 0 through
     * SPUtil.saveConfig.
     */
    public final static String key_CurrentPcs = "CheckOrder_scan_currentpcs";

    /**
     * Order matters: the extras must be read before loadData sends them, and the views and adapter
     * must exist before message 3 makes showData write to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_outorder_detail_barcodes);

        OrderNo = getIntent().getStringExtra("OrderNo");
        ProductCode = getIntent().getStringExtra("ProductCode");
        Model = getIntent().getStringExtra("Model");

        // Used in loadData's callback to check the success flag and pull out the data, error code
        // and message from the server's reply.
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
        initListview();

        // Posting rather than calling loadData directly queues the load behind the rest of
        // onCreate; handleMessage case 2 starts it.
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a pool that can play up to 15 sounds at once on the music stream and loads ten clips
     * into it.
     */
    public void initSoundPool() {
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

        // SoundPool.load is asynchronous, so a play call made before the clip finishes loading can
        // stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);

        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new android.media.SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button to close the screen and caches the seven text views that showData
     * fills.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWmsCheckOrderBarcode.this.finish();
            }
        });

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_model = (TextView) findViewById(R.id.field_model);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qty_scan = (TextView) findViewById(R.id.field_total_qty_scan);
        field_total_qty_noscan = (TextView) findViewById(R.id.field_total_qty_noscan);
        field_total_qty_error = (TextView) findViewById(R.id.field_total_qty_error);
    }

    /**
     * Sets up the list inside the pull-to-refresh widget and binds the adapter to listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns pulling off, so the refresh listener below does not start any
        // reload; data comes only from loadData.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsCheckOrderBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Updates only the "last updated" label with the current date and time; it does
                // not fetch data.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsCheckOrderBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter keeps a reference to listOrder, so later changes show after
        // notifyDataSetChanged.
        orderAdapter = new CheckOrderBarcodeAdapter(this, R.layout.wh_item_checkorder_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Puts the header fields on screen, refreshes the list and tallies rows by status, so the
     * scanned, unscanned and error counts always add up to the total.
     */
    public void showData() {
        field_orderno.setText(OrderNo);
        field_productcode.setText(ProductCode);
        field_model.setText(Model);

        // Notifies the adapter before counting; both read the same listOrder, so list and totals
        // match.
        orderAdapter.notifyDataSetChanged();

        int total_qty_scan = 0, total_qty_noscan = 0, total_qty_error = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            // Status 0 counts as not scanned, 1 as scanned, and any other value as an error; for
            // statuses 0, 1, 1, 2, -1 the screen shows total 5, scanned 2, unscanned 1, errors 2.
            switch (listOrder.get(i).getStatus()) {
                case 0://没扫描的
                    total_qty_noscan++;
                    break;
                case 1://扫描成功的
                    total_qty_scan++;
                    break;
                default://已扫描，但是错误
                    total_qty_error++;
                    break;
            }
        }
        int total_qty = listOrder.size();

        field_total_qty.setText(String.valueOf(total_qty));
        field_total_qty_scan.setText(String.valueOf(total_qty_scan));
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));
        field_total_qty_error.setText(String.valueOf(total_qty_error));
    }


    /**
     * Fetches the barcode rows for OrderNo and ProductCode and reports the outcome by posting a
     * message code to myHandler instead of touching views.
     */
    public void loadData() {
        // The base address comes from the server setting saved through SPUtil, with this path
        // appended.
        String serverURL = SPUtil.getServer(getApplicationContext()) + "wms/checkorder/getListBarcode";
        RequestParams pdest = new RequestParams(serverURL);
        // Each request carries the saved user token and the app's version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", OrderNo);
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        pdest.setMultipart(false);
        // 60 * 1000 gives a 60,000 ms, that is 60 second, connect timeout.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so the list and
                    // screen keep their previous content and no error is shown.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // fastjson turns the data part into CheckOrderBarcode objects.
                        List<CheckOrderBarcode> tmplist = JSON.parseArray(data, CheckOrderBarcode.class);
                        // Clearing first makes a reload replace the rows instead of appending; if
                        // parsing yields null the list stays empty and showData shows all zeros.
                        listOrder.clear();
                        if (tmplist != null) {
                            listOrder.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server error code "99999" is treated as an expired login (995); any
                        // other error code shows the server's message (994).
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the reply, including a parse failure, is
                    // reported as 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix marks which request failed in the 992 dialog.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request is reported as 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shows a short toast through the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Built with no Looper argument, the handler binds to the thread that creates the activity, so
     * every dialog, sound and list refresh runs there in the order the messages were posted.
     */
    final public Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            AlertDialog myMsg;
            switch (msg.what) {
                case -300: //重复扫描音频
                    // Arguments are sound ID, left and right volume 1, priority 1, loop 0 for a
                    // single play, and rate 1 for normal speed.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Success dialog: pressing OK dismisses it and finishes the activity.
                case 1:
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWmsCheckOrderBarcode.this.finish();
                                }
                            }).create();
                    myMsg.show();
                    break;
                case 2:
                    // Starts the fetch posted by onCreate.
                    loadData();//进入此界面后，获取订单中的零件
                    break;
                case 3:
                    // Reached after loadData has refilled listOrder.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Network failure from onError; errMsg carries the "loadData:" prefix.
                case 992:
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    myMsg.show();
                    break;
                // Request cancelled; shows whatever text the cancellation exception carried.
                case 991:
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    myMsg.show();
                    break;
                // Save failure; shows errMsg as the message.
                case 990:
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    myMsg.show();
                    break;
                // Failure while reading a successful HTTP reply.
                case 993:
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    myMsg.show();
                    break;
                // The server answered with an error code other than "99999".
                case 994:
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    myMsg.show();
                    break;
                // Ignores errMsg and shows fixed text; pressing OK dismisses the dialog and hands
                // the activity to PopupUtil.jumpLoginActivity.
                case 995:
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsCheckOrderBarcode.this);
                                }
                            }).create();
                    myMsg.show();
                    break;
                // Uses errMsg as both the title and the message.
                case 999: //显示错误到消息
                    myMsg = new AlertDialog.Builder(ActivityWmsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    myMsg.show();
                    break;
                // Codes not listed above are ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Handles clicks passed to the activity as listener; only the btn_resetpcs id does anything,
     * other ids fall through.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Writes 0 under key_CurrentPcs so the stored piece count starts again from zero.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                break;
        }
    }
}
