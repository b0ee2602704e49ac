/*
 * Drives a scan-to-prepare screen for one outbound order. It loads four things from the server:
 * the order with its detail lines, the container-code rules, the set of preparation containers and
 * the barcode rules. Each Enter from the scanner field then becomes either a container selection
 * or a prepare request. Every network callback reports back by writing errMsg or scanInReturn and
 * posting an integer code to myHandler, whose switch shows dialogs, plays SoundPool samples or
 * redraws through showData. A barcode is sent only once a container is on screen and while no
 * earlier save is in flight, as the uploading flag tracks. Totals are recomputed from listOrder,
 * while a piece counter lasts across launches through SPUtil under key_CurrentPcs.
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
import com.evlevia.staff.whgtu.adapter.OutOrderPrepareDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.HouseContainer;
import com.evlevia.staff.whgtu.model.OutOrder;
import com.evlevia.staff.whgtu.model.OutOrderDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen activity that is also the click listener for the refresh and reset-count buttons; onInit
 * is empty, so the TextToSpeech role has no effect in the shown code.
 */
public class ActivityWHOutOrderPrepareDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Views found in initView. save reads field_containercode, field_scanresult and field_orderno
     * back as its request parameters, so their text is the scan state itself, not only its
     * display.
     */
    TextView field_orderno, field_barcode, field_scanresult,
            field_total_qty, field_total_qtyscan, field_total_qtyprepare,
            field_currentpcs, field_customer_order_no, field_containercode, field_status, field_statusprepare;
    /**
     * Detail line returned by a successful save; it is written in the save callback just before
     * message 10 is posted, and the handler's case 10 reads it to replace the matching row.
     */
    OutOrderDetail scanInReturn;
    private static final String DEBUG_TAG = "WHOutOrderDetailPrepare";

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list given to orderAdapter; it is changed in place with clear, addAll and set rather
     * than reassigned, and notifyDataSetChanged follows the changes so the list view redraws.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<>();
    private OutOrderPrepareDetailAdapter orderAdapter;
    /**
     * Helper each onSuccess callback uses to read the success flag, data, error code and message
     * out of a server reply.
     */
    JsonUtil jsonUtil;
    /**
     * Message text shared between a callback and the handler; it is set just before an error code
     * is posted so the dialog for that code can show it.
     */
    public String errMsg;

    /**
     * Plays the short prompt samples; the int fields below hold the sample IDs that load returns,
     * and each stays 0 until initSoundPool assigns it.
     */
    SoundPool soundPool;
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
     * Totals shown on screen; showData rebuilds all three from listOrder, and case 10 rebuilds the
     * first and third.
     */
    int totalQty = 0;
    int totalQtyPrepare = 0;
    int totalQtyScan = 0;
    /**
     * SPUtil key for the piece counter, so the count survives leaving and reopening this screen;
     * message 10 adds one and btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
    /**
     * Holds only the order number from the intent at first; loadData replaces the whole object
     * with the server's copy when the reply parses.
     */
    OutOrder order = new OutOrder();
    /**
     * Local copy of the stored piece counter, read again from SPUtil before each display.
     */
    int tmpCurrentPcs = 0;
    /**
     * True from the start of save until a callback clears it; while it is true, the key listener
     * drops non-container scans without sending them.
     */
    Boolean uploading = false;
    /**
     * Prefix and length pairs that mark a scan as a container code. loadPartNameRules fills it;
     * until that reply arrives it is empty, and every scan is handled as a barcode.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Container codes fetched by loadBeihuoContainer, kept as a set with the same code as key and
     * value, so a scanned container can be checked with containsKey.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>(); //库位缓存
    /**
     * Barcode rules from loadBarcodeRules, read by checkAndGetBarcode; while the list is empty,
     * scans pass through unparsed.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>(); //使用的条码规则缓存


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_outorder_prepare_detail);
        TextView tv = (TextView) findViewById(R.id.activity_title);
        tv.setText("按单备货明细");
        // Only the order number is known at this point; the rest of the order comes from loadData.
        this.order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        // Sound is set up before initView wires the key listener, which plays samples.
        initSoundPool();
        initView();
        // Message 2 runs loadData through the handler; it is posted after initView so that
        // showData, reached later via message 3, finds the views and adapter in place.
        this.myHandler.sendEmptyMessage(2);
        // These three requests are asynchronous and their replies can land in any order. A scan
        // made before they arrive sees empty rules and an empty container set, so a container code
        // matching a rule would be rejected as unknown.
        loadPartNameRules();
        loadBeihuoContainer();
        loadBarcodeRules();
    }

    /**
     * Builds a pool for up to 15 simultaneous streams on the music stream, then loads each raw
     * sample. load returns at once and decoding finishes later, so a sample played before its load
     * completes gives no sound.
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
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        // The completion listener is empty, so nothing waits for the samples to be ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }

    /**
     * Wires the buttons, caches the views, installs the scanner key listener and builds the list;
     * it must run before anything writes to the views.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHOutOrderPrepareDetail.this.finish();
            }
        });
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_reflesh = (Button) findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_status = (TextView) findViewById(R.id.field_status);
        field_statusprepare = (TextView) findViewById(R.id.field_statusprepare);

        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_total_qtyprepare = (TextView) findViewById(R.id.field_total_qtyprepare);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);

        // Scanner input arrives as text in field_barcode followed by Enter; this listener
        // classifies the text and consumes the key.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter; returning false for other keys lets the
                // field handle them normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field lets the Enter pass through unhandled.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are stripped so that a scanner which types one before Enter does
                    // not spoil the prefix and length test.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    //判断是否库位（备货库位优先）
                    boolean isPartName = false;
                    // Container rules are checked first, so a code that matches a rule counts as a
                    // container even if it would also parse as a barcode. The loop does not stop
                    // at the first match. Example: with prefix "K" and length 5, "K0102" is a
                    // container, while "K01" is too short and falls through to the barcode path.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            // A code that matches a rule must also be a known preparation
                            // container; otherwise it is rejected and the previously selected
                            // container stays on screen.
                            if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            } else {
                                // The error path clears the input, posts 999 so the dialog shows
                                // errMsg, and returns at once, skipping the barcode step.
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（" + tmpboxno + ")不是备货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    //判断条码
                    if (!isPartName) {
                        // While a save is in flight the scan is dropped without any prompt: the
                        // field is still cleared below and nothing is queued.
                        if (uploading) {
                            //前一条已经扫描完毕，等待上传中
                        } else if (field_containercode.getText().toString().equals("")) {
                            // A barcode is refused until a container is selected, since save sends
                            // field_containercode as ContainerCode.
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        } else {
                            // Rule-based extraction runs before display, so field_scanresult and
                            // the request both carry only the extracted segment.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            // save reads its parameters back from the text views, so
                            // field_scanresult must be set before this call.
                            save();
                        }
                    }
                    // Clearing here readies the field for the next scan on both paths that reach
                    // this line.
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
        // Mode.DISABLED switches the pull gestures off, so the refresh listener below matters only
        // if the mode is changed; reloading goes through btn_reflesh instead.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(ActivityWHOutOrderPrepareDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHOutOrderPrepareDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter draws listOrder with the detail row layout; later changes to the list reach
        // the screen through notifyDataSetChanged.
        orderAdapter = new OutOrderPrepareDetailAdapter(this, R.layout.whgtu_item_outorder_prepare_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Open the product stock page for the tapped item
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int posCount, long id) {
                // The product code is read from the tapped row's own view rather than from
                // listOrder, so it matches what that row displays.
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);
                Intent intent = new Intent();
                intent.setClass(ActivityWHOutOrderPrepareDetail.this, ActivityWHStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());
                // Opens the stock page for that product with request code 1.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Empty implementation of the TextToSpeech init callback.
     */
    @Override
    public void onInit(int status) {

    }

    /**
     * Redraws the header, status labels and totals from order and listOrder; message 3 reaches it,
     * and case 10 calls it directly.
     */
    public void showData() {

        // Status codes 1 to 4 get their own labels, and any other value is shown with the same
        // label as 1. At status 4 the three hidden layouts and their divider lines are set to
        // GONE, and nothing in this class makes them visible again.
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

        // A StatusPrepare value other than 0, 1 or 2 leaves the previous label in place.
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
        }
        // The order number shown here is the one save later sends as OrderNo.
        this.field_orderno.setText(order.getOrderNo());
        this.field_customer_order_no.setText(order.getCustomerOrderNo());
        orderAdapter.notifyDataSetChanged();
        // The piece counter is read back from SPUtil on each redraw, so the screen shows the
        // stored value after a reset or an increment.
        this.tmpCurrentPcs = SPUtil.readInt(this.getApplicationContext(), key_CurrentPcs, 0);
        this.field_currentpcs.setText(String.valueOf(this.tmpCurrentPcs));
        // The totals are zeroed and then summed over every line. Example: lines with Qty 5 and 3
        // and QtyScan 2 and 0 give a total of 8 and a scanned total of 2.
        this.totalQtyScan = 0;
        this.totalQty = 0;
        this.totalQtyPrepare = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            this.totalQtyScan += listOrder.get(i).getQtyScan();
            this.totalQtyPrepare += listOrder.get(i).getQtyPrepare();
            this.totalQty += listOrder.get(i).getQty();
        }
        this.field_total_qty.setText(String.valueOf(this.totalQty));
        this.field_total_qtyscan.setText(String.valueOf(this.totalQtyScan));
        this.field_total_qtyprepare.setText(String.valueOf(this.totalQtyPrepare));
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs
     * there. Callbacks post codes here so that dialogs, sounds and view updates happen in one
     * place; a code with no case, such as the 13 that save sends, reaches the empty default.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功，确认后返回
                    // Case 1 shows a confirmation dialog and closes the activity once it is
                    // dismissed.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWHOutOrderPrepareDetail.this.finish();
                        }
                    }).create().show();
                    break;
                case 2: //刷新界面
                    ActivityWHOutOrderPrepareDetail.this.loadData();
                    break;
                case 3:
                    ActivityWHOutOrderPrepareDetail.this.showData();
                    break;
                case 4: //保存成功提示
                    ActivityWHOutOrderPrepareDetail.this.messageBox("保存成功");
                    break;
                case 999: //错误提示（msg中有内容）
                    // Case 999 uses errMsg as both title and message, so errMsg must be set before
                    // this code is posted.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityWHOutOrderPrepareDetail.this.errMsg).setMessage(ActivityWHOutOrderPrepareDetail.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990: //保存失败990
                    // Codes 990 to 994 share this dialog shape and differ only in title. 992 comes
                    // from onError, 991 from onCancelled, 993 from an exception while reading a
                    // reply, and 994 from a reply flagged unsuccessful.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(ActivityWHOutOrderPrepareDetail.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991: //连接服务器错误991
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(ActivityWHOutOrderPrepareDetail.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992: //连接服务器错误992
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(ActivityWHOutOrderPrepareDetail.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993: //获取数据失败993
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(ActivityWHOutOrderPrepareDetail.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994: //获取数据失败994
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(ActivityWHOutOrderPrepareDetail.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995: //登陆超时
                    // A reply with error code "99999" leads here; the button sends the user to the
                    // login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHOutOrderPrepareDetail.this).setIcon(ActivityWHOutOrderPrepareDetail.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHOutOrderPrepareDetail.this);
                        }
                    }).create().show();
                    break;

                // Case 10 follows a successful save. Every line whose product code equals the
                // returned one is replaced by scanInReturn, and the Qty and QtyScan totals are
                // summed in the same pass, so they already include the new values.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //刷新
                    ActivityWHOutOrderPrepareDetail.this.totalQtyScan = 0;
                    ActivityWHOutOrderPrepareDetail.this.totalQty = 0;
                    Boolean isNew = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        ActivityWHOutOrderPrepareDetail.this.totalQtyScan += listOrder.get(i).getQtyScan();
                        ActivityWHOutOrderPrepareDetail.this.totalQty += listOrder.get(i).getQty();
                    }
                    ActivityWHOutOrderPrepareDetail.this.field_total_qty.setText(String.valueOf(ActivityWHOutOrderPrepareDetail.this.totalQty));
                    ActivityWHOutOrderPrepareDetail.this.field_total_qtyscan.setText(String.valueOf(ActivityWHOutOrderPrepareDetail.this.totalQtyScan));

                    // The stored counter is read, increased by one and written back before
                    // display. Example: a stored 4 becomes 5, both on screen and in storage.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), ActivityWHOutOrderPrepareDetail.key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // showData recomputes all three totals, including QtyPrepare, which this case
                    // did not sum, and reads back the counter just saved.
                    showData();
                    orderAdapter.notifyDataSetChanged();
                    break;

                // -301 and -300 mirror error codes from the save reply; they only play a sample,
                // with no dialog and no change to errMsg.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
            }
        }
    };

    /**
     * Fetches the container code rules with a GET; on success the list is cleared and refilled,
     * then message 3 redraws. The token and app_version headers go with each request in this
     * class.
     */
    public void loadPartNameRules() {
        // The server base address comes from SPUtil, and each endpoint path is appended to it.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends the callback without posting any message, so the
                    // user sees nothing.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        // A reply flagged unsuccessful is split by error code: "99999" goes to the
                        // login prompt (995), and any other code to the 994 dialog with the server
                        // message.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The list is cleared only after a successful reply, so the old rules
                            // stay in use if this request fails.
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
                    // An exception while parsing lands here and is reported as 993 with the
                    // exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures report 992 and cancellation reports 991, each with the
                // exception message as errMsg.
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
     * Fetches the barcode rules with a JSON POST of an empty filter, asking for page 1 with a page
     * size of 1000, so only that one page is read.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            barcodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                            if (tmpList != null) {
                                barcodeRules.addAll(tmpList);
                            }
                            // Message 3 redraws the screen, although the rules themselves affect
                            // only later scans.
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
     * Only rules with type 0 are tried, in list order, and the first rule whose segment count
     * matches wins. The separator is quoted, so one such as "|" or "." splits
     * literally. String.split drops trailing empty segments, so "A,B," splits into
     * 2 parts, not 3. Example: "A,B,C" with separator ",", 3 segments and start 1 gives "B". If no
     * rule matches, the input is returned unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            // Only rule type 0 is handled here; rules of any other type are skipped.
            if (bar.getRuleType() == 0) {
                //获取分隔符，切分之后若长度等于配置长度，则认为是该类条码
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        // Returning the input unchanged lets a plain barcode go to save as scanned.
        return tmpBarcode;
    }


    /**
     * Fetches containers whose JSON filter is Delflag 0 and the preparation ContainerType, page 1
     * of size 1000, into mapBeihuoContainer. Unlike the other loads it posts no redraw on success,
     * since nothing on screen depends on the map.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The map is cleared only after a successful reply, so a failed reload
                            // leaves the old set in use.
                            mapBeihuoContainer.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                            for (HouseContainer obj : tmpList) {
                                // Duplicate codes collapse into a single entry.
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
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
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
     * Fetches the order with its detail lines by order number; on success both order and listOrder
     * are replaced and message 3 redraws.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whoutorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Uses order's current number; after the first successful load this is the number from the
        // server's copy.
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);
                            // The list is cleared before the null check, so a reply whose data
                            // parses to null leaves an empty list while order keeps its previous
                            // value.
                            listOrder.clear();
                            if (tmpOrder != null) {
                                order = tmpOrder;
                                listOrder.addAll(order.getDetails());
                            }
                            // Message 3 is posted even when the data parsed to null, so the screen
                            // shows the cleared list.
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
     * Sends one scan to the prepare endpoint with a GET that carries OrderNo, Barcode and
     * ContainerCode, all read from the text views; the reply leads to message 10 or to an error
     * code.
     */
    public void save() {
        // Set before the request so the key listener drops further scans until a callback clears
        // it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whoutorder/ScanPrepare");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", this.field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", this.field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", this.field_containercode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // On success, uploading is cleared before the reply is read, so the next scan can
                // start while this reply is still being handled.
                myHandler.sendEmptyMessage(13);
                ActivityWHOutOrderPrepareDetail.this.uploading = false;
                // A null result skips all handling and posts no message.
                if (result != null) {
                    try {
                        if (result.equals("")) {
                        } else {
                            if (jsonUtil.jsonReturnSuccess(result)) {

                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // scanInReturn must be set before message 10 is posted, since the
                                // handler reads it when that message runs.
                                scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                                myHandler.sendEmptyMessage(10);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else if ("-300".equals(errCode)) {
                                    myHandler.sendEmptyMessage(-300);
                                } else if ("-301".equals(errCode)) {
                                    myHandler.sendEmptyMessage(-301);
                                } else {

                                    // For any other error code the server message is shown in the
                                    // 994 dialog and the voiceIdsaomiaoshibai sample plays.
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
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // uploading is cleared in onError, onCancelled and onFinished, so it is reset
                // whichever way the request ends.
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
                // Clears uploading once more after the request has ended.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }


        });
    }

    /**
     * Short toast on the application context, used by message 4.
     */
    private void messageBox(String err) {
        Toast mToast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Handles the two buttons registered in initView.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reflesh:
                // Refresh posts message 2, which reruns loadData through the handler.
                myHandler.sendEmptyMessage(2);
                break;
            case R.id.btn_resetpcs:
                // Reset writes 0 under key_CurrentPcs, so the next successful scan shows 1.
                SPUtil.saveConfig(getApplicationContext(), ActivityWHOutOrderPrepareDetail.key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
