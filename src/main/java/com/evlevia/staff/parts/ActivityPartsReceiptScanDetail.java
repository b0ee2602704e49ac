/*
 * Runs the scan screen for receiving one parts order. It loads the order lines, the receiving
 * container codes, the container code rules and the house list from the server. Each scanner Enter
 * in field_barcode then becomes either a container selection or a supplier label check. A
 * container code is recognised by a rule's prefix and length, and is accepted only if
 * mapBeihuoContainer holds it. A label is parsed by checkModel_GKSS or checkModel_HS (chosen by
 * the order's supplier code), matched to listOrder by model, and posted by searchBarcode.
 * Callbacks mostly report through myHandler message codes with errMsg or productBarcode set, while
 * printing goes through the bound PrintService and the Bluetooth port is toggled via
 * DeviceConnFactoryManager.
 */
package com.evlevia.staff.parts;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPartsReceiptScanDetail extends AppCompatActivity
        implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Message codes for mHandler: CONN_PRINTER and PRINTER_COMMAND_ERROR each map to a toast in
     * its switch.
     */
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    private static final String DEBUG_TAG = "WHReceiptDetail";
    JsonUtil jsonUtil;
    /**
     * The model, batch, product code, box type and quantity fields carry the parsed label from
     * checkModel_GKSS, checkModel_HS or the box type dialog to searchBarcode, which reads them
     * back as text. field_containercode must be filled by a container scan before any label is
     * accepted, and field_scanresult keeps the raw label that is posted as SupplierQRcode.
     */
    TextView field_containercode,field_orderno,field_status,field_total_qty,field_confirm_qty, field_model, field_boxtype, field_qty_in_unit, field_batch, field_productcode, field_scanresult;
    TextView field_barcode;
    CheckBox chk_autoprint;
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; until that runs they stay 0, and
     * SoundPool.play does nothing for an ID that is not loaded yet.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
            voiceIdshuliangchaole = 0, voiceIdShibai=0, voiceIdKuweicuowu =0,voiceIdqingsaokuwei=0,
            voiceIdyisaomiao=0,voiceIdBeep = 0, voiceIdDing = 0,voiceIdDing2 = 0;
    private AlertDialog alertDialogBoxtype;
    /**
     * Entries have the form "boxType#qtyInUnit" and are built by checkModel_GKSS only when several
     * order lines share the scanned model.
     */
    public String[] itemsBoxtype = new String[0];
    /**
     * Holds a full "boxType#qty" entry while the box type dialog is open and a bare box type after
     * it is confirmed or after checkModel_HS; searchBarcode sends it and printLabel prints it.
     */
    public String BoxtypeSelected = "";
    /**
     * Scratch total reused by calQty for both sums; it holds the confirmed quantity after calQty
     * returns.
     */
    int totalQty = 0;
    /**
     * Starts with only OrderNo set from the intent; loadData replaces the whole object with the
     * server's Receipt, whose supplier code then selects the label parser.
     */
    Receipt order = new Receipt();
    /**
     * Last barcode record returned by searchBarcode, read by myHandler cases 11 and -300 and by
     * printLabel.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    Button btn_connect;
    /**
     * Set to true when searchBarcode starts a request and back to false in its callbacks; while it
     * is true, label scans are dropped but container scans are still handled.
     */
    Boolean uploading = false;

    /**
     * Sets OrderNo before message 2 is sent so that loadData has it for its query, and builds the
     * views before the three loaders because their callbacks fill adapters and fields. Message 2
     * is posted, not called, so loadData runs after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }

/**
 * SoundPool.Builder exists from API 21, hence the lint suppression; a pool of up to 15 streams on
 * the music stream is built and every prompt is loaded up front at priority 1.
 */
