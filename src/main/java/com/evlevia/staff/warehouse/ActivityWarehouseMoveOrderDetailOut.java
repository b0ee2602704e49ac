/*
 * A scan screen for taking the items of one move order out of stock, fetching everything from a
 * server. onCreate takes the order number from the launching Intent, sets up sounds and views,
 * then posts message 2 so that loadData runs on the main looper, while the container-rule and
 * barcode-rule requests start alongside. Each network callback stores its result in a field
 * (order, listOrder, the rule lists, scanInReturn, errMsg) and then sends a message code to
 * myHandler, which redraws the screen, plays a sound or shows a dialog. An Enter key on the
 * barcode field runs checkAndGetBarcode and then save. A successful ScanOut replaces the matching
 * detail row and adds one to a scan counter stored through SPUtil.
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
import android.text.TextUtils;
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnInitListener only through the empty onInit. Clicks on btn_resetpcs come back to
 * this activity through onClick.
 */
public class ActivityWarehouseMoveOrderDetailOut  extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * The key under which the running scan count is read and written through SPUtil with the
     * application context, so the count is not tied to this order. Message 10 adds one to it,
     * btn_resetpcs sets it to 0, and showData reads it back.
     */
    public static final String key_CurrentPcs = "WHOMoveOrderOut_scan_currentpcs";
    private final static String DEBUG_TAG = "MoveOrderDetailOut";
    /**
     * Reads the success flag, data, error code and message out of each server reply string. One
     * instance is shared by all four request callbacks.
     */
    JsonUtil jsonUtil;
    TextView field_fhousecode;
    TextView field_thousecode;
    TextView field_orderno;
    TextView field_status;
    TextView field_orderdate;
    TextView field_qty;
    TextView field_fareacode;
    TextView field_tareacode;
    TextView field_fcontainercode;
    TextView field_tcontainercode;
    TextView field_barcode;
    TextView field_currentpcs;

    /**
     * Holds the last barcode extracted from a scan. save sends the Barcode parameter from this
     * label rather than from field_barcode, which is cleared after every scan.
     */
    TextView field_scanresult;
    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderDetailAdapter orderAdapter;
    /**
     * The same list instance is handed to the adapter, so changes made in loadData and message 10
     * only show after notifyDataSetChanged.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList<>();
    SoundPool soundPool;
    /**
     * 语音播放ID
     */
    int voiceIdChenggong = 0;
    /**
     * The voiceId fields hold SoundPool sample IDs from initSoundPool, and play() is called with
     * these IDs. They stay 0 until initSoundPool runs.
     */
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    /**
     * Both totals are rebuilt from zero in message 10, as sums of getQty and getQtyOut over every
     * row of listOrder.
     */
    int totalQty = 0;
    int totalQtyScan = 0;

    /**
     * The detail row parsed from a successful ScanOut reply, written in the callback and read in
     * message 10. If it parses to null, no row is replaced, but the totals and the counter are
     * still updated.
     */
    MoveOrderDetail scanInReturn;

    /**
     * Starts as an empty object so that onCreate can set the order number before loadData runs.
     * loadData then replaces the whole object with the server copy.
     */
    MoveOrder order = new MoveOrder();
    int tmpCurrentPcs = 0;
    /**
     * Set true by save and cleared again in its callbacks. While it is true, the Enter handler
     * neither extracts nor uploads, but it still clears the input field.
     */
    Boolean uploading = false;

    /**
     * Both lists are empty until their requests succeed. Until then checkAndGetBarcode finds no
     * rule and passes scans through unchanged.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call there depends on
        // it.
        setContentView(R.layout.w_activity_moveorder_detail_out);

        // The order number must be in place before message 2 is handled, because loadData sends it
        // as the OrderNo parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();
        // Runs before initView because the barcode key listener plays voiceIdBeep from soundPool.
        initSoundPool();
        initView();
        // Going through the handler delays loadData until after onCreate returns, on a later turn
        // of the main looper.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 sounds to play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // SoundPool.load loads each sample asynchronously and returns its ID at once. The matching
        // play() calls use these IDs later.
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
                ActivityWarehouseMoveOrderDetailOut.this.finish();
            }
        });
        // This button is handled in this class's onClick, which resets the stored scan count.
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

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter is handled, so the matching key-up does not trigger a
                // second upload.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on empty text lets the Enter key go on to normal handling,
                    // and no request is made.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Removes any newline characters that come in with the scanned text before the
                    // Enter key.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;

                    // isPartName is false at this point, so the branch runs whenever no upload is
                    // pending.
                    if (!isPartName && !uploading) {
                        tmpboxno = checkAndGetBarcode(tmpboxno);

                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1.0f);
                        // This must be set before save(), which reads the Barcode parameter from
                        // this label.
                        field_scanresult.setText(tmpboxno);

                        save();
                    }
                    // The field is cleared in both branches, so a scan made while an upload is
                    // running is dropped and not queued. Returning true consumes the Enter key.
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
        // Pulling is switched off, so the refresh listeners below are not reached through a pull
        // gesture.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseMoveOrderDetailOut.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseMoveOrderDetailOut.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter renders listOrder with the wh_item_moveorder_out_detail row layout.
        orderAdapter = new MoveOrderDetailAdapter(this, R.layout.wh_item_moveorder_out_detail, listOrder);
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

    @Override
    public void onInit(int status) {
    }

    /**
     * Runs on message 3. loadData, loadBarcodeRules and loadPartNameRules all send that message,
     * so this can run up to three times, each time with whatever order holds at that moment.
     */
    public void showData() {
        // Statuses 1 and 2 and any unlisted value only set the label, and the default uses the
        // same text as 1. Only 4 also hides both barcode layouts, which stops further scanning,
        // and nothing in this class makes them visible again.
        switch (order.getStatus()) {
            case 1:
                field_status.setText("已开单");
                break;
            case 2:
                field_status.setText("移库中");
                break;
            case 4:
                field_status.setText("已移库");
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("已开单");
                break;
        }

        field_orderno.setText(order.getOrderNo());
        // DateUtil formats the order date with the month, day, hour and minute pattern given here.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());

        // listOrder was already refilled by loadData, so this only redraws the rows.
        orderAdapter.notifyDataSetChanged();

        // Reads the shared count, so the label shows the stored total and not a count for this
        // order alone.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }

    /**
     * POSTs an empty JSON body to the barcoderule query, asking for page 1 with a page size of
     * 1000. On success the list is replaced and message 3 redraws the screen. The error paths
     * match the other loaders: 99999 leads to the login dialog (995), other codes to dialog 994,
     * parse exceptions to 993, network errors to 992 and cancels to 991.
     */
    public void loadBarcodeRules() {
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only after the reply reports success, so a failed reload keeps
                        // the rules already loaded.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = com.alibaba.fastjson.JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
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
     * Only rules with ruleType 0 are used, tried in list order, and the first rule whose segment
     * count matches wins. The separator is quoted, so it is matched literally. barcodeStart must
     * be below segments, or the index throws. For example, "P01,B123,10" with separator ",",
     * segments 3 and barcodeStart 1 returns "B123". If no rule matches, the input is returned as
     * it is.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // String.split drops trailing empty strings. For example, "A,B," with separator
                // "," gives 2 segments, not 3, so a rule set to 3 segments does not match it.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * GETs the container code rules for the container types listed in the ContainerTypes
     * parameter, as one comma-separated string. On success partCodeRules is replaced and message 3
     * is sent, with the same error routing as loadBarcodeRules.
     */
    public void loadPartNameRules() {
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes"
                , "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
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
     * GETs the order by its number and, on success, replaces order and refills listOrder from its
     * details. It then sends message 3 so showData draws both.
     */
    public void loadData() {
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/moveorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // When the reply holds an order, the server copy replaces the whole
                        // order, including the status and header fields that showData reads.
                        MoveOrder tmpOrder = com.alibaba.fastjson.JSON.parseObject(data, MoveOrder.class);
                        // The list is cleared before the null check, so a reply whose data parses
                        // to null leaves the rows empty while the earlier order object stays.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // If getDetails() returns null, addAll throws a NullPointerException,
                            // which the catch below turns into message 993.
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
     * Sends one scanned barcode to ScanOut for this order. Success hands the returned detail to
     * message 10, while the error codes are mapped to sounds or dialogs.
     */
    public void save() {
        uploading = true;
        final RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/moveorder/ScanOut");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // OrderNo is taken from the label that showData fills, not from order, so a scan made
        // before that label is set sends its current text.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                // Message 13 is sent and uploading cleared before the reply is checked, so an
                // empty reply still releases the scanner.
                myHandler.sendEmptyMessage(13);

                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        scanInReturn = com.alibaba.fastjson.JSON.parseObject(data, MoveOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // 99999 opens the login dialog. 30002 plays voiceIdChongfusaomiao
                        // directly, while -300 routes the same sound through the handler. -301
                        // plays voiceIdshuliangchaole. Any other code records the server message,
                        // plays voiceIdsaomiaoshibai and shows dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1.0f);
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
                // xUtils calls onFinished after onSuccess, onError or onCancelled, so uploading is
                // cleared here whichever path was taken.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows a short toast through the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    /**
     * Written by the network callbacks just before they send a message, and read only when the
     * handler builds its dialog. A later failure can therefore replace the text before an earlier
     * dialog is shown.
     */
    public String errMsg;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * every case runs on the main looper. This is where all view and adapter updates triggered by
     * the network callbacks are made.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Closes the activity once the user confirms the dialog.
                case 1:  //保存成功返回
                    AlertDialog.Builder buidler = new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWarehouseMoveOrderDetailOut.this.finish();
                                }
                            });
                    buidler.create().show();
                    break;
                case 2:
                    // Sent by onCreate, so the order is first loaded after onCreate has returned.
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 13:
                    break;
                case 990:
                    AlertDialog.Builder buidler19 = new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    buidler19.create().show();
                    break;
                // Cancels and network errors share one dialog, and the title adds msg.what to tell
                // them apart.
                case 991:
                case 992:
                    AlertDialog.Builder buidler191 = new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    buidler191.create().show();
                    break;
                case 993:
                    AlertDialog.Builder buidler192 = new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    buidler192.create().show();
                    break;
                case 994:
                    AlertDialog.Builder buidler193 = new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    buidler193.create().show();
                    break;
                // A row matches when both product code and batch match. TextUtils.equals treats
                // two nulls as equal, and every matching row is replaced, not only the first. For
                // example, rows A (qty 5, out 2) and B (qty 3, out 0), with a returned A showing
                // out 3, give totalQtyScan 3 and totalQty 8.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1.0f);
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i=0; i<listOrder.size(); i++) {
                        if (scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode())
                                && TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyOut();
                        totalQty += listOrder.get(i).getQty();
                    }

                    // The count is re-read from storage and not taken from tmpCurrentPcs, so it
                    // builds on whatever is stored. A stored 4 becomes 5, which is saved and then
                    // shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), ActivityWarehouseMoveOrderDetailOut.key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), ActivityWarehouseMoveOrderDetailOut.key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // The row replacements made in the loop only appear after this call.
                    orderAdapter.notifyDataSetChanged();
                    break;
                // The fixed text is shown whatever is in errMsg, and pressing OK hands over to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    AlertDialog.Builder buidlerOut = new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMoveOrderDetailOut.this);
                                }
                            });
                    buidlerOut.create().show();
                    break;
                // errMsg is used as both the title and the message.
                case 999:
                    AlertDialog.Builder buidler99 = new AlertDialog.Builder(ActivityWarehouseMoveOrderDetailOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    buidler99.create().show();
                    break;
                // Reached from save's -300 code and plays the same sample that save plays directly
                // for 30002.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1.0f);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only btn_resetpcs is handled here. It stores 0 under key_CurrentPcs and shows "0", so the
     * next successful scan shows 1.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()){
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), ActivityWarehouseMoveOrderDetailOut.key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
