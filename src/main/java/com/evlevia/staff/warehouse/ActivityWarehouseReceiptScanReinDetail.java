/*
 * Drives the receiving scan screen for one inbound order, identified by the OrderNo intent extra.
 * The worker scans a receiving location first, then supplier labels, and each accepted label is
 * posted to the server, which returns a product barcode record that can be printed as a label.
 * onCreate starts four independent HTTP requests: the order with its details, the receiving
 * locations, the location code rules and the house list. Their callbacks report back by sending
 * message codes to myHandler, which turns them into dialogs, sounds, list updates and printing. A
 * scan is sorted by partCodeRules into a location code or a label, and a label is parsed by a
 * per-supplier method that fills the model, batch, product code and box type fields; searchBarcode
 * then reads those fields back as its request body. The print service is bound in onResume only
 * when a printer address is stored, and it is unbound in onStop.
 */
package com.evlevia.staff.warehouse;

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

public class ActivityWarehouseReceiptScanReinDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";
    private Spinner spinner_house;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private ReceiptDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool, each 0 until that runs. Every prompt
     * in this class is played by passing one of these to soundPool.play at full volume, with no
     * loop and normal rate.
     */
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
     * 错误消息
     */
    public String errMsg;
    /**
     * The screen fields also hold the scan state. The location, model, batch, product code, box
     * type and last-result fields are filled by the scan steps and read back by searchBarcode to
     * build its request, so their text must be set before a post.
     */
    TextView field_orderno;
    TextView field_containercode;
    CheckBox chk_autoprint;
    TextView field_status;
    TextView field_total_qty; //数量
    TextView field_confirm_qty; //数量
    TextView field_model;
    TextView field_productcode;
    TextView field_boxtype;
    TextView field_batch;
    TextView field_qty_in_unit;
    TextView field_scanresult; //上次扫描结果

    TextView field_barcode;
    Button btn_connect;
    JsonUtil jsonUtil;
    /**
     * The box-type choice dialog, kept so that its own OK and Cancel handlers can dismiss it.
     * showSelectBoxType creates a new one for each multi-match scan.
     */
    private AlertDialog alertDialogBoxtype;
    /**
     * Scratch sum that calQty reuses for both totals. After each call it holds the received sum,
     * not the delivered one.
     */
    int totalQty = 0;
    /**
     * Starts with only the order number from the intent. loadData replaces the whole object with
     * the server copy, which supplies the supplier code that picks the label parser and the status
     * that showData displays.
     */
    Receipt order=new Receipt();
    /**
     * Last product barcode record returned by searchBarcode, either on success or with error code
     * -300. Messages 10 and 11 match detail lines on its product code, and printLabel prints its
     * fields.
     */
    WHProductBarcode productBarcode=new WHProductBarcode();
    /**
     * True while a searchBarcode request is in flight. During that time the key listener drops
     * label scans silently, but location scans are still handled.
     */
    Boolean uploading = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_receipt_scan_rein_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Loading the order goes through the handler, where message 2 calls loadData, so it runs
        // on a later pass of the main loop after onCreate has returned.
        myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }
    /**
     * Builds a SoundPool of up to 15 streams on the music stream and starts loading every prompt.
     * load is asynchronous, so a play call made before its sample has finished loading may be
     * silent. The load-complete listener takes no action.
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

    /**
     * Wires the back, connect and add-detail buttons and caches every field. It also installs the
     * key listener that is the entry point for every scan, then sets up the detail list and the
     * house spinner.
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
        chk_autoprint = findViewById(R.id.chk_autoprint);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_model = (TextView) findViewById(R.id.field_model);
        field_boxtype = (TextView) findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        field_scanresult = findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // The scanner arrives as keyboard input ending in Enter. Only the Enter key-down is
        // processed, and returning true consumes it. Every other key returns false, so ordinary
        // typing still reaches the field.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter passes through unhandled and
                    // nothing is cleared.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are stripped before the Enter is handled. The same text is then
                    // tried first as a location code and, failing that, as a supplier label.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n","");
                    boolean isPartName = false;
                    // A code counts as a location when it starts with a rule's prefix and has
                    // exactly that rule's length. For example, with prefix "A" and length 6,
                    // "A01-02" is a location but "A01-021" is not. Until loadPartNameRules
                    // answers, the list is empty and every scan is treated as a label.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length()==tmpRule.getCodeLen()) {
                            //收货库位
                            isPartName = true;
                            // Only codes in the receiving-location map from loadBeihuoContainer
                            // are accepted. A match becomes the current location and stays in
                            // field_containercode for all later label scans.
                            if(mapBeihuoContainer.containsKey(tmpboxno)){
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(tmpboxno);
                            }else{
                                // A location that is not a receiving location is refused. Only the
                                // input is cleared, so the previously accepted location stays in
                                // effect.
                                soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                                field_barcode.setText("");
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }
                        }
                    }
                    // Label branch. It is skipped while an earlier label is still uploading. The
                    // raw label is kept in field_scanresult, where the parser and searchBarcode
                    // read it.
                    if (!isPartName && !uploading) {
                        field_scanresult.setText(tmpboxno);
                        // A location must be scanned first. In that case the label is still shown
                        // in the last-result field, but nothing is parsed or posted.
                        if(field_containercode.getText().toString().equals("")){
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }
                        // Before the order has loaded there is no supplier code, which switches
                        // as "null" to the default case.
                        switch (String.valueOf(order.getSupplierCode())) {
                            // Each supplier code picks the parser for its own label layout. Both
                            // parsers end in searchBarcode when the model matches a detail line,
                            // either directly or from the box-type dialog.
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
                    // The input is cleared for every handled Enter, including dropped scans during
                    // an upload, so it is ready for the next scan.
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
     * Reads a '|'-separated code: the model is the first field and the batch is the fifth. The
     * code needs at least five '|' separators. For example, "M|a|b|c|B1|..." gives model "M" and
     * batch "B1". Codes of 75 characters or fewer, or with fewer than five '|', are ignored with
     * no sound and no message.
     */
    public void checkModel_GKSS(){
        String tmpQrCode = field_scanresult.getText().toString();
        String tmpModel = "";
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;
        if (tmpQrCode.length() > 75 && tmpQrCode.split("\\|", -1).length > 5) {
            // Each step cuts off the text up to and including the next '|'. After the model and
            // four cuts the string begins at the fifth field: "M|a|b|c|B1|x" becomes "B1|x", and
            // the batch is read up to the following '|'.
            tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            String tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            int countModel = 0;
            String strBoxtype = "";
            // Every detail line whose model matches, ignoring case, is counted. The box type,
            // product code and per-unit quantity of the last match are kept, and each match adds a
            // "boxtype#qty" choice. For example, lines with box type P1 at 20 and P2 at 40 give
            // ",P1#20,P2#40".
            for (int i = 0; i < listOrder.size(); i++) {
                if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                    countModel += 1;
                    BoxtypeSelected=listOrder.get(i).getBoxType();
                    tmpProductCode=listOrder.get(i).getProductCode();
                    tmpQtyInUnit=listOrder.get(i).getQtyInUint();
                    strBoxtype += "," + listOrder.get(i).getBoxType()+"#"+String.valueOf(tmpQtyInUnit);
                }
            }
            // The model is not on this order, so the prompt and dialog are shown and nothing is
            // posted.
            if (countModel == 0) {
                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                errMsg = "该二维码不是此来货单的";
                myHandler.sendEmptyMessage(999);
            } else {
                field_model.setText(tmpModel);
                field_batch.setText(tmpBatch);
                field_productcode.setText(tmpProductCode);
                field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
                // A single match uses the kept values and posts at once. Several matches need the
                // worker to pick a box type first; the leading comma is dropped before splitting,
                // so ",P1#20,P2#40" gives the items "P1#20" and "P2#40".
                if(countModel==1){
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
     * Reads a ','-separated code after turning full-width commas into ',' and removing spaces. At
     * least five fields are needed, the fourth must be an integer, and the fifth must have at
     * least 8 characters; any other label is refused with dialog 999. For example,
     * "M1,x,BX,30,ABCDEFGH99" gives model M1, box type BX, 30 per unit and batch ABCDEFGH.
     */
    public void checkModel_HS(){
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，",",").replaceAll(" ","");
        String tmpModel = "";
        String tmpBoxType = "";
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;
        // 逗号分隔：第1段型号，第3段器具，第4段数量，第5段前8位为批次
        String tmpBatch;
        // Missing fields throw ArrayIndexOutOfBoundsException, a non-numeric quantity throws
        // NumberFormatException, and a fifth field shorter than 8 characters throws
        // StringIndexOutOfBoundsException. All of these are RuntimeExceptions and end in the same
        // refusal.
        try {
            String[] arrQrCode = tmpQrCode.split(",");
            tmpModel = arrQrCode[0];
            tmpBoxType =  arrQrCode[2];
            tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
            tmpBatch = arrQrCode[4].substring(0,8);
        } catch (RuntimeException e) {
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        int countModel = 0;
        // Unlike the other parser, box type and per-unit quantity come from the label itself. The
        // detail list only confirms the model and supplies the product code of the last matching
        // line.
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel += 1;
                tmpProductCode = listOrder.get(i).getProductCode();
            }
        }
        if (countModel == 0) {
            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
            errMsg = "该二维码不是此来货单的";
            myHandler.sendEmptyMessage(999);
        }else{
            field_model.setText(tmpModel);
            field_batch.setText(tmpBatch);
            field_productcode.setText(tmpProductCode);
            field_qty_in_unit.setText(String.valueOf(tmpQtyInUnit));
            field_boxtype.setText(tmpBoxType);
            // BoxtypeSelected is what searchBarcode sends and printLabel prints, so it is set here
            // as well as in the field.
            BoxtypeSelected=tmpBoxType;
            searchBarcode();
        }
    }
    /**
     * Choices of the form "boxtype#qtyInUnit", built by checkModel_GKSS for the box-type dialog.
     */
    public String[] itemsBoxtype = new String[]{};
    /**
     * Box type sent by searchBarcode and printed by printLabel. While the dialog is open it
     * briefly holds a whole "boxtype#qty" item, and OK cuts it back to the box type alone.
     */
    public String BoxtypeSelected = "";

    /**
     * Shows a single-choice dialog with the first item preselected. OK splits the chosen item into
     * box type and quantity, finds the product code of the detail line matching model, box type
     * and quantity, and posts. Cancel only dismisses it, so that scan is not saved.
     */
    public void showSelectBoxType(){
        // Preselects the first item, so pressing OK without tapping an item still has a value to
        // split.
        if(itemsBoxtype.length>0){
            BoxtypeSelected =itemsBoxtype[0];
        }
        AlertDialog.Builder alertBuilder  = new AlertDialog.Builder(this);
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
                // Splitting on '#' separates the two parts. For example, "P2#40" sets the quantity
                // field to 40 and the box type to P2. The loop below then takes the product code
                // of the line with that model, P2 and 40, keeping the last such line if several
                // match.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];

                for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                    //开始遍历，找出型号、器具和数量都相同的明细
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString())
                            && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString())
                            && listOrder.get(idetail).getQtyInUint()==Integer.parseInt(field_qty_in_unit.getText().toString())) {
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
     * Pull-to-refresh is disabled by the mode, so the refresh listeners only set labels. The inner
     * ListView shows listOrder through orderAdapter and is registered for a context menu.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //是否可以向下拉动刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //使用监听事件
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptScanReinDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseReceiptScanReinDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * The house spinner shows list_house through adapter_house. Its current selection is read only
     * when searchBarcode builds a request.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                        return;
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
     * 自动绑定打印服务
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts the service if it is not running. The result of the binding
        // arrives in conn.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unbinds on every stop. The exception is swallowed because onStop also runs when onResume
     * found no printer address and never bound, and unbinding a connection that is not bound
     * throws.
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
     * Binds again on each resume because onStop unbinds. With no stored printer address, a toast
     * is shown and nothing is bound, so printService keeps whatever value it had.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast mtoast;
            mtoast = Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG);
            mtoast.show();
            return;
        }
        else {
            autoBindPrintService();
        }
    }
    // ************************
    // 打印部分
    // ***********************
    private PrintService printService = null;
    /**
     * printService stays null until onServiceConnected, and the reconnect callers check for that.
     * On connect, conn keeps the service, routes its status changes to message 100, reconnects
     * printer 0 and reports the state it then finds as 1152 or 144. Message 100 turns those codes
     * into the connect button's text.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            printService.reconnect(0);
            boolean curConnStatus = printService.queryStatus(0);
            if (curConnStatus) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152; // 已连接
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144; // 连接失败
                myHandler.sendMessage(msg);
            }
        }

        // Losing the service is shown the same way as status 144, which resets the button to its
        // unconnected text.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144; // 连接失败
            myHandler.sendMessage(msg);
        }
    };

    @Override
    public void onInit(int status) {

    }

    /**
     * Location code rules from loadPartNameRules. The list is empty until that reply and is
     * replaced whole on each successful reply.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Receiving-location codes from loadBeihuoContainer, used as a set: key and value are the same
     * code, so duplicate codes collapse into one entry.
     */
    Map<String,String> mapBeihuoContainer = new HashMap<String, String>();
    // ************************
    // 线程处理
    // ***********************
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Single dispatch point bound to the main thread. Network callbacks and the scan
            // listener send codes, and this switch turns them into sounds, dialogs, list updates
            // and printing. Error dialogs read errMsg when they are handled, so it must be set
            // before the code is sent.
            switch (msg.what) {
                // Reply -300 from searchBarcode means the label was already received.
                // productBarcode holds the server's stored record, so auto-print reprints it, and
                // no quantity is added.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    break;
                case 1:
                    // Success dialog whose button also closes the screen.
                    AlertDialog.Builder alert = new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                // 取消按钮的点击
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss(); // 隐藏对话框
                                    finish();
                                }
                            });
                    alert.create().show();
                    break;
                // Sent from onCreate to start loadData.
                case 2:
                    loadData();
                    break;
                // Sent after the order or the location rules load. It redraws status, order
                // number, list and totals.
                case 3:
                    showData();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;


                case 6: // 打印
                    // 打印机未连接时只尝试重连
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        break;
                    }
                    printLabel();
                    calQty();

                    break;

                // Adds one to every detail line whose product code equals productBarcode's, then
                // flags any such line that now exceeds its delivered quantity. For example, a line
                // with qtyDelivery 10 and qty 10 goes to 11 and triggers the over-quantity prompt
                // and dialog.
                case 10:

                    boolean bshuliangchaole = false;
                    //开始遍历，累加数量
                    for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                        if (listOrder.get(idetail).getProductCode().equals(productBarcode.getProductCode())) {
                            listOrder.get(idetail).setQty(listOrder.get(idetail).getQty() + 1);
                            if(listOrder.get(idetail).getQty()>listOrder.get(idetail).getQtyDelivery()){
                                bshuliangchaole=true;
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
                // Same counting as message 10: one scan adds one unit to each line with that
                // product code. The receipt is already saved on the server, so the over-quantity
                // dialog is only a warning. Auto-print is queued as message 6 and runs after this
                // case returns.
                case 11: // 收货成功

                    boolean checkqtyOver = false;
                    //开始遍历，累加数量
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
                case 13:
                    break;
                case 15: // 装入下拉框的仓库列表
                    adapter_house.notifyDataSetChanged();
                    // With exactly one house after the placeholder, that house is selected
                    // automatically. Otherwise the selection is left to the worker.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                // Request errors. errMsg is the method name and a colon followed by the exception
                // message, for example "loadHouse:" plus the message.
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Exceptions raised while handling a reply body; errMsg holds the exception
                // message.
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The server reported a failure with an error code other than 99999. errMsg holds
                // the server's message when the sender set one.
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Error code 99999 from any request. The button sends the worker to the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptScanReinDetail.this);
                        }
                    }).create().show();
                    break;
                case 999: // 一般错误

                    // errMsg is used as both the title and the body of this dialog.
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Printer status from the service callback or from conn. The button text set here
                // is what message 6 checks before printing, and statuses not listed leave the text
                // unchanged.
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 144: // 连接失败
                            btn_connect.setText("连接");
                            break;
                        case 288: // 连接中
                            btn_connect.setText("连接中");
                            break;
                        case 576: // 已断开
                            btn_connect.setText("连接");
                            break;
                        case 1152: // 已连接

                            btn_connect.setText("断开");
                            break;
                        default:

                            break;
                    }
            }
        }

    };


    /**
     * Maps order status 1 to 4 to its label, and any other value shows the same label as status 1.
     * It runs through message 3, so it also runs when only the location rules have loaded, showing
     * the intent's order number.
     */
    public void showData() {
        switch(order.getStatus()){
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
     * Sums qtyDelivery into the total field and qty into the confirmed field. For example, lines
     * with delivery 10 and qty 4, and with delivery 5 and qty 5, show 15 and 9. An empty list
     * shows 0 and 0.
     */
    public void calQty() {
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
     * 装载 仓库选择的下拉列表框
     */
    public void loadHouse(){
        // GETs the houses of the current department. On success list_house is rebuilt in place,
        // with the placeholder at index 0 and then one item per row built from ID, HouseName and
        // HouseCode, and message 15 refreshes the spinner.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();

                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                try {

                    // An empty or null body returns without any message. This same pattern is used
                    // by every request here, as is the split of failures: code 99999 leads to
                    // message 995 and anything else to 994.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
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
        });

    }

    /**
     * GETs the code rules for several container types, not only receiving ones, so any location
     * code is recognised as a location scan. Whether it is accepted as the receiving location is
     * then decided by mapBeihuoContainer.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();

                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                try {

                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);

                        // A null parse leaves the rule list empty, so from then on every scan is
                        // treated as a label. Success sends message 3 to redraw the screen.
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data,ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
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
        });

    }

    /**
     * POSTs a JSON filter for non-deleted containers of the receiving type, asking for page 1 with
     * up to 10000 rows. The codes are stored in mapBeihuoContainer. No message is sent on success,
     * because the map is only read at scan time.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();

                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBeihuoContainer:" + ex.getMessage();

                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                try {

                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data,HouseContainer.class);
                        // A null list from the parser throws here and is reported through message
                        // 993 after the map has been cleared.
                        for (HouseContainer obj:tmpList){
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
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
        });

    }

    /**
     * 装载数据
     */
    public void loadData() {
        // Runs only through message 2. The order number sent is order's current one, which is the
        // intent's value on first load.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/Receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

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

                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The whole order is replaced by the server's copy, so supplier code and
                        // status come from the server. listOrder is the adapter's backing list, so
                        // it is cleared and refilled in place and never reassigned. A reply
                        // without an order keeps the old one.
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        listOrder.clear();
                        if(tmpOrder!=null){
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
        });

    }



    /**
     * Posts one receipt for the scanned label: the house code, location, order number, product
     * code, model, batch, box type and raw label, with rein set to 1. Everything is read from the
     * screen fields and BoxtypeSelected, so a parser must fill them first. Success stores
     * productBarcode and sends message 11.
     */
    public void searchBarcode() {
        // Set before the request is built, so any label scanned meanwhile is dropped by the key
        // listener.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode=new WHReceiptAndPrintBarcode();
        // An empty house list, like the "请选择" placeholder, sends an empty house code.
        SpinnerItem selectedHouse = (SpinnerItem)spinner_house.getSelectedItem();
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        // The order number is taken from the field that showData writes, not from order, so it
        // holds whatever showData last displayed.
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
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "searchBarcode:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so uploading is cleared
                // for each outcome, including the early return on an empty body.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                try {

                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Error 99999 goes to the login dialog without setting errMsg. Code -300
                        // means the label was received before, and the returned record is kept so
                        // it can be reprinted. Any other error plays the scan-failure prompt here,
                        // before the dialog.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {

                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);

                            myHandler.sendEmptyMessage(-300);
                        } else {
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
        });

    }


    // ************************
    // 事件处理
    // ***********************

    private void messageBox(String err) {
        Toast mtoast;
        mtoast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        mtoast.show();
    }

    /**
     * The connect button only asks the service to reconnect, and the new state comes back through
     * message 100. Add-detail opens the add-detail screen for the same order number.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_connect:
                if (printService != null)
                    printService.reconnect();
                break;
            case R.id.btn_adddetail:
                intent.setClass(ActivityWarehouseReceiptScanReinDetail.this, ActivityWarehouseReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                startActivity(intent);
                break;
        }
    }

    /**
     * 打印标签
     *
     */
    void printLabel() {
        // Builds one label for productBarcode and BoxtypeSelected and sends it through
        // printService. It is called only from message 6, after the connection check.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        String qrcode;
        // The QR content joins barcode, product code, creation time, supplier code and model with
        // ';', giving "barcode;productCode;yyyy-MM-dd HH:mm;supplierCode;model".
        qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // The QRCODE command is written raw at x=30, y=40 with error level L and cell width 8. The
        // content is quoted and the command ends with CR LF.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8"); // 绘制二维码
        // The text column starts at x=290, beside the QR code, with rows going down by 40 to 50.
        // The box-type row uses double-size text.
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品番:" + productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                "器具:" + BoxtypeSelected);

        // The barcode text is printed double size at the left, below the QR code.
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // Prints the label once, then sounds the printer buzzer before the data is sent to the
        // service.
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据
        printService.printTSC( tsc);
    }

}
