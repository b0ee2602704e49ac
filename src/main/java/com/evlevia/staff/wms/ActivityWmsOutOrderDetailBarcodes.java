/*
 * Shows one outbound order's header fields and its barcode list. onCreate takes the order number
 * from the intent extra "OrderNo", prepares sounds, views and the list, then loadData fetches the
 * order from the server. The network callbacks and the speech helpers report back by setting
 * errMsg or replacing order and then posting a numeric code to myHandler. Its switch draws the
 * order, shows toasts and error dialogs, or plays a SoundPool clip. speakData and speakDataError
 * use the TextToSpeech engine built in onResume when Simplified Chinese is available, and
 * otherwise fall back to a dialog plus a sound.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.OutOrderDetailBarcodeAdapter;
import com.evlevia.staff.wms.model.OutOrder;
import com.evlevia.staff.wms.model.OutOrderDetailBarcode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Covers the deprecated no-argument Handler constructor and Resources.getDrawable(int) used in
 * myHandler.
 */
@SuppressWarnings("deprecation")
public class ActivityWmsOutOrderDetailBarcodes extends AppCompatActivity implements View.OnClickListener {

    /**
     * Preference key that onClick writes through SPUtil when the reset button is pressed.
     */
    public static  final  String key_CurrentPcs = "WmsOutOrderDetail_scan_currentpcs";

    //================================打印====================================
    public static final String Default_printawbno = "Default_printawbno";

    /**
     * Like Default_printawbno, a public key whose string value equals its own constant name.
     */
    public static final String Default_autoclear_container = "Default_autoclear_container";

    private static final String DEBUG_TAG = "WmsOutOrderDetail";

    /**
     * Pull-to-refresh wrapper; the ListView that actually shows rows is taken from it with
     * getRefreshableView in initListview.
     */
    private PullToRefreshListView mPullRefreshListViewProduct;
    private OutOrderDetailBarcodeAdapter orderAdapter;
    /**
     * Passed to the adapter in initListview; showData clears it and then calls
     * notifyDataSetChanged so the list view redraws.
     */
    private List<OutOrderDetailBarcode> listOrder = new ArrayList<OutOrderDetailBarcode>();

    /**
     * Header text views, found in initView and written only by showData.
     */
    TextView field_orderno, field_status, field_total_qty, field_total_qtyout;

    /**
     * Reads the server's reply envelope for loadData: success flag, data payload, error code and
     * message.
     */
    JsonUtil jsonUtil;

    /**
     * Built in initSoundPool during onCreate, before anything can post a message whose case plays
     * a clip.
     */
    SoundPool soundPool;

    //语音合成对象
    TextToSpeech textToSpeech;
    //是否支持语音合成
    boolean mIsSupport;
    //语音的内容
    int voiceIdChenggong = 0;
    /**
     * Sample IDs returned by SoundPool.load; each stays 0 until initSoundPool runs, and a clip
     * played before its asynchronous load finishes is not heard.
     */
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    /**
     * Shared text slot: each caller sets errMsg just before posting an error code, and the dialog
     * reads it only when the message is handled, so a second write in between replaces the text of
     * the first dialog.
     */
    public String errMsg, errTitle;

    // 订单
    OutOrder order = new OutOrder();
    Boolean uploading = false;

    /**
     * Null until onServiceConnected runs.
     */
    private PrintService printService = null;

    // 打印服务连接，状态变化通过 myHandler 的 100 消息通知
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the bound service to hand back a PrintService.MyBinder.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each later status change is wrapped as message 100 with the state in arg1, so it is
            // processed on myHandler's thread.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnect comes before the query, so the first state posted reflects that attempt:
            // arg1 is 1152 when queryStatus(0) returns true and 144 otherwise.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service posts the same 144 code as a failed status query.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        @Override
        public void onBindingDied(ComponentName name) {
            Message message = new Message();
            message.what = 100;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_outorder_detail_barcodes);

        // Must be set before loadData, which sends it as the OrderNo query parameter;
        // getStringExtra gives null when the extra is absent.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();


        initSoundPool();
        initView();
         initListview();
        initViewSpinner();


