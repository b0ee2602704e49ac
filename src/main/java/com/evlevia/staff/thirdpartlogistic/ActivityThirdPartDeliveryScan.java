/*
 * Runs a barcode scanning screen for one shipment, whose ID comes from the "ShippingID" intent
 * extra. Each time the screen resumes, it creates a text-to-speech engine and fetches the shipment
 * header and its detail rows from the server, then fills the labels and list through showData.
 * Pressing Enter in the barcode field posts the barcode to an add or a delete endpoint, chosen by
 * the radio group. A successful scan returns one detail row, which is merged into listOrder by
 * province, and it moves a running piece count, stored in shared preferences, up or down by one.
 * Network callbacks mostly store results in fields (shippingScan, shippingScanReturn, errMsg) and
 * send a numeric code to myHandler, which shows dialogs, plays feedback and redraws the screen.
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
 * Implements View.OnClickListener so the reset button can use this activity as its listener; the
 * TextToSpeech.OnInitListener implementation is not the one handed to the engine created in
 * onResume.
 */
public class ActivityThirdPartDeliveryScan extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    TextView field_currentpcs;       //当前总分拣完成件数
    TextView field_fcity;      //到达地|始发地
    TextView field_picklinename;    //分拣线路
    TextView field_shippingid;     //单货编号
    TextView field_fdest;      //目的地
    TextView field_driver;      //司机
    TextView field_carnumber;      //车牌号
    TextView field_pcs;      //合计件数
    TextView field_volume;      //合计立方
    TextView field_weight;      //合计重量
    TextView field_barcode;      //条码
    TextView field_scanresult;      //扫描结果
    RadioGroup   group_scan_type ;

    //语音
    SoundPool soundPool;
    /**
     * Decides how a successful scan is announced: true means speech through textToSpeech, false
     * means the voiceIdChenggong clip. It is set only in the engine's init callback, so until that
     * runs it keeps its earlier value (false on first start).
     */
    boolean mIsSupport;
    /**
     * Rebuilt in every onResume and shut down in every onPause, so each visible period of the
     * screen has its own engine.
     */
    TextToSpeech textToSpeech;
    //定义类成员变量
    private PullToRefreshListView mPullRefreshListView;
    private ShippingScanAdapter orderAdapter;
    /**
     * Backing rows for the list and the source of the totals in showData. It is handed to the
     * adapter once and afterwards only changed in place (clear, addAll, set, add), each time
     * followed by notifyDataSetChanged.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<ShippingScanDetail>();




    /**
     * Used to read the success flag, data payload, error code and message out of every server
     * response.
     */
    JsonUtil jsonUtil;

    /**
     * Written by a network callback just before it sends an error code, then read by the matching
     * dialog in myHandler; the most recent writer wins.
     */
    public String errMsg;

    /**
     * Shared-preferences key for the running scanned-piece count. The key is a constant, not tied
     * to ShippingID, so the same stored count is read and written whichever shipment is open.
     */
    public final static String key_CurrentPcs="ThirdPartShippingScan_currentpcs";

    // 声音ID
    int voiceIdChenggong = 0;
    /**
     * Each voiceId field holds the sample ID that soundPool.load returns, and stays 0 until
     * initSoundPool runs.
     */
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdshuliangchaole=0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    /**
     * True from the start of SaveData until one of its callbacks clears it. While it is true, an
     * Enter in the barcode field drops the scan but still clears the field.
     */
    Boolean uploading=false;

    /**
     * Working copy of the stored count; it is re-read from preferences before each change and each
     * display, not kept as the source of truth.
     */
    int tmpCurrentPcs=0;

    /**
     * Replaced in onCreate by the intent extra, which is null if the caller did not supply it. It
     * is sent with every load and scan request and shown in field_shippingid.
     */
    String ShippingID="";

    /**
     * Shipment header parsed by loadData. It is null until the first successful load, which is why
     * showData guards the header labels.
     */
    ShippingScan shippingScan;

    /**
     * The single detail row returned by the last successful scan; the response callback sets it
     * and handler case 4 consumes it.
     */
    ShippingScanDetail shippingScanReturn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tp_activity_delivery_scan);

        jsonUtil = new JsonUtil();

        ShippingID = this.getIntent().getStringExtra("ShippingID");
        // 加载声音
        initSoundPool();

        this.initView();
        field_barcode.requestFocus();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and starts loading
     * every clip at priority 1. Loading is asynchronous, so a play call made before its sample has
     * finished loading may produce no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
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

        // The listener is empty; nothing waits for loads to complete.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds the header labels, back and reset buttons, scan-type radio group and barcode field,
     * then sets up the list. Every field used later by showData and the handler must be bound here
     * before onResume triggers loadData.
     */
    public void initView(){

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The reset button is routed to this activity's onClick rather than an inline listener.
        TextView btn_resetpcs=(TextView)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);
        field_fcity=(TextView)findViewById(R.id.field_fcity);
        field_picklinename=(TextView)findViewById(R.id.field_picklinename);
        field_shippingid=(TextView)findViewById(R.id.field_shippingid);
        field_fdest=(TextView)findViewById(R.id.field_fdest);
        field_driver=(TextView)findViewById(R.id.field_driver);
        field_carnumber=(TextView)findViewById(R.id.field_carnumber);
        field_pcs=(TextView)findViewById(R.id.field_pcs);
        field_volume=(TextView)findViewById(R.id.field_volume);
        field_weight=(TextView)findViewById(R.id.field_weight);
        group_scan_type=(RadioGroup)findViewById(R.id.group_scan_type) ;
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);


        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter acts, so a single press is not handled twice. An
                // empty field returns false and leaves the key to default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //扫描或输入结束，保存数据
                    if("".equals(((TextView)findViewById(R.id.field_barcode)).getText().toString())){
                        return false;
                    }else{
                        // Embedded newlines are stripped, so a scanner sending "AB123\n" yields
                        // "AB123".
                        String tmpboxno=field_barcode.getText().toString().replaceAll("\n","");
                        // SaveData reads the barcode from field_scanresult, not field_barcode, so
                        // the result label must be set first.
                        if(uploading==false){
                            //设置需要显示的条码
                            field_scanresult.setText(tmpboxno);
                            //开始保存
                            SaveData();
                        }
                        //清空数据
                        field_barcode.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        this.initListview();

        initViewSpinner();
    }

    private void initListview() {
        // Get a reference to the ListView, and attach this event
        // listener to it
        mPullRefreshListView = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
        // With mode DISABLED the pull gestures are turned off, so the refresh listeners below only
        // format a timestamp label when they are invoked.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityThirdPartDeliveryScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityThirdPartDeliveryScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter renders listOrder with the tp_item_shipping_scan row layout.
        orderAdapter = new ShippingScanAdapter(ActivityThirdPartDeliveryScan.this, R.layout.tp_item_shipping_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Row clicks have no effect.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initViewSpinner(){

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping and shutting down here pairs with the new engine built in onResume. speakData
        // called after this point would use a shut-down engine until the next resume.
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
     * Speaks on a short-lived background thread. QUEUE_ADD appends the text after anything still
     * playing, so rapid scans are announced in order rather than cut off.
     */
    public void speakData(Context context,final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                textToSpeech.speak(data,TextToSpeech.QUEUE_ADD,null);
            }
        }).start();

    }

    @Override
    public void onInit(int status) {
    }

    public void onResume() {
        // Both the speech engine and the shipment data are refreshed on every resume, so the list
        // and totals are reloaded whenever the user comes back to this screen.
        super.onResume();

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (textToSpeech.SUCCESS == status) {
                    textToSpeech.setPitch(1.0f);// 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setSpeechRate(1.0f);
                    //设置朗读语言
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support. Any other
                    // result, such as LANG_MISSING_DATA or LANG_NOT_SUPPORTED, leaves mIsSupport
                    // false, so success is signalled with a sound clip instead of speech.
                    if ((supported != TextToSpeech.LANG_AVAILABLE && supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)
                            || supported == TextToSpeech.LANG_MISSING_DATA) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }else{
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }

                }else{
                    Toast.makeText(ActivityThirdPartDeliveryScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
        loadData();
    }

    /**
     * Totals are summed over listOrder on every call, e.g. rows with 3 and 5 pcs show 8.
     * BigDecimal addition keeps the larger scale, so 1.20 + 0.5 shows 1.70. The header fields are
     * filled only once shippingScan has been loaded.
     */
    public void showData(){
        // The ID label is filled from the activity field even before shippingScan exists.
        field_shippingid.setText(ShippingID);
        if (shippingScan != null) {
            field_fcity.setText(shippingScan.getFcity());
            field_picklinename.setText(shippingScan.getPickLineName());
            field_fdest.setText(shippingScan.getFdest());
            field_driver.setText(shippingScan.getDriver());
            field_carnumber.setText(shippingScan.getCarNumber());
        }
        int totalPcs=0;
        BigDecimal totalVolme=new BigDecimal(0);
        BigDecimal totalWeight=new BigDecimal(0);
        for(int i=0;i<listOrder.size();i++){
            totalPcs+=listOrder.get(i).getPcs();

            totalVolme=totalVolme.add(listOrder.get(i).getVolume());
            totalWeight=totalWeight.add(listOrder.get(i).getWeight());
        }
        // The current count shown comes from preferences, not from the list, so it can differ from
        // the summed pcs in field_pcs.
        tmpCurrentPcs= SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_pcs.setText(String.valueOf(totalPcs));
        field_volume.setText(String.valueOf(totalVolme));
        field_weight.setText(String.valueOf(totalWeight));

        // Needed for the append path of handler case 4, which adds a row without notifying the
        // adapter itself.
        orderAdapter.notifyDataSetChanged();
    }

    public void loadData() {
        // A GET request with the user token and app version as headers and ShippingID as a query
        // parameter, with a 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/LoadShippingScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//设置连接超时的时间
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns without any message, so the screen keeps its
                    // previous data and shows no error.
                    if(result==null||result.equals("")){
                        return ;
                    }else{
                        // 解析JSON对象必须要 try catch Exception ex
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            //清空数据
                            listOrder.clear();
                            // The list is emptied before parsing. If parsing then throws, the list
                            // stays empty and the 993 dialog appears, while shippingScan keeps its
                            // previous value.
                            orderAdapter.notifyDataSetChanged();
                            //绑定数据
                            shippingScan = JSON.parseObject(data, ShippingScan.class);
                            // Missing or empty details leave listOrder empty, so showData shows
                            // totals of 0.
                            if(shippingScan.getDetails()!=null&&shippingScan.getDetails().size()>0){
                                listOrder.addAll(shippingScan.getDetails());
                            }
                            myHandler.sendEmptyMessage(2);

                        } else {
                            String errCode=jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Both -502 and 99999 go to the login-timeout dialog (995); any other
                            // server error shows the server's message in dialog 994.
                            if("-502".equals(errCode) || "99999".equals(errCode)){
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading or parsing the response, including one thrown by
                    // JSON.parseObject, ends up in dialog 993 with the exception's message.
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "LoadShippingScan:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void SaveData() {
        // Set before the request starts and cleared by every callback, including onFinished, so
        // the barcode field accepts a new scan once a response, error or cancel comes back.
        uploading=true;
        RequestParams pdest;
        //区分删除操作
        if(group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete){
            //保存参数
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/TransferScanDelete");

        }else{
            //保存参数
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "thirdpart/TransferScan");
        }

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        // Parameters go on the query string even though the request is a POST with multipart off.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//设置连接超时的时间
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                {
                    try {
                        if(result==null||result.equals("")){
                            return ;
                        }else{
                            // 解析JSON对象必须要 try catch Exception ex
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                //绑定数据
                                shippingScanReturn = JSON.parseObject(data, ShippingScanDetail.class);

                                myHandler.sendEmptyMessage(4);
                            } else {
                                String errCode=jsonUtil.jsonReturnErrCode(result);
                                // Unlike loadData, only 99999 leads to the login dialog here. With
                                // 30002 the voiceIdChongfusaomiao clip plays and dialog 999 shows,
                                // titled and worded with whatever errMsg currently holds.
                                if("99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                }else if("30002".equals(errCode)){//重复扫描
                                    soundPool.play(voiceIdChongfusaomiao, 1,1, 1, 0, 1.0F);
                                    myHandler.sendEmptyMessage(999);//重复扫描，弹出提示
                                }else if("-300".equals(errCode)) {
                                    //获得错误提醒
                                    String data = jsonUtil.jsonReturnData(result);
                                    //发送消息
                                    myHandler.sendEmptyMessage(-300);
                                }else{
                                    // Any other error code plays the voiceIdsaomiaoshibai clip and
                                    // shows the server message in dialog 994.
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai, 1,1, 1, 0, 1.0F);
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    } catch (Exception esx) {
                        errMsg=esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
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

    /**
     * Created with no Looper argument while the activity is being constructed, so it runs messages
     * on the main thread, where the views and dialogs can be touched. The what codes used are 1,
     * 2, 3, 4, 990 to 995, 999 and -300.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Dismissing and then calling finish closes this screen once the user confirms.
                case 1://保存成功
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //成功后返回
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2://绑定数据
                    // Code 2 is sent after loadData has refilled listOrder and shippingScan.
                    showData();
                    break;
                case 990://返回错误
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // The count moves by one per scan, not by the row's pcs. For example, a stored
                    // 7 becomes 8 after an add or 6 after a delete. It is re-read from preferences
                    // first, so a reset made through the button takes effect.
                    tmpCurrentPcs= SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);

                    //删除操作
                    if(group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete){
                        //计算当前件数
                        tmpCurrentPcs--;
                        if (mIsSupport) {
                            speakData(ActivityThirdPartDeliveryScan.this,"删除成功！");
                        } else {
                            soundPool.play(voiceIdChenggong, 1,1, 1, 0, 1.0F);
                        }

                    }else{
                        //计算当前件数
                        tmpCurrentPcs++;
                        if (mIsSupport) {
                            //判断线路是否存在，存在则播放，不存在，播放省份
                            if(shippingScanReturn.getPickLineName()!=null && !shippingScanReturn.getPickLineName().equals("")){
                                speakData(ActivityThirdPartDeliveryScan.this,shippingScanReturn.getPickLineName());
                            }else{
                                speakData(ActivityThirdPartDeliveryScan.this,shippingScanReturn.getProvince());
                            }
                        } else {
                            soundPool.play(voiceIdChenggong, 1,1, 1, 0, 1.0F);
                        }
                    }

                    //设置界面数值展示
                    //重新绑定ListView
                    Boolean findProvince=false;
                    // Rows are keyed by province. The first row whose province equals the returned
                    // one is replaced with the server's updated row; if none matches, the row is
                    // appended. For example, with rows for provinces A and B, a response for B
                    // replaces index 1, and a response for C becomes a third row.
                    for(int i=0;i<listOrder.size();i++){
                        if(listOrder.get(i).getProvince().equals(shippingScanReturn.getProvince())){
                            listOrder.set(i,shippingScanReturn);
                            orderAdapter.notifyDataSetChanged();
                            findProvince=true;
                            break;
                        }
                    }
                    if(findProvince==false){
                        listOrder.add(shippingScanReturn);
                    }

                    //保存到缓存
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // Recomputes pcs, volume and weight from the merged rows and notifies the
                    // adapter, which also covers the append case above.
                    showData();

                    //默认的选项为添加
                    RadioButton rdo_add=(RadioButton)findViewById(R.id.rdo_add);
                    // The radio group is reset to add after every successful scan, so a delete
                    // must be chosen again for each barcode to be removed.
                    rdo_add.setChecked(true);

                    break;
                case 993://解析数据错误
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://更新数据错误
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991://更新数据取消
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://服务器返回错误
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After the dialog closes, PopupUtil.jumpLoginActivity opens
                                    // the login screen.
                                    PopupUtil.jumpLoginActivity(ActivityThirdPartDeliveryScan.this);
                                }
                            }).create().show();
                    break;
                case 999://重复扫描
                    new AlertDialog.Builder(ActivityThirdPartDeliveryScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300://播放重复扫描提示音
                    // Only a sound plays here; no dialog is shown.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0F);
                    break;
            }
        }
    };

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Writes 0 to the shared key and the label. The list, its totals and the server data
            // are unchanged, and the next scan counts up from 0.
            case R.id.btn_resetpcs://重置当前件数
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }

}
