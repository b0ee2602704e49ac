/*
 * Shows one planned outbound order and its detail lines, fetched from the server by the order
 * number passed in the intent. onCreate posts message 2 to myHandler, which runs loadData. That
 * request and loadPartNameRules report back only by posting message codes: 3 redraws through
 * showData, and 991 to 995 raise error dialogs. The order, the detail list and errMsg are fields
 * shared between the HTTP callbacks and the handler, so each callback fills them before it posts
 * its code. A running piece counter is kept in shared preferences and is read again on every
 * redraw.
 */
package com.evlevia.staff.warehouse;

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
 * Acts as its own click listener for the reset and refresh buttons. It also acts as a TextToSpeech
 * init listener, whose callback does nothing here.
 */
public class ActivityWarehousePlanOutOrderDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {

    private final static String DEBUG_TAG = "WHPlanOutOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Preferences key for the persisted piece counter. showData and onClick write the same key as
     * a string literal, so renaming this constant alone would split the counter across two keys.
     */
    public  static final String key_CurrentPcs = "WHPlanOutOrder_scan_currentpcs";
    /**
     * The adapter holds this exact list instance, so loadData clears and refills it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<PlanOutOrderDetail> listOrder = new ArrayList<PlanOutOrderDetail>();
    private PlanOutOrderDetailAdapter orderAdapter;
    /**
     * Filled by a callback just before it posts an error code; the dialogs read it when the
     * message is handled.
     */
    public String errMsg;

    TextView field_planorderno;
    TextView field_status;
    TextView field_takeno;
    TextView field_customername;
    TextView field_departtime;
    TextView field_taketime;
    TextView field_frequentno;
    TextView field_route;
    TextView field_suppliercode;
    TextView field_suppliername;
    TextView field_scanresult;
    TextView field_barcode;
    TextView field_total_piece;
    TextView field_total_piece_prepare;
    TextView field_total_piece_scan;
    TextView field_currentpcs;


    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;

    /**
     * Sums over listOrder, reset to zero and rebuilt on every showData call.
     */
    int totalPiece = 0;
    int totalPiecePrepare = 0;
    int totalPieceScan = 0;
    PlanOutOrderDetail scanInReturn;
    /**
     * Starts as an empty order that holds only the number taken from the intent; loadData may
     * replace the whole object.
     */
    PlanOutOrder order = new PlanOutOrder();
    /**
     * Local copy of the persisted counter, read again from preferences before each use.
     */
    int tmpCurrentPcs =0;

