/*
 * Shows one order's detail rows and uploads each barcode scanned into the barcode field, while
 * keeping a running count of successful scans. On create, the order number comes from the intent.
 * The order, the container code rules and the barcode rules are then each fetched by their own
 * asynchronous request, and each success refills a list and sends message 3 so myHandler redraws
 * the header. A scan is cleaned, reduced by checkAndGetBarcode, shown in field_scanresult and
 * posted by save; the reply replaces the matching rows through message 10. Every network outcome
 * reaches the screen only as a myHandler message code, with errMsg carrying the text for the error
 * dialogs.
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
import com.evlevia.staff.wh.adapter.OutOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for btn_resetpcs; the TextToSpeech.OnInitListener callback onInit has
 * an empty body.
 */
public class ActivityPartsMoveOrderDetail extends AppCompatActivity
        implements View.OnClickListener,
        TextToSpeech.OnInitListener {


    /**
     * Text views bound in initView. field_orderno and field_scanresult also supply the OrderNo and
     * Barcode query parameters in save, so what they display is exactly what is sent.
     */
    TextView field_orderno;
    TextView field_status;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_customer_order_no;
    TextView field_scanresult;
    TextView field_currentpcs;
    TextView field_barcode;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backs orderAdapter directly, so loadData and message 10 change it in place with clear,
     * addAll and set instead of assigning a new list, then call notifyDataSetChanged.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<>();
    private OutOrderDetailAdapter orderAdapter;

    /**
     * Sample ids returned by soundPool.load in initSoundPool, which stay 0 until it runs; of
     * these, this class plays only voiceIdBeep, voiceIdChenggong and voiceIdsaomiaoshibai.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;


    /**
     * Sums of getQty and getQtyScan over listOrder, recomputed from zero in message 10 each time a
     * scan succeeds.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    SoundPool soundPool;


    JsonUtil jsonUtil;
    private static final String DEBUG_TAG = "MoveOrderDetail";

    /**
     * Text for the next error dialog, written by whichever callback failed last and read when
     * myHandler shows codes 990 to 994 or 999; a later failure can overwrite an earlier one before
     * it is shown.
     */
    public String errMsg;

    /**
     * Holds only the order number until loadData succeeds and swaps in the server's OutOrder;
     * showData reads status, order number and customer order number from it.
     */
    OutOrder order = new OutOrder();

    /**
     * Row returned by the last successful ScanIn call, set in save's callback just before message
     * 10, which reads it.
     */
    OutOrderDetail scanInReturn;
    /**
     * Preference key for the running scan count kept through SPUtil; message 10 and the reset
     * button write it, and showData reads it.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_detail);
        String tmp_order_no = getIntent().getStringExtra("OrderNo");
        order.setOrderNo(tmp_order_no);
        jsonUtil = new JsonUtil();

        // Sounds and views must exist before any message or scan can use them, so these run before
        // any request is made.
        initSoundPool();
        initView();
        // Queues loadData on myHandler instead of calling it, so it starts after onCreate returns
        // and after the two rule requests below have been issued.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
    }


    /**
     * Builds one SoundPool with up to 15 simultaneous streams on the music stream type and loads
     * every clip at priority 1; the load-complete listener is empty, so nothing waits for loading
     * to finish before play is called.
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    /**
     * Binds the header fields, wires the back and reset buttons and installs the Enter-key scan
     * handler on field_barcode before setting up the list.
     */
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

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter on ACTION_DOWN triggers processing, so one Enter press is handled
                // once rather than again on its ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    if ("".equals(field_barcode.getText().toString())) {
                        // An empty field returns false, leaving the Enter key to default handling
                        // and sending nothing.
                        return false;
                    }
                    // Newlines are removed so a code that arrives with a trailing line break can
                    // still match rule prefixes and lengths.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    //过滤到部品名称
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        // A code counts as a container code when it starts with a rule's prefix
                        // and has exactly that rule's length; for example, prefix "KW" with length
                        // 6 matches "KW0012" but not "KW00123". Such codes only beep and are not
                        // uploaded.
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                        }
                    }

                    if (!isPartName) {
                        // While save's request is outstanding, a new scan is discarded rather than
                        // queued.
                        if (uploading) {
                            // scans are ignored while an upload is in progress
                        } else {
                            // Cleaning order matters: dashes go first, then everything from the
                            // first ';', then '|', then space onward is cut. For example,
                            // "AB-12;X|Y Z" becomes "AB12;X|Y Z" and then "AB12".
                            tmpboxno = tmpboxno.replaceAll("-", "");
                            if (tmpboxno.contains(";")) {
                                tmpboxno = tmpboxno.split(";", -1)[0];
                            }
                            if (tmpboxno.contains("|")) {
                                tmpboxno = tmpboxno.split("\\|", -1)[0];
                            }
                            if (tmpboxno.contains(" ")) {
                                tmpboxno = tmpboxno.split(" ", -1)[0];
                            }

                            // Runs after the cuts, so the rules only see the first field; a rule
                            // whose separator is '-', ';', '|' or a space finds none of them left.
                            tmpboxno = checkAndGetBarcode(tmpboxno);

                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // save reads the barcode back from field_scanresult, so this text must
                            // be set before save is called.
                            field_scanresult.setText(tmpboxno);
                            save();
                        }


                    }
                    // The input is cleared and true returned for every Enter with text, whether
                    // the code was uploaded, recognised as a container code or dropped during an
                    // upload.
                    field_barcode.setText("");
                    return true;
                }

                return false;
            }//End of onKey


        });

        initListview();
    }

    private void initListview() {
        //设置属性
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listeners below only format a date label and
        // neither starts a reload.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //开启刷新任务(下拉刷新)
                String label = DateUtils.formatDateTime(
                        ActivityPartsMoveOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                //设置刷新时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //开启刷新任务(上拉刷新)
                String label = DateUtils.formatDateTime(
                        ActivityPartsMoveOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });


        // The adapter is attached to the inner ListView and shares listOrder with this activity,
        // so later changes appear only after notifyDataSetChanged.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new OutOrderDetailAdapter(this, R.layout.wh_item_outorder_detail, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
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
     * Runs on every message 3, which each of the three loaders sends, so it may redraw up to three
     * times as responses arrive in any order. Before loadData succeeds, it reads the initial
     * order, which has only its number set.
     */
    public void showData() {
        // Status 2 and 3 get their own labels and any other value gets the default label. Status 3
        // also hides the four layout_hide and four line_hide views, and nothing in this class
        // makes them visible again.
        switch (order.getStatus()) {
            case 2:
                field_status.setText("出库中");
                break;
            case 3:
                field_status.setText("已出库");
                findViewById(R.id.layout_hide0).setVisibility(View.GONE);
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide0).setVisibility(View.GONE);
                findViewById(R.id.line_hide1).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("已开单");
                break;
        }

        // field_total_qty and field_total_qtyscan are not written here; only message 10 fills
        // them.
        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());

        // Picks up the rows that loadData placed in listOrder.
        orderAdapter.notifyDataSetChanged();

        // Re-reads the stored scan count into tmpCurrentPcs so the display matches what message 10
        // and the reset button saved.
        int i = tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(i));
    }

    /**
     * Container code rules from loadPartNameRules, checked by the Enter handler; the list is empty
     * until that request succeeds, so scans made earlier are never treated as container codes.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Barcode rules from loadBarcodeRules, read in list order by checkAndGetBarcode.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    /**
     * POSTs an empty JSON object, asking for page 1 with a page size of 1000, and reports through
     * myHandler with the same codes as the other loaders.
     */
    public void loadBarcodeRules() {
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); // 连接超时 60秒
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body is ignored without any message, so the current rules
                    // stay in place.
                    if (null != result && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The list is cleared only after a success reply, so a failed reload
                            // keeps the old rules; a null parse result leaves the list empty.
                            barcodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                            if (tmpList != null) {
                                barcodeRules.addAll(tmpList);
                            }
                            // Shares message 3 with the other loaders, which redraws the header
                            // even though rules are not displayed.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" leads to message 995, the login-timeout dialog;
                            // any other error code shows 994 with the server's message.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions while handling the reply, such as malformed JSON, are reported as
                    // 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed; the
                // cancelled path adds no prefix.
                errMsg = "loadBarcodeRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });


    }


    /**
     * Returns segment number getBarcodeStart from the first rule of type 0 whose separator splits
     * the code into exactly getSegments parts. The separator is taken literally. With
     * separator ",", 3 segments and start 1, "A,B,C" yields "B". If no rule matches, including
     * before the rules have loaded, the code comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        // Rules are tried in list order and the first fit wins, so with two type-0 rules of the
        // same segment count the earlier one decides. Java's split drops trailing empty parts, so
        // "A,B," counts as 2 segments, not 3.
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0 && tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }
        return tmpBarcode;
    }

    /**
     * GETs the code rules for the container types listed in the query string, then refills
     * partCodeRules and reports through the same message codes as loadBarcodeRules.
     */
    public void loadPartNameRules() {
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); // 连接超时 60秒
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (null != result && !result.equals("")) {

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
                            } else {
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
                errMsg = "loadPartNameRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Fetches the order and its detail rows by the current order number and makes it the current
     * order.
     */
    public void loadData() {
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); // 连接超时 60秒
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (null != result && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                            // listOrder is cleared even when the parsed order is null, leaving an
                            // empty list and the old order object; otherwise the order's details
                            // become the rows.
                            listOrder.clear();
                            if (tmpOrder != null) {
                                // Replacing order also replaces the number first read from the
                                // intent; save later sends whatever showData wrote into
                                // field_orderno.
                                order = tmpOrder;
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });


    }


    /**
     * Single dispatch point for asynchronous results: network callbacks only set fields and send a
     * code, and all dialogs, list refreshes and counters are handled here.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 1:
                    // Code 1 confirms a save and closes the activity once the dialog's button is
                    // pressed.
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击" + '"' + "确定" + '"' + "返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();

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
                    // Plays voiceIdChenggong, then replaces every row whose product code equals
                    // the returned row's and recomputes both totals over the whole list. Example:
                    // rows of qty 5 scanned 2 and qty 3 scanned 0, with the first returned as
                    // scanned 3, give totals 8 and 3.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    orderAdapter.notifyDataSetChanged();
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The count is read from storage and incremented from there, not from
                    // tmpCurrentPcs, so a reset made through the button is picked up by the next
                    // scan.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                // Sent by save's callbacks after every upload outcome; this case takes no action.
                case 13:

                    break;

                case 999:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;

                // 991 is a cancelled request and 992 a transport error; the code is appended to
                // the title so the two can be told apart.
                case 991:
                case 992:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + what + "")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // 993 comes from exceptions while handling a reply, and 994 from a reply the
                // server marked unsuccessful.
                case 993:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + what + "")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + what + "")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Login timeout: this dialog's button opens the login screen through PopupUtil and
                // does not itself call finish.
                case 995:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderDetail.this);
                                        }
                                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Set by save and cleared by its callbacks; the Enter handler drops scans while it is true.
     */
    Boolean uploading = false;
    /**
     * Copy of the stored scan count, refreshed from storage in showData and message 10.
     */
    int tmpCurrentPcs = 0;

    /**
     * Uploads one scan as a GET to the ScanIn endpoint with the displayed order number and scan
     * result, and keeps uploading set until a callback clears it.
     */
    public void save() {
        org.xutils.http.RequestParams pdest = null;

        uploading = true;
        pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60); // 连接超时 60秒
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploading is cleared in onSuccess, onError and onCancelled as well as
                // onFinished, so the next scan is accepted as soon as any outcome arrives.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // An empty reply ends here with no sound and no message, but the next scan is
                // still accepted.
                if (null == result || result.equals("")) {
                    return;
                }

                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // scanInReturn must be set before message 10 is sent, because that handler
                        // case reads it.
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        // data无效
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here every unsuccessful reply plays voiceIdsaomiaoshibai and shows 994
                        // with the server's message; no error code is examined.
                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prefixed with the method name so the 992 dialog identifies the scan upload.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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
     * Shows a short toast on the application context; used by handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_resetpcs is handled. It stores 0 under key_CurrentPcs and shows 0, leaving
     * tmpCurrentPcs unchanged; because message 10 reads storage before incrementing, the next
     * successful scan shows 1.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;

            default:
                break;
        }

    }
}
