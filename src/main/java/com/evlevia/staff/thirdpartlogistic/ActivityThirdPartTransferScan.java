/*
 * Scans barcodes against one shipping record and keeps a running count of scanned boxes. Each time
 * the screen resumes it loads the shipping header and its detail rows from the server. Each Enter
 * in the barcode field posts that barcode to an add or a delete endpoint, chosen by the radio
 * group. Server replies are passed to myHandler as message codes, which update the list, the
 * totals and the count stored in shared preferences, and give feedback by speech or by sound
 * samples. The uploading flag drops new scans while a save request is waiting for its reply.
 */
package com.evlevia.staff.thirdpartlogistic;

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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.thirdpartlogistic.adapter.ShippingScanAdapter;
import com.evlevia.staff.thirdpartlogistic.model.ShippingScan;
import com.evlevia.staff.thirdpartlogistic.model.ShippingScanDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityThirdPartTransferScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Shared-preferences key for the scanned-box count. It is a fixed string and is not combined
     * with ShippingID, so one count is shared by every shipping opened on this screen until it is
     * reset.
     */
    public final static String key_CurrentPcs = "ThirdPartShippingScan_currentpcs";
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Set from the intent extra in onCreate and sent as the ShippingID query parameter by both
     * loadData and SaveData.
     */
    String ShippingID = "";
    TextView field_currentpcs;
    TextView field_fcity;
    TextView field_picklinename;
    TextView field_shippingid;
    TextView field_fdest;
    TextView field_driver;
    TextView field_carnumber;
    TextView field_pcs;
    TextView field_volume;
    TextView field_weight;
    RadioGroup group_scan_type;
    TextView field_scanresult;
    TextView field_barcode;
    /**
     * Detail row returned by the most recent successful scan; SaveData fills it before sending
     * message 4, and handler case 4 reads it.
     */
    ShippingScanDetail shippingScanReturn;
    /**
     * Header returned by loadData; it stays null until the first successful load, which is why
     * showData checks it before filling the header fields.
     */
    ShippingScan shippingScan;
    JsonUtil jsonUtil;
    /**
     * Each network callback writes the error text here before sending an error code, and the
     * dialog cases in myHandler read it when they run.
     */
    public String errMsg;
    /**
     * Chooses spoken feedback over the sound samples. It is set asynchronously in the TextToSpeech
     * init callback, so until that callback runs the previous value applies (false at first) and
     * samples are played.
     */
    boolean mIsSupport;
    SoundPool soundPool;
    TextToSpeech textToSpeech;
    private PullToRefreshListView mPullRefreshListView;
    private ShippingScanAdapter orderAdapter;
    /**
     * Backing rows for orderAdapter. It is replaced wholesale by loadData and edited row by row by
     * handler case 4, and notifyDataSetChanged is called so the list view redraws.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<>();
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that method runs.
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
    /**
     * SaveData sets this to true and each of its callbacks clears it again. While it is true, the
     * key listener clears the barcode field but does not send the scan.
     */
    Boolean uploading = false;

    /**
     * Working copy of the count stored under key_CurrentPcs. It is read again from preferences
     * before every change and every display, so the stored value is the one that counts.
     */
    int tmpCurrentPcs = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tp_activity_transfer_scan);

        this.jsonUtil = new JsonUtil();

        // getStringExtra returns null when the extra is missing; the value is used as it stands in
        // both requests.
        this.ShippingID = getIntent().getStringExtra("ShippingID");

        initSoundPool();
        initView();

        // 让field_barcode获得焦点
        field_barcode.requestFocus();
    }

    public void initSoundPool() {
        // Up to 15 samples can play at once, on the music stream through the legacy stream-type
        // attribute.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());

        soundPool = builder.build();

        // load is asynchronous and returns the sample ID at once. The completion listener below
        // does nothing, so nothing waits for the samples to finish loading before they are played.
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

    public void initView()
    {
        TextView btn_back = (TextView)this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The reset button goes to this activity's onClick, which sets the stored count back to
        // zero.
        TextView btn_resetpcs = (TextView) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs = (TextView) this.findViewById(R.id.field_currentpcs);
        field_fcity = (TextView) this.findViewById(R.id.field_fcity);
        field_picklinename = (TextView) this.findViewById(R.id.field_picklinename);
        field_shippingid = (TextView) this.findViewById(R.id.field_shippingid);
        field_fdest = (TextView) this.findViewById(R.id.field_fdest);
        field_driver = (TextView) this.findViewById(R.id.field_driver);
        field_carnumber = (TextView) this.findViewById(R.id.field_carnumber);
        field_pcs = (TextView) this.findViewById(R.id.field_pcs);
        field_volume = (TextView) this.findViewById(R.id.field_volume);
        field_weight = (TextView) this.findViewById(R.id.field_weight);
        group_scan_type = (RadioGroup) this.findViewById(R.id.group_scan_type);

        field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);
        field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {//按键监听
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners that type a barcode end it with Enter, so only the ACTION_DOWN of Enter
                // is handled. This keeps one scan from being sent twice, once on key down and once
                // on key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field lets the Enter key fall through to the
                    // view's normal handling, and no request is made.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Line breaks that the scanner added are stripped, so a barcode such as
                    // "ABC\n" is sent as "ABC".
                    final String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    // field_scanresult must be set before SaveData, because SaveData reads the
                    // barcode from that view and not from this local variable.
                    if (!uploading) {
                        //保存扫描结果
                        field_scanresult.setText(tmpboxno);
                        SaveData();
                    }
                    // The input is cleared even when a scan was dropped because a save was in
                    // progress, so that barcode has to be scanned again.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }

    private void initListview() {
        //为listview 初始化项目
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // Pull gestures are turned off, so pulling does not reach the refresh listener below. The
        // list is reloaded by loadData from onResume instead.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        //为下拉刷新做准备！
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityThirdPartTransferScan.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityThirdPartTransferScan.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        //初始化adapter 和容器
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter gets listOrder itself, so the code changes that list in place and then calls
        // notifyDataSetChanged; it never replaces it with a new list.
        orderAdapter = new ShippingScanAdapter(this, R.layout.tp_item_shipping_scan, listOrder);
        actualListView.setAdapter(orderAdapter);

        //为容器设置点击事件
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
        // onPause releases the TextToSpeech engine and onResume builds a new one, so speech only
        // works between an onResume and the next onPause.
        if (textToSpeech != null) {
            textToSpeech.stop();//停止发音，不能用于long time lapse后的TTS回收，应如果用于Activity OnPause中
            textToSpeech.shutdown();//释放TextToSpeech对象，不能用于暂停后恢复
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void speakData(final Context context, final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread for each call. QUEUE_ADD puts the text after anything still
                // being spoken, so quick scans are announced in the order they were handled.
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
                // Speed and pitch are set only after a successful init. After that, mIsSupport
                // depends on whether Simplified Chinese is available.
                if (status == TextToSpeech.SUCCESS) {
                    //中文的话，setLanguage()的参数可以是Locale.SIMPLIFIED_CHINESE或者Locale.CHINESE,没区别
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as supported. Any other
                    // result leaves mIsSupport false, and feedback falls back to sound samples.
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityThirdPartTransferScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Called on every resume, so coming back to this screen reloads the header and rows from
        // the server.
        loadData();
    }

    /**
     * The engine created in onResume is given its own anonymous listener, so this interface method
     * gets no calls from it.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * Must run on the UI thread, because it is reached through myHandler. The header fields are
     * filled only once shippingScan has been loaded.
     */
    public void showData() {
        field_shippingid.setText(ShippingID);
        if (shippingScan != null) {
            field_fcity.setText(shippingScan.getFcity());
            field_picklinename.setText(shippingScan.getPickLineName());
            field_fdest.setText(shippingScan.getFdest());
            field_driver.setText(shippingScan.getDriver());
            field_carnumber.setText(shippingScan.getCarNumber());
        }

        // Totals are rebuilt from every row each time. For example, rows with pcs 3 and 5 and
        // volumes 1.20 and 0.5 show pcs 8 and volume 1.70, because BigDecimal keeps the larger
        // scale when adding.
        int totalPcs = 0;
        BigDecimal totalVolme = new BigDecimal(0);
        BigDecimal totalWeight = new BigDecimal(0);

        for (int i = 0; i < listOrder.size(); i++) {
            totalPcs += listOrder.get(i).getPcs();
            totalVolme = totalVolme.add(listOrder.get(i).getVolume());
            totalWeight = totalWeight.add(listOrder.get(i).getWeight());
        }

        // 已扫箱数
        tmpCurrentPcs = SPUtil.readInt(
                this.getApplicationContext(),
                key_CurrentPcs,
                0

        );

        // The scanned count shown here comes from preferences and not from the rows, so it
        // survives reloads and leaving the screen, unlike the totals below.
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_pcs.setText(String.valueOf(totalPcs));
        field_volume.setText(String.valueOf(totalVolme));
        field_weight.setText(String.valueOf(totalWeight));

        // Called last so the list redraws after any rows that loadData or handler case 4 has
        // changed.
        orderAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        // GET to the server base URL stored in SPUtil, with the user token and app version code as
        // headers and a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "thirdpart/LoadShippingScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body returns with no message and leaves the current rows and header
                    // as they were.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only after a success response, so an error reply
                        // keeps the previous rows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        shippingScan = JSON.parseObject(data, ShippingScan.class);
                        // A null or empty details list leaves listOrder empty, and the totals then
                        // show 0.
                        if (shippingScan.getDetails() != null && shippingScan.getDetails().size() > 0) {
                            listOrder.addAll(shippingScan.getDetails());
                        }

                        // Message 2 runs showData through myHandler, because the header views and
                        // the adapter are only changed there.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // The codes "-502" and "99999" both open the login-timeout dialog (995);
                        // any other failure code shows the server message in dialog 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                } catch (Exception esx) {
                    // A parse failure, such as JSON that does not map to ShippingScan, shows the
                    // exception message in dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection failures are labelled with the endpoint name so that dialog 992 shows
                // which request failed.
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

    public void SaveData() {
        // Set before the request is built so that a second Enter pressed during this call is
        // dropped by the key listener.
        this.uploading = true;

        RequestParams pdest;
        // The endpoint follows the radio button checked at the moment of the scan. Delete mode
        // posts to TransferScanDelete and any other choice posts to TransferScan.
        if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
            pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "thirdpart/TransferScanDelete");
        } else {
            pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "thirdpart/TransferScan");
        }

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("ShippingID", ShippingID);
        // Sent as query-string parameters on a POST, with multipart turned off.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared first, before the body is parsed, so the next scan is
                // accepted while this reply is still being handled.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        // The parsed row is kept in a field, not passed in the message, so handler
                        // case 4 reads whatever this field holds when the message is handled.
                        shippingScanReturn = JSON.parseObject(data, ShippingScanDetail.class);
                        myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // For a save, only "99999" leads to the login dialog; "-502" is not
                        // checked here and falls through to the general failure branch.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            // Duplicate scan ("30002") only plays the repeat-scan sample: no
                            // dialog is shown and the count does not change.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                            // 重复扫描不需报错提示
                        } else if ("-300".equals(errCode)) {
                            // The return value is discarded, and code -300 leads only to the
                            // repeat-scan sound in handler case -300.
                            jsonUtil.jsonReturnData(result);

                            myHandler.sendEmptyMessage(-300);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Any other failure plays the scan-failed sample and also shows the
                            // server message in dialog 994.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished runs after whichever result callback ran, so uploading is cleared
                // again and message 13 is sent a second time.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Created while the activity is being built, on the main thread, so it uses that thread's
     * Looper. Every view update from the network callbacks goes through here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }
                            ).create().show();
                    break;
                }
                case 2: {
                    showData();
                    break;
                }
                // For example, a stored count of 10 becomes 11 after an add or 9 after a delete.
                // No bound is applied, so a delete at 0 stores -1.
                case 4: {
                    // 删除扫描减少已扫箱数，添加扫描增加已扫箱数
                    tmpCurrentPcs = SPUtil.readInt(
                            getApplicationContext(),
                            key_CurrentPcs,
                            0
                    );

                    // The direction is read from the radio group when this message is handled, not
                    // from the request, so it follows whatever button is checked at that moment.
                    if(group_scan_type.getCheckedRadioButtonId()==R.id.rdo_delete){
                        tmpCurrentPcs -=1;

                        if (mIsSupport) {
                            speakData(ActivityThirdPartTransferScan.this, "删除成功！");
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                        }
                    }
                    else{
                        tmpCurrentPcs += 1;
                        // 声音
                        if (mIsSupport) {
                            // Speaks the pick-line name when it is non-empty and otherwise speaks
                            // the province. A successful delete always says the same fixed phrase.
                            if(shippingScanReturn.getPickLineName() != null && !shippingScanReturn.getPickLineName().equals("")){
                                speakData(ActivityThirdPartTransferScan.this, shippingScanReturn.getPickLineName());
                            }
                            else {
                                speakData(ActivityThirdPartTransferScan.this, shippingScanReturn.getProvince());
                            }
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                        }
                    }

                    // 插入listOrder
                    Boolean findProvince = false;
                    // Rows are matched by province, and a match is replaced by the returned row.
                    // With rows for provinces A and B, a reply for B overwrites row 1, and a reply
                    // for C is added as a new row 2.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProvince().equals(shippingScanReturn.getProvince())) {
                            listOrder.set(i, shippingScanReturn);
                            orderAdapter.notifyDataSetChanged();
                            findProvince = true;
                            break;
                        }
                    }

                    // 新增省份
                    if (!findProvince) {
                        listOrder.add(shippingScanReturn);
                    }

                    // The new count is saved before the field and showData are updated, because
                    // showData reads the count back from preferences.
                    SPUtil.saveConfig(
                            getApplicationContext(),
                            key_CurrentPcs,
                            tmpCurrentPcs,
                            1,
                            true
                    );
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // 更新台数、总体积、总计重
                    showData();

                    // 扫描成功后切换模式为添加
                    RadioButton rdo_add = (RadioButton) findViewById(R.id.rdo_add);
                    // The mode switches back to add after each successful scan, so every delete
                    // needs the radio button chosen again.
                    rdo_add.setChecked(true);

                    break;
                }
                // Sent after each save reply; nothing is done for it here.
                case 13: {
                    break;
                }
                // Cases 990 to 994 differ only in the dialog title. Each one shows errMsg and just
                // closes when confirmed.
                case 990: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                }
                case 991: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                }
                case 992: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                }
                case 993: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                }
                case 994: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                }
                // The login-timeout dialog ignores errMsg; confirming it goes to the login screen
                // through PopupUtil while this activity stays open.
                case 995: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //登陆超时，跳转到登录界面
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartTransferScan.this);
                                }
                            }
                            ).create().show();
                    break;
                }
                // Redraws the list without recalculating the totals.
                case 3: {
                    orderAdapter.notifyDataSetChanged();
                    break;
                }
                // Uses errMsg as both the dialog title and the message.
                case 999: {
                    new AlertDialog.Builder(ActivityThirdPartTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }
                            ).create().show();
                    break;
                }
                // Plays the same repeat-scan sample as code "30002".
                case -300: {
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                }
            }
        }
    };

    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the stored and displayed count go back to 0; the rows and totals are not changed.
        if (v.getId() == R.id.btn_resetpcs) {
            SPUtil.saveConfig(
                    this.getApplicationContext(),
                    key_CurrentPcs,
                    0,
                    1,
                    true
            );
            field_currentpcs.setText("0");
        }
    }

}
