/*
 * Shows the barcode records of one receipt line and prints them as labels on a printer reached
 * through a bound PrintService. onCreate fills the header fields from the launching Intent and
 * posts message 2, so myHandler runs loadData. loadData sends the order number and product code to
 * the server, replaces listOrder with the returned rows and posts message 3 to redraw the list.
 * Tapping a row selects it for the print button, while print-all sends every row through
 * printLabel, which builds a TSC label command and hands it to printService. Service status
 * changes reach myHandler as message 100, which rewrites the connect button's label, and errors
 * are stored in errMsg and then shown by myHandler as dialogs chosen by message code.
 */
package com.evlevia.staff.wms;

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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so the connect, print and print-all buttons all go through the
 * single onClick below.
 */
public class ActivityPartsReceiptDetailBarcode extends AppCompatActivity  implements  View.OnClickListener , TextToSpeech.OnInitListener{

    private static final String DEBUG_TAG = "WHReceiptDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list of the adapter built in initListview; loadData clears and refills this same
     * object, so the adapter only needs notifyDataSetChanged rather than a new list.
     */
    private List<WHProductBarcode> listOrder = new ArrayList<>();
    private ProductBarcodeAdapter orderAdapter;
    SoundPool soundPool ;
    JsonUtil jsonUtil ;
    /**
     * Set by the HTTP callbacks, onClick, printLabel and case 6 just before they send a message to
     * myHandler, which reads it when the dialog is built; a later write before the message is
     * handled replaces the text that is shown.
     */
    public String errMsg;//记录错误信息

    TextView field_orderno ,field_status ,field_total_qty,field_confirm_qty,field_model, field_boxtype ,field_qty,field_qty_in_unit ,field_batch ,field_productcode;
    TextView field_suppliername, field_suppliercode,  field_productname ;

    /**
     * Sample IDs returned by SoundPool.load in initSoundPool; they hold 0 until then. In this file
     * myHandler plays only voiceIdChongfusaomiao (message -300) and voiceIdChenggong (message 11).
     */
    int voiceIdChenggong=0,//成功
            voiceIdChongfusaomiao=0,//重复扫描过了
            voiceIdmeiyoujilu=0,//没有记录
            voiceIdsaomiaoshibai=0,//扫描失败
            voiceIdshuliangchaole=0,//数量超了
            voiceIdyisaomiao=0,//已扫描
            voiceIdBeep=0,//小bep
            voiceIdDing=0,//叮
            voiceIdDing2=0;//叮-低，连接上了的提示音

