/*
 * Drives the handheld screen where staff scan goods into one receiving order, one storage location
 * at a time. The order number and house arrive in the launching intent. Three xUtils requests load
 * the order lines and the location-code and barcode rules, and each callback reports back by
 * posting a message code to myHandler. The handler then updates views, plays SoundPool prompts or
 * shows error dialogs. A scan typed into the barcode field is either taken as a location or
 * matched against listOrder, and save() may then send it to the server. The server's reply comes
 * back as message 10, which merges the returned line into listOrder, recomputes the totals and
 * updates a stored running piece counter.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.adapter.InOrderDetailAdapter;
import com.evlevia.staff.mall.model.InOrder;
import com.evlevia.staff.mall.model.InOrderDetail;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as the click listener for the reset and save buttons through onClick below. The
 * TextToSpeech init callback it also implements does nothing.
 */
public class ActivityMallInOrderDetail extends AppCompatActivity implements
        View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Renders listOrder. Every change to that list is followed by notifyDataSetChanged so the rows
     * match the data.
     */
    private InOrderDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Holds the order's lines as shown in the list, and the same instance is handed to the
     * adapter. loadData clears and refills it in place, message 10 updates, inserts or removes
     * entries, and reSortAndFreeze reorders it.
     */
    private List<InOrderDetail> listOrder = new ArrayList<InOrderDetail>();

    /**
     * Set just before an error message code is posted, and read by the handler when it builds the
     * dialog. A value written after the post could be missed by that dialog.
     */
    public String errMsg;
    /**
     * Tag for the start and success timestamps that the three loaders write to the log.
     */
    private static final String DEBUG_TAG = "mallInOrderDetail";
    JsonUtil jsonUtil;
    SoundPool soundPool;
    /**
     * Each of these holds the sample id that SoundPool.load returns in initSoundPool. They stay 0
     * until then.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;

    /**
     * Recomputed from scratch out of listOrder in showData and in message 10, and then copied into
     * the three total views.
     */
    int totalQty = 0;
    int totalQtyConfirm = 0;
    int totalQtyScan = 0;

    /**
     * Key under which SPUtil keeps the running piece counter. showData and message 10 read it
     * back, and the reset button writes 0 to it.
     */
    public static final String key_CurrentPcs = "mallInOrder_scan_currentpcs";
    /**
     * Starts with only the order number and house taken from the intent. loadData replaces it with
     * the object parsed from the server reply.
     */
    InOrder order = new InOrder();
    /**
     * The order line matched by the last scan or list tap. showDetail(false) reads it, so it must
     * be assigned before that call.
     */
    InOrderDetail findedReceiptDetail;
    /**
     * The line parsed from a successful ScanIn reply. It is assigned before message 10 is posted,
     * and the handler reads it there.
     */
    InOrderDetail scanInReturn;

    /**
     * In-memory copy of the stored piece counter. It is refreshed from SPUtil before each change,
     * so the stored value is the one that counts.
     */
    int tmpCurrentPcs = 0;
    /**
     * True from the start of save() until its callbacks return. While it is true the scan handler
     * still accepts location codes but skips item handling.
     */
    Boolean uploading = false;
    /**
     * Rules that decide whether a scan is a location: the code must start with a rule's prefix and
     * have exactly its length.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Filled and refilled by loadBarcodeRules.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mall_activity_inorder_detail);
        // These extras have to be set first, because loadData sends OrderNo and loadPartNameRules
        // sends HouseCode from this object.
        this.order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        this.order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        this.order.setHouseName(getIntent().getStringExtra("HouseName"));

        this.jsonUtil = new JsonUtil();
        this.initSoundPool();
        initView();
        // Message 2 makes the handler call loadData once onCreate has returned and the views built
        // by initView exist.
        this.myHandler.sendEmptyMessage(2);
        this.loadPartNameRules();
        this.loadBarcodeRules();
        // Keystrokes from a keyboard-wedge scanner land in whichever view has focus, so focus
        // starts on the barcode field.
        this.field_barcode.requestFocus();
    }

    /**
     * Builds a SoundPool on the media stream and loads every prompt sample. SoundPool loads
     * samples asynchronously, so a play call made before a sample finishes loading may give no
     * sound.
     */
    public void initSoundPool() {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // Up to 15 prompts can sound at the same time, for example a beep followed quickly by a
        // result prompt.
        soundPoolBuilder.setMaxStreams(15);

        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes the prompt volume follow the device's media volume.
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        soundPool = soundPoolBuilder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        // Nothing waits on load completion; play calls just use whatever ids are loaded at that
        // moment.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Looks up every view, wires the buttons and the barcode key listener, and builds the list.
     * onCreate calls it before anything that touches these fields.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_enter = (Button) this.findViewById(R.id.btn_enter);
        // The on-screen Enter button fakes an Enter key-down on the barcode field. A hand-typed
        // code therefore goes through the same OnKeyListener path as a scanner that ends its input
        // with Enter.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_ENTER);
                // Only ACTION_DOWN is dispatched, and that is the single action the key listener
                // reacts to.
                field_barcode.dispatchKeyEvent(key);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        field_currentpcs = (TextView) this
                .findViewById(R.id.field_currentpcs);
        chk_manual = (CheckBox) this.findViewById(R.id.chk_manual);
        chk_delete = (CheckBox) this.findViewById(R.id.chk_delete);
        field_model = (TextView) this.findViewById(R.id.field_model);
        field_qty = (AmountView) this.findViewById(R.id.field_qty);
        field_cost = (EditText) this.findViewById(R.id.field_cost);

        field_orderno = (TextView) this.findViewById(R.id.field_orderno);
        field_status = (TextView) this.findViewById(R.id.field_status);
        field_goodscode = (TextView) this.findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) this.findViewById(R.id.field_packinfo);
        field_productname = (TextView) this
                .findViewById(R.id.field_productname);
        field_sku = (TextView) this.findViewById(R.id.field_sku);
        field_supplierqrcode = (TextView) this
                .findViewById(R.id.field_supplierqrcode);
        chk_autosave = (CheckBox) this.findViewById(R.id.chk_autosave);
        // Toggling auto-save either way puts the quantity back to 1.
        chk_autosave
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        field_qty.setAmount(1);
                    }
                });

        field_total_qty_confirm = (TextView) this
                .findViewById(R.id.field_total_qty_confirm);
        field_total_qty = (TextView) this.findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) this
                .findViewById(R.id.field_total_qtyscan);

        field_house = (TextView) this.findViewById(R.id.field_house);

        field_containercode = (TextView) this.findViewById(R.id.field_containercode);
        field_scanresult = (TextView) this.findViewById(R.id.field_scanresult);
        field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        // The whole scan flow is here: clean the raw text, test it against the location rules,
        // otherwise look it up in listOrder, fill the detail views, and with auto-save on call
        // save().
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any other key, or the Enter key-up, returns false so normal editing goes on.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false without using the event, so a bare Enter does
                    // nothing here.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Cleaning example: "12-34 56|7" loses its hyphen to become "1234 56|7", is
                    // cut at the bar to "1234 56", then at the space to "1234". Newlines are
                    // removed as well.
                    String tmpboxno = field_barcode.getText().toString()
                            .replaceAll("\n", "").replaceAll("-", "");
                    if (tmpboxno.contains("|")) {
                        // With limit -1 the split always returns at least one element, so [0]
                        // exists even for "|abc", which gives an empty string.
                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                    }

                    if (tmpboxno.contains(" ")) {
                        tmpboxno = tmpboxno.split(" ", -1)[0];
                    }

                    // Becomes true when any location rule matches. The loop does not break, so
                    // every matching rule writes the same code into the location field.
                    boolean isPartName = false;
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpRule.getPrefix() != null) {
                            if (tmpboxno.startsWith(tmpRule.getPrefix())
                                    && tmpboxno.length() == tmpRule.getCodeLen()) {
                                soundPool.play(
                                        voiceIdBeep,
                                        1, // 左耳道音量【0~1】
                                        1, // 右耳道音量【0~1】
                                        1, // 播放优先级【0表示最低优先级】
                                        0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                        1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                                );
                                isPartName = true;
                                field_containercode.setText(tmpboxno);
                            }
                        }
                    }
                    // A location scan skips this block. A scan made while a save is in flight also
                    // skips it, and that scan only clears the field below, with no sound.
                    if (!isPartName && uploading == false) {
                        // A location must be scanned first. The location field keeps its value
                        // across scans, so one location scan covers many items in a row.
                        if (field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            soundPool.play(
                                    voiceIdqingsaokuwei,
                                    1, // 左耳道音量【0~1】
                                    1, // 右耳道音量【0~1】
                                    1, // 播放优先级【0表示最低优先级】
                                    0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                    1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                            );
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }

                        // Anything after the first comma is dropped, so "ABC123,5" becomes
                        // "ABC123".
                        tmpboxno = tmpboxno.split(",", -1)[0];
                        boolean finded = false;
                        // Matches case-insensitively on barcode, goods code or supplier code, and
                        // the first line that matches wins.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getBarcode()
                                    .equalsIgnoreCase(tmpboxno)
                                    || listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)
                                    || listOrder.get(i).getSupplierCode().equalsIgnoreCase(tmpboxno)) {
                                findedReceiptDetail = listOrder.get(i);
                                finded = true;
                                break;
                            }
                        }
                        // An unknown code is only accepted when manual mode is ticked. In that
                        // case findedReceiptDetail keeps its previous value, but the detail views
                        // are cleared below and the raw code is used.
                        if (!finded && chk_manual.isChecked() == false) {
                            errMsg = "此来货单没找到零件号：" + tmpboxno;
                            soundPool.play(
                                    voiceIdmeiyoujilu,
                                    1, // 左耳道音量【0~1】
                                    1, // 右耳道音量【0~1】
                                    1, // 播放优先级【0表示最低优先级】
                                    0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                    1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                            );
                            myHandler.sendEmptyMessage(999);
                            field_scanresult.setText(tmpboxno);
                            field_barcode.setText("");
                            showDetail(true);
                            return true;
                        } else {
                            // Beeps both for a matched code and for an unknown code accepted in
                            // manual mode.
                            soundPool.play(
                                    voiceIdBeep,
                                    1, // 左耳道音量【0~1】
                                    1, // 右耳道音量【0~1】
                                    1, // 播放优先级【0表示最低优先级】
                                    0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                    1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                            );
                        }
                        field_scanresult.setText(tmpboxno);

                        // In manual mode the detail views are cleared even when the code matched a
                        // line, and field_sku gets the cleaned raw code. field_sku is what save()
                        // sends as Barcode.
                        if (chk_manual.isChecked() == false) {
                            showDetail(false);
                        } else {
                            showDetail(true);
                            field_sku.setText(tmpboxno);
                        }
                        // With auto-save on, each accepted scan is sent right away with the
                        // quantity that showDetail just reset to 1.
                        if (chk_autosave.isChecked()) {
                            save();
                        }
                    }
                    // Cleared on every path that reaches here, ready for the next scan.
                    field_barcode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });

        initListview();
        initViewSpinner();
    }

    CheckBox chk_autosave, chk_manual, chk_delete;
    TextView field_orderno, field_containercode, field_status, field_currentpcs,
            field_scanresult, field_sku, field_model;
    TextView field_house, field_barcode, field_supplierqrcode, field_goodscode, field_packinfo,
            field_productname;
    TextView field_total_qty_confirm, field_total_qty, field_total_qtyscan;
    EditText field_cost;
    AmountView field_qty;
    Button btn_save;

    /**
     * Pull gestures are switched off, so the list only changes through loadData and message 10.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Writes the current date and time into the library's "last updated" label
                        // on a pull-down.
                        String label = DateUtils.formatDateTime(
                                ActivityMallInOrderDetail.this,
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
                                ActivityMallInOrderDetail.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);

        // The adapter is given listOrder itself, which is why the rest of the class changes that
        // list and then notifies the adapter.
        orderAdapter = new InOrderDetailAdapter(this,
                R.layout.mall_item_inorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Tapping a row shows that line's details. The result is the same as scanning the line's
        // code, except nothing is saved.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions reported through PullToRefreshListView count the library's header row,
                // so listOrder index 0 arrives as position 1.
                findedReceiptDetail = listOrder.get(position - 1);
                showDetail(false);
            }
        });
    }

    /**
     * 初始化查询的spinner
     */
    private void initViewSpinner() {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * TextToSpeech init callback; nothing here uses text-to-speech.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * Created on the main thread, so every handleMessage runs there. Network callbacks post codes
     * to it instead of touching views directly: 2 loads, 3 redraws, 10 merges a save reply, and
     * 9xx or negative codes report errors or play prompts.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show its dialog in.
            if (isFinishing() && (msg.what == 1 || msg.what >= 990)) return;
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Posted once from onCreate.
                case 2:
                    ActivityMallInOrderDetail.this.loadData();
                    break;
                // Each of the three loaders posts this on success, so showData can run up to three
                // times while the screen opens, each time with the current listOrder.
                case 3:
                    ActivityMallInOrderDetail.this.showData();
                    break;
                case 4:
                    ActivityMallInOrderDetail.this.messageBox("保存成功");
                    break;
                // Plays the over-quantity prompt when the returned scanned count is above the
                // ordered count, and the success prompt otherwise. Then it merges the line and
                // updates the totals and the counter.
                case 10:
                    if (scanInReturn.getQtyScan() > scanInReturn.getQty()) {
                        soundPool.play(voiceIdshuliangchaole, 1, // 左耳道音量【0~1】
                                1, // 右耳道音量【0~1】
                                1, // 播放优先级【0表示最低优先级】
                                0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                        );
                    } else {
                        soundPool.play(voiceIdChenggong, 1, // 左耳道音量【0~1】
                                1, // 右耳道音量【0~1】
                                1, // 播放优先级【0表示最低优先级】
                                0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                        );
                    }

                    // Every line with the same barcode gets the server's quantities, since the
                    // loop has no break. The totals are summed in the same pass, after each line
                    // is updated. Example: A ordered 10 scanned 3 and B ordered 5 scanned 0; a
                    // reply for A scanned 4 gives total 15 and scanned 4.
                    Boolean finded = false;
                    totalQtyScan = 0;
                    totalQtyConfirm = 0;
                    totalQty = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getBarcode().equals(scanInReturn.getBarcode())) {
                            listOrder.get(i).setQty(scanInReturn.getQty());
                            listOrder.get(i).setQtyConfirm(scanInReturn.getQtyConfirm());
                            listOrder.get(i).setQtyScan(scanInReturn.getQtyScan());
                            listOrder.get(i).setContainerCodes(scanInReturn.getContainerCodes());
                            finded = true;
                        }
                        totalQty += listOrder.get(i).getQty();
                        totalQtyConfirm += listOrder.get(i).getQtyConfirm();
                        totalQtyScan += listOrder.get(i).getQtyScan();
                    }
                    // A barcode that is not in the list yet, such as a manual-mode code, is
                    // inserted at the top.
                    if (finded == false) {
                        listOrder.add(0, scanInReturn);
                    }
                    // Moves the scanned line to the front so the latest scan is the first row.
                    reSortAndFreeze(scanInReturn.getBarcode());
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qty_confirm.setText(String
                            .valueOf(totalQtyConfirm));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    //读取扫描总数
                    tmpCurrentPcs = SPUtil.readInt(
                            getApplicationContext(), key_CurrentPcs, 0);
                    // The stored counter goes down by the quantity on a delete and up otherwise.
                    // With a counter of 7 and a quantity of 2, that gives 5 or 9.
                    if (chk_delete.isChecked()) {
                        //删除零件号时要从listOrder中移除。
                        for(int i=listOrder.size();i>0;i--){
                            // Delete mode drops lines whose ordered quantity is now 0 or less. It
                            // walks backwards so a removal never shifts an index still to be
                            // visited.
                            if(listOrder.get(i-1).getQty()<=0){
                                listOrder.remove(i-1);
                            }
                        }
                        tmpCurrentPcs
                                -= field_qty.getAmount();
                    } else {
                        tmpCurrentPcs
                                += field_qty.getAmount();
                    }

                    // Writes the new counter back so the next read in showData or message 10 sees
                    // it.
                    SPUtil.saveConfig(getApplicationContext(),
                            key_CurrentPcs, tmpCurrentPcs, 1, true);

                    field_currentpcs.setText(String
                            .valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    // Delete mode is one-shot: it turns itself off after each save reply that is
                    // merged here.
                    chk_delete.setChecked(false);
                    field_barcode.requestFocus();
                    break;
                // Plays the same sample that save() plays for server code 30002 and that message
                // -300 plays.
                case 15:
                    soundPool.play(
                            voiceIdChongfusaomiao,
                            1, // 左耳道音量【0~1】
                            1, // 右耳道音量【0~1】
                            1, // 播放优先级【0表示最低优先级】
                            0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                            1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                    );
                    break;
                // Shows errMsg as both title and text. It is posted by the scan handler for a
                // missing location or an unknown code.
                case 999:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 991 is posted when a request is cancelled, with the cancellation message in
                // errMsg.
                case 991:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 992 is posted from onError of any request, and errMsg is prefixed with the
                // method name, for example "loadData:".
                case 992:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 993 is posted when handling a reply throws, with the exception message as
                // errMsg.
                case 993:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 994 is posted when the server reports failure with any code other than the ones
                // handled elsewhere, and the server's message is in errMsg.
                case 994:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 995 is posted when the server returns code 99999. Confirming the dialog sends
                // the user to login through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityMallInOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallInOrderDetail.this);
                                }
                            }).create().show();
                    break;
                // Posted by save() for server code -301 and plays the over-quantity prompt.
                case -301:
                    soundPool.play(
                            voiceIdshuliangchaole,
                            1, // 左耳道音量【0~1】
                            1, // 右耳道音量【0~1】
                            1, // 播放优先级【0表示最低优先级】
                            0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                            1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                    );
                    break;
                case -300:
                    soundPool.play(
                            voiceIdChongfusaomiao,
                            1, // 左耳道音量【0~1】
                            1, // 右耳道音量【0~1】
                            1, // 播放优先级【0表示最低优先级】
                            0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                            1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                    );
                default:
                    break;
            }
        }
    };

    /**
     * Enables the scan controls and shows the house and order number from the current order
     * object. It then reloads the stored counter and recomputes all three totals from listOrder.
     */
    public void showData() {
        btn_save.setEnabled(true);
        field_barcode.setEnabled(true);
        chk_autosave.setEnabled(true);
        field_house.setText(order.getHouseName() + "("
                + this.order.getHouseCode() + ")");

        field_orderno.setText(this.order.getOrderNo());

        this.orderAdapter.notifyDataSetChanged();
        // Also brings tmpCurrentPcs in line with the stored value.
        int currentPcs = tmpCurrentPcs = SPUtil.readInt(getApplicationContext(),
                key_CurrentPcs, 0);


        field_currentpcs.setText(String.valueOf(currentPcs));
        this.totalQtyConfirm = 0;
        this.totalQtyScan = 0;
        this.totalQty = 0;
        for (int j = 0; j < listOrder.size(); j++) {
            totalQtyConfirm += listOrder.get(j).getQtyConfirm();
            totalQtyScan += listOrder.get(j).getQtyScan();
            totalQty += listOrder.get(j).getQty();
        }
        field_total_qty_confirm.setText(String.valueOf(totalQtyConfirm));

        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));

    }

    /**
     * With clear=true all detail views are blanked. Otherwise they are filled from
     * findedReceiptDetail. Both branches reset the quantity to 1, so each scan starts at one
     * piece.
     */
    public void showDetail(boolean clear) {
        if (clear) {
            field_sku.setText("");
            this.field_supplierqrcode.setText("");
            this.field_goodscode.setText("");
            this.field_packinfo.setText("");
            this.field_productname.setText("");
            this.field_qty.setAmount(1);
        } else {
            field_sku.setText(this.findedReceiptDetail.getBarcode());
            this.field_supplierqrcode
                    .setText(findedReceiptDetail.getSupplierQRcode());
            this.field_goodscode.setText(findedReceiptDetail.getGoodsCode());
            // Pack info joins per-unit quantity, unit and box type with slashes: 12, "PCS" and
            // "CTN" give "12/PCS/CTN".
            this.field_packinfo
                    .setText(String.valueOf(findedReceiptDetail.getQtyInUint())
                            + "/" + findedReceiptDetail.getUnit() + "/"
                            + findedReceiptDetail.getBoxType());
            this.field_productname.setText(findedReceiptDetail.getProductName());
            this.field_qty.setAmount(1);
        }
    }

    /**
     * POSTs an empty JSON body and asks for page 1 with a page size of 1000, so at most that many
     * rules come back. A null or empty reply is ignored and no message is posted.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext())
                        + "wh/barcoderule/queryPage");
        // Every request carries the stored user token and the app's version code as headers. A
        // token the server rejects comes back as code 99999.
        pdest.addHeader("token",
                SPUtil.getUserToken(ActivityMallInOrderDetail.this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // The connect timeout is 60 seconds, and the same value is used by every request here.
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG,
                "loadBarcodeRules--start :  "
                        + String.valueOf(System.currentTimeMillis()));
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG,
                        "loadBarcodeRules--success :  "
                                + String.valueOf(System.currentTimeMillis()));
                if (result == null) {
                    return;
                }
                try {
                    if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The list is cleared before parsing. If parsing throws, the list stays
                        // empty and message 993 is shown.
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = com.alibaba.fastjson.JSON
                                .parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Code 99999 leads to the login prompt (995); any other failure shows 994
                        // with the server's message.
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
                errMsg = "loadBarcodeRules:" + ex.getMessage();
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
     * GETs the location-code rules for this house, limited to the location types listed in the
     * query. The result feeds the location test in the barcode key listener.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext())
                        + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token",
                SPUtil.getUserToken(ActivityMallInOrderDetail.this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        // A comma-separated list of location type names, sent as written.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,不良库位,耗材库位,退货库位,危险品库位,异品库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG,
                "loadPartNameRules--start :  "
                        + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG,
                        "loadPartNameRules--success :  "
                                + String.valueOf(System.currentTimeMillis()));
                if (result == null) {
                    return;
                }
                try {
                    if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Same pattern as the barcode rules: clear first, then refill from the
                        // parsed array, so a failed parse leaves no location rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = com.alibaba.fastjson.JSON
                                .parseArray(data, ContainerCodeRule.class);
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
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
     * GETs the full order, including location data, by the order number from the intent. It
     * replaces both the order object and the contents of listOrder.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext())
                        + "mall/inorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("showContainers", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        Log.d(DEBUG_TAG,
                "loadData--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG,
                        "loadData--success :  "
                                + String.valueOf(System.currentTimeMillis()));
                if (result == null) {
                    return;
                }
                try {
                    if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // From here on the house name and code that showData displays come from
                        // the server's order, not from the intent.
                        order = com.alibaba.fastjson.JSON.parseObject(data,
                                InOrder.class);
                        listOrder.clear();
                        // A null parse result leaves listOrder empty, and showData then shows zero
                        // totals.
                        if (order != null) {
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
                errMsg = "loadData:" + ex.getMessage();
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
     * Sends one scan, using the values on screen: order number, location, field_sku as barcode,
     * cost, quantity and the delete and manual flags. field_orderno is filled by showData, so a
     * save before the order has loaded sends it empty.
     */
    public void save() {
        // Set before the request goes out, so scans made during the upload skip item handling.
        // Every callback below sets it back to false.
        this.uploading = true;
        RequestParams pdest = new RequestParams(
                SPUtil.getServer(getApplicationContext())
                        + "mall/inorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version",
                String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo",
                this.field_orderno.getText().toString());
        pdest.addQueryStringParameter("ContainerCode",
                this.field_containercode.getText().toString());
        pdest.addQueryStringParameter("Barcode",
                this.field_sku.getText().toString());
        pdest.addQueryStringParameter("Cost",
                this.field_cost.getText().toString());
        // Quantity comes from the AmountView, which showDetail resets to 1 after each scan.
        pdest.addQueryStringParameter("Qty", this.field_qty.getAmount());
        pdest.addQueryStringParameter("delete", this.chk_delete.isChecked());
        pdest.addQueryStringParameter("isManual", this.chk_manual.isChecked());

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared before the reply is parsed, so it is already false even when the reply
                // turns out to be null or empty.
                uploading = false;
                if (result == null) {
                    return;
                }
                try {
                    if (result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Must be set before message 10 is posted, because the handler reads this
                        // field when it runs.
                        ActivityMallInOrderDetail.this.scanInReturn = com.alibaba.fastjson.JSON
                                .parseObject(data, InOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Mapping of failure codes: 99999 goes to login, 30002 only plays a prompt
                        // with no dialog, -300 and -301 go through the handler as prompts, and
                        // anything else plays the failure prompt and shows 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("30002".equals(errCode)) {
                            soundPool.play(
                                    voiceIdChongfusaomiao,
                                    1, // 左耳道音量【0~1】
                                    1, // 右耳道音量【0~1】
                                    1, // 播放优先级【0表示最低优先级】
                                    0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                    1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                            );
                        } else if ("-300".equals(errCode)) {
                            myHandler.sendEmptyMessage(-300);
                        } else if ("-301".equals(errCode)) {
                            //数量超了
                            myHandler.sendEmptyMessage(-301);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(
                                    voiceIdsaomiaoshibai,
                                    1, // 左耳道音量【0~1】
                                    1, // 右耳道音量【0~1】
                                    1, // 播放优先级【0表示最低优先级】
                                    0, // 循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                                    1 // 回放速度，该值在0.5-2.0之间，1为正常速度
                            );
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
                // A network failure during save shows dialog 992 and releases the uploading flag.
                errMsg = "save:" + ex.getMessage();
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
                // Runs after success, error or cancel, so the flag is released here again whatever
                // path was taken.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Swaps the first line with this barcode, found from index 1 on, into index 0. This is a swap,
     * not a sort: [A,B,C] with C gives [C,B,A]. A line already at index 0 is left where it is.
     */
    public void reSortAndFreeze(String Barcode) {
        for (int i = 1; i < listOrder.size(); i++) {
            if (listOrder.get(i).getBarcode().equals(Barcode)) {
                Collections.swap(listOrder, i, 0);
                break;
            }
        }
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Short toast on the application context; message 4 uses it to show a brief confirmation.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Resets the stored counter and its view. tmpCurrentPcs is left alone, but showData
            // and message 10 re-read the stored value before using it, so the 0 takes effect.
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(),
                        key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            // A manual save sends whatever the detail views hold at the moment, including a code
            // typed straight into field_sku in manual mode.
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_push:
                if (order.getQty() != order.getQtyScan()) {
                    errMsg = "未入库完成，不能推送！";
                    return;
                }

                break;
        }
    }

}
