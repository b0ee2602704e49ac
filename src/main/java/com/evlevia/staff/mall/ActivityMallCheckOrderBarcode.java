/*
 * Shows the barcode rows of one check order for one product. onCreate reads the order number,
 * product code and model from the launching Intent, builds the sound pool and views, then posts
 * message 2 to myHandler. The handler calls loadData, which fetches the rows from the server,
 * refills listOrder and posts 3, so showData fills the header fields, refreshes the list and
 * recounts scanned, unscanned and error totals. The error paths in the network callback store
 * their text in errMsg and post a numeric code that the handler turns into an alert dialog.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.evlevia.staff.mall.adapter.CheckOrderBarcodeAdapter;
import com.evlevia.staff.mall.model.CheckOrderBarcode;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityMallCheckOrderBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInOrderDetail";
    /**
     * Public static so other classes can refer to the same preference key. onClick resets the
     * value stored under it to 0.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";

    private PullToRefreshListView mPullRefreshListView;
    private CheckOrderBarcodeAdapter orderAdapter;
    /**
     * The adapter is given this same list instance in initListview, so loadData refills it in
     * place with clear and addAll. Assigning a new list to this field would leave the adapter
     * showing the old rows.
     */
    private List<CheckOrderBarcode> listOrder = new ArrayList<CheckOrderBarcode>();

    String OrderNo;
    String ProductCode;
    String Model;

    SoundPool soundPool;

    TextView field_orderno;
    TextView field_model;
    TextView field_productcode;
    TextView field_total_qty;
    TextView field_total_qty_scan;
    TextView field_total_qty_noscan;
    TextView field_total_qty_error;

    /**
     * Sample ids returned by SoundPool.load. They are 0 until initSoundPool runs, and SoundPool
     * loads asynchronously, so a sample may not play until its load has completed.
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

    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    JsonUtil jsonUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_checkorder_barcode);

        OrderNo = getIntent().getStringExtra("OrderNo");
        ProductCode = getIntent().getStringExtra("ProductCode");
        Model =  getIntent().getStringExtra("Model");

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        // Loading is posted rather than called directly, so it starts after onCreate returns and
        // the views exist. On success the chain runs 2, then loadData, then 3, then showData;
        // otherwise one of the codes 991 to 995 ends in a dialog.
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a pool that plays at most 10 streams at once with legacy music-stream audio
     * attributes, then loads each raw prompt at priority 1. The returned id goes into the matching
     * field for later play calls.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(10);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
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
     * Appends the current department name from SPUtil to the layout's title in parentheses, so a
     * title "X" becomes "X(Dept)". It then looks up the text views that showData fills and builds
     * the list.
     */
    public void initView() {
        TextView activity_title = (TextView)findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_model = (TextView)findViewById(R.id.field_model);
        field_productcode = (TextView)findViewById(R.id.field_productcode);
        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_total_qty_scan = (TextView)findViewById(R.id.field_total_qty_scan);
        field_total_qty_noscan = (TextView)findViewById(R.id.field_total_qty_noscan);
        field_total_qty_error = (TextView)findViewById(R.id.field_total_qty_error);


        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off pulling, so the user cannot start a refresh by pulling the list.
        // The list only changes when loadData completes.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityMallCheckOrderBarcode.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityMallCheckOrderBarcode.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, not the pull-to-refresh wrapper, for context menus,
        // because the wrapper only hosts the real list.
        registerForContextMenu(actualListView);

        // The adapter shares listOrder, so notifyDataSetChanged in showData is enough to redraw
        // after loadData has refilled the list.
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
     * Counts rows by status: 0 is not yet scanned, 1 is scanned, and any other value is counted as
     * an error. The total is the list size, so the three counts always add up to it. For example,
     * statuses [1, 0, 1, 5] show a total of 4, with 2 scanned, 1 not scanned and 1 error.
     */
    public void showData() {
        field_orderno.setText(OrderNo);
        field_productcode.setText(ProductCode);
        field_model.setText(Model);

        orderAdapter.notifyDataSetChanged();

        int total_qty_scan = 0;
        int total_qty_noscan = 0;
        int total_qty_error = 0;
        for(int i=0;i<listOrder.size();i++)
        {
            int status = listOrder.get(i).getStatus();
            switch (status){
                case 0:
                    total_qty_noscan++;
                    break;
                case 1:
                    total_qty_scan++;
                    break;
                default:
                    total_qty_error++;
                    break;
            }
        }
        int total_qty =listOrder.size();
        field_total_qty.setText(String.valueOf(total_qty));
        field_total_qty_scan.setText(String.valueOf(total_qty_scan));
        field_total_qty_noscan.setText(String.valueOf(total_qty_noscan));
        field_total_qty_error.setText(String.valueOf(total_qty_error));
    }
    public void loadData() {
        // The server base from SPUtil is joined to the path with no separator, so the stored base
        // must end with "/" for the URL to form correctly.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/getListBarcode");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",OrderNo);
        pdest.addQueryStringParameter("ProductCode",ProductCode);

        pdest.setMultipart(false);
        // The connect timeout is 60 seconds (1000 * 60 ms). The order number and product code go
        // as query parameters, and the token and app version code go as headers.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body returns silently. No message is posted, so the list and
                    // totals stay as they were and no error is shown.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        List<CheckOrderBarcode> tmplist =JSON.parseArray(data, CheckOrderBarcode.class);
                        // The list is cleared before the null check, so a success reply whose data
                        // parses to null empties the screen instead of keeping stale rows.
                        listOrder.clear();
                        if (tmplist != null)
                            listOrder.addAll(tmplist);
                        myHandler.sendEmptyMessage(3);
                    }
                    else{
                        // errMsg is set before the code is posted so the handler shows this
                        // reply's message. Server code "99999" leads to 995 (login timeout); every
                        // other failure code leads to 994.
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 99999: 登陆超时，需要重新登陆
                        if ("99999".equals(err_code))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any exception thrown while reading the reply, whether from JsonUtil or from
                    // fastjson parsing, is reported as 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadData:" prefix marks transport errors in the 992 dialog, so they can be
                // told apart from server-reported ones.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });

    }


    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    /**
     * A single shared slot for the text of the next error dialog. Each error path writes it just
     * before posting its code, so a later failure can overwrite an earlier text that has not yet
     * been shown.
     */
    public String errMsg;
    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so the handler is bound to the main looper. Every case therefore runs on the UI
     * thread, where views and dialogs may be touched.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            AlertDialog.Builder builder;
            Drawable icon;
            // Codes 2 and 3 drive loading and display. The codes 990 to 994 and 999 each show an
            // alert whose message is errMsg. Code 995 shows fixed login-timeout text and opens the
            // login screen after the dialog is dismissed. Code 1 confirms a save and closes this
            // screen.
            switch (msg.what) {
                case 2:     //加载数据，成功msg=3，失败msg提示错误
                    loadData();
                    break;
                case 3:     //加载数据成功后，显示数据
                    showData();
                    break;
                case 4:     //保存成功后，提示
                    messageBox("保存成功");
                    break;
                case -300:   //重复扫描提示音
                    // Plays the sample once at full left and right volume, priority 1, with no
                    // loop (0) and normal rate 1.0.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                case 990:   //保存失败990
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    builder.setIcon(icon).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:   //连接服务器失败991
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    builder.setIcon(icon).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:   //连接服务器失败992
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    builder.setIcon(icon).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:    //loadData 错误993
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    builder.setIcon(icon).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: //获取数据失败994
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    builder.setIcon(icon).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                }
                            }).create().show();
                    break;
                case 995: //已经登陆超时，返回登陆窗口
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    builder.setIcon(icon).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                    // The dialog is dismissed before PopupUtil opens the login
                                    // screen, so it does not stay attached to this activity's
                                    // window.
                                    PopupUtil.jumpLoginActivity(ActivityMallCheckOrderBarcode.this);
                                }
                            }).create().show();
                    break;
                case 999: //显示错误信息
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    // Unlike the other error cases, 999 uses errMsg as both the title and the
                    // message.
                    builder.setIcon(icon).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                }
                            }).create().show();
                    break;
                case 1://保存成功后，提示返回
                    builder = new AlertDialog.Builder(ActivityMallCheckOrderBarcode.this);
                    icon = getResources().getDrawable(R.drawable.login_error_icon);

                    builder.setIcon(icon).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface inetrface, int which) {
                                    inetrface.dismiss();
                                    // finish runs only after the user presses the button, so the
                                    // success text stays readable until it is confirmed.
                                    finish();
                                }
                            }).create().show();
                    break;
            }
        }
    };
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                break;
        }
    }

}
