/*
 * Runs the scan-and-sign screen for one receipt order. The order number and header values arrive
 * as intent extras, the full order and its lines are fetched from the server, and scanning a
 * barcode selects a line whose remaining quantity can then be signed into a container. Network
 * callbacks do not update views themselves: they store results in fields such as order, listOrder
 * and errMsg, then post a numeric code to myHandler, whose switch redraws the screen, plays a
 * sound or shows a dialog. loadData is the hub: it replaces order and the list and then starts the
 * container and rule lookups, and a successful confirm reloads through it again. While a lookup or
 * confirm is in flight, the uploading flag makes product scans get dropped and the sign buttons do
 * nothing, and the print service is bound on each resume and unbound on each pause.
 */
package com.evlevia.staff.wms;

import android.app.AlertDialog;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.common.ActivityCommImages;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.ReceiptSignDetailAdapter;
import com.evlevia.staff.wms.model.HouseContainer;
import com.evlevia.staff.wms.model.Receipt;
import com.evlevia.staff.wms.model.ReceiptDetail;
import com.evlevia.staff.wms.model.WMsProductSku;
import com.evlevia.staff.wms.model.WmsBarcode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener only for the two sign buttons, which initView registers with this,
 * and TextToSpeech.OnInitListener with an empty onInit.
 */
