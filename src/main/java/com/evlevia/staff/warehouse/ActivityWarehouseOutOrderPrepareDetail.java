/*
 * Runs a screen for preparing one outbound order by scanning. It loads the order named in the
 * Intent, shows its detail lines and totals, and sends each scanned item to the server together
 * with the container scanned before it. At start it fires four independent requests: one for the
 * order, one for container code rules, one for item barcode rules and one for the containers
 * allowed for preparation. Their replies fill the shared lists and map that the barcode key
 * listener reads. Every network callback reports only by sending integer messages to myHandler,
 * which plays sounds, shows dialogs or redraws, and error text travels through the shared errMsg
 * field. An item scan needs a valid container first, the uploading flag drops item scans while a
 * save is in flight, and a successful save swaps the returned line into the list and bumps a scan
 * counter kept in shared preferences.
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
import android.view.KeyEvent;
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
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderPrepareDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is also the click listener for the reset and refresh buttons wired in initView.
 */
public class ActivityWarehouseOutOrderPrepareDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG="WHOutOrderDetailPrepare";
    /**
     * Preferences key for the running piece counter. Message 10 increments it, the reset button
     * writes 0 and showData reads it back, so the count survives leaving and reopening the screen.
     */
    public static final String key_CurrentPcs="WHOutOrder_scan_currentpcs";
    /**
     * Written by whichever callback fails and read later, when myHandler builds the dialog. A
     * dialog therefore shows the text stored last at the moment it is drawn, which may come from a
     * different request than the one that sent the message.
     */
    public String errMsg;
    /**
     * field_orderno is more than a label: save sends its text as the order number, so it must hold
     * the value showData copied from the loaded order.
     */
    TextView field_orderno;
    TextView field_customer_order_no;
    TextView field_currentpcs;
    TextView field_status;
    TextView field_statusprepare;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_total_qtyprepare;
    /**
     * Holds the barcode after rule mapping. save reads the value to send from this view rather
     * than from a parameter.
     */
    TextView field_scanresult;
    /**
     * Holds the current container code. It stays empty until a container scan passes the
     * container-list check, and item scans are refused while it is empty.
     */
    TextView field_containercode;
    TextView field_barcode;
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderPrepareDetailAdapter orderAdapter;
    /**
     * Backing list handed to the adapter. It is only changed in place (cleared, refilled, entries
     * replaced), so the adapter keeps the same reference, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<OutOrderDetail> listOrder=new ArrayList<>();
    /**
     * Sample ids returned by SoundPool.load. Each stays 0 until initSoundPool assigns it, and each
     * is passed to play by the key listener, save or myHandler.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdKuweicuowu=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    int voiceIdqingsaokuwei=0;
    SoundPool soundPool;
    /**
     * Sums over listOrder, rebuilt from zero by showData and by message 10; they only feed the
     * total labels.
     */
    int totalQty=0;
    int totalQtyPrepare=0;
    int totalQtyScan=0;
    /**
     * Holds only the order number from the Intent until loadData replaces the whole object with
     * the server copy.
     */
    OutOrder order=new OutOrder();
    /**
     * Detail line parsed from the last successful save reply. Message 10 reads it to replace
     * matching list entries, because the handler runs after the callback has returned.
     */
    OutOrderDetail scanInReturn;
    /**
     * Working copy of the persisted counter. Preferences remain the source of truth and are reread
     * before each display or increment.
     */
    int tmpCurrentPcs=0;
    /**
     * True from the start of save until one of its callbacks clears it. While it is true, item
     * scans are discarded without a sound, but container scans are still handled.
     */
    Boolean uploading=false;
    /**
     * Rules that decide which scans are container codes: a scan qualifies when it starts with a
     * rule prefix and has exactly that rule's length. The list is empty until loadPartNameRules
     * succeeds, so scans made earlier are all treated as items.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();
    /**
     * Used as a set of container codes valid for preparation, with each code stored as both key
     * and value. Duplicate codes from the server collapse into one entry.
     */
    Map<String,String> mapBeihuoContainer=new HashMap<>();
    /**
     * Item barcode rules read by checkAndGetBarcode. While the list is empty, scans are sent
     * unchanged.
     */
    List<BarcodeRule> barcodeRules=new ArrayList<>();



    /**
     * The order of steps matters. Sounds are loaded before the key listener can play them, and
     * initView creates the views and adapter that showData uses before any load can trigger a
     * redraw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_prepare_detail);
        ((TextView) findViewById(R.id.activity_title)).setText("按单备货明细");
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // sendEmptyMessage only queues message 2, so loadData starts after onCreate returns.
        myHandler.sendEmptyMessage(2);
        // These three requests and loadData run independently and can finish in any order. A scan
        // handled before they finish sees empty rule lists or an empty container map.
        loadPartNameRules();
        loadBeihuoContainer();
        loadBarcodeRules();
    }

    /**
     * Builds a pool that mixes up to 15 streams on the music stream, then queues every raw
     * resource for loading. SoundPool loads asynchronously, so playing a sample before its load
     * finishes produces no sound.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Every later play call uses volume 1 on both channels, priority 1, no loop and normal
        // rate.
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this, R.raw.beep,1);
        voiceIdKuweicuowu=soundPool.load(this, R.raw.kuweicuowu,1);
        voiceIdDing=soundPool.load(this, R.raw.ding,1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2,1);
        voiceIdshuliangchaole=soundPool.load(this, R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao=soundPool.load(this, R.raw.meiyouzhaodao,1);
        voiceIdqingsaokuwei=soundPool.load(this, R.raw.qingsaokuwei,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    /**
     * Wires the back button and the two action buttons, caches the text views, installs the
     * scanner key listener and then sets up the list. A scanner that types the code and ends with
     * Enter triggers the listener once per scan.
     */
    public void initView(){
        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ActivityWarehouseOutOrderPrepareDetail.this.finish();
            }
        });
        Button btn_resetpcs=(Button) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_reflesh=(Button) this.findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);
        field_currentpcs=(TextView) this.findViewById(R.id.field_currentpcs);
        field_orderno=(TextView) this.findViewById(R.id.field_orderno);
        field_customer_order_no=(TextView) this.findViewById(R.id.field_customer_order_no);
        field_containercode=(TextView) this.findViewById(R.id.field_containercode);
        field_status=(TextView) this.findViewById(R.id.field_status);
        field_statusprepare=(TextView) this.findViewById(R.id.field_statusprepare);
        field_total_qty=(TextView) this.findViewById(R.id.field_total_qty);
        field_total_qtyscan=(TextView) this.findViewById(R.id.field_total_qtyscan);
        field_total_qtyprepare=(TextView) this.findViewById(R.id.field_total_qtyprepare);
        field_scanresult=(TextView) this.findViewById(R.id.field_scanresult);

        field_barcode=(TextView) this.findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only an Enter key-down ends a scan. Other keys return false, so the text view
                // keeps handling typed characters normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is ignored and the Enter key is passed on.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Line breaks the scanner may add are stripped before matching, so the rule
                    // length check counts only the code characters.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // Container check. For example, a rule with prefix K and length 6 accepts
                    // K00012 but rejects K0001 and K000123. Every rule is checked, and each match
                    // repeats the same container lookup.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            // A known container becomes the current one, replacing any earlier
                            // one. An unknown code plays an error sound, clears the input and
                            // shows dialog 999, and the previous container stays selected.
                            if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            } else {
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（" + tmpboxno + ")不是备货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    // Item path. While uploading is true, the scan is dropped silently and the
                    // field is cleared, so a fast second scan during a save is lost rather than
                    // queued.
                    if (!isPartName) {
                        if (!uploading) {
                            // With no current container there is nowhere to record the item, so
                            // the scan is refused with a prompt sound and a dialog.
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                            // The mapped barcode must be written into field_scanresult before save
                            // is called, because save reads it from there.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            // This beep only confirms the scan was read. The result sound comes
                            // later from myHandler once the server replies.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            save();
                        }
                    }
                    // Clearing here readies the field for the next scan on every path that reaches
                    // this line, including dropped scans.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        this.initListview();
    }

    /**
     * The DISABLED mode turns off pull gestures, so the refresh listener does no loading. The list
     * is refreshed only through loadData and myHandler. Tapping a row opens the stock view for
     * that row's product code.
     */
    private void initListview() {
        this.mPullRefreshListView = ((PullToRefreshListView) findViewById(R.id.pull_refresh_list));
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                String label = DateUtils.formatDateTime(ActivityWarehouseOutOrderPrepareDetail.this, System.currentTimeMillis(), 524305);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                String label = DateUtils.formatDateTime(ActivityWarehouseOutOrderPrepareDetail.this, System.currentTimeMillis(), 524305);

            }
        });
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, which is why every other method edits that list
        // in place.
        actualListView.setAdapter(orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.wh_item_outorder_prepare_detail, listOrder));
        // 点击listview 的item事件:查看
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tmp_field;

                // The product code comes from the row's own text view, so it is whatever the
                // adapter displayed at that position.
                tmp_field = (TextView)view.findViewById(R.id.field_productcode);
                Intent intent=new Intent();
                intent.setClass(ActivityWarehouseOutOrderPrepareDetail.this, ActivityWHStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                startActivityForResult(intent,1);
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
     * Redraws the screen from order and listOrder: status texts, header fields, list, the
     * persisted piece counter and the three totals. It runs on message 3 after any successful
     * order or rule load, and at the end of message 10.
     */
    public void showData(){

        // Status 1 and any unlisted value show the same text. Status 4 also hides three layout
        // blocks and their divider lines. Nothing in this method shows them again, so after a
        // reload with another status they stay hidden.
        switch(order.getStatus()){
            default:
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
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide1).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                break;
        }
        // A value other than 0, 1 or 2 leaves the previous text in place.
        switch (order.getStatusPrepare()){
            case 0:
                field_statusprepare.setText("未备货");
                break;
            case 1:
                field_statusprepare.setText("备货中");
                break;
            case 2:
                field_statusprepare.setText("已备货");
                break;
        }

        this.field_orderno.setText(order.getOrderNo());
        this.field_customer_order_no.setText(order.getCustomerOrderNo());

        orderAdapter.notifyDataSetChanged();
        tmpCurrentPcs = SPUtil.readInt(this.getApplicationContext(), key_CurrentPcs,0);
        this.field_currentpcs.setText(String.valueOf(tmpCurrentPcs));


        // Example: two lines with qty 5 and 3, qtyScan 2 and 3, and qtyPrepare 1 and 0 give totals
        // of 8, 5 and 1.
        totalQtyScan=0;
        totalQty=0;
        totalQtyPrepare=0;
        for (int i=0;i<listOrder.size();i++) {
            totalQtyScan=totalQtyScan+listOrder.get(i).getQtyScan();
            totalQtyPrepare=totalQtyPrepare+listOrder.get(i).getQtyPrepare();
            totalQty=totalQty+listOrder.get(i).getQty();
        }


        this.field_total_qty.setText(String.valueOf(totalQty));
        this.field_total_qtyscan.setText(String.valueOf(totalQtyScan));
        this.field_total_qtyprepare.setText(String.valueOf(totalQtyPrepare));


    }

    /**
     * Fetches container code rules for the container types listed in the query, replaces
     * partCodeRules on success and triggers a redraw. The other loaders handle outcomes the same
     * way: error code 99999 leads to the re-login dialog, any other server failure to dialog 994
     * with the server message, an exception while handling the reply to 993, a transport error to
     * 992 and cancellation to 991.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes","存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setMultipart(false);
        // The connect timeout is in milliseconds, so 60000 allows 60 seconds.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored with no message, and the previous rules stay in
                    // place.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The list is cleared only after the success check, so a failure reply
                        // keeps the old rules. If parsing then throws, the list is left empty.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList!=null){
                            partCodeRules.addAll(tmpList);
                        }
                        // This sends message 3 even though only the rules changed, so showData
                        // redraws from whatever order is currently held.
                        myHandler.sendEmptyMessage(3);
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
                errMsg = "loadPartNameRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads item barcode rules with a single POST and an empty JSON filter, asking for the first
     * page of up to 1000 rules. Rules beyond that page are not fetched.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/barcoderule/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The rules are replaced only on a success reply, like the container rules
                        // above.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if(tmpList!=null){
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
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
                errMsg = "loadBarcodeRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Maps a raw scan to the barcode that is sent to the server. Only rules with RuleType 0 are
     * tried, in list order, and the first whose segment count matches wins. The separator is
     * quoted, so it splits literally, and split drops trailing empty segments. For example, with
     * separator ",", Segments 3 and BarcodeStart 1, "A,B,C" gives "B", but "A,B," splits into only
     * 2 parts and does not match. BarcodeStart must be below Segments, or the
     * lookup throws. A scan that matches no rule comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        for(BarcodeRule bar:barcodeRules){
            if(bar.getRuleType()==0){
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()){
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * Loads the containers allowed for preparation. The JSON body filters on Delflag 0 and the
     * container type string, and the first page holds up to 10000 records. Unlike the other
     * loaders, it sends no redraw message on success, since the map only affects scan checks.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The map is rebuilt from scratch. Because clearing happens before
                        // parsing, a reply that fails to parse leaves the map empty, and every
                        // container scan is rejected until a later successful load.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList= JSON.parseArray(data,HouseContainer.class);
                        for(HouseContainer obj:tmpList){
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }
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
                errMsg = "loadBeihuoContainer:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the order and its detail lines by number. It runs at start and when the refresh
     * button sends message 2.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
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
                        // The whole order object is replaced, including status fields that
                        // showData reads. A null payload keeps the old order, empties the list
                        // and still redraws.
                        OutOrder tmpOrder=JSON.parseObject(data,OutOrder.class);
                        // The list is cleared even when the payload parses to null, so that case
                        // redraws with no lines.
                        listOrder.clear();
                        if(tmpOrder!=null){
                            order=tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        // Message 3 makes showData refill the header, totals and list from the new
                        // order.
                        myHandler.sendEmptyMessage(3);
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
                errMsg = "loadData:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends one scan as a GET carrying the order number, mapped barcode and container code, all
     * read from the screen fields, and keeps uploading set until a callback ends. On success the
     * reply holds the updated detail line, which message 10 applies. Error codes -300 and -301 go
     * to messages of the same number, each playing its own sound with no dialog. Other failures
     * play a failure sound and show dialog 994.
     */
    public void save() {
        // Set before the request starts, so the key listener drops any item scan that arrives in
        // the meantime.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/outorder/ScanPrepare");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo",field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode",field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before the body is checked, so even an empty or failed reply allows the
                // next scan. onFinished clears it again after every outcome.
                uploading=false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Stored in a field because the handler runs later and reads it from
                        // there.
                        scanInReturn=JSON.parseObject(data,OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            // errMsg is set only in this branch. The -300 and -301 messages show
                            // no text, and the 99999 dialog uses a fixed message.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created as a field with the no-argument Handler constructor, so it binds to the looper of
     * the thread that constructs the activity, and every case runs on that thread. Message 2 loads
     * the order, 3 redraws, 10 applies a saved scan, -300 and -301 only play sounds, the 99x codes
     * show dialogs, and 1 and 4 report success.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -301: //数量超了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300: //已经扫描过了
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Confirming this success dialog also closes the screen.
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWarehouseOutOrderPrepareDetail.this.finish();

                                }
                            }).create().show();
                    break;
                case 2:
                    ActivityWarehouseOutOrderPrepareDetail.this.loadData();
                    break;
                // Example: if the reply has product code P1 and listOrder holds P1 at index 2,
                // that entry is replaced by the returned object. A reply for a product not in the
                // list changes no entry but still increments the piece counter.
                case 10: //保存成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    int i =0;
                    // Every entry with that product code is replaced, not just the first one.
                    for (i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);//i表示索引如果有的话替换
                            continue;
                        }
                    }
                    for (i = 0; i < listOrder.size(); i++) {
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The counter is reread, incremented and saved before showData runs, because
                    // showData reads it back from preferences and would otherwise show the old
                    // value.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // showData recomputes the same sums and also the prepared total, so it
                    // overwrites the labels set just above.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Closing this dialog calls PopupUtil.jumpLoginActivity. This path is reached from
                // every request when the server returns code 99999.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseOutOrderPrepareDetail.this);
                                }
                            }).create().show();
                    break;
                // errMsg is used as both title and message. The key listener sends this for
                // container errors and for scans made before a container is chosen.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseOutOrderPrepareDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 3:
                    ActivityWarehouseOutOrderPrepareDetail.this.showData();
                    break;
                case 4:
                    ActivityWarehouseOutOrderPrepareDetail.this.messageBox("保存成功");
                    break;
            }
        }
    };

    /**
     * Shows a short toast on the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err , Toast.LENGTH_SHORT).show();
    }

    /**
     * Reset writes 0 to the persisted counter and to the label directly. Refresh sends message 2,
     * which reloads the order and redraws on success.
     */
    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();

        int id = v.getId();
        if (id == R.id.btn_resetpcs) {
            SPUtil.saveConfig(this.getApplicationContext(), key_CurrentPcs, 0, 1, true);
            field_currentpcs.setText("0");
        } else if (id == R.id.btn_reflesh) {
            myHandler.sendEmptyMessage(2);
        }
    }
}
