/*
 * Lets a warehouse user scan a part model against one receipt order, choose its box type and a
 * batch date, register the receipt with the server, and print a label through a bound
 * PrintService. onCreate takes the order number from the launching intent and posts message 2 so
 * loadData fills listOrder with the order's detail lines. A scan arrives as an Enter key on
 * field_barcode and flows through checkModel, an optional box-type dialog, a date picker and
 * searchBarcode; on success message 11 updates local counts and message 6 calls printLabel.
 * Network and service callbacks report only through myHandler message codes, with errMsg as the
 * shared text read by the error dialogs, and btn_connect's text doubles as the printer-ready flag
 * that scanning checks.
 */
package com.evlevia.staff.wh;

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

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The screen is its own click listener so that btn_connect can be routed through onClick. The
 * TextToSpeech listener hook is implemented with an empty body.
 */
public class ActivityWHPrintLabelDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "PrintLabelDetail";

    // Printer connection states reported by PrintService
    private static final int CONNECTSTATE_DISCONNECT = 144;
    private static final int CONNECTSTATE_CONNECTING = 288;
    private static final int CONNECTSTATE_FAILED = 576;
    private static final int CONNECTSTATE_CONNECTED = 1152;

    /**
     * field_scanresult holds the cleaned scan and is read back as the model by checkModel.
     * field_orderno, field_productcode, field_model and field_batch are read back by searchBarcode
     * to build its request, so their displayed text is the data that is sent.
     */
    TextView field_orderno, field_model, field_batch, field_scanresult, field_barcode, field_productcode, field_boxtype, field_qty_in_unit;
    EditText field_print_qty;
    Button btn_connect;
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    /**
     * Mutated only in place, with clear and addAll in loadData and setQty in message 11. It is
     * never reassigned, so the adapter built in initListview keeps the same list reference and
     * only needs notifyDataSetChanged.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();

    private ReceiptDetailAdapter orderAdapter;
    /**
     * Replaced by each successful searchBarcode response. Message 11 and printLabel then read it,
     * so it always describes the most recently registered label.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    SoundPool soundPool;
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
            voiceIdshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0,
            voiceIdshuliangchaole = 0, voiceIdmeiyouzhaodao = 0;
    int year, dayOfMonth, monthOfYear;
    /**
     * Set true by searchBarcode and cleared by each of its callbacks. While it is true the scan
     * handler drops new scans instead of starting a second request.
     */
    Boolean uploading = false;


    /**
     * Entries have the form boxType#qtyInUnit, built by checkModel when one model matches several
     * detail lines.
     */
    public String[] itemsBoxtype = {};
    /**
     * Holds either a whole boxType#qty entry while the dialog is open, or only the box type once a
     * choice is settled. searchBarcode sends whatever it holds at that moment.
     */
    public String BoxtypeSelected = "";
    private AlertDialog alertDialogBoxtype;
    Receipt order = new Receipt();
    /**
     * Shared by all error paths and read only when myHandler handles the message. A write that
     * lands before an earlier message is handled replaces the text that earlier dialog shows.
     */
    public String errMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel_detail);

        Intent intent = getIntent();
        // This number seeds loadData. The order is later replaced by the server's Receipt, whose
        // number is what showData displays.
        order.setOrderNo(intent.getStringExtra("OrderNo"));


        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Loading goes through the handler rather than a direct call. The loaded data reaches the
        // screen through message 3 once the request answers.
        myHandler.sendEmptyMessage(2);

    }

    private PrintService printService = null;

    /**
     * Binds this screen to PrintService. The binder is cast to PrintService.MyBinder, so the bound
     * service must hand back that binder type. Every status change, including the first state
     * queried right after binding, becomes message 100 with the state in arg1, so btn_connect's
     * text is updated only inside myHandler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status changes are posted through myHandler instead of touching the button directly.
            // The handler was created with the activity, so the button is updated on the thread
            // that owns the views, whatever thread the service reports from.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Seeds the button right after binding, because the callback only reports later
            // changes. A true result is shown as connected, and anything else as disconnected.
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = CONNECTSTATE_CONNECTED;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = CONNECTSTATE_DISCONNECT;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = CONNECTSTATE_DISCONNECT;
            myHandler.sendMessage(message);
        }
    };

    private void autoBindPrintService() {
        Intent bindIntent = new Intent(ActivityWHPrintLabelDetail.this, PrintService.class);
        // BIND_AUTO_CREATE starts PrintService if it is not already running. The binding lasts
        // until onStop unbinds it.
        bindService(bindIntent, conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onStop() {
        try {
            // Unbinding in onStop pairs with the bind in onResume. unbindService throws for a
            // connection that was never bound, which happens when onResume returned early for a
            // missing port setting; the empty catch absorbs that.
            unbindService(conn); 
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
        // An empty stored value for slot 0 means no printer port is configured. The screen then
        // skips binding, and this activity never sets btn_connect to the connected label, so every
        // scan is refused.
        if (SPUtil.readMacFromDB(this.getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();

    }

    /**
     * Each load call returns a sample ID that is kept in a voiceId field and later passed to play.
     * Loading is asynchronous, so a play issued before its sample is ready may make no sound. Up
     * to 15 streams may play at once, routed as music audio.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);// 设置允许同时播放的流的最大值

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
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
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Wires the back button, the connect button and the barcode field's key listener. It then
     * builds the list, which must exist before showData calls notifyDataSetChanged.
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

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A scan is treated as complete only on the key-down of Enter. Returning true
                // consumes the key, and other keys return false so normal typing still works.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field does nothing and returns false, so the default Enter handling
                    // runs.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // The button text only starts with this prefix when case 100 has shown
                    // CONNECTSTATE_CONNECTED. In any other state the scan is refused, a reconnect
                    // is requested, and an error and sound are given. The early return leaves the
                    // scanned text in the field.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }

                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                        soundPool.play(voiceIdshibai, 1f, 1f, 1, 0, 1f);
                        return true;
                    }


                    // Newlines are removed here and hyphens below, so a scan of AB-12 followed by
                    // a newline becomes AB12 before it is matched against model names.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    // While a request is in flight the scan is ignored, but the field is still
                    // cleared below, so that input is lost rather than queued.
                    if (!uploading) {
                        tmpboxno = tmpboxno.replace("-", "");
                        field_scanresult.setText(tmpboxno);
                        soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1f);
                        checkModel();
                    }
                    field_barcode.setText("");
                } else {
                    return false;
                }

                return true;
            }
        });

        initListview();
    }

    /**
     * Compares the cleaned scan with every detail line's model, ignoring case. Each match
     * overwrites BoxtypeSelected, the product code and the quantity, so the last match wins, and
     * appends ,boxType#qty to strBoxtype. Zero matches give an error, one match goes straight to
     * the date picker, and more go to the box-type dialog. Example: matches A with 10 and B with
     * 20 give ,A#10,B#20, which becomes the items A#10 and B#20.
     */
    public void checkModel() {
        String tmpModel = field_scanresult.getText().toString();
        int countModel = 0;
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;

        String strBoxtype = "";

        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;

                BoxtypeSelected = listOrder.get(i).getBoxType();

                tmpProductCode = listOrder.get(i).getProductCode();
                tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                strBoxtype += "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit);
            }

        }
        if (countModel == 0) {
            soundPool.play(voiceIdshibai, 1f, 1f, 1, 0, 1f);
            errMsg = "条码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }


        // With several matches these values come from the last matching line and are only
        // provisional. Confirming the dialog overwrites the box type, the quantity and the product
        // code.
        field_model.setText(tmpModel);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));

        if (countModel == 1) {
            field_boxtype.setText(BoxtypeSelected);
            showSelectBatch();

        } else {
            // substring(1) drops the leading comma before the split. Box type names must contain
            // no comma or #, or the entries and the later split on # come out wrong.
            itemsBoxtype = strBoxtype.substring(1).split(",");

            showSelectBoxType();

        }

    }

    /**
     * Preselects entry 0 both in the list and in BoxtypeSelected, so confirming without tapping
     * anything picks the first box type.
     */
    public void showSelectBoxType() {
        if (itemsBoxtype.length > 0) {
            BoxtypeSelected = itemsBoxtype[0];
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ActivityWHPrintLabelDetail.this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        BoxtypeSelected = itemsBoxtype[which];
                    }
                });
        alertBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Splits the chosen entry. For B#20 the quantity shows 20, the box shows
                        // B, and BoxtypeSelected becomes plain B for searchBarcode.
                        field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                        field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                        BoxtypeSelected = BoxtypeSelected.split("#")[0];

                        // Looks up the product code again by model, box type and qty-in-unit
                        // together. Two lines can share a model with different boxes, and the code
                        // shown by checkModel came from whichever line matched last.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getModel().equalsIgnoreCase(field_model.getText().toString()) && listOrder.get(i).getBoxType().equals(field_boxtype.getText().toString()) && listOrder.get(i).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                                field_productcode.setText(listOrder.get(i).getProductCode());
                            }
                        }
                        // The batch date is chosen only after the box type is fixed. Cancel just
                        // closes the dialog, so no request is sent and the provisional fields stay
                        // on screen.
                        showSelectBatch();
                        alertDialogBoxtype.dismiss();
                    }
                });
        alertBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialogBoxtype.dismiss();
                    }
                });

        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }

    /**
     * Opens a date picker preset to today. Only a confirmed date sets field_batch as an
     * eight-digit yyyyMMdd string and sends the request, so dismissing the picker aborts the scan
     * without contacting the server.
     */
    public void showSelectBatch() {
        Calendar calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        monthOfYear = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);


        new DatePickerDialog(ActivityWHPrintLabelDetail.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                field_batch.setText(DateUtil.format(year, monthOfYear, dayOfMonth, "yyyyMMdd"));
                searchBarcode();
            }
        }, year, monthOfYear, dayOfMonth).show();


    }

    /**
     * Pull-to-refresh mode is DISABLED, so the refresh listeners are not triggered by gestures.
     * The list only shows listOrder through the adapter.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHPrintLabelDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHPrintLabelDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });


        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        // The adapter receives listOrder itself, which is why loadData and message 11 refresh it
        // with notifyDataSetChanged instead of building a new adapter.
        orderAdapter = new ReceiptDetailAdapter(ActivityWHPrintLabelDetail.this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);


        mPullRefreshListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    @Override
    public void onInit(int status) {

    }


    /**
     * Shows the order number from the reloaded order and redraws the rows from listOrder, which
     * loadData has already refilled.
     */
    public void showData() {
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * GETs the receipt by OrderNo with the user token and app version as headers and a 60-second
     * connect timeout. Outcomes map to handler codes: 3 after loading, 991 when cancelled, 992 on
     * a transport error, 993 when parsing throws, 995 for error code 99999, and 994 for other
     * server errors. A null or empty body is ignored without any message.
     */
    public void loadData() {
        String url = SPUtil.getServer(this.getApplicationContext()) + "wh/receipt/getByOrderNo";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "loadData：" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {

                                    String data = jsonUtil.jsonReturnData(result);
                                    Log.d("data", "data=" + data);
                                    Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                                    listOrder.clear();
                                    if (tmpOrder != null) {
                                        // Replacing order changes the number showData puts in
                                        // field_orderno, which is the value searchBarcode later
                                        // sends.
                                        order = tmpOrder;

                                        // A Receipt whose details are null makes addAll throw,
                                        // which the catch below reports as 993. The list has
                                        // already been cleared at that point, so it stays empty.
                                        listOrder.addAll(order.getDetails());
                                    }
                                    myHandler.sendEmptyMessage(3);
                                } else {
                                    String errCode = jsonUtil.jsonReturnErrCode(result);

                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if ("99999".equals(errCode)) {
                                        //应用登录超时，要重新登陆
                                        myHandler.sendEmptyMessage(995);
                                    } else {
                                        myHandler.sendEmptyMessage(994);
                                    }
                                }
                            }
                        } catch (Exception esx) {
                            errMsg = esx.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }


                });

    }


    /**
     * Sends the displayed order number, product code, model and batch, plus BoxtypeSelected, as a
     * JSON body. uploading is set first to block further scans. On success the returned
     * WHProductBarcode replaces productBarcode and message 11 runs; each failure clears uploading
     * and maps to the same 991 to 994 dialogs as loadData.
     */
    public void searchBarcode() {
        uploading = true;
        String url = SPUtil.getServer(this.getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode";
        RequestParams pdest = new RequestParams(url);
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(com.alibaba.fastjson.JSON.toJSONString(receiptAndPrintBarcode));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest,
                new CommonCallback<String>() {
                    @Override
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        errMsg = "searchBarcode:" + ex.getMessage();
                        myHandler.sendEmptyMessage(992);
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onFinished() {
                        uploading = false;
                        myHandler.sendEmptyMessage(13);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // uploading is cleared before parsing, so a parse failure reported as 993
                        // still lets the next scan through.
                        myHandler.sendEmptyMessage(13);
                        uploading = false;
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    String data = jsonUtil.jsonReturnData(result);
                                    Log.d("data", "data=" + data);
                                    productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                                    myHandler.sendEmptyMessage(11);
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


                });

    }


    /**
     * Returns false and shows an error only when no product code is on screen. It checks nothing
     * else.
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
     * Created when the activity is constructed, so messages are handled on the main thread, which
     * lets the network and service callbacks update views safely. Codes: 2 loads, 3 shows, 6
     * prints, 11 applies a registered receipt, 100 shows printer state, and the 99x codes show
     * error dialogs built from errMsg.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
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
                case 6:
                    printLabel();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
                    break;
                case 11: {

                    // Adds one to the received quantity of every detail line whose product code
                    // equals the returned one, and flags an overrun if any exceeds its delivery
                    // quantity. Example: 9 of 10 becomes 10 with no warning, and the next scan
                    // gives 11 and a warning. These counts are local only and are not reloaded
                    // from the server.
                    Boolean checkqtyOver = false;
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty(obj.getQty() + 1);
                            if (obj.getQty() > obj.getQtyDelivery()) {
                                checkqtyOver = true;
                            }
                        }
                    }

                    if (checkqtyOver) {
                        soundPool.play(voiceIdshuliangchaole, 1f, 1f, 1, 0, 1f);
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
                    }

                    orderAdapter.notifyDataSetChanged();
                    // The label is printed after every successful registration, including an
                    // overrun, because the server has already saved the receipt.
                    myHandler.sendEmptyMessage(6);

                    break;
                }


                // Shows a success dialog whose button also closes the screen.
                case 1:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;


                case 100: {

                    // CONNECTSTATE_FAILED and CONNECTSTATE_DISCONNECT show the same label, and
                    // both are states in which the scan handler refuses input.
                    switch (msg.arg1) {
                        case CONNECTSTATE_CONNECTED:
                            btn_connect.setText("断开");
                            break;
                        case CONNECTSTATE_CONNECTING:
                            btn_connect.setText("连接中");
                            break;
                        case CONNECTSTATE_DISCONNECT:
                            btn_connect.setText("连接");
                            break;
                        case CONNECTSTATE_FAILED:
                            btn_connect.setText("连接");
                            break;

                    }
                    break;
                }
                // Uses errMsg as both title and message, so the text must be set before this code
                // is posted.
                case 999:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 992:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Clearing the session-timeout dialog sends the user to the login screen via
                // PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHPrintLabelDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHPrintLabelDetail.this);
                        }
                    }).create().show();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Uses the application context so the short toast does not hold a reference to this activity.
     */
    private void messageBox(String err) {
        Toast toast = Toast.makeText(this.getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Only the connect button is routed here. A reconnect is requested from the bound service, and
     * nothing happens when no service has connected yet.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            default:
                break;
        }
    }

    //以下是普通打印


    void printLabel() {
        // Builds one TSC label job. Size, gap, direction and origin are set, then CLS clears the
        // printer's image buffer before any content is drawn. printService and productBarcode must
        // be non-null here; a scan only reaches this point while the button shows the connected
        // state, which is set only after the service binds.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);

        tsc.addCls();

        String qrcode =
                productBarcode.getBarcode() + ";" +
                        productBarcode.getProductCode() + ";" +
                        DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" +
                        productBarcode.getSupplierCode() + ";" +
                        productBarcode.getModel();
        // The QR code is sent as a raw QRCODE command at position 40,40, with error level L, cell
        // size 8, auto mode and no rotation. Its content is
        // barcode;productCode;createDate;supplierCode;model, joined by semicolons, and the command
        // is encoded as UTF-8 so Chinese text survives.
        tsc.addStrToCommand("QRCODE " + 40 + "," + 40 + "," + LabelCommand.EEC.LEVEL_L + "," + 8 + ","
                + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // Label text sits in a column starting at x=290, with rows from y=60 down to y=240. The
        // box type row uses double size, and the barcode text below the QR code is also double
        // size at x=30.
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
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(this.getApplicationContext()) + "1号标签");


        // Prints one set of one copy of the label just built, then adds a beep and a cash drawer
        // pulse to the same job before it is sent.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据
        printService.printTSC(tsc);
    }

}
