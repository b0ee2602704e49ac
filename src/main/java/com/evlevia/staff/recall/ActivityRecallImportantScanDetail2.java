/*
 * Runs a two-step scanning screen for one recall order. It fetches the order's important parts and
 * its accepted waybill barcodes from a server, then reads scanner input: first a waybill barcode
 * is chosen, then part barcodes are sent against it. Input arrives as Enter key events on the
 * barcode field. Each request runs through xUtils and posts an integer code to myHandler, which
 * updates views, plays a clip or shows a dialog. The uploading flag is shared by the key listener
 * and both requests, so a scan that arrives while it is set is dropped. A running piece count is
 * kept in shared preferences across visits and can be reset with a button.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.recall.adapter.ImportantScanDetail2Adapter;
import com.evlevia.staff.recall.model.RecallShop;
import com.evlevia.staff.recall.model.RecallShopPart;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener for the piece-count reset button. It also implements
 * TextToSpeech.OnInitListener, though the engine built in onResume uses its own anonymous
 * listener.
 */
public class ActivityRecallImportantScanDetail2 extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ImportantScan";
    /**
     * Preference key for the running count of successful part scans. It is read in initView and in
     * case 4, and written in case 4 and onClick, so the count outlives this activity.
     */
    public static final String key_CurrentPcs = "ImportantScan_currentpcs";

    TextToSpeech textToSpeech;
    /**
     * Set to true only when the speech engine starts and setLanguage reports Simplified Chinese as
     * available.
     */
    boolean mIsSupport;
    TextView field_orderno, field_awbno, field_guestid, field_recalldate, field_bussiness,
            field_fdep, field_qty, field_qty_scan, field_scanresult, field_awb_barcode, field_currentpcs;
    EditText field_barcode;
    /**
     * OrderNo comes from the launching intent. AwbBardode holds the last waybill barcode typed in
     * the first step. loadData sends it as a query parameter, and showData copies it into
     * field_awb_barcode.
     */
    String OrderNo = "", AwbBardode = "";
    /**
     * Holds the waybill barcodes the server returned for this order, each stored as both key and
     * value. It is rebuilt on every successful load. If a scanned waybill is already in it, the
     * waybill is selected locally without a request.
     */
    Map<String, String> mapAwbBardode = new HashMap<>();
    /**
     * The adapter is built over this same list instance, so the list is cleared and refilled in
     * place rather than replaced. Every change must be followed by notifyDataSetChanged.
     */
    private List<RecallShopPart> listOrder = new ArrayList<>();
    private ImportantScanDetail2Adapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Sample IDs returned by SoundPool.load. They stay 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;

    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    SoundPool soundPool;

    /**
     * True from the start of loadData or SaveData until one of its callbacks clears it. The key
     * listener ignores scans while it is true.
     */
    Boolean uploading = false;
    JsonUtil jsonUtil;
    public String errMsg;
    /**
     * Reloaded from preferences before each increment in case 4, so the stored value, not this
     * field, is the source of truth.
     */
    int tmpCurrentPcs = 0;
    /**
     * Set only by a successful loadData. showData and case 4 dereference it, so both depend on a
     * load having succeeded first.
     */
    RecallShop order;
    /**
     * The part returned by the last successful scan. It is handed to case 4 through this field
     * because the message carries no payload.
     */
    RecallShopPart scanReturn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. initView binds field_barcode before it is focused, and initListview
        // creates orderAdapter before loadData can refill the list. On this first load AwbBardode
        // is still empty.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_important_scan_detail2);
        jsonUtil = new JsonUtil();
        OrderNo = getIntent().getStringExtra("OrderNo");
        initSoundPool();
        initView();
        initListview();
        initViewSpinner();
        field_barcode.requestFocus();
        loadData();
    }

    /**
     * Builds a pool that can play up to 15 streams at once and loads every raw clip, keeping the
     * returned IDs. Loading is asynchronous and the completion listener is empty, so a play call
     * made before a clip finishes loading may produce no sound.
     */
    public void initSoundPool() {

        // 步骤一：创建SoundPool对象
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes the clips follow the media volume.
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
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool1, int sampleId, int status) {

            }
        });


    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name and then a closing parenthesis to whatever title
        // text the layout holds.
        activity_title.setText(activity_title.getText().toString() + SPUtil.getCurrDeptName(getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The manual Enter button sends a synthetic ACTION_DOWN Enter to field_barcode, so typed
        // input goes through the same onKey path as a scanner. Focus is requested first so the
        // field is the active one, and then the soft keyboard is hidden.
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(keyEvent);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
            }
        });
        // Clearing field_awb_barcode sends the screen back to the waybill step, because onKey
        // decides the step by whether that view is empty.
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.setText("");
                field_scanresult.setText("");
                field_awb_barcode.setText("");
                field_barcode.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
            }
        });
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Shows the count saved from earlier sessions as soon as the view is bound.
        int tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_recalldate = (TextView) findViewById(R.id.field_recalldate);
        field_bussiness = (TextView) findViewById(R.id.field_bussiness);
        field_fdep = (TextView) findViewById(R.id.field_fdep);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_qty_scan = (TextView) findViewById(R.id.field_qty_scan);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_awb_barcode = (TextView) findViewById(R.id.field_awb_barcode);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Handles only an Enter key-down. An empty field returns false so the key passes on
        // unhandled. While field_awb_barcode is empty, the input counts as a waybill barcode;
        // otherwise it counts as a part barcode and is submitted through SaveData.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines that a scanner appends to the code are stripped before the value is
                    // used.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // While a request is running, the input is discarded and only the clear below
                    // runs.
                    if (!uploading) {
                        if (field_awb_barcode.getText().toString().equals("")) {
                            AwbBardode = tmpboxno;
                            if (mapAwbBardode.containsKey(tmpboxno)) {
                                // A waybill already in the map is selected at once. An unknown
                                // waybill is kept in AwbBardode and loadData is sent with it. On
                                // success, showData writes it into field_awb_barcode, so the
                                // waybill becomes selected only after the server answers without
                                // error.
                                field_awb_barcode.setText(tmpboxno);
                                field_barcode.setText("");
                            } else {
                                field_barcode.setText("");
                                loadData();
                            }
                            // Returns before the clear at the end, so each path above clears the
                            // field itself.
                            return true;
                        } else {
                            // SaveData reads the part barcode from field_scanresult rather than
                            // from a parameter, so this view must be set before the call.
                            field_scanresult.setText(tmpboxno);
                            SaveData();
                        }
                    }
                    // Clears the input for the next scan, whether or not a request was sent.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the refresh listeners below only format a timestamp label. The
        // list changes only through loadData and scan results.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityRecallImportantScanDetail2.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityRecallImportantScanDetail2.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter shares listOrder, so the sorting in showData and the row updates in case 4
        // show up after notifyDataSetChanged.
        orderAdapter = new ImportantScanDetail2Adapter(this, R.layout.recall_item_important_scan_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.textToSpeech != null) {
            this.textToSpeech.stop();
            this.textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Queues the text with QUEUE_ADD on a new thread so earlier speech is not cut off. It relies
     * on the textToSpeech instance created in onResume.
     */
    public void speakData(Context mContext, final String data) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new engine is built on every resume. Its init callback sets normal pitch and rate and
        // asks for Simplified Chinese.
        this.textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);// 设置音调,值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setSpeechRate(1.0f);
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_COUNTRY_AVAILABLE and LANG_AVAILABLE count as support; any other
                    // result, such as missing language data, sets the flag to false.
                    if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result == TextToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }
                } else {
                    Toast.makeText(ActivityRecallImportantScanDetail2.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Copies the order header into the views, including AwbBardode into field_awb_barcode, which
     * is how a waybill sent with loadData becomes the selected one. It then reorders the rows and
     * refreshes the list. It needs order to be non-null.
     */
    public void showData() {
        field_orderno.setText(OrderNo);
        field_awb_barcode.setText(AwbBardode);
        field_awbno.setText(order.getAwbNo());
        field_guestid.setText(order.getCode());
        field_recalldate.setText(order.getRecallDate());
        field_bussiness.setText(order.getBusinessName());
        field_fdep.setText(order.getCity());
        field_qty.setText(String.valueOf(order.getIMPORTNum()));
        field_qty_scan.setText(String.valueOf(order.getIMPORTNumScan2()));
        sortScanListByComplete();
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * 扫描列表排序，扫描完成的置底，部分扫描的置顶
     */
    public void sortScanListByComplete() {
        // Lists with fewer than two rows are left as they are. The first pass walks backward and
        // moves each row whose amount equals its ImportantScan2 to the end; a row with amount 0
        // and no scans also counts as complete. The second pass moves each row with 0 <
        // ImportantScan2 < amount to the front. Example: for rows [N none, P partial, D complete],
        // the first pass leaves [N, P, D] and the second gives [P, N, D].
        if (listOrder != null && listOrder.size() > 1) {
            for (int i = listOrder.size(); i > 0; i--) {
                RecallShopPart tmpobj = listOrder.get(i - 1);
                if (tmpobj.getAmount() == tmpobj.getImportantScan2()) {
                    listOrder.remove(i - 1);
                    listOrder.add(tmpobj);
                }
            }
            for (int i = 0; i < listOrder.size(); i++) {
                RecallShopPart tmpobj = listOrder.get(i);
                if (tmpobj.getImportantScan2() > 0 && tmpobj.getImportantScan2() < tmpobj.getAmount()) {
                    listOrder.remove(i);
                    listOrder.add(0, tmpobj);
                }
            }
        }
    }

    /**
     * Sends a GET to recall/shop/getByOrderNo with token and app-version headers, OrderNo,
     * AwbBardode and OnlyIsImportant=true, with a 60-second connect timeout. On success the list
     * is replaced, the waybill map is rebuilt and message 2 is posted. Codes -502 and 99999 lead
     * to the login dialog (995). Other server errors post 994 with the server message, a parse
     * exception posts 993, a transport error posts 992 and a cancel posts 991.
     */
    public void loadData() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/shop/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", OrderNo);
        pdest.addQueryStringParameter("AwbBardode", AwbBardode);
        pdest.addQueryStringParameter("OnlyIsImportant", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns before uploading is reset here, and onFinished clears
                    // it afterwards.
                    if (result == null || result.equals(""))
                        return;
                    uploading = false;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the adapter told before parsing, so if parsing
                        // throws, the screen shows an empty list rather than rows from the
                        // previous load.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        order = JSON.parseObject(data, RecallShop.class);
                        if (order.getDetailParts() != null)
                            listOrder.addAll(order.getDetailParts());
                        mapAwbBardode.clear();
                        if (order.getAwbBarcodes() != null)
                            for (int i = 0; i < order.getAwbBarcodes().size(); i++) {
                                mapAwbBardode.put(order.getAwbBarcodes().get(i).getBarcode(), order.getAwbBarcodes().get(i).getBarcode());
                            }
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Both -502 and 99999 lead to the login-timeout dialog, which sends the
                        // user to the login screen.
                        if ("-502".equals(errCode) || "99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = "LoadShippingScan:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Sends a GET to recall/ScanImportantBarcode2 with OrderNo, the part barcode from
     * field_scanresult and the waybill from field_awb_barcode. On success the returned part goes
     * into scanReturn and message 4 applies it. Code 99999 leads to the login dialog. Codes 30002
     * and -300 end in the voiceIdChongfusaomiao clip instead of a dialog. Any other code plays
     * voiceIdsaomiaoshibai and shows the server message with 994.
     */
    public void SaveData() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanImportantBarcode2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", OrderNo);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("AwbBarcode", field_awb_barcode.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals(""))
                    return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The parsed part is stored in a field before message 4 is posted, because
                        // the handler reads it from there.
                        scanReturn = JSON.parseObject(data, RecallShopPart.class);
                        myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else if ("30002".equals(errCode)) {
                            // This branch plays the clip directly and also posts 30002, whose
                            // handler case plays the same clip.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(30002);
                        } else if ("-300".equals(errCode)) {
                            String data = jsonUtil.jsonReturnData(result);
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            // The clip plays at once, while the dialog with the server message
                            // waits for the handler.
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
                errMsg = "searchBarcode:" + ex.getMessage();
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 后台任务处理完成后交给handler处理
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming this dialog also closes the activity.
                                    finish();
                                }
                            });
                    builder1.create().show();
                    break;
                case 2:
                    showData();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // Rereads the saved count, plays the voiceIdChenggong clip, adds one and saves
                    // it back before showing it. For example, a stored 7 becomes 8 both on screen
                    // and in preferences.
                    tmpCurrentPcs = (int) SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // The returned part's ImportantScan2 goes into the order header's scan total
                    // and into the list rows.
                    order.setIMPORTNumScan2(scanReturn.getImportantScan2());
                    for (int i = 0; i < listOrder.size(); i++) {
                        // A row is updated only when its barcode, apply number and part number all
                        // match the returned part. Every row that matches gets the same count.
                        if (listOrder.get(i).getBarCode().equals(scanReturn.getBarCode()) &&
                                listOrder.get(i).getApplyNo().equals(scanReturn.getApplyNo()) &&
                                listOrder.get(i).getPartNum().equals(scanReturn.getPartNum())) {
                            listOrder.get(i).setImportantScan2(scanReturn.getImportantScan2());
                        }
                    }
                    // Clears the AWB after a successful scan, so the next scan is a waybill label
                    // again; showData below shows AwbBardode.
                    AwbBardode = "";
                    field_awb_barcode.setText("");
                    showData();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    builder1 = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create().show();
                    break;

                case 991:
                    builder1 = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create().show();
                    break;
                case 992:
                    builder1 = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create().show();
                    break;
                case 993:
                    builder1 = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create().show();
                    break;
                case 994:
                    builder1 = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create().show();
                    break;
                case 30002:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;

                case 999:
                    builder1 = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder1.create().show();
                    break;
                case 995:
                    // Confirming sends the user to the login screen through PopupUtil. The current
                    // activity stays open behind it.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityRecallImportantScanDetail2.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallImportantScanDetail2.this);
                                }
                            });
                    builder.create().show();
                    break;
            }
        }
    };

    /**
     * Shows a short toast, using the application context so it does not hold a reference to this
     * activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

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
