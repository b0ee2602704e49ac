/*
 * Drives a handheld-scanner screen for shipping parts out against one outbound order, whose number
 * and warehouse code come from the starting Intent. Server calls (location-code rules, the order
 * with its detail lines, and one call per scanned part) run through xUtils callbacks that store
 * results in fields and post numbered messages to myHandler, which does all dialogs, sounds and
 * view refreshes. A scanned code matching a location rule becomes the current location; any other
 * code is sent as a part together with that location and the chosen quantity. After each accepted
 * part, the matching detail line is replaced by the server's copy, the totals are recomputed and a
 * stored piece counter rises by one.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.parts.adapter.ScanOutDetailAdapter;
import com.evlevia.staff.parts.model.OutOrder;
import com.evlevia.staff.parts.model.OutOrderDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Scan screen for one outbound order. Enter-key scans, button clicks and network callbacks all
 * meet in myHandler, so view and list changes happen on the thread that built the activity.
 */
public class ActivityPartsScanOutDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener{
    private static final String DEBUG_TAG = "PartsScanOutDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list of the adapter built in initListview; it is cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the current lines.
     */
    private List<OutOrderDetail> listOrder=new ArrayList<>();
    private ScanOutDetailAdapter orderAdapter;
    /**
     * Set by network callbacks just before they post an error message; the 99x and 999 handler
     * cases read it as the dialog text.
     */
    public String errMsg;
    /*****textview 声音提示****/
    SoundPool soundPool ;
    int voiceIdChenggong =0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep=0;
    int voiceIdKuweicuowu=0;
    int voiceIdDing =0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdqingsaokuwei=0;
    /******************/
    JsonUtil jsonUtil;
    TextView field_orderno,field_toguestname, field_sourceorderno,
            field_clientorderno ,field_currentpcs;
    TextView field_status, field_orderdate,field_barcode,field_containercode;
    TextView field_scanresult ,field_total_qty,field_total_qtyscan;
    CheckBox chk_autosave,chk_autoclear_container;
    AmountView field_qty;
    /**
     * Detail line returned by the last accepted scan; save stores it before posting message 10,
     * which copies it into listOrder.
     */
    OutOrderDetail scanInReturn;
    /**
     * Sums over listOrder of getQty and getQtyScan, rebuilt from zero by message 10 and by
     * showData.
     */
    int totalQty=0;
    int totalQtyScan=0;
    OutOrder order = new OutOrder();
    /**
     * Key under which the piece counter is stored through SPUtil, so the count survives leaving
     * and reopening this screen.
     */
    public static final String key_CurrentPcs="parts_scanOut_currentpcs";
    /**
     * Display copy of the stored piece counter; message 10 and showData both re-read the stored
     * value before using it.
     */
    int tmpCurrentPcs=0;
    /**
     * True from the start of save until its callback ends; while true, part scans from the Enter
     * key are dropped.
     */
    Boolean uploading = false;
    /**
     * Location-code rules from loadPartNameRules; empty until that call succeeds, and in that time
     * no scan can set a location.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<ContainerCodeRule>();
    Map<String, String> mapBeihuoContainer=new HashMap<String, String>();
    RadioGroup group_type;

    /**
     * Reads the order number and warehouse code from the Intent, then starts the rules request
     * directly and the order request via message 2; both run at once, and each success posts
     * message 3 to redraw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_scan_out_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();
        // The rules are filtered by order.getHouseCode(), so the house code must be set above
        // before this call.
        loadPartNameRules();  //加载配件库位扫描规则
        field_barcode.requestFocus();
        // Message 2 runs loadData on the handler thread after onCreate returns.
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Builds a SoundPool of up to 15 streams on the music stream type and loads every clip; each
     * load returns the sample id later passed to play.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initSoundPool(){
        SoundPool.Builder sp=new SoundPool.Builder();
        sp.setMaxStreams(15);
        AudioAttributes.Builder aab=new AudioAttributes.Builder();
        aab.setLegacyStreamType (AudioManager.STREAM_MUSIC);
        sp.setAudioAttributes(aab.build());
        soundPool = sp.build();
        voiceIdChenggong =soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao=soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdKuweicuowu=soundPool.load(this,R.raw.kuweicuowu,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);
        // The load-complete callback does nothing, so a clip played before loading ends is not
        // queued for later.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Finds the views, shows the stored piece counter, wires the buttons and installs the scanner
     * key listener that routes every scanned code.
     */
    public void initView(){
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in brackets to the layout's title text.
        activity_title.setText(activity_title.getText().toString()+"("+SPUtil.getCurrDeptName(getApplicationContext())+")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        chk_autoclear_container =(CheckBox) findViewById(R.id.chk_autoclear_container);
        chk_autosave=(CheckBox) findViewById(R.id.chk_autosave);

        group_type=(RadioGroup) findViewById(R.id.group_type);
        field_qty=(AmountView) findViewById(R.id.field_qty);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Starts from 0 when nothing has been stored under key_CurrentPcs yet.
        int currentpcs= SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
        this.tmpCurrentPcs =currentpcs;
        field_currentpcs.setText(String.valueOf(currentpcs));
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_toguestname =(TextView) findViewById(R.id.field_toguestname);
        field_sourceorderno=(TextView)findViewById(R.id.field_sourceorderno);
        field_clientorderno=(TextView)findViewById(R.id.field_clientorderno);
        field_status=(TextView)findViewById(R.id.field_status);
        field_orderdate = (TextView)findViewById(R.id.field_orderdate);
        field_containercode=(TextView)findViewById(R.id.field_containercode);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_barcode=(TextView)findViewById(R.id.field_barcode);
        // Scanners end each code with Enter; this listener splits codes into location codes and
        // part codes.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so the matching key-up does not process the same code
                // a second time.
                if(keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty field lets the Enter key take its default path.
                    if ("".equals(field_barcode.getText().toString())) { //未扫描到条码
                        return false;
                    }
                    //判断库位代码规则匹配
                    String tmpboxno= field_barcode.getText().toString().replaceAll("\n", "");
                    // Stays false on every path here, so the part branch below depends only on
                    // uploading.
                    boolean isPartName =false;
                    for(ContainerCodeRule tmpRule:partCodeRules){
                        // A code counts as a storage-location code only when it has the rule's
                        // prefix and exactly the rule's length. A matching code is never uploaded
                        // as a part: it becomes the location for the following part scans.
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()){
                            field_barcode.setText("");
                            field_containercode.setText(tmpboxno);
                            return true;
                        }
                    }

                    // While an upload is pending, a part code is cleared below without a beep,
                    // display or upload.
                    if (!isPartName && !uploading) { //如果是配件编码直接上传服务器
                        // A part needs a location first: with no location set, the operator is
                        // told to scan one, the location prompt clip plays and the code is
                        // dropped.
                        if(field_containercode.getText().toString().equals("")){
                            errMsg="请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei,1.0f, 1.0f,1, 0,1.0f);
                            field_barcode.setText("");
                            return true;
                        }
                        // The beep and the code shown in field_scanresult confirm the read before
                        // the server answers.
                        soundPool.play(voiceIdBeep,1.0f, 1.0f,1, 0,1.0f);
                        field_scanresult.setText(tmpboxno);
                        // With auto-save off, the code is only displayed and no request is sent.
                        if (chk_autosave.isChecked()){
                            save();      //上传服务器
                        }
                    }
                    // The input is cleared on every handled path so the next scan starts from an
                    // empty field.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
    }

    /**
     * Sets up the detail list; the adapter reads listOrder directly, so later changes show after
     * notifyDataSetChanged.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Pulling is disabled, so the two refresh handlers below only set or compute a time label
        // and never reload data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsScanOutDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsScanOutDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView=mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter takes the listOrder object itself, which is why loadData and message 10
        // change the list in place.
        orderAdapter = new ScanOutDetailAdapter(this,
                R.layout.recall_item_scan_out_detail, listOrder);//调用自定义的adapter类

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
    /**
     * Message codes: 1 success dialog that closes the screen, 2 reload the order, 3 redraw, 4
     * toast, 10 apply an accepted scan, 13 no action, 990 to 999 error dialogs, -300 and -301
     * warning sounds.
     */
    public final Handler myHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            switch (msg.what){
                // Pressing the button closes the dialog and also finishes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                //加载数据
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Runs after save stored scanInReturn. Every line whose product code equals the
                // returned one is replaced, and the totals are added up over all lines in the same
                // loop.
                case 10://扫描保存成功
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    totalQtyScan=0;
                    totalQty=0;
                    Boolean isFind = false;
                    // Example: lines with qty 5 and 3 and scanned 2 and 0 give a total of 8 and a
                    // scanned total of 2.
                    for (int i=0;i<listOrder.size();i++){ //查找本次扫描的配件
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())){
                            listOrder.set(i,scanInReturn);
                        }
                        totalQtyScan=totalQtyScan+listOrder.get(i).getQtyScan();
                        totalQty=totalQty+listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // Reads the stored counter before adding one, so a reset by btn_resetpcs takes
                    // effect. Example: stored 4 becomes 5, is saved and shown.
                    tmpCurrentPcs=SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
                    tmpCurrentPcs=tmpCurrentPcs+1; //1件包装
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData recomputes the same totals and re-reads the counter just saved, so
                    // the view stays in line with the stored value.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Posted by every end of save; it does nothing.
                case 13:
                    break;
                case 990://save
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://onCancelled
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992: //onError
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993: ////e.getMessage
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994: ////jsonReturnFalse
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown when a call returns error code 99999; after OK the user is sent to the
                // login screen through PopupUtil.
                case 995:     //登陆错误
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsScanOutDetail.this);
                                }
                            }).create().show();
                    break;
                // Uses errMsg as both title and message, so errMsg must be set before posting 999.
                case 999://显示错误
                    new AlertDialog.Builder(ActivityPartsScanOutDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // -300 and -301 only mirror the server error codes of the same value from save;
                // they play a clip and show no dialog.
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao,1.0f, 1.0f,1, 0,1.0f);
                    break;
                case -301://超过件数
                    soundPool.play(voiceIdshuliangchaole,1.0f, 1.0f,1, 0,1.0f);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onInit(int status) {
    }

    /**
     * Fills the header from order and rebuilds the totals from listOrder; it runs after each data
     * load and after every accepted scan.
     */
    public void showData(){
        // Statuses 0, 1 and any value not listed show the same label; 2, 3 and 4 each have their
        // own.
        switch (order.getStatus()) {
            case 0://未审核
                field_status.setText("未审核");
                break;
            case 1:
                field_status.setText("未审核");
                break;
            case 2:
                field_status.setText("已审核");
                break;
            case 3:
                field_status.setText("出库中");
                break;
            case 4:
                field_status.setText("已出库");
                break;
            default://未审核
                field_status.setText("未审核");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        // The order date is shown as month, day, hour and minute only.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM-dd HH:mm"));
        field_toguestname.setText(order.getToname()+"("+order.getToGuestName()+")");
        field_sourceorderno.setText(order.getPlanOrderNo());
        field_clientorderno.setText(order.getClientOrderNo());

        // Redraws the list first, since the totals below do not depend on it.
        orderAdapter.notifyDataSetChanged();

        //读取当前进度
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        // The counter is read from storage, not from tmpCurrentPcs, so it always shows the saved
        // value.
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        //计算总数
        totalQtyScan = 0;
        // Totals restart at zero so a reload does not add to old sums; an empty list shows 0 and
        // 0.
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    /**
     * 加载配件扫描规则
     */
    public  void loadPartNameRules() {
        // Sends a GET for location-code rules, passing the session token and app version code as
        // headers, with the container types and warehouse code as query values.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScanOutDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScanOutDetail.this)));

        // A comma-separated list of container types whose rules are wanted; rules for types not
        // listed are not returned.
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.addQueryStringParameter("HouseCode",order.getHouseCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        // Each outcome is turned into a handler message instead of changing views inside the
        // callback.
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored: no rules load and no message is posted.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The old rules are cleared only once the server reports success, so a
                            // failed request keeps the previous set.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                            if (tmpList != null)
                                partCodeRules.addAll(tmpList);
                            // Redraws the screen even though the rules are not shown, so the
                            // header updates again.
                            myHandler.sendEmptyMessage(3);

                        } else {
                            // Error code 99999 leads to the login dialog (995); any other code
                            // shows the server's message (994).
                            String errCode = jsonUtil.jsonReturnErrCode(result);//错误代码
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)){//token错误
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Parse errors, including a missing or malformed data field, end up in dialog
                    // 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Fetches the order by number with its detail lines and replaces order and listOrder; the
     * ShowContainerCode flag is sent as "true".
     */
    public void loadData(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScanOutDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScanOutDetail.this)));

        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        pdest.addQueryStringParameter("ShowContainerCode","true");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            OutOrder loaded=JSON.parseObject(data, OutOrder.class);
                            // The list is emptied before the null check, so a success reply with
                            // no data leaves an empty list while the old order header stays.
                            listOrder.clear();
                            if (loaded!=null){
                                order=loaded;
                                // The list is filled from the loaded order's details, so listOrder
                                // keeps the same object the adapter was given.
                                listOrder.addAll(order.getDetails());
                            }

                            // Message 3 redraws the header and totals from the new data.
                            myHandler.sendEmptyMessage(3);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);//错误代码
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)){//token错误
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Uploads one scan: order number, scanned code, current location and chosen quantity, plus a
     * flag set by the selected type option. The reply picks the handler message.
     */
    public void save(){
        // Set before the request starts; every callback below clears it again.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanOutSales");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScanOutDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScanOutDetail.this)));

        // The order number is read from the displayed field, which showData fills after loadData,
        // not from order directly.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        // The quantity sent is whatever the AmountView holds at the time of the call, not a fixed
        // one.
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());

        // With the delete option checked, a delflag=true query value is added; any other choice
        // adds delete=false instead.
        if (group_type.getCheckedRadioButtonId()==R.id.rdo_type_delete){
            pdest.addQueryStringParameter("delflag", "true");
        }else{
            pdest.addQueryStringParameter("delete", "false");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Clears the flag before parsing the reply, so a new scan can start while this
                // reply is being handled.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null && !result.equals("")) {
                    try {
                        if (result != null && !result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // The returned detail line is kept in scanInReturn for message 10;
                                // it must be set before that message is posted.
                                scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                                myHandler.sendEmptyMessage(10);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);//错误代码
                                if ("99999".equals(errCode)){//token错误
                                    myHandler.sendEmptyMessage(995);
                                }else if ("-300".equals(errCode)){
                                    myHandler.sendEmptyMessage(-300);
                                }else if ("-301".equals(errCode)){
                                    myHandler.sendEmptyMessage(-301);
                                }
                                else{
                                    // Any other failure plays the voiceIdsaomiaoshibai clip at
                                    // once and shows the server's message in dialog 994.
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai,1.0f, 1.0f,1, 0,1.0f);
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // Runs after whichever callback came before it, so uploading ends up false whatever
            // happened.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context; used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),
                err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the three buttons: manual upload of the typed code, piece-counter reset, and full
     * reset with reload.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int i = v.getId();
        // Moves the typed code into field_scanresult and uploads it at once; unlike the Enter key
        // it neither checks location rules nor needs a location.
        if (i == R.id.btn_enter) {
            if (!field_barcode.getText().toString().equals("")) {
                field_scanresult.setText(field_barcode.getText().toString());
                field_barcode.setText("");
                soundPool.play(voiceIdBeep,1.0f, 1.0f,1, 0,1.0f);
                save();      //上传服务器
            }
        }else if (i==R.id.btn_resetpcs){
            // Only the stored counter and its label are reset; tmpCurrentPcs keeps its old value
            // until message 10 or showData reads storage again.
            SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
            field_currentpcs.setText("0");
        }
        else if (i==R.id.btn_reset){
                // Clearing the location means the next part scan asks for a location again;
                // message 2 then reloads the order from the server.
                field_containercode.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                myHandler.sendEmptyMessage(2);
        }
    }

}
