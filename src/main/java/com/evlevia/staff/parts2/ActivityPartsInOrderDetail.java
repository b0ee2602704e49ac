/*
 * Runs a handheld receiving screen for one inbound order: the order number and house from the
 * launching Intent seed a Receipt, the order and its detail lines are fetched from the server, and
 * text entered in the barcode field is checked first against container-code rules, which set the
 * current storage location, and then against the lines' goods codes. A matched line fills the
 * detail fields and is posted to the scan-in endpoint when the save button is pressed or auto-save
 * is checked. Network callbacks report back by setting errMsg and posting a numbered message to
 * myHandler, whose switch updates views, plays SoundPool cues or shows dialogs. A scan-in reply
 * updates the row's scanned count, moves that row to the top and raises a piece counter kept in
 * shared preferences.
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
import com.evlevia.staff.parts2.adapter.InOrderDetailAdapter;
import com.evlevia.staff.parts2.model.Receipt;
import com.evlevia.staff.parts2.model.ReceiptDetail;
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

public class ActivityPartsInOrderDetail extends AppCompatActivity implements View.OnClickListener ,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHInOrderDetail";
    /**
     * Message text shared between the network callbacks and myHandler; each callback writes it
     * just before posting a message, and the dialog cases read it when the message is handled, so
     * a later write before that point replaces the text shown.
     */
    public String errMsg;
    /**
     * Shared-preferences key for the running piece count; showData reads it, handler case 10
     * raises it by one per accepted scan, and the reset button writes it back to 0, so the count
     * outlives this screen.
     */
    public static final String key_CurrentPcs = "InOrder_scan_currentpcs";
    TextView field_currentpcs, field_status, field_orderno, field_house, field_goodscode, field_packinfo, field_productname, field_total_qty_delivery, field_total_qty, field_total_qtyscan, field_scanresult, field_barcode,field_containercode,field_model;
    AmountView field_qty;
    /**
     * findedReceiptDetail is the line last matched by a scan or picked from the list, and it feeds
     * showDetail; scanInReturn holds the line parsed from the latest scan-in reply for handler
     * case 10.
     */
    ReceiptDetail findedReceiptDetail,scanInReturn;
    Button btn_save;
    CheckBox chk_autosave;
    private PullToRefreshListView mPullRefreshListView;
    private InOrderDetailAdapter orderAdapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place by loadData rather than
     * replaced, so the adapter keeps pointing at the same list and only needs
     * notifyDataSetChanged.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; they stay 0 until initSoundPool runs, so
     * initSoundPool must come before any scan or reply can call play.
     */
    int voiceIdChenggong=0,voiceIdChongfusaomiao=0,voiceIdmeiyoujilu=0,voiceIdsaomiaoshibai=0,voiceIdyisaomiao=0,voiceIdBeep=0,voiceIdDing=0,voiceIdDing2=0,voiceIdshuliangchaole=0,voiceIdmeiyouzhaodao=0,voiceIdKuweicuowu=0,voiceIdqingsaokuwei=0;
    /**
     * Sums over listOrder of the delivery, planned and scanned quantities; showData sets all
     * three, while handler case 10 recomputes only the planned and scanned sums.
     */
    int totalQtyDelivery = 0, totalQty = 0, totalQtyScan = 0;
    Receipt order = new Receipt();
    int tmpCurrentPcs=0;
    /**
     * Set while a scan-in request is in flight; the scanner handler drops goods scans and the save
     * button does nothing while it is true, and every callback path of save clears it again.
     */
    Boolean uploading = false;
    /**
     * Container-code rules from loadPartNameRules; a scan that has one rule's prefix and exactly
     * that rule's length counts as a storage location, not a goods code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    List<BarcodeRule> barcodeRules = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the sound pool and views must exist before message 2 starts
        // loadData, whose reply ends in showData touching the views and adapter. Posting message 2
        // instead of calling loadData directly runs it from the main-thread queue after onCreate
        // returns. loadPartNameRules reads the house code, so the Intent extras are copied into
        // order first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_inorder_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        order.setHouseName(getIntent().getStringExtra("HouseName"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
        field_barcode.requestFocus();
    }
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples may sound at once, so quick successive scans can overlap their cues
        // instead of cutting each other off.
        builder.setMaxStreams(15);  // 设置允许同时播放的流的最大值

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes the cues through the music stream, so the media volume controls them.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns the id later passed to play with full left and right volume, priority
        // 1, no loop and normal rate; SoundPool stays silent for a sample that has not finished
        // loading, so a cue asked for very early may be skipped.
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


        // The load-complete listener does nothing, so no code waits for the samples to be ready.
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
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_model = (TextView) findViewById(R.id.field_model);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Turning auto-save on or off resets the quantity stepper to 1, so a quantity typed for
        // manual saving is not carried into auto-saved scans.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);

            }
        });
        field_total_qty_delivery = (TextView) findViewById(R.id.field_total_qty_delivery);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_house = (TextView) findViewById(R.id.field_house);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Scanners that act as keyboards end each code with Enter; only the key-down of Enter is
        // handled, so one scan is processed once and not again on key-up.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, leaving the Enter key to default handling
                    // instead of treating it as a scan.
                    if ("".equals(field_barcode.getText().toString())) return false;
                    // Normalises the scan: newlines and hyphens are removed, then only the text
                    // before the first bar and before the first space is kept. Example: "AB-12 5"
                    // becomes "AB12 5" and then "AB12"; "X1|Y2" becomes "X1".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
                    if (tmpboxno.contains("|")) tmpboxno = tmpboxno.split("\\|", -1)[0];
                    if (tmpboxno.contains(" ")) tmpboxno = tmpboxno.split(" ", -1)[0];//去掉数量
                    //库位校验
                    boolean isPartName=false;
                    // There is no break, so every matching rule plays the beep and writes the
                    // code, and a later match overwrites the same text. Example: a rule with
                    // prefix "A" and length 6 accepts "A01020" but not "A0102"; rules whose prefix
                    // is null never match.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpRule.getPrefix()!=null && tmpboxno.startsWith(tmpRule.getPrefix())&&tmpboxno.length()==tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName=true;
                            field_containercode.setText(tmpboxno);
                        }
                    }
                    // While an upload is running, a goods scan is ignored, and the field is
                    // cleared below without any cue; container scans still go through, since they
                    // are handled above this check.
                    if (!isPartName && !uploading) {
                        // A goods scan needs a container first, because save sends the container
                        // field as ContainerCode; without one the user gets the prompt cue and
                        // dialog and the scan is dropped.
                        if(field_containercode.getText().toString().equals("")){
                            errMsg="请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }
                        boolean finded = false;
                        // First match wins, and the comparison ignores case, so "ab12" finds a
                        // line whose goods code is "AB12".
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                findedReceiptDetail = listOrder.get(i);
                                finded = true;
                                break;
                            }
                        }
                        // An unknown code still goes into the scan-result field, but
                        // showDetail(true) clears the detail fields, so a following manual save
                        // would post this code with quantity 1.
                        if (!finded) {
                            errMsg = "此来货单没找到零件号：" + tmpboxno;
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_scanresult.setText(tmpboxno);
                            field_barcode.setText("");
                            showDetail(true);
                            return true;
                        }
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        // showDetail also writes the line's own goods code into the scan-result
                        // field, so save posts the stored spelling and not the case of the scan.
                        showDetail(false);
                        if (chk_autosave.isChecked()) {
                            save();
                        }//自动入库
                    }
                    // Clearing the field after each handled scan leaves it empty for the next
                    // Enter-ended code; returning true stops default Enter handling.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Refresh gestures are turned off, so the list only scrolls and the refresh listener below
        // just formats a date label.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time with abbreviated date and time and sets it as the
                // header's last-updated label.
                String label = DateUtils.formatDateTime(ActivityPartsInOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);


                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsInOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter is built over listOrder itself, so later changes to that list show after
        // notifyDataSetChanged.
        orderAdapter = new InOrderDetailAdapter(this, R.layout.parts_item_inorder_detail,
                listOrder);

        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int position,
                                    long id) {

                // The position passed here counts one row ahead of the data, so it is shifted
                // down: tapping position 1 selects listOrder element 0. Selecting a row loads it
                // into the detail fields like a matched scan, ready for the save button.
                findedReceiptDetail = listOrder.get(position-1);
                showDetail(false);

            }
        });
    }
    private void initViewSpinner(){

    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    public void showData() {
        // Runs on message 3, after the order or either rule list arrives, so it may run up to
        // three times; each run enables the input controls, rebuilds the header, redraws the list
        // and starts all three totals from zero.
        btn_save.setEnabled(true);
        field_barcode.setEnabled(true);
        chk_autosave.setEnabled(true);
        field_house.setText(order.getHouseName() + "(" + order.getHouseCode() + ")");
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();
        // Shows the saved piece count, defaulting to 0 when nothing has been stored yet.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        totalQtyDelivery = 0;
        totalQtyScan = 0;
        totalQty = 0;
        // Example: lines with delivery, planned and scanned quantities of 5/4/2 and 3/3/0 give
        // totals of 8, 7 and 2.
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyDelivery += listOrder.get(i).getQtyDelivery();
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty_delivery.setText(String.valueOf(totalQtyDelivery));
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    /**
     * With clear set, the detail fields are blanked for an unknown scan; otherwise they are filled
     * from findedReceiptDetail, which must already be set. In both cases the quantity goes back to
     * 1.
     */
    public void showDetail(boolean clear) {
        if (clear) {
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty.setAmount(1);
        } else {
            field_goodscode.setText(findedReceiptDetail.getGoodsCode());
            // Packing info is joined with slashes: a quantity of 10, unit "PCS" and box type "CTN"
            // show as "10/PCS/CTN".
            field_packinfo.setText(String.valueOf(findedReceiptDetail.getQtyInUint()) + "/" + findedReceiptDetail.getUnit() + "/" + findedReceiptDetail.getBoxType());
            field_productname.setText(findedReceiptDetail.getProductName());
            field_qty.setAmount(1);
            // Writing the goods code here makes a row picked from the list the target of the next
            // save, just like a scan.
            field_scanresult.setText(findedReceiptDetail.getGoodsCode());
        }
    }

    /**
     * Shared helper for pulling the success flag, data, error code and message out of the server's
     * JSON replies; onCreate must create it before any request callback runs.
     */
    JsonUtil jsonUtil;
    /**
     * Fetches the barcode rules as one POST of up to 1000 items with an empty JSON body, then
     * replaces the contents of barcodeRules on success and posts message 3.
     */
    public void loadBarcodeRules() {

        // Every request in this screen builds its URL from the server base stored in preferences
        // and sends the user token and app version code as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");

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
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadBarcodeRules--success :  " + String.valueOf(System.currentTimeMillis()));
                // Replies follow the same path in all four requests here: a null or empty reply is
                // ignored; a success reply is parsed; a failure with code 99999 posts 995, which
                // sends the user to login, and any other code posts 994 with the server message; a
                // parse exception posts 993; a transport error posts 992; a cancel posts 991.
                if (result != null) {
                    try {
                        if (result.equals("")) return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The list is cleared only on a success reply, so a failed reload
                            // keeps the rules already held; a null parse result leaves it empty.
                            barcodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                            if (tmpList != null) barcodeRules.addAll(tmpList);
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {//固定为token验证不通过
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBarcodeRules:" + ex.getMessage();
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
     * Loads the container-code rules for this order's house, limited to the container types
     * listed, so scans of those location codes are recognised.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // This reads the house code from the Intent, because loadData has not replaced order yet
        // when onCreate calls this.
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,不良库位,耗材库位,退货库位,危险品库位,异品库位");
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);


        Log.d(DEBUG_TAG, "loadPartNameRules--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadPartNameRules--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        if (result.equals("")) return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Replacing the rules in place keeps the list that the scan handler
                            // loops over; until this reply arrives no scan is taken as a
                            // container, so goods scans are rejected for lack of a location.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                            if (tmpList != null) partCodeRules.addAll(tmpList);
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {//固定为token验证不通过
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
     * Loads the order with its detail lines by order number and asks the server to include
     * containers; on success the whole order object is replaced and the list is refilled from it.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("showContainers","true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG, "loadData--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadData--success :  " + String.valueOf(System.currentTimeMillis()));
                if (result != null) {
                    try {
                        if (result.equals("")) return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                            // The list is cleared before the null check, so a success reply whose
                            // data parses to null leaves an empty list while keeping the old order
                            // header.
                            listOrder.clear();
                            if (tmpOrder != null) {
                                // Swapping in the server's Receipt replaces the Intent values, so
                                // later showData calls display the server's order number and
                                // house.
                                order = tmpOrder;
                                listOrder.addAll(order.getDetails());
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {//固定为token验证不通过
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
     * Posts one scan-in using whatever the screen shows: order number, container field,
     * scan-result field and stepper quantity. The scan handler or showDetail must have filled
     * these before the call. The uploading flag is raised here and lowered on every callback path.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("Qty", field_qty.getAmount());


        pdest.setMultipart(false);

        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // onFinished also lowers the flag and posts message 13, so these steps are
                // repeated on each path; myHandler has no case for 13, so that message is ignored.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals("")) return;
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // The reply is one line with its new scanned quantity; case 10 uses it
                            // to update the matching rows and the sound played.
                            scanInReturn = JSON.parseObject(data, ReceiptDetail.class);

                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {//固定为token验证不通过
                                myHandler.sendEmptyMessage(995);
                            } else if("30002".equals(errCode)){
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            }else if("-300".equals(errCode)){
                                myHandler.sendEmptyMessage(-300);
                            }else if("-301".equals(errCode)){
                                myHandler.sendEmptyMessage(-301);
                            } else {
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

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Moves the first row after index 0 whose product code matches into index 0 by swapping, so
     * the row just scanned sits at the top; the row it displaces takes its old place. Example:
     * rows [A, B, C] with code C become [C, B, A]. Index 0 is never checked, so a matching row
     * already on top is not moved.
     */
    public void reSortAndFreeze(String ProductCode) {
        for(int i=1;i<listOrder.size();i++){
            // A line with a null product code would throw here, since equals is called on the list
            // value.
            if(listOrder.get(i).getProductCode().equals(ProductCode)){
                Collections.swap(listOrder,i,0);
                break;
            }
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity and
     * runs each case on that thread; every view update and dialog from the network callbacks goes
     * through its message codes.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose button also closes the activity.
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();//返回
                                }
                            })
                            .create().show();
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
                case 10:
                    // A scanned quantity above the planned quantity picks the over-quantity cue;
                    // equal or lower picks the success cue.
                    if(scanInReturn.getQtyScan()>scanInReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    // The totals are rebuilt in one pass that also copies the new scanned count
                    // onto every row with the same product code; the delivery total is not
                    // recomputed here because a scan does not change it.
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())){
                            listOrder.get(i).setQtyScan(scanInReturn.getQtyScan());
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    reSortAndFreeze(scanInReturn.getProductCode());
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The piece counter is read back from preferences before the increment, so a
                    // reset made in between is respected; it then goes up by exactly one per
                    // accepted reply, whatever quantity was posted.
                    tmpCurrentPcs =SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    // Focus goes back to the scanner field so the next scan lands there.
                    field_barcode.requestFocus();
                    break;
                // Both codes share the same repeat-scan cue.
                case -300:
                case 15:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // The error dialogs from 990 to 994 differ only in their titles, and each shows
                // errMsg as set by the callback that posted the message.
                case 990:
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // An expired login opens the login screen once the dialog is confirmed; this
                // screen stays open behind it.
                case 995:
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsInOrderDetail.this);

                                }
                            })
                            .create().show();
                    break;
                // Used for local scan errors, with errMsg shown as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };

    /**
     * Short toast through the application context, used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // This listener is registered only for the reset and save buttons in initView.
        switch (v.getId()) {

            case R.id.btn_push:
                //推送到暂存处
                if(order.getQty()!=order.getQtyScan()){
                    errMsg="未入库完成，不能推送！";
                    break;
                }
                break;
            case R.id.btn_resetpcs:
                //清点
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                //保存
                if (!uploading) save();
                break;
        }
    }
}
