/*
 * Receives goods against one receipt order by scanning labels, and prints a product label for each
 * receipt. `onCreate` loads the order, the receiving containers, the container code rules and the
 * house list over HTTP. Each callback fills shared fields such as `listOrder`, `partCodeRules`,
 * `mapBeihuoContainer` or `errMsg`, then posts a code to `myHandler`, which updates the screen or
 * shows a dialog on the main thread. A scan arrives as text plus Enter in the barcode field. It
 * either selects a receiving container or is parsed by the supplier's QR format and posted through
 * `searchBarcode`. A successful response adds one to the matching order rows and can print a label
 * through the bound `PrintService`, whose status reaches the connect button as message 100.
 */
package com.evlevia.staff.parts2;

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
 * Handles clicks on the add-detail and connect buttons. The `TextToSpeech` init callback is
 * implemented but does nothing.
 */
public class ActivityPartsReceiptScanDetail extends AppCompatActivity implements View.OnClickListener ,TextToSpeech.OnInitListener{
    private final static String DEBUG_TAG = "WHReceiptDetail";

    private PendingIntent mPermissionIntent;
    private UsbManager usbManager;
    private String usbName;
    /**
     * Used only by `mHandler`, which shows the "cannot print" string resource for this message
     * code.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0X008;
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Filled from the static array returned by `DeviceConnFactoryManager` when the connect button
     * is pressed. Every use reads slot 0, so only one printer is handled.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    Button btn_connect;
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Shared pool from `ThreadPool.getInstantiation()`, used so that opening or closing the port
     * does not run on the UI thread.
     */
    private ThreadPool threadPool;

    private PullToRefreshListView mPullRefreshListView;
    /**
     * Rows of the loaded receipt, and the same list object that `ReceiptDetailAdapter` displays.
     * It is refilled in place with `clear`/`addAll` instead of being replaced, so the adapter
     * keeps seeing it and only needs `notifyDataSetChanged`.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    private ReceiptDetailAdapter orderAdapter;

    /**
     * Backing list of the house spinner. After `loadHouse` succeeds, its first entry is the "请选择"
     * placeholder with id -1, followed by one item per server row.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Shared text slot for error dialogs. Callers set it and then post message 999 or a 99x code,
     * and the dialog reads whatever value it holds when the message is handled.
     */
    public String errMsg;
    JsonUtil jsonUtil;



    TextView field_containercode,field_orderno,field_status,field_total_qty,field_confirm_qty,field_model,field_boxtype,
            field_batch,field_productcode,field_scanresult,field_qty_in_unit,field_barcode;
    CheckBox chk_autoprint;
    SoundPool soundPool;
    /**
     * `SoundPool` sample ids returned by `load` in `initSoundPool`. They stay 0 until that method
     * runs, so it must run before any scan is handled.
     */
    int voiceIdChenggong = 0,voiceIdChongfusaomiao = 0,voiceIdmeiyoujilu = 0,voiceIdsaomiaoshibai = 0,
            voiceIdshuliangchaole = 0,voiceIdShibai = 0,voiceIdKuweicuowu=0,voiceIdqingsaokuwei=0,
        voiceIdyisaomiao = 0,voiceIdBeep = 0,voiceIdDing = 0,voiceIdDing2 = 0;
    /**
     * Scratch total that `calQty` reuses for two separate sums.
     */
    int totalQty = 0;
    /**
     * Holds only the order number from the intent until `loadData` replaces it with the server's
     * `Receipt`. Supplier code, status and details come from that replacement.
     */
    Receipt order = new Receipt();
    /**
     * Result of the latest receipt request. Message handlers 10 and 11 match order rows by its
     * product code, and `printLabel` prints its fields.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * Set true when `searchBarcode` starts and false again in its callbacks. While true, the scan
     * listener drops product codes but still accepts container codes.
     */
    Boolean uploading = false;
    private int mPrinterId = 0;
    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type, then loads each raw
     * clip at priority 1 and keeps the returned ids. Loading is asynchronous, and the completion
     * listener takes no action.
     */
    public void initSoundPool(){
        //实例化soundpool 对象

        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15);//设置允许同时播放的流的最大值
        //AudioAttributes是一个封装音频流类型的内部类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());//加载一个AudioAttributes
        soundPool = spb.build();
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

