/*
 * Handles scanning for one inbound receipt: it loads the order's detail lines, the receiving
 * locations and the location-code rules, then treats each Enter-terminated scan as either a
 * location or a supplier label. A location must match a code rule and be a receiving location; a
 * label is parsed according to the order's supplier code, matched against the detail lines and
 * posted to the server. Network and service callbacks leave the views alone; they set fields such
 * as listOrder, productBarcode and errMsg and post a code to myHandler. The handler then updates
 * counts, plays sounds, shows dialogs or prints.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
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
import com.printer.command.LabelCommand.DIRECTION;
import com.printer.command.LabelCommand.FONTMUL;
import com.printer.command.LabelCommand.FONTTYPE;
import com.printer.command.LabelCommand.FOOT;
import com.printer.command.LabelCommand.MIRROR;
import com.printer.command.LabelCommand.RESPONSE_MODE;
import com.printer.command.LabelCommand.ROTATION;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Receives clicks from its own connect and add-detail buttons through onClick; the TextToSpeech
 * init callback onInit has an empty body.
 */
public class ActivityPartsReceiptScanReinDetail extends AppCompatActivity implements OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "WHReceiptDetail";
    /**
     * Backed by list_house; searchBarcode reads the code of the spinner's selected item from it.
     */
    private ArrayAdapter<SpinnerItem> adapter_house;
    private Spinner spinner_house;
    /**
     * Filled by loadHouse with a "请选择" placeholder (id -1) at index 0, followed by one entry per
     * returned house; handler case 15 picks index 1 when exactly one house came back.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Detail lines of the loaded order, shared by the list adapter, both label parsers, calQty and
     * the handler cases that raise Qty. loadData clears and refills this same list instance, so
     * the adapter never needs to be rebuilt.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    private ReceiptDetailAdapter orderAdapter;
    //提示音
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; every play call in this class uses volume 1 on both
     * channels, priority 1, no loop and normal rate.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdshuliangchaole = 0, voiceIdShibai = 0, voiceIdKuweicuowu = 0, voiceIdqingsaokuwei = 0, voiceIdyisaomiao = 0,
            voiceIdBeep = 0, voiceIdDing = 0, voiceIdDing2 = 0;
    private AlertDialog alertDialogBoxtype;
    /**
     * Choices for the box-type dialog, each in the form type#qtyInUnit; built by checkModel_GKSS
     * when a model matches more than one detail line.
     */
    public String[] itemsBoxtype = new String[]{};
    /**
     * Holds type#qty while the dialog is open and only the type after confirmation; searchBarcode
     * sends it as the box type and printLabel prints it.
     */
    public String BoxtypeSelected = "";
    /**
     * Scratch total that calQty reuses for two sums in turn; it ends holding the confirmed
     * quantity.
     */
    int totalQty = 0;
    /**
     * Starts with only the order number from the intent; loadData swaps in the full Receipt, whose
     * supplier code then selects the label parser.
     */
    Receipt order = new Receipt();
    /**
     * Last barcode record returned by searchBarcode; handler case 11 uses its product code to find
     * detail lines, and printLabel uses it for the label content.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    //其他参数
    TextView field_orderno;
    TextView field_containercode;
    CheckBox chk_autoprint;
    TextView field_status;
    TextView field_total_qty;
    TextView field_confirm_qty;
    TextView field_model;
    TextView field_boxtype;
    TextView field_qty_in_unit;
    TextView field_batch;
    TextView field_productcode;
    TextView field_barcode;
    TextView field_scanresult;
    JsonUtil jsonUtil;
    /**
     * Text for the next dialog; scan checks and callbacks write it just before posting the
     * matching handler code.
     */
    public String errMsg;
    /**
     * True from the start of searchBarcode until a callback resets it; while it is true, label
     * scans are dropped, so one label cannot be posted twice.
     */
    Boolean uploading = false;
    /**
     * Its text also serves as the printer state: handler case 6 prints only when the text starts
     * with "断开".
     */
    Button btn_connect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_rein_detail);

        // Only the order number is known at this point; every other order field arrives later
        // through loadData.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Posting code 2 defers loadData until after onCreate returns, while the three calls below
        // send their requests at once. The four replies can therefore arrive in any order.
        this.myHandler.sendEmptyMessage(2);
        loadBeihuoContainer();
        loadPartNameRules();
        loadHouse();
    }

    public void initSoundPool() {
        //创建
        SoundPool.Builder spb = new SoundPool.Builder();
        // Up to 15 samples can sound at the same time; the legacy music stream type ties playback
        // to the media volume.
        spb.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(attrBuilder.build());
        soundPool = spb.build();
        // load returns at once and decoding continues in the background, so a play call made
        // before a sample has finished loading can stay silent.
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

        // The completion listener has an empty body; play calls never wait for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityPartsReceiptScanReinDetail.this.finish();
            }
        });
        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_adddetail = (Button) this.findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);
        field_containercode = (TextView) this.findViewById(R.id.field_containercode);
        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        chk_autoprint = (CheckBox) this.findViewById(R.id.chk_autoprint);
        field_status = (TextView) this.findViewById(R.id.field_status);
        field_total_qty = (TextView) this.findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) this.findViewById(R.id.field_confirm_qty);

        field_model = (TextView) this.findViewById(R.id.field_model);
        field_boxtype = (TextView) this.findViewById(R.id.field_boxtype);
        field_qty_in_unit = (TextView) this.findViewById(R.id.field_qty_in_unit);
        field_batch = (TextView) this.findViewById(R.id.field_batch);
        field_productcode = (TextView) this.findViewById(R.id.field_productcode);
        field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);
        field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        // Scanners deliver a code followed by Enter, so the whole scan is handled on the Enter
        // key-down. Returning true consumes the key; an empty field returns false and lets the key
        // pass on.
        field_barcode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View V, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(V.getWindowToken(), 0);
                    //箱号去掉换行符
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    //如果扫描到备件库位
                    Boolean isPartName = false;
                    // A scan counts as a location when it starts with a rule's prefix and has
                    // exactly that rule's length. Example: with prefix "R" and length 6, "R01-02"
                    // is a location and "R01-002" is not. A location found in mapBeihuoContainer
                    // becomes the current container; any other location clears the field, shows
                    // the error and stops.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            isPartName = true;
                            //判断是否为备货库位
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
                    // While uploading is true, label scans are dropped without feedback, although
                    // the field is still cleared below.
                    if (isPartName == false) {
                        if (uploading == false) {
                            // The raw scan is kept in field_scanresult because both label parsers
                            // and searchBarcode read it from there.
                            field_scanresult.setText(tmpboxno);
                            //判断是否先扫描库位
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                return true;
                            }
                            //按供应商解析标签
                            switch (String.valueOf(order.getSupplierCode())) {
                                case "GKSS":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    checkModel_GKSS();
                                    break;
                                case "E1500":
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    checkModel_HS();
                                    break;
                                //其他
                                default:
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    errMsg = "标签信息不能识别，请检查是否扫描错误！";
                            }

                        }
                    }
                    // Clearing the field after every handled scan leaves it ready for the next
                    // one.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        this.initListview();
        this.initViewSpinner();
    }

    /**
     * Parses a GKSS label that was already copied to field_scanresult. It fills the model, batch,
     * product code and quantity fields from the matching detail line, then either posts the
     * receipt at once or first asks for a box type.
     */
    public void checkModel_GKSS() {
        //二维码以"|"分隔，第一段为品番，第五段为批次
        String tmpQrCode = field_scanresult.getText().toString();
        String tmpModel = "";
        int tmpQtyInUnit = 0;
        String tmpBatch = "";
        String tmpProductCode = "";
        if (tmpQrCode.length() > 75 && tmpQrCode.split("\\|", -1).length > 5) {
            // Worked example: "A|B|C|D|E|F" gives model "A". After the four cuts below, the
            // remaining text is "E|F", so the batch is "E". A label of 75 characters or fewer, or
            // with fewer than five "|", is silently ignored.
            tmpModel = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpQrCode = tmpQrCode.substring(tmpQrCode.indexOf("|") + 1);
            tmpBatch = tmpQrCode.substring(0, tmpQrCode.indexOf("|"));
            //判断收货单是否匹配
            int countModel = 0;
            String strBoxtype = "";
            // Each detail line with the same model, ignoring case, is counted. For the
            // single-value fields the last match wins, while strBoxtype collects every match.
            // Example: matches with box type A at 10 per unit and B at 20 per unit give
            // ",A#10,B#20".
            for (int i = 0; i < listOrder.size(); i++) {
                if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                    countModel++;
                    BoxtypeSelected = listOrder.get(i).getBoxType();
                    tmpProductCode = listOrder.get(i).getProductCode();
                    tmpQtyInUnit = listOrder.get(i).getQtyInUint();
                    strBoxtype += "," + listOrder.get(i).getBoxType() + "#" + String.valueOf(tmpQtyInUnit);
                }
            }
            // No matching model means the label belongs to another order, so nothing is posted.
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
                // With one match the box type is known and the receipt is posted. With several
                // matches, substring drops the leading comma, so the example gives the items
                // "A#10" and "B#20"; the dialog posts the receipt after a choice is made.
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
     * Parses an E1500 label, which is a comma-separated list, and posts the receipt when its model
     * appears in the order. Unlike GKSS, the box type and quantity per unit come from the label
     * itself, so no dialog is needed.
     */
    public void checkModel_HS() {
        //标签中可能是中文逗号，需要替换成英文逗号
        String tmpQrCode = field_scanresult.getText().toString().replaceAll("，", ",").replaceAll(" ", "");
        String tmpModel = "";
        String tmpBoxType = "";
        String tmpProductCode = "";
        int tmpQtyInUnit = 0;
        String tmpBatch = "";
        // Fields by position: 0 is the model, 2 the box type, 3 the quantity per unit, and 4
        // starts with an 8-character batch. For example, "M1,X,BOX,20,12345678XY" gives batch
        // "12345678". Fewer than five fields, a non-numeric fourth field, or a fifth field shorter
        // than 8 characters is rejected with a message.
        String[] arrQrCode = tmpQrCode.split(",");
        try {
            tmpModel = arrQrCode[0];
            tmpBoxType = arrQrCode[2];
            tmpQtyInUnit = Integer.parseInt(arrQrCode[3]);
            tmpBatch = arrQrCode[4].substring(0, 8);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
            errMsg = "标签信息不能识别，请检查是否扫描错误！";
            myHandler.sendEmptyMessage(999);
            return;
        }
        //判断收货单是否匹配
        int countModel = 0;
        // When several lines share the model, the product code of the last one is used.
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(tmpModel)) {
                countModel++;
                tmpProductCode = listOrder.get(i).getProductCode();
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
     * Shows a single-choice dialog over itemsBoxtype. On confirmation it splits the chosen
     * type#qty entry into the box-type and quantity fields, looks up the product code and posts
     * the receipt; cancel only closes the dialog.
     */
    public void showSelectBoxType() {
        // The first entry is preselected, so confirming without touching the list takes it.
        if (itemsBoxtype.length > 0) {
            BoxtypeSelected = itemsBoxtype[0];
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this);//定义一个弹出框对象
        builder.setTitle("请选择器具");
        builder.setSingleChoiceItems(itemsBoxtype, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                BoxtypeSelected = itemsBoxtype[which];
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Example: "B#20" puts 20 in the quantity field and B in the box-type field, and
                // BoxtypeSelected then keeps only B. Both fields are set before BoxtypeSelected is
                // overwritten, because each split reads the full entry.
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];
                //找商品编码
                for (int idetail = 0; idetail < listOrder.size(); idetail++) {
                    if (listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString()) && listOrder.get(idetail).getBoxType().equals(field_boxtype.getText().toString()) && listOrder.get(idetail).getQtyInUint() == Integer.parseInt(field_qty_in_unit.getText().toString())) {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                searchBarcode();
                alertDialogBoxtype.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });
        alertDialogBoxtype = builder.create();
        alertDialogBoxtype.show();
    }

    /**
     * Binds listOrder to the list through ReceiptDetailAdapter; item clicks have no effect.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // 设置PullRefreshListView下拉加载时的一些属性
        mPullRefreshListView.setMode(Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsReceiptScanReinDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        label);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityPartsReceiptScanReinDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }

        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter is built on listOrder itself, so later changes to that list need only
        // notifyDataSetChanged.
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
    }

    /**
     * Binds list_house to the house spinner. The selection, touch and focus listeners take no
     * action; the selected item is read only when searchBarcode builds its request.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);
        // 设置Adapter到Spinner
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//设置下拉框的样式
        spinner_house.setAdapter(adapter_house);
        // 设置Spinner的选择监听器
        spinner_house.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 设置Spinner的触屏监听器
        spinner_house.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // return false表示执行事件的传播，即Spinner自身的触屏函数也被调用。而返回 true则不同。
            }
        });
        //设置焦点监听
        spinner_house.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Set once the service binds and null until then; the connect button and handler case 6 check
     * for null before asking it to reconnect.
     */
    private PrintService printService = null;

    /**
     * Turns service events into handler code 100, so the button text is changed on the main
     * thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            // 144 equals 0x90, so losing the service resets the button text to "连接".
            message.arg1 = 144;
            ActivityPartsReceiptScanReinDetail.this.myHandler.sendMessage(message);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only when the service hands back a PrintService.MyBinder.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // From here on, every status change reported by the service is forwarded as msg.arg1
            // of code 100.
            PrintService.Callback callback = new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    ActivityPartsReceiptScanReinDetail.this.myHandler.sendMessage(message);
                }
            };
            printService.setCallback(callback);
            // After reconnecting on index 0 the status is queried once. 1152 equals 0x480, which
            // sets the button to "断开" and so allows printing; 144 equals 0x90, which sets it to
            // "连接".
            printService.reconnect(0);
            boolean isOpen = printService.queryStatus(0);
            if (isOpen) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendMessage(message);
            }
        }
    };

    /**
     * BIND_AUTO_CREATE creates the service if needed; the connection arrives later through conn.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        this.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The bind made in onResume is released on every pause. unbindService throws
        // IllegalArgumentException when nothing is bound, as after onResume returned early, and
        // the empty catch absorbs that.
        try {
            this.unbindService(conn);
        } catch (Exception e) {
        }
        ;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If readMacFromDB returns an empty value for index 0, a toast asks the user to configure
        // the port first and the service is not bound. Otherwise each resume binds again, pairing
        // with the unbind in onPause.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Refreshes the header from order, tells the adapter that listOrder changed and recalculates
     * the totals. It runs through handler code 3 after loadData or loadPartNameRules succeeds.
     */
    public void showData() {
        //根据单据状态显示
        switch (order.getStatus()) {
            case 1:
                this.field_status.setText("在途");
                break;
            case 2:
                this.field_status.setText("已到达");
                break;
            case 3:
                this.field_status.setText("已签收");
                break;
            case 4:
                this.field_status.setText("部分收货");
                break;
            default:
                this.field_status.setText("在途");
        }
        this.field_orderno.setText(order.getOrderNo());
        orderAdapter.notifyDataSetChanged();
        calQty();

    }

    /**
     * Writes two sums over listOrder: delivered quantities go to the total field and scanned
     * quantities go to the confirmed field. Example: lines with QtyDelivery 10 and 5 and Qty 3 and
     * 0 show 15 and 3.
     */
    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQtyDelivery();
        }
        this.field_total_qty.setText(String.valueOf(totalQty));
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        this.field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /**
     * Location-code rules from loadPartNameRules, each a prefix plus an exact length; the scan
     * listener tests every scan against all of them.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Receiving-location codes from loadBeihuoContainer, used as a set in which each code maps to
     * itself.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<String, String>();

    /**
     * Requests the houses of the current department and rebuilds list_house on success. The
     * callbacks post 991 when cancelled, 992 on a transport error, 993 when parsing throws, 995
     * for server code 99999, 994 for any other server failure, and 15 on success.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(ActivityPartsReceiptScanReinDetail.this.getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanReinDetail.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = cex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = "loadHouse:" + ex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body produces no message and leaves list_house as it was.
                    if (result == null || result.equals("")) {

                    } else {
                        if (ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnData(result);
                            ActivityPartsReceiptScanReinDetail.this.list_house.clear();
                            ActivityPartsReceiptScanReinDetail.this.list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    ActivityPartsReceiptScanReinDetail.this.list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(15);
                        } else {

                            String errCode = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnErrCode(result);

                            ActivityPartsReceiptScanReinDetail.this.errMsg = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception esx) {
                    ActivityPartsReceiptScanReinDetail.this.errMsg = esx.getMessage();
                    ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(993);
                }


            }
        });
    }

    //获取库位编码规则
    public void loadPartNameRules() {
        // Rules are requested for eight location types, so any location of these types is
        // recognised as a location scan. Whether the scan is accepted still depends on
        // mapBeihuoContainer.
        RequestParams pdest = new RequestParams(SPUtil.getServer(ActivityPartsReceiptScanReinDetail.this.getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanReinDetail.this)));
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = cex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = "loadPartNameRules:" + ex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                    } else {
                        if (ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnSuccess(result)) {
                            // The list is cleared only after a successful reply, so a failed
                            // reload keeps the previous rules.
                            partCodeRules.clear();
                            String data = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnData(result);
                            List<ContainerCodeRule> tmpList = JSONArray.parseArray(data, ContainerCodeRule.class);
                            if (tmpList != null) {
                                partCodeRules.addAll(tmpList);
                            }
                            // Code 3 also reruns showData, which refreshes the header and totals.
                            ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPartsReceiptScanReinDetail.this.errMsg = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception esx) {
                    ActivityPartsReceiptScanReinDetail.this.errMsg = esx.getMessage();
                    ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    //获取备货库位列表
    public void loadBeihuoContainer() {
        // Posts a JSON query for receiving locations whose Delflag is 0, asking for page 1 with up
        // to 10000 rows, and fills mapBeihuoContainer with their codes.
        RequestParams pdest = new RequestParams(SPUtil.getServer(ActivityPartsReceiptScanReinDetail.this.getApplicationContext()) + "wh/housecontainer/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanReinDetail.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");

        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().post(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = cex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = "loadBeihuoContainer:" + ex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                    } else {
                        if (ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnSuccess(result)) {
                            mapBeihuoContainer.clear();

                            String data = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnData(result);
                            List<HouseContainer> tmpList = JSONArray.parseArray(data, HouseContainer.class);
                            // No handler code is posted on success, because the map is read only
                            // when the next location is scanned.
                            for (HouseContainer obj : tmpList) {
                                mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                            }
                        } else {
                            String errCode = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPartsReceiptScanReinDetail.this.errMsg = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception esx) {
                    ActivityPartsReceiptScanReinDetail.this.errMsg = esx.getMessage();
                    ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Fetches the receipt by order number. On success it replaces order, refills listOrder from
     * the receipt's details and posts code 3 to redraw.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(ActivityPartsReceiptScanReinDetail.this.getApplicationContext()) + "wh/Receipt/getByOrderNo");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanReinDetail.this)));
        pdest.addQueryStringParameter("OrderNo", this.order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);


        x.http().get(pdest, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = cex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPartsReceiptScanReinDetail.this.errMsg = "loadData：" + ex.getMessage();
                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {

                    } else {
                        if (ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            Receipt loaded = JSON.parseObject(data, Receipt.class);
                            // listOrder is cleared even when parsing yields null, in which case
                            // order keeps its previous value.
                            listOrder.clear();
                            if (loaded != null) {
                                ActivityPartsReceiptScanReinDetail.this.order = loaded;
                                listOrder.addAll(ActivityPartsReceiptScanReinDetail.this.order.getDetails());
                            }
                            ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPartsReceiptScanReinDetail.this.errMsg = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(995);
                            } else {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception esx) {
                    ActivityPartsReceiptScanReinDetail.this.errMsg = esx.getMessage();
                    ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Posts one receipt for the scanned label with house, location, order number, product code,
     * model, batch, box type, the raw label text and rein set to 1. Success stores productBarcode
     * and posts 11. Error code -300 also stores the returned barcode and posts -300; 99999 posts
     * 995; any other failure plays the failure sound and posts 994.
     */
    public void searchBarcode() {
        // Set before the request is built, so further label scans are ignored until a callback
        // resets it.
        uploading = true;

        RequestParams pdest = new RequestParams(SPUtil.getServer(ActivityPartsReceiptScanReinDetail.this.getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcode");

        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanReinDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsReceiptScanReinDetail.this)));

        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        SpinnerItem selectedHouse = (SpinnerItem) spinner_house.getSelectedItem();
        receiptAndPrintBarcode.setHouseCode(selectedHouse == null ? "" : selectedHouse.getCode());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        // The order number is read from the header field, which showData fills after loadData.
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


        x.http().post(pdest, new CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // uploading is reset before parsing, so the next scan is accepted even when
                // parsing throws.
                uploading = false;
                try {

                    if (result == null || result.equals("")) {

                    } else {
                        if (ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnSuccess(result)) {
                            String data = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(11);

                        } else {
                            String errCode = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode)) {
                                String data = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnData(result);
                                productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                                ActivityPartsReceiptScanReinDetail.this.myHandler.sendEmptyMessage(-300);
                            } else {
                                errMsg = ActivityPartsReceiptScanReinDetail.this.jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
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
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**********************
     * 提示函数
     ******************************/
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is created with the looper of the thread that builds the activity, the
            // main thread, so every case here may touch views and show dialogs.
            switch (msg.what) {
                case 1:
                    AlertDialog dlog = new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                    dlog.show();
                    break;
                // General error dialog that shows errMsg as both the title and the message; used
                // by the scan checks and the over-quantity warnings.
                case 999:
                    // 提示框
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // 提示框
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 10: {
                    //累加扫描数量，超出来货数量时提示
                    boolean bshuliangchaole = false;
                    // Same counting as case 11, but without the print step.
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
                case 11: {
                    //收货成功，累加数量并根据设置自动打印标签
                    Boolean checkqtyOver = false;
                    // Every detail line whose product code equals the returned barcode's gets one
                    // more unit, so each successful scan counts as one piece whatever the quantity
                    // per unit. Example: Qty 10 against QtyDelivery 10 becomes 11 and triggers the
                    // warning, although the receipt was already saved.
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
                    // Printing is queued as code 6 rather than called directly, so it runs after
                    // this case has finished.
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                }
                case 991:
                    // 提示框，之后继续显示992的提示框
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                case 992:
                    // 提示框
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // 提示框
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Shown for server code 99999; confirming opens the login screen through
                // PopupUtil.
                case 995:
                    // 提示框
                    new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanReinDetail.this);
                                }
                            }).create().show();
                    break;
                // onCreate posts code 2, so the order request is started from here.
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // With exactly one real house next to the placeholder, that house is selected
                // automatically.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Prints only while the button shows "断开", which is set by status 0x480. Otherwise
                // it asks the service to reconnect, and no label is printed for this scan.
                case 6:
                    //打印标签，打印机未连接时先重连
                    if (btn_connect.getText().toString().startsWith("断开")) {
                        printLabel();
                        calQty();
                    } else {
                        if (printService != null) {
                            printService.reconnect();
                        }
                    }
                    break;
                case 100:
                    // msg.arg1 carries the printer status from conn: 0x90 and 0x240 show "连接",
                    // 0x120 shows "连接中" and 0x480 shows "断开". Any other value leaves the text
                    // unchanged.
                    switch (msg.arg1) {
                        case 0x90:
                            btn_connect.setText("连接");
                            break;
                        case 0x120:
                            btn_connect.setText("连接中");
                            break;
                        case 0x240:
                            btn_connect.setText("连接");
                            break;
                        case 0x480:
                            btn_connect.setText("断开");
                            break;
                        default:
                            break;
                    }
                    break;
                // Reply with error code -300: productBarcode was refreshed from the reply, no
                // quantity is raised, and the label can still be printed again through code 6.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if (chk_autoprint.isChecked()) {
                        myHandler.sendEmptyMessage(6);
                    }
                    break;
                case 990:
                    AlertDialog dlog10 = new AlertDialog.Builder(ActivityPartsReceiptScanReinDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dlog10.show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * btn_adddetail opens ActivityPartsReceiptScanAddDetail for the same order number. btn_connect
     * asks the bound service to reconnect and does nothing if the service has not bound yet.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_adddetail:

                intent.setClass(this, ActivityPartsReceiptScanAddDetail.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                startActivity(intent);
                break;
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;
        }
    }

    //printer
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(DIRECTION.BACKWARD, MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();


        // The QR content is five fields joined by semicolons: barcode, product code, creation time
        // as yyyy-MM-dd HH:mm, supplier code and model.
        String qrcode = productBarcode.getBarcode() + ";" + productBarcode.getProductCode() + ";" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm") + ";" + productBarcode.getSupplierCode() + ";" + productBarcode.getModel();
        // The QRCODE command is written as raw text: position 30,40, error level L, cell width 8,
        // mode A, no rotation, with the content quoted and encoded as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40," + LabelCommand.EEC.LEVEL_L + ",8,A," + ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");

        // The text lines sit at x=290, to the right of the QR code, and step down the label. The
        // box-type line and the barcode under the QR code use double-size fonts.
        tsc.addText(290, 60, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                "厂商:" + productBarcode.getSupplierName());
        tsc.addText(290, 110, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                "品番:" + productBarcode.getModel());

        tsc.addText(290, 160, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                "批次:" + productBarcode.getBatch());
        tsc.addText(290, 200, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                "日期:" + DateUtil.format(productBarcode.getCreateDate(), "yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_2, FONTMUL.MUL_2,
                "器具:" + BoxtypeSelected);
        tsc.addText(30, 310, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_2, FONTMUL.MUL_2,
                productBarcode.getBarcode());
        tsc.addText(290, 325, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext()) + "1号标签");

        // Prints one set of one copy; the sound and drawer commands are appended before the whole
        // command list is sent.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(FOOT.F5, 255, 255);
        printService.printTSC(tsc);


    }
}
