/*
 * Drives one scrap order's scanning screen on a handheld scanner. It loads the order and its
 * product lines, and shows each line's scanned and ordered quantities. A scan is either a
 * container (location) code, matched against rules fetched from the server, or a goods code that
 * is submitted with the current container, quantity and delete flag. Every network callback only
 * records state (errMsg, scanReturn, the order and list) and posts a numeric code to myHandler.
 * The handler then shows dialogs, plays sounds and redraws the list. A running scanned-piece count
 * is kept through SPUtil under key_CurrentPcs, so it carries over between visits to the screen.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts.adapter.ScrapOrderProductAdapter;
import com.evlevia.staff.parts.model.ScrapOrder;
import com.evlevia.staff.parts.model.ScrapOrderProduct;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity also acts as the click listener for the save and finish buttons, which initView
 * registers with this.
 */
public class ActivityPartsScrapOrderDetail extends AppCompatActivity implements View.OnClickListener {
    private final static String DEBUG_TAG = "ScrapOrderDetail";
    JsonUtil jsonUtil;
    private PullToRefreshListView mPullRefreshListView;
    private List<ScrapOrderProduct> listOrder;
    private ScrapOrderProductAdapter orderAdapter;
    SoundPool soundPool;
    public String errMsg;
    /**
     * Preference key for the running piece counter. Case 10 of myHandler raises the counter by one
     * per accepted submission, and the reset branch of onClick writes it back to 0.
     */
    public static final String key_CurrentPcs = "CheckOrder_scan_currentpcs";//保存在本地的当前盘点件数
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//没有记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//哔声
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;//请扫库位
    int voiceIdShibai = 0;//失败
    /**
     * Sum of getQty over listOrder. It is recomputed from scratch in showData and in case 10,
     * never adjusted in place.
     */
    int totalQty = 0;
    /**
     * Sum of getQtyScan over listOrder. It is rebuilt the same way as totalQty.
     */
    int totalQtyScan = 0;
    ScrapOrder order;
    /**
     * Product line returned by the last successful Scan request. It is read only by case 10 of
     * myHandler, which runs after save's callback has assigned it.
     */
    ScrapOrderProduct scanReturn;
    TextView field_orderno;
    TextView field_cordertypename;
    TextView field_status;
    TextView field_currentpcs;
    TextView field_total_qty;
    TextView field_total_qtyscan;
    TextView field_containercode;
    TextView field_barcode;
    TextView field_scanresult;
    TextView field_goodscode;
    TextView field_qty_current;
    TextView field_productname;
    TextView field_packinfo;
    CheckBox chk_autosave;
    CheckBox chk_delete;
    AmountView field_qty;
    /**
     * Local copy of the persisted piece counter. It is re-read from SPUtil before each display or
     * increment, so the stored value is the source of truth.
     */
    int tmpCurrentPcs = 0;
    /**
     * True while a Scan request from save is in flight. The barcode listener and the save button
     * check it, so a new submission cannot start until a callback clears it.
     */
    Boolean uploading = false;
    /**
     * Container code rules: a code counts as a container when it starts with a rule's prefix and
     * has exactly that rule's length. The list is empty until loadPartNameRules succeeds, so until
     * then every scan is treated as a goods code.
     */
    List<ContainerCodeRule> partCodeRules;//库位编码规则

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_scraporder_detail);
        listOrder = new ArrayList<>();
        order = new ScrapOrder();
        partCodeRules = new ArrayList<>();
        // Only the order number and house code come from the intent. The rest of order is filled
        // when loadData replaces the whole object with the server's copy.
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        jsonUtil = new JsonUtil();
        // Sounds and views must exist before any handler message runs, because showData and the
        // scan callbacks use both.
        initSoundPool();
        initView();
        // Posting code 2 defers loadData until after onCreate returns. It then runs from the
        // message queue, with initView already done and the adapter ready.
        myHandler.sendEmptyMessage(2);
        // The house code was set on order above, and it is needed here as a query parameter. The
        // rules request runs alongside the order request, and its success also triggers a showData
        // refresh.
        loadPartNameRules();
        // Focus starts on the barcode field, so the first hardware scan lands there. A container
        // code scanned into it is still recognised by the rule check.
        field_barcode.requestFocus();
    }

    //初始化声音
    public void initSoundPool() {
        // Each load call returns a sample id that play uses later. Loading is asynchronous, and
        // the completion listener below is empty, so nothing waits for the samples.
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at the same time, so quick successive scans do not cut each
        // other off.
        builder.setMaxStreams(15);  // 设置池可以容纳的流数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes these cues follow the device's media volume.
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
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Binds every view field, wires the two scan fields' Enter handling, and builds the list. The
     * fields bound here are used by showData, save and the handler, so this must run before any of
     * them.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_cordertypename = (TextView) findViewById(R.id.field_cordertypename);
        field_status = (TextView) findViewById(R.id.field_status);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        //库位扫描
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanners that end a code with Enter trigger this branch. Only the key-down event
                // is handled, so one scan is not processed twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field lets the Enter key fall through to default
                    // handling instead of being consumed.
                    if ("".equals(field_containercode.getText().toString())) {
                        return false;
                    }
                    // Newlines are stripped, so a scanner suffix does not become part of the
                    // container code that save later sends.
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");
                    field_containercode.setText(tmpboxno);
                    // Once the container is set, focus moves to the barcode field, ready for the
                    // item scan.
                    field_barcode.requestFocus();
                    return true;
                }
                return false;
            }
        });
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtyscan = (TextView) findViewById(R.id.field_total_qtyscan);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_qty_current = (TextView) findViewById(R.id.field_qty_current);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        //物品扫描
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Each Enter in the barcode field either sets the container (when a rule matches)
                // or records a goods scan, and then clears the field for the next read.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // Only the text before the first semicolon is used; for example "AB123;5;X"
                    // becomes "AB123". The limit of -1 only keeps trailing empty pieces, which are
                    // discarded anyway.
                    String[] boxarry = tmpboxno.split(";", -1);
                    tmpboxno = boxarry[0];
                    boolean isPartName = false;
                    // The loop does not break, so every matching rule runs its branch again. That
                    // repeats the beep and writes the same code into the container field.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        // Both the prefix and the exact length must match. A code that merely
                        // starts with a prefix but is longer or shorter is treated as goods.
                        if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                            soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
                            isPartName = true;
                            field_containercode.setText(tmpboxno);
                            field_barcode.setText("");
                        }
                    }
                    // Goods scans arriving while uploading is true are ignored. The field is still
                    // cleared below, so that scan is simply dropped.
                    if (!isPartName && !uploading) {//不是库位条码的情况,扫描物品
                        // A goods scan needs a container first. Without one, the operator gets the
                        // "scan location" cue and a prompt dialog via code 999.
                        if (field_containercode.getText().toString().equals("")) {
                            errMsg = "请先扫描库位";
                            soundPool.play(voiceIdqingsaokuwei, 1.0F, 1.0F, 1, 0, 1.0F);
                            myHandler.sendEmptyMessage(999);
                            field_barcode.setText("");
                            return true;
                        }
                        // field_scanresult holds the goods code that save sends as Barcode. A
                        // later manual save resubmits the most recent scan.
                        soundPool.play(voiceIdBeep, 1.0F, 1.0F, 1, 0, 1.0F);
                        field_scanresult.setText(tmpboxno);
                        // Shows details of the first line whose goods code matches, ignoring case.
                        // When nothing matches, the detail fields keep their previous text, but
                        // the scan can still be submitted.
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                field_goodscode.setText(listOrder.get(i).getGoodsCode());
                                field_qty_current.setText(String.valueOf(listOrder.get(i).getQtyScan()) + "/" + String.valueOf(listOrder.get(i).getQty()));
                                field_productname.setText(listOrder.get(i).getProductName());
                                field_packinfo.setText(String.valueOf(listOrder.get(i).getQtyInUint()) + "/" + listOrder.get(i).getUnit() + "/" + listOrder.get(i).getBoxType());
                                break;
                            }
                        }
                        // With auto-save ticked, each goods scan is submitted straight away using
                        // the quantity currently in field_qty.
                        if (chk_autosave.isChecked()) {//自动保存
                            save();
                        }
                    }
                    // The field is cleared on every handled Enter, including container scans, so
                    // the next scan starts empty.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();
    }


    //初始化列表
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is disabled, so the list acts as a plain ListView. The refresh listener below
        // only relabels the header.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsScrapOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsScrapOrderDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, so changes to that list show up after
        // notifyDataSetChanged. For that reason the code clears and refills the list rather than
        // replacing it.
        orderAdapter = new ScrapOrderProductAdapter(this, R.layout.w_item_scraporder_product, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Redraws the header, the list and both totals from order and listOrder. It runs through
     * handler code 3 after either load completes, and after finishOrder succeeds.
     */
    public void showData() {
        // A status of 2 shows as completed; any other value shows as in progress.
        if (order.getStatus() == 2) {
            field_status.setText("已完成");
        } else {
            field_status.setText("处理中");
        }
        field_orderno.setText(order.getOrderNo());
        field_cordertypename.setText(order.getCOrderTypeName() + "(" + order.getCOrderType() + ")");
        orderAdapter.notifyDataSetChanged();
        // The piece counter is read back from storage here, so a reset or increment elsewhere
        // appears on the next refresh.
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
        // Totals are rebuilt from zero each time, so repeated refreshes do not add up twice.
        totalQtyScan = 0;
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtyscan.setText(String.valueOf(totalQtyScan));
    }

    //加载库位编码规则
    public void loadPartNameRules() {
        // Fetches the container code rules for this house. On success, partCodeRules is replaced
        // in place.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScrapOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScrapOrderDetail.this)));
        // The house code comes from the launching intent, set in onCreate before this call.
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        // The request asks for rules for this fixed set of container types only. Codes of other
        // types will be treated as goods scans.
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body is ignored silently: no dialog, and the rules stay as
                    // they were.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    // The list is cleared only on a successful response, so an error keeps any
                    // rules already loaded.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Across the requests in this class, "99999" leads to the login-timeout
                        // dialog (995) and other error codes to the backend-error dialog (994).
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //加载盘点单数据
    public void loadData() {
        // Fetches the whole order with its product lines by order number, then posts code 3 to
        // redraw.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/scraporder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScrapOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScrapOrderDetail.this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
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
                        // The parsed order replaces the field entirely, including status and type
                        // name. listOrder is refilled from its products.
                        ScrapOrder tmpOrder = JSON.parseObject(data, ScrapOrder.class);
                        // The list is cleared even when parsing yields null, so the screen then
                        // shows an empty list.
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getProducts());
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //保存盘点结果
    public void save() {
        // Without a container the request is not sent. An error dialog is posted through code 991,
        // and the failure sound plays.
        if(field_containercode.getText().toString().equalsIgnoreCase("")){
            errMsg = "库位不能为空！";
            myHandler.sendEmptyMessage(991);
            soundPool.play(voiceIdShibai, 1.0F, 1.0F, 1, 0, 1.0F);
            return;
        }
        // Set before the request is issued. Every callback path clears it again, including
        // onFinished, so the flag cannot stay stuck.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/scraporder/Scan");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScrapOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScrapOrderDetail.this)));
        // The order number is taken from the displayed field, which showData fills. A save is only
        // meaningful once loadData has succeeded.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        // Barcode is the last goods code shown in field_scanresult, not the current content of the
        // input field, which has already been cleared.
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        // Quantity comes from the AmountView. Case 10 resets it to 1 after each successful
        // submission.
        pdest.addQueryStringParameter("QtyScan", String.valueOf(field_qty.getAmount()));
        // The delete checkbox is sent as "1" or "0". Case 10 unticks it after success, so it
        // applies to a single submission.
        if(chk_delete.isChecked()){
            pdest.addQueryStringParameter("deleteflag", "1");
        }else {
            pdest.addQueryStringParameter("deleteflag", "0");
        }
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 13 is a no-op in the handler. The flag is cleared before parsing, so a new
                // scan can start even if the body turns out invalid.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // The returned line carries the product's updated scan total. Case 10
                        // merges it into listOrder.
                        scanReturn = JSON.parseObject(data, ScrapOrderProduct.class);
                        myHandler.sendEmptyMessage(10);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {//info with play voice
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1.0F, 1.0F, 1, 0, 1.0F);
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
                errMsg = "save:" + ex.getMessage();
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
                // onFinished runs after success, error or cancel. This final reset covers every
                // path.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    public void finishOrder() {
        // Marks the order finished on the server, after the operator confirms in the dialog from
        // onClick.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/scraporder/Finish");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsScrapOrderDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPartsScrapOrderDetail.this)));
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // A successful response carries the updated order. It replaces order and
                        // listOrder just as loadData does, then redraws and plays the success
                        // sound.
                        ScrapOrder tmpOrder = JSON.parseObject(data, ScrapOrder.class);
                        listOrder.clear();
                        if (tmpOrder != null) {
                            order = tmpOrder;
                            listOrder.addAll(order.getProducts());
                        }
                        myHandler.sendEmptyMessage(3);
                        soundPool.play(voiceIdChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else if ("-300".equals(errCode)) {//info with play voice
                            myHandler.sendEmptyMessage(-300);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1.0F, 1.0F, 1, 0, 1.0F);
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
                errMsg = "finishOrder：" + ex.getMessage();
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
     * Every UI reaction to network results goes through this Handler, identified by msg.what. The
     * callbacks only set fields such as errMsg or scanReturn before posting, so those fields must
     * be set before sendEmptyMessage is called.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                // Code 2 is posted once, from onCreate.
                case 2://加载盘点主单
                    loadData();
                    break;
                // Code 3 is posted after the order, the rules, or the finished order have been
                // loaded.
                case 3://刷新
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Merges a successful scan result into the list, updates the totals and the piece
                // counter, moves completed lines to the bottom, and resets the inputs for the next
                // item.
                case 10://保存成功后的返回执行
                {
                    // The alarm sound plays when the scanned total now exceeds the ordered
                    // quantity. For example, qtyScan 4 against qty 3 alarms, while 3 against 3
                    // plays success.
                    if (scanReturn.getQtyScan() > scanReturn.getQty()) {
                        soundPool.play(voiceIdshuliangchaole, 1.0F, 1.0F, 1, 0, 1.0F);//报警声
                    } else {
                        soundPool.play(voiceIdChenggong, 1.0F, 1.0F, 1, 0, 1.0F);
                    }
                    // Totals are rebuilt while walking the list. A matched line contributes its
                    // newly set qtyScan, not the old one.
                    totalQtyScan = 0;
                    totalQty = 0;
                    boolean finded = false;
                    for (int i = 0; i < listOrder.size(); i++) {
                        // Lines are matched by product code, not goods code. There is no break, so
                        // every line with that product code gets the new scanned quantity.
                        if(listOrder.get(i).getProductCode().equals(scanReturn.getProductCode())){
                            finded = true;
                            listOrder.get(i).setQtyScan(scanReturn.getQtyScan());
                        }
                        totalQtyScan = totalQtyScan + listOrder.get(i).getQtyScan();//加上最新的
                        totalQty = totalQty + listOrder.get(i).getQty();
                    }
                    // When no line matches, the returned line is inserted at the top. Its
                    // quantities are added to the totals here because the loop above did not see
                    // it.
                    if(!finded){//历史没有盘过的，就把他加进去
                        listOrder.add(0, scanReturn);
                        totalQtyScan = totalQtyScan + scanReturn.getQtyScan();
                        totalQty = totalQty + scanReturn.getQty();
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtyscan.setText(String.valueOf(totalQtyScan));

                    // The counter is read, incremented and written back, so it counts accepted
                    // submissions, not pieces. A submission with quantity 5 still adds only 1.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
                    tmpCurrentPcs++;//提交盘点成功后，盘点件数+1。
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    int itotal = listOrder.size();//如果盘点够了，就沉底
                    // The loop walks backwards and moves each fully scanned line (qty equal to
                    // qtyScan) to the end. Appending first and then removing index i-1 leaves the
                    // lower indices unchanged. For example, [A 2/2, B 1/3, C 3/3] becomes [A,B,C],
                    // then unchanged at B, then [B,C,A].
                    for (int i = itotal; i > 0; i--) {
                        if (listOrder.get(i - 1).getQty() == listOrder.get(i - 1).getQtyScan()) {
                            listOrder.add(listOrder.get(i - 1));
                            listOrder.remove(i - 1);
                        }
                    }
                    // After each success the delete flag, container, scan details and auto-save
                    // are all cleared. The next item therefore needs a fresh container scan.
                    chk_delete.setChecked(false);//删除标记复位
                    field_containercode.setText("");//库位复位
                    field_scanresult.setText("");
                    field_goodscode.setText("");
                    field_productname.setText("");
                    field_qty_current.setText("");
                    field_packinfo.setText("");
                    chk_autosave.setChecked(false);//自动提交复位
                    // The quantity returns to 1, so the next submission defaults to a single
                    // piece.
                    field_qty.setAmount(1);
                    orderAdapter.notifyDataSetChanged();
                }
                break;
                // Code 13 is sent at the end of every request but does nothing here.
                case 13:
                    break;
                case 990://保存失败
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991://请求取消，之后还会显示992的对话框
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                case 992://连接服务器错误
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993://catch
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994://后台错误
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The confirm button sends the user to the login screen through PopupUtil. This is
                // the only dialog in the handler that leaves the screen.
                case 995://登录超时
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsScrapOrderDetail.this);
                        }
                    }).create().show();
                    break;
                // errMsg is used as both the title and the message of this prompt.
                case 999://提示信息
                    new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Code -300 comes from save or finishOrder when the server returns that error
                // code. The server's message is not shown.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1.0F, 1.0F, 1, 0, 1.0F);//重复扫描
                    break;
            }
        }
    };

    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                // A manual save is skipped while a submission is in flight, matching the guard in
                // the barcode listener.
                if (!uploading) save();
                break;
            case R.id.btn_finish:
                // finishOrder is called only after the operator confirms this prompt; "否" just
                // closes the dialog.
                new AlertDialog.Builder(ActivityPartsScrapOrderDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("结束盘点").setMessage("结束后，将不能继续盘点,确定结束么").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishOrder();
                        dialog.dismiss();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.btn_resetpcs: //复位盘点件数
                // The stored counter and its label are both set to 0. The next successful
                // submission counts from 1.
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }
}
