/*
 * Shows one planned outbound order and its detail lines, fetched by order number over HTTP, with
 * running piece totals and a persisted scan counter. onCreate reads the order number from the
 * launching intent, prepares sound samples and views, then posts message 2 to myHandler. Handling
 * message 2 calls loadData, which on success replaces order, refills listOrder and posts 3 so that
 * showData fills the header fields and sums the totals. loadPartNameRules is also started from
 * onCreate; it fills partCodeRules and posts 3 as well. Network results become message codes for
 * myHandler, except an empty response body, which is dropped; failures first store their text in
 * errMsg, and the matching dialog reads it. The scanned-piece count is kept through SPUtil under
 * key_CurrentPcs: message 10 increments it and the reset button writes 0.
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.PlanOutOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.PlanOutOrder;
import com.evlevia.staff.wh.model.PlanOutOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so onClick can dispatch on the ids of the refresh and reset
 * buttons. It implements TextToSpeech.OnInitListener only through the empty onInit below.
 */
public class ActivityPartsPlanOutOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener{
    private static final String DEBUG_TAG = "WHPlanOutOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list handed to the adapter in initListview. loadData clears and refills this same
     * instance rather than assigning a new list, so the adapter keeps seeing the current rows and
     * notifyDataSetChanged is enough to redraw.
     */
    private List<PlanOutOrderDetail> listOrder = new ArrayList<>();
    private PlanOutOrderDetailAdapter orderAdapter;

    TextView field_currentpcs;
    TextView field_status,field_planorderno,field_takeno;
    TextView field_customername,field_departtime,field_taketime;
    TextView field_frequentno,field_route;
    TextView field_suppliercode,field_suppliername;
    TextView field_total_piece,field_total_piece_prepare,field_total_piece_scan;
    TextView field_barcode,field_scanresult;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool. myHandler plays
     * voiceIdChongfusaomiao for message -300 and voiceIdshuliangchaole for message -301.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing  = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;

    /**
     * Sums recomputed from listOrder on each showData call. They are zeroed there first, so
     * repeated calls do not accumulate.
     */
    int totalPiece = 0;
    int totalPiecePrepare = 0;
    int totalPieceScan = 0;

    /**
     * Error text written by the network callbacks just before they post an error code. The handler
     * reads it only when the message is processed, so if two requests fail close together, the
     * later write is what both dialogs show.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Starts as an empty order that carries only the number from the intent, which loadData sends
     * as the OrderNo query. A successful load replaces the whole object.
     */
    PlanOutOrder order = new PlanOutOrder();
    PlanOutOrderDetail scanInReturn;

    /**
     * In-memory copy of the persisted scan counter, refreshed from SPUtil in showData and in
     * message 10.
     */
    int tmpCurrentPcs = 0; //当前扫描产品件数
    Boolean uploading = false;
    /**
     * Preference key for the scan counter. Because the key is fixed and does not include the order
     * number, the count is shared by every order opened on this screen.
     */
    public static final String key_CurrentPcs = "WHPlanOutOrder_scan_currentpcs";

    SoundPool soundPool;


