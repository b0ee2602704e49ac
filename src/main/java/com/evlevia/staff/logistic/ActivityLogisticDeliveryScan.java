/*
 * Runs a delivery scan screen for one shipping record whose ID comes from the launching intent. On
 * each resume, loadData fetches the record and its detail rows, fills listOrder, and posts message
 * 2 so showData can fill the header and totals. Each Enter in the barcode field calls SaveData,
 * which posts the barcode to an add or delete endpoint chosen by the radio group. A successful
 * save posts message 4, which updates a persisted piece count, merges the returned row into the
 * list by province, and announces the result by speech or a sound clip. Network callbacks report
 * failures by setting errMsg and posting a myHandler message code, which the handler turns into a
 * dialog.
 */
package com.evlevia.staff.logistic;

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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.logistic.adapter.ShippingScanAdapter;
import com.evlevia.staff.logistic.model.ShippingScan;
import com.evlevia.staff.logistic.model.ShippingScanDetail;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the reset button and OnInitListener, but the speech engine is
 * built in onResume with its own anonymous init listener, so this class's onInit is not the one
 * that receives the result.
 */
public class ActivityLogisticDeliveryScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Written by the network callbacks just before they post an error code; the handler's dialogs
     * read it, so it must be assigned before sendEmptyMessage or the dialog shows the previous
     * text.
     */
    public String errMsg;
    private ShippingScanAdapter orderAdapter;
    /**
     * Replaced in onCreate by the intent extra, which is null if the extra is absent; it is sent
     * as the ShippingID query parameter by both requests and shown in the header.
     */
    String ShippingID="";

    /**
     * The adapter holds this same list, so it is changed in place with clear, addAll, set and add,
     * then followed by notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<ShippingScanDetail>();

    private PullToRefreshListView mPullRefreshListView;

    RadioGroup group_scan_type;
    TextView field_currentpcs, field_shippingid,field_fcity, field_picklinename,field_driver,field_carnumber, field_fdest, field_pcs,field_volume,field_weight;
    TextView field_scanresult, field_barcode;

    /**
     * Holds the last successfully parsed load response; it stays null until then, which is why
     * showData checks it before filling the header.
     */
    ShippingScan shippingScan;
    JsonUtil jsonUtil;

    TextToSpeech textToSpeech;
    /**
     * Set by the speech engine's init callback and false until that runs; when false, the success
     * path in message 4 plays a sound clip instead of speaking.
     */
    boolean mIsSupport;

    /**
     * Preference key for the running piece count, read and written through SPUtil; it is changed
     * by successful scans (plus or minus one) and set to 0 by the reset button.
     */
    public static final String key_CurrentPcs = "LogisticShippingScan_currentpcs";

    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and passed to soundPool.play; they
     * stay 0 until initSoundPool has run.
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
     * The detail row parsed from the last successful save response; SaveData sets it before
     * posting message 4, which reads it.
     */
    ShippingScanDetail shippingScanReturn;

    /**
     * Set true when SaveData starts and cleared by its callbacks; while true, an Enter still
     * clears the barcode field but the scan is dropped without being sent.
     */
    Boolean uploading = false;

    /**
     * Working copy of the persisted count; message 4 re-reads it from SPUtil, adjusts it by one
     * and writes it back.
     */
    int tmpCurrentPcs = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_delivery_scan);

        jsonUtil = new JsonUtil();

        ShippingID = getIntent().getStringExtra("ShippingID");

        // The sound pool is built before the views so the clips start loading as early as
        // possible.
        initSoundPool();
        initView();

        // Focus goes to the barcode field so scanner input lands there without a tap.
        field_barcode.requestFocus();
    }


    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 clips can play at the same time.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type means these clips follow the device's media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//music stream
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //说话的部分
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

        // The listener does nothing, so load completion is not awaited; the sample IDs are used as
        // soon as load returns them.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    public void initView() {

        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title combines a fixed label with the current department name read through SPUtil.
        activity_title.setText("派送扫描(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");

        //后退按钮click事件
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView btn_resetpcs = (TextView) findViewById(R.id.btn_resetpcs);
        // Handled by this activity's onClick, which resets the stored count.
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        field_fcity = (TextView) findViewById(R.id.field_fcity);
        field_picklinename = (TextView) findViewById(R.id.field_picklinename);
        field_shippingid = (TextView) findViewById(R.id.field_shippingid);
        field_fdest = (TextView) findViewById(R.id.field_fdest);

        field_driver = (TextView) findViewById(R.id.field_driver);
        field_carnumber = (TextView) findViewById(R.id.field_carnumber);
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_volume = (TextView) findViewById(R.id.field_volume);
        field_weight = (TextView) findViewById(R.id.field_weight);

        group_scan_type = (RadioGroup) findViewById(R.id.group_scan_type);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode=(TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN of Enter is acted on, so the matching key-up event does not
                // trigger a second save.
                if (keyCode == KeyEvent.KEYCODE_ENTER &&  event.getAction() == KeyEvent.ACTION_DOWN) {

                    //条码为空时不处理
                    if ("".equals(field_barcode.getText().toString())) {
                        // Returning false for an empty field lets Enter take its default handling,
                        // and no request is sent.
                        return false;
                    }

                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Embedded newlines are stripped, so "A12\n" becomes "A12" before it is shown
                    // and sent.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    if (uploading == false) {
                        // SaveData reads the barcode from field_scanresult, not from
                        // field_barcode, so this setText must run before the call.
                        field_scanresult.setText(tmpboxno);
                        SaveData();
                    }

                    //清除原信息
                    field_barcode.setText("");
                    // Returning true consumes the Enter so it is not also handled as a new line.
                    return true;

                }

                return false;
            }
        });

        initListview();

        initViewSpinner();
    }

    private void initListview() {
        // Set a listener to be invoked when the list should be refreshed.
        //第一行的下拉刷新控件=========================================================================================================================
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // With the mode DISABLED, pull gestures are off, so the refresh callbacks below are not
        // triggered by the user.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityLogisticDeliveryScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            //上拉刷新
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLogisticDeliveryScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView rather than the pull-to-refresh wrapper, since the
        // wrapper's getRefreshableView returns the actual list.
        registerForContextMenu(actualListView);

        // The adapter is built over listOrder itself, which is why the rest of the code changes
        // that list in place.
        actualListView.setAdapter(orderAdapter = new ShippingScanAdapter(this,
                R.layout.tp_item_shipping_scan, listOrder));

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

        // The speech engine is stopped and released on every pause; onResume builds a new one, so
        // each resume starts with a fresh engine and a new language check.
        if (textToSpeech !=null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * 在新线程中朗读文本。
     *
     * @param context
     * @param data
     *
     * @Title: speakData
     */
    public void speakData(Context context, final String data) {
        // The speak call runs on a short-lived worker thread; QUEUE_ADD appends the text after any
        // speech already queued, so back-to-back announcements play in order instead of cutting
        // each other off.
        Thread thread = new Thread(new Runnable() {

            public void run() {
                textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
            }
        });
        thread.start();
    }

    @Override
    public void onResume() {

        super.onResume();
        // Engine setup is asynchronous; mIsSupport keeps its previous value (false at first) until
        // onInit runs, so scans that finish before then use the sound clip.
        textToSpeech = new TextToSpeech(ActivityLogisticDeliveryScan.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.0f);
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support; any other
                    // return value of setLanguage turns speech off and falls back to the clips.
                    if(supported!= TextToSpeech.LANG_AVAILABLE && supported!= TextToSpeech.LANG_COUNTRY_AVAILABLE){
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }else{
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityLogisticDeliveryScan.this,"语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        //每次打开，都重新加载派送数据
        loadData();
    }

    /**
     * Not used by the engine in onResume, which registers its own listener, so nothing here
     * affects mIsSupport.
     */
    @Override
    public void onInit(int status) {

    }



    /**
     * Header fields are filled only once loadData has loaded shippingScan. Totals are
     * summed over listOrder. For example, volumes 1.20 and 0.35 give 1.55, because BigDecimal
     * addition keeps the scale. Any null volume or weight throws here.
     */
    public void showData(){

        // The ID is shown even when no load has succeeded, while the other header fields wait for
        // shippingScan.
        field_shippingid.setText(ShippingID);
        if (shippingScan != null) {
            field_fcity.setText(shippingScan.getFcity());
            field_picklinename.setText(shippingScan.getPickLineName());

            field_fdest.setText(shippingScan.getFdest());
            field_driver.setText(shippingScan.getDriver());
            field_carnumber.setText(shippingScan.getCarNumber());
        }

        int totalPcs = 0;
        BigDecimal totalVolme = new BigDecimal(0);
        BigDecimal totalWeight = new BigDecimal(0);

        for (int i = 0; i < listOrder.size(); i++) {
            totalPcs += listOrder.get(i).getPcs();
            totalVolme = totalVolme.add(listOrder.get(i).getVolume());
            totalWeight = totalWeight.add(listOrder.get(i).getWeight());
        }

        // The count is re-read from SPUtil, so the field shows the stored value; after message 4
        // saves 8, this reads back 8.
        tmpCurrentPcs= SPUtil.readInt(getApplicationContext(), ActivityLogisticDeliveryScan.key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_pcs.setText(String.valueOf(totalPcs));
        field_volume.setText(String.valueOf(totalVolme));
        field_weight.setText(String.valueOf(totalWeight));

        // Refreshes the rows after the list was changed by loadData or message 4.
        orderAdapter.notifyDataSetChanged();

    }

    /**
     * 加载派送单及其明细
     */
    public void loadData() {

        // The full URL is the server base read from SPUtil followed by the endpoint path; SaveData
        // builds its URLs the same way.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/LoadShippingScan");

        // Both requests send the user token and the numeric app version code as headers.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("ShippingID", ShippingID);

        pdest.setMultipart(false);
        // The connect timeout is 60000 ms, that is 60 seconds.
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new
                org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        try {

                            //返回空值时直接返回
                            if (result == null ||result.equals("")){
                                // An empty or null body returns without posting any message, so
                                // the screen keeps its previous rows and header.
                                return;
                            }

                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);

                                // The list is cleared only after a successful response. On an error
                                // reply the rows from the previous load stay on screen.
                                listOrder.clear();
                                orderAdapter.notifyDataSetChanged();

                                // The data part is parsed into the header object; its details
                                // list, when non-empty, becomes the new contents of listOrder.
                                shippingScan = JSON.parseObject(data, ShippingScan.class);
                                if (shippingScan.getDetails() != null && shippingScan.getDetails().size() > 0) {
                                    listOrder.addAll(shippingScan.getDetails());
                                }

                                // Message 2 makes the handler run showData, which fills the header
                                // and sums the new rows.
                                myHandler.sendEmptyMessage(2);

                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);

                                // Error codes "-502" and "99999" lead to message 995, the login
                                // prompt; any other code shows the server message through message
                                // 994.
                                if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }

                        } catch (Exception esx){
                            // Covers any parse or lookup failure inside onSuccess, including a
                            // response whose data is missing, and reports the exception text with
                            // message 993.
                            errMsg= esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The prefix marks which request failed, since SaveData's error dialog
                        // uses the same message code 992 with a different prefix.
                        errMsg= "LoadShippingScan:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        errMsg= cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }


    /**
     * Sends the barcode in field_scanresult for the current shipping to the server, then reports
     * the result through myHandler; callers must check uploading first, because this method sets
     * it unconditionally.
     */
    public void SaveData() {

        uploading =true;

        RequestParams pdest;

        // The delete endpoint is used only when rdo_delete is checked; any other state, including
        // nothing checked, uses the add endpoint.
        if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/DeliveryScanDelete");
        } else {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/DeliveryScan");
        }

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("ShippingID", ShippingID);
        // The barcode is read from field_scanresult, which the key listener fills just before
        // calling this method.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new
                org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        // Message 13 has an empty case in the handler, so this post has no visible
                        // effect.
                        myHandler.sendEmptyMessage(13);

                        // The flag is cleared before the body is parsed, so a parse failure does
                        // not stop the next scan from being sent.
                        uploading = false;

                        if (result != null) {
                            try {

                                if (result==null || result.equals("")) {
                                    return;
                                }

                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    String data = jsonUtil.jsonReturnData(result);

                                    Log.d("data","data=" + data);

                                    // The returned detail row is stored before message 4 is
                                    // posted, because the handler reads shippingScanReturn when it
                                    // runs.
                                    shippingScanReturn = JSON.parseObject(data, ShippingScanDetail.class);

                                    myHandler.sendEmptyMessage(4);
                                } else {

                                    String errCode = jsonUtil.jsonReturnErrCode(result);

                                    // Codes map as follows: "99999" shows the login prompt,
                                    // "30002" plays a clip and shows dialog 999, "-300" posts -300
                                    // (clip only), and any other code plays a clip and shows the
                                    // server message through 994.
                                    if ("99999".equals(errCode)) {
                                        myHandler.sendEmptyMessage(995);
                                    } else if ("30002".equals(errCode)) {
                                        //重复扫描
                                        soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                                        myHandler.sendEmptyMessage(999);
                                    } else if ("-300".equals(errCode)) {
                                        jsonUtil.jsonReturnData(result);
                                        myHandler.sendEmptyMessage(-300);
                                    } else {

                                        errMsg = jsonUtil.jsonReturnMsg(result);

                                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);

                                        myHandler.sendEmptyMessage(994);
                                    }

                                }

                            } catch (Exception esx) {
                                // Parse failures in the response show dialog 993 with the
                                // exception text; the flag has already been cleared above.
                                errMsg= esx.getMessage();
                                myHandler.sendEmptyMessage(993);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The error path clears uploading, so the operator can rescan after a
                        // network failure.
                        errMsg= "searchBarcode:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);

                        uploading=false;

                        myHandler.sendEmptyMessage(13);

                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        // A cancelled request shows dialog 991 and also clears the flag so
                        // scanning can continue.
                        errMsg= cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                        myHandler.sendEmptyMessage(13);
                        uploading=false;
                    }

                    @Override
                    public void onFinished() {
                        // Clears the flag once more as the last callback, after success, error or
                        // cancel.
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }
                });
    }


    /**
     * Created while the activity is built on the main thread, so it is bound to that thread's
     * looper; its cases can safely touch views. Each message code selects one UI reaction.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose OK button closes the activity.
                case 1: //保存成功
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                            //执行确认操作
                                        }
                                    }
                            )
                            .create().show();
                    break;

                case 2:
                    showData();
                    break;

                case 3:
                    // Refreshes the rows without recomputing totals.
                    orderAdapter.notifyDataSetChanged();
                    break;

                case 4: //仅保存成功

                    // Works from the stored count, not from the on-screen text: with 7 stored, an
                    // add makes it 8 and a delete makes it 6. Nothing here clamps the value, so a
                    // delete at 0 stores -1.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), ActivityLogisticDeliveryScan.key_CurrentPcs, 0);

                    if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                        tmpCurrentPcs--;
                        if (mIsSupport) {
                            speakData(ActivityLogisticDeliveryScan.this, "删除成功！");
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                        }
                    } else {
                        tmpCurrentPcs++;
                        if (mIsSupport) {
                            // With speech available, an add announces the returned pick line name,
                            // or the province when the name is null or empty.
                            if (shippingScanReturn.getPickLineName() == null || shippingScanReturn.getPickLineName().equals("")) {
                                speakData(ActivityLogisticDeliveryScan.this, shippingScanReturn.getProvince());
                            } else {
                                speakData(ActivityLogisticDeliveryScan.this, shippingScanReturn.getPickLineName());
                            }
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                        }
                    }

                    //loop for adjust Province
                    Boolean findProvince = false;
                    // Rows are matched by province: the first row whose province equals the
                    // returned row's province is replaced by it, and no other rows change. A list
                    // row with a null province makes equals throw.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProvince().equals(shippingScanReturn.getProvince())) {
                            listOrder.set(i, shippingScanReturn);

                            orderAdapter.notifyDataSetChanged();
                            findProvince = true;
                            break;
                        }
                    }

                    // A province not yet in the list is appended as a new row, so the list keeps
                    // one row per province returned by the server.
                    if (findProvince==false) {
                        //new Province in Scan order result
                        listOrder.add(shippingScanReturn);
                    }

                    //save currentpcs
                    SPUtil.saveConfig(getApplicationContext(), ActivityLogisticDeliveryScan.key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Recomputes the pieces, volume and weight totals from the updated rows.
                    showData();

                    RadioButton rdo_add = (RadioButton) findViewById(R.id.rdo_add);
                    // The scan type returns to add after every successful scan, so delete mode
                    // applies to one barcode at a time.
                    rdo_add.setChecked(true);

                    break;

                // Posted by each SaveData callback; it has no action here.
                case 13: //uploading是否成功
                    break;

                case -300:
                    //本次扫描已重复
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;

                case 990:
                    // Generic save-failure dialog showing errMsg; the code in the title helps tell
                    // the failure kinds apart.
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //执行确认操作
                                        }
                                    }
                            )
                            .create().show();
                    break;

                case 991: //CANCELLED
                    // Shown when a request is cancelled, with the cancellation message.
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //执行确认操作
                                        }
                                    }
                            )
                            .create().show();
                    break;

                case 992: //ERROR
                    // Shown when a request fails at the network level; errMsg carries the
                    // request-name prefix.
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //执行确认操作
                                        }
                                    }
                            )
                            .create().show();

                    break;

                case 993: //OK but CATCH
                    // Shown when a response arrived but parsing it threw.
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //执行确认操作
                                        }
                                    }
                            )
                            .create().show();
                    break;

                case 994: //false
                    // Shown when the server reports failure with a code that has no case of its
                    // own.
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //执行确认操作
                                        }
                                    }
                            )
                            .create().show();
                    break;

                case 995:
                    // Login expiry: the OK button dismisses the dialog and opens the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //执行确认操作
                                            PopupUtil.jumpLoginActivity(ActivityLogisticDeliveryScan.this);
                                        }
                                    }
                            )
                            .create().show();
                    break;

                case 999: //重复扫描
                    // Duplicate-scan dialog that uses errMsg as both title and message.
                    new AlertDialog.Builder(ActivityLogisticDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            //执行确认操作
                                        }
                                    }
                            )
                            .create().show();

                    break;

                default:
                    break;
            }
        }
    };








    /**
     * Shows a short toast using the application context.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err,Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {

          //清零当前件数
        case R.id.btn_resetpcs:
            // Stores 0 under the count key and shows 0; the next showData or message 4 starts from
            // this stored 0.
            SPUtil.saveConfig(getApplicationContext(), ActivityLogisticDeliveryScan.key_CurrentPcs, 0, 1, true);
            field_currentpcs.setText("0");
            break;
        }

    }

}
