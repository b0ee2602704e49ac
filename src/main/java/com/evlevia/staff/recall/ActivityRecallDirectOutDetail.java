/*
 * Shows one outbound order, looked up by the OrderNo intent extra, with its detail rows, and
 * submits the whole order with one GET request when the save button is pressed. onCreate posts
 * message 2 to myHandler, which calls loadData; its callback replaces order, refills listOrder and
 * posts 3 so showData fills the header, list and totals. save posts 10 on success, which swaps in
 * the returned row, recomputes totals and reloads from the server. Network callbacks and myHandler
 * share errMsg, scanInReturn, listOrder and the uploading flag, and failures reach the user only
 * as message codes turned into dialogs or sounds.
 */
package com.evlevia.staff.recall;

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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.ActivityPartsStockProduct;
import com.evlevia.staff.recall.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Its onClick handles only btn_save; the back button and list rows get their own anonymous
 * listeners in initView and initListview.
 */
public class ActivityRecallDirectOutDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener{
    private static final String DEBUG_TAG = "DirectOutDetail";

    public static final String key_CurrentPcs = "Recall_DirectOut_currentpcs";//本单当前拣配数量
    /**
     * The callbacks assign it just before posting an error code, and the handler reads it only
     * when it builds the dialog, so a later failure queued first overwrites the text an earlier
     * dialog will show.
     */
    public String errMsg;//弹框-网络错误信息提示

    TextView field_orderno;
    TextView field_suppliername;
    TextView field_suppliercode;
    TextView field_orderdate;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_status;
    TextView field_currentpcs;
    Button btn_save;

    private PullToRefreshListView mPullRefreshListView;
    private OutOrderDetailAdapter orderAdapter;
    JsonUtil jsonUtil;
    /**
     * This same list instance is passed to OutOrderDetailAdapter, so the code only clears, refills
     * or sets items in it and never reassigns it; the view sees changes once notifyDataSetChanged
     * runs in showData.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<>();

    /**
     * Built in initSoundPool during onCreate, before any request can complete; the save callbacks
     * and myHandler play samples by the ids stored below.
     */
    SoundPool soundPool;
    int tmpCurrentPcs = 0;
    int voiceIdChenggong = 0;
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

    /**
     * Neither total is updated step by step; showData and case 10 reset both to zero and sum them
     * again over listOrder.
     */
    int totalQty = 0; //单据总数量
    int totalQtyScan = 0;//单据总扫描数量
    /**
     * Until the first load finishes it holds only the order number from the intent; loadData then
     * replaces the whole object with the parsed server result.
     */
    OutOrder order = new OutOrder();//用来展示的对象
    /**
     * save's success callback assigns it before posting message 10, and case 10 reads it, so that
     * case always sees the latest save result.
     */
    OutOrderDetail scanInReturn;//保存扫描返回的对象

