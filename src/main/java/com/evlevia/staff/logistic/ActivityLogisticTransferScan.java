/*
 * Runs a transfer-scan screen for one shipment: onResume loads the shipment header and its
 * per-province detail rows from the server, and each barcode entered in field_barcode is posted as
 * an add or a delete scan. Network callbacks mostly record state in errMsg, shippingScan or
 * shippingScanReturn and post a numeric code to myHandler, whose cases refresh the header and
 * totals, merge the returned row into listOrder, play a sound or speak, or show a dialog. The
 * uploading flag admits one scan request at a time. A running piece counter is stored through
 * SPUtil under key_CurrentPcs rather than in a field, so it is read back on each refresh until the
 * reset button zeroes it.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the reset button and OnInitListener, but the text-to-speech
 * engine built in onResume is given its own anonymous listener, so the onInit override in this
 * class is not the one that sets mIsSupport.
 */
public class ActivityLogisticTransferScan extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener{
    private static final String DEBUG_TAG = "LogisticTransferScan";
    /**
     * Key under which SPUtil holds the running piece counter; showData, message 4 and the reset
     * button all read or write it through this one key.
     */
    public static final String key_CurrentPcs = "LogisticShippingScan_currentpcs";

    TextView field_currentpcs,
            field_fcity,
            field_picklinename,
            field_shippingid,
            field_fdest,
            field_driver,
            field_carnumber,
            field_pcs,
            field_volume,
            field_weight,
            field_scanresult,
            field_barcode;
    RadioGroup group_scan_type;

    /**
     * Shipment whose scans are shown; taken from the launching intent's "ShippingID" extra in
     * onCreate and sent with every load and scan request, and shown in field_shippingid by
     * showData.
     */
    String ShippingID = "";
    public String errMsg;
    ShippingScan shippingScan;
    /**
     * Detail row returned by the last successful scan; SaveData sets it just before posting
     * message 4, which merges it into listOrder and speaks its pick line or province.
     */
    ShippingScanDetail shippingScanReturn;

    JsonUtil jsonUtil;

    private PullToRefreshListView mPullRefreshListView;
    private ShippingScanAdapter orderAdapter;
    /**
     * Backs orderAdapter by reference, so rows are cleared, replaced and appended in place and the
     * adapter is notified, rather than the list being swapped.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<>();

    /**
     * Each sample id below stays 0 until initSoundPool assigns the value returned by
     * soundPool.load; the scan callbacks and myHandler pass these ids to play.
     */
    SoundPool soundPool;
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
    int voiceIdDing2 =0;

    TextToSpeech textToSpeech;

    /** 是否支持 */
    boolean mIsSupport;

