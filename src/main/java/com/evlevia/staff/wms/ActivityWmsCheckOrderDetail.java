/*
 * Runs the counting screen for one stock-check order, one location at a time. It loads the order
 * and its location list. The user scans a location code to load that location's rows, then scans
 * item barcodes, and each item scan is uploaded to the server. Every network call sends the token
 * and app_version headers, and its CommonCallback turns the outcome into a numeric message for
 * myHandler, which does all screen updates, dialogs and sounds. The paths share state through
 * fields: order, listOrder and listOrderContainer (held by the two adapters), partCodeRules,
 * scanReturn, errMsg and the uploading flag. A location must be scanned before items, because item
 * matching and save() read it from field_containercode.
 */
package com.evlevia.staff.wms;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.CheckOrderContainerAdapter;
import com.evlevia.staff.wms.adapter.CheckOrderDetailAdapter;
import com.evlevia.staff.wms.model.CheckOrder;
import com.evlevia.staff.wms.model.CheckOrderContainer;
import com.evlevia.staff.wms.model.CheckOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the reset, recheck, finish and save buttons registered in
 * initView; the TextToSpeech listener role is met only by the empty onInit.
 */
public class ActivityWmsCheckOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "CheckOrderDetail";
    /**
     * Reads the common server reply envelope (success flag, data, error code, message) in every
     * callback; it is created in onCreate before any request is sent.
     */
    JsonUtil jsonUtil;
    /**
     * Built once in initSoundPool; every prompt in this class is played through it by the sample
     * ids kept in the voiceId fields.
     */
    SoundPool soundPool;
    /**
     * 原始数据
     */
    private List<CheckOrderDetail> listOrder = new ArrayList<>();
    /**
     * listOrder holds the rows of the currently scanned location and listOrderContainer the
     * order's locations. Each list is handed to its adapter by reference, so the code always
     * refills them with clear and addAll instead of assigning a new list, then calls
     * notifyDataSetChanged.
     */
    private List<CheckOrderContainer> listOrderContainer = new ArrayList<>();
    private CheckOrderDetailAdapter orderAdapter;
    private CheckOrderContainerAdapter orderContainerAdapter;
    /**
     * 语音定义
     */

    int voiceIdChenggong = 0;
    /**
     * Sample ids returned by soundPool.load; they stay 0 until initSoundPool runs. A play call
     * made before its sample has finished loading produces no sound.
     */
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    /**
     * Sums of getQty and getQtyScan over listOrder. showData and message 10 rebuild them from zero
     * and show them as scanned/total in field_container_qty.
     */
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Starts with only OrderNo, HouseCode and IsUniqueCode from the intent. loadData, recheck and
     * the finish calls replace it with the server's copy, which also carries status, date and
     * order-level quantities.
     */
    CheckOrder order = new CheckOrder();
    /**
     * Copy of the piece counter persisted under key_CurrentPcs. It is read back before each
     * increment, so the count survives leaving and reopening the screen.
     */
    int tmpCurrentPcs = 0;
    /**
     * 库位码规则
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * 定义回调handler
     */

    public final Handler myHandler = new Handler() {
        // myHandler is created while the activity is constructed, on the main thread, so every
        // case below runs there. Network callbacks only set errMsg or scanReturn and then post a
        // message code.
        @Override
        public void handleMessage(Message msg) {

            // Message codes: 10 merges a saved scan, 2 loads the order, 3 redraws, and 6 redraws
            // and switches to the scan tab. 1 and 4 report saving, 999 and 990 to 995 show
            // dialogs, and -300 plays the repeated-scan prompt.
            switch (msg.what) {
                // Posted by save() after scanReturn has been parsed from the server reply;
                // scanReturn carries the row's new Qty and QtyScan.
                case 10:
                    // Delete mode covers a single upload. It is unchecked after each successful
                    // scan, so the next scan is sent with delete=0 again.
                    chk_delete.setChecked(false);
                    //扫描成功
                    if ((scanReturn.getQtyScan() > scanReturn.getQty())
                            && !chk_cscg.isChecked()) {
                        // When the server's scanned count passes the expected count, for example
                        // QtyScan 6 against Qty 5, voiceIdshuliangchaole plays. If chk_cscg is
                        // checked, voiceIdChenggong plays instead.
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1f);
                    } else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                    }
                    //查询对应的明细行
                    totalQtyScan = 0;
                    // The totals are rebuilt from every row on each scan rather than adjusted by
                    // the change, so they match the rows the loop visits.
                    totalQty = 0;
                    boolean finded = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // A row is the same line only when SKU, location and inventory batch all
                        // match exactly; the same SKU under another batch is a separate row.
                        if ((listOrder.get(i).getSKU().equals(scanReturn.getSKU()))
                                && (listOrder.get(i).getContainerCode().equals(scanReturn.getContainerCode()))
                                && (listOrder.get(i).getBatchInv().equals(scanReturn.getBatchInv()))) {
                            finded = true;
                            // The server's counts replace the local ones instead of being added to
                            // them, so a reply applied to the row never adds the scanned amount
                            // twice.
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                            listOrder.get(i).setQty(scanReturn.getQty());
                        }
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    // A scan that the server booked on a line with no local row yet is inserted at
                    // the top, where the user sees it first.
                    if (!finded) {
                        listOrder.add(0, scanReturn);
                    }
                    // The order-level figures come from the CheckOrder last received from the
                    // server. The location figures come from the sums just computed.
                    field_total_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
                    field_container_qty.setText(String.valueOf(totalQtyScan) + "/" + String.valueOf(totalQty));
                    // The piece counter counts successful scans, not pieces: a scan sent with
                    // QtyScan 12 still adds 1.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    //将已扫码完成的移至列表底部
                    int itotal = listOrder.size();
                    // Walks from the end so that moving a row never skips one. For [A done, B, C
                    // done] the result is [B, C, A]. The add runs before the remove, and remove(i
                    // - 1) still takes the original row because the copy went to the end.
                    for (int i = itotal; i > 0; i--) {
                        if (listOrder.get(i - 1).getQty() == listOrder.get(i - 1).getQtyScan()) {
                            listOrder.add(listOrder.get(i - 1));
                            listOrder.remove(i - 1);
                        }
                    }
                    //清除扫描到的条码
                    field_scanresult.setText("");
                    // In unique-code mode the batch field is emptied, so the next code is sent
                    // with an empty batch unless one is typed. In normal mode the batch is kept
                    // for the following scans.
                    if (chk_issuniquecode.isChecked()) {
                        field_batch.setText("");
                    }
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    // Posted at the end of onCreate, so the order request starts only after the
                    // views, adapters and sounds exist.
                    loadData();
                    break;
                case 3:
                    // Redraws only: posted after rules, order or recheck data arrive. It does not
                    // reorder listOrder.
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 6:
                    // performClick checks rdo_scan, which fires the group listener that shows
                    // layout_scan and hides the location list.
                    rdo_scan.performClick();
                    showData();
                    break;
                case 1:
                    // Confirmation dialog after a save; its only button closes this activity.
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWmsCheckOrderDetail.this.finish();
                                }
                            }).create().show();
                    break;
                case 999:
                    // General error dialog that shows errMsg as both title and message. The
                    // missing-location check in the barcode listener sets errMsg just before
                    // posting this code.
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300: // 重复扫码
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                // Codes 990 to 994 all show errMsg under a fixed title. 991 comes from cancelled
                // requests, 992 from onError, 993 from exceptions inside onSuccess, and 994 from a
                // server error reply. errMsg is one shared field, so the dialog shows whatever was
                // written last.
                case 990:
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                //Token过期，提示用户重新登陆
                case 995:
                    // Shown when a server reply carries error code 99999; the button hands over to
                    // PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWmsCheckOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsCheckOrderDetail.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };
    /**
     * Written by save()'s success callback and read by message 10. A later reply overwrites it.
     */
    CheckOrderDetail scanReturn;

    /**
     * Show listOrder and listOrderContainer respectively. initListview sets both to Mode.DISABLED,
     * so they only scroll.
     */
    private PullToRefreshListView mPullRefreshListView;
    private PullToRefreshListView mPullRefreshListViewContainer;

    TextView field_container_qty;
    TextView field_currentpcs;
    TextView field_orderno;
    TextView field_orderdate;
    TextView field_status;
    TextView field_containercode;
    TextView field_total_qty;
    EditText field_barcode;
    TextView field_scanresult;

    TextView field_sku_find;
    TextView field_qty_find;
    TextView field_goodscode_find;
    TextView field_packinfo_find;
    TextView field_suppliersku_find;
    TextView field_brand_find;
    TextView field_batch_find;
    EditText field_batch;
    TextView field_skuname_find;
    TextView field_containercode_find;
    AmountView field_qty;
    /**
     * chk_autosave makes each item scan call save(), and chk_delete adds delete=1 to the next
     * upload. chk_issuniquecode selects unique-code mode (quantity fixed to 1, extra layouts
     * hidden). chk_cscg makes message 10 use the normal prompt even when the count is over.
     */
    CheckBox chk_autosave, chk_delete, chk_issuniquecode, chk_cscg;

    LinearLayout layout_container;
    LinearLayout layout_scan;
    LinearLayout layout_unique1, layout_unique2, layout_unique3, layout_unique4;
    /**
     * Preference key under which the piece counter is persisted between visits to this screen.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";
    RadioButton rdo_scan;
    RadioButton rdo_container;

    /**
     * Filled by callbacks and by the barcode listener just before a dialog code is posted; the
     * handler reads it when the message runs.
     */
    public String errMsg;
    /**
     * Set by save() while its request is in flight. During that time the barcode listener drops
     * item scans and btn_save does nothing. All four save callbacks clear it, so a failed upload
     * does not block scanning.
     */
    Boolean uploading = false;

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_checkorder_detail);
        //从上一页面获取参数
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        // HouseCode must be set before loadPartNameRules, which sends it. IsUniqueCode defaults to
        // 0 when the caller passes nothing.
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        order.setIsUniqueCode(getIntent().getIntExtra("IsUniqueCode", 0));
        //初始化
        jsonUtil = new JsonUtil();
        // Sounds, views and lists are set up before any request, because request callbacks post
        // messages that touch these views and adapters.
        this.initSoundPool();
        this.initView();
        this.initListview();
        //加载码规则
        this.loadPartNameRules();
        //初始化焦点
        this.field_barcode.requestFocus();
        //获取规则代码
        this.loadPartNameRules();
        //唯一码时，自动保存
        if (order.getIsUniqueCode() == 1) {
            // An order with IsUniqueCode 1 forces unique-code mode. setChecked fires the listener
            // from initView only when the state actually changes. Autosave is enabled and checked
            // so each scan uploads at once. Message 2 is posted afterwards, so loadData runs after
            // onCreate returns.
            chk_issuniquecode.setChecked(true);
            chk_autosave.setEnabled(true);
            chk_autosave.setChecked(true);
        }
        //加载数据
        myHandler.sendEmptyMessage(2);
    }

    /**
     * Required by TextToSpeech.OnInitListener; this class creates no TextToSpeech, and the method
     * does nothing.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * 初始化提示音
     */
    public void initSoundPool() {
        // Up to 15 prompts may play at once, so quick successive scans overlap instead of cutting
        // each other off. The legacy STREAM_MUSIC type makes the prompts follow the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load is asynchronous and returns the sample id at once; each sample gets priority 1.
        // Every later play call uses volume 1 on both channels, priority 1, no loop and normal
        // rate.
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
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        // The completion listener does nothing, so no part of the screen waits for loading to
        // finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * 初始化组件
     */
    public void initView() {
        // Binds the views, wires the buttons and the tab group, and applies the saved unique-code
        // setting. It also installs the barcode key handler that drives all scanning.
        TextView activity_title = (TextView) this.findViewById(R.id.activity_title);
        // Appends the current department name in brackets to the title from the layout, so a title
        // T becomes T(dept).
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(this.getApplicationContext()) + ")");
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_resetpcs = (Button) this.findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);
        Button btn_recheck = (Button) this.findViewById(R.id.btn_recheck);
        btn_recheck.setOnClickListener(this);
        Button btn_finish = (Button) this.findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
        Button btn_save = (Button) this.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_enter = (Button) this.findViewById(R.id.btn_enter);
        // Lets the user submit a typed code. It sends an Enter key press to field_barcode so that
        // the same OnKeyListener below runs, then hides the keyboard.
        btn_enter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                field_barcode.requestFocus();
                // Only ACTION_DOWN is dispatched, which is the one action the listener handles.
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        // Reloads the order header and the location list. listOrder for the current location is
        // not fetched again here.
        Button btn_reflesh = (Button) findViewById(R.id.btn_reflesh);
        btn_reflesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_status = (TextView) findViewById(R.id.field_status);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_container_qty = (TextView) findViewById(R.id.field_container_qty);
        layout_unique1 = (LinearLayout) findViewById(R.id.layout_unique1);
        layout_unique2 = (LinearLayout) findViewById(R.id.layout_unique2);
        layout_unique3 = (LinearLayout) findViewById(R.id.layout_unique3);
        layout_unique4 = (LinearLayout) findViewById(R.id.layout_unique4);
        layout_scan = (LinearLayout) findViewById(R.id.layout_scan);
        layout_container = (LinearLayout) findViewById(R.id.layout_container);
        rdo_scan = (RadioButton) findViewById(R.id.rdo_scan);
        rdo_container = (RadioButton) findViewById(R.id.rdo_container);
        RadioGroup group_type = (RadioGroup) findViewById(R.id.group_type);
        // Switches between the scan view and the location list and highlights the chosen button.
        // Focus goes back to field_barcode so a scanner keeps typing into it.
        group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == R.id.rdo_scan) {
                    layout_container.setVisibility(View.GONE);
                    layout_scan.setVisibility(View.VISIBLE);
                    rdo_scan.setBackgroundResource(R.color.lightblue);
                    rdo_container.setBackgroundResource(R.color.white);
                } else if (id == R.id.rdo_container) {
                    layout_container.setVisibility(View.VISIBLE);
                    layout_scan.setVisibility(View.GONE);
                    rdo_scan.setBackgroundResource(R.color.white);
                    rdo_container.setBackgroundResource(R.color.lightblue);
                }
                field_barcode.requestFocus();
            }
        });

        field_sku_find = (TextView) findViewById(R.id.field_sku_find);
        field_qty_find = (TextView) findViewById(R.id.field_qty_find);
        field_goodscode_find = (TextView) findViewById(R.id.field_goodscode_find);
        field_packinfo_find = (TextView) findViewById(R.id.field_packinfo_find);
        field_suppliersku_find = (TextView) findViewById(R.id.field_suppliersku_find);
        field_brand_find = (TextView) findViewById(R.id.field_brand_find);
        field_batch_find = (TextView) findViewById(R.id.field_batch_find);
        field_skuname_find = (TextView) findViewById(R.id.field_skuname_find);
        field_containercode_find = (TextView) findViewById(R.id.field_containercode_find);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
        chk_cscg = (CheckBox) findViewById(R.id.chk_cscg);
        //读取全局配置
        int _chk_issuniquecode = SPUtil.readInt(this.getApplicationContext(), "chk_issuniquecode", 0);
        // The unique-code choice is remembered between sessions. With value 1 the screen starts
        // with autosave on, quantity 1 and the four extra layouts hidden.
        if (_chk_issuniquecode == 1) {
            chk_issuniquecode.setChecked(true);
            chk_autosave.setChecked(true);
            field_qty.setAmount(1);
            layout_unique1.setVisibility(View.GONE);
            layout_unique2.setVisibility(View.GONE);
            layout_unique3.setVisibility(View.GONE);
            layout_unique4.setVisibility(View.GONE);
        }
        // Each toggle saves the choice as 1 or 0 and resets the quantity to 1. Turning it on also
        // forces autosave and hides chk_cscg. Turning it off clears autosave and shows everything
        // again.
        chk_issuniquecode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    SPUtil.saveConfig(ActivityWmsCheckOrderDetail.this.getApplicationContext(), "chk_issuniquecode", 1, 1, true);
                    chk_autosave.setChecked(true);
                    field_qty.setAmount(1);
                    layout_unique1.setVisibility(View.GONE);
                    layout_unique2.setVisibility(View.GONE);
                    layout_unique3.setVisibility(View.GONE);
                    layout_unique4.setVisibility(View.GONE);
                    chk_cscg.setVisibility(View.GONE);
                } else {
                    SPUtil.saveConfig(ActivityWmsCheckOrderDetail.this.getApplicationContext(), "chk_issuniquecode", 0, 1, true);
                    chk_autosave.setChecked(false);
                    field_qty.setAmount(1);
                    layout_unique1.setVisibility(View.VISIBLE);
                    layout_unique2.setVisibility(View.VISIBLE);
                    layout_unique3.setVisibility(View.VISIBLE);
                    layout_unique4.setVisibility(View.VISIBLE);
                    chk_cscg.setVisibility(View.VISIBLE);
                }
            }
        });
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_batch = (EditText) findViewById(R.id.field_batch);
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Main scan entry point, reached by scanners that end input with Enter and by btn_enter.
        // The text is first tested as a location code; otherwise it is treated as an item code for
        // the location in field_containercode.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter key-down is handled; returning false for every other key lets normal
                // typing reach the field.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, so a lone Enter is not consumed and starts
                    // nothing.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    boolean isPartName = false;
                    // Removes newlines and keeps only the text before the first semicolon, so
                    // "AB-12 X;S1;a" becomes "AB-12 X".
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "").split(";", -1)[0];
                    //先校验是否为库位码，如果是则加载该库位的所有明细
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        // A code counts as a location when it starts with a rule's prefix and has
                        // exactly that rule's length. A rule with prefix "K" and length 5 accepts
                        // "K0102" but not "K01020". With an empty rule list nothing matches, and
                        // every code is treated as an item.
                        if (tmpboxno.startsWith(tmpRule.getPrefix())&&(tmpboxno.length() == tmpRule.getCodeLen())) {
                            isPartName = true;
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                            //设置库位
                            field_containercode.setText(tmpboxno);
                            //清空输入框
                            field_barcode.setText("");
                            //加载数据
                            loadDataDetail();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return true;
                        }
                    }
                    if (!isPartName) {
                        if (!uploading) {
                            // An item scan with no location set is refused. The user hears
                            // voiceIdqingsaokuwei, dialog 999 shows errMsg, and the input is
                            // cleared without any upload.
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                return true;
                            }
                            // Normal mode cleans the code before matching. Hyphens are removed,
                            // then the text is cut at the first space and at the first '|', so
                            // "AB-12 X" becomes "AB12".
                            if (!chk_issuniquecode.isChecked()) {
                                tmpboxno = tmpboxno.replaceAll("-", "");
                                if (tmpboxno.contains(" ")) {
                                    tmpboxno = tmpboxno.split(" ", -1)[0];
                                }
                                if (tmpboxno.contains("|")) {
                                    tmpboxno = tmpboxno.split("\\|", -1)[0];
                                }
                                String tmpSku = "";
                                //拆分条码，取SKU和货号
                                String[] contents = tmpboxno.split(";");
                                // The second field is taken as SKU only when there are at least
                                // four fields. With fewer, tmpSku stays empty and the tests below
                                // that use it are skipped.
                                if (contents.length > 3) {
                                    tmpSku = contents[1];
                                }
                                // tmpGoodsCode is the first semicolon field of the cleaned code;
                                // below it is compared with both goods codes and SKUs.
                                String tmpGoodsCode = contents[0];
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                                field_scanresult.setText(tmpboxno);
                                //查找对应的明细行
                                for (int i = 0; i < listOrder.size(); i++) {
                                    // Only rows of the scanned location (ignoring case) are
                                    // considered. The first row matches when its SKU or supplier
                                    // SKU equals tmpSku, its SKU equals the cleaned code, or its
                                    // goods code or SKU equals tmpGoodsCode. That row's details
                                    // are shown and the loop stops.
                                    if ((listOrder.get(i).getContainerCode().equalsIgnoreCase(field_containercode.getText().toString()))
                                            && ((!tmpSku.isEmpty() && listOrder.get(i).getSKU().equalsIgnoreCase(tmpSku)) || (!tmpSku.isEmpty() && listOrder.get(i).getSupplierSKU().equalsIgnoreCase(tmpSku))
                                            || (listOrder.get(i).getSKU().equalsIgnoreCase(tmpboxno)) || (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpGoodsCode)) || (listOrder.get(i).getSKU().equalsIgnoreCase(tmpGoodsCode)) || (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpGoodsCode)))
                                    ) {
                                        field_sku_find.setText(listOrder.get(i).getSKU());
                                        field_qty_find.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/" + String.valueOf(listOrder.get(i).getQty()));
                                        field_goodscode_find.setText(listOrder.get(i).getGoodsCode());
                                        field_packinfo_find.setText(String.valueOf(listOrder.get(i).getQtyInBox()) + "/" + (listOrder.get(i).getUnit()) + "/" + (listOrder.get(i).getUnitBox()));
                                        field_suppliersku_find.setText(listOrder.get(i).getSupplierSKU());
                                        field_brand_find.setText(listOrder.get(i).getBrand());
                                        field_batch_find.setText(listOrder.get(i).getBatchInv());
                                        // The row's batch is copied only into an empty batch
                                        // field, so a batch typed by hand or kept from an earlier
                                        // scan is sent unchanged.
                                        if (field_batch.getText().toString().equals("")) {
                                            field_batch.setText(listOrder.get(i).getBatchInv());
                                        }
                                        break;
                                    }
                                }
                                //自动保存
                                if (chk_autosave.isChecked()) {
                                    // The upload reads field_scanresult and field_batch, so it has
                                    // to come after they are filled above. Without autosave the
                                    // user sends with btn_save.
                                    save();
                                }
                            } else {
                                // Unique-code mode skips cleaning and local matching. The code,
                                // cut at the first semicolon, is shown and uploaded as it is, with
                                // quantity 1.
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1f);
                                field_scanresult.setText(tmpboxno);
                                //自动保存
                                if (chk_autosave.isChecked()) {
                                    save();
                                }
                            }
                        }
                    }
                    // Every handled Enter ends by clearing the input and hiding the keyboard. This
                    // includes item scans dropped because an upload was still running.
                    field_barcode.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载滚动组件
     */
    private void initListview() {
        // Sets up both pull-to-refresh lists and their adapters. The lists are bound once here, so
        // later loads only refill the backing lists.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //只可滚动，不可刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsCheckOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityWmsCheckOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter renders listOrder, the same list object that message 10, loadDataDetail and
        // recheck change.
        orderAdapter = new CheckOrderDetailAdapter(this,
                R.layout.wms_item_checkorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                    }
                });
        //加载库位列表
        mPullRefreshListViewContainer = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_container);
        //只可滚动，不可刷新
        mPullRefreshListViewContainer.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewContainer.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsCheckOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(ActivityWmsCheckOrderDetail.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListViewContainer = mPullRefreshListViewContainer.getRefreshableView();
        registerForContextMenu(actualListView);
        // This adapter renders listOrderContainer, which loadData refills and
        // sortOrderContainerList reorders.
        orderContainerAdapter = new CheckOrderContainerAdapter(this,
                R.layout.wms_item_checkorder_container, listOrderContainer);
        actualListViewContainer.setAdapter(orderContainerAdapter);
        mPullRefreshListViewContainer
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                    }
                });
    }


    /**
     * Redraws the header, both lists and the totals from order and listOrder. It reads the piece
     * counter back from preferences so the display matches the stored value.
     */
    public void showData() {
        // Status 2 and 3 get their own labels. Any other value, including the default of a
        // CheckOrder not yet loaded, shows the in-progress label.
        switch (order.getStatus()) {
            case 2:
                field_status.setText("已盘点");
                break;
            case 3:
                field_status.setText("已审核");
                break;
            default:
                field_status.setText("盘点中");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        // Shows month, day, hour and minute of getOrderDate; the date is only set once the
        // server's order has arrived.
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        orderAdapter.notifyDataSetChanged();
        orderContainerAdapter.notifyDataSetChanged();
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        totalQtyScan = 0;
        totalQty = 0;
        // Same summation as in message 10: rows 3/5 and 2/2 give 5/7.
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(order.getQtyScan()) + "/" + String.valueOf(order.getQty()));
        field_container_qty.setText(String.valueOf(totalQtyScan) + "/" + String.valueOf(totalQty));
    }

    /**
     * 将已盘点库位移至底部
     */
    public void sortOrderContainerList() {
        // Reorders in place so the adapter sees the change. Finished locations go last, partly
        // counted ones first, and untouched ones stay in between. A location whose Qty equals its
        // QtyScan, including 0/0, counts as finished.
        if (listOrderContainer != null) {
            if (listOrderContainer.size() > 1) {
                int itotalCount = listOrderContainer.size();
                // Backwards pass: each finished item is removed and appended, so [D done, P
                // partial, U untouched] becomes [P, U, D].
                for (int i = itotalCount; i > 0; i--) {
                    CheckOrderContainer tmpobj = listOrderContainer.get(i - 1);
                    if (tmpobj.getQty() == tmpobj.getQtyScan()) {
                        listOrderContainer.remove(i - 1);
                        listOrderContainer.add(tmpobj);
                    }
                }
                //将盘点中的移至顶部
                for (int i = 0; i < listOrderContainer.size(); i++) {
                    // Forward pass: removing at i and inserting at 0 shifts the earlier items by
                    // one, so the next unchecked item is still at i + 1. Partial locations end up
                    // at the top in reverse of their earlier order, so [P1, P2] becomes [P2, P1].
                    CheckOrderContainer tmpobj = listOrderContainer.get(i);
                    if ((tmpobj.getQtyScan() > 0) && (tmpobj.getQtyScan() < tmpobj.getQty())) {
                        listOrderContainer.remove(i);
                        listOrderContainer.add(0, tmpobj);
                    }
                }
            }
        }
    }

    /**
     * 加载码规则
     */
    public void loadPartNameRules() {
        //封装参数，检查路径
        RequestParams pdest = new RequestParams((SPUtil.getServer(getApplicationContext()))+"wh/housecontainer/getContainerCodeRules");
        // Fetches this warehouse's location-code rules, which the barcode listener uses to tell a
        // location code from an item code. Until the reply arrives, every scan is treated as an
        // item.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        // Limits the rules to the listed container types, sent as one comma-separated value.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        //发送请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //若连接服务器成功
                    if (result != null) {
                        // An empty body ends the callback without posting any message, so the user
                        // sees nothing.
                        if (result.equals("")) {
                            return;
                        }
                        //判断服务器度的json是否为success的值
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //use fastjson
                            partCodeRules.clear();
                            String data = jsonUtil.jsonReturnData(result);
                            // The rules were cleared before parsing, so if the data fails to parse
                            // the list stays empty and code 993 is posted.
                            List<ContainerCodeRule> partCodeRules_TMP = JSON.parseArray(data, ContainerCodeRule.class);
                            if (partCodeRules_TMP != null) {
                                partCodeRules.addAll(partCodeRules_TMP);
                            }
                            // Posts 3 so the header is redrawn; the rules themselves need no view
                            // update.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            //获取错误信息
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code 99999 is handled as an expired login and leads to dialog
                            // 995. Any other code shows the server message in dialog 994.
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the reply becomes dialog 993 with the
                    // exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix shows which request failed in the 992 dialog.
                errMsg = "loadPartNameRules:"+ex.getMessage();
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
     * 加载数据
     */
    public void loadData() {
        //封装参数，检查路径
        RequestParams pdest = new RequestParams((SPUtil.getServer(getApplicationContext()))+"wms/checkorder/getByOrderNo");
        // Loads the order by OrderNo with onlyshowContainer=true and keeps its containers for the
        // location tab. The rows of one location come later from loadDataDetail.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("onlyshowContainer", "true");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        //发送请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //若连接服务器成功
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        //判断服务器度的json是否为success的值
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //use fastjson
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // When parsing yields null, the location list is still cleared and
                            // order keeps its earlier value. If getContainers returns null, addAll
                            // throws and the catch posts 993.
                            CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                            listOrderContainer.clear();
                            if (tmpOrder != null) {
                                order = tmpOrder;
                                listOrderContainer.addAll(order.getContainers());
                                sortOrderContainerList();
                            }
                            // Message 3 redraws the header and both lists. The container list is
                            // sorted before it, so finished locations already sit at the bottom.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            //获取错误信息
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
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
                errMsg = "loadData:"+ex.getMessage();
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
     * 加载盘点明细行数据
     */
    public void loadDataDetail() {
        //封装参数，检查路径,加载盘点扫描 details
        RequestParams pdest = new RequestParams((SPUtil.getServer(getApplicationContext()))+"wms/checkorder/getListDetail");
        // Fetches the rows of one location, taken from field_containercode, which the barcode
        // listener has just set.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        // The location code is sent exactly as scanned. The local matching in the barcode listener
        // later compares it ignoring case.
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        //发送请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    //若连接服务器成功
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        //判断服务器度的json是否为success的值
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //use fastjson
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // listOrder is cleared even when parsing yields null, so a location
                            // with no data leaves an empty list. Message 6 then switches to the
                            // scan tab either way.
                            List<CheckOrderDetail> tmplist = JSON.parseArray(data, CheckOrderDetail.class);
                            listOrder.clear();
                            if (tmplist != null) {
                                listOrder.addAll(tmplist);
                                orderAdapter.notifyDataSetChanged();
                            }
                            //自动跳转至盘点明细行
                            myHandler.sendEmptyMessage(6);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            //获取错误信息
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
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
                errMsg = "loadData:"+ex.getMessage();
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
     * 保存数据
     */
    public void save() {
        //封装参数，检查路径
        uploading = true;
        // Uploads one scan to the Scan endpoint. Every parameter is read from the screen, so
        // field_orderno, field_scanresult, field_containercode and field_batch must already hold
        // the values to send.
        RequestParams pdest = new RequestParams((SPUtil.getServer(getApplicationContext())) + "wms/checkorder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // OrderNo comes from field_orderno, which showData fills, so a save before the order has
        // been shown sends an empty order number.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // field_scanresult holds the code as the listener left it, so normal mode sends "AB12" for
        // a scanned "AB-12 X;S1".
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Batch", field_batch.getText().toString());
        // delete is sent as 1 or 0 from chk_delete; message 10 unchecks the box after a successful
        // scan.
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "1");
        } else {
            pdest.addQueryStringParameter("delete", "0");
        }
        // Unique-code scans always send QtyScan 1. Otherwise the AmountView value is sent, so a
        // carton entered as 12 sends 12.
        if (chk_issuniquecode.isChecked()) {
            pdest.addQueryStringParameter("IsUniqueCode", "1");
            pdest.addQueryStringParameter("QtyScan", "1");
        } else {
            pdest.addQueryStringParameter("IsUniqueCode", "0");
            pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        //发送请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploading is cleared as soon as a reply arrives and before parsing, so the next
                // scan can start even when this reply is an error.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                //若连接服务器成功
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        //判断服务器度的json是否为success的值
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //use fastjson
                            //传递data
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The reply's data is the updated detail row; message 10 merges it
                            // into listOrder by SKU, location and batch.
                            scanReturn = JSON.parseObject(data, CheckOrderDetail.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            // Codes 30002 and -300 only play voiceIdChongfusaomiao, with no
                            // dialog, so scanning can go on. Code 99999 leads to login. Other
                            // codes play voiceIdsaomiaoshibai and show the server message in
                            // dialog 994.
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            //重复扫码，提醒更换
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                            } else if ("-300".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                            } else {
                                // errMsg is set in this branch just before 994 is posted, so the
                                // dialog shows this reply's message.
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure shows dialog 992 and releases the upload guard, so the same
                // scan can be tried again.
                errMsg = "save:"+ex.getMessage();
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
                // Cleared here as well, so uploading ends up false whichever other callback ran.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 重新盘点
     */
    public void recheck() {
        //封装参数，检查路径
        RequestParams pdest = new RequestParams((SPUtil.getServer(getApplicationContext())) + "wms/checkorder/ReCheck");
        // Asks the server to restart counting for the order. On success, order and listOrder are
        // replaced by the returned order and its details, then redrawn.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        //发送请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                //若连接服务器成功
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        //判断服务器度的json是否为success的值
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //use fastjson
                            //传递data
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Unlike loadData, this fills listOrder from getDetails and leaves
                            // listOrderContainer as it was.
                            CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                            listOrder.clear();
                            if (tmpOrder != null) {
                                order = tmpOrder;
                                listOrder.addAll(order.getDetails());
                            }
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            //重复扫码，提醒更换
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(999);
                            } else if ("-300".equals(errCode)) {
                                // Code -300 goes through the handler's -300 case, which plays the
                                // same repeated-scan prompt.
                                myHandler.sendEmptyMessage(-300);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "recheck:"+ex.getMessage();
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
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 完成整库位
     */
    public void finishOrderContainer() {
        //封装参数，检查路径
        RequestParams pdest = new RequestParams((SPUtil.getServer(getApplicationContext())) + "wms/checkorder/FinishContainer");
        // Runs only after the confirmation dialog of btn_finish and sends the OrderNo from
        // field_orderno. On success the returned order and details replace the local ones, and the
        // success prompt plays.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        //发送请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                //若连接服务器成功
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        //判断服务器度的json是否为success的值
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //use fastjson
                            //传递data
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                            listOrder.clear();
                            if (tmpOrder != null) {
                                order = tmpOrder;
                                listOrder.addAll(order.getDetails());
                            }
                            myHandler.sendEmptyMessage(3);
                            // The prompt starts from the callback right after 3 is posted, so it
                            // does not wait for the redraw.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            //重复扫码，提醒更换
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(999);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "finishOrder："+ex.getMessage();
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
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 完成单据
     */
    public void finishOrder() {
        //封装参数，检查路径
        RequestParams pdest = new RequestParams((SPUtil.getServer(getApplicationContext())) + "wms/checkorder/Finish");
        // Same request building and reply handling as finishOrderContainer, sent to the Finish
        // endpoint.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        //发送请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                //若连接服务器成功
                if (result != null) {
                    try {
                        if (result.equals("")) {
                            return;
                        }
                        //判断服务器度的json是否为success的值
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //use fastjson
                            //传递data
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            CheckOrder tmpOrder = JSON.parseObject(data, CheckOrder.class);
                            listOrder.clear();
                            if (tmpOrder != null) {
                                order = tmpOrder;
                                listOrder.addAll(order.getDetails());
                            }
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1f);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);

                            //重复扫码，提醒更换
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("30002".equals(errCode)) {
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(999);
                            } else if ("-300".equals(errCode)) {
                                myHandler.sendEmptyMessage(-300);
                            } else {
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1f);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception esx) {
                        errMsg = esx.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "finishOrder："+ex.getMessage();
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
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context, used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent localIntent = new Intent();
        switch (v.getId()) {
            // Finishing a location asks for confirmation first, since the dialog warns that the
            // location can then no longer be counted.
            case R.id.btn_finish:
                new AlertDialog.Builder(this)
                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("结束库位")
                        .setMessage("结束后，库位将不能继续盘点,确定结束么")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface btndialog, int whichBtn) {
                                finishOrderContainer();
                                btndialog.dismiss();
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            // Recheck starts at once, without a confirmation dialog.
            case R.id.btn_recheck:
                this.recheck();
                break;
            case R.id.btn_resetpcs:
                // Resets the persisted piece counter and its display to 0; the next successful
                // scan shows 1.
                SPUtil.saveConfig(this.getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_save:
                // A manual save is ignored while an upload is running, the same guard the barcode
                // listener uses.
                if (!uploading) save();
                break;
        }
    }
}
