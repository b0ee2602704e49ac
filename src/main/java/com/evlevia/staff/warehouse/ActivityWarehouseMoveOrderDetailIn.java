/*
 * Runs one warehouse move order's scan-in screen: it loads the order by the number passed in the
 * starting Intent, shows its header and detail rows, and sends each scanned barcode to the server.
 * The activity queues message 2 on myHandler, which calls loadData; its reply replaces the order
 * and the row list, then message 3 calls showData. In parallel, loadBarcodeRules and
 * loadPartNameRules fill rule lists and also trigger message 3. A scan goes from the Enter key
 * through checkAndGetBarcode into save, and a successful reply reaches the handler as message 10,
 * which updates the matching row and a scan counter that shows on screen.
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
import android.speech.tts.TextToSpeech.OnInitListener;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.MoveOrderDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.MoveOrder;
import com.evlevia.staff.wh.model.MoveOrderDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseMoveOrderDetailIn extends AppCompatActivity implements OnClickListener,OnInitListener {

    private final static String DEBUG_TAG = "MoveOrderDetailin";
    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderDetailAdapter
            orderAdapter;
    /**
     * Detail rows of the loaded order, given to the adapter in initListview. It is cleared and
     * refilled by loadData, and single rows are replaced in handler case 10, so every change is
     * followed by notifyDataSetChanged.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList<>();

    /**
     * Built in initSoundPool before any scan can run. The voiceId fields below hold the sample IDs
     * that load returns, and play takes those IDs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep= 0;
    int voiceIdDing= 0;
    int voiceIdDing2= 0;
    int voiceIdshuliangchaole= 0;
    int voiceIdmeiyouzhaodao= 0;

    TextView field_orderno,field_status,field_orderdate,field_qty,field_fhousecode,field_thousecode,
            field_fareacode,field_tareacode,field_fcontainercode,field_tcontainercode,field_currentpcs,
            field_scanresult,field_barcode;

    /**
     * Preference key for the running scan count. The key holds no order number, so every order
     * shares one count until btn_resetpcs sets it back to 0.
     */
    public static final String key_CurrentPcs = "WHOMoveOrderIn_scan_currentpcs";
    /**
     * Shared between the network callbacks and myHandler: each failure path writes it first and
     * then sends the message whose dialog shows it.
     */
    public String errMsg;
    /**
     * Handoff from the save callback to handler case 10. It holds the updated detail row that the
     * server returned for the last accepted scan.
     */
    MoveOrderDetail scanInReturn;
    /**
     * Recomputed from scratch in case 10 as the sums of getQty and getQtyOut over all rows.
     */
    int totalQty = 0;
    int totalQtyScan = 0;

    MoveOrder order = new MoveOrder();
    JsonUtil jsonUtil;
    /**
     * Copy of the persisted scan count. It is read again before each increment, so the stored
     * value, not this field, is the source of truth.
     */
    int tmpCurrentPcs = 0;

    /**
     * Set by save before its request starts and cleared in every callback. While it is true, the
     * key listener drops new scans.
     */
    Boolean uploading = false;
    /**
     * Filled by loadPartNameRules on success and replaced on each successful reload.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_detail_in);
        // The order number must be set before message 2 runs, because loadData sends it as the
        // OrderNo query parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView must run before message 2 is handled, since showData writes to the views and
        // adapter that initView creates.
        initView();
        // Queued rather than called directly, so loadData starts from the handler after onCreate
        // returns.
        myHandler.sendEmptyMessage(2);
        // Both rule requests run asynchronously, so scans made before the barcode rules arrive
        // find barcodeRules empty and send the raw barcode.
        loadPartNameRules();
        loadBarcodeRules();
    }

    @SuppressWarnings("deprecation")
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        // Up to 15 samples can play at once, so overlapping beeps and result sounds do not cut
        // each other off.
        spb.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());
        soundPool = spb.build();
        // SoundPool.load is asynchronous and returns a sample ID right away; playing an ID before
        // its loading finishes produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
        voiceIdDing= soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole= soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao= soundPool.load(this, R.raw.meiyouzhaodao, 1);
        // The listener does nothing, so nothing waits for the samples to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_fhousecode = (TextView) findViewById(R.id.field_fhousecode);
        field_thousecode = (TextView) findViewById(R.id.field_thousecode);
        field_fareacode = (TextView) findViewById(R.id.field_fareacode);
        field_tareacode = (TextView) findViewById(R.id.field_tareacode);
        field_fcontainercode = (TextView) findViewById(R.id.field_fcontainercode);
        field_tcontainercode = (TextView) findViewById(R.id.field_tcontainercode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // A scanner that ends input with Enter triggers this listener. Only the key-down event is
        // handled, so one Enter press leads to one save, not two.
        field_barcode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Perform action on key press
                    if ("".equals(field_barcode.getText().toString())) {
                        // Returning false for an empty field lets the Enter key go on to its
                        // default handling.
                        return false;
                    }
                    String tmpboxno;
                    boolean isPartName = false;
                    // Removes newlines that the scanner may insert into the text before the
                    // barcode is matched against rules.
                    tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // isPartName is always false here, so only the uploading flag decides. A scan
                    // made while a save is pending is dropped, but the field is still cleared.
                    if((!isPartName) && (!uploading)) {
                        // Reduces the scanned text to the barcode segment when one of the type-0
                        // rules matches; otherwise the text is left unchanged.
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        // Arguments: left and right volume 1.0, priority 1, loop 0 (the sample
                        // plays once) and rate 1.0. The same pattern is used for every play call.
                        soundPool.play(voiceIdBeep, (float) 1.0, (float) 1.0, 1, 0, (float) 1.0);
                        // save reads the barcode back from field_scanresult, so this field must be
                        // set before save is called.
                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    // The input is cleared even when the scan was dropped, which leaves the field
                    // ready for the next scan.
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
        // With mode DISABLED, pull gestures never start, so the refresh listener below does not
        // fire from user gestures.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseMoveOrderDetailIn.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWarehouseMoveOrderDetailIn.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built over listOrder. Code elsewhere changes that same list and then
        // calls notifyDataSetChanged to redraw.
        orderAdapter = new MoveOrderDetailAdapter(this, R.layout.wh_item_moveorder_in_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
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

    public void showData(){
        // Maps the numeric order status to a label; status 1 and any unknown value show the same
        // label.
        switch (order.getStatus()){
            case 1:  field_status.setText("已开单"); break;
            case 2: field_status.setText("移库中"); break;
            // For status 4, both barcode layouts are hidden, so no further scans can be entered
            // for this order.
            case 4:
                field_status.setText("已移库");
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
            // Covers every status other than 1, 2 and 4, including 3.
            default: field_status.setText("已开单");
        }
        // save sends this field's text as OrderNo, so a scan only carries the right order number
        // after showData has run.
        field_orderno.setText(order.getOrderNo());
        field_orderdate.setText(DateUtil.format(order.getOrderDate(),"MM月dd日 HH:mm"));
        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());
        orderAdapter.notifyDataSetChanged();
        // Restores the persisted scan count, defaulting to 0, each time the screen is refreshed by
        // message 3.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }

    public void loadBarcodeRules() {
        // POSTs an empty JSON object to the rule query, with the server base address and user
        // token taken from SPUtil.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+ "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Asks only for page 1 with a page size of 1000, so the app gets only the rules that the
        // server puts on that page.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply sends no message at all: no dialog appears and the old
                    // rules stay.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The list is cleared only after the reply reports success, so a
                            // failed reload leaves the previous rules in place.
                            barcodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                            if (tmpList != null) {
                                barcodeRules.addAll(tmpList);
                            }
                            // Message 3 redraws the whole header through showData, even though
                            // only the rules changed.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code "99999" leads to the dialog that calls
                            // PopupUtil.jumpLoginActivity; every other server error shows errMsg
                            // in a dialog titled with code 994.
                            if("99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Parsing failures also end up in a dialog (code 993) that shows the exception
                    // message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBarcodeRules:" + ex.getMessage();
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

    public String checkAndGetBarcode(String tmpBarcode) {
        // Rules are tried in list order and only ruleType 0 is considered; the first rule whose
        // segment count fits wins.
        for (BarcodeRule bar : barcodeRules) {
            if(bar.getRuleType()==0) {
                // The separator is quoted, so characters like "|" or "." split literally.
                // Trailing empty pieces are dropped: "A,B," yields 2 pieces, not 3.
                String[] str = tmpBarcode.split(Pattern.quote(bar.getSeparator()));
                // A rule applies only when the piece count equals getSegments, so a barcode with
                // more or fewer separators skips that rule.
                if (str.length == bar.getSegments()) {
                    // getBarcodeStart is a zero-based index into the pieces. Example: separator
                    // ",", 3 segments, start 1 turns "P01,B77,5" into "B77".
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        // When no rule matches, or the rule list is still empty, the scanned text goes to the
        // server unchanged.
        return tmpBarcode;
    }

    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+ "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Asks for the code rules of a fixed comma-separated list of container types, passed as
        // one query value.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            // A null parse result leaves partCodeRules empty after the clear
                            // above.
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                            if (tmpList != null) {
                                partCodeRules.addAll(tmpList);
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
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
                errMsg = "loadPartNameRules:" + ex.getMessage();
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

    public void loadData(){
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+ "wh/moveorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // When the reply holds an order, the server copy replaces the whole
                            // order, including the status that showData uses.
                            MoveOrder tmpOrder = JSON.parseObject(data, MoveOrder.class);
                            // Rows are cleared on every successful reply, even when no order can
                            // be parsed from it, so the list can end up empty.
                            listOrder.clear();
                            // The current order object is kept when the parse gives null, so the
                            // header keeps the order number set in onCreate.
                            if(tmpOrder!=null) {
                                order = tmpOrder;
                                // The rows shown come from the order's details; a fresh scan later
                                // replaces rows one at a time in case 10.
                                listOrder.addAll(order.getDetails());
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void save() {
        // Set before the request starts, so Enter presses made while it is pending are ignored by
        // the key listener.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/moveorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Sent from the displayed text rather than from the order object, which is why showData
        // must have filled this field.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // The barcode is read from field_scanresult, where the key listener wrote the result of
        // checkAndGetBarcode.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The returned row is passed to the handler through this field instead
                            // of the message, and case 10 reads it.
                            scanInReturn = JSON.parseObject(data, MoveOrderDetail.class);
                            myHandler.sendEmptyMessage(10);
                            return;
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // "99999" goes to the login dialog, "-300" and "-301" only play a
                            // sound, and any other code plays voiceIdsaomiaoshibai and shows the
                            // server message.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else if("-301".equals(errCode)) {
                                myHandler.sendEmptyMessage(-301);
                            } else{
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // Played here, before the dialog opens, so the sound marks the
                                // failure even while the dialog is shown.
                                soundPool.play(voiceIdsaomiaoshibai, (float) 1.0, (float) 1.0, 1, 0, (float) 1.0);
                                myHandler.sendEmptyMessage(994);
                            }
                            // Returning here, as in the success branch, means the catch block is
                            // reached only when parsing or helper calls throw.
                            return;
                        }
                    } catch (Exception esx) {
                        // An empty or null reply skips this whole block and only clears uploading.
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished runs after any of the other callbacks, so uploading is cleared again
                // even if a branch above returned early.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Routes message codes from onCreate and the network callbacks to actions on the views,
     * dialogs and sounds of this screen.
     */
    public final Handler myHandler = new Handler() {

        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Codes 2 and 3 load and show data and 10 applies a scan; codes 990 to 999 show
            // dialogs, -300 and -301 play sounds, 1 shows a dialog that closes the screen, and 4
            // shows a toast.
            switch (msg.what) {
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After this dialog is dismissed, PopupUtil.jumpLoginActivity is called; the
                // dialog text is fixed and does not use errMsg.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMoveOrderDetailIn.this);
                                }
                            }).create().show();
                    break;
                // Applies an accepted scan: it plays voiceIdChenggong, replaces the matching row,
                // recomputes the totals and adds one to the persisted scan count.
                case 10:
                    soundPool.play(voiceIdChenggong, (float) 1.0, (float) 1.0, 1, 0, (float) 1.0);
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // Rows match on product code and batch. TextUtils.equals treats two nulls
                        // as equal, and every row that matches is replaced, not only the first.
                        if(scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode()) && TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch())){
                            listOrder.set(i, scanInReturn);
                        }
                        // The sums include the row just replaced in this same pass. Example: rows
                        // with Qty 5 and 3 and QtyOut 2 and 3 give totalQty 8 and totalQtyScan 5.
                        totalQtyScan+=listOrder.get(i).getQtyOut();
                        totalQty+=listOrder.get(i).getQty();
                    }
                    // Reads the stored count again before adding 1. Example: a stored 7 becomes 8,
                    // which is saved and shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs+=1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Sent once from onCreate to start loading the order.
                case 2:
                    loadData();
                    break;
                // Sent after any of the three loads succeeds, so showData may run up to three
                // times during startup.
                case 3:
                    showData();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Both server codes only play a sound: "-301" plays voiceIdshuliangchaole and
                // "-300" plays voiceIdChongfusaomiao, with no dialog.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, (float) 1.0, (float) 1.0, 1, 0, (float) 1.0);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, (float) 1.0, (float) 1.0, 1, 0, (float) 1.0);
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // After this dialog is dismissed, finish closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Shows a short toast through messageBox, with no dialog.
                case 4:
                    messageBox("保存成功");
                    break;
            }
        }
    };

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err,Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Resets the shared scan count to 0 in storage and on screen; the next accepted
                // scan then shows 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
