/*
 * Drives a receiving screen for one order. It loads the order's detail lines from the server, lets
 * the operator scan a model code and pick a box type and batch date, posts that to the server and
 * prints the returned label through a bound PrintService. onCreate posts message 2 to myHandler,
 * which calls loadData; on success it stores the order, refills listOrder, and message 3 redraws
 * the list. A scan runs checkModel, then showSelectBoxType or showSelectBatch, and the date
 * picker's callback runs searchBarcode, whose reply fills productBarcode and posts message 11 to
 * record the receipt and then message 6 to print. Most screen updates and every error dialog go
 * through myHandler, with errMsg as the text shared between the code that fails and the dialog
 * that reports it.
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

import org.xutils.http.RequestParams;
import org.xutils.x;

//收货
public class ActivityPartsPrintLabelDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Detail lines of the loaded order. The adapter is built on this same list object, so loadData
     * clears and refills it in place rather than assigning a new list, and message 11 changes
     * quantities on its elements directly.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    private ReceiptDetailAdapter orderAdapter;
    JsonUtil jsonUtil;
    /**
     * Shared error text: it is set just before an error code (991 to 999) is posted, and the
     * handler reads it when it builds the dialog.
     */
    public String errMsg;
    TextView field_orderno;
    TextView field_barcode, field_model, field_boxtype, field_qty_in_unit, field_productcode, field_batch;
    TextView field_scanresult;
    EditText field_print_qty;
    private AlertDialog alertDialogBoxtype;
    /**
     * Sample ids returned by soundPool.load in initSoundPool and later passed to soundPool.play.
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
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    Button btn_connect;
    /**
     * Label data from the last successful searchBarcode. printLabel reads every printed field from
     * it, and message 11 matches its product code against listOrder.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * True while a searchBarcode request is in flight. The scan listener skips checkModel while it
     * is set, so a scan made during the request is cleared without effect; every searchBarcode
     * callback resets it.
     */
    Boolean uploading = false;
    /**
     * Choices for the box-type dialog, each in the form boxType#qtyInUnit, built by checkModel
     * when several detail lines share the scanned model.
     */
    public String[] itemsBoxtype = {};
    /**
     * Box type sent by searchBarcode. While the box-type dialog is open it holds a full
     * boxType#qty entry; the confirm button cuts it back to the box type alone.
     */
    public String BoxtypeSelected = "";
    SoundPool soundPool;
    /**
     * Today's date, refreshed by showSelectBatch each time it opens and used as the date picker's
     * starting value.
     */
    int year, monthOfYear, dayOfMonth;
    /**
     * Holds only the order number from the intent until loadData replaces it with the object
     * parsed from the server.
     */
    Receipt order = new Receipt();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_detail);

        // loadData sends this value as the OrderNo query parameter. searchBarcode reads the number
        // back from field_orderno, which showData fills from this object.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();

        // Sounds are loaded here, before the scan listener that plays them is attached in
        // initView.
        initSoundPool();

        initView();

        // Loading is started through the handler with message 2 rather than by a direct call, so
        // loadData runs after onCreate has returned.
        myHandler.sendEmptyMessage(2);
    }


    /**
     * Binding is asynchronous: printService stays null until conn.onServiceConnected runs, which
     * is why the scan listener and onClick check it for null.
     */
    private void autoBindPrintService() {
        //bind print service
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // This undoes the binding made in onResume, so each resume binds once. The exception is
        // swallowed because unbindService throws when nothing is bound, as happens when onResume
        // skipped binding because no printer address was stored.
        try {
            unbindService(conn);            //斷開服務
        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // With no printer address stored at index 0, no binding is made, printService stays null
        // and no status message arrives to relabel btn_connect.
        if (SPUtil.readMacFromDB(this.getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {
            autoBindPrintService();                     //連接服務
        }
    }


    @SuppressWarnings("deprecation")
    public void initSoundPool() {
        // One SoundPool with up to 15 concurrent streams on the music stream type. Each load is
        // asynchronous, so a clip played before its load finishes may stay silent.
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

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);

        // The load-complete listener does nothing, so no code waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Wires the back button, the connect button and the scan field, then sets up the list. The
     * scan field's key listener is the entry point of each receiving step.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });


        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_orderno = findViewById(R.id.field_orderno);
        field_productcode = findViewById(R.id.field_productcode);
        field_model = findViewById(R.id.field_model);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_qty_in_unit = findViewById(R.id.field_qty_in_unit);
        field_batch = findViewById(R.id.field_batch);
        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only an Enter key-down acts; key-up and other keys return false so the field
                // handles them normally. An empty field also returns false and lets Enter pass
                // through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    //檢查打印機連接狀態
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (null != printService) {
                            printService.reconnect();
                        }

                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                        soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                        return true;
                    }


                    // Newlines are stripped first. While a request is in flight the scan is
                    // dropped, but the field is still cleared below.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    if (uploading == false) {
                        // Dashes are removed and the result is put into field_scanresult, which
                        // checkModel reads as the model to look up; scanning AB-12-3, for example,
                        // looks up AB123.
                        tmpboxno = tmpboxno.replace("-", "");
                        field_scanresult.setText(tmpboxno);

                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        checkModel();               //检查型号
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
     * Matches the scanned text against the model of every detail line, ignoring case. The last
     * matching line supplies BoxtypeSelected, the product code and the quantity per unit, while
     * each match adds a boxType#qty entry to strBoxtype.
     */
    public void checkModel() {
        String tmpModel = field_scanresult.getText().toString();
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;
        int countModel = 0;
        String strBoxtype = "";

        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;
                BoxtypeSelected = listOrder.get(i).getBoxType();
                tmpProductCode = listOrder.get(i).getProductCode();
                tmpQtyInUnit = listOrder.get(i).getQtyInUint();

                // The string starts with a comma that substring(1) removes below. Two matches with
                // box types A and B at 10 and 20 per unit give ",A#10,B#20", which becomes the
                // choices A#10 and B#20.
                strBoxtype += "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit);
            }
        }

        // With no match, the failure sound plays and the error dialog is shown. Nothing else
        // changes, so the fields keep the values from the previous scan.
        if (countModel == 0) {
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
            errMsg = "条码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }

        field_model.setText(tmpModel);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));

        // A single match goes straight to the batch date. Several matches always ask for a box
        // type first, even when the entries are identical.
        if (countModel == 1) {
            field_boxtype.setText(BoxtypeSelected);

            showSelectBatch();
        }
        //多个箱形
        else {
            itemsBoxtype = strBoxtype.substring(1).split(",");
            showSelectBoxType();
        }
    }


    /**
     * Shows itemsBoxtype as a single-choice list with the first entry preselected, so
     * BoxtypeSelected is set to that entry in case the operator confirms without tapping.
     */
    public void showSelectBoxType() {
        if (itemsBoxtype.length > 0) {
            BoxtypeSelected = itemsBoxtype[0];
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        BoxtypeSelected = itemsBoxtype[which];
                    }
                });
        alertBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The chosen entry is split on '#': the part after it becomes the quantity
                        // per unit, and the part before it becomes both the box type field and
                        // BoxtypeSelected. Choosing A#10, for example, shows A and 10.
                        field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                        field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                        BoxtypeSelected = BoxtypeSelected.split("#")[0];

                        //获取产品编码
                        for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                            if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString()) &&
                                    listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString()) &&
                                    listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                                field_productcode.setText(listOrder.get(idetail).getProductCode());
                            }
                        }

                        // The batch date is asked for only on confirm. Cancel just closes the
                        // dialog, so searchBarcode does not run and the fields keep the values
                        // checkModel set.
                        showSelectBatch();
                        alertDialogBoxtype.dismiss();
                    }
                });
        alertBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        alertDialogBoxtype.dismiss();
                    }
                });

        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }


    /**
     * Opens a date picker that starts at today. Choosing a date stores it in field_batch as
     * yyyyMMdd and starts searchBarcode; closing the picker without choosing sends nothing.
     */
    public void showSelectBatch() {
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The listener's parameters shadow the activity fields of the same names, so those
                // fields keep today's date while the chosen date goes only into field_batch.
                field_batch.setText(DateUtil.format(year, month, dayOfMonth, "yyyyMMdd"));

                searchBarcode();
            }
        }, year, monthOfYear, dayOfMonth);
        dlg.show();

    }


    private void initListview() {
        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off, so the refresh listener below does not run on a pull; the
        // list only shows listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPrintLabelDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsPrintLabelDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        //得到实际的ListView
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter holds listOrder itself, so calling notifyDataSetChanged after that list
        // changes is enough to redraw it.
        orderAdapter = new ReceiptDetailAdapter(ActivityPartsPrintLabelDetail.this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
    }


    /**
     * Required by TextToSpeech.OnInitListener; no TextToSpeech is created in this class and the
     * method does nothing.
     */
    public void onInit(int status) {

    }


    /**
     * Runs from message 3 after loadData has refilled listOrder. It also writes the order number
     * into field_orderno, where searchBarcode reads it.
     */
    public void showData() {
        field_orderno.setText(order.getOrderNo());

        orderAdapter.notifyDataSetChanged();
    }


    public void loadData() {
        // GETs the order with the user token and the app version code as headers and a 60-second
        // connect timeout. The outcome is reported by posting handler codes: 3 on success, 995 for
        // error code 99999, 994 for other server failures, 993 when handling the reply throws, 992
        // on a network error and 991 on cancel.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body ends the call silently, with no dialog and no list
                    // update.
                    if (result == null || result.equals("")) return;

                    Boolean returnVal = jsonUtil.jsonReturnSuccess(result);
                    if (!returnVal) {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code 99999 gets its own message, 995, whose dialog sends the user
                        // to the login screen.
                        if ("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                            return;
                        }

                        myHandler.sendEmptyMessage(994);
                        return;
                    }

                    String data = jsonUtil.jsonReturnData(result);
                    Log.d("data", "data=" + data);

                    // The server object replaces the whole order. A null result keeps the
                    // current order and leaves the list empty.
                    Receipt parsed = JSON.parseObject(data, Receipt.class);
                    if (parsed != null) order = parsed;

                    listOrder.clear();
                    if (parsed != null) {
                        // If getDetails returns null, addAll throws and the catch below reports it
                        // as code 993.
                        listOrder.addAll(order.getDetails());
                    }

                    myHandler.sendEmptyMessage(3);
                }
                catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData：" + ex.getMessage();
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
        });
    }


    /**
     * POSTs the shown order number, product code, model, batch and BoxtypeSelected as JSON.
     * uploading is set first so scans are ignored until a callback clears it. On success the
     * reply's data becomes productBarcode and message 11 records the receipt and prints; failures
     * use the same codes as loadData except 995.
     */
    public void searchBarcode() {
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        // The order number is taken from the screen rather than from order, so the request uses
        // the value showData displayed.
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                // uploading is reset and message 13 is posted in every callback and again in
                // onFinished; the handler does nothing for message 13.
                myHandler.sendEmptyMessage(13);
                uploading = false;

                try {
                    if (result == null || result.equals("")) return;

                    Boolean returnVal = jsonUtil.jsonReturnSuccess(result);
                    if (!returnVal) {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(994);
                        return;
                    }

                    String data = jsonUtil.jsonReturnData(result);
                    Log.d("data", "data=" + data);

                    // Replaces the label data of the previous receipt before message 11 uses it.
                    productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                    myHandler.sendEmptyMessage(11);
                }
                catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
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
     * Returns false and shows the error dialog through code 999 when field_productcode is empty.
     */
    public boolean validate() {
        if (field_productcode.getText() == null || field_productcode.getText().toString().equals("")) {
            errMsg = "请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }


    /**
     * Short toast shown on the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (null != printService) {
                    printService.reconnect();
                }
                break;
        }
    }


    /**
     * The handler is created while the activity is constructed, on the main thread, so every case
     * runs there and can touch views. Codes 2, 3 and 6 load, show and print, 11 records a receipt,
     * 990 to 999 show error dialogs from errMsg, and 100 relabels the connect button from a
     * printer status in arg1.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            AlertDialog.Builder alert;

            switch (msg.what) {
                case 1:         //保存成功
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                // Posted once by onCreate to start loading.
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
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 11://找到条码信息
                    // Every detail line with the returned product code gets its quantity raised by
                    // one, and the flag is set if any of them then exceeds its delivery quantity.
                    // For example, qty 4 with delivery 5 becomes 5 with no warning; the next
                    // receipt makes it 6 and warns.
                    Boolean checkqtyOver = false;
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty(obj.getQty() + 1);

                            if (obj.getQty() > obj.getQtyDelivery()) checkqtyOver = true;
                        }
                    }

                    //超量提示
                    if (checkqtyOver) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);

                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    } else
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    orderAdapter.notifyDataSetChanged();

                    // Message 6 is queued after any 999 warning, so the label is sent once that
                    // dialog is showing, without waiting for it to be closed.
                    myHandler.sendEmptyMessage(6);      //打印
                    break;
                case 13:
                    break;
                case 6:
                    //开始打印
                    printLabel();
                    break;
                case 992:
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Generic error dialog; errMsg serves as both title and message.
                case 999:
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 995:
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabelDetail.this);
                                }
                            })
                            .create().show();
                    break;
                case 990:
                    alert = new AlertDialog.Builder(ActivityPartsPrintLabelDetail.this);
                    alert.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 100:       //printer status
                    // arg1 comes from the service callback or from the first status sent by
                    // onServiceConnected. Only 1152 sets the text 断开 that the scan listener
                    // accepts as connected; 288 shows 连接中, 144 and 576 both set 连接, and other
                    // values leave the text unchanged.
                    switch (msg.arg1) {
                        case 1152:      //printer valid
                            btn_connect.setText("断开");
                            break;
                        case 288:       //connecting
                            btn_connect.setText("连接中");
                            break;
                        case 144:       //not connected
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };


    /**
     * On connection it stores the service, registers a callback that forwards each status change
     * as message 100, and posts a first status: 1152 if queryStatus(0) returns true, 144
     * otherwise. Going through the handler relabels the button on the main thread whichever thread
     * the callback runs on.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // A disconnect reports 144, so the button shows 连接 and scans are refused. printService
            // is not cleared here.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };


    /**
     * Set only in onServiceConnected, so it is null until the first binding completes.
     */
    private PrintService printService = null;

    /**
     * Builds one TSC label job for a 75 by 50 mm label with a 2 mm gap, printed in the backward
     * direction, and sends it with printService.printTSC. The label holds a QR code at (30,40), a
     * column of text at x 290 and the barcode in double size at the bottom left, all taken from
     * productBarcode; it runs only from message 6.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 开启撕纸模式，需要打印机有对应的撕纸模块

        //距离單位爲毫釐
        tsc.addSize(75, 50);
        tsc.addGap(2);

        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);

        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);// 设置坐标系(原点)
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // 第一个QRCODE
        String qrcode = productBarcode.getBarcode() + ";" +
                productBarcode.getProductCode() + ";" +
                DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" +
                productBarcode.getSupplierCode() + ";" +
                productBarcode.getModel();
        // The QR payload joins barcode, product code, creation date as yyyy-MM-dd HH:mm, supplier
        // code and model with semicolons. It is written as a raw QRCODE command at (30,40) with
        // error level L and cell width 8, and the command is encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // Text rows step down at y 60, 110, 160, 200 and 240. The box-type row and the barcode at
        // (30,310) use double width and height, and the last row at y 325 ends with the fixed text
        // 1号标签.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + productBarcode.getBoxType());
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, productBarcode.getBusTitle() + "1号标签");

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响

        //钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        printService.printTSC(tsc);
    }

}
