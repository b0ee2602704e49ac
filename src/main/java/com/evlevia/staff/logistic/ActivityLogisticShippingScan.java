/*
 * Runs a shipment scan screen. On every resume it fetches the shipment named by the launching
 * intent and shows its header and per-row totals. Each barcode typed or scanned into the search
 * field is posted to the server as an add or a delete scan. Network callbacks mostly store their
 * results in fields such as errMsg, shippingScan or shippingScanReturn and post a code to
 * myHandler, whose switch shows dialogs, plays feedback and redraws the screen. A running piece
 * count is kept in shared preferences, so it survives leaving the screen until the reset button
 * sets it to zero.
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

public class ActivityLogisticShippingScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    // Debugging
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Shared preferences key for the running count of scanned pieces. Message 4 reads it through
     * the same literal string and writes it back, showData reads it again, and the reset button
     * writes 0.
     */
    public static final String key_CurrentPcs = "LogisticShippingScan_currentpcs";

    /**
     * Text for the error dialogs. Callbacks set it before posting 991 to 994, so the dialog built
     * later on the handler reads the newest value.
     */
    public String errMsg;
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;

    /**
     * Shipment header returned by loadData. It stays null until the first successful load, which
     * is why showData checks it before filling the header fields.
     */
    ShippingScan shippingScan;//运单的明细数据
    /**
     * Built over the listOrder instance itself, so that list must only be changed in place (clear,
     * add, set) and never reassigned, followed by notifyDataSetChanged.
     */
    private ShippingScanAdapter orderAdapter;

    TextView field_shippingid;
    TextView field_fcity;
    TextView field_picklinename;
    TextView field_fdest;
    TextView field_driver;
    TextView field_carnumber;
    TextView field_pcs;
    TextView field_volume;
    TextView field_weight;
    TextView field_scanresult;
    TextView field_currentpcs;
    RadioGroup group_scan_type;
    TextView field_search;

    private List<ShippingScanDetail> listOrder;//订单列表
    /**
     * Detail row parsed from the last successful scan reply; message 4 uses it for the spoken
     * destination and to replace or add a list row.
     */
    ShippingScanDetail shippingScanReturn;

    //接收传递过来的运单号码
    String ShippingID="";

    /**
     * 定义全局变量
     */
    boolean mIsSupport;
    /**
     * Recreated in every onResume and shut down in onPause. mIsSupport records whether it can
     * speak Simplified Chinese, which decides between speech and the preloaded clips.
     */
    TextToSpeech textToSpeech;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool and passed to play; they stay 0 until
     * initSoundPool has run.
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
     * True while a scan request is in flight. The enter-key handler skips SaveData while it is
     * set, so a barcode read during an upload is cleared from the input but never sent; every
     * callback path clears it again.
     */
    Boolean uploading = false;
    /**
     * Working copy of the stored piece count, refreshed from preferences before each change and by
     * showData.
     */
    int tmpCurrentPcs=0;
    /**
     * Creates the list before onCreate so initListview can hand that same instance to the adapter.
     */
    public ActivityLogisticShippingScan() {
        super();
        listOrder = new ArrayList<ShippingScanDetail>();
    }
    /**
     * Created while the activity is constructed on the main thread, so messages sent from network
     * callbacks run their dialogs and view updates on that thread. The code picks the action: 2
     * redraw, 3 list refresh, 4 apply a scan reply, -300 the repeat-scan clip, and the 99x codes
     * show dialogs.
     */
    public final Handler myHandler = new Handler()//处理线程传递过来的消息
    {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Left and right volume 1, priority 1, loop 0 so the clip plays once, at
                    // normal rate 1f.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0,
                            1f);//重复扫描
                    break;
                case 999:
                    // Uses errMsg as both the title and the message.
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case  1:
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Closing this dialog also leaves the screen.
                                    ActivityLogisticShippingScan.this.finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    showData();
                    break;
                case 4:
                    // Reads the count from preferences again rather than trusting the field. For
                    // example, a stored 5 becomes 4 after a delete scan or 6 after an add scan.
                    tmpCurrentPcs=SPUtil.readInt(getApplicationContext(),"LogisticShippingScan_currentpcs",0);
                    //记录当前件数
                    if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {//删除扫描
                        tmpCurrentPcs=tmpCurrentPcs-1;
                        if (mIsSupport) {
                            //using TTS to speak...
                            speakData(ActivityLogisticShippingScan.this, "删除成功！");
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0,
                                    1f);//扫描成功
                        }
                    } else {
                        tmpCurrentPcs=tmpCurrentPcs+1;
                        if (mIsSupport) {
                            //using TTS to speak...
                            speakData(ActivityLogisticShippingScan.this, shippingScanReturn.getFdest());
                        } else {
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0,
                                    1f);//扫描成功
                        }

                    }

                    //同一省份的明细替换，否则新增
                    Boolean isFound=false;
                    // Replaces the first row whose province equals the reply's province, and
                    // otherwise appends. For example, rows for A and B plus a reply for B leaves
                    // two rows with B replaced, while a reply for C gives three rows.
                    for (int i = 0; i < listOrder.size(); i++){
                        if (listOrder.get(i).getProvince().equals(shippingScanReturn.getProvince())) {
                            listOrder.set(i,shippingScanReturn);
                            orderAdapter.notifyDataSetChanged();//更新显示
                            isFound=true;
                            break;
                        }
                    }
                    // An appended row becomes visible through showData below, which notifies the
                    // adapter.
                    if (!isFound){
                        listOrder.add(shippingScanReturn);
                    }

                    // Stores the new count before showData runs, because showData reads the count
                    // back from preferences and would otherwise redraw the old value.
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // Redraws the totals from the updated list and the count just stored.
                    showData();

                    // Delete mode lasts for one successful scan; the next scan is an add unless
                    // delete is chosen again.
                    RadioButton rdo_add = (RadioButton) findViewById(R.id.rdo_add);//要还原为增加
                    rdo_add.setChecked(true);
                    break;
                case 993://解析返回JSON发生错误
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://掉线，立即登录
                    // Ignores errMsg and sends the user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityLogisticShippingScan.this);
                                }
                            }).create().show();
                    break;
                case 991://连接服务器错误
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityLogisticShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 3:
                    orderAdapter.notifyDataSetChanged();//更新显示
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initView, which looks up every view by id in this layout.
        setContentView(R.layout.tp_activity_shipping_scan);

        jsonUtil = new JsonUtil();

        //接收参数
        ShippingID=this.getIntent().getStringExtra("ShippingID");

        //初始化语音输出
        initSoundPool();

        initView();
        // Focus goes to the search field so scanner input, which arrives as typed keys ending in
        // enter, lands there.
        field_search.requestFocus();
    }

    public void initSoundPool() {
        // SoundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        /**
         * 此方法载入指定的声音资源
         */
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
        voiceIdqingsaokuwei= soundPool.load(this, R.raw.qingsaokuwei, 1);
        /**
         * 当调用load方法完成声音资源的加载后，soundPool可以调用setOnLoadCompleteListener()方法来设置一个
         onLoadCompleteListener监听器。当指定声音资源加载完成后会触发该事件。
         */
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

            }
        });
    }
    /**
     * Binds every view field used by the handler and the requests, so it must run before any
     * message or scan touches them.
     */
    public void initView(){
        TextView activity_title=(TextView)findViewById(R.id.activity_title);
        // The title includes the current department name read from preferences.
        activity_title.setText("配载发运扫描("+SPUtil.getCurrDeptName(getApplicationContext())+")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActivityLogisticShippingScan.this.finish();
            }
        });
        TextView btn_resetpcs = (TextView) findViewById(R.id.btn_resetpcs);
        // Handled in this activity's onClick.
        btn_resetpcs.setOnClickListener(this);

        //field_currentpcs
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
        group_scan_type=(RadioGroup)findViewById(R.id.group_scan_type);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_search = (TextView) findViewById(R.id.field_search);
        field_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of enter, so the matching key-up does not submit a
                // second time.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) //enter 事件,获取数据
                {
                    if ("".equals(field_search.getText().toString())) {
                        // Empty input returns false, leaving enter to its default handling and
                        // sending nothing.
                        return false;
                    }
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    //扫码输入法加上回车
                    String tmpboxno = field_search.getText().toString().replaceAll("\n", "");
                    if (!uploading) {
                        // The barcode reaches SaveData through this TextView, which SaveData reads
                        // as the Barcode parameter.
                        field_scanresult.setText(tmpboxno);
                        SaveData();
                    }
                    //清空输入框
                    field_search.setText("");
                    // Returning true consumes the enter key.
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    private void initListview() {

        //*****************************刷新********************************************
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the refresh listeners below do not run while this mode is set.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Only sets the last-updated label to the current date and time; no data
                        // is reloaded.
                        String label = DateUtils.formatDateTime(
                                ActivityLogisticShippingScan.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // 设置刷新时显示的文本
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityLogisticShippingScan.this, System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // 实例化订单内容适配器
        orderAdapter = new ShippingScanAdapter(this,
                R.layout.tp_item_shipping_scan, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
    }
    private void initViewSpinner() {
    }

    protected void onPause() {
        super.onPause();
        // Releases the speech engine on pause. onResume builds a new one, so speech is available
        // only while the screen is in front.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * Calls speak on a new thread. QUEUE_ADD places the text behind anything still being spoken,
     * so quick scans are read one after another instead of cutting each other off.
     */
    public void speakData(Context context, final String data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
            }
        }).start();
    }

    public void onResume() {
        super.onResume();
        //**********************************语音输出**********************************
        // 实例化 TextToSpeech对象
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            // 实现 OnInitListener 对象， 并设置语言
            public void onInit(int status) {
                // This callback runs asynchronously after creation. Until it does, mIsSupport
                // keeps its earlier value, false on first start, so early scans fall back to the
                // clips.
                if (status == TextToSpeech.SUCCESS) {
                    // 设置朗读语言
                    textToSpeech.setPitch((float) 1.0); // 设置音调
                    textToSpeech.setSpeechRate((float) 1.0);
                    // Only LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE enable speech. Any other
                    // result, such as missing voice data, switches feedback to the clips.
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result != TextToSpeech.LANG_AVAILABLE
                            && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityLogisticShippingScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Reloads the shipment on every resume, including a return from another screen.
        loadData();//加载数据
    }

    /**
     * The activity's own listener is empty; the engine built in onResume uses the anonymous
     * listener there instead.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * Shipment header fields are filled only once loadData has loaded shippingScan. Totals are
     * summed over the current list, e.g. rows with 3 and 5 pcs give 8. Each row's volume and
     * weight must be non-null for BigDecimal.add.
     */
    public void showData() {
        //赋值
        field_shippingid.setText(ShippingID);
        if (shippingScan != null) {
            field_fcity.setText(shippingScan.getFcity());
            field_picklinename.setText(shippingScan.getPickLineName());
            field_fdest.setText(shippingScan.getFdest());
            field_driver.setText(shippingScan.getDriver());
            field_carnumber.setText(shippingScan.getCarNumber());
        }
        //循环累加
        int totalPcs=0;
        BigDecimal totalVolme = new BigDecimal(0);
        BigDecimal totalWeight = new BigDecimal(0);
        for (int i = 0; i < listOrder.size(); i++){
            totalPcs=totalPcs+listOrder.get(i).getPcs();
            totalVolme = totalVolme.add(listOrder.get(i).getVolume());
            totalWeight = totalWeight.add(listOrder.get(i).getWeight());
        }

        // Reads the count again so the display follows the stored value even when showData runs
        // from message 2 after a load.
        int i=SPUtil.readInt(getApplicationContext(),key_CurrentPcs,0);
        tmpCurrentPcs=i;
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        field_pcs.setText(String.valueOf(totalPcs));
        // BigDecimal.toString keeps the largest scale of the added values, e.g. 1.20 plus 0.5
        // shows 1.70.
        field_volume.setText(String.valueOf(totalVolme));
        field_weight.setText(String.valueOf(totalWeight));

        orderAdapter.notifyDataSetChanged();//更新显示

    }

    public void loadData() {


        // GET to the configured server base plus this path. The token header carries the login and
        // app_version sends the version code.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/LoadShippingScan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.setMultipart(false);
        // 6 * 10000 gives 60000.
        pdest.setConnectTimeout(6 * 10000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body is ignored and no dialog is shown.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clears the rows and tells the adapter before parsing, so the old rows
                        // are gone even if parsing then throws.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        shippingScan = JSON.parseObject(data, ShippingScan.class);
                        // A null or empty details list leaves the list empty while the header
                        // still shows.
                        if (shippingScan.getDetails() != null && shippingScan.getDetails().size() > 0) {
                            listOrder.addAll(shippingScan.getDetails());
                        }

                        // The header and totals are drawn on the handler through message 2.
                        myHandler.sendEmptyMessage(2);//显示成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Either -502 or 99999 is treated as an expired login and leads to the
                        // login dialog; other failures show the server's message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//重新登录
                        } else {
                            myHandler.sendEmptyMessage(994);//显示简单提示
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the reply, parsing included, is shown with its
                    // message under 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//显示错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "LoadShippingScan:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//显示错误
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//显示错误
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the barcode from field_scanresult for the current shipment; the radio group chooses
     * the delete or add path at send time. Replies become handler messages: success 4, expired
     * login 995, 30002 the repeat clip plus dialog 999, -300 the repeat clip through the handler,
     * and any other code the failure clip plus 994.
     */
    public void SaveData() {
        // Set before the request so further enter presses are dropped until a callback clears it.
        uploading = true;

        RequestParams pdest;
        if (group_scan_type.getCheckedRadioButtonId()==R.id.rdo_delete){
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/LeaveScanDelete");
        }
        else{
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "logistic/LeaveScan");
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());

        pdest.setMultipart(false);

        pdest.setConnectTimeout(6 * 10000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);

                // Cleared before the body is checked, so an empty reply still releases the gate.
                uploading = false;

                if (result == null || result.equals("")) return;

                try {

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // Kept in a field because message 4 reads it on the main thread.
                        shippingScanReturn = JSON.parseObject(data,ShippingScanDetail.class);//单独解析data下面的内容;
                        myHandler.sendEmptyMessage(4);//扫描成功
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//重新登录
                        } else if("30002".equals(errCode)) {//重复扫描
                            // Played directly here rather than through the handler.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);//重复扫描
                            myHandler.sendEmptyMessage(999);

                        } else if("-300".equals(errCode)){
                            jsonUtil.jsonReturnData(result);
                            myHandler.sendEmptyMessage(-300);//显示简单提示(重复提示)
                        } else{
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
                            myHandler.sendEmptyMessage(994);//显示简单提示

                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//显示错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//显示错误
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//显示错误
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // Clears the flag again after whichever of success, error or cancel ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    private void messageBox(String err){
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Resetting changes only the stored count and its display; the list and totals stay as
            // loaded. After a reset the next add scan shows 1.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
            break;
        }

    }
}
