/*
 * Drives the scanning screen for receiving one warehouse receipt. onCreate loads the receipt with
 * its detail lines, the receiving-location list and the location code rules from the server. The
 * scan field then treats each Enter either as a location code, which must match a rule and be a
 * listed location before it fills field_containercode, or as a supplier label, parsed by one of
 * three checkModel methods chosen by the receipt's supplier code. Each parsed label goes to
 * searchBarcode, whose reply lands in productBarcode; myHandler then raises the received counts,
 * plays a voice prompt and, with auto print checked, prints through printer slot 0. Network
 * callbacks set errMsg or shared fields and post codes to myHandler rather than updating views
 * themselves, while mHandler, the broadcast receiver and the btn_connect label track the printer
 * connection.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.printer.DeviceConnFactoryManager;
import com.evlevia.staff.printer.ThreadFactoryBuilder;
import com.evlevia.staff.printer.ThreadPool;
import com.evlevia.staff.printer.Utils;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.whgtu.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.HouseContainer;
import com.evlevia.staff.whgtu.model.ProductModelMapping;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptDetail;
import com.evlevia.staff.whgtu.model.WHProductBarcode;
import com.evlevia.staff.whgtu.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHReceiptScanDetail extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {

    /**
     * Passed to ThreadFactoryBuilder in onResume; the threads it builds run openPort for mHandler
     * message 1.
     */
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Pull-to-refresh is switched off in initListview, so this view only lists the receipt's
     * detail lines.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * field_containercode holds the last accepted receiving location, and while it is empty every
     * label scan is refused with the 请先扫描库位 prompt. field_orderno is filled by showData and read
     * back by searchBarcode as the order number.
     */
    TextView field_containercode, field_orderno;
    /**
     * Read in myHandler case 11 after each saved scan to decide whether to post print message 6.
     */
    CheckBox chk_autoprint;
    /**
     * Product fields filled by the checkModel methods and the box type dialog; searchBarcode reads
     * them back into its request body, so they must be set before it is called.
     */
    TextView field_model, field_qty_in_unit, field_status, field_total_qty, field_productcode,
            field_batch, field_boxtype, field_barcode, field_confirm_qty, field_scanresult;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * The adapter holds this same list instance, so loadData clears and refills it instead of
     * assigning a new list, and each change needs notifyDataSetChanged to show.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; each is handed to soundPool.play for
     * one scan outcome, and all stay 0 until initSoundPool has run.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;

    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei =0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep =0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    SoundPool soundPool;
    private AlertDialog alertDialogBoxtype;
    /**
     * Entries for the box type dialog, each in the form type#qtyInUnit as built by
     * checkModel_GKSS, e.g. {"A#10", "B#20"}.
     */
    public String[] itemsBoxtype = {};
    /**
     * Box type sent by searchBarcode and printed on the label. While the dialog is open it holds a
     * whole type#qty entry, and only the dialog's OK button cuts it back to the type alone.
     */
    public String BoxtypeSelected = "";
    /**
     * Scratch sum reused by calQty for both totals; after each call it holds the received total.
     */
    int totalQty = 0;
    /**
     * Starts as a bare Receipt carrying only the order number from the intent; loadData replaces
     * the whole object with the server's receipt.
     */
    Receipt order = new Receipt();
    /**
     * One shared message for every dialog in myHandler. It is read when the message is handled,
     * not when it is posted, so the dialog shows whatever text was assigned last.
     */
    public String errMsg;
    /**
     * Latest barcode record returned by searchBarcode; myHandler cases 10 and 11 match detail
     * lines by its product code, and printLabel prints from it.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * Supplier model to receipt model, filled by loadProductMap and read only by checkModel_ALV.
     * It is never cleared, so a later load adds to or overwrites the pairs already there.
     */
    Map<String, String> mapProductModel = new HashMap<>();
    /**
     * True from the start of searchBarcode until one of its callbacks runs. While it is set, label
     * scans are cleared without being parsed, but location scans are still checked and accepted.
     */
    Boolean uploading =false;
    /**
     * Created in onCreate; every network callback uses it to read the success flag, data, error
     * code and message of a reply.
     */
    JsonUtil jsonUtil;
    /**
     * Its label also serves as the connection flag: myHandler case 6 prints only when the text
     * starts with 断开, which only the connected-state broadcast and mHandler case 10 set.
     */
    Button btn_connect;
    public final static int printer_lbl = 0;
    private int mPrinterId = 0;

    /**
     * 打印机命令错误
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 0x11;
    private UsbManager usbManager;
    private String usbName;//用来存放USB设备名字

    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;

    /**
     * Fetched in onResume from DeviceConnFactoryManager; only slot 0 is used by this screen.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and loads every
     * prompt with priority 1. SoundPool loads asynchronously, and the completion listener
     * registered at the end does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
//最多同时播放的音频数量
        builder.setMaxStreams(15);
//AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
//设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
//加载一个AudioAttributes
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });


    }

    private PendingIntent mPermissionIntent;
    /**
     * Maps printer connection broadcasts onto the btn_connect label and a toast. onResume
     * registers it and onPause unregisters it, so it reacts only while the screen is in the
     * foreground.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION"://接受到自定义广播
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) { //允许权限申请

                            if (usbDevice != null) {
                                //用户已经同意给这个应用程序允许
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;

                case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙断开
                case UsbManager.ACTION_USB_DEVICE_DETACHED://USB断开
                    // Hands the disconnect to mHandler message 7, which closes port 0 when a
                    // manager exists.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // A broadcast without a state extra yields -1, which falls to the default case
                    // and changes nothing.
                    int type = intent.getIntExtra("state", -1);
                    switch (type) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.connecting));
                            break;
                        // The only state that sets the label to 断开, the text myHandler case 6
                        // treats as connected.
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576:

                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_conn_fail));

                            break;
                        default:
                            break;
                    }
                    break;

            }
        }
    };

    /**
     * Handles the printer connection on the main looper: 1 toggles port 0, 7 closes it, 10 makes
     * sure a manager exists and syncs the label, and the two printer codes show toasts. Scan and
     * network results go to myHandler instead.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:

                    // With no manager in slot 0, one is built from the saved Bluetooth MAC
                    // address; an empty address stops here with a toast.
                    if (deviceConnFactoryManagers[0] == null) {
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
                        if(macAddress.equals("")){
                            Toast.makeText(ActivityWHReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(macAddress)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()){
                        btn_connect.setText("断开");
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_cann_printer));
                    break;
                case 7:
                    // Closes port 0 after a link drop; btn_connect is not changed here.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHReceiptScanDetail.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case 1:

                    // A null slot 0 stops with a toast. Otherwise an open port is closed at once
                    // and a closed one is opened on a pool thread.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {

                        // openPort runs on a thread from threadFactoryBuilder, so this handler
                        // returns without waiting for the connection.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * A scan counts as a location code when it starts with some rule's prefix and has exactly that
     * rule's length. Until loadPartNameRules returns the list is empty, so every scan is taken as
     * a label and refused for want of a location.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Receiving location codes stored as code to itself; the scan listener uses it only as a set
     * through containsKey.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt_scan_detail);
        // The order number must be on order before loadData runs, since loadData sends it as the
        // OrderNo query parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posted rather than called, so loadData starts after onCreate returns and after the other
        // two requests are sent; the three replies can arrive in any order.
        myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
    }

    /**
     * Binds the views and buttons and installs the scan listener on field_barcode, which does all
     * routing of scanner input.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_connect= (Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_adddetail = (Button) findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
         chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);

        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_scanresult= (TextView)findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Scanners that end a code with Enter trigger this on key down. Each handled path clears
        // the field and returns true, so the next scan starts empty; an empty field is passed on
        // unhandled.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Line breaks are removed so rule lengths match; e.g. a 10-character code
                    // followed by a newline is compared as 10 characters.
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n","");
                    boolean isPartName=false;
                    // Every rule is tried. A known location can set the field more than once, and
                    // an unknown code returns at the first rule it matches.
                    for(ContainerCodeRule tmpRule : partCodeRules){
                        if(tmpboxno.startsWith(tmpRule.getPrefix())&&tmpboxno.length()==tmpRule.getCodeLen()){
                            isPartName=true;
                            // The code fits a location rule, so it is accepted only if
                            // loadBeihuoContainer listed it; otherwise voiceIdKuweicuowu plays and
                            // the scan is refused.
                            if(mapBeihuoContainer.containsKey(tmpboxno)){
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//播放提示音
                                field_containercode.setText(tmpboxno);
                            }else{
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);//播放提示音
                                errMsg="库位（" + tmpboxno + ")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    // Location codes and scans made while a searchBarcode request is pending are
                    // not parsed as labels; both still reach the field clear at the end.
                    if(!isPartName && !uploading){
                        // The raw label stays in field_scanresult: the checkModel methods parse it
                        // from there and searchBarcode sends it as the supplier QR code.
                        field_scanresult.setText(tmpboxno);
                        // A label is useless without a location, so none is parsed until a
                        // receiving location has been scanned.
                        if(field_containercode.getText().toString().equals("")){
                            errMsg="请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);//播放提示音
                            field_barcode.setText("");
                            return true;
                        }else{
                            // The label format depends on the supplier code of the loaded receipt.
                            // GKSS and E1500 beep before parsing. 33020 beeps inside
                            // checkModel_ALV only after a match, and its scans of 45 characters or
                            // fewer are ignored without any sound. Before loadData has replaced
                            // order, the bare Receipt has no supplier code, which switches as
                            // "null" to the default case.
                            switch (String.valueOf(order.getSupplierCode())){
                                case "GKSS":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//播放提示音
                                    checkModel_GKSS();
                                    break;
                                case "E1500":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//播放提示音
                                    checkModel_HS();
                                    break;
                                case "33020":
                                    if(tmpboxno.length()>45){
                                        checkModel_ALV();
                                    }
                                    break;
                                default:
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);//播放提示音
                                    errMsg="标签信息不能识别，请检查是否扫描错误！";
                                    myHandler.sendEmptyMessage(999);
                                    break;
                            }
                        }
                    }
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();

    }
    /**
     * Parses a "|" separated label: the model is the first field and the batch is the fifth. For
     * example, "M01|a|b|c|B77|..." gives model "M01" and batch "B77". Labels of 75 characters or
     * fewer, or with fewer than five "|", are ignored.
     */
    public void checkModel_GKSS(){
        String tmpQrCode=field_scanresult.getText().toString();
        // split with limit -1 keeps trailing empty fields, so the piece count is the number of "|"
        // plus one; more than 5 pieces guarantees the fifth "|" that ends the batch.
        if(tmpQrCode.length()>75 && tmpQrCode.split("\\|", -1).length > 5){
            String tmpModel = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
            // Each of these four steps drops everything up to and including the next "|", leaving
            // the text from the fifth field onward.
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            String tmpBatch = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
            String tmpProductCode = "";
            int tmpQtyInUnit = 0;
            int countModel = 0;
            String strBoxtype="";
            // Each detail line whose model matches ignoring case is counted. Product code, units
            // per box and BoxtypeSelected end up from the last match, and strBoxtype gathers
            // ",type#qty" for each match, e.g. ",A#10,B#20" for two lines.
            for (int i=0;i<listOrder.size();i++){
                if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                    countModel++;
                    BoxtypeSelected=listOrder.get(i).getBoxType();
                    tmpProductCode= listOrder.get(i).getProductCode();
                    tmpQtyInUnit=listOrder.get(i).getQtyInUint();
                    strBoxtype+=","+listOrder.get(i).getBoxType()+"#"+String.valueOf(tmpQtyInUnit);
                }
            }
            // The beep already played in the scan listener, so this failure prompt follows it.
            if(countModel==0){
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);//播放提示音
                errMsg="该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
                return;
            }
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            // One matching line goes straight to searchBarcode; with several, the user picks a box
            // type first and searchBarcode runs from the dialog's OK button.
            if(countModel==1){
                field_boxtype.setText(BoxtypeSelected);
                searchBarcode();
            }
            else
            {
                // substring(1) drops the leading comma, so ",A#10,B#20" becomes {"A#10", "B#20"}.
                itemsBoxtype=strBoxtype.substring(1).split(",");
                showSelectBoxType();
            }
        }
    }
    /**
     * Parses a comma separated label after turning full-width commas into ASCII commas and
     * removing spaces. A label of exactly five fields carries its own box type and units per box;
     * any other field count takes them from the first detail line with the same model. The batch
     * is always the first 8 characters of a field.
     */
    public void checkModel_HS(){
        String tmpModel = "";
        String tmpBatch = "";
        String tmpBoxType = "";
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;
        int countModel = 0;
        String tmpQrCode = field_scanresult.getText().toString();
        tmpQrCode=tmpQrCode.replaceAll("，",",").replaceAll(" ","");
        // Labels that lack the fields read below, carry a non-numeric quantity or a batch field
        // shorter than 8 characters are refused with dialog 999.
        try {
            String[] arrQrCode = tmpQrCode.split(",");

            if (arrQrCode.length != 5) {
                tmpModel=arrQrCode[0];
                // e.g. "M01,X,B12345678Z" gives model M01 and batch B1234567, with box type, units
                // and product code from the first order line of model M01.
                tmpBatch = arrQrCode[2].substring(0,8);
                for (int i=0;i<listOrder.size();i++){
                    if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                        countModel++;
                        tmpBoxType=listOrder.get(i).getBoxType();
                        tmpQtyInUnit=listOrder.get(i).getQtyInUint();
                        tmpProductCode=listOrder.get(i).getProductCode();
                        // break keeps the first matching line, so countModel is at most 1 on this
                        // path.
                        break;
                    }
                }
            } else {
                // 格式：品番,...,器具,收容数,批次
                tmpModel=arrQrCode[0];
                tmpBoxType = arrQrCode[2];
                // e.g. "M01,X,A,10,B12345678" gives box type A, 10 per box and batch B1234567;
                // only the product code comes from the order, from the last line of model M01.
                tmpQtyInUnit=Integer.parseInt(arrQrCode[3]);
                tmpBatch = arrQrCode[4].substring(0,8);
                for (int i=0;i<listOrder.size();i++){
                    if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                        tmpProductCode=listOrder.get(i).getProductCode();
                        countModel++;
                    }
                }

            }
        } catch (RuntimeException e) {
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);//播放提示音
            errMsg="标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        if(countModel==0){
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);//播放提示音
            errMsg="该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }
        field_model.setText(tmpModel);
        field_batch.setText(tmpBatch);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
        field_boxtype.setText(tmpBoxType);
        // BoxtypeSelected must hold the box type before searchBarcode, which sends it rather than
        // the text field.
        BoxtypeSelected=tmpBoxType;
        searchBarcode();
    }
    /**
     * Parses a "|" separated label of exactly six pieces and maps the supplier's model to the
     * receipt's model through mapProductModel. Any other piece count leaves countModel at 0 and is
     * reported as not belonging to this receipt; split without a limit drops trailing empty
     * fields, so a label ending in empty fields also falls short of six.
     */
    public void checkModel_ALV(){
        String tmpModel = "";
        String tmpBatch = "";
        int tmpQtyInUnit = 0;
        String tmpBoxType="";
        String tmpProductCode = "";
        int countModel = 0;
        String tmpQrCode = field_scanresult.getText().toString();
        String[] arrQrCode = tmpQrCode.split("\\|");
        // 第2段去掉首字符为供应商品番，第4段去掉首字符为批次
        if (arrQrCode.length == 6) {
            // e.g. "Q|PABC|x|B9|y|z" looks up supplier model ABC; if that maps to M01, the batch
            // is 9 and order lines of model M01 supply the rest.
            if(!mapProductModel.containsKey(arrQrCode[1].substring(1))){
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);//播放提示音
                errMsg="没有品番（" + arrQrCode[1].substring(1) + "）的映射关系记录！";
                myHandler.sendEmptyMessage(999);
                return ;
            }
            tmpModel = mapProductModel.get(arrQrCode[1].substring(1));
            tmpBatch = arrQrCode[3].substring(1);
            // The last matching line supplies units per box, box type and product code.
            for (int i=0;i<listOrder.size();i++){
                if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                    tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                    tmpBoxType = listOrder.get(i).getBoxType();
                    tmpProductCode = listOrder.get(i).getProductCode();
                    countModel++;
                }
            }

        }
        if(countModel==0){
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);//播放提示音
            errMsg="该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }
        field_model.setText(tmpModel);
        field_batch.setText(tmpBatch);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
        field_boxtype.setText(tmpBoxType);
        BoxtypeSelected=tmpBoxType;
        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//播放提示音
        searchBarcode();
    }
    /**
     * Shows itemsBoxtype as a single-choice dialog with the first entry checked, and presets
     * BoxtypeSelected to that entry so OK without touching the list takes it. OK splits the chosen
     * "type#qty", fills box type and units per box, finds the product code and calls
     * searchBarcode; Cancel sends nothing and leaves BoxtypeSelected in its combined type#qty
     * form.
     */
    public void showSelectBoxType() {
        if (itemsBoxtype.length > 0) {
            BoxtypeSelected= itemsBoxtype[0];
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择器具");

        // 第二个参数是默认选项，此处设置为0
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Each tap replaces the choice; nothing is sent until OK.
                        BoxtypeSelected = itemsBoxtype[which];
                    }
                });

        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // e.g. "A#10" puts 10 in the units field and A in the box type field, and
                // BoxtypeSelected becomes just "A".
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected=BoxtypeSelected.split("#")[0];

                // Model, box type and units per box together pick the line the user chose among
                // those with the same model; if none match, field_productcode keeps the code
                // checkModel_GKSS took from the last model match.
                for(int idetail = 0;idetail<listOrder.size();idetail++){
                    if(listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals( field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint()== Integer.parseInt(field_qty_in_unit.getText().toString())
                    ){
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                searchBarcode();
                // alertDialogBoxtype is the dialog created below; the buttons dismiss it through
                // this field.
                alertDialogBoxtype.dismiss();
            }
        });

        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }


    /**
     * Binds the adapter to listOrder. Pull-to-refresh is disabled, the refresh listeners load no
     * data, and item clicks do nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptScanDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptScanDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);


            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView for a context menu.
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptDetailAdapter(this,
                R.layout.whgtu_item_receipt_detail, listOrder);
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
     * Closes every printer port and unregisters the receiver each time the screen leaves the
     * foreground. When onResume returned early for an empty MAC address the receiver was never
     * registered; unregisterReceiver then throws IllegalArgumentException, which is caught and
     * logged.
     */
    protected void onPause() {
        try {
            DeviceConnFactoryManager.closeAllPort();
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception e) {
            Log.e("onPause", "onPause 出错");
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder(DEBUG_TAG);
        // These three fields are set before the MAC check, so they are ready even when the rest is
        // skipped.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId=0;
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        // An empty address skips the build, the receiver registration and the delayed connect.
        if(macAddress.equals("")){
            Toast.makeText(ActivityWHReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        new DeviceConnFactoryManager.Build()
                .setId(0)
                //设置连接方式
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                //设置连接的蓝牙mac地址
                .setMacAddress(macAddress)
                .build();


        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");//监听连接状态广播
        // Only action_connect_state is added to the filter; those broadcasts drive the btn_connect
        // label.
        registerReceiver(receiver, filter);

        /**
         * 延迟切换打印机连接
         */

        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessageDelayed(message,1000);
    }
    @Override
    protected void onStop() {
        super.onStop();

    }
    @Override public void onInit(int status) {

    }

    /**
     * Shows the status text for codes 1 to 4, with any other value shown the same as 1, then the
     * order number, a list refresh and fresh totals. It runs through myHandler message 3 after the
     * receipt or the location rules load.
     */
    public void showData() {

        switch (order.getStatus()) {
            case 4:
                field_status.setText("部分收货");
                break;
            case 1:
                field_status.setText("在途");
                break;
            case 2:
                field_status.setText("已到达");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            default:
                field_status.setText("在途");
                break;

        }

        field_orderno.setText(order.getOrderNo());

        orderAdapter.notifyDataSetChanged();

        calQty();
    }

    /**
     * Sums delivered quantity into field_total_qty and received quantity into field_confirm_qty;
     * e.g. lines delivered 10 and 5 with 3 and 0 received show 15 and 3. An empty list shows 0 and
     * 0.
     */
    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
             totalQty += listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /**
     * Fetches the location code rules and replaces partCodeRules, leaving it empty when the data
     * parses to null. Failures map as in the other requests here: error code 99999 posts 995 for a
     * new login, other server errors 994, exceptions while reading the reply 993, transport errors
     * 992 and cancellation 991.
     */
    public void loadPartNameRules() {

        // Each request carries the saved user token and the app version code as headers, with a 60
        // second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply returns with no dialog and leaves the rules unchanged.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);

                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null)
                            partCodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * Posts a JSON filter with Delflag 0 and the receiving-location container type and asks for
     * page 1 of up to 1000 rows. Only that page is loaded, so a location beyond it is refused at
     * scan time as unknown. The reply's codes replace mapBeihuoContainer.
     */
    public void loadBeihuoContainer() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared only after a successful reply, so a failed reload keeps the
                        // earlier list.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);

                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj:tmpList
                             ) {
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * Fetches the receipt by the order number set in onCreate and replaces order and listOrder
     * with it, then starts loadProductMap and posts 3 to show the data.
     */
    public void loadData() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whReceipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        // The list is cleared before the null check, so a reply with no receipt
                        // empties the list but keeps the previous order.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        // Started only after order is replaced, because it sends the new order's
                        // supplier code.
                        loadProductMap();
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                            return;
                        }
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
     * Posts the current scan as a receipt line built from the on-screen fields, BoxtypeSelected
     * and the raw label, and sets uploading so no further label is parsed until a callback clears
     * it. A success reply stores the record in productBarcode and posts 11 to count and perhaps
     * print it.
     */
    public void searchBarcode() {
        uploading =true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        receiptAndPrintBarcode.setContainerCode( field_containercode.getText().toString());
        // The order number comes from field_orderno, which holds a value only after showData has
        // run.
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared before the reply is read, so an empty or unreadable reply
                // still reopens scanning.
                uploading =false;
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if("-300".equals(errCode)){
                            // Error code -300 only plays the voiceIdChongfusaomiao prompt through
                            // myHandler, with no dialog and no count change.
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Only this general failure plays voiceIdsaomiaoshibai; the 99999 and
                            // -300 paths leave errMsg as it was.
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);//播放提示音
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading =false;
            }

            @Override
            public void onFinished() {
                // Clears uploading again after the outcome callback, so scanning resumes whichever
                // way the request ended.
                uploading =false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Fetches up to 50000 mapping rows for the receipt's supplier code and adds each supplier
     * model to model pair to mapProductModel; rows with the same supplier model overwrite each
     * other, so the last one wins.
     */
    public void loadProductMap() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproductmapping/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "50000");
        pdest.setAsJsonContent(true);
        // String.valueOf turns a missing supplier code into the text null, and toJSONString quotes
        // and escapes it; e.g. supplier 33020 gives {"SupplierCode":"33020","Delflag":0  }.
        pdest.setBodyContent("{\"SupplierCode\":" + JSON.toJSONString(String.valueOf(order.getSupplierCode())) + ",\"Delflag\":0  }");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<ProductModelMapping> tmplist = JSON.parseArray(data, ProductModelMapping.class);
                        if (tmplist != null) {
                            for (int i=0;i<tmplist.size();i++){
                                mapProductModel.put(tmplist.get(i).getSupplierModel(),tmplist.get(i).getModel());
                            }
                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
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
                errMsg = ex.getMessage();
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
     * Runs on the main looper and handles the codes posted by onCreate, the scan listener and the
     * network callbacks: 2 loads the receipt, 3 redraws it, 10 and 11 count a saved scan, 6
     * prints, -300 plays a prompt, and the 99x codes show dialogs built from errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only a prompt: no dialog, and the counts stay unchanged.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//播放提示音
                    break;
                case 1:
                    // Success dialog whose button also closes this screen with finish.
                    AlertDialog dlg;
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create();
                    dlg.show();
                    break;

                // Posted from onCreate, so loadData starts once the main looper is free.
                case 2:
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990:
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    dlg.show();
                    break;
                //====显示数据
                case 3:
                    showData();
                    break;
                //====Server连接错误
                case 991:
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    dlg.show();
                    break;
                case 992:
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    dlg.show();
                    break;
                //====Server端出错
                case 994:
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    dlg.show();
                    break;

                // ==== ERROR 系统出错
                case 993:
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    dlg.show();
                    break;

                // ==== ERROR Token无效或者过期
                case 995:
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            // After the dialog closes, PopupUtil opens the login
                                            // screen.
                                            PopupUtil.jumpLoginActivity(ActivityWHReceiptScanDetail.this);
                                        }

                                    }).create();
                    dlg.show();
                    break;
                case 10:
                    // Adds one to the received quantity of every detail line with productBarcode's
                    // product code, then warns if any of them now exceeds its delivered quantity;
                    // e.g. 10 of 10 becomes 11 and voiceIdshuliangchaole plays.
                    boolean bshuliangchaole = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())) {
                            listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                            if (listOrder.get(i).getQty()>listOrder.get(i).getQtyDelivery())
                                bshuliangchaole=true;
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    if(bshuliangchaole){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);//播放提示音
                        errMsg = "本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放提示音
                    }
                    break;
                case 11:
                    // Counting after searchBarcode succeeds: every detail line sharing
                    // productBarcode's product code gets one more received, e.g. 9 of 10 becomes
                    // 10, which is not over, so voiceIdChenggong plays.
                    Boolean checkqtyOver = false;
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty(obj.getQty() + 1);
                            if (obj.getQty() > obj.getQtyDelivery())
                                checkqtyOver = true;
                        }
                    }
                    if(checkqtyOver){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);//播放提示音
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放提示音
                    }

                    orderAdapter.notifyDataSetChanged();

                    // Message 6 is queued, so it runs after this case has recalculated totals and
                    // refreshed the list, and it prints with productBarcode and BoxtypeSelected as
                    // they are then.
                    if(chk_autoprint.isChecked())
                        myHandler.sendEmptyMessage(6);
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    // Text starting with 断开 means the connected-state broadcast was the last one
                    // seen. Otherwise the link is toggled by its real state and the user is told
                    // the printer is not connected; this scan's label is not printed afterwards.
                    if(btn_connect.getText().toString().startsWith("断开")) {
                        printLabel();
                        calQty();
                    }else{
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }
                    break;
                case 999:
                    // errMsg serves as both title and message.
                    dlg = new AlertDialog.Builder(
                            ActivityWHReceiptScanDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }

                                    }).create();
                    dlg.show();
                    break;
            }

        }

    };

    /**
     * Short toast on the application context, used by myHandler message 4.
     */
    private void messageBox(String err) {

        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {

            // Passes the order number, supplier name and supplier code of order; before loadData
            // has replaced order these carry no supplier data.
            case R.id.btn_adddetail:
                intent.setClass(ActivityWHReceiptScanDetail.this, ActivityWHReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                intent.putExtra("SupplierName", order.getSupplierName());
                intent.putExtra("SupplierCode", order.getSupplierCode());
                startActivity(intent);
                break;
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
        }
    }
    /**
     * Toggles printer slot 0 by its actual connection state rather than by the button label: an
     * open port is closed and a closed one opened, both on a pool thread. An empty saved MAC
     * address stops with a toast, and a missing manager is first built from that address.
     */
    void connectOrDisConnectToDevice(boolean open) {
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if(macAddress.equals("")){
            Toast.makeText(ActivityWHReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        if (deviceConnFactoryManagers[0] == null) {

            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(macAddress)
                    .build();
        }
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[0].getConnState()) {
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
    /**
     * Builds one label as printer commands and sends it straight to printer 0: a QR code, text
     * lines for supplier, model, batch, date and BoxtypeSelected at x 290, the barcode at double
     * size lower left, and a company name line. Only myHandler case 6 calls it, after checking the
     * button label.
     */
    void printLabel(){

        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 查询打印机状态
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // Five values joined by ";", in the order barcode, product code, creation time, supplier
        // code, model; e.g. "B1;P1;…;S1;M1".
        String qrcode = productBarcode.getBarcode() + ";"
                + productBarcode.getProductCode() + ";"
                + DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm") + ";"
                + productBarcode.getSupplierCode() + ";"
                + productBarcode.getModel();

        // Added as a raw command string at position 30,40 with error correction level L, cell
        // width 8 and no rotation, encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"
                + LabelCommand.EEC.LEVEL_L + ",8,A,"
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode
                + "\"\r\n", "utf-8");

        // 绘制简体中文
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:"
                        + productBarcode.getSupplierName());

        // 绘制简体中文
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:"
                        + productBarcode.getModel());

        // 绘制简体中文
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:"
                        + productBarcode.getBatch());

        // 绘制简体中文
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:"
                        + DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));

        // 绘制简体中文
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:"
                        + BoxtypeSelected);

        // 绘制简体中文
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());

        // 绘制简体中文
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // One set of one copy; the buzzer and cash drawer commands follow before the bytes are
        // sent.
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // getCommand returns the bytes of every command added above, in the order added.
        Vector<Byte> datas = tsc.getCommand();
        // 发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);



    }



}
