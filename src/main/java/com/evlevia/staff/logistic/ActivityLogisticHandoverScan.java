/*
 * Drives a barcode handover scan for one shipping whose ShippingID comes from the launching
 * intent. loadData fetches the shipping header and its per-awbno rows into listOrder, and showData
 * turns them into header fields and piece totals. Each Enter in the barcode field copies the code
 * into field_scanresult and SaveData posts it to an add or delete endpoint chosen by
 * group_scan_type. Network callbacks hand results over through the shared fields shippingScan,
 * shippingScanReturn and errMsg, then post a code to myHandler, which shows dialogs, plays sounds
 * or speech, merges the returned row and updates a piece counter kept in SPUtil.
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
import com.evlevia.staff.logistic.adapter.ShippingScanAwbnoAdapter;
import com.evlevia.staff.logistic.model.ShippingScan;
import com.evlevia.staff.logistic.model.ShippingScanAwbno;
import com.evlevia.staff.logistic.model.ShippingScanDetail;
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

public class ActivityLogisticHandoverScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "LogisticHandoverScan";

    //当前扫描件数
    public static final String key_CurrentPcs = "LogisticShippingScan_currentpcs";

    TextView field_currentpcs;

    /**
     * Filled in by a network callback just before it posts an error code; handler cases 990 to 994
     * and 999 read it as dialog text, so it must be assigned before sendEmptyMessage.
     */
    public String errMsg;

    JsonUtil jsonUtil;

    /**
     * The checked button decides both which endpoint SaveData posts to and whether handler case 4
     * adds to or subtracts from the piece counter.
     */
    RadioGroup group_scan_type;//扫描模式
    TextView field_fcity,field_picklinename,field_fdest,field_driver,field_carnumber,
            field_awbnocount,field_pcs,field_volume,field_weight,field_shippingid;
    TextView field_scanresult;
    TextView field_barcode;

    /**
     * Shipping header and awbno list from the last successful loadData; it stays null until then,
     * which is why showData checks it before use.
     */
    ShippingScan shippingScan;
    /**
     * The single awbno row parsed from the last successful save; handler case 4 reads it to speak
     * the guest name and merge it into listOrder.
     */
    ShippingScanAwbno shippingScanReturn;

    /**
     * getStringExtra returns null when the extra is absent; this value is sent as a query
     * parameter in both requests and shown in the header.
     */
    String ShippingID="";

    private PullToRefreshListView mPullRefreshListView;
    private PullToRefreshListView mPullRefreshListViewProvince;

    private ShippingScanAwbnoAdapter orderAdapter;
    private ShippingScanAdapter orderAdapterProvince;
    /**
     * Backing list of orderAdapter, which is given this same list instance, so any change to it
     * needs notifyDataSetChanged to reach the screen.
     */
    private List<ShippingScanAwbno> listOrder = new ArrayList<ShippingScanAwbno>();
    private List<ShippingScanDetail> listOrderProvince = new ArrayList<>();

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method has
     * run, and the handler and SaveData play samples by these ids.
     */
    int voiceIdChenggong=0; //成功，加入
    int voiceIdChongfusaomiao=0;//重复扫描
    int voiceIdmeiyoujilu=0;//无记录
    int voiceIdsaomiaoshibai=0; //扫描失败
    int voiceIdyisaomiao=0; //已扫描
    int voiceIdshuliangchaole=0; //数量超了
    int voiceIdShibai=0;//扫描失败
    int voiceIdKuweicuowu=0;//库位错误
    int voiceIdqingsaokuwei=0;//库位错误，请扫库位
    int voiceIdBeep=0;//beep,普通提示音
    int voiceIdDing=0;
    int voiceIdDing2=0;

    //扫描音
    SoundPool soundPool;

    //语音播报
    TextToSpeech textToSpeech;
    boolean mIsSupport;
    /**
     * Set true when SaveData starts and cleared by its callbacks; while it is true the Enter
     * handler skips SaveData but still clears the field, so a scan made during an upload is
     * dropped.
     */
    Boolean uploading=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logistic_activity_handover_scan);

        jsonUtil=new JsonUtil();

        ShippingID=this.getIntent().getStringExtra("ShippingID");

        // initView must run before loadData because the load callbacks use orderAdapter and the
        // views; focusing the barcode field sends typed keys and Enter to it.
        initSoundPool();
        initView();
        field_barcode.requestFocus();

        // onResume also calls loadData right after onCreate; each load clears listOrder before
        // refilling it, so repeated loads do not duplicate rows.
        loadData();
    }
    /**
     * 初始化音频池
     */
    public void initSoundPool() {

            // 新版本的android5.0之后
            SoundPool.Builder builder = new SoundPool.Builder();
            // 传入音频数量
            builder.setMaxStreams(15);
            // AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            // 设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            // 加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            // The pool can play up to 15 sounds at once on the music stream type.
            soundPool = builder.build();
            // load returns a sample id at once while decoding goes on in the background; the
            // listener at the end of the method does nothing, so no code waits for loading to
            // finish.
            voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
            voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
            voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
            voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
            voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
            voiceIdBeep=soundPool.load(this, R.raw.beep, 1);
            voiceIdDing=soundPool.load(this, R.raw.ding, 1);
            voiceIdDing2=soundPool.load(this, R.raw.ding2, 1);
            voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
            voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
            voiceIdKuweicuowu=soundPool.load(this, R.raw.kuweicuowu, 1);
            voiceIdqingsaokuwei=soundPool.load(this, R.raw.qingsaokuwei, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                }
            });

    }
    /**
     * 初始化视图
     */
    public void initView() {

        TextView activity_title=(TextView)findViewById(R.id.activity_title);
        // The title shows the current department name read through SPUtil.
        activity_title.setText("交接扫描"+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");

        TextView btn_back =(TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView btn_resetpcs=(TextView)findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        field_currentpcs=(TextView)findViewById(R.id.field_currentpcs);

        field_fcity=(TextView)findViewById(R.id.field_fcity);
        field_picklinename=(TextView)findViewById(R.id.field_picklinename);
        field_shippingid=(TextView)findViewById(R.id.field_shippingid);
        field_fdest=(TextView)findViewById(R.id.field_fdest);
        field_driver=(TextView)findViewById(R.id.field_driver);
        field_carnumber=(TextView)findViewById(R.id.field_carnumber);
        field_awbnocount=(TextView)findViewById(R.id.field_awbnocount);
        field_pcs=(TextView)findViewById(R.id.field_pcs);
        field_volume=(TextView)findViewById(R.id.field_volume);
        field_weight=(TextView)findViewById(R.id.field_weight);

        group_scan_type=(RadioGroup)findViewById(R.id.group_scan_type);

        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_barcode=(TextView)findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down counts; Enter sends both a down and an up event, so without this
                // check each barcode would be submitted twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, leaving Enter to normal handling and sending
                    // nothing.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

                    // Newlines are removed, so "AB123\n" becomes "AB123".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    if (uploading == false) {
                        // SaveData reads the barcode from field_scanresult rather than from a
                        // parameter, so this setText is how the code reaches the request.
                        field_scanresult.setText(tmpboxno);
                        SaveData();
                    }
                    // The field is cleared whether or not a save started, and returning true
                    // consumes Enter so the view does not act on it again.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();

        initViewSpinner();
    }
    private void initListview(){
        mPullRefreshListView = ((PullToRefreshListView) this.findViewById(R.id.pull_refresh_list));
        // DISABLED turns off pulling, so the refresh listeners below only format labels and start
        // no load.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityLogisticHandoverScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(
                        ActivityLogisticHandoverScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter draws listOrder directly, one row per awbno.
        orderAdapter = new ShippingScanAwbnoAdapter(this, R.layout.logistic_item_handover_scan, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }
    private void initViewSpinner(){

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The engine is shut down on every pause and a new one is built in onResume, so each
        // visible period uses its own TextToSpeech instance.
        if (null != textToSpeech) {
            textToSpeech.stop(); // 停止发音
            textToSpeech.shutdown(); // 释放资源
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * 通过调用speak方法播放合成的语音，排在当前语音之后播放
     *
     * @param context   上下文
     * @param data 播放内容
     */
    public void speakData(Context context, final String data) {
        // speak runs on a new thread; QUEUE_ADD places each text after any utterance still
        // playing, so quick successive scans are read out in order rather than cut off.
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
        // Engine start-up is asynchronous; mIsSupport is set only inside onInit, and handler case
        // 4 plays the success sample instead of speaking while it is false.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(1.0f);// 设置音调 值越大声音越尖（女生），值越小则变成男声，1.0是常规
                    textToSpeech.setSpeechRate(1.0f); // 设置速率
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support for
                    // simplified Chinese; any other result from setLanguage turns speech off.
                    if ((supported != TextToSpeech.LANG_AVAILABLE) && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityLogisticHandoverScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Reloads from the server on every resume, so the totals reflect scans made elsewhere
        // since the activity was last shown.
        loadData();
    }
    @Override
    public void onInit(int status) {

    }
    /**
     * Rebuilds the header from shippingScan and sums pieces over listOrder; for example rows with
     * pcs 5 and 3 and pcsScan 2 and 3 show "5/8", and the awbno count is the size of the server's
     * detail list.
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

        int tmpTotalPcs=0;
        int tmpTotalPcsScan=0;

        // With no shippingScan or no detail list the loop is skipped, so the screen shows 0 awbnos
        // and "0/0".
        if (shippingScan != null && shippingScan.getDetailsAwbno() != null) {
            for(int i=0;i<listOrder.size();i++){
                tmpTotalPcs+= listOrder.get(i).getPcs();
                tmpTotalPcsScan+= listOrder.get(i).getPcsScan();
            }
            field_awbnocount.setText(String.valueOf(shippingScan.getDetailsAwbno().size()));
        } else {
            field_awbnocount.setText(String.valueOf(0));
        }

        field_pcs.setText(String.valueOf(tmpTotalPcsScan) + "/" + String.valueOf(tmpTotalPcs));

        // The counter is read back from SPUtil, defaulting to 0 when nothing is stored, so the
        // display always shows the stored value.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0));
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        orderAdapter.notifyDataSetChanged();

    }
    /**
     * Working copy of the stored piece counter; it is valid only right after being read from
     * SPUtil.
     */
    int tmpCurrentPcs=0;
    /**
     * A Handler built without a Looper uses the looper of the constructing thread, the main thread
     * for an activity field, so dialogs, sounds and view updates posted here run on the UI thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button also finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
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
                case 2:
                    showData();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    // The counter is re-read first so it starts from the stored value, including a
                    // reset made through btn_resetpcs.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, Integer.valueOf(0));
                    if (group_scan_type.getCheckedRadioButtonId() != R.id.rdo_delete) {
                        tmpCurrentPcs++;
                        if (mIsSupport) {
                            // The short guest name is spoken when present and non-empty; otherwise
                            // the full guest name is used.
                            if(shippingScanReturn.getToGuestNameShort()!=null&&!shippingScanReturn.getToGuestNameShort().equals("")){
                                speakData(ActivityLogisticHandoverScan.this, shippingScanReturn.getToGuestNameShort());
                            }else{
                                speakData(ActivityLogisticHandoverScan.this, shippingScanReturn.getToGuestName());
                            }
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                        Boolean findInList = false;
                        // Rows are matched by awbno: a match is replaced by the returned row,
                        // otherwise the row is appended; for example if row A shows pcsScan 1 and
                        // the server returns A with pcsScan 2, row A is replaced and the scanned
                        // total rises by 1.
                        for(int i=0;i<listOrder.size();i++){
                            if (listOrder.get(i).getAwbno().equals(shippingScanReturn.getAwbno())) {
                                listOrder.set(i,shippingScanReturn);
                                orderAdapter.notifyDataSetChanged();
                                findInList = true;
                                break;
                            }
                        }
                        if (findInList == false) {
                            listOrder.add(shippingScanReturn);
                        }
                    } else {
                        // In delete mode only the counter and the announcement change; listOrder
                        // keeps its rows until the next loadData.
                        tmpCurrentPcs--;
                        if (mIsSupport) {
                            speakData(ActivityLogisticHandoverScan.this, "删除成功！");
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        }
                    }
                    // The counter must be saved before showData, which reads it back from SPUtil;
                    // in the other order the screen would show the old count.
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    showData();
                    // After every successful scan the mode returns to add, so delete mode covers a
                    // single scan.
                    RadioButton rdo_add = (RadioButton) findViewById(R.id.rdo_add);
                    rdo_add.setChecked(true);
                    break;
                // Posted by SaveData when the server returns error code -300; it plays the same
                // repeat-scan sample that SaveData plays directly for code 30002.
                case -300://重复扫描提示音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Sent for error codes -502 or 99999 from loadData and 99999 from SaveData;
                    // the button opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticHandoverScan.this);
                                }
                            })
                            .create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityLogisticHandoverScan.this)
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
            }
        }
    };
    /**
     * Requests the shipping by ShippingID with a GET that carries the user token and app version
     * code as headers; the connect timeout is 60000 ms, that is 60 seconds.
     */
    public void loadData() {

        String url=SPUtil.getServer(getApplicationContext()) + "logistic/LoadShippingScan";

        RequestParams params = new RequestParams(url);

        params.addHeader("token", SPUtil.getUserToken(ActivityLogisticHandoverScan.this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticHandoverScan.this)));
        params.addQueryStringParameter("ShippingID", ShippingID);

        params.setMultipart(false);
        params.setConnectTimeout(60000); // 设置连接超时时间


        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored without any message, leaving the screen on
                    // its previous data.
                    if(result==null|| result.equals("")){
                    }else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared before parsing; if parsing then throws, the list
                            // stays empty and message 993 reports the exception text.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();

                            shippingScan = JSON.parseObject(data, ShippingScan.class);
                            // A null or empty detail list leaves listOrder empty, and showData
                            // then shows zero pieces.
                            if(shippingScan.getDetailsAwbno()!=null&&shippingScan.getDetailsAwbno().size()>0){
                                listOrder.addAll(shippingScan.getDetailsAwbno());
                            }
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error codes -502 and 99999 lead to the login dialog; any other code
                            // shows the server message under 994.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                }catch (Exception esx){
                    errMsg=esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks the failing request inside the 992 dialog text.
                errMsg = "LoadShippingScan:"+ex.getMessage();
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
     * Posts the barcode in field_scanresult with ShippingID to HandoverScanDelete when the delete
     * button is checked, otherwise to HandoverScan; parameters go in the query string with the
     * same headers and 60 second timeout as loadData.
     */
    public void SaveData() {
        // Raised before the request is built so that Enter presses arriving in the meantime are
        // skipped.
        uploading=true;
        RequestParams params=null;
        if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
            params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/HandoverScanDelete");
        } else {
            params = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/HandoverScan");
        }

        params.addHeader("token", SPUtil.getUserToken(ActivityLogisticHandoverScan.this));
        params.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityLogisticHandoverScan.this)));
        params.addQueryStringParameter("ShippingID", ShippingID);
        params.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        params.setMultipart(false);
        params.setConnectTimeout(60000); // 设置连接超时时间


        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if(result!=null){
                    try {
                        if(result==null|| result.equals("")){

                        }else {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data","data="+data);
                                // The returned row is stored in the shared field before message 4
                                // is posted, because the handler reads it from there.
                                shippingScanReturn = JSON.parseObject(data, ShippingScanAwbno.class);

                                myHandler.sendEmptyMessage(4);

                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);

                                // Code 99999 leads to login; 30002 and -300 only play the
                                // repeat-scan sample with no dialog; any other code plays the
                                // failure sample and shows the server message under 994.
                                if("99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                }else if("30002".equals(errCode)){
                                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                                }else if("-300".equals(errCode)){
                                    String data = jsonUtil.jsonReturnData(result);
                                    myHandler.sendEmptyMessage(-300);
                                }else{
                                    soundPool.play(voiceIdsaomiaoshibai,1,1,1,0,1);
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }

                    }catch (Exception esx){
                        // A parse failure puts the exception message in errMsg and shows it under
                        // 993.
                        errMsg=esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The prefix marks the failing request inside the 992 dialog text.
                errMsg = "searchBarcode:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // The flag is cleared here as well, after the outcome callback has already cleared
                // it.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent intentSubmit = new Intent();

        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // Writes 0 to the stored counter and the display, so the next successful scan in
                // add mode counts from 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;

        }
    }

}
