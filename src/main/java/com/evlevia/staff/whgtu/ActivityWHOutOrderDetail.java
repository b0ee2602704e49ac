/*
 * Runs the outbound-order scanning screen: it fetches one order and its detail rows, shows the
 * order's status and totals, and posts each scanned barcode to the scan-out endpoint. onCreate
 * takes the order number from the launching intent and queues the order load through myHandler. It
 * starts two loads at once, one for container-code rules into partCodeRules and one for barcode
 * rules into barcodeRules. A scan typed into field_barcode is checked against the container rules,
 * reduced by checkAndGetBarcode, copied into field_scanresult and sent by save(). Each network
 * callback reports back to myHandler by message code, and myHandler then updates rows, totals, the
 * stored piece counter, sounds and dialogs; errMsg carries the text each dialog shows.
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
import com.evlevia.staff.whgtu.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.OutOrder;
import com.evlevia.staff.whgtu.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The click listener serves the refresh and reset buttons registered in initView; the TextToSpeech
 * init method is empty.
 */
public class ActivityWHOutOrderDetail extends AppCompatActivity implements  View.OnClickListener,  TextToSpeech.OnInitListener  {
    private static final String DEBUG_TAG = "WHOutOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Detail rows of the loaded order. The code keeps this as one list object: it clears, refills
     * and updates it by index but never reassigns it. The adapter is built on it once in
     * initListview and is told to redraw through notifyDataSetChanged.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();

    TextView field_currentpcs,field_orderno, field_status, field_total_qty, field_total_qtyscan, field_scanresult, field_barcode,field_customer_order_no;
    EditText field_bianci;
    CheckBox chk_delflag;
    /**
     * Storage key for the running piece counter. The key does not include the order number, so the
     * count carries over between orders until btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";

    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that method
     * assigns it.
     */
    int voiceIdChenggong=0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0,voiceIdshuliangchaole = 0 ;
    int voiceIdmeiyouzhaodao=0, voiceIdqingsaokuwei = 0, voiceIdshibai = 0,voiceIdchexiaochenggong=0;

    /**
     * Sums of getQty and getQtyScan over listOrder, rebuilt from zero in showData and in the
     * save-success branch.
     */
    int totalQty = 0, totalQtyScan = 0;
    /**
     * Starts as an empty OutOrder holding only the intent's order number; loadData replaces it
     * with the order parsed from the server.
     */
    OutOrder order = new OutOrder();
    /**
     * Row returned by the last successful save(). Message 10 reads it to replace the matching row
     * in listOrder.
     */
    OutOrderDetail scanInReturn;
    private OutOrderDetailAdapter orderAdapter;
    /**
     * Display copy of the stored counter. The value stored through SPUtil is reread before each
     * increment, so this copy is never the one that advances.
     */
    int  tmpCurrentPcs = 0;
    /**
     * Set in save() and cleared by its callbacks. While it is true, the key listener drops scans,
     * so only one scan-out request is in flight at a time.
     */
    Boolean uploading=false;

