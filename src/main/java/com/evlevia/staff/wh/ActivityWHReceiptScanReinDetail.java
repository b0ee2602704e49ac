/*
 * Runs a warehouse receiving screen for one receipt order, named by the "OrderNo" intent extra,
 * where each scan into a keyboard-style barcode field is either a receiving-location code or a
 * supplier QR label. On creation it loads the order, the location-code rules, the
 * receiving-location set and the department's houses over HTTP. The callbacks store results in
 * fields and post message codes to myHandler, which updates the views. A location must be scanned
 * before a QR label, which is parsed by supplier layout, matched to order lines and posted by
 * searchBarcode. A successful post raises the matching line's confirmed count and, with auto-print
 * checked, prints a label through the bound PrintService.
 */
package com.evlevia.staff.wh;

import android.app.AlertDialog;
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
 * The activity is its own click listener for the connect and add-detail buttons. Its fields carry
 * state between the scan listener, the dialogs, the HTTP callbacks and myHandler, so a change to
 * one field's meaning usually touches several of these paths.
 */
public class ActivityWHReceiptScanReinDetail extends AppCompatActivity implements View.OnClickListener,TextToSpeech.OnInitListener {
    private final static String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Kept in a field so the chooser's OK and Cancel handlers can dismiss the dialog they belong
     * to.
     */
    private AlertDialog alertDialogBoxtype;
    Button btn_connect;
    TextView field_batch;
    TextView field_productcode;
    /**
     * Holds the raw text of the last QR scan. Both checkModel methods parse it, and searchBarcode
     * sends it unchanged as the supplier QR code.
     */
    TextView field_scanresult;
    TextView field_qty_in_unit;
    TextView field_boxtype;
    TextView field_model;
    TextView field_barcode;
    /**
     * Holds the last accepted location code. It is only written by a valid location scan, so a
     * later location scan replaces it, and QR scans are refused while it is still empty.
     */
    TextView field_containercode;
    TextView field_orderno;
    TextView field_status;
    /**
     * When checked, handler cases 11 and -300 post code 6, which prints a label for the barcode
     * the server just returned.
     */
    CheckBox chk_autoprint;
    TextView field_total_qty;
    TextView field_confirm_qty;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;
    /**
     * Backs the house spinner. After a successful loadHouse its first entry is a "请选择" placeholder
     * with id -1 and an empty code, and the houses follow.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * The adapter is built on this same list instance, so loadData and handler cases 10 and 11
     * change it in place and then call notifyDataSetChanged rather than replacing it.
     */
    private List<ReceiptDetail> listOrder = new ArrayList();

    /**
     * Each voiceId field below holds the sample id that SoundPool.load returned in initSoundPool,
     * and stays 0 until that method runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdshuliangchaole=0;
    int voiceIdShibai=0;
    int voiceIdKuweicuowu=0;
    int voiceIdqingsaokuwei=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;

    /**
     * Choices for the box-type dialog, each in the form "boxType#qtyInUnit", filled by
     * checkModel_GKSS when a model matches more than one order line.
     */
    public String[] itemsBoxtype = {};
    /**
     * The box type for the current scan, sent by searchBarcode and printed on the label. While the
     * GKSS chooser is open it holds the whole "type#qty" item; the OK handler then cuts it back to
     * the type alone.
     */
    public String BoxtypeSelected = "";

    /**
     * Scratch sum reused by calQty for both totals, so after calQty it holds the confirmed
     * quantity, not the delivered one.
     */
    int totalQty=0;
    JsonUtil jsonUtil;
    /**
     * One shared slot for the text of the next error dialog. It is set just before a 99x code is
     * posted, so a later failure can overwrite it before an earlier dialog is built.
     */
    public String errMsg;
    /**
     * Starts holding only the order number from the intent; loadData replaces the whole object
     * with the server's receipt, including its supplier code and details.
     */
    Receipt order=new Receipt();
    /**
     * The barcode record from the last searchBarcode reply, on success or on error code -300.
     * Handler cases 10, 11 and -300 and printLabel read it.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * Set while a searchBarcode request is in flight. The key listener drops QR scans while it is
     * true, so at most one receipt post runs at a time. Location scans are still accepted.
     */
    Boolean uploading=false;