    /**
     * Set by SaveData and cleared by its callbacks; while true, the barcode key listener drops a
     * new scan instead of queueing it.
     */
    Boolean uploading = false;
    /**
     * Counter value last read from SPUtil; message 4 re-reads storage before changing it rather
     * than trusting this copy.
     */
    int tmpCurrentPcs =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_transfer_scan);

        jsonUtil = new JsonUtil();
        ShippingID = this.getIntent().getStringExtra("ShippingID");

        // initView must run before field_barcode is focused, because the field is looked up there;
        // loading data is left to onResume, which follows onCreate.
        initSoundPool();
        initView();
        field_barcode.requestFocus();
    }

    // 初始化所有 Sound
    public void initSoundPool(){
        // 创建 SoundPool 支持多音、同播、异步
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 overlapping plays, so cues from quick successive scans can sound
        // together.
        builder.setMaxStreams(15);
        // 使用 AudioAttributes 设置音频流类型
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy STREAM_MUSIC type makes the cues follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // 依次加载 R.raw 下的所有资源文件
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao, 1);
        voiceIdBeep  = soundPool.load(this,R.raw.beep,1);
        voiceIdDing  = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this,R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this,R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this,R.raw.qingsaokuwei, 1);
        // 设置 onLoadComplete 监听
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The title shows the current department name read from SPUtil.
        activity_title.setText("转运扫描(" + SPUtil.getCurrDeptName(this.getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityLogisticTransferScan.this.finish();
            }
        });

        TextView btn_resetpcs = (TextView) findViewById(R.id.btn_resetpcs);
        // The reset button is handled by this activity's onClick.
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

        field_scanresult = (TextView)findViewById(R.id.field_scanresult);

        field_barcode = (TextView)findViewById(R.id.field_barcode );
        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ENTER key-down ends a scan, so the matching key-up does not submit the
                // same barcode again; with an empty field the method returns false and the key is
                // passed on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }else{
                        // 数据录入完毕，关闭软键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        // Newlines are stripped so a trailing line break in the field does not
                        // become part of the barcode sent to the server.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                        // A scan arriving while a request is pending is dropped, yet the field is
                        // still cleared below, so that barcode has to be scanned again.
                        if (uploading == false) {
                            // SaveData reads the barcode from field_scanresult, so the text must
                            // be set here before the call.
                            field_scanresult.setText(tmpboxno);
                            //上传数据
                            SaveData();
                        }
                        // 清空输入框，准备下一次扫描
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode disabled the list cannot be pulled, so these refresh listeners are not
        // reached by the user; the list changes through loadData and message 4 instead.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLogisticTransferScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLogisticTransferScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter renders listOrder with the tp_item_shipping_scan row layout.
        orderAdapter = new ShippingScanAdapter(this, R.layout.tp_item_shipping_scan, listOrder);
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
        // The engine is shut down on every pause and rebuilt in onResume, so speech is available
        // again only after the new engine's initialisation callback.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    public void speakData(Context context, final String data) {
        // Speech is queued from a new thread with QUEUE_ADD, so a new result is appended after any
        // speech still playing instead of interrupting it.
        new Thread(new Runnable() { @Override public void run() { textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null); } }).start();
    }
    /** 初始化方法 */
    @Override
    public void onInit(int status) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh engine is built on each resume; until its callback fires, mIsSupport keeps
        // whatever value it had before.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置朗读语音
                    textToSpeech.setPitch(1.0f);// 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setSpeechRate(1.0f);// 设置速率
                    // 判断是否支持此Loacle
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support; any other
                    // result, including missing data or an unsupported language, makes message 4
                    // play the success sample instead of speaking.
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        // 支持简体中文朗读
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    // 语音引擎初始化失败，改用提示音
                    Toast.makeText(ActivityLogisticTransferScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }

        });

        // Loading here means the header, list and totals are refetched each time the screen
        // returns to the foreground, not just when it is created.
        loadData();
    }

    /**
     * Fills the header from shippingScan once loadData() has set it, and recomputes the
     * totals from listOrder on every call. For example, rows with pcs 3 and 5 and volumes 1.2 and
     * 0.8 give 8 pieces and volume 2.0, because BigDecimal keeps one decimal place.
     */
    public void showData(){
        field_shippingid.setText(ShippingID);
        if (shippingScan != null) {
            field_fcity.setText(shippingScan.getFcity());
            field_picklinename.setText(shippingScan.getPickLineName());
            field_fdest.setText(shippingScan.getFdest());
            field_driver.setText(shippingScan.getDriver());
            field_carnumber.setText(shippingScan.getCarNumber());
        }

        int i=0;
        int totalPcs=0;
        BigDecimal totalVolme = BigDecimal.valueOf(0);
        BigDecimal totalWeight = BigDecimal.valueOf(0);

        for (i=0;i<listOrder.size();i++) {
            totalPcs += listOrder.get(i).getPcs();
            totalVolme= totalVolme.add(listOrder.get(i).getVolume());
            totalWeight= totalWeight.add(listOrder.get(i).getWeight());
        }

        // The current-piece counter comes from SPUtil, not from listOrder, so it can differ from
        // the total pieces shown beside it; only scans on this screen and the reset button change
        // it.
        tmpCurrentPcs = SPUtil.readInt(this.getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_pcs.setText(String.valueOf(totalPcs));
        field_volume.setText(String.valueOf(totalVolme));
        field_weight.setText(String.valueOf(totalWeight));

        // The adapter is notified after the totals so the list rows match the data that produced
        // them.
        orderAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        // GET request; the server address comes from SPUtil, and the token and app_version headers
        // are sent the same way as in SaveData.
        RequestParams pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "logistic/LoadShippingScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // 设置参数
        pdest.addQueryStringParameter("ShippingID", ShippingID);

        pdest.setMultipart(false);
        // Connection attempts wait up to 60000 ms, that is 60 seconds, before onError is called.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without posting any message, so no dialog
                    // appears and the screen keeps its previous data.
                    if (result == null || result.equals("")){
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only on a successful response, so after an error
                        // reply the rows already shown stay on screen.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        // The data part is parsed as one ShippingScan whose detail list, when
                        // present and non-empty, becomes the new listOrder.
                        shippingScan = JSON.parseObject(data, ShippingScan.class);
                        if (shippingScan.getDetails() != null && shippingScan.getDetails().size()>0){
                            listOrder.addAll(shippingScan.getDetails());
                        }

                        // Message 2 makes myHandler run showData to fill the header and totals.
                        myHandler.sendEmptyMessage(2);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Codes -502 and 99999 are treated as an expired login: message 995 shows
                        // a dialog whose button opens the login screen through PopupUtil; any
                        // other code shows the server message in dialog 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing failures, such as data that cannot be read as a ShippingScan, end
                    // here as message 993 showing the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks which request failed in the dialog that message 992 opens.
                errMsg = "LoadShippingScan:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Posts the barcode now in field_scanresult to TransferScanDelete when the delete radio is
     * checked, otherwise to TransferScan; the request is a POST, but both values travel as query
     * parameters.
     */
    public void SaveData() {
        // The flag is raised before the request is built, so the key listener refuses further
        // scans from this point on.
        uploading = true;

        RequestParams pdest;
        if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete){
            pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "logistic/TransferScanDelete");
        }else{
            pdest = new RequestParams(SPUtil.getServer(this.getApplicationContext()) + "logistic/TransferScan");
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Message 13 has an empty case in myHandler, so these posts change nothing on
                // screen; resetting uploading is what lets the next scan through.
                myHandler.sendEmptyMessage(13);

                // uploading is cleared before the body is parsed, so a new scan may be accepted
                // while this result is still being handled; onFinished clears it once more.
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals("")){
                            return;
                        }
                        // On success the data part is parsed as a single ShippingScanDetail and
                        // handed to message 4 through shippingScanReturn.
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            shippingScanReturn = JSON.parseObject(data, ShippingScanDetail.class);

                            myHandler.sendEmptyMessage(4);   //扫描单号返回
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // 99999 leads to the login dialog; 30002 plays the Chongfusaomiao
                            // sample and opens dialog 999 built from errMsg; -300 plays the same
                            // sample through message -300 without a dialog; any other code plays
                            // the saomiaoshibai sample and shows the server message in dialog 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            }else if ("30002".equals(errCode)) {
                                //扫描单号返回
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                            }else if ("-300".equals(errCode)) {
                                jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        // A body that cannot be parsed ends as dialog 993 with the exception text.
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks the scan request in the connection-error dialog that message
                // 992 opens.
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
                // Runs as the last callback of the request, so uploading is reset whichever of
                // success, error or cancel came before.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main thread's looper and every case runs on the UI thread; callbacks reach the views by
     * posting codes here.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent for server code -300; only plays the Chongfusaomiao sample, with no dialog.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityLogisticTransferScan.this.finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    showData();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    RadioButton rdo_add;
                    // The counter is re-read from storage, changed by one and saved back; for
                    // example a stored 7 becomes 8 after an add or 6 after a delete.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);

                    if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete){
                        tmpCurrentPcs = tmpCurrentPcs - 1;
                        if (mIsSupport) {
                            speakData(ActivityLogisticTransferScan.this, "删除成功！");
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    }else{
                        tmpCurrentPcs = tmpCurrentPcs + 1;
                        if (mIsSupport) {
                            // Speaks the pick line name when it is non-empty, otherwise the
                            // province of the returned row.
                            if (shippingScanReturn.getPickLineName()!=null
                                    && !shippingScanReturn.getPickLineName().equals("")){
                                speakData(ActivityLogisticTransferScan.this, shippingScanReturn.getPickLineName());
                            }else{
                                speakData(ActivityLogisticTransferScan.this, shippingScanReturn.getProvince());
                            }
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    }

                    // Rows are keyed by province: the first row whose province matches the
                    // returned row is replaced by it, otherwise the row is appended; this holds
                    // for deletes too, so a delete updates its province row rather than removing
                    // it.
                    Boolean findProvince=false;

                    for (int i=0;i<listOrder.size();i++){
                        if (listOrder.get(i).getProvince().equals(shippingScanReturn.getProvince())){
                            listOrder.set(i,shippingScanReturn);
                            orderAdapter.notifyDataSetChanged();
                            findProvince=true;
                            break;
                        }
                    }
                    if (!findProvince){
                        listOrder.add(shippingScanReturn);
                    }

                    // Saved before showData runs, because showData reads the counter back from
                    // SPUtil.
                    SPUtil.saveConfig(ActivityLogisticTransferScan.this.getApplicationContext(), key_CurrentPcs,tmpCurrentPcs,1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData re-reads the saved counter and recomputes all totals from the
                    // merged list.
                    showData();

                    // The scan type falls back to add after every successful scan, so each delete
                    // needs the delete radio chosen again.
                    rdo_add = (RadioButton)findViewById(R.id.rdo_add);
                    rdo_add.setChecked(true);//恢复操作为增加
                    break;
                case 13:
                    break;
                case 999:
                    // Sent for server code 30002; uses errMsg for both title and message.
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    // Sent when a request is cancelled; shows the cancellation text with the code
                    // in the title.
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    // Sent from onError of either request; the message carries the prefixed
                    // exception text.
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    // Sent when a response body cannot be parsed.
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    // Sent when the server reports failure with a code not handled separately;
                    // shows the server message.
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败" + msg.what).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Sent for codes treated as an expired login; dismissing it opens the login
                    // screen.
                    new AlertDialog.Builder(ActivityLogisticTransferScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityLogisticTransferScan.this);
                        }
                    }).create().show();
                    break;
            }
        }
    };
    private void messageBox(String err) {
        Toast toast = Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Resetting writes 0 to storage as well as to the view, so the next refresh or
                // scan starts counting from zero.
                SPUtil.saveConfig(ActivityLogisticTransferScan.this.getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
