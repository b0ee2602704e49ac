/*
 * Runs a handheld packing screen for outbound parts orders. The user picks a warehouse, a business
 * and an order, then scans a waybill number, a box number and part barcodes, and each scanned
 * quantity is recorded against a box on the server. Every server call uses xUtils HTTP with the
 * token and app_version headers, stores its result in shared fields such as outOrder, listOrder or
 * errMsg, and posts a numbered message to myHandler, which makes most of the view changes. The
 * bound PrintService prints box labels that printLabel builds from outOrder. Its connection state
 * is mirrored in the btn_connect label, which the print button and the new-box and new-waybill
 * replies check before printing.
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
 * Serves as the click listener for the buttons registered in initView and as the RadioGroup
 * listener for group_passget. onClick dispatches on the view id, and onCheckedChanged rebuilds the
 * cost-type choices.
 */
public class ActivityPartsBox extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "OutOrderPrepareDirect";
    Button btn_newBox;
    Button btn_printbox, btn_reset, btn_save, btn_connect;
    Button btn_newawbno;
    LinearLayout layout_newawbno, layout_scan;
    Button btn_newcancel;
    Button btn_newsave;
    TextView field_guestcode;
    TextView field_guestinfo;

    TextView field_awbno;
    TextView field_boxno;
    TextView field_qty_sum;
    TextView field_boxcount;
    AmountView field_qty;
    CheckBox chk_autosave;
    TextView field_qty_order;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_packinfo;
    EditText field_barcode;
    TextView field_scanresult;
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Parses each server reply. jsonReturnSuccess picks the branch, jsonReturnData or
     * jsonReturnString gives the payload, and jsonReturnErrCode and jsonReturnMsg feed the error
     * path. onCreate creates it before any request is sent.
     */
    JsonUtil jsonUtil;
    /**
     * The order loaded by loadDetail, and null until then. Box scans, saves, box creation,
     * showButtons and label printing all read or write its box number, sequence number and waybill
     * fields, so they need a loaded order.
     */
    OutOrder outOrder;
    /**
     * Set by loadAddress; handler case 3 copies it into the consignee fields.
     */
    Address address;
    /**
     * The date being edited in the date picker. month uses the 0-based numbering that
     * DatePickerDialog delivers, which is why updateDate adds one for display.
     */
    private int year, month, day;
    /**
     * Text for the next error dialog or toast. Each failure path sets it before posting a 99x code
     * to myHandler, which reads it on the main thread.
     */
    public String errMsg;
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private Spinner spinner_outorder;
    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_outorder;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_outorder = new ArrayList<SpinnerItem>();
    /**
     * Pick details of the loaded order, backing orderAdapter. The list is cleared whenever the
     * house, business or order selection changes, refilled by loadDetail and reordered by
     * sortScanListByComplete after each load or save.
     */
    private List<PickOrderDetail> listOrder = new ArrayList<>();
    private BoxDetailScanAdapter orderAdapter;
    /**
     * Outer pack code of the detail line matched by the most recent part scan.
     */
    public String OutBoxTypeCode = "";
    /**
     * Boxes returned by the last newBoxNo call. Handler case 4 prints one label for each entry.
     */
    List<WHBox> listMinbarcode = new ArrayList<>();
    WHBox whBox = new WHBox();
    WHBoxDetail whBoxDetail = new WHBoxDetail();
    /**
     * Detail line matched by the last part scan. showDetailFinded reads it, and handler case 9
     * clears it after a successful save.
     */
    PickOrderDetail findedPickOrderDetail;
    /**
     * Last scanned code after cleanup. The barcode key listener writes it and save() matches
     * detail lines against it, so a save started from btn_save uses whatever was scanned last.
     */
    String scanbarcode = "";
    /**
     * Key of the detail line being saved. The save callback needs the order number, ref number and
     * product code together to find that line in listOrder again.
     */
    String savePickOrderNo = "";
    String saveRefNo = "";
    String saveProductCode = "";
    TextView textView_for_picker;
    Subawb subawb;
    List<NewcostItem> newcostItems = new ArrayList<>();
    RadioGroup group_passget,group_costtype;
    CheckBox chk_alone;
    EditText field_boxtypecode;
    /**
     * When true, printLabel appends a reprint marker to the destination line. btn_printbox sets
     * it; successful newBoxNo and saveNewAwbno replies clear it, so new labels print without the
     * marker.
     */
    boolean Bu = false;
    /**
     * Totals over the order's pick details: ordered, picked and boxed. Handler cases 9 and 10
     * recompute them and show them as boxed/picked/ordered.
     */
    int qty_sum = 0;
    int qty_sum_pick = 0;
    int qty_sum_box = 0;
    EditText field_zfdest;
    EditText field_fdest;
    TextView field_toguestid,field_toguestnameshort,field_toname,field_totel,field_tomobile,field_toaddress;
    TextView field_area,field_areaid;
    private CheckBox chk_delete;
    TextToSpeech textToSpeech;

    /**
     * Chooses between TextToSpeech and SoundPool in speakData and speakDataError. The TextToSpeech
     * init callback sets it, so it is false until that callback has run.
     */
    boolean mIsSupport;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool, and 0 before that. voiceIdshibai and
     * voiceIdShibai load the same raw resource as two separate samples.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshibai = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;

    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before loadBusiness and loadHouse, because their replies notify the
        // spinner adapters that initViewSpinner creates. The sound pool must also exist before any
        // reply plays a sample.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parts_activity_box);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadHouse();
        // TextToSpeech initialises asynchronously. Until onInit runs, mIsSupport is false, so
        // speakData plays the beep sample instead of speaking.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3.0f);//音调
                    textToSpeech.setSpeechRate(1.0f);//语速
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);

                    // LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE are the results that accept the
                    // Chinese locale. Any other result, such as missing voice data, takes the
                    // first branch and is logged.
                    if ((supported != TextToSpeech.LANG_AVAILABLE) && (supported != TextToSpeech.LANG_COUNTRY_AVAILABLE)) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    }else{
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                    mIsSupport = true;
                } else {
                    Toast.makeText(ActivityPartsBox.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    /**
     * Binds PrintService with BIND_AUTO_CREATE, which creates the service if it is not running.
     * The connection result arrives later in conn.onServiceConnected. onResume calls this, and
     * onPause undoes it.
     */
    private void autoBindPrintService() {
        Intent service = new Intent(this, PrintService.class);
        this.bindService(service, conn, BIND_AUTO_CREATE);
    }

    /**
     * Null until the service connects. Each reconnect call checks for null, and printing is
     * reached only after the btn_connect label shows the connected state.
     */
    private PrintService printService = null;
    /**
     * Turns service events into message 100 for myHandler. arg1 carries a printer status code,
     * which the nested switch there maps to the btn_connect label.
     */
    private ServiceConnection conn = new ServiceConnection() {
        // A lost connection posts status 144, which the handler shows as disconnected.
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }

        public void onServiceConnected(ComponentName name, IBinder service) {

            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Later status changes from the service are passed through unchanged as arg1 of
            // message 100.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            // Sets the initial state: a true queryStatus(0) is posted as 1152 (connected) and
            // anything else as 144 (disconnected), so the button label is right as soon as the
            // service binds.
            boolean ret = printService.queryStatus(0);
            if (ret) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Pairs with the bind in onResume, so the service is bound again each time the screen
            // resumes.
            this.unbindService(conn);
        } catch (Exception e) {
            //这里某些时机因为没有绑定成功，unbindService会抛异常，捕获一下，防止程序奔溃
        }
    }

    /**
     * Speaks data on a new thread for each call with QUEUE_ADD, so phrases queue behind one
     * another instead of cutting each other off. Without speech support only the beep sample
     * plays, and the text itself is not conveyed.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
        }
    }

    /**
     * Same as speakData, but the fallback sample is voiceIdshibai, so error prompts sound
     * different from normal ones when speech is off.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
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
        //对texttospeech进行回收，如果进入onstop之前texttospeech正在朗读句子并且没有停止，很容易引发异常，严重可能引起应用崩溃
        if (textToSpeech != null) {
            textToSpeech.stop();
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Binding needs a printer MAC stored through SPUtil. With none stored, scanning still
        // works, but printService stays null and no status messages arrive to change the connect
        // button.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {

            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        this.autoBindPrintService();
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Allows up to 15 samples to play at once, and the STREAM_MUSIC attributes route them
        // through the media volume.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample id for play() right away, but loading is asynchronous, so a
        // sample sounds only once it has finished loading.
        voiceIdChenggong = soundPool.load(this, com.evlevia.staff.R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, com.evlevia.staff.R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, com.evlevia.staff.R.raw.meiyoujilu, 1);
        voiceIdshibai = soundPool.load(this, com.evlevia.staff.R.raw.shibai, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, com.evlevia.staff.R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, com.evlevia.staff.R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, com.evlevia.staff.R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, com.evlevia.staff.R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, com.evlevia.staff.R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, com.evlevia.staff.R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, com.evlevia.staff.R.raw.baofeijian, 1);

        voiceIdShibai = soundPool.load(this, com.evlevia.staff.R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Looks up every widget and wires its listener. The barcode key listener set here drives the
     * whole scan flow. The method ends by building the list and the spinners, whose contents the
     * network replies fill in later.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityPartsBox.this.finish();
            }
        });

        btn_newawbno = (Button) findViewById(R.id.btn_newawbno);
        btn_newawbno.setOnClickListener(this);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_connect = (Button)findViewById(R.id.btn_connect);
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
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default order-date window runs from yesterday to seven days ahead. It is written in
        // the same pattern that loadOutOrderList and listener_date_range parse back.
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
        chk_delete = (CheckBox)findViewById(R.id.chk_delete);
        chk_alone = (CheckBox)findViewById(R.id.chk_alone);
        chk_autosave = (CheckBox)findViewById(R.id.chk_autosave);
        // Toggling auto-save either way resets the quantity to 1.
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
        // On Enter with text present, the newline a scanner appends is removed and the key is
        // consumed. An empty field lets Enter pass through.
        field_boxtypecode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_boxtypecode.getText().toString())) {

                        return false;
                    }

                    String tmpbarcode = field_boxtypecode.getText().toString();
                    tmpbarcode = tmpbarcode.replaceAll("\n", "");
                    field_boxtypecode.setText(tmpbarcode);
                    return true;
                }
                return false;
            }
        });
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Each Enter fills the first empty slot in order: waybill number, then box number, then
        // part barcodes. For example, with both fields empty, the first scan becomes the waybill,
        // the second becomes the box number, and only the third is looked up as a part.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {

                        return false;
                    }
                    // Newlines and dashes are stripped before any other use, so a scan of AB-12 is
                    // stored and shown as AB12.
                    scanbarcode = field_barcode.getText().toString();
                    scanbarcode = scanbarcode.replaceAll("\n", "");
                    scanbarcode = scanbarcode.replaceAll("-", "");
                    field_scanresult.setText(scanbarcode);
                    if (field_awbno.getText().toString().equals("")) {
                        field_awbno.setText(scanbarcode);
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        return true;
                    }
                    if (field_boxno.getText().toString().equals("")) {
                        // A box number needs a loaded order, because it is written straight into
                        // outOrder.
                        if (outOrder == null) {
                            field_barcode.setText("");
                            messageBox("请先选择出库单！");
                            return true;
                        }
                        field_boxno.setText(scanbarcode);
                        outOrder.setBoxNo(scanbarcode);
                        field_barcode.setText("");
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // CheckBoxNo asks the server about this box. On success it replaces
                        // outOrder's box number and sequence number with the server's values.
                        CheckBoxNo(scanbarcode);
                        return true;

                    }
                    // For the part lookup, only the text before the first pipe, and then before
                    // the first space, is kept. For example, P1002|B7 X gives P1002. The waybill
                    // and box slots above receive the whole cleaned string.
                    if (scanbarcode.contains("|")) {
                        scanbarcode = scanbarcode.split("\\|", -1)[0];
                    }
                    if (scanbarcode.contains(" ")) {
                        scanbarcode = scanbarcode.split(" ", -1)[0];
                    }
                    field_barcode.setText("");
                    boolean finded = false;
                    // The first line whose goods code matches, ignoring case, wins, and its outer
                    // pack code is remembered in OutBoxTypeCode.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(scanbarcode)) {
                            findedPickOrderDetail = listOrder.get(i);
                            OutBoxTypeCode = findedPickOrderDetail.getOutPackCode();
                            finded = true;
                            break;
                        }
                    }
                    // An unmatched code plays voiceIdmeiyoujilu and shows a 999 dialog.
                    // findedPickOrderDetail keeps the previous match.
                    if (!finded) {
                        errMsg = "出货单没找到零件：" + scanbarcode;
                        soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                        myHandler.sendEmptyMessage(999);
                        field_barcode.setText("");
                        return true;
                    }
                    // With auto-save on, the scan is saved at once with the field_qty amount, once
                    // validate has confirmed the waybill, box and part. Otherwise the part is only
                    // shown, and btn_save saves it.
                    showDetailFinded(false);
                    if (chk_autosave.isChecked()) {
                        if (validate())
                            save();
                        else
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    }
                    else
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    return true;

                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    /**
     * clear=true blanks the part panel. Otherwise it shows findedPickOrderDetail, which must then
     * be non-null.
     */
    public void showDetailFinded(boolean clear) {
        if (clear) {
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty_order.setText("");
        } else {
            field_goodscode.setText(findedPickOrderDetail.getGoodsCode());
            // Pack info reads units per pack/unit/box type.
            field_packinfo.setText(String.valueOf(findedPickOrderDetail.getQtyInUint()) + "/" + findedPickOrderDetail.getUnit() + "/" + findedPickOrderDetail.getBoxType());
            field_productname.setText(findedPickOrderDetail.getProductName());
            // Shown as boxed/ordered; for example, qtyBox 2 of qty 5 reads 2/5.
            field_qty_order.setText(String.valueOf(findedPickOrderDetail.getQtyBox()) + "/" + String.valueOf(findedPickOrderDetail.getQty()));
        }
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the widget acts as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new BoxDetailScanAdapter(this, R.layout.parts_item_box_detail_scan, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Tapping a row only moves the highlight through selectPostion; it does not change
        // findedPickOrderDetail.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter.selectPostion = position;
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityPartsBox.this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        //设置级别选择的监听事件
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Selecting the placeholder or an empty item does nothing. Otherwise the order
                // choices and details are cleared before reloading, since they belong to the
                // previous house. loadOutOrderList returns early until a business is also chosen,
                // so whichever of house and business is chosen second triggers the fetch.
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))
                    return;
                list_outorder.clear();
                adapter_outorder.notifyDataSetChanged();
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                loadOutOrderList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Returning false lets the spinner handle the touch normally.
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

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityPartsBox.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        //设置级别选择的监听事件
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Same guard as the house spinner. A business change also reloads cost items,
                // which rebuild the transport and cost-type radio groups.
                if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                    return;

                list_outorder.clear();
                adapter_outorder.notifyDataSetChanged();
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                loadOutOrderList();
                getNewcostItemByBusinessID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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

        spinner_outorder = (Spinner) findViewById(R.id.spinner_outorder);
        adapter_outorder = new ArrayAdapter<SpinnerItem>(ActivityPartsBox.this, R.layout.cust_simple_spinner_item, list_outorder);
        adapter_outorder.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_outorder.setAdapter(adapter_outorder);
        //设置级别选择的监听事件
        spinner_outorder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Selecting an order clears the old details and the box number before loadDetail
                // runs, so the next box scan goes through CheckBoxNo for the new order.
                if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择"))
                    return;
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                field_boxno.setText("");
                loadDetail();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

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
     * Fetches the businesses for the current department and user. Each spinner item gets
     * ID*10+IsUniqueCode as its numeric id; for example, ID 7 with IsUniqueCode 1 gives 71. Its
     * code is the BusinessID string, which later requests send.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        list_bussiness.clear();
                        // The placeholder always sits at index 0, so a list of size 2 means
                        // exactly one real choice, and handler case 18 then selects it.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }

                        }
                        // The list is changed in this callback, but the adapter is notified in
                        // handler case 18.
                        myHandler.sendEmptyMessage(18);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 is handled as a login timeout, and case 995 leads to
                        // the login screen. Other failures show the server message through case
                        // 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parse and other runtime errors in the reply end up here and are shown by
                    // case 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Follows the same pattern as loadBusiness for the department's warehouses. The item id is the
     * house ID and the code is HouseCode, which loadOutOrderList and newBoxNo send. Handler case
     * 15 selects a lone warehouse automatically.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Fetches the outbound orders for the chosen house and business whose order date falls in the
     * date range.
     */
    public void loadOutOrderList() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getListOutOrder");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Start and end dates are parsed from the text views and widened to whole days, from
        // 00:00:00 on the first day to 23:59:59 on the last.
        pdest.addQueryStringParameter("FrmOrderDate", com.evlevia.staff.util.DateUtil.format(com.evlevia.staff.util.DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        pdest.addQueryStringParameter("ToOrderDate", com.evlevia.staff.util.DateUtil.format(com.evlevia.staff.util.DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Both guards return before any request, so nothing is sent until both a house and a
        // business are chosen.
        if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择"))
            return;
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        if (spinner_bussiness.getSelectedItem() == null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择"))
            return;
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());

        pdest.addQueryStringParameter("ToGuestID", "");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_outorder.clear();
                        list_outorder.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The label combines the order number and the short guest name.
                                // The code is the bare order number, which loadDetail sends as
                                // RefNo.
                                list_outorder.add(new SpinnerItem(job.getInteger("ID"), job.getString("OrderNo") + "(" + job.getString("ToGuestNameShort") + ")", job.getString("OrderNo")));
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadOutOrderList:" + ex.getMessage();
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
     * Loads the chosen order with its pick details. It needs a selected order item, which the
     * order spinner listener ensures.
     */
    public void loadDetail() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/pickorder/getDetailForBox");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("RefNo", ((SpinnerItem) spinner_outorder.getSelectedItem()).getCode());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // outOrder is replaced before the handler runs, so box number, waybill and
                        // sequence values from the previous order are dropped.
                        outOrder = JSON.parseObject(data, OutOrder.class);
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // listOrder receives the elements of the order's pick detail list. Handler
                        // case 10 then fills the header, totals, sort order, address and buttons.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadDetail:" + ex.getMessage();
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
     * Asks the server to create boxes for the loaded order from a scanned pack or part code and a
     * quantity. The reply is a list of WHBox, which handler case 4 prints.
     */
    public void newBoxNo(String BoxTypeCode, int qty) {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/newBoxNo3");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The order check comes before outOrder is read, since outOrder is null until an order
        // loads.
        if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
            errMsg = "出货单未选择！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.addQueryStringParameter("OrderType", "");
        // GuestCode comes from the guest field that case 10 filled from outOrder.
        pdest.addQueryStringParameter("GuestCode", field_guestcode.getText().toString());
        pdest.addQueryStringParameter("Awbno", outOrder.getAwbno());
        pdest.addQueryStringParameter("BoxTypeCode", BoxTypeCode);
        // The dialog passes field_qty's amount in as qty.
        pdest.addQueryStringParameter("Qty", qty);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        listMinbarcode = JSON.parseArray(data, WHBox.class);
                        // A new box is not a reprint, so the marker flag is cleared before the
                        // labels print.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "newBoxNo:" + ex.getMessage();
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
     * Looks up a scanned box number. Success copies the box number and sequence into outOrder and
     * refreshes the buttons through case 7.
     */
    public void CheckBoxNo(String parmBoxNo) {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/getByBoxNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("BoxNo", parmBoxNo);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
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
                        } else if ("33000".equals(errCode)) {
                            // Error 33000 is spoken directly instead of shown in a dialog, and the
                            // scanned value stays in field_boxno.
                            speakData("箱号不存在");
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
                errMsg = "newBoxNo:" + ex.getMessage();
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
     * Records one scan against the current box. It finds a matching detail line, sends it to
     * ScanBox2, and on success adjusts that line's boxed quantity locally.
     */
    public void save() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/box/ScanBox2");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        PickOrderDetail pickOrderDetail = new PickOrderDetail();
        boolean findDetail = false;
        // With chk_delete set, the matched line must already have at least the removal quantity
        // boxed. For example, qtyBox 3 allows removing up to 3; removing 4 fails with a 999 dialog
        // and the failure sample.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "true");
            for (int i = 0; i < listOrder.size(); i++) {
                pickOrderDetail = listOrder.get(i);
                // Goods codes are compared with equals here, so case must match, unlike the
                // case-insensitive lookup in the scan listener.
                if (pickOrderDetail.getGoodsCode().equals(scanbarcode) && pickOrderDetail.getQtyBox() >= field_qty.getAmount()) {
                    findDetail = true;
                    break;
                }
            }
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
                // When adding, lines that are already fully boxed are skipped, so a part listed on
                // two lines fills the first one still short. For example, lines boxed 5/5 and 1/4
                // pick the second.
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

        // The waybill and box number come from the text fields, not from outOrder.
        pdest.addQueryStringParameter("Awbno", field_awbno.getText().toString());
        pdest.addQueryStringParameter("BoxNo", field_boxno.getText().toString());
        pdest.addQueryStringParameter("PickOrderNo", pickOrderDetail.getOrderNo());
        pdest.addQueryStringParameter("RefNo", outOrder.getOrderNo());
        pdest.addQueryStringParameter("Barcode", scanbarcode);
        // chk_alone forces a quantity of 1 and IsSingle true, whatever field_qty shows.
        if(chk_alone.isChecked()){
            pdest.addQueryStringParameter("Qty", "1");
            pdest.addQueryStringParameter("IsSingle", "true");
        }
        else{
            pdest.addQueryStringParameter("Qty", field_qty.getAmount());
            pdest.addQueryStringParameter("IsSingle", "false");
        }
        // Captured as finals because the user can change chk_delete, chk_alone and the amount
        // while the request is in flight.
        final boolean saveDelete = chk_delete.isChecked();
        final int saveQty = chk_alone.isChecked() ? 1 : field_qty.getAmount();
        // Stored in fields so the callback can find the same line again, even if listOrder has
        // been reordered in the meantime.
        savePickOrderNo = pickOrderDetail.getOrderNo();
        saveRefNo = outOrder.getOrderNo();
        saveProductCode = pickOrderDetail.getProductCode();
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        whBoxDetail = JSON.parseObject(data, WHBoxDetail.class);
                        // The box count is taken from the server reply, not counted locally.
                        outOrder.setBoxCount(whBoxDetail.getBoxCount());
                        // For example, qtyBox 3 with saveQty 2 becomes 5 on an add or 1 on a
                        // delete. Only the first matching line changes, and the success sample
                        // plays only when a line is found.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getOrderNo().equals(savePickOrderNo) && listOrder.get(i).getRefNo().equals(saveRefNo) && listOrder.get(i).getProductCode().equals(saveProductCode)) {
                                // The delete flag and quantity sent with the request are used
                                // here, so the change mirrors the one the server has just
                                // accepted.
                                if (saveDelete) {
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() - saveQty);
                                } else
                                    listOrder.get(i).setQtyBox(listOrder.get(i).getQtyBox() + saveQty);
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                break;
                            }
                        }

                        // Case 9 resets the scan state and recomputes the totals from the updated
                        // lines.
                        myHandler.sendEmptyMessage(9);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            // Both 30002 and -300 play voiceIdChongfusaomiao without showing a
                            // dialog.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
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
     * Checks the waybill, the box number and the scanned part, in that order, and reports only the
     * first gap. It reads the text fields, so a filled box field passes even if outOrder holds no
     * box.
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

    /**
     * Shared by both date views. The clicked view is remembered in textView_for_picker so the date
     * listener writes back into the right one.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The same text is parsed three times to fill year, month and day for the dialog.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsBox.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**
         * params：view：该事件关联的组件 params：myyear：当前选择的年 monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Picking a date writes it back and then fetches the order list again for the new
            // range.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
            loadOutOrderList();
        }

        // Month arrives 0-based from the picker, so one is added for display. Month and day are
        // written without zero padding.
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created without a Looper on the main thread, so it uses the main looper and every case below
     * runs there. The network callbacks hand their results here by message code.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Both -300 and 30002 are server error codes that save() passes through unchanged
                // as message codes.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //保存信息
                    new AlertDialog.Builder(ActivityPartsBox.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityPartsBox.this.finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    printLabel();
                    break;
                case 3:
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
                case 4:
                    // Needs the btn_connect label to show the connected state. Otherwise a
                    // reconnect is requested and no label prints, although the boxes already exist
                    // on the server.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
                        messageBox("打印机未连接！！！");
                        return;
                    }
                    // Each new box is written into outOrder and printed in turn. For example,
                    // three boxes give three labels; afterwards outOrder keeps the third box's
                    // number and sequence, while the field shows the first.
                    for (int i = 0; i < listMinbarcode.size(); i++) {
                        outOrder.setBoxNo(listMinbarcode.get(i).getBoxNo());
                        outOrder.setSeqno(String.valueOf(listMinbarcode.get(i).getSeqno()));
                        field_boxno.setText(outOrder.getBoxNo());
                        printLabel();
                    }
                    if (listMinbarcode.size() > 0) {
                        field_boxno.setText(listMinbarcode.get(0).getBoxNo());
                    }
                    break;
                case 7:
                    showButtons();
                    break;
                // Applies a new waybill from saveNewAwbno. It fills the waybill and box fields,
                // returns to the scan panel and copies the label data into outOrder.
                case 8:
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
                    // The printer check comes after the fields are filled, so a new waybill is
                    // kept even when its label cannot print.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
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
                // Runs after a successful save. It clears the part panel and resets delete and
                // quantity, so each save starts again from adding one.
                case 9:
                    scanbarcode = "";
                    findedPickOrderDetail = null;
                    showDetailFinded(true);
                    chk_delete.setChecked(false);
                    field_qty.setAmount(1);
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.requestFocus();
                    // In single mode every save closes its box: the box number is cleared so the
                    // next scan asks for a new one, and the sequence restarts at 1.
                    if((chk_alone.isChecked())){
                        field_boxno.setText("");
                        outOrder.setBoxNo("");
                        outOrder.setSeqno("1");
                    }
                    // For example, lines (qty 5, picked 5, boxed 2) and (qty 3, picked 1, boxed 0)
                    // show 2/6/8.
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
                    field_boxcount.setText(String.valueOf(outOrder.getBoxCount()));
                    break;
                case 10:
                    // Fills the header from the freshly loaded order and recomputes the totals the
                    // same way as case 9.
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
                    // Sorting happens before the adapter is notified, so the list redraws once in
                    // its new order.
                    sortScanListByComplete();
                    orderAdapter.notifyDataSetChanged();
                    // The address is looked up for the order's guest, and case 3 fills the
                    // consignee fields when the reply arrives.
                    loadAddress();
                    showButtons();
                    break;
                case 11:
                    field_boxno.setText(outOrder.getBoxNo());
                    showButtons();
                    btn_printbox.performClick();
                    field_qty.setAmount(1);
                    break;
                case 13:
                    adapter_outorder.notifyDataSetChanged();
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Index 0 is the placeholder, so size 2 means a single warehouse. It is
                    // selected automatically, which fires the house listener.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                // Message 23 carries no arg1, so after the fall-through arg1 is 0. No status case
                // matches, and the button label is left unchanged.
                case 23:
                    ReloadPassget();
                    // falls through into the printer state handling
                case 100:
                    // The label text set here is what the print paths test with startsWith to
                    // decide whether the printer is connected.
                    switch (msg.arg1) {
                        case 288: // connecting
                            btn_connect.setText("连接中");
                            break;
                        case 1152: // connected
                            btn_connect.setText("断开");
                            break;
                        case 144: // disconnected
                            btn_connect.setText("连接");
                            break;
                        case 576: // connection failed
                            btn_connect.setText("连接");
                            break;
                    }

                    break;
                // Shows the server message when saving a new waybill fails with an unlisted error
                // code.
                case 990:
                    new AlertDialog.Builder(ActivityPartsBox.this)
                            .setTitle("保存失败990")
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsBox.this)
                            .setTitle("连接服务器错误991")
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityPartsBox.this)
                            .setTitle("连接服务器错误992")
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsBox.this)
                            .setTitle("获取数据失败")
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsBox.this)
                            .setTitle("获取数据失败")
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityPartsBox.this)
                            .setTitle("登陆超时")
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Confirming the timeout dialog opens the login screen
                                            // through PopupUtil.
                                            PopupUtil.jumpLoginActivity(ActivityPartsBox.this);
                                        }
                                    }).create().show();
                    break;

                // 997 and 998 show errMsg as a short and a long toast respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // The general error for validation and lookup failures. errMsg is used as both the
                // title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsBox.this)
                            .setTitle(errMsg)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 30002:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Loads the cost items of the selected business. newcostItems is cleared first, so an empty
     * reply leaves no transports to choose. Handler case 23 then rebuilds the radio groups.
     */
    public void getNewcostItemByBusinessID() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "newcost/getNewcostItemByBusinessID");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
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
                        // Here -502 is also treated as a login timeout, whereas the earlier
                        // requests check only 99999.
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Fetches the consignee address for the order's guest under the selected business. Case 3
     * copies it into the consignee fields when the address is not null.
     */
    public void loadAddress() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "address/getByBusiness");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("AddresseeID", outOrder.getToGuestID());
        pdest.addQueryStringParameter("BusinessID", ((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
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

    public void ReloadPassget() {
        // Builds one radio button for each distinct transport in newcostItems, in the order first
        // seen. Each button's id is the ID of the first item with that transport.
        group_passget.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();
        String key = "";
        RadioButton rdo = null;
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            if (!tmpMap.containsKey(p.getTransport())) {
                key = p.getTransport();
                tmpMap.put(key, key);
                rdo = new RadioButton(this);
                rdo.setText(key);
                rdo.setId(p.getID());//设置id
                // The transport that equals this literal is preselected and its cost types loaded.
                if("空运".equals(key)) {
                    reloadCostype(key);
                    rdo.setChecked(true);
                }
                group_passget.addView(rdo);
            }
        }
        // With a single transport, rdo and key refer to that transport's button and name, so it is
        // selected. If it also equals the literal above, reloadCostype runs twice with the same
        // result.
        if (tmpMap.size() == 1) {
            reloadCostype(key);
            rdo.setChecked(true);
        }
        group_passget.invalidate();
        // The listener is attached only after the buttons are built.
        group_passget.setOnCheckedChangeListener(this);//设置监听
    }

    /**
     * Lists the distinct cost types of the given transport, matched ignoring case, and checks the
     * first one.
     */
    public void reloadCostype(String transport) {
        group_costtype.removeAllViews();
        Map<String, String> tmpMap = new HashMap<>();
        boolean first = false;
        for (int i = 0; i < newcostItems.size(); i++) {
            NewcostItem p = newcostItems.get(i);
            if (p.getTransport().equalsIgnoreCase(transport) && !tmpMap.containsKey(p.getTypes())) {
                RadioButton rdo = new RadioButton(this);
                rdo.setText(p.getTypes());
                rdo.setId(p.getID());//设置id
                tmpMap.put(p.getTypes(), p.getTypes());
                // Setting the button checked before addView makes the group take the first button
                // as its checked one.
                if (!first) {
                    rdo.setChecked(true);
                    first = true;
                }
                group_costtype.addView(rdo);
            }
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the transport group is registered with this listener. A new transport choice
        // rebuilds the cost types, and the first one is checked.
        if (group.getId() == R.id.group_passget) {
            if (checkedId != -1) {
                RadioButton rdo = (RadioButton) group.findViewById(checkedId);
                if (rdo == null) {
                    return;
                }
                String selected = rdo.getText().toString();
                reloadCostype(selected);
            }
        }
    }

    /**
     * Creates a new waybill for the loaded order from a scanned pack code and the chosen transport
     * and cost type. The reply goes to handler case 8, which fills the fields and prints the first
     * label.
     */
    public void saveNewAwbno() {
        if (field_boxtypecode.getText().toString().equals("")) {
            speakData("请扫包材");
            return;
        }
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "subawb/addParts");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("client_os", "android");
        SubawbThirdpartAdd req = new SubawbThirdpartAdd();
        req.setToGuestID(outOrder.getToGuestID());
        req.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        req.setHouseCode(outOrder.getHouseCode());
        // Both radio groups need a checked button. The ids are NewcostItem IDs, and each button is
        // looked up within its own group.
        RadioButton rdo = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rdoCosttype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        if (rdo == null || rdoCosttype == null) {
            messageBox("请选择运输方式！");
            return;
        }
        req.setTransport(rdo.getText().toString());
        req.setTypes(rdoCosttype.getText().toString());
        req.setArrive(field_zfdest.getText().toString());
        // A new waybill starts with one piece and zero weight, chargeable weight and volume.
        req.setPcs(BigDecimal.valueOf(1));

        req.setToname(field_toname.getText().toString());
        req.setFpno("");
        req.setAgentAwbno("");
        req.setBoxTypeCode(field_boxtypecode.getText().toString());

        req.setWeight(new BigDecimal(0));
        req.setFWeight(new BigDecimal(0));
        req.setVolume(new BigDecimal(0));
        // AgentAwbno is set to the order number, overwriting the empty value set above.
        req.setAgentAwbno(outOrder.getOrderNo());
        req.setCalculation("1");
        req.setInputType("PDA");
        myHandler.sendEmptyMessage(12);
        pdest.setBodyContent(JSON.toJSONString(req));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1 * 60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        List<Subawb> tmplist = JSON.parseArray(data, Subawb.class);
                        // Only the first waybill in the reply is used. An empty list is reported
                        // both by dialog and by speech.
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
                            // 30002 plays the repeat-scan sample and also shows errMsg in a 999
                            // dialog.
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                        } else {
                            myHandler.sendEmptyMessage(990);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "saveData:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // onFinished runs after success and failure alike, so the order adapter is
                // refreshed in every case. onError and onCancelled also post 13 themselves.
                myHandler.sendEmptyMessage(13);
            }
        });


    }

    /**
     * Moves fully boxed lines to the end and partly boxed lines to the front, leaving untouched
     * lines in the middle. For example, [A 0/5, B 5/5, C 2/5] becomes [A, C, B] after the first
     * pass and [C, A, B] after the second.
     */
    public void sortScanListByComplete() {
        if (listOrder == null || listOrder.size() <= 1)
            return;
        // Walking backwards means a line moved to the end is not visited again, since only lower
        // indexes remain.
        for (int i = listOrder.size(); i > 0; i--) {
            PickOrderDetail tmpobj = listOrder.get(i-1);
            if (tmpobj.getQtyBox() == tmpobj.getQty()) {
                listOrder.remove(i-1);
                listOrder.add(tmpobj);
            }
        }
        // Each partly boxed line is removed and put at index 0. The lines before it shift up by
        // one, so the loop still reaches every later line once. When several lines are partly
        // boxed, they end up in reverse of their earlier order.
        for(int i = 0;i<listOrder.size();i++){
            PickOrderDetail tmpobj = listOrder.get(i);
            if(tmpobj.getQtyBox() > 0 && tmpobj.getQtyBox() < tmpobj.getQty()){
                listOrder.remove(i);
                listOrder.add(0,tmpobj);
            }
        }
    }

    /**
     * Needs outOrder to be loaded. Without a waybill only a new waybill can be created; once one
     * exists only new boxes can be created. Reprinting needs a box number in the field.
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

    void printLabel() {
        // Builds one label from outOrder and sends it to printService, which must be connected.
        // Every printed value is read from outOrder, so the box number and sequence must be set
        // first, as cases 4 and 8 do.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        // 上部，箱号===================
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.CODE128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0,
                3, 6, outOrder.getBoxNo());
        // 箱号下面，打印箱号
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单标签:" + outOrder.getBoxNo());

        // 右边，客户ID
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1, outOrder.getToGuestID());

        // 右边，分割线
        tsc.addBar(360, 90, 220, 3);
        // 右边，渠道
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, outOrder.getTransport() + "/"
                        + outOrder.getTypes());
        // 右边，时间
        tsc.addText(400, 127, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                DateUtil.format(DateUtil.formatDate(outOrder.getAwbnoDate()), "yyyy-MM-dd"));
        // 分割线，横的
        tsc.addBar(20, 156, 540, 3);
        // 目的地========================
        if (Bu) {
            // Bu adds the reprint marker after the destination. getCity() is trimmed directly, so
            // the order needs a city.
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    outOrder.getCity().trim() + "(" + outOrder.getProvinces() + ")" + "  (补)");
        } else {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    outOrder.getCity().trim() + "(" + outOrder.getProvinces() + ")");
        }


        //分割线，横的，第二个
        tsc.addBar(20, 260, 540, 3);
        // 最下面，运单号，第？件，收货人和电话，地址============
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "运单号：" + outOrder.getAwbno()
                        + "   第 " + outOrder.getSeqno() + " 件"
                        + " (" + outOrder.getToGuestNameShort() + ")");
        // The consignee name comes from outOrder, and the phone comes from getTotel, which case 8
        // sets from the new waybill's mobile number.
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "收货人：" + outOrder.getToname() + "("
                        + outOrder.getTotel() + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "地址：" + outOrder.getToaddress());
        // Prints one set of one copy of the label built above.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Hands the finished command to the bound service for printing.
        printService.printTSC(tsc);
    }

    /**
     * Shows a short toast, not a dialog, despite its name.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case com.evlevia.staff.R.id.btn_connect:
                String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                // Reconnecting needs a configured printer MAC, the same condition onResume checks
                // before binding.
                if (macAddress.equals("")) {

                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (printService != null)
                    printService.reconnect();
                break;
            case com.evlevia.staff.R.id.btn_newcancel:
                layout_newawbno.setVisibility(View.GONE);
                layout_scan.setVisibility(View.VISIBLE);
                break;
            // Clears only the text fields. outOrder keeps its box and waybill values until the
            // next order load or box scan.
            case com.evlevia.staff.R.id.btn_reset:
                field_awbno.setText("");
                field_boxno.setText("");
                field_barcode.setText("");
                field_scanresult.setText("");
                break;
            case com.evlevia.staff.R.id.btn_newsave:
                saveNewAwbno();
                break;
            case com.evlevia.staff.R.id.btn_save:
                save();
                break;
            case com.evlevia.staff.R.id.btn_printbox:
                // Reprint path: it checks the printer and the box number, announces the reprint
                // and sets Bu so the label carries the marker. Bu stays set until the next new box
                // or new waybill succeeds.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    if (printService != null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (field_boxno.getText().toString().equals("")) {
                    messageBox("请先生成或者扫描箱号！");
                    return;
                }
                speakData("这是补打标签");
                Bu = true;
                printLabel();
                break;
            case com.evlevia.staff.R.id.btn_newawbno:
                if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                    messageBox("请先选择出库单！");
                    return;
                }
                // Switches to the new-waybill panel and focuses the pack code field so the scanner
                // types into it.
                layout_newawbno.setVisibility(View.VISIBLE);
                layout_scan.setVisibility(View.GONE);
                field_boxtypecode.requestFocus();
                break;
            case com.evlevia.staff.R.id.btn_newBox:
                // The dialog's edit text strips a scanner's trailing newline on Enter. OK with
                // text calls newBoxNo with field_qty's amount, so the quantity must be set before
                // the dialog opens.
                final EditText BoxTypeCode = new EditText(this);

                if (spinner_outorder.getSelectedItem() == null || spinner_outorder.getSelectedItem().toString().equals("") || spinner_outorder.getSelectedItem().toString().equals("请选择")) {
                    messageBox("请先选择出库单！");
                    return;
                }
                BoxTypeCode.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                            if ("".equals(BoxTypeCode.getText().toString())) {

                                return false;
                            }

                            String tmpbarcode = BoxTypeCode.getText().toString();
                            tmpbarcode = tmpbarcode.replaceAll("\n", "");
                            BoxTypeCode.setText(tmpbarcode);
                            return true;
                        }
                        return false;
                    }
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("请扫描包材、或者零件编号").setIcon(R.drawable.login_error_icon).setView(BoxTypeCode).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input only triggers a spoken prompt and creates nothing.
                        if (BoxTypeCode.getText().toString().equals("")) {
                            speakData("请扫包材");
                            return;
                        }
                        ActivityPartsBox.this.newBoxNo(BoxTypeCode.getText().toString(), field_qty.getAmount());
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            default:
                break;
        }
    }


}
