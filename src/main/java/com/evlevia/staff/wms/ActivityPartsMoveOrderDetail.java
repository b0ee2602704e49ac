/*
 * Scans codes against a stock-moving order and sends each scan to the server. onCreate stores the
 * order number from the launching Intent and posts myHandler message 2, which fetches the order
 * through loadData, while loadPartNameRules and loadBarcodeRules fetch their rule lists at the
 * same time. Each successful load posts message 3, which redraws the header through showData.
 * Pressing Enter in the barcode box either recognises a container code by prefix and length, or
 * trims the text into a barcode and calls save. A successful save stores the returned detail in
 * scanInReturn and posts message 10, which swaps that row into the list, recomputes totals and
 * adds one to a scan counter kept in preferences; failures set errMsg and then post a 99x code
 * that the handler turns into a dialog.
 */
package com.evlevia.staff.wms;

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
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the reset button, the one view registered with this listener; the
 * text-to-speech init callback does nothing.
 */
public class ActivityPartsMoveOrderDetail extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "MoveOrderDetail";
    /**
     * Each failing request callback writes this right before posting a 99x message, and the
     * dialogs in myHandler read it, so it holds only the latest failure text.
     */
    public String errMsg; //异常记录
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Preference key for the running scan counter: case 10 adds one per successful scan,
     * btn_resetpcs writes 0, and showData reads it back, so the count outlives this screen.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
    JsonUtil jsonUtil;
    TextView field_currentpcs;
    private OutOrderDetailAdapter orderAdapter;
    /**
     * Backing list handed to orderAdapter. loadData refills it in place and case 10 replaces rows
     * in it, so the adapter must be notified after each change.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<>();
    TextView field_orderno;
    TextView field_customer_order_no;
    TextView field_status;
    TextView field_barcode;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_scanresult;
    SoundPool soundPool;
    // 声音资源的ID
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Both totals are recomputed from scratch only in case 10; showData never sets them, so their
     * labels change only after a successful scan.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Holds only the order number from the Intent until loadData replaces the whole object with
     * the server's copy.
     */
    OutOrder order = new OutOrder();
    /**
     * Set by save's success callback and read by case 10, which checks it for null before matching
     * rows.
     */
    OutOrderDetail scanInReturn;

    int tmpCurrentPcs = 0;
    /**
     * True from the start of save until one of its callbacks ends. While it is set, the Enter
     * handler drops non-container scans, so one ScanIn request runs at a time.
     */
    Boolean uploading = false;

    // 容器码前缀列表
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Filled by loadBarcodeRules; until it arrives, checkAndGetBarcode returns its input
     * unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_detail);
        // Must come before loadData, which sends order.getOrderNo() as its query.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        // Posting message 2 runs loadData from the main looper after onCreate returns, once the
        // views and adapter exist; the two rule loads below start at once and may finish in any
        // order.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples may play at once. Each load returns an id that is later passed to play
        // with full volume on both channels, priority 1, no loop and normal rate.
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes playback through the media volume stream.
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
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        //TextView 后退按钮
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //重置当前已扫数
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        // Handled by this activity's onClick.
        btn_resetpcs.setOnClickListener(this);

        //当前已扫
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        //单据编号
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
                // Only Enter key-down is handled; any other key, and Enter key-up, falls through
                // to the default return false.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty box is not consumed, so Enter keeps its default behaviour.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Newlines are stripped so that the prefix and length checks compare only the
                    // code itself.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;

                    // 容器码
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix())) {
                            if (tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                            }
                        }
                    }

                    if (!isPartName) {
                        // While a save is in flight the scan is discarded, but the box below is
                        // still cleared.
                        if (!uploading) {
                            // Hyphens are removed first, then everything from the first space,
                            // semicolon or pipe onward is cut, in that order. For example, "AB-12
                            // X;Y" becomes "AB12 X;Y" and then "AB12". A leading separator leaves
                            // an empty code.
                            tmpboxno = tmpboxno.replaceAll("-", "");
                            if (tmpboxno.contains(" ")) {
                                tmpboxno = tmpboxno.split(" ", -1)[0];
                            }
                            if (tmpboxno.contains(";")) {
                                tmpboxno = tmpboxno.split(";", -1)[0];
                            }
                            if (tmpboxno.contains("|")) {
                                // The pipe is escaped because split takes a regex, where a bare |
                                // would match the empty string.
                                tmpboxno = tmpboxno.split("\\|", -1)[0];
                            }
                            // Rule-based segment extraction runs last, on the already trimmed
                            // text.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            // This beep only confirms the read; the success or failure sound
                            // follows when the server reply arrives.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // save reads the barcode back from this view, so it must be set before
                            // the call.
                            field_scanresult.setText(tmpboxno);
                            save();
                        }
                    }
                    // 清空输入框
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the view acts as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsMoveOrderDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        DateUtils.formatDateTime(
                                ActivityPartsMoveOrderDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets the same listOrder instance that loadData and case 10 change in place.
        orderAdapter = new OutOrderDetailAdapter(this,
                R.layout.wh_item_outorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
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
     * Runs on message 3, which follows any of the three successful loads, so the header is redrawn
     * up to three times during start-up.
     */
    public void showData() {
        // Any status other than 1 to 3 displays the same as status 1.
        switch (order.getStatus()) {
            case 1:
                field_status.setText("已开单");
                break;
            case 2:
                field_status.setText("出库中");
                break;
            case 3:
                field_status.setText("已出库");
                // Status 3 hides the four layout groups and their divider lines; nothing in this
                // method makes them visible again.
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

        // save reads OrderNo back from this view rather than from order.
        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());

        orderAdapter.notifyDataSetChanged();
        // The counter is read from preferences rather than kept in memory, so it reflects resets
        // and scans from earlier visits.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }

    /**
     * 加载条码规则
     **/
    public void loadBarcodeRules() {
        // POSTs an empty JSON filter for page 1 with a page size of 1000, so at most that many
        // rules are fetched in one call.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is ignored without a dialog, and the previous rules stay in
                    // place.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        // 成功时
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The old list is cleared only after the server reports success, so a
                            // rejected reply keeps the previous rules.
                            barcodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            // 获取到的列表
                            List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                            // A null parse leaves the list empty rather than failing.
                            if (tmpList != null) {
                                barcodeRules.addAll(tmpList);
                            }
                            //通知界面数据更新
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code 99999 is treated as an expired login and leads to the
                            // login screen; any other code shows errMsg in a 994 dialog.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // JSON parse failures land here, and the 993 dialog shows the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix tells which of the concurrent loads failed, since all
                // three share the same message codes.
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
     * 检查条码并按照规则截取所需的分段
     **/
    public String checkAndGetBarcode(String tmpBarcode) {

        // Only rules with ruleType 0 are applied, and the first rule whose segment count matches
        // wins. If none match, the input comes back unchanged. The separator is quoted, so a rule
        // using "|" or "." splits literally. Example: separator ",", segments 3 and barcodeStart
        // 1 turn "A,B,C" into "B". barcodeStart must be below segments, or the index throws. split drops trailing
        // empty pieces, so "A,B," counts as 2 segments, not 3.
        for (BarcodeRule bar : barcodeRules) {
            // 存在规则时
            if (bar.getRuleType() == 0) {
                // 分割占数量和规定的一致
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    // 取规定的分割
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * 加载容器码的规则
     **/
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Asks for the rules of seven container types in one comma-separated parameter.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        // 成功时
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Cleared only on a successful reply, as with the barcode rules.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            // 获取到的列表
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                            // Until this list is filled, no scan counts as a container code, so
                            // container labels scanned early are treated as barcodes and uploaded.
                            if (tmpList != null) {
                                partCodeRules.addAll(tmpList);
                            }
                            //通知界面数据更新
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        // 成功时
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                            // The list is cleared on every successful reply; if the data parses to
                            // null, order keeps its previous value and the list stays empty.
                            listOrder.clear();
                            if (tmpOrder != null) {
                                order = tmpOrder;
                                // The rows go into the list the adapter already holds, so no new
                                // adapter is needed; message 3 then triggers the redraw.
                                listOrder.addAll(order.getDetails());
                            }
                            //通知界面数据更新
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
        // Set before sending so that a second Enter during the request is dropped; every callback
        // path below clears it again.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Both parameters come from views: the order number as shown by showData, and the
        // processed barcode just placed in field_scanresult.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // onSuccess比onFinished先执行
                myHandler.sendEmptyMessage(13);
                // Cleared here as well as in onFinished, so a new scan is accepted as soon as the
                // reply is in.
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                } else {
                    // 成功时
                    try {
                        // Only a successful reply advances the counter through message 10. A
                        // rejected scan plays the failure sound and shows the server message in a
                        // 994 dialog, and the counter does not change.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // If the data parses to null, case 10 still plays the success sound
                            // and counts the scan, but replaces no row.
                            scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                            // 播放扫描成功音效
                            myHandler.sendEmptyMessage(10);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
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
     * Built on the main thread, so every case runs there and may touch views; the network
     * callbacks post these codes to update the screen.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog; confirming it closes this screen.
                case 1:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Loads the order whose number onCreate stored.
                    loadData();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 3:
                    // Redraws the header, the list and the scan counter.
                    showData();
                    break;
                // Login expiry: confirming the dialog sends the user to the login screen through
                // PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderDetail.this);
                                }
                            }).create().show();
                    break;
                case 4:
                    // Shows a short toast instead of a dialog.
                    messageBox("保存成功");
                    break;
                case 10:
                    // Plays the success sound first, then rebuilds both totals from every row.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // 变换订单数量
                    totalQtyScan = 0;
                    totalQty = 0;
                    // Each row whose product code equals the returned detail is replaced by it.
                    // Both totals are then summed again over all rows. Example: rows (qty 5,
                    // scanned 2) and (qty 3, scanned 3), with the first row returned as scanned 3,
                    // give totals 8 and 6. An empty reply replaces no row.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    orderAdapter.notifyDataSetChanged();
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // 只加一(每次扫描都是成功的)
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    // The counter is read, incremented and written back; for example, a stored 7
                    // becomes 8 in both preferences and the label.
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsMoveOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Shows err as a short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Zeroes the stored scan counter and its label; the order totals are left as they are.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),
                        key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
