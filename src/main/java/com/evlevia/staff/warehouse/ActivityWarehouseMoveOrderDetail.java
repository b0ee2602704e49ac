/*
 * Drives the scanning screen for one warehouse order: it fetches the order and its detail lines,
 * shows them in a list, and submits scanned barcodes to the server one request at a time. onCreate
 * reads the order number from the intent, and loadData, loadBarcodeRules and loadPartNameRules
 * then send asynchronous HTTP requests whose callbacks store results and post integer codes to
 * myHandler, which makes the view updates and shows the dialogs. Scans enter through the Enter key
 * on field_barcode: codes matching partCodeRules only beep, and other codes are cut down by
 * checkAndGetBarcode and sent by save. The reply to save replaces one detail row and raises a
 * piece counter kept in storage. The errMsg field and the uploading flag are shared between the
 * network callbacks, the handler and the key listener.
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
 * Activity出库通知单明细
 */
public class ActivityWarehouseMoveOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "MoveOrderDetail";

    /**
     * View references bound in initView. showData and the handler write to them, and save reads
     * field_orderno and field_scanresult back as request parameters, so their text is part of the
     * upload as well as the display.
     */
    TextView field_currentpcs, field_orderno, field_status, field_total_qty, field_total_qtyscan, field_barcode, field_scanresult, field_customer_order_no;
    /**
     * Last error text. A network callback writes it just before posting an error code, and the
     * handler reads it when it builds the dialog. Only one value is held, so a later failure
     * overwrites the text of an earlier one that has not yet been shown.
     */
    public String errMsg;

	/* 数据 */

    JsonUtil jsonUtil;

    /**
     * Preference key for the running piece counter. The count lives in storage rather than in this
     * object, so it carries over between openings of this screen until btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderDetailAdapter orderAdapter;
    /**
     * Backing list handed to OutOrderDetailAdapter in initListview. It must be changed in place
     * with clear, addAll or set and never reassigned, because the adapter keeps this same
     * reference and notifyDataSetChanged only redraws what it holds.
     */
    private List<OutOrderDetail> listOrder = new ArrayList<>();

    /**
     * Built in initSoundPool. The voiceId fields below hold the sample IDs returned by its load
     * calls and stay 0 until initSoundPool runs.
     */
    SoundPool soundPool;



    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;


    /**
     * Order totals, recomputed from scratch over listOrder in handler case 10 after each accepted
     * scan rather than adjusted step by step.
     */
    int totalQty=0;
    int totalQtyScan=0;


    /**
     * Starts as an empty OutOrder so onCreate can store the intent's order number in it. loadData
     * later replaces the whole object with the server copy when parsing yields a non-null order.
     */
    OutOrder order=new OutOrder();
    /**
     * Detail line returned by the last successful scan. Handler case 10 uses its product code to
     * find the matching row and replace it.
     */
    OutOrderDetail scanInReturn;
    /**
     * Working copy of the stored piece counter. It is re-read from storage each time before use
     * rather than trusted across calls.
     */
    int tmpCurrentPcs=0;

    /**
     * True from the start of save until a network callback clears it. While it is set, the key
     * listener skips submission, so a code scanned during an upload is cleared from the field
     * without being sent.
     */
    Boolean uploading=false;

    /**
     * Location-code rules from loadPartNameRules. A scan matching any rule by prefix and exact
     * length counts as a location and is not uploaded. The list is empty until that request
     * succeeds, so earlier scans are all handled as barcodes.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Split rules from loadBarcodeRules, applied by checkAndGetBarcode. While the list is empty,
     * scans are sent unchanged.
     */
    List<BarcodeRule> barcodeRules=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder_detail);

        // The order number must be set before loadData runs, because that request sends
        // order.getOrderNo() as its query parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        // Posting code 2 makes the handler call loadData after onCreate returns instead of inline.
        // The two rule requests below start at once, so the three replies can arrive in any order,
        // and each success posts 3 to re-render.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
