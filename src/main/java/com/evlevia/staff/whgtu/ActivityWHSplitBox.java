/*
 * Drives a warehouse box-splitting screen: a scanned barcode is posted to the server, the reply's
 * box header fills the text fields, and its split records fill a list whose rows can be printed as
 * QR labels on the Bluetooth printer in DeviceConnFactoryManager slot 0. A scan enters through the
 * Enter key on field_barcode and passes through searchBarcode into the checkresponse_* fields and
 * listOrder, which showData pushes to the views when myHandler gets message 3. Split and bind
 * screens are started for a result, and their return repeats the search for the barcode still
 * shown in field_scanresult. onResume builds the printer manager from the stored address,
 * registers the connection-state receiver and toggles the port 500 ms later through mHandler;
 * onPause closes every port and unregisters the receiver. The uploading flag, errMsg and the
 * selected splitBoxRecord are shared by these paths, and printLabel prints whatever splitBoxRecord
 * holds when it is called.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.PendingIntent;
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
import com.evlevia.staff.whgtu.adapter.SplitBoxRecordAdapter;
import com.evlevia.staff.whgtu.model.SplitBoxRecord;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own click listener for the top buttons and as the adapter's Callback for the
 * per-row buttons, which arrive through click rather than onClick.
 */
public class ActivityWHSplitBox extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener, SplitBoxRecordAdapter.Callback {

    /**
     * Reads server replies: the success flag, the data payload, single string or int fields, and
     * the error message.
     */
    JsonUtil jsonUtil;
    private UsbManager usbManager;

    /**
     * Backing list handed to the adapter in initListview; it is changed in place with clear and
     * addAll followed by notifyDataSetChanged, so assigning a new list here would leave the
     * adapter showing the old object.
     */
    private List<SplitBoxRecord> listOrder = new ArrayList<>();

    /**
     * Record that printLabel and the bind screens read; every print path assigns it first, and
     * after a print-all it is left holding the last row.
     */
    SplitBoxRecord splitBoxRecord = new SplitBoxRecord();
    private SplitBoxRecordAdapter orderAdapter;
    Button btn_connect;
    TextView field_productcode;
    TextView field_model;
    TextView field_boxtype;
    TextView field_qty_in_unit;
    TextView field_batch;
    /**
     * Holds the cleaned barcode of the last accepted scan; searchBarcode sends its text, and the
     * re-search after a child screen reuses it.
     */
    TextView field_scanresult;
    /**
     * Input field for scans or typed codes; its Enter key starts a lookup and it is emptied after
     * each entry.
     */
    TextView field_barcode;

