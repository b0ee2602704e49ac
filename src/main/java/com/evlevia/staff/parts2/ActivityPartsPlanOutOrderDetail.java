/*
 * Shows one planned outbound order: its header fields, its detail lines in a list, the summed
 * piece counts, and a scan count that is kept through SPUtil. onCreate takes the order number from
 * the intent, builds the sound pool and the views, then posts message 2 so that myHandler calls
 * loadData. loadPartNameRules fetches container code rules at the same time. Each HTTP callback
 * stores its outcome in shared fields (order, listOrder, partCodeRules, errMsg) and posts a
 * numeric code to myHandler. The handler then redraws through showData, plays a clip, or shows a
 * dialog, so views are only touched from the handler and the view setup.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener and TextToSpeech init listener. Network callbacks change lists
 * and fields, but every redraw or dialog goes through a message code to myHandler.
 */
public class ActivityPartsPlanOutOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHPlanOutOrderDetail";
    /**
     * Holds the last error text and is shared by both requests. A failing callback writes it just
     * before posting a 99x code, and the handler reads it when it builds the dialog, so a later
     * failure replaces the text of an earlier one.
     */
    public  String  errMsg;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Holds the detail lines of the current order. It is given to the adapter once in initListview
     * and is afterwards only cleared and refilled in place by loadData, with showData calling
     * notifyDataSetChanged.
     */
    private List<PlanOutOrderDetail> listOrder = new ArrayList<>();
    private PlanOutOrderDetailAdapter orderAdapter;
    TextView field_currentpcs;      //当前扫描数量
    TextView field_status;          //状态
    TextView field_planorderno;     //[查询]计划单号
    TextView field_takeno;          //取货号
    TextView field_customername;    //客户名称
    TextView field_departtime;      //发车时间
    TextView field_taketime;        //取货时间
    TextView field_frequentno;      //车次号
    TextView field_route;    //线路
    TextView field_suppliercode;    //供应商代码
    TextView field_suppliername;    //供应商名称
    TextView field_total_piece;          //总数量
    TextView field_total_piece_prepare;  //已备料数量
    TextView field_total_piece_scan;     //已扫描数量

    JsonUtil    jsonUtil;
    PlanOutOrderDetail scanInReturn;

    /**
     * Key under which SPUtil stores the running scan count. Every reader passes a default of 0, so
     * nothing stored yet shows as 0.
     */
    public static final String key_CurrentPcs = "WHPlanOutOrder_scan_currentpcs";
    /**
     * Each voiceId field holds the sample ID that soundPool.load returns. Each stays 0 until
     * initSoundPool runs, and the handler's negative codes pass these IDs to play.
     */
    SoundPool soundPool;
    int       voiceIdChenggong = 0;
    int       voiceIdChongfusaomiao = 0;
    int       voiceIdmeiyoujilu = 0;
    int       voiceIdsaomiaoshibai = 0;
    int       voiceIdyisaomiao = 0;
    int       voiceIdBeep = 0;
    int       voiceIdDing = 0;
    int       voiceIdDing2 = 0;
    int       voiceIdshuliangchaole = 0, voiceIdmeiyouzhaodao = 0;

    /**
     * Recomputed from zero by showData on every redraw, so they always match the current listOrder
     * and never build up across reloads.
     */
    int       totalPiece = 0;
    int       totalPiecePrepare = 0;
    int       totalPieceScan = 0;

    /**
     * Starts as an empty order that carries only the plan order number from the intent. loadData
     * sends that number and then swaps this object for the one parsed from the server.
     */
    PlanOutOrder order = new PlanOutOrder();

    /**
     * In-memory copy of the stored scan count. showData and case 10 reload it from SPUtil before
     * using it, so it cannot drift from storage.
     */
    int    tmpCurrentPcs = 0;
    Boolean  uploading = false;

    /**
     * Container code rules from loadPartNameRules. The whole list is replaced on each successful
     * reply and left as it was on any failure.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    /**
     * The order of steps matters. The order number must be set before message 2 triggers loadData,
     * which sends it as the OrderNo query. initSoundPool and initView run first so that the
     * handler's play calls and showData find their objects already built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_plan_outorder_detail);
        order.setPlanOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();

        initSoundPool();

        initView();

        // Queues the load on the handler instead of calling loadData directly, the same path the
        // refresh button uses.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
    }



    /**
     * Builds a pool of at most 15 streams on the music stream type and loads ten clips at priority
     * 1. Loading is asynchronous, so a clip played before its load finishes may be silent; the
     * load-complete listener takes no action.
     */
    public void initSoundPool(){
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
     * Binds the back button to finish() and caches every header and total TextView before the list
     * is built. showData reads all of them, so they must be bound before any message 3 is handled.
     */
    public void  initView() {
        TextView   btn_back = (TextView) this.findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsPlanOutOrderDetail.this.finish();
            }
        });

        field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
        field_status = (TextView) this.findViewById(R.id.field_status);
        field_planorderno = (TextView) this.findViewById(R.id.field_planorderno);
        field_takeno = (TextView) this.findViewById(R.id.field_takeno);
        field_customername = (TextView) this.findViewById(R.id.field_customername);
        field_departtime = (TextView) this.findViewById(R.id.field_departtime);
        field_taketime = (TextView) this.findViewById(R.id.field_taketime);
        field_frequentno = (TextView) this.findViewById(R.id.field_frequentno);
        field_route = (TextView) this.findViewById(R.id.field_route);
        field_suppliercode = (TextView) this.findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) this.findViewById(R.id.field_suppliername);
        field_total_piece = (TextView) this.findViewById(R.id.field_total_piece);
        field_total_piece_prepare = (TextView) this.findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan = (TextView) this.findViewById(R.id.field_total_piece_scan);

        initListview();
    }



    /**
     * Mode.DISABLED turns off the pull gestures, so the list behaves as a plain list. The refresh
     * listener only formats a last-updated label and never loads data.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPlanOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityPartsPlanOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter shows listOrder with the wh_item_plan_outorder_detail row layout. It is
        // attached to the inner ListView, not to the pull-to-refresh wrapper.
        this.orderAdapter = new PlanOutOrderDetailAdapter(this, R.layout.wh_item_plan_outorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        // A tap reads the product code from the tapped row's field_productcode view, not from
        // listOrder. It then opens ActivityPartsStockProduct with that code as the ProductCode
        // extra and request code 1.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsPlanOutOrderDetail.this, ActivityPartsStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Required by TextToSpeech.OnInitListener; the status passed in is ignored.
     */
    @Override
    public void onInit(int status) {

    }

    /**
     * Redraws the header from order, refreshes the list, reloads the stored scan count and
     * recomputes the three totals from every detail line. It rebuilds everything from current
     * state, so calling it twice in a row, as both requests can cause, gives the same screen.
     */
    public void showData() {
        // Status codes 0, 1, 2 and 4 each get their own label. Any other value, such as 3 or -1,
        // falls to default and shows the same label as 0.
        switch (order.getStatus()) {
            case 0:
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
                break;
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

        field_total_piece_prepare =(TextView) this.findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan =(TextView) this.findViewById(R.id.field_total_piece_scan);

        orderAdapter.notifyDataSetChanged();

        // Reads from storage instead of trusting tmpCurrentPcs, so a count changed by case 10 or
        // by the reset button is shown correctly.
        this.tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        this.field_currentpcs.setText(String.valueOf(this.tmpCurrentPcs));

        // Reset before summing. For example, details with pieces 3 and 5 give totalPiece 8, and an
        // empty list leaves all three totals at 0.
        this.totalPiece = 0;
        this.totalPiecePrepare = 0;
        this.totalPieceScan = 0;
        for (int i = 0; i < this.listOrder.size(); i++) {
            this.totalPiece += this.listOrder.get(i).getPiece();
            this.totalPiecePrepare += this.listOrder.get(i).getPiecePrepare();
            this.totalPieceScan += this.listOrder.get(i).getPieceScan();
        }
        this.field_total_piece.setText(String.valueOf(this.totalPiece));
        this.field_total_piece_prepare.setText(String.valueOf(this.totalPiecePrepare));
        this.field_total_piece_scan.setText(String.valueOf(this.totalPieceScan));
    }

    /**
     * Fetches the code rules for the fixed comma-separated list of container types in
     * ContainerTypes. It uses the same headers, timeout and error routing as loadData, and on
     * success also posts 3 for a redraw.
     */
    public  void  loadPartNameRules() {
        String urlStr = SPUtil.getServer(getApplicationContext());
        RequestParams pdest = new RequestParams( urlStr+  "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest , new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so no dialog
                    // appears and the screen stays as it was.
                    if ( result==null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        // Cleared only after the success check. A null parse then leaves the list
                        // empty, but message 3 is still posted.
                        partCodeRules .clear();
                        String data = jsonUtil.jsonReturnData(result);

                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage( 3 );
                    }else{
                        // The server error code 99999 leads to the login dialog (995). Every other
                        // error code shows the server's message under dialog 994.
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(err_code)){   //Token过期
                            myHandler.sendEmptyMessage( 995 );
                        }else {
                            myHandler.sendEmptyMessage( 994 );
                        }
                    }
                }catch(Exception esx){
                    // Any exception thrown while reading or parsing the reply, including one from
                    // JsonUtil or fastjson, becomes dialog 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed with the method name so that the 992 dialog shows which request failed.
                errMsg = "loadPartNameRules" + ":" + ex.getMessage();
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
     * Sends a GET for the order whose number is in order, with the user token and app version code
     * as headers; the 60000 ms limit applies to connecting only. Success replaces order and
     * listOrder and posts 3. Failures set errMsg and post 995, 994, 993, 992 or 991.
     */
    public  void  loadData() {
        String urlStr = SPUtil.getServer(getApplicationContext());
        RequestParams pdest = new RequestParams( urlStr+  "wh/planoutorder/getByOrderNo");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getPlanOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest , new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if ( result==null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // order is replaced by the parsed reply when there is one, so every header
                        // field, including the plan order number first taken from the intent, now
                        // comes from the server. listOrder is cleared even when parsing yields null.
                        PlanOutOrder parsed = JSON.parseObject(data, PlanOutOrder.class);
                        listOrder.clear();
                        if(parsed != null) {
                            order = parsed;
                            // If the parsed order has no details list, addAll(null) throws a
                            // NullPointerException. The catch below turns it into dialog 993, but
                            // by then order has already been replaced and listOrder cleared.
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage( 3 );
                    }else{
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(err_code)){   //Token过期
                            myHandler.sendEmptyMessage( 995 );
                        }else {
                            myHandler.sendEmptyMessage( 994 );
                        }
                    }
                }catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData：" + ex.getMessage();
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
     * Shows a short toast on the application context, so it does not depend on the activity's
     * window. Used for case 4.
     */
    private  void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }

    /**
     * btn_reflesh reloads through message 2. btn_resetpcs stores 0 under key_CurrentPcs and shows
     * 0 at once without a full redraw, leaving tmpCurrentPcs unchanged, which works because every
     * reader reloads it from storage first. Other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reflesh:
                myHandler.sendEmptyMessage( 2 );
                break;

            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);

                field_currentpcs.setText("0");
                break;
        }
    }


    /**
     * Built with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that constructs the activity, the main thread, and its cases can touch
     * views. Negative codes play clips, codes 1 to 10 drive loading, display and counting, and the
     * 99x codes show error dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch( msg.what ) {
                case -301:
                    // The play arguments are left and right volume 1, priority 1, no loop and
                    // normal rate. The clip stops at once if its sample has not finished loading.
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);

                    break;

                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;

                case 1: //上传数据成功
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Finishing right after dismissing returns to the previous
                                    // screen, as the dialog text asks the user to do.
                                    ActivityPartsPlanOutOrderDetail.this.finish();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 2: //加载数据
                    loadData();
                    break;

                case 3: //显示数据
                    showData();
                    break;

                case 4: //保存成功提示
                    messageBox("保存成功");
                    break;

                case 10: //当前扫描数量加一并刷新显示
                    // Reads, increments and writes back through SPUtil. For example, a stored 4
                    // becomes 5, is saved and shown, and then showData reloads it and recomputes
                    // the totals.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;

                case 999://列表相关错误
                    // Uses errMsg as both the title and the message, so the text set before
                    // posting 999 appears twice.
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

                //=======================网络加载错误均在如下处理=======================================
                case 990: //服务器错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 991: //服务器错误，随后继续显示992对话框
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                case 992: //服务器错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();

                    break;

                case 993: //获取数据错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 994: //获取数据错误
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 995: //登陆超时
                    new AlertDialog.Builder(ActivityPartsPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog first, then hands off to
                                    // PopupUtil.jumpLoginActivity with this activity as the
                                    // context.
                                    PopupUtil.jumpLoginActivity(ActivityPartsPlanOutOrderDetail.this);
                                }
                            })
                            .create()
                            .show();
                    break;

            }
        }
    };
}