    /**
     * A callback writes this just before it sends the message whose dialog displays it, so a later
     * failure overwrites the text of an earlier one.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Prefix-and-length rules. A scan that matches any of them only beeps and is never saved.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Rules that checkAndGetBarcode consults to pull the product barcode out of a compound scan.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    /**
     * The order number is set before message 2 so that loadData queries the right order. Message 2
     * is queued, so loadData starts only after onCreate returns, while the two rule loads start
     * right away. Until those requests complete, both rule lists are empty: scans skip the
     * container check and pass through checkAndGetBarcode unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_outorder_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);//init data
        loadPartNameRules();
        loadBarcodeRules();
    }

    /**
     * Builds one SoundPool capped at 15 simultaneous streams on the music stream and loads the
     * thirteen clips at priority 1. Every play call in this class uses full volume on both
     * channels, no loop and normal rate.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 赋值音频文件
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

        //声音加载完成的回调方法
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * Wires the back button to finish and the two buttons to onClick, caches the header views,
     * installs the scanner key handler and then builds the list.
     */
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
        // Acts only on Enter key-down. Key-up and other keys return false, so normal handling
        // continues. An empty field also returns false, which leaves that Enter to the default
        // handler.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 回车键事件
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Newlines are stripped before rule matching, so a trailing line break does
                    // not count toward the length compared with getCodeLen.
                    String tmpboxno =field_barcode.getText().toString().replaceAll("\n","");
                    Boolean isPartName = false;
                    // The loop checks every rule without stopping, so the beep plays once per
                    // matching rule. For example, a rule with prefix "C" and length 8 matches
                    // "C1234567" but not "C123456".
                    for(ContainerCodeRule tmpRule:partCodeRules){
                        if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen() ){
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName  = true;
                        }
                    }

                    // Container codes, and scans that arrive while a save is in flight, both skip
                    // to clearing the field, so neither is queued or sent.
                    if(isPartName || uploading ){

                    }
                    else{
                        // When field_bianci is empty the scan is refused: the voiceIdshibai clip
                        // plays, dialog 999 shows the message, and the early return leaves the
                        // scanned text in field_barcode.
                        if (field_bianci.getText().toString().equals("")) {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            errMsg ="请输入装车便次";
                            myHandler.sendEmptyMessage(999);
                            return true;
                        }
                        // The extracted barcode goes into field_scanresult before save() runs,
                        // because save() reads the barcode from that view and takes no parameter.
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    // Runs for both saved and ignored scans, which readies the field for the next
                    // scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });


        initListview();
    }
    /**
     * Mode.DISABLED turns off pulling, so reloading is done through btn_reflesh. The pull-down
     * listener only sets the last-updated label.
     */
    private void initListview() {
        mPullRefreshListView =  findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils
                        .formatDateTime(
                                ActivityWHOutOrderDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHOutOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        // The adapter is created once here over listOrder. Later data changes reach the screen
        // only through notifyDataSetChanged.
        orderAdapter = new OutOrderDetailAdapter(this,
                R.layout.whgtu_item_outorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Opens the stock view for the tapped row's product with request code 1. The product code
        // is read from the row's field_productcode text, not from listOrder.
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        TextView tmp_field = view.findViewById(R.id.field_productcode);
                        Intent intent = new Intent();
                        intent.setClass(ActivityWHOutOrderDetail.this, ActivityWHStockProduct.class);
                        intent.putExtra("ProductCode", tmp_field.getText().toString());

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
     * Renders the header, status and totals from order and listOrder, and re-enables field_bianci
     * each time. Status 0, status 1 and any unrecognised code share one label, while 2, 3 and 4
     * each have their own. Message 3 calls it after any of the three loads, and it runs again
     * after each saved scan. It reads only order and listOrder, so it also works while they hold
     * just the intent's order number.
     */
    public void showData() {
        field_bianci.setEnabled(true);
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
        // The counter is reread from storage rather than taken from tmpCurrentPcs, so the display
        // matches what message 10 or btn_resetpcs last stored.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Totals are reset before summing. For example, rows (qty 10, scanned 4) and (qty 5,
        // scanned 5) give totalQty 15 and totalQtyScan 9.
        totalQtyScan = 0;
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }

        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }



    /**
     * Posts an empty JSON object to barcoderule/queryPage asking for page 1 with page size 1000;
     * only that one page is fetched. The error mapping is the same in every loader here: server
     * code 99999 sends 995, any other server error sends 994, an exception while parsing sends
     * 993, a network error sends 992, and cancellation sends 991.
     */
    public void loadBarcodeRules(){
        String mHttpUrl = SPUtil.getServer(getApplicationContext())
                + "barcoderule/queryPage";
        RequestParams pdest = new RequestParams(mHttpUrl);
        // Each request in this class sends the stored user token and the app version code as
        // headers. A reply with error code 99999 is handled as an expired login.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The list is cleared only after the success check, so a failed reload
                        // keeps the previous rules.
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
     * Uses the first rule of type 0 whose quoted separator splits the scan into exactly
     * getSegments parts, and returns the segment at index getBarcodeStart, counted from zero.
     * Rules of other types are ignored. With no match, or no rules yet, the scan comes back
     * unchanged. For example, "A|B" under a rule with separator "|" and 3 segments splits into 2
     * parts, so that rule is skipped.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        for(BarcodeRule bar : barcodeRules){
            if(bar.getRuleType() == 0) {
                // The separator is quoted, so characters such as "|" or "." split literally, and
                // trailing empty segments are dropped before the count is compared. Example:
                // "P01,12345,20" with separator ",", segments 3 and barcodeStart 1 yields "12345".
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()){
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * Fetches container-code rules with GET. On success it replaces partCodeRules and sends
     * message 3, which only redraws; errors map as in loadBarcodeRules.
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
     * Fetches the order by OrderNo. listOrder is cleared before the null check, so a reply whose
     * data parses to null empties the rows and keeps the previous order header. Otherwise order is
     * replaced, its details are copied into listOrder, and message 3 redraws.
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

                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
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
     * Sends one scan as the GET query parameters OrderNo, Barcode, OutBianci and delflag, each
     * read from a view. field_orderno must already show the number that showData writes, and
     * field_scanresult must hold the barcode set by the key listener. uploading is set first, so
     * further scans are ignored until a callback clears it.
     */
    public void save() {
        uploading = true;
        String mHttpUrl = SPUtil.getServer(getApplicationContext())
                + "whoutorder/ScanOut";
        RequestParams pdest = new RequestParams(mHttpUrl);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("OutBianci", field_bianci.getText().toString());
        // When chk_delflag is checked, delflag 1 is sent and message 10 plays
        // voiceIdchexiaochenggong instead of voiceIdChenggong; when unchecked, delflag 0 is sent.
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
                // myHandler treats message 13 as a no-op. uploading is cleared before parsing, so
                // an exception thrown while parsing does not leave scanning blocked; onFinished
                // clears it again.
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
                        // Unlike the loaders, this callback fills errMsg only after the 99999,
                        // -300 and -301 checks, because those three codes are reported by the
                        // login dialog or by sound alone, with no text.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }

                        // Codes -300 and -301 are forwarded as negative message codes. Each maps
                        // to its own clip in myHandler and shows no dialog.
                        if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                            return;
                        }

                        if("-301".equals(errCode)){
                            myHandler.sendEmptyMessage(-301);
                            return;
                        }


                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The voiceIdsaomiaoshibai clip plays right here in the callback, before
                        // the 994 dialog is queued.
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Created in a field initializer, so it binds to the Looper of the thread constructing the
     * activity, which is the main thread; handleMessage runs there, and that is where the
     * callbacks' view updates happen. Message 2 loads the order, 3 redraws, 10 applies a saved
     * scan, 13 does nothing, -300 and -301 play sounds, and the 99x codes show dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 999:
                    // Dialog 999 uses errMsg as both its title and its message.
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)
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
                // Applies scanInReturn. It replaces each row whose product code equals the
                // returned one, recomputes totals in the same pass, adds one to the stored counter
                // and redraws. For example, rows P1 (qty 10, scanned 4) and P2 (qty 5, scanned 5)
                // with a returned P1 scanned 5 give totals 15 and 10, and a stored counter of 7
                // becomes 8.
                case 10:
                    // save success
                    if (chk_delflag.isChecked()) {
                        soundPool.play(voiceIdchexiaochenggong, 1, 1, 1, 0, 1);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }

                    totalQtyScan = 0;
                    totalQty = 0;

                    Boolean productExists = false;
                    // If several rows share the returned product code, each of them is set to the
                    // same returned object.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // Read, increment and write back through SPUtil, so the stored value is what
                    // advances and the next showData shows it.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs+=1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);

                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData recomputes the same totals and rereads the counter just saved, so
                    // it overwrites the figures set above with equal values.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 13:

                    break;
                case 3:
                    showData();
                    break;

                case 2:
                    // loadData is reached only through message 2, which is sent from onCreate and
                    // btn_reflesh.
                    loadData();
                    break;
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
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent by every request's onCancelled, with the cancellation message in errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + "991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through to also show the 992 dialog
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)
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
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)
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
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + 994)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when a reply carries error code 99999. Confirming dismisses the dialog and
                // calls PopupUtil.jumpLoginActivity with this activity.
                case 995:
                    new AlertDialog.Builder(ActivityWHOutOrderDetail.this)

                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHOutOrderDetail.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Short toast on the application context; only message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * btn_reflesh re-queues message 2 to reload the order. btn_resetpcs sets the stored counter
     * and its display to 0 and does not touch the order's scanned quantities.
     */
    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_reflesh:
                myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
