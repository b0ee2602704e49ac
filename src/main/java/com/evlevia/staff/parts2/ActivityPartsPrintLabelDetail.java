/*
 * Receiving screen that loads one receipt order's detail lines from the server and lets the
 * operator scan a model code, pick a box type and a batch date. It then asks the server to record
 * the receipt and issue a product barcode, and prints that barcode as a label through a bound
 * PrintService. The steps run through myHandler: onCreate sends message 2 to load, a successful
 * load sends 3 to show, and a successful barcode request sends 11 to update quantities and then 6
 * to print. listOrder, BoxtypeSelected, productBarcode and errMsg are shared fields, and each step
 * reads what the step before it left there.
 */
package com.evlevia.staff.parts2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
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
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptDetail;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the connect button, and TextToSpeech.OnInitListener, whose onInit
 * does nothing.
 */
public class ActivityPartsPrintLabelDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener{

    private static final String DEBUG_TAG = "PrintLabelDetail";
    /**
     * These views are the working state of one scan: checkModel and the box type dialog fill them,
     * and searchBarcode reads its request fields back from them.
     */
    TextView field_orderno,field_productcode,field_model,field_boxtype,field_qty_in_unit,field_batch,field_scanresult,field_barcode;
    EditText field_print_qty;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Same list object the adapter was built on, so it is only cleared, refilled or edited in
     * place; message 11 raises the qty of its entries after each successful scan.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    /**
     * Last barcode returned by the server; message 11 and printLabel both read it, so it must be
     * set before message 11 is sent.
     */
    WHProductBarcode productBarcode=new WHProductBarcode();
    private ReceiptDetailAdapter orderAdapter;
    /**
     * Set just before an error message code is sent; the handler shows whatever value it holds
     * when that message is processed.
     */
    public String errMsg;
    SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load in initSoundPool; they are 0 until assigned, and
     * loading is asynchronous.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2=0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    /**
     * True from the start of searchBarcode until any of its callbacks runs; while true, the scan
     * listener drops new scans and only clears the input.
     */
    Boolean uploading = false;
    /**
     * Box type choices, each in the form boxType#qtyInUnit, built by checkModel when the scanned
     * model matches more than one detail line.
     */
    public String[] itemsBoxtype = new String[]{};
    /**
     * Holds a plain box type after a single match or after OK in the box type dialog, but the
     * boxType#qty entry while the dialog is open; searchBarcode sends it as the box type.
     */
    public String BoxtypeSelected = "";
    /**
     * Today's date, used only to open the batch picker; the picked date arrives in the listener's
     * own parameters.
     */
    int year, monthOfYear,dayOfMonth;
    /**
     * Starts with only the order number from the Intent; loadData replaces it with the parsed
     * server order when one is returned.
     */
    Receipt order=new Receipt();
    JsonUtil jsonUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_detail);

        // Must be set before message 2 runs loadData, which sends this number as the OrderNo query
        // parameter.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil=new JsonUtil();

        // Sounds and views are prepared before any load, because the handler cases play sounds and
        // write to the adapter and fields.
        initSoundPool();
        initView();

        // Posted rather than called directly, so loading starts from the main thread's queue after
        // onCreate returns.
        myHandler.sendEmptyMessage(2);
    }
    /**
     * Started from onResume and undone in onStop; BIND_AUTO_CREATE creates the service if it is
     * not already running.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {

        // Keeps the service and registers a callback that forwards each printer state to the
        // handler as message 100 with the state in arg1. It then reconnects printer 0 and posts a
        // state at once: 1152 when queryStatus(0) is true, 144 otherwise.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // State changes go through myHandler so the button label is changed on the main
            // thread.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = state;
                    myHandler.sendMessage(msg);
                }
            });

            /*
            默认打开第0个打印机，如果打开其他或者多个打开，可以传参其对应的数字进行联接
             */
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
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

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };
    /**
     * Null until onServiceConnected; printing is reached only after a scan that required the
     * button's connected label, which is set only through this service's status reports.
     */
    private PrintService printService = null;
    @Override
    protected void onStop() {
        // Unbinding a connection that was never bound, as when onResume returned early, throws
        // IllegalArgumentException, and the empty catch absorbs it.
        try {
            unbindService(conn); //取消已经绑定的服务
        } catch (Exception e) {

        }
        super.onStop();
    }
    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Printer 0 needs a stored port; when it is empty a toast asks the operator to configure
        // the port first and no binding is made.
        String usbPath = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (usbPath.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }
    /**
     * Builds a pool for up to 15 simultaneous streams on the music stream type and loads every
     * prompt sound. Loads complete asynchronously and the completion listener does nothing, so a
     * play call made before loading ends may be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole=soundPool.load(this,R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao=soundPool.load(this,R.raw.meiyouzhaodao,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }
    /**
     * Wires the back and connect buttons, caches the field views, installs the scanner listener on
     * field_barcode and sets up the list. The views must be cached here because checkModel, the
     * dialogs and searchBarcode read them.
     */
    public void initView(){
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsPrintLabelDetail.this.finish();
            }
        });
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_orderno=(TextView)findViewById(R.id.field_orderno);
        field_productcode=(TextView)findViewById(R.id.field_productcode);
        field_model=(TextView)findViewById(R.id.field_model);
        field_boxtype=(TextView)findViewById(R.id.field_boxtype);
        field_qty_in_unit=(TextView)findViewById(R.id.field_qty_in_unit);
        field_batch=(TextView)findViewById(R.id.field_batch);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);


        field_barcode=(TextView)findViewById(R.id.field_barcode);
        // A scanner that types a code and then Enter triggers this listener; only Enter key-down
        // is handled, and other keys return false so normal typing still reaches the field.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so a bare Enter is not consumed.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Connection is judged by the button text: only a label starting with the
                    // disconnect text, set for state 1152, counts as connected. Otherwise a
                    // reconnect is tried, the printer-not-connected dialog and failure sound play,
                    // and the scan is dropped without clearing the input.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if(printService!=null) {
                            printService.reconnect();
                        }
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                        soundPool.play(voiceIdshibai, 1.0f, 1.0f, 1, 0, 1.0f);
                        return true;
                    }
                    // Newlines are removed here and hyphens below, so a scanned AB-12 followed by
                    // a newline is matched as AB12 against the model column.
                    String	tmpboxno = field_barcode.getText().toString().replaceAll("\n","");

                    // While a barcode request is in flight the scan is ignored, but the input is
                    // still cleared below.
                    if (!uploading){

                        tmpboxno = tmpboxno.replace("-", "");
                        // checkModel takes the code from field_scanresult, not from a parameter,
                        // so this must be set first.
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);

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
     * Counts detail lines whose model equals the scanned code, ignoring case. No match plays the
     * failure sound and shows that the barcode is not on this order. One match fills the fields
     * and opens the batch picker directly, while several matches open the box type dialog first.
     * When several lines match, the last one supplies the product code and qty shown.
     */
    public void checkModel(){
        String tmpModel=field_scanresult.getText().toString();
        String tmpProductCode="";
        int tmpQtyInUnit=0;
        int countModel=0;
        String strBoxtype="";
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;
                BoxtypeSelected=listOrder.get(i).getBoxType();
                tmpProductCode=listOrder.get(i).getProductCode();
                tmpQtyInUnit=listOrder.get(i).getQtyInUint();
                // Builds a list with a leading comma: two matches with box type A at 10 per unit
                // and B at 20 give ",A#10,B#20", and substring(1) with split below gives
                // ["A#10","B#20"].
                strBoxtype=strBoxtype+","+listOrder.get(i).getBoxType()+"#"+String.valueOf(tmpQtyInUnit);
            }
        }
        if (countModel==0){
            soundPool.play(voiceIdshibai, 1.0f, 1.0f, 1, 0, 1.0f);
            errMsg = "条码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }
        field_model.setText(tmpModel);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
        // After a single match, BoxtypeSelected already holds the plain box type from that line,
        // so it can be sent as it is.
        if (countModel==1){
            field_boxtype.setText(BoxtypeSelected);
            showSelectBatch();
        }else{
            itemsBoxtype=strBoxtype.substring(1).split(",");
            showSelectBoxType();
        }
    }

    private AlertDialog alertDialogBoxtype;
    /**
     * Preselects the first entry so pressing OK without touching the list uses it; each tap in the
     * list stores the chosen boxType#qty entry.
     */
    public void showSelectBoxType(){
        if (itemsBoxtype.length>0){
            this.BoxtypeSelected=itemsBoxtype[0];
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                BoxtypeSelected = itemsBoxtype[which];
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Splits the chosen A#10 into box type A and qty 10 and stores the plain A back
                // into BoxtypeSelected. It then takes the product code from the detail line with
                // this model, box type and qty; the last such line wins. Every entry built by
                // checkModel contains '#', which the index 1 lookup relies on.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected=BoxtypeSelected.split("#")[0];
                for (int idetail=0;idetail<listOrder.size();idetail++){
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())){
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                showSelectBatch();
                alertDialogBoxtype.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Cancel leaves the model, product code and qty set by checkModel on screen but
                // sends no request.
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }
    /**
     * Opens a date picker set to today. Picking a date writes it to field_batch as yyyyMMdd and
     * calls searchBarcode; dismissing the picker ends the flow with nothing sent.
     */
    public void showSelectBatch(){
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                field_batch.setText(DateUtil.format(year, monthOfYear, dayOfMonth, "yyyyMMdd"));
                searchBarcode();
            }
        }, year, monthOfYear, dayOfMonth);
        datePickerDialog.show();
    }

    /**
     * Mode.DISABLED turns off pulling, so the refresh listeners are not triggered by the user, and
     * the item click listener is empty.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPrintLabelDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPrintLabelDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter keeps a reference to listOrder, which is why loadData and message 11 change
        // that list in place and then call notifyDataSetChanged.
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


    @Override
    public void onInit(int status) {

    }

    /**
     * Runs on the main thread through message 3, after loadData has refilled listOrder.
     */
    public void showData() {
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * GETs the order by number with token and app_version headers and a 60000 ms connect timeout.
     * A null or empty body is ignored. A success response replaces order and listOrder and then
     * sends 3. On failure, error code 99999 sends 995, the login timeout dialog, and other codes
     * send 994; exceptions while parsing send 993, network errors 992 and cancellation 991.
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
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data=jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        Receipt tmpOrder=JSON.parseObject(data, Receipt.class);
                        // Clear and refill listOrder in place instead of assigning a new list,
                        // because orderAdapter was built on this same list object and would
                        // otherwise keep showing the old rows. If the parsed order is null, the
                        // order is kept and the list stays empty.
                        listOrder.clear();
                        if (tmpOrder!=null) {
                            order=tmpOrder;
                            // getDetails must return a list here; a null list makes addAll throw,
                            // and the catch reports it as 993.
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);//显示数据
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode) ) {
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
     * POSTs a JSON body of order number, product code, model, batch and box type, each read from
     * the screen state that checkModel, the box type dialog and the date picker left. uploading is
     * set first so further scans are ignored until a callback runs. A success response is parsed
     * into productBarcode and followed by message 11, and a failure response shows the server
     * message as 994.
     */
    public void searchBarcode() {
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode=new WHReceiptAndPrintBarcode();
        // Taken from field_orderno, which only showData fills; if loading never succeeded, this
        // sends an empty order number.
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
                // uploading is cleared in every callback, and onFinished clears it again, so the
                // next scan is accepted after any outcome.
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if (result!=null) {
                    try {
                        if (result == null || result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Must be assigned before message 11 is sent, because that case counts
                            // the receipt and triggers printing from this object.
                            productBarcode=JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(11);//上传成功
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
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
                errMsg = "searchBarcode:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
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
     * Returns false and shows an error dialog when no product code is on screen.
     */
    public boolean validate(){
        if (field_productcode.getText()==null || field_productcode.getText().toString().equals("")){
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;

    }
    Button btn_connect;
    /**
     * Created with the no-argument constructor on the main thread, so every message, including
     * those sent from HTTP and printer callbacks, is handled on the UI thread. msg.what picks the
     * action, and the 99x codes show errMsg in a dialog.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityPartsPrintLabelDetail.this.finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Adds one to the qty of each detail line whose product code equals the returned
                // barcode's. If any line goes above its delivery qty, the over-quantity sound
                // plays with a notice that the receipt is already saved; otherwise the success
                // sound plays. With delivery 10, qty 9 becomes 10 with no warning, and the next
                // scan makes 11 and warns. The list then refreshes and message 6 prints the label.
                case 11:
                    Boolean checkqtyOver = false;
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty(obj.getQty()+1);
                            if (obj.getQty() > obj.getQtyDelivery()) {
                                checkqtyOver = true;
                            }
                        }
                    }
                    if (checkqtyOver) {
                        soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                    orderAdapter.notifyDataSetChanged();
                    myHandler.sendEmptyMessage(6);
                    break;
                case 6:
                    printLabel();
                    break;
                // Maps printer states to the button label, which doubles as the connection flag:
                // 1152 gives the disconnect label that the scan listener treats as connected, 288
                // a connecting label, and 144 and 576 the connect label. Other states leave the
                // label unchanged.
                case 100:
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
                // errMsg is used as both the title and the message.
                case 999://显示提示信息
                    new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:// 连接服务器错误
                // The title appends msg.what, so the dialog shows whether the request failed (992)
                // or was cancelled (991).
                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Login timeout: pressing OK opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabelDetail.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Short toast on the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Only the connect button is wired here; it asks the service to reconnect, and the new state
     * comes back through the status callback as message 100.
     */
    @Override
    public void onClick(View v) {
        Intent openCameraIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:{
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            }
        }
    }
    /**
     * 打印标签
     */
    void printLabel() {
        // Builds one label of size 75 by 50 with a gap of 2 in the printer library's units,
        // printed in backward direction. A QR code sits on the left, a text column on the right
        // and the barcode in large text below.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸
        tsc.addGap(2); // 设置标签间隙

        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();// 清除打印缓冲区
        // 绘制二维码
        String qrcode=productBarcode.getBarcode()+";"+productBarcode.getProductCode()+";"+DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")+";"+productBarcode.getSupplierCode()+";"+productBarcode.getModel();
        // Raw QRCODE command at x 30, y 40 with error correction level L, cell width 8, automatic
        // mode and no rotation, encoded as UTF-8 so Chinese characters in the payload are kept.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n","utf-8");

        // The text column starts at x 290, right of the QR code, and moves down by 40 to 50 dots
        // per line; the box type line uses double size.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:"+productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:"+productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:"+productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:"+DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:"+productBarcode.getBoxType());
        // The barcode value is repeated in double-size text under the QR code at x 30, y 310.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());

        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext())+"1号标签");
        // One set, one copy per scan; the sound command after it makes the printer beep once
        // printing is done.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);


        // Reached only from message 6 after a successful barcode request, which needed the
        // connected label, so printService has been set by the service connection.
        printService.printTSC(tsc);

    }
}
