/*
 * Runs the receiving scan screen for one order, whose number arrives in the launching intent.
 * onCreate starts three HTTP loads: the order with its detail rows, the allowed receiving location
 * codes, and the location-code rules. Each load reports failure to myHandler as a numbered message
 * that opens a dialog. Each scan is first tested against the rules: a match must be a known
 * location and becomes the current one, while any other text is parsed as a supplier QR code
 * according to the order's supplier code. searchBarcode posts the parsed fields with the current
 * location; on success myHandler counts up the matching rows and, if auto print is ticked, prints
 * a label on the Bluetooth printer that onResume connects and onPause closes.
 */
package com.evlevia.staff.whgtu;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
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
import android.widget.CheckBox;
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
import com.evlevia.staff.whgtu.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.whgtu.model.ContainerCodeRule;
import com.evlevia.staff.whgtu.model.HouseContainer;
import com.evlevia.staff.whgtu.model.Receipt;
import com.evlevia.staff.whgtu.model.ReceiptDetail;
import com.evlevia.staff.whgtu.model.WHProductBarcode;
import com.evlevia.staff.whgtu.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so that onClick can serve the connect and add-detail buttons,
 * which initView registers with this activity; the TextToSpeech callback onInit has an empty body.
 */
public class ActivityWHReceiptScanReinDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {


    /**
     * Holds the current location code. Only a scan found in mapBeihuoContainer sets it, a QR scan
     * is refused while it is empty, and searchBarcode sends its text as the container code, so it
     * stays in force across scans until another location is accepted.
     */
    TextView field_containercode;
    TextView field_orderno;
    /**
     * When ticked, a successful receipt (message 11) posts message 6, which prints a label only if
     * the printer shows as connected.
     */
    CheckBox chk_autoprint;
    TextView field_status;
    /**
     * calQty writes the sum of QtyDelivery over all rows into field_total_qty and the sum of Qty
     * into field_confirm_qty.
     */
    TextView field_total_qty;
    TextView field_confirm_qty;

    /**
     * Parsed fields of the last QR scan, filled by checkModel_GKSS, checkModel_HS or the box type
     * dialog. searchBarcode reads them back from the views to build its request, so they must be
     * set before it runs.
     */
    TextView field_model;
    TextView field_boxtype;
    TextView field_qty_in_unit;
    TextView field_batch;
    TextView field_productcode;
    /**
     * Raw text of the last scan that matched no location rule. It is set before the location
     * check, the parsers read from it, and searchBarcode sends it as the supplier QR code.
     */
    TextView field_scanresult;
    /**
     * Input that receives the scanner text; the key listener acts on Enter and empties it after
     * each handled scan.
     */
    TextView field_barcode;

    /**
     * Detail rows of the loaded order. ReceiptDetailAdapter is built on this same list, so
     * loadData clears and refills it in place rather than assigning a new list, and each change
     * needs notifyDataSetChanged to show.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * Sample ids returned by soundPool.load in initSoundPool and passed to play; each stays 0
     * until initSoundPool has run.
     */
    SoundPool soundPool;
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
     * Text for the next error dialog. It is set before an error code is sent to myHandler and read
     * only when that message is handled, so the dialog shows whatever value the field holds at
     * that moment.
     */
    public String errMsg;

    /**
     * Kept so that the dialog's own OK and cancel listeners can dismiss it.
     */
    private AlertDialog alertDialogBoxtype;
    /**
     * Choices for the box type dialog, each in the form boxType#qtyInUnit as built in
     * checkModel_GKSS.
     */
    public String[] itemsBoxtype = new String[]{};
    /**
     * Box type that searchBarcode sends and printLabel prints. While the box type dialog is open
     * it holds a full boxType#qtyInUnit entry, and the OK button cuts it back to the box type
     * alone.
     */
    public String BoxtypeSelected = "";

