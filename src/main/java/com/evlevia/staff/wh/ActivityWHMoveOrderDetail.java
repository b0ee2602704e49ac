/*
 * Runs a scanning screen for one order: it fetches the order named by the "OrderNo" intent extra,
 * lists its detail rows, and posts each scanned barcode to the server one request at a time.
 * onCreate builds the views and sounds, queues loadData through myHandler and starts
 * loadPartNameRules and loadBarcodeRules; the network callbacks report back by sending numeric
 * messages to myHandler, which redraws through showData (3), applies a scan result (10) or shows
 * an error dialog (991 to 995). Scans arrive through the Enter key on field_barcode: codes
 * matching a container rule are only beeped, and the rest are reduced by checkAndGetBarcode,
 * written to field_scanresult and sent by save, which reads its parameters back from the
 * TextViews. The uploading flag is set by save and cleared in its callbacks, and while it is set
 * further non-container scans are dropped. A running piece count is kept through SPUtil under
 * key_CurrentPcs; each accepted scan raises it and the reset button sets it to zero.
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

import org.xutils.x;

/**
 * Registers itself as the reset button's click listener and as a TextToSpeech init listener, whose
 * onInit is empty.
 */
public class ActivityWHMoveOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "MoveOrderDetail";
    /**
     * Preference key for the scanned-piece counter. The key holds no order number, so the same
     * count is read back for every order until btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";

    TextView field_currentpcs;
    TextView field_barcode;
    TextView field_scanresult;
    TextView field_orderno;
    TextView field_status;
    TextView field_customer_order_no;
    TextView field_total_qty, field_total_qtyscan;
    private OutOrderDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Backing list handed to OutOrderDetailAdapter in initListview. It is only cleared, filled or
     * set in place and never reassigned, so the adapter keeps seeing it. Each change must be
     * followed by notifyDataSetChanged, which showData and message 10 both do.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();
    SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and passed to play for scan feedback;
     * they stay 0 until initSoundPool has run.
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
     * Error text shared between the network callbacks and myHandler: each callback writes it just
     * before sending an error code, and the dialog for that code reads it when the message is
     * handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Sums over listOrder, rebuilt from zero in message 10 after each accepted scan; only that
     * case writes them to the screen.
     */
    int totalQty = 0;
    int totalQtyScan = 0;

    /**
     * At first this holds only the order number from the intent. loadData swaps in the parsed
     * server object, whose number, customer number, status and details showData then displays.
     */
    OutOrder order = new OutOrder();
    /**
     * Updated detail row returned by the ScanIn call in save. Message 10 reads it to replace the
     * matching rows, and it is null if parseObject returns null.
     */
    OutOrderDetail scanInReturn;

    /**
     * Screen copy of the persisted piece counter. It is re-read from SPUtil before each increment,
     * so the stored value is what counts.
     */
    int tmpCurrentPcs = 0;

    /**
     * True from the start of save until one of its callbacks runs. While it is set, the Enter
     * handler skips checkAndGetBarcode, the beep and save for non-container codes, so such a scan
     * is cleared from field_barcode and not sent.
     */
    Boolean uploading = false;

    /**
     * Container code rules from loadPartNameRules. A scan whose prefix and exact length match any
     * of them is treated as a container code and is not uploaded. The list stays empty until that
     * request succeeds, and until then every non-empty scan goes to save when uploading allows.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Extraction rules from loadBarcodeRules, checked in list order by checkAndGetBarcode. When
     * the list is empty, barcodes are uploaded exactly as scanned.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    /**
     * Order matters here: the order number must be set before loadData reads it, and initView must
     * create the views and orderAdapter before showData touches them. Message 2 is only queued, so
     * loadData runs after onCreate returns, while both rule loads start at once. Their replies can
     * arrive in any order, and each successful one triggers showData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
    }

    /**
     * Builds a SoundPool of up to 15 simultaneous streams on the music stream and loads eight
     * clips. SoundPool loads asynchronously and the completion listener is empty, so a play call
     * made before a clip has loaded makes no sound.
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
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Looks up the header and counter views, wires the back and reset buttons, installs the
     * scanner key handler on field_barcode and then sets up the list. field_orderno and
     * field_scanresult, found here, are also the inputs that save reads.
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
        // A code followed by Enter ends up here. Handling only ACTION_DOWN makes one Enter press
        // act once instead of also firing on key-up.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // On an empty field this returns false, which leaves Enter to default handling
                    // and sends nothing.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines already in the field are stripped so they do not become part of the
                    // prefix, the length or the uploaded value.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    Boolean isPartName = false;
                    // Container check: a rule matches when the code starts with its prefix and has
                    // exactly its length. For example, prefix "C" with length 8 matches "C1234567"
                    // but not "C123". The loop does not stop at a match, so each matching rule
                    // plays the beep.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                        }
                    }
                    // Only codes that matched no container rule are extracted and uploaded, and
                    // only when no save is in flight.
                    if (!isPartName) {
                        if (!uploading) {
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // field_scanresult must be set before save, because save reads the
                            // Barcode parameter back from this TextView.
                            field_scanresult.setText(tmpboxno);
                            save();
                        }
                    }
                    // The input is cleared after every non-empty Enter, whether the code was
                    // uploaded, treated as a container code or skipped, and returning true
                    // consumes the key so no newline is added.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();

    }

    /**
     * Mode DISABLED turns off pulling on the list, which shows listOrder through
     * OutOrderDetailAdapter; item clicks do nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHMoveOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new OutOrderDetailAdapter(this, R.layout.wh_item_outorder_detail, listOrder);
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
     * Redraws the order header from order and refreshes the list. It handles message 3, which each
     * of the three loaders sends on success, so at startup it runs once for every load that
     * succeeds. It writes neither total field; those change only in message 10.
     */
    public void showData() {
        // Statuses 1, 2 and 3 each show their own label, and any other value shows the same label
        // as 1. Status 3 also collapses four layout_hide rows and four line_hide dividers.
        switch (order.getStatus()) {
            case 1:
                field_status.setText("已开单");
                break;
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
        // This text is also the OrderNo parameter that save sends, so uploads rely on showData
        // having run at least once.
        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());
        orderAdapter.notifyDataSetChanged();
        // The counter is read back from SPUtil on each redraw and defaults to 0 when nothing is
        // stored.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

    }

    /*******************************************************************************/
    /*                   加载BarcodeRule列表数据                                      */
    /******************************************************************************/
    public void loadBarcodeRules() {
        // POSTs an empty JSON object to the barcode rule query, asking for page 1 with a page size
        // of 1000 in a single call and making no further page requests. On success it replaces
        // barcodeRules with the parsed array and sends message 3.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty reply ends the callback quietly: the list is not
                            // changed, no message is sent and no dialog appears.
                            if (result == null || result.equals("")) {
                                return;
                            }
                            // The list is cleared only once the server reports success, so a
                            // failed reload keeps the previous rules, while a null parse result
                            // leaves the list empty.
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
                                // Error code "99999" goes to message 995, the login timeout
                                // dialog. Any other failure reported by the server shows its
                                // message under 994.
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception esx) {
                            // Any exception while reading or parsing the reply, including one
                            // thrown inside JsonUtil, is shown as 993 with the exception message.
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean isOnCallback) {
                        // Transport failures are prefixed with the method name, so the 992 dialog
                        // shows which request failed.
                        errMsg = "loadBarcodeRules:" + throwable.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );
    }

    /**
     * Reduces a scanned string to its barcode part. It uses the first rule of type 0 whose
     * separator splits the string into exactly that rule's segment count, and returns the segment
     * at zero-based index barcodeStart. Example: separator ",", 3 segments and start 1 turn
     * "P01,ABC123,5" into "ABC123", while "P01,ABC123" gives only 2 segments and is skipped. Rules
     * of other types are ignored, and if no rule matches, the input comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // The separator is quoted, so "." or "|" splits literally, and String.split drops
                // trailing empty strings, so "A,B," counts as 2 segments.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }


    /*******************************************************************************/
    /*      加载PartNameRule列表数据                                */
    /******************************************************************************/
    public void loadPartNameRules() {
        // Fetches the container code rules with a GET request. On success it replaces
        // partCodeRules and sends message 3, which redraws the header even though only the rule
        // list changed. Failures are reported with the same 991 to 995 codes as the other loaders.
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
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
                                // Clearing waits for a successful reply, so after a failed call
                                // the Enter handler keeps using the old list, which starts out
                                // empty.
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
                    public void onError(Throwable throwable, boolean isOnCallback) {
                        errMsg = "loadPartNameRules:" + throwable.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );
    }


    /**
     * Fetches the order by number. On success it swaps order for the parsed object, refills
     * listOrder from its details and sends message 3 for showData. It runs through message 2,
     * which onCreate queues once.
     */
    public void loadData() {
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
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
                                OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                                // Once the data has parsed, listOrder is emptied even if the
                                // result is null. In that case order keeps only its number and the
                                // list shows no rows.
                                listOrder.clear();
                                if (tmpOrder != null) {
                                    order = tmpOrder;
                                    // listOrder keeps its own instance and only takes the detail
                                    // elements, so the adapter's reference stays valid.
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
                    public void onError(Throwable throwable, boolean isOnCallback) {
                        errMsg = "loadData:" + throwable.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {

                    }
                }
        );
    }

    /**
     * Sends one scan as the GET query parameters OrderNo and Barcode, both read from the on-screen
     * TextViews rather than from order or an argument. A success reply is parsed into scanInReturn
     * and passed on through message 10. A failure reported by the server plays the failure clip
     * and shows 994, without the "99999" login check that the loaders make.
     */
    public void save() {
        // The flag is set before the request is built, so the Enter handler blocks a second upload
        // at once. The callbacks below clear it again, and onFinished clears it too.
        uploading = true;
        org.xutils.http.RequestParams pdest = new org.xutils.http.RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/inorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        myHandler.sendEmptyMessage(13);
                        // The flag is cleared before the reply is inspected, so even an empty
                        // reply, which returns early, lets scanning resume.
                        uploading = false;
                        if (result == null || result.equals("")) {
                            return;
                        }
                        try {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                                myHandler.sendEmptyMessage(10);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // The failure clip plays directly from the callback, while the
                                // success clip is left to message 10.
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        } catch (Exception esx) {
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean isOnCallback) {
                        errMsg = "save:" + throwable.getMessage();
                        myHandler.sendEmptyMessage(992);
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(991);
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                    }

                    @Override
                    public void onFinished() {
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }
                }
        );
    }

    /**
     * Shows a short toast on the application context; only message 4 uses it.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Main-thread dispatcher that onCreate and the network callbacks report to by message number.
     * 2 loads the order, 3 redraws, 10 applies a scan result, 991 to 995 show error dialogs built
     * from errMsg, and 1, 4, 990 and 999 give success or error feedback.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose button also closes this activity.
                case 1:
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWHMoveOrderDetail.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
                // Applies an accepted scan: it plays the success clip, replaces every row whose
                // product code equals that of the returned row, and recomputes both totals over
                // the whole list. Example: rows A (qty 10, scanned 3) and B (qty 5, scanned 5),
                // with a returned A scanned 4, give totals of 15 and 9.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // When scanInReturn is null, no row is replaced, but the totals, the
                        // success clip and the counter increment still happen.
                        if (scanInReturn != null && listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    orderAdapter.notifyDataSetChanged();
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The counter is re-read from SPUtil, raised by one and saved before it is
                    // shown, so each accepted scan adds exactly one whatever quantity the server
                    // recorded; a stored 7 becomes 8.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // 991 follows a cancelled request, 992 a transport error, 993 an exception while
                // handling a reply and 994 a failure reported by the server; each of these dialogs
                // only dismisses itself.
                case 991:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Login timeout: errMsg is not shown, and closing the dialog calls
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityWHMoveOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).
                            setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHMoveOrderDetail.this);
                        }
                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Only btn_resetpcs is routed here. It stores 0 under key_CurrentPcs and shows 0 without
     * touching tmpCurrentPcs, which message 10 re-reads from storage before each increment.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }

    }

}
