/*
 * Shows one planned outbound order and its detail lines, looked up by the order number passed in
 * the launching Intent under "OrderNo". The UI thread talks to itself through myHandler: onCreate
 * queues message 2, which runs loadData; a successful load queues 3, which runs showData to fill
 * the header fields, refresh the list and recompute piece totals. Two xUtils GET requests, for the
 * order and for container code rules, report failures by storing text in errMsg and sending codes
 * 991 to 995 that become dialogs. A running piece counter is kept in SPUtil storage under
 * key_CurrentPcs, so it survives the activity being closed and reopened.
 */
package com.evlevia.staff.whgtu;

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
import com.evlevia.staff.whgtu.adapter.PlanOutOrderDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.PlanOutOrder;
import com.evlevia.staff.whgtu.model.PlanOutOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener and TextToSpeech.OnInitListener; onClick handles the refresh and
 * counter-reset buttons by view id, while onInit has an empty body.
 */
public class ActivityWHPlanOutOrderDetail extends AppCompatActivity  implements  View.OnClickListener,
        TextToSpeech.OnInitListener {
    /**
     * Built over listOrder itself, so the list must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list to listOrder would leave the adapter showing the
     * old one.
     */
    private PlanOutOrderDetailAdapter orderAdapter;
    private List<PlanOutOrderDetail> listOrder = new ArrayList<>();
    private static final String DEBUG_TAG = "WHPlanOutOrderDetail";
    /**
     * Public so other classes can read or write the same stored counter; every read here defaults
     * to 0 when nothing is stored yet.
     */
    public static final String key_CurrentPcs = "WHPlanOutOrder_scan_currentpcs";

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0, voiceIdBeep = 0;
    int voiceIdDing = 0, voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;

    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they send an error code, and read by the dialog
     * for that code when the handler runs.
     */
    public String errMsg;

    TextView field_currentpcs,field_status,field_planorderno,field_takeno,field_customername,
            field_departtime,field_taketime,field_frequentno,
            field_route, field_suppliercode,field_suppliername,
            field_total_piece,field_barcode,field_scanresult,
            field_total_piece_prepare,field_total_piece_scan;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Sums over listOrder, recomputed from zero on every showData call.
     */
    int totalPiece = 0;
    int totalPiecePrepare = 0;
    int totalPieceScan = 0;

    /**
     * Starts empty except for the order number set in onCreate; loadData replaces it with the
     * object parsed from the server.
     */
    PlanOutOrder order = new PlanOutOrder();

    int tmpCurrentPcs = 0;
    PlanOutOrderDetail scanInReturn;
    Boolean uploading = false;
    /**
     * Filled by loadPartNameRules on success; it starts empty and stays empty if the rules never
     * load.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_plan_outorder_detail);

        // Must be set before message 2 is handled, because loadData sends this value as the
        // OrderNo query parameter.
        order.setPlanOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();

        initSoundPool();
        // Views and the adapter must exist before any handled message calls showData, which writes
        // to those fields.
        initView();

        // Queued rather than called directly, so loadData runs on the main looper after onCreate
        // has returned.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can overlap; once that many are playing, a new play call competes with
        // them by priority.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Legacy music stream type, so these sounds follow the device's media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Loading is asynchronous: the returned ID is usable at once, but playing it before its
        // load has completed may produce no sound.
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

        // The listener does nothing, so load status is not checked and a failed load goes
        // unreported.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_currentpcs = (TextView)findViewById(R.id.field_currentpcs);
        field_status = (TextView)findViewById(R.id.field_status);
        field_planorderno = (TextView)findViewById(R.id.field_planorderno);
        field_takeno = (TextView)findViewById(R.id.field_takeno);
        field_customername = (TextView)findViewById(R.id.field_customername);
        field_departtime = (TextView)findViewById(R.id.field_departtime);
        field_taketime = (TextView)findViewById(R.id.field_taketime);

        field_frequentno = (TextView)findViewById(R.id.field_frequentno);
        field_route = (TextView)findViewById(R.id.field_route);
        field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView)findViewById(R.id.field_suppliername);

        // field_total_piece_prepare and field_total_piece_scan are looked up again in showData;
        // both lookups return the same views.
        field_total_piece = (TextView)findViewById(R.id.field_total_piece);
        field_total_piece_prepare = (TextView)findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan = (TextView)findViewById(R.id.field_total_piece_scan);

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off pull gestures, so the list acts as a plain list and the refresh
        // callbacks below only format a last-updated label.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHPlanOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label is computed but not applied, unlike the pull-down case.
                String label = DateUtils.formatDateTime(ActivityWHPlanOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Row layout is whgtu_item_plan_outorder_detail, and the adapter reads rows straight from
        // listOrder.
        orderAdapter = new PlanOutOrderDetailAdapter(this, R.layout.whgtu_item_plan_outorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The product code is read from the tapped row's text view rather than from
                // listOrder, so it is whatever the adapter displayed there.
                TextView tmp_field = (TextView)view.findViewById(R.id.field_productcode);

                Intent intent = new Intent();
                intent.setClass(ActivityWHPlanOutOrderDetail.this, ActivityWHStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                // Opens the stock view for that product and waits for a result under request code
                // 1.
                startActivityForResult(intent,1);  //requestCode=1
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
     * Fills the screen from order and listOrder; it runs on the main thread through message 3 or
     * 10 and assumes initView has already run.
     */
    public void showData(){

        // Only codes 1, 2 and 4 get their own label; any other value, including 0 and 3, shows the
        // default text.
        switch (order.getStatus()){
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

        field_total_piece_prepare = (TextView)findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan = (TextView)findViewById(R.id.field_total_piece_scan);

        // The adapter already holds listOrder, so this call is all it takes to show lines added by
        // loadData.
        orderAdapter.notifyDataSetChanged();

        // The counter is read back from storage instead of trusted in memory, so a reset or
        // increment stored elsewhere is picked up here.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                ActivityWHPlanOutOrderDetail.key_CurrentPcs, Integer.valueOf(0));
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Reset before summing so that repeated calls do not add up; for example, two lines with
        // pieces 3 and 5 give totalPiece 8 on every call, not 16 on the second.
        totalPiece = 0;
        totalPiecePrepare = 0;
        totalPieceScan = 0;

        for (int i = 0; i < listOrder.size(); i++){
            // An empty listOrder leaves all three totals at 0.
            totalPiece = totalPiece + listOrder.get(i).getPiece();
            totalPiecePrepare = totalPiecePrepare + listOrder.get(i).getPiecePrepare();
            totalPieceScan = totalPieceScan + listOrder.get(i).getPieceScan();
        }

        field_total_piece.setText(String.valueOf(totalPiece));
        field_total_piece_prepare.setText(String.valueOf(totalPiecePrepare));
        field_total_piece_scan.setText(String.valueOf(totalPieceScan));
    }

    /**
     * Created while the activity is constructed on the main thread, so this Handler uses the main
     * looper and every case below can safely touch views; background code only needs to send a
     * message code.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Code 1 shows a success dialog whose button closes the dialog and then
                    // finishes the activity.
                    new AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 2:      //获取出库单
                    loadData();
                    break;
                case 3: //获取出库单成功
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Code 10 adds one to the stored counter: a stored 4 is read, saved as 5 and shown
                // as 5. It then redraws through showData, which reads the stored 5 again.
                case 10:
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                            ActivityWHPlanOutOrderDetail.key_CurrentPcs, Integer.valueOf(0));
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), ActivityWHPlanOutOrderDetail.key_CurrentPcs,
                            Integer.valueOf(tmpCurrentPcs), 1, true);

                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    showData();

                    orderAdapter.notifyDataSetChanged();
                    break;
                case -300: //重复扫描
                    // Arguments are full left and right volume, priority 1, no loop and normal
                    // playback rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case 995: //登录超时
                    // Code 995 is sent when the server's error code is "99999"; confirming the
                    // dialog hands control to PopupUtil.jumpLoginActivity.
                    new android.app.AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPlanOutOrderDetail.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    // Codes 994 to 990 differ only in title; each shows errMsg as the message and
                    // just dismisses on confirm.
                    new android.app.AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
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
                case 993:
                    new android.app.AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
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
                case 992:
                    new android.app.AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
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
                case 991:
                    new android.app.AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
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
                    break;
                case 990:
                    new android.app.AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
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
                case 999:
                    // Code 999 uses errMsg as both title and message; after this case, execution
                    // continues into default, which only breaks.
                    new android.app.AlertDialog.Builder(ActivityWHPlanOutOrderDetail.this)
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
                default:
                    break;
            }
        }
    };

    /**
     * Fetches container code rules into partCodeRules; it runs once from onCreate, alongside the
     * order load, and the two responses may arrive in either order.
     */
    public void loadPartNameRules() {
        // 加载容器条码规则
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        // Every request carries the stored user token and the app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        // Waits up to 60 seconds to connect before xUtils reports an error, which becomes code
        // 992.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try{
                    // An empty or null body returns silently: no rules, no refresh and no error
                    // dialog.
                    if ( result == null || result.equals("") ) {
                        return ;
                    }
                    boolean bSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(bSuccess){
                        // The old rules are cleared only after a successful reply, so a failed
                        // call leaves the previous rules in place.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        // A null parse result, for example from an empty data field, leaves
                        // partCodeRules empty.
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Also sends code 3, so showData runs again after the rules arrive even
                        // though it does not use them.
                        myHandler.sendEmptyMessage(3); //刷新显示
                    }else{
                        //失败了
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code "99999" is the server's signal to log in again (995); any other
                        // error code shows the server message (994).
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }
                catch(Exception esx){
                    // Any exception from parsing, including one thrown by the handler calls above,
                    // is reported as 993 with its message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * Fetches the order named by order.getPlanOrderNo() and replaces order and the contents of
     * listOrder; message 2, from onCreate or the refresh button, triggers it.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whplanoutorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The order number goes in the query string; a null number from a missing Intent extra is
        // still passed to addQueryStringParameter.
        pdest.addQueryStringParameter("OrderNo", order.getPlanOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try{
                    if ( result == null || result.equals("") ) {
                        return ;
                    }
                    boolean bSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(bSuccess){
                        //加载成功
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        PlanOutOrder tmpOrder = JSON.parseObject(data, PlanOutOrder.class);
                        // A null parse result returns without touching order or listOrder, so the
                        // screen keeps showing its previous data with no message.
                        if (tmpOrder == null) {
                            return ;
                        }
                        // The whole object is replaced, including the order number, so later
                        // reloads query with the number the server returned.
                        order = tmpOrder;
                        // Cleared and refilled in place to keep the adapter bound to the same
                        // list; if getDetails() returns null, addAll throws and the catch below
                        // reports it as 993.
                        listOrder.clear();
                        if (order != null){
                            listOrder.addAll(order.getDetails());
                        }

                        // The views are updated only through this message, not from inside the
                        // callback.
                        myHandler.sendEmptyMessage(3); //刷新显示
                    }else{
                        //失败了
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995); //登录超时
                        }else{
                            myHandler.sendEmptyMessage(994); //提示错误
                        }
                    }
                }
                catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * 消息框
     *
     * @param text
     */
    private void messageBox(String text) {
        // Uses the application context, so the short toast does not depend on this activity still
        // being shown.
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // Only views whose listener is set to this activity reach this method; other ids fall
        // through the switch and do nothing.
        switch (v.getId()) {
            // Reloads the order through the same message path as onCreate; the counter is not
            // changed.
            case R.id.btn_reflesh: myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                // Stores 0 before updating the label, so a later showData or increment also starts
                // from 0; for example, the next code 10 shows 1.
                SPUtil.saveConfig(getApplicationContext(), ActivityWHPlanOutOrderDetail.key_CurrentPcs,
                        Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