    /**
     * Reads the success flag, data, error code and message out of each server response.
     */
    JsonUtil jsonUtil;
    /**
     * Scratch sum that calQty reuses for both totals.
     */
    int totalQty = 0;
    /**
     * Until loadData succeeds this holds only the order number from the intent. Afterwards it is
     * the server's copy, whose supplier code picks the QR parser and whose status showData
     * displays.
     */
    Receipt order = new Receipt();
    /**
     * Barcode record returned by the last successful receipt. Messages 10 and 11 match detail rows
     * by its product code, and printLabel prints it.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();

    /**
     * Set when searchBarcode starts and cleared in its callbacks; location scans are still handled
     * while it is true.
     */
    Boolean uploading = false;

    //---------------- 连接蓝牙打印机需要的参数------------------
    Button btn_connect;

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Printer managers shared through DeviceConnFactoryManager and fetched again in each onResume.
     * Only slot 0 is used here, as a Bluetooth printer at the MAC read through SPUtil.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadPool threadPool;

    /**
     * Message codes for mHandler, which answers each of these two with a toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;  // 打印机命令错误
    private static final int CONN_PRINTER = 0x12;
    private int mPrinterId;
    private static final int CONN_MOST_DEVICES = 17;
    public static final int printer_lbl = 0;
    //---------------------------------------------------------

    //------------------usb打印机----------------------------------
    private PendingIntent mPermissionIntent;
    private String usbName;
    private UsbManager usbManager;
    /**
     * Created in onResume and used by the PRINTERCONNECT case of mHandler, so that message must
     * not be handled before onResume has run.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;

    //---------------------------------------------------------------

    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Receiving location codes from loadBeihuoContainer, stored with the code as both key and
     * value and used only for containsKey. A scan that matches a code rule is accepted as the
     * location only if it is a key here.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();

    /**
     * The order number is stored before message 2 is posted, because loadData reads it for its
     * query. Posting the message defers loadData until onCreate has returned, and the three loads
     * then complete in whatever order the responses arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.whgtu_activity_receipt_scan_rein_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);

        loadBeihuoContainer();

        loadPartNameRules();
    }


    /**
     * Builds a pool of up to 15 concurrent streams on the music stream type and loads each prompt
     * once, so later scans only call play with the stored ids. Loading is asynchronous, so a play
     * issued before a sample has finished loading may stay silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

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

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWHReceiptScanReinDetail.this.finish();
            }
        });
        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_adddetail = (Button) this.findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);

        field_containercode = findViewById(R.id.field_containercode);
        field_orderno = findViewById(R.id.field_orderno);
        chk_autoprint = findViewById(R.id.chk_autoprint);
        field_status = findViewById(R.id.field_status);
        field_total_qty = findViewById(R.id.field_total_qty);
        field_confirm_qty = findViewById(R.id.field_confirm_qty);
        field_model = findViewById(R.id.field_model);
        field_boxtype = findViewById(R.id.field_boxtype);
        field_qty_in_unit = findViewById(R.id.field_qty_in_unit);
        field_batch = findViewById(R.id.field_batch);
        field_productcode = findViewById(R.id.field_productcode);
        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = findViewById(R.id.field_barcode);


        // Only an Enter key-down is handled, and a handled Enter returns true so the key is
        // consumed. Other keys return false, so typing into the field goes on normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    // An empty field lets the Enter pass on unhandled.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Newlines are stripped so that the text can match rule lengths and map keys.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    boolean isPartName = false;

                    // 根据库位编码规则判断扫描的是库位还是供应商二维码
                    for (ContainerCodeRule tmpRule : partCodeRules)
                    {
                        // A scan is a location when it starts with a rule's prefix and has exactly
                        // that rule's length: with prefix "K" and length 5, "K0102" matches while
                        // "K01020" does not. Until loadPartNameRules fills the list, no scan is
                        // treated as a location.
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;

                            // A known location becomes the current one and stays for later QR
                            // scans. An unknown one leaves the earlier location in place and
                            // returns at once, so it is never parsed as a QR code.
                            if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            } else {
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }

                        }

                    }

                    // A QR scan that arrives while a receipt post is pending is dropped with no
                    // sound or message, and the field is still cleared below.
                    if (!isPartName && !uploading) {
                        // Stored before the location check, so field_scanresult holds this text
                        // even when the scan is refused.
                        field_scanresult.setText(tmpboxno);

                        // With no current location, nothing is parsed or posted.
                        if (field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }


                        // Each supplier code has its own QR layout. Unknown codes, and the missing
                        // one before the order has loaded, only play voiceIdShibai and set errMsg,
                        // and no request is sent.
                        switch (String.valueOf(order.getSupplierCode())) {
                            // String.valueOf turns a null supplier code into the text "null",
                            // which matches no case, so the switch reaches default instead of
                            // throwing.
                            case "GKSS":
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                checkModel_GKSS();
                                break;
                            case "E1500":
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                checkModel_HS();
                                break;
                            default:
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg = "标签信息不能识别，请检查是否扫描错误！";
                                break;
                        }

                    }

                    // Clears the input after every handled Enter, so the next scan starts from an
                    // empty field.
                    field_barcode.setText("");

                    return true;
                }
                return false;
            }
        });
        initListview();
    }

    /**
     * Reads a '|'-separated supplier code and looks its model up among the detail rows. It either
     * posts at once or first asks the user for the box type.
     */
    public void checkModel_GKSS() {
        String tmpQrCode = field_scanresult.getText().toString();
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;
        // Codes of 75 characters or fewer, or with fewer than five separators, are ignored with
        // no sound or message. Longer ones are read as '|'-separated fields, with field 0 the
        // model and field 4 the batch. "M|a|b|c|B|rest" gives model "M" and batch "B".
        if (tmpQrCode.length() > 75 && tmpQrCode.split("\\|", -1).length > 5) {
            // Everything before the first '|' is the model.
            String tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));

