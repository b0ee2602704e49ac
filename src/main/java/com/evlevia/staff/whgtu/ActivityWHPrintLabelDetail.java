/*
 * Runs a receiving screen for one order. It loads the order's detail rows from a server. The
 * operator scans a model code and picks a box type and a batch date. The app then posts the
 * receipt to the server and prints a QR label on a Bluetooth printer. onCreate queues
 * MSG_LOAD_DATA, so loadData fills listOrder, the same list the row adapter draws from. A scan
 * then runs through the key listener, checkModel, the optional showSelectBoxType dialog,
 * showSelectBatch and searchBarcode. A successful post stores productBarcode and sends message 11,
 * which updates the counts and then sends message 6 to run printLabel. The printer lives in slot 0
 * of the shared DeviceConnFactoryManager array: onResume builds and connects it, onPause closes
 * the ports, and broadcast-driven connect-button text decides whether scans are accepted.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptDetail;
import com.evlevia.staff.whgtu.model.WHProductBarcode;
import com.evlevia.staff.whgtu.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHPrintLabelDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * initView binds these views. field_scanresult, field_model, field_productcode, field_boxtype,
     * field_batch and field_orderno double as the state that searchBarcode reads when it builds
     * the request, so their text must be set before the batch picker fires.
     */
    TextView field_productcode;
    TextView field_model;
    TextView field_orderno;
    EditText field_print_qty;
    TextView field_qty_in_unit;
    TextView field_barcode;
    TextView field_boxtype;
    TextView field_batch;
    TextView field_scanresult;

    private UsbManager usbManager;
    private String usbName;
    private ReceiptDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Row list shared by reference with orderAdapter. loadData and message 11 change it in place,
     * so assigning a new list to this field would leave the adapter drawing the old one.
     */
    private List<ReceiptDetail> listOrder =new ArrayList<>();
    /**
     * Holds the result of the last successful ReceiptAndPrintBarcode call. Message 11 matches rows
     * by its product code, and printLabel reads every label field from it.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * The sample ids below come from soundPool.load in initSoundPool and stay 0 until then. Each
     * play call passes one of them with full left and right volume, priority 1, no loop and normal
     * rate.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole=0;
    int voiceIdmeiyouzhaodao=0;
    Button btn_connect;
    private int mPrinterId = 0;
    JsonUtil jsonUtil;
    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * True while a ReceiptAndPrintBarcode request is in flight. The scan listener drops scans
     * while it is true, and every callback of that request clears it.
     */
    Boolean uploading=false;
    private ThreadPool threadPool;
    private static final int CONN_MOST_DEVICES=17;
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR=8;
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Shared array fetched in onResume. This class only ever indexes slot 0, so onResume must have
     * run before any handler, button or scan code touches it.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private AlertDialog alertDialogBoxtype;
    /**
     * Choices for the box-type dialog. checkModel formats each one as boxType#qtyInUnit.
     */
    public String[] itemsBoxtype = new String[]{};
    /**
     * Box type sent with the receipt. It holds a plain box type, except while the box-type dialog
     * is open, when it holds a full boxType#qty entry until confirm strips it.
     */
    public String BoxtypeSelected = "";
    /**
     * onCreate sets only the order number here. loadData replaces the whole object with the parsed
     * server receipt.
     */
    Receipt order = new Receipt();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_printlabel_detail);
        // The caller passes the order number under the OrderNo extra, and loadData queries the
        // server by it.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        // Views and the adapter must exist before data arrives, because showData writes to
        // field_orderno and notifies orderAdapter.
        initView();
        // Sent as a message rather than called directly, so loadData runs from the main looper
        // after onCreate has returned.
        myHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    public void initSoundPool(){
        android.media.SoundPool.Builder builder = new android.media.SoundPool.Builder();
        // Allows up to 15 overlapping sounds on the music stream. SoundPool.load works
        // asynchronously and returns a sample id straight away.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong=soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao=soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu=soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai=soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdshibai=soundPool.load(this, R.raw.shibai,1);
        voiceIdyisaomiao=soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep=soundPool.load(this, R.raw.beep,1);
        voiceIdDing=soundPool.load(this, R.raw.ding,1);
        voiceIdDing2=soundPool.load(this, R.raw.ding2,1);
        voiceIdshuliangchaole=soundPool.load(this, R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao=soundPool.load(this, R.raw.meiyouzhaodao,1);
        // The load-complete listener does nothing, so play calls are not held back until loading
        // finishes.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        //返回上一界面
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The connect button's text doubles as the connection flag. The scan listener accepts
        // scans only while the text starts with 断开, and the receiver and mHandler set that text.
        btn_connect= (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_productcode =  (TextView)findViewById(R.id.field_productcode);
        field_model =  (TextView)findViewById(R.id.field_model);
        field_boxtype =  (TextView)findViewById(R.id.field_boxtype);
        field_qty_in_unit =  (TextView)findViewById(R.id.field_qty_in_unit);
        field_batch =  (TextView)findViewById(R.id.field_batch);
        field_scanresult =  (TextView)findViewById(R.id.field_scanresult);
        field_barcode =  (TextView)findViewById(R.id.field_barcode);

        //扫码事件
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so a scan ending in Enter runs this block
                // once rather than on both down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returns false on an empty field, so the Enter key passes on untouched.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Any text not starting with 断开 counts as disconnected. The scan is refused
                    // and a connect/disconnect toggle starts, so the operator must scan again
                    // after the printer connects.
                    if(!btn_connect.getText().toString().startsWith("断开")) {
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(MSG_WARRING_DIALOG);
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        return true;
                    }
                    // Newlines are removed before the upload check. The field is cleared below in
                    // both branches, so a scan that arrives during an upload is dropped, not
                    // queued.
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n", "");
                    if(!uploading) {
                        // Hyphens are stripped, so a scanned A-12-3 is compared against row models
                        // as A123.
                        tmpboxno=tmpboxno.replace("-","");
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // checkModel reads the text just written to field_scanresult, not the raw
                        // scan.
                        checkModel();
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
     * Compares the scanned text with each row's model, ignoring case. One match fills the fields
     * and goes straight to the batch picker. Several matches build boxType#qty choices for a
     * dialog. Example: matching rows (BOX1, 10) and (BOX2, 20) give strBoxtype ",BOX1#10,BOX2#20".
     * substring(1) drops the leading comma, and the split yields BOX1#10 and BOX2#20.
     */
    public void checkModel() {
        String tmpModel = field_scanresult.getText().toString();
        String tmpProductCode="";
        int tmpQtyInUnit=0;
        int countModel=0;
        String strBoxtype="";
        for(int i=0;i<listOrder.size();i++) {
            if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;
                // With several matches, these three values end up taken from the last matching
                // row. The dialog's confirm step overwrites them with the chosen row.
                BoxtypeSelected = listOrder.get(i).getBoxType();
                tmpProductCode = listOrder.get(i).getProductCode();
                tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                strBoxtype= strBoxtype+","+listOrder.get(i).getBoxType()+"#"+String.valueOf(tmpQtyInUnit);
            }
        }
        // No matching row means a warning sound and dialog, then a return, so nothing is uploaded
        // or printed.
        if(countModel == 0) {
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
            errMsg = "条码不是此来货单的";
            myHandler.sendEmptyMessage(MSG_WARRING_DIALOG);
            return;
        }
        field_model.setText(tmpModel);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
        // In this branch BoxtypeSelected holds a plain box type with no #qty suffix, which is the
        // form searchBarcode sends.
        if(countModel == 1) {
            field_boxtype.setText(BoxtypeSelected);
            showSelectBatch();
        } else {
            itemsBoxtype=strBoxtype.substring(1).split(",");
            showSelectBoxType();
        }
    }

    //选择包装器具
    public void showSelectBoxType() {
        // The dialog preselects index 0, so BoxtypeSelected is primed to match. Confirming without
        // tapping a choice then still uses the first entry.
        if(itemsBoxtype.length>0) BoxtypeSelected=itemsBoxtype[0];
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityWHPrintLabelDetail.this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0 ,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Keeps the full boxType#qty entry until confirm splits it.
                BoxtypeSelected = itemsBoxtype[which];
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Splits the chosen entry. Part 1 is the unit quantity and part 0 is the box type.
                // BoxtypeSelected is cut down to the box type because searchBarcode sends it
                // unchanged. Example: BOX2#20 shows 20 and BOX2.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected=BoxtypeSelected.split("#")[0];
                // Looks for the row with the same model, box type and unit quantity and takes its
                // product code. If several rows match, the last one wins.
                for(int idetail=0;idetail<listOrder.size();idetail++) {
                    if(listOrder.get(idetail).getModel().equalsIgnoreCase( field_model.getText().toString() ) &&
                            listOrder.get(idetail).getBoxType().equals( field_boxtype.getText().toString()) &&
                            listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())
                    ) {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                // The batch picker can be reached only through confirm. Cancel leaves the fields
                // filled but uploads nothing.
                showSelectBatch();
                alertDialogBoxtype.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }

    /**
     * Today's date, used to seed the batch picker. The listener's parameters of the same names
     * shadow these fields inside onDateSet.
     */
    int year;
    int monthOfYear;
    int dayOfMonth;
    /**
     * Opens a date picker set to today. Setting a date writes it as the yyyyMMdd batch and
     * immediately starts searchBarcode. Dismissing the picker leaves the batch field as it was and
     * sends nothing.
     */
    public void showSelectBatch() {
        Calendar calendar= Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth=calendar.get(Calendar.DATE);
        DatePickerDialog dpd = new DatePickerDialog(ActivityWHPrintLabelDetail.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker gives monthOfYear zero-based, with January as 0, the same convention
                // as the Calendar.MONTH value that seeded it. It goes to DateUtil.format
                // unchanged.
                field_batch.setText( DateUtil.format(year, monthOfYear, dayOfMonth,"yyyyMMdd") );
                searchBarcode();
            }
        },year,monthOfYear,dayOfMonth);
        dpd.show();
    }

    /**
     * Maps each broadcast action to a local state code, then acts on that code. A USB detach or a
     * Bluetooth disconnect asks mHandler to close port 0. Connection-state broadcasts update the
     * connect button text that gates scanning.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            int CurrentState;
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    CurrentState = 0;
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    CurrentState = 1;
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    CurrentState = 2;
                    break;
                case "action_connect_state":
                    CurrentState = 3;
                    break;
                default:
                    CurrentState = -1;
                    break;
            }
            switch (CurrentState) {
                case 0:
                    // The USB permission result is only logged, and no port is opened here.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);   //get Device
                        if (intent.getBooleanExtra(
                                UsbManager.EXTRA_PERMISSION_GRANTED, false)) { //user granted permission for this usb device
                            if (null != usbDevice) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else { // user denied permission for this usb device
                            System.out.println("permission denied for device "	+ usbDevice);
                        }
                    }
                    break;
                case 1:
                case 2:
                    // Routed through mHandler so that closing port 0 and its toast happen in one
                    // place.
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    break;
                case 3:
                    // A missing state extra gives -1, which falls to the default case and changes
                    // nothing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        // 已断开
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintLabelDetail.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        // 连接中
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHPrintLabelDetail.this, getString(R.string.connecting));
                            break;
                        // 已连接
                        case 1152:
                            // This is one of two places that set the text the scan listener checks
                            // with startsWith. mHandler message 10 is the other.
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHPrintLabelDetail.this, getString(R.string.str_conn_state_connected));
                            break;
                        // 连接失败
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintLabelDetail.this, getString(R.string.str_conn_fail));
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
    private static final int CONN_STATE_DISCONN = 7;
    /**
     * Handles printer control. Message 1 closes port 0 if it is connected and otherwise opens it
     * on a pool thread. CONN_STATE_DISCONN closes port 0 with a toast. Message 10 builds slot 0
     * from the stored MAC if it is empty and syncs the button text.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An empty slot 0 means no printer was built, as happens when onResume found
                    // no stored MAC.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHPrintLabelDetail.this,"请先配置好端口信息",Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // openPort runs on a pool thread rather than on the main looper this
                        // handler uses.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case CONN_STATE_DISCONN:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHPrintLabelDetail.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHPrintLabelDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHPrintLabelDetail.this, getString(R.string.str_cann_printer));
                    break;
                case 10:

                    // Builds slot 0 only when it is empty, with the same id, Bluetooth method and
                    // MAC lookup as onResume.
                    if(deviceConnFactoryManagers[0]==null) {
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if(macAddress.equals("")) {
                            Toast.makeText(ActivityWHPrintLabelDetail.this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
                            return false;
                        }

                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress)
                                .build();
                    }

                    if(deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }

                    break;
            }
            return false;
        }
    });
    private PendingIntent mPermissionIntent;
    /**
     * Message codes for myHandler. Its switch also uses the bare numbers 1, 4, 6, 10, 11, 12, 13
     * and -300.
     */
    private static final int MSG_WARRING_DIALOG = 999;
    private static final int MSG_CANCEL = 991;
    private static final int MSG_DOWNLOAD_ERROR = 992;
    private static final int MSG_JSON_PARSE_ERROR = 993;
    private static final int MSG_LOAD_DATA_ERROR = 994;
    private static final int MSG_DOWNLOAD_OK = 3;
    private static final int MSG_LOAD_DATA = 2;
    private static final int MSG_LOGIN_TIMEOUT = 995;
    private static final int MSG_SAVE_ERROR = 990;
    public static final int printer_lbl = 0;

    @Override
    protected void onPause() {
        // Closing all ports means the printer connection drops whenever the screen leaves the
        // foreground. onResume rebuilds slot 0 and queues a reconnect.
        try {
            DeviceConnFactoryManager.closeAllPort();
            if (receiver != null) this.unregisterReceiver(receiver);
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
        threadFactoryBuilder = new ThreadFactoryBuilder("PrintLabelDetail");
        // Fetched again on every resume, so the handlers and the scan path index the current
        // array.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        //连接蓝牙
        mPrinterId=0;
        // With no stored MAC, nothing is built, no receiver is registered and no reconnect is
        // queued.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if(macAddress.equals("")) {
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }
        // The built object is not kept here. Later code reaches the printer through slot 0 of the
        // shared array.
        new DeviceConnFactoryManager.Build()
                .setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(macAddress)
                .build();

        IntentFilter filter = new IntentFilter();
        // The filter registers connection-state broadcasts, which drive the connect button text.
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);


        // Sends message 1 with a 500 ms delay. It opens port 0 when getConnState reports
        // disconnected and closes it otherwise.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessageDelayed(message, 500);


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Runs from myHandler after loadData has replaced order and refilled listOrder.
     */
    public void showData() {
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();
    }

    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the operator cannot trigger the refresh listeners below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWHPrintLabelDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWHPrintLabelDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter keeps listOrder itself. That is why loadData clears and refills this list
        // instead of assigning a new one.
        orderAdapter = new ReceiptDetailAdapter(ActivityWHPrintLabelDetail.this, R.layout.whgtu_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }

    /**
     * Text shown by the error dialogs. It is written just before the message is sent, and a later
     * write made before the dialog shows replaces it.
     */
    public String errMsg;
    /**
     * Bound to the looper of the thread that creates the activity, the main thread, so network
     * callbacks report through it. Most codes show errMsg in a dialog. Codes 11 and 6 form the
     * post-upload chain that ends in printLabel.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WARRING_DIALOG:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                            .setIcon(
                                    ActivityWHPrintLabelDetail.this.getResources().getDrawable(
                                            R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case MSG_LOAD_DATA:
                    loadData();
                    break;
                case MSG_DOWNLOAD_OK:
                    showData();
                    break;
                case MSG_CANCEL:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                            .setIcon(
                                    ActivityWHPrintLabelDetail.this.getResources().getDrawable(
                                            R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case MSG_DOWNLOAD_ERROR:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                            .setIcon(
                                    ActivityWHPrintLabelDetail.this.getResources().getDrawable(
                                            R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case MSG_JSON_PARSE_ERROR:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                            .setIcon(
                                    ActivityWHPrintLabelDetail.this.getResources().getDrawable(
                                            R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case MSG_LOAD_DATA_ERROR:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                            .setIcon(
                                    ActivityWHPrintLabelDetail.this.getResources().getDrawable(
                                            R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case MSG_LOGIN_TIMEOUT:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                            .setIcon(
                                    ActivityWHPrintLabelDetail.this.getResources().getDrawable(
                                            R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLabelDetail.this);
                                }
                            }).create().show();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;

                case 11:
                    // Adds one to each row whose product code matches the server's barcode record,
                    // and flags any row whose received quantity now exceeds its delivered
                    // quantity. Example: qty 9 of 10 becomes 10 with no warning. The next receipt
                    // makes it 11 and plays the warning.
                    Boolean checkqtyOver = false;
                    for(ReceiptDetail obj: listOrder) {
                        if(obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty( obj.getQty() + 1);
                            if(obj.getQty() > obj.getQtyDelivery()) checkqtyOver=true;
                        }
                    }
                    if(checkqtyOver) {
                        soundPool.play(voiceIdshuliangchaole,1,1,1,0,1);
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(MSG_WARRING_DIALOG);
                    }
                    else {
                        soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    }
                    orderAdapter.notifyDataSetChanged();
                    // Printing is queued after the count update, so a label prints whether or not
                    // the quantity went over.
                    myHandler.sendEmptyMessage(6);
                    break;
                // The success dialog closes the activity once it is acknowledged.
                case 1:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                        .setIcon(
                                ActivityWHPrintLabelDetail.this.getResources().getDrawable(
                                        R.drawable.login_error_icon)).setTitle("成功")
                        .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
                    break;

                // Codes 12 and 13 are accepted and ignored. searchBarcode sends 13 from its
                // callbacks.
                case 12:
                    break;
                case 13:
                    break;
                case MSG_SAVE_ERROR:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this)
                            .setIcon(
                                    ActivityWHPrintLabelDetail.this.getResources()
                                            .getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 6:
                    printLabel();
                    break;
            }
        }
    };

    /**
     * GETs the receipt by order number, sending the stored token and the app version code as
     * headers. On success it replaces order, refills listOrder from the receipt's details and
     * sends MSG_DOWNLOAD_OK to redraw. Server error code 99999 leads to the login-timeout dialog.
     * Other failures show errMsg with their own code.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabelDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabelDetail.this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // An empty reply is ignored: no dialog and no redraw.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data=" + data);
                        Receipt parsed = JSON.parseObject(data, Receipt.class);
                        if (parsed != null) order = parsed;
                        // The list is cleared even when parsing gives null, which leaves it empty
                        // while order stays unchanged.
                        listOrder.clear();
                        if(parsed!=null) listOrder.addAll(order.getDetails());
                        myHandler.sendEmptyMessage(MSG_DOWNLOAD_OK);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(MSG_LOGIN_TIMEOUT);
                        } else {
                            myHandler.sendEmptyMessage(MSG_LOAD_DATA_ERROR);
                        }
                    }
                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(MSG_JSON_PARSE_ERROR);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_CANCEL);
            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Posts the order number, product code, model, batch and box type as JSON to
     * ReceiptAndPrintBarcode. Most values come from the on-screen fields, the box type from
     * BoxtypeSelected. Success stores the returned barcode in productBarcode and sends 11, which
     * updates counts and prints. A server error shows its message.
     */
    public void searchBarcode() {
        // Set before the request so that scans arriving meanwhile are dropped. Each callback
        // clears it, and onFinished clears it once more.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHPrintLabelDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHPrintLabelDetail.this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        // Reads the order number from the screen, where showData put it from the loaded order.
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before the empty-reply check, so even an empty reply re-enables
                // scanning.
                uploading=false;
                if (result == null || result.equals("")) return;
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data=" + data);
                        // productBarcode is replaced before message 11 is sent, so both the count
                        // update and printLabel see this result.
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(MSG_LOAD_DATA_ERROR);
                    }
                } catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(MSG_JSON_PARSE_ERROR);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(MSG_DOWNLOAD_ERROR);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(MSG_CANCEL);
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
     * Returns false and shows a warning dialog when no product code is on screen.
     */
    public boolean validate() {
        if(field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(MSG_WARRING_DIALOG);
            return false;
        }
        return true;
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                // The button always toggles: it disconnects when slot 0 reports connected and
                // connects otherwise.
                connectOrDisConnectToDevice(true);
                break;
        }
    }

    /**
     * Builds slot 0 from the stored MAC if it is empty. It then closes or opens the port on a pool
     * thread, depending on the state getConnState reports at the time of the call.
     */
    void connectOrDisConnectToDevice(boolean open) {

        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if(macAddress.equals("")) {
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }
        if (deviceConnFactoryManagers[0] == null)
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        } else{
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }

    /**
     * Builds one label as a printer command list and sends it to port 0. All content comes from
     * productBarcode, so it must hold the result of the latest successful upload.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();//实例化标签类
        tsc.addTear(EscCommand.ENABLE.ON);//开启撕纸模式，默认开启
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);//设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);//开启状态返回
        tsc.addReference(0, 0);//设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);//开启撕纸模式，默认开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制二维码
        String qrcode = productBarcode.getBarcode()+";"+productBarcode.getProductCode()
                                            + ";" + DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")
                                            + ";" + productBarcode.getSupplierCode()+";"+productBarcode.getModel();
        // Written as a raw QRCODE command at x 30, y 40, with error level L, cell width 8, mode A
        // and no rotation. The content is quoted and encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A," +LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n", "utf-8");

        // The text lines stack in a column at x 290, to the right of the QR code, stepping down
        // the y axis. The box type line uses double-size font.
        tsc.addText(290,60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:"+productBarcode.getSupplierName());
        tsc.addText(290,110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:"+productBarcode.getModel());
        tsc.addText(290,160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "批次:"+productBarcode.getBatch());
        tsc.addText(290,200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:"+DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));
        tsc.addText(290,240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:"+productBarcode.getBoxType());
        // The barcode is repeated as large text below the QR code, at the left edge.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext())+"1号标签");
        // Prints one set of one copy, then appends a beeper command and a cash-drawer pulse
        // command.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The collected bytes go straight to slot 0. The connection is checked earlier, by the
        // scan listener's button-text test.
        Vector<Byte> datas = tsc.getCommand(); // 获取打印指令
        // 发送标签
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }
}
