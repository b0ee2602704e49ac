/*
 * Shows the barcodes recorded for one product on a check order, with counts of how they stand.
 * onCreate reads OrderNo, ProductCode and Model from the launching intent, builds the views and
 * the list adapter, then posts message 2 to myHandler, which calls loadData. loadData fetches the
 * barcodes with an HTTP GET, refills listOrder in place and posts message 3, whose showData fills
 * the header and recounts the totals. A failed load stores text in errMsg and posts a 99x code
 * that myHandler turns into a dialog. listOrder is shared by reference with the adapter, so it is
 * only cleared and refilled, never reassigned.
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
 * The activity is its own click listener: onClick below dispatches on the clicked view's id.
 */
public class ActivityPartsCheckOrderBarcode extends AppCompatActivity implements View.OnClickListener,  TextToSpeech.OnInitListener {
    private final static String DEBUG_TAG = "WHInOrderDetail";

    TextView  field_orderno, field_model, field_productcode;
    TextView  field_total_qty, field_total_qty_scan, field_total_qty_noscan, field_total_qty_error   ;
    /**
     * Preference key for the stored piece counter that onClick resets through SPUtil.saveConfig;
     * being public static final, other classes can refer to the same key by name.
     */
    public final static String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    String OrderNo,ProductCode,Model;

    /**
     * The adapter receives this same list object. loadData clears and refills it, then showData
     * calls notifyDataSetChanged, so assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<CheckOrderBarcode> listOrder = new ArrayList<CheckOrderBarcode>();
    private CheckOrderBarcodeAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    JsonUtil jsonUtil;
    /**
     * Text for the next error dialog. Each failure path in loadData sets it before posting its
     * code, and handleMessage reads it only when that message is handled.
     */
    public String errMsg;
    SoundPool soundPool ;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; each stays 0 until that call and is
     * passed to soundPool.play to choose a clip.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    int voiceIdshuliangchaole=0,voiceIdmeiyouzhaodao=0;

