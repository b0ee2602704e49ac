/*
 * Shows the product barcodes for one receipt line, fetched from a server, and prints them as
 * labels on a Bluetooth label printer held in printer slot 0. onCreate copies intent extras into
 * the header TextViews and posts message 2, which runs loadData. Its callback either refills
 * listOrder, which the adapter shares, and posts 3 to redraw, or sets errMsg and posts an error
 * code that myHandler shows as a dialog. onResume builds slot 0 from the stored address, registers
 * the state receiver and schedules a port toggle on mHandler; onPause closes all ports and
 * unregisters. A tapped row becomes productBarcode, which printLabel turns into a label command
 * and sends.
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
import com.evlevia.staff.whgtu.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.whgtu.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the connect, print and print-all buttons; the TextToSpeech init
 * callback onInit is empty.
 */
public class ActivityWHReceiptDetailBarcode extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * The same instance is handed to orderAdapter, so loadData changes it in place with clear and
     * addAll rather than replacing it, then asks for a redraw through message 3.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();
    private ProductBarcodeAdapter orderAdapter;//条码Adapter
    private PullToRefreshListView mPullRefreshListView;

    JsonUtil jsonUtil;
    //输出日志用
    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Header fields filled from the intent extras in onCreate; the order number and product code
     * are read back from here when loadData builds its request.
     */
    TextView field_orderno,field_status;
    TextView field_suppliername,field_suppliercode;
    TextView field_productcode,field_productname;
    TextView field_total_qty,field_qty;
    TextView field_confirm_qty,field_qty_in_unit;
    TextView field_model;
    TextView field_boxtype;
    TextView field_batch;

    /**
     * Shared error text: every failure path assigns it first and then posts a code to myHandler,
     * whose dialog reads it when the message is handled.
     */
    public String errMsg;

    private UsbManager usbManager;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    public static final int printer_lbl = 0;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private PendingIntent mPermissionIntent;
    private String usbName;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load stay 0 until initSoundPool runs; only the repeat-scan
     * and success ids are played, by myHandler codes -300 and 11.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * Row to print. It starts as an empty instance, is replaced by a list tap, and is overwritten
     * row by row by the print-all loop, which leaves it on the last row.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt_detail_barcode);
        //接受参数
        jsonUtil=new JsonUtil();
        initSoundPool();
        initView();
        // The extras must be in place before loadData runs, because its request body reads the
        // order number and product code from these TextViews.
        field_orderno.setText(getIntent().getStringExtra("OrderNo"));
        field_suppliername.setText(getIntent().getStringExtra("SupplierName"));
        field_suppliercode.setText(getIntent().getStringExtra("SupplierCode"));
        field_model.setText(getIntent().getStringExtra("Model"));
        field_qty.setText(getIntent().getStringExtra("QtyDelivery"));
        field_productcode.setText(getIntent().getStringExtra("ProductCode"));
        field_boxtype.setText(getIntent().getStringExtra("BoxType"));
        field_productname.setText(getIntent().getStringExtra("ProductName"));
        field_qty_in_unit.setText(getIntent().getStringExtra("QtyInUnit"));
        // Posting the message instead of calling loadData directly defers the fetch until after
        // onCreate returns to the main looper; code 2 then calls loadData.
        myHandler.sendEmptyMessage(2);
    }

    //初始化语音变量
    public void initSoundPool() {
        // Up to 15 sounds can overlap, and the music stream type ties their loudness to the media
        // volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频资源数,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // load works asynchronously, so a play call made before a sample finishes loading may be
        // silent; the returned ids are what later play calls use.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);

        //加载音频完成后的事件处理方法
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool1, int sampleId, int status) {

            }
        });
    }

    //初始化控件ID
    public void initView() {
        //----------返回调用--------------------------------------------------------------
        TextView btn_back = findViewById(R.id.btn_back);
        // 返回
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Kept as a field because its label also serves as the connection flag: the receiver sets
        // the label from printer state broadcasts, and myHandler code 6 checks whether it starts
        // with the disconnect text.
        btn_connect =  findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_print =  findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        Button btn_printall =  findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_orderno = findViewById(R.id.field_orderno);
        field_status = findViewById(R.id.field_status);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_confirm_qty = findViewById(R.id.field_confirm_qty);
        field_model= findViewById(R.id.field_model);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_qty = findViewById(R.id.field_qty);
        field_qty_in_unit = findViewById(R.id.field_qty_in_unit);
        field_batch = findViewById(R.id.field_batch);
        field_productcode = findViewById(R.id.field_productcode);
        field_suppliername = findViewById(R.id.field_suppliername);
        field_suppliercode= findViewById(R.id.field_suppliercode);
        field_productname = findViewById(R.id.field_productname);
        field_productcode = findViewById(R.id.field_productcode);
        initListview();
    }

    /**
     * 功能描述：初始化下拉刷新列表
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // With Mode.DISABLED no pull gesture is offered; rows come from loadData instead of these
        // refresh callbacks.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Both callbacks only format the current date and time; the pull-down one shows it as the
        // last-updated label.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        // The context menu and the adapter are attached to the inner ListView that
        // getRefreshableView returns.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // The adapter reads listOrder directly, so notifyDataSetChanged after changing that list
        // is enough to redraw the rows.
        orderAdapter = new ProductBarcodeAdapter(ActivityWHReceiptDetailBarcode.this, R.layout.whgtu_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);


        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The position reported here is one higher than the listOrder index, so one is
                // subtracted. A tap only selects the row; nothing prints until btn_print is
                // pressed.
                productBarcode = listOrder.get(position - 1);
            }

        });

    }

    @Override
    protected void onPause() {
        try {
            // Ports are closed before unregistering. The IllegalArgumentException branch covers a
            // resume that returned early because no printer address was stored, which means the
            // receiver was never registered.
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
        //-----------------蓝牙初始化--------------------------------------------------------------
        // Usb连接方式初始化
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // Supplies the thread that mHandler code 1 hands to the pool when it opens the port.
        threadFactoryBuilder = new ThreadFactoryBuilder("WHReceiptDetail");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        //蓝牙连接配置
        mPrinterId = 0;
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        // With no stored address the method stops before building the manager, registering the
        // receiver or scheduling the port toggle.
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        new DeviceConnFactoryManager.Build()
                .setId(mPrinterId)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(macAddress)
                .build();

        //设置状态更改广播
        IntentFilter filter = new IntentFilter();
        // Only this custom action is added to the filter, so the receiver acts on the
        // connection-state broadcasts sent under that name.
        filter.addAction("action_connect_state");
        registerReceiver(receiver, filter);
        Message msg = new Message();
        msg = new Message();
        //延时打开端口
        msg.what = 1;
        msg.arg1 = mPrinterId;//id
        // After one second, mHandler code 1 toggles slot 0: it opens the port on a pool thread
        // when disconnected and closes it when connected. onPause has closed all ports, so a
        // resume normally ends in an open.
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * 功能描述：接收打印机连接状态、蓝牙断开及USB设备的广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The switch compares action strings with equals; any action not listed falls to
            // default and is ignored.
            String action = intent.getAction();
            switch (action) {
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    // Both a Bluetooth ACL disconnect and a USB detach go to mHandler code 7,
                    // which closes slot 0's port.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        // The permission result comes from the standard UsbManager extras; in both
                        // branches it is only printed to standard output.
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                //user choose YES for your previously popup window asking for grant permission for this usb device
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            //user choose NO for your previously popup window asking for grant permission for this usb device
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case "action_connect_state":
                    // The state extra picks the connect-button label and toast. When the extra is
                    // absent it is -1, which matches no case and leaves the label unchanged.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 576://连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152://已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 288://连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.connecting));
                            break;
                        case 144://已断开
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //连接广播和连接打印机设置
    private int mPrinterId = 0;//设置从0号端口连接打印机
    /**
     * Bound to the main looper, because the activity and its fields are created on the main
     * thread. It handles port toggling and connection prompts, separate from myHandler's data and
     * dialog codes.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //打开或关闭端口
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        // Returning true marks the message as handled and skips the toggle when
                        // slot 0 has no manager.
                        return true;
                    }
                    // getConnState sets the direction, so the same message either connects or
                    // disconnects.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        // openPort is handed to the pool and runs off the main thread, while
                        // closePort above runs inline.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_cann_printer));
                    break;
                case 10:
                    //连接
                    if (deviceConnFactoryManagers[mPrinterId] == null) {
                        // Slot 0 is built from the stored address only when it is missing; the
                        // button is then relabelled if that manager already reports a connection.
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWHReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }

                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress)
                                .build();
                    }
                    if (deviceConnFactoryManagers[mPrinterId].getConnState()==true){
                        btn_connect.setText("断开");
                    }

                    break;
                case 7://连接状态断开
                    // Reads the static array again instead of the cached field, and closes only
                    // when a manager exists.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_disconnect_success));
                    }

                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
            }
            return false;
        }
    });

    //---------------------------控件初始化状态------------------------------------------------------
    //获取数据
    public void loadData() {
        // The request asks for page 1 with a page size of 1000 as query parameters, sends the
        // login token and app version code as headers, and puts a JSON filter in the body.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whproductbarcode/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        // JSON.toJSONString quotes and escapes each value. For order number A1 and product code P9
        // the body is {"Delflag":0,"InOrderNo":"A1" ,"ProductCode":"P9"   }; a JSON parser ignores
        // the extra spaces.
        pdest.setBodyContent("{\"Delflag\":0" + ",\"InOrderNo\":" + JSON.toJSONString(field_orderno.getText().toString()) + " " + ",\"ProductCode\":" + JSON.toJSONString(field_productcode.getText().toString()) + " " + "  }");
        pdest.setMultipart(false);
        // 1000 * 60 gives 60000 ms.
        pdest.setConnectTimeout(1000 * 60);//设置链接超时时间，默认4000
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null or empty body returns at once, with no list change and no dialog.
                try {
                    //判断数据是否返回正确
                    if (result == null || result.equals("")) {
                        //返回结果为空
                        return;
                    }
                    // 需要根据返回结果不同处理
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 返回正确数据
                        // 传递返回的结果
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Cleared after parsing so a reload replaces the rows instead of
                        // appending; a null parse result leaves the list empty.
                        List<WHProductBarcode> tmplist = JSON.parseArray(data, WHProductBarcode.class);
                        listOrder.clear();
                        if (tmplist != null) {
                            listOrder.addAll(tmplist);
                        }
                        // Code 3 only redraws, because the rows are already in listOrder.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        // 异常情况处理
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code 99999 leads to dialog 995, which sends the user to the login
                        // screen; any other failure shows errMsg in dialog 994.
                        if ("99999".equals(errCode)) {
                            //登陆超时
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //------------------
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception e) {
                    // A parse failure lands here and shows errMsg in the 993 dialog; the list is
                    // left as it was.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // A network failure posts 992 and a cancellation posts 991. Both copy the
                // throwable's message, which getMessage may return as null.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override//加载完成后（finished接口必须实现）
            public void onFinished() {

            }
        });
    }

    //返回值处理
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes arrive from onCreate, loadData's callbacks and the print flow: 2 loads, 3
            // redraws, 99x codes show errMsg or the login prompt, and 6 prints or asks to connect.
            switch (msg.what) {

                case 1:

                    // Confirming this dialog also finishes the activity.
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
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
                case 2://刷新订单数据
                    loadData();
                    break;
                case 3://刷新订单数据
                    orderAdapter.notifyDataSetChanged();
                    break;
                case -300://扫码提示
                    // Plays once at full volume on both channels with priority 1 and normal rate;
                    // the sample must have finished loading to be heard.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4://保存成功提示
                    messageBox("保存成功");
                    break;
                case 10://刷新扫码订单数据
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 11://播放声音
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;

                case 990://保存失败
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991://获取数据失败：服务器错误
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992://获取数据失败：服务器错误
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993://获取数据失败：服务器错误993
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;
                case 994://获取数据失败：服务器错误
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 995:
                    //登陆超时
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog first, then opens the login screen
                                    // through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptDetailBarcode.this);
                                }
                            })
                            .create().show();

                    break;
                case 999://错误提示
                    // Uses errMsg as both title and message; btn_print, printLabel and code 6 use
                    // this dialog for their prompts.
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this)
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
                case 6://打印
                    // The button label serves as the connection flag. The receiver sets it to the
                    // disconnect text only on the connected state, so this branch prints only
                    // after that broadcast.
                    if (btn_connect.getText().toString().startsWith("断开")){
                        //-----打印
                        printLabel();

                    }else{
                        // When not connected, this starts a connection attempt and shows the
                        // not-connected dialog at the same time; the user has to print again once
                        // the connected broadcast arrives.
                        connectOrDisConnectToDevice(true);//未连接
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);

                    }
                    break;
            }
        }
    };

    //普通提示框
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    //-----------------------------连接打印机--------------------------------------------------------------
    Button btn_connect;

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_connect:
                //连接或断开
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                //打印选中记录
                if (productBarcode == null || productBarcode.getBarcode() == null || productBarcode.getBarcode().equals("")) {
                    errMsg = "请选中要打印的记录";
                    myHandler.sendEmptyMessage(999);
                    break;
                }
                // Prints only the selected row; printLabel itself stops only when slot 0 has no
                // manager.
                printLabel();

                break;
            case R.id.btn_printall:
                //打印全部记录
                for (int i = 0; i < listOrder.size(); i++) {
                    productBarcode = listOrder.get(i);
                    printLabel();
                }
                break;
        }
    }


    // 连接或者断开连接
    void connectOrDisConnectToDevice(boolean open) {
        //蓝牙连接
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // The address is read again so the connect button can build slot 0 on demand when onResume
        // did not.
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        }
        // Each task reads the static array again when it runs, so it acts on whichever manager is
        // in slot 0 at that moment; a connected port is closed and a disconnected one opened.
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

    //-----------------------------打印机指令--------------------------------------------------------------
    void printLabel() {
        // With no printer address stored, onResume builds no manager; nothing is sent and dialog
        // 999 says the printer is not connected.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId] == null) {
            errMsg = "打印机未连接！！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Commands are added in order and sent at the end as one byte vector: page setup, status
        // query, clear, QR code, text lines, then print, beep and cash drawer.
        LabelCommand tsc = new LabelCommand();
        //设置标签尺寸，按照实际尺寸设置
        tsc.addTear(EscCommand.ENABLE.ON);
        // Size and gap must match the loaded label stock so that the drawing coordinates below
        // fall on the label.
        tsc.addSize(75, 50);
        //设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        //查询打印机状态
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        //设置原点坐标
        tsc.addReference(0, 0);
        //撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        //清除打印缓冲区
        tsc.addCls();

        //绘制二维码
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // Written as a raw QRCODE command at x 30, y 40, with error-correction level L, cell width
        // 8, mode A and no rotation. The payload sits inside double quotes and is encoded as
        // UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n","utf-8");
        //绘制简体中文
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:" + productBarcode.getModel());

        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:" + productBarcode.getBoxType());
        // The barcode is repeated as double-size text below the QR code, at x 30, y 310, level
        // with the footer.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());
        // The footer joins the company name from APPUtil with a fixed label suffix at x 290, y
        // 325.
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext())+"1号标签");

        //打印标签
        tsc.addPrint(1, 1);
        //打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        //开启钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // getCommand returns the collected bytes, which go to the manager in slot mPrinterId; that
        // is always slot 0 in this class.
        Vector<Byte> datas = tsc.getCommand();
        //发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].sendDataImmediately(datas);
    }


}
