/*
 * Shows one goods receipt with its detail rows, takes scanner input for receiving locations and
 * products, and posts the signed receipt to the server. onCreate fills a Receipt from Intent
 * extras, builds the views, and then starts up to three asynchronous HTTP requests: the receipt
 * with its rows, the location code rules, and the set of receiving locations. Each network
 * callback stores its outcome in shared fields such as order, listOrder, partCodeRules,
 * mapBeihuoContainer and errMsg, then posts a message id to myHandler. The handler's switch
 * refreshes the screen, plays a sound cue or opens a dialog. A scan that fits a code rule selects
 * the location, while other scans are handled according to the supplier code. Returning with
 * RESULT_OK from a child screen reloads the receipt, and signing requires a scanned location and
 * is blocked while a confirm is in flight.
 */
package com.evlevia.staff.wh;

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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptConfirm;
import com.evlevia.staff.wh.model.ReceiptDetail;
import com.evlevia.staff.wh.model.ReceiptDetailConfirm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the two sign buttons wired in initView; onInit satisfies
 * TextToSpeech.OnInitListener and does nothing here.
 */
public class ActivityWHReceiptDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    private static final String DEBUG_TAG = "WHReceiptDetail";

    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * Backing list for orderAdapter, which keeps this same instance, so loadData refills it with
     * clear and addAll instead of assigning a new list; row clicks and handleBarcode_HS also read
     * from it.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * Created in initSoundPool and used from the key listener, the handler and onClick to play
     * short cues.
     */
    SoundPool soundPool;

    /**
     * Sample ids returned by soundPool.load in initSoundPool, 0 until that runs; each one is
     * passed to soundPool.play for its own cue.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;

    /**
     * Views found in initView; field_orderno and field_containercode are read back by confirm, and
     * field_suppliercode and field_suppliername are read back when child screens are started.
     */
    TextView field_orderno;
    TextView field_suppliercode;
    TextView field_suppliername;
    TextView field_supplier_deliveryno;
    TextView field_containercode;
    TextView field_status;
    TextView field_total_qty;
    TextView field_confirm_qty;
    TextView field_scanresult;
    TextView field_barcode;

    JsonUtil jsonUtil;


    /**
     * Scratch sum for calQty; after a call it holds the total of Qty, not of QtyDelivery.
     */
    int totalQty = 0;
    /**
     * Text for the next error dialog: callbacks set it just before posting a message, and the
     * dialog reads it only when myHandler handles that message, so a later write replaces an
     * earlier one.
     */
    public String errMsg;
    /**
     * Holds only the Intent extras set in onCreate until loadData replaces the whole object with
     * the server copy, whose status, delivery number and details showData then displays.
     */
    Receipt order = new Receipt();
    ReceiptDetail selectedReceiptDetail = new ReceiptDetail();
    int tmpCurrentPcs = 0;

    /**
     * True from the start of confirm until one of its callbacks clears it; while it is set, the
     * sign dialog skips confirm, and non-location scans are cleared without being handled.
     */
    Boolean uploading = false;
    /**
     * Location code rules for the receipt's house, filled by loadPartNameRules; while the list is
     * empty, no scan counts as a location and every scan goes to the supplier branch.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();
    ReceiptDetail scanInReturn;

    /**
     * Order matters here: initView must run before showData, because showData writes to the
     * TextViews and calls notifyDataSetChanged on the adapter that initListview creates. The
     * receipt load is posted to myHandler instead of called directly, so it starts after onCreate
     * returns, and until it answers showData shows only the Intent values. The rule and location
     * requests are asynchronous, so their answers can arrive in any order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
        order.setSupplierName(getIntent().getStringExtra("SupplierName"));

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // An empty order number skips the server load, and showData then hides the status label.
        if (!order.getOrderNo().equals(""))
            myHandler.sendEmptyMessage(re_load);
        showData();
        loadPartNameRules();
        loadBeihuoContainer();
    }

    /**
     * Binds PrintService with BIND_AUTO_CREATE, so the service is created if it is not already
     * running; the boolean result only goes to the log, and printService is set later in
     * conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent bindIntent = new Intent(this, PrintService.class);
        bindIntent.putExtra("from", "ActivityWHReceipt");
        boolean b = bindService(bindIntent, conn, Context.BIND_AUTO_CREATE);
        Log.i(DEBUG_TAG, "bindService result:" + String.valueOf(b));
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream, then loads each raw
     * sound and keeps the returned sample id for later play calls. Loading is asynchronous and the
     * completion listener is empty, so nothing waits for it, and a cue played before its sample
     * has loaded can stay silent.
     */
    public void initSoundPool() {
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
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }

        });
    }


    /**
     * Wires the back button to finish, attaches both sign buttons to this activity's onClick,
     * caches the views used by showData, calQty and confirm, installs the scanner key listener on
     * field_barcode, and finally builds the list.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button btn_sign = (Button) findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(this);
        Button btn_sign_all = (Button) findViewById(R.id.btn_sign_all);
        btn_sign_all.setOnClickListener(this);

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_suppliercode = (TextView) findViewById(R.id.field_suppliercode);
        field_suppliername = (TextView) findViewById(R.id.field_suppliername);
        field_supplier_deliveryno = (TextView) findViewById(R.id.field_supplier_deliveryno);
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // A scanner that types its code and ends with Enter lands here; only the Enter key-down is
        // handled, and returning true consumes it, while every other key returns false and reaches
        // the field as usual.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, so this Enter key-down passes through
                    // untouched.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Newlines are removed so they do not count toward the rule length check; for
                    // example, a ten-character code followed by a newline would otherwise have
                    // length 11 and miss a rule of length 10.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    boolean isPartName = false;
                    // Every rule is checked and the loop does not stop at a match; a scan counts
                    // as a location only when both prefix and exact length match, so a code with a
                    // rule's prefix but a different length still goes to the product branch.
                    for (ContainerCodeRule tmpRule : partCodeRules) {
                        if (tmpboxno.startsWith(tmpRule.getPrefix())) {
                            if (tmpboxno.length() == tmpRule.getCodeLen()) {
                                isPartName = true;
                                // The location must also be in mapBeihuoContainer; a hit only sets
                                // field_containercode, which btn_sign requires and confirm sends,
                                // and isPartName stays true so the code is not treated as a
                                // product.
                                if (mapBeihuoContainer.containsKey(tmpboxno)) {
                                    // The play arguments are left and right volume 1, priority 1,
                                    // no loop and normal rate; every cue in this class uses the
                                    // same form.
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_containercode.setText(tmpboxno);
                                } else {
                                    // A rule-shaped code that is not a receiving location clears
                                    // the field and shows the error at once; returning here skips
                                    // the remaining rules and the product branch.
                                    soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                                    errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                                    field_barcode.setText("");
                                    myHandler.sendEmptyMessage(message_ErrorAndSave);
                                    return true;
                                }
                            }
                        }
                    }

                    // Product scans are dropped while a confirm is pending, though the field is
                    // still cleared below.
                    if (!isPartName && !uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);

                        // Barcode parsing depends on the supplier: one supplier code has a
                        // handler, and every other code gets the failure cue and an error dialog.
                        switch (order.getSupplierCode()) {
                            case "E1500":
                                handleBarcode_HS(tmpboxno);
                                break;
                            default:
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                errMsg = "此供应商不能使用“来货签收”功能！";
                                myHandler.sendEmptyMessage(message_ErrorAndSave);
                                break;
                        }
                    }
                    // Cleared on every handled path so the next scan starts with an empty field.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });

        initListview();
    }

    /**
     * Turns the first comma-separated field of the scan into a model code, looks it up in
     * listOrder, and opens ActivityWHReceiptDetailAdd with the model, a fixed box type and the
     * matching row's quantities. Example: "AB-12345678，5" becomes "AB12345678,5", whose first
     * field "AB12345678" has 10 characters, so "00" is appended to give "AB1234567800". Request
     * code 1 routes the result to onActivityResult, which reloads on RESULT_OK.
     */
    public void handleBarcode_HS(String barcode) {
        // Full-width commas are converted first so either kind of comma splits the fields; split
        // with limit -1 keeps empty fields, and element 0 is the whole string when there is no
        // comma.
        String Model = barcode.replaceAll("，", ",").replaceAll("-", "").split(",", -1)[0];
        String BoxType = "托";

        String QtyInUint = "0";
        String QtyDelivery = "0";

        // Only a model of exactly 10 characters is padded; any other length is passed through
        // unchanged.
        if (Model.length() == 10) {
            Model = Model + "00";
        }
        Boolean Find = false;
        // The loop never breaks, so if several rows share the model, the last one's quantities are
        // sent; with no match both quantities stay "0" and the add screen still opens.
        for (int i = 0; i < listOrder.size(); i++) {
            if (listOrder.get(i).getModel().equalsIgnoreCase(Model)) {
                QtyInUint = String.valueOf(listOrder.get(i).getQtyInUint());
                QtyDelivery = String.valueOf(listOrder.get(i).getQtyDelivery());
                Find = true;
            }
        }
        // Supplier values are read back from the TextViews that showData fills, so SupplierName
        // carries the displayed form with the code in brackets, such as "(X1)Name".
        Intent intent = new Intent();
        intent.setClass(ActivityWHReceiptDetail.this, ActivityWHReceiptDetailAdd.class);
        intent.putExtra("SupplierCode", field_suppliercode.getText().toString());
        intent.putExtra("SupplierName", field_suppliername.getText().toString());
        intent.putExtra("OrderNo", order.getOrderNo());
        intent.putExtra("Model", Model);
        intent.putExtra("BoxType", BoxType);
        intent.putExtra("QtyInUint", QtyInUint);
        intent.putExtra("QtyDelivery", QtyDelivery);
        startActivityForResult(intent, 1);
    }


    /**
     * Only the result code is checked: RESULT_OK from either child screen reloads the receipt, and
     * cancel or any other code leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * Pull gestures are disabled and the refresh listeners only compute labels, so the list is
     * refreshed only through loadData. The adapter receives listOrder itself, which is why
     * notifyDataSetChanged in showData is enough to redraw after the list changes.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time as abbreviated date and time for the pull header's
                // last-updated label.
                String label = DateUtils.formatDateTime(ActivityWHReceiptDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWHReceiptDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        // getRefreshableView returns the inner ListView, which receives both the context menu
        // registration and the adapter.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_sign_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Each row click opens the barcode screen for that detail line with request code 1;
        // position runs one ahead of listOrder, so the code reads element position - 1, and
        // position 1 opens the first row.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWHReceiptDetail.this, ActivityWHReceiptDetailBarcode.class);
                intent.putExtra("OrderNo", order.getOrderNo());
                intent.putExtra("ProductCode", listOrder.get(position - 1).getProductCode());
                intent.putExtra("SupplierCode", field_suppliercode.getText().toString());
                intent.putExtra("SupplierName", field_suppliername.getText().toString());
                intent.putExtra("Model", listOrder.get(position - 1).getModel());
                intent.putExtra("BoxType", listOrder.get(position - 1).getBoxType());
                intent.putExtra("QtyInUnit", String.valueOf(listOrder.get(position - 1).getQtyInUint()));
                intent.putExtra("QtyDelivery", String.valueOf(listOrder.get(position - 1).getQtyDelivery()));
                intent.putExtra("ProductName", listOrder.get(position - 1).getProductName());
                startActivityForResult(intent, 1);
            }
        });
    }


    /**
     * Set in onServiceConnected; onServiceDisconnected only logs, so the field keeps its last
     * value.
     */
    private PrintService printService = null;
    /**
     * 连接打印机的服务
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the binder to be a PrintService.MyBinder; getService then supplies
            // the instance stored in printService.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v("dev", "onServiceDisconnected  A");
        }
    };

    /**
     * Binds the print service each time the screen resumes, but only when a printer address is
     * stored; otherwise a toast asks for port setup and nothing is bound. onStop releases the
     * bind.
     */
    @Override
    public void onResume() {
        super.onResume();
        String printerMac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (printerMac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Paired with onResume; unbindService throws IllegalArgumentException for a connection that is
     * not bound, which is the case the catch absorbs when onResume returned early.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            unbindService(conn);
        } catch (Exception e) {
            // service may not be bound
        }
    }

    /**
     * Required by TextToSpeech.OnInitListener; nothing on this screen reacts to the engine's init
     * status.
     */
    @Override
    public void onInit(int status) {
    }

    /**
     * Refreshes the header and list from order and listOrder; it runs from onCreate and for each
     * messageShowData. Status 3 hides the sign button and five layout sections, status 4 hides
     * only the sign button, and any other status keeps them and shows the unsigned label. The
     * views are only ever hidden here, never made visible again, so a later reload to another
     * status does not bring them back.
     */
    public void showData() {
        switch (order.getStatus()) {
            case 3:
                field_status.setText(" (已签收) ");
                findViewById(R.id.btn_sign).setVisibility(View.GONE);
                findViewById(R.id.layout_hide0).setVisibility(View.GONE);
                findViewById(R.id.layout_hide1).setVisibility(View.GONE);
                findViewById(R.id.layout_hide2).setVisibility(View.GONE);
                findViewById(R.id.layout_hide3).setVisibility(View.GONE);
                findViewById(R.id.layout_hide4).setVisibility(View.GONE);
                break;
            case 4:
                field_status.setText(" （部分收货) ");
                findViewById(R.id.btn_sign).setVisibility(View.GONE);
                break;
            default:
                field_status.setText("（未签收) ");
                break;
        }
        // An empty order number hides the status label that the switch has just set.
        if (order.getOrderNo().equals(""))
            field_status.setVisibility(View.GONE);

        field_orderno.setText(order.getOrderNo());
        field_suppliercode.setText(order.getSupplierCode());
        field_suppliername.setText("(" + order.getSupplierCode() + ")" + order.getSupplierName());
        field_supplier_deliveryno.setText(order.getSupplierDeliveryNo());


        // The adapter shares listOrder, so this redraws whatever rows loadData copied in; calQty
        // then updates both totals.
        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * Sums two columns over listOrder, reusing totalQty for each: first QtyDelivery into
     * field_total_qty, then Qty into field_confirm_qty. Example: rows with QtyDelivery 5 and 3 and
     * Qty 2 and 0 show 8 and 2, and totalQty ends at 2. An empty list shows 0 for both.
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
     * GETs the location code rules for the order's house code, sending the token and app version
     * headers. The old rules are cleared only after a successful answer, so a failed request keeps
     * the previous list, and a null parse leaves it empty. Error code "99999" leads to the login
     * timeout dialog, other failures to dialogs 992 to 994, and a cancellation to 991.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // HouseCode still comes from the Intent here, because this runs inside onCreate before
        // loadData can replace order.
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body returns quietly, with no dialog and no change to the
                    // rules.
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null)
                            partCodeRules.addAll(tmpList);
                        myHandler.sendEmptyMessage(messageShowData);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(message_login_timeout);
                        else
                            myHandler.sendEmptyMessage(message_getData_failbyCode);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(message_getData_failbyCatch);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(message_getData_failbyHttp);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(message_network_serverError);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Receiving location codes from loadBeihuoContainer, stored with the code as both key and
     * value so the map serves as a set for containsKey in the scan listener. Until the request
     * succeeds it is empty, so every rule-shaped scan is rejected as a non-receiving location.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();

    /**
     * POSTs a JSON filter for non-deleted containers of a single container type, asking for page 1
     * with a page size of 10000. The map is cleared only after a successful answer; success posts
     * no handler message, and failures are reported through the same handler messages as
     * loadPartNameRules.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        // The filter is a fixed JSON string; setAsJsonContent makes xUtils send the body as JSON
        // instead of form fields.
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj : tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(message_login_timeout);
                        else
                            myHandler.sendEmptyMessage(message_getData_failbyCode);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(message_getData_failbyCatch);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBeihuoContainer:" + ex.getMessage();
                myHandler.sendEmptyMessage(message_getData_failbyHttp);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(message_network_serverError);
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * GETs the receipt by the order's number and swaps in the server copy. listOrder is cleared
     * and refilled in place because the adapter holds this same list. If the data parses to null,
     * the list is emptied but order keeps its previous value, and showData still runs. Calls come
     * from onCreate through re_load, after a successful confirm, and after a child screen returns
     * RESULT_OK.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        Receipt tmpOrder = JSON.parseObject(data, Receipt.class);
                        listOrder.clear();
                        if (tmpOrder != null) {
                            // From here on, order holds server values, so later reads of status,
                            // SupplierCode or HouseCode see the server copy instead of the Intent
                            // extras.
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        myHandler.sendEmptyMessage(messageShowData);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode))
                            myHandler.sendEmptyMessage(message_login_timeout);
                        else
                            myHandler.sendEmptyMessage(message_getData_failbyCode);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(message_getData_failbyCatch);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData：" + ex.getMessage();
                myHandler.sendEmptyMessage(message_getData_failbyHttp);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(message_network_serverError);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts the signed receipt: the order number and location taken from the screen, plus one line
     * per detail row carrying its ProductCode and its QtyDelivery, not the confirmed Qty.
     * uploading is set before the request, so a second tap in the sign dialog and further product
     * scans are ignored, and every callback path clears it again. On success the handler plays a
     * cue and reloads, which can change the status and hide the sign button.
     */
    public void confirm() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ConfirmAndGenBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        // field_orderno mirrors order's number through showData, and field_containercode holds the
        // last accepted location scan.
        ReceiptConfirm receiptConfirm = new ReceiptConfirm(field_orderno.getText().toString());
        List<ReceiptDetailConfirm> details = new ArrayList<>();
        receiptConfirm.setContinerCode(field_containercode.getText().toString());
        for (int i = 0; i < listOrder.size(); i++) {
            ReceiptDetailConfirm confirmDetail = new ReceiptDetailConfirm(listOrder.get(i).getProductCode(), listOrder.get(i).getQtyDelivery());
            details.add(confirmDetail);
            receiptConfirm.getDetails().add(confirmDetail);
        }

        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptConfirm));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flag is cleared before the body is examined, so even an empty reply, which
                // returns without any dialog, re-enables signing.
                myHandler.sendEmptyMessage(message_dissmissProgressDialog);
                uploading = false;
                try {
                    if (result == null || result.equals("")) return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        myHandler.sendEmptyMessage(message_save_success);
                    } else {
                        // Any error answer goes to dialog 994 with the server message; the error
                        // code is not read here.
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        myHandler.sendEmptyMessage(message_getData_failbyCode);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(message_getData_failbyCatch);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "confirm:" + ex.getMessage();
                myHandler.sendEmptyMessage(message_getData_failbyHttp);
                uploading = false;
                myHandler.sendEmptyMessage(message_dissmissProgressDialog);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(message_network_serverError);
                myHandler.sendEmptyMessage(message_dissmissProgressDialog);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(message_dissmissProgressDialog);
            }
        });


    }

    /**
     * Message ids for myHandler; each value only needs to be distinct. Ids 990 to 994 and 999 open
     * dialogs that show errMsg, while 995 uses its own fixed text.
     */
    private final static int messsage_erroShowSavePrintDialog = 1;
    private final static int re_load = 2;
    private final static int messageShowData = 3;
    private final static int message_save_toast = 4;
    private final static int message_Print_NotConnected = 10;
    private final static int message_save_success = 11;
    private final static int message_dissmissProgressDialog = 13;
    private final static int message_ErrorAndSave = 999;
    private final static int message_errorSoundPlay = -300;

    private final static int message_save_fail = 990;
    private final static int message_network_serverError = 991;
    private final static int message_getData_failbyHttp = 992;
    private final static int message_getData_failbyCatch = 993;
    private final static int message_getData_failbyCode = 994;
    private final static int message_login_timeout = 995;

    /**
     * Created in a field initializer with the no-argument Handler constructor, so it is bound to
     * the looper of the thread that constructs the activity, the main thread; every screen change
     * requested from the network callbacks goes through this switch.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case messageShowData:
                    showData();
                    break;
                case re_load:
                    loadData();
                    break;
                case message_save_toast:
                    messageBox("保存成功");
                    break;
                // After a successful confirm, play the cue and reload so that the status and rows
                // come from the server again.
                case message_save_success:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    loadData();
                    break;
                case message_Print_NotConnected:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case messsage_erroShowSavePrintDialog:
                    // The only button closes the dialog and then finishes the activity.
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWHReceiptDetail.this.finish();
                        }
                    }).create().show();
                    break;
                case message_errorSoundPlay:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case message_save_fail:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case message_getData_failbyCode:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case message_getData_failbyCatch:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case message_getData_failbyHttp:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case message_login_timeout:
                    // The dialog's text is fixed rather than errMsg, and its button sends the user
                    // to login through PopupUtil.
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHReceiptDetail.this);

                        }
                    }).create().show();
                    break;
                case message_network_serverError:
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case message_ErrorAndSave:
                    // Used for scan and validation errors; errMsg serves as both the title and the
                    // body.
                    new AlertDialog.Builder(ActivityWHReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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

    /**
     * Shows err as a short toast built on the application context; message_save_toast is its only
     * caller.
     */
    private void messageBox(String err) {
        Toast mToast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Handles the buttons that initView registers with this listener; only btn_sign has a case,
     * and the default does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_sign:
                // field_containercode is set only by a scan that matched a rule and was found in
                // mapBeihuoContainer, so this check requires a valid location before signing;
                // without one it shows the error, plays the location cue and clears the barcode
                // field.
                if (field_containercode.getText().toString().equals("")) {
                    errMsg = "请先扫描库位";
                    myHandler.sendEmptyMessage(message_ErrorAndSave);
                    soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                    field_barcode.setText("");
                    return;
                }
                // confirm runs only from the positive button, and not while an earlier confirm is
                // still pending. The message warns that a signed receipt cannot be edited.
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("来货签收").setMessage("签收后将不能进行修改，请核对数量是否正确")
                        .setPositiveButton("确定签收", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (!uploading) confirm();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("暂不签收", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

                break;
            default:
                break;
        }
    }
}