    int totalQty=0, totalQtyScan=0, tmpCurrentPcs=0;
    Boolean uploading = false;
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_checkorder_barcode);

        // Extras from the launching intent; getStringExtra gives null when one is missing. OrderNo
        // and ProductCode become query parameters in loadData, and all three are written to the
        // header by showData.
        OrderNo = getIntent().getStringExtra("OrderNo");
        ProductCode = getIntent().getStringExtra("ProductCode");
        Model = getIntent().getStringExtra("Model");

        jsonUtil = new JsonUtil();
        // Loaded before any message is posted, because handleMessage case -300 plays a clip from
        // soundPool.
        initSoundPool();

        // The views and adapter must exist before message 2 is posted, since loadData ends in
        // showData, which writes to the header TextViews and notifies the adapter.
        initView();

        // Posted rather than called, so the fetch starts on a later pass of the looper, after
        // onCreate has returned.
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        // At most 15 clips can play at the same time.
        spb.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Plays through the music stream, so the media volume controls these clips.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());

        soundPool = spb.build();
        // load returns an id at once but decodes the clip in the background; playing an id before
        // it has finished loading gives no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole= soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao= soundPool.load(this, R.raw.meiyouzhaodao, 1);

        // The listener is empty, so no code waits for the clips to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    public void initView() {
        // The back button closes the screen without setting a result.
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(
                R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures, so the user cannot start the refresh listeners
        // registered below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Formats the current time with abbreviated date and time and shows it as
                        // the last-updated label of the pull header.
                        String label = DateUtils.formatDateTime(
                                ActivityPartsCheckOrderBarcode.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsCheckOrderBarcode.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // Each row uses wh_item_checkorder_barcode; the adapter reads its rows from listOrder.
        orderAdapter = new CheckOrderBarcodeAdapter(this,
                R.layout.wh_item_checkorder_barcode,
                listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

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
     * Call only after listOrder has been refilled: it notifies the adapter first, then recounts
     * every entry, so the header always matches the rows shown.
     */
    public void showData() {
        field_orderno.setText(OrderNo);
        field_productcode.setText(ProductCode);
        field_model.setText(Model);

        orderAdapter.notifyDataSetChanged();

        int total_qty_scan = 0;
        int total_qty_noscan = 0;
        int total_qty_error = 0;
        int total_qty = 0;

        // Status 0 counts as not scanned, 1 as scanned, and any other value as error. For statuses
        // 0, 1, 1 and 5 the totals are 4, scanned 2, not scanned 1 and error 1.
        for (int i=0; i<listOrder.size(); i++) {
            CheckOrderBarcode cb= listOrder.get(i);
            switch (cb.getStatus()) {
                case 0:
                    total_qty_noscan = total_qty_noscan + 1;
                    break;
                case 1:
                    total_qty_scan = total_qty_scan + 1;
                    break;
                default:
                {
                    total_qty_error = total_qty_error + 1;
                }
            }
        }
        // The total is the list size, so the three counters always add up to it.
        total_qty = listOrder.size();
        field_total_qty.setText(String.valueOf(total_qty));
        field_total_qty_scan.setText(String.valueOf(total_qty_scan));
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));
        field_total_qty_error.setText(String.valueOf(total_qty_error));
    }

    /**
     * Created by the no-argument constructor while the activity is built, so it runs on that
     * thread's looper and every dialog and view update happens there. Codes: 2 loads, 3 shows, 1
     * and 4 report a save, 990 to 999 show error dialogs, -300 plays a clip, and any other code is
     * ignored.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300://发出提示声音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1://保存成功
                    // Confirming this dialog dismisses it and then closes the whole screen.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("\u6210\u529f")
                            .setMessage("\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\"\u786e\u5b9a\"\u8fd4\u56de")
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    // A short toast rather than a dialog, so the screen stays open.
                    messageBox("\u4fdd\u5b58\u6210\u529f");
                    break;
                case 999://错误提示
                {
                    // errMsg serves as both title and message here; the other error cases keep a
                    // fixed title.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                }
                case 990:
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("\u4fdd\u5b58\u5931\u8d25990")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    // Posted by onCancelled in loadData.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef991")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through to 992
                case 992:
                    // Posted by onError in loadData; errMsg then starts with "loadData:".
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("\u8fde\u63a5\u670d\u52a1\u5668\u9519\u8bef992")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    // Posted when reading the response throws, for example while parsing the data
                    // array; errMsg holds the exception message, which can be null.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25993")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    // Posted when the server replies with an error code other than 99999; errMsg
                    // holds the server's message.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("\u83b7\u53d6\u6570\u636e\u5931\u8d25994")
                            .setMessage(errMsg)
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995://登陆超时
                    // Posted when the server replies with error code 99999. Confirming sends the
                    // user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("\u767b\u9646\u8d85\u65f6")
                            .setMessage("\u767b\u9646\u8d85\u65f6,\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u8fdb\u884c\u767b\u9646")
                            .setNegativeButton("\u786e\u5b9a",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsCheckOrderBarcode.this);
                                        }
                                    }).create().show();

                    break;
                default:
                    break;
            }
        }
    };
    //############################################################
    //##################    加载数据     ########################
    //############################################################
    public void loadData() {
        // The URL is the server base stored by SPUtil with the check-order barcode path appended.
        RequestParams params = new RequestParams(
                SPUtil.getServer(getApplicationContext()) + "wh/checkorder/getListBarcode");
        // Token and app version go in headers on every request; the server's 99999 code leads to
        // the login dialog in case 995.
        params.addHeader("token", SPUtil.getUserToken(this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        params.addQueryStringParameter("OrderNo", OrderNo);
        params.addQueryStringParameter("ProductCode", ProductCode);

        params.setMultipart(false);
        // Connect timeout in milliseconds, 60000 being 60 seconds.
        params.setConnectTimeout(60000);

        // The callbacks change nothing on screen themselves: they refill listOrder, set errMsg and
        // post codes, and all view work goes through myHandler.
        x.http().get(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty body returns without touching the list or posting a
                            // message, so the screen keeps its old rows and no dialog appears.
                            if (result == null) {
                                return;
                            }
                            if (result.equals("")) {
                                return;
                            }

                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data","data="+data);

                                // If data parses to null, the null check below leaves the list
                                // empty, and showData then shows every total as 0.
                                List<CheckOrderBarcode> tmplist = JSON.parseArray(data, CheckOrderBarcode.class);
                                // Clearing before addAll makes a reload replace the rows instead
                                // of appending to them.
                                listOrder.clear();
                                if(tmplist!=null) {
                                    listOrder.addAll(tmplist);
                                }

                                myHandler.sendEmptyMessage(3);
                            } else {
                                String code = jsonUtil.jsonReturnErrCode(result);//得到错误代码
                                errMsg = jsonUtil.jsonReturnMsg(result);//得到错误内容
                                // Only the exact string "99999" is treated as an expired login;
                                // every other code goes to the generic 994 dialog.
                                if ("99999".equals(code)) {
                                    myHandler.sendEmptyMessage(995);
                                } else { myHandler.sendEmptyMessage(994); }
                            }
                        } catch (Exception ex) { errMsg = ex.getMessage(); myHandler.sendEmptyMessage(993); }
                    }
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) { errMsg = "loadData:" + ex.getMessage(); myHandler.sendEmptyMessage(992); }
                    @Override
                    public void onCancelled(CancelledException cex) { errMsg = cex.getMessage(); myHandler.sendEmptyMessage(991); }
                    @Override
                    public void onFinished() { }
                }
        );
    }

    /**
     * Uses the application context and a short duration, so the toast does not hold a reference to
     * this activity.
     */
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Resets the value stored under key_CurrentPcs through SPUtil.saveConfig; the list and
            // the totals on screen stay as they are.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);

                break;
        }
    }
}
