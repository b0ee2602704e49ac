/*
 * A warehouse receiving screen for a single receipt order, on which scanned supplier labels are
 * turned into received items and printed labels. onCreate reads the order number from the intent
 * and starts four server loads: the order and its detail rows, the receiving locations, the
 * location-code rules, and the houses for the spinner. Each load reports back by posting a code to
 * myHandler, which updates views, plays sounds and shows dialogs. A scan is first checked against
 * the location rules. Otherwise it is parsed according to the order's supplier code and posted to
 * the receive endpoint through searchBarcode, and the barcode returned may then be printed through
 * the bound PrintService. The shared state is the fields order, listOrder, productBarcode,
 * BoxtypeSelected, errMsg and uploading.
 */
package com.evlevia.staff.parts;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptDetail;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.wh.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the connect and add-detail buttons, routed by view id in onClick.
 * The TextToSpeech listener callback onInit has an empty body.
 */
public class ActivityPartsReceiptScanReinDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    private ArrayAdapter<SpinnerItem> adapter_house;
    private AlertDialog alertDialogBoxtype;
    Button btn_connect;
    CheckBox chk_autoprint;
    /**
     * Callbacks write the message text here and then post a dialog code. The dialog reads the
     * field when the message is handled, so a later write before that point changes the text
     * shown.
     */
    public String errMsg;
    TextView field_barcode;
    TextView field_batch;
    TextView field_boxtype;
    TextView field_confirm_qty;
    TextView field_containercode;
    TextView field_model;
    TextView field_orderno;
    TextView field_productcode;
    TextView field_qty_in_unit;
    TextView field_scanresult;
    TextView field_status;
    TextView field_total_qty;
    JsonUtil jsonUtil;

    private PullToRefreshListView mPullRefreshListView;

    private ReceiptDetailAdapter orderAdapter;
    SoundPool soundPool;
    private Spinner spinner_house;
    /**
     * The spinner adapter holds this same list instance. loadHouse therefore clears and refills it
     * in place rather than replacing it.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * The detail rows of the loaded order, shared with orderAdapter. Every update mutates this
     * instance so that the adapter sees the change. The scan matching, the quantity checks and
     * calQty all read it.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    /**
     * The choices for the box-type dialog, each in the form "boxType#qtyInUnit", built by
     * checkModel_GKSS when more than one row matches a model.
     */
    public String[] itemsBoxtype = {};
    /**
     * Holds "boxType#qty" while the dialog is open and only the box type after confirmation. The
     * value is sent in the receive request and printed on the label.
     */
    public String BoxtypeSelected = "";
    /**
     * A scratch sum reused by calQty for both totals. It holds the confirmed total after each
     * call.
     */
    int totalQty = 0;

    /**
     * Starts as an empty Receipt that carries only the order number from the intent. loadData
     * replaces it with the server copy, which supplies the status and the supplier code.
     */
    Receipt order = new Receipt();
    /**
     * The last barcode record returned by the receive call, either new or duplicate. Messages 10
     * and 11 match rows by its product code, and printLabel prints its fields.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * Set true when a receive request starts and cleared when it ends. While true, the key
     * listener ignores product scans but still accepts location scans.
     */
    Boolean uploading = false;

    private PrintService printService = null;
    /**
     * Connects to PrintService, whose binding is made in onResume and dropped in onPause.
     * Connection state reaches the UI only as message 100, with the status code in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        /**打印服务连接成功时调用该方法*/
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder to reach the service instance. onClick
            // and printLabel use it once it is set.
            printService = ((PrintService.MyBinder) service).getService();
            // Status changes from the service may arrive off the main thread. They are forwarded
            // as message 100 so that the button text is changed by the handler.
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int connectStatus) {

                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = connectStatus;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects slot 0, then queries it once. The result is posted as 1152 or 144, which
            // case 100 turns into the connected or unconnected button text.
            printService.reconnect(0);
            boolean flag = printService.queryStatus(0);
            if (flag) {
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

        /**打印服务断开连接时调用该方法*/
        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Posting 144 resets the button to "连接". Case 6 then stops printing and tries to
            // reconnect instead.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Rules from the server, each pairing a prefix with an exact code length. A scan matching any
     * rule is treated as a location, not a product label.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    /**
     * Codes of all receiving locations, with each code stored as both key and value. Only
     * containsKey is used, so the map acts as a set.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();

    /**
     * Created on the thread that builds the activity, so every posted code is handled on that
     * looper. Network callbacks and the print service talk to the views only through these codes.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 carries the printer status. Only 1152 sets the button to "断开", which case 6
                // reads as connected.
                case 100:
                    switch (msg.arg1) {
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
                // Posted after loadHouse refills list_house. With exactly two entries, the "请选择"
                // placeholder and one house, that house is preselected.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Shows a success dialog whose button closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    return;
                // Posted from onCreate, so loadData runs after onCreate has returned and the views
                // exist.
                case 2:
                    loadData();
                    return;
                // Posted by loadData and loadPartNameRules once they succeed, so the header and
                // totals are redrawn after either load.
                case 3:
                    showData();
                    return;
                case 4:
                    messageBox("保存成功");
                    return;
                // The print request. If the button does not read as connected, it asks the service
                // to reconnect and prints nothing; it does nothing when printService is still
                // null. Otherwise it prints the label for productBarcode and refreshes the totals.
                case 6:
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                            return;
                        }
                        return;
                    } else {
                        printLabel();
                        calQty();
                        return;
                    }
                // Adds one to every row whose product code equals the scanned one. It warns if any
                // such row then exceeds its delivery quantity, and the dialog text says the
                // receipt is already saved.
                case 10:
                    boolean bshuliangchaole = false;
                    for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                        if (listOrder.get(idetail).getProductCode().equals(productBarcode.getProductCode())) {
                            int qty = listOrder.get(idetail).getQty() + 1;
                            listOrder.get(idetail).setQty(qty);
                            // Example: QtyDelivery 5 and Qty 5 become Qty 6, so 6 > 5 sets the
                            // flag.
                            if (listOrder.get(idetail).getQty() > listOrder.get(idetail).getQtyDelivery()) {
                                bshuliangchaole = true;
                            }
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    if (bshuliangchaole) {
                        soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                        errMsg = "本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    }
                    return;
                // The success path of searchBarcode. It increments every row matching
                // productBarcode's product code, plays the over-quantity or success sound,
                // optionally queues a print and refreshes the totals.
                case 11:
                    Boolean checkqtyOver = false;
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty(obj.getQty() + 1);
                            // A row with QtyDelivery 10 reaching Qty 11 triggers the "数量已经超过"
                            // notice. The scan itself was already saved by the server.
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

                    //自动打印
                    if (chk_autoprint.isChecked()) {
                        // Queued rather than called, so printing runs after this case finishes.
                        // Case 6 still checks the printer connection.
                        myHandler.sendEmptyMessage(6);
                    }
                    // calQty recomputes both totals from listOrder after the increments above.
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    return;
                // Posted by every searchBarcode completion path. It does nothing when handled.
                case 13:
                    return;
                // The codes in the 99x range each show errMsg under their own title, which tells
                // apart the save, connection, cancellation and parse-failure paths.
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                // Posted when a callback's try block throws, for example while parsing JSON.
                // errMsg then holds the exception message.
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                // Posted when the server answers without success and with an error code other than
                // the login code "99999".
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                // Posted for server error code "99999". The fixed message does not use errMsg, and
                // the button opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanReinDetail.this);
                                }
                            }).create().show();
                    return;
                // errMsg is used as both the title and the message, so long messages appear twice.
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(
                            R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    return;
                // The server reported this label as already received. The duplicate sound plays,
                // and with auto-print on, the returned barcode is printed again. Quantities are
                // left unchanged.
                case -300: //重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    return;
            }
        }
    };

    /**
     * Setup order matters. The order number must be stored before message 2 triggers loadData, and
     * the views must exist before any callback posts a code that touches them.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.wh_activity_receipt_scan_rein_detail);

        // Null if the caller passed no "OrderNo" extra. It is then sent as the query parameter and
        // shown after loading.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        // These three requests run concurrently with loadData, and their replies can arrive in any
        // order.
        loadBeihuoContainer();//加载收货库位
        loadPartNameRules();//加载库位编码规则
        loadHouse();//加载仓库
    }

    /**
     * The pool plays up to 15 sounds at once on the music stream. Each load returns the sample id
     * that the play calls use later.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //Load声音
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        // The listener body is empty, so a sample played before it has finished loading may be
        // silent.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Wires the buttons, the barcode key handler, the detail list and the house spinner.
     * initListview must run before any handler code calls orderAdapter.
     */
    public void initView() {
        //返回
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsReceiptScanReinDetail.this.finish();
            }
        });
        //连接打印机
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        //添加
        Button btn_adddetail = (Button) findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);


        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // The scanner delivers each code as typed text ended by Enter. Handling happens on the
        // Enter key-down, and returning true consumes the key.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter key gets its default handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are removed so that the prefix, length and map checks see the bare
                    // code.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    //判断是否库位
                    Boolean isPartName = false;
                    // A location is any code that starts with a rule's prefix and has exactly that
                    // rule's length. Example: a rule with prefix "R" and length 6 matches "R00012"
                    // but not "R0001".
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            // Only codes listed in mapBeihuoContainer are accepted. A location of
                            // another type is rejected, the field is cleared and the listener
                            // returns at once.
                            if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                field_containercode.setText(tmpboxno);
                            } else {
                                soundPool.play(voiceIdKuweicuowu, 1.0f, 1.0f, 1, 0, 1.0f);
                                errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    // Product scans are ignored while a receive request is in flight. The field is
                    // still cleared below.
                    if (!isPartName && !uploading) {
                        // The raw scan is kept in this view because checkModel_GKSS, checkModel_HS
                        // and the request body all read it from there.
                        field_scanresult.setText(tmpboxno);
                        //先判断是否已经扫描过库位
                        if (field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1.0f, 1.0f, 1, 0, 1.0f);
                            field_barcode.setText("");
                            return true;
                        } else {
                            // Until the order is loaded the supplier code is treated as empty,
                            // so the label is not recognised. Label parsing depends on the
                            // supplier.
                            switch (order != null && order.getSupplierCode() != null ? order.getSupplierCode() : "") {
                                // Each supplier code selects its own label parser. A code with no
                                // case only plays the failure sound and sets errMsg; no dialog is
                                // posted.
                                case "GKSS":
                                    soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                    checkModel_GKSS();
                                    break;
                                case "E1500":
                                    soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                    checkModel_HS();
                                    break;
                                default:
                                    soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
                                    errMsg = "标签信息不能识别，请检查是否扫描错误！";
                                    break;
                            }
                        }
                    }
                    // Cleared on every Enter that reaches here, so the next scan starts from empty
                    // text.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }

    /**
     * Parses a pipe-separated supplier QR code, matches its model against the order rows
     * case-insensitively and then either sends the receipt directly or asks for a box type. Codes
     * of 75 characters or fewer, or with fewer than six fields, are ignored without any message.
     */
    public void checkModel_GKSS() {
        String tmpQrCode = field_scanresult.getText().toString();
        String tmpModel = "";
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;
        String tmpBatch = "";

        // The split with limit -1 keeps trailing empty fields. Six or more fields guarantees the
        // five pipes that the substring steps below rely on.
        if (tmpQrCode.length() > 75 && tmpQrCode.split("\\|", -1).length > 5) {
            //品番
            tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            // Each step drops one leading field. Model is field 1, fields 2 to 4 are skipped and
            // batch is field 5. Example: "M1|a|b|c|B7|..." gives model "M1" and batch "B7".
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            //固定抜け
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            //品名
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            //固定抜け
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            //生产批次
            tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));

            // When several rows match, the last match supplies the product code, qty-in-unit and
            // box type shown. Every match adds one "boxType#qty" entry.
            int countModel = 0;
            //判断品番是否能对应来货单
            String strBoxtype = "";
            for (int i = 0; i < listOrder.size(); i++) {
                if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                    countModel++;
                    BoxtypeSelected = listOrder.get(i).getBoxType();
                    tmpProductCode = listOrder.get(i).getProductCode();
                    tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                    // Example: rows with box types P1 (10 per unit) and P2 (20) give
                    // ",P1#10,P2#20". The leading comma is dropped before the split.
                    strBoxtype += "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit);
                }
            }
            // With no matching row, the scan belongs to another order. The receipt is not sent.
            if (countModel == 0) {
                soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
                errMsg = "该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
                return;
            } else {
                field_model.setText(tmpModel);
                field_batch.setText(tmpBatch);
                field_productcode.setText(tmpProductCode);
                field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
                // One match means the box type is known, so the receipt is sent at once. Several
                // matches defer sending to the dialog.
                if (countModel == 1) {
                    field_boxtype.setText(BoxtypeSelected);
                    searchBarcode();
                } else {
                    itemsBoxtype = strBoxtype.substring(1).split(",");
                    showSelectBoxType();
                }

            }
        }
    }

    /**
     * Parses a comma-separated supplier label. Field 1 is the model, field 3 the box type, field 4
     * the qty-in-unit and the first 8 characters of field 5 the batch. It then matches the model
     * against the order and sends the receipt.
     */
    public void checkModel_HS() {
        // Full-width commas become ASCII commas and all spaces are removed, so both separator
        // styles split the same way.
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，", ",").replaceAll(" ", "");
        String tmpModel = "";
        String tmpProductCode = "";
        String tmpBoxType = "";
        int tmpQtyInUnit = 0;
        String tmpBatch = "";


        // Example: "M1,x,P1,10,ABCDEFGH12" gives model M1, box type P1, qty 10 and batch
        // "ABCDEFGH".
        String[] arrQrCode = tmpQrCode.split(",");
        // Too few fields, a non-numeric quantity or a batch field shorter than 8 characters all
        // end in the failure dialog, and nothing is sent.
        try {
            //品番
            tmpModel = arrQrCode[0];
            tmpBoxType = arrQrCode[2];
            tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
            //批次
            tmpBatch = arrQrCode[4].substring(0, 8);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            soundPool.play(voiceIdShibai, 1.0f, 1.0f, 1, 0, 1.0f);
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        // Only the model is matched here. The last matching row supplies the product code, and the
        // box type comes from the label itself.
        int countModel = 0;
        //判断品番是否能对应来货单
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;
                tmpProductCode = listOrder.get(i).getProductCode();
            }
        }
        if (countModel == 0) {
            soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
            errMsg = "该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        } else {
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            field_boxtype.setText(tmpBoxType);
            // Set before searchBarcode, because the request body and the printed label read
            // BoxtypeSelected.
            BoxtypeSelected = tmpBoxType;
            searchBarcode();
        }
    }

    /**
     * Lets the user pick one "boxType#qty" entry. Confirming splits the entry, finds the row with
     * the same model, box type and qty-in-unit to get its product code, then sends the receipt.
     */
    public void showSelectBoxType() {
        // Preselects the first entry to match the checked index 0, so confirming without a tap
        // still has a value.
        if (itemsBoxtype.length > 0) {
            BoxtypeSelected = itemsBoxtype[0];
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
                this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface,
                                        int which) {
                        BoxtypeSelected = itemsBoxtype[which];
                    }
                });

        alertBuilder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface,
                                        int which) {
                        // Example: "P2#20" shows qty 20 and box type "P2", and BoxtypeSelected
                        // keeps only "P2" for the request and label.
                        field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                        field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                        BoxtypeSelected = BoxtypeSelected.split("#")[0];
                        //根据选择的器具 查询品番
                        for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                            // All three of model, box type and unit quantity must match. If
                            // several rows match, the last one's product code wins.
                            if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                                    && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                                    && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                                field_productcode.setText(listOrder.get(idetail).getProductCode());
                            }

                        }
                        // Sent only on confirm. Cancel closes the dialog without receiving
                        // anything.
                        searchBarcode();
                        alertDialogBoxtype.dismiss();
                    }
                });
        alertBuilder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface,
                                        int which) {
                        alertDialogBoxtype.dismiss();
                    }
                });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // 设置刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // The mode is DISABLED, so no pull gesture triggers these listeners. The list only
        // displays the rows.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPartsReceiptScanReinDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy()
                                .setLastUpdatedLabel(label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        DateUtils.formatDateTime(
                                ActivityPartsReceiptScanReinDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });

        // Need to use the Actual ListView when registering for Context Menu
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter wraps listOrder itself. The handler's notifyDataSetChanged calls redraw
        // whatever was changed in that list.
        actualListView.setAdapter(orderAdapter = new ReceiptDetailAdapter(this,
                R.layout.wh_item_receipt_detail, listOrder));

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Binds the house spinner to list_house, which loadHouse fills later. searchBarcode reads the
     * selected item's code.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // The result of the equals call is discarded, so selecting an item has no effect
                // here.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    spinner_house.getSelectedItem().toString().equals("请选择");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The connection's callbacks then
     * set printService and the button state.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**进入后台时调用该方法*/
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // unbindService throws if no binding exists, as when onResume skipped binding for lack
            // of a printer address. That exception is swallowed here.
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

        // Slot 0's stored printer address. Without one the service is not bound, printService
        // stays null and printing never starts.
        String macAddress = SPUtil.readMacFromDB(
                getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Binding again on each resume pairs with the unbind in onPause.
        autoBindPrintService();
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Shows the status text and order number, redraws the rows and recomputes the totals. Any
     * status other than 2, 3 or 4 is shown like status 1.
     */
    public void showData() {
        switch (order.getStatus()) {
            case 1:
                field_status.setText("在途");
                break;
            case 2:
                field_status.setText("已到达");
                break;
            case 3:
                field_status.setText("已签收");
                break;
            case 4:
                field_status.setText("部分收货");
                break;
            default:
                field_status.setText("在途");
                break;
        }
        field_orderno.setText(order.getOrderNo());

        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * Sums the delivery quantities into the total field and the received quantities into the
     * confirmed field. Example: rows (delivery 5, qty 3) and (delivery 2, qty 2) give 7 and 5.
     */
    public void calQty() {
        //统计开单数量和签收数量
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /**
     * Fetches the houses of the current department. On success it rebuilds list_house with the
     * "请选择" placeholder first, then posts 15.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The department comes from saved preferences, so the list depends on the logged-in user's
        // current department.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsondata) {
                try {
                    // A null or empty reply ends the callback with no message, so the spinner
                    // keeps its previous items.
                    if (jsondata == null || jsondata.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsondata)) {
                        String data = jsonUtil.jsonReturnData(jsondata);
                        list_house.clear();
                        // The placeholder carries an empty code. If it is selected, searchBarcode
                        // sends an empty house code.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                SpinnerItem item = new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode"));
                                list_house.add(item);
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(jsondata);
                        errMsg = jsonUtil.jsonReturnMsg(jsondata);
                        // "99999" is treated as not logged in and leads to the login prompt. Other
                        // error codes show errMsg.
                        if ("99999".equals(errCode)) {//没有登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Parse failures, such as a field missing in a house entry, are reported
                    // through 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which load failed.
                errMsg = "loadHouse:" + ex.getMessage();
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

    //加载库位编码规则
    public void loadPartNameRules() {
        // Loads the code rules for the listed location types. The key listener uses them to tell
        // location scans from product labels. Until they arrive, every scan is treated as a
        // product label.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsondata) {
                try {
                    if (jsondata == null || jsondata.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsondata)) {
                        // The old rules are cleared only on a successful reply. A failed load
                        // keeps the rules already held.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(jsondata);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Success posts 3, which redraws the order view. The rules themselves have
                        // no view.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(jsondata);
                        errMsg = jsonUtil.jsonReturnMsg(jsondata);
                        if ("99999".equals(errCode)) {//没有登陆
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

    //加载收货库位
    public void loadBeihuoContainer() {
        // Posts a JSON filter for receiving-type locations that are not deleted. It asks for one
        // page of up to 10000 entries, so codes past that page are not loaded.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");

        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsondata) {
                try {
                    if (jsondata == null || jsondata.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsondata)) {
                        // The set is rebuilt only on success. No message is posted, because
                        // nothing on screen shows it.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(jsondata);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(jsondata);
                        errMsg = jsonUtil.jsonReturnMsg(jsondata);
                        if ("99999".equals(errCode)) {//没有登陆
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
     * Fetches the order by its number. On success it swaps in the server copy and reloads
     * listOrder in place, then posts 3 to draw it.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/Receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsondata) {
                try {
                    if (jsondata == null || jsondata.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(jsondata)) {
                        String data = jsonUtil.jsonReturnData(jsondata);
                        Log.d("data", "data=" + data);
                        Receipt loaded = JSON.parseObject(data, Receipt.class);
                        // The rows are cleared even when the parse yields null, so a reply with
                        // empty data leaves an empty list.
                        listOrder.clear();
                        if (loaded != null) {
                            order = loaded;
                            // addAll on the shared list keeps the adapter's reference valid. An
                            // exception thrown here goes to the 993 dialog.
                            listOrder.addAll(order.getDetails());
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(jsondata);
                        errMsg = jsonUtil.jsonReturnMsg(jsondata);
                        if ("99999".equals(errCode)) {//没有登陆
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

    // 收货并生成标签
    public void searchBarcode() {
        // Raised before the request is built so that scans arriving in the meantime are ignored.
        // Every callback path clears it again.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The body is taken from what is on screen: the selected location, order number, product
        // code, model and batch, with BoxtypeSelected and the raw scan.
        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        // With no house in the spinner yet, or the "请选择" placeholder, an empty house code is
        // sent.
        SpinnerItem selectedHouse = (SpinnerItem) spinner_house.getSelectedItem();
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        // The raw QR text is sent along with the parsed fields.
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());
        receiptAndPrintBarcode.setRein(1);
        //body
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String jsondata) {
                // Posts 13 and clears uploading before the reply is inspected, so scanning resumes
                // even if parsing below fails.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (jsondata == null || jsondata.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(jsondata)) {
                        String data = jsonUtil.jsonReturnData(jsondata);
                        Log.d("data", "data=" + data);
                        // The returned record replaces productBarcode. Message 11 then uses its
                        // product code to find the rows and, with auto-print on, prints it.
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(jsondata);
                        if ("99999".equals(errCode)) {//没有登陆
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {//重复添加
                            // A duplicate still returns the existing record, so a reprint under
                            // -300 uses the same barcode.
                            String data = jsonUtil.jsonReturnData(jsondata);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            // Any other server error plays the scan-failure sound and shows the
                            // server's message under 994.
                            errMsg = jsonUtil.jsonReturnMsg(jsondata);
                            soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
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
                errMsg = "searchBarcode:" + ex.getMessage();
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
                // Clears the flag again once the request ends, whichever branch ran before.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Used by message 4 for a short toast, tied to the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    //按钮点击
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect://连接打印机
                if (printService != null) {
                    // A manual reconnect. The resulting status reaches the button through the
                    // service callback.
                    printService.reconnect();
                }
                break;
            case R.id.btn_adddetail://添加
                // Opens the add-detail screen for the same order number.
                intent.setClass(this, ActivityPartsReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds one TSC label for productBarcode and sends it through the print service. Case 6 calls
     * it only after seeing the connected button text, which is set only once the service has
     * bound.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);// 开启撕纸模式
        // Sets the label size and gap, with direction BACKWARD and reference at origin. The layout
        // coordinates below assume this size and direction.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();

        // The QR payload joins barcode, product code, creation time, supplier code and model with
        // ';'. Example: "B1;P9;<time>;S1;M1".
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // The QR command is written as raw text and encoded as UTF-8 so the quoted payload passes
        // through unchanged.
        tsc.addStrToCommand("QRCODE " + 30 + "," + 40 + "," + LabelCommand.EEC.LEVEL_L + "," + 8 + "," + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue() + "," + "\"" + qrcode + "\"" + "\r\n", "utf-8");

        // The text lines stand at x 290, beside the QR code at x 30. The box type is printed at
        // double size.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + BoxtypeSelected);
        // The barcode text is printed at double size under the QR code.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, productBarcode.getBusTitle() + "1号标签");

        // Prints one copy of one set, then adds a beep and a cash-drawer pulse.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // printService is used without a null check. The callers reach here only when the service
        // has reported itself connected.
        printService.printTSC(tsc);
    }
}
