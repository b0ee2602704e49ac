/*
 * Runs a batch label-printing screen: it loads a supplier list from the server into a spinner,
 * keeps a Bluetooth label printer in slot 0 of the shared DeviceConnFactoryManager array, and
 * prints one QR-code label per sequence number. onCreate loads the sounds and wires the views,
 * then posts the supplier request; its callbacks store any error text in errMsg and hand a message
 * code to myHandler, which runs the UI updates and dialogs. onResume builds the slot-0 manager
 * from the stored MAC, registers the connection-state receiver and posts a delayed message to
 * mHandler that opens or closes the port; onPause closes all ports and unregisters the receiver.
 * The print button reads the form, fills one WHProductBarcode, and calls printLabel once per
 * label, changing only the sequence number between calls.
 */
package com.evlevia.staff.wh;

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
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.evlevia.staff.wh.model.SpinnerItem;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHPrintBarcodeBatch extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {
    private PendingIntent mPermissionIntent;
    private static final String DEBUG_TAG = "SplitBarcode";
    public static final int printer_lbl = 0;

    /**
     * Written by the loadSupplier callbacks just before they send a code to myHandler; the 990–994
     * dialogs read it when the message is handled, so a later write before that replaces the text
     * shown.
     */
    public String errMsg;
    /**
     * Used by loadSupplier to test the server's success flag and to pull out the data, error code
     * and message from the same response string.
     */
    JsonUtil jsonUtil;
    /**
     * Built in initSoundPool; the voiceId fields below hold the sample ids its load calls return,
     * and stay 0 until initSoundPool has run.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Backed directly by list_supplier, so changes to that list appear only after
     * notifyDataSetChanged, which myHandler code 16 calls.
     */
    private ArrayAdapter<SpinnerItem> adapter_supplier;//供应商下拉框
    private Spinner spinner_supplier;
    /**
     * After a successful load, index 0 is a placeholder with id -1 and an empty code, and the
     * suppliers from the server follow in response order.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    EditText field_goodscode,field_batch,field_qty,field_qty_in_unit,field_qty_start;
    Button btn_connect,btn_print;

    /**
     * Message codes for mHandler; its switch also handles the literal codes 1, 10 and 7.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;//使用打印机指令错误
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 0x11;

    /**
     * Fetched in onResume, not onCreate, so connectOrDisConnectToDevice and the mHandler cases
     * that index it depend on onResume having run; only slot 0 is used.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private UsbManager usbManager;

    /**
     * Created in each onResume; mHandler code 1 uses it to wrap the port-opening task before
     * handing it to the thread pool.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private String usbName;

    /**
     * jsonUtil must exist and initView must have created the spinner and adapter before
     * loadSupplier runs, because the request callbacks use jsonUtil and message 16 touches the
     * adapter and spinner.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_print_barcode_batch);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        loadSupplier();

    }

    /**
     * load returns a sample id right away while decoding goes on in the background; the completion
     * listener is empty, so nothing waits for loading to finish. With one stream, at most one clip
     * sounds at a time.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        android.media.AudioAttributes.Builder attrBuilder = new android.media.AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        // The title becomes its layout text followed by the user's department area in parentheses,
        // read from SPUtil.
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        activity_title.setText(activity_title.getText().toString() + "("
                + SPUtil.getUserDeptArea(getApplicationContext()) + ")");

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        field_qty_in_unit = (EditText) findViewById(R.id.field_qty_in_unit);
        field_batch = (EditText) findViewById(R.id.field_batch);
        //生成批次日期
        field_batch.setText(DateUtil.format(new Date(),"yyyyMMdd"));
        field_qty_start = (EditText) findViewById(R.id.field_qty_start);
        field_qty = (EditText) findViewById(R.id.field_qty);

        field_goodscode = (EditText) findViewById(R.id.field_goodscode);
        // On an Enter key-down with text present, newline characters are stripped and the event is
        // consumed, so a scanner's trailing Enter does not leave a line break in the code. An
        // empty field, or any other key or action, returns false and gets default handling.
        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_goodscode.getText().toString())) {
                        return false;
                    }
                    //换行回车处理，否则接收不到
                    field_goodscode.setText(field_goodscode.getText().toString().replaceAll("\n", ""));

                    return true;
                }
                return false;
            }
        });

        //默认供应商
        initViewSpinner();
        initListview();
    }

    private void initListview() {
    }

    /**
     * Binds the supplier spinner to adapter_supplier over list_supplier; the list is still empty
     * at this point and is filled later by loadSupplier.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!ActivityWHPrintBarcodeBatch.this.spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!ActivityWHPrintBarcodeBatch.this.spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves the touch to the spinner's own handling, so it still opens its
        // drop-down.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }

    /**
     * Ports are closed before the receiver is unregistered. unregisterReceiver throws
     * IllegalArgumentException when the receiver is not registered, for example after onResume
     * returned early because no MAC was stored; this is caught and logged, and super.onPause still
     * runs.
     */
    @Override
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

        // Runs on every resume: it rebuilds the thread factory, re-fetches the manager array and,
        // when a MAC is stored, builds the slot-0 manager again.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("SplitBarcode");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        mPrinterId = 0;

        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // With no stored MAC the method returns before registering the receiver or posting the
        // connect message, so nothing on this screen connects until a MAC is configured.
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Slot 0 is set to a Bluetooth connection with the stored MAC; later code reads slot 0 of
        // the array straight after build(), so it expects build() to place the manager there.
        new DeviceConnFactoryManager.Build()
                .setId(0)
                //设置连接方式
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                //设置连接的蓝牙mac地址
                .setMacAddress(macAddress)
                .build();
        // Only the connection-state action is added to this filter, so the receiver's button-text
        // branch is the one fed by this registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);

        // Code 1 makes mHandler open the port if slot 0 is not connected, or close it if it is.
        // After onPause has closed every port, a resume therefore starts a new connection after
        // the 500 ms delay; arg1 is not read by that case.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessageDelayed(message, 500); // 延时操作

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    public void showData(){
    }

    /**
     * Handles three kinds of broadcast: a USB permission result, which is only logged; a USB
     * detach or Bluetooth ACL disconnect, which posts code 7 to mHandler; and a connection-state
     * change, which sets the connect button's text and shows a toast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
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
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // A missing state extra yields -1, which falls to the default branch and
                    // leaves the button as it was.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144://连接断开
                            // The connect button's text comes only from these state broadcasts, so
                            // it keeps whatever text it had until a state arrives.
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintBarcodeBatch.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288://连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHPrintBarcodeBatch.this, getString(R.string.connecting));
                            break;
                        case 1152://已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHPrintBarcodeBatch.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576://连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHPrintBarcodeBatch.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Created as a field while the activity is constructed on the main thread, so messages run
     * there. Returning false from the callback lets Handler's own handleMessage run as well, which
     * here is the default that does nothing.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHPrintBarcodeBatch.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHPrintBarcodeBatch.this, getString(R.string.str_cann_printer));
                    break;

                case 1:
                    // Returning true ends handling when slot 0 was never built, for example when
                    // onResume built nothing because no MAC was stored.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHPrintBarcodeBatch.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();

                        return true;
                    }
                    // A connected port is closed directly on the main thread. Opening is handed to
                    // the thread pool, so openPort runs off the main thread that delivers this
                    // message.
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
                // Rebuilds slot 0 from the stored MAC if it is missing, then sets the button to
                // its connected text when slot 0 reports a connection. An empty MAC shows the
                // toast and returns before slot 0 is read.
                case 10:
                    if (deviceConnFactoryManagers[0] == null) {
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWHPrintBarcodeBatch.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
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
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case 7://断开连接
                    //首先检查是否生成了相关实例
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHPrintBarcodeBatch.this, getString(R.string.str_disconnect_success));
                    }

                    break;
            }
            return false;
        }
    });

    /**
     * Uses the no-argument Handler, which binds to the looper of the thread that built the
     * activity. loadSupplier's callbacks post codes here, and each branch shows a sound, toast or
     * dialog; code 3 calls showData.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);//播放音频
                    break;
                case 999:
                    // 999 and 990–994 all show errMsg as it stands when the message is handled;
                    // they differ only in their titles.
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 3:
                    showData();
                    break;
                // Unlike the other dialogs, confirming this one also finishes the activity.
                case 1://保存成功，退出
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4://成功
                    messageBox("保存成功");
                    break;
                case 11://显示成功信息
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//播放音频
                    myHandler.sendEmptyMessage(6);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Reached when the server answers with error code 99999; confirming leaves for
                    // the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWHPrintBarcodeBatch.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHPrintBarcodeBatch.this);
                        }
                    }).create().show();
                    break;
                case 16://下拉框
                    // Restores the saved supplier position. If the list holds the placeholder plus
                    // three suppliers (size 4) and the saved index is 5, the check fails and the
                    // spinner stays where the adapter puts it. With the default index 0, it
                    // selects the placeholder.
                    adapter_supplier.notifyDataSetChanged();
                    //默认选中上次供应商
                    int default_supplier_idx = SPUtil.readInt(getApplicationContext(), "default_supplier_idx", 0);
                    if (list_supplier.size() > 0 && list_supplier.size() > default_supplier_idx) {
                        spinner_supplier.setSelection(default_supplier_idx);
                    }

                    break;
            }
        }

    };

    /**
     * Shows a short toast on the application context; it is used for success text as well as
     * errors.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    //加载供应商列表
    public void loadSupplier() {
        // Posts a JSON request with token, app version and device-info headers and a Delflag of
        // "0", with a 60-second connect timeout. A null or empty reply is ignored without any
        // message. On a success flag, the list is rebuilt and code 16 is sent. Any other flag
        // stores the server message and sends 995 for error code 99999, or 994 otherwise. An
        // exception while parsing sends 993, a transport error sends 992, and cancellation sends
        // 991.
        String url = SPUtil.getServer(getApplicationContext()) + "whsupplier/getListByDept";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addHeader("DeviceInfo", String.valueOf(APPUtil.getDeviceInfo()));
        pdest.addBodyParameter("Delflag", "0");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //解析result
                    if (result == null || result.equals("")) return;
                    if (ActivityWHPrintBarcodeBatch.this.jsonUtil.jsonReturnSuccess(result)) {
                        String data = ActivityWHPrintBarcodeBatch.this.jsonUtil.jsonReturnData(result);
                        // The list is cleared first, so a repeated load replaces the entries
                        // instead of adding duplicates; the placeholder is then put back at index
                        // 0.
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }

                        ActivityWHPrintBarcodeBatch.this.myHandler.sendEmptyMessage(16);

                    } else {
                        String errCode = ActivityWHPrintBarcodeBatch.this.jsonUtil.jsonReturnErrCode(result);
                        errMsg = ActivityWHPrintBarcodeBatch.this.jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            ActivityWHPrintBarcodeBatch.this.myHandler.sendEmptyMessage(995);
                        } else {

                            ActivityWHPrintBarcodeBatch.this.myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    ActivityWHPrintBarcodeBatch.this.myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                ActivityWHPrintBarcodeBatch.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                ActivityWHPrintBarcodeBatch.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });


    }

    //打印方式
    private int mPrinterId = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                try {
                int printcount = Integer.parseInt(field_qty.getText().toString());

                WHProductBarcode productBarcode = new WHProductBarcode();
                productBarcode.setModel(field_goodscode.getText().toString());
                productBarcode.setBatch(field_batch.getText().toString());
                // The per-unit quantity field fills all three quantity properties, so the printed
                // quantity and the QR quantity come from the same input.
                productBarcode.setQtyInUint(Integer.parseInt(field_qty_in_unit.getText().toString()));
                productBarcode.setQtyInner(Integer.parseInt(field_qty_in_unit.getText().toString()));
                productBarcode.setQtyOriginal(Integer.parseInt(field_qty_in_unit.getText().toString()));
                productBarcode.setModel(field_goodscode.getText().toString());

                // getSelectedItem returns null only while the spinner has no entries, for example
                // before the supplier list has loaded; break then leaves the switch without
                // printing.
                if (spinner_supplier.getSelectedItem() == null) {
                    messageBox("请选择供应商");
                    break;
                }
                productBarcode.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
                productBarcode.setSupplierName(((SpinnerItem)spinner_supplier.getSelectedItem()).getValue());
                int qty_start= Integer.parseInt(field_qty_start.getText().toString());
                // One barcode object is reused, and only its sequence number changes per label:
                // start 5 and count 3 print seqno "5", "6" and "7". A count of 0 or less prints
                // nothing. printLabel builds its command bytes from the object before returning,
                // so the next iteration's change does not alter a label already sent.
                for(int i=0;i<printcount;i++)
                {
                    //Seqno
                    productBarcode.setSeqno(String.valueOf(qty_start+i));
                    printLabel(productBarcode);
                }
                } catch (NumberFormatException e) {
                    messageBox("请输入有效的数字");
                }


                break;
        }
    }

    /**
     * Builds slot 0 from the stored MAC when it is missing, then queues either closePort or
     * openPort on the thread pool, depending on the current state. Both tasks look up slot 0 again
     * through the static getter when they run. The button text is not changed here; it follows the
     * connection-state broadcasts that the receiver handles.
     */
    void connectOrDisConnectToDevice(boolean open) {
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // Without a stored MAC nothing is built or queued, so the later slot-0 reads are reached
        // only when a MAC exists.
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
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


    //开始发送要打印的模板数据
    void printLabel(WHProductBarcode obj ) {
        // Builds one label as a LabelCommand: a 75 by 50 size, gap 2, forward direction, status
        // response on, origin at 0,0, then a cleared buffer. The model is drawn in large text, and
        // a QR code is added as a raw QRCODE command string encoded in UTF-8. The QR content is
        // model, per-unit quantity, batch and seqno joined by '#'; model "A1", quantity 10, batch
        // "B" and seqno 7 give "A1#10#B#7". The command ends with print one, a beep and a drawer
        // pulse.
        LabelCommand tsc = new LabelCommand();
        // 设置标签尺寸，按照实际尺寸设置
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // 开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        // 绘制简体中文
        tsc.addText(40, 40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2
                , LabelCommand.FONTMUL.MUL_2, obj.getModel()+"");
        //二维码内容
        String qrcode=obj.getModel()+"#"+String.valueOf(obj.getQtyInUint())+"#"+obj.getBatch()+"#"+(obj.getSeqno());

        //绘制二维码
        tsc.addStrToCommand("QRCODE "+30+","+30+","+LabelCommand.EEC.LEVEL_L+","+8+","+"A"+","+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n","utf-8");

        // The text rows sit in a column at x 250 to the right of the QR code, 50 dots apart from y
        // 50 to 250, and the supplier row is placed lower and further left at 160,310. The date
        // row uses the time of printing, not the batch.
        tsc.addText(250, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                , LabelCommand.FONTMUL.MUL_1, "品番:"+obj.getModel()+"");
        tsc.addText(250, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                , LabelCommand.FONTMUL.MUL_1,  "批次:"+obj.getBatch()+"");
        tsc.addText(250, 150, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                , LabelCommand.FONTMUL.MUL_1, "数量:"+String.valueOf(obj.getQtyOriginal()));
        tsc.addText(250, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                , LabelCommand.FONTMUL.MUL_1, "器具:"+obj.getBoxType());
        tsc.addText(250, 250, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                , LabelCommand.FONTMUL.MUL_1, "日期:"+ DateUtil.format(new Date(),"yyyy-MM-dd HH:mm"));
        tsc.addText(160, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1
                , LabelCommand.FONTMUL.MUL_1, "厂商:"+obj.getSupplierName());

        // 打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The whole byte sequence is built before the slot-0 check, so a missing manager discards
        // a finished command.
        Vector<Byte> datas = tsc.getCommand();
        // 发送数据

        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null) {
            messageBox("请先配置好端口信息");
            return;
        }
        // Sent on the calling thread, the main thread when reached from onClick; only a null
        // manager is checked here, not whether the port is connected.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);

    }

}
