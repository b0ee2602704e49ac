/*
 * Drives a screen for scanning box barcodes into a recall delivery, one box at a time. onCreate
 * reads DeliveryNo from the intent, loads the feedback sounds, wires the views and posts message
 * 2, so loadData fetches the delivery and its detail lines and then posts 3 to render them. Each
 * Enter in the barcode field, from a hardware key or from btn_enter, plays a beep, shows the first
 * ";" segment and calls save, which sends DeliveryNo, BoxNo and the delete flag to the ScanIn
 * endpoint. The HTTP callbacks store results in errMsg, scanReturn and order, then post numeric
 * codes to myHandler, which shows dialogs, plays sounds and updates list rows and the running
 * count kept under key_CurrentPcs. The uploading flag discards scans made while a save request is
 * still open.
 */
package com.evlevia.staff.recall;

import android.app.AlertDialog;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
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
import com.evlevia.staff.recall.adapter.RecallDeliveryDetailAdapter;
import com.evlevia.staff.recall.model.RecallDelivery;
import com.evlevia.staff.recall.model.RecallDeliveryDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityRecallDeliveryInDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "CheckOrderDetail";
    /**
     * Key given to SPUtil for the running scan count. Handler case 10 reads it, moves it by one
     * and writes it back, and btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    /**
     * Shows the count most recently written under key_CurrentPcs. It is set in case 10 and by the
     * reset button, not when the screen opens.
     */
    TextView field_currentpcs;//当前完成数
    TextView field_deliveryno;
    TextView field_status;
    TextView field_deliverydate;
    TextView field_qty;

    TextView field_boxno;//箱号
    TextView field_qty_inbox;//装箱数量
    TextView field_scanresult;//扫描结果
    EditText field_barcode;//条码框
    CheckBox chk_delete;//删除



    /**
     * Written by the HTTP callbacks just before they post an error code. The handler reads it as
     * the dialog text, so only the latest failure's text is kept.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    /**
     * Rows shown by orderAdapter. loadData clears and refills this list in place, and case 10
     * changes a row's status; each change is followed by notifyDataSetChanged.
     */
    private List<RecallDeliveryDetail> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private RecallDeliveryDetailAdapter orderAdapter;

    /**
     * Set by save's onSuccess just before it posts 10. Case 10 matches its BoxNo against the rows
     * to find the one to update.
     */
    RecallDeliveryDetail scanReturn;//扫描返回的明细


    /**
     * Sample ids below come from soundPool.load in initSoundPool and stay 0 until it runs. Each
     * code path picks one id to play as spoken or beep feedback.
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
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;

    /**
     * Holds only DeliveryNo until loadData succeeds; a non-null parse result then replaces the
     * whole object.
     */
    RecallDelivery order = new RecallDelivery();

    /**
     * True from the start of save until one of its callbacks ends. While it is true, the Enter
     * handler skips save, so a scan made during an open request is dropped.
     */
    Boolean uploading = false;//上传中

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. DeliveryNo must be set before message 2, because loadData
        // reads it, and the sounds must exist before initView attaches listeners that play them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_delivery_in_detail);
        order.setDeliveryNo(getIntent().getStringExtra("DeliveryNo"));
        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();


        // Posted rather than called directly, so the request starts after onCreate returns, on the
        // main looper.
        myHandler.sendEmptyMessage(2);//loadData

        field_barcode.requestFocus();//设置输入焦点
    }



    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and queues all
     * eleven clips. SoundPool loads asynchronously, so a clip played before its load finishes may
     * be silent.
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

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//加载声音文件
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);//加载声音文件
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);//加载声音文件
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);//加载声音文件
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);//加载声音文件
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);//加载声音文件
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);//加载声音文件
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);//加载声音文件
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);//加载声音文件
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);//加载声音文件
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);//加载声音文件

        // The listener does nothing, and no code waits for loading to finish before playing.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool sp, int sampleId, int status) {
            }
        });
    }

    /**
     * Finds every view, attaches the back, reset and Enter button handlers and the barcode key
     * listener, then sets up the list. It must run before anything reads the view fields.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        // 设置焦点，发送enter事件，然后隐藏键盘
        btn_enter.setOnClickListener(new View.OnClickListener() {
            // Sends one ACTION_DOWN Enter event, the only event the barcode key listener acts on.
            // A tap therefore follows the same path as a hardware Enter, and afterwards the soft
            // keyboard is hidden.
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_deliveryno = (TextView) findViewById(R.id.field_deliveryno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_deliverydate = (TextView) findViewById(R.id.field_deliverydate);
        field_qty = (TextView) findViewById(R.id.field_qty);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);


        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qty_inbox = (TextView) findViewById(R.id.field_qty_inbox);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);


        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Reacts only to Enter key-down. Other keys and key-up events return false and reach the
        // EditText normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false without consuming Enter, so nothing is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips newlines, then keeps the text before the first ";". For example,
                    // "BX-001;12;A\n" becomes "BX-001", and text with no ";" is kept whole.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                    boolean isPartName = false;
                    if (!isPartName) {
                        if (!uploading) {
                            // The beep only acknowledges the keypress. The success or failure
                            // sound comes later from the handler or save's callback.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // Must run before save(), because save reads BoxNo back from this
                            // TextView.
                            field_scanresult.setText(tmpboxno);
                            String s = tmpboxno.replace("-", "").split(" ", -1)[0];
                            save();
                        }
                    }
                    // Clears the field even when uploading blocked the save. Returning true
                    // consumes Enter, so the EditText does not insert a line break.
                    field_barcode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();
    }

    //初始化listview
    private void initListview() {
        //获取到PullToRefreshListView
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //设置模式，支持上拉，下拉，或者都有，或者都没有（即禁止刷新）
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //设置刷新事件的回调
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    // Only updates the last-updated label; no data is reloaded.
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        //下拉刷新
                        String label = DateUtils.formatDateTime(
                                ActivityRecallDeliveryInDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    }

                    // Builds a label and discards it; nothing else happens on pull-up.
                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        //上拉加载更多
                        String label = DateUtils.formatDateTime(
                                ActivityRecallDeliveryInDetail.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        //初始化ListView数据
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, so the in-place changes in loadData and case 10
        // are what notifyDataSetChanged redraws.
        orderAdapter = new RecallDeliveryDetailAdapter(this, R.layout.recall_item_delivery_detail, listOrder);
        orderAdapter.IsIn = true;
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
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
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage can touch views. Codes: 2 load, 3 show, 10 apply a scan
     * result, 13 no-op, -300 and 30002 repeat-scan sound, and 990–999 dialogs.
     */
    @SuppressWarnings("unchecked")
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted by save when the server returns error code "-300". It plays the same
                // sound as 30002 and shows no dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Neither loadData nor save posts 1; on OK it dismisses the dialog and closes the
                // screen.
                case 1://保存
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 2://获取数据
                    loadData();
                    break;
                case 3://显示数据
                    showData();
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 10://刷新listview
                    // Only the first row whose BoxNo equals scanReturn's is changed, because of
                    // the break. If no row matches, the count is still written back unchanged, the
                    // checkbox is cleared and the success sound plays.
                    int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);// 读取当前完成数
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (!scanReturn.getBoxNo().equals(listOrder.get(i).getBoxNo())) {
                            continue;
                        }
                        // Reads the checkbox when the response arrives, which is a separate read
                        // from the delete flag save sent.
                        if (!chk_delete.isChecked()) {//扫描
                            // A scan raises the stored count by one and sets status 2 (in). A
                            // delete lowers it by one and sets status 1. For example, 5 becomes 6
                            // after a scan and 4 after a delete.
                            tmpCurrentPcs = tmpCurrentPcs + 1;
                            listOrder.get(i).setStatus(2);
                        } else//删除
                        {
                            listOrder.get(i).setStatus(1);
                            tmpCurrentPcs = tmpCurrentPcs - 1;
                        }
                        break;
                    }
                    // Written back before the display update, so the next scan's read in this case
                    // sees the new value.
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Unchecks delete after each applied result, so every delete needs the box
                    // ticked again.
                    chk_delete.setChecked(false);
                    orderAdapter.notifyDataSetChanged();//刷新listView
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;

                // Posted by all of save's ending callbacks; nothing is done here.
                case 13:
                    break;
                // Posted by save when the server returns error code "30002".
                case 30002:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // Neither loadData nor save posts 990.
                case 990://保存失败
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                // Posted when a request is cancelled; errMsg holds the cancellation message.
                case 991:
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                // Posted from onError. The errMsg prefix, "loadData:" or "save:", tells which
                // request failed.
                case 992:
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                // Posted when handling a response throws, for example a parse failure or a null
                // details list.
                case 993:
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                // The server reported failure with a code other than the ones save and loadData
                // treat specially.
                case 994:
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted for server error code "99999". After OK the dialog jumps to the login
                // screen, and errMsg is not shown.
                case 995:
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallDeliveryInDetail.this);
                                }
                            })
                            .create().show();
                    break;
                // Not posted by loadData or save. errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityRecallDeliveryInDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Renders the header from order and redraws the rows loadData has just replaced. Runs only
     * through message 3.
     */
    public void showData() {

        // Status 0, 1 and 2 have their own labels; any other value shows the same label as 0.
        switch (order.getStatus()) {
            case 0:
                field_status.setText("未出库");
                break;
            case 1:
                field_status.setText("已出库");
                break;
            case 2:
                field_status.setText("已入库");
                break;
            default:
                field_status.setText("未出库");
                break;
        }
        field_deliveryno.setText(order.getDeliveryNo());
        // DateUtil formats the delivery date as month and day, using the pattern "MM月dd日".
        field_deliverydate.setText(DateUtil.format(order.getDeliveryDate(), "MM月dd日"));

        // Redraws the list because loadData changed listOrder before posting 3.
        orderAdapter.notifyDataSetChanged();

        field_qty.setText(String.valueOf(order.getQty()));

    }

    /**
     * Sends a GET to the configured server base plus "recall/delivery/getByOrderNo", with token
     * and app_version headers and DeliveryNo as a query parameter. The connect timeout is 60000
     * ms.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/delivery/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DeliveryNo", order.getDeliveryNo());//传递参数
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // A null or empty body returns with no message posted, so the screen
                            // stays unfilled and no dialog appears.
                            if (result == null) return;
                            if (result.equals("")) return;
                            // jsonUtil decides success from the envelope. On failure, code "99999"
                            // maps to 995 and any other code to 994, with the server message saved
                            // in errMsg.
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // order is replaced by a non-null parsed object, which drops the
                                // DeliveryNo set in onCreate. A null details list makes addAll
                                // throw, and that is reported as 993.
                                RecallDelivery tmpOrder = JSON.parseObject(data, RecallDelivery.class);
                                // Clears before the null check. A null parse empties the rows,
                                // keeps the old order and still posts 3.
                                listOrder.clear();
                                if (tmpOrder != null) {
                                    order = tmpOrder;
                                    listOrder.addAll(order.getDetails());
                                }
                                // showData is reached through the handler, not called from the
                                // callback.
                                myHandler.sendEmptyMessage(3);//showData();
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception e) {
                            errMsg = e.getMessage();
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
     * Sends one scan or delete to "recall/delivery/ScanIn" as a GET with the same headers and
     * timeout as loadData. The result comes back through handler codes 10, 13, -300, 30002 and
     * 99x.
     */
    public void save() {

        // Set before the request is built, so an Enter that arrives meanwhile is ignored.
        uploading = true;//上传中
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/delivery/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // DeliveryNo is read from the text showData displayed, not from order. Until message 3 has
        // run, the text is whatever the layout starts with.
        pdest.addQueryStringParameter("DeliveryNo", field_deliveryno.getText().toString());//传递参数
        pdest.addQueryStringParameter("BoxNo", field_scanresult.getText().toString());
        // The checkbox state when the request is sent tells the server whether this is a scan or a
        // delete.
        pdest.addQueryStringParameter("delete", chk_delete.isChecked());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Posts 13 and clears uploading before parsing, so scanning can resume
                        // even if parsing then throws.
                        myHandler.sendEmptyMessage(13);
                        uploading = false;//上传结束
                        try {
                            if (result == null) return;
                            if (result.equals("")) return;
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // Must be assigned before posting 10, which reads it.
                                scanReturn = JSON.parseObject(data, RecallDeliveryDetail.class);
                                myHandler.sendEmptyMessage(10);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                // Codes "99999", "30002" and "-300" map to handler codes with no
                                // errMsg set. Any other code saves the server message, plays the
                                // failure sound here and posts 994.
                                if ("99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else if ("30002".equals(errCode)) {
                                    myHandler.sendEmptyMessage(30002);
                                } else if ("-300".equals(errCode)) {
                                    myHandler.sendEmptyMessage(-300);
                                } else {
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);//保存失败
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Prefixed with "save:" so the 992 dialog shows which request failed.
                        errMsg = "save:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                        uploading = false;//上传结束
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                        myHandler.sendEmptyMessage(13);
                        uploading = false;//上传结束
                    }

                    @Override
                    public void onFinished() {
                        // Clears uploading and posts 13 as well, so uploading ends false on every
                        // path the callbacks take.
                        uploading = false;//上传结束
                        myHandler.sendEmptyMessage(13);
                    }
                });
    }

    /**
     * Shows a short toast with the application context; handler case 4 is the only caller here.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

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
