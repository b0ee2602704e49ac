/*
 * Drives scan-based receiving of parts against one receipt order, identified by the OrderNo intent
 * extra. At start it fetches the order and its lines, the receiving locations, the location code
 * rules and the houses, all asynchronously, and every result or error comes back as a message code
 * to myHandler, which updates the views and shows dialogs. An Enter key on field_barcode either
 * sets the current location or, once a location is set, parses a supplier QR code by the order's
 * supplier code and posts it through searchBarcode. A successful post raises the local received
 * count and, with auto print checked, prints a label through the bound PrintService.
 */
package com.evlevia.staff.parts2;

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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles clicks for btn_connect and btn_adddetail itself through onClick; the onInit required by
 * TextToSpeech.OnInitListener has no body.
 */
public class ActivityPartsReceiptScanReinDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house; after loadHouse succeeds, index 0 is the "请选择" placeholder,
     * followed by one entry per house.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Order lines shown in the list. The adapter holds this same list instance, so it is cleared
     * and refilled in place and never reassigned; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    private ReceiptDetailAdapter orderAdapter;

    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; each stays 0 until initSoundPool has
     * run, and the scan handlers and myHandler pass them to soundPool.play.
     */
    int voiceIdChenggong = 0;//表示是哪一条音效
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
     * Choices for the box type dialog, each in the form "boxType#qtyInUnit", filled by
     * checkModel_GKSS when one model matches several order lines.
     */
    public String[] itemsBoxtype = new String[]{};
    private AlertDialog alertDialogBoxtype;
    /**
     * Box type of the current scan, shared by showSelectBoxType, searchBarcode (sent as BoxType)
     * and printLabel (printed on the 器具 line). While the dialog is open it holds the "box#qty"
     * form and is cut back to the plain box type on confirm.
     */
    public String BoxtypeSelected="";
    /**
     * Scratch sum used by calQty; after a call it holds the confirmed sum, not the delivery sum.
     */
    int totalQty=0;

    Button btn_connect;
    CheckBox chk_autoprint;

    JsonUtil jsonUtil;
    /**
     * Text shown by the 99x error dialogs. It is read when myHandler handles the message, so each
     * path sets it before sending the message code.
     */
    public String errMsg;
    TextView field_orderno,field_status,field_total_qty,field_confirm_qty,
            field_model,field_boxtype,field_qty_in_unit,field_batch,field_productcode,
            field_containercode,field_barcode,field_scanresult;
    /**
     * Starts with only the order number from the intent; loadData replaces the whole object with
     * the server copy, after which getSupplierCode and getStatus carry values.
     */
    Receipt order = new Receipt();
    /**
     * Last barcode record returned by the receipt post, read by the count update in message 11 and
     * by printLabel.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * True while a searchBarcode post is in flight; the scan listener drops product scans while it
     * is set, but location scans are still handled.
     */
    Boolean uploading = false;
    public void onCreate(Bundle savedInstanceState) {
        // The order of steps matters: sounds must exist before initView wires the scan listener
        // that plays them, and the views and adapters must exist before message 2 is handled.
        // sendEmptyMessage(2) only queues loadData, so it runs after onCreate returns; the three
        // other loads start right away and may finish in any order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_rein_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil=new JsonUtil();

        initSoundPool();
        initView();
        myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }

    public void initSoundPool() {
        // Up to 15 streams can play at once, routed as music audio; each load call returns the
        // sample id kept in the matching field.
        SoundPool.Builder builder= new SoundPool.Builder();
        builder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);// 获取声音id
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);// 获取声音id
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
        // The listener has no body, so a play call made before its sample has finished loading is
        // neither delayed nor retried.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView(){
        TextView btn_back=(TextView)findViewById(R.id.btn_back);
        // Back only finishes the activity; onStop then unbinds the print service.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both buttons route to this activity's onClick, which switches on the view id.
        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        Button btn_adddetail = findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);

        field_containercode=(TextView)findViewById(R.id.field_containercode);
        field_orderno=(TextView)findViewById(R.id.field_orderno);
        chk_autoprint=(CheckBox)findViewById(R.id.chk_autoprint);
        field_status=(TextView)findViewById(R.id.field_status);
        field_total_qty=(TextView)findViewById(R.id.field_total_qty);
        field_confirm_qty=(TextView)findViewById(R.id.field_confirm_qty);
        field_model=(TextView)findViewById(R.id.field_model);
        field_boxtype=(TextView)findViewById(R.id.field_boxtype);
        field_qty_in_unit=(TextView)findViewById(R.id.field_qty_in_unit);
        field_batch=(TextView)findViewById(R.id.field_batch);
        field_productcode=(TextView)findViewById(R.id.field_productcode);
        field_scanresult=(TextView)findViewById(R.id.field_scanresult);

        field_barcode=(TextView)findViewById(R.id.field_barcode);
        // Scanner input arrives as text followed by Enter. Only the key-down event of Enter is
        // handled; returning true consumes it so the Enter does not reach the field, while other
        // keys return false and are typed normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    if ("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    // Line breaks in the scanned text are removed before any matching.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    Boolean isPartName = false;
                    // A scan counts as a location code when it starts with a rule's prefix and has
                    // exactly that rule's length. For a rule with prefix "K" and length 6,
                    // "K00012" matches but "K0001" does not. While partCodeRules is still empty,
                    // every scan falls through to the product branch.
                    for (ContainerCodeRule tmpRule:partCodeRules){
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()){
                            isPartName = true;
                            // Only codes in mapBeihuoContainer, the receiving locations, become
                            // the current location; a code that matches a rule but is not in the
                            // map shows an error, clears the input and returns without touching
                            // field_containercode.
                            if (mapBeihuoContainer.containsKey(tmpboxno)){
                                // A known location just becomes the current one; the loop goes on,
                                // so a code matching several rules is checked once per rule.
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            }else{
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1); //播放音效
                                errMsg = "库位（"+tmpboxno+")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    // While a post is in flight a product scan does nothing beyond clearing the
                    // input below.
                    if (!isPartName){
                        if (!uploading){
                            // The raw scan is kept in field_scanresult because checkModel_GKSS and
                            // checkModel_HS read it from there and searchBarcode sends it as
                            // SupplierQRcode.
                            field_scanresult.setText(tmpboxno);
                            // A product cannot be received without a current location, so the
                            // location has to be scanned first.
                            if(field_containercode.getText().toString().equals("")){
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1); //播放音效
                                field_barcode.setText("");
                                return true;
                            }
                            // Parse rules depend on the supplier of the loaded order.
                            // String.valueOf turns a null supplier code into "null", so a scan
                            // before loadData has finished, like a scan for any other supplier,
                            // takes the default branch, which plays the failure sound and sets
                            // errMsg.
                            switch (String.valueOf(order.getSupplierCode())){
                                default:
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1); //播放音效
                                    errMsg = "标签信息不能识别，请检查是否扫描错误！";
                                    break;
                                case "E1500":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1); //播放音效
                                    checkModel_HS();
                                    break;
                                case "GKSS":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1); //播放音效
                                    checkModel_GKSS();
                                    break;
                            }
                        }
                    }
                    // Location and product scans both end here, and every early return also clears
                    // the field, so it is empty for the next scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();
    }

    // 扫描二维码后检查二维码的对错
    public void checkModel_GKSS(){
        // Parses a GKSS QR code. The fields are separated by "|": field 0 is the model and field 4
        // is the batch. For example "MOD|a|b|c|BAT|..." gives model MOD and batch BAT. A code of
        // 75 characters or fewer, or with fewer than five "|", is ignored without any sound or
        // message.
        String tmpQrCode=field_scanresult.getText().toString();
        String tmpModel,strBoxtype,tmpBatch,tmpProductCode="";
        int countModel=0,tmpQtyInUnit=0;

        if(tmpQrCode.length()>75 && tmpQrCode.split("\\|",-1).length>5) {
            tmpModel=tmpQrCode.substring(0,tmpQrCode.indexOf("|")) ;
            // Each cut after the next "|" drops one leading field, so four cuts leave field 4 at
            // the front; the batch is then read up to the following "|", which exists because at
            // least six fields were required.
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1)  ;
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1)  ;
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1)  ;
            tmpQrCode=tmpQrCode.substring(tmpQrCode.indexOf("|")+1)  ;
            tmpBatch=tmpQrCode.substring(0,tmpQrCode.indexOf("|"));

            strBoxtype="";
            // Collects every order line whose model matches ignoring case. strBoxtype gets one
            // ",box#qty" entry per match, while the product code, qty in unit and BoxtypeSelected
            // end up from the last match. Example: lines (M1, boxA, 10) and (M1, boxB, 20) give
            // countModel 2 and ",boxA#10,boxB#20".
            for(int i=0;i<listOrder.size();i++)
            {
                if(listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)){
                    //找到该型号
                    countModel+=1;
                    BoxtypeSelected=listOrder.get(i).getBoxType();
                    tmpProductCode=listOrder.get(i).getProductCode();
                    tmpQtyInUnit=listOrder.get(i).getQtyInUint();
                    strBoxtype=  strBoxtype+","+listOrder.get(i).getBoxType()+"#"+String.valueOf(tmpQtyInUnit);
                }
            }
            if(countModel==0) {
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1); //播放音效
                errMsg="该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
                return;
            }else{
                field_model.setText(tmpModel);
                field_batch.setText(tmpBatch);
                field_productcode.setText(tmpProductCode);
                field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
                // With one matching line its box type is certain and the post goes out at once.
                // With several, the leading comma is cut and the user picks a "box#qty" entry, and
                // the post waits for the dialog's confirm; in the example itemsBoxtype becomes
                // ["boxA#10", "boxB#20"].
                if(countModel==1){
                    field_boxtype.setText(BoxtypeSelected);
                    searchBarcode();
                }else{
                    //找到不止一个型号，弹框选择器具
                    itemsBoxtype=strBoxtype.substring(1).split(",");
                    showSelectBoxType();
                }
            }
        }
    }
    /**
     * Parses the QR code of supplier E1500 as comma-separated fields after turning full-width
     * commas into ASCII ones and removing spaces. Field 0 is the model, 2 the box type, 3 the qty
     * in unit and the first 8 characters of field 4 the batch, so "M1,x,BX,50,ABCDEFGH99" gives
     * M1, BX, 50 and ABCDEFGH. Fewer than five fields, a non-numeric qty or a field 4 shorter than
     * 8 characters all land in the catch, since String.substring throws
     * StringIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException.
     */
    public void checkModel_HS() {
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，", ",").replaceAll(" ", "");
        String tmpModel, tmpBatch, tmpProductCode = "";
        int countModel = 0, tmpQtyInUnit = 0;

        String[] arrQrCode = tmpQrCode.split(",");
        String tmpBoxType;
        try {
            tmpModel = arrQrCode[0];
            tmpBoxType = arrQrCode[2];
            tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
            tmpBatch = arrQrCode[4].substring(0, 8);//后面可能包含时分秒
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1); //播放音效
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        // Only the model is compared with the order lines here; when several lines share the
        // model, the product code of the last one is kept.
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                //找到该型号
                countModel += 1;
                tmpProductCode = listOrder.get(i).getProductCode();
            }
        }
        if (countModel == 0) {
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1); //播放音效
            errMsg = "该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
            return;
        } else {
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            // For this supplier the product code comes from the order line with the model, and box
            // type and quantity come from the QR code.
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            field_boxtype.setText(tmpBoxType);
            BoxtypeSelected = tmpBoxType;
            searchBarcode();
        }
    }

    // 弹框，选择器具，然后填入里面
    public void showSelectBoxType(){
        // The dialog opens with item 0 checked, so BoxtypeSelected is preset to it and confirming
        // without a tap uses the first entry. An empty array keeps the previous value.
        if(itemsBoxtype.length>0){
            BoxtypeSelected=itemsBoxtype[0];
        }

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择器具");

        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // A tap only records the choice; nothing is sent until confirm.
                BoxtypeSelected = itemsBoxtype[which];
            }
        });

        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Splits the "box#qty" choice: part 1 goes to the qty field, part 0 to the box
                // field and back into BoxtypeSelected, so searchBarcode and printLabel see the
                // plain box type. For "boxB#20" the fields show boxB and 20.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected=BoxtypeSelected.split("#")[0];
                // 找到对应的ProductCode
                for(int idetail=0;idetail<listOrder.size();idetail++)
                {
                    if(listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString()))
                    {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                searchBarcode();//填入 qty_in_unit box_type product_code 后，就可以上传查询
                // alertDialogBoxtype is assigned before show, so it already refers to this dialog
                // when a button is pressed.
                alertDialogBoxtype.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Cancel posts nothing; the model and batch fields keep the values from the scan.
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();
    }

    private void initListview() {
        // Pulling is disabled, so the refresh listener below is not triggered by the user; the
        // list only changes when listOrder changes and the adapter is notified.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsReceiptScanReinDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsReceiptScanReinDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listOrder itself, which is why loadData and message 11 change that
        // list in place and then call notifyDataSetChanged.
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter( orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }

        });
    }


    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // The adapter shows list_house through SpinnerItem.toString(); loadHouse fills the list
        // and message 15 refreshes the view.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a house needs no immediate action; searchBarcode reads the spinner's
                // selected item when it posts.
                if (spinner_house.getSelectedItem()==null || spinner_house.getSelectedItem().toString().equals("")){
                }else{
                    String str1 = spinner_house.getSelectedItem().toString();
                    if (str1.equals("请选择")) {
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
     * 打印服务
     */
    private PrintService printService = null;
    /**
     * 重新实现一个ServiceConnection，用来获得Service的onBinder中的数据
     */
    private ServiceConnection conn = new ServiceConnection() {
        // Once bound, the service's status callback is forwarded to myHandler as message 100 with
        // the status in arg1, so button text changes happen on the handler's thread.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 获得Service的onBind函数中返回的数据
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService(); // 获得Service对象
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) { // 与Service中的状态保持同步
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            // After asking the service to reconnect printer 0, its status is queried once and
            // posted as 1152 or 144, the codes myHandler maps to button text; message 6 prints
            // only when that text starts with "断开", which 1152 sets.
            printService.reconnect(0);
            boolean isConnected = printService.queryStatus(0);
            if(isConnected){
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152; // 已连接
                myHandler.sendMessage(msg);
            }else{
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144; // 连接已关闭
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost service is reported as status 144, which resets the button text so message 6
            // stops printing; printService itself is not cleared.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144; // 连接已关闭
            myHandler.sendMessage(msg);
        }
    };

    /**
     * 自动绑定打印服务
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE creates the service if it is not running. onResume calls this on every
        // resume and onStop unbinds, so each visible period has its own binding.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // unbindService throws IllegalArgumentException when conn is not bound, for example when
        // onResume skipped binding; the catch lets onStop finish in that case.
        try{
            unbindService(conn);
        }catch(Exception e){
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        //未配置端口信息时提示，否则自动绑定打印服务
        if (SPUtil.readMacFromDB(getApplicationContext(),0).equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        }else{
            autoBindPrintService();
        }
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Maps the order status to text, with any code other than 2, 3 or 4 shown like status 1, then
     * refreshes the list and totals. It handles message 3, which loadData and loadPartNameRules
     * both send.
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
     * Sums getQtyDelivery into the total field and getQty into the confirmed field. Lines with
     * delivery 10 and 5 and received 3 and 0 show 15 and 3.
     */
    public void calQty(){
        totalQty=0;
        for(int i=0;i<listOrder.size();i++){
            totalQty+=listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        totalQty=0;
        for(int i=0;i<listOrder.size();i++){
            totalQty+=listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }
    public void loadHouse(){
        // GET of the houses for the current department, with the user token and app version code
        // as headers like every request in this activity.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/house/GetListByDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);//有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty body is ignored without any message.
                    if (result == null || result.equals("")){
                    }else{
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String data = jsonUtil.jsonReturnData(result);
                            // Rebuilt on each success: the placeholder with id -1 and empty code
                            // first, then one item per array element from ID, HouseName and
                            // HouseCode. A null or empty array leaves only the placeholder.
                            list_house.clear();
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size()>0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            // Message 15 notifies the spinner and selects index 1 when the list
                            // holds exactly one house after the placeholder.
                            myHandler.sendEmptyMessage(15);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // Error code "99999" leads to the login dialog (995) and any other
                            // server error to dialog 994 with errMsg; parse exceptions go to 993,
                            // transport errors to 992 and cancellation to 991. The other loaders
                            // and searchBarcode use the same mapping.
                            if ("99999".equals(errCode)){//登陆超时
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception esx){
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
    /**
     * Code rules for the location types named in loadPartNameRules; the scan listener tests each
     * rule's prefix and exact length. Empty until that request succeeds.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    public void loadPartNameRules(){
        // Rules cover several location types, so a code matching any of them is treated as a
        // location scan, but only receiving locations from mapBeihuoContainer are then accepted.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes","收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);//有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")){ }else{
                        if(jsonUtil.jsonReturnSuccess(result)){
                            // Cleared only on success, so a failed reload keeps the old rules.
                            // Message 3 then re-runs showData.
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                            if (tmpList != null){
                                partCodeRules.addAll(tmpList);
                            }
                            myHandler.sendEmptyMessage(3);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)){//登陆超时
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception esx){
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
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Used as a set of receiving location codes: key and value are both the container code, and
     * only containsKey is read.
     */
    Map<String,String> mapBeihuoContainer = new HashMap<>();
    public void loadBeihuoContainer(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        // One request for page 1 with pagesize 10000 and a JSON filter on Delflag 0 and the
        // receiving location type; only what this single page returns is loaded.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);//有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")){ }else{
                        if(jsonUtil.jsonReturnSuccess(result)){
                            // Replaced on each success; no message is sent, since the map is only
                            // read at scan time.
                            mapBeihuoContainer.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            List<HouseContainer> tmpList = JSON.parseArray(data,HouseContainer.class);
                            for (HouseContainer obj:tmpList){
                                mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                            }
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)){//登陆超时
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception esx){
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
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }
    public void loadData(){
        // Fetches the order by number; the response replaces order and the line list, then message
        // 3 shows them.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/Receipt/getByOrderNo");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",order.getOrderNo());

        pdest.setMultipart(false);//有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                    } else {
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data="+data);
                            Receipt loaded = JSON.parseObject(data, Receipt.class);
                            // The list is cleared before the null check, so a null payload leaves
                            // an empty list while order keeps its previous value.
                            listOrder.clear();
                            if(loaded!=null) {
                                // From here order.getOrderNo() is the server's value, which
                                // showData puts into field_orderno and searchBarcode sends.
                                order = loaded;
                                listOrder.addAll(order.getDetails());
                            }
                            myHandler.sendEmptyMessage(3);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)){//登陆超时
                                myHandler.sendEmptyMessage(995);
                            }else{
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception esx){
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
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }
    public void searchBarcode(){
        // Sets uploading before the post so the scan listener ignores product scans until a
        // callback clears it; every callback path and onFinished reset it and send message 13,
        // which myHandler ignores.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        // With no house loaded the selected item is null and HouseCode is sent empty; the
        // placeholder item also sends its empty code.
        SpinnerItem selectedHouse = (SpinnerItem)spinner_house.getSelectedItem();
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());
        // Location, order number, product code, model and batch are read back from the text fields
        // filled by the checkModel methods and the dialog, so those must be set before this call;
        // Rein is always 1 here.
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
        pdest.setMultipart(false);//有上传文件时使用multipart表单, 否则上传原始文件流.
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                } else {
                    try{
                        // On success the returned record replaces productBarcode and message 11
                        // raises the local count, plays a sound and may print.
                        if(jsonUtil.jsonReturnSuccess(result)){
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data="+data);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(11);
                        }else{
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)){//登陆超时
                                myHandler.sendEmptyMessage(995);
                            }else if ("-300".equals(errCode)){
                                String data = jsonUtil.jsonReturnData(result);
                                productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                                myHandler.sendEmptyMessage(-300);
                            }else{
                                // Any other server error plays the failure sound and shows the
                                // server message in dialog 994.
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1); //播放音效
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }catch (Exception esx){
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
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
    private void messageBox(String err) {
        // Short toast on the application context, used by message 4.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }
    @Override
    public void onClick(View v) {
        Intent intent=new Intent();
        switch (v.getId()){
            // Starts ActivityPartsReceiptScanAddDetail with the same OrderNo extra.
            case R.id.btn_adddetail:
                intent.setClass(this, ActivityPartsReceiptScanAddDetail.class);
                intent.putExtra("OrderNo",order.getOrderNo());
                startActivity(intent);
                break;
            case R.id.btn_connect:
                // Manual reconnect; the new status arrives through the service callback as message
                // 100.
                if(printService!=null){
                    printService.reconnect();
                }
                break;
        }
    }
    /**
     * Created during activity construction on the main thread, so every message, including those
     * sent from service and network callbacks, is handled there, where views may be changed. Codes
     * 2 to 15 drive loading, counting and printing, 100 carries printer status in arg1, and 990 to
     * 999 show dialogs.
     */
    final public Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300://重复扫描
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1); //播放音效
                    // Auto print also applies to repeat scans, so the label of the already
                    // received piece is printed again.
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    break;
                case 0:
                    break;
                case 1://return
                    // Success dialog whose button closes the activity.
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2://开始加载数据
                    loadData();
                    break;
                case 3://加载数据完毕后
                    showData();
                    break;
                case 4://保存成功
                    messageBox("保存成功");
                    break;
                case 6://打印
                    // Prints only when the connect button shows the connected text set by status
                    // 1152; otherwise a reconnect is attempted and this label is not printed, even
                    // once the connection comes up.
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if(printService!=null){
                            printService.reconnect();
                        }
                    }else {
                        printLabel();
                        calQty();
                    }
                    break;
                case 10://累加已收数量
                    // Adds one to the received quantity of every line whose product code matches
                    // productBarcode and warns when a line goes above its delivered quantity.
                    boolean bshuliangchaole=false;
                    for(int i=0;i<listOrder.size();i++){
                        if(listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())){
                            listOrder.get(i).setQty(listOrder.get(i).getQty()+1);
                            if(listOrder.get(i).getQty()>listOrder.get(i).getQtyDelivery()){
                                bshuliangchaole=true;
                            }
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    if(bshuliangchaole) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1); //播放音效
                        errMsg = "本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    }else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1); //播放音效
                    }
                    break;
                case 11://收货保存成功后
                    // Adds one to every order line with the returned product code, mirroring the
                    // receipt the server just saved. A line at 9 of 10 becomes 10 with the success
                    // sound; the next scan makes it 11 and the over-quantity dialog appears,
                    // though that receipt is already saved.
                    Boolean checkqtyOver=false;
                    for(ReceiptDetail obj:listOrder){
                        if(obj.getProductCode().equals(productBarcode.getProductCode())){
                            obj.setQty(obj.getQty()+1);
                            if(obj.getQty()>obj.getQtyDelivery()) {
                                checkqtyOver=true;
                            }
                        }
                    }
                    if (checkqtyOver) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1); //播放音效
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    }else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1); //播放音效
                    }
                    orderAdapter.notifyDataSetChanged();
                    // Printing is queued as message 6 and runs after this case finishes, so calQty
                    // below updates the totals before the label prints.
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 13:
                    break;
                case 15://仓库加载后
                    // The spinner only shows list changes after this notify; with a single real
                    // house it is preselected so the user need not pick it.
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 100://打印机连接状态
                    // Print service status codes become button text; message 6 relies on the text
                    // "断开" that 1152 sets, and unlisted codes leave the text unchanged.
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
                case 990://保存失败
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991://xutils取消
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992://xutils错误
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993://获取数据失败
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994://服务器返回错误
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // The login dialog's button hands over to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanReinDetail.this);
                        }
                    }).create().show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Builds one TSC label from productBarcode and sends it through printService; only message 6
     * calls it, after checking the connected text. The label is 75 by 50 with a gap of 2, printed
     * backward, with response mode on.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(75,50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // The QR content joins barcode, product code, creation time as yyyy-MM-dd HH:mm, supplier
        // code and model with ";". For barcode B1, product P1, supplier S1 and model M1 it reads
        // "B1;P1;<time>;S1;M1".
        String qrcode="";
        // 绘制二维码
        qrcode=productBarcode.getBarcode()+";"+productBarcode.getProductCode()+";"+ DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")+";"+productBarcode.getSupplierCode()+";"+productBarcode.getModel();

        // Raw QRCODE command placed at x 30, y 40 with error level L, cell width 8 and no
        // rotation; the content is quoted, the line ends with CR LF and it is encoded as UTF-8.
        tsc.addStrToCommand("QRCODE " + 30 + "," + 40 + ","
                + LabelCommand.EEC.LEVEL_L + "," + 8 + ","
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\""
                + qrcode + "\"\r\n", "utf-8");

        // The text lines sit in a column at x 290, stepping from y 60 down to 240; the box type
        // line uses double size.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1
                ,"厂商:"+ productBarcode.getSupplierName());

        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1
                ,"品番:"+productBarcode.getModel());

        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1
                ,"批次:"+productBarcode.getBatch());

        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1
                ,"日期:"+DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));
        // The box type comes from BoxtypeSelected, the value of the current scan, not from
        // productBarcode, so a reprint from message -300 shows whatever the last scan set.
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2
                ,"器具:"+BoxtypeSelected);
        // The barcode text is printed at double size under the QR code at x 30.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                , LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2
                , productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0
                , LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1
                , APPUtil.getCompanyName(getApplicationContext())+"1号标签");
        // Prints one set of one copy, then sends the buzzer command and a cash drawer pulse on F5.
        tsc.addPrint(1,1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }
}
