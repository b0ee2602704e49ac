/*
 * Runs a barcode scanning screen for one shipment, whose ShippingID comes from the launching
 * intent. Each onResume loads the shipment header and its per-province detail rows from the server
 * and shows them with summed pieces, volume and weight. Each Enter in the search field posts the
 * scanned barcode either as an add or as a delete, depending on the radio group. The returned
 * detail row is merged into the list by province, and a running piece counter stored through
 * SPUtil is adjusted. Network callbacks report back only through numbered messages to myHandler,
 * filling errMsg first for the error codes. Feedback is spoken through TextToSpeech when Chinese
 * is available, and otherwise played from preloaded SoundPool samples.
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

/**
 * Implements TextToSpeech.OnInitListener, but its own onInit is empty. The engine actually used is
 * built in onResume with a separate anonymous listener.
 */
public class ActivityThirdPartShippingScan extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Key under which the scanned-piece counter is stored through SPUtil, so the count outlives
     * this activity instance. In the shown code it goes back to 0 only through btn_resetpcs.
     */
    public static final String key_CurrentPcs = "ThirdPartShippingScan_currentpcs";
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
    TextView field_search;
    /**
     * Read from the intent extra in onCreate and sent as the ShippingID query parameter on both
     * the load request and every scan request.
     */
    String ShippingID = "";
    /**
     * Set by a network callback just before it sends one of the 99x message codes, and shown as
     * the dialog message by myHandler.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    private ShippingScanAdapter orderAdapter;
    /**
     * Backing list handed to ShippingScanAdapter. Case 4 keeps at most one row per province by
     * replacing a matching row instead of adding, and notifyDataSetChanged is called after
     * changes.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<ShippingScanDetail>();
    //JSON
    JsonUtil jsonUtil;
    /**
     * Header returned by the last successful load; showData only fills the header fields while
     * this is non-null.
     */
    ShippingScan shippingScan;
    /**
     * Detail row parsed from the last successful scan response, stored here before message 4 is
     * sent and read by that handler case.
     */
    ShippingScanDetail shippingScanReturn;
    //语音包
    SoundPool soundPool;
    TextToSpeech textToSpeech;
    /**
     * Stays false until the TTS init callback reports simplified Chinese as available. It decides
     * between spoken feedback and the SoundPool fallback.
     */
    boolean mIsSupport;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; 0 until that runs.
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
     * True while a scan request is in flight. The key listener drops any barcode scanned
     * meanwhile, though it still clears the input.
     */
    Boolean uploading = false;
    /**
     * Working copy of the stored counter. It is re-read from SPUtil before each use, so the stored
     * value is the one that counts.
     */
    int tmpCurrentPcs = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_shipping_scan);
        jsonUtil =  new JsonUtil();
        ShippingID = getIntent().getStringExtra("ShippingID");
        // Sounds are loaded before the views are wired, so the sample ids exist before any scan
        // can be submitted.
        initSoundPool();
        initView();
        // Focus goes to the search field so scanned input lands there. Data is not loaded here but
        // in onResume, so it is also reloaded whenever the screen comes back.
        field_search.requestFocus();
    }
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 samples may sound at once, so rapid scans can overlap their feedback.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Maps playback to the media stream, so these sounds follow the media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //前面是context，中间是声音，最后是优先级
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
        //加载声音的监听器
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        TextView btn_resetpcs = (TextView) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_fcity= (TextView) findViewById(R.id.field_fcity);
        field_picklinename= (TextView) findViewById(R.id.field_picklinename);
        field_shippingid= (TextView) findViewById(R.id.field_shippingid);
        field_fdest= (TextView) findViewById(R.id.field_fdest);
        field_driver= (TextView) findViewById(R.id.field_driver);
        field_carnumber= (TextView) findViewById(R.id.field_carnumber);
        field_pcs= (TextView) findViewById(R.id.field_pcs);
        field_volume= (TextView) findViewById(R.id.field_volume);
        field_weight= (TextView) findViewById(R.id.field_weight);
        group_scan_type= (RadioGroup) findViewById(R.id.group_scan_type);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_search= (TextView) findViewById(R.id.field_search);
        // An Enter key-down submits the current text. Empty text returns false so the key is not
        // consumed. Otherwise the key is consumed and the field is cleared, whether or not the
        // scan was sent.
        field_search.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_search.getText().toString())){
                        return false;
                    }
                    // Newlines are stripped from the scanned text, so "AB\n12" becomes "AB12".
                    String tmpboxno = field_search.getText().toString().replaceAll("\n", "");
                    if (!uploading){
                        // SaveData reads the barcode from field_scanresult rather than from the
                        // search field, so it must be set before the call.
                        field_scanresult.setText(tmpboxno);
                        SaveData();
                    }
                    field_search.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode DISABLED, neither pull gesture is enabled; the refresh listener below only
        // sets labels.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新操作
                String label = DateUtils.formatDateTime(ActivityThirdPartShippingScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                // 上拉加载更多操作
                String label = DateUtils.formatDateTime(ActivityThirdPartShippingScan.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter shares listOrder with this activity, which is why changes to the list are
        // followed by notifyDataSetChanged.
        this.orderAdapter = new ShippingScanAdapter(this, R.layout.tp_item_shipping_scan, listOrder);
        actualListView.setAdapter(this.orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
    }
    private void initViewSpinner(){
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The engine is shut down on every pause and rebuilt in onResume, so speakData only uses
        // the instance created for the current resume.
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
     * Speaks on a background thread. QUEUE_ADD places each phrase after any still playing, so
     * quick successive scans are announced in order.
     */
    public void speakData(Context context,final String data){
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
        // Initialization is asynchronous, so until the callback runs, mIsSupport keeps whatever
        // value it already had. Only LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE for simplified
        // Chinese turn speech on.
        textToSpeech = new TextToSpeech(this,new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);//方法用来控制音调
                    textToSpeech.setSpeechRate(1.0f);//用来控制语速
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result ==
                            TextToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }
                } else {
                    Toast.makeText(ActivityThirdPartShippingScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
        // Runs on every resume, so coming back to this screen refreshes both the header and the
        // rows.
        loadData();
    }

    @Override
    public void onInit(int status) {
    }
    /**
     * Totals are rebuilt from listOrder on every call rather than kept incrementally. For example,
     * rows with pcs 3 and 5 and volumes 1.2 and 0.8 show 8 pieces and 2.0 volume.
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
        int totalPcs = 0;
        BigDecimal totalVolme = new BigDecimal(0);
        BigDecimal totalWeight = new BigDecimal(0);
        for (int i=0;i<listOrder.size();i++){
            totalPcs += listOrder.get(i).getPcs();
            totalVolme =totalVolme.add(listOrder.get(i).getVolume());
            totalWeight =totalWeight.add(listOrder.get(i).getWeight());
        }
        // The counter shown comes from storage, not from the field. After case 4 saves it, this
        // reads back the same value.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,Integer.valueOf(0));
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_pcs.setText(String.valueOf(totalPcs));
        field_volume.setText(String.valueOf(totalVolme));
        field_weight.setText(String.valueOf(totalWeight));
        orderAdapter.notifyDataSetChanged();
    }
    /**
     * Built with the default constructor during activity construction, so it is bound to the main
     * looper. The network callbacks use it to run their UI work and dialogs on the main thread.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button also finishes the activity.
                case 1://提交成功
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    // Sent by loadData after listOrder has been refilled, so the header and totals
                    // are redrawn from the new rows.
                    showData();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // Applies one successful scan. The stored counter goes down by one in delete
                    // mode and up by one otherwise, then it is saved and shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,Integer.valueOf(0));
                    if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                        tmpCurrentPcs --;
                        if (mIsSupport){
                            speakData(ActivityThirdPartShippingScan.this,"删除成功！");
                        }else{
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    } else {
                        tmpCurrentPcs ++;
                        if (mIsSupport){
                            // For an add, the pick line name is spoken, falling back to the
                            // province when the pick line name is null or empty.
                            if (shippingScanReturn.getPickLineName()==null || shippingScanReturn.getPickLineName().equals("")){
                                speakData(ActivityThirdPartShippingScan.this,shippingScanReturn.getProvince());
                            }else{
                                speakData(ActivityThirdPartShippingScan.this,shippingScanReturn.getPickLineName());
                            }
                        }else{
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    }
                    //更新listview
                    Boolean findProvince = false;
                    for (int i=0;i<listOrder.size();i++){
                        if (listOrder.get(i).getProvince().equals(shippingScanReturn.getProvince())){//找到对应的原来的汇总
                            listOrder.set(i,shippingScanReturn);
                            orderAdapter.notifyDataSetChanged();
                            findProvince = true;
                            break;
                        }
                    }
                    if (!findProvince) {
                        listOrder.add(shippingScanReturn);
                    }
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, Integer.valueOf(tmpCurrentPcs), 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    showData();
                    //切换状态
                    RadioButton rdo_add = (RadioButton) findViewById(R.id.rdo_add);
                    rdo_add.setChecked(true);
                    break;
                case -300:
                    // Same sound that SaveData plays directly for error code 30002.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    // Each error case shows an alert that differs only in its title. The message
                    // comes from errMsg, which the sender set beforehand.
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    // Sent when a request is cancelled.
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    // Sent from onError of either request, with errMsg prefixed by the request
                    // name.
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    // Sent when parsing or handling a response throws.
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    // Sent when the server answers with an error code other than the ones handled
                    // specially.
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Sent on token failure. Confirming the dialog goes to the login screen
                    // through PopupUtil.
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityThirdPartShippingScan.this);
                        }
                    }).create().show();
                    break;
                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityThirdPartShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };
    /**
     * GETs the shipment summary with the token and app_version headers and a 60-second connect
     * timeout. An empty body does nothing, success sends message 2, error codes send 995 or 994,
     * and exceptions send 993.
     */
    public void loadData(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"thirdpart/LoadShippingScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result==null || result.equals("")){
                        return;
                    }else{
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared only after a successful response. An empty body
                            // or an error code leaves the previous rows on screen.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            // The data part is parsed as ShippingScan. Null or empty details leave
                            // listOrder empty, and message 2 still redraws the header and shows
                            // totals of zero.
                            shippingScan = JSON.parseObject(data,ShippingScan.class);
                            if (shippingScan.getDetails()!=null && shippingScan.getDetails().size()>0){
                                listOrder.addAll(shippingScan.getDetails());
                            }
                            myHandler.sendEmptyMessage(2);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Both -502 and 99999 count as token failure here, while SaveData
                            // treats only 99999 that way.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {//token验证失败
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                            return;
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * The endpoint is chosen from the radio group when the scan is sent. The flag is set first so
     * the key listener ignores further scans until a callback clears it.
     */
    public void SaveData(){
        uploading = true;
        RequestParams pdest;
        if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"thirdpart/LeaveScanDelete");
        } else {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"thirdpart/LeaveScan");
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The request is a POST, but ShippingID and Barcode travel as query-string parameters.
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // The flag is cleared before the response is parsed, so the next scan is accepted
                // even while this result is still being applied.
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals("")){
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // Parsed into the shared field before message 4 is queued, because the
                            // handler reads the row from there.
                            shippingScanReturn = JSON.parseObject(data,ShippingScanDetail.class);
                            myHandler.sendEmptyMessage(4);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // 99999 leads to the login dialog, and 30002 plays its sound directly.
                            // -300 plays the same sound through the handler. Any other code stores
                            // the server message, plays voiceIdsaomiaoshibai and shows the 994
                            // dialog.
                            if ("99999".equals(errCode)) {//token验证失败
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {//重复扫描
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)){
                                jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            }else{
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
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix tells this failure apart from the load request's onError, which also
                // sends 992.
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
                // Runs after success, error or cancel, so the flag is cleared whichever way the
                // request ends.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows err as a short toast, using the application context.
     */
    private void messageBox(String err){
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Only btn_resetpcs is registered to this listener in the shown code.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Stores 0 and shows it. For example, after 12 scans a reset shows 0, and the next
                // add reads 0 and stores 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }
}
