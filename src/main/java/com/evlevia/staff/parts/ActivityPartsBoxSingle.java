/*
 * Runs a handheld packing screen that puts the parts of an outbound order into boxes and prints
 * box labels. The user picks a business, a warehouse and a date range, then an outbound order
 * whose detail rows are loaded from the server. Scanner input fills the waybill number first, then
 * the box number, then part codes, and each part scan can be posted as a box-scan request that
 * updates the boxed counts kept locally. Network callbacks mostly store their result in a field
 * (outOrder, address, subawb, listMinbarcode, errMsg) and post a numeric code to myHandler, which
 * updates widgets, plays sounds, shows dialogs and prints labels through a bound print service.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.parts.adapter.BoxDetailScanAdapter;
import com.evlevia.staff.parts.model.Address;
import com.evlevia.staff.parts.model.OutOrder;
import com.evlevia.staff.parts.model.PickOrderDetail;
import com.evlevia.staff.parts.model.WHBox;
import com.evlevia.staff.parts.model.WHBoxDetail;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.subawb.model.NewcostItem;
import com.evlevia.staff.subawb.model.Subawb;
import com.evlevia.staff.subawb.model.SubawbThirdpartAdd;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.LabelCommand;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the action buttons wired in initView and as the change listener
 * for the transport radio group, which ReloadPassget attaches after building its buttons.
 */
