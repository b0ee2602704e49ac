/*
 * Runs a barcode-scanning screen for one shipment, named by the "ShippingID" intent extra. On each
 * resume, loadData fetches the shipment header and its per-province detail rows, and showData
 * renders them with summed pieces, volume and weight. Each scanner Enter sends the barcode to a
 * scan endpoint or a delete endpoint, chosen by the radio group. A successful reply is merged into
 * the list and changes a running batch count, which is stored through SPUtil under key_CurrentPcs
 * and cleared by the reset button. The network callbacks mostly record results in fields (errMsg,
 * shippingScan, shippingScanReturn) and post a code to myHandler, which shows dialogs, plays
 * sounds or speech and redraws.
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

public class ActivityRecallTakeShippingScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
 
    /**
     * Config key for the running batch count. It is read with a default of 0 in showData and in
     * case 4, and written by case 4 and by the reset button, so the count outlives the activity.
     */
    public static final String key_CurrentPcs = "LogisticShippingScan_currentpcs";

    /**
     * Shared between the callbacks and myHandler. Each failure path sets it before posting its
     * code, and that code's dialog shows it, so a later failure overwrites an earlier text that
     * has not yet been shown.
     */
    public String errMsg ;
    /**
     * Replaced in onCreate by the intent extra, which is null if the extra is missing. It is sent
     * as a query parameter on every load and save request.
     */
    String   ShippingID= "";

    RadioGroup group_scan_type;
    //list 到件列表
    private PullToRefreshListView mPullRefreshListView;
    private ShippingScanAdapter orderAdapter;

    /**
     * The same list instance is handed to ShippingScanAdapter, so changes made here show on screen
     * once notifyDataSetChanged is called. Case 4 keeps at most one row per province value it
     * merges.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<ShippingScanDetail> ();

    TextView field_shippingid;
    TextView field_driver;
    TextView field_carnumber;
    TextView field_picklinename;
    TextView field_fcity;
    TextView field_fdest;

    //汇总总件数 总体积 总重量
    TextView field_pcs;
    TextView field_volume;
    TextView field_weight;

    /**
     * Null until the first successful loadData parse, which is why showData checks it before
     * filling the header fields.
     */
    ShippingScan shippingScan;   //扫描配载件数
    /**
     * Detail row from the latest successful save. Case 4 reads it, so it is assigned before
     * message 4 is posted.
     */
    ShippingScanDetail shippingScanReturn;


    JsonUtil jsonUtil;
    TextView field_search;
    TextView field_scanresult;
    TextToSpeech textToSpeech;//语音播报
    SoundPool soundPool;
    TextView field_currentpcs;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool and passed to soundPool.play; each
     * stays 0 until initSoundPool runs.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdshuliangchaole=0;
    int voiceIdShibai=0;
    int voiceIdKuweicuowu=0;
    int voiceIdqingsaokuwei=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;


    /**
     * Working copy of the stored batch count. Case 4 reloads it from storage before each change
     * instead of relying on this field's value.
     */
    int tmpCurrentPcs =0; //当前件数
    /**
     * True from the start of SaveData until its callbacks reset it. While it is true, the key
     * listener drops new scans instead of queueing them, though it still clears the input field.
     */
    Boolean uploading = false;

    /**
     * Written by the TextToSpeech init callback. Until that callback runs, case 4 announces with
     * the chime sample instead of speech.
     */
    boolean mIsSupport; //是否支持朗读



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.tp_activity_shipping_scan);

        jsonUtil = new JsonUtil();
        ShippingID = getIntent().getStringExtra("ShippingID");
        // Loading starts here so that samples have time to finish loading before the first scan; a
        // play call on a sample that has not finished loading produces no sound.
        initSoundPool(); //初始化声音

        initView();

        // Focus on field_search so that a hardware scanner's typed characters and closing Enter
        // land in the field the key listener watches.
        field_search.requestFocus();


    }


    /**
     * 初始化声音
     *
     */
    public void initSoundPool(){

        // 可以同时连接 15 个流
        SoundPool.Builder builder = new SoundPool.Builder();
        // SoundPool.Builder and AudioAttributes need API level 21 or higher.
        builder.setMaxStreams(15);
        // 设置声音池的属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // 加载声音，其中 1 表示优先级
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);  //扫描成功
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);  //批次号重复
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);  //插入数据库失败
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);  //其它错误
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);  //运单重复
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);  //提示
        voiceIdDing = soundPool.load(this,R.raw.ding,1);  //确认
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);  //警告
        voiceIdshuliangchaole =  soundPool.load(this,R.raw.shuliangchaole,1);  //数量超了
        voiceIdShibai =  soundPool.load(this,R.raw.shibai,1);  //失效的操作
        voiceIdKuweicuowu =  soundPool.load(this,R.raw.kuweicuowu,1);  //库位错误
        voiceIdqingsaokuwei =  soundPool.load(this,R.raw.qingsaokuwei,1);  //请扫库位


        // No action is taken when loading completes; play calls do not wait for it.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }

        }) ;



    }



    //Toast 提示框
    private void messageBox(String err)
    {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    public void initView() {
    	

        TextView activity_title = findViewById(R.id.activity_title);
        // The title includes the current department name taken from SPUtil.
        activity_title.setText("配载发运扫描("+SPUtil.getCurrDeptName(getApplicationContext())+")");

        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        TextView btn_resetpcs = findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        field_currentpcs = findViewById(R.id.field_currentpcs);

        field_fcity = findViewById(R.id.field_fcity);
        field_picklinename = findViewById(R.id.field_picklinename);
        field_shippingid = findViewById(R.id.field_shippingid);
        field_fdest = findViewById(R.id.field_fdest);
        field_driver = findViewById(R.id.field_driver);
        field_carnumber = findViewById(R.id.field_carnumber);

        field_pcs = findViewById(R.id.field_pcs);
        field_volume = findViewById(R.id.field_volume);
        field_weight = findViewById(R.id.field_weight);

        group_scan_type = findViewById(R.id.group_scan_type);

        field_scanresult = findViewById(R.id.field_scanresult);
        //通过EditText 触发扫描事件， field_search 主要用于接收扫描的条码
        field_search = findViewById(R.id.field_search);
        // A scan arrives as typed characters followed by Enter, and this listener turns that Enter
        // into one save request.
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键去掉换行符
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Returning false on an empty field lets the Enter key go through normal
                    // handling without sending a request.
                    if("".equals(field_search.getText().toString())){
                        return false;
                    }

                    //扫描枪可能在末尾加了换行符
                    String tmpboxno = field_search.getText().toString().replaceAll("\n","");

                    // The barcode travels through field_scanresult: SaveData reads it from that
                    // view instead of taking a parameter, so the text has to be set before the
                    // call.
                    if (!uploading) {
                        field_scanresult.setText(tmpboxno);
                        SaveData();
                    }


                    // The field is cleared even when the scan was dropped because uploading was
                    // true. Returning true consumes the Enter.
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
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listeners below are not triggered by the
        // user.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
 
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The pull-down handler only updates the last-updated label; it does not reload
                // any data.
                String label = DateUtils.formatDateTime(ActivityRecallTakeShippingScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityRecallTakeShippingScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        // Set up our adapter to listview

        actualListView.setAdapter(orderAdapter=new ShippingScanAdapter(ActivityRecallTakeShippingScan.this, R.layout.tp_item_shipping_scan, listOrder));

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    private void initViewSpinner() {



    }


    /**
     * The speech engine is shut down here and a new one is built in onResume, so each return to
     * the screen runs language detection again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null){
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();


    }


    /**
     * 语音播报
     *
     * @param context
     * @param data
     */

    public void speakData(final Context context, final String data){
        // Each call starts its own thread. QUEUE_ADD appends to what is already queued, so
        // back-to-back scans are announced in order instead of cutting each other off.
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


        // Pitch and rate of 1.0 are the normal values. Chinese speech is treated as supported only
        // when setLanguage returns LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE; any other result, or
        // a failed init, sets mIsSupport to false.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);//方法用来控制音调
                    textToSpeech.setSpeechRate(1.0f);//用来控制语速
                    //判断是否支持下面两种语言
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result == TextToSpeech.LANG_COUNTRY_AVAILABLE || result == TextToSpeech.LANG_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }
                } else {
                    Toast.makeText(ActivityRecallTakeShippingScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Loading in onResume refreshes the list and totals every time the screen comes back to
        // the foreground, not just the first time.
        loadData();

    }


    /**
     * Required by the TextToSpeech.OnInitListener interface. The engine built in onResume gets its
     * own anonymous listener instead of this one.
     */
    @Override
    public void onInit(int status) {

    }



    /**
     * Runs on the main thread through myHandler, both after a load (case 2) and after each save
     * (case 4).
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


        // Totals are recomputed from the whole list on each call. Example: rows with pcs 3 and 5,
        // volume 1.2 and 0.8, and weight 10.5 and 4 show 8, 2.0 and 14.5; BigDecimal addition
        // keeps the decimal digits exactly.
        int totalPcs = 0;
        BigDecimal totalVolme = new BigDecimal(0);
        BigDecimal totalWeight= new BigDecimal(0);
        for(int i=0;i<listOrder.size();i++)
        {
            totalPcs=totalPcs+listOrder.get(i).getPcs();
            totalVolme = totalVolme.add(listOrder.get(i).getVolume()) ;
            totalWeight = totalWeight.add(listOrder.get(i).getWeight());
        }

        //读取已保存的当前批次件数
        int currentpcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        tmpCurrentPcs = currentpcs;
        field_currentpcs.setText(String.valueOf(currentpcs));


        field_pcs.setText(String.valueOf(totalPcs));
        field_volume.setText(String.valueOf(totalVolme));
        field_weight.setText(String.valueOf(totalWeight));


        orderAdapter.notifyDataSetChanged();


    }


    /**
     * 读取网络数据
     *
     */
    public void loadData(){
        // GET to the configured server base URL plus the endpoint path, with the user token and
        // app version code sent as headers and a 60-second connect timeout.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/LoadShippingScan");
        pdest.addHeader("token",SPUtil.getUserToken(ActivityRecallTakeShippingScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallTakeShippingScan.this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try{
                    // An empty reply returns without any message, so the previous list and totals
                    // stay on screen.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The list is cleared before parsing. If parsing then throws, the list
                        // stays empty and dialog 993 shows the exception message.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();


                        shippingScan = JSON.parseObject(data, ShippingScan.class);

                        // A null or empty details array leaves the list empty while the header
                        // fields are still filled.
                        if(shippingScan.getDetails()!=null && shippingScan.getDetails().size()>0) {
                            listOrder.addAll(shippingScan.getDetails());
                        }

                        //显示查询结果
                        myHandler.sendEmptyMessage(2);//成功：

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // In this request both -502 and 99999 lead to the login-timeout dialog
                        // 995. Any other error code shows the server message in dialog 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix in the dialog text shows that the failure came from the load request
                // rather than the save request.
                errMsg = "LoadShippingScan:"+ex.getMessage();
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
     * 保存网络数据
     *
     */
    public void SaveData(){
        // The flag is set before the request is built, so a second Enter that arrives during this
        // call is already dropped.
        uploading = true;

        RequestParams pdest;
        // The radio group picks the endpoint: with rdo_delete checked the scan is undone through
        // LeaveScanDelete, and in every other case it goes to LeaveScan. Case 4 later switches
        // back to rdo_add.
        if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {

            //回退按钮操作
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/LeaveScanDelete");
        }else {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/LeaveScan");
        }

        pdest.addHeader("token",SPUtil.getUserToken(ActivityRecallTakeShippingScan.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityRecallTakeShippingScan.this)));

        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);
        // POST with the parameters in the query string (non-multipart), using the same headers and
        // timeout as loadData.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared before the reply is parsed, so the next scan is accepted
                // even if this reply then turns out to be an error.
                uploading = false;

                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    // On success the parsed row is kept in shippingScanReturn, and message 4
                    // applies it to the count, the list and the speech output.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        shippingScanReturn = JSON.parseObject(data, ShippingScanDetail.class);

                        //增加件数，播放成功信息
                        myHandler.sendEmptyMessage(4);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);

                        // In this request only 99999 leads to the login-timeout dialog; -502 falls
                        // through to the generic error dialog 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            // 30002 plays the repeat-scan sound and opens dialog 999, whose title
                            // and text are errMsg. This branch sets errMsg from the server message.
                            if ("30002".equals(errCode)) {  //重复插入
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                            } else if ("-300".equals(errCode)) {

                                String err = jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);

                            } else {
                                // Any other error code plays the scan-failed sample and shows the
                                // server message in dialog 994.
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "searchBarcode:" prefix marks the save request in the 992 dialog.
                errMsg = "searchBarcode:"+ex.getMessage();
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
                // uploading is cleared again here at the end of the request.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }


    /**
     * A Handler built with no Looper argument binds to the thread that creates it. This field is
     * set up while the activity is built on the main thread, so every case below runs on the UI
     * thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 2:
                    showData();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                // The stored count is the base for each step. Example: if 7 is stored, a delete
                // scan saves 6 and an add scan saves 8; after a reset to 0, a delete gives -1,
                // because nothing stops the count below zero.
                case 4:

                    //读取已保存的当前批次件数
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);

                    if(group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                        tmpCurrentPcs--;
                        // When Chinese speech is available, an add announces the returned row's
                        // Fdest value and a delete speaks a fixed phrase; otherwise both play the
                        // same chime sample.
                        if (mIsSupport) {
                            speakData(ActivityRecallTakeShippingScan.this,"删除成功！");
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    }else {
                        tmpCurrentPcs++;
                        if (mIsSupport) {
                            speakData(ActivityRecallTakeShippingScan.this,shippingScanReturn.getFdest());
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    }
                    // The reply replaces the row for the same province in place, or is appended as
                    // a new row. Example: with rows for provinces A and B, a reply for B
                    // overwrites index 1, and a reply for C becomes index 2.
                    Boolean findProvince = false;
                    for (int i = 0;i<listOrder.size();i++){
                        if(listOrder.get(i).getProvince().equals(shippingScanReturn.getProvince())){
                            listOrder.set(i,shippingScanReturn);
                            orderAdapter.notifyDataSetChanged();
                            findProvince=true;
                            break;
                        }
                    }
                    if(!findProvince){
                        listOrder.add(shippingScanReturn);
                    }

                    //保存当前件数
                    SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,tmpCurrentPcs,1,true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    // showData recomputes the totals from the merged list and reads back the count
                    // that was just saved.
                    showData();

                    //保存成功，重置为添加按钮
                    RadioButton rdo_add=(RadioButton)findViewById(R.id.rdo_add);
                    rdo_add.setChecked(true);
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    // no break: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // The session is treated as expired: after confirming, the user is sent to the
                // login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityRecallTakeShippingScan.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                // Used for the 30002 duplicate reply, with the server message as both the title
                // and the body.
                case 999:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityRecallTakeShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                // Sound only, posted for the -300 save reply.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            // Only the stored batch count and its label are reset; the list and the server totals
            // stay as they are, and the next add scan shows 1.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),key_CurrentPcs,0,1,true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }
}