    Boolean uploading = false;
    /**
     * Filled by loadPartNameRules and cleared only after a successful reply, so a failed request
     * keeps the previous rules.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns null without it.
        setContentView(R.layout.wh_activity_plan_outorder_detail);
        //接收扫描类传过来的值
        Intent intentIn = getIntent();
        order.setPlanOrderNo(intentIn.getStringExtra("OrderNo"));
        // Created before either request starts, since both success callbacks parse replies with
        // it.
        jsonUtil = new JsonUtil();

        initSoundPool();
        // Views and the adapter must exist before any message 3 reaches showData, which writes to
        // them.
        initView();

        // The load is posted rather than called, so it starts after onCreate returns. Both
        // requests can then be in flight at once, and each success posts 3, so showData may run
        // twice.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();

    }

    public void initSoundPool(){
        SoundPool.Builder sp = new SoundPool.Builder();
        // Up to 15 streams lets sounds overlap instead of cutting each other off.
        sp.setMaxStreams(15);

        AudioAttributes.Builder sb = new AudioAttributes.Builder();
        // The legacy music stream makes these sounds follow the media volume.
        sb.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        sp.setAudioAttributes(sb.build());

        //声音池加载声音
        soundPool = sp.build();
        //声音资源id，优先级,如设置成0就是最低优先级
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        // load is asynchronous and returns an ID at once; a play call made before loading finishes
        // may make no sound.
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(this,R.raw.meiyouzhaodao,1);

        // The listener is empty, so nothing waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status){
            }
        });
    }
    public void initView() {
        //监听返回按钮
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without setting a result.
                finish();
            }
        });

        //显示出仓单信息
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_status =(TextView) findViewById(R.id.field_status);
        field_planorderno = (TextView)findViewById(R.id.field_planorderno);
        field_takeno = (TextView)findViewById(R.id.field_takeno);
        field_customername = (TextView)findViewById(R.id.field_customername);
        field_departtime = (TextView)findViewById(R.id.field_departtime);
        field_taketime = (TextView)findViewById(R.id.field_taketime);
        field_frequentno = (TextView)findViewById(R.id.field_frequentno);
        field_route = (TextView)findViewById(R.id.field_route);
        field_suppliercode = (TextView)findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView)findViewById(R.id.field_suppliername);
        field_total_piece = (TextView)findViewById(R.id.field_total_piece);
        field_total_piece_prepare = (TextView)findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan = (TextView)findViewById(R.id.field_total_piece_scan);

        initListview();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    //下拉更新和上拉加载
    private void initListview()
    {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Builds an abbreviated date-and-time label and shows it as the last-updated text.
                String label = DateUtils.formatDateTime(ActivityWarehousePlanOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePlanOutOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, not the wrapper, for long-press context menus.
        this.registerForContextMenu(actualListView);

        // The adapter is bound to listOrder itself; changes appear only after
        // notifyDataSetChanged.
        orderAdapter = new PlanOutOrderDetailAdapter(
                this,
                R.layout.wh_item_plan_outorder_detail,
                listOrder);
        actualListView.setAdapter(orderAdapter);

        //点击每行事件设置
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product code is read from the tapped row's bound view, not from listOrder,
                // so it is whatever text the adapter put there.
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehousePlanOutOrderDetail.this, ActivityWHStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                // Opens the stock view for that product with request code 1.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Touches views, so it must run on the main thread; it is reached through handler messages 3
     * and 10.
     */
    public void showData()
    {
        // Status 0, 1, 2 and 4 each get their own label. Status 3 or any other value falls to the
        // default, which shows the same label as 0.
        switch(order.getStatus()){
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
        field_total_piece_prepare = (TextView) findViewById(R.id.field_total_piece_prepare);
        field_total_piece_scan = (TextView) findViewById(R.id.field_total_piece_scan);
        // Tells the list that listOrder was cleared or refilled by loadData.
        orderAdapter.notifyDataSetChanged();

        // Reads the persisted counter and defaults to 0 when no value is stored.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), "WHPlanOutOrder_scan_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // For example, two lines with piece 5 and 3, prepared 5 and 1, and scanned 2 and 0 give
        // totals of 8, 6 and 2. An empty list shows 0, 0 and 0.
        totalPiece = 0;
        totalPiecePrepare = 0;
        totalPieceScan = 0;
        for(int i=0;i<listOrder.size();i++){
            totalPiece+=listOrder.get(i).getPiece();
            totalPiecePrepare+=listOrder.get(i).getPiecePrepare();
            totalPieceScan+=listOrder.get(i).getPieceScan();
        }

        // String.valueOf is needed because setText(int) would treat the number as a resource ID.
        field_total_piece.setText(String.valueOf(totalPiece));
        field_total_piece_prepare.setText(String.valueOf(totalPiecePrepare));
        field_total_piece_scan.setText(String.valueOf(totalPieceScan));
    }

    //ContainerTypes=收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位
    public void loadPartNameRules() {

        // The endpoint is the server base stored in preferences plus a fixed path. The token and
        // app version headers go with every request here.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // All container types go in one comma-separated query parameter.
        pdest.addQueryStringParameter("ContainerTypes","收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        // Connect timeout of 60,000 ms.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns without posting any message, so the screen
                    // neither redraws nor shows an error.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        //解析返回的数据
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule>   tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        // parseArray can return null, for example when data is empty; the guard
                        // then leaves the rules list empty.
                        if(tmpList!=null)
                            partCodeRules.addAll(tmpList);

                        // showData does not display the rules, but this still triggers a full
                        // redraw.
                        myHandler.sendEmptyMessage(3);//执行ShowData基本信息

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Server code 99999 leads to the login-timeout dialog (995). Any other
                        // failure code shows the server's message under 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while parsing becomes dialog 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix shows which of the two requests failed in the shared 992
                // dialog.
                errMsg = "loadPartNameRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // Posts 991. Its handler case shows one dialog and then continues into the 992
                // one, so two dialogs appear.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the order by its current number, the intent's value on the first call. The order and
     * its lines are stored, then message 3 is posted for a redraw.
     */
    public void loadData() {
        //服务器的接口地址
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/planoutorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getPlanOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        //解析返回的数据
                        String data = jsonUtil.jsonReturnData(result);
                        // Logs the raw payload under the tag "data".
                        Log.d("data", "data=" + data);
                        // When the reply holds an order, it replaces the whole order object,
                        // including the number set from the intent. Later reloads send the number
                        // the server returned.
                        PlanOutOrder tmpOrder = JSON.parseObject(data,PlanOutOrder.class);
                        // The list is cleared before the parse result is checked. A successful
                        // reply with no order therefore leaves an empty list, and showData shows
                        // all totals as 0 while keeping the old header fields.
                        listOrder.clear();
                        if(tmpOrder!=null) {
                            order = tmpOrder;
                            // ArrayList.addAll throws NullPointerException on a null collection;
                            // if details are null, the catch below turns it into dialog 993.
                            listOrder.addAll(order.getDetails());
                        }

                        myHandler.sendEmptyMessage(3);//执行ShowData基本信息

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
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
    private void messageBox(String err){
        // Short toast on the application context, so it does not depend on the activity window.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch(v.getId()) {
           case R.id.btn_resetpcs:
                // Writes 0 to the persisted counter and updates the display to match without a
                // redraw.
                SPUtil.saveConfig(getApplicationContext(), "WHPlanOutOrder_scan_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_reflesh:
                // Refresh reuses the same path as startup: message 2, then loadData, then message
                // 3.
                myHandler.sendEmptyMessage(2);
                break;
            default:
                break;
        }
    }

    /**
     * Built during field initialization on the main thread, so its messages are handled there.
     * Network callbacks can therefore reach the views by posting codes to it. Negative codes play
     * sounds, small positive codes drive screen actions, and the 99x codes show error dialogs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            //从服务器返回数据
            switch(msg.what){
                case -301:
                    // Full left and right volume, priority 1, loop 0 so it plays once, and normal
                    // rate 1.0.
                    soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 1:
                    // Success dialog; pressing OK dismisses it and closes the activity.
                    new android.app.AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();

                    break;
                case 2://服务器获取数据
                    loadData();//申请服务器数据
                    break;
                case 3://更新显示
                    showData();

                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10://自动保存
                    // Increments the persisted counter, for example a stored 4 becomes 5. It saves
                    // 5, shows it, and showData then reads the same 5 back.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Recomputes totals and the header from the current order and list.
                    showData();

                    orderAdapter.notifyDataSetChanged();//刷新列表
                    break;
                case 990:
                    new android.app.AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new android.app.AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through to the 992 dialog
                case 992:
                    new android.app.AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new android.app.AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new android.app.AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Login timeout; OK dismisses the dialog and hands off to the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehousePlanOutOrderDetail.this);
                        }
                    }).create().show();
                    break;
                case 999:
                    // errMsg serves as both the title and the message of this dialog.
                    new android.app.AlertDialog.Builder(ActivityWarehousePlanOutOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };
}
