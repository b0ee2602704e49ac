/*
 * Android screen for scanning goods out against one outbound order. onCreate takes the OrderNo
 * from the launching Intent, then loads the order and two rule sets from the server:
 * container-code rules, so those scans are skipped, and barcode rules, which cut the real barcode
 * out of a longer scanned string. Each Enter in the barcode field sends one ScanOut request with
 * the order number, barcode, trip (OutBianci) and delete flag. Every HTTP callback reports back
 * only through myHandler message codes, with errMsg and scanInReturn as the shared hand-off
 * fields, and myHandler redraws the totals, plays sounds and shows dialogs.
 */
package com.evlevia.staff.wh;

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
import android.widget.EditText;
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
import com.evlevia.staff.wh.adapter.OutOrderDetail2Adapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Scan-out screen for one outbound order opened from ActivityWHOutOrder2: loads the order by its
 * OrderNo, posts each scanned barcode with the loading trip (OutBianci) and shows the lines.
 */
public class ActivityWHOutOrderDetail2 extends AppCompatActivity implements  View.OnClickListener,  TextToSpeech.OnInitListener  {
    private static final String DEBUG_TAG = "WHOutOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * The adapter is built on this same list instance, so the list is always cleared and refilled
     * in place; giving the field a new list would disconnect the ListView.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();

    /**
     * field_orderno and field_scanresult double as storage: save() reads the order number and the
     * barcode back from their text rather than from fields.
     */
    TextView field_currentpcs,field_orderno, field_status, field_total_qty, field_total_qtyscan, field_scanresult, field_barcode,field_customer_order_no;
    EditText field_bianci;
    CheckBox chk_delflag;
    /**
     * Key under which SPUtil keeps the running count of successful scans; the count is stored
     * there rather than in memory, and btn_resetpcs sets it back to 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";

    SoundPool soundPool;
    int voiceIdChenggong=0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0,voiceIdshuliangchaole = 0 ;
    int voiceIdmeiyouzhaodao=0, voiceIdqingsaokuwei = 0, voiceIdshibai = 0,voiceIdchexiaochenggong=0;

    /**
     * Recomputed from listOrder on every redraw, so these are never adjusted by increments.
     */
    int totalQty = 0, totalQtyScan = 0;
    /**
     * Holds only the OrderNo from the Intent until loadData replaces the whole object with the
     * server's copy.
     */
    OutOrder order = new OutOrder();
    /**
     * Written by save()'s success callback and read by message 10; it is valid only between those
     * two steps.
     */
    OutOrderDetail scanInReturn;
    private OutOrderDetail2Adapter orderAdapter;
    int  tmpCurrentPcs = 0;
    /**
     * True from the moment save() starts until its callback ends; scans arriving meanwhile are
     * dropped, so only one ScanOut request runs at a time.
     */
    Boolean uploading=false;

