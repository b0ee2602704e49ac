/*
 * Shows one move order, found by the "OrderNo" intent extra, and books scanned barcodes into it on
 * the server. onCreate loads the order with its detail lines, the barcode rules and the container
 * code rules, all as asynchronous xUtils HTTP requests. Every callback reports back only by
 * posting a numeric message to myHandler, which redraws the views, shows error dialogs or plays
 * sounds. A scan is read from the barcode field on Enter, cut down by fixed separators and by the
 * barcode rules, then sent to ScanIn. A successful reply merges the returned line into the list
 * and raises a stored piece counter. The uploading flag drops new scans while a ScanIn request is
 * outstanding.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.Dialog;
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
 * The activity is its own click listener only for the reset button; the back button has its own
 * listener. The TextToSpeech init callback has an empty body.
 */
public class ActivityPartsMoveOrderDetailIn extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "MoveOrderDetailin";

    /**
     * SPUtil key for the count of successful scans. showData and message 10 read it, message 10
     * raises it by one, and the reset button writes 0, so the count is not held only in this
     * activity's fields.
     */
    public static final String key_CurrentPcs = "WHOMoveOrderIn_scan_currentpcs";
    /**
     * Network callbacks write this just before posting an error code, and the dialog reads it when
     * the message is handled, so the text shown is whatever callback wrote last. It can be null
     * when an exception has no message.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Detail line parsed from the last ScanIn reply. Message 10 merges it into listOrder; if
     * parsing gave null, message 10 only recomputes the totals.
     */
    MoveOrderDetail scanInReturn;

    private PullToRefreshListView mPullRefreshListView;
    private MoveOrderDetailAdapter orderAdapter;
    /**
     * Backing list handed to the adapter in initListview. It is only ever changed in place (clear,
     * addAll, set), so the adapter keeps seeing it; assigning a new list here would leave the
     * adapter on the old one.
     */
    private List<MoveOrderDetail> listOrder = new ArrayList<MoveOrderDetail>();
    /**
     * Sample ids returned by soundPool.load in initSoundPool. They stay 0 until then, and a sample
     * that has not finished loading does not play.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//Beep
    int voiceIdDing = 0;//Ding
    int voiceIdDing2 = 0;//ding2
    int voiceIdshuliangchaole = 0;//数量超了！
    int voiceIdmeiyouzhaodao = 0;//没有找到记录

    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Holds only the order number from the intent until loadData succeeds and replaces the whole
     * object with the server's copy; showData reads it.
     */
    MoveOrder order = new MoveOrder();
    TextView field_currentpcs,field_orderno,field_status, field_orderdate,field_qty,
            field_fhousecode,field_thousecode,field_fareacode,field_tareacode,field_fcontainercode,field_tcontainercode,field_scanresult,field_barcode;
    int tmpCurrentPcs = 0;
    /**
     * Set true by save and cleared by every ScanIn callback. The Enter handler checks it, so a
     * scan made while a request is in flight is discarded rather than queued.
     */
    Boolean uploading = false;
    /**
     * Refilled by loadPartNameRules; cleared before the new entries are added, so a failed parse
     * leaves it empty.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Read by checkAndGetBarcode. It is empty until loadBarcodeRules succeeds, and until then
     * scanned codes pass through the rules unchanged.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();

    /**
     * Handler created with no Looper argument while the activity is being constructed, so it runs
     * on the main thread and may touch views. Codes: 1 success dialog then finish, 2 start
     * loadData, 3 showData, 4 toast, 10 merge a scan result, 13 nothing, -300 and -301 sounds, 990
     * to 999 dialogs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            Dialog alertDialog = null;
            switch (msg.what) {
                case 1:
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // finish() runs only after the user confirms, so the activity
                                    // closes from the dialog button and not when the message
                                    // arrives.
                                    finish();
                                }
                            }).create();
                    alertDialog.show();
                    break;
                case 2:
                    // loadData only starts the request; the views change later, when its callback
                    // posts 3.
                    loadData();
                    break;
                case 990://保存失败
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create();
                    alertDialog.show();
                    break;
                // Posted by every onCancelled callback, with the cancellation message in errMsg.
                case 991://Cancel
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create();
                    alertDialog.show();
                // Posted by every onError callback. errMsg there is prefixed with the request's
                // method name, such as "loadData:", so the dialog shows which call failed.
                case 992:
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create();
                    alertDialog.show();
                    break;
                // Posted when handling a successful response throws, for example on a JSON parse
                // error; the message is the exception's own text.
                case 993://解析异常
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create();
                    alertDialog.show();
                    break;
                // Posted when the server answers with success false and an error code that gets no
                // special handling.
                case 994://服务器错误，JSON返回false
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create();
                    alertDialog.show();
                    break;
                // Error code "99999" from any request leads here. errMsg is ignored, and
                // confirming opens the login screen through PopupUtil.
                case 995://token超时
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsMoveOrderDetailIn.this);
                                }
                            }).create();
                    alertDialog.show();
                    break;
                case 999:
                    alertDialog = new AlertDialog.Builder(
                            ActivityPartsMoveOrderDetailIn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }

                            }).create();
                    alertDialog.show();
                    break;
                // Each of the three loaders posts 3 on success, so showData can run up to three
                // times at startup, each time with whatever order holds then.
                case 3:
                    showData();
                    break;
                // The server returns the updated detail line. It replaces every list entry with
                // the same product code and batch. Both totals are rebuilt from the whole list,
                // not adjusted. For example, lines with QtyOut 2, 0 and 5 give totalQtyScan 7.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    totalQtyScan = 0;
                    totalQty = 0;
                    for (int i=0;i<listOrder.size();i++){
                        // A line matches only when product code and batch are both equal.
                        // TextUtils.equals treats two nulls as equal, and a line with the same
                        // product in another batch is left alone.
                        if (scanInReturn != null && TextUtils.equals(listOrder.get(i).getProductCode(), scanInReturn.getProductCode()) && TextUtils.equals(listOrder.get(i).getBatch(), scanInReturn.getBatch())){
                            listOrder.set(i,scanInReturn);
                        }
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyOut();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    // Read back from storage rather than from tmpCurrentPcs, then raised by one
                    // per successful reply whatever quantity it booked; a stored 4 becomes 5, is
                    // saved and is shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Needed because listOrder was changed in place; without it the rows keep
                    // showing the old quantities.
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Posted by the ScanIn callbacks when a request ends; it does nothing.
                case 13:
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // ScanIn error codes "-300" and "-301" are posted as message codes with the same
                // value and only play a sound.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;

            }

        }

        ;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_moveorder_detail_in);
        // The order number is set before anything else because loadData sends it as its query
        // parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posting 2 instead of calling loadData directly starts the order request on a later turn
        // of the main loop, after onCreate has returned. The two rule requests start at once, so
        // the three replies can come back in any order.
        myHandler.sendEmptyMessage(2);
        loadPartNameRules();
        loadBarcodeRules();
    }

    /**
     * SoundPool.Builder needs API level 21 or later. Up to 15 streams can play at once, on the
     * music stream.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous and returns an id at once. A play call before that sample has
        // finished loading makes no sound, and the completion listener does nothing.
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
    /**
     * Must run before any handler message is handled, because the handler writes to these views
     * and to orderAdapter.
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
        // On Enter key-down the text is cleaned and, unless a request is in flight, sent. For
        // example "AB-12;X|Y" loses its hyphens to give "AB12;X|Y", is cut at ';' to give "AB12",
        // and then goes through the barcode rules.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty field leaves the Enter unconsumed, and nothing
                    // is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    if (!isPartName && !uploading) {
                        tmpboxno = tmpboxno.replaceAll("-", "");
                        if (tmpboxno.contains(";")) {
                            // Only the part before the first separator is kept; split with limit
                            // -1 always yields an element 0, which is an empty string when the
                            // text starts with the separator.
                            tmpboxno = tmpboxno.split(";", -1)[0];
                        }
                        if (tmpboxno.contains("|")) {
                            // '|' is escaped because split takes a regular expression, in which a
                            // bare '|' matches the empty string.
                            tmpboxno = tmpboxno.split("\\|", -1)[0];
                        }
                        if (tmpboxno.contains(" ")) {
                            tmpboxno = tmpboxno.split(" ", -1)[0];
                        }
                        tmpboxno = checkAndGetBarcode(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // save reads the barcode from this view rather than from a parameter, so
                        // it must be set before save is called.
                        field_scanresult.setText(tmpboxno);
                        save();
                    }

                    // The field is cleared whether or not the scan was sent. Returning true
                    // consumes the Enter so it is not also typed into the field.
                    field_barcode.setText("");
                    return true;
                }
                return false;

            }

        });


        initListview();
    }

    /**
     * Sets up the pull-to-refresh list with refresh mode DISABLED, so pull gestures do not start a
     * refresh; the list changes only through listOrder and the handler.
     */
    private void initListview() {
        // 得到控件
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 设置刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 为mPullRefreshListView设置更新时的事件
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // 显示最后更新的时间
                        String label = DateUtils.formatDateTime(
                                ActivityPartsMoveOrderDetailIn.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Only the pull-down listener writes the last-updated label; the pull-up
                        // listener below builds the same text but does not apply it.
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsMoveOrderDetailIn.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        // 得到ListView
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // 需要注册上下文菜单的组件需要调用这个函数
        registerForContextMenu(actualListView);
        // 设置适配器
        orderAdapter = new MoveOrderDetailAdapter(this,
                R.layout.wh_item_moveorder_in_detail, listOrder);
        // The adapter goes on the inner ListView from getRefreshableView, not on the
        // pull-to-refresh wrapper.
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
     * Maps status 1, 2 and 4 to labels. Any other value, 0 included, gets the same label as 1.
     * Status 4 hides both barcode input layouts, so no more scans can be entered, and nothing
     * shown here makes them visible again.
     */
    public void showData() {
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
        // save sends the order number from this view rather than from order, so until showData
        // first runs it sends an empty order number.
        field_orderno.setText(order.getOrderNo());
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        field_fhousecode.setText(order.getFHouseCode());
        field_thousecode.setText(order.getTHouseCode());
        orderAdapter.notifyDataSetChanged();
        // Re-read from storage so the counter matches what was saved, even after a reset or an
        // earlier visit.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
    }

    /**
     * POSTs an empty JSON body asking for page 1 with up to 1000 rules, sending the user token and
     * app version code as headers, with a one-minute connect timeout. It refills barcodeRules and
     * posts 3, or reports errors through the same codes as the other loaders.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60000); // 一分钟
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns silently: no message is posted and the rule
                    // list is unchanged.
                    if (result == null || result.equals(""))
                        return;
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
                        // "99999" is the only error code that sends the user to log in; every
                        // other failure code is shown as a 994 dialog.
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
     * Only rules with ruleType 0 are tried, in list order, and the first rule that fits wins. A
     * rule fits when its separator, taken literally, splits the code into exactly getSegments()
     * pieces, and the piece at index getBarcodeStart() is returned. For example, separator ",", 3
     * segments and start 1 turn "P1,ABC,9" into "ABC". If no rule fits, the input comes back
     * unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode) {
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() == 0) {
                // Pattern.quote makes separators such as "|" or "." match literally. split drops
                // trailing empty pieces, so with separator "," the code "P1,ABC," gives 2 pieces,
                // not 3, and does not fit a 3-segment rule.
                if (tmpBarcode.split(Pattern.quote(bar.getSeparator())).length == bar.getSegments()) {
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
                }
            }
        }
        return tmpBarcode;
    }

    /**
     * GETs container code rules for seven container types, given as one comma-separated query
     * value. It handles the reply the same way as loadBarcodeRules and refills partCodeRules.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60000); // 一分钟
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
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
     * GETs the whole order with its detail lines by order number. listOrder is cleared before the
     * details are added, so a null parse result leaves the list empty and the previous order in
     * place.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60000); // 一分钟
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        MoveOrder tmpOrder = JSON.parseObject(data, MoveOrder.class);
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // If the server sends no details list, addAll throws and the catch
                            // posts 993 with listOrder already empty.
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
     * uploading is set before the request is built, so an Enter pressed during the call is
     * ignored. OrderNo and Barcode come from field_orderno and field_scanresult, both filled
     * before this runs.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/moveorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60000); // 一分钟
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The flag is cleared before the reply is inspected, so the next scan is accepted
                // as soon as any reply arrives, success or failure.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals(""))
                    return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // May parse to null; message 10 then skips the merge but still plays the
                        // success sound and raises the counter.
                        scanInReturn = JSON.parseObject(data, MoveOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {//重复扫描
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else if ("-300".equals(errCode)) {//重复扫描
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {//数量超了
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            // Only this branch, of all the failure codes, sets errMsg, plays the
                            // failure sound and shows the 994 dialog.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                // A network failure shows the 992 dialog with errMsg prefixed "save:" and clears
                // the flag so scanning can go on.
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
                // onFinished runs after the other callbacks as well, so the flag is always false
                // at the end and message 13 can be posted twice, which is harmless because 13 does
                // nothing.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    // 显示消息
    private void messageBox(String err) {
        // Short toast on the application context; message 4 uses it.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Only the reset button is handled here. It stores 0 under key_CurrentPcs and
                // shows "0"; the next successful scan then shows 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }

    }

}