    /**
     * True from the moment save() starts its request until one of its callbacks runs. onClick
     * reads it to skip a second request while one is running.
     */
    Boolean uploading = false;//true:正在提交
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_direct_out_detail);
        // The order number is stored before message 2 is sent, because loadData sends
        // order.getOrderNo() as its query parameter.
        String orderNo = getIntent().getStringExtra("OrderNo");
        order.setOrderNo(orderNo);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posting message 2 rather than calling loadData directly defers the request until
        // onCreate has returned and the views from initView exist.
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {//初始化声音
        SoundPool.Builder spBuilder = new SoundPool.Builder();
        // Up to 15 samples may sound at once; the legacy music stream type makes them follow the
        // media volume.
        spBuilder.setMaxStreams(15);
        AudioAttributes.Builder aaBuilder = new AudioAttributes.Builder();
        aaBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuilder.setAudioAttributes(aaBuilder.build());
        soundPool = spBuilder.build();
        // SoundPool.load is asynchronous and returns an id at once, so a sample played before its
        // load completes may not be heard.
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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department in parentheses, so a layout title "T" with department "D"
        // becomes "T(D)".
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_status = (TextView) findViewById(R.id.field_status);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        initListview();
    }

    /**
     * 初始化下拉列表
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off the pull gestures, so the list is refreshed only through
        // loadData, not by pulling.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityRecallDirectOutDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityRecallDirectOutDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is bound to listOrder here, once; later loads change the list's contents
        // rather than the adapter.
        orderAdapter = new OutOrderDetailAdapter(this,
                R.layout.recall_item_scan_out_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The product code is read from the clicked row's own view, so no position
                        // into listOrder is needed to find it.
                        TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                        //点击跳转到库位
                        Intent intent = new Intent();
                        intent.setClass(ActivityRecallDirectOutDetail.this, ActivityPartsStockProduct.class);
                        intent.putExtra("ProductCode", tmp_field.getText().toString());
                        // Opens the stock view for that product with request code 1.
                        startActivityForResult(intent, 1);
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
     * Fills the header from order, tells the adapter to redraw, and recomputes both totals; it
     * runs only through message 3 after a successful load.
     */
    public void showData() {
        // Status 1 to 4 each get a label; any other value shows the same label as status 1.
        switch (order.getStatus()) {
            case 1:
                this.field_status.setText("未审核");
                break;
            case 2:
                this.field_status.setText("已审核");
                break;
            case 3:
                this.field_status.setText("出库中");
                break;
            case 4:
                this.field_status.setText("已出库");
                // Nothing in this class makes the save button visible again, so once status 4 is
                // seen it stays hidden for the life of the activity.
                findViewById(R.id.btn_save).setVisibility(View.GONE);
                break;
            default:
                this.field_status.setText("未审核");
                break;
        }

        this.field_orderno.setText(order.getOrderNo());
        // The pattern keeps only month, day, hour and minute, for example "03-07 14:05".
        this.field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM-dd HH:mm"));
        this.field_suppliercode.setText(order.getSupplierCode());
        this.field_suppliername.setText(order.getSupplierName());

        this.orderAdapter.notifyDataSetChanged();

        // Example: rows with qty 5 and qtyScan 2 and with qty 3 and qtyScan 3 give totalQty 8 and
        // totalQtyScan 5.
        this.totalQtyScan = 0;
        this.totalQty = 0;
        for (int i = 0; i < this.listOrder.size(); i++) {
            this.totalQtyScan += this.listOrder.get(i).getQtyScan();
            this.totalQty += this.listOrder.get(i).getQty();
        }
        this.field_total_qty.setText(String.valueOf(totalQty));
        this.field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    /**
     * Sends a GET for the order by number with the user token and app version as headers; on
     * success the parsed order and its detail rows replace what is shown, and failures post 991 to
     * 995.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.order.getOrderNo());
        pdest.setMultipart(false);
        // 1000 * 60 is 60000 ms, a 60 second connect timeout.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends the callback with no message and no dialog, so the
                    // screen keeps its previous data.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {//请求成功
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Replaces the whole displayed order and its rows in listOrder only when
                        // the parse returns an order.
                        OutOrder parsed = JSON.parseObject(data, OutOrder.class);
                        if (parsed != null) {
                            order = parsed;
                            listOrder.clear();
                            listOrder.addAll((order.getDetails()));
                            // showData is reached through message 3 rather than called here, so it
                            // runs as a separate message on the handler's looper.
                            myHandler.sendEmptyMessage(3);
                        }
                    } else {//请求失败后，从返回数据中取错误信息
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server code "99999" leads to the login-timeout dialog, which ignores
                        // errMsg; every other failure code shows the server message in the 994
                        // dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
                // The "loadData:" prefix lets the shared 992 dialog show which request failed;
                // save uses "save:".
                errMsg = "loadData:" + ex.getMessage();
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

    /**
     * Submits the order shown on screen, reading OrderNo from field_orderno rather than from
     * order, so before showData first runs it sends whatever text the layout holds.
     */
    public void save() {
        //上传
        this.uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/outorder/OutPartDirect");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared before the body is checked, so an empty reply still lets
                // the user press save again.
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {//请求成功
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The reply is parsed as one detail row; case 10 uses its product code to
                        // choose which list rows to replace.
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {//请求失败后，从返回数据中取错误信息
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Only the last branch sets errMsg; "99999", "-300" and "-301" are
                        // answered by the login dialog or by a sound alone.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {//已扫描过
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else {//其他错误
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // This failure sound is played here in the callback, while the sounds
                            // for -300 and -301 are played by myHandler.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1.0f);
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
                // Shows the error dialog and clears uploading so that save can be tried again.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancelled request is shown in the 991 dialog and also clears uploading.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears uploading once more; the other three callbacks already clear it on their
                // own paths.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows err as a short toast using the application context; only case 4 of myHandler calls it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * 自定义消息集合Handler
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 shows a success dialog whose button both dismisses it and finishes
                    // the activity.
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
                    messageBox("保存成功");
                    break;
                // Plays the success sound, replaces rows by product code, recomputes totals, and
                // then reloads from the server.
                case 10: {//保存扫描成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    int i;

                    totalQtyScan = 0;
                    totalQty = 0;
                    for (i = 0; i < listOrder.size(); i++) {
                        // Each row whose product code equals the returned one is replaced, not
                        // just the first match. Example: rows A (qty 4, scan 1) and B (qty 2, scan
                        // 0) with a returned A (qty 4, scan 4) give totals 6 and 4.
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    // Only the total fields are refreshed here; the row views redraw when the
                    // reload's showData calls notifyDataSetChanged.
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // The reload replaces order and listOrder with the server's copy, so the local
                    // replacement above lasts only until it finishes.
                    loadData();
                    break;
                }
                case 990:
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismissing the login-timeout dialog sends the user to login
                                    // through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityRecallDirectOutDetail.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    // Uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityRecallDirectOutDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Codes -300 and -301 play a sound only, with no dialog and no change to the list.
                case -300://已扫描过
                {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                }
                case -301:
                {
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1.0f);
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // If a save is still pending, for example on a quick second tap, the tap is
                // dropped and no second request is sent.
                if (!uploading) {
                    save();
                }
                break;
        }
    }
}