    private PullToRefreshListView mPullRefreshListView;
    View view_bindDialog;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they stay zero until that method
     * runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    private int mPrinterId = 0;
    public static final int printer_lbl = 0;
    /**
     * Header values from the last successful lookup; they are passed to the split and bind screens
     * and are reset to empty strings when the server reports failure.
     */
    String checkresponse_barcode = "";
    String checkresponse_model = "";
    String checkresponse_boxtype = "";
    String checkresponse_qty_in_unit = "";
    String checkresponse_batch = "";
    String checkresponse_productcode = "";
    /**
     * True while a checkByBarcode request is in flight; the Enter handler drops new scans until a
     * callback sets it back to false.
     */
    Boolean uploading=false;
    SoundPool soundPool;
    /**
     * Text for the next error dialog; callbacks write it before queuing a message, and the dialog
     * shows whatever it holds when the message is handled.
     */
    public String errMsg;
    private static final String DEBUG_TAG = "PrintLabelDetail";
    private PendingIntent mPermissionIntent;
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;
    /**
     * Array fetched in onResume; only index 0 is ever read or built in this activity.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadFactoryBuilder threadFactoryBuilder;

    /**
     * Assigned in connectOrDisConnectToDevice from ThreadPool.getInstantiation before port tasks
     * are queued.
     */
    private ThreadPool threadPool;
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    private String usbName;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_printlabel_splitbox);
        jsonUtil = new JsonUtil();
        // The sound pool is created before the views so that soundPool exists by the time any scan
        // is handled and plays a beep.
        initSoundPool();
        initView();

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
        soundPool = builder.build();

        // Each load gets priority 1 and returns the ID that the play calls later use; loading runs
        // asynchronously.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // The listener does nothing, so nothing waits for loading to finish before a sound is
        // played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the back, connect, split, bind and print-all buttons, the scan field's key handling
     * and the record list.
     */
    public void initView() {
        TextView btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_connect = findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_split = findViewById(R.id.btn_split);
        btn_split.setOnClickListener(this);
        Button btn_bind = findViewById(R.id.btn_bind);
        btn_bind.setOnClickListener(this);
        Button btn_printall = findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);


        field_productcode = findViewById(R.id.field_productcode);
        field_model = findViewById(R.id.field_model);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_qty_in_unit= findViewById(R.id.field_qty_in_unit);
        field_batch = findViewById(R.id.field_batch);// 生产批次
        field_scanresult = findViewById(R.id.field_scanresult);
        field_barcode = findViewById(R.id.field_barcode);

        // Handles one entry per Enter key-down; returning true consumes the Enter, so no newline
        // is left in the field.
        field_barcode .setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN){
                    // An empty field lets Enter through unhandled and starts no request.
                    if ("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Strips any newline already typed into the text before parsing.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    // While a request is pending the scan is ignored, yet the field is still
                    // cleared below, so that input is lost.
                    if(uploading==false){
                        // Hyphens are removed and only the part before the first semicolon is
                        // kept, e.g. "AB-12;X;Y" becomes "AB12". Labels from printLabel carry the
                        // new barcode first in a semicolon-joined QR text, so scanning one yields
                        // that barcode without its hyphens.
                        String[] splitboxno = tmpboxno.replace("-","").split(";", -1);
                        tmpboxno = splitboxno[0];

                        // searchBarcode reads the code from this view, so it must be set before
                        // the call.
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                        searchBarcode();
                    }
                    field_barcode .setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listener below does not run from user pulls.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHSplitBox.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWHSplitBox.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives this activity as its Callback, so the row bind and print buttons
        // reach click.
        orderAdapter = new SplitBoxRecordAdapter(this, R.layout.whgtu_item_splitbox_record, listOrder, this);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener( new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are shifted down by one, so position 1 selects listOrder index 0;
                // tapping a row only selects it and starts nothing.
                splitBoxRecord = listOrder.get(position-1);
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            // Closes every printer port whenever the screen leaves the foreground; onResume builds
            // and reopens the connection.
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
        // The thread factory and the managers array are set up again on every resume, after
        // onPause has closed all ports.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("PrintLabelDetail");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = 0;

        int id = 0;

        String info = "";
        //查询当前配置打印机的信息并连接
        info = SPUtil.readMacFromDB(getApplicationContext(),id);
        // With no stored address the method returns before the receiver is registered and before
        // the delayed connect message is sent.
        if(info.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        String mac = info;
        // Builds the manager for slot 0 as a Bluetooth connection to the stored address.
        new DeviceConnFactoryManager.Build()
                .setId(id)
                //设置连接方式
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                //设置连接的蓝牙mac地址
                .setMacAddress(mac)
                .build();

        // Only the connection-state action is registered here, so of the actions the receiver
        // handles, this registration delivers only type 3.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");


        registerReceiver(receiver, filter);
        // Message 1 reaches mHandler after 500 ms and opens the port when it is closed, or closes
        // it when it is open.
        Message msgc = new Message();
        msgc = new Message();
        msgc.what = 1;
        msgc.arg1=0;
        mHandler.sendMessageDelayed(msgc, 500);

    }

    /**
     * Maps each broadcast action to a small type code first and then acts on that code; actions it
     * does not know keep type -1 and fall to the default branch.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int type = -1;
            switch (action) {
                case "action_connect_state":
                    type = 3;
                    break;
                case "com.android.example.USB_PERMISSION":
                    type = 0;
                    break;
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                    type = 1;
                    break;
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    type = 2;
                    break;
            }


            switch (type) {
                case 0: {
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                }
                // A USB detach and a Bluetooth link loss are both turned into message 7, which
                // closes slot 0 if it is connected.
                case 1:
                case 2:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case 3:
                    // The state extra sets the connect button's label; any value not listed leaves
                    // the button unchanged.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144: // 已断开
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHSplitBox.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288: // 连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHSplitBox.this, getString(R.string.connecting));
                            break;
                        case 576: // 连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHSplitBox.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152: // 已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHSplitBox.this, getString(R.string.str_conn_state_connected));
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Handles printer connection messages; each case returns false, so Handler's own handleMessage
     * also runs.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHSplitBox.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHSplitBox.this, getString(R.string.str_cann_printer));
                    break;
                // Reads the managers array again instead of the cached field, and closes port 0
                // only when the slot exists and reports a connection.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHSplitBox.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                // Builds slot 0 from the stored address if it is empty, then sets the button to
                // its disconnect label when the port is already connected.
                case 10:
                    if (deviceConnFactoryManagers[0] == null) {
                        String info = "";
                        //查询当前配置打印机的信息并连接
                        info = SPUtil.readMacFromDB(getApplicationContext(),0);
                        if(info.equals("")) {
                            Toast.makeText(ActivityWHSplitBox.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        String mac = info;
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(mac)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;


                case 1:// 开启usb或者bluetooth端口
                    // Returns before touching a missing slot, which happens when no printer
                    // address was stored.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHSplitBox.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // 判断是否开启端口
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // openPort runs on a pool thread built by threadFactoryBuilder instead of
                        // on the handler's thread.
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
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Main message hub for screen results: network callbacks and print steps post a code here, and
     * each code maps to a sound, a dialog, a view refresh or a print.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button also closes this screen.
                case 1:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Prints the current splitBoxRecord.
                case 6:
                    printLabel();

                    break;
                // Generic error dialog using errMsg as both title and message; validate and
                // printLabel post this code.
                case 999:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted after each search outcome so the fields and list match the latest
                // checkresponse_* values and listOrder.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Plays the success sound and then queues a print of the current record.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    myHandler.sendEmptyMessage(6);
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 无 break，继续显示 992 的对话框
                case 992:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Session expiry: the dialog's button moves the user to the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWHSplitBox.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHSplitBox.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };
    @Override
    public void onInit(int status) {
    }
    /**
     * Copies the cached header values into the fields and redraws the list from listOrder.
     */
    public void showData() {
        field_model .setText(checkresponse_model);
        field_boxtype.setText(checkresponse_boxtype);
        field_qty_in_unit.setText(checkresponse_qty_in_unit);
        field_batch.setText(checkresponse_batch);
        field_productcode.setText(checkresponse_productcode);
        orderAdapter.notifyDataSetChanged();
    }
    /**
     * Posts the barcode shown in field_scanresult and rebuilds the screen from the reply; callers
     * include the Enter handler and onActivityResult.
     */
    public void searchBarcode() {
        uploading = true;
        RequestParams pdest = null;
        // The endpoint is the configured server base plus a fixed path, so the stored server value
        // needs its trailing separator.
        pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whsplitboxrecord/checkByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setAsJsonContent(true);
        // The JSON body is made by concatenation, e.g. a scan of "AB12" sends {"Barcode":"AB12"};
        // the value goes between the quotes as it is.
        pdest.setBodyContent("{\"Barcode\":\"" + field_scanresult.getText().toString() + "\"}");
        pdest.setMultipart(false);
        // The connect timeout is 60,000 ms, that is one minute.
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // The flag is cleared in every callback, so a new scan is accepted once any
                // outcome arrives.
                uploading = false;
                String info = "";
                if (result != null) {
                    try {
                        // An empty reply returns here before the list is cleared, so the previous
                        // rows and fields stay on screen.
                        if (result.equals("")) {
                            return;
                        }
                        boolean info2 = jsonUtil.jsonReturnSuccess(result);
                        // The old rows are dropped before the success flag is examined, so a
                        // failed lookup leaves the list empty.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        if (info2) {
                            info = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+info);
                            checkresponse_model = jsonUtil.jsonReturnString(info,"Model");
                            checkresponse_boxtype = jsonUtil.jsonReturnString(info,"BoxType");
                            // The quantity is read as an int under the key QtyInUint and stored as
                            // text, e.g. 12 becomes "12".
                            checkresponse_qty_in_unit = String.valueOf(jsonUtil.jsonReturnInt(info,"QtyInUint"));
                            checkresponse_batch = jsonUtil.jsonReturnString(info,"Batch");
                            checkresponse_productcode = jsonUtil.jsonReturnString(info,"ProductCode");
                            // The barcode is taken from the view at reply time, and this is the
                            // value the split and bind screens receive.
                            checkresponse_barcode = field_scanresult.getText().toString();
                            // The data payload is narrowed to its details member, which is parsed
                            // as an array of SplitBoxRecord.
                            info = jsonUtil.jsonReturnString(info,"details");
                            // A null or empty array adds nothing, leaving listOrder empty after
                            // the clear above.
                            List<SplitBoxRecord> tmpList= JSON.parseArray(info, SplitBoxRecord.class);
                            if (tmpList != null && tmpList.size() > 0)
                                listOrder.addAll(tmpList);
                            myHandler.sendEmptyMessage(3);
                        } else {
                            // Blanks every header value so the split and bind buttons do not reuse
                            // a previous box.
                            checkresponse_model = "";
                            checkresponse_boxtype = "";
                            checkresponse_qty_in_unit = "";
                            checkresponse_batch = "";
                            checkresponse_barcode = "";
                            checkresponse_productcode = "";
                            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1f);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Message 3 is queued before 994, so the handler blanks the fields
                            // first and then shows the error dialog.
                            myHandler.sendEmptyMessage(3);
                            myHandler.sendEmptyMessage(994);
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }
    /**
     * Returns false and queues dialog 999 when no product code has been filled in by a successful
     * lookup.
     */
    public boolean validate() {
        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void click(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_bind:{
                // Selects the tapped row, whose new barcode and box types go to the single-bind
                // screen.
                splitBoxRecord = listOrder.get((Integer) v.getTag());
                intent.setClass(this, ActivityWHSplitBoxBind.class);
                intent.putExtra("Barcode", splitBoxRecord.getBarcodeNew());
                intent.putExtra("Model", splitBoxRecord.getModel());
                intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                // Request code 1 leads back to searchBarcode in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.btn_print: {
                // Prints only the tapped row's label.
                splitBoxRecord = listOrder.get((Integer) v.getTag());
                printLabel();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:{
                searchBarcode();

                break;
            }
            case 2:{
                searchBarcode();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_split: {
                intent.setClass(this, ActivityWHSplitBoxAdd.class);
                // The checkresponse_* values are empty strings until a lookup succeeds, and the
                // split screen receives them as they are.
                intent.putExtra("Barcode", checkresponse_barcode);
                intent.putExtra("BoxType", checkresponse_boxtype);
                intent.putExtra("Model", checkresponse_model);
                intent.putExtra("QtyInUnit", checkresponse_qty_in_unit);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.btn_bind: {
                // With no records the bind-all button does nothing.
                if(listOrder==null || listOrder.size()<=0){
                    break;
                }
                // Box type and new box type for the multi-bind screen come from the first row, on
                // the assumption that all rows share them.
                splitBoxRecord = listOrder.get(0);
                intent.setClass(this, ActivityWHSplitBoxBindMulti.class);
                intent.putExtra("Barcode", checkresponse_barcode);
                intent.putExtra("Model", checkresponse_model);
                intent.putExtra("BoxType", splitBoxRecord.getBoxType());
                intent.putExtra("BoxTypeNew", splitBoxRecord.getBoxTypeNew());
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.btn_printall: {
                // Sends one label per record in list order, e.g. three rows produce three labels,
                // each sent at once by printLabel.
                for(int i=0;i<listOrder.size();i++){
                    splitBoxRecord = listOrder.get(i);
                    printLabel();
                }
                break;
            }
            case R.id.btn_connect: {
                // The true argument does not affect the result; connectOrDisConnectToDevice
                // chooses open or close from the current port state.
                connectOrDisConnectToDevice(true);
                break;
            }
        }
    }
    /**
     * Toggles the printer link for slot 0: reads the stored address, builds the slot if it is
     * empty, then queues either closePort or openPort on the shared ThreadPool.
     */
    void connectOrDisConnectToDevice(boolean open) {
        int id = 0;
        String info = "";
        //查询当前配置打印机的信息并连接
        info = SPUtil.readMacFromDB(getApplicationContext(),id);
        // Without a stored address the method returns before any slot is built.
        if(info.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        String mac = info;
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(mac)
                    .build();
        }
        threadPool = ThreadPool.getInstantiation();

        // The connection state is read now, but the close or open runs later on a pool thread and
        // reads the array again there.
        if(deviceConnFactoryManagers[0].getConnState()) {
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
     * Builds one label as a command vector from the current splitBoxRecord and sends it at once on
     * printer slot 0; with no printer address stored slot 0 is empty, and dialog 999 says so.
     */
    void printLabel() {
        // Checks slot 0 only for existence; the connection state is not tested before sending.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            errMsg = "打印机未连接！！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // The label is built as a list of printer commands, sent as one byte vector at the end.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // Size and gap come from the fixed label stock; the code below draws the QR at the left
        // and text rows to its right.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // Sets the origin at 0,0, so all coordinates below are measured from the label's reference
        // corner.
        tsc.addReference(0, 0);// 设置原点坐标

        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // QR text joins new barcode, new product code, formatted create date, supplier code and
        // model with semicolons, e.g. "N1;P1;<date>;S1;M1"; the scan handler keeps only the first
        // part.
        String qrcode = splitBoxRecord.getBarcodeNew()
                +";"+ splitBoxRecord.getProductCodeNew()
                +";"+ DateUtil.format(splitBoxRecord.getCreateDate(), "yyyy-MM-dd HH:mm")
                +";"+splitBoxRecord.getSupplierCode()+";"+splitBoxRecord.getModel();
        // The QR command is written as a raw string at 30,40 with cell size 8 and low error
        // correction, encoded as UTF-8 so text in the fields goes out as UTF-8 bytes.
        tsc.addStrToCommand(
                "QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + "," + 8 + ",A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\""
                        + qrcode +"\"\r\n",
                "utf-8");
        // Text rows sit at x 290 with rising y values (60, 110, 160, 200, 240) so they stack
        // beside the QR code.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                       , LabelCommand.FONTMUL.MUL_1,
                "厂商:" + splitBoxRecord.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                        , LabelCommand.FONTMUL.MUL_1,
                "品番:" + splitBoxRecord.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                        , LabelCommand.FONTMUL.MUL_1,
                "批次:" + splitBoxRecord.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                        , LabelCommand.FONTMUL.MUL_1,
        "日期:" + DateUtil.format(splitBoxRecord.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // The new box type is printed at double width and height, so it is the largest text on the
        // label.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2
                        , LabelCommand.FONTMUL.MUL_2,
                "器具:" + splitBoxRecord.getBoxTypeNew());
        // The new barcode is repeated as double-size text at 30,310, below the QR code.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, splitBoxRecord.getBarcodeNew());
        tsc.addText(290,325,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,APPUtil.getCompanyName(getApplicationContext())+"1号标签");
        // Prints one set of one copy, then sounds the printer's buzzer and sends the drawer pulse.
        tsc.addPrint(1, 1);// 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Collects every queued command as bytes and sends them to slot 0 without waiting for the
        // print to finish.
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }
}