    /**
     * Container code rules fetched by loadPartNameRules. The list is cleared and refilled only
     * when a response reports success.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_plan_outorder_detail);
        // The caller must supply this extra. Without it, getStringExtra returns null and loadData
        // has no order number to send.
        order.setPlanOrderNo(getIntent().getStringExtra("OrderNo")); //OrderNo必传
        jsonUtil = new JsonUtil();

        initSoundPool();

        // initView must run before message 2 is handled, because showData writes into the views it
        // looks up. Posting to a handler on the same thread also defers the load until onCreate
        // has returned.
        initView();
        myHandler.sendEmptyMessage(2); //加载出货单及明细

        // Both requests complete independently and each posts 3 on success, so showData can run
        // twice, in either order.
        loadPartNameRules();

    }

    /**
     * Builds a pool of at most 15 simultaneous streams routed as music audio, then loads the ten
     * raw samples. Each id returned by load is kept in a field and is what play is later called
     * with.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频流的最大数量
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong ,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao ,1);
        voiceIdmeiyoujilu   = soundPool.load(this, R.raw.meiyoujilu ,1);
        voiceIdsaomiaoshibai    = soundPool.load(this, R.raw.saomiaoshibai ,1);
        voiceIdyisaomiao    = soundPool.load(this, R.raw.yisaomiao ,1);
        voiceIdBeep     = soundPool.load(this, R.raw.beep ,1);
        voiceIdDing     = soundPool.load(this, R.raw.ding ,1);
        voiceIdDing2    = soundPool.load(this, R.raw.ding2 ,1);
        voiceIdshuliangchaole    = soundPool.load(this, R.raw.shuliangchaole ,1);
        voiceIdmeiyouzhaodao    = soundPool.load(this, R.raw.meiyouzhaodao ,1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Wires the back button to finish(), caches the header and total TextViews that showData
     * fills, then sets up the list.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() { //返回按钮事件处理
            public void onClick(View v) {
                finish(); //直接Finish，回上一层
            }
        });

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_status = (TextView) findViewById(R.id.field_status);
        field_planorderno = (TextView) findViewById(R.id.field_planorderno);
        field_takeno = (TextView) findViewById(R.id.field_takeno);

        field_customername = (TextView) findViewById(R.id.field_customername);
        field_departtime = (TextView) findViewById(R.id.field_departtime);
        field_taketime = (TextView) findViewById(R.id.field_taketime);
        field_frequentno = (TextView) findViewById(R.id.field_frequentno);
        field_route = (TextView) findViewById(R.id.field_route);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_total_piece = (TextView) findViewById(R.id.field_total_piece);
        field_total_piece_prepare = (TextView) findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan = (TextView) findViewById(R.id.field_total_piece_scan);


        //=====================列表初始化
        initListview();
    }

    /**
     * Pull-to-refresh is switched off with Mode.DISABLED, so the refresh callbacks below only
     * format a timestamp label and never reload. Reloading goes through the refresh button and
     * message 2 instead.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED); //不要刷新功能
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPlanOutOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPlanOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        //初始化活动列表
        orderAdapter = new PlanOutOrderDetailAdapter(this, R.layout.wh_item_plan_outorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Reads the product code from the clicked row's own TextView rather than from listOrder.
        // It then opens ActivityPartsStockProduct with that code under the extra ProductCode and
        // request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView
                .OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取产品信息
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsPlanOutOrderDetail.this, ActivityPartsStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                ActivityPartsPlanOutOrderDetail.this.startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Required by TextToSpeech.OnInitListener; the status passed in is not acted on.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * Refreshes the header fields from order, tells the adapter the rows changed, reloads the
     * persisted scan counter and recomputes the three totals. Callers reach it through myHandler
     * (messages 3 and 10), which runs on the thread that owns the views.
     */
    public void showData() {

        // Status codes 0, 1, 2 and 4 each get their own label. Any other value, such as 3, falls
        // back to the label used for 0.
        switch (order.getStatus()) {
            case 0:
                //0-未出货|1-出货中|2-已出货|4-强制终止
                field_status.setText("未出货");
                break;
            case 1:
                field_status.setText("出货中");
                break;
            case 2:
                field_status.setText("已出货");
                break;
            case 4:
                field_status.setText("强制终止");
                break;
            default:
                field_status.setText("未出货");
        }
        field_planorderno.setText(order.getPlanOrderNo());
        field_takeno.setText(order.getTakeNo());

        field_customername.setText(order.getCustomerName());
        field_departtime.setText(DateUtil.format(order.getDepartTime()));
        field_taketime.setText(DateUtil.format(order.getTakeTime()));
        field_frequentno.setText(order.getFrequentNo());
        field_route.setText(order.getRoute());

        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText(order.getSupplierName());

        field_total_piece_prepare = (TextView) findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan = (TextView) findViewById(R.id.field_total_piece_scan);

        orderAdapter.notifyDataSetChanged();

        // The default of 0 covers the first run, before anything has been saved under the key.
        int currentPcs = SPUtil.readInt(this.getApplicationContext(), key_CurrentPcs, 0);
        tmpCurrentPcs = currentPcs;
        field_currentpcs.setText(String.valueOf(currentPcs));
        totalPiece = 0;
        totalPiecePrepare = 0;
        totalPieceScan = 0;
        // Worked example: two rows with piece 3 and 5, piecePrepare 2 and 5, and pieceScan 1 and 0
        // give totals of 8, 7 and 1. An empty list leaves all three at 0.
        for (int i = 0; i < listOrder.size(); i++) {
            totalPiece  += listOrder.get(i).getPiece();
            totalPiecePrepare += listOrder.get(i).getPiecePrepare();
            totalPieceScan  += listOrder.get(i).getPieceScan();
        }
        field_total_piece.setText(String.valueOf(totalPiece));
        field_total_piece_prepare.setText(String.valueOf(totalPiecePrepare));
        field_total_piece_scan.setText(String.valueOf(totalPieceScan));
    }

