/*
 * Shows the barcode records of one product line on a receipt order and prints them as QR-code
 * labels through a bound printer service. onCreate fills the header views from Intent extras and
 * posts message 2, whose handler calls loadData. The server's list then refills listOrder, and
 * message 3 refreshes the adapter. Tapping a row stores it in productBarcode, which printLabel
 * turns into a TSC label command for printService; that field is set once the PrintService bound
 * in onResume connects. Network and service callbacks pass their results to myHandler as Messages,
 * with text in errMsg, and the handler shows dialogs, plays sounds or relabels btn_connect.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ProductBarcodeAdapter;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles clicks for the connect, print and print-all buttons; onClick dispatches on the view id.
 */
public class ActivityWHReceiptDetailBarcode extends AppCompatActivity implements View.OnClickListener,
        TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    private PullToRefreshListView mPullRefreshListView;
    private ProductBarcodeAdapter orderAdapter;
    /**
     * Backing list for orderAdapter, which receives it in initListview. loadData clears and
     * refills this same instance in place and then posts message 3 so the adapter redraws.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<WHProductBarcode>();;
    /**
     * Reads the server's reply envelope (success flag, data, error code, message). It is created
     * in onCreate before message 2 can start loadData.
     */
    JsonUtil jsonUtil;
    TextView  field_productcode,field_productname,field_total_qty,field_model,field_boxtype,field_qty,field_qty_in_unit,field_batch,field_status;
    TextView field_suppliername,field_suppliercode,field_confirm_qty,field_orderno;
    Button btn_connect;
    /**
     * Carries the text for the next dialog. A writer sets it just before sending a message code
     * such as 991–994 or 999, and myHandler reads it only when that message runs, so a second
     * write before then replaces the text.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load in initSoundPool, 0 before that. myHandler plays
     * voiceIdChongfusaomiao for message -300 and voiceIdChenggong for message 11.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdshuliangchaole=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    /**
     * Row to print. A list tap sets it, print-all overwrites it with each row in turn, and
     * printLabel reads it. It starts as a fresh object rather than null, so the barcode checks in
     * onClick, not the null check, decide whether this initial object can be printed.
     */
    WHProductBarcode productBarcode=new WHProductBarcode();
    private int mPrinterId = 0;

    /** 标签打印机 */
    public static final int printer_lbl=0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_detail_barcode);

        jsonUtil = new JsonUtil();

        // Sounds load first so their ids are assigned before any handler message can play them;
        // the decoding itself still finishes asynchronously.
        initSoundPool();

        initView();

        // The header views are filled before data loads because loadData builds its request body
        // from the text of field_orderno and field_productcode.
        field_orderno.setText(getIntent().getStringExtra("OrderNo"));
        field_suppliername.setText(getIntent().getStringExtra("SupplierName"));
        field_suppliercode.setText(getIntent().getStringExtra("SupplierCode"));
        field_model.setText(getIntent().getStringExtra("Model"));
        field_qty.setText(getIntent().getStringExtra("QtyDelivery"));
        field_productcode.setText(getIntent().getStringExtra("ProductCode"));
        field_boxtype.setText(getIntent().getStringExtra("BoxType"));
        field_productname.setText(getIntent().getStringExtra("ProductName"));
        field_qty_in_unit.setText(getIntent().getStringExtra("QtyInUnit"));

        // Posting message 2 instead of calling loadData directly starts the request on a later
        // pass of the main looper, after onCreate has returned.
        myHandler.sendEmptyMessage(2);
    }

    public void initSoundPool() {

        // Builds a pool of at most 15 simultaneous streams routed as music audio, then loads each
        // clip at priority 1.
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

        // Each load returns its sample id at once but decodes in the background. The completion
        // listener below is empty, so a play issued before a sample finishes loading is not held
        // back until it does.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao= soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu= soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai= soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
        voiceIdDing= soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole= soundPool.load(this, R.raw.shuliangchaole, 1);

        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back button only finishes this activity; the print service stays bound until
                // onStop.
                ActivityWHReceiptDetailBarcode.this.finish();
            }
        });

        //蓝牙连接
        btn_connect = (Button) findViewById(R.id.btn_connect);
        // btn_connect's label also serves as connection state for message 6, so the status
        // handlers rewrite this text to match the printer connection.
        btn_connect.setOnClickListener(this);

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        Button btn_printall = (Button) findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_orderno = (TextView) findViewById(R.id.field_orderno);

        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);


        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty= (TextView) findViewById(R.id.field_qty);
        field_qty_in_unit= (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch= (TextView) findViewById(R.id.field_batch);
        field_productcode= (TextView) findViewById(R.id.field_productcode);
        field_suppliername= (TextView) findViewById(R.id.field_suppliername);
        field_suppliercode= (TextView) findViewById(R.id.field_suppliercode);
        field_productname= (TextView) findViewById(R.id.field_productname);
        field_productcode= (TextView) findViewById(R.id.field_productcode);

        // The list is set up after all views are looked up; its adapter is ready before message 2
        // can deliver data.
        initListview();
    }

    private void initListview() {

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 禁用下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Pull modes are disabled just above, so these callbacks only set or compute a
        // last-updated label. Data is reloaded only through message 2.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityWHReceiptDetailBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                        String label = DateUtils.formatDateTime(
                                ActivityWHReceiptDetailBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        // Items go on the inner ListView taken from the pull-to-refresh wrapper, while the click
        // listener is set on the wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is built once with listOrder and the row layout; later loads change only the
        // list contents.
        orderAdapter = new ProductBarcodeAdapter(this,
                R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);
        //listview点击事件
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is reduced by one before indexing listOrder, so position 1
                // maps to index 0. The tap only records the selection for the print button.
                WHProductBarcode product = listOrder.get(position - 1);
                productBarcode = product;
            }
        });
    }

    /**
     * 自动绑定打印服务
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE creates PrintService if it is not running; the outcome arrives in
        // conn.onServiceConnected.
        Intent printServiceIntent = new Intent(this, PrintService.class);
        bindService(printServiceIntent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        try {
            // unbindService throws IllegalArgumentException when conn is not bound, as happens
            // when onResume skipped binding because no MAC was stored. The empty catch absorbs
            // that case so onStop still reaches super.onStop.
            unbindService(conn);
        } catch (Exception e) {

        }
        super.onStop();
    }

    public  void onResume() {
        super.onResume();

        //打印机服务绑定
        String jobj = SPUtil.readMacFromDB(getApplicationContext(),0);
        // Binding happens only when a MAC is stored for printer slot 0. Otherwise a toast asks for
        // port setup, and printService keeps whatever value it had.
        if (jobj.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();
        }
    }

    @Override
    public void onInit(int status) {

    }

    // 读取数据，每次读取1000条，无论有多少，
    public void loadData() {

        // POST to the configured server base URL with the user's token and the app version code as
        // headers.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // Only the first page is requested, with a page size of 1000; no later pages are fetched.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        // The JSON filter is built by concatenation. For order R1 and product P9 the body becomes
        // {"Delflag":0,"InOrderNo":"R1" ,"ProductCode":"P9"   }.
        pdest.setBodyContent("{\"Delflag\":0,\"InOrderNo\":\""+field_orderno.getText().toString()+"\" ,\"ProductCode\":\""+field_productcode.getText().toString()+"\"   }");
        // With multipart off, the body content is sent as a single plain body, not as form parts.
        pdest.setMultipart(false);

        pdest.setConnectTimeout(60 * 1000);// 设置超时60秒

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty reply ends here with no list change and no message, so the
                    // screen keeps its previous rows silently.
                    if (result == null || result.equals(""))
                        return;

                    // The list is cleared only after the envelope reports success, so any failed
                    // request leaves the earlier records on screen. A null parse result leaves the
                    // list empty.
                    if (jsonUtil.jsonReturnSuccess(result)) {// 表示信息已经获取成功
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);

                        listOrder.clear();

                        List<WHProductBarcode> tmplist = JSON.parseArray(data, WHProductBarcode.class);
                        if (tmplist != null) {
                            listOrder.addAll(tmplist);
                        }
                        // The adapter refresh goes through message 3 so that it runs inside
                        // myHandler alongside the other UI updates.
                        myHandler.sendEmptyMessage(3);

                    } else {// 表示获取数据失败
                        // Server error code "99999" leads to the login-timeout dialog (995); any
                        // other code shows the server's message in dialog 994.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // 如果用户登陆指示保存
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }
                        else
                        {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading or parsing the reply shows its message in dialog
                    // 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures are prefixed with "loadData：" and shown as 992; a cancelled
                // request shows its message as 991.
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

    private void messageBox(String err) {

        // The toast uses the application context rather than this activity.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_connect:
               connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                // Printing a single label needs a selected row with a non-empty barcode. Otherwise
                // errMsg asks the user to pick a record and dialog 999 shows it.
                if (productBarcode == null || productBarcode.getBarcode() == null || productBarcode.getBarcode().equals("")) {
                    errMsg = "请选中要打印的记录";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                printLabel();
                break;
            case R.id.btn_printall:
                // Each row becomes the current selection and is printed in list order, so after
                // the loop productBarcode holds the last row. An empty list prints nothing and
                // shows nothing. While printService is null, each iteration posts its own 999
                // dialog.
                for (int i = 0; i < listOrder.size(); i++) {
                    productBarcode = listOrder.get(i);
                    printLabel();
                }
                break;
        }
    }

    void connectOrDisConnectToDevice(boolean open) {
        // Both the empty-MAC check and the connection factory use printer slot 0.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // A Bluetooth factory for slot 0 is built only when the slot is empty. Later calls reuse
        // the existing entry and only toggle its port.
        if (deviceConnFactoryManagers[0] == null) {
            //新建一个connFactory取名
            new DeviceConnFactoryManager.Build()
                    .setId(0)//设置端口，区分不同口的打印机
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                    .setMacAddress(macAddress)//设置IP或者蓝牙MAC地址
                    .build();
        }

        // The connection state read now picks the action, so a tap toggles: when connected, port 0
        // is closed; otherwise it is opened. Either way the work runs as a pool task off the main
        // thread, and the task reaches slot 0 through the static accessor.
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
     * Builds one TSC label from productBarcode. Setup comes first: tear mode, a 75 by 50 label
     * with a gap of 2, backward direction, printer status replies on and origin 0,0. CLS then
     * clears the image buffer, so it must precede every drawing command.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 打开打印机状态返回
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();

        // QR payload joins five fields with semicolons. Barcode B1, product P9, supplier S3 and
        // model M7 give "B1;P9;<created time as yyyy-MM-dd HH:mm>;S3;M7".
        String qrcode=productBarcode.getBarcode()+";"+productBarcode.getProductCode()+";"+DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")+";"+productBarcode.getSupplierCode()+";"+productBarcode.getModel();

        // Raw TSPL QRCODE line: position 30,40, error correction level L, cell width 8, auto mode
        // A, no rotation, and the payload in double quotes. The line is encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"
                + LabelCommand.EEC.LEVEL_L + ","
                + "8" + "," + "A" + ","
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\""
                + qrcode + "\""
                + "\r\n", "utf-8");

        // Labelled text lines sit in a column at x 290, with y running from 60 to 240 at single
        // size, except the box type, which is double size.
        tsc.addText(290, 60,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "厂商:" +  productBarcode.getSupplierName() );
        tsc.addText(290, 110,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "品番:" +  productBarcode.getModel()
        );
        tsc.addText(290, 160,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "批次:" +  productBarcode.getBatch());
        tsc.addText(290, 200,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format( productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm") );
        tsc.addText(290, 240,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2, "器具:" + productBarcode.getBoxType() );
        // The barcode text is printed at double size under the QR code at 30,310, and a
        // company-name line follows at 290,325.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode() );
        tsc.addText(290, 325,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,APPUtil.getCompanyName(getApplicationContext())+"1号标签");

        // PRINT 1,1 outputs one set of one copy, followed by a beep at level 2 and a drawer pulse
        // on F5 with both timings 255. These close the label, so they must follow all drawing
        // commands.
        tsc.addPrint(1, 1); //打印标签
        tsc.addSound(2, 100);
        tsc.addCashdrwer(
                LabelCommand.FOOT.F5, 255, 255);

        // printService is set only in onServiceConnected. Before the service is bound nothing is
        // sent and dialog 999 says the printer is not connected.
        if (printService == null) {
            errMsg = "打印机未连接！！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Only the finished command object is handed over; how it is sent and how failures are
        // reported are left to PrintService.
        printService.printTSC(tsc);

    }

    /**
     * 声明后台服务
     */
    private PrintService printService=null;


    /**
     * 绑定打印服务
     */
    private ServiceConnection conn = new ServiceConnection() {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder to get the service instance directly;
            // this works only when the service returns that binder type.
            PrintService.MyBinder msgBinder = (PrintService.MyBinder) service;
            printService = msgBinder.getService();
            //初始化回调函数,用于在PrintService中监视打印机状态的变化
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    // Each later status change from the service becomes message 100 with the
                    // status in arg1, so myHandler relabels btn_connect on the main thread.
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            //初始化第一台打印机
            printService.reconnect(printer_lbl);
            // After reconnecting printer 0, its status is queried once and mapped to the codes
            // that message 100 understands: 1152 sets the button to 断开 (disconnect) and 144 to 连接
            // (connect).
            boolean isConnected = printService.queryStatus(printer_lbl);
            if(isConnected){
                // 已连接
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else{
                // 已断开
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service posts 144, which returns the button label to 连接.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };


    /**
     * 广播监听打印机的一些状态
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Dispatches on the intent action; any action not listed is ignored.
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    // The USB permission result is only written to standard output; no connection
                    // is made here.
                    synchronized (this) {
                        UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    // A USB detach and a Bluetooth ACL disconnect both post message 7, which
                    // closes port 0 if it is still open.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // The "state" extra defaults to -1, which matches no case and leaves the label
                    // unchanged. Each known state sets the label and shows a toast.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_conn_fail));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.connecting));
                            break;
                    }
                    break;
            }
        }
    };

    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;



    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;

    private static final int PRINTER_COMMAND_ERROR = 0x08;

    /**
     * Holds the array reference returned when the activity is constructed. Code here reads slot 0
     * both through this field and through the static accessor.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

    private PendingIntent mPermissionIntent;
    private UsbManager usbManager;
    private String usbName;



    /**
     * Handler for connection commands. Returning false from this callback lets
     * Handler.handleMessage run as well, which does nothing for a plain Handler, so case 10's
     * early return only skips the rest of that case.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_cann_printer));
                    break;
                case 7:// 断开连接
                    // Message 7 closes port 0 only when a factory exists and reports connected,
                    // then confirms with a toast.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]!= null) {
                        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                            Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_disconnect_success));
                        }
                    }
                    break;
                case 10:
                    // Message 10 builds the slot 0 factory the same way as
                    // connectOrDisConnectToDevice. It then sets the label to 断开 only when
                    // connected; otherwise the current label stays.
                    if (deviceConnFactoryManagers[0]== null) {
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWHReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)//设置端口，区分不同口的打印机
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                                .setMacAddress(macAddress)//设置IP或者蓝牙MAC地址
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case 1:
                    // Message 1 toggles the port like connectOrDisConnectToDevice but never builds
                    // a factory; an empty slot just shows the setup toast.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWHReceiptDetailBarcode.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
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
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHReceiptDetailBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
            }
            return false;
        }
    });


    /**
     * Main handler for UI results. It is created with the no-argument constructor while the
     * activity is being constructed, so it runs on the main looper and each case may touch views.
     */
    public  final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //重复扫描
                case -300:
                    // Plays the duplicate-scan clip once: full left and right volume, priority 1,
                    // no loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog; confirming it dismisses the dialog and finishes the
                    // activity.
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                case 2:

                    loadData();

                    break;

                case 3:

                    // Messages 3 and 10 both only redraw the list from listOrder.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4://保存后结果
                    messageBox("保存成功");
                    break;
                case 6://自动点击

                    // Message 6 treats the button label as connection state. Any label not
                    // starting with 断开 starts a connect attempt and shows the not-connected dialog
                    // instead of printing, so the print must be asked for again once connected.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }
                    else
                    {
                        printLabel();
                    }

                    break;

                case 10:
                    orderAdapter.notifyDataSetChanged();
                    break;

                case 11:

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;

                case 100:
                    // Maps the status codes to button text in the same way as the broadcast
                    // receiver, without toasts; an unknown code leaves the label as it is.
                    switch (msg.arg1){
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                    }
                    break;

                case 990:// 操作出现异常
                    // Codes 990 to 994 each show errMsg in an error dialog whose title carries the
                    // code; confirming only dismisses it.
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                                    "保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 991:// 无法联接服务器

                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                                    "连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:// loaddata
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                                    "连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 993:// loaddata 解析数据异常
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                                    "获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 994:// loaddata 获取数据失败
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                                    "获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 995:// 用户没有登陆

                    // Login timeout: confirming dismisses the dialog and hands control to
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHReceiptDetailBarcode.this);
                                        }
                                    }).create().show();
                    break;


                case 999:

                    // Generic message dialog: errMsg is used as both title and body, so the writer
                    // must set it before sending 999.
                    new AlertDialog.Builder(ActivityWHReceiptDetailBarcode.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

            }
        }

        ;
    };


}