        // Runs last because the reply ends in showData, which needs the views found in initView
        // and the adapter created in initListview.
        loadData();
    }

    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        // Up to 15 clips can sound at once; the legacy STREAM_MUSIC type makes them follow the
        // media volume.
        spb.setMaxStreams(15);
        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(aab.build());
        spb.setMaxStreams(15);
        soundPool = spb.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The engine is stopped and shut down on every pause, and onResume builds a new one, so
        // textToSpeech is usable only between onResume and onPause.
        if(textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        //初始化语音合成对象
        textToSpeech = new TextToSpeech(this,new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == textToSpeech.SUCCESS) {
                    // 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setPitch(3.0f);
                    // 设置语速
                    textToSpeech.setSpeechRate(1.0f);
                    //设置识别语音的语言
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support; a
                    // LANG_COUNTRY_VAR_AVAILABLE result or missing language data goes to the else
                    // branch and clears mIsSupport.
                    if (supported == TextToSpeech.LANG_AVAILABLE || supported == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }
                } else {
                    Toast.makeText(ActivityWmsOutOrderDetailBarcodes.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport  =false;
                }
            }
        });
    }


    /**
     * 开始朗读
     */
    public void speakData(final String data) {
        // With support, the text is queued with QUEUE_ADD behind anything already being spoken;
        // without it, the text becomes both title and body of dialog 999 and the success clip
        // plays.
        if(mIsSupport){
            // speak is called from a new short-lived thread, so speakData returns to its caller at
            // once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,textToSpeech.QUEUE_ADD,null);
                }
            }).start();
        }else{
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }

    public void speakDataError(final String data) {
        // Same path as speakData; only the fallback clip differs, using voiceIdshibai instead of
        // voiceIdChenggong.
        if(mIsSupport){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,textToSpeech.QUEUE_ADD,null);
                }
            }).start();
        }else{
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }

    /**
     * 自动绑定打印机服务
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts PrintService if it is not running; the outcome arrives through
        // conn.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department in parentheses to the layout's title, e.g. title "X" and
        // department "A" give "X(A)"; calling initView twice would append it twice.
        activity_title.setText(activity_title.getText() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whatever started it.
                ActivityWmsOutOrderDetailBarcodes.this.finish();
            }
        });

        field_orderno = (TextView) findViewById(R.id.field_orderno);

        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyout = (TextView) findViewById(R.id.field_total_qtyout);
    }

    private void initListview() {

        mPullRefreshListViewProduct = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is turned off, so the refresh listener below only comes into play if the mode is
        // changed.
        mPullRefreshListViewProduct.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsOutOrderDetailBarcodes.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsOutOrderDetailBarcodes.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListViewProduct.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // Each row is inflated from wms_item_outorder_detail_barcodes and backed by listOrder.
        orderAdapter = new OutOrderDetailBarcodeAdapter(this, R.layout.wms_item_outorder_detail_barcodes, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {

    }

    public void loadData() {
        //sync data
        // 获取数据
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/getByOrderNo");
        // The user token and the app version code travel as headers on every load.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsOutOrderDetailBarcodes.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        // Asks the server to include container codes in the reply.
        pdest.addQueryStringParameter("ShowContainerCode", "true");

        pdest.setMultipart(false);

        // 60 * 1000 = 60000 ms applies to connecting only; reading the reply uses the library's
        // own timeout.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty reply ends here with no dialog, so the screen keeps whatever
                    // it last showed.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        // Only a reply flagged as success is parsed; its data part is logged
                        // before parsing.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);

                            // A non-null parsed object replaces the whole order, including the
                            // order number taken from the intent. A parse failure lands in the
                            // catch and shows dialog 993.
                            OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                            if (tmpOrder != null) {
                                order = tmpOrder;
                            }
                            // The list is emptied before message 3 is posted, and showData clears
                            // it again before notifying the adapter.
                            listOrder.clear();

                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Error code "99999" leads to the login-timeout dialog 995; any other
                            // code, e.g. "10001", shows dialog 994 with the server's message.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx){
                    // getMessage can be null, in which case dialog 993 shows no text.
                    errMsg =esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix marks transport failures in dialog 992, apart from the
                // server-side errors.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request shows dialog 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {}
        });
    }

    public void showData(){

        // Statuses 1, 2, 3 and 9 each get their own label; any other value, such as 0 or 4, gets
        // the default label.
        switch (order.getStatus()) {
            case 1: {
                field_status.setText("已审核");
                break;
            }
            case 2: {
                field_status.setText("出库中");
                break;
            }
            case 3: {
                field_status.setText("已出库");
                break;
            }
            case 9: {
                field_status.setText("强制终止");
                break;
            }
            default: {
                field_status.setText("未审核");
                break;
            }
        }

        // Order number and both quantities come from the order object loadData last replaced.
        field_orderno.setText(order.getOrderNo());
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtyout.setText(String.valueOf(order.getQtyOut()));

        // Clearing and then notifying keeps the adapter's view in step with the emptied list.
        listOrder.clear();
        orderAdapter.notifyDataSetChanged();
    }

    public void sortScanList() {
    }

    /**
     * Created by a field initializer without a Looper argument, so it binds to the thread
     * constructing the activity and handleMessage runs its UI work there.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            // Codes 1 to 5 are actions, 30002 and the negative codes play clips, 990 to 995 are
            // error dialogs and 999 shows errMsg; any other code, including the print service's
            // 100, reaches the default case, which only breaks.
            switch (msg.what) {
                // After a save, pressing OK both dismisses the dialog and closes the screen.
                case 1: {
                    new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWmsOutOrderDetailBarcodes.this.finish();
                        }
                    }).create().show();

                    break;
                }
                case 2: {
                    // Message 2 restarts the whole fetch, which ends again in message 3.
                    loadData();
                    break;
                }
                case 3: {
                    // Message 3 is what loadData posts after a successful parse to redraw the
                    // header and list.
                    sortScanList();
                    showData();
                    break;
                }
                case 4:{
                    messageBox("保存成功");
                    break;
                }
                case 5:{
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    break;
                }
                // Both codes play the same repeat-scan clip.
                case 30002:
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                }
                case -301:{
                    // 数量已超出
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                }
                // Each of the 990 to 994 dialogs differs only in its title; all show the errMsg in
                // place when the message is handled.
                case 990: {
                    new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    }).create().show();

                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    }).create().show();

                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    }).create().show();

                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    }).create().show();

                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();

                        }
                    }).create().show();

                    break;
                }
                // Pressing OK dismisses the dialog before PopupUtil opens the login screen.
                case 995: {
                    AlertDialog dialog = new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWmsOutOrderDetailBarcodes.this);
                        }
                    }).create();

                    dialog.show();

                    break;
                }
                case 999: {
                    // errMsg serves as both title and body; the case has no break, so it continues
                    // into default, which only breaks.
                    new AlertDialog.Builder(ActivityWmsOutOrderDetailBarcodes.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {//设置确定按钮

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();

                }
                default: {
                    break;
                }
            }
        }
    };

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void messageBox(String err) {Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the reset button is acted on; every other view id falls to default and is
            // ignored.
            case R.id.btn_resetpcs: {
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs , 0,1,true);
                break;
            }
            default: {
                break;
            }

        }
    }
}
