/*
 * Shows one outsource count-scan order, chosen by the SID passed in the launching intent, and
 * sends each scanned barcode to the server one request at a time. onCreate posts message 2 to
 * myHandler, which runs loadData; its reply replaces order and listOrder and posts 3 so showData
 * fills the header fields. Pressing Enter in field_barcode, or tapping btn_save, calls save,
 * guarded by the uploading flag; a successful reply stores scanReturn and posts 10 so the handler
 * updates the totals and the matching list row. A running piece count is kept in shared
 * preferences under key_CurrentPcs, so it survives leaving this screen.
 */
package com.evlevia.staff.outsource;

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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.outsource.adapter.OutSourceScanUidAdapter;
import com.evlevia.staff.outsource.model.OutSourceScan;
import com.evlevia.staff.outsource.model.OutSourceScanDetail;
import com.evlevia.staff.outsource.model.OutSourceScanUid;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener for btn_resetpcs and btn_save, and TextToSpeech.OnInitListener
 * through an empty onInit.
 */
public class ActivityOutSourceCountScanDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "CheckOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    private OutSourceScanUidAdapter orderAdapter;
    /**
     * The adapter built in initListview holds this same list instance, so loadData clears and
     * refills it in place; assigning a new list would leave the adapter showing the old rows.
     */
    private List<OutSourceScanUid> listOrder = new ArrayList<>();
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each stays 0 until that method runs.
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

    //界面控件
    TextView field_currentpcs;
    TextView field_status;
    TextView field_refno;
    TextView field_createdate;
    TextView field_sid;
    TextView field_qtyscan;
    TextView field_qty;
    TextView field_qtyabnormal;
    TextView field_scanresult;
    TextView field_barcode;
    CheckBox chk_abnormal;


    /**
     * Starts empty with only the SID set in onCreate; loadData swaps in the parsed server object
     * when parsing gives a non-null result.
     */
    OutSourceScan order = new OutSourceScan();


    /**
     * Display copy of the preference stored under key_CurrentPcs; case 10 and showData re-read the
     * preference before using it, so the stored value is what counts.
     */
    int tmpCurrentPcs = 0;
    /**
     * True from the start of save until one of its callbacks runs; the Enter key and btn_save skip
     * save while it is true, so at most one scan request is started at a time.
     */
    Boolean uploading = false;
    //数据处理
    JsonUtil jsonUtil;
    /**
     * Preference key for the piece counter; in this class it is written only by case 10
     * (increment) and btn_resetpcs (set to 0).
     */
    public final static String key_CurrentPcs = "CheckOrder_scan_currentpcs";

    /**
     * Written by a network callback just before it posts an error code and read by the dialog
     * cases; each new failure overwrites it.
     */
    public String errMsg;//错误信息
    /**
     * Set by save's onSuccess right before it posts 10; case 10 reads it to update the totals and
     * the list row.
     */
    OutSourceScanDetail scanReturn;

    /**
     * Message codes handled below: 2 loads, 3 shows the order, 10 applies an accepted scan, 13 is
     * posted by save callbacks and does nothing, 1 and 4 are success notices, -300 plays a sound,
     * and 990 to 995 show error dialogs.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show its dialog in.
            if (isFinishing() && (msg.what == 1 || msg.what >= 990)) return;
            switch (msg.what) {
                case 999:
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991://异常，随后也显示992对话框
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                case 992://异常
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the login-timeout dialog hands this activity to
                                    // PopupUtil.jumpLoginActivity after dismissing the dialog.
                                    PopupUtil.jumpLoginActivity(ActivityOutSourceCountScanDetail.this);
                                }
                            })
                            .create().show();
                    break;

                // Accepted scan: the scan-quantity field shows the server's total from
                // getQtyScanTotal, not a local count, while the piece count is local and
                // persisted.
                case 10:
                    soundPool.play(voiceIdChenggong, (float) 1.0, (float) 1.0, 1, 0, (float) 1.0);
                    field_qtyscan.setText(String.valueOf(scanReturn.getQtyScanTotal()));//扫描数量
                    // Re-reading the preference picks up a reset from btn_resetpcs, which does not
                    // touch tmpCurrentPcs. Example: stored 4 is read as 4, incremented to 5, saved
                    // and shown as 5.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));//件数

                    // Every row whose UID equals the returned UID gets the server's per-UID
                    // scanned quantity; rows with other UIDs are left as they are.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (scanReturn.getUid().equals(listOrder.get(i).getUid())) {
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                    }
                    // Both fields are emptied so the next scan starts from blank input.
                    field_barcode.setText("");
                    field_scanresult.setText("");
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Posted by every save callback, sometimes twice for one request; it has no effect
                // here, so repeats are harmless.
                case 13://保存后
                    break;
                case 1://保存成功
                    new AlertDialog.Builder(ActivityOutSourceCountScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the success dialog closes this screen.
                                    finish();
                                }
                            })
                            .create().show();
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
                // Plays the same sound that save plays directly for error code 30002, but from the
                // handler.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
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
        setContentView(R.layout.activity_outsource_scan_detail);

        // The SID extra is the only input from the caller; both loadData and save send it to the
        // server.
        order.setSID(getIntent().getStringExtra("SID"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initListview();
        // Loading is posted instead of called, so it starts on a later pass of the main looper,
        // after onCreate has returned.
        myHandler.sendEmptyMessage(2);
        //键盘扫描输入激活
        field_barcode.requestFocus();
    }

    /**
     * Builds a pool allowing up to 15 streams at once on the music stream type, then loads every
     * clip. Loading is asynchronous and the completion listener is empty, so a play issued right
     * after start-up may be silent until the clip has loaded.
     */
    public void initSoundPool() {
        //音频播放处理
        SoundPool.Builder spb = new SoundPool.Builder();
        //设置同时播放音频的最大流数
        spb.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        spb.setAudioAttributes(attrBuilder.build());
        soundPool = spb.build();
        // Each load uses priority 1 and returns the ID that later play calls use.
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
        //音频播放处理结束
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to the title text from the layout,
        // e.g. a title "X" becomes "X(dept)".
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_status = (TextView) findViewById(R.id.field_status);
        field_sid = (TextView) findViewById(R.id.field_sid);
        field_refno = (TextView) findViewById(R.id.field_refno);
        field_createdate = (TextView) findViewById(R.id.field_createdate);
        field_qtyscan = (TextView) findViewById(R.id.field_qtyscan);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_qtyabnormal = (TextView) findViewById(R.id.field_qtyabnormal);
        chk_abnormal = (CheckBox) findViewById(R.id.chk_abnormal);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-down of Enter; the key-up and every other key return
                // false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //从键盘缓冲区取得条形码
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Drops newlines and keeps only the text before the first ';'. Example:
                    // "AB12;X" becomes "AB12". An input that starts with ';' gives an empty
                    // barcode, which is still sent.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                    // Clearing happens before the uploading check, so a scan that arrives while a
                    // request is running is discarded rather than queued.
                    field_barcode.setText("");//防止录入多个条形码
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//开始提交扫描命令，声音提示
                        // save reads the barcode from field_scanresult, so this must be set before
                        // save is called.
                        field_scanresult.setText(tmpboxno);
                        save();
                    }

                    // Consuming Enter keeps the key from reaching the field's default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Mode.DISABLED turns pulling off; the refresh callbacks only work out a timestamp label, and
     * the item click handler is empty.
     */
    private void initListview() {
        // Get a reference to the ListView, and attach this event listener to it
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityOutSourceCountScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityOutSourceCountScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        //设置ContextView
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, so changes made to that list appear after
        // notifyDataSetChanged.
        orderAdapter = new OutSourceScanUidAdapter(this, R.layout.outsource_item_countscan_uid, listOrder);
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
     * Fills the header from order. Status checks zero first: qtyScan 0 gives 未扫描 even when qty is
     * also 0; qtyScan equal to qty, e.g. 10 of 10, gives 已扫描; anything else, including 3 of 10 or
     * 12 of 10, gives 扫描中.
     */
    public void showData() {
        if (this.order.getQtyScan() == 0) {
            this.field_status.setText("未扫描");
        } else if (this.order.getQty() == this.order.getQtyScan()) {
            this.field_status.setText("已扫描");
        } else {
            this.field_status.setText("扫描中");
        }
        this.field_createdate.setText(DateUtil.format(this.order.getCreateDate(), "MM月dd日 HH:mm"));
        // The piece count comes from the preference, not from the server's order.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        this.field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        this.field_refno.setText(this.order.getRefNo());
        this.field_sid.setText(this.order.getSID());
        this.field_qtyscan.setText(String.valueOf(this.order.getQtyScan()));
        this.field_qty.setText(String.valueOf(this.order.getQty()));
        orderAdapter.notifyDataSetChanged();
    }

    //加载服务器中的数据
    public void loadData() {

        // GET to the configured server base plus this path, with the user token and app version
        // code as headers and the SID as a query parameter; the connect timeout is 60 seconds.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "outsource/countscan/getBySID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("SID", order.getSID());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // An empty reply returns with no dialog, leaving the screen's current data in
                    // place.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        //获取Data中Json
                        Log.d("data", "data=" + data);
                        OutSourceScan tmpOrder = JSON.parseObject(data, OutSourceScan.class);
                        // A null parse keeps the previous order, and the list below is then
                        // refilled from that previous order.
                        if (tmpOrder != null) {
                            order = tmpOrder;
                        }
                        // Refilled in place for the adapter; if getDetailsUid returns null, addAll
                        // throws and the catch below shows dialog 993.
                        listOrder.clear();
                        listOrder.addAll(order.getDetailsUid());

                        // Widget updates go through the handler as message 3 instead of calling
                        // showData here.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Server error code 99999 leads to the login dialog 995; any other code
                        // shows the server's message in dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登陆超时处理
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
                // The "loadData:" prefix tells this failure apart from save's in the shared 992
                // dialog.
                errMsg = "loadData:" + ex.getMessage();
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

    //扫描
    public void save() {
        // Set before the request is built, so Enter presses and btn_save taps made during the
        // request skip save.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "outsource/countscan/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("SID", order.getSID());
        // Sends the SID, the barcode shown in field_scanresult and the abnormal checkbox state as
        // query parameters.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("abnormal", chk_abnormal.isChecked());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploading is cleared before the reply is parsed, so the next scan is accepted
                // even if handling this reply fails.
                myHandler.sendEmptyMessage(13);
                uploading = false;

                try {
                    // An empty reply returns with no sound, dialog or list update; uploading is
                    // already false.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        //获取Data中Json
                        Log.d("data", "data=" + data);
                        // Stored in a field because the handler reads it when message 10 runs.
                        scanReturn = JSON.parseObject(data, OutSourceScanDetail.class);

                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);

                        // Error codes are handled by value: 99999 opens the login dialog, 30002
                        // plays the repeat sound straight from this callback, -300 routes the same
                        // sound through the handler, and any other code plays the failure sound
                        // and shows dialog 994 with the server's message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//登陆超时处理
                        } else if ("30002".equals(errCode)) {
                            //UID重复扫描
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        }else if("-300".equals(errCode)){
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                } catch (Exception esx) {
                    // Any exception while parsing or handling the reply shows its message in
                    // dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "save:" prefix tells this failure apart from loadData's in the shared 992
                // dialog.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request shows 991, which in the handler is followed by the 992
                // dialog too.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);

                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Runs after whichever of the callbacks above has already run, so uploading is
                // cleared again and 13 is posted a second time.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows a short toast using the application context; in this class only message 4 calls it.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Writes 0 to the preference and the display but leaves tmpCurrentPcs alone; case 10
            // re-reads the preference, so the next accepted scan shows 1.
            case R.id.btn_resetpcs: {
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            }
            case R.id.btn_save: {
                // This sends whatever field_scanresult holds. After a successful scan, case 10 has
                // already cleared it. A tap while a save is in flight is ignored.
                if (!uploading)
                    save();
                break;
            }
        }
    }
}
