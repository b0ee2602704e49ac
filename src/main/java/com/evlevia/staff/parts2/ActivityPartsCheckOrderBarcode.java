/*
 * Shows the barcode list of one order and product code as fetched from the server, with counts of
 * scanned, unscanned and error rows. onCreate reads OrderNo, ProductCode and Model from the
 * starting Intent, builds the sound pool and views, then posts message 2 to myHandler, which calls
 * loadData. loadData runs an asynchronous GET; on success it refills listOrder in place and posts
 * 3 so showData refreshes the adapter and counters. On failure it stores text in errMsg and posts
 * a 99x code, and the handler turns that code into a dialog. listOrder is shared by the adapter
 * and the loader, and errMsg is shared by the network callbacks and the handler.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener whose onClick reacts to btn_resetpcs, and as the TextToSpeech init
 * listener through onInit.
 */
public class ActivityPartsCheckOrderBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInOrderDetail";
    /**
     * Preference key that onClick resets through SPUtil.saveConfig when btn_resetpcs is clicked.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    /**
     * Header and counter views, looked up in initView and written by showData; showData would fail
     * if it ran before initView.
     */
    TextView field_orderno;
    TextView field_model;
    TextView field_productcode;
    TextView field_total_qty;
    TextView field_total_qty_scan;
    TextView field_total_qty_noscan;
    TextView field_total_qty_error;

    /**
     * Holds the list; initListview sets its pull mode to DISABLED, so the pull gestures do not
     * fire the refresh listeners.
     */
    private PullToRefreshListView mPullRefreshListView;
    //连接到程序组件，如按钮，图片等。数据加载到这个适配器里，我们就可以得到这个实例对象，用它来操作listview的组件
    private CheckOrderBarcodeAdapter orderAdapter;
    //listview显示的数据。
    private List<CheckOrderBarcode> listOrder = new ArrayList<>();

    /**
     * Set by the network callbacks just before they post an error code, and read by the dialog
     * that code opens; a newer error overwrites text not yet shown.
     */
    public String errMsg;
    /**
     * Each voiceId field holds the sample id returned by soundPool.load; in this class only
     * voiceIdChongfusaomiao is played, on message -300.
     */
    SoundPool soundPool;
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

    /**
     * Taken from the Intent extras and null if an extra is missing; OrderNo and ProductCode are
     * also sent as query parameters by loadData.
     */
    String OrderNo ;
    String ProductCode ;
    String Model ;

    int totalQty=0;
    int totalQtyScan=0;
    int tmpCurrentPcs=0;

    /**
     * Reads the success flag, data, error code and message out of a server reply in loadData.
     */
    JsonUtil jsonUtil;
    Boolean uploading = false; //是否正在上传


    List<ContainerCodeRule> partCodeRules = new ArrayList<>(); // 扫描不同类型条形码的规则

    /**
     * The order matters: the extras are read before loadData can use them, and the views exist
     * before showData writes to them. sendEmptyMessage only queues message 2, so the request
     * starts after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_checkorder_barcode);

        OrderNo = getIntent().getStringExtra("OrderNo");
        ProductCode = getIntent().getStringExtra("ProductCode");
        Model = getIntent().getStringExtra("Model");

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Uses SoundPool.Builder, which needs API 21. Up to 15 sounds can play at once, and the legacy
     * STREAM_MUSIC type ties their volume to the media volume. load returns an id at once but
     * decodes in the background, so a play call made before loading ends may produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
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
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back button to finish this screen, looks up the counter views, then builds the
     * list.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsCheckOrderBarcode.this.finish();
            }
        });

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_model = (TextView) findViewById(R.id.field_model);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qty_scan = (TextView) findViewById(R.id.field_total_qty_scan);
        field_total_qty_noscan = (TextView) findViewById(R.id.field_total_qty_noscan);
        field_total_qty_error = (TextView) findViewById(R.id.field_total_qty_error);

        initListview();
    }

    /**
     * Both refresh listeners only format a date and time label; with the mode DISABLED, pulling
     * does not start a refresh.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the current date and time in abbreviated form and becomes the
                // "last updated" text.
                String label = DateUtils.formatDateTime(ActivityPartsCheckOrderBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

             };

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsCheckOrderBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter keeps the listOrder instance itself. loadData must therefore clear and
        // refill that same list rather than assign a new one, or the adapter would keep showing
        // the old rows.
        orderAdapter = new CheckOrderBarcodeAdapter(this, R.layout.wh_item_checkorder_barcode,listOrder );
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
     * Rebuilds the counters from listOrder. Status 0 counts as unscanned, 1 as scanned, and any
     * other value, negatives included, as an error. For example, statuses 0, 1, 1, 5 give total 4,
     * scanned 2, unscanned 1, error 1.
     */
    public void showData() {
        field_orderno.setText(this.OrderNo);
        field_productcode.setText(this.ProductCode);
        field_model.setText(this.Model);
        orderAdapter.notifyDataSetChanged();
        int total_qty_scan = 0;
        int total_qty_noscan = 0;
        int total_qty_error = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            switch (listOrder.get(i).getStatus()) {
                case 0:
                    total_qty_noscan += 1;
                    break;
                case 1:
                    total_qty_scan += 1;
                    break;
                default:
                    total_qty_error += 1;
                    break;
            }
        }

        // The total is the list size, so it always equals scanned plus unscanned plus error.
        int total_qty = listOrder.size();
        field_total_qty.setText(String.valueOf(total_qty));
        field_total_qty_scan.setText(String.valueOf(total_qty_scan));
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));
        field_total_qty_error.setText(String.valueOf(total_qty_error));

    }

    //从服务器中加载数据
    public void loadData() {
        // The stored server address is joined straight to the path, so it must already end with
        // its own separator.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/getListBarcode");
        // Sends the user token and the app version code as headers on every list request.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",OrderNo);
        pdest.addQueryStringParameter("ProductCode",ProductCode);
        pdest.setMultipart(false);
        // Waits at most 60000 ms, that is 60 seconds, to connect.
        pdest.setConnectTimeout(60000);//连接超时
        // Asynchronous GET; each outcome reports back only by posting a message code to myHandler.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns without a dialog and leaves the list and
                    // counters as they were.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // When the reply is marked successful, its data part is parsed as a JSON array
                    // of CheckOrderBarcode.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<CheckOrderBarcode> tmplist = JSON.parseArray(data, CheckOrderBarcode.class);
                        // Cleared before filling, so a null parse result leaves an empty list and
                        // showData shows all counters as 0.
                        listOrder.clear();
                        if (tmplist != null) {
                            listOrder.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(3); // 显示数据 在UI界面显示数据
                    } else {
                        // errMsg keeps the server's message for the 994 dialog; the 995 path shows
                        // a fixed text instead.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only the error code "99999" leads to the login screen; every other code
                        // is reported as a data error.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995); // 登陆超时，需重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994); // 获取数据错误
                        }
                    }

                } catch (Exception esx) {
                    // Any exception while parsing or handling the reply becomes a 993 dialog with
                    // the exception message, which may be null.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993); // 获取数据失败
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with "loadData:" so the 992 dialog shows where
                // the request failed.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992); // 连接服务器错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is reported as 991, separately from the 992 transport error.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991); // 连接服务器错误
            }

            @Override
            public void onFinished() {
            }
        });

    }


    //操作提示信息框
    private void messageBox(String err) {
        // Uses the application context, so the toast does not hold on to this activity.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_resetpcs has an effect: it resets the value stored under key_CurrentPcs. Clicks
     * from any other view id are ignored.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        int i = v.getId();

        if (i == R.id.btn_resetpcs) {
            SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
        }
    }


    /**
     * A Handler built with no Looper argument binds to the thread that creates it. Because it is
     * built along with the activity, every message is handled on the UI thread, where views and
     * dialogs may be touched.
     */
    public final Handler myHandler = new Handler() { // 安全的refresh UI
        @Override

        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;

            // Codes 2 and 3 drive loading and display; codes from 990 upward open error dialogs
            // whose titles carry the code, so each failure source can be told apart.
            switch (msg.what) {
                case -300: // 重复扫描
                    // Arguments: left and right volume 1, priority 1, no loop (0), normal rate 1.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: // 保存成功 并关闭本界面
                    // After a save, the dialog closes this screen only once "确定" is pressed.
                    new android.app.AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsCheckOrderBarcode.this.finish();
                                }
                            }).create().show();
                    break;
                case 2: // 获取数据
                    // Runs from the queue so the request starts after the current UI work
                    // finishes.
                    loadData();
                    break;
                case 3: // 显示数据 在UI界面显示数据
                    showData();
                    break;
                case 4: // 保存成功 提示界面
                    messageBox("保存成功");
                    break;
                case 990: // 网络返回错误
                    // 990 is titled as a save failure and shows whatever errMsg holds when the
                    // message is handled.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991: // 连接服务器错误
                    // 991 comes from onCancelled, and 992 below from onError.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992: // 连接服务器错误
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993: // 获取数据失败
                    // 993 reports exceptions caught in onSuccess, and 994 below reports replies
                    // the server marked as failed.
                    new android.app.AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: // 获取数据错误
                    new android.app.AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995: // 登陆超时
                    // Shows a fixed text rather than errMsg, and opens the login screen through
                    // PopupUtil after the dialog is dismissed.
                    new android.app.AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsCheckOrderBarcode.this);
                                }
                            }).create().show();
                    break;
                case 999: // 抛出错误提示
                    // errMsg is used as both the title and the message of this dialog.
                    new android.app.AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

}
