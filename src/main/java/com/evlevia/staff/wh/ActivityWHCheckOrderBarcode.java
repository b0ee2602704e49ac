/*
 * Loads and displays the barcode list for one order and product code, with totals by scan status.
 * onCreate reads OrderNo, ProductCode and Model from the launching Intent, prepares sounds and
 * views, then posts message 2 to myHandler, which calls loadData. loadData sends an asynchronous
 * HTTP GET through xUtils; on success it refills listOrder from the JSON data array and posts
 * message 3, whose handler runs showData to refresh the adapter and the counters. Every failure
 * path first stores text in errMsg and then posts a code that myHandler turns into a dialog, so
 * errMsg must be written before the message is sent.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.CheckOrderBarcodeAdapter;
import com.evlevia.staff.wh.model.CheckOrderBarcode;
import com.evlevia.staff.wh.model.ContainerCodeRule;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener for the reset button and TextToSpeech.OnInitListener; onInit has
 * an empty body.
 */
public class ActivityWHCheckOrderBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private final static String DEBUG_TAG = "WHInOrderDetail";
    /**
     * Preference key that onClick sets to 0 through SPUtil; it is public, so the same key can be
     * referenced from outside this class.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    /**
     * The list given to the adapter in initListview. loadData clears and refills this one instance
     * in place and never reassigns it, and showData counts its items by status.
     */
    private List<CheckOrderBarcode> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderBarcodeAdapter orderAdapter;
    /**
     * Sample ids stay 0 until initSoundPool assigns them; in the shown handler only
     * voiceIdChongfusaomiao is played, in case -300.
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
    int totalQty = 0;
    int totalQtyScan = 0;
    int tmpCurrentPcs = 0;
    Boolean uploading = false;
    /**
     * Taken from the Intent extras in onCreate; a missing extra gives null, which is then both
     * displayed and sent as a query parameter.
     */
    String OrderNo;
    String ProductCode;
    String Model;
    TextView field_orderno, field_productcode, field_model;
    TextView field_total_qty, field_total_qty_scan,field_total_qty_noscan,field_total_qty_error;
    /**
     * Shared between the loadData callbacks, which write it, and the myHandler dialogs, which read
     * it as their message text.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: extras and jsonUtil must exist before loadData runs, and initView
        // must bind the TextViews before showData writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_checkorder_barcode);
        OrderNo = getIntent().getStringExtra("OrderNo");
        ProductCode = getIntent().getStringExtra("ProductCode");
        Model = getIntent().getStringExtra("Model");
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posting rather than calling directly makes loadData run on a later pass of the main
        // message queue, after onCreate has returned.
        myHandler.sendEmptyMessage(2);

    }

    public void initSoundPool() {
        // At most 15 sounds can play at once; the legacy stream type STREAM_MUSIC routes playback
        // to the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns a sample id at once but decodes asynchronously; a play call made before
        // decoding finishes produces no sound. The final argument 1 is the priority.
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

        // The listener does nothing, so no code waits for samples to finish loading before they
        // may be played.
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
                ActivityWHCheckOrderBarcode.this.finish();
            }
        });

        field_orderno=(TextView)findViewById(R.id.field_orderno);
        field_model=(TextView)findViewById(R.id.field_model);
        field_productcode=(TextView)findViewById(R.id.field_productcode) ;
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qty_scan = (TextView) findViewById(R.id.field_total_qty_scan);
        field_total_qty_noscan = (TextView) findViewById(R.id.field_total_qty_noscan);
        field_total_qty_error = (TextView) findViewById(R.id.field_total_qty_error);

        initListview();

    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode.DISABLED turns off the pull gestures, so the refresh callbacks below are not
        // reached by pulling the list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time with abbreviated date and time and shows it as the
                // last-updated label.
                String label = DateUtils.formatDateTime(ActivityWHCheckOrderBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHCheckOrderBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, the same object loadData later clears and
        // refills.
        orderAdapter = new CheckOrderBarcodeAdapter(ActivityWHCheckOrderBarcode.this, R.layout.wh_item_checkorder_barcode, listOrder);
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
     * Called only from handler case 3, after loadData has filled listOrder. Each item lands in
     * exactly one counter: status 0 counts as not scanned, 1 as scanned, and any other value as an
     * error. For statuses [0,1,1,3] this gives total 4, scanned 2, not scanned 1 and error 1, so
     * the three counts always add up to the total.
     */
    public void showData() {
        field_orderno.setText(OrderNo);
        field_productcode.setText(ProductCode);
        this.field_model.setText(Model);
        // The adapter reads listOrder, so it has to be notified after each refill for the rows to
        // change.
        orderAdapter.notifyDataSetChanged();
        int total_qty_scan = 0;
        int total_qty_noscan =0;
        int total_qty_error =0;
        for (int i = 0; i < listOrder.size(); i++) {
            int status = listOrder.get(i).getStatus();
            switch (status){
                case 0:
                    //未扫描
                    total_qty_noscan++;
                    break;
                case 1:
                    //已扫描
                    total_qty_scan++;
                    break;
                default:
                    //有异常描述
                    total_qty_error++;
                    break;
            }
        }
        // The total is the list size rather than a value from the server, so it matches the rows
        // shown.
        int total_qty = listOrder.size();
        field_total_qty.setText(String.valueOf(total_qty));
        field_total_qty_scan.setText(String.valueOf(total_qty_scan));
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));
        field_total_qty_error.setText(String.valueOf(total_qty_error));

    }

    public void loadData() {
        // The path is appended to the stored server address as it is, with no separator added
        // between them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/getListBarcode");
        // The token and app version are sent as headers on every request; a rejected token comes
        // back as error code 99999 and is handled below.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHCheckOrderBarcode.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", OrderNo);
        pdest.addQueryStringParameter("ProductCode", ProductCode);
        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, which is 60 seconds.
        pdest.setConnectTimeout(60000);
        // Asynchronous GET; results reach the UI only through myHandler messages, which keeps all
        // view and dialog work inside handleMessage.
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns at once, leaving the list and screen as they
                    // were and showing no dialog.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //操作成功 返回
                        String data = jsonUtil.jsonReturnData(result);
                        // Logs the raw data payload under the tag "data".
                        Log.d("data", "data=" + data);
                        // If parseArray yields null, the clear below still runs, so the list ends
                        // up empty and showData shows all totals as 0.
                        List<CheckOrderBarcode> tmplist = JSON.parseArray(data, CheckOrderBarcode.class);
                        // Clearing before addAll makes a reload replace the rows instead of
                        // appending duplicates.
                        listOrder.clear();
                        if (tmplist != null) {
                            listOrder.addAll(tmplist);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        //如果登陆超时，就重新登陆
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // errMsg is set before either branch below posts its message, so the 994
                        // dialog shows the server's text.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only code "99999" goes to the login dialog (995); every other server
                        // failure becomes dialog 994.
                        if ("99999".equals(errCode)) {
                            //token 失效，重新登陆
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception thrown while handling the result, including from JsonUtil, the
                    // JSON parse or the handler post, becomes dialog 993; getMessage can be null,
                    // giving a dialog with no text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or HTTP failures get a "loadData:" prefix so the dialog shows which
                // request failed.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request is reported separately, as code 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

            }

            @Override
            public void onFinished() {

            }
        });


    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Writes 0 under key_CurrentPcs through SPUtil's saveConfig, passing its remaining
                // arguments as they stand.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                break;
        }
    }

    /**
     * Short toast built on the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, which is the main
     * thread when the activity is constructed, so every case below runs on the UI thread. Codes: 2
     * loads data, 3 shows it, 1 and 4 report a save, 990 to 999 show errors, and -300 plays a
     * sound.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            AlertDialog.Builder builder;

            switch (msg.what) {
                // The user's OK both dismisses the dialog and finishes the activity, returning to
                // the previous screen.
                case 1:
                    //保存成功
                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    builder.create().show();


                    // Each case returns, so there is no fall-through; codes that match no case are
                    // ignored.
                    return;
                case 2:
                    //加载数据
                    loadData();

                    return;
                case 3:
                    //加载数据 完毕
                    showData();

                    return;
                case 4:
                    messageBox("保存成功");
                    return;

                // Cases 991 to 994 share one layout and differ only in the number in their title:
                // 991 is a cancelled request, 992 onError, 993 an exception in onSuccess, and 994
                // a server-side failure.
                case 991:

                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();


                    return;
                case 992:

                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();


                    return;

                case 993:

                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                    return;
                case 994:

                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                    return;
                // OK dismisses the dialog and calls PopupUtil.jumpLoginActivity; this activity is
                // not finished here.
                case 995:

                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHCheckOrderBarcode.this);
                                }
                            });
                    builder.create().show();

                    return;

                case 999:

                    // errMsg supplies both the title and the message, so the same text appears
                    // twice.
                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    builder.create().show();


                    return;

                // Same pattern as the load errors, titled as a save failure with errMsg as its
                // message.
                case 990:

                    builder = new AlertDialog.Builder(ActivityWHCheckOrderBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();


                    return;

                case -300:
                    // Plays one sample once at full left and right volume, priority 1, no loop (0)
                    // and normal rate (1f).
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    return;
            }
        }
    };


}
