/*
 * Runs the stock-in scanning screen for one receipt order. It loads the order with its detail
 * rows, the warehouse list, barcode rules, container code rules and the set of valid container
 * codes for a warehouse. It then turns scanned codes into scan-in requests. Every network callback
 * reports back by posting an integer code to myHandler, whose handleMessage updates views, plays
 * SoundPool cues or shows dialogs; errMsg carries the text for error codes. A container code must
 * be scanned before item barcodes, and each item barcode is reduced by checkAndGetBarcode and sent
 * by save with that container and the selected warehouse. A running piece count is stored through
 * SPUtil under key_CurrentPcs, so it is kept when the screen is left.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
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
import com.evlevia.staff.cargo.adapter.StockInDetailAdapter;
import com.evlevia.staff.cargo.model.Receipt;
import com.evlevia.staff.cargo.model.ReceiptDetail;
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityCargoStockInDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener{

    private static final String DEBUG_TAG = "WHInOrderDetail";
    /**
     * SPUtil key for the running piece count. It is read with default 0, incremented after each
     * successful scan-in, and set back to 0 by the reset button.
     */
    public static final String key_CurrentPcs = "InOrder_scan_currentpcs";
    private ArrayAdapter<SpinnerItem> adapter_house;
    CheckBox chk_verifymodel;
    TextView field_barcode;
    TextView field_containercode;
    /**
     * Shared text for the error dialogs. Callbacks write it just before posting a code, and the
     * handler reads it only when the message is processed, so it shows whatever value is current
     * at that moment.
     */
    public String errMsg;

    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private StockInDetailAdapter orderAdapter;
    private Spinner spinner_house;
    private List<SpinnerItem> list_house = new ArrayList<>();
    /**
     * The same list object is handed to orderAdapter. Code changes it in place with clear, addAll
     * and setQtyScan, then calls notifyDataSetChanged instead of assigning a new list.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<>();
    /**
     * SoundPool sample IDs. They stay 0 until initSoundPool has run, and each one is the value
     * returned by soundPool.load for its raw resource.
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
     * Sums over listOrder of qtyDelivery, qty and qtyScan. showData recomputes all three, and the
     * scan-in success path recomputes only the last two.
     */
    int totalQtyDelivery = 0, totalQty = 0, totalQtyScan = 0;

    /**
     * Starts with only the order number from the Intent. loadData replaces the whole object with
     * the parsed server copy when parsing yields one.
     */
    Receipt order = new Receipt();
    SoundPool soundPool;

    TextView field_orderno;
    TextView field_batch;
    TextView field_model;
    TextView field_status;
    TextView field_total_qty_delivery;
    TextView field_total_qtyscan;
    TextView field_total_qty;
    TextView field_scanresult;
    TextView field_currentpcs;
    /**
     * Working copy of the persisted piece count. It is re-read from SPUtil before each use, so the
     * stored value, not this field, is the reference.
     */
    int tmpCurrentPcs = 0;

    /**
     * True while a save request is in flight. The barcode key listener skips item barcodes while
     * it is set, and every save callback sets it back to false.
     */
    Boolean uploading = false;
    /**
     * Container code rules for the selected warehouse. A scanned code whose prefix and exact
     * length match a rule is treated as a container code rather than an item barcode.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    /**
     * Rules used by checkAndGetBarcode to cut the item code out of a longer scanned barcode. The
     * whole list is replaced on each successful load.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<>();
    /**
     * Used as a set: both key and value are the container code. Filled for the selected warehouse
     * by loadBeihuoContainer and checked when a rule-matched container code is scanned.
     */
    Map<String,String> mapBeihuoContainer = new HashMap<String,String>();
    /**
     * Detail row returned by the last successful scan-in. It is written in save's callback just
     * before message 10, which reads it.
     */
    ReceiptDetail scanInReturn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_stockin_detail);
        // The order number comes from the Intent extra "OrderNo". loadData later sends it as the
        // query value.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // Message 2 is queued, not handled inline, so loadData starts on the handler's thread
        // after onCreate returns.
        myHandler.sendEmptyMessage(2);

        loadBarcodeRules();
        loadHouse();

    }


    /**
     * 声音加载类
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds may play at once, for example a beep and a result cue overlapping during
        // fast scanning.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // Each load returns a sample ID that play uses later. Loading is asynchronous, so the IDs
        // exist before the audio data is ready.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(this, R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2,1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole,1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao,1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu,1);
        voiceIdqingsaokuwei= soundPool.load(this, R.raw.qingsaokuwei,1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }




    /**
     * Binds the header and total fields and the back and reset buttons. It installs the scan
     * handling on field_barcode, then sets up the list and the warehouse spinner.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCargoStockInDetail.this.finish();
            }
        });

        // The reset button is routed to this activity's onClick, which clears the persisted piece
        // count.
        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_verifymodel = (CheckBox) findViewById(R.id.chk_verifymodel);
        field_model = (TextView) findViewById(R.id.field_model);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty_delivery = (TextView) findViewById(R.id.field_total_qty_delivery);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);

        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // All scan handling lives in this key listener. Each Enter press classifies the field text
        // either as a container code, which is remembered in field_containercode, or as an item
        // barcode, which is sent with save.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Enter is handled. Every other key returns false so normal text
                // entry continues.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so the Enter key is not consumed and nothing
                    // is sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Rejects the scan while the spinner shows nothing or the placeholder item
                    // that loadHouse puts first. This check relies on that item's toString text.
                    if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                        field_barcode.setText("");
                        errMsg="请选仓库！";
                        myHandler.sendEmptyMessage(999);
                        return true;
                    }
                    // Line feeds are removed so the prefix, suffix and length checks below see
                    // only the code itself.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // Codes that start or end with one of these six fixed markers are accepted as
                    // container codes without checking partCodeRules or mapBeihuoContainer. For
                    // example, both "RCK0012" and "0012RCK" qualify.
                    if(tmpboxno.startsWith("RCK") || tmpboxno.endsWith("RCK")  ||tmpboxno.startsWith("ULD") || tmpboxno.endsWith("ULD")|| tmpboxno.startsWith("CAR") || tmpboxno.endsWith("CAR")|| tmpboxno.startsWith("SHL") || tmpboxno.endsWith("SHL")|| tmpboxno.startsWith("VIR") || tmpboxno.endsWith("VIR")
                            || tmpboxno.startsWith("ZHCA") || tmpboxno.endsWith("ZHCA")){
                        isPartName = true;
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_containercode.setText(tmpboxno);
                        field_barcode.setText("");
                    }else{
                        // A rule matches only when both prefix and exact length agree. With prefix
                        // "A" and length 6, "A12345" matches but "A1234" does not, and falls
                        // through as an item barcode.
                        for(ContainerCodeRule tmpRule:partCodeRules){
                            if(tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()){
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                isPartName = true;
                                field_containercode.setText(tmpboxno);
                                // A matching code is also accepted only if it is in the container
                                // set loaded for the selected warehouse. A rejected code clears
                                // field_containercode, so a valid location must be scanned again.
                                if(mapBeihuoContainer.containsKey(tmpboxno)){
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_containercode.setText(tmpboxno);
                                }else{
                                    soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                    field_containercode.setText("");
                                    errMsg="库位（" + tmpboxno +")不是存货库位！";
                                    field_barcode.setText("");
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                            }
                        }
                    }
                    // Anything not recognised as a container code is treated as an item barcode.
                    if(!isPartName) {
                        // While an earlier save is in flight, this barcode is dropped without a
                        // sound or dialog. The field is still cleared below.
                        if(!uploading) {
                            // An item barcode is refused until a container code has been scanned,
                            // because save sends field_containercode as ContainerCode.
                            if(field_containercode.getText().toString().equals("")){
                                errMsg="请先扫描库位";
                                soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(999);
                                field_barcode.setText("");
                                return true;
                            }
                            // The raw scan may be shortened to one segment here. If no barcode
                            // rule fits, it is kept whole.
                            tmpboxno = checkAndGetBarcode(tmpboxno);
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            // save reads the order number, container code and barcode back from
                            // the text views. For that reason field_scanresult must be set before
                            // this call.
                            save();
                        }
                    }

                    // The input is cleared for the next scan on both paths. Returning true
                    // consumes the Enter key.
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
     * Sets up the detail list. The pull-to-refresh mode is DISABLED, so the list only changes when
     * code updates listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityCargoStockInDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityCargoStockInDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // The inner ListView is registered for a context menu, and the row adapter is attached to
        // that inner view.
        this.registerForContextMenu(actualListView);
        orderAdapter = new StockInDetailAdapter(this, R.layout.cargo_item_stockin_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        // ArrayAdapter keeps a reference to list_house. loadHouse refills that list in place, and
        // message 15 calls notifyDataSetChanged to show the new items.
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Choosing the placeholder does nothing. Choosing a real warehouse reloads that
                // warehouse's container rules and container set, and both requests read the
                // selection at call time.
                if(spinner_house.getSelectedItem() == null || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
                }else {
                    loadPartNameRules();
                    loadBeihuoContainer();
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
                }
        );
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }


    /**
     * Created on the main thread while the activity is constructed, so every message is handled
     * there. Network callbacks use it to reach the views, sounds and dialogs.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog that closes the activity when its button is pressed.
                case 1:
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityCargoStockInDetail.this.finish();
                        }
                    }).create().show();
                    break;
                // Repeat-scan and over-quantity cues posted by save for error codes -300 and -301.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0,1);
                    break;
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1f, 1f, 1, 0,1);
                    break;
                // Message 2 starts loading the order, and message 3 redraws the header and totals
                // from the current order and listOrder.
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Handles a successful scan-in using scanInReturn. It plays a cue, copies the new
                // scanned quantity into matching rows, recomputes the totals and adds one to the
                // persisted piece count.
                case 10: //保存成功
                    // The cue depends on the returned row. For example, with qty 10, a qtyScan of
                    // 11 plays the over-quantity sound, while 10 plays the success sound.
                    if(scanInReturn.getQtyScan()>scanInReturn.getQty()){
                        soundPool.play(voiceIdshuliangchaole, 1f, 1f, 1, 0,1);
                    }else {
                        soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1);
                    }
                    totalQtyScan = 0;
                    totalQty = 0;
                    // Every row with the same product code gets the returned qtyScan. The totals
                    // are then summed over all rows again rather than adjusted.
                    for(int i=0;i<listOrder.size();i++){
                        if(listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode()))
                            listOrder.get(i).setQtyScan(scanInReturn.getQtyScan());
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));
                    // The count is re-read, incremented and saved each time. For example, a stored
                    // 4 becomes 5, and the label shows 5.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

                    orderAdapter.notifyDataSetChanged();
                    break;
                case 15: //读取仓库信息，成功
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one warehouse. That warehouse is
                    // then selected automatically, which fires onItemSelected and loads its rules
                    // and containers.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                // Codes 990 to 994 each show errMsg under a different title. 991 follows a
                // cancelled request, 992 a request error, 993 an exception while handling a reply,
                // and 994 a reply that reports failure.
                case 990:
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:  //连接错误
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:  //连接错误
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Sent when the server returns error code "99999". Pressing the button calls
                // PopupUtil.jumpLoginActivity.
                case 995: //登录超时
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityCargoStockInDetail.this);
                                }
                            }).create().show();
                    break;
                // Used for local scan errors set in the key listener. errMsg is both title and
                // message.
                case 999:
                    new AlertDialog.Builder(ActivityCargoStockInDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onInit(int status) {

    }



    /**
     * Rebuilds the header and totals from order and listOrder. It runs again after each load that
     * posts message 3, so repeated calls are expected.
     */
    public void showData() {
        // Statuses other than 1, 2 and 3 show the same text as status 1.
        switch (order.getInStatus()){
            case 1:
                field_status.setText("未入库");
                break;
            case 2:
                field_status.setText("入库中");
                break;
            // Status 3 hides five layout blocks and five divider lines.
            case 3:
                field_status.setText("已入库");
                findViewById(R.id.layout_hide0).setVisibility(View.GONE);
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.layout_hide4).setVisibility(View.GONE);
                findViewById(R.id.line_hide0).setVisibility(View.GONE);
                findViewById(R.id.line_hide1).setVisibility(View.GONE);
                findViewById(R.id.line_hide2).setVisibility(View.GONE);
                findViewById(R.id.line_hide3).setVisibility(View.GONE);
                findViewById(R.id.line_hide4).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("未入库");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        field_batch.setText(order.getBatch());
        orderAdapter.notifyDataSetChanged();
        // The piece count is read from SPUtil, so a count left from an earlier visit is shown.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        totalQtyDelivery = 0;
        totalQtyScan = 0;
        totalQty = 0;
        // Totals are rebuilt from zero. For example, rows with qty 10 and 5 give a total of 15.
        for(int i=0;i<listOrder.size();i++){
            totalQtyDelivery = totalQtyDelivery + listOrder.get(i).getQtyDelivery();
            totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_total_qty_delivery.setText(String.valueOf(totalQtyDelivery));
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));

    }
    /**
     * Fetches barcode rules with a POST that has an empty JSON object body and asks for page 1
     * with up to 1000 rules. On success the list is replaced and message 3 is posted.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/barcoderule/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null reply returns without a message, so the old rules stay and
                    // nothing is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // JsonUtil decides success from the reply envelope. Only then is the data part
                    // parsed as a BarcodeRule array.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3); //更新主界面的显示
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login dialog. Any other failure code
                        // shows dialog 994 with the server message.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Parsing failures land here and show dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Each loader prefixes its own name to the error text, so the 992 dialog shows
                // which request failed.
                errMsg = "loadBarcodeRules" + ex.getMessage();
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
     * Only rules with RuleType 0 are tried, in list order, and the first whose segment count
     * matches wins. Example: separator "-", segments 3, barcodeStart 1 turns "P-123-X" into "123".
     * The separator is quoted, so "|" or "." split literally. Trailing empty segments are dropped
     * before counting.
     * If no rule fits, the input is returned unchanged.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        //按条码规则的分隔符拆分，段数相符时取出条码所在的段
        for(BarcodeRule bar:barcodeRules){
            // Only RuleType 0 rules take part. Rules of any other type are skipped.
            if( bar.getRuleType()==0){
                // The input is split twice with the same quoted separator: once to count the
                // segments and once to pick the segment at barcodeStart.
                if(tmpBarcode.split(Pattern.quote(bar.getSeparator())).length==bar.getSegments())
                    return tmpBarcode.split(Pattern.quote(bar.getSeparator()))[bar.getBarcodeStart()];
            }
        }
        // Returning the unchanged input lets plain item barcodes pass straight through to save.
        return tmpBarcode;
    }
    /**
     * Loads the warehouses for the spinner with a GET. Start and success times are written to the
     * debug log.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        Log.d(DEBUG_TAG, "loadHouse--start :  " + String.valueOf(System.currentTimeMillis()));
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(DEBUG_TAG, "loadHouse--success :  " + String.valueOf(System.currentTimeMillis()));
                // This empty-reply check sits outside the try block, unlike the other loaders, and
                // also returns without a message.
                if (result == null || result.equals("")) {
                    return;
                }
                try {

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The list is rebuilt with the placeholder entry first. The selection
                        // checks rely on it, and case 15 relies on it being at index 0.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each spinner item is built from the ID, HouseName and HouseCode
                                // fields of one server object. save and the warehouse loaders send
                                // the HouseCode.
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Message 15 refreshes the spinner and may auto-select a single warehouse.
                        myHandler.sendEmptyMessage(15); //更新主界面的显示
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
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Loads the container code rules for the selected warehouse with a GET keyed by its HouseCode.
     * It replaces partCodeRules and posts message 3.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The selected item is cast to SpinnerItem. This method is only called from
        // onItemSelected, after the placeholder has been excluded.
        pdest.addQueryStringParameter("HouseCode",((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Old rules are cleared only once the reply reports success. A failed
                        // reply keeps the previous warehouse's rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3); //更新主界面的显示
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
     * Loads up to 10000 containers for the selected warehouse into mapBeihuoContainer. Unlike the
     * other loaders, a successful reply posts no message.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        // The JSON body is built by string concatenation. It filters on Delflag 0, the selected
        // HouseCode and a fixed ContainerType value.
        pdest.setBodyContent("{\"Delflag\":0,\"HouseCode\":\"" + ((SpinnerItem) spinner_house.getSelectedItem()).getCode() + "\",\"ContainerType\":\"存货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The set is cleared only on a successful reply, so a failure keeps the
                        // codes of the previously loaded warehouse.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        // Only the container code of each returned item is kept. Duplicate codes
                        // collapse into one map entry.
                        for(HouseContainer obj:tmpList){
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBeihuoContainer:" + ex.getMessage();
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
     * Fetches the receipt for this order number with a GET. On success it refills listOrder and
     * posts message 3 to redraw.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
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
                        // The whole Receipt is replaced by the server copy, including status and
                        // batch that showData reads; empty data keeps the current one.
                        Receipt parsed = JSON.parseObject(data, Receipt.class);
                        if (parsed != null) order = parsed;
                        // The rows are cleared in both cases, so a null parse keeps the order
                        // header but leaves the list empty.
                        listOrder.clear();
                        if (parsed != null) {
                            listOrder.addAll(order.getDetails());
                        }

                        // showData recomputes all totals from the new rows and shows the status
                        // and batch of the new order.
                        myHandler.sendEmptyMessage(3); //更新主界面的显示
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
     * Sends one scan-in for the current barcode, container, order and warehouse. The result
     * arrives through message 10 or one of the error cues and dialogs.
     */
    public void save() {
        // Set before the request starts so further item barcodes are ignored until a callback
        // clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/barcode/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The order number is read from field_orderno, which is filled by showData.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // InCargoNum is always "1", so each scan books one piece.
        pdest.addQueryStringParameter("InCargoNum", "1");
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        // The current spinner selection is sent as HouseCode. The key listener has already refused
        // the placeholder before calling save.
        pdest.addQueryStringParameter("HouseCode", ((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // The flag is cleared before the reply is checked, so an empty reply also frees
                // the scanner.
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // scanInReturn must be set before message 10 is posted, because case 10
                        // reads its quantities and product code.
                        scanInReturn = JSON.parseObject(data, ReceiptDetail.class);
                        myHandler.sendEmptyMessage(10); //更新主界面的显示
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else if ("30002".equals(errCode)) {  //重复扫描
                            // Code 30002 plays the repeat-scan cue directly, without a dialog.
                            soundPool.play(voiceIdChongfusaomiao,1f,1f,1,0,1);
                        }else if ("-300".equals(errCode)) {  //重复扫描
                            // Code -300 gives the same repeat-scan cue, played through handler
                            // case -300. Code -301 plays the over-quantity cue through case -301.
                            myHandler.sendEmptyMessage(-300);
                        }else if ("-301".equals(errCode)) {  //出现入库数量超限的时候
                            myHandler.sendEmptyMessage(-301);
                        }else{
                            // errMsg is updated only for the remaining codes, which show dialog
                            // 994 after the scan-failure sound.
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            //连接成功，返回提示
                            soundPool.play(voiceIdsaomiaoshibai,1f,1f,1,0,1);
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
                // A request error shows dialog 992 and frees the scanner for the next barcode.
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request shows dialog 991 and also clears the flag.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                // The flag is cleared here as well, so the scanner is freed again after any of the
                // other callbacks.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast. It is only used by message 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_resetpcs:
                // The reset writes 0 to the persisted count and the label, so the next successful
                // scan shows 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }

}
