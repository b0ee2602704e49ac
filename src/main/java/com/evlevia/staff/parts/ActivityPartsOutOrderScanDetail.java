/*
 * Runs the scan-driven preparation of one outbound order: the order number arrives in the
 * launching Intent, and the order with its detail rows, the container code rules, the valid
 * preparation containers and the barcode rules are each fetched from the server by separate
 * asynchronous requests. Scanner input comes through the Enter key on field_barcode, where a code
 * that matches a container rule becomes the current container and any other code is reduced by the
 * barcode rules and posted to the ScanPrepare endpoint together with that container. Every result
 * and error is turned into a numeric message for myHandler, which plays sounds, shows dialogs,
 * merges the returned detail row and redraws the totals through showData. The callbacks and the
 * key handler share errMsg, the rule lists, the container map, scanInReturn and the uploading
 * flag. A container has to be scanned before any item, and until the rule requests succeed every
 * scan takes the item path with its text unchanged.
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
import com.evlevia.staff.wh.adapter.OutOrderPrepareDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Listens for clicks from the two reset buttons and for TextToSpeech initialisation, whose
 * callback has an empty body.
 */
public class ActivityPartsOutOrderScanDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHOutOrderDetailPrepare";
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderPrepareDetailAdapter orderAdapter;
    /**
     * Backing list of the adapter, changed in place by clear, addAll and set rather than replaced,
     * so the adapter created in initListview keeps seeing the current rows.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<>();
    /**
     * Set just before an error message code is sent, and read later by the handler dialog for that
     * code, so it always has to be written before sendEmptyMessage.
     */
    public String errMsg;
    TextView field_orderno;
    TextView field_customer_order_no;
    TextView field_containercode;
    TextView field_status;
    TextView field_statusprepare;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_total_qtyprepare;
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay 0 until that runs, and
     * each is passed to soundPool.play to pick a clip.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;

    /**
     * Totals for the whole order, each reset to 0 and summed again over listOrder in showData and
     * after a successful scan.
     */
    int totalQty = 0;
    int totalQtyPrepare = 0;
    int totalQtyScan = 0;
    /**
     * Holds only the order number from the Intent until loadData replaces the whole object with
     * the copy parsed from the server.
     */
    OutOrder order = new OutOrder();
    /**
     * Preferences key for the running scan count kept through SPUtil; showData and the success
     * branch read it back each time instead of trusting tmpCurrentPcs.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
    TextView field_currentpcs;
    TextView field_scanresult;
    TextView field_barcode;
    /**
     * Screen copy of the count stored under key_CurrentPcs, refreshed from SPUtil before each use.
     */
    int tmpCurrentPcs = 0;
    JsonUtil jsonUtil;
    /**
     * Detail row parsed from the last successful ScanPrepare reply; save stores it before sending
     * message 10, and that handler branch reads it.
     */
    OutOrderDetail scanInReturn;
    /**
     * True from the moment save starts until one of its callbacks clears it; while it is true,
     * non-container scans are dropped with no sound and the input is cleared.
     */
    Boolean uploading = false;
    /**
     * Container code rules (prefix plus exact length); empty until loadPartNameRules succeeds, and
     * while empty no scan can count as a container code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Used as a set of valid preparation container codes, with each code stored as both key and
     * value; only containsKey is read.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();
    /**
     * Rules used by checkAndGetBarcode to cut the real barcode out of a longer scanned string.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The sound pool and the views are set up before message 2 is sent, because loadData ends
        // in showData, which writes into those views. Message 2 is queued, so loadData starts
        // after onCreate returns, while the three rule requests start at once; replies can come
        // back in any order.
        super.onCreate(savedInstanceState);
        //设置界面布局
        this.setContentView(R.layout.parts_activity_outorder_scan_detail);
        //获取传递值
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        // Created before any request starts, since every success callback parses its reply with
        // it.
        jsonUtil = new JsonUtil();
        //加载声音池
        this.initSoundPool();
        //加载界面元素
        this.initView();
        //加载数据
        myHandler.sendEmptyMessage(2);
        //加载库位编码规则
        this.loadPartNameRules();
        //加载所有有效的备货库位
        this.loadBeihuoContainer();
        //初始化条码规则
        this.loadBarcodeRules();
    }


    /**
     * Builds a pool of up to 15 streams on the music stream type and loads every clip at priority
     * 1. SoundPool loads asynchronously, and the completion listener below is empty, so nothing
     * waits for loading and a play call made before its clip is ready produces no sound.
     */
    public void initSoundPool() {
        // 1初始化声音池
        SoundPool.Builder builder = new SoundPool.Builder();
        // 2.1 设置音频流的最大数量
        builder.setMaxStreams(15);
        // 2.2设置参数
        AudioAttributes.Builder builder2 = new AudioAttributes.Builder();
        // 设置流的类型 (什么软件播放,手机铃声,通知)
        builder2.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 设置音频属性
        builder.setAudioAttributes(builder2.build());
        // 3生成声音池
        SoundPool pool = builder.build();
        // 4 添加音频库
        // 第一个参数表示上下文,第二个参数表示资源文件(二进制),第三个参数表示优先级
        soundPool = pool;
        // 添加声音
        voiceIdChenggong = pool.load(this, R.raw.chenggong, 1);
        // Each load call returns its own sample ID, and that ID is the only link between a field
        // and its clip.
        voiceIdChongfusaomiao = pool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = pool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = pool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = pool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = pool.load(this, R.raw.beep, 1);
        voiceIdKuweicuowu = pool.load(this, R.raw.kuweicuowu, 1);
        voiceIdDing = pool.load(this, R.raw.ding, 1);
        voiceIdDing2 = pool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = pool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = pool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = pool.load(this, R.raw.qingsaokuwei, 1);
        // 第一个参数表示soundPool的实例
        // 第二个参数ID
        // 第三个参数加载的状态
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Required by TextToSpeech.OnInitListener; the body is empty, so initialisation status is
     * ignored.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * Finds the views and wires the listeners. The barcode key listener holds the whole scan
     * workflow, and initListview attaches the adapter over listOrder.
     */
    public void initView() {
        //设置顶部菜单
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen without sending any result back.
                finish();
            }
        });

        // Both buttons share this activity's onClick, which tells them apart by view ID.
        Button btn_resetpcs = findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_reset = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        field_currentpcs = findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_status = (TextView) findViewById(R.id.field_status);
        field_statusprepare = (TextView) findViewById(R.id.field_statusprepare);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_total_qtyprepare = (TextView) findViewById(R.id.field_total_qtyprepare);

        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);
        // Handles a scan that ends with Enter. Only the key-down Enter event is acted on; any
        // other key or action returns false, so the view processes it normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so an Enter with no text is left to the view
                    // and nothing is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Drops line feeds, so a code followed by a newline is matched by its visible
                    // characters only.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    Boolean isPartName = false;
                    // A code is a container code when it starts with a rule's prefix and has
                    // exactly that rule's length. For example, with prefix "K" and length 6,
                    // "K01-02" matches and "K01-021" does not. The loop does not stop at the first
                    // match, so several matching rules each run the check.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && (tmpboxno.length() == tmpRule.getCodeLen())) {
                            isPartName = true;
                            //判断库位是否存在
                            if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            } else {
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（" + tmpboxno + ")不是备货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    //如果不是库位编码规则,则保存
                    if (!isPartName) {
                        // A scan arriving while a save is in flight skips this block and only has
                        // the field cleared below, so it is lost rather than queued.
                        if (!uploading) {
                            // An item cannot be sent without a current container; the scan is
                            // rejected with error 999 and a prompt sound.
                            if (field_containercode.getText().toString().equals("")) {
                                //播放声音
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                            //获得真实的条码
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // save reads the barcode from this view and not from a parameter, so
                            // the text has to be set before save is called.
                            field_scanresult.setText(tmpboxno);
                            save();
                        }
                    }
                    // Cleared on every handled path so the next scan starts from an empty field.
                    // Returning true consumes the Enter so no newline is inserted.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    private void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so neither refresh callback fires from gestures; the list changes
        // only through loadData and the scan-success branch.
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(ActivityPartsOutOrderScanDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Shows the current date and time as the last-updated label of the pull header.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsOutOrderScanDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets the same listOrder instance that the callbacks change, which is why
        // notifyDataSetChanged is enough to redraw.
        orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.wh_item_outorder_prepare_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Opens ActivityPartsStockProduct with the product code read from the tapped row's
        // field_productcode view, using request code 1.
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 将  productcode 传递
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsOutOrderScanDetail.this, ActivityPartsStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Copies order and listOrder into the views. A status of 4 hides three layouts and three
     * separator lines; no branch makes them visible again, so they stay hidden for the life of
     * this screen. Any status outside 1 to 4 shows the same text as status 1.
     */
    public void showData() {
        //状态
        switch (order.getStatus()) {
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
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide1).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("未审核");
        }
        //备货状态 0未备货,1备货中,2已备货
        switch (order.getStatusPrepare()) {
            case 0:
                field_statusprepare.setText("未备货");
                break;
            case 1:
                field_statusprepare.setText("备货中");
                break;
            case 2:
                field_statusprepare.setText("已备货");
                break;
            default:
                break;
        }
        // 配货单号
        field_orderno.setText(order.getOrderNo());
        // 客户配货单
        field_customer_order_no.setText(order.getCustomerOrderNo());
        // Needed because loadData may have cleared and refilled listOrder before this runs.
        orderAdapter.notifyDataSetChanged();
        //当前扫描箱数
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        // Totals are rebuilt from scratch, so an empty list shows 0 for all three. For example,
        // rows with qty 5 and 3 and qtyScan 2 and 3 give a total of 8 and a scanned total of 5.
        totalQtyScan = 0;
        totalQty = 0;
        totalQtyPrepare = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQtyPrepare += listOrder.get(i).getQtyPrepare();
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
        field_total_qtyprepare.setText(String.valueOf(totalQtyPrepare));
    }

    //从服务器获取库位编码规则
    public void loadPartNameRules() {
        // Each request in this file builds its URL from the server base stored in SPUtil and sends
        // the user token and app version as headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // A comma-separated list of container type names; the rules returned for these types
        // decide which scans the key handler treats as container codes.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        // Connect timeout in milliseconds, so 60000 is one minute.
        pdest.setConnectTimeout(60000); // 链接超时60秒
        x.http().get(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty body returns with no message, so the rules stay as
                            // they were and no error is shown.
                            if (result == null) {
                                return;
                            }
                            if (result.equals("")) {
                                return;
                            }
                            boolean isSuccess = jsonUtil
                                    .jsonReturnSuccess(result);
                            if (isSuccess) {
                                // Cleared only after the success check, so a failed reply keeps
                                // the rules already loaded.
                                partCodeRules.clear();
                                String data = jsonUtil.jsonReturnData(result);
                                // A null parse result leaves the list empty, so every scan then
                                // takes the item path.
                                List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                                if (tmpList != null) {
                                    partCodeRules.addAll(tmpList);
                                }
                                // Sends message 3 only to redraw the screen; the rules themselves
                                // are not displayed.
                                myHandler.sendEmptyMessage(3);
                            } else {
                                // Error code "99999" leads to the login timeout dialog (995); any
                                // other code shows the server message as error 994. Exceptions
                                // raised while parsing go to 993, transport errors to 992, and
                                // cancellation to 991.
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

    //从服务器获取条码规则
    public void loadBarcodeRules() {
        // POSTs an empty JSON filter and asks for page 1 with up to 1000 rows, so only the first
        // 1000 barcode rules can be loaded.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 链接超时60秒

        x.http().post(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null) {
                                return;
                            }
                            if (result.equals("")) {
                                return;
                            }
                            boolean isSuccess = jsonUtil
                                    .jsonReturnSuccess(result);
                            if (isSuccess) {
                                // As with the container rules, the old list is replaced only after
                                // a successful reply.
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

    //不是库位编码,则按条码规则获取真实条码
    public String checkAndGetBarcode(String tmpBarcode) {
        // Only rules of type 0 are tried, in list order, and the first whose separator splits the
        // scan into exactly getSegments() parts wins. Its getBarcodeStart() is a zero-based index
        // into those parts. For example, with separator "|", 3 segments and start 1, the scan
        // "A|B123|9" gives "B123".
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // Pattern.quote makes the separator literal, so characters such as "|" or "." are
                // not read as regex syntax. String.split drops trailing empty parts, so "A|B|"
                // splits into 2 parts, not 3.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        // With no matching rule, including when no rules are loaded, the scanned text is sent
        // unchanged.
        return tmpBarcode;
    }

    //从服务器读取备货库位
    public void loadBeihuoContainer() {
        // Requests up to 10000 containers, filtered in the JSON body by the delete flag and the
        // container type, so only the first page of that size reaches the map.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 链接超时60秒
        x.http().post(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null) {
                                return;
                            }
                            if (result.equals("")) {
                                return;
                            }
                            boolean isSuccess = jsonUtil
                                    .jsonReturnSuccess(result);
                            if (isSuccess) {
                                // The map is rebuilt only on success; until then, or after a
                                // failed reload, container scans are checked against the previous
                                // contents.
                                mapBeihuoContainer.clear();
                                String data = jsonUtil.jsonReturnData(result);
                                List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                                // No display message is sent afterwards, because the map is only
                                // consulted when a container code is scanned.
                                for (HouseContainer obj : tmpList) {
                                    mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                                }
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
                        errMsg = "loadBeihuoContainer:" + ex.getMessage();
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

    //根据单号加载数据
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // On the first call this is the number from the Intent; after a successful load it is
        // whatever order number the server copy carries.
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 链接超时60
        x.http().get(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result == null) {
                                return;
                            }
                            if (result.equals("")) {
                                return;
                            }
                            boolean isSuccess = jsonUtil
                                    .jsonReturnSuccess(result);
                            if (isSuccess) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // order is replaced by the server copy, and listOrder is rebuilt
                                // from its details. A null order keeps the previous order and
                                // leaves the list empty.
                                OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                                listOrder.clear();
                                if (tmpOrder != null) {
                                    order = tmpOrder;
                                    listOrder.addAll(order.getDetails());
                                }
                                // Sent even when the parse gives null, so showData then shows
                                // empty totals for the previous order.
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

    public void save() {
        // Set before the request goes out, so further item scans are dropped until a callback
        // clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanPrepare");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // All three values are read from the screen: the displayed order number, the barcode
        // placed in field_scanresult by the key handler, and the current container.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);// 链接超时60秒
        x
                .http()
                .get(pdest,
                        new CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Code 13 has no case in myHandler, so it reaches the default
                                // branch and does nothing. uploading is cleared before the null
                                // and empty checks, so even an empty reply frees the scanner.
                                myHandler.sendEmptyMessage(13);
                                uploading = false;
                                if (result == null) {
                                    return;
                                }
                                if (result.equals("")) {
                                    return;
                                }
                                try {
                                    boolean isSuccess = jsonUtil
                                            .jsonReturnSuccess(result);
                                    if (isSuccess) {
                                        String data = jsonUtil.jsonReturnData(result);
                                        Log.d("data", "data=" + data);
                                        // Parsed before message 10 is sent, because that branch
                                        // merges this row into listOrder.
                                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                                        myHandler.sendEmptyMessage(10);
                                    } else {
                                        String errCode = jsonUtil.jsonReturnErrCode(result);
                                        if ("99999".equals(errCode)) {
                                            myHandler.sendEmptyMessage(995);
                                        } else {
                                            // Duplicate scans (-300) and over-quantity scans
                                            // (-301) only play a sound through the handler, with
                                            // no dialog and no change to errMsg. Any other error
                                            // code plays the failure sound and shows the server
                                            // message as 994.
                                            if ("-300".equals(errCode)) {
                                                myHandler.sendEmptyMessage(-300);
                                            } else if ("-301".equals(errCode)) {
                                                myHandler.sendEmptyMessage(-301);
                                            } else {
                                                errMsg = jsonUtil.jsonReturnMsg(result);
                                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                            public void onError(Throwable ex,
                                                boolean isOnCallback) {
                                // A transport failure shows 992 and frees the scanner at once,
                                // without waiting for onFinished.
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
                                // Runs after the success, error or cancel callback, so uploading
                                // is false by the time the request is over whichever way it ended.
                                uploading = false;
                                myHandler.sendEmptyMessage(13);
                            }
                        });
    }

    /**
     * Shows a short toast on the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    //处理表
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301: //数量超出
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                // Replaces every row whose product code equals the returned row's, then sums the
                // scanned and total quantities over all rows. The stored scan count is read,
                // increased by one and saved, so a stored 4 becomes 5 on screen and in
                // preferences.
                case 10: //扫描成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    Boolean isFound = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // Calls getProductCode on each list row and on scanInReturn, so both must
                        // be non-null here.
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // showData recomputes the same totals and reads back the count that was just
                    // saved, so the values it displays match those set above.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    // A success dialog whose button closes the dialog and then finishes the
                    // activity.
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Also sent by the reset button, so a reset reloads the order from the server.
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Uses errMsg as both the title and the message, so the caller must set it before
                // sending 999.
                case 999:
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shows the login timeout dialog, whose button opens the login screen through
                // PopupUtil. There is no break, but control falls into default, which only breaks.
                case 995:
                    new AlertDialog.Builder(ActivityPartsOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsOutOrderScanDetail.this);
                                }
                            }).create().show();
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_reset:
                field_containercode.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                myHandler.sendEmptyMessage(2);
                break;
            default:
                break;
        }
    }
}
