/*
 * Drives a scanning screen for one service order. onCreate posts message 2, the handler runs
 * loadData, and its success posts message 3 so showData fills the header and the list. Scans typed
 * or read into the barcode field are handled in its Enter-key listener. A scan that fits a
 * container code rule becomes the location. Other scans are matched against the order lines, or
 * looked up on the server in unique-code mode, and save() then posts a scan-in request. Network
 * callbacks never touch the UI directly: they write the shared fields errMsg, scanInReturn or
 * skuFinded and post a numeric message that myHandler turns into UI updates, sounds or dialogs.
 * The uploading flag stops new line scans and button saves while a search or save request is in
 * flight.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.widget.AmountView;
import com.evlevia.staff.wms.adapter.ServiceOrderDetailAdapter;
import com.evlevia.staff.wms.model.ServiceOrder;
import com.evlevia.staff.wms.model.ServiceOrderDetail;
import com.evlevia.staff.wms.model.WMsProductSku;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsServiceOrderDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "ServiceOrderDetail";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * This is the same list object handed to ServiceOrderDetailAdapter in initListview. It must be
     * changed in place (clear, addAll, set) and followed by notifyDataSetChanged, or the list view
     * stops reflecting it.
     */
    private List<ServiceOrderDetail> listOrder = new ArrayList<ServiceOrderDetail>();
    private ServiceOrderDetailAdapter orderAdapter;

    /**
     * Each voiceId field holds the sample id returned by soundPool.load, and it is passed to
     * play() as feedback for a scan outcome.
     */
    SoundPool soundPool;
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
    int voiceIdqingsaokuwei = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdshibai = 0;
    TextView field_currentpcs, field_scanresult;
    TextView field_containercode, field_sku, field_qty_info, field_goodscode, field_packinfo, field_skuname, field_qrcode, field_default_container;
    EditText field_batch;
    AmountView field_qty;
    TextView field_housecode, field_status, field_orderno, field_orderdate, field_total_qty, field_total_qtyscan;
    TextView field_barcode;
    TextView field_containers;
    CheckBox chk_autosave, chk_delete, chk_issuniquecode, chk_autoclear_container;
    /**
     * Shared message slot: callbacks set it just before posting an error message code. The handler
     * reads it only when the message runs, so a later write before then replaces the text shown.
     */
    public String errMsg;
    /**
     * Written in two places: by the local line match in the Enter handler, where it is an element
     * of listOrder, and by the save response, where it is a freshly parsed object. Case 10 then
     * swaps the parsed object into listOrder.
     */
    ServiceOrderDetail scanInReturn;
    JsonUtil jsonUtil;
    /**
     * SPUtil key for the running count of successful scan-ins. showData reads it, case 10
     * increments it, and btn_resetpcs writes 0, so the count outlives this screen.
     */
    public static final String key_CurrentPcs = "ServiceOrderDetail_scan_currentpcs";
    /**
     * Result of the last unique-code barcode lookup; case 11 reads it after search() posts that
     * message.
     */
    WMsProductSku skuFinded;
    TextToSpeech textToSpeech;
    /**
     * Stays false until the TextToSpeech engine initialises with Simplified Chinese available;
     * speakData and speakDataError fall back to a dialog plus a sound while it is false.
     */
    boolean mIsSupport;
    int totalQty = 0;
    int totalQtyScan = 0;
    /**
     * Until loadData replaces it, this instance carries only the OrderNo from the intent, so its
     * house code, business id and status are still unset.
     */
    ServiceOrder order = new ServiceOrder();

    /**
     * Last counter value read from SPUtil; it is kept only for display, and SPUtil holds the real
     * value.
     */
    int tmpCurrentPcs = 0;


    /**
     * Set true at the start of search() and save(), and set false again in each of their
     * callbacks. While true, the Enter handler ignores line scans and the save button does
     * nothing; location scans still go through.
     */
    Boolean uploading = false;

    /**
     * Container code rules loaded from the server; a scan whose prefix and length fit any rule is
     * taken as a location code, not a part.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_serviceorder_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initListview();
        // Posted rather than called directly, so loadData runs on the main looper after onCreate
        // returns.
        myHandler.sendEmptyMessage(2);
        // Here the house code parameter comes from the intent-only order; loadData requests the
        // rules again once the full order is loaded.
        loadPartNameRules();
        field_barcode.requestFocus();
    }

    /**
     * Builds one SoundPool for up to 15 simultaneous streams on the music stream type, and loads
     * every feedback clip once so later play() calls only need the ids.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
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
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Binds every view and installs the listeners. field_barcode's key listener is where all scan
     * handling starts.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        btn_resetpcs.setOnClickListener(this);

        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        Button btn_enter = (Button) findViewById(R.id.btn_enter);
        // Sends an Enter key-down to the barcode field, so text entered by hand goes through the
        // same onKey path as a scanner; only ACTION_DOWN is dispatched because that is the only
        // action onKey reacts to.
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                field_barcode.requestFocus();
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(event);//模拟按下回车事件
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_status = (TextView) findViewById(R.id.field_status);

        field_orderdate = (TextView) findViewById(R.id.field_orderdate);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);

        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_issuniquecode = (CheckBox) findViewById(R.id.chk_issuniquecode);
        chk_autoclear_container = (CheckBox) findViewById(R.id.chk_autoclear_container);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);

        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_batch = (EditText) findViewById(R.id.field_batch);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_qty_info = (TextView) findViewById(R.id.field_qty_info);
        field_sku = (TextView) findViewById(R.id.field_sku);
        field_skuname = (TextView) findViewById(R.id.field_skuname);
        field_qrcode = (TextView) findViewById(R.id.field_qrcode);
        field_default_container = (TextView) findViewById(R.id.field_default_container);
        field_containers = (TextView) findViewById(R.id.field_containers);


        // The auto-save choice is persisted under "Default_autosave", so the checkbox reopens in
        // its last state.
        boolean default_autosave = SPUtil.readBoolean(getApplicationContext(), "Default_autosave", false);
        chk_autosave.setChecked(default_autosave);
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtil.saveBoolean(getApplicationContext(), "Default_autosave", isChecked);
            }
        });

        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Enter key-down triggers scan processing; any other key or action returns false and the
        // field handles it normally.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false so the Enter is not consumed and nothing is
                    // processed.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Embedded newlines from the scanner are stripped before any matching.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // The loop does not break, so every rule is tested; any match sets the same
                    // text as the location. Example: a rule with prefix "A" and length 6 makes
                    // "A01-02" a location, while "A01-023" is treated as a part scan.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                            isPartName = true;
                            field_containercode.setText(tmpboxno);
                        }
                    }
                    boolean finded = false;
                    // A location scan skips this block entirely. A part scan during an upload is
                    // dropped here, but the field is still cleared below.
                    if (!isPartName && !uploading) {
                        // Part scans need a location first; the voice prompt plays and the scan is
                        // discarded.
                        if (field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            soundPool.play(voiceIdqingsaokuwei, 1.0f, 1.0f, 1, 0, 1.0f);
                            return true;
                        }
                        // Non-unique mode parses the scan locally and matches it against order
                        // lines without a server call.
                        if (!chk_issuniquecode.isChecked()) {
                            // Dashes are removed first, then everything after the first space or
                            // "|" is dropped, leaving the ";"-separated core.
                            tmpboxno = tmpboxno.replaceAll("-", "");
                            if (tmpboxno.contains(" "))
                                tmpboxno = tmpboxno.split(" ", -1)[0];
                            if (tmpboxno.contains("|"))
                                tmpboxno = tmpboxno.split("\\|", -1)[0];
                            // split(";") without a limit drops trailing empty fields, so the batch
                            // is set only when a non-empty fourth field exists. Example:
                            // "G123;SKU9;X;B01 extra" becomes "G123;SKU9;X;B01", which sets batch
                            // "B01", SKU "SKU9" and goods code "G123".
                            if (tmpboxno.split(";").length > 3) {
                                field_batch.setText(tmpboxno.split(";")[3]);
                            }
                            // With fewer than four ";" fields tmpSku stays empty. A line then
                            // matches on its goods code only.
                            String tmpSku = "";
                            if (tmpboxno.split(";").length > 3) {
                                tmpSku = tmpboxno.split(";")[1];
                            }
                            String tmpGoodsCode = tmpboxno.split(";", -1)[0];
                            // The first line wins, case-insensitively, if its SKU or supplier SKU
                            // equals the scanned SKU, or its goods code equals the first field.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if ((!tmpSku.isEmpty() && listOrder.get(i).getSKU().equalsIgnoreCase(tmpSku)) ||
                                        (!tmpSku.isEmpty() && listOrder.get(i).getSupplierSKU().equalsIgnoreCase(tmpSku)) ||
                                        listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpGoodsCode)) {
                                    scanInReturn = listOrder.get(i);
                                    finded = true;
                                    break;
                                }
                            }
                            // No matching line: the error sound and dialog play, the cleaned code
                            // stays visible in field_scanresult, and the field is cleared.
                            if (!finded) {
                                errMsg = "此来货单没找到零件号：" + tmpboxno;
                                soundPool.play(voiceIdmeiyoujilu, 1.0f, 1.0f, 1, 0, 1.0f);
                                myHandler.sendEmptyMessage(999);
                                field_scanresult.setText(tmpboxno);
                                field_barcode.setText("");
                                return true;
                            } else {
                                soundPool.play(voiceIdBeep, 1.0f, 1.0f, 1, 0, 1.0f);
                                field_scanresult.setText(tmpboxno);
                                field_sku.setText(scanInReturn.getSKU());
                                // Shows the line's QtyIn over its Qty, for example "3/10" when 3
                                // of 10 are scanned in.
                                field_qty_info.setText(String.valueOf(scanInReturn.getQtyIn()) + "/" + String.valueOf(scanInReturn.getQty()));
                                field_goodscode.setText(scanInReturn.getGoodsCode());
                                field_packinfo.setText(String.valueOf(scanInReturn.getQtyInBox()) + "/" + scanInReturn.getUnit() + "/" + scanInReturn.getUnitBox());
                                String strAttrs = "";
                                // Attributes are joined only when the figure is longer than one
                                // character; otherwise field_skuname keeps its previous text.
                                // Example: specs "S", figure "F1", empty load index and speed "V"
                                // give "/S/F1/V", and substring(1) leaves "S/F1/V".
                                if (scanInReturn.getFigure() != null && scanInReturn.getFigure().length() > 1) {
                                    if (scanInReturn.getSpecs() != null && !scanInReturn.getSpecs().equalsIgnoreCase(""))
                                        strAttrs += "/" + scanInReturn.getSpecs();
                                    if (scanInReturn.getFigure() != null && !scanInReturn.getFigure().equalsIgnoreCase(""))
                                        strAttrs += "/" + scanInReturn.getFigure();
                                    if (scanInReturn.getLoadIndex() != null && !scanInReturn.getLoadIndex().equalsIgnoreCase(""))
                                        strAttrs += "/" + scanInReturn.getLoadIndex();
                                    if (scanInReturn.getSpeedLevel() != null && !scanInReturn.getSpeedLevel().equalsIgnoreCase(""))
                                        strAttrs += "/" + scanInReturn.getSpeedLevel();
                                    if (!strAttrs.equalsIgnoreCase("")) {
                                        strAttrs = strAttrs.substring(1);
                                        field_skuname.setText(strAttrs);
                                    } else {
                                        field_skuname.setText(scanInReturn.getSkuName());
                                    }
                                }
                                // Auto-save calls save() directly without validate(), unlike the
                                // save button, so an empty batch is sent as is.
                                if (chk_autosave.isChecked())
                                    save();
                            }
                        } else {
                            field_scanresult.setText(tmpboxno);
                            // save() sends field_qrcode as the QRCode parameter when unique-code
                            // mode is on.
                            field_qrcode.setText(field_scanresult.getText().toString());
                            search(tmpboxno);
                        }
                    }
                    // Clears the field for the next scan and returns true, so the Enter is
                    // consumed on every path that reaches here.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The pull-to-refresh mode is DISABLED, so the refresh listeners below only set labels and the
     * list is reloaded only through loadData.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsServiceOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWmsServiceOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself; later changes to that list show after
        // notifyDataSetChanged.
        orderAdapter = new ServiceOrderDetailAdapter(this, R.layout.wms_item_serviceorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh engine is built on each resume; mIsSupport is set only when this asynchronous
        // init callback runs.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setPitch(3.0f);//设置音调
                    textToSpeech.setSpeechRate(1.0f);//设置语速
                    // Only LANG_AVAILABLE and LANG_COUNTRY_AVAILABLE count as support; every other
                    // result, including LANG_COUNTRY_VAR_AVAILABLE, leaves speech off.
                    int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (result != TextToSpeech.LANG_AVAILABLE && result != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport = false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport = true;
                    }
                } else {
                    Toast.makeText(ActivityWmsServiceOrderDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport = false;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onInit(int status) {

    }


    /**
     * Runs on the main thread from message 3 once order and listOrder hold the loaded data. It
     * maps the status code to a label and refreshes the header, the list and the persisted
     * counter.
     */
    public void showData() {
        // Codes 0, 1 and 3 to 6 have labels; 2 and any other value show the fallback label.
        switch (order.getStatus()) {
            case 0:
                field_status.setText("未审核");
                break;
            case 1:
                field_status.setText("审核中");
                break;
            case 3:
                field_status.setText("审核驳回");
                break;
            case 4:
                field_status.setText("审核通过");
                break;
            case 5:
                field_status.setText("售后完成");
                break;
            case 6:
                field_status.setText("客户取消");
                break;
            default:
                field_status.setText("未知");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        field_orderdate.setText(DateUtil.format(order.getOrderDate(), "MM月dd日 HH:mm"));
        field_housecode.setText(order.getHouseCode());
        orderAdapter.notifyDataSetChanged();
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), ActivityWmsServiceOrderDetail.key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        // Totals come from the order's own Qty and QtyIn as returned by the server; they are not
        // summed from the lines.
        field_total_qty.setText(String.valueOf(order.getQty()));
        field_total_qtyscan.setText(String.valueOf(order.getQtyIn()));
    }

    /**
     * Fetches container code rules for the order's house, restricted to the fixed comma-separated
     * list of container types, into partCodeRules.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    // jsonUtil reads the success flag, data and error code out of the server's
                    // envelope.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The rules are cleared only after a successful reply, so a failed request
                        // keeps the previous rules.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "99999" leads to the login dialog (995); any other error code
                        // shows the server message (994).
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
     * Loads the full order by number. On success it replaces order, refills listOrder, reloads the
     * container rules for the real house code and posts message 3 for showData.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/serviceorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        ServiceOrder tmpOrder = JSON.parseObject(data, ServiceOrder.class);
                        // The list is refilled in place rather than reassigned, keeping the object
                        // passed to the adapter. It is cleared before the null check, so a null
                        // order leaves it empty and keeps the current order.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            // Runs on the main thread in this callback, so changing the adapter's
                            // list here is done on the UI thread; the adapter is notified in
                            // showData.
                            listOrder.addAll(order.getDetails());
                        }
                        loadPartNameRules();
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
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
     * Unique-code lookup: sends the raw barcode with the current location, house and business id.
     * A hit posts 11 with skuFinded set; a null result posts 4.
     */
    public void search(String barcode) {
        // Set before the request, so further part scans are ignored until one of the callbacks
        // clears it.
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/inventory/FindBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", barcode);
        pdest.addQueryStringParameter("Batch", "");
        pdest.addQueryStringParameter("TContainerCode", field_containercode.getText().toString());
        // Batch is always sent empty and IsUniqueCode as "1", because this method is only reached
        // from unique-code mode.
        pdest.addQueryStringParameter("IsUniqueCode", "1");
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("BusinessID", order.getBusinessID());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading=false;
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        skuFinded=JSON.parseObject(data,WMsProductSku.class);
                        // A successful reply whose data parses to null is reported as barcode not
                        // found.
                        if(skuFinded!=null)
                            myHandler.sendEmptyMessage(11);
                        else
                            myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg ="search"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading=false;
            }

            @Override
            public void onFinished() {
                uploading=false;
            }
        });
    }

    /**
     * Posts a scan-in of the fields currently on screen, not of scanInReturn. The SKU, location,
     * batch and quantity must already be filled, either by a local match, by case 11 or by hand.
     */
    public void save() {
        uploading=true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/serviceorder/ScanIn");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("SKU", field_sku.getText().toString());
        // The QR code and unique-code flag are sent only in unique-code mode; the delete flag only
        // when chk_delete is ticked.
        if (chk_issuniquecode.isChecked()) {
            pdest.addQueryStringParameter("IsUniqueCode", "1");
            pdest.addQueryStringParameter("QRCode", field_qrcode.getText().toString());
        }
        if (chk_delete.isChecked()) {
            pdest.addQueryStringParameter("delete", "true");
        }
        // The quantity is whatever the AmountView shows; nothing here resets it between scans.
        pdest.addQueryStringParameter("qty", field_qty.getAmount());
        pdest.addQueryStringParameter("Batch", field_batch.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The server returns the updated line; case 10 swaps it into listOrder by
                        // product code.
                        scanInReturn=JSON.parseObject(data,ServiceOrderDetail.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // Code "30002" only plays the clip without a dialog, and "-300" and "-301"
                        // are sent to the handler as sound-only cases. Any other code stores the
                        // server message, plays the clip and shows dialog 994.
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(995);
                        else if ("30002".equals(errCode))
                            soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                        else if ("-300".equals(errCode))
                            myHandler.sendEmptyMessage(-300);
                        else if ("-301".equals(errCode))
                            myHandler.sendEmptyMessage(-301);
                        else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1.0f, 1.0f, 1, 0, 1.0f);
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
                errMsg ="save:"+ ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // Cleared again here as well, so uploading ends false on every completion path.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Short toast on the application context, used for the barcode-not-found case.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Speaks on a new thread with QUEUE_ADD, so phrases queue instead of cutting each other off.
     * Without Chinese TTS the text is shown in dialog 999 with a sound instead.
     */
    public void speakData(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Same as speakData except for the fallback sound, which marks the text as a failure.
     */
    public void speakDataError(final String data) {
        if (mIsSupport) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    textToSpeech.speak(data, TextToSpeech.QUEUE_ADD, null);
                }
            }).start();
        } else {
            errMsg = data;
            myHandler.sendEmptyMessage(999);
            soundPool.play(voiceIdshibai, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }


    /**
     * Called only by the save button; an empty location or empty batch stops the save with a
     * dialog. The batch may have come from a scan's fourth field or from a lookup result.
     */
    public boolean validate() {
        if (field_containercode.getText().toString().equals("")) {
            errMsg = "库位不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_containercode.getText().toString().equals("")) {
            errMsg = "库位不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_batch.getText().toString().equals("")) {
            errMsg = "批次不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Shared click handler for the buttons registered with this activity as listener; the Intent
     * built first is never used in any case.
     */
    @Override
    public void onClick(View v) {
        Intent tmpIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset:
                listOrder.clear();
                field_containercode.setText("");
                field_sku.setText("");
                field_qty_info.setText("");
                field_goodscode.setText("");
                field_packinfo.setText("");
                field_skuname.setText("");
                field_scanresult.setText("");
                field_containers.setText("");
                field_default_container.setText("");
                field_qrcode.setText("");
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_save:
                // A save starts only when no request is in flight and validation passes.
                if (!uploading && validate())
                    save();
                break;
            case R.id.btn_resetpcs:
                // Writes 0 under the counter key and shows 0; the next successful scan-in stores
                // 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * main looper. Callbacks post numeric codes: 2 and 3 load and show, 4 and 11 are lookup
     * results, 10 is a saved scan, -300 and -301 are sound-only, and the 99x codes show dialogs
     * built from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 1:
                    // Shows the save-success dialog; pressing the button dismisses it and closes
                    // the screen.
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 4:
                    messageBox("没有找到此条码");
                    break;
                case 11: {
                    // Fills the detail fields from the lookup result; quantity info here is
                    // QtyStockTmp over QtyStock rather than the order line's counts.
                    field_sku.setText(skuFinded.getSKU());
                    field_qty_info.setText(String.valueOf(skuFinded.getQtyStockTmp()) + "/" + String.valueOf(skuFinded.getQtyStock()));
                    field_goodscode.setText(skuFinded.getGoodsCode());
                    field_packinfo.setText(String.valueOf(skuFinded.getQtyInBox()) + "/" + skuFinded.getUnit() + "/" + skuFinded.getUnitBox());
                    String strAttrs = "";
                    if (skuFinded.getFigure() != null && skuFinded.getFigure().length() > 1) {
                        if (skuFinded.getSpecs() != null && !skuFinded.getSpecs().equalsIgnoreCase(""))
                            strAttrs += "/" + skuFinded.getSpecs();
                        if (skuFinded.getFigure() != null && !skuFinded.getFigure().equalsIgnoreCase(""))
                            strAttrs += "/" + skuFinded.getFigure();
                        if (skuFinded.getLoadIndex() != null && !skuFinded.getLoadIndex().equalsIgnoreCase(""))
                            strAttrs += "/" + skuFinded.getLoadIndex();
                        if (skuFinded.getSpeedLevel() != null && !skuFinded.getSpeedLevel().equalsIgnoreCase(""))
                            strAttrs += "/" + skuFinded.getSpeedLevel();
                        if (!strAttrs.equalsIgnoreCase("")) {
                            strAttrs = strAttrs.substring(1);
                            field_skuname.setText(strAttrs);
                        } else {
                            field_skuname.setText(skuFinded.getSkuName());
                        }
                    }
                    // Only the first comma-separated batch is used. Example: "B1,B2" sets the
                    // batch to "B1".
                    if (skuFinded.getBatch() != null && !skuFinded.getBatch().equals(""))
                        field_batch.setText(skuFinded.getBatch().split(",")[0]);
                    // With auto-save on, the save follows the lookup without validate(), as in the
                    // local-match path.
                    if (chk_autosave.isChecked())
                        save();
                    break;
                }
                // Successful scan-in: plays the success clip, replaces every line whose product
                // code matches the returned one, then bumps the persisted counter.
                case 10:
                    soundPool.play(voiceIdChenggong, 1.0f, 1.0f, 1, 0, 1.0f);
                    totalQtyScan=0;
                    totalQty=0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.set(i, scanInReturn);
                        }
                        totalQtyScan+=listOrder.get(i).getQtyIn();
                        totalQty+=listOrder.get(i).getQtyIn();
                    }
                    // The counter is read from SPUtil, increased and written back, rather than
                    // kept in memory. Example: a stored 7 becomes 8, is saved and shown.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), ActivityWmsServiceOrderDetail.key_CurrentPcs, 0);
                    tmpCurrentPcs += 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Both sound-only cases come from save() error codes and show no dialog.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                // Each dialog case shows errMsg as it is when the message is handled, with the
                // message code appended to the title.
                case 990:
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                        }
                                    }).create().show();
                    // 不 break，继续显示 992 的对话框
                case 992:
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Login timeout: the button dismisses the dialog and opens the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWmsServiceOrderDetail.this);
                                        }
                                    }).create().show();
                    break;
                // General dialog for local validation and scan errors; errMsg is both the title
                // and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWmsServiceOrderDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface di,
                                                            int which) {
                                            di.dismiss();
                                        }
                                    }).create().show();
                    break;
            }
        }
    };
}
