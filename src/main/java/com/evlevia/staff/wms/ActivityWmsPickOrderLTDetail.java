/*
 * Drives a warehouse pick-scan screen for one pick order. The order arrives as JSON in the intent,
 * is reloaded from the server, and its products and details are shown in two switchable lists.
 * Each scanned code is either posted as a pick or only looked up as a product. Server replies
 * arrive through xUtils callbacks, which store results in shared fields such as scanReturn and
 * errMsg and then post a message code to myHandler; the handler updates views, re-sorts the lists,
 * plays sounds or shows dialogs. A successful pick raises a scan counter kept in shared
 * preferences and can print a label through a bound PrintService, whose connection state also
 * arrives as handler messages.
 */
package com.evlevia.staff.wms;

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
import android.widget.EditText;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wms.adapter.PickOrderDetailAdapter;
import com.evlevia.staff.wms.adapter.PickOrderProductAdapter;
import com.evlevia.staff.wms.model.PickOrder;
import com.evlevia.staff.wms.model.PickOrderDetail;
import com.evlevia.staff.wms.model.PickOrderProduct;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the save, connect and counter-reset buttons; the other views
 * get their own anonymous listeners in initView.
 */
public class ActivityWmsPickOrderLTDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "WmsPickOrderDetail";

    LinearLayout layout_products, layout_details;
    /**
     * Read-only labels that handler case 12 fills from a barcode lookup; a successful pick or the
     * reset button clears them again.
     */
    TextView field_sku_find, field_qty_find,field_goodscode_find, field_packinfo_find, field_model_find , field_specs_find ,field_skuname_find ,  field_containercode_find;
    /**
     * field_orderno is also an input: save() reads the OrderNo it sends from this label, so
     * showData must have filled it before a save carries the right order.
     */
    TextView field_total_qty, field_total_qtypick , field_orderno ;
    /**
     * Raw scanner input box, cleared after each Enter; the scanned value moves into
     * field_scanresult, which save, FindBarcodes and validate read.
     */
    EditText field_barcode ;
    TextView field_scanresult ;
    TextView field_status ;
    /**
     * Shows the persisted scan counter, which counts successful picks on this device.
     */
    TextView field_currentpcs ;
    /**
     * chk_autosave chooses between posting a pick and only looking the code up. chk_delete is sent
     * as the delete flag and is unchecked after each successful pick. chk_printawbno gates both
     * the printer check before a scan and label printing after it.
     */
    CheckBox chk_autosave , chk_delete,chk_printawbno;
    RadioGroup group_type ;
    RadioButton rdo_detail, rdo_product;
    Button btn_save ;
    //扫描递增序号，保存到本地
    public final static String key_CurrentPcs = "WmsPickOrderDetail_scan_currentpcs";
    //默认自动清屏
    public final static String Default_autoclear_container = "Default_autoclear_container";
    /**
     * The order being picked. It is set from the intent extra and replaced by the server copy in
     * loadData, and most methods use it without a null check.
     */
    PickOrder order;

    private PullToRefreshListView mPullRefreshListViewProduct;
    private PickOrderProductAdapter orderProductAdapter;
    /**
     * Backing list of the product adapter. It is reordered and edited in place so the adapter sees
     * the changes once notifyDataSetChanged runs.
     */
    private List<PickOrderProduct> listOrderProduct = new ArrayList<PickOrderProduct>();

    private PullToRefreshListView mPullRefreshListViewDetail;
    private PickOrderDetailAdapter orderDetailAdapter;
    /**
     * Backing list of the detail adapter, kept in place for the same reason as listOrderProduct.
     */
    private List<PickOrderDetail> listOrderDetail = new ArrayList<PickOrderDetail>();

    JsonUtil jsonUtil ;
    /**
     * Set just before a dialog message is posted, because the message carries only a code; the
     * dialog cases in myHandler read the text from here.
     */
    public String errMsg ;
    public String errTitle ;


    /**
     * Sample ids below stay 0 until initSoundPool assigns the id that load returns for each clip.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    /**
     * Last product returned by a save or a lookup. Handler cases 10 and 12 and printLabel read it,
     * and sortScanList matches its SKU. It starts as an empty object rather than null.
     */
    PickOrderProduct scanReturn = new PickOrderProduct();
    /**
     * Screen copy of the persisted scan counter; preferences are re-read before each increment, so
     * the stored value is what counts.
     */
    int tmpCurrentPcs = 0;
    /**
     * True while a save request is in flight. The Enter handler and the save button skip work
     * while it is set, so scans made during an upload are dropped. The save callbacks clear it
     * again on every outcome.
     */
    Boolean uploading = false;

    TextToSpeech textToSpeech;
    /**
     * Set by the TTS init callback and false until the first init completes; while false, speech
     * falls back to sound clips and dialogs.
     */
    boolean mIsSupport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must look up the views before loadData runs, because the reply handler writes
        // to them. The parsed order must also exist before loadData reads its number.
        setContentView(R.layout.wms_activity_pickorder_lt_detail);
        String json = getIntent().getStringExtra("json");
        if (json != null) {
            order = JSON.parseObject(json, PickOrder.class);
        }
        jsonUtil=new JsonUtil();

        initSoundPool();

        initView();

        initListview();

        initViewSpinner();

        loadData();

        // Checking the box here fires the listener registered in initView, which stores true as
        // the Default_autosave preference.
        chk_autosave.setEnabled(true);
        chk_autosave.setChecked(true);
        chk_printawbno.setChecked(true);
        field_barcode.requestFocus();

    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Up to 15 clips can play at once, on the music stream.
        soundPool = builder.build();

        // load returns an id at once, but decoding finishes later, so a play call before that may
        // be silent. Every clip is loaded with priority 1.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);

        // The load-complete listener is empty, so nothing waits for the clips to finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    //重写onPause()方法，在停止activity的时候要先停止语音合成，并退出语音服务
    @Override
    protected void onPause() {
        super.onPause();
        if (null != textToSpeech) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    protected void onStop() {
        // onResume binds the print service only when a printer address is stored, and
        // unbindService throws for a connection that was never bound, so that is swallowed.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new engine is made on every resume because onPause shut the last one down. Until
        // onInit runs, mIsSupport keeps the value set by the previous engine.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == textToSpeech.SUCCESS) {
                    // 设置文本朗读的声调
                    textToSpeech.setPitch(3.0f);
                    //设置语速
                    textToSpeech.setSpeechRate(1.0f);
                    //设置发音语言为简体中文
                    int isSupportCH = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support. Any other
                    // result turns speech off, so callers use clips instead.
                    if (isSupportCH == TextToSpeech.LANG_AVAILABLE || isSupportCH == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    } else {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }
                } else {
                    Toast.makeText(ActivityWmsPickOrderLTDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });

        // Slot 0 of the stored printer addresses decides whether to bind. With none stored, the
        // activity stays unbound, printService stays null and printLabel shows only a toast.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext() ,  0);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityWmsPickOrderLTDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            // Binding is asynchronous; printService is set later, in conn.onServiceConnected.
            autoBindPrintService();
        }
    }

    /**
     * Speaks a success message when Chinese speech is available. Otherwise it shows data as a
     * dialog through message 999 and plays the success clip.
     */
    public void speakData(final String data) {
        if (mIsSupport) {//支持语音
            //注意：让语音合成在子线程里面进行，这样可以主线程可以去做其他的UI操作，或者再来一段语音，比如“开始播放”
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // QUEUE_ADD appends to any speech already queued instead of cutting it off.
                    textToSpeech.speak(data,TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else { //不支持语音 只能播放音乐
            errMsg = data;
            // The fallback text is shown through myHandler's 999 dialog, which uses errMsg as both
            // title and message.
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
        }
    }
    /**
     * Works like speakData, but the fallback plays the failure clip; the Enter handler uses it
     * when no printer is connected.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {//支持语音
            //注意：让语音合成在子线程里面进行，这样可以主线程可以去做其他的UI操作，或者再来一段语音，比如“开始播放”
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data,TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else { //不支持语音 只能播放音乐
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }
    }


    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The current department name from preferences is added in brackets to the title already
        // in the layout.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")") ;
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtypick = (TextView) findViewById(R.id.field_total_qtypick);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_printawbno = (CheckBox) findViewById(R.id.chk_printawbno);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        Button btn_reset =  (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the input and the lookup result fields so the next scan starts blank.
                field_barcode.setText("");
                field_scanresult.setText("");
                field_sku_find.setText("");
                field_qty_find.setText("");
                field_packinfo_find.setText("");
                field_skuname_find.setText("");
                field_containercode_find.setText("");
                field_goodscode_find.setText("");
            }
        });
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                // Simulates Enter on the input box so the on-screen button takes the same path as
                // a scanner's Enter, then hides the soft keyboard.
                KeyEvent kEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(kEvent);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        field_sku_find = (TextView) findViewById(R.id.field_sku_find);
        field_qty_find = (TextView) findViewById(R.id.field_qty_find);
        field_goodscode_find = (TextView) findViewById(R.id.field_goodscode_find);
        field_packinfo_find = (TextView) findViewById(R.id.field_packinfo_find);
        field_model_find = (TextView) findViewById(R.id.field_model_find);
        field_specs_find = (TextView) findViewById(R.id.field_specs_find);
        field_skuname_find = (TextView) findViewById(R.id.field_skuname_find);
        field_containercode_find = (TextView) findViewById(R.id.field_containercode_find);
        field_barcode = (EditText) findViewById(R.id.field_barcode);

        // The last autosave choice is restored from preferences, and every later change is stored
        // back.
        boolean default_autosave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", false);
        chk_autosave.setChecked(default_autosave);
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), "Default_autosave", isChecked);
            }
        });

        layout_products = (LinearLayout) findViewById(R.id.layout_products);
        layout_details = (LinearLayout) findViewById(R.id.layout_details);
        rdo_detail = (RadioButton) findViewById(R.id.rdo_detail);
        rdo_product = (RadioButton) findViewById(R.id.rdo_product);

        group_type = (RadioGroup) findViewById(R.id.group_type);
        // Shows one of the two lists and highlights its radio button. Focus returns to the input
        // so the next scan lands there.
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdo_product) {
                    layout_products.setVisibility(View.VISIBLE);
                    layout_details.setVisibility(View.GONE);
                    rdo_detail.setBackgroundResource(R.color.white);
                    rdo_product.setBackgroundResource(R.color.lightblue);
                } else {
                    layout_products.setVisibility(View.GONE);
                    layout_details.setVisibility(View.VISIBLE);
                    rdo_detail.setBackgroundResource(R.color.lightblue);
                    rdo_product.setBackgroundResource(R.color.white);
                }
                field_barcode.requestFocus();
            }
        });

        field_barcode.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的enter键
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners end a code with Enter. Only the key-down half is handled, so each scan
                // is processed once. Returning true consumes the key and keeps focus in the box.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty box returns false, which lets the Enter key through unhandled.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // When labels are to be printed, the button text serves as the connection
                    // check. Handler message 100 sets it to 断开 only for status 1152, so any other
                    // state blocks the scan, asks the service to reconnect and speaks an error.
                    if(chk_printawbno.isChecked()) {
                        String status = btn_connect.getText().toString();
                        if (!status.startsWith("断开")) {
                            if (printService!=null) {
                                printService.reconnect();
                            }
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            speakDataError("请连接打印机");
                            field_barcode.setText("");
                            return true;
                        }
                    }
                    // Strips newlines that a scanner may append.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // A scan that arrives while a save is in flight goes down neither path, yet
                    // the box is still cleared below.
                    if (uploading == false && isPartName == false) {
                        field_scanresult.setText(tmpboxno);
                        // With autosave on, the code is posted as a pick; with it off, the code is
                        // only looked up and shown, and the order does not change.
                        if(chk_autosave.isChecked()) {
                            save();
                        }else{
                            FindBarcodes();
                        }
                    }
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }
    private void initListview() {
        mPullRefreshListViewProduct = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Pulling is disabled for this list, and its refresh listener only sets a last-updated
        // label; it loads nothing.
        mPullRefreshListViewProduct.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewProduct.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(
                        ActivityWmsPickOrderLTDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);

            }

            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                DateUtils.formatDateTime(
                        ActivityWmsPickOrderLTDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        ListView actualListView = mPullRefreshListViewProduct.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter keeps a reference to listOrderProduct, which is why later code edits that
        // list in place.
        orderProductAdapter = new PickOrderProductAdapter(this, R.layout.wms_item_pickorder_product, listOrderProduct);
        actualListView.setAdapter(orderProductAdapter);
        mPullRefreshListViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        mPullRefreshListViewDetail = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_details);

        // The detail list is set up the same way: pulling is disabled and its adapter holds
        // listOrderDetail.
        mPullRefreshListViewDetail.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(
                        ActivityWmsPickOrderLTDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);

            }

            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                DateUtils.formatDateTime(
                        ActivityWmsPickOrderLTDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        ListView actualListViewDetail = mPullRefreshListViewDetail.getRefreshableView();
        registerForContextMenu(actualListViewDetail);
        orderDetailAdapter = new PickOrderDetailAdapter(this, R.layout.wms_item_pickorder_detail, listOrderDetail);
        actualListViewDetail.setAdapter(orderDetailAdapter);
        mPullRefreshListViewDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {


    }

    /**
     * The label doubles as printer state: handler message 100 writes 连接中, 断开 or 连接 here, and the
     * Enter handler reads it back.
     */
    public Button btn_connect;
    /**
     * Set in onServiceConnected; printLabel and both reconnect paths check it for null.
     */
    private PrintService printService;
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder from PrintService hands back the service instance directly.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status changes from the service are forwarded as message 100 with the status in
            // arg1, so the button text changes only inside myHandler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // After reconnecting printer 0, the current state is posted once: status 1152 when
            // queryStatus reports true and 144 otherwise. These are codes that myHandler maps to
            // button labels.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152; // 已连接
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144; // 已断开
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost binding and a dead binding both report status 144, which sets the button back
            // to 连接.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144; // 已断开
            myHandler.sendMessage(msg);

        }

        @Override
        public void onBindingDied(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144; // 已断开
            myHandler.sendMessage(msg);
        }
    };

    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbind is in
        // onStop.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    public void loadData() {
        // Fetches the order by its number with container codes included. All three requests in
        // this class send the token and app version headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/pickorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("ShowContainerCode", "true");
        pdest.setMultipart(false);
        // The connect timeout is one minute, 60 × 1000 ms.
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // A success reply carries the order in its data part. Any other reply is split
                    // by error code: 99999 leads to the login-timeout dialog (995), and any other
                    // code to dialog 994 with the server message.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        PickOrder tmpOrder = JSON.parseObject(data, PickOrder.class);
                        // The lists are cleared and refilled rather than replaced because the
                        // adapters hold these exact instances. When the parsed order is null, both
                        // lists stay empty and the current order is kept.
                        listOrderProduct.clear();
                        listOrderDetail.clear();
                        if (tmpOrder != null ){
                            order = tmpOrder;
                            listOrderProduct.addAll(order.getProducts());
                            listOrderDetail.addAll(order.getDetails());
                        }
                        // Message 3 sorts both lists and then calls showData, which notifies both
                        // adapters.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse or runtime failures inside the callback show dialog 993 with the
                    // exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures show dialog 992 and cancellations show dialog 991, each with
                // the text stored in errMsg.
                errMsg = "loadData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Copies order fields into the header views and refreshes both lists. It is called from
     * myHandler cases 3 and 10.
     */
    public void showData() {
        // Status 1 shows 拣货中 and status 2 shows 已拣货, which disables saving; any other value shows
        // 未拣货 and leaves saving on.
        int pickstatus = order.getStatus() ;
        switch (pickstatus) {
            case 1:
                field_status.setText("拣货中");
                btn_save.setEnabled(true);
                break ;
            case 2:
                field_status.setText("已拣货");
                btn_save.setEnabled(false);
                break ;
            default:
                field_status.setText("未拣货");
                btn_save.setEnabled(true);
        }
        field_orderno.setText(order.getOrderNo());
        // The counter is read from preferences each time, so it survives leaving the screen. Its
        // key is fixed, so every order on this device shares it.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext() ,  ActivityWmsPickOrderLTDetail.key_CurrentPcs , 0) ;
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtypick.setText(String.valueOf(order.getQtyPick()));
        // Both adapters are notified here because both lists were changed in place.
        orderDetailAdapter.notifyDataSetChanged();
        orderProductAdapter.notifyDataSetChanged();
    }

    public void FindBarcodes() {
        // Looks up the scanned code for the order's BusinessID with an empty receipt number. It
        // only displays the match and saves nothing.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/product/FindBarcodes");
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ReceiptOrderNo", "");
        pdest.addQueryStringParameter("BusinessID", order.getBusinessID());
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The data part is parsed as a list. None found shows 没找到标签 through dialog
                        // 992 and stops. More than one shows a warning dialog, but the first entry
                        // is still shown through message 12. A null parse shows a format error.
                        List<PickOrderProduct> tmplist = JSON.parseArray(data, PickOrderProduct.class);
                        if (tmplist != null) {
                            if (tmplist.size() == 0) {
                                errMsg = "没找到标签";
                                myHandler.sendEmptyMessage(992);
                                return;
                            } else if (tmplist.size() > 1) {
                                errMsg = "找到多个标签，检查是否扫描正确！";
                                myHandler.sendEmptyMessage(992);
                            }
                            scanReturn = tmplist.get(0);
                            myHandler.sendEmptyMessage(12);
                        } else {
                            errMsg = "查找错误，接口放回格式不正确";
                            myHandler.sendEmptyMessage(992);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
                errMsg = "loadData：" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts one scan as a pick of quantity 1 for a unique code. The order number comes from
     * field_orderno and the code from field_scanresult, and chk_delete is sent as the delete flag.
     */
    public void save() {
        // Set before the request so the Enter handler and save button skip further saves until a
        // callback clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/pickorder/ScanPick2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("SKU", "");
        pdest.addQueryStringParameter("QRCode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("IsUniqueCode", "1");
        pdest.addQueryStringParameter("FContainerCode", "");
        pdest.addQueryStringParameter("Batch", "");
        pdest.addQueryStringParameter("Qty", 1);
        pdest.addQueryStringParameter("IsBox", "true");
        pdest.addQueryStringParameter("BoxNo", "");
        pdest.addQueryStringParameter("delete", chk_delete.isChecked());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // A success reply yields the updated product for message 10. Error codes map to
                // feedback: 99999 opens the login dialog, -300 or 30002 play the repeat-scan clip
                // through message -300, 30006 plays the over-quantity clip right here, and any
                // other code plays the failure clip plus dialog 994.
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            scanReturn = JSON.parseObject(data, PickOrderProduct.class) ;
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode) || "30002".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else if ("30006".equals(errCode)) {
                                soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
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
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // onFinished clears the flag once more whatever the outcome, so a failed parse
                // cannot leave saving blocked.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Orders products after each load or pick. Rows first take PickOrderProduct's natural order.
     * Then, walking from the end, each fully picked row moves to the end: [A full, B, C full]
     * becomes [A,B,C] at index 2 and then [B,C,A], so full rows end up in reverse of their earlier
     * order. Last, a partly picked row whose SKU equals scanReturn's moves to the top.
     */
    public void sortScanList() {
        // Lists with zero or one row are left as they are.
        if (listOrderProduct != null && listOrderProduct.size() > 1) {
            //先排序，再把已全部拣货的排到未拣货的后面，最后把扫码的已拣货部分的排在顶端
            Collections.sort(listOrderProduct);
            // Walking backward means a row moved to the end is not visited again.
            for (int i = listOrderProduct.size(); i > 0; i--) {
                PickOrderProduct tmpobj = listOrderProduct.get(i - 1) ;
                if (tmpobj.getQtyPick() == tmpobj.getQty()) {
                    listOrderProduct.remove(i - 1);
                    listOrderProduct.add(tmpobj);
                }
            }
            // Moving row i to index 0 shifts rows 0 to i-1 down by one, so the row after i stays
            // at i+1 and is not skipped.
            for (int i = 0; i < listOrderProduct.size(); i++) {
                PickOrderProduct tmpobj = listOrderProduct.get(i) ;
                if ( tmpobj.getSKU().equals( scanReturn.getSKU() ) && tmpobj.getQtyPick() >0 && tmpobj.getQtyPick() < tmpobj.getQty()) {
                    listOrderProduct.remove(i);
                    listOrderProduct.add(0  ,   tmpobj);
                }
            }
        }
    }
    /**
     * Orders pick details so unfinished rows come first, in pick-sequence order, and fully picked
     * rows go last. Full rows are moved with the same backward walk that sortScanList uses.
     */
    public void sortScanListDetails() {
        if (listOrderDetail != null && listOrderDetail.size() > 1) {
            //先把已全部拣货明细的排序到未拣货的后面，再把已拣货部分的排在顶端
            for (int i = listOrderDetail.size(); i > 0; i--) {
                PickOrderDetail tmpobj = listOrderDetail.get(i - 1) ;
                if (tmpobj.getQtyPick() == tmpobj.getQty()) { //全部拣货明细的排序到未拣货的后面
                    listOrderDetail.remove(i - 1);
                    listOrderDetail.add(tmpobj);
                }
            }
            // Partly picked rows are moved to the top here. The seqno sort below can reorder them
            // again, but it keeps rows with equal seqnos in the order set here.
            for (int i = 0; i < listOrderDetail.size(); i++) {
                PickOrderDetail tmpobj = listOrderDetail.get(i) ;
                if (  tmpobj.getQtyPick() >0 && tmpobj.getQtyPick() < tmpobj.getQty()) {  //最后把已拣货部分的排在顶端
                    listOrderDetail.remove(i);
                    listOrderDetail.add(0  ,   tmpobj);
                }
            }
            // 找到未拣完明细中最大的索引
            int MaxPickNoIndex = 0 ;
            // After the first two passes, the fully picked rows sit together at the end. The last
            // row with QtyPick below Qty therefore bounds the unfinished block. The index stays 0
            // when no row, or only the first, is unfinished, and then no sort runs.
            for (int i = 0; i < listOrderDetail.size(); i++) {
                if (listOrderDetail.get(i).getQtyPick() < listOrderDetail.get(i).getQty() ) {
                    MaxPickNoIndex =  i;
                }
            }
            //在该索引及之前按 pickseqno(拣选序号)由小到大排列
            for (int i = 0; i < MaxPickNoIndex; i++) {
                for (int j = 0; j < MaxPickNoIndex - i; j++) {
                    if (listOrderDetail.get(j).getPickSeqno() > listOrderDetail.get(j + 1).getPickSeqno()) {
                        PickOrderDetail tmpobj = listOrderDetail.get(j + 1) ;
                        listOrderDetail.remove(j + 1);
                        listOrderDetail.add(j  ,   tmpobj);
                    }
                }
            }
        }
    }

    /**
     * Rejects only an empty scan result, showing 条码不能为空 through dialog 999. The save button uses
     * it; the Enter path already ignores an empty box.
     */
    public boolean validate() {
        if (field_scanresult.getText().toString().equals("")) {
            errMsg = "条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }

    /**
     * Every UI effect of the network and printer callbacks passes through here. Codes: 3 load
     * done, 10 pick saved, 12 lookup result, 100 printer status, -300 and 30002 repeat scan, -301
     * over-quantity, 990 to 994 dialogs with errMsg, 995 login timeout. The handler is built while
     * the activity is constructed, so it runs on the main looper.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Confirmation dialog whose button also closes the activity.
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    return;
                case 2:
                    // Message 2 reloads the order from the server.
                    loadData();
                    return;
                case 3:
                    sortScanList();
                    sortScanListDetails();
                    showData();
                    return;
                case 4:
                    // Message 4 shows a short 保存成功 toast.
                    messageBox("保存成功");
                    return;
                case -300:
                case 30002:
                    //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    return;
                case -301:
                    //拣多了
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    return;
                case 5:
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    return;
                case 10:
                    // scanReturn is null when the reply had no parsable data; nothing is updated
                    // then.
                    if (scanReturn == null) { return;}
                    //更新头数据的状态
                    order.setStatus(scanReturn.getOrderStatus());
                    // Only the first product row whose SKU matches takes the server's QtyPick and
                    // QtyBox; rows with a null SKU are skipped.
                    for (int i = 0; i < listOrderProduct.size(); i++) {
                        if (listOrderProduct.get(i).getSKU() != null && listOrderProduct.get(i).getSKU().equals(scanReturn.getSKU()) ) {
                            listOrderProduct.get(i).setQtyPick(scanReturn.getQtyPick());
                            listOrderProduct.get(i).setQtyBox(scanReturn.getQtyBox());
                            break;
                        }
                    }
                    //更新头数据
                    int TmpPick = 0 ;
                    for (int i = 0; i < listOrderProduct.size(); i++) {
                        TmpPick += listOrderProduct.get(i).getQtyPick();
                    }
                    order.setQtyPick(TmpPick);
                    field_total_qtypick.setText(String.valueOf(order.getQtyPick()));
                    //增加或更新后重新排序，排在最前面
                    sortScanList();
                    sortScanListDetails();
                    // 提示并重置下
                    if(mIsSupport){
                        speakData("成功");
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    field_scanresult.setText("");
                    // The counter is read from preferences, incremented and written back at once,
                    // so a restart continues from the stored number. For example, a stored 7
                    // becomes 8 on screen and in storage.
                    tmpCurrentPcs = 	SPUtil.readInt(ActivityWmsPickOrderLTDetail.this.getApplicationContext(),  ActivityWmsPickOrderLTDetail.key_CurrentPcs  , 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(ActivityWmsPickOrderLTDetail.this.getApplicationContext() ,  ActivityWmsPickOrderLTDetail.key_CurrentPcs , tmpCurrentPcs , 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    // showData refreshes the status, the totals and both lists after the in-place
                    // edits and sorts.
                    showData();
                    field_barcode.requestFocus();
                    field_sku_find.setText(""); field_qty_find.setText(""); ;
                    field_packinfo_find.setText("");  field_skuname_find.setText("");
                    field_model_find.setText("");
                    field_specs_find.setText("");
                    field_containercode_find.setText("");
                    field_goodscode_find.setText("");
                    // A label prints only for a normal pick with printing enabled; a delete scan
                    // never prints. The delete box is then cleared so the next scan is a normal
                    // pick again.
                    if (chk_delete.isChecked() == false) {
                        if(chk_printawbno.isChecked()){
                            printLabel();
                        }
                    }
                    chk_delete.setChecked(false);
                    // Scrolls the detail list to the top, where the sorts placed the unfinished
                    // rows.
                    mPullRefreshListViewDetail.getRefreshableView().smoothScrollToPosition(0);  // 移动到第一行
                    return;
                // Fills the lookup fields from scanReturn without touching the order or the
                // counter. Pack info reads QtyBox/Unit/UnitBox, e.g. 12/pcs/box.
                case 12:
                    if (scanReturn == null) { return;}
                    field_scanresult.setText("");
                    field_barcode.requestFocus();
                    //show(查找到的货品信息)
                    field_sku_find.setText(scanReturn.getSKU());
                    field_qty_find.setText(String.valueOf(scanReturn.getQty()));
                    field_packinfo_find.setText( String.valueOf(scanReturn.getQtyBox() )+ "/" +scanReturn.getUnit()+ "/"  +scanReturn.getUnitBox()  );
                    field_containercode_find.setText(scanReturn.getContainerCode());
                    field_model_find.setText(scanReturn.getModel());
                    field_specs_find.setText(scanReturn.getSpecs());
                    field_goodscode_find.setText(scanReturn.getGoodsCode());
                    if(scanReturn.getLunTai() ==1) {
                        String strAttrs = scanReturn.getSkuName();
                        if(scanReturn.getFigure()!=null && !scanReturn.getFigure().equalsIgnoreCase("")){
                            strAttrs += "/" + scanReturn.getFigure();
                        }
                        if(scanReturn.getLoadIndex()!=null && !scanReturn.getLoadIndex().equalsIgnoreCase("")){
                            strAttrs += "/" + scanReturn.getLoadIndex();
                        }
                        if(scanReturn.getSpeedLevel()!=null && !scanReturn.getSpeedLevel().equalsIgnoreCase("")){
                            strAttrs+= "/"+scanReturn.getSpeedLevel();
                        }
                        field_skuname_find.setText(strAttrs);
                    }else{
                        field_skuname_find.setText("("+scanReturn.getProductType()+")"+scanReturn.getSkuName());
                    }
                    field_skuname_find.setText(scanReturn.getSkuName());
                    return;
                case 999:
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    return;
                case 990:
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    // fall through
                case 992:
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            }).create().show();
                    return;
                case 995:
                    // Dismissing this dialog opens the login screen.
                    new AlertDialog.Builder(ActivityWmsPickOrderLTDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWmsPickOrderLTDetail.this);
                        }
                    }).create().show();
                    return;
                // Maps service status codes to button text: 288 to 连接中, 1152 to 断开, 144 and 576 to
                // 连接. Other codes leave the text as it is.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Short toast on the application context, used for brief notices that need no confirmation.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Builds one TSC label command and sends it through printService. This needs scanReturn to
     * hold a save response; with no printer configured the service is unbound and nothing prints.
     * The label is 75 x 50 mm with a 2 mm gap, and positions are in printer dots from the top-left
     * reference.
     */
    void printLabel() {
        if (printService == null) {
            messageBox("请先配置好端口信息");
            return;
        }
        // Commands are appended in order and are sent only when printTSC runs. Size, gap,
        // direction and reference therefore come before the clear and the content.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50);
        //set the label gap to 2mm
        tsc.addGap(2);
        //set print direction
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        //reference to printable start (left-top) point
        tsc.addReference(0, 0);
        tsc.addCls();
        // Barcode
        tsc.add1DBarcode(5, 40, LabelCommand.BARCODETYPE.CODE128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, scanReturn.getBoxNo());
        // 运单标签
        tsc.addText(5, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单标签:"+scanReturn.getBoxNo());
        // Right-hand block: the guest id at double width, a rule under it, then transport/type and
        // the date.
        tsc.addText(360, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, scanReturn.getToGuestID());
        tsc.addBar(350, 90, 220, 3);
        tsc.addText(360, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, scanReturn.getTransport() +"/"+scanReturn.getTypes()  );
        // AwbnoDate is parsed and reformatted as year-month-day.
        tsc.addText(380, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, DateUtil.format(DateUtil.formatDate(scanReturn.getAwbnoDate()), "yyyy-MM-dd"));
        // Full-width rules at y 156 and y 260 split the label into header, destination and
        // recipient sections.
        tsc.addBar(5, 156, 540, 3);
        tsc.addText(130, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, scanReturn.getFDest()+"("+scanReturn.getArrive()+")");
        tsc.addText(30, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,  "(" + scanReturn.getProvinces()+")");
        tsc.addBar(5, 260, 540, 3);
        // Waybill number, piece count written as Pcs-Seqno, and the short guest name in brackets.
        tsc.addText(5,280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号："+scanReturn.getAwbno()+"  件数: "+ scanReturn.getPcs()+"-"+scanReturn.getSeqno()+" 件 (" + scanReturn.getToGuestNameShort() +")");
        tsc.addText(5,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+ scanReturn.getToname()+"("+scanReturn.getTotel()+")");
        tsc.addText(5,340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+ scanReturn.getToaddress() );
        //print
        tsc.addPrint(1, 1);
        // After the print command, sound and cash-drawer commands are appended to the same buffer.
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The whole command buffer goes to the service in one call.
        printService.printTSC(tsc);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save: //保存
                // A code typed but not yet entered is used as the scan; otherwise the last scan
                // result is kept.
                if (!field_barcode.getText().toString().equals("")) {
                    field_scanresult.setText(field_barcode.getText().toString());
                }
                // Skipped while a save is in flight or when there is no code.
                if (!uploading && validate())   save();
                break;
            case R.id.btn_connect: //连接打印机
                // Reconnects only when a printer address is stored and the service is bound.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext() , 0);
                if (macAddress.equals("")) {
                    Toast.makeText(ActivityWmsPickOrderLTDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    if (printService!=null) {
                        printService.reconnect();
                    }
                }
                break ;
            case R.id.btn_resetpcs: //清空当前编号
                // Resets the stored counter to 0 so the next successful pick shows 1.
                SPUtil.saveConfig(ActivityWmsPickOrderLTDetail.this.getApplicationContext() ,  ActivityWmsPickOrderLTDetail.key_CurrentPcs , 0 , 1, true);
                field_currentpcs.setText("0");
                break ;
        }
    }
}