    /**
     * Null until the service binds; onClick and handler case 6 check for null before calling
     * reconnect.
     */
    private PrintService printService = null;
    /**
     * On connect it stores the service, forwards every status change as message 100 with the
     * status in arg1, and reports the first status by posting 1152 if queryStatus(0) is true and
     * 144 otherwise. Handler case 100 turns these values into the connect button's text.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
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
            boolean status = printService.queryStatus(0);
            if (status == true) {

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
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };
    /**
     * Prefix and length rules that mark a scanned code as a location code and not a QR label.
     * loadPartNameRules fills it.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Used as a set: key and value are both the container code of each receiving location returned
     * by loadBeihuoContainer.
     */
    Map<String,String> mapBeihuoContainer = new HashMap<>();

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        this.setContentView(R.layout.wh_activity_receipt_scan_rein_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }
    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream and queues each sample at
     * priority 1. SoundPool loads asynchronously, and the completion listener is empty, so nothing
     * waits for loading to finish.
     */
    public void initSoundPool(){
        SoundPool.Builder spBuiler = new SoundPool.Builder();
        spBuiler.setMaxStreams(15);
        AudioAttributes.Builder aaBuiler = new AudioAttributes.Builder();
        aaBuiler.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spBuiler.setAudioAttributes(aaBuiler.build());
        soundPool = spBuiler.build();
        voiceIdChenggong = soundPool.load(this,R.raw.chenggong,1); //在res/raw中
        voiceIdChongfusaomiao = soundPool.load(this,R.raw.chongfusaomiao,1); //在res/raw中
        voiceIdmeiyoujilu = soundPool.load(this,R.raw.meiyoujilu,1); //在res/raw中
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1); //在res/raw中
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1); //在res/raw中
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing=soundPool.load(this,R.raw.ding,1);
        voiceIdDing2=soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);
        voiceIdKuweicuowu=soundPool.load(this,R.raw.kuweicuowu,1);
        voiceIdqingsaokuwei=soundPool.load(this,R.raw.qingsaokuwei,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Wires the back button to finish, the connect and add-detail buttons to onClick, and the scan
     * field's Enter handling, then sets up the order list and the house spinner.
     */
    public void initView() {
        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_adddetail=(Button) findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);
        field_containercode=(TextView)findViewById(R.id.field_containercode);
        field_orderno=(TextView)findViewById(R.id.field_orderno);
        chk_autoprint=(CheckBox) findViewById(R.id.chk_autoprint);
        field_status=(TextView)findViewById(R.id.field_status);
        field_total_qty=(TextView)findViewById(R.id.field_total_qty);
        field_confirm_qty=(TextView)findViewById(R.id.field_confirm_qty);
        field_model=(TextView)findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit=(TextView)findViewById(R.id.field_qty_in_unit);
        field_batch=(TextView)findViewById(R.id.field_batch);
        field_productcode=(TextView)findViewById(R.id.field_productcode);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // The scanner types into this field and ends with Enter. Only the key-down of Enter is
        // handled here; every other key event returns false and reaches the field normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//如果是回车键去掉换行符
                    // With an empty field the Enter is passed on unconsumed, and nothing is
                    // scanned.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Strips any newline the field kept, so the prefix, length and map lookups see
                    // only the scanned code.
                    String tmpboxno=field_barcode.getText().toString().replaceAll("\n","");
                    boolean isPartName=false;
                    // A code is a location when it starts with a rule's prefix and has exactly
                    // that rule's length. For example, with a rule of prefix "K" and length 8,
                    // "K0102030" matches but "K010203" does not, and the code then goes to the QR
                    // path.
                    for(ContainerCodeRule tmpRule:partCodeRules){
                        if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()){
                            isPartName=true;
                            // A code shaped like a location must also be in the receiving-location
                            // set. If it is not, the field is cleared and the event consumed, and
                            // neither the QR path nor the current location changes.
                            if(mapBeihuoContainer.containsKey(tmpboxno)){
                                soundPool.play(voiceIdBeep, 1,1,1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            }else{
                                soundPool.play(voiceIdKuweicuowu, 1,1,1, 0, 1);
                                errMsg="库位（"+tmpboxno+")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    // Not a location, so it is treated as a QR label. While uploading is true the
                    // scan is dropped with no sound, and the field is still cleared below.
                    if(isPartName==false){
                        if (!uploading) {
                            field_scanresult.setText(tmpboxno);
                            // Refuses a QR label until a location has been accepted. It plays
                            // voiceIdqingsaokuwei and shows dialog 999 without touching
                            // field_scanresult's later readers.
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1,1,1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                            // The supplier of the loaded order selects the QR layout. Any other
                            // supplier, or none before the order has loaded, only plays the
                            // failure sound, and the scan is dropped.
                            switch(String.valueOf(order.getSupplierCode())){
                                case "E1500":
                                    soundPool.play(voiceIdBeep, 1,1,1, 0, 1);
                                    checkModel_HS();
                                    break;
                                case "GKSS":
                                    soundPool.play(voiceIdBeep, 1,1,1, 0, 1);
                                    checkModel_GKSS();
                                    break;
                                default:
                                    soundPool.play(voiceIdShibai, 1,1,1, 0, 1);
                                    errMsg = "标签信息不能识别，请检查是否扫描错误！";
                                    break;
                            }
                        }
                    }
                    // Clearing the field here and returning true lets the next scan start from an
                    // empty field and keeps the Enter from adding a line.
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
     * Handles the '|'-separated GKSS label: field 0 is the model and field 4 the batch. The model
     * is matched against the order lines, and when it fits more than one line the operator picks a
     * box type before anything is sent.
     */
    public void checkModel_GKSS(){
        String tmpQrCode=field_scanresult.getText().toString();
        String tmpModel="";
        String tmpProductCode="";
        String tmpBatch="";
        int tmpQtyInUnit=0;
        // QR codes of 75 characters or fewer, or with fewer than five '|', are ignored, with no
        // sound and no message.
        if (tmpQrCode.length() > 75 && tmpQrCode.split("\\|", -1).length > 5) {
            tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            // Each of these four cuts drops text up to and including the next '|', so afterwards
            // the string starts at field 4. For "M1|a|b|c|BT01|x|..." it becomes "BT01|x|...", and
            // the batch read next is "BT01". Because at least five '|' exist, field 4 is always
            // followed by one.
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            int countModel = 0;
            String strBoxtype = "";
            // Counts lines whose model equals the scanned one, ignoring case. The last match's box
            // type, product code and unit quantity win, and every match adds ",type#qty". Lines BX
            // with 10 and BY with 20 give ",BX#10,BY#20", which becomes the choices "BX#10" and
            // "BY#20".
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
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg = "该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
            }else {
                field_model.setText(tmpModel);
                field_batch.setText(tmpBatch);
                field_productcode.setText(tmpProductCode);
                field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
                // With one matching line the box type is certain and the scan is posted at once.
                // With several, the dialog decides box type, unit quantity and product code before
                // posting.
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
     * Handles the comma-separated label of supplier E1500. Full-width commas become ASCII commas
     * and all spaces are removed before splitting, so "M1，x，BX，10，BT012345yy" gives model M1, box
     * type BX, unit quantity 10 and batch BT012345.
     */
    public void checkModel_HS(){
        //二维码以逗号分隔：第0段型号，第2段器具，第3段收容数，第4段前8位为批次
        String tmpQrCode=field_scanresult.getText().toString().replaceAll("，",",").replaceAll(" ","");
        String tmpModel="";
        String tmpProductCode="";
        String tmpBoxType="";
        String tmpBatch="";
        int tmpQtyInUnit=0;

        // The code needs at least five segments, a whole number in segment 3 and at least 8
        // characters in segment 4. Any other label is refused with dialog 999.
        try {
            String[] arrQrCode=tmpQrCode.split(",");
            tmpModel=arrQrCode[0];
            tmpBoxType=arrQrCode[2];
            tmpQtyInUnit=Integer.parseInt(arrQrCode[3]);
            tmpBatch=arrQrCode[4].substring(0,8);
        } catch (RuntimeException e) {
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }

        int countModel=0;
        // Order lines confirm the model belongs to this receipt and give its product code. Box
        // type and unit quantity come from the QR itself.
        for(int i=0;i<listOrder.size();i++){
            if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                countModel++;
                // When several lines share the model, the last match's product code is the one
                // sent.
                tmpProductCode=listOrder.get(i).getProductCode();
            }
        }
        if(countModel==0){
            soundPool.play(voiceIdsaomiaoshibai, 1,1,1, 0, 1);
            errMsg="该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
        }else{
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            field_boxtype.setText(tmpBoxType);
            // BoxtypeSelected must be set here because searchBarcode and printLabel read it and
            // not field_boxtype.
            BoxtypeSelected=tmpBoxType;
            searchBarcode();
        }

    }

    /**
     * Offers the "type#qty" items with the first one checked. BoxtypeSelected is preset to that
     * item so that OK without a tap uses it, and each tap stores the tapped item. Cancel only
     * closes the dialog and sends nothing.
     */
    public void showSelectBoxType() {

        if(itemsBoxtype.length>0) {
           BoxtypeSelected=itemsBoxtype[0];
        }
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择器具");
        // 第二个参数是默认选项，此处设置为0
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        BoxtypeSelected = itemsBoxtype[which];
                    }
                });
        alertBuilder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The part after '#' is the unit quantity and the part before it is the box type.
                // Both come from items built in checkModel_GKSS, so the parseInt below sees a
                // number from getQtyInUint.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected=BoxtypeSelected.split("#")[0];
                //再查货号
                for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                searchBarcode();
                alertDialogBoxtype.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }
    /**
     * Pull gestures are turned off by Mode.DISABLED. The list shows listOrder through
     * ReceiptDetailAdapter, and item taps do nothing.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 设置PullRefreshListView下拉加载时的加载提示
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptScanReinDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // 更新显示的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptScanReinDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }

        });
        // 实际的ListView就装在了PullRefreshListView里面
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // 设置适配器
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        //item 点击事件
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {

                    }
                });
    }

    /**
     * The spinner shows list_house. Its selection, touch and focus listeners change nothing; the
     * selected item is only read by searchBarcode when a scan is sent.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item,
                list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("")) {
                } else {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    } else {

                    }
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
     * BIND_AUTO_CREATE creates the service if it is not running. The result arrives through
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * unbindService throws when nothing is bound, which happens when onResume returned early
     * without a saved printer address. Catching it lets onStop always finish. Each visible period
     * binds in onResume and unbinds here.
     */
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }

    /**
     * Printing needs a printer address saved for slot 0. With none, a toast is shown and no
     * binding is made, so printService can stay null and handler case 6 cannot print.
     */
    @Override
    public void onResume() {
        super.onResume();
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    /**
     * TextToSpeech init callback; nothing is done with it.
     */
    public void onInit(int status){

    }

    /**
     * Runs on message 3, after loadData and also after loadPartNameRules, so it can run twice.
     * Status values 1 to 4 map to labels, and any other value shows the same label as 1.
     * searchBarcode reads the order number from field_orderno, which this method fills from the
     * loaded order.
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
        }
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * With two lines of delivery 10 and 5 and confirmed 3 and 0, the total field shows 15 and the
     * confirmed field shows 3.
     */
    public void calQty() {
        //计算来货总数与已确认数量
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
     * GETs the houses of the current department. An empty reply is ignored. Success rebuilds the
     * list with the placeholder first and posts 15. Error code "99999" posts 995, other server
     * errors 994, a parse exception 993, a transport error 992 and a cancel 991. The other loaders
     * follow the same pattern.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //网络操作成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared only on a successful reply, so a failed reload keeps
                        // the previous houses.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        //返回错误信息
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Fetches the prefix and length rules for location codes. They are replaced only on success,
     * and a null parse leaves the list empty. It then posts 3, which runs showData again.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //网络操作成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        //返回错误信息
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
     * POSTs a JSON filter for receiving-location containers with Delflag 0. It asks for page 1
     * with page size 10000, so the set holds at most 10000 codes. Success fills the set silently
     * and posts no message.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //网络操作成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj:tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }
                    } else {
                        //返回错误信息
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
     * Fetches the receipt by order number. On success the lines are always cleared. Only when the
     * data parses to a receipt are the order replaced and its details added, and message 3 then
     * refreshes the screen.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/Receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //网络操作成功
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        //返回错误信息
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                        return;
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
     * Sets uploading first so the key listener drops further QR scans until the reply. The body
     * carries the house, location, order number, product code, model and batch from the views,
     * BoxtypeSelected, the raw QR text and rein 1.
     */
    public void searchBarcode() {
        uploading = true;
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        // The house comes from the spinner. The "请选择" placeholder carries an empty code, and so
        // does an empty house list.
        SpinnerItem selectedHouse = (SpinnerItem) spinner_house.getSelectedItem();
        // selectedHouse is null when the spinner has no items, and that case also sends an empty
        // code.
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());
        receiptAndPrintBarcode.setRein(1);
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Every outcome clears uploading, including onFinished, which the library calls
                // after the other callbacks.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        //网络操作成功
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(11);
                        } else {
                            //返回错误信息
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                // For code -300 the reply still carries a barcode record. Case
                                // -300 plays voiceIdChongfusaomiao and reprints when auto-print is
                                // checked, but no quantity changes.
                                if ("-300".equals(errCode)) {
                                    String data = jsonUtil.jsonReturnData(result);
                                    productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                                    myHandler.sendEmptyMessage(-300);
                                } else {
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    soundPool.play(voiceIdsaomiaoshibai, 1,1,1, 0, 1);
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                            return;
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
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
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Created with no looper argument during activity construction on the main thread, so it runs
     * on the main looper. View updates and sounds posted from callbacks all pass through here.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Two entries means the placeholder plus a single house, so that house is
                    // chosen automatically. With more houses the operator must pick, or the
                    // placeholder's empty code is sent.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);//2个0是第一个，1是第二个
                    }
                    break;
                // Status 1152 sets the button text to "断开", and case 6 prints only when the text
                // starts with it. An arg1 value not listed leaves the text as it is.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 1:
                    AlertDialog dlg = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dlg.show();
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
                // errMsg is used as both the title and the message of this dialog.
                case 999:

                    AlertDialog dlgs = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlgs.show();
                    break;
                case 990:

                    AlertDialog dl = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dl.show();
                    break;
                case 991:

                    AlertDialog dld = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dld.show();
                    // 继续执行992的提示
                case 992:

                    AlertDialog dld2 = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dld2.show();
                    break;
                case 993:

                    AlertDialog dld1 = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dld1.show();
                    break;
                case 994:
                    AlertDialog dlgdialog = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlgdialog.show();
                    break;
                // After login expiry, dismissing the dialog opens the login screen through
                // PopupUtil.
                case 995:
                    AlertDialog dlds = new AlertDialog.Builder(ActivityWHReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceiptScanReinDetail.this);
                                }
                            }).create();
                    dlds.show();
                    break;
                // When the button does not read "断开", it asks the service to reconnect and
                // returns. That label is not printed later, and calQty is skipped.
                case 6:
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null)
                            printService.reconnect();
                        return;
                    }
                    printLabel();
                    calQty();
                    break;
                // Every order line with the returned product code gets one more confirmed unit. A
                // line with delivery 10 and confirmed 10 goes to 11, which is over 10, so the
                // warning sound and dialog replace the normal sound; the server has already saved
                // the receipt.
                case 11:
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
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    orderAdapter.notifyDataSetChanged();
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;

                // Same counting as case 11, with a different warning text and no auto-print, and
                // the totals are refreshed before the sound.
                case 10:
                    boolean bshuliangchaole = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())) {
                            listOrder.get(i).setQty(listOrder.get(i).getQty() + 1);
                            if( listOrder.get(i).getQty()>listOrder.get(i).getQtyDelivery()){
                                bshuliangchaole=true;
                            }
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    if(bshuliangchaole){
                        soundPool.play(voiceIdshuliangchaole, 1,1,1, 0, 1);
                        errMsg="本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    }else{
                        soundPool.play(voiceIdChenggong, 1,1,1, 0, 1);
                    }
                    break;
                // The returned barcode is not counted again here, so the quantities stay as they
                // were.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    break;
            }
        }
    };

    /**
     * Short toast on the application context.
     */
    private void messageBox(String err) {

        Toast toast = Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Add-detail opens ActivityWHReceiptScanAddDetail for the same order number. Connect asks a
     * bound service to reconnect, and the resulting status reaches the button through conn's
     * callback and message 100.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_adddetail:
                intent.setClass(ActivityWHReceiptScanReinDetail.this, ActivityWHReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                startActivity(intent);
                break;
            case R.id.btn_connect:
                if (printService != null)
                    printService.reconnect();
                break;
        }
    }

    /**
     * Builds one TSC label from productBarcode: a QR code on the left and text lines from x 290 on
     * the right. The box type comes from BoxtypeSelected, so it shows the current scan's
     * selection. It needs a non-null printService, which handler case 6 only reaches after a bound
     * service reported status 1152.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); //标签尺寸
        tsc.addGap(2); //底纸间隙距离
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // The QR payload is barcode, product code, creation time as "yyyy-MM-dd HH:mm", supplier
        // code and model, joined with ';'.
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // Sent as a raw QRCODE command: position 30,40, error level L, cell width 8, auto mode A,
        // no rotation. The data is quoted and encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"" + "\r\n", "utf-8");
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "器具:" + BoxtypeSelected);
        // The barcode text is printed again at double size along the bottom left, under the QR
        // code.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");
        // Prints one set of one copy of the label buffered above.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }
}