loadBarcodeRules();
    }

    /**
     * Builds a pool that allows up to 15 overlapping streams on the music stream type, then loads
     * every feedback sample. Loading is asynchronous, so a play call made before its sample
     * finishes loading produces no sound, and the empty completion listener does not wait for the
     * samples.
     */
    public void initSoundPool() {

        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load returns the sample ID that play later takes. Every play call in this class
        // uses full volume on both channels, no loop and normal rate.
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
     * Binds the header views and sets up key handling on the scan field. btn_back finishes the
     * activity, and btn_resetpcs is routed through this class's onClick.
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

                // Acting only on ACTION_DOWN of Enter keeps one scan from being handled twice,
                // since the matching ACTION_UP falls through to return false.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 按了回车键

                    if ("".equals(field_barcode.getText().toString())) {
                        // An empty field returns false, which passes Enter on to the view's
                        // default handling and sends nothing.
                        return false;
                    }
                    // Newlines that arrive with the scan are stripped so the length check against
                    // getCodeLen stays exact.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    // Each location rule is a prefix test plus an exact length test. For example,
                    // with prefix "K" and length 6, "K01A02" matches and is not uploaded, while
                    // "K01A023" has seven characters and goes on to be submitted.
                    boolean isPartName = false;
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                            isPartName = true;
                        }
                    }

                    // Location codes, and scans that arrive while an upload is in flight, skip
                    // straight to the field reset below without any request.
                    if (!isPartName && !uploading) {

                        // checkAndGetBarcode must run before field_scanresult is set, because save
                        // reads the barcode from that view and not from tmpboxno.
                        tmpboxno=checkAndGetBarcode(tmpboxno);

                        // This beep confirms the key press before the request goes out. Sounds for
                        // the result come later, from the reply handling in save or from handler
                        // case 10.
                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                        field_scanresult.setText(tmpboxno);
                        save();
                    }

                    // The field is cleared for every Enter with content so the next scan starts
                    // empty, and returning true consumes the event.
                    field_barcode.setText("");

                    return true;
                } else {
                    // 不处理

                    return false;
                }
            }
        });

        initListview();

    }

    /**
     * Mode DISABLED turns off the pull gestures, so pulling the list starts no refresh. The list
     * changes only through loadData and handler case 10.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseMoveOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseMoveOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });


        // The context menu and the adapter are attached to the inner ListView from
        // getRefreshableView, not to the pull-to-refresh wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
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
     * 主UI线程
     */
    public final Handler myHandler = new Handler() {

        /**
         * 接收消息
         */
        @Override
        public void handleMessage(Message msg) {
            // Dispatches on the codes posted by onCreate and the network callbacks: 2 loads, 3
            // renders, 10 merges a scan reply, 1 and 4 report success, and the 99x codes show
            // error dialogs that take their text from errMsg. The Handler is created along with
            // the activity, so these cases run on the thread that owns the views.
            switch (msg.what) {
                case 1:
                    // Success dialog whose only button closes the dialog and also finishes the
                    // activity.
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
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
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    // Replaces the row whose product code equals the one in scanInReturn and
                    // recomputes both totals over all rows. For example, rows A (qty 5, scanned 2)
                    // and B (qty 3, scanned 0) plus a reply for B with 1 scanned give totals of 8
                    // and 3. The comparison calls equals on each row's product code, so every row
                    // needs a non-null code.
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);

                    totalQtyScan=0;
                    totalQty = 0;
                    for(int i=0;i<listOrder.size();i++)
                    {
                        if(scanInReturn!=null && listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan +=listOrder.get(i).getQtyScan();
                        totalQty+=listOrder.get(i).getQty();
                    }
                    // notifyDataSetChanged is needed because set replaced a row in the shared list
                    // without the adapter seeing it.
                    orderAdapter.notifyDataSetChanged();
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // 当前件数加一并保存
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    break;

                // Generic failure dialog. Unlike the others, it uses errMsg as its title as well
                // as its message.
                case 999:
                    // 异常
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Dialogs 990 to 994 differ only in their title. 991 follows a cancelled request,
                // 992 a transport error, 993 an exception thrown while handling a reply, and 994 a
                // reply the server marked unsuccessful.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // 请求被取消
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    // 请求出错
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // 异常
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 994:
                    // 异常
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    break;
                case 995:
                    // 登陆超时
                    new AlertDialog.Builder(ActivityWarehouseMoveOrderDetail.this)
                            .setIcon(
                                    ActivityWarehouseMoveOrderDetail.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Error code "99999" from a rule or order request leads here.
                                    // This button dismisses the dialog and moves to the login
                                    // screen through PopupUtil, without finishing this activity.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMoveOrderDetail.this);
                                }
                            }).create().show();
                    break;

            }
        }

    };

    /**
     * Renders the order header from the current order object and refreshes the list. It also runs
     * after each rule load succeeds, so it can render the initial order object, which holds only
     * the order number.
     */
    public void showData()
    {
        // Status 3 also hides the layout_hide and line_hide rows, and no other case makes them
        // visible again. Any value other than 1, 2 or 3 shows the same label as 1.
        switch (order.getStatus())
        {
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
        // field_orderno is the source of the OrderNo parameter in save, so scans carry the order
        // number only after this has run.
        field_orderno.setText(order.getOrderNo());
        field_customer_order_no.setText(order.getCustomerOrderNo());

        orderAdapter.notifyDataSetChanged();
        // The piece counter is shown from storage, not from the value of tmpCurrentPcs held in
        // memory.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

    }

    /**
     * Posts an empty JSON body with page 1 and page size 1000 to fetch split rules, so only rules
     * on that first page are loaded. On success the list is cleared and refilled; on any failure
     * the previous rules stay in place.
     */
    public void loadBarcodeRules() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/barcoderule/queryPage");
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
                    // A null or empty body is ignored silently: no rules change and no message is
                    // posted.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);

                        if (tmpList != null)
                            barcodeRules.addAll(tmpList);

                        // Code 3 re-renders the header. The rules themselves need no view update.
                        myHandler.sendEmptyMessage(3);

                    } else {

                        // The server error code "99999" selects the login prompt (995). Any other
                        // failure shows dialog 994 with the server's message.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 登陆超时消息
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception esx) {
                    // Parsing failures, including a data field that is not a rule array, end here
                    // as dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prepended to errMsg tells dialog 992 which request failed.
                // loadPartNameRules, loadData and save use the same pattern.
                errMsg ="loadBarcodeRules:" + ex.getMessage();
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
     * Applies the first rule of type 0 whose separator splits the code into exactly getSegments
     * pieces, and returns the piece at zero-based index getBarcodeStart. Other rule types are
     * skipped, and a code that matches no rule is returned unchanged. Example: separator "," with
     * 3 segments and start 1 turns "X,1234,Y" into "1234", while "X,1234" is returned whole.
     * getBarcodeStart must be below getSegments.
     */
    public String checkAndGetBarcode(String tmpBarcode)
    {
        for(BarcodeRule bar:barcodeRules)
        {
            if(bar.getRuleType()==0)
            {
                // The separator is quoted, so characters such as "|" or "." split literally.
                // Trailing empty pieces are dropped, so "A,B," counts as 2 segments, not 3.
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments())
                {
                    // Splitting again yields the same pieces that were counted above. When several
                    // rules fit, their order in barcodeRules decides which one wins.
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * 获取库位编码规则
     */
    public void loadPartNameRules() {

        // Fetches location-code rules with a GET whose ContainerTypes parameter lists the
        // container types in one comma-separated string. The results feed the prefix and length
        // test in the scan key listener, and as with the barcode rules the list is replaced only
        // on success.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");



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
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);

                        if (tmpList != null)
                            partCodeRules.addAll(tmpList);

                        myHandler.sendEmptyMessage(3);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 登陆超时消息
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
                errMsg ="loadPartNameRules:" + ex.getMessage();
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
     * Function: 加载列表数据
     */
    public void loadData() {

        // Fetches the order by its number with a GET. On success it replaces order, refills
        // listOrder with the order's details, and posts 3 to render.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/outorder/getByOrderNo");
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

                        // listOrder is emptied even when the parsed order is null, which leaves an
                        // empty list under the old header. It is cleared and refilled in place so
                        // the adapter keeps seeing it.
                        listOrder.clear();

                        if(tmpOrder!=null)
                        {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }

                        myHandler.sendEmptyMessage(3);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 登陆超时消息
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
                errMsg ="loadData:"+ ex.getMessage();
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
     * Function: 提交扫描的条码
     */
    public void save()
    {
        // Submits one scan. The order number and barcode come from field_orderno and
        // field_scanresult rather than from parameters, so the key listener must set
        // field_scanresult first. The uploading flag is set before the request, and onSuccess,
        // onError, onCancelled and onFinished each clear it.
        uploading=true;


        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/inorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // uploading is cleared before the reply is examined, so a new scan can be sent
                // while this reply is still being handled.
                myHandler.sendEmptyMessage(13);
                uploading=false;

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The returned detail is kept in scanInReturn for handler case 10, which
                        // merges it into the list and raises the piece counter.
                        scanInReturn= JSON.parseObject(data, OutOrderDetail.class);

                        myHandler.sendEmptyMessage(10);


                    } else {
                        // A rejected scan plays the voiceIdsaomiaoshibai sample and shows dialog
                        // 994. Unlike the loaders, this branch does not check error code "99999".
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
                        myHandler.sendEmptyMessage(994);
                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="save:"+ ex.getMessage();

                myHandler.sendEmptyMessage(992);
                uploading=false;

                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {

                uploading=false;
                myHandler.sendEmptyMessage(13);

            }
        });




    }

    // 提示消息
    private void messageBox(String err) {
        // Shows a short toast on the application context; handler case 4 uses it.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    /**
     * Only btn_resetpcs registers this listener. It writes 0 under key_CurrentPcs and shows 0, so
     * the next accepted scan counts from 1.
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