public class ActivityPartsBoxSingle extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Used as the log tag only for the raw reply logged by saveNewAwbno.
     */
    private static final String TAG = "OutOrderPrepareDirect";
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_outorder;
    /**
     * Each reload of these lists puts a placeholder item with id -1, text "请选择" and an empty code
     * at index 0; selection handlers and request builders recognise the placeholder by its text
     * and skip it.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_outorder = new ArrayList<>();
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private Spinner spinner_outorder;
    JsonUtil jsonUtil;
    /**
     * Rows shown in the scan list. loadDetail fills it with the same objects that
     * outOrder.getPickdetails() holds, so qtyBox changes made to these rows also show in the
     * totals that handler cases 9 and 10 compute from outOrder; sorting reorders only this list.
     */
    private List<PickOrderDetail> listOrder = new ArrayList<>();
    /**
     * Every failure path writes its text here before posting a message code; handler cases 990 to
     * 999 read it only when they run, so the dialog shows whatever text was written last.
     */
    public String errMsg;
    TextView field_guestcode;
    TextView field_guestinfo;
    TextView field_awbno;
    TextView field_boxno;
    TextView field_qty_sum;
    TextView field_boxcount;
    AmountView field_qty;
    CheckBox chk_autosave;
    TextView field_qty_order;
    TextView field_scanresult;
    EditText field_barcode;
    EditText field_fdest;
    EditText field_boxtypecode;
    TextView field_goodscode;
    TextView field_packinfo;
    TextView field_productname;
    TextView field_toguestid;
    TextView field_toguestnameshort;
    EditText field_zfdest;
    TextView field_toname;
    TextView field_totel;
    TextView field_tomobile;
    TextView field_toaddress;
    TextView field_area;
    TextView field_areaid;
    /**
     * First detail row whose goods code matched the last part scan; showDetailFinded reads it and
     * handler case 9 clears it after a successful save.
     */
    PickOrderDetail findedPickOrderDetail;
    Button btn_connect;
    Button btn_newawbno;
    Button btn_newsave;
    Button btn_newcancel;
    LinearLayout layout_newawbno;
    LinearLayout layout_scan;
    Button btn_save;
    Button btn_printbox;
    Button btn_newBox;
    Button btn_reset;
    CheckBox chk_alone;
    RadioGroup group_passget;
    RadioGroup group_costtype;
    public String OutBoxTypeCode = "";
    /**
     * Boxes returned by newBoxNo; handler case 4 prints one label per entry.
     */
    List<WHBox> listMinbarcode = new ArrayList<>();
    WHBox whBox = new WHBox();
    WHBoxDetail whBoxDetail = new WHBoxDetail();
    /**
     * Last scanned value with newlines and dashes removed and, for part scans, cut at the first
     * '|' or space; save() matches rows against it and sends it as Barcode.
     */
    String scanbarcode = "";
    /**
     * Keys of the row a save request was built for, captured at send time; the reply finds the row
     * to update by order number, reference number and product code together.
     */
    String savePickOrderNo = "";
    String saveRefNo = "";
    String saveProductCode = "";
    List<NewcostItem> newcostItems = new ArrayList<>();
    boolean Bu = false;//判断是否是补打标签	false：否	true：补打标签
    /**
     * Null until the first loadDetail succeeds, and the scan listener refuses a box scan while it
     * is null. printLabel takes all label text from it, so box number and sequence must be set on
     * it before each print.
     */
    OutOrder outOrder;
    Address address;
    Subawb subawb;
    /**
     * Recomputed from zero in handler cases 9 and 10 by summing qty, qtyPick and qtyBox over
     * outOrder's pick details.
     */
    int qty_sum = 0;//总计
    int qty_sum_pick = 0;//已拣货
    int qty_sum_box = 0;//已装箱

    private PullToRefreshListView mPullRefreshListView;
    private BoxDetailScanAdapter orderAdapter;
    SoundPool soundPool;
    TextToSpeech textToSpeech;    //Tts后台服务
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that runs, and
     * play is called with these ids throughout.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdshibai = 0;//失败
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Picks spoken text or a SoundPool fallback in speakData and speakDataError; it is set inside
     * the TTS init callback, so it stays false until the engine reports back.
     */
    boolean mIsSupport; //语音可用状态
    /**
     * Null until onServiceConnected runs; callers check for null before calling reconnect.
     */
    private PrintService printService = null;
    /**
     * Bound in onResume and unbound in onPause, so the service link only exists while the screen
     * is in the foreground.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The cast assumes the binder comes from PrintService, which is the only service bound
            // with this connection.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Forwards every printer state change as message 100 with the state in arg1, so the
            // connect button text is updated by myHandler.
            printService.setCallback(new PrintService.Callback() {  //监听打印机连接情况

                @Override
                public void onStatusChange(int state) {  //state为连接状态

                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = state;
                    myHandler.sendMessage(message);

                }
            });

            // After registering the callback the current state is queried once, so the button
            // shows it at once: true posts state 1152, which the handler shows as "断开", false
            // posts 144, shown as "连接".
            if (printService.queryStatus(0)) {

                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);

            } else {

                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);

            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Posting 144 turns the button back to "连接"; print actions test the button text for
            // "断开" and so refuse to print after a disconnect.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);

        }

    };
    /**
     * Shared between listener_date_range, which seeds the picker dialog from the tapped text, and
     * Datelistener, which stores the chosen values; month is zero-based as DatePicker uses it.
     */
    private int year;
    private int month;
    private int day;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Remembers which of the two date texts the open picker dialog edits.
     */
    TextView textView_for_picker;

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream and loads every cue
     * sound; each play call later passes full left and right volume, priority 1, no loop and
     * normal rate.
     */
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

        soundPool = builder.build();
        // Each load returns the sample id kept in the matching field; voiceIdshibai and
        // voiceIdShibai load the same resource as two separate samples.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);

        //异步需要等待加载完成，音频才能播放成功

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override

            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }

        });

    }

    /**
     * Order matters here: the sound pool must exist before scan listeners play cues, jsonUtil
     * before any reply is parsed, and initView before loadBusiness and loadHouse because their
     * handler cases notify adapters that initViewSpinner creates.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_box_single);
        initSoundPool();//初始化声音池
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();

        // 实例化TTS引擎

        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {

                // Only a successful engine init sets pitch, rate and Simplified Chinese; any other
                // status shows a toast and leaves speech off.
                if (status == TextToSpeech.SUCCESS) {

                    textToSpeech.setPitch(3);// 设置音调,值越大声音越尖（女生），值越小则变成男声,1.0是常规

                    textToSpeech.setSpeechRate(1.0f);// 设置语速

                    //设置识别语音,首先判断是否支持当前内置语言

                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);

                    // The language counts as supported when setLanguage reports LANG_AVAILABLE or
                    // LANG_COUNTRY_AVAILABLE; other results are logged.
                    if ((supported != TextToSpeech.LANG_AVAILABLE) && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {

                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;

                    } else {

                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;

                    }
                    mIsSupport = true;

                } else {

                    Toast.makeText(ActivityPartsBoxSingle.this, "语音不支持", Toast.LENGTH_SHORT).show();

                    mIsSupport = false;

                }

            }

        });

    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running; printService is set later in
     * conn's onServiceConnected.
     */
    private void autoBindPrintService() {

        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);

    }

    @Override
    protected void onPause() {

        // unbindService throws IllegalArgumentException when nothing is bound, for example when
        // onResume returned early because no printer address was stored; the empty catch absorbs
        // that.
        try {

            unbindService(conn);

        } catch (Exception e) {

        }
        super.onPause();

    }

    //语音播报数据

    public void speakData(final String data) {

        // With TTS available the text is spoken on a new thread and queued behind earlier speech
        // with QUEUE_ADD; otherwise a beep replaces it.
        if (mIsSupport == true) {

            new Thread(new Runnable() {

                @Override

                public void run() {

                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }

            }).start();

        } else {
            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

        }

    }


    //语音播报数据

    public void speakDataError(final String data) {

        // Same as speakData except that the fallback without TTS is the failure sound rather than
        // the beep.
        if (mIsSupport == true) {

            new Thread(new Runnable() {

                @Override

                public void run() {

                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }

            }).start();

        } else {
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);

        }

    }

    @Override

    protected void onStop() {

        // The engine is created only in onCreate, so leaving only stops its speech; onDestroy
        // shuts it down.
        if (textToSpeech != null) {

            textToSpeech.stop();

        }
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // shutdown releases the TTS engine for good; onStop only stops current speech.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The printer address comes from stored settings; when it is empty a toast asks for
        // configuration and the print service is not bound, so printing stays disabled.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);

        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();

    }

    /**
     * Finds every widget, wires listeners and sets the default date range; it ends with
     * initListview and initViewSpinner, which create the adapters the handler and spinners use.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish();

            }
        });
        btn_newawbno = (Button) findViewById(R.id.btn_newawbno);
        btn_newawbno.setOnClickListener(this);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_printbox = (Button) findViewById(R.id.btn_printbox);
        btn_printbox.setOnClickListener(this);
        btn_newBox = (Button) findViewById(R.id.btn_newBox);
        btn_newBox.setOnClickListener(this);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_newcancel = (Button) findViewById(R.id.btn_newcancel);
        btn_newcancel.setOnClickListener(this);
        btn_newsave = (Button) findViewById(R.id.btn_newsave);
        btn_newsave.setOnClickListener(this);
        layout_newawbno = (LinearLayout) findViewById(R.id.layout_newawbno);
        layout_scan = (LinearLayout) findViewById(R.id.layout_scan);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        //时间控件
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to seven days ahead, both in the
        // "yy年MM月dd日" format that loadOutOrderList parses back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_guestcode = (TextView) findViewById(R.id.field_guestcode);
        field_guestinfo = (TextView) findViewById(R.id.field_guestinfo);
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_boxno = (TextView) findViewById(R.id.field_boxno);
        field_qty_sum = (TextView) findViewById(R.id.field_qty_sum);
        field_boxcount = (TextView) findViewById(R.id.field_boxcount);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        // Delete mode: when checked, save() sends delete=true and the reply lowers the row's boxed
        // quantity instead of raising it.
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_alone = (CheckBox) findViewById(R.id.chk_alone);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Any change of the autosave box puts the quantity back to 1.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        field_qty_order = (TextView) findViewById(R.id.field_qty_order);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_toguestid = (TextView) findViewById(R.id.field_toguestid);
        field_toguestnameshort = (TextView) findViewById(R.id.field_toguestnameshort);
        field_zfdest = (EditText) findViewById(R.id.field_zfdest);
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_totel = (TextView) findViewById(R.id.field_totel);
        field_tomobile = (TextView) findViewById(R.id.field_tomobile);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_area = (TextView) findViewById(R.id.field_area);
        field_areaid = (TextView) findViewById(R.id.field_areaid);
        field_boxtypecode = (EditText) findViewById(R.id.field_boxtypecode);
        field_boxtypecode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter from the keyboard or scanner is handled only on key down, so the matching
                // key-up does not run the logic again.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) { //修改回车键功能

                    // An empty field returns false so Enter keeps its default handling; otherwise
                    // newlines are stripped and the event is consumed.
                    if ("".equals(field_boxtypecode.getText().toString())) {
                        return false;
                    } else {
                        String tmpbarcode = field_boxtypecode.getText().toString().replaceAll("\n", "");
                        field_boxtypecode.setText(tmpbarcode);
                        return true;

                    }

                }

                return false;

            }

        });
        group_costtype = (RadioGroup) this.findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) this.findViewById(R.id.group_passget);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Scanner input arrives as text followed by Enter; key down runs the scan flow
                // once per scan.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) { //修改回车键功能

                    if ("".equals(field_barcode.getText().toString())) {

                        return false;

                    } else {

                        // Newlines and all dashes are removed before anything else, so waybill and
                        // box numbers also lose their dashes; for example "AB-12-3" becomes
                        // "AB123".
                        scanbarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        scanbarcode = scanbarcode.replaceAll("-", "");
                        field_scanresult.setText(scanbarcode);
                        //先扫运单号，再扫箱号
                        if (field_awbno.getText().toString().equals("")) {
                            // With no waybill number yet, the scan becomes the waybill number only
                            // on screen; outOrder's own waybill number is not changed here, and
                            // save() sends the field text.
                            field_awbno.setText(scanbarcode);
                            field_barcode.setText("");
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            return true;
                        }
                        // The second kind of scan, a box number, needs a loaded order because the
                        // number is written onto outOrder and printed from it.
                        if (field_boxno.getText().toString().equals("")) {
                            if (outOrder == null) {
                                field_barcode.setText("");
                                messageBox("请先选择出库单！");
                                return true;
                            }
                            field_boxno.setText(scanbarcode);
                            // outOrder is loaded by loadDetail. The scanned box
                            // number is put on it at once, and CheckBoxNo later replaces it,
                            // together with the sequence number, with what the server returns.
                            outOrder.setBoxNo(scanbarcode);
                            field_barcode.setText("");
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            CheckBoxNo(scanbarcode);
                            return true;
                        }
                        //零件条码只取分隔符前的部分
                        if (scanbarcode.contains("|")) {
                            // Limit -1 keeps trailing empty parts, but only the first part is
                            // used: "P1001|20|LOT" becomes "P1001".
                            scanbarcode = scanbarcode.split("\\|", -1)[0];

                        }
                        // A space also ends the part code: "P1001 X" becomes "P1001", and a value
                        // with both separators is cut at '|' first.
                        if (scanbarcode.contains(" ")) {
                            scanbarcode = scanbarcode.split(" ", -1)[0];

                        }
                        field_barcode.setText("");

                        boolean finded = false;

                        // Goods codes are compared ignoring case and the first matching row wins,
                        // even when later rows share the code.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(scanbarcode)) {
                                findedPickOrderDetail = listOrder.get(i);
                                OutBoxTypeCode = findedPickOrderDetail.getOutPackCode();
                                finded = true;
                                break;

                            }

                        }

                        if (!finded) {//出货单没找到零件
                            // The missing-part cue plays at once, while the dialog with this text
                            // appears when myHandler handles message 999.
                            errMsg = "出货单没找到零件：" + scanbarcode;
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;

                        }

                        //显示扫描明细
                        showDetailFinded(false);
                        // In autosave mode each found part is checked by validate and saved at
                        // once; a failed check plays the failure cue and the dialog from validate
                        // explains which field is missing.
                        if (chk_autosave.isChecked()) {
                            if (validate()) {
                                save();
                            } else {
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                            }

                        } else {
                            // Without autosave the part is only shown; the user presses the save
                            // button to send it.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        }

                        return true;

                    }

                }

                return false;

            }

        });
        initListview();
        initViewSpinner();

    }

    /**
     * With clear true the four part fields are emptied; otherwise they show the found row, for
     * example pack info "10/PCS/A" for 10 per unit, unit PCS, box type A, and order quantity
     * "3/10" for 3 boxed out of 10.
     */
    public void showDetailFinded(boolean clear) {
        if (clear) {
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty_order.setText("");


        } else {
            field_goodscode.setText(findedPickOrderDetail.getGoodsCode());
            field_packinfo.setText(String.valueOf(findedPickOrderDetail.getQtyInUint())+"/"+findedPickOrderDetail.getUnit() +"/"+findedPickOrderDetail.getBoxType());
            field_productname.setText(findedPickOrderDetail.getProductName());
            field_qty_order.setText(String.valueOf(findedPickOrderDetail.getQtyBox())+"/"+String.valueOf(findedPickOrderDetail.getQty()));

        }

    }


    /**
     * Pull-to-refresh is turned off, so the widget is used only as a list; a tap marks the row
     * position in the adapter and redraws so it shows as selected.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new BoxDetailScanAdapter(this, R.layout.parts_item_box_detail_scan, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter.selectPostion = position;
                orderAdapter.notifyDataSetChanged();

            }

        });

    }

    /**
     * Sets up the warehouse, business and outbound-order spinners; choosing a real warehouse or
     * business reloads the order list, and choosing an order loads its detail rows.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {

                // The placeholder and empty entries are skipped, so auto-selection of index 0
                // after a reload sends no request.
                if (spinner_house.getSelectedItem() != null
                        && !spinner_house.getSelectedItem().toString().equals("")
                        && !spinner_house.getSelectedItem().toString().equals("请选择")) {

                    // Old orders and rows are cleared before the reload so the screen never mixes
                    // orders of the previous warehouse with the new one.
                    list_outorder.clear();
                    adapter_outorder.notifyDataSetChanged();
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();

                    loadOutOrderList();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        //业务

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {

                if (spinner_bussiness.getSelectedItem() != null
                        && !spinner_bussiness.getSelectedItem().toString().equals("")
                        && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    // The chosen position is stored under "Default_bussiness" in the app settings.
                    SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);

                    list_outorder.clear();
                    adapter_outorder.notifyDataSetChanged();
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();

                    // Besides the order list, the cost items of the business are loaded; their
                    // reply rebuilds the transport and cost-type radio buttons through message 23.
                    loadOutOrderList();
                    getNewcostItemByBusinessID();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });
        //出库单
        spinner_outorder = (Spinner) findViewById(R.id.spinner_outorder);
        adapter_outorder = new ArrayAdapter<>(this,
                R.layout.cust_simple_spinner_item, list_outorder);
        adapter_outorder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outorder.setAdapter(adapter_outorder);
        spinner_outorder.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {

                if (spinner_outorder.getSelectedItem() != null
                        && !spinner_outorder.getSelectedItem().toString().equals("")
                        && !spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                    // Rows and the box number of the previous order are cleared before loadDetail
                    // replaces outOrder.
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_boxno.setText("");
                    //刷新单据明细
                    loadDetail();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        spinner_outorder.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_outorder.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });

    }

    /**
     * The tapped text is parsed with "yy年MM月dd日" to seed the picker with its current date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        public void onClick(View v) {

            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsBoxSingle.this,

                    Datelistener,

                    year, month,

                    day).show();

        }
    };
    /**
     * A chosen date is written back to the tapped text and the order list is reloaded for the new
     * range.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear,

                              int dayOfMonth) {

            year = myyear;

            month = monthOfYear;

            day = dayOfMonth;

            updateDate();

            loadOutOrderList();

        }

        private void updateDate() {

            // DatePicker months are zero-based, so one is added for display.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");

        }

    };

    /**
     * Created while the activity is constructed, so it runs on the main thread; network callbacks
     * post numeric codes here and it does the widget work, cue sounds and dialogs.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Both codes come from a server reply reporting a repeated scan: the box number is
                // cleared so the next scan sets a new one, and the repeated-scan cue plays.
                case -300:
                case 30002://重复扫描
                    field_boxno.setText("");
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 13://刷新出库单列表
                    adapter_outorder.notifyDataSetChanged();
                    break;
                case 15://刷新仓库列表
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, which is then
                    // selected so its order list loads without user action.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18://刷新业务列表
                    adapter_bussiness.notifyDataSetChanged();
                    // As with warehouses, a single real business is selected at once, which also
                    // stores it and loads its cost items.
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 23://刷新运输方式
                    // Messages sent with sendEmptyMessage carry arg1 0, which matches none of the
                    // printer states below, so the button text is left unchanged.
                    ReloadPassget();
                    // 继续按打印机状态处理
                case 100://打印机连接状态
                    // Maps the printer state to the connect button text: 1152 shows "断开", 288
                    // "连接中", 144 and 576 "连接"; print actions treat a text starting with "断开" as
                    // connected.
                    switch (msg.arg1) {
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        default:
                            break;
                    }
                    break;
                case 1://保存成功
                    // Shows a success dialog whose button closes the dialog and finishes the
                    // activity.
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    printLabel();
                    break;
                case 3://显示收货地址
                    if (address != null) {
                        field_toguestid.setText(address.getAddresseeID());
                        field_toguestnameshort.setText(address.getCompanyShort());
                        field_zfdest.setText(address.getCity());
                        field_toname.setText(address.getAddresseeName());
                        field_totel.setText(address.getContactID());
                        field_tomobile.setText(address.getPhone());
                        field_toaddress.setText(address.getAddress());
                    }
                    break;
                case 4://打印新建的箱号
                    // New box labels are printed only when the button shows the printer as
                    // connected; otherwise a reconnect is started and a toast explains why nothing
                    // printed.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    // printLabel reads from outOrder, so each box's number and sequence are put on
                    // it before its label; after the loop outOrder keeps the last box.
                    for (int i = 0; i < listMinbarcode.size(); i++) {
                        outOrder.setBoxNo(listMinbarcode.get(i).getBoxNo());
                        outOrder.setSeqno(String.valueOf(listMinbarcode.get(i).getSeqno()));
                        field_boxno.setText(outOrder.getBoxNo());
                        printLabel();
                    }
                    // The field is cleared after printing, so the next scan is taken as a box
                    // number.
                    field_boxno.setText("");
                    field_qty.setAmount(1);
                    break;
                case 7:
                    showButtons();
                    break;
                case 8://新运单号已生成
                    // A new waybill was created: its waybill number and first box barcode fill the
                    // fields, the scan panel returns, and the values the label needs are copied
                    // onto outOrder before printing.
                    field_awbno.setText(subawb.getAwbno());
                    field_boxno.setText(subawb.getBarcode());
                    layout_newawbno.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.VISIBLE);
                    outOrder.setAwbno(subawb.getAwbno());
                    outOrder.setBoxNo(subawb.getBarcode());
                    outOrder.setTransport(subawb.getTransport());
                    outOrder.setTypes(subawb.getTypes());
                    outOrder.setTypes(subawb.getTypes());
                    outOrder.setTotel(subawb.getToMobile());
                    outOrder.setAwbnoDate(subawb.getAwbnoDate());
                    outOrder.setSeqno(String.valueOf(subawb.getSeqno()));
                    showButtons();
                    // The waybill is already saved at this point; only its label waits until the
                    // printer is connected and can then be reprinted with the print button.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    if (field_boxno.getText().toString().equals("")) {
                        messageBox("请先生成或者扫描箱号！");
                        return;
                    }
                    field_barcode.requestFocus();
                    printLabel();
                    break;
                case 9://装箱保存成功
                    // After a successful box scan the part fields and delete mode are reset, the
                    // list is re-sorted and the totals are rebuilt.
                    scanbarcode = "";
                    findedPickOrderDetail = null;
                    showDetailFinded(true);
                    chk_delete.setChecked(false);
                    field_qty.setAmount(1);
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.requestFocus();
                    // In single mode each saved part closes its box: the box number is cleared and
                    // the sequence goes back to "1", so the next scan must be a new box number.
                    if (chk_alone.isChecked()) {
                        field_boxno.setText("");
                        outOrder.setBoxNo("");
                        outOrder.setSeqno("1");
                    }
                    qty_sum = 0;
                    qty_sum_pick = 0;
                    qty_sum_box = 0;
                    if (outOrder.getPickdetails() != null) {
                        for (int i = 0; i < outOrder.getPickdetails().size(); i++) {
                            qty_sum += outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick += outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box += outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    // Shown as boxed/picked/total; for two rows with qty 10 and 5, picked 10 and
                    // 5, boxed 4 and 5, the text is "9/15/15".
                    field_qty_sum.setText(String.valueOf(qty_sum_box) + "/" + String.valueOf(qty_sum_pick) + "/" + String.valueOf(qty_sum));
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));
                    break;
                case 10://出库单明细已加载
                    // Shows the newly loaded order's header, totals and sorted rows, then loads
                    // the receiver address and sets which buttons are enabled.
                    field_guestcode.setText(outOrder.getToGuestID());
                    field_guestinfo.setText(outOrder.getToGuestNameShort());
                    field_awbno.setText(outOrder.getAwbno());
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));
                    qty_sum = 0;
                    qty_sum_pick = 0;
                    qty_sum_box = 0;
                    if (outOrder.getPickdetails() != null) {
                        for (int i = 0; i < outOrder.getPickdetails().size(); i++) {
                            qty_sum += outOrder.getPickdetails().get(i).getQty();
                            qty_sum_pick += outOrder.getPickdetails().get(i).getQtyPick();
                            qty_sum_box += outOrder.getPickdetails().get(i).getQtyBox();
                        }
                    }
                    field_qty_sum.setText(String.valueOf(qty_sum_box) + "/" + String.valueOf(qty_sum_pick) + "/" + String.valueOf(qty_sum));
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    // loadAddress needs outOrder's guest id, which is only set once this message
                    // is handled.
                    loadAddress();
                    showButtons();
                    break;
                case 11:
                    // Shows outOrder's box number and reprints its label by clicking the print
                    // button, which also marks the label as a reprint.
                    field_boxno.setText(outOrder.getBoxNo());
                    showButtons();
                    btn_printbox.performClick();
                    field_qty.setAmount(1);
                    break;
                case 990:
                    // The error cases below differ only in title; each shows errMsg in a dialog
                    // with a button that only closes it.
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this)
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
                case 991:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this)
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
                case 992:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this)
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
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After a login timeout the button sends the user to the login
                                    // screen.
                                    PopupUtil.jumpLoginActivity(ActivityPartsBoxSingle.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both title and message.
                    new AlertDialog.Builder(ActivityPartsBoxSingle.this)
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
                default:
                    break;
            }
        }
    };


    //加载
    public void loadBusiness() {
        // Loads the businesses of the current user and department into the business spinner; the
        // reply is handled with message 18.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply ends the callback silently, leaving the old list in place.
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.clear();
                        // The placeholder goes first so index 0 is never a real business.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++ ) {
                                // The spinner id combines two fields as ID*10+IsUniqueCode, for
                                // example ID 37 with IsUniqueCode 1 gives 371; the code used in
                                // requests is BusinessID.
                                JSONObject job = arr.getJSONObject(i);
                                //通过IsUniqueCode+ID来唯一标识,即ID*10+IsUniqueCode

                                list_bussiness.add(new SpinnerItem(job.getInteger("ID").intValue() * 10 + job.getInteger("IsUniqueCode").intValue(), job.getString("BusinessName"), job.getString("BusinessID")));

                            }

                        }
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" is treated as a login timeout; any other error code
                        // shows the data-failure dialog.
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

        });

    }

    //加载仓库
    public void loadHouse() {
        // Loads the warehouses of the current department; each item keeps HouseCode as the code
        // sent to later requests.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++ ) {
                                JSONObject job = arr.getJSONObject(i);

                                list_house.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("HouseName"), job.getString("HouseCode")));

                            }

                        }
                        myHandler.sendEmptyMessage(15);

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

        });

    }

    //加载出库单
    public void loadOutOrderList() {
        // Loads outbound orders for the date range, warehouse and business; the reply refills
        // list_outorder and posts 13.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getListOutOrder");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The start date is widened to 00:00:00 and the end date to 23:59:59, so both whole days
        // are included.
        pdest.addQueryStringParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // Without a real warehouse and business no request is sent, so choosing only one of them
        // loads nothing.
        if (spinner_house.getSelectedItem() == null
                || spinner_house.getSelectedItem().toString().equals("")
                || spinner_house.getSelectedItem().toString().equals("请选择")
                ) {
            return;

        }

        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        if (spinner_bussiness.getSelectedItem() == null
                || spinner_bussiness.getSelectedItem().toString().equals("")
                || spinner_bussiness.getSelectedItem().toString().equals("请选择")
                ) {
            return;

        }
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("ToGuestID", "");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadOutOrderList:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_outorder.clear();
                        list_outorder.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++ ) {
                                JSONObject job = arr.getJSONObject(i);
                                // Items show "OrderNo(ToGuestNameShort)" but keep the bare OrderNo
                                // as code, which loadDetail sends as RefNo.
                                list_outorder.add(new SpinnerItem(job.getInteger("ID").intValue(), job.getString("OrderNo") + "(" + job.getString("ToGuestNameShort") + ")", job.getString("OrderNo")));

                            }

                        }
                        myHandler.sendEmptyMessage(13);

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

        });

    }

    /**
     * Loads the selected order with its pick details; it is only called after the order spinner
     * handler has ruled out the placeholder, since the cast reads the selected item's code.
     */
    public void loadDetail() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getDetailForBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("RefNo", ((SpinnerItem) spinner_outorder.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadDetail:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // outOrder is replaced as a whole, which drops any box number or sequence
                        // set for the previous order.
                        outOrder = JSON.parseObject(data, OutOrder.class);
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        listOrder.addAll(outOrder.getPickdetails());
                        myHandler.sendEmptyMessage(10);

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

        });

    }

    //新箱号
    public void newBoxNo(int qty) {

        // Asks the server for qty new box numbers for the current order and waybill; the reply
        // list is printed by handler case 4.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/newBoxNo3");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        if (spinner_outorder.getSelectedItem() == null
                || spinner_outorder.getSelectedItem().toString().equals("")
                || spinner_outorder.getSelectedItem().toString().equals("请选择")
                ) {
            errMsg="出货单未选择！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // The reference number is taken from the loaded outOrder, not from the spinner, so the
        // selected order's detail must be loaded first.
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("OrderType", "");
        pdest.addQueryStringParameter("GuestCode", field_guestcode.getText().toString());
        pdest.addQueryStringParameter("Awbno", outOrder.getAwbno());
        pdest.addQueryStringParameter("BoxTypeCode", "");
        // qty comes from the amount widget, so one request can create several boxes.
        pdest.addQueryStringParameter("Qty", qty);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Bu is cleared so these new labels are not marked as reprints.
                        listMinbarcode = JSON.parseArray(data, WHBox.class);
                        Bu = false;
                        myHandler.sendEmptyMessage(4);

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

        });

    }
    /**
     * Looks up a scanned box number; on success the server's box number and sequence replace those
     * on outOrder and the buttons are refreshed through message 7.
     */
    public void CheckBoxNo(String parmBoxNo) {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BoxNo", parmBoxNo);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        WHBox tmpObj = JSON.parseObject(data, WHBox.class);
                        outOrder.setBoxNo(tmpObj.getBoxNo());
                        outOrder.setSeqno(String.valueOf(tmpObj.getSeqno()));
                        myHandler.sendEmptyMessage(7);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else if("33000".equals(errCode)){
                            speakData("箱号不存在");
                        }else{
                            myHandler.sendEmptyMessage(994);

                        }

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

        });

    }

    /**
     * Sends one part scan to the server. A detail row is picked locally first, and its keys are
     * kept so the reply can adjust that row's boxed quantity.
     */
    public void save() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/ScanBox2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        PickOrderDetail pickOrderDetail = new PickOrderDetail();
        boolean findDetail = false;
        // In delete mode the first row with the same goods code and at least the requested
        // quantity boxed is used; for example, with the amount at 2, a row with 1 boxed is skipped
        // and one with 3 boxed is chosen.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "true");
            for (int i = 0; i < listOrder.size(); i++) {
                pickOrderDetail = listOrder.get(i);
                if (pickOrderDetail.getGoodsCode().equals(scanbarcode) && pickOrderDetail.getQtyBox() >= field_qty.getAmount()) {
                    findDetail = true;
                    break;

                }

            }
            // No matching row means nothing is sent; the failure cue plays and a dialog explains.
            if (!findDetail) {

                errMsg = "找不到已捆包零件,或者已捆包数量小于删除数！！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;

            }

        } else {
            pdest.addQueryStringParameter("delete", "false");
            for (int i = 0; i < listOrder.size(); i++) {
                pickOrderDetail = listOrder.get(i);
                // Otherwise the first row with the same goods code that is not yet fully boxed is
                // used; for example, with rows 10/10 and 3/10 for the same code, the second row is
                // chosen.
                if (pickOrderDetail.getGoodsCode().equals(scanbarcode) && pickOrderDetail.getQtyBox() < pickOrderDetail.getQty()) {
                    findDetail = true;
                    break;

                }

            }

            if (!findDetail) {
                errMsg = "找不到未捆包零件，或者数量不正确！";
                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return;

            }

        }
        // Waybill and box number are sent as shown in the fields, and RefNo comes from outOrder.
        pdest.addQueryStringParameter("Awbno", field_awbno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("PickOrderNo", pickOrderDetail.getOrderNo());
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("Barcode", scanbarcode);
        // Single mode always sends quantity 1 and IsSingle=true, whatever the amount widget shows.
        if (chk_alone.isChecked()) {
            pdest.addQueryStringParameter("Qty", "1");
            pdest.addQueryStringParameter("IsSingle", "true");

        } else {
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
            pdest.addQueryStringParameter("IsSingle", "false");

        }
        // Captured before the request so the reply can find the same row even if the user scans
        // another part meanwhile.
        savePickOrderNo = pickOrderDetail.getOrderNo();
        saveRefNo = outOrder.getOrderNo();
        saveProductCode = pickOrderDetail.getProductCode();
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The server's box count replaces the local one before the row is
                        // adjusted.
                        whBoxDetail = JSON.parseObject(data, WHBoxDetail.class);
                        outOrder.setBoxCount(whBoxDetail.getBoxCount());
                        // The local box count is changed by the quantity sent (1 in single mode,
                        // else the quantity field) and the delete checkbox as they read when the
                        // reply arrives. They are expected to be unchanged since the request was
                        // sent.
                        for (int i = 0; i < listOrder.size(); i++) {
                            // For example, a row with 3 boxed and an amount of 2 goes to 5 when
                            // adding and to 1 when deleting; single mode changes it by 1.
                            if (listOrder.get(i).getOrderNo().equals(savePickOrderNo)
                                    && listOrder.get(i).getRefNo().equals(saveRefNo)
                                    && listOrder.get(i).getProductCode().equals(saveProductCode)
                            ) {
                                if (chk_delete.isChecked()) {
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() - (chk_alone.isChecked() ? 1 : field_qty.getAmount()));

                                } else {
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() + (chk_alone.isChecked() ? 1 : field_qty.getAmount()));

                                }
                                // The success cue plays only when a row matched; message 9 is
                                // posted either way.
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                break;

                            }

                        }
                        myHandler.sendEmptyMessage(9);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(30002);

                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);

                        } else {
                            myHandler.sendEmptyMessage(994);

                        }

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

        });

    }

    /**
     * Checks that waybill, box number and part are all filled, in that order; the first empty one
     * sets errMsg, posts dialog 999 and returns false.
     */
    public boolean validate() {
        if (field_awbno.getText().toString().equals("")) {
            errMsg = "请扫描或者新建运单号！！！";

            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_boxno.getText().toString().equals("")) {
            errMsg = "请扫描或者新建箱号！！！";

            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_goodscode.getText().toString().equals("")) {
            errMsg = "请扫描零件号！！！";

            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;

    }

    private CheckBox chk_delete;

    /**
     * Loads the cost items of the selected business; the reply rebuilds the transport radio
     * buttons through message 23.
     */
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        // The data part is read by key name here, unlike the other loaders that
                        // use jsonReturnData.
                        String data = jsonUtil.jsonReturnString(result, "data");
                        newcostItems.clear();
                        List<NewcostItem> tmplist = JSON.parseArray(data, NewcostItem.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            newcostItems.addAll(tmplist);

                        }

                        myHandler.sendEmptyMessage(23);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here "-502" is treated as a login timeout as well as "99999".
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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

        });

    }

    /**
     * Loads the receiver address for the order's guest within the selected business; handler case
     * 3 fills the receiver fields from it.
     */
    public void loadAddress() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", outOrder.getToGuestID());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnString(result, "data");
                        address = JSON.parseObject(data, Address.class);

                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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

        });

    }

    /**
     * Rebuilds the transport radio buttons from newcostItems, one per distinct transport; each
     * button's id is the ID of the first item with that transport.
     */
    public void ReloadPassget() {

        group_passget.removeAllViews();
        Map<String, String> tmpMap = new HashMap<String, String>();
        String key = "";
        RadioButton rdo = null;
        // For items with transports 空运, 空运, 陆运 two buttons are made; 空运 is checked and its cost
        // types are loaded at once.
        for (int i = 0; i < newcostItems.size(); i++ ) {
            NewcostItem p = newcostItems.get(i);
            if (!tmpMap.containsKey(p.getTransport())) {
                key = p.getTransport();

                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());
                if ("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);

                }
                group_passget.addView(rdo);

            }

        }
        // With exactly one distinct transport, key and rdo still refer to it, so it is checked and
        // its cost types loaded; with no items nothing is checked and the cost-type group keeps
        // its old buttons.
        if (tmpMap.size() == 1) {
            reloadCostype(key);
            rdo.setChecked(true);

        }
        group_passget.invalidate();
        // The listener is attached after the buttons are built, so later user choices reload the
        // cost types.
        group_passget.setOnCheckedChangeListener(this);

    }

    /**
     * Rebuilds the cost-type radio buttons with one button per item whose transport matches,
     * ignoring case; the first button added is checked.
     */
    public void reloadCostype(String transport) {

        group_costtype.removeAllViews();
        Map<String, String> tmpMap = new HashMap<String, String>();
        boolean first = false;
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            if (p.getTransport().equalsIgnoreCase(transport) && !tmpMap.containsKey(p.getTypes())) {
                RadioButton rdo = new RadioButton(this);
                rdo.setText(p.getTypes());
                rdo.setId(p.getID());
                if (!first) {
                    rdo.setChecked(true);
                    first = true;
                }
                group_costtype.addView(rdo);
            }

        }
        group_costtype.invalidate();

    }

    /**
     * Only the transport group is handled: a newly checked transport reloads its cost types, while
     * a cleared check (-1) or an id not found in the group is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.group_passget) {//加载运费类型
            if (checkedId == -1)
                return;
            RadioButton rdo = (RadioButton) group.findViewById(checkedId);
            if (rdo == null)
                return;
            String selected = rdo.getText().toString();
            reloadCostype(selected);

        }

    }

    /**
     * Creates a new waybill for the loaded order from the receiver fields and the chosen transport
     * and cost type; a successful reply is handled by message 8, which fills the fields and prints
     * the first label.
     */
    public void saveNewAwbno() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(outOrder.getToGuestID());
        req.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        req.setHouseCode(outOrder.getHouseCode());// 仓库ID
        // The texts of both checked buttons are read below; without a checked button in each
        // group nothing is sent.
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if (rdo == null || rdoCosttype == null) {
            messageBox("请选择运输方式！");
            return;
        }

        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        // The new waybill starts with one piece, zero weights and volume, calculation "1" and
        // input type "PDA".
        req.setPcs(BigDecimal.valueOf(1));
        req.setToname(field_toname.getText().toString());
        req.setFpno("");

        // The order number is sent as the agent waybill number, linking the waybill to this order.
        req.setAgentAwbno(outOrder.getOrderNo());

        req.setBoxTypeCode(field_boxtypecode.getText().toString());
        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        req.setCalculation("1");
        req.setInputType("PDA");
        myHandler.sendEmptyMessage(12);
        // The request object is sent as a JSON body in a POST, unlike the other requests, which
        // use query parameters.
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Message 13 only refreshes the order spinner; it is also sent from onFinished, so
                // it arrives at least once whatever the outcome.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    Log.i(TAG, "result=" + result);
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Only the first returned waybill is used; an empty list shows a dialog
                        // and speaks the error.
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        if (tmplist != null && tmplist.size() > 0) {
                            subawb = tmplist.get(0);
                            Bu = false;
                            myHandler.sendEmptyMessage(8);
                        } else {
                            errMsg = "没正确返回运单json数据！";
                            myHandler.sendEmptyMessage(999);
                            speakDataError("没正确返回运单json数据");

                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);

                        } else if ("30002".equals(errCode)) {
                            myHandler.sendEmptyMessage(30002);

                        } else {
                            myHandler.sendEmptyMessage(990);

                        }

                    }

                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

        });

    }
    /**
     * 排序
     */
    public void sortScanListByComplete() {
        // Moves fully boxed rows to the end and partly boxed rows to the front. For rows A 0/5, B
        // 5/5, C 2/5 the first pass gives A, C, B and the second gives C, A, B.
        if (listOrder == null || listOrder.size() <= 1) {
            return;
        }
        //已捆包数量等于需求数放到数组最后
        for (int i = listOrder.size(); i > 0; i-- ) {
            // The walk goes from the end so removing a row never skips one not yet checked;
            // several complete rows end up in reverse of their former order.
            PickOrderDetail tmpobj = listOrder.get(i - 1);
            if (tmpobj.getQtyBox() == tmpobj.getQty()) {
                listOrder.remove(i - 1);
                listOrder.add(tmpobj);

            }

        }
        //已捆包数量小于需求数放到数组头部
        for (int i = 0; i < listOrder.size(); i++ ) {
            // Removing at i and inserting at 0 leaves the next row at index i+1, so no row is
            // skipped; rows with nothing boxed keep their place after the partly boxed ones.
            PickOrderDetail tmpobj = listOrder.get(i);
            if (tmpobj.getQtyBox() > 0 && tmpobj.getQtyBox() < tmpobj.getQty()) {
                listOrder.remove(i);
                listOrder.add(0, tmpobj);

            }

        }

    }
    /**
     * Without a waybill only "new waybill" is enabled; with one only "new box" is. Reprinting is
     * enabled only while a box number is shown.
     */
    public void showButtons() {
        if (outOrder.getAwbno() == null || outOrder.getAwbno().equals("")) {
            btn_newawbno.setEnabled(true);
            btn_newBox.setEnabled(false);

        } else {
            btn_newawbno.setEnabled(false);
            btn_newBox.setEnabled(true);

        }
        if (field_boxno.getText().toString().equals("")) {
            btn_printbox.setEnabled(false);

        } else {
            btn_printbox.setEnabled(true);

        }

    }

    //打印
    void printLabel() {

        // Builds a label of size 75 by 50 with gap 2 from outOrder's fields and sends it to the
        // print service; the caller must have set box number and sequence on outOrder and checked
        // the printer.
        LabelCommand tsc = new LabelCommand();

        // 设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 清除打印缓冲区
        tsc.addCls();

        //条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6,
                this.outOrder.getBoxNo());
        //绘制简体中文
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单标签:" + this.outOrder.getBoxNo());

        // The right-hand block shows guest id, "transport/types" and the waybill date, separated
        // from the barcode area by bars.
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, this.outOrder.getToGuestID());
        tsc.addBar(360, 90, 220, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, this.outOrder.getTransport() + "/" + this.outOrder.getTypes());
        tsc.addText(400, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, DateUtil.format(DateUtil.formatDate(this.outOrder.getAwbnoDate()), "yyyy-MM-dd"));
        tsc.addBar(20, 156, 540, 3);

        // A reprint adds "(补)" after city and province; Bu is set by the print button and cleared
        // by the new box and new waybill replies.
        if (Bu) {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, this.outOrder.getCity().trim() + "(" + this.outOrder.getProvinces() + ")  (补)");
        } else {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, this.outOrder.getCity().trim() + "(" + this.outOrder.getProvinces() + ")");
        }
        tsc.addBar(20, 260, 540, 3);

        // The sequence printed here is the one last set on outOrder by a box lookup, a new box or
        // a new waybill.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单号：" + this.outOrder.getAwbno()+"   第 "+outOrder.getSeqno()+" 件 ("+this.outOrder.getToGuestNameShort()+")");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "收货人：" + this.outOrder.getToname()+"("+this.outOrder.getTotel()+")");

        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "地址：" + this.outOrder.getToaddress());


        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // The command is handed to the bound service; this method itself does not check the
        // connection.
        printService.printTSC(tsc);

    }

    /**
     * Short toast on the application context, used for input and printer checks.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    /**
     * Dispatches the button clicks registered in initView.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.btn_connect://连接并打开
                // Reconnect only with a stored printer address; the status callback updates the
                // button text.
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);

                if (macAddress.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;

                }

                if (printService != null) {

                    printService.reconnect();

                }
                break;
            case R.id.btn_newBox://新建包装箱
                //1.判断出库单是否选择
                if (spinner_outorder.getSelectedItem() == null
                        || spinner_outorder.getSelectedItem().toString().equals("")
                        || spinner_outorder.getSelectedItem().toString().equals("请选择")
                        ) {
                    messageBox("请先选择出库单！");
                    return;
                }

                // The number of boxes requested equals the amount widget.
                newBoxNo(field_qty.getAmount());

                break;
            case R.id.btn_printbox://打印箱子
                //1.判断打印机是否连接
                if (!btn_connect.getText().toString().startsWith("断开")) {

                    // Reprint needs a connected printer and a box number; otherwise a reconnect
                    // starts and a toast explains.
                    if (printService != null) {

                        printService.reconnect();

                    }

                    messageBox("打印机未连接！！！");

                    return;
                }
                if (field_boxno.getText().toString().equals("")) {
                    messageBox("请先生成或者扫描箱号！");
                    return;

                }
                // Announces and marks the label as a reprint before printing it from outOrder.
                speakData("这是补打标签");
                Bu = true;
                printLabel();
                break;
            case R.id.btn_newawbno://新建运单号
                if (spinner_outorder.getSelectedItem() == null
                        || spinner_outorder.getSelectedItem().toString().equals("")
                        || spinner_outorder.getSelectedItem().toString().equals("请选择")
                        ) {
                    messageBox("请先选择出库单！");
                    return;
                }
                // Shows the new-waybill panel instead of the scan panel; saving or cancelling
                // switches back.
                layout_newawbno.setVisibility(View.VISIBLE);
                layout_scan.setVisibility(View.GONE);
                field_boxtypecode.requestFocus();
                break;
            case R.id.btn_save:
                // The save button calls save() directly, so its own row lookup is the only check
                // done.
                save();
                break;

            case R.id.btn_newsave://保存新运单号
                saveNewAwbno();

                break;
            case R.id.btn_newcancel://取消新运单号
                layout_newawbno.setVisibility(View.GONE);
                layout_scan.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_reset:
                // Clears only the box, barcode and scan result fields; outOrder keeps its box
                // number and sequence until the next box scan.
                field_boxno.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                break;
            default:
                break;

        }

    }
}