    /**
     * Asks the server for container code rules covering the comma-separated list of container
     * types. The stored user token and the app version code are sent as headers, as in loadData.
     */
    public void loadPartNameRules(){

        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setMultipart(false);
        // 60000 ms gives a one-minute connect timeout.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting anything, so the user sees no
                    // dialog and partCodeRules keeps its previous contents.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only after the success check, so a failed request leaves the
                        // earlier rules in place. If the data parses to null, the list stays empty
                        // after the clear.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        // Error code 99999 is treated as an expired token and leads to the login
                        // dialog, message 995. Any other failure code shows dialog 994 with the
                        // server's message.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //Token过期，需要重新登陆
                            //跳转到登陆界面
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while handling the body, for example malformed JSON in
                    // parseArray, becomes dialog 993 carrying the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures map to 992, and the method-name prefix lets the dialog tell
                // which of the two requests failed. Cancellations below map to 991.
                errMsg = "loadPartNameRules:" + ex.getMessage();
                //错误
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                //错误
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                //结束
            }
        });

    }

    /**
     * Fetches the order and its detail lines in one response by OrderNo. On success it swaps in
     * the parsed order, refills listOrder from its details and posts 3 to redraw. Failure handling
     * matches loadPartNameRules, code for code.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "wh/planoutorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", order.getPlanOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        PlanOutOrder parsedOrder = JSON.parseObject(data, PlanOutOrder.class);
                        // When the data parses to null, order and listOrder are left untouched and
                        // nothing is posted, so the screen keeps showing the previous load.
                        if (parsedOrder == null) {
                            return;
                        }
                        order = parsedOrder;
                        // Cleared just before the refill, so rows from an earlier load, such as
                        // before pressing refresh, do not pile up.
                        listOrder.clear();
                        if (order != null) {
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) { //Token过期，需要重新登陆
                            //跳转到登陆界面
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
                errMsg = "loadData：" + ex.getMessage();
                //错误
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                //错误
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                //结束
            }
        });

    }

    /**
     * Central dispatcher: network callbacks and buttons post integer codes here instead of
     * touching views directly. Codes 1 and 4 confirm a save, 2 loads, 3 redraws, 10 counts a scan,
     * -300 and -301 play sounds, and 990 to 999 show error dialogs. It is created with no looper
     * argument, so it binds to the thread that constructs the activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Confirming this dialog also closes the activity, whereas the error dialogs only
                // dismiss themselves.
                case 1: //保存成功
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsPlanOutOrderDetail.this.finish();
                                }
                            })
                            ;
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;


                case 2: //载入数据
                    loadData();
                    break;
                case 3: //显示数据
                    showData();
                    break;

                case 4: //保存成功
                    messageBox("保存成功");
                    break;

                // Reads the persisted count fresh instead of trusting tmpCurrentPcs, increments
                // it, saves it and shows it; for example, a stored 5 becomes 6. showData then
                // rereads that same value and recomputes the totals from listOrder.
                case 10: //扫描返回字符串
                    //更新扫描总数  field_currentpcs
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    showData();
                    //更新扫描明细
                    orderAdapter.notifyDataSetChanged();

                    break;

                // play arguments are left and right volume 1.0, priority 1, loop 0 (play once) and
                // rate 1.0 (normal speed).
                case -300: //声音：重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case -301: //声音：数量超了
                    soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Dialogs 990 to 994 share the same shape: a fixed title with the code in it,
                // errMsg as the body, and a confirm button that only dismisses.
                case 990: //保存错误990
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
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
                case 991: //连接服务器错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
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
                case 992: //连接服务器错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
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
                case 994: //获取数据失败994
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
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
                case 993: //获取数据失败993
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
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
                // Unlike the other error dialogs, confirming 995 hands over to the login screen
                // through PopupUtil after dismissing.
                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPlanOutOrderDetail.this);
                                }

                            }).create().show();
                    break;
                // 999 shows errMsg as both the title and the message.
                case 999: //自定义错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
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
                // Codes not listed above are ignored.
                default:
                    break;
            }
        }
    };

    /**
     * Shows a short toast using the application context. Message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches by view id. btn_reflesh posts 2, which reloads the order and its rows.
     * btn_resetpcs stores 0 as the scan counter and shows it at once. The three totals are
     * unchanged by a reset because they come from listOrder, not from the counter.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.btn_reflesh) {
            myHandler.sendEmptyMessage(2);
        } else if (id == R.id.btn_resetpcs) {
            //重置已扫描件数
            SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0, 1, true);
            field_currentpcs.setText("0");
        }
    }
}
