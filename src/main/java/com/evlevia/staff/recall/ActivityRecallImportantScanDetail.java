/*
 * Drives the scan screen for one recall order's important parts: it fetches the order and its part
 * list from the server, then pairs each waybill scan with a part barcode scan and reports the pair
 * to the server. Scans arrive through the barcode field's Enter key; the first fills the waybill
 * slot, the next calls SaveData, and the uploading flag drops further scans until that request
 * ends. Network callbacks store results in fields such as order, scanReturn and errMsg and post
 * codes to myHandler, whose switch updates the views, plays sounds and shows dialogs. A count of
 * successful scans is kept through SPUtil under key_CurrentPcs and read back on each success.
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
import com.evlevia.staff.recall.adapter.ImportantScanDetailAdapter;
import com.evlevia.staff.recall.model.RecallShop;
import com.evlevia.staff.recall.model.RecallShopPart;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener only for the pcs reset button; the TextToSpeech.OnInitListener method
 * stays empty because onResume gives the engine its own listener.
 */
public class ActivityRecallImportantScanDetail extends AppCompatActivity implements
        View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "ImportantScan";

    /**
     * Settings key for the running count of successful scans; myHandler case 4 increments it and
     * the reset button writes 0.
     */
    public static final String key_CurrentPcs = "ImportantScan_currentpcs";
    /**
     * Text shown by the error dialogs; each network callback sets it before posting the matching
     * code, so it holds only the latest failure.
     */
    public String errMsg;
    /**
     * Set by the speech engine's init listener, true only when simplified Chinese is available.
     */
    boolean mIsSupport;
    TextView field_orderno, field_awbno, field_guestid, field_recalldate, field_bussiness, field_fdep, field_qty, field_qty_scan, field_currentpcs, field_scanresult, field_awb_barcode;
    EditText field_barcode;
    /**
     * Order number from the launching Intent's "OrderNo" extra, null if the extra is missing; both
     * the load and the scan requests send it.
     */
    String OrderNo = "";
    /**
     * Parsed by loadData; showData and myHandler case 4 read it, so they need a successful load
     * first.
     */
    RecallShop order;
    /**
     * Part returned by the last successful scan request; myHandler case 4 copies its scanned count
     * into order and into the matching list row.
     */
    RecallShopPart scanReturn;
    private PullToRefreshListView mPullRefreshListView;
    private ImportantScanDetailAdapter orderAdapter;
    /**
     * Passed to the adapter at creation; the code clears, refills and reorders this one instance
     * in place and then calls notifyDataSetChanged.
     */
    private List<RecallShopPart> listOrder = new ArrayList<RecallShopPart>();
    JsonUtil jsonUtil;
    SoundPool soundPool;
    TextToSpeech textToSpeech;

    //语音设置
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdshuliangchaole = 0, voiceIdShibai = 0, voiceIdKuweicuowu = 0, voiceIdqingsaokuwei = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;

    /**
     * True while a scan request is in flight; the key listener drops scans while it is set, and
     * each SaveData callback sets it back to false.
     */
    Boolean uploading = false;
    /**
     * Scratch value for the scan count, reloaded from settings in myHandler case 4 before it is
     * incremented.
     */
    int tmpCurrentPcs =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recall_activity_important_scan_detail);

        jsonUtil = new JsonUtil();

        OrderNo = getIntent().getStringExtra("OrderNo");

        // initView must run before field_barcode.requestFocus, and initListview before loadData,
        // because the load callback uses the adapter that initListview creates.
        initSoundPool();
        initView();
        initListview();
        initViewSpinner();
        field_barcode.requestFocus();
        loadData();
    }

    /**
     * Builds one SoundPool for the screen and loads every prompt clip; each load returns the
     * sample ID later passed to play. Loading is asynchronous and the completion listener is
     * empty, so nothing waits for a clip to finish loading.
     */
    public void initSoundPool() {
        //在新版本中需要使用新的类Builder（内部类）
        SoundPool.Builder builder = new SoundPool.Builder();
        //同时传入的最大流数
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Finds every view, shows the stored scan count and installs the barcode key listener that
     * drives the two-step scan; it must run before anything touches these fields.
     */
    public void initView() {

        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name and a closing parenthesis to whatever title text the
        // layout supplies.
        activity_title.setText(activity_title.getText().toString() + SPUtil.getCurrDeptName(getApplicationContext()) + ")");


        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                field_barcode.requestFocus();
                // Sends a synthetic Enter key-down to the barcode field so an on-screen tap goes
                // through the same onKey path as a scanner's Enter, then hides the soft keyboard.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
        });


        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                field_barcode.setText("");
                field_scanresult.setText("");
                // Clearing field_awb_barcode also restarts the scan pair, so the next scan is
                // taken as a waybill again.
                field_awb_barcode.setText("");
                field_barcode.requestFocus();

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }
        });


        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        // Handled by the activity's own onClick, which zeroes the stored count.
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        // Shows the count as stored in settings, 0 when nothing has been saved; this local
        // variable is separate from the tmpCurrentPcs field.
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


        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacts only to Enter key-down, so the matching key-up does not count as a second
                // scan.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field falls through to return false, leaving the key to default
                    // handling.
                    if (!"".equals(field_barcode.getText().toString())) {

                        // Removes newline characters so only the code text is stored and sent.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        // While a scan request is pending, the text is discarded: this branch is
                        // skipped, but the field is still cleared and the key consumed below.
                        if (uploading == false) {

                            // An empty waybill slot means this is the first scan of a pair.
                            // Example: scan W1 fills the slot; the next scan P1 goes to
                            // field_scanresult and SaveData sends W1 and P1 together.
                            if (field_awb_barcode.getText().toString().equals(""))
                            {
                                //先检查运单号，运单号扫描成功后，再上传数据
                                field_awb_barcode.setText(tmpboxno);
                                field_barcode.setText("");
                                // Returns early so the waybill never reaches the part-scan path.
                                return true;

                            }
                            else{
                                // SaveData reads the barcode from field_scanresult, so it must be
                                // set before the call.
                                field_scanresult.setText(tmpboxno);
                                SaveData();
                            }

                        }

                        // Clears the input for the next scan whether the scan was sent or dropped.
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });


    }

    /**
     * Sets up the pull-to-refresh list with pulling disabled and binds the adapter to listOrder;
     * the refresh and item-click listeners do no data work.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallImportantScanDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallImportantScanDetail.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        orderAdapter = new ImportantScanDetailAdapter(this,
                R.layout.recall_item_important_scan_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, android.view.View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Queues the text on a new thread, adding it after any speech already queued; it relies on
     * textToSpeech having been created in onResume.
     */
    public void speakData(Context context, final String data) {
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
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == textToSpeech.SUCCESS) {
                    // 设置音调
                    textToSpeech.setPitch(1.0f);
                    // 设置语速
                    textToSpeech.setSpeechRate(1.0f);
                    //setLanguage设置语言
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Both country-level and language-level availability count as support; any
                    // other result sets mIsSupport false.
                    if (result == textToSpeech.LANG_COUNTRY_AVAILABLE
                            || result == textToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }


                } else {
                    Toast.makeText(ActivityRecallImportantScanDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Copies order's header fields into the views, then re-sorts listOrder and refreshes the list;
     * it reads order, and it is called only from myHandler cases 2 and 4.
     */
    public void showData() {

        field_orderno.setText(OrderNo);
        field_awbno.setText(order.getAwbNo());
        field_guestid.setText(order.getCode());

        field_recalldate.setText(order.getRecallDate());
        field_bussiness.setText(order.getBusinessName());
        field_fdep.setText(order.getCity());
        // Shows the important-part total and the scanned count, set by loadData or, after a scan,
        // by myHandler case 4.
        field_qty.setText(String.valueOf(order.getIMPORTNum()));
        field_qty_scan.setText(String.valueOf(order.getIMPORTNumScan()));

        sortScanListByComplete();
        orderAdapter.notifyDataSetChanged();

    }

    /**
     * Reorders listOrder in place in two passes: finished parts go to the end, then partly scanned
     * parts go to the front, leaving unstarted parts between them. Lists with zero or one item are
     * left alone.
     */
    public void sortScanListByComplete() {
        //排序，变成已完成的所有排到后面
        if (listOrder != null && listOrder.size() > 1) {
            // Walks backward so each item moved to the end lands beyond the indexes still to visit
            // and is not checked twice. Example: [A done, B, C done] stays [A, B, C] at i=3, then
            // becomes [B, C, A] at i=1, so finished items end up reversed.
            for (int i = listOrder.size(); i > 0; i--) {
                RecallShopPart tmpobj = listOrder.get(i - 1);
                if (tmpobj.getAmount() == tmpobj.getImportantScan()) {
                    listOrder.remove(i - 1);
                    listOrder.add(tmpobj);
                }
            }


            //排序，变成已开始扫描的所有排到前面
            for (int i = 0; i < listOrder.size(); i++) {
                RecallShopPart tmpobj = listOrder.get(i);
                // Partly scanned means at least one but fewer than the amount; unstarted and
                // finished items stay where the first pass put them.
                if (tmpobj.getImportantScan() > 0 && tmpobj.getImportantScan() < tmpobj.getAmount()) {
                    listOrder.remove(i);
                    listOrder.add(0, tmpobj);
                }
            }
        }

    }

    /**
     * Fetches the order with only its important parts and, on success, replaces listOrder with the
     * returned parts before posting code 2 so showData fills the screen.
     */
    public void loadData() {


        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/shop/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", OrderNo);
        pdest.addQueryStringParameter("OnlyIsImportant", "true");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty body is ignored: no message is posted, so the screen keeps
                    // its previous data and shows no error.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Old rows are cleared before parsing, so if parsing throws, the list
                            // stays empty and code 993 reports the error.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();


                            order = JSON.parseObject(data, RecallShop.class);


                            // A null part list leaves listOrder empty instead of failing.
                            if (order.getDetailParts() != null) {
                                listOrder.addAll(order.getDetailParts());
                            }


                            // 操作UI组件需要放到主UI线程中
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Codes -502 and 99999 are treated as an expired login and lead to the
                            // login dialog (995); any other failure code shows the server message
                            // through 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception thrown while handling the response is reported through 993
                    // with its message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors get a fixed prefix so the 992 dialog shows which request
                // failed.
                errMsg = "LoadShippingScan:" + ex.getMessage();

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
     * Sends the current waybill and part barcode to the server and, on success, stores the
     * returned part in scanReturn and posts code 4. It sets uploading first so the key listener
     * drops scans until a callback clears it.
     */
    public void SaveData() {

        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "recall/ScanImportantBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", OrderNo);
        // Both values are read from the views at call time, so the key listener must have filled
        // them first.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("AwbBarcode", field_awb_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);


        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13);

                // uploading is cleared before the body is checked, so even an empty response
                // unblocks scanning.
                uploading = false;

                // An empty body ends here with no sound or message, and field_awb_barcode keeps
                // its waybill, so the next scan is again taken as a part barcode.
                if (result == null || result.equals("")) return;

                try {


                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The handler reads scanReturn when it processes code 4, so it is assigned
                        // before that code is posted.
                        scanReturn = JSON.parseObject(data, RecallShopPart.class);

                        myHandler.sendEmptyMessage(4);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);

                        // 99999 means the login expired, 30002 and -300 both end in the
                        // repeat-scan sound, and any other code is a scan failure shown with the
                        // server message and a failure sound.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            // The repeat-scan sound plays here and again when myHandler handles
                            // 30002.
                            soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                            myHandler.sendEmptyMessage(30002);
                        } else if ("-300".equals(errCode)) {
                            jsonUtil.jsonReturnData(result);
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1f, 1f, 1, 0, 1f);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions while handling the body are reported through 993; as in the other
                    // failure paths, the waybill stays in place for the next part scan.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // A transport error reports 992 and unblocks scanning; onFinished clears the flag
                // again afterwards.
                errMsg = "searchBarcode:" + ex.getMessage();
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

                // Clears uploading once the request is over; setting it false again after
                // onSuccess or onError has no further effect.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }


    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /***************
     * 自定义的消息控制器handler，在I/O线程中通知主UI进行更新相应的UI
     ***************************/
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Dispatches on the message code: 2 and 4 refresh the screen, 30002 and -300 play the
            // repeat-scan sound, the 99x codes show dialogs built from errMsg, and 995 leads to
            // login. Codes without a case are ignored.
            switch (msg.what) {


                case 1:
                    // Shows a saved dialog whose button also closes this screen.
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;

                case 2:
                    showData();
                    break;

                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;

                case 4://识别成功
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);


                    // Reads the stored count instead of the field, increments it and writes it
                    // back before showing it. Example: stored 7 becomes 8, is saved and displayed;
                    // after the reset button writes 0, the next success shows 1.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(ActivityRecallImportantScanDetail.this.getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Copies scanReturn's scanned count into order's scanned total, which showData
                    // displays.
                    order.setIMPORTNumScan(scanReturn.getImportantScan());

                    //修改控件数据
                    //替换掉刚扫描的项目
                    for (int i = 0; i < listOrder.size(); i++) {
                        // A row matches only when BarCode, ApplyNo and PartNum all equal the
                        // returned part's; the loop has no break, so every matching row is
                        // updated.
                        if (listOrder.get(i).getBarCode().equals(scanReturn.getBarCode())
                                && listOrder.get(i).getApplyNo().equals(scanReturn.getApplyNo())
                                && listOrder.get(i).getPartNum().equals(scanReturn.getPartNum())
                                ) {

                            //保存服务器返回的新多个对象数据
                            listOrder.get(i).setImportantScan(scanReturn.getImportantScan());

                        }
                    }
                    // Clearing the waybill ends the pair, so the next scan is taken as a new
                    // waybill; showData then re-sorts the list with the new count.
                    field_awb_barcode.setText("");
                    showData();

                    break;

                case 30002://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                    break;

                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                    break;

                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // 继续显示992的提示
                case 992:
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:// 解析json错误
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 994:// 获取数据未成功
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 995:// 登陆超时
                    new AlertDialog.Builder(ActivityRecallImportantScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // Dismisses the dialog and hands off to PopupUtil to
                                            // open the login screen; this screen is not finished
                                            // here.
                                            PopupUtil.jumpLoginActivity(ActivityRecallImportantScanDetail.this);
                                        }
                                    }).create().show();
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.btn_resetpcs) {
            SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
            field_currentpcs.setText("0");
        }
    }
}