public class ActivityWmsReceiptDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG=  "WHReceiptDetail";
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Built in initListview over listOrder itself, so changes to that list show up only after
     * notifyDataSetChanged, which showData calls.
     */
    private ReceiptSignDetailAdapter orderAdapter;
    /**
     * Lines of the current receipt. loadData clears and refills this list in place, sortScanList
     * reorders it, the scan listener searches it and calQty sums it.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * Text for the next error dialog. A callback sets it just before posting a 99x code, and most
     * dialogs in myHandler read whatever was stored last.
     */
    public String errMsg;

    boolean mIsSupport;
    SoundPool soundPool;
    TextToSpeech textToSpeech;
    /**
     * Sample ids returned by SoundPool.load. initSoundPool assigns six of them, and the scan
     * listener, confirm and myHandler pass these ids to play.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdShibai = 0;

    JsonUtil jsonUtil;
    TextView field_orderno, field_housecode, field_supplier_deliveryno, field_barcode;
    TextView field_goodscode, field_skuname, field_sku, field_packinfo;
    TextView field_qty,field_status;

    TextView field_scanresult;

    CheckBox chk_delete;
    TextView field_containercode;
    EditText field_batch;
    AmountView field_qtysign_new;

    TextView  field_total_qty, field_total_qtysign;
    /**
     * Recomputed from zero by calQty each time showData runs.
     */
    int totalQty =0, totalSign = 0;

    /**
     * Starts out holding the intent extras and is replaced whole when loadData parses a non-null
     * reply.
     */
    Receipt order = new Receipt();

    WHProductBarcode productBarcode = new WHProductBarcode();

    private WMsProductSku skuFinded = new WMsProductSku();
    /**
     * The line shown in the detail fields. A matching scan or a list tap sets it and showDetail
     * reads it; the SKU that confirm sends comes from the field this fills.
     */
    ReceiptDetail selectedReceiptDetail = new ReceiptDetail();

    /**
     * Replaced by the parsed list when genSkuBarcodes succeeds.
     */
    List<WmsBarcode> listBarcodes = new ArrayList<WmsBarcode>();
    WmsBarcode wmsBarcode = null;
    /**
     * Set true when FindBarcode or confirm starts and reset in their callbacks. While it is true,
     * product scans are cleared without effect and neither sign button calls confirm.
     */
    Boolean uploading = Boolean.valueOf(false);
    /**
     * Refilled by loadPartNameRules after each successful loadData.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_receipt_detail);
        // Intent extras seed the header so showData has something to show before the server
        // replies. OrderNo has to be supplied, because it is compared with equals a few lines
        // below.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));

        order.setHouseCode(getIntent().getStringExtra("HouseCode"));

        order.setHouseName(getIntent().getStringExtra("HouseName"));
        order.setBusinessID(getIntent().getStringExtra("BusinessID"));
        order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
        order.setSupplierName(getIntent().getStringExtra("SupplierName"));
        order.setIsUniqueCode(getIntent().getIntExtra("IsUniqueCode", 0));
        jsonUtil = new JsonUtil();
        // Sounds, views and the list adapter must exist before showData or any handler message
        // runs, because those use soundPool, the field views and orderAdapter.
        initSoundPool();
        initView();
        initListview();
        // A non-empty order number starts the fetch through message 2. The handler runs loadData
        // from the message queue after onCreate has returned.
        if (!order.getOrderNo().equals("")) {
            myHandler.sendEmptyMessage(2);
        }
        // Draws the extras-only header now; showData runs again when loadData posts message 3.
        showData();
        field_barcode.requestFocus();

    }
    private PrintService printService = null;
    /**
     * Bound by autoBindPrintService on resume and unbound in onPause. Printer state reaches
     * myHandler as messages with what set to 100 and the state in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each state change reported by the service is posted to myHandler with the same what
            // and arg1 layout as the status messages below.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int state) {
                    Message tdrawMsg = new Message();
                    tdrawMsg.what = 100;
                    tdrawMsg.arg1 = state;
                    ActivityWmsReceiptDetail.this.myHandler.sendMessage(tdrawMsg);
                }
            });
            // Reconnects printer 0, and its current status then decides which of two arg1 values
            // is posted.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                // 连接正常
                Message tdrawMsg = new Message();
                tdrawMsg.what = 100;
                tdrawMsg.arg1 = 1152;
                ActivityWmsReceiptDetail.this.myHandler.sendMessage(tdrawMsg); //发送消息
            } else {
                Message tdrawMsg = new Message();
                tdrawMsg.what = 100;
                tdrawMsg.arg1 = 144;
                ActivityWmsReceiptDetail.this.myHandler.sendMessage(tdrawMsg); //发送消息
            }

        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message tdrawMsg = new Message();
            tdrawMsg.what = 100;
            tdrawMsg.arg1 = 144;
            ActivityWmsReceiptDetail.this.myHandler.sendMessage(tdrawMsg); //发送消息
        }
        @Override
        public void onBindingDied(ComponentName name) {
            Message tdrawMsg = new Message();
            tdrawMsg.what = 100;
        }
    };


    /**
     * Receiving containers filled by loadBeihuoContainer. The map stores each code as both key and
     * value and serves as a lookup set for scans, while the list keeps the server's order so
     * message 6 can preselect its first entry.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<String, String>();
    List<HouseContainer> listBeihuoContainer = new ArrayList<HouseContainer>();


    /**
     * Builds a pool of up to 15 streams on the music stream type and loads six clips.
     * SoundPool.load is asynchronous, so a play call made before a clip has finished loading plays
     * nothing, and the empty completion listener waits for nothing.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool =builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);

        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Looks up every view and wires the buttons. It must run before showData, showDetail or any
     * handler message, since all of them write to the fields found here. The barcode field's key
     * listener is where scans enter.
     */
    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWmsReceiptDetail.this.finish();
            }
        });


        Button btn_sign = (Button) findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(this);
        Button btn_sign_all = (Button) findViewById(R.id.btn_sign_all);
        btn_sign_all.setOnClickListener(this);

        // Lets touch users submit a scan: it focuses the barcode field and gives it a synthetic
        // Enter key-down, which reaches the key listener below just as a scanner's Enter would,
        // then hides the keyboard.
        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                field_barcode.requestFocus();
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        });

        Button btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the label screen for this order number; the extras carry the order number
                // and fixed type values.
                Intent intent = new Intent();
                intent.setClass(ActivityWmsReceiptDetail.this, ActivityWmsPrintLabel.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                intent.putExtra("Type", "shouhuo");
                intent.putExtra("Qty", "shouhuo");
                startActivity(intent);
            }
        });

        Button btn_pics = (Button) findViewById(R.id.btn_pics);
        btn_pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order's pictures and order number to the shared image screen.
                Intent intent = new Intent();
                intent.setClass(ActivityWmsReceiptDetail.this, ActivityCommImages.class);
                intent.putExtra("pics", order.getPics());
                intent.putExtra("OrderNo", order.getOrderNo());
                startActivity(intent);
            }
        });

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        field_supplier_deliveryno = (TextView) findViewById(R.id.field_supplier_deliveryno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_qty = (TextView) findViewById(R.id.field_qty);
        field_skuname = (TextView) findViewById(R.id.field_skuname);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_sku = (TextView) findViewById(R.id.field_sku);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_batch = (EditText) findViewById(R.id.field_batch);
        field_qtysign_new = (AmountView)findViewById(R.id.field_qtysign_new);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtysign = (TextView) findViewById(R.id.field_total_qtysign);
        field_scanresult = (TextView)findViewById(R.id.field_scanresult);

        field_barcode = (TextView)findViewById(R.id.field_barcode);

        // Handles one scan per Enter key-down. Returning true consumes the key, and each path that
        // acts also clears the field so it is ready for the next scan. Key-ups and other keys fall
        // through and return false.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field returns false, so Enter keeps its default behaviour and
                    // nothing is looked up.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Scanners may append line breaks, and removing them keeps the container
                    // lookup and the splits below from seeing them.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    boolean isPartName = false;

                    // a scanned receiving container code selects the container
                    if (mapBeihuoContainer.containsKey(tmpboxno)) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_containercode.setText(tmpboxno);
                        field_barcode.setText("");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;

                    }


                    // While a request is in flight, a product scan is cleared and dropped, not
                    // queued.
                    if (isPartName || uploading) {
                        field_barcode.setText("");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return true;
                    }


                    // A product scan needs a container first. Message 999 shows errMsg as both the
                    // dialog's title and its message.
                    if (field_containercode.getText().toString().equals("")) {
                        errMsg = "请先扫描库位";
                        myHandler.sendEmptyMessage(999);
                        soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);

                        field_barcode.setText("");
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        return true;

                    }
                    // Trims the scan in a fixed order: cut at the first space, then the first
                    // comma, then the first '#', then remove every '-'. For example
                    // "AB-12;x;y;B7,Q" becomes "AB-12;x;y;B7" after the comma cut and
                    // "AB12;x;y;B7" after the hyphens are removed.
                    if (tmpboxno.contains(" ")) {
                        tmpboxno = tmpboxno.split(" ", -1)[0];
                    }

                    if (tmpboxno.contains(",")) {
                        tmpboxno = tmpboxno.split(",", -1)[0];
                    }
                    if (tmpboxno.contains("#")) {
                        tmpboxno = tmpboxno.split("#", -1)[0];
                    }
                    tmpboxno = tmpboxno.replace("-", "");
                    // the fourth ';'-separated part of the barcode is the batch
                    if (tmpboxno.split(";").length > 3) {
                        field_batch.setText(tmpboxno.split(";")[3]);
                    }

                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    field_scanresult.setText(tmpboxno);
                    // The first ';' part is compared with each line's goods code, SKU and supplier
                    // SKU, in list order. The first line matching any of the three wins, so after
                    // sortScanList a partly signed or unsigned line is found before a fully signed
                    // one with the same code.
                    String tmpGoodsCode = tmpboxno.split(";", -1)[0];
                    boolean finded = false;
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getGoodsCode().equals(tmpGoodsCode) || obj.getSKU().equals(tmpGoodsCode) || obj.getSupplierSKU().equals(tmpGoodsCode)) {
                            selectedReceiptDetail = obj;
                            // The selection is already stored here; message 7 fills the detail
                            // fields and beeps a second time.
                            myHandler.sendEmptyMessage(7);
                            finded = true;
                            break;
                        }
                    }
                    if (!finded) {
                        // A scan matching no line shows the 999 dialog with the trimmed scan text
                        // and leaves the current selection unchanged.
                        errMsg = "来货单不包含条码（" + tmpboxno + "）";
                        soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);

                        field_barcode.setText("");
                        myHandler.sendEmptyMessage(999);
                        return true;
                    }
                    field_barcode.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The binder arrives later through
     * conn.onServiceConnected, so printService stays null until then.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onPause() {

        super.onPause();

        // unbindService throws when nothing is bound, for example when onResume skipped binding
        // because no address is stored, so the exception is swallowed.
        try {
            unbindService(conn);
        } catch (Exception ex) {

        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When no device address is stored for index 0, binding is skipped with a long toast. The
        // guarded unbind in onPause copes with that case.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code only, so any screen started from here that finishes with
        // RESULT_OK triggers loadData, whatever its request code.
        switch (resultCode) {
            case RESULT_OK:
                loadData();
                break;

            default:
                break;
        }
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode.DISABLED turns off pulling, so the refresh listener below only formats time labels
        // and never reloads data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(
                        ActivityWmsReceiptDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWmsReceiptDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter is given listOrder itself, which loadData and sortScanList change in place
        // with clear, addAll, remove and add rather than replacing the list.
        orderAdapter = new ReceiptSignDetailAdapter(ActivityWmsReceiptDetail.this, R.layout.wms_item_receipt_sign_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The click position is one higher than the list index, so position 1 selects
                // listOrder.get(0).
                selectedReceiptDetail = listOrder.get(position-1);
                showDetail();
            }
        });
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Redraws the header and the list from order and listOrder. Status 4 and 3 get their own
     * labels, and every other status value gets the default label.
     */
    public void showData(){
        switch (order.getStatus()) {
            case 4:
                field_status.setText(" （部分收货) ");
                break;
            case 3:
                field_status.setText(" (已签收) ");
                break;
            default:
                field_status.setText("（未签收) ");
                break;
        }
        field_orderno.setText(order.getOrderNo());

        // A batch stored on the order wins; otherwise the current date formatted as yyyyMMdd is
        // proposed. Because showData runs after every reload, including the one after each
        // successful sign, a batch typed or scanned by hand is overwritten here.
        if (order.getBatch() != null && !order.getBatch().equals("")) {
            field_batch.setText(order.getBatch());
        } else {
            field_batch.setText(DateUtil.getNow("yyyyMMdd"));
        }
        field_housecode.setText(order.getHouseName() + "(" + order.getHouseCode() + ")");
        field_supplier_deliveryno.setText(order.getDeliveryNo());

        // listOrder was already changed by loadData, so notifying here redraws the rows, and
        // calQty brings the totals up to date.
        orderAdapter.notifyDataSetChanged();
        calQty();

    }

    /**
     * Fills the detail area from selectedReceiptDetail. Pack info reads qtyInBox/unit/unitBox.
     * Example: Qty 10 and QtySign 4 show "4/10" and set the amount view to 6 with a maximum of 6;
     * a fully signed line gets 0, which the sign button rejects as below 1.
     */
    public void showDetail(){
        field_goodscode.setText(selectedReceiptDetail.getGoodsCode());
        field_sku.setText(selectedReceiptDetail.getSKU());
        field_sku.setText(selectedReceiptDetail.getSKU());
        field_packinfo.setText(String.valueOf(selectedReceiptDetail.getQtyInBox()) + "/" + selectedReceiptDetail.getUnit() + "/" + selectedReceiptDetail.getUnitBox());
        field_skuname.setText(selectedReceiptDetail.getSupplierCode() + "/" + selectedReceiptDetail.getSkuName());
        field_qty.setText(String.valueOf(selectedReceiptDetail.getQtySign()) + "/" + String.valueOf(selectedReceiptDetail.getQty()));
        field_qtysign_new.setAmount(selectedReceiptDetail.getQty() - selectedReceiptDetail.getQtySign());
        field_qtysign_new.setMax(selectedReceiptDetail.getQty() - selectedReceiptDetail.getQtySign());
    }
    /**
     * Sums Qty and QtySign over all lines in two passes. For example, lines (10 ordered, 4 signed)
     * and (5, 5) show totals 15 and 9, and an empty list shows 0 and 0.
     */
    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalSign = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalSign += listOrder.get(i).getQtySign();
        }
        field_total_qtysign.setText(String.valueOf(totalSign));
    }

    /**
     * Posts the SKU, the batch and the amount from the quantity view. On success listBarcodes is
     * emptied and refilled from the parsed list, and message 7 redraws the detail; a null parse
     * leaves the list empty and posts nothing.
     */
    public void genSkuBarcodes(String SKU, String Batch) {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/product/genSkuBarcodes");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("BusinessID", order.getBusinessID());
        pdest.addQueryStringParameter("SKU", SKU);
        pdest.addQueryStringParameter("Batch", Batch);
        pdest.addQueryStringParameter("qty", field_qtysign_new.getAmount());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply is ignored silently, with no dialog and no message.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<WmsBarcode> tmplist = JSON.parseArray(data, WmsBarcode.class);
                        listBarcodes.clear();
                        if (tmplist != null) {
                            listBarcodes.addAll(tmplist);
                            myHandler.sendEmptyMessage(7);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code 99999 opens the login-timeout dialog (995), and any other
                        // failure code shows the 994 dialog with the server's message. The other
                        // requests in this class follow the same convention.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse or handling exception shows the 993 dialog. A transport error gives
                    // 992, and a cancellation gives 991, which falls through and shows the 992
                    // dialog as well.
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
     * Looks up the last displayed scan, field_scanresult, in the order's warehouse and business,
     * sending batch and container as empty strings. A found SKU is stored in skuFinded and posts
     * message 10, the success sound; a null parse posts message 4, a toast.
     */
    public void FindBarcode(){
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/FindBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("Batch", "");
        pdest.addQueryStringParameter("ContainerCode", "");
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("BusinessID", order.getBusinessID());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploading is cleared in every callback and again in onFinished, so a failed or
                // cancelled lookup does not leave scans blocked.
                uploading = false;
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        skuFinded = JSON.parseObject(data, WMsProductSku.class);
                        if (skuFinded!= null) {
                            myHandler.sendEmptyMessage(10);
                        } else {
                            myHandler.sendEmptyMessage(4);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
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
                errMsg = "search" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }
    /**
     * Fetches container code rules for eight container types, sent as one comma-separated
     * parameter, for the order's warehouse. A success replaces partCodeRules, and a null list
     * leaves it empty.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * Requests the default containers of a single type for the order's warehouse. On success the
     * map and the list are both rebuilt and message 6 preselects the first container, which
     * replaces any container chosen earlier. A null parsed list makes the loop throw, and the
     * catch reports it as message 993.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getDefaultContainerByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerType", "收货库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        listBeihuoContainer.clear();

                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        // Each code goes into the map as both key and value; a repeated code keeps
                        // one map entry but appears twice in the list.
                        for (HouseContainer obj : tmpList
                        ) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                        listBeihuoContainer.addAll(tmpList);
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
                errMsg = "loadBeihuoContainer:" + ex.getMessage();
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
     * Fetches the receipt by order number. The list is cleared before the null check, so a null
     * parse leaves an empty list while message 3 still redraws the header from the old order.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        // A non-null parsed object replaces the one built from intent extras, so
                        // only values present in the reply remain.
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);

                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // The new order's details fill the shared list, and sorting has to
                            // happen before message 3 so that the adapter shows the sorted order.
                            // The rule and container requests then run on their own and may finish
                            // in any order.
                            listOrder.addAll(order.getDetails());
                            sortScanList();
                            loadPartNameRules();
                            loadBeihuoContainer();

                        }
                        // Message 3 runs showData, which notifies the adapter and recalculates the
                        // totals.
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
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
                errMsg = "loadData：" + ex.getMessage();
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
     * With sign_all false, ConfirmSingle signs the displayed SKU with the amount from the quantity
     * view; with true, ConfirmAll gets only the shared parameters. Both send batch, order number,
     * container and the delete checkbox, read from the views at call time, as JSON content.
     */
    public void confirm(boolean sign_all) {

        uploading = true;
        RequestParams pdest;
        if (!sign_all) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext())  + "wms/receipt/ConfirmSingle");
            pdest.addQueryStringParameter("SKU", field_sku.getText().toString());
            pdest.addQueryStringParameter("Cost", "0");
            pdest.addQueryStringParameter("qty", "" + field_qtysign_new.getAmount());

        } else {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/receipt/ConfirmAll");
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Batch", field_batch.getText().toString());
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ContinerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("delete", chk_delete.isChecked());
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is cleared before the empty-reply check, so an empty reply still frees
                // the sign buttons.
                uploading = false;
                if (result == null || result.equals("")) return;
                try {
                    // A success stores the returned barcode in productBarcode and posts 11.
                    // Failure codes branch: 99999 opens the login dialog, -300 plays the
                    // repeat-scan sound through the handler, 30006 plays only a sound with no
                    // dialog, and anything else plays the failure sound and shows the 994 dialog.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    } else {


                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);

                        } else if ("30006".equals(errCode)) {
                            soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        }else {
                            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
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
                errMsg = "confirm:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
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
     * Only runs with two or more lines. The first pass walks backward and moves each line with Qty
     * equal to QtySign, including a 0/0 line, to the end; walking backward keeps the indices not
     * yet visited in place. The second pass walks forward and moves lines with 0 < QtySign < Qty
     * to the front. Both passes reverse the order of the lines they move: with P partly signed, U
     * unsigned and F fully signed, [P1,U,F1,P2,F2] becomes [P1,U,P2,F2,F1] and then
     * [P2,P1,U,F2,F1].
     */
    public void sortScanList() {
        if (listOrder != null && listOrder.size() > 1) {
            // fully signed lines go to the end
            for (int i = listOrder.size(); i > 0; i--) {
                ReceiptDetail tmpobj = listOrder.get(i - 1);
                if (tmpobj.getQty() == tmpobj.getQtySign()) {
                    listOrder.remove(i - 1);
                    listOrder.add(tmpobj);
                }
            }
            // partly signed lines go to the front
            for (int i = 0; i < listOrder.size(); i++) {
                ReceiptDetail tmpobj = listOrder.get(i);
                if (tmpobj.getQtySign() > 0 && (tmpobj.getQtySign() < tmpobj.getQty())) {
                    listOrder.remove(i);
                    listOrder.add(0, tmpobj);
                }
            }
        }

    }


    /**
     * Created with the activity, so it handles messages on the main thread's looper. Each screen
     * update from the network callbacks goes through this switch by message code, and codes with
     * no case here are ignored.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {

                case -300:
                    // The repeat-scan sound, loaded at creation, is played.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);

                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;


                // After a successful sign the amount is reset to 1 rather than recomputed, since
                // the showData run triggered by loadData does not call showDetail; the detail
                // fields keep the pre-sign quantities until a line is selected again.
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    field_qtysign_new.setAmount(1);
                    loadData();
                    chk_delete.setChecked(false);

                    break;

                // Confirms a save and then closes this screen when the dialog button is pressed.
                case 1:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;

                // Message 4 is posted when FindBarcode parses a null SKU, and it shows a short
                // toast.
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                    break;

                case 7:
                    showDetail();
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    break;


                case 990:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;


                // Preselects the first receiving container each time the containers are reloaded,
                // which follows every successful loadData, including the one after each sign.
                case 6:
                        if (listBeihuoContainer.size() > 0) {
                            field_containercode.setText(listBeihuoContainer.get(0).getContainerCode());
                        }
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Ignores errMsg and sends the user to the login screen once the dialog is
                // dismissed.
                case 995:
                    new AlertDialog.Builder(ActivityWmsReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsReceiptDetail.this);
                                }
                            }).create().show();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
            }
        }

    };
    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false and shows the 999 dialog when the container field is empty; otherwise returns
     * true.
     */
    public boolean validate() {

        if (field_containercode.getText().toString().equals("")) {
            errMsg = "库位不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * The sign button needs a container, a displayed SKU (set only by selecting a line) and an
     * amount of at least 1, and sign-all needs only the container. Any missing value shows the 999
     * dialog and returns; otherwise confirm runs unless a request is already in flight.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_sign:
                if (field_containercode.getText().toString().equals("")) {
                    errMsg = "请先扫描库位";
                    myHandler.sendEmptyMessage(999);
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);

                    field_barcode.setText("");
                    return;
                }
                if (field_sku.getText().toString().equals("")) {
                    errMsg = "请输入或者扫描零件号！";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // A fully signed line presets the amount to 0 in showDetail, so signing it again
                // stops here.
                if (field_qtysign_new.getAmount() < 1) {
                    errMsg = "最少签收数量为1！";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                if (!uploading && validate()) {
                    confirm(false);
                }
                break;
            case R.id.btn_sign_all:
                if (field_containercode.getText().toString().equals("")) {
                    errMsg = "请先扫描库位";
                    myHandler.sendEmptyMessage(999);
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);

                    field_barcode.setText("");
                    return;
                }
                if (!uploading && validate()) {
                    confirm(true);
                }
                break;

            default:
                break;
        }

    }

}