    /**
     * One slot shared by every callback: the last failure overwrites it before its dialog message
     * is handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Empty until loadPartNameRules succeeds; until then no scan is treated as a container code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Empty until loadBarcodeRules succeeds; until then checkAndGetBarcode returns scans
     * unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_detail);
        // The order number must be set before message 2 runs, because loadData sends
        // order.getOrderNo() as its query.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Queued on the handler instead of called directly, so loadData runs only after onCreate
        // has returned and the views exist.
        myHandler.sendEmptyMessage(2);//init data
        // Both rule loads start here at once and finish in any order; each success just triggers a
        // redraw through message 3.
        loadPartNameRules();
        loadBarcodeRules();
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most 15 sounds overlap, routed as music-stream audio; every play call below uses full
        // left and right volume, priority 1, no loop and normal rate.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong  = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao  = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu  = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai  = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao  = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep  = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing  = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2  = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole  = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao  = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei  = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai  = soundPool.load(this, R.raw.shibai, 1);
        voiceIdchexiaochenggong  = soundPool.load(this, R.raw.chexiaochenggong, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    public void initView(){
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_reflesh = findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);

        field_currentpcs = findViewById(R.id.field_currentpcs);
        field_orderno = findViewById(R.id.field_orderno);
        field_customer_order_no = findViewById(R.id.field_customer_order_no);
        field_status = findViewById(R.id.field_status);
        field_bianci = findViewById(R.id.field_bianci);
        chk_delflag = findViewById(R.id.chk_delflag);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_total_qtyscan = findViewById(R.id.field_total_qtyscan);
        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter, so a single scan does not fire twice
                // for down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, which leaves the Enter event to normal
                    // handling and sends nothing.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Newlines are stripped because the scanner may add them to the text before
                    // Enter arrives.
                    String tmpboxno =field_barcode.getText().toString().replaceAll("\n","");
                    Boolean isPartName = false;
                    for(ContainerCodeRule tmpRule:partCodeRules){
                        // A container code must match both a rule's prefix and its exact length;
                        // for example a prefix rule with length 8 skips an 8-character code but
                        // not a 9-character one that has the same prefix.
                        if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen() ){
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName  = true;
                        }
                    }

                    // Container codes and scans made while a save is running both fall through to
                    // the clearing line without being sent.
                    if(isPartName || uploading ){

                    }
                    else{
                        // The trip number is required; the scan is refused with a dialog, and the
                        // field is left uncleared because this return comes before setText("").
                        if (field_bianci.getText().toString().equals("")) {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            errMsg ="请输入装车便次";
                            myHandler.sendEmptyMessage(999);
                            return true;
                        }
                        // Rules reduce the raw scan to the real barcode before it is shown and
                        // sent.
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        // save() reads the barcode from field_scanresult, so this setText must
                        // come before save().
                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    // Clears the input for the next scan whether it was sent, skipped as a
                    // container code or dropped while uploading.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }
    private void initListview() {
        mPullRefreshListView =  findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so the refresh callbacks below only update labels and
        // never reload data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils
                        .formatDateTime(
                                ActivityWHOutOrderDetail2.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHOutOrderDetail2.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // Bound to listOrder itself, so notifyDataSetChanged is enough after listOrder changes in
        // place.
        orderAdapter = new OutOrderDetail2Adapter(this,
                R.layout.wh_item_outorder_detail2, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The product code comes from the clicked row's own text view, not from
                        // listOrder by position.
                        TextView tmp_field = view.findViewById(R.id.field_productcode);
                        Intent intent = new Intent();
                        intent.setClass(ActivityWHOutOrderDetail2.this, ActivityWHStockProduct.class);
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
     * Redraws the header, totals and scan counter from order, listOrder and the stored count; it
     * is called after every load and after every successful scan.
     */
    public void showData() {
        field_bianci.setEnabled(true);
        // Statuses 0, 1 and any unknown value all show the same label; only 2, 3 and 4 get their
        // own text.
        switch (order.getStatus()) {
            case 0:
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
            default:
                field_status.setText("未审核");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());
        orderAdapter.notifyDataSetChanged();
        // Re-reads the stored count, so the counter shows any value saved earlier or reset by
        // btn_resetpcs.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        totalQtyScan = 0;
        totalQty = 0;
        // Totals are plain sums over all lines; for example lines with Qty 10/QtyScan 4 and Qty
        // 5/QtyScan 5 show 15 and 9.
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }

        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    /**
     * Posts for the barcode rules and replaces barcodeRules with the result; the list is cleared
     * only on a successful reply, so a failed load keeps any earlier rules.
     */
    public void loadBarcodeRules(){
        String mHttpUrl = SPUtil.getServer(getApplicationContext())
                + "barcoderule/queryPage";
        RequestParams pdest = new RequestParams(mHttpUrl);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only the first page of at most 1000 rules is fetched; rules beyond that are never
        // loaded.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");

        // The POST carries an empty JSON object as its body; the paging is in the query string.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // Connect timeout of 60 seconds (1000 ms times 60).
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored with no message to the user.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();

                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code 99999 is handled as an expired login through message 995,
                        // which leads to the login screen; every other error shows message 994
                        // with the server's text.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }

                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// getting dataException
                }
                return;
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
     * Applies the first type-0 rule whose separator splits the scan into exactly its segment count
     * and returns the segment at BarcodeStart; with separator "*", 3 segments and BarcodeStart 1,
     * the scan "A*B*C" gives "B". If no rule matches, the scan is returned unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        for(BarcodeRule bar : barcodeRules){
            if(bar.getRuleType() == 0) {
                // Pattern.quote makes the separator literal, so characters such as "." or "|"
                // split as themselves and not as regex syntax.
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()){
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * Fetches the container-code prefix and length rules that the key listener uses to recognize
     * scans that are not sent.
     */
    public void loadPartNameRules(){
        String mHttpUrl = SPUtil.getServer(getApplicationContext())
                + "whhousecontainer/getContainerCodeRules";
        RequestParams pdest = new RequestParams(mHttpUrl);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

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
                        partCodeRules.clear();

                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }

                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// getting dataException
                }
                return;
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
     * Fetches the order with its lines by OrderNo; on success it replaces order and refills
     * listOrder, then redraws through message 3.
     */
    public void loadData() {
        String mHttpUrl = SPUtil.getServer(getApplicationContext())
                + "whoutorder/getByOrderNo";
        RequestParams pdest = new RequestParams(mHttpUrl);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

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

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);

                        // Cleared before the null check, so a reply whose data parses to null
                        // shows an empty list but keeps the old header.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // A null Details list makes addAll throw, which the catch reports as
                            // message 993.
                            listOrder.addAll(order.getDetails());
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {

                            myHandler.sendEmptyMessage(995);
                            return;
                        }

                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// getting dataException
                }
                return;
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
     * Sends one scan to ScanOut; the server returns the updated line for the scanned product,
     * which message 10 merges into listOrder.
     */
    public void save() {
        uploading = true;
        String mHttpUrl = SPUtil.getServer(getApplicationContext())
                + "whoutorder/ScanOut";
        RequestParams pdest = new RequestParams(mHttpUrl);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // The order number comes from the displayed text, which showData fills from order.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("OutBianci", field_bianci.getText().toString());
        // delflag is 1 when the checkbox is ticked and 0 otherwise; message 10 also reads the
        // checkbox when it picks which success sound to play.
        if (chk_delflag.isChecked()) {
            pdest.addQueryStringParameter("delflag", "1");
        } else {
            pdest.addQueryStringParameter("delflag", "0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 has no case body, so this and the other 13s only post an empty
                // message; the real unlock is setting uploading to false.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }

                        // Codes -300 and -301 each get their own sound without a dialog and leave
                        // errMsg untouched.
                        if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                            return;
                        }

                        if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                            return;
                        }

                        // Any other error plays the failure sound and shows the server's message
                        // in a 994 dialog.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(994);
                        return;
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);// getting dataException
                }
                return;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
                // Runs after success, error and cancel alike, so uploading is always cleared even
                // on paths that return early.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Single place where callback results turn into UI work: 2 loads, 3 redraws, 10 merges a scan,
     * 4 shows a toast, -300/-301 play sounds, 990 to 995 and 999 show dialogs, and 13 does
     * nothing.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Shows errMsg as both title and message; the key listener uses it for the missing
                // trip number.
                case 999:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After the user confirms, this dialog closes the whole screen, not just itself.
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Handles a successful ScanOut: plays the undo sound when delflag is ticked, else
                // the normal success sound, merges scanInReturn and bumps the scan counter.
                case 10:
                    if (chk_delflag.isChecked()) {
                        soundPool.play(voiceIdchexiaochenggong, 1, 1, 1, 0, 1);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }

                    totalQtyScan = 0;
                    totalQty = 0;

                    Boolean productExists = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // Every line whose product code equals the returned one is replaced, not
                        // only the first, and totals are summed in the same pass.
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // The counter is read from storage, incremented and written back, so a stored
                    // 5 becomes 6 both on screen and in storage.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs+=1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);

                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData sums the totals and reads the counter again, repeating the work
                    // above with the same result.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 13:

                    break;
                case 3:
                    showData();
                    break;

                case 2:
                    loadData();
                    break;
                // Shows a short toast instead of a dialog.
                case 4:
                    messageBox("保存成功");
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + 993)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + 994)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The only dialog that leads on: confirming it opens the login screen through
                // PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail2.this)

                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderDetail2.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_reflesh:
                // Reloads through the same message 2 path onCreate uses; listOrder is replaced
                // only if the reload succeeds.
                myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                // Sets the stored counter to 0 and updates the display directly, since no redraw
                // follows.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
