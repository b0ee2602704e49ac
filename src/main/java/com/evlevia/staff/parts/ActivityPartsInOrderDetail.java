/*
 * Runs a handheld scan-in screen for one receipt order. It fetches the order's lines, the
 * storage-location code rules and the barcode rules from the server, then treats each scan ended
 * by Enter as either a location choice or a lookup of an order line. A matched line is shown in
 * the detail fields and, through auto-save or the save button, posted to the server with the
 * chosen location and quantity. Network callbacks store results in fields (order, listOrder, the
 * rule lists, scanInReturn, errMsg) and post a numbered message to myHandler, which plays sounds,
 * refreshes totals and opens dialogs. The uploading flag blocks a second save while one is in
 * flight, and a running piece counter is kept in shared preferences under one fixed key.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts.adapter.InOrderDetailAdapter;
import com.evlevia.staff.parts.model.Receipt;
import com.evlevia.staff.parts.model.ReceiptDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is the click listener for the save and reset buttons, and it implements the
 * text-to-speech init callback with an empty body.
 */
public class ActivityPartsInOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInOrderDetail";

    /**
     * Preference key for the running piece counter. The key is fixed, so every order opened on
     * this screen shares the same count, and the count survives restarts until the reset button
     * writes 0.
     */
    public static final String key_CurrentPcs = "InOrder_scan_currentpcs";
    Button btn_save;
    CheckBox chk_autosave;

    TextView field_orderno;
    TextView field_status;
    AmountView field_qty;
    TextView field_barcode;
    TextView field_scanresult;
    TextView field_house;
    TextView field_containercode;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_model;
    TextView field_packinfo;
    TextView field_currentpcs;
    TextView field_total_qty_delivery;
    TextView field_total_qty;
    TextView field_total_qtyscan;

    /**
     * Carries text from the network callbacks to myHandler. Each callback sets it before posting
     * its message code, so a dialog shows the text of the most recent failure.
     */
    public String errMsg;
    // 提示音
    SoundPool soundPool;

    private PullToRefreshListView mPullRefreshListView;
    private InOrderDetailAdapter orderAdapter;
    /**
     * Backing list of the adapter. loadData clears and refills it in place and reSortAndFreeze
     * reorders it, so the adapter keeps the same instance and only needs notifyDataSetChanged.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();

    /**
     * The line shown in the detail fields. A barcode match or a list tap sets it, and showDetail
     * reads it.
     */
    ReceiptDetail findedReceiptDetail;
    /**
     * The line returned by the last successful save, parsed from the server reply. Message 10 uses
     * it to update the scanned quantities.
     */
    ReceiptDetail scanInReturn;
    JsonUtil jsonUtil;

    //语音
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0;
    int voiceIdDing=0, voiceIdDing2=0,voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0,voiceIdKuweicuowu=0,voiceIdqingsaokuwei=0;

    /**
     * Sums over listOrder shown in the footer. showData rebuilds all three from zero, and message
     * 10 rebuilds totalQty and totalQtyScan after each save.
     */
    int totalQtyDelivery=0,totalQty=0,totalQtyScan=0;

    /**
     * Holds only the order number and house taken from the intent until loadData replaces it with
     * the server's full copy.
     */
    Receipt order=new Receipt();

    /**
     * Working copy of the persisted piece counter. It is re-read from preferences before each
     * increment, so the stored value stays authoritative.
     */
    int tmpCurrentPcs=0;
    /**
     * Set when save starts and cleared in its callbacks. While it is true, part scans are dropped
     * and the save button does nothing.
     */
    Boolean uploading=false;

    /**
     * Storage-location rules. A scan that starts with a rule's prefix and has exactly the rule's
     * code length is treated as a location, not a part.
     */
    List<ContainerCodeRule> partCodeRules=new ArrayList<>();
    /**
     * Filled by loadBarcodeRules with at most one page of 1000 rules.
     */
    List<BarcodeRule> barcodeRules=new ArrayList<>();

    //消息处理
    public final Handler myHandler = new Handler() {
        // Handles every numbered message on the thread that owns the handler. Codes 1 to 4 drive
        // loading and display. Codes 10, 15, -300 and -301 report save outcomes with sounds. Codes
        // 990 and above show error dialogs built from errMsg.
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show its dialog in.
            if (isFinishing() && (msg.what == 1 || msg.what >= 990)) return;
            switch (msg.what) {
                case 1://保存成功
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Message 2, posted once by onCreate, starts the order fetch.
                    loadData();
                    break;
                // 显示数据
                case 3:
                    // All three loaders send message 3, so showData can run up to three times as
                    // replies arrive. Each run rebuilds the totals from listOrder, so the order in
                    // which replies arrive does not matter.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    // The over-count sound plays when the server reports more scanned than
                    // ordered, for example qtyScan 6 against qty 5. Equal or lower counts play the
                    // success sound.
                    if (scanInReturn.getQtyScan()> scanInReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    totalQtyScan=0;
                    totalQty=0;
                    // Copies the returned scanned quantity to every line with the same product
                    // code, not only to the scanned goods code, and rebuilds both totals in the
                    // same pass. Example: two lines with qty 5 and 3 and scanned 2 and 3; a return
                    // of 3 for the first line gives totals 8 and 6.
                    for (int i=0;i<listOrder.size();i++){
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.get(i).setQtyScan(scanInReturn.getQtyScan());
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    // Moves the product just scanned to the top row so the operator sees it
                    // without scrolling.
                    reSortAndFreeze(scanInReturn.getProductCode());
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The increment builds on the persisted value. A stored 7 becomes 8 and is
                    // written back before it is displayed.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    orderAdapter.notifyDataSetChanged();
                    // Puts focus back on the barcode field so the next Enter from the scanner
                    // lands there.
                    field_barcode.requestFocus();
                    break;
                case 15:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Save error codes -300 and -301 are passed through unchanged as message codes.
                // -300 plays the repeat-scan sound and -301 the over-count sound.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 999://其它错误
                    // Code 999 also covers local scan problems, such as no location chosen or an
                    // unknown part, with errMsg as both title and message.
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://连接服务器错误，继续执行992
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    // Sent when a server reply carries error code 99999. Confirming the dialog
                    // moves to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsInOrderDetail.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Sets up the screen in a fixed order. The order number and house come from the intent first,
     * because loadPartNameRules sends that house code. The sound pool is built before the barcode
     * listener can play anything. Only then are the three requests started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_inorder_detail);

        // 需要加载的数据
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        order.setHouseName(getIntent().getStringExtra("HouseName"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();//初始化所有组件
        // Posts message 2 instead of calling loadData directly. The request starts when the main
        // thread handles the message.
        myHandler.sendEmptyMessage(2);

        // Both rule requests use the house code from the intent, not the one the server later
        // returns with the order.
        loadPartNameRules();
        loadBarcodeRules();

        field_barcode.requestFocus();
    }


    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type, loads every prompt
     * sound and keeps the sample ids in the voiceId fields. SoundPool loads asynchronously, so a
     * sound played before its sample has loaded may not be heard. The load-complete listener does
     * nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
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
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds all views and listeners. It must run before any message reaches myHandler, because
     * every handler case uses these fields.
     */
    public void initView() {
        TextView btn_back=findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_resetpcs=findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = findViewById(R.id.field_currentpcs);//当前件数
        field_model = findViewById(R.id.field_model);
        field_qty = findViewById(R.id.field_qty);
        field_orderno = findViewById(R.id.field_orderno);
        field_status = findViewById(R.id.field_status);
        field_goodscode = findViewById(R.id.field_goodscode);
        field_packinfo = findViewById(R.id.field_packinfo);
        field_productname = findViewById(R.id.field_productname);

        chk_autosave = findViewById(R.id.chk_autosave);
        // Toggling the auto-save box either way resets the quantity to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });

        field_total_qty_delivery = findViewById(R.id.field_total_qty_delivery);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_total_qtyscan = findViewById(R.id.field_total_qtyscan);
        field_house = findViewById(R.id.field_house);
        field_containercode = findViewById(R.id.field_containercode);
        field_scanresult = findViewById(R.id.field_scanresult);
        // 条码框
        field_barcode = findViewById(R.id.field_barcode);
        // Processes one scan per Enter press. A blank field is passed on unconsumed. Otherwise the
        // code is cleaned up and checked against the location rules. If it is not a location, it
        // is matched against the order lines and optionally saved. The field is cleared after
        // every consumed Enter so the next scan starts empty.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is acted on, so each scan is processed once.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Removes line breaks and dashes, then keeps the text before the first '|' and
                    // then before the first space. Example: "12-34 56|7" becomes "1234 56|7", then
                    // "1234 56", then "1234".
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n","").replaceAll("-","");//去掉换行和-
                    if(tmpboxno.contains("|")){
                        String[] as= tmpboxno.split("\\|", -1);
                        tmpboxno=as[0];
                    }
                    if(tmpboxno.contains(" ")){
                        String[] as= tmpboxno.split(" ", -1);
                        tmpboxno=as[0];
                    }
                    boolean isPartName=false;
                    // Every rule is checked without stopping, so a code that matches several rules
                    // beeps once per match. The chosen location stays selected for all following
                    // part scans until another location is scanned.
                    for(ContainerCodeRule tmpRule:partCodeRules){
                        if (tmpRule.getPrefix()!=null&&tmpboxno.startsWith(tmpRule.getPrefix())&&tmpboxno.length()==tmpRule.getCodeLen()){
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName=true;
                            field_containercode.setText(tmpboxno);
                        }
                    }
                    if(!isPartName) {
                        // While a save is in flight the scan is dropped silently. The barcode
                        // field is still cleared below.
                        if(!uploading) {
                            // A location must be chosen before any part. Without one, the scan is
                            // refused with a spoken prompt and an error dialog.
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                return true;
                            }
                            boolean finded = false;
                            // Matching compares goods codes without regard to case and takes the
                            // first line found. For example, scanning "ab12" finds a line whose
                            // goods code is "AB12".
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                    finded = true;
                                    findedReceiptDetail = listOrder.get(i);
                                    break;
                                }
                            }
                            if (finded == false) {// 没找到
                                errMsg = "此来货单没找到零件号：" + tmpboxno;
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                field_scanresult.setText(tmpboxno);
                                field_barcode.setText("");
                                // Empties the goods fields of the line shown before.
                                showDetail(true);//清除所有字段
                                return true;//只管接下来的输入
                            } else {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_scanresult.setText(tmpboxno);
                                // showDetail replaces the scan result with the line's own goods
                                // code, so save sends the stored spelling: "AB12" even when "ab12"
                                // was scanned.
                                showDetail(false);
                            }
                            // With auto-save on, each matched scan is posted at once. showDetail
                            // has just reset the quantity to 1, so each auto-saved scan posts one
                            // piece.
                            if (chk_autosave.isChecked() == true) {
                                save();
                            }
                        }
                    }
                    field_barcode.setText("");
                    return true;
                }
                // Other keys, and the key-up of Enter, fall through to normal handling.
                return false;
            }
        });

        initListview();
        initViewSpinner();//初始化下拉框
    }

    /**
     * Pulling is disabled, so gestures do not trigger the refresh listeners. The adapter is bound
     * to listOrder itself, so later changes to that list only need notifyDataSetChanged.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Stamps the pull header with the current date and time.
                String label = DateUtils.formatDateTime(ActivityPartsInOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityPartsInOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        //创建适配器
        actualListView.setAdapter(orderAdapter = new InOrderDetailAdapter(this, R.layout.parts_item_inorder_detail, listOrder));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh list puts a header row at position 0, so clicked positions
                // are one ahead of listOrder indexes: position 1 is listOrder.get(0).
                findedReceiptDetail = listOrder.get(position - 1);
                showDetail(false);
            }
        });
    }

    private void initViewSpinner() {
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Re-enables input and refreshes the header fields and footer totals from order and listOrder.
     * The totals are rebuilt from zero on each call; for example, two lines delivering 4 and 6
     * show 10.
     */
    public void showData() {
        btn_save.setEnabled(true);
        field_barcode.setEnabled(true);
        chk_autosave.setEnabled(true);

        // Shown as name then code in brackets, for example a house named Main with code H01 shows
        // "Main(H01)".
        field_house.setText(order.getHouseName()+"("+order.getHouseCode()+")");
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();

        // Also loads the persisted piece counter into tmpCurrentPcs so later increments start from
        // it.
        int i = tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(i));

        totalQtyDelivery=0;
        totalQtyScan=0;
        totalQty=0;
        for(int j=0;j<listOrder.size();j++){
            totalQtyDelivery += listOrder.get(j).getQtyDelivery();
            totalQtyScan+= listOrder.get(j).getQtyScan();
            totalQty+= listOrder.get(j).getQty();
        }
        field_total_qty_delivery.setText(String.valueOf(totalQtyDelivery));
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    /**
     * With clear true, empties the goods fields. Otherwise it shows findedReceiptDetail, which
     * must already be set. The quantity resets to 1 in both cases.
     */
    public void showDetail(boolean clear) {
        if (clear) {
            //清除所有字段
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty.setAmount(1);
        } else {
            //显示来货明细
            field_goodscode.setText(findedReceiptDetail.getGoodsCode());
            // Pack info is three values joined by slashes; for example, 20, "PCS" and "A" give
            // "20/PCS/A".
            field_packinfo.setText(String.valueOf(findedReceiptDetail.getQtyInUint())+"/"+findedReceiptDetail.getUnit()+"/"+findedReceiptDetail.getBoxType());
            field_productname.setText(findedReceiptDetail.getProductName());
            field_qty.setAmount(1);
            field_scanresult.setText(findedReceiptDetail.getGoodsCode());
        }
    }

    //加载条码规则
    public void loadBarcodeRules() {
        // Posts an empty JSON body asking for page 1 with page size 1000, so at most the first
        // 1000 rules arrive. On success the list is replaced and message 3 is sent. Server
        // failures send 995 for code 99999 and 994 otherwise; exceptions while handling the reply
        // send 993; cancelled and failed requests send 991 and 992.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadBarcodeRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBarcodeRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadBarcodeRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        // An empty reply is ignored without any message, so the previous rules
                        // stay in place.
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // 显示到界面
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
            }
        });
    }

    //加载库位名称校验規則
    public void loadPartNameRules() {
        // Fetches the location rules for the intent's house code, limited to six container type
        // names sent as one comma-separated value. Replies are handled the same way as in
        // loadBarcodeRules.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,不良库位,耗材库位,退货库位,危险品库位,异品库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // 显示到界面
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                            if(tmpList!=null){
                                partCodeRules.addAll(tmpList);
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
            }
        });
    }

    //加载
    public void loadData() {
        // Requests the order by its number with showContainers set to true. A successful reply
        // replaces order and refills listOrder before message 3 is sent.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("showContainers", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadData--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadData--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // 显示到界面
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The whole order object is replaced by the server's copy, including
                            // the house code and name shown by showData. If the data parses to
                            // null, the order is kept and the list is left empty.
                            Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                            listOrder.clear();
                            if(tmpOrder!=null) {
                                order = tmpOrder;
                                // If the parsed order has no detail list, ArrayList.addAll throws.
                                // The catch then reports error 993 and listOrder stays empty.
                                listOrder.addAll(order.getDetails());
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
            }
        });
    }

    /**
     * Sends one scan-in made of the order number, location, scanned code and quantity, all read
     * from the views, so showData and showDetail must have filled those views first. uploading is
     * set before the request. A successful reply stores the returned line in scanInReturn and
     * posts message 10.
     */
    public void save() {
        uploading=true;
        // 发送更新
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())
                + "wh/receipt/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // The quantity comes from the amount widget. A manual save sends whatever the user set
        // after the line was shown.
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;//释放
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // Clearing here as well, like in the other callbacks, covers every path out of the
                // request.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // The flag is released before the reply is parsed, so the next scan can be saved
                // even if this reply turns out to be an error.
                uploading = false;//释放
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            scanInReturn = JSON.parseObject(data, ReceiptDetail.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // Error 99999 leads to the login-timeout dialog. 30002 plays the
                            // repeat-scan sound directly. -300 and -301 go through the handler.
                            // Any other code plays the scan-failed sound and shows the server
                            // message as error 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } //显示是否重复扫
                            else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            }else if ("-301".equals(errCode)) {
                                myHandler.sendEmptyMessage(-301);
                            }else {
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

            }
        });

    }

    /**
     * Swaps the first line after index 0 that has the given product code into position 0; index 0
     * itself needs no move. The swap exchanges two rows rather than shifting them: [A, B, C] with
     * C's code becomes [C, B, A]. A code that matches nothing leaves the order unchanged.
     */
    public void reSortAndFreeze(String ProductCode) {
        for (int i = 1; i < listOrder.size(); i++) {
            if (listOrder.get(i).getProductCode().equals(ProductCode)) {
                Collections.swap(listOrder, i, 0);
                break;
            }
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Short toast on the application context, used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the buttons that use this activity as listener. Save is ignored while an upload is
     * running.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (!uploading) save();
                break;
            case R.id.btn_resetpcs:
                // Writing 0 to the shared key resets the counter for every order, not only the one
                // on screen.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0,
                        1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_push:
               if (order.getQty()!=order.getQtyScan()){
                   errMsg = "未入库完成，不能推送！";
               }
                break;
        }
    }
}
