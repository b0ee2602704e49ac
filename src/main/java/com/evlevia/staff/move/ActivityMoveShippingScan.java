/*
 * Runs the loading scan screen for one shipment, whose ID arrives in the launching intent.
 * loadData fetches the shipment, and barcodes typed or scanned into field_barcode go to the server
 * through SaveData, either one at a time or, with chk_yxdj checked, as a main box plus its child
 * boxes. All network replies are turned into numbered messages for myHandler, which updates the
 * views, plays sounds and shows dialogs; errMsg, shipping, shippingScanReturn and listOrder are
 * the state passed across that hand-off. The uploading flag keeps a second save from starting
 * while one is in flight. A bound PrintService prints child-box labels and reports printer status
 * back through the same handler.
 */
package com.evlevia.staff.move;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.move.adapter.ShippingScanAdapter;
import com.evlevia.staff.move.model.Shipping;
import com.evlevia.staff.move.model.ShippingScanDetail;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles its own button clicks through onClick, and implements the speech init callback with an
 * empty body; the text-to-speech engine built in onResume uses its own listener.
 */
public class ActivityMoveShippingScan extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private final static String DEBUG_TAG = "WHReceiptDetail";
    TextView field_shippingid;
    TextView field_fcity;
    TextView field_fdest;
    TextView field_route;
    TextView field_driver;
    TextView field_carnumber;
    TextView field_pcs;
    /**
     * Number of pieces entered for a multi-piece main box; it is compared with the row count
     * before saving, added to or taken from the running piece counter, and sets how many labels
     * print.
     */
    AmountView field_qty;
    /**
     * Built anew in every onResume and shut down in onPause, so it holds a live engine only while
     * the screen is in the foreground.
     */
    TextToSpeech textToSpeech;
    TextView field_state;
    TextView field_transport;

    //一票多件
    CheckBox chk_yxdj;
    /**
     * The two layouts holding the main-box fields; they are shown only while chk_yxdj is checked.
     */
    LinearLayout layout_yxdj_0;
    LinearLayout layout_yxdj_1;
    /**
     * The checked button decides the Delete parameter sent on save and whether a successful save
     * adds to or subtracts from the piece counter.
     */
    RadioGroup group_scan_type;  //添加还是删除
    RadioButton rdo_add;
    RadioButton rdo_delete;
    Button btn_save ;
    Button btn_fache;
    Button btn_liuhuo;
    Button btn_print; //打印按钮
    Button btn_connect;

    //状态
    Button btn_resume_move; //恢复为未发运状态


    private PullToRefreshListView mPullRefreshListView;
    private ShippingScanAdapter orderAdapter;
    /**
     * Backing list of orderAdapter, so any change to it must be followed by notifyDataSetChanged.
     * In single mode it holds the latest saved scans; in multi mode it holds the main box and the
     * child boxes scanned for it.
     */
    private List<ShippingScanDetail> listOrder = new ArrayList<ShippingScanDetail>();

    /**
     * Message text handed from the network callbacks to the dialog cases of myHandler; it must be
     * set before the matching message is sent.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    /**
     * Set only by loadData; the save, state and resume paths read or change it, so they rely on
     * the first load having succeeded.
     */
    Shipping shipping;
    TextView field_barcode;
    /**
     * Shipment ID from the launching intent, sent with every request and shown by showData.
     */
    String ShippingID = "";
    /**
     * Preferences key for the running piece counter, so the count survives leaving the screen;
     * btn_resetpcs sets it back to 0.
     */
    public static final String key_CurrentPcs="ThirdPartShippingScan_currentpcs";


    /**
     * Holds the last scanned code; in single mode SaveData sends this text as Barcode.
     */
    TextView field_scanresult;
    /**
     * Main box number; empty means the next scan in multi mode is taken as a new main box, and it
     * is cleared again after a successful save or when that main box turns out to be already
     * scanned.
     */
    TextView field_boxno_main;
    TextView field_boxno_count;
    /**
     * Comma-joined child box numbers collected for the current main box, sent as Barcode on save.
     */
    TextView field_boxno;
    TextView field_currentpcs;
    /**
     * Last row returned by a successful save; myHandler case 4 puts it at the top of the list and
     * copies its piece count into shipping.
     */
    ShippingScanDetail shippingScanReturn;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; 0 until that method has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu =0;
    int voiceIdsaomiaoshibai =0;
    int voiceIdshuliangchaole =0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    SoundPool soundPool;

    /**
     * True while a save, state change or resume request is in flight; scans and saves are ignored
     * while it is set.
     */
    Boolean uploading = false;
    /**
     * Working copy of the stored piece counter, read back from preferences before each update.
     */
    int tmpCurrentPcs = 0;

    /**
     * Set by the text-to-speech init callback to whether the Simplified Chinese voice is usable.
     */
    boolean mIsSupport;

    /**
     * The order of calls matters: initSoundPool and initView must run before anything plays a
     * sound or touches a view, and initListview must create orderAdapter before loadData can lead
     * to showData calling notifyDataSetChanged on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mv_activity_shipping_scan);
        jsonUtil = new JsonUtil();
        ShippingID = this.getIntent().getStringExtra("ShippingID");
        initSoundPool();
        initView();
        initListview();
        initViewSpinner();
        field_barcode.requestFocus();
        loadData();

    }

    /**
     * Loads every prompt sound once so later scans can play one by its ID without delay; up to 15
     * may sound at the same time.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // Routes the prompts through the media volume stream.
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

        // The load-complete callback does nothing, so a sound played before its load finishes is
        // not held back.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Looks up every view and wires the buttons and the barcode key handling; it must run before
     * any other method that touches these fields.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in brackets to the title from the layout.
        activity_title.setText(activity_title.getText().toString()+"("+ SPUtil.getCurrDeptName(getApplicationContext())+")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Resets the stored piece counter through onClick.
        TextView btn_resetpcs = (TextView) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);


        // Lets a touch user submit the typed code: it focuses field_barcode, sends it an Enter
        // key-down so the key listener below runs, then hides the soft keyboard.
        Button btn_enter = (Button)findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();

                KeyEvent k = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(k);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        // Toggles between single-scan mode and multi-piece mode, in which one main box carries
        // several child boxes.
        chk_yxdj = (CheckBox)findViewById(R.id.chk_yxdj);
        layout_yxdj_0 = (LinearLayout)findViewById(R.id.layout_yxdj_0);
        layout_yxdj_1 = (LinearLayout)findViewById(R.id.layout_yxdj_1);

        //状态部分
        btn_resume_move = (Button)findViewById(R.id.btn_resume_move);
        btn_resume_move.setOnClickListener(this);
        btn_save = (Button)findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_fache = (Button)findViewById(R.id.btn_fache);
        btn_fache.setOnClickListener(this);
        btn_liuhuo = (Button)findViewById(R.id.btn_liuhuo);
        btn_liuhuo.setOnClickListener(this);
        btn_print = (Button)findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        // Multi-piece mode shows the main-box fields and the printer buttons and hides the
        // finish-loading and hold-goods buttons; unchecking reverses all six.
        chk_yxdj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    layout_yxdj_0.setVisibility(View.VISIBLE);
                    layout_yxdj_1.setVisibility(View.VISIBLE);
                    btn_liuhuo.setVisibility(View.GONE);
                    btn_fache.setVisibility(View.GONE);
                    btn_connect.setVisibility(View.VISIBLE);
                    btn_print.setVisibility(View.VISIBLE);
                }else{
                    layout_yxdj_0.setVisibility(View.GONE);
                    layout_yxdj_1.setVisibility(View.GONE);
                    btn_liuhuo.setVisibility(View.VISIBLE);
                    btn_fache.setVisibility(View.VISIBLE);
                    btn_connect.setVisibility(View.GONE);
                    btn_print.setVisibility(View.GONE);
                }
            }
        });

        // Shipment detail views that showData fills in.
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_state = (TextView) findViewById(R.id.field_state);
        field_transport = (TextView) findViewById(R.id.field_transport);
        field_fcity = (TextView) findViewById(R.id.field_fcity);
        field_route = (TextView) findViewById(R.id.field_route);
        field_shippingid = (TextView) findViewById(R.id.field_shippingid);
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_driver = (TextView) findViewById(R.id.field_driver);
        field_carnumber = (TextView) findViewById(R.id.field_carnumber);
        field_pcs = (TextView) findViewById(R.id.field_pcs);

        group_scan_type = (RadioGroup)findViewById(R.id.group_scan_type);
        rdo_add = (RadioButton)findViewById(R.id.rdo_add);
        rdo_delete = (RadioButton)findViewById(R.id.rdo_delete);

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_boxno_main = (TextView) findViewById(R.id.field_boxno_main);
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_boxno_count = (TextView) findViewById(R.id.field_boxno_count);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Runs each scan on Enter key-down; any other key or action returns false so the field
        // handles it normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    // Returning false on an empty field lets the Enter key go on to the view
                    // unhandled.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Removes newlines and spaces, so " GUZ1 \n" becomes "GUZ1".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","").replaceAll(" ","");
                    // The field is cleared before the uploading check, so a scan made while a save
                    // is in flight is dropped rather than kept for later.
                    field_barcode.setText("");
                    if (!uploading) {
                        field_scanresult.setText(tmpboxno);
                        // In single mode each scan is saved at once; in multi mode scans only
                        // build up the main box and child list until btn_save is pressed.
                        if (!chk_yxdj.isChecked()) {
                            SaveData();
                        } else {
                            if (field_boxno_main.getText().toString().equals("")) {
                                //重新获取Detail数据
                                if (!tmpboxno.startsWith("GUZ")) {
                                    // The first scan in multi mode must start with "GUZ"; any
                                    // other code is refused with an error dialog and a sound, and
                                    // field_boxno_main stays empty.
                                    errMsg = "此店代码不是仓库，不可以一箱号多件操作！";
                                    myHandler.sendEmptyMessage(999);
                                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                    return true;
                                }
                                // Accepted main box: loadDataBox asks the server for children
                                // already scanned against it, and myHandler case 6 decides from
                                // that reply whether it can be used.
                                field_boxno_main.setText(tmpboxno);
                                loadDataBox();
                            } else {
                                // Every child is checked against the list. The first is stored
                                // directly and later ones are comma-joined, so field_boxno ends up
                                // as "child1,child2,...", which is sent as Barcode.
                                for (ShippingScanDetail checkObj : listOrder) {
                                    // The match also covers the main-box row, so scanning the main
                                    // box again or repeating a child only plays the repeat-scan
                                    // sound and adds nothing.
                                    if (checkObj.getBoxNo().equals(tmpboxno)) {
                                        soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                        return true;
                                    }
                                }
                                if (field_boxno.getText().toString().equals("")) {
                                    field_boxno.setText(tmpboxno);
                                } else {
                                    field_boxno.append(",");
                                    field_boxno.append(tmpboxno);
                                }

                                // Rows for child boxes are built locally with only a box number;
                                // nothing is sent to the server until save.
                                ShippingScanDetail tmpBox = new ShippingScanDetail();
                                tmpBox.setBoxNo(tmpboxno);
                                // New rows go to index 0 so the latest scan sits at the top of the
                                // list.
                                listOrder.add(0, tmpBox);
                                field_boxno_count.setText(String.valueOf(listOrder.size()));
                                orderAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // Returning true for every Enter key-down with text consumes the key, so it
                    // never reaches the field itself.
                    return true;
                } else {

                    return false;
                }
            }
        });
    }

    /**
     * Sets up the scan list with pull-to-refresh turned off; the refresh listeners only compute a
     * time label and do not reload data.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //设置模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // With the mode disabled these callbacks are not expected to fire.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityMoveShippingScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityMoveShippingScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // The adapter and the context menu must use the inner ListView, not the pull-to-refresh
        // wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // The adapter reads listOrder directly, so it shows whatever that list holds after each
        // notifyDataSetChanged.
        orderAdapter = new ShippingScanAdapter(this, R.layout.mv_item_shipping_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                    }


                });

    }

    /**
     * Has an empty body.
     */
    private void initViewSpinner() {

    }

    /**
     * Frees the text-to-speech engine whenever the screen leaves the foreground; onResume builds a
     * new one.
     */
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
     * Speaks on a new thread with QUEUE_ADD, so calls are spoken in order instead of cutting each
     * other off; it needs the engine created in onResume.
     */
    public void speakData(Context context, final String data){
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                //开始朗读
                textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
            }
        });
        t.start();
    }
    /**
     * Builds the text-to-speech engine, then binds the print service only when a printer address
     * is stored for slot 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The engine is not ready until this callback runs; pitch and rate 1.0 are the normal
        // values.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    //设置朗读的模式
                    textToSpeech.setPitch(1.0f);
                    //设置速度
                    textToSpeech.setSpeechRate(1.0f);
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Both LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as supported; any other
                    // result, such as missing voice data, sets mIsSupport to false.
                    if ((supported != TextToSpeech.LANG_AVAILABLE) && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityMoveShippingScan.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Without a stored printer address the screen works but skips binding, so printService
        // stays null and the print path cannot print.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }
    /**
     * Empty interface method; engine setup is handled by the listener passed in onResume.
     */
    @Override
    public void onInit(int status) {

    }

    /**
     * Connects to PrintService and turns its status changes into message 100 for myHandler, so the
     * connect button text always changes on the main thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, so this connection only works with the
            // local PrintService binder.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status callbacks from the service are passed on as message 100 with the status in
            // arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int iStatus) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = iStatus;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects printer slot 0 as soon as the service binds, then posts the current state
            // so the button shows it straight away.
            printService.reconnect(0);
            if (printService.queryStatus(0)){
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            }
            else{
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }

        }
        // A lost service or a dead binding posts 144, which sets the button back to its connect
        // label.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
        @Override
        public void onBindingDied(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Null until the service connection completes; the connect and print buttons check it before
     * reconnecting, but printLabel uses it without a check.
     */
    private PrintService printService;
    /**
     * BIND_AUTO_CREATE starts the service if it is not already running.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }
    /**
     * Created during construction on the main thread, so every message is handled there; network
     * callbacks post here instead of touching views themselves.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 to 6 are success steps, 100 is printer status, 990 to 995 are error
            // dialogs, and -300 plays a sound; other codes fall through to default and do nothing.
            switch (msg.what) {
                // Success dialog that closes the screen when confirmed.
                case 1:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();

                        }
                    }).create().show();
                    break;
                case 2:  //获取运单数据成功，显示
                    showData();
                    break;
                // Only redraws the list.
                case 3:
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Successful save: updates the running piece counter, puts the returned row at the
                // top of the list, and clears the main-box fields for the next group.
                case 4:   //保存成功
                    // The counter is re-read from preferences rather than trusted from memory, so
                    // a reset made elsewhere is picked up before it is changed.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs,0);
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // A single scan counts as one piece, a multi-piece save as field_qty pieces;
                    // for example a stored 10 with a quantity of 3 becomes 13 on add and 7 on
                    // delete.
                    int TmpQty = 1;
                    if (chk_yxdj.isChecked()){
                        TmpQty = field_qty.getAmount();
                    }
                    // On delete the returned row is also flagged as deleted so the adapter can
                    // show it that way.
                    if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete){
                        tmpCurrentPcs = tmpCurrentPcs - TmpQty;
                        shippingScanReturn.setDelete(true);
                    }else {
                        tmpCurrentPcs = tmpCurrentPcs + TmpQty;
                    }

                    // The server's piece total for the shipment replaces the local one.
                    shipping.setPcs(shippingScanReturn.getPcs());
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // After the new row is added at index 0, a sixth row at index 5 is dropped, so
                    // the list keeps at most the 5 newest rows.
                    listOrder.add(0, shippingScanReturn);
                    if (listOrder.size() > 5) {
                        listOrder.remove(5);
                    }
                    field_pcs.setText(String.valueOf(shipping.getPcs()));
                    //清空
                    field_boxno.setText("");
                    // Clearing the main box makes the next multi-piece scan start a new main box.
                    field_boxno_main.setText("");

                    orderAdapter.notifyDataSetChanged();
                    break;
                // State change or resume succeeded: plays the success sound and redraws from the
                // updated shipping state.
                case 5:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    showData();
                    break;
                // Reply to loadDataBox; listOrder now holds the children the server already has
                // for this main box.
                case 6:
                    orderAdapter.notifyDataSetChanged();
                    // Any existing child means the main box was scanned before, so it is cleared
                    // and refused with a dialog and the list keeps showing those children.
                    if (listOrder.size() > 0) {
                        field_boxno_main.setText("");
                        errMsg = "此主箱号已经扫描";
                        myHandler.sendEmptyMessage(999);
                        field_boxno_count.setText(String.valueOf(listOrder.size()));
                    } else {
                        // An empty reply means a new main box, which becomes the first row;
                        // field_qty is later compared against this count, the main box included.
                        ShippingScanDetail tmpBox = new ShippingScanDetail();
                        tmpBox.setBoxNo(field_boxno_main.getText().toString());
                        listOrder.add(0, tmpBox);
                        field_boxno_count.setText(String.valueOf(listOrder.size()));
                        orderAdapter.notifyDataSetChanged();
                    }
                    break;

                ///////////打印部分////////////////
                case 100:
                    //打印机连接状态：1152 已连接，144 已断开
                    int iStatus = msg.arg1;
                    // Sets the button label from the printer status: 144 and 576 show the connect
                    // label, 288 the connecting label, and 1152 the disconnect label; other values
                    // leave it unchanged.
                    if (iStatus == 144) {
                        btn_connect.setText("连接");
                    } else if (iStatus == 288) {
                        btn_connect.setText("连接中");
                    } else if (iStatus == 576) {
                        btn_connect.setText("连接");
                    } else if (iStatus == 1152) {
                        btn_connect.setText("断开");
                    }
                    break;
                // Error dialogs 990 to 994 differ only in title and all show errMsg; 999 uses
                // errMsg as both title and message.
                case 990:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Session-expired dialog: confirming opens the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityMoveShippingScan.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityMoveShippingScan.this);
                        }
                    }).create().show();
                    break;
                // Posted when the server returns error code -300; it plays the repeat-scan sound
                // only.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Dispatches all buttons registered with this listener in initView.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        AlertDialog.Builder builder;
        switch (v.getId()) {
            // The connect button only asks the bound service to reconnect; the new state arrives
            // later as message 100.
            case R.id.btn_connect:
                if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            // Finish loading: after confirmation, state 3 is sent to the server.
            case R.id.btn_fache:  //结束装车
                builder = new AlertDialog.Builder(this);
                builder.setTitle("请确认是否要结束装车").setIcon(R.drawable.login_error_icon)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaveState(3);

                    }
                });
                builder.show();
                break;
            // Hold goods: after confirmation, state 4 is sent; showData then hides scanning and
            // offers the resume button.
            case R.id.btn_liuhuo:
                builder = new AlertDialog.Builder(this);
                builder.setTitle("请确认是否要留货").setIcon(R.drawable.login_error_icon)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SaveState(4);

                    }
                });
                builder.show();
                break;
            // Prints child-box labels for the current main box; it needs a stored printer address
            // and a scanned main box.
            case R.id.btn_print:
                if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null) {
                    printService.reconnect();
                }
                // Prints labels for the main box currently shown; if none has been scanned the
                // method stops with a short message.
                String ShortBoxNo =  field_boxno_main.getText().toString();
                if (ShortBoxNo.equals("")) {
                    messageBox("请先扫描主箱号");
                    return;
                }
                // The short box number is the last four characters of the main box number, shown
                // in large type on the label. A shorter main box number is used whole.
                ShortBoxNo = ShortBoxNo.substring(Math.max(0, ShortBoxNo.length() - 4), ShortBoxNo.length());
                // The loop starts at 1 and prints sequences 2 to the quantity. For main box
                // "GUZ12345678" and quantity 3 it prints "GUZ12345678-3-2" with sequence "3-2" and
                // "GUZ12345678-3-3" with "3-3", both with short number "5678"; a quantity of 1 or
                // less prints nothing.
                for(int i = 1;i<field_qty.getAmount();i++){
                    String BarcodeTmp =  field_boxno_main.getText().toString() + "-"+String.valueOf(field_qty.getAmount())+"-"+String.valueOf(i+1);
                    String Seq =  String.valueOf(field_qty.getAmount())+"-"+String.valueOf(i+1);
                    printLabel(BarcodeTmp,field_boxno_main.getText().toString(),Seq,ShortBoxNo);
                }

                break;
            // Zeroes both the stored and the shown piece counter.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText(String.valueOf(0));
                break;
            // Manual save. In single mode it saves the typed text; in multi mode it saves only
            // when the list row count, main box included, equals field_qty.
            case R.id.btn_save:
                // Ignored while a request is in flight.
                if (uploading) return;
                // The typed text is copied only when present, so an empty field re-sends the
                // previous scan result.
                if (!field_barcode.getText().toString().equals("")){
                    field_scanresult.setText( field_barcode.getText().toString());
                }
                if (!chk_yxdj.isChecked()) {
                    SaveData();
                }else {
                    // For example with a quantity of 3, the main box plus two children gives 3
                    // rows and the save goes ahead; any other count shows an error and plays the
                    // failure sound.
                    if (listOrder.size() != field_qty.getAmount()){
                        errMsg = "件数不一致,请检查";
                        myHandler.sendEmptyMessage(999);
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        return;
                    }
                    SaveData();
                }
                break;
            // Resume: after confirmation, a shipment on hold is set back to not shipped on the
            // server.
            case R.id.btn_resume_move:
                builder = new AlertDialog.Builder(this);
                builder.setTitle("请确认是否要将当前留货发运号，转为正常未发运状态？").setIcon(R.drawable.login_error_icon)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ResumeForMove();
                    }
                });
                builder.show();
                break;
        }
    }

    //显示运单信息和状态
    public void showData() {
        // Redraws the buttons and detail fields from shipping; it first restores the default
        // buttons, so each state only needs to hide or disable what it changes.
        btn_resume_move.setVisibility(View.GONE);
        btn_save.setVisibility(View.VISIBLE);
        // In multi mode finish-loading and hold-goods stay hidden, matching the checkbox listener.
        if (!chk_yxdj.isChecked()) {
            btn_fache.setVisibility(View.VISIBLE);
            btn_liuhuo.setVisibility(View.VISIBLE);
        }
        // States 0 to 4 have labels; any other value shows an error label.
        switch (shipping.getState()) {
            case 0:
                field_state.setText("未发运");
                break;
            case 1:
                field_state.setText("已发运");
                break;
            case 2:
                field_state.setText("已到达");
                break;
            // State 3 disables finish loading so it cannot be sent twice.
            case 3:
                field_state.setText("已发车");
                btn_fache.setEnabled(false);
                break;
            // State 4, goods on hold, hides every action but resume.
            case 4:
                field_state.setText("留货");

                btn_resume_move.setVisibility(View.VISIBLE);
                btn_fache.setVisibility(View.GONE);
                btn_liuhuo.setVisibility(View.GONE);
                btn_save.setVisibility(View.GONE);

                break;
            default:
                field_state.setText("错误");
                break;
        }

        field_shippingid.setText(ShippingID);
        field_transport.setText(shipping.getDType());
        field_fcity.setText(shipping.getFcity());
        field_route.setText(shipping.getRouteName());
        field_fdest.setText(shipping.getFdest());
        field_driver.setText(shipping.getDriver());
        field_carnumber.setText(shipping.getCarNumber());
        // The running counter comes from preferences, not from the server.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_pcs.setText(String.valueOf(shipping.getPcs()));
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the shipment by ID and posts 2 so showData runs on the main thread; failures post
     * the dialog codes.
     */
    public void loadData() {
        // The server base URL and token come from preferences; the app version code is sent in a
        // header with each request.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/getByShippingID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply does nothing, so no dialog is shown.
                    if (result == null) {
                        return;
                    }
                    if (result != null && !result.equals("")) {
                        // The reply is a wrapper whose success flag, data, error code and message
                        // are read through jsonUtil.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Clearing listOrder here drops rows from any earlier load before the
                            // shipment is shown.
                            listOrder.clear();
                            shipping = JSON.parseObject(data, Shipping.class);  //单条
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error codes -502 and 99999 are treated as an expired session and
                            // lead to the login dialog.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Parse failures are reported through dialog 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors use dialog 992 with the call name as prefix.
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
     * Asks which children the server already holds for the main box in field_boxno_main; myHandler
     * case 6 acts on the result.
     */
    public void loadDataBox() {
        //直接获取扫描过的箱子
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/ScanForMoveWithMain");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);
        // Same endpoint as the multi-piece save, but with an empty Barcode and Load set to true,
        // so it only reads.
        pdest.addQueryStringParameter("Barcode", "");
        pdest.addQueryStringParameter("BarcodeMain", field_boxno_main.getText().toString());
        pdest.addQueryStringParameter("Load", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The data is parsed as an array of detail rows.
                            List<ShippingScanDetail> tmpList = JSON.parseArray(data, ShippingScanDetail.class);  //多条
                            // The old rows are cleared before the new ones are added; the full
                            // redraw is left to case 6.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            listOrder.addAll(tmpList);
                            myHandler.sendEmptyMessage(6);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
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
     * Sends one save: in multi mode the main box with its comma-joined children, otherwise the
     * single scanned code; success hands the returned row to myHandler case 4.
     */
    public void SaveData() {
        // Set before the request is built, so any scan during the call is dropped by the key
        // listener.
        uploading =true;
        //如果选择了一票多件
        RequestParams pdest;
        if (chk_yxdj.isChecked()) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/ScanForMoveWithMain");
            pdest.addHeader("token", SPUtil.getUserToken(this));
            pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
            pdest.addQueryStringParameter("ShippingID", ShippingID);
            // Barcode here is the comma-joined list, for example "B1,B2" for two children.
            pdest.addQueryStringParameter("Barcode", field_boxno.getText().toString());
            pdest.addQueryStringParameter("BarcodeMain", field_boxno_main.getText().toString());

            //添加还是删除
            if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                pdest.addQueryStringParameter("Delete", "True");
            } else {
                pdest.addQueryStringParameter("Delete", "False");
            }

        } else {
            // Single mode sends only the code in field_scanresult.
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/ScanForMove");
            pdest.addHeader("token", SPUtil.getUserToken(this));
            pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
            pdest.addQueryStringParameter("ShippingID", ShippingID);
            pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
            //添加还是删除
            if (group_scan_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                pdest.addQueryStringParameter("Delete", "True");
            } else {
                pdest.addQueryStringParameter("Delete", "False");
            }
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // Every callback path clears uploading, so a failed or cancelled call does not block later
        // scans.
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before parsing, so a parse error still leaves scanning usable.
                uploading = false;
                if (result == null) {
                    return;
                }
                if (result != null && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The mode is read again when the reply arrives, so the checkbox must
                            // not be switched while a save is in flight.
                            if (!chk_yxdj.isChecked()) {
                                shippingScanReturn = JSON.parseObject(data, ShippingScanDetail.class);  //单条
                            } else {
                                List<ShippingScanDetail> tmpList = JSON.parseArray(data, ShippingScanDetail.class);
                                // In multi mode the server returns a list and only its last row is
                                // kept for display.
                                shippingScanReturn = tmpList.get(tmpList.size() - 1);
                            }
                            myHandler.sendEmptyMessage(4);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            // Session expiry is signalled here only by 99999, unlike the load
                            // calls that also accept -502.
                            if ("99999".equals(errCode)) {//登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {//重复扫描
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                // For -300 the data is read but not used; only the sound is played
                                // through the handler.
                                String data = jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            } else if ("21005".equals(errCode)) {
                                // Error 21005 plays the failure sound; other errors play the
                                // scan-failed sound, and both show the server's message.
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            } else {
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
                errMsg = "SaveData:" + ex.getMessage();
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

            // Also clears uploading, so the flag is reset however the request ended.
            @Override
            public void onFinished() {
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    //State是状态，
    public void SaveState(int State) {
        // Changes the shipment state on the server. Success sets the new state on the shipment
        // held in memory, plays a sound and redraws.
        uploading =true;
        // Uses the same reply handling as SaveData, but success updates the shipment state instead
        // of adding a row.
        RequestParams pdest;

        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/UpdateState");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The parameter is plural, but a single shipment ID is sent.
        pdest.addQueryStringParameter("ShippingIDs", ShippingID);
        pdest.addQueryStringParameter("State", State);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null) {
                    return;
                }
                if (result != null && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The state passed in is written to the in-memory shipment only after
                            // the server confirms, and needs shipping to have been loaded.
                            shipping.setState(State);
                            // Message 5 plays the success sound and redraws through showData.
                            myHandler.sendEmptyMessage(5);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {//登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {//重复扫描
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                String data = jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            } else {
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
                errMsg = "SaveState:" + ex.getMessage();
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
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    //将留货的运单恢复为未发运状态
    public void ResumeForMove() {
        // Clears a hold on the server; on success the local state is set to 0 and the screen is
        // redrawn as not shipped.
        uploading =true;
        RequestParams pdest;

        // Only the shipment ID is sent; the server decides the new state, and the client mirrors
        // it as 0.
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "Shipping/ResumeForMove");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ShippingID", ShippingID);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null) {
                    return;
                }
                if (result != null && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Setting 0 makes showData show the scan, finish-loading and
                            // hold-goods buttons again.
                            shipping.setState(0);
                            myHandler.sendEmptyMessage(5);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {//登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {//重复扫描
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            } else if ("-300".equals(errCode)) {
                                String data = jsonUtil.jsonReturnData(result);
                                myHandler.sendEmptyMessage(-300);
                            } else {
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
                // Shares the error prefix of SaveState, so the dialog text does not tell the two
                // calls apart.
                errMsg = "SaveState:" + ex.getMessage();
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
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }

        });
    }

    /**
     * Short toast on the application context, used for input hints.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one label command and sends it to the bound print service: a QR code of the child
     * barcode, large sequence and short box number, and small lines with the child and main box
     * numbers.
     */
    void printLabel(String Barcode,String BarcodeMain,String Seqno,String ShortBoxNo){
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        // The page size, gap, direction and origin are set before clearing the buffer, and every
        // drawing command follows the clear.
        tsc.addCls();// 清除打印缓冲区
        //二维码（QR Code）
        String content = Barcode;
        // The QR code is written as a raw command string with the content in quotes and the text
        // encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,30," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + content + "\"\r\n","utf-8");

        // The sequence and short box number use triple-size type on the right so they can be read
        // from a distance.
        tsc.addText(350, 70,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, Seqno);
        tsc.addText(350, 250,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, ShortBoxNo);

        tsc.addText(10, 230,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "子箱号:"+Barcode);
        tsc.addText(10, 300,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "主箱号:"+BarcodeMain);

        // Prints one copy of one label, then sounds the printer's buzzer.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Needs printService bound; the print button checks only for a stored printer address
        // before calling this.
        printService.printTSC(tsc);
    }

}
