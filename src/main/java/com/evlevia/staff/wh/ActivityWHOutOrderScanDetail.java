/*
 * Runs a warehouse screen where a scanner operator books barcodes out against one outbound order,
 * identified by the "OrderNo" intent extra. On start it fetches the order with its detail lines,
 * the container-code rules and the barcode-parsing rules from the server. Each Enter in the
 * barcode field is either recognised as a container code, which only beeps, or reduced to a
 * barcode by the parsing rules and sent to the ScanOut endpoint. Network callbacks never touch
 * views; they set errMsg or scanInReturn and post a numeric code to myHandler, which plays sounds,
 * shows dialogs and recomputes totals. The uploading flag blocks new scans while one is in flight,
 * and a scan counter persists in SPUtil under key_CurrentPcs.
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

/*
    出库单扫描明细
 */
public class ActivityWHOutOrderScanDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Config key for the successful-scan counter: case 10 reads it, adds one and writes it back,
     * and the reset button writes 0, so the count lives outside this activity instance.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
    private static final String DEBUG_TAG = "WHOutOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list handed to the adapter in initListview; loadData clears and refills this same
     * instance and case 10 replaces its elements, so it must never be reassigned or the adapter
     * would stop seeing changes.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<OutOrderDetail>();
    private OutOrderDetailAdapter orderAdapter;

    //UI
    TextView field_scanresult;//扫描结果
    TextView field_orderno;//订单号
    TextView field_customer_order_no;//客户单号
    TextView field_status;//状态
    /**
     * Input the scanner types into; the Enter key listener in initView consumes and clears it.
     */
    TextView field_barcode;//当前扫描条码
    TextView field_currentpcs;//成功条码数
    TextView field_total_qty;//总需求数量
    TextView field_total_qtyscan;//已完成数量
    /**
     * Must be non-empty before a scan is sent; its text goes to the server as OutBianci.
     */
    EditText field_bianci;//出库扫描时使用的便次号信息
    /**
     * When checked, save sends delflag=1 instead of 0 with the scan.
     */
    CheckBox chk_delflag;
    //Sound
    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; they stay 0 until that method has
     * run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    int voiceIdchexiaochenggong = 0;

    /**
     * Both totals are rebuilt from scratch over listOrder by showData and by handler case 10,
     * never adjusted incrementally.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Holds only the intent's OrderNo until loadData succeeds and replaces the whole object with
     * the server's order, details included.
     */
    OutOrder order = new OutOrder();
    /**
     * Written by the save callback just before it posts code 10, and read by handler case 10 when
     * that message runs.
     */
    OutOrderDetail scanInReturn;//扫描返回实体

    /**
     * In-memory copy of the persisted counter, re-read from SPUtil before each use.
     */
    int tmpCurrentPcs = 0;
    /**
     * True from the start of save until its callback ends; scans entered meanwhile are dropped
     * (field cleared) rather than queued.
     */
    Boolean uploading = false;

    /**
     * Filled by loadPartNameRules; a barcode matching one of these prefixes and lengths is treated
     * as a container code and not uploaded.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();//零件码生成规则
    /**
     * Filled by loadBarcodeRules and used by checkAndGetBarcode to cut the real barcode out of a
     * longer label string.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();//标签扫码解析规则

    JsonUtil jsonUtil;//JSON工具
    /**
     * Set by a callback right before it posts an error code; the dialog reads it only when the
     * message is handled, so a second failure arriving first overwrites the text.
     */
    public String errMsg;//错误信息

    /**
     * Central dispatcher for codes posted by callbacks and onCreate: negative codes and 10006 only
     * play a sound, 1 to 4 and 10 drive loading and display, 13 does nothing, and 990 to 999 show
     * dialogs built from errMsg. Created as a field, it handles messages on the thread that built
     * the activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -300 and -301 are server error codes that save passes through unchanged.
                case -300://条码重复
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301://出库数量已扫完
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case 1://保存成功
                    // Success dialog whose confirm button also closes this activity.
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityWHOutOrderScanDetail.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 2://加载数据
                    loadData();
                    break;
                case 3://显示数据
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Example: lines A (qty 5, scanned 4) and B (qty 3, scanned 3); the server returns
                // A with scanned 5, so A is replaced, no line is short, and totals become 8 of 8.
                // Matching is by product code, so every line with that code gets the same returned
                // object.
                case 10: {//扫描成功，更新明细与合计
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    // Becomes true as soon as any line still has fewer scanned than required.
                    Boolean canCan = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        if (listOrder.get(i).getQty() > listOrder.get(i).getQtyScan()) {
                            canCan = true;
                        }
                        totalQtyScan += listOrder.get(i).getQtyScan();
                        totalQty += listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The counter is re-read from storage, incremented and saved, so it keeps
                    // counting across screens until the reset button is pressed.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs += 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Once every line is complete, showData also refreshes the header fields and
                    // counter.
                    if (!canCan) {
                        showData();
                    }
                    orderAdapter.notifyDataSetChanged();


                    break;
                }
                // Posted by save's callbacks to close a prompt; nothing needs closing here.
                case 13://关闭提示框
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Sent when the server replies with error code "99999"; confirming opens the
                    // login screen via PopupUtil.
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHOutOrderScanDetail.this);
                                        }
                                    }).create().show();
                    break;
                case 999:
                    // errMsg is used as both title and message.
                    new AlertDialog.Builder(ActivityWHOutOrderScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Only the sound; save posts 999 right after 10006 so the server's message is also
                // shown.
                case 10006://库位不存在，请先扫库位
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    break;

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();

        initView();
        myHandler.sendEmptyMessage(2);//loadData

        loadPartNameRules();
        loadBarcodeRules();

    }

    /**
     * Required by TextToSpeech.OnInitListener; intentionally empty.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * Up to 15 streams on the music stream type. SoundPool loads samples asynchronously, so a play
     * request made before a sample finishes loading can be silent; the completion listener is
     * empty and nothing waits for it.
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
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdchexiaochenggong = soundPool.load(this, R.raw.chexiaochenggong, 1);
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
                ActivityWHOutOrderScanDetail.this.finish();
            }
        });
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_reflesh = (Button) findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(this);


        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_customer_order_no = (TextView) findViewById(R.id.field_customer_order_no);
        field_status = (TextView) findViewById(R.id.field_status);
        field_bianci = (EditText) findViewById(R.id.field_bianci);//出库便次
        chk_delflag = (CheckBox) findViewById(R.id.chk_delflag);//删除标记
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);//订单需求总数
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);//完成数量
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Acts only on Enter key-down; every other key and action returns false so the view
        // handles it normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is left to default handling and never sent.
                    if ("".equals(field_barcode.getText().toString())) return false;
                    // Newlines that a scanner may append are stripped before matching.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    //判断扫码规则
                    boolean isPartName = false;

                    // A code is a container code when it starts with a rule's prefix and has
                    // exactly that rule's length. The loop does not break, so a code matching
                    // several rules beeps once per match.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            isPartName = true;
                        }
                    }
                    if (!isPartName) {
                        // Checked only for non-container scans: while an upload is pending the new
                        // code is thrown away.
                        if (uploading) {
                            field_barcode.setText("");
                            return true;
                        }
                        // Without a shift number the scan is rejected with a sound and a dialog;
                        // this path returns without clearing the field, so the scanned text stays
                        // for a retry.
                        if (field_bianci.getText().toString().equals("")) {
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                            errMsg = "请输入装车便次";
                            myHandler.sendEmptyMessage(999);
                            return true;
                        }
                        // The barcode is reduced by the parsing rules before display, and save
                        // uploads what ends up in field_scanresult.
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        save();
                    }
                    // Reached for both container codes and uploaded scans, readying the field for
                    // the next scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    /**
     * Pull-to-refresh is disabled, so its listeners below are not triggered by gestures; the
     * adapter is bound to listOrder once here.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHOutOrderScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHOutOrderScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // Need to use the Actual ListView when registering for Context Menu
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new OutOrderDetailAdapter(this, R.layout.wh_item_outorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        //点击事件 跳到详细
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The product code is read from the tapped row's view, not from listOrder.
                TextView tmp_field = (TextView) view.findViewById(R.id.field_productcode);


                Intent intent = new Intent();
                intent.setClass(ActivityWHOutOrderScanDetail.this, ActivityWHStockProduct.class);
                intent.putExtra("ProductCode", tmp_field.getText().toString());//产品编码传递到下一Activity
                // Opens the stock view for that product with request code 1.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Header status mapping: 1 to 4 have their own labels, and any other value falls back to 未审核.
     * Totals are recomputed from listOrder, and the counter is shown from storage, not from
     * tmpCurrentPcs.
     */
    public void showData() {
        field_bianci.setEnabled(true);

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
                break;
            default:
                field_status.setText("未审核");
                break;
        }

        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());

        orderAdapter.notifyDataSetChanged();
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        totalQtyScan = 0;
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan += listOrder.get(i).getQtyScan();
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));

    }

    public void loadBarcodeRules() {
        // POST with an empty JSON body asking for page 1 with up to 1000 rows.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");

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
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Empty response is ignored with no message. Failure mapping shared by every
                    // request here: "99999" gives 995, other server errors 994, parse exceptions
                    // 993, transport errors 992, cancellation 991.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only after a successful reply, so a failed reload keeps the
                        // previous rules.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) barcodeRules.addAll(tmpList);

                        // Rules are not displayed; code 3 only makes showData refresh the screen.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
        });
    }

    /**
     * The first rule of type 0 whose quoted separator splits the input into exactly getSegments
     * parts wins and returns the part at index getBarcodeStart. Example: separator "|", 3
     * segments, start 1 turns "P1|ABC|20" into "ABC". Other rule types are skipped, and with no
     * match the input comes back unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // The separator is quoted, so characters such as "|" or "." split literally.
                // Trailing empty segments are dropped, so "A,B," counts as 2 segments.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    public void loadPartNameRules() {
        // GET with no parameters besides the token and app version headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only after success, so failed reloads keep the old rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) partCodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
        });
    }

    public void loadData() {
        // Fetches the order and its detail lines for the order number in order, which is the
        // intent value on the first call and the server's after a successful load.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/getByOrderNo");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        OutOrder tmpOrder = JSON.parseObject(data, OutOrder.class);

                        // Cleared before the null check, so a reply with no order leaves an empty
                        // list while the previous order object stays.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        // Posted whether or not an order came back, so the screen always refreshes
                        // after a successful reply.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
        });
    }

    /**
     * Sends the displayed order number, the extracted barcode, the shift number and the delete
     * flag as query parameters. uploading is set before the request starts so the key listener
     * rejects scans until a callback clears it.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/ScanOut");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());//订单号
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());//条码
        pdest.addQueryStringParameter("OutBianci", field_bianci.getText().toString());//出库便次
        if (chk_delflag.isChecked()) {
            pdest.addQueryStringParameter("delflag", "1");
        } else {
            pdest.addQueryStringParameter("delflag", "0");
        }

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onFinished() {
                // onFinished also clears the flag, so it is reset however the request ended.
                uploading = false;
                myHandler.sendEmptyMessage(13);//关闭提醒

            }

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);//关闭提醒
                uploading = false;
                // An empty reply ends the scan silently; the flag has already been cleared above.
                if (result == null || result.equals("")) return;

                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The returned detail line must be stored before posting 10, because the
                        // handler reads scanInReturn when it runs.
                        scanInReturn = JSON.parseObject(data, OutOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            myHandler.sendEmptyMessage(-301);
                        } else if ("10006".equals(errCode)) {//库位不存在，请先扫库位
                            // Both codes are posted: 10006 plays the prompt to scan a location and
                            // 999 shows the server's message.
                            myHandler.sendEmptyMessage(10006);
                            myHandler.sendEmptyMessage(999);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Any other server error plays the failure sound straight from the
                            // callback and then shows dialog 994.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failure: dialog 992 with the message prefixed "save:", and the flag is
                // cleared so scanning can resume.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancelled request: dialog 991, and the flag is cleared as in the other paths.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }


        });
    }

    /**
     * Short toast, used by handler code 4.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Reset sets the persisted counter to 0 and updates the label; refresh posts code 2, which
     * reloads the order and its lines but not the two rule lists.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_reflesh:
                myHandler.sendEmptyMessage(2);//loadData
                break;
        }
    }


}
