/*
 * Drives a warehouse receiving screen in which staff scan a container code and then the product
 * labels on a receipt. The receipt is fetched by the order number passed in the launching intent,
 * so its detail rows, the known receiving containers, the container code rules and the house list
 * load in parallel. Each scan arrives as an Enter key on field_barcode and is sorted into a
 * container code or a product QR code. A product code is parsed according to the receipt's
 * supplier and posted to the server, and the reply updates the scanned counts and can print a
 * label through the bound PrintService. Network callbacks never touch views directly: they set
 * errMsg or another shared field and post a message code to myHandler, which does the UI work on
 * the thread that created it.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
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
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptDetail;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Description: 仓库：来货签收<br>
 */
public class ActivityWHReceiptScanDetail extends AppCompatActivity implements OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Parses the common server envelope: the success flag, data payload, error code and message.
     * Every request callback below uses it.
     */
    JsonUtil jsonUtil;
    /**
     * field_containercode holds the current receiving container, which every product scan needs.
     * field_scanresult keeps the raw text of the last product scan for the parsers and the upload.
     */
    TextView field_containercode, field_orderno, field_status,field_scanresult;
    Button btn_connect;
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * Detail rows of the loaded receipt. The adapter is built on this exact list instance, so
     * loadData clears and refills it instead of assigning a new list.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * Display fields filled by the QR parsers. searchBarcode later reads them back as the body of
     * the upload, so they act as the form for one scan.
     */
    TextView field_total_qty, field_confirm_qty, field_barcode,field_model,field_boxtype,field_qty_in_unit,field_batch,field_productcode;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. They stay 0 until that method runs,
     * which onCreate does before any scan can arrive.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdshuliangchaole = 0,
            voiceIdShibai = 0,voiceIdKuweicuowu=0,voiceIdqingsaokuwei=0,voiceIdyisaomiao=0;
    int voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    /**
     * Shared message slot. It is written just before a dialog message such as 999 or 994 is
     * posted, and myHandler reads it only when the message is handled, so a later write before
     * then replaces the text.
     */
    public String errMsg;
    /**
     * While the selection dialog is open this holds a "type#qty" item. After confirmation, and on
     * every other path, it holds only the box type, which is uploaded and printed on the label.
     */
    public String BoxtypeSelected = "";
    /**
     * Choices shown by showSelectBoxType, each formatted "type#qtyPerUnit", built by
     * checkModel_GKSS.
     */
    public String[] itemsBoxtype = new String[]{};
    private AlertDialog alertDialogBoxtype;
    /**
     * Scratch sum reused by calQty for two different totals, so its value is only meaningful
     * inside that method.
     */
    int totalQty=0;
    /**
     * Until loadData succeeds this is a bare Receipt carrying only the order number from the
     * intent; loadData then replaces the whole object.
     */
    Receipt order = new Receipt();
    /**
     * Result of the last upload. myHandler cases 11, 10 and -300 and printLabel read it, so it
     * must be set before those messages are sent.
     */
    WHProductBarcode productBarcode= new WHProductBarcode();
    CheckBox chk_autoprint;
    /**
     * True while a searchBarcode request is in flight. The key listener ignores product scans
     * until a callback resets it.
     */
    Boolean uploading = false;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * CONN_PRINTER and PRINTER_COMMAND_ERROR are the message codes that mHandler turns into
     * toasts.
     */
    private static final int CONN_MOST_DEVICES = 17;
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 8;
    /**
     * Printer slot index passed to SPUtil.readMacFromDB, printService.reconnect and
     * printService.queryStatus.
     */
    public static final int printer_lbl = 0;
    /**
     * Read by mHandler cases 1 and 10 at slot 0.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadPool threadPool;
    private UsbManager usbManager;
    private String usbName;
    private PendingIntent mPermissionIntent;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private int mPrinterId = 0;
    /**
     * Stays null until conn.onServiceConnected runs, which only happens after onResume finds a
     * stored printer MAC and binds the service.
     */
    private PrintService printService = null;
    /**
     * Rules loaded by loadPartNameRules. A scan matching one of them, by prefix and exact length,
     * is treated as a container code; while the list is empty every scan is treated as a product
     * code.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Used as a set: each key is a receiving-container code mapped to itself, and only containsKey
     * is consulted.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();

    /**
     * Reacts to three kinds of broadcast: a USB permission result, which is only logged; a USB
     * detach or Bluetooth link loss, which is forwarded to mHandler as message 7; and custom
     * connection-state broadcasts, which relabel btn_connect and show a toast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    // Locks on the receiver object itself, so two permission broadcasts are logged
                    // one at a time.
                    synchronized (this) {
                        UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                        if (intent.getBooleanExtra("permission", false)) {
                            if (device != null) {
                                System.out.println("permission ok for device " + device);
                            }
                        } else {
                            System.out.println("permission denied for device " + device);
                        }
                    }
                    break;
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    // Disconnect handling is moved to mHandler so that it runs through the same
                    // message path as the other port commands.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // When the extra is missing the state defaults to -1, which matches no case
                    // and changes nothing. State 1152 sets the label that myHandler case 6 later
                    // tests to decide whether a label can be printed.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.connecting));
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_conn_state_connected));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handles port-level printer messages, separate from myHandler, which handles the scan
     * workflow. Every case falls through to return false except the missing-port branch of case 1.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Toggles the port: an open connection is closed at once on this thread, while
                    // opening is handed to the shared pool so it runs off the UI thread.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case 10:
                    if (deviceConnFactoryManagers[0] == null) {
                        // Message 10 first reads the stored MAC for slot 0; an empty value stops
                        // here with a toast.
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWHReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress)
                                .build();
                    }
                    // After a build, the label is only set when slot 0 already reports an open
                    // connection.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_cann_printer));
                    break;
                case 7:
                    // Asks the static manager registry, not the field, for slot 0 before closing
                    // its port and confirming with a toast.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                            || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * The order of steps matters: the order number is stored before message 2 triggers loadData,
     * which sends it as a query parameter, and initView runs before any request so that the
     * adapters and views exist when the callbacks post their results.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posted rather than called, so loadData starts on a later pass of the message loop, after
        // onCreate returns.
        myHandler.sendEmptyMessage(2);
        // These three requests and loadData run concurrently, so their replies can arrive in any
        // order. A scan made before loadBeihuoContainer replies finds no known containers and is
        // rejected as a wrong location.
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }

    /**
     * Builds a pool that can play up to 15 streams on the music stream type and loads the twelve
     * prompt samples. Loading is asynchronous, and each id is usable once its own load has
     * finished.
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
        //load() 的第三个参数为播放优先级
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);//成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);//重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);//无记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);//扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);//已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);//beep
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);//ding
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);//ding2
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);//数量已经超了
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);//失败
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);//库位错误
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);//请扫库位


        // The listener does nothing; no code waits for loading to complete before calling play.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Binds the header buttons, the display fields and the scan input, then sets up the list and
     * the house spinner. The Enter-key listener on field_barcode is the entry point of the whole
     * scan workflow.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_adddetail = (Button) findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_model=(TextView)findViewById(R.id.field_model);
        field_boxtype=(TextView)findViewById(R.id.field_boxtype);
        field_qty_in_unit=(TextView)findViewById(R.id.field_qty_in_unit);
        field_batch=(TextView)findViewById(R.id.field_batch);
        field_productcode=(TextView)findViewById(R.id.field_productcode);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Hardware scanners here end a scan with Enter. Only the key-down half is acted on, so one
        // scan is handled once and not again on key-up.
        field_barcode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An Enter on an empty field is not consumed, so the view's default key
                    // handling still runs.
                    if("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        // Removes any newline the scanner put into the text, so that prefix,
                        // length and equality checks see the bare code.
                        String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                        boolean isPartName = false;

                        // A code counts as a container when it starts with a rule's prefix and has
                        // exactly that rule's length; with prefix "K" and length 5, "K1234"
                        // matches and "K123" does not. The loop does not stop at a match, so a
                        // code matching two rules is handled once per rule.
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix())
                                    && tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                                // A container code is accepted only when it is one of the
                                // receiving containers loaded by loadBeihuoContainer; it then
                                // becomes the target container for the product scans that follow.
                                if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_containercode.setText(tmpboxno);
                                } else {
                                    // A rule-shaped code that is not a receiving container is
                                    // refused, and the field is cleared here because this branch
                                    // returns before the clearing step at the end of the listener.
                                    soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                    errMsg = "库位（" + tmpboxno + "）不是收货库位！";
                                    field_barcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                            }
                        }

                        // Product path. While an upload is pending (uploading is true) the scan is
                        // dropped without any sound, though the input is still cleared below.
                        if (!isPartName) {
                            // 物料二维码
                            if (uploading == false) {
                                field_scanresult.setText(tmpboxno);
                                // A container must be chosen first, because searchBarcode sends
                                // field_containercode with every receipt.
                                if(field_containercode.getText().toString().equals("")){
                                    errMsg = "请先扫描库位";
                                    myHandler.sendEmptyMessage(999);
                                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                    field_barcode.setText("");
                                    return true;
                                }
                                // Before loadData has replaced order, the bare Receipt has no
                                // supplier code, which switches as "null" to the default case.
                                switch (String.valueOf(order.getSupplierCode())) {
                                    // Only two supplier codes have a QR parser; each plays a beep
                                    // before parsing, and the parser plays its own result sound.
                                    case "E1500":
                                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                        checkModel_HS();
                                        break;
                                    case "GKSS":
                                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                        checkModel_GKSS();
                                        break;
                                    // For any other supplier only the failure sound plays and
                                    // errMsg is set; this branch posts no dialog message.
                                    default:
                                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                        errMsg = "标签信息不能识别，请检查是否扫描错误！";
                                        break;

                                }
                            }
                        }

                        // Clears the input so that the next scan starts from an empty field.
                        field_barcode.setText("");
                    }
                    // Consumes every non-empty Enter so the scanner's newline is not inserted into
                    // the field.
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();

        initViewSpinner();
    }

    /**
     * Parses a "|"-separated supplier QR code from field_scanresult into model and batch, finds
     * detail rows with that model (ignoring case) and either submits at once or asks the user to
     * pick a box type.
     */
    public void checkModel_GKSS() {
        String tmpQrCode = field_scanresult.getText().toString();
        String tmpModel="",tmpBatch="",tmpProductCode="";
        int tmpQtyInUnit=0;
        String strBoxtype;
        int countModel = 0;
        // Only codes longer than 75 characters with at least five "|" are parsed. Others end here
        // with just the beep already played, and no message is shown.
        if(tmpQrCode.length()>75 && tmpQrCode.split("\\|", -1).length > 5){
            // Fields are separated by "|". Field 0 is the model, and after skipping four more
            // separators, the next field is the batch. Example: "M1|a|b|c|B01|..." gives model
            // "M1" and batch "B01".
            tmpModel=tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            // The length check above guarantees at least five "|" characters, so this indexOf
            // finds the fifth separator and the batch is the text between the fourth and fifth.
            tmpBatch=tmpQrCode.substring(0,tmpQrCode.indexOf("|"));//batch 批次号
            strBoxtype="";
            // Every row with the model adds a "type#qty" entry, while the last matching row wins
            // for BoxtypeSelected, the product code and the quantity per unit. Two rows P1 (20 per
            // unit) and P2 (40 per unit) build ",P1#20,P2#40".
            for(int i=0;i<listOrder.size();i++){
                if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                    countModel += 1;
                    BoxtypeSelected=listOrder.get(i).getBoxType();
                    tmpProductCode=listOrder.get(i).getProductCode();
                    tmpQtyInUnit=listOrder.get(i).getQtyInUint();
                    strBoxtype +=","+listOrder.get(i).getBoxType()+"#"+String.valueOf(tmpQtyInUnit);
                }
            }
            // A model absent from this receipt is refused before any field is filled, so the
            // previous scan's values stay on screen.
            if(countModel == 0){
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg="该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
                return;
            }
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            // One match needs no choice and is uploaded straight away; with several,
            // ",P1#20,P2#40" loses its leading comma and splits into the two dialog items "P1#20"
            // and "P2#40".
            if(countModel == 1){
                field_boxtype.setText(BoxtypeSelected);
                // 出标签并提交数据
                searchBarcode();
            }else{
                itemsBoxtype=strBoxtype.substring(1).split(",");
                showSelectBoxType();

            }
        }

    }

    /**
     * Parses a comma-separated supplier QR code into model, box type, quantity per unit and batch,
     * checks that the model belongs to this receipt and uploads the scan.
     */
    public void checkModel_HS() {
        // Full-width commas are turned into ASCII commas and all spaces are removed before
        // splitting, so "M1， x" is read as "M1,x".
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，",",").replaceAll(" ","");
        String tmpModel,tmpProductCode="";
        int tmpQtyInUnit;
        String tmpBoxType,tmpBatch;
        int countModel = 0;
        // The code must have at least five comma fields: model, an unused field, box type,
        // qty-per-unit and batch. Field 3 must be an integer, and field 4 must be at least 8
        // characters long, because the batch is its first 8; any other label is refused with
        // dialog 999. Example: "M1,x,P1,20,ABCDEFGHXY" gives batch "ABCDEFGH".
        try {
            // Catching RuntimeException covers both a short array (ArrayIndexOutOfBoundsException)
            // and a non-numeric quantity (NumberFormatException), along with a batch field under
            // eight characters.
            String[] arrQrCode=tmpQrCode.split(",");
            tmpModel=arrQrCode[0];
            tmpBoxType=arrQrCode[2];
            tmpQtyInUnit=Integer.parseInt(arrQrCode[3]);
            tmpBatch=arrQrCode[4].substring(0,8);
        } catch (RuntimeException e) {
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // Only the model is checked against the order, and the matching row gives the product
        // code. The box type and quantity come straight from the QR code, not from a detail row.
        for(int i=0;i<listOrder.size();i++){
            if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                countModel += 1;
                tmpProductCode=listOrder.get(i).getProductCode();
            }
        }

        // A model absent from this receipt is refused before any display field changes.
        if(countModel == 0){
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
            errMsg="该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }
        field_model.setText(tmpModel);
        field_batch.setText(tmpBatch);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
        field_boxtype.setText(tmpBoxType);
        // Setting BoxtypeSelected here means the upload and the printed label both use the QR
        // code's box type instead of a leftover dialog choice.
        BoxtypeSelected=tmpBoxType;
        searchBarcode();//出标签
    }

    /**
     * Shows the "type#qty" choices with the first one pre-checked. On confirm the choice is split
     * back into box type and quantity, the matching detail row's product code is looked up, and
     * the scan is uploaded.
     */
    public void showSelectBoxType(){
        // Pre-selecting item 0 makes confirming without a tap equal to choosing the first item,
        // which matches the radio button checked at index 0.
        if(itemsBoxtype.length>0) {
            BoxtypeSelected = itemsBoxtype[0];
        }
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setTitle("请选择器具");
        builder.setSingleChoiceItems(itemsBoxtype,0,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // A tap only records the choice; nothing is uploaded until the positive button is
                // pressed.
                BoxtypeSelected = itemsBoxtype[which];
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // "P2#40" puts 40 in the quantity field and P2 in the box-type field, then
                // BoxtypeSelected keeps only "P2" for the upload and the label.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];
                // The product code is taken from a row matching model, box type and quantity
                // together. If none matches, the code set by checkModel_GKSS from the last model
                // match stays in place.
                for(int idetail=0;idetail<listOrder.size();idetail++){
                    if(listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString()) &&
                            listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString()) &&
                            listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())){
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                //出标签并提交数据
                searchBarcode();
                // The dialog is closed explicitly through the stored reference; cancel does the
                // same and uploads nothing.
                alertDialogBoxtype.dismiss();
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });

        alertDialogBoxtype= builder.create();
        alertDialogBoxtype.show();
    }

    /**
     * Sets up the detail list. Pull refresh is disabled, so the refresh listeners below are
     * registered but are not triggered by a pull gesture.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time as the last-updated label of the pull-down header.
                String label = DateUtils.formatDateTime(ActivityWHReceiptScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWHReceiptScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // The adapter shares listOrder, so the notifyDataSetChanged calls after listOrder changes
        // are enough to redraw the rows.
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Binds the house spinner to list_house. The selection is not acted on here; searchBarcode
     * reads it only when a scan is uploaded.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // list_house is filled later by loadHouse, and myHandler case 15 notifies this adapter.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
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
    }

    /**
     * BIND_AUTO_CREATE starts PrintService if needed; printService is assigned only in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unbinds on every stop. The exception is swallowed because unbinding a connection that was
     * never bound, when no MAC is stored, makes Android throw.
     */
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        }catch (Exception e){}
        super.onStop();
    }

    /**
     * Binds again on every resume that has a stored printer MAC, pairing with the unbind in
     * onStop; without a MAC only a toast appears and printing stays unavailable.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SPUtil.readMacFromDB(getApplicationContext(), printer_lbl).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }
    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Shows the receipt status, the order number and the row totals after a load. Status codes 1
     * to 4 each have a label, and any other value shows the same text as 1.
     */
    public void showData(){
        switch (order.getStatus()){
            case 1:
                field_status.setText("在途");
                break;
            case 2:
                field_status.setText("已到达");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 4:
                field_status.setText("部分收货");
                break;
            default:
                field_status.setText("在途");
                break;
        }

        field_orderno.setText(order.getOrderNo());
        // listOrder was refilled in place by loadData, so the adapter only needs to be notified.
        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * Sums delivered quantities into the total field and scanned quantities into the confirmed
     * field. Rows (delivered 10, scanned 3) and (5, 5) show 15 and 8.
     */
    public void calQty(){
        totalQty=0;
        for(int i=0;i<listOrder.size();i++){
            totalQty +=listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalQty=0;
        for(int i=0;i<listOrder.size();i++){
            totalQty +=listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /**
     * Fetches the houses of the current department for the spinner. The list always starts with a
     * placeholder whose id is -1 and whose code is "", so a house must be picked for a real code
     * to be sent.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored silently, leaving the spinner as it was.
                    if(result==null || result.equals("")) {
                        return;
                    }
                    Boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }

                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 routes to the re-login dialog (995); any other server
                        // error shows the server message in dialog 994.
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 加载部件编码规范
    public void loadPartNameRules() {
        // Loads the container code rules used by the scan listener to tell container codes from
        // product codes. Until this succeeds, every scan takes the product path.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")) {
                        return;
                    }
                    Boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        // A null parsed list leaves partCodeRules empty after the clear above.
                        if(tmpList != null)
                            partCodeRules.addAll(tmpList);
                        // Message 3 reruns showData, so this reply also redraws the receipt header
                        // and totals.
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
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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

    public void loadBeihuoContainer() {
        // Loads every active receiving container in one page of up to 10000 rows, filtered in the
        // JSON body by Delflag 0 and container type.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")) {
                        return;
                    }
                    Boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        // A null data list makes this loop throw inside the try, which ends in
                        // dialog 993 with an empty container set.
                        for(HouseContainer obj:tmpList){
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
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
                errMsg = "loadBeihuoContainer:" + ex.getMessage();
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
     * Fetches the receipt by its order number and replaces order and the rows of listOrder, then
     * posts 3 so showData redraws.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if(result==null || result.equals("")) {
                        return;
                    }
                    Boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        // The list is cleared before the null check, so a reply without a receipt
                        // leaves the screen with no rows.
                        listOrder.clear();
                        if(tmpOrder!=null){
                            order = tmpOrder;
                            // A receipt whose details are null makes addAll throw, and the catch
                            // turns that into dialog 993.
                            listOrder.addAll(order.getDetails());
                        }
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
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData："+ex.getMessage();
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
     * Uploads one scanned product, built from the display fields, the selected house and
     * BoxtypeSelected, and receives the product barcode record used for counting and printing.
     * uploading stays true until one of the callbacks runs, which blocks further product scans.
     */
    public void searchBarcode(){
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAndPrintBarcode receiptAndPrintBarcode=new WHReceiptAndPrintBarcode();
        // Spinner.getSelectedItem() returns null while the house list is empty. That, like the
        // "请选择" placeholder, sends a house code of "".
        SpinnerItem selectedHouse = (SpinnerItem)spinner_house.getSelectedItem();
        // Spinner.getSelectedItem returns null while the list is empty; SpinnerItem.getCode gives
        // the house code that loadHouse stored.
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        // The raw QR text is sent along with the parsed fields.
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());

        // 提交收货数据，打印并收货
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                // An empty reply clears uploading but does not change counts or print.
                if(result==null || result.equals("")) {
                    return;
                }
                try {
                    Boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if(isSuccess){
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        // On success the returned record feeds myHandler case 11, which counts the
                        // scan and can print its label.
                        productBarcode= JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);//扫码出标签
                    }else{
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else if("-300".equals(errCode)){
                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode= JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Other server errors play the scan-failure sound and show the server
                            // message in dialog 994.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="searchBarcode:"+ex.getMessage();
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

            // onFinished runs after any of the other callbacks, so uploading is reset even if one
            // of them threw.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Built without a looper, this handler binds to the thread that creates the activity, so every
     * HTTP callback's UI work runs there. Cases 999 and 990 to 995 are dialogs driven by errMsg; 2
     * and 3 load and show the receipt; 11, 10 and -300 apply upload results; 6 prints; 100 mirrors
     * printer status onto btn_connect.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    messageBox("保存成功");
                    break;
                case 2:
                    loadData();
                    break;

                case 3:
                    showData();
                    break;
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A list of size 2 is the placeholder plus exactly one house, so that house is
                    // selected automatically; with more houses the user must choose.
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 999:
                    // errMsg serves as both title and message, so long texts appear twice.
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Unlike the error dialogs, confirming this one also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + "990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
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
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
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
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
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
                case 995:
                    // Error code 99999 from any request ends here; confirming opens the login
                    // screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptScanDetail.this);
                                }
                            }).create().show();
                    break;
                case 11:
                    // Counts the uploaded scan: every detail row with the returned product code
                    // gets one more scanned unit. A row with delivered 2 and scanned 2 becomes 3,
                    // which is over 2 and triggers the warning that the receipt was still saved.
                    Boolean checkqtyOver = false;
                    for(ReceiptDetail obj:listOrder){
                        if(obj.getProductCode().equals(productBarcode.getProductCode())){
                            obj.setQty(obj.getQty()+1);
                            if( obj.getQty()>obj.getQtyDelivery()){
                                checkqtyOver =true;
                            }
                        }
                    }
                    if(checkqtyOver){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg ="数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    orderAdapter.notifyDataSetChanged();
                    // Printing is a separate message (6), so it runs after this case has finished
                    // updating counts.
                    if(chk_autoprint.isChecked()){
                         myHandler.sendEmptyMessage(6);
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 6://出标签
                    // The connection test relies on the button label, which case 100 and the
                    // receiver set to the disconnect text only for status 1152.
                    if(!btn_connect.getText().toString().startsWith("断开")){
                        // When the label does not say connected, a connect attempt starts in the
                        // background, but this scan's label is not printed; it can be reprinted by
                        // scanning again, which returns -300.
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        printLabel();
                        calQty();
                    }
                    break;
                case 10:
                    // Same counting as case 11 but with a different warning text, and it never
                    // prints.
                    boolean bshuliangchaole=false;
                    for(int i=0;i<listOrder.size();i++){
                        if(listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())){
                            listOrder.get(i).setQty(listOrder.get(i).getQty()+1);
                            if( listOrder.get(i).getQty()>listOrder.get(i).getQtyDelivery()){
                                bshuliangchaole =true;
                            }
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    if(bshuliangchaole){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg ="本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    break;
                // A repeat scan changes no counts: only the repeat prompt sounds, and the label is
                // printed again when auto-print is on.
                case -300:// 重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if(chk_autoprint.isChecked()){
                        myHandler.sendEmptyMessage(6);
                    }
                    break;
                // msg.arg1 carries the status from PrintService or from the query in conn;
                // statuses other than these four leave the button label unchanged.
                case 100:// 打印机当前状态回调
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;

                        case 1152:
                            btn_connect.setText("断开");
                            break;

                        case 144:
                            btn_connect.setText("连接");
                            break;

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
     * Short toast on the application context, used by case 4.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The same toggle that case 6 uses when printing finds no connection.
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_adddetail:
                intent.setClass(this, ActivityWHReceiptScanAddDetail.class);
                // Before loadData succeeds, only the order number is set; supplier name and code
                // are then passed as null.
                intent.putExtra("OrderNo",order.getOrderNo());
                intent.putExtra("SupplierName",order.getSupplierName());
                intent.putExtra("SupplierCode",order.getSupplierCode());
                startActivity(intent);
                break;
            default :

        }
    }

    /***************
     * 打印机连接
     **********************/
    //连接/关闭打印机点击事件
    void connectOrDisConnectToDevice(boolean boo) {
        // Ensures a Bluetooth port manager exists in slot 0 for the stored MAC, then toggles it:
        // an open port is closed and a closed one is opened, both on the shared pool so the UI
        // thread does not wait on the port.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if(macAddress.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }else{
            // The manager is built only when slot 0 is empty; the code then reads it back from the
            // same static registry.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
                new DeviceConnFactoryManager.Build()
                        .setId(0)
                        //设置连接方式
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        //设置连接的蓝牙mac地址
                        .setMacAddress(macAddress)
                        .build();
            }
            // The connection state is read once here, so a second tap before the queued task
            // finishes queues the same action again.
            threadPool = ThreadPool.getInstantiation();
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                    }
                });
            } else {
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                    }
                });
            }
        }
    }

    // 出标签
    void printLabel() {
        //创建一个LabelCommand对象
        LabelCommand tsc = new LabelCommand();
        // Builds one 75 x 50 label, a QR code plus text lines, and sends it through the bound
        // PrintService. printService must already be set by onServiceConnected.
        tsc.addTear(EscCommand.ENABLE.ON);
        //设置标签尺寸，按照实际尺寸设置
        tsc.addSize(75, 50);
        //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        //设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        //开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        //设置原点坐标
        tsc.addReference(0, 0);
        //撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        //清除打印缓冲区
        tsc.addCls();

        //绘制二维码
        String qrcode = productBarcode.getBarcode()
                +";"+productBarcode.getProductCode()
                + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm")
                + ";" + productBarcode.getSupplierCode()
                + ";" + productBarcode.getModel();
        // The QR content joins barcode, product code, creation time, supplier code and model with
        // ";". For example, "B1", "P1", the formatted time, "S1" and "M1" give
        // "B1;P1;<time>;S1;M1". The command is added as raw text encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," +
                        LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"" + "\r\n"
                ,"utf-8");

        // 绘制简体中文
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:"+productBarcode.getSupplierName());

        // 绘制简体中文
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"品番:"+productBarcode.getModel());

        // 绘制简体中文
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:"+productBarcode.getBatch());

        // 绘制简体中文
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"日期:"+ DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));

        // 绘制简体中文
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,"器具:"+BoxtypeSelected);

        // The barcode text is printed on its own in double size under the QR code.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());

        // 绘制简体中文
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        //打印标签
        tsc.addPrint(1, 1);
        //打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        //发送数据
        printService.printTSC(tsc);
    }

    /**
     * 处理服务的 onServiceConnected 回调，打印机服务就绪才可进行打印功能
     */
    private ServiceConnection conn = new ServiceConnection() {
        // The binder is cast to PrintService.MyBinder to reach the service instance, which is
        // stored for printLabel.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // PrintService 中定义的 MyBinder 类
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            //设置通知打印机状态接口
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // After reconnecting slot printer_lbl, the current status is posted once, so the
            // button shows a state even before any change is reported.
            printService.reconnect(printer_lbl);
            boolean status = printService.queryStatus(printer_lbl);
            // A connected query is posted as 1152, which myHandler case 6 treats as ready to
            // print, and a failed one as 144.
            if(status){
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            }else{
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service marks the printer as 144, so case 6 will try to reconnect instead
            // of printing.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

}