@SuppressLint("NewApi")
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        // Loading is asynchronous and this listener does nothing, so prompts played right after
        // start may be silent until their samples finish loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status){
            }
        });

    }

    /**
     * Wires the back and action buttons, caches the field views and installs the scanner key
     * handler, then sets up the detail list and the house spinner.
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
        // Only an Enter key-down acts; returning true consumes it, while an empty field returns
        // false so Enter is passed on unchanged.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Removes newlines that some scanners append, so prefix and length checks see
                    // only the code.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    boolean isPartName = false;
                    // A scan counts as a container when it starts with a rule's prefix and has
                    // exactly that rule's length; for example prefix "A" with length 6 matches
                    // "A00123" but not "A0012". While partCodeRules is still empty, every scan
                    // falls through to the label path.
                    for(ContainerCodeRule tmpRule : partCodeRules){
                        if(tmpboxno.startsWith(tmpRule.getPrefix())&&tmpboxno.length()==tmpRule.getCodeLen()){
                            isPartName=true;
                            // Membership in mapBeihuoContainer is what accepts the container; a
                            // rule match that is not listed there clears the input and shows the
                            // error without touching field_containercode.
                            if(mapBeihuoContainer.containsKey(tmpboxno)){
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            }else{
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（"+tmpboxno+")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    // Label path: during an upload the scan is dropped without feedback, and the
                    // input is still cleared below.
                    if(!isPartName) {
                        if(!uploading) {
                            field_scanresult.setText(tmpboxno);
                            // A label needs a container first; otherwise the label text stays in
                            // field_scanresult but nothing is parsed or sent.
                            if(field_containercode.getText().toString().equals("")){
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                            // String.valueOf turns a null supplier code into "null", so the switch
                            // lands in default instead of throwing a NullPointerException on a
                            // null String.
                            switch(String.valueOf(order.getSupplierCode())){
                                case "GKSS":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    checkModel_GKSS();
                                    break;
                                case "E1500":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    checkModel_HS();
                                    break;
                                // Any other supplier code plays the voiceIdShibai prompt and sets
                                // errMsg, and no upload happens.
                                default:
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg = "标签信息不能识别，请检查是否扫描错误！";
                                    break;
                            }
                        }
                    }
                    // Clears the input after each handled Enter so the next scan starts empty.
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
     * GKSS labels are '|'-separated: field 0 is the model and field 4 is the batch. For example,
     * "M1|f1|f2|f3|B1|rest" gives model "M1" and batch "B1". A label of 75 characters or fewer, or
     * with fewer than five '|', is ignored with no sound and no message.
     */
    public void checkModel_GKSS(){
        String tmpQrCode = field_scanresult.getText().toString();
        String tmpModel="";
        String tmpProductCode="";
        int tmpQtyInUnit = 0;
        if (tmpQrCode.length() > 75 && tmpQrCode.split("\\|", -1).length > 5) {
            tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            String tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            int countModel = 0;
            String strBoxtype = "";
            // Each order line whose model equals the label's model ignoring case is counted; box
            // type, product code and quantity keep the last match, and strBoxtype gains ",box#qty"
            // per match. Two lines P1 with 10 and P2 with 20 give ",P1#10,P2#20".
            for (int i = 0; i < listOrder.size(); i++) {
                if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                    countModel++;
                    BoxtypeSelected = listOrder.get(i).getBoxType();
                    tmpProductCode = listOrder.get(i).getProductCode();
                    tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                    strBoxtype = strBoxtype + "," + listOrder.get(i).getBoxType()+"#"+String.valueOf(tmpQtyInUnit);
                }
            }
			// A model absent from the order stops here with a failure prompt, leaving the earlier
			// field values on screen.
			if (countModel == 0) {
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg = "该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
                return;
            } else {
                field_model.setText(tmpModel);
                field_batch.setText(tmpBatch);
                field_productcode.setText(tmpProductCode);
				field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
                // One matching line uploads at once; several matches drop the leading comma, split
                // into items such as ["P1#10","P2#20"] and defer the upload to the dialog's OK
                // button.
                if (countModel == 1) {
                    field_boxtype.setText(BoxtypeSelected);
                    searchBarcode();
                }else{
                    itemsBoxtype = strBoxtype.substring(1).split(",");
                    showSelectBoxType();
                }
            }
        }
    }
    /**
     * Parses a comma-separated label: field 0 is the model, field 2 the box type, field 3 the
     * whole-number quantity per unit and the first 8 characters of field 4 the batch. A missing
     * field, a non-integer quantity or a batch shorter than 8 characters raises a RuntimeException
     * and ends in the failure dialog.
     */
    public void checkModel_HS(){
        // Full-width commas become ASCII commas and spaces are removed first, so "M1， x， BX， 12，
        // ABCDEFGHIJ" gives model M1, box BX, quantity 12 and batch ABCDEFGH.
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，",",").replaceAll(" ","");
        String tmpModel="";
        String tmpBoxType = "";
        String tmpBatch = "";
        String tmpProductCode="";
        int tmpQtyInUnit = 0;
		try {
			String[] arrQrCode = tmpQrCode.split(",");
			tmpModel = arrQrCode[0];
			tmpBoxType = arrQrCode[2];
			tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
			tmpBatch = arrQrCode[4].substring(0,8);
		} catch (RuntimeException e) {
			soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
			errMsg = "标签信息不能识别，请检查是否扫描错误！";
			myHandler.sendEmptyMessage(999);
			return;
		}
		// Only the product code comes from the order here, taken from the last line with the same
		// model; the box type and quantity come from the label itself.
		int countModel = 0;
		for (int i = 0; i < listOrder.size(); i++) {
			if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
					countModel++;
					tmpProductCode=listOrder.get(i).getProductCode();
			}
		}
		if (countModel == 0) {
			soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
			errMsg = "该二维码不是此来货单的";
			myHandler.sendEmptyMessage(999);
			return;
		} else {
			field_model.setText(tmpModel);
			field_batch.setText(tmpBatch);
			field_productcode.setText(tmpProductCode);
			field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
			field_boxtype.setText(tmpBoxType);
			BoxtypeSelected = tmpBoxType;
			searchBarcode();
		}
    }
    /**
     * Shows a single-choice dialog over itemsBoxtype; its OK button finishes the field set-up and
     * calls searchBarcode, while Cancel closes it with no upload.
     */
    public void showSelectBoxType(){
        // setSingleChoiceItems checks item 0 without calling the click listener, so
        // BoxtypeSelected is preset to match what the user sees if OK is pressed without a tap.
        if(itemsBoxtype.length>0)BoxtypeSelected = itemsBoxtype[0];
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
                // Each entry must contain "#": the quantity part goes to field_qty_in_unit, the
                // box part to field_boxtype, and BoxtypeSelected is cut to the bare box type
                // before the upload and the printed label read it.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];
                // Chooses the product code from the order line matching model, box type and
                // quantity together; with two lines of the same model, "P2#20" picks the line with
                // box P2 and quantity 20. If several lines match, the last one wins.
                for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString()) &&
                            listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString()) &&
                            listOrder.get(idetail).getQtyInUint()==Integer.parseInt(field_qty_in_unit.getText().toString()) ) {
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
        // Kept in a field so the button handlers, which are created before the dialog exists, can
        // dismiss it.
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();

    }
    /**
     * Binds the pull-to-refresh list to listOrder through ReceiptDetailAdapter; pulling is
     * disabled, so neither refresh callback is reached by a gesture and the list changes only
     * through loadData and myHandler.
     */
    private void initListview() {
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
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
        // Registering the ContextMenu
        registerForContextMenu(actualListView);

        // The adapter holds listOrder itself, so code that changes it must change this same list
        // in place and then call notifyDataSetChanged.
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    /**
     * Binds the house spinner to list_house, which loadHouse fills; the listeners take no action
     * on a choice, and the chosen item is only read when searchBarcode builds its request.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(spinner_house.getSelectedItem()==null)
					return;
				if(!spinner_house.getSelectedItem().toString().equals("")){
					if(spinner_house.getSelectedItem().toString().equals("请选择")){
					};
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
     * Shared message slot: callers set it and then send 999 or 990 to 995, and the handler reads
     * it when the message runs, so a later write before that overwrites the earlier text.
     */
    public String errMsg;
    private PrintService printService = null;
    //绑定服务
    private void autoBindPrintService(){
        // BIND_AUTO_CREATE starts PrintService if needed; results arrive through conn.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);//绑定服务
    }
    /**
     * Maps PrintService events to myHandler message 100, whose arg1 sets the connect button text.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }

        // Keeps the service instance for printLabel and forwards each status change as message
        // 100. It then reconnects printer 0 and reports 1152 when the status query returns true
        // and 144 otherwise, which the handler shows as "断开" and "连接".
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //返回一个PrintService对象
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

            printService.reconnect(0);
            //查询打印机状态
            Boolean tmpQueryStatus = printService.queryStatus(0);

            if(tmpQueryStatus) {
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
    };

    /**
     * Paired with the bind in onResume; unbindService throws IllegalArgumentException when nothing
     * is bound, as happens when onResume returned early for a missing MAC, so the exception is
     * swallowed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        }catch (Exception e){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Binds the print service only when a printer MAC is stored in slot 0; otherwise it shows a
     * toast and printService keeps its previous value, which is null on first start.
     */
    @Override
    public void onResume() {
        super.onResume();
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }
    @Override
    public void onInit(int status) {
    }

    /**
     * Status codes 1 to 4 each get a label, and any other value shows the same text as 1; it then
     * refreshes the order number, the list and both totals.
     */
    public void showData() {
        switch (order.getStatus()){
            case 1:field_status.setText("在途");break;
            case 2:field_status.setText("已到达");break;
            case 3:field_status.setText("已签收");break;
            case 4:field_status.setText("部分收货");break;
            default:field_status.setText("在途");break;
        }
        field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();

        calQty();
    }

    /**
     * Sums QtyDelivery into the total field and Qty into the confirmed field; lines with delivery
     * 10 and qty 4 plus delivery 5 and qty 5 give 15 and 9, and an empty list gives 0 and 0.
     */
    public void calQty(){
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty = totalQty + listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /**
     * Fetches the houses of the current department. The result handling is shared with the other
     * loaders: error code "99999" leads to the login-timeout dialog 995, other server errors to
     * 994, parse exceptions to 993, transport errors to 992 and cancellation to 991.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is rebuilt with the "请选择" placeholder at index 0 and id -1, so
                        // server rows start at index 1.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"),job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the spinner and, when the list has exactly the
                        // placeholder and one house, selects that house.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode =  jsonUtil.jsonReturnErrCode(result);
                        errMsg  =  jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg  = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg  = "loadHouse:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg  = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Loads code rules for several container types, not only receiving ones, so a code of another
     * type is still recognised as a container and then rejected by the mapBeihuoContainer check.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are dropped only after a successful reply; message 3 then
                        // redraws the order view through showData.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList =  JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null ) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode =  jsonUtil.jsonReturnErrCode(result);
                        errMsg  =  jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg  = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg  = "loadPartNameRules:"+  ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg  = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    Map<String,String> mapBeihuoContainer = new HashMap<>();
    /**
     * Posts a JSON filter for containers with Delflag 0 of the receiving type and asks for page 1
     * of up to 10000 rows; containers beyond that page are not loaded.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        String json = "{\"Delflag\":0,\"ContainerType\":\"收货库位\"}";
        pdest.setBodyContent(json);
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null||result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The map is used as a set, with each code as both key and value; until
                        // this reply arrives it is empty, so every rule-matching scan is rejected.
                        // No message is sent on success.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList =  JSON.parseArray(data, HouseContainer.class);

                        for(HouseContainer obj:tmpList){
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }
                    } else {
                        String errCode =  jsonUtil.jsonReturnErrCode(result);
                        errMsg  =  jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg  = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg  = "loadBeihuoContainer:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg  = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * Fetches the receipt for the order number taken from the intent and replaces both the order
     * and its lines.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        Receipt loaded = JSON.parseObject(data, Receipt.class);
                        // Cleared and refilled in place so the adapter keeps the same backing
                        // list; when the reply parses to null the old order stays but the list is
                        // left empty.
                        listOrder.clear();
                        if (loaded != null) {
                            order = loaded;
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
                errMsg  = "loadData："+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg  = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts one received package; the body is built from the screen fields, BoxtypeSelected and
     * the raw label, and the reply is routed to myHandler. Message 13 is handled as a no-op.
     */
    public void searchBarcode() {
        // Set before the request is sent so that scans arriving while it is in flight are dropped
        // by the key handler.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        // With no house selected the house code is sent as an empty string.
        SpinnerItem selectedHouse = (SpinnerItem)spinner_house.getSelectedItem();
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时时间60s
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            // Success sends 11, which counts the package. Error code "-300" still parses the
            // returned barcode and sends -300, which plays the duplicate prompt and may reprint
            // without counting. "99999" asks for a new login, and any other error plays the
            // failure prompt and shows 994.
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                if (result == null||result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);

                    } else {
                        String errCode =  jsonUtil.jsonReturnErrCode(result);
                        if("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else if("-300".equals(errCode)){
                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(-300);
                        }else{
                            errMsg  =  jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg  = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg  = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg  = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            // Clears uploading again after success, error or cancel, so the key handler accepts
            // labels once the request has ended.
            @Override
            public void onFinished() {
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }
    /**
     * Short toast used for handler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }
    /**
     * The add-detail button forwards the loaded order's number and supplier to
     * ActivityPartsReceiptScanAddDetail; the connect button toggles the printer port, and the
     * current connection state, not the argument, decides whether it opens or closes.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_adddetail:
                intent.setClass(this, ActivityPartsReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                intent.putExtra("SupplierName", order.getSupplierName());
                intent.putExtra("SupplierCode", order.getSupplierCode());
                startActivity(intent);
                break;
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            default:
                break;
        }
    }

    /**
     * Main-thread dispatcher for the codes sent by this screen: loading, showing data, counting
     * scans, printing, error dialogs and printer button state.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 13:
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }
                            ).create().show();
                    break;
                // Posted from onCreate so loadData starts after set-up is done.
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // The connect button text is used as the connection state: unless it starts with
                // "断开", a connect attempt is started and an error is shown in place of printing.
                case 6:
                    if(!btn_connect.getText().toString().startsWith("断开")){
                        connectOrDisConnectToDevice(true);
                        errMsg  = "打印机未连接！！！";
                        myHandler.sendEmptyMessage(999);
                        return;
                    }
                    printLabel();
                    calQty();

                    break;
                // Counts one package like case 11 but with its own warning text and no auto-print.
                case 10:
                    boolean bshuliangchaole = false;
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
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;

                // Adds 1 to every order line whose product code equals the returned one, so two
                // lines with the same product code both grow. A line at Qty 10 with QtyDelivery 10
                // becomes 11, which plays the over-quantity warning; the receipt is already saved
                // by then.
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
                    // Auto-print goes through case 6, which checks the printer connection first.
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                            ).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                            ).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                            ).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                            ).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                            ).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }
                            ).create().show();
                    break;
                // Login timeout: after OK, the login screen is opened through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanDetail.this);
                                                }
                                            }
                                    ).create().show();
                    break;
                // arg1 values map to button text: 288 gives "连接中", 1152 gives "断开", and 144 and
                // 576 give "连接"; any other value leaves the button unchanged.
                case 100:
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                // Duplicate scan: the duplicate prompt plays and the label may be reprinted, but
                // no quantity changes.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    break;

            }
            return;
        }

    };

    private PendingIntent mPermissionIntent;

    /**
     * Handles USB permission results by logging them, and sends detach or Bluetooth disconnect
     * events to mHandler code 7. "action_connect_state" events set the button text with the same
     * mapping as myHandler message 100 and also show a toast.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (device != null) {//user choose YES for your previously popup window asking for grant
                                // dailog box
                                System.out.println("permission ok for device " + device);
                            }
                        } else {
                            System.out.println("permission denied for device " + device);
                        }
                    }
                    break;
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.connecting));
                            break;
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
                        default:
                            break;
                    }
                    break;

            }
        }
    };
    public static final int printer_lbl=0;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadPool threadPool;
    private UsbManager usbManager;
    private String usbName;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private int mPrinterId = 0;
    /**
     * Second handler for printer port work. Code 1 toggles port 0, code 7 closes it if it is open,
     * and code 10 builds a Bluetooth manager for the stored MAC when slot 0 is empty, then shows
     * "断开" if it is connected.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CONN_PRINTER:
                    Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                // A connected port is closed on the calling thread, while opening runs as a task
                // on the shared ThreadPool.
                case 1:
                    if(deviceConnFactoryManagers[0]==null){
                        Toast.makeText(ActivityPartsReceiptScanDetail.this,"请先配置好端口信息",Toast.LENGTH_SHORT).show();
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
                // Reads the static manager array each time, so a port already closed or never set
                // up is left alone and no toast is shown.
                case 7:
                    if(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] == null || !DeviceConnFactoryManager
                            .getDeviceConnFactoryManagers()[0].getConnState()){
                        break;
                    }
                    DeviceConnFactoryManager
                            .getDeviceConnFactoryManagers()[0].closePort(0);
                    Utils.toast(ActivityPartsReceiptScanDetail.this, getString(R.string.str_disconnect_success));
                    break;
                case 10:
                    if (deviceConnFactoryManagers[0] == null){
                        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityPartsReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    //连接或断开连接
    void connectOrDisConnectToDevice(boolean open) {
        // A stored MAC in slot 0 is required before anything else; without it only a toast is
        // shown.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds a Bluetooth connection manager with id 0 for the stored MAC only when slot 0 of
        // the array taken in onCreate is empty.
        if (deviceConnFactoryManagers[0] == null)
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress)
                    .build();
        // Both closing and opening run as ThreadPool tasks, so the port work stays off the main
        // thread and the button text changes later through status events.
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

    //打印标签
    void printLabel() {
        // Builds one TSC label command for productBarcode and sends it through printService, which
        // must already be set by onServiceConnected. Case 6 checks only the button text before
        // calling this.
        LabelCommand tsc = new LabelCommand();

        tsc.addTear(EscCommand.ENABLE.ON);

        // Label size 75 by 50 with a gap of 2, printed in BACKWARD direction with tear-off
        // enabled; the status query turns printer status replies on.
        tsc.addSize(75, 50);

        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);

        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        // The QR content joins barcode, product code, creation time as yyyy-MM-dd HH:mm, supplier
        // code and model with ";"; barcode B1, product P1, supplier S1 and model M1 give
        // "B1;P1;<time>;S1;M1".
        String qrcode = productBarcode.getBarcode()+";"+productBarcode.getProductCode()+";"+DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")+";"+productBarcode.getSupplierCode()+";"+productBarcode.getModel();
        // Raw QRCODE command at x 30, y 40, with ECC level L, cell width 8, mode A and no
        // rotation, encoded as UTF-8 so that non-ASCII text in the fields is kept.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n",  "utf-8");
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,"日期:" + DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));
        // The box type comes from BoxtypeSelected on the screen, not from productBarcode, and is
        // printed at double size beside the QR code; the barcode text is printed at double size
        // under it.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,"器具:" + BoxtypeSelected);
        tsc.addText(30,310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,productBarcode.getBusTitle() + "1号标签");
        // Prints one set of one copy, then adds a beep and the drawer pulse to the same command
        // stream.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }

}