            // Each of these four steps drops text up to and including the next '|'. Afterwards
            // field 4 starts the string, and the next substring cuts it at its closing '|'.
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            String tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));

            // 查看list中 当前型号一共有多少  type 有多少种
            // 如果只有一种型号则 直接设定 器具和 数量
            // 如果 有多种型号 则 通过 下拉的方式 来 选择
            int countModel = 0;
            String strBoxtype = "";
            // Matching ignores case. Each row with the model adds ",boxType#qtyInUnit" to
            // strBoxtype, while BoxtypeSelected, the product code and the unit quantity keep the
            // values of the last match. Two rows with box types P1 and P2 and unit quantities 10
            // and 20 give ",P1#10,P2#20".
            for (int i = 0; i < listOrder.size(); i++) {
                if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                    countModel++;
                    BoxtypeSelected = listOrder.get(i).getBoxType();
                    tmpProductCode = listOrder.get(i).getProductCode();
                    tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                    strBoxtype = strBoxtype + "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit);
                }
            }


            // A model that is on none of the rows is refused with a dialog, and nothing is posted.
            if (countModel == 0) {
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg = "该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
                return;
            }

            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));

            // One matching row fixes the box type, so the receipt is posted at once. With more
            // than one, the post waits for the OK button of the box type dialog.
            if (countModel == 1) {

                field_boxtype.setText(BoxtypeSelected);
                searchBarcode();
            } else {
                // Dropping the leading comma before splitting keeps an empty first choice out of
                // the list: ",P1#10,P2#20" becomes P1#10 and P2#20.
                itemsBoxtype = strBoxtype.substring(1).split(",");
                showSelectBoxType();
            }

        }
    }


    /**
     * Reads a comma-separated supplier code and fills the scan fields from it and from the
     * matching detail rows. It then posts the receipt with no box type choice.
     */
    public void checkModel_HS() {
        // Full-width commas become ASCII commas and all spaces are removed before splitting, so
        // "M，a, b" and "M,a,b" give the same fields.
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，", ",").replaceAll(" ", "");
        String tmpProductCode = "";
        String tmpModel;
        String tmpBoxType = "";
        String tmpBatch = "";
        int tmpQtyInUnit = 0;
        // String.split drops trailing empty strings, so "M,a,T,10," yields four fields, not five,
        // and takes the first branch below.
        String[] arrQrCode = tmpQrCode.split(",");
        int countModel = 0;
        // A five-field code carries box type (field 2) and unit quantity (field 3) itself, with
        // the batch in field 4. Any other field count takes them from the first detail row with
        // the same model, reads the batch from field 2 and needs at least three fields. In both
        // cases the batch is the first 8 characters of its field, so that field needs at least 8
        // characters: "ABCDEFGHIJ" gives "ABCDEFGH". Any other code is refused with dialog 999.
        try {
            if (arrQrCode.length != 5) {
                tmpModel = arrQrCode[0];
                tmpBatch = arrQrCode[2].substring(0, 8);
                // Only the first row with the model is used, so countModel here ends as 0 or 1.
                for (int i = 0; i < listOrder.size(); i++) {
                    if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                        countModel++;
                        tmpBoxType = listOrder.get(i).getBoxType();
                        tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                        tmpProductCode = listOrder.get(i).getProductCode();
                        break;
                    }
                }
            } else {
                tmpModel = arrQrCode[0];
                tmpBoxType = arrQrCode[2];
                tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
                tmpBatch = arrQrCode[4].substring(0, 8);

                // Every row with the model is counted. Box type and unit quantity come from the
                // code itself, and only the product code comes from the rows, where the last match
                // wins.
                for (int i = 0; i < listOrder.size(); i++) {
                    if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                        countModel++;
                        tmpProductCode = listOrder.get(i).getProductCode();
                    }
                }
            }
        } catch (RuntimeException e) {
            // Reached, for example, for too few fields, a batch field shorter than 8 characters or
            // a unit quantity that is not an integer. The scan is refused before any field is
            // changed.
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        if (countModel == 0) {
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
            errMsg = "该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }

        field_model.setText(tmpModel);
        field_batch.setText(tmpBatch);
        field_productcode.setText(tmpProductCode);
        field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
        field_boxtype.setText(tmpBoxType);
        // The parsed box type becomes the value that searchBarcode sends and printLabel prints.
        BoxtypeSelected = tmpBoxType;
        searchBarcode();

    }


    /**
     * Shows itemsBoxtype as single-choice items. On OK it fills the box type, unit quantity and
     * product code from the chosen entry before posting.
     */
    public void showSelectBoxType() {

        //默认选择第一个值
        if (itemsBoxtype.length > 0) {
            // Matches the checked index 0 passed below, so pressing OK without touching the list
            // takes the first choice.
            BoxtypeSelected = itemsBoxtype[0];
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        //1: 弹出的dialog的标题
        alertBuilder.setTitle("请选择器具");
        //2: 设置操作内容,这里是一个单选框
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                //点击事件
                BoxtypeSelected = itemsBoxtype[which];

            }
        });

        //3:设置积极的点击选项
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // The chosen entry is split on '#': P2#20 puts 20 in the unit quantity field and P2 in
            // the box type field, and BoxtypeSelected keeps only P2.
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                //获取存储在内部变量的值，写入应该见的字段中
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];
                // The product code comes from the row whose model, box type and unit quantity all
                // match the chosen entry. If several do, the last wins; if none does, the code set
                // in checkModel_GKSS stays.
                for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                // Posts before dismissing. The cancel button only dismisses, so nothing is sent
                // for that scan.
                searchBarcode();
                alertDialogBoxtype.dismiss();
            }
        });
        //4:设置消极选项
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        //5:显示dialog
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }

    /**
     * 显示列表
     */
    private void initListview() {
        // Pulling is disabled, so the list only displays the detail rows.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptScanReinDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptScanReinDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, which is why the load and count code mutate that
        // list and then call notifyDataSetChanged.
        orderAdapter = new ReceiptDetailAdapter(this,
                R.layout.whgtu_item_receipt_detail,
                listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });
    }

    /**
     * Each time the screen leaves the foreground, all printer ports are closed and the connection
     * receiver is unregistered. onResume rebuilds both, so the two methods must stay paired.
     */
    @Override
    protected void onPause() {
        try {
            DeviceConnFactoryManager.closeAllPort();
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, as after an onResume that returned early with no saved MAC; that case is
            // only logged.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            Log.e("receier", "unregister  Receiver(receiver) 失败");
        } catch (Exception err) {
            Log.e("onPause", "onPause 出错");
        }

        super.onPause();
    }


    //获取蓝牙设备连接状态
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        // Turns printer connection broadcasts into button labels and mHandler messages.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_USB_PERMISSION:
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            //user choose YES for your previously popup window asking for grant perssion for this usb device
                            if (null != usbDevice) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            //user choose NO for your previously popup window asking for grant perssion for this usb device
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED://蓝牙连接断开广播
                    // A lost USB or Bluetooth link posts CONN_STATE_DISCONN, and mHandler then
                    // closes port 0.
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    break;
                // The state extra defaults to -1, which matches no constant and changes nothing.
                case ACTION_CONN_STATE:
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case CONN_STATE_DISCONNECT:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptScanReinDetail.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case CONN_STATE_CONNECTING:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWHReceiptScanReinDetail.this, getString(R.string.connecting));
                            break;
                        case CONN_STATE_CONNECTED:
                            // The button label doubles as the connection state: myHandler's print
                            // case prints only when the label starts with the text set here for
                            // CONN_STATE_CONNECTED. The other states restore the connect label.
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWHReceiptScanReinDetail.this, getString(R.string.str_conn_state_connected));
                            break;
                        case CONN_STATE_FAILED:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWHReceiptScanReinDetail.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Handles printer control messages, kept separate from myHandler's scan and dialog messages.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10://单点
                    // With no manager in slot 0, a Bluetooth one is built from the saved MAC. The
                    // lines after read slot 0 straight away, so they depend on build placing the
                    // manager in that slot of the shared array.
                    if (deviceConnFactoryManagers[0] == null) {

                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWHReceiptScanReinDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build();
                        build.setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }

                    break;
                // Toggles the printer: an open port is closed here, and a closed one is opened on
                // a pool thread made by threadFactoryBuilder, so the handler's thread is not held
                // while it connects.
                case PRINTERCONNECT://单点
                    if (deviceConnFactoryManagers[0] == null) {

                        Toast.makeText(ActivityWHReceiptScanReinDetail.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }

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

                case CONN_PRINTER:
                    Utils.toast(ActivityWHReceiptScanReinDetail.this, getString(R.string.str_cann_printer));
                    break;

                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWHReceiptScanReinDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                // Reads the array from DeviceConnFactoryManager directly rather than from the
                // field set in onResume.
                case CONN_STATE_DISCONN:

                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWHReceiptScanReinDetail.this, getString(R.string.str_disconnect_success));
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Action and state codes of the printer connection broadcast. onResume registers receiver for
     * ACTION_CONN_STATE, and the receiver compares the "state" extra with the four constants
     * below.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private static final String ACTION_CONN_STATE = "action_connect_state";

    /**
     * Message codes for mHandler, kept apart from the numbers that myHandler handles.
     */
    private static final int PRINTERCONNECT = 0x001;
    private static final int CONN_STATE_DISCONN = 0x007;//连接状态断开

    // 打印机连接状态广播中的状态值
    private static final int CONN_STATE_DISCONNECT = 0x090;
    private static final int CONN_STATE_CONNECTING = 0x120;
    private static final int CONN_STATE_FAILED = 0x240;
    private static final int CONN_STATE_CONNECTED = 0x480;


    /**
     * Fetches the shared manager array and builds a Bluetooth manager for slot 0 from the saved
     * MAC. It then registers the state receiver and, 1000 ms later, posts PRINTERCONNECT, which
     * opens the port if it is not connected. With no MAC saved it stops after the toast, before
     * the receiver is registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("WHReceiptDetail");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        mPrinterId = 0;
        // 绑定蓝牙打印机
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityWHReceiptScanReinDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build();
        build.setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(macAddress)
                .build();


        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CONN_STATE);
        registerReceiver(receiver, filter);

        Message message = new Message();
        message.what = PRINTERCONNECT; //消息(一个整型值)
        message.arg1 = printer_lbl;
        //延迟1s
        mHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }


    /**
     * Shows the order header and refreshes the list and totals; it runs through message 3, sent
     * after loadData and after loadPartNameRules.
     */
    public void showData() {
        // Statuses 1 to 4 each have their own label; any other value, including 0, shows the same
        // label as status 1.
        switch (order.getStatus()) {
            case 1: {
                field_status.setText("在途");
                break;
            }
            case 2: {
                field_status.setText("已到达");
                break;
            }
            case 3: {
                field_status.setText("已签收");
                break;
            }
            case 4:
                field_status.setText("部分收货");
                break;
            default:
                field_status.setText("在途");
                break;
        }
        // The order number displayed here is the one that searchBarcode later sends.
        field_orderno.setText(order.getOrderNo());

        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * Sets both totals from the rows: rows with delivery quantities 10 and 5 and received
     * quantities 4 and 5 show 15 and 9.
     */
    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        // totalQty is reset between the passes, so it ends holding the received sum.
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /**
     * Fetches the location code rules with a GET and replaces partCodeRules; until this succeeds,
     * every scan is treated as a supplier QR code.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScanReinDetail.this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // An empty body returns with no message and leaves the previous rules in
                    // place.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        // The list is cleared before parsing, so a payload that fails to parse
                        // leaves it empty and reports 993.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);

                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }

                        // Message 3 redraws the header and totals through showData.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        // Error code "99999" opens the login dialog 995; any other failure shows
                        // the server message in dialog 994. The same scheme recurs in the other
                        // requests, with 993 for exceptions while reading the response, 992 for
                        // request errors and 991 for cancellation.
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
                errMsg = ex.getMessage();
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
     * POSTs a JSON filter for the receiving locations and refills mapBeihuoContainer. Success
     * sends no message, so the map changes without any visible sign.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whhousecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScanReinDetail.this)));
        // Asks for page 1 with a page size of 1000.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");

        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {

                        // The map is cleared before the list is read, so a failure after this
                        // point leaves no accepted location.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);

                        for (HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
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
                errMsg = ex.getMessage();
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
     * GETs the receipt by order number and replaces order and the detail rows.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whReceipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScanReinDetail.this)));

        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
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

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        // The rows are cleared before the null check, so a null result empties the
                        // list while order keeps its earlier value.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            // The new object brings the supplier code and status used by the scan
                            // switch and showData.
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }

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
                errMsg = ex.getMessage();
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
     * Posts the current scan as a receipt, built from the fields on screen. On success the
     * returned barcode goes to productBarcode, and message 11 counts it and may print it.
     */
    public void searchBarcode() {
        // Set before the request is built, so a QR scan that arrives meanwhile is dropped by the
        // key listener.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "whreceipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWHReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWHReceiptScanReinDetail.this)));

        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        // The order number is read from the header field that showData fills, not from order.
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());
        // Rein is always 1 on this screen.
        receiptAndPrintBarcode.setRein(1);


        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13);

                // Cleared on every success path, before the body is checked.
                uploading = false;

                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Replaced before message 11 is sent, so the handler and printLabel both
                        // see this response.
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            // Other failures play voiceIdsaomiaoshibai and show the server message
                            // in dialog 994.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = ex.getMessage();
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
                // Every callback, including this one, clears uploading, so the flag is reset
                // whichever way the request ends.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches the numbered messages sent by the load and receipt callbacks and by the scan
     * listener; the error dialogs and the count updates go through here. It is created with the
     * no-argument constructor during construction, so it handles messages on the thread that built
     * the activity.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Message 2 starts loadData, and message 3 redraws through showData.
                case 2:

                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 6: //打印二维码及标签
                    // Printing relies on the button label that receiver sets for the connected
                    // state. Any other label toggles the connection and shows dialog 999, and the
                    // receipt just saved gets no label.
                    if (btn_connect.getText().toString().startsWith("断开")) {
                        printLabel();

                        calQty();

                    } else {
                        // 重新连接不自动打印
                        connectOrDisConnectToDevice(true);
                        errMsg = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }
                    break;
                case 10: {
                    boolean bshuliangchaole = false;
                    // Adds one to Qty of every row with the returned product code and warns when
                    // any of them passes its QtyDelivery: a row with delivery 5 and quantity 5
                    // becomes 6 and triggers the warning dialog.
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())) {
                            listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                            if (listOrder.get(i).getQty() > listOrder.get(i).getQtyDelivery()) {
                                bshuliangchaole = true;
                            }
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();

                    if (bshuliangchaole) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg = "本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    break;
                }
                // Same counting as message 10, followed by auto print when chk_autoprint is
                // ticked. The sound and the warning dialog are chosen before printing starts.
                case 11: {
                    // 收货成功，累加对应明细的签收数量
                    boolean checkqtyOver = false;
                    // If two rows share the product code, both are counted up.
                    for (ReceiptDetail obj : listOrder) {
                        if (obj.getProductCode().equals(productBarcode.getProductCode())) {
                            obj.setQty(obj.getQty() + 1);
                            if (obj.getQty() > obj.getQtyDelivery()) {
                                checkqtyOver = true;
                            }
                        }
                    }
                    if (checkqtyOver) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    orderAdapter.notifyDataSetChanged();

                    // Printing goes through message 6, so the connection check happens there.
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }

                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                }
                // Success dialog whose button closes the screen.
                case 1:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;

                // Dialogs 990 to 994 differ only in title, and each shows errMsg as its message.
                case 990:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWHReceiptScanReinDetail.this);
                                        }
                                    }).create().show();
                    break;
                // errMsg serves as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * btn_connect toggles the printer; btn_adddetail opens ActivityWHReceiptScanAddDetail for the
     * same order number.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_adddetail:

                intent.setClass(ActivityWHReceiptScanReinDetail.this, ActivityWHReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Connects or disconnects printer slot 0 depending on its current state. The result comes back
     * as a broadcast to receiver, which updates the button label.
     */
    void connectOrDisConnectToDevice(boolean open) {

        // With no saved MAC, nothing is built or toggled.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(ActivityWHReceiptScanReinDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        if (deviceConnFactoryManagers[0] == null) {

            DeviceConnFactoryManager.Build build = new DeviceConnFactoryManager.Build();
            build.setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        }

        threadPool = ThreadPool.getInstantiation();
        // Both open and close run on the ThreadPool, and each task reads slot 0 again from
        // DeviceConnFactoryManager when it runs.
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0));
        } else {
            threadPool.addTask(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort());
        }
    }

    /**
     * Builds one label as a LabelCommand and sends it to printer slot 0; within this screen it is
     * called only from message 6, after the connection check.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label size 75 by 50 and gap 2, in the units that LabelCommand uses.
        tsc.addSize(75, 50);//设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2);
        //设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        //开启带Response的打印，用于连续打印
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // Draw qrcode
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode()
                + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";"
                + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // The QR text joins barcode, product code, create date as yyyy-MM-dd HH:mm, supplier code
        // and model with ';', so B1, P1, a date, S1 and M1 give "B1;P1;<date>;S1;M1". It is
        // written as a raw QRCODE command at 30,40 with error correction level L and cell width 8,
        // encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + "," + "\"" + qrcode + "\"" + "\r\n", "utf-8");

        // Text lines sit at x 290, to the right of the QR code, stepping down from y 60 to y 240.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // The box type uses the double-size font; for GKSS codes with several box types it is the
        // bare box type left by the dialog.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + BoxtypeSelected);

        // The barcode itself is printed in double size under the QR code, at 30,310.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());

        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext()) + "1号标签");
        // addPrint(1, 1) prints one label, and the sound and drawer commands follow it in the same
        // buffer.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        //打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand();
        // The whole command buffer is handed to sendDataImmediately in one call.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);
    }



}
