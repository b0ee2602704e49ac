/*
 * Runs the scan-in screen for one receipt order. It fetches the order and its detail lines, the
 * container code rules, the barcode rules and a container list from the server, then turns each
 * scanner Enter key into either a location selection or a ScanIn request. Network callbacks report
 * back through fields such as errMsg, order and scanInReturn and by posting numeric codes to
 * myHandler, which plays sounds, shows dialogs or redraws the screen. listOrder is shared with the
 * adapter, so it is cleared and refilled in place. A location must be scanned before any item
 * barcode, and save() sends the order number and batch that showData() put on screen.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.evlevia.staff.whgtu.adapter.InOrderDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.HouseContainer;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered as click listener only for btn_resetpcs in initView; the back control has its own
 * listener.
 */
public class ActivityWHInOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    private InOrderDetailAdapter orderAdapter;
    /**
     * Backing list handed to InOrderDetailAdapter; loadData and case 10 of myHandler change it in
     * place, so assigning a new list here would leave the adapter showing the old one.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * Key under which the running piece counter is stored through SPUtil rather than kept only in
     * a field; it is read back in showData and before each increment after a successful scan, and
     * it is not tied to any order number.
     */
    public final static String key_CurrentPcs="InOrder_scan_currentpcs";
    TextView field_orderno;
    TextView field_batch;
    /**
     * Current location code; it stays set across item scans, so one location scan covers every
     * following barcode until another location is scanned or a rejected one clears it.
     */
    TextView field_containercode;
    TextView field_barcode;
    TextView field_total_qty_delivery;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    /**
     * Holds the barcode after checkAndGetBarcode; save() reads it back from here as the Barcode
     * parameter.
     */
    TextView field_scanresult;
    TextView field_status;
    TextView field_currentpcs;
    CheckBox chk_verifymodel;
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that call assigns
     * it, and play uses them as handles.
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
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    /**
     * Sums over listOrder, recomputed from scratch in showData; case 10 of myHandler recomputes
     * only totalQty and totalQtyScan.
     */
    int totalQtyDelivery=0;
    int totalQty=0;
    int totalQtyScan=0;
    TextView field_model;
    /**
     * Holds only the OrderNo from the intent until loadData replaces it with the parsed server
     * Receipt.
     */
    Receipt order=new Receipt();
    /**
     * Display copy of the stored piece counter; the value under key_CurrentPcs is re-read before
     * each increment, so this field is never the source.
     */
    int tmpCurrentPcs=0;
    /**
     * Written by network callbacks and the key listener before they post a code; the dialogs read
     * it when the message is handled, so a later failure overwrites the text of an earlier one not
     * yet shown.
     */
    public String errMsg;
    /**
     * True from the start of save() until its callback runs; while set, item barcodes are dropped
     * by the key listener but location codes are still processed.
     */
    Boolean uploading=false;
    /**
     * Last detail line returned by ScanIn; it is set before message 10 is posted and read by that
     * case.
     */
    ReceiptDetail scanInReturn;
    JsonUtil jsonUtil;
    /**
     * Prefix and length rules that decide whether a scan is a location code rather than an item
     * barcode.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();
    /**
     * Container codes from loadBeihuoContainer, used as a set: key and value are the same code, so
     * duplicates collapse to one entry. While the request is pending the map is empty and every
     * location scan is rejected.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_inorder_detail);
        // The order number must come in the intent extra OrderNo; loadData sends it as its query
        // parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        // Sounds are loaded before initView wires the key listener that plays them.
        initSoundPool();
        initView();
        // Message 2 starts loadData through myHandler; the three requests below run alongside it,
        // and their replies may arrive in any order.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
        loadBeihuoContainer();
    }
    public void initSoundPool() {
        // 初始化音频池
        AudioAttributes.Builder attrBuilder = null;
        // SoundPool.Builder and AudioAttributes need API 21 or later. Up to 15 sounds may play at
        // once, routed like media playback through STREAM_MUSIC.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 加载音频文件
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
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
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
                finish();
            }
        });
        // Only this button uses the activity itself as listener; see onClick.
        Button btn_resetpcs=(Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
        chk_verifymodel=(CheckBox)findViewById(R.id.chk_verifymodel);
        field_model=(TextView)findViewById(R.id.field_model);
        field_orderno=(TextView)findViewById(R.id.field_orderno);
        field_batch=(TextView)findViewById(R.id.field_batch);
        field_status=(TextView)findViewById(R.id.field_status);
        field_total_qty_delivery=(TextView)findViewById(R.id.field_total_qty_delivery);
        field_total_qty=(TextView)findViewById(R.id.field_total_qty);
        field_total_qtyscan=(TextView)findViewById(R.id.field_total_qtyscan);
        field_containercode=(TextView)findViewById(R.id.field_containercode);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Scanner input arrives as text followed by Enter; the listener acts on the Enter key-down
        // only and returns false for other keys so they reach the field normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field ignores Enter and falls through to return false.
                    if (!"".equals(field_barcode.getText().toString())) {
                        // Newlines from the scanner are stripped before matching.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                        boolean isPartName = false;
                        // A scan counts as a location when it starts with a rule's prefix and has
                        // exactly that rule's length. Example: prefix "K" with length 6 matches
                        // "K01A02" but not "K01A0".
                        for(ContainerCodeRule tmpRule: partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                isPartName = true;
                                field_containercode.setText(tmpboxno);
                                // Matching the format is not enough: the code must also be in the
                                // location list from loadBeihuoContainer, otherwise the location and
                                // the input are cleared, an error dialog is shown and the key is
                                // consumed.
                                if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                    soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                    field_containercode.setText(tmpboxno);
                                } else {
                                    soundPool.play(voiceIdKuweicuowu, 1.0f, 1.0f, 1, 0, 1.0f);
                                    field_containercode.setText("");
                                    errMsg = "库位（"+tmpboxno+")不是存货库位！";
                                    field_barcode.setText("");
                                    myHandler.sendEmptyMessage(999);

                                    return true;
                                }
                            }
                        }
                        // Barcodes that are not locations are dropped without a sound while a save
                        // is still uploading, so each ScanIn finishes before the next starts; the
                        // input is still cleared below.
                        if (!isPartName && !uploading) {
                            // Item scans need a location first; without one the scan is discarded
                            // and voiceIdqingsaokuwei plays.
                            if(field_containercode.getText().toString().equals("")){
                                errMsg = "请先扫描库位";
                                soundPool.play(voiceIdqingsaokuwei, 1.0f, 1.0f, 1, 0, 1.0f);
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                return true;
                            }
                            // The raw scan may be a multi-part code; checkAndGetBarcode picks the
                            // barcode segment or keeps the scan as it is.
                            tmpboxno=checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                            field_scanresult.setText(tmpboxno);
                            // save() reads order number, batch, location and scan result from the
                            // text fields, so all of them must be set before this call.
                            save();
                        }
                        // Cleared on both paths so the next scan starts from an empty field;
                        // returning true consumes the Enter.
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull gestures, so the refresh listeners below only take effect
        // if the mode is changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sets the last-updated label to the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(ActivityWHInOrderDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWHInOrderDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        // 设置列表
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets the listOrder instance itself, which is why later updates mutate that
        // list instead of assigning a new one.
        orderAdapter = new InOrderDetailAdapter(this, R.layout.whgtu_item_inorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> fatherView, View detailView, int position, long id) {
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
     * Created while the activity is built, so handleMessage runs on that thread's looper, normally
     * the main thread, and may touch views and show dialogs. Codes 2, 3 and 10 drive loading and
     * display, 991 to 995 and 999 show dialogs, and -300 and -301 only play sounds.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -301 and -300 are posted by save() when ScanIn returns error codes of the same
                // text.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Success dialog whose button closes the screen.
                case 1:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 2:
                    loadData();
                    break;
                // Posted after loadData, loadBarcodeRules and loadPartNameRules each succeed, so
                // showData may run several times; each run recomputes totals from listOrder.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    // Over-scan check: with qty 10, a returned qtyScan of 11 plays
                    // voiceIdshuliangchaole, while 10 or less plays voiceIdChenggong.
                    if(scanInReturn.getQtyScan() > scanInReturn.getQty()) {
                        soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                    } else {
                        soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                    totalQtyScan=0;
                    totalQty=0;
                    // Every row with the returned product code takes the server's qtyScan, and
                    // totals are summed over all rows in the same pass. Example: rows A (qty 10,
                    // scanned 3) and B (qty 5, scanned 5) with A returned at 4 give totalQty 15
                    // and totalQtyScan 9. totalQtyDelivery keeps the value showData last set.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())){
                            listOrder.get(i).setQtyScan(scanInReturn.getQtyScan());
                        }
                        totalQtyScan+=listOrder.get(i).getQtyScan();
                        totalQty+=listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The counter is re-read from SPUtil before incrementing, so the stored value
                    // decides the count; each successful ScanIn adds exactly one.
                    tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    break;
                // General error: errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted from onCancelled of any request.
                case 991:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted from onError of any request, with the throwable's message in errMsg.
                case 992:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted when handling a reply throws, for example while parsing it.
                case 993:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted when the server marks a reply unsuccessful with a code other than 99999;
                // errMsg carries the server's message.
                case 994:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted when a reply carries error code 99999; confirming calls
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHInOrderDetail.this);
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Renders header fields, status and totals from order and listOrder.
     */
    public void showData(){
        // inStatus 1 and 2 only set the label, 3 also hides the layout_hide and line_hide views,
        // and any other value shows the same label as 1. Nothing here makes the hidden views
        // visible again, so once hidden they stay hidden for the life of the screen.
        switch (order.getInStatus()){
            case 1:field_status.setText("未入库");break;
            case 2:field_status.setText("入库中");break;
            case 3:field_status.setText("已入库");
                findViewById(R.id.layout_hide0).setVisibility(View.GONE);
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.layout_hide4).setVisibility(View.GONE);
                findViewById(R.id.line_hide0).setVisibility(View.GONE);
                findViewById(R.id.line_hide1).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide4).setVisibility(View.GONE);
                break;
            default:field_status.setText("未入库");break;
        }
        // These two fields are read back by save() as OrderNo and Batch.
        field_orderno.setText(order.getOrderNo());
        field_batch.setText(order.getBatch());
        orderAdapter.notifyDataSetChanged();

        // The counter shown comes from storage, so it continues from the last scan made on any
        // order.
        tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Totals are reset before summing so repeated calls do not accumulate. Example: rows with
        // deliveries 4 and 6 give totalQtyDelivery 10.
        totalQtyDelivery=0;
        totalQtyScan=0;
        totalQty=0;
        for(int i=0;i<listOrder.size();i++){
            totalQtyDelivery+=listOrder.get(i).getQtyDelivery();
            totalQtyScan+=listOrder.get(i).getQtyScan();
            totalQty+=listOrder.get(i).getQty();
        }
        field_total_qty_delivery.setText(String.valueOf(totalQtyDelivery));
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }
    public void loadBarcodeRules(){
        // Requests the first page of up to 1000 barcode rules with an empty JSON filter body;
        // rules beyond that page are not fetched.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"barcoderule/queryPage");
        // The token and app version headers go on every request in this class.
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //解析result
                    if (result == null || result.equals("")) {
                        // An empty reply is ignored without a dialog, leaving the earlier rules in
                        // place.
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only after a successful reply, so a failed reload keeps the
                        // previous rules.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null)
                            barcodeRules.addAll(tmpList);
                        // Redraws the screen; the rules themselves take effect on the next scan.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 leads to dialog 995; any other code leads to 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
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
     * Only rules with ruleType 0 are applied; the first rule whose segment count matches wins.
     * Example: separator ",", segments 3, barcodeStart 1 turns "A,B,C" into "B". getSeparator() is
     * quoted, so characters like "|" or "." split literally. Trailing empty segments are
     * discarded by split, so "A,B," has 2 segments.
     * barcodeStart must be below segments or indexing throws.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        // Rules are tried in the order the server returned them.
        for(BarcodeRule bar:barcodeRules){
            if(bar.getRuleType()==0){
                // The string is split twice with the same pattern, once to count the segments and
                // once to index into them.
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments()){
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        // With no matching rule, or no rules loaded yet, the scan is kept unchanged as the
        // barcode.
        return tmpBarcode;
    }
    public void loadPartNameRules(){
        // GET without paging parameters, so the server decides how many container code rules come
        // back.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //解析result
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Replaced only on success, so location detection keeps the earlier rules
                        // if a reload fails; until the first reply the list is empty and every
                        // scan is treated as an item barcode.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null)
                            partCodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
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
    public void loadBeihuoContainer(){
        // POSTs a JSON filter of Delflag 0 and a ContainerType value and takes the first page of
        // up to 1000 containers; any code beyond that page fails the location check.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whhousecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"存货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //解析result
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Unlike the rule loaders, success here posts no redraw, since the map
                        // only feeds the location check.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        // Each container's code becomes both key and value.
                        for(HouseContainer obj:tmpList){
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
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
    public void loadData(){
        // Fetches the receipt header and its detail lines for order.getOrderNo().
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whreceipt/getByOrderNo");
        //调用get方法请求
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //解析result
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //分析收货列表
                        String data=jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        Receipt tmpOrder=JSON.parseObject(data,Receipt.class);
                        // listOrder is cleared even when parsing gives null, so a null receipt
                        // leaves an empty list while order keeps its previous value.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // Detail lines are copied into the adapter's list rather than
                            // replacing it.
                            listOrder.addAll(order.getDetails());
                        }
                        // showData then redraws the header, totals and rows.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                }catch (Exception esx){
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
    public void save() {
        // Set before the request so further item scans are dropped until a callback clears it.
        uploading = true;
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"whreceipt/ScanIn");
        //调用get方法请求
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHInOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // All four parameters come from the text fields, so the OrderNo sent is the one showData
        // displayed.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch.getText().toString());
        pdest.addQueryStringParameter("ContainerCode",field_containercode.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared as soon as any reply arrives, before it is parsed, and
                // again in onFinished.
                uploading = false;
                if (result == null) {
                    return;
                }
                try {
                    if (result.equals("")) {
                        return;
                    }
                    // On success the server returns the updated detail line; it is stored for case
                    // 10, which updates the list and the piece counter.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        scanInReturn=JSON.parseObject(data,ReceiptDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Codes -300 and -301 map to messages of the same value that only play
                        // sounds; any other code except 99999 plays voiceIdsaomiaoshibai and shows
                        // dialog 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        } else if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed or cancelled request only shows a dialog; the location and scan result
                // stay in their fields, and the barcode must be scanned again to retry.
                errMsg = ex.getMessage();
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

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so uploading is reset on every
                // path.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /**
     * Short toast, shown by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onClick(View v) {
        Intent intent= new Intent();
        switch (v.getId()){
            case R.id.btn_resetpcs:
                // Resets the stored piece counter and its display to 0; the next successful scan
                // shows 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,1,true);
                field_currentpcs.setText("0");
                break;
            default:break;
        }
    }
}