        // Empty listener. Nothing waits for loading to finish before sounds are played.
        soundPool.setOnLoadCompleteListener( new SoundPool.OnLoadCompleteListener(){
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Needs `setContentView` to have run, because every view here comes from `findViewById`. It
     * wires the back, connect and add-detail buttons, finds the display fields, and installs the
     * scanner listener. The list and the spinner are set up last.
     */
    public void initView(){
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsReceiptScanDetail.this.finish();
            }
        });
         /*打印机相关*/
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_adddetail = (Button) findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);

        field_containercode = (TextView) findViewById(R.id.field_containercode );
        field_orderno =  (TextView) findViewById(R.id.field_orderno);
        field_status =  (TextView) findViewById(R.id.field_status );
        chk_autoprint =  (CheckBox) findViewById(R.id.chk_autoprint);
        field_total_qty= (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty= (TextView) findViewById(R.id.field_confirm_qty);
        field_model= (TextView) findViewById(R.id.field_model);
        field_boxtype= (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit= (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch= (TextView) findViewById(R.id.field_batch);
        field_productcode= (TextView) findViewById(R.id.field_productcode);
        field_scanresult= (TextView) findViewById(R.id.field_scanresult);
        field_barcode= (TextView) findViewById(R.id.field_barcode);

        // The scanner types the code into this field and ends it with Enter. Only the key-down of
        // Enter is handled, so the matching key-up does not process the same code twice.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    // An empty field returns false, so the Enter key passes on to default
                    // handling.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Removes newline characters that the scanner leaves in the text.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    Boolean isPartName = false;
                    // A code counts as a container code when it starts with a rule's prefix and
                    // has exactly that rule's length. For example, a rule with prefix "K" and
                    // length 6 matches "K01020" but not "K0102". Rules come from
                    // `loadPartNameRules`, so before that request succeeds the list is empty and
                    // every code is treated as a product code.
                    for(ContainerCodeRule tmpRule:partCodeRules){
                        if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()){
                            isPartName = true;
                            /***判断库位是否存在*/
                            if(mapBeihuoContainer.containsKey(tmpboxno)){
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            }
                            else{
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg ="库位（"+tmpboxno+")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    //***如果不是库位条码执行以下代码
                    if(isPartName == false && ! uploading){

                        // Holds the raw scanned text. Both parsers read it back from this field,
                        // and `searchBarcode` sends it as the supplier QR code.
                        field_scanresult.setText(tmpboxno);
                        /***校验要上架的库位是否为空*/
                        if(field_containercode.getText().toString().equals("")){
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }
                        /********************************/
                        switch (String.valueOf(order.getSupplierCode())){
                            case  "GKSS":
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                checkModel_GKSS();
                                break;
                            case  "E1500":
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                checkModel_HS();
                                break;

                            // Unknown supplier: a failure sound plays and `errMsg` is set, but no
                            // message is posted here.
                            default:
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg ="标签信息不能识别，请检查是否扫描错误！";
                                break;
                        }

                    }
                    // Clears the field for the next scan on every handled Enter path that reaches
                    // here. Returning true consumes the key.
                    field_barcode.setText("");
                    return true;
                }
                // Keys other than Enter key-down pass through untouched.
                return false;
            }
        });
        initListview();
        initViewSpinner();
    }
    /*按"|"分隔的供应商二维码*/
    public void checkModel_GKSS(){
        String tmpQrCode = field_scanresult.getText().toString();

        String tmpProductCode = "",strBoxtype="";
        int tmpQtyInUnit = 0;
        // Only codes longer than 75 characters are parsed. Shorter ones return with no sound or
        // message. Fields are split on "|": the model is the first field and the batch the fifth.
        // For example, "M1|F|P|S|B7|…" gives model "M1" and batch "B7". A "|" must follow the
        // batch, or the code is rejected with a message.
        if (tmpQrCode.length()>75){
            // The -1 limit keeps trailing empty fields. So "M|F|P|S|B|" splits into six fields and
            // passes, because the fifth field is followed by a "|". Fewer than six fields means
            // fewer than five separators, and the batch step below would fail.
            if(tmpQrCode.split("\\|",-1).length < 6){
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg ="标签信息不能识别，请检查是否扫描错误！";
                myHandler.sendEmptyMessage(999);
                return;
            }
            //扫描到的生产型号
            String tmpModel = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            //扫描到的制造商编码
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            //扫描到的物料含义
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            //扫描到的件套数信息
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|")+1);
            //扫描到的批次
            String tmpBatch = tmpQrCode.substring(0,tmpQrCode.indexOf("|"));
            // Counts order rows whose model equals the scanned one, ignoring case. Each match
            // overwrites the box type, product code and per-unit quantity, so these hold the last
            // matching row. Each match also appends ",boxType#qty" to the choice string.
            int countModel = 0;
            for(int i=0;i<listOrder.size();i++){

                if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                    countModel++;
                    BoxtypeSelected = listOrder.get(i).getBoxType();
                    tmpProductCode = listOrder.get(i).getProductCode();
                    tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                    strBoxtype = strBoxtype + "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit );

                }
            }
            // A model not found in `listOrder` is rejected. This also happens when the order has
            // not loaded yet, because the list is empty then.
            if(countModel == 0){
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg ="该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
                return;
            }
            else {
                field_model.setText(tmpModel);
                field_batch.setText(tmpBatch);
                field_productcode.setText(tmpProductCode);
                field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
                // With exactly one matching row, its box type is already in `BoxtypeSelected` and
                // the request is sent at once.
                if(countModel==1){
                    field_boxtype.setText(BoxtypeSelected);
                    searchBarcode();
                }
                else{//若一个生产型号有不同的箱型且一次多箱
                    // Two matching rows with box types BT1 (10 per unit) and BT2 (20 per unit)
                    // build ",BT1#10,BT2#20". Dropping the leading comma and splitting gives the
                    // choices "BT1#10" and "BT2#20" for the dialog.
                    strBoxtype =strBoxtype.substring(1);//去掉第一个，
                    itemsBoxtype = strBoxtype.split(",");
                    showSelectBoxType();
                }
            }
        }
    }
    /*按","分隔的供应商二维码*/
    public void checkModel_HS(){
        String tmpQrCode = field_scanresult.getText().toString();

        // Full-width commas and all spaces are normalised first. "M1，X, BT1, 12, ABCDEFGH9" splits
        // into model "M1", box type "BT1", quantity 12 and batch "ABCDEFGH". The code needs at
        // least five fields, a numeric fourth field and a fifth field of at least 8 characters.
        // Otherwise the code is rejected with a message.
        tmpQrCode = tmpQrCode.replaceAll("，",",").replaceAll(" ","");
        String tmpProductCode = "";
        String[] arrQrCode = tmpQrCode.split(",");
        String tmpModel, tmpBoxtype, tmpBatch;
        int tmpQtyInUnit;
        // A `RuntimeException` here means one of three cases. Fewer than five fields gives an
        // out-of-bounds index, a non-numeric fourth field gives a number-format error, and a fifth
        // field shorter than 8 characters makes `substring` fail. Each case leads to the rejection
        // below.
        try {
        //扫描到的生产型号
        tmpModel = arrQrCode[0];
        //扫描到的箱型
        tmpBoxtype = arrQrCode[2];
        //扫描到的散件数
        tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
        //扫描到的批次
        tmpBatch = arrQrCode[4].substring(0,8);
        } catch (RuntimeException ex) {
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
            errMsg ="标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        int countModel = 0;
        // Unlike `checkModel_GKSS`, several matching rows do not prompt for a choice. The box type
        // comes from the scanned code itself, and the product code is taken from the last matching
        // row.
        for(int i=0;i<listOrder.size();i++){

            if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                countModel++;
                tmpProductCode=listOrder.get(i).getProductCode();
            }
        }
        if(countModel == 0){
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
            errMsg ="该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        }
        else {
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            // The product code is that of the order row with this model.
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            field_boxtype.setText(tmpBoxtype);
            // Must be set before `searchBarcode`, which sends it, and before any label is printed,
            // since `printLabel` shows it.
            BoxtypeSelected = tmpBoxtype;
                searchBarcode();

        }
    }

    /**
     * Lets the user choose one "boxType#qty" entry when a model has several order rows. Confirming
     * fills the box type and quantity fields, finds the product code and sends the request.
     * Cancelling only closes the dialog, so nothing is sent and the fields keep the values from
     * the scan.
     */
    public void showSelectBoxType() {
        // Preselects the first entry to match the default checked index 0, so confirming without
        // touching the list still has a value.
        if(itemsBoxtype.length>0)
            BoxtypeSelected = itemsBoxtype[0];
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择器具");
        //    第二个参数是默认选项，此处设置为0
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        BoxtypeSelected = itemsBoxtype[which];
                    }
                });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Each entry built in `checkModel_GKSS` contains "#", so index 1 is the quantity.
                // For "BT2#20", the quantity field gets "20" and the box type field gets "BT2".
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                // Narrows the selection to the box type alone, because this value is sent to the
                // server and printed on the label.
                BoxtypeSelected = BoxtypeSelected.split("#")[0];
                // Looks for the row with the same model, box type and per-unit quantity. If
                // several rows match, the last one wins. If none match, the product code set
                // during parsing stays.
                for(int idetail = 0;idetail < listOrder.size();idetail++){
                    if(listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint()==Integer.parseInt(field_qty_in_unit.getText().toString())){
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                searchBarcode();

                alertDialogBoxtype.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }

    /**
     * Kept as a field so the button listeners, built before the dialog exists, can dismiss it.
     */
    private AlertDialog alertDialogBoxtype;
    /**
     * Choices for `showSelectBoxType`, each in the form "boxType#qtyInUnit".
     */
    public String[] itemsBoxtype = {};
    /**
     * Box type sent by `searchBarcode` and printed by `printLabel`. While the choice dialog is
     * open, it briefly holds the full "boxType#qty" entry.
     */
    public String BoxtypeSelected = "";

    /**
     * Binds `listOrder` to the pull-to-refresh list. Pull mode is disabled, so the refresh
     * listeners only update labels and never reload data. The item click listener does nothing.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsReceiptScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsReceiptScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter wraps the same `listOrder` instance that the loaders refill, which is why
        // `notifyDataSetChanged` is enough to refresh it.
        actualListView.setAdapter(orderAdapter = new ReceiptDetailAdapter
                (this,R.layout.wh_item_receipt_detail, listOrder));
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {



            }
        });
    }
    /**
     * Binds `list_house` to the spinner. The selection, focus and touch listeners take no action,
     * and `searchBarcode` reads the selected item directly when it sends a request.
     */
    private void initViewSpinner(){
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")){
                }
                else if(spinner_house.getSelectedItem().toString().equals("请选择")){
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_detail);
        // Only the order number is known at this point; everything else about the order comes from
        // `loadData`.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }
    /**
     * `BIND_AUTO_CREATE` starts the service if needed. `printService` is set later, in `conn`'s
     * `onServiceConnected`.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(ActivityPartsReceiptScanDetail.this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
    @Override
    protected void onPause() {
        super.onPause();


    }
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        }catch (Exception ex){ }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        /***判断打印机是否正确配置*******/
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        if(macAddress.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }
        else{
            /**打印机*/
            autoBindPrintService();
        }
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Runs on message 3, which both `loadData` and `loadPartNameRules` post. Status 1 to 4 map to
     * fixed labels, and any other value shows the same label as 1. It then refreshes the list and
     * the totals.
     */
    public void showData(){

        switch (order.getStatus()){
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
     * Sums the ordered quantities into the total field and the received quantities into the
     * confirm field. Rows with (delivery 10, qty 3) and (delivery 5, qty 5) show 15 and 8.
     */
    public void calQty(){
        totalQty = 0;
        for(int i=0;i<listOrder.size();i++){
            totalQty += listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalQty = 0;
        for(int i=0;i<listOrder.size();i++){
            totalQty += listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }
    /**
     * Fetches the current department's houses. The response handling is shared by every loader
     * here: errCode "99999" posts 995 (login expired), other errors post 994 with the server
     * message, an exception while parsing posts 993, a network error posts 992 and a cancel posts
     * 991.
     */
    public void loadHouse(){

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");


        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));

        pdest.setMultipart(false);
        // Connect timeout of 60 000 ms.
        pdest.setConnectTimeout(60 * 1000 * 1);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try{
                    // An empty or null body ends the callback with no message and no change to the
                    // list.
                    if(result==null || result.equals(""))
                        return;
                    boolean datareturn = jsonUtil.jsonReturnSuccess(result);
                    if (datareturn == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder goes first, so real houses start at index 1.
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if(arr != null && arr.size() > 0){
                            for (int i=0;i<arr.size();i++){
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"),job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }

                        // Message 15 refreshes the spinner and auto-selects the single house when
                        // only one is returned.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg =  jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                }catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }
    public void loadPartNameRules(){

        // Fetches code rules for a fixed comma-separated list of container types, not only
        // receiving ones. That is why the scan listener also checks `mapBeihuoContainer` after a
        // rule matches.
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes","收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000 * 1);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try{
                    if(result==null || result.equals(""))
                        return;
                    boolean datareturn = jsonUtil.jsonReturnSuccess(result);
                    if (datareturn == true) {
                        // Cleared only on a successful response, so a failed reload keeps the
                        // earlier rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList != null){
                            partCodeRules.addAll(tmpList);
                        }
                        // Posts 3, which re-runs `showData`. Nothing here depends on the rules
                        // themselves.
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg =  jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                }catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                  errMsg = "loadPartNameRules:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg= cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Prefix and length rules used to tell container codes from product codes.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Used as a set of receiving container codes: each key is also its own value.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<String, String>();
    //加载收货库位，用于校验当前扫描的库位是否正确
    public void loadBeihuoContainer(){

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","10000");
        String str_json = "{\"Delflag\":0,\"ContainerType\":\"收货库位\"}";

        pdest.setBodyContent(str_json);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000 * 1);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try{
                    if(result==null || result.equals(""))
                        return;
                    boolean datareturn = jsonUtil.jsonReturnSuccess(result);
                    if (datareturn == true) {

                        // Cleared before refilling, so a reload replaces the set instead of adding
                        // to it.
                        mapBeihuoContainer.clear();

                            String data = jsonUtil.jsonReturnData(result);
                            List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);

                            for(HouseContainer obj:tmpList){
                                mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                            }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg =  jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                }catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBeihuoContainer:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg= cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Loads the receipt by the order number from the intent. On success, `order` and the contents
     * of `listOrder` are replaced and message 3 redraws the screen.
     */
    public void loadData(){

        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/getByOrderNo");


        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());




        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000 * 1);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try{
                    if(result==null || result.equals(""))
                        return;
                    boolean datareturn = jsonUtil.jsonReturnSuccess(result);
                    if (datareturn == true) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        Receipt loaded = JSON.parseObject(data,Receipt.class);

                        // The list is cleared before the null check. A null payload therefore
                        // leaves an empty list while `order` keeps its previous value.
                        listOrder.clear();
                        if(loaded!=null){
                            order = loaded;
                            listOrder.addAll(order.getDetails());
                        }

                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg =  jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else{
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                }catch(Exception esx){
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
            public void onCancelled(CancelledException cex) {
                errMsg= cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }
    /*确定上架*/
    public void searchBarcode(){

        // Set before the request is built, so a second product scan during the round trip is
        // dropped by the scan listener.
        uploading = true;
        final RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/ReceiptAndPrintBarcode");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));


        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        SpinnerItem spinnerItem = (SpinnerItem) spinner_house.getSelectedItem();
        receiptAndPrintBarcode.setHouseCode(spinnerItem == null ? "" : spinnerItem.getCode());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        // The order number is read from the displayed field, which `showData` fills from the
        // loaded order.
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000 * 1);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // `uploading` is cleared as soon as a response arrives, before the body is parsed.
                // A parsing failure therefore does not leave scanning blocked.
                myHandler.sendEmptyMessage(13);
                uploading = false;

                try{
                    if(result==null || result.equals(""))
                        return;
                    boolean datareturn = jsonUtil.jsonReturnSuccess(result);
                    if (datareturn == true) {

                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        productBarcode = JSON.parseObject(data,WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }
                        else if("-300".equals(errCode)){
                            String data = jsonUtil.jsonReturnData(result);
                            // For "-300" the server still returns barcode data. It is kept in
                            // `productBarcode` so the label can be printed again.
                            productBarcode = JSON.parseObject(data,WHProductBarcode.class);
                            myHandler.sendEmptyMessage(-300);
                        }
                        else{
                            errMsg =  jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }

                    }

                }catch(Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg= cex.getMessage();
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
     * Shows a short toast through the application context.
     */
    private void messageBox(String err){

        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case  R.id.btn_adddetail:
                intent.setClass(ActivityPartsReceiptScanDetail.this, ActivityPartsReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                intent.putExtra("SupplierName", order.getSupplierName());
                intent.putExtra("SupplierCode", order.getSupplierCode());
                startActivity(intent);
                break;
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
        }

    }

    /**
     * Unset until the service binds in `conn`. `printLabel` uses it directly.
     */
    private PrintService printService = null;

    public static final int printer_lbl=0x00;
    /**
     * When the service binds, its status callback is forwarded to `myHandler` as message 100 with
     * the state in `arg1`. The code then asks the service to reconnect slot 0 and reports the
     * queried result straight away, so the button text is correct even if no callback arrives.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int state) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = state;
                    myHandler.sendMessage(msg);
                }
            });
            // Reconnects slot 0 before `queryStatus` runs, so the status reported below follows
            // that attempt.
            printService.reconnect(0);

            if (printService.queryStatus(0)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152; // 已连接
                myHandler.sendMessage(msg);


            } else {

                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144; // 已断开
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144; // 已断开
            myHandler.sendMessage(msg);
        }
    };
    /**
     * Needs a stored MAC for slot 0, or it only shows a toast. If slot 0 has no manager, one is
     * built for a Bluetooth connection to that MAC. The port is then closed if connected and
     * opened otherwise, with both actions queued on the thread pool so the click handler returns
     * at once.
     */
    void connectOrDisConnectToDevice(boolean open){
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
        /***判断打印机是否正确配置*******/
        if(macAddress.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();

        }
        else{
            /*连续打印机*/
            deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
            if(deviceConnFactoryManagers[0] == null)
                new DeviceConnFactoryManager.Build()
                        .setId(0)
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        //设置连接方式
                        .setMacAddress(macAddress)
                        .build();
            //开启线程池
            threadPool = ThreadPool.getInstantiation();
            if (deviceConnFactoryManagers[0].getConnState()) {
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the static manager array again inside the task instead of using
                        // the field captured on the UI thread.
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


    }
    /**
     * Printer-side handler. In the code shown, only message 7 is sent to it, from the broadcast
     * receiver on a USB detach or a Bluetooth ACL disconnect. That message closes port 0 and shows
     * the disconnect toast. Returning false lets `Handler.handleMessage` run afterwards.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if(deviceConnFactoryManagers[0] == null){
                        Toast.makeText(ActivityPartsReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if(deviceConnFactoryManagers[0].getConnState()){
                        deviceConnFactoryManagers[0].closePort(0);
                    }
                    else{
                        // Opening the port is wrapped in a task so the Bluetooth connection is not
                        // made on the UI thread.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case 10:
                    if(deviceConnFactoryManagers[0] ==null){
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(),0);
                        /***判断打印机是否正确配置*******/
                        if(macAddress.equals("")){
                            Toast.makeText(ActivityPartsReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        /*连续打印机*/
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接方式
                                .setMacAddress(macAddress)
                                .build();

                    }
                    if(deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_cann_printer));
                    break;
                case 7: // 设备断开
                    if ((DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) || (!DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState())) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                default:
                    break;
            }
            return false;
        }

    });
    /**
     * Main dispatcher for this screen. It is created with the no-argument `Handler` constructor
     * during field initialisation, so it is tied to the activity's main thread. Network callbacks,
     * the print service callback and the handler itself post codes here. The 99x codes and 999
     * show error dialogs using `errMsg`.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100: // 打印机连接状态
                    // Maps service states to button text. The text "断开" doubles as the "connected"
                    // flag that message 6 checks before printing.
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;
                case 1:

                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            ActivityPartsReceiptScanDetail.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    loadData();
                    break;

                case 3:
                    //刷新UI数据
                    showData();
                    break;
                case 4:

                    messageBox("保存成功");
                    break;
                case  6: //打印按钮
                /***判断打印机是否连接******/
                    if(btn_connect.getText().toString().startsWith("断开")){ //已连接上打印机
                        printLabel();
                        calQty();
                    }
                    else{

                        connectOrDisConnectToDevice(true);
                        errMsg ="打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                    }
                    break;
                // Adds one to every row whose product code equals the returned one. A row at qty 5
                // with delivery 5 becomes 6, which is greater than 5, so the over-quantity sound
                // and dialog are used.
                case  10:
                    boolean bshuliangchaole = false;
                    for(int i=0; i<listOrder.size(); i++){
                        if(listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())){
                            listOrder.get(i).setQty(listOrder.get(i).getQty()+1);
                            if(listOrder.get(i).getQty()>listOrder.get(i).getQtyDelivery()){
                                bshuliangchaole = true;
                            }
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    if(bshuliangchaole){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg ="本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    }
                    else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }

                    break;
                // Counts are updated locally, not reloaded from the server. If two rows share the
                // product code, for example the same part in two box types, both go up by one.
                // Message 6 is queued and runs after this case finishes, so the label prints after
                // the totals change.
                case  11: //收货成功，累加数量并按需打印标签
                    Boolean checkqtyOver = false;
                    for(ReceiptDetail obj : listOrder){
                        if(obj.getProductCode().equals(productBarcode.getProductCode())){
                            obj.setQty(obj.getQty()+1);
                            if(obj.getQty()>obj.getQtyDelivery()){
                                checkqtyOver = true;
                            }
                        }
                    }
                    if(checkqtyOver){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg ="数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    }
                    else{
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    orderAdapter.notifyDataSetChanged();
                    if(chk_autoprint.isChecked()){
                        myHandler.sendEmptyMessage(6);
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                // The label was already received: a repeat-scan sound plays and no count changes.
                // With auto-print on, the label is printed again from the returned barcode data.
                case  -300: //此二维码已上架库位
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if(chk_autoprint.isChecked()){
                        myHandler.sendEmptyMessage(6);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Shows `errMsg` as both the title and the body.
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991: //取消网络连接
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992: //网络连接错误

                        new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("连接服务器错误992")
                                .setMessage(errMsg)
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                    break;
                case 993: //获取数据失败
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994: //获取数据失败

                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Dismissing the dialog sends the user to the login screen through `PopupUtil`.
                case 995: //登陆超时

                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanDetail.this);
                                        }
                                    }).create().show();
                    break;
                case 15: //House 加载结束
                    adapter_house.notifyDataSetChanged();

                    // A size of 2 means the placeholder plus exactly one house, so that house is
                    // selected without user input.
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }

                    break;
                default:
                    break;
            }
        }

    };
    /**
     * Handles the result of the USB permission request by logging it. A USB detach or Bluetooth
     * ACL disconnect is sent to `mHandler` as message 7. A connect-state broadcast sets the button
     * text and shows a toast for each known state value.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    // Locks on the receiver object while the permission extras are read and
                    // logged.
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
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                // Uses the same state values and button texts as message 100 in `myHandler`.
                // Unlike that path, it also shows a toast.
                case "action_connect_state":
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_conn_state_connected));
                            break;

                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.connecting));
                            break;

                        default:
                            break;
                    }
                    break;
            }

        }

    };

    /**
     * Builds one label command for a 75 by 50 label with a gap of 2. Print direction is set to
     * backward with response mode on. The QR code goes at (30,40) and text lines at x=290. The
     * command is sent through `printService` and needs `productBarcode` filled by a receipt
     * response.
     */
    void printLabel() {

        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 开启撕纸模式
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标

        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        // Clears the printer buffer after the setup commands and before any label content is
        // added.
        tsc.addCls();// 清除打印缓冲区
        // QR payload of five fields joined by ";": barcode, product code, creation time formatted
        // as "yyyy-MM-dd HH:mm", supplier code and model. Barcode "B1", product "P1", supplier
        // "S1" and model "M1" give "B1;P1;<time>;S1;M1".
        String qrcode = productBarcode.getBarcode()+";"+productBarcode.getProductCode()+";"+
            DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm")+";"+
             productBarcode.getSupplierCode()+";"+
            productBarcode.getModel();
        // Raw QRCODE command with error-correction level L, cell size 8, mode A and rotation 0.
        // The payload is quoted, the line ends in CRLF, and the whole command is encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"+ LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()
                +",\"" +qrcode+"\""+"\r\n","utf-8");
        tsc.addText(290,60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                  LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                  "厂商:"+ productBarcode.getSupplierName());
        tsc.addText(290,110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:"+productBarcode.getModel());
        tsc.addText(290,160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                 LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                 "批次:"+productBarcode.getBatch());
        tsc.addText(290,200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
               LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:"+DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        // Prints the current `BoxtypeSelected`, so the box type comes from the last parse or
        // dialog choice, not from the server response.
        tsc.addText(290,240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:"+ BoxtypeSelected);
        // Prints the barcode text in double size under the QR code.
        tsc.addText(30,310,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());
        tsc.addText(290,325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext()) +"1号标签");
        // Requests one set of one copy, then a beep and a cash-drawer pulse, all in the same
        // command before it is sent.
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        printService.printTSC(tsc);
    }
}