    /**
     * Its label doubles as the printer connection state: myHandler case 100 and the receiver set
     * it from status codes, and myHandler case 6 checks whether it starts with the disconnect text
     * before printing.
     */
    Button btn_connect  ;
    /**
     * Row that printLabel prints. It starts as an empty object, so the print button's barcode
     * check fails until a row is tapped; print-all leaves it pointing at the last row of the list.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_detail_barcode);
        // jsonUtil must exist before loadData's callback runs, since the callback parses the
        // response with it.
        jsonUtil = new JsonUtil();
        initSoundPool();
        // initView has to run before the setText calls below, because they write into the views it
        // looks up.
        initView();
        // The order number and product code written here are read back from the views by loadData
        // as its query filter, so these two extras decide which barcodes are listed.
        field_orderno.setText( getIntent().getStringExtra("OrderNo" ));
        field_suppliername.setText(getIntent().getStringExtra("SupplierName"));
        field_suppliercode.setText(getIntent().getStringExtra("SupplierCode"));
        field_model.setText(getIntent().getStringExtra("Model"));
        field_qty.setText(getIntent().getStringExtra("QtyDelivery"));
        field_productcode.setText(getIntent().getStringExtra("ProductCode"));
        field_boxtype.setText(getIntent().getStringExtra("BoxType"));
        field_productname.setText(getIntent().getStringExtra("ProductName"));
        field_qty_in_unit.setText(getIntent().getStringExtra("QtyInUnit"));

        // Posts message 2 instead of calling loadData directly; the handler runs it on the main
        // looper after onCreate has returned.
        myHandler.sendEmptyMessage(2);
    }


     /**
      * Builds a SoundPool that can play up to 15 streams at once on the music stream type, then
      * loads the nine prompt sounds; each load call returns its sample ID immediately, before
      * decoding finishes.
      */
     public void initSoundPool(){
        SoundPool.Builder builder  =  new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder =  new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType( AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes( attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this,R.raw.shuliangchaole,1);
        // The load-complete listener has an empty body, so no code waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }
    /**
     * Looks up the header TextViews and wires the buttons; connect, print and print-all are routed
     * to this activity's onClick, and initListview is called last so the list is set up after the
     * header views.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes the activity; no state is saved.
                finish();
            }
        });
        btn_connect =  (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_print =  (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        Button btn_printall =  (Button) findViewById(R.id.btn_printall);
        btn_printall.setOnClickListener(this);

        field_orderno = (TextView)findViewById(R.id.field_orderno);
        field_status = (TextView)findViewById(R.id.field_status);
        field_total_qty = (TextView)findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView)findViewById(R.id.field_confirm_qty);
        field_model = (TextView)findViewById(R.id.field_model);
        field_boxtype = (TextView)findViewById(R.id.field_boxtype);
        field_qty = (TextView)findViewById(R.id.field_qty);
        field_qty_in_unit = (TextView)findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView)findViewById(R.id.field_batch);
        field_productcode = (TextView)findViewById(R.id.field_productcode);
        field_suppliername = (TextView)findViewById(R.id.field_suppliername);
        field_suppliercode  = (TextView)findViewById(R.id.field_suppliercode);
        field_productname  = (TextView)findViewById(R.id.field_productname);
        field_productcode = (TextView)findViewById(R.id.field_productcode);
        initListview();
    }
    /**
     * 条码列表的ListView
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns pulling off, so the listener below is not reached by gestures; the
        // pull-down branch would only stamp the current time as the last-updated label.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉
                String label = DateUtils.formatDateTime(ActivityPartsReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsReceiptDetailBarcode.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 上拉
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter is given listOrder itself, which is why loadData mutates that list in place
        // rather than assigning a new one.
        orderAdapter = new ProductBarcodeAdapter(ActivityPartsReceiptDetailBarcode.this, R.layout.wh_item_product_barcode, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
                // The position also counts the header row that the pull-to-refresh list puts above
                // the data, so position 1 maps to listOrder index 0; the tapped row becomes the
                // one the print button labels.
                productBarcode = listOrder.get(position -1);
            }
        });
    }

    @Override
    protected void onPause() {
        // Unbinds the service bound in onResume. The empty catch absorbs the
        // IllegalArgumentException that unbindService throws when no binding exists, for example
        // when onResume returned early because no printer address was stored.
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reads printer address slot 0. When it is empty a toast is shown and binding is skipped,
        // so printService is not set by this pass.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if(macAddress.equals("")){
            Toast.makeText( this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }else{
            autoBindPrintService();
        }
    }
    private void autoBindPrintService()
    {
        // BIND_AUTO_CREATE starts PrintService if it is not already running; the result arrives in
        // conn, not as a return value here.
        Intent intentServer = new Intent(this, PrintService.class);
        this.bindService( intentServer, conn, this.BIND_AUTO_CREATE);
    }
    /**
     * Receives the PrintService binder, keeps the service in printService for printLabel, and
     * translates connection events into message 100 for myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder)service;
            printService = binder.getService();
            // The service's status callback is turned into message 100 with the status in arg1, so
            // the button label is changed by myHandler rather than inside the callback.
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            // Reconnects printer 0 and then queries its status once: true is reported as 1152 and
            // false as 144, the same codes myHandler case 100 maps to the disconnect and connect
            // labels.
            printService.reconnect(0);
            boolean res = printService.queryStatus(0);
            if(res){
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 =  1152;
                myHandler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 =  144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Losing the service connection is reported as status 144, which sets the button back
            // to the connect label.
            Message msg = new Message();
            msg.what =  100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };
    @Override
    public void onInit(int status) {
    }
    /**
     * Queries the barcode rows for the shown order number and product code, asking for page 1 with
     * up to 1000 rows. Each outcome goes through myHandler: 3 on success, 995 for server code
     * 99999, 994 for other server errors, 993 when handling the reply throws, 992 on transport
     * error and 991 on cancel.
     */
    public void loadData(){
        RequestParams pdest =new RequestParams( SPUtil.getServer(getApplicationContext())+"wh/productbarcode/queryPage");
        // The token and app_version headers come from the stored login token and the installed
        // version code.
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(  APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        String orderNo = field_orderno.getText().toString();
        String productCode = field_productcode.getText().toString();
        // The body is built by string concatenation; for example order R1 and product P2 give
        // {"Delflag":0,"InOrderNo":"R1" ,"ProductCode":"P2"   }.
        pdest.setBodyContent("{\"Delflag\":0,\"InOrderNo\":\""+orderNo+"\" ,\"ProductCode\":\""+productCode+"\"   }");
        // Non-multipart, so the JSON string above is sent as the raw request body.
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60*1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result){
                        try {
                            // A null or empty reply returns without sending any message, so the
                            // list and the screen stay as they were.
                            if(result==null||result.equals("")){
                                return;
                            }
                            if(jsonUtil.jsonReturnSuccess(result)){
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data","data="+data);
                                // The list is cleared before parsing; if parseArray returns null
                                // the list stays empty and message 3 still redraws it as empty.
                                listOrder.clear();
                                List<WHProductBarcode> tmplist = JSON.parseArray(data,WHProductBarcode.class);
                                if(tmplist!=null){
                                    listOrder.addAll(tmplist);
                                }
                                myHandler.sendEmptyMessage(3);
                            }else{
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // 99999 is the server code this screen treats as an expired login,
                                // and message 995 offers a jump to the login screen; any other
                                // error code shows the server message under 994.
                                if("99999".equals(errCode)){
                                    myHandler.sendEmptyMessage(995);
                                }else{
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }catch (Exception esx){
                            // Any exception while handling the reply, including a JSON parse
                            // failure, is reported through message 993 with the exception text.
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The loadData prefix in the message tells this transport error apart from
                        // the other dialogs' texts.
                        errMsg = "loadData："+ex.getMessage();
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
                }
        );
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err, Toast.LENGTH_SHORT).show();
    }
    /**
     * 界面消息处理：列表刷新、提示音、打印及错误提示
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Message -300 only plays the repeated-scan prompt; no dialog or list change
                    // follows.
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
               break;
                case 6://已连接则打印，否则先连接打印机
                    // Treats the connect button's label as the connection state. Any label that
                    // does not start with the disconnect text starts a connect attempt and shows
                    // an error instead of printing, so the user has to print again once connected.
                    if(!btn_connect.getText().toString().startsWith("断开")){
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        printLabel();
                    }
                    break;
                case 100://状态变更
                    // Status codes come from PrintService's callback, from onServiceConnected or
                    // from onServiceDisconnected; codes not listed here leave the label unchanged.
                    switch (msg.arg1){
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 2://刷新和加载数据
                    loadData();
                    break;
                case 3://刷新列表
                    // Cases 3 and 10 do the same thing: they only redraw the list from listOrder.
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10://刷新列表
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;
                   case 1 :
                    // Success dialog; pressing OK dismisses it and finishes the activity,
                    // returning to the previous screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this);
                    builder .setIcon( getResources().getDrawable(R.drawable.login_error_icon)) .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog ,int which ){
                                    dialog.dismiss ();
                                    finish();
                                }})
                            .create() .show();
                    break;

                case 999://显示错误信息
                     // Reuses the builder variable declared in case 1, which Java allows because
                     // all cases of a switch share one scope; errMsg is used as both the title and
                     // the body.
                     builder = new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this);
                    builder.setIcon(getResources().getDrawable( R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                               @Override
                               public void onClick(DialogInterface dialog ,int which ){
                                   dialog.dismiss ();
                               }
                           })
                            .create() .show();
                    break;
                case 990:
                    // The 99x dialogs differ only in their titles, whose numbers identify the
                    // failing path, and each shows errMsg as its body.
                    new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this)
                            .setIcon( getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog ,int which ){
                                    dialog.dismiss ();
                                }})
                            .create() .show();
                    break;
                case 991:
                    new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this)
                            .setIcon( getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog ,int which ){
                                    dialog.dismiss ();
                                }})
                            .create() .show();
                    break;
                case 992:
                    new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this)
                            .setIcon( getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog ,int which ){
                                    dialog.dismiss ();
                                }})
                            .create() .show();
                    break;

                case 993://获取数据失败993
                    new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this)
                            .setIcon( getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog ,int which ){
                                    dialog.dismiss ();
                                }})
                            .create() .show();
                    break;
                case 994://获取数据失败
                    new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this)
                            .setIcon( getResources().getDrawable(R.drawable.login_error_icon)) .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog ,int which ){
                                    dialog.dismiss ();
                                }})
                            .create() .show();
                    break;

                case 995://登陆超时
                    new AlertDialog.Builder( ActivityPartsReceiptDetailBarcode.this)
                            .setIcon( getResources().getDrawable(R.drawable.login_error_icon)) .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog ,int which ){
                                    dialog.dismiss ();
                                    // After dismissing, hands off to PopupUtil to open the login
                                    // screen from this activity.
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetailBarcode.this );
                                }})
                            .create() .show();
                    break;
            }
        }
    };





    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_print:
                // The print button needs a tapped row with a non-empty barcode; otherwise errMsg
                // is set and message 999 shows it.
                if(productBarcode==null||productBarcode.getBarcode()==null||productBarcode.getBarcode().equals("")){
                    errMsg="请选中要打印的记录";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                printLabel();
                break;
            case R.id.btn_printall:
                // Print-all labels rows in list order by pointing productBarcode at each one in
                // turn and calling printLabel; an empty list prints nothing, and afterwards the
                // print button would print the last row.
                for(int i=0;i<listOrder.size();i++){
                    productBarcode = listOrder.get(i);
                    printLabel();
                }
                break;

        }
    }
    //请求码
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * 0x12 (18) and 0x008 (8) are message codes that mHandler switches on to show printer toasts.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES=0x11;
    public static final int printer_lbl =0;//标签打印机
    /**
     * Shared manager array from DeviceConnFactoryManager; slot 0 is the only one this activity
     * reads or builds.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
    private int mPrinterId=0;//标签打印机
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private PendingIntent mPermissionIntent;
    private UsbManager usbManager;
    private String usbName;
    private PrintService printService=null;
    /**
     * 接口回调 处理buletooth和usb的广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Connection events from Bluetooth, USB and the printer library are handled by action
            // string; unknown actions fall through without effect.
            switch (action){
                case "android.bluetooth.device.action.ACL_DISCONNECTED"://关闭连接
                    // Bluetooth link loss and USB detach both post message 7 to mHandler, which
                    // closes port 0 if a manager exists.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state"://状态变更
                    // Uses the same status codes as myHandler case 100, plus a toast for each
                    // state; a missing extra yields -1, which matches no case.
                    int state = intent.getIntExtra("state" ,-1);
                    switch (state){
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.connecting));
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_conn_fail));
                            break;
                    }
                    break;
                case "android.hardware.usb.action.USB_DEVICE_DETACHED"://关闭连接
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "com.android.example.USB_PERMISSION":
                    // Locks on the receiver object; the permission result is only written to
                    // standard output and changes no state.
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {//允许权限申请
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {//拒绝权限申请
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Uses a Handler.Callback; returning false lets the Handler's own handleMessage run
     * afterwards, which for a plain Handler does nothing.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
                case 10:
                    // Builds the slot-0 Bluetooth manager from the stored address when none
                    // exists, then shows the disconnect label if that manager reports a
                    // connection.
                    if(deviceConnFactoryManagers[0] == null){
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
                        if(macAddress.equals("")){
                            Toast.makeText( ActivityPartsReceiptDetailBarcode.this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress( macAddress)
                                .build();
                    }
                    if( deviceConnFactoryManagers[0].getConnState()){
                        btn_connect.setText("断开");
                    }
                    break;
                case 7:
                    if(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]!=null){
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityPartsReceiptDetailBarcode.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case 1:
                    // Toggles port 0: it closes the port when connected, otherwise it opens it on
                    // a pool thread so openPort runs off the main thread.
                    if(deviceConnFactoryManagers[0] == null){
                        Toast.makeText( ActivityPartsReceiptDetailBarcode.this,"请先配置好端口信息",Toast.LENGTH_SHORT).show();
                        // Returning true here marks the message as handled, so the Handler's own
                        // handleMessage is skipped.
                        return true;
                    }
                    if( deviceConnFactoryManagers[0].getConnState()){
                        deviceConnFactoryManagers[0].closePort( 0);//关闭端口连接
                    }else{
                        ThreadPool.getInstantiation().addTask( threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();//打开端口连接
                            }
                        }));
                    }
                    break;

            }
            return false;
        }
    });
    /**
     * 连接或断开打印机：已连接则断开，未连接则连接。
     *
     * @param IDConnect 未使用
     */
    @SuppressWarnings("rawtypes")
    void connectOrDisConnectToDevice(boolean IDConnect) {
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if(macAddress.equals("")){
            Toast.makeText( this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }
        // Builds the slot-0 manager with the stored Bluetooth address only when the slot is empty;
        // later calls reuse that manager even if the stored address has since changed.
        if(deviceConnFactoryManagers[0] == null){
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress( macAddress)
                    .build();
        }

        threadPool = ThreadPool.getInstantiation();
        // The connection state is read now, but each task fetches slot 0 again when it runs; both
        // closing and opening run on the shared ThreadPool instead of the main thread.
        if( deviceConnFactoryManagers[0].getConnState()){
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        }else{
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {

                   DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }

    }

    /**
     * Builds one TSC label for productBarcode and sends it through printService. The whole command
     * is built before the null check, so with no bound service nothing is sent and message 999
     * reports the printer as not connected.
     */
    void printLabel(){
        //开始放数据
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label size and gap are passed to LabelCommand as given; the positions below put the QR
        // code on the left and the text column from x 290.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // The QR payload joins five fields with semicolons: barcode, product code, creation date
        // as yyyy-MM-dd HH:mm, supplier code and model; for example B1, P2, S3 and M4 give
        // B1;P2;<date>;S3;M4.
        String qrcode = productBarcode.getBarcode()+";"+productBarcode.getProductCode()+";"+ DateUtil.format (productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")+";"+productBarcode.getSupplierCode()+";"+productBarcode.getModel();
        // Raw QRCODE command with the code at 30,40, error level L, cell width 8, mode A and no
        // rotation; the payload is wrapped in double quotes and encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue()
                + ",\"" + qrcode + "\"\r\n", "utf-8");
        // The right-hand text lines step down from y 60 to y 240 in single size, and the box-type
        // line uses double width and height.
        tsc.addText(  290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"厂商:"+productBarcode.getSupplierName() );
        tsc.addText(  290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"品番:"+productBarcode.getModel() );
        tsc.addText(  290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"批次:"+productBarcode.getBatch() );
        tsc.addText(  290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"日期:"+ DateUtil.format (productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm") );
        tsc.addText(  290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,"器具:"+productBarcode.getBoxType() );
        // The barcode text is printed double size at 30,310, below the QR code, with the business
        // title line beside it at 290,325.
        tsc.addText(  30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(  290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,productBarcode.getBusTitle()+"1号标签" );
        // addPrint(1, 1) prints the label once; addSound and addCashdrwer append further commands
        // to the same job before it is sent.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        if (printService == null) {
            errMsg = "打印机未连接！！！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        printService.printTSC(tsc);
    }
}
