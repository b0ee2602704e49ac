/*
 * Shows one inbound order and lets the user confirm received quantities by scanning. The launching
 * intent supplies the order number and house. onCreate then loads the order lines, the location
 * code rules and the receiving locations from the server. Scanning a location code into the
 * container field, then a goods code into the barcode field, selects the matching line in
 * listOrder and shows it. The user then posts either that line's quantity or the whole order.
 * Every xUtils callback reports back through myHandler with a numeric code, having first set
 * errMsg; the handler shows dialogs, plays SoundPool samples and triggers reloads. The print
 * service is bound in onResume and unbound in onPause and onStop.
 */
package com.evlevia.staff.mall;

import android.app.Activity;
import android.app.AlertDialog.Builder;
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.mall.adapter.InOrderDetailAdapter;
import com.evlevia.staff.mall.model.InOrder;
import com.evlevia.staff.mall.model.InOrderDetail;
import com.evlevia.staff.mall.model.MallProductBarcode;
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts.model.HouseContainer;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Receipt detail screen. The selection state that scanning, list taps and confirm share is
 * findedReceiptDetail, listOrder, mapBeihuoContainer and uploading. It implements OnClickListener
 * so that both sign buttons are handled by one onClick switch on view id.
 */
public class ActivityMallReceiptDetail extends AppCompatActivity implements OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Widgets bound in initView. field_sku is filled from the selected line's barcode, and confirm
     * sends it. field_scanresult keeps the last trimmed goods code, which checkProduct sends.
     */
    TextView field_qty, field_sku, field_skuname, field_packinfo, field_productcode, field_supplier_deliveryno, field_orderno,
            field_housecode, field_housename, field_status, field_goodscode, field_scanresult;
    /**
     * Quantity to confirm for the selected line. showDetail preloads it with the remaining
     * quantity, confirm(false) sends it, and message 11 resets it to 0.
     */
    AmountView field_qtysign_new;
    TextView field_containercode, field_barcode;
    TextView field_total_qty, field_confirm_qty;

    private static final String DEBUG_TAG = "WHReceiptDetail";
    private PullToRefreshListView mPullRefreshListView;
    private InOrderDetailAdapter orderAdapter;
    /**
     * The adapter is built on this same list instance, so it is only ever cleared and refilled in
     * place; reassigning it would detach the adapter from the data.
     */
    private List<InOrderDetail> listOrder = new ArrayList<InOrderDetail>();
    // 显示提示信息
    public String errMsg;

    /**
     * Sample IDs returned by soundPool.load; they stay 0 until initSoundPool runs, and every play
     * call looks them up here.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0,
            voiceIdDing2 = 0, voiceIdKuweicuowu = 0;
    /**
     * totalQty is a scratch accumulator for calQty; after calQty it holds the confirmed sum, not
     * the ordered sum.
     */
    int voiceIdshuliangchaole = 0, voiceIdmeiyouzhaodao = 0, voiceIdqingsaokuwei = 0, voiceIdShibai = 0, totalQty = 0;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * Currently selected order line, set by a goods scan or a list tap; showDetail dereferences
     * it, so it must be non-null before showDetail or message 7 runs.
     */
    InOrderDetail findedReceiptDetail;
    /**
     * Starts with only the intent values; loadData replaces it with the object parsed from the
     * server, which also carries status, delivery number and details.
     */
    InOrder order = new InOrder();
    /**
     * True while a confirm POST is in flight; it blocks btn_sign and goods scanning until one of
     * the confirm callbacks clears it.
     */
    Boolean uploading = false;

    // 零件码规则
    List<ContainerCodeRule> partCodeRules = new ArrayList<>();

    /**
     * Filled from the data of a successful confirm response.
     */
    MallProductBarcode productBarcode;

    /**
     * Stays null until onServiceConnected runs, which happens asynchronously after bindService.
     */
    private PrintService printService = null;

    /**
     * The same connection object is passed to bindService and to both unbindService calls; Android
     * matches bindings by this instance.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 这里获取到Service传过来的Mybinder实例，从而再获取到Service实例对象
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            // The binder must be a PrintService.MyBinder, otherwise this cast throws
            // ClassCastException.
            printService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logs; printService keeps its last reference.
            Log.v("hjz", "onServiceDisconnected  A");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before showData, because showData writes to field_status and calls
        // orderAdapter.notifyDataSetChanged.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_receipt_detail);

        // OrderNo is a required extra: getStringExtra returns null when it is absent, and the
        // equals call below would then throw.
        order.setOrderNo(this.getIntent().getStringExtra("OrderNo"));
        order.setHouseCode(this.getIntent().getStringExtra("HouseCode"));
        order.setHouseName(this.getIntent().getStringExtra("HouseName"));
        order.setBusinessID(this.getIntent().getStringExtra("BusinessID"));

        // Created before any request starts, because every success callback parses through
        // jsonUtil.
        jsonUtil = new JsonUtil();

        initSoundPool();
        initView();
        // With an empty order number no request is made and the screen shows only the intent
        // values.
        if (!order.getOrderNo().equals("")) {
            // loadData is queued through the handler and runs after onCreate returns. The rules
            // and container requests below start immediately.
            myHandler.sendEmptyMessage(2);
            loadPartNameRules();
            loadBeihuoContainer();
        }
        // Fills the header from the intent-built order right away; message 3 repeats this once the
        // server data arrives.
        showData();
    }

    /**
     * Called from onResume, so the service is bound again each time the activity comes back to the
     * foreground.
     */
    private void autoBindPrintService() {
        // 绑定打印服务
        Intent intent = new Intent(this, PrintService.class);
        intent.putExtra("from", "ActivityWHReceipt");
        // BIND_AUTO_CREATE starts the service if needed; a true result only means the request was
        // accepted, and printService arrives later through conn.
        boolean b = bindService(intent, conn, Context.BIND_AUTO_CREATE);
        Log.i(DEBUG_TAG, "bindService result:" + String.valueOf(b));
    }

    public void initSoundPool() {
        // SoundPool.Builder and AudioAttributes need API level 21 or higher.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        // Up to 15 samples can play at once, so quick repeated scans overlap instead of cutting
        // each other off.
        soundPool = builder.build();

        // Each load is asynchronous and returns the sample ID at once. A play call is issued as
        // soon as a scan arrives, with nothing waiting for loading to finish.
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
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The completion listener is empty; nothing here waits for loading to finish.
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
                finish();
            }
        });

        // Both sign buttons go to this activity's onClick, which tells them apart by view id.
        Button btn_sign = (Button) findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(this);
        Button btn_sign_all = (Button) findViewById(R.id.btn_sign_all);
        btn_sign_all.setOnClickListener(this);

        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_housename = (TextView) findViewById(R.id.field_housename);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        field_supplier_deliveryno = (TextView) findViewById(R.id.field_supplier_deliveryno);
        field_status = (TextView) findViewById(R.id.field_status);

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productcode = (TextView) findViewById(R.id.field_productcode);

        field_status = (TextView) findViewById(R.id.field_status);

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_skuname = (TextView) findViewById(R.id.field_skuname);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_sku = (TextView) findViewById(R.id.field_sku);
        field_qty = (TextView) findViewById(R.id.field_qty);

        field_containercode = (TextView) findViewById(R.id.field_containercode);
        // Location field. Enter normalizes the scanned text, then accepts it only when it is one
        // of the receiving locations loaded by loadBeihuoContainer.
        field_containercode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter key-down is handled; every other key returns false so the TextView
                // processes it normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on empty input lets the default Enter handling run.
                    if ("".equals(field_containercode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Normalization example: "A-01-02|x y" becomes "A0102|x y" after dashes are
                    // removed, then "A0102" after the split on the pipe. The pipe is escaped
                    // because split takes a regex, where a bare pipe is alternation. With limit
                    // -1, index 0 always exists.
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
                    if (tmpboxno.contains("|")) {
                        tmpboxno = tmpboxno.split("\\|", -1)[0];
                    }
                    if (tmpboxno.contains(" ")) {
                        tmpboxno = tmpboxno.split(" ", -1)[0];
                    }
                    field_containercode.setText(tmpboxno);
                    // Until loadBeihuoContainer succeeds the map is empty, so every location
                    // scanned here is rejected.
                    if (mapBeihuoContainer.containsKey(tmpboxno)) {
                        // Arguments: left and right volume 1, priority 1, loop 0 (play once), rate
                        // 1. The same pattern is used for every play call.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_containercode.setText(tmpboxno);
                        // Moving focus to the barcode field makes the next scan land there as a
                        // goods code.
                        field_barcode.requestFocus();
                        return true;
                    } else {
                        soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                        errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                        // The rejected code is cleared so it cannot be sent by confirm as the
                        // location.
                        field_containercode.setText("");
                        myHandler.sendEmptyMessage(999);
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });

        field_qtysign_new = (AmountView) findViewById(R.id.field_qtysign_new);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (TextView) findViewById(R.id.field_barcode);
        // Goods field. A scan here either switches the current location or selects the order line
        // whose goods code matches.
        field_barcode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Only newlines are stripped here; dashes are kept, so a location scanned into
                    // this field matches only if its raw text equals a map key.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");

                    boolean isPartName = false;

                    // A location code scanned into the goods field replaces the current location,
                    // and no line is selected.
                    if (mapBeihuoContainer.containsKey(tmpboxno)) {
                        // 扫描库位
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_containercode.setText(tmpboxno);
                        field_barcode.setText("");
                        return true;
                    }

                    // While a confirm is uploading, goods scans are ignored, but the field is
                    // still cleared below.
                    if (!isPartName && !uploading) {
                        // 扫描货物, 判断库位是否已扫描
                        if (field_containercode.getText().toString().equals("")) {
                            // 提示库位未扫，显示提示对话框
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }

                        // Only the text before the first comma is kept: "G123,5,x" becomes "G123",
                        // and text without a comma is unchanged.
                        tmpboxno = tmpboxno.split(",", -1)[0];

                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_scanresult.setText(tmpboxno);
                        // Linear search in which the first line with an equal goods code wins. If
                        // none matches, findedReceiptDetail keeps its previous value and only the
                        // beep has played.
                        for (InOrderDetail obj : listOrder) {
                            if (obj.getGoodsCode().equals(tmpboxno)) {
                                findedReceiptDetail = obj;
                                myHandler.sendEmptyMessage(7);
                                showDetail();
                                break;
                            }
                        }
                    }
                    field_barcode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The list is wired last, after all field lookups, since its click handler calls
        // showDetail.
        initListview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the order from the server.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off pull gestures, so the refresh listener below only updates the
        // label text.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time with date and time, abbreviated, for the last-updated
                // label.
                String label = DateUtils.formatDateTime(ActivityMallReceiptDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityMallReceiptDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, so showData only needs notifyDataSetChanged after
        // loadData refills it.
        orderAdapter = new InOrderDetailAdapter(this, R.layout.mall_item_inorder_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions from the pull-to-refresh list include its header row, so position
                // 1 maps to listOrder index 0.
                findedReceiptDetail = listOrder.get(position - 1);
                showDetail();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // unbindService throws IllegalArgumentException when conn is not bound, for example after
        // onResume returned early. Catching it keeps pause from crashing.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
        return;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no value stored under index 0, the user gets a toast asking for the port settings
        // and the print service is not bound for this resume.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop follows onPause, which has usually unbound already. The repeated unbind then
        // throws, and the exception is caught.
        try {
            unbindService(conn);
        } catch (Exception e) {

        }
        return;
    }

    /**
     * Required by TextToSpeech.OnInitListener; does nothing.
     */
    @Override
    public void onInit(int status) {

    }

    /**
     * Refreshes the header, list and totals from order and listOrder. It runs at creation and
     * again for each message 3, sent after loadData or loadPartNameRules.
     */
    public void showData() {
        // Only statuses 3 and 4 have their own label; every other value shows the default unsigned
        // label.
        switch (order.getStatus()) {
            case 3:
                field_status.setText(" (已签收) ");
                break;
            case 4:
                field_status.setText(" （部分收货) ");
                break;
            default:
                field_status.setText("（未签收) ");
                break;
        }
        field_orderno.setText(order.getOrderNo());
        field_housename.setText(order.getHouseName());
        field_housecode.setText(order.getHouseCode());
        field_supplier_deliveryno.setText(order.getDeliveryNo());
        // listOrder has been changed in place by loadData, so the adapter must be told to redraw.
        orderAdapter.notifyDataSetChanged();

        calQty();
    }

    /**
     * Copies the selected line into the detail widgets. field_sku gets the line's barcode, which
     * confirm(false) sends as Barcode.
     */
    public void showDetail() {

        field_goodscode.setText(findedReceiptDetail.getGoodsCode());
        field_sku.setText(findedReceiptDetail.getBarcode());
        field_productcode.setText(findedReceiptDetail.getProductCode());
        // Pack info reads quantity per unit, unit and box type joined by slashes, for example
        // "12/BOX/A".
        field_packinfo.setText(String.valueOf(findedReceiptDetail.getQtyInUint()) + "/" + findedReceiptDetail.getUnit() + "/" + findedReceiptDetail.getBoxType());

        field_skuname.setText(findedReceiptDetail.getProductName());
        field_qty.setText(String.valueOf(findedReceiptDetail.getQty()));
        // Preloads the remaining quantity: a line with qty 10 and 4 already confirmed shows 6.
        field_qtysign_new.setAmount(findedReceiptDetail.getQty() - findedReceiptDetail.getQtyConfirm());
    }

    /**
     * Two passes over listOrder. Lines with qty 10 and 5 and confirmed 4 and 5 show a total of 15
     * and confirmed 9, and totalQty ends at 9.
     */
    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQtyConfirm();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }

    /**
     * Looks up the scanned goods code on the server. As in the loaders below, onError goes to 992
     * with a prefixed message and a cancel to 991. A server failure with errCode "99999" goes to
     * 995, the login timeout dialog; any other server failure goes to 994, and a parsing exception
     * to 993.
     */
    public void checkProduct() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceiptDetail.this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        // Connect timeout of 60,000 ms, the same in every request in this screen.
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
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

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is dropped silently: no message, sound or dialog.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    // On success the data is read but not kept; message 7 only redraws the
                    // selected line.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);
                        myHandler.sendEmptyMessage(7);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        // The failure sample plays before the dialog message is queued.
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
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
     * Loads the code rules for this house across the eight container types listed in the
     * comma-separated parameter, then sends message 3.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceiptDetail.this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new CommonCallback<String>() {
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

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Cleared first so repeated loads replace the rules instead of adding to
                        // them; null parsed data leaves the list empty.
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

    Map<String, String> mapBeihuoContainer = new HashMap<String, String>();
    List<HouseContainer> listBeihuoContainer = new ArrayList<HouseContainer>();

    /**
     * Loads the default containers of the receiving type for this house. They fill
     * mapBeihuoContainer, which both key listeners check, and listBeihuoContainer, whose first
     * entry becomes the default location.
     */
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getDefaultContainerByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceiptDetail.this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerType", "收货库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new CommonCallback<String>() {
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

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The map is cleared before parsing, so a failure later in this block
                        // leaves it empty and every scanned location is rejected.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        listBeihuoContainer.clear();
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        // If the data parses to null, this loop throws and the catch reports it as
                        // 993.
                        for (HouseContainer obj : tmpList) {
                            // Key and value are the same code; only containsKey is ever used, so
                            // the map acts as a set, and duplicate codes collapse into one entry.
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                        listBeihuoContainer.addAll(tmpList);
                        myHandler.sendEmptyMessage(6);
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
     * Fetches the order with its detail lines by order number and replaces order and listOrder,
     * then sends message 3 so showData redraws.
     */
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/inorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceiptDetail.this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadData：" + ex.getMessage();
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

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);

                        // The intent-built order is replaced by the server copy, including status
                        // and delivery number. If the server returns null data, the current order
                        // is kept and the list stays empty.
                        InOrder parsedOrder = JSON.parseObject(data, InOrder.class);
                        listOrder.clear();
                        if (parsedOrder != null) {
                            order = parsedOrder;
                            // A parsed order whose details are null makes addAll throw, which the
                            // catch reports as 993.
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

    // 扫描货物完成确认数量, 或者完成整单确认
    public void confirm(boolean sign_all) {
        // Set before the request is built. Every callback clears it, and onFinished runs after
        // success, error or cancel, so the lock is always released.
        uploading = true;
        RequestParams pdest;
        // A single-line confirm sends the selected line's barcode, the current location and the
        // AmountView quantity. The parameter names must match what the server expects.
        if (!sign_all) {
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/inorder/ConfirmSingle");
            pdest.addQueryStringParameter("Barcode", field_sku.getText().toString());
            pdest.addQueryStringParameter("ContinerCode", field_containercode.getText().toString());
            pdest.addQueryStringParameter("qty", "" + field_qtysign_new.getAmount());
        } else {
            // The whole-order confirm sends only the order number and the headers.
            pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/inorder/ConfirmAll");
        }
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceiptDetail.this)));
        // The order number comes from the displayed header field, so it is whatever showData last
        // wrote there.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(1000 * 60);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "confirm:" + ex.getMessage();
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

            @Override
            public void onSuccess(String result) {
                // The lock is released before the body is checked, so an empty response still
                // unlocks scanning and signing.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Message 11 plays the success sample, resets the quantity to 0 and
                        // reloads the order, so the confirmed totals come from the server.
                        productBarcode = JSON.parseObject(data, MallProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    } else {
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        // Every server-side failure here goes to 994, including errCode "99999".
                        myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

        });
    }

    // Handle events
    public final Handler myHandler = new Handler() {
        // Runs on the main thread. Codes 2, 3, 6, 7 and 11 drive loading and display; the 99x
        // codes and 999 show dialogs. The dialogs read errMsg when the message is handled, not
        // when it was sent, so a later write before then replaces the text.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog whose OK button also closes the activity.
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    // Short toast through messageBox instead of a dialog.
                    messageBox("保存成功");
                    break;
                case 6:
                    // Guarded because an empty container list would make get(0) throw; the first
                    // container becomes the default location.
                    if (listBeihuoContainer.size() > 0) {
                        field_containercode.setText(listBeihuoContainer.get(0).getContainerCode());
                    }
                    break;
                case 7:
                    showDetail();
                    break;
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 11:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // The quantity is reset before the reload so a second sign tap cannot resend
                    // the old amount; the field check in onClick then requires a new amount.
                    field_qtysign_new.setAmount(0);
                    loadData();
                    break;
                case 990:
                    // 显示对话框
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                    break;
                case 991: {
                    // 显示对话框，随后继续显示992对话框
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                }
                case 992: {
                    // 显示对话框
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                }
                break;
                case 993: {
                    // 显示对话框
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                }
                break;
                case 994: {
                    // 显示对话框
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                }
                break;
                case 995: {
                    // 显示对话框
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallReceiptDetail.this);
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                }
                break;
                case 999:
                    // 显示提示对话框
                    new Builder(ActivityMallReceiptDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create()// 创建对话框
                            .show();// 显示对话框
                    break;
                default:
                    break;
            }
        }
    };

    private void messageBox(String err) {
        // Uses the application context, so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    // 验证输入是否符合规范
    public boolean validate() {
        return true;
    }

    @Override
    public void onClick(View v) {

        // btn_sign is checked against the upload lock, an empty field_sku (no line selected yet)
        // and a quantity below 1 before posting. btn_sign_all goes straight to confirm(true) with
        // none of these checks.
        switch (v.getId()) {
            case R.id.btn_sign:
                if (uploading) {
                    return;
                }
                if (field_sku.getText().toString().equals("")) {
                    errMsg = "请输入或者扫描零件号！";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                // The AmountView value can be 0, since message 11 resets it; that case is stopped
                // here with a prompt.
                if (field_qtysign_new.getAmount() < 1) {
                    errMsg = "最少签收数量为1！";
                    myHandler.sendEmptyMessage(999);
                    return;
                }
                confirm(false);
                break;
            case R.id.btn_sign_all:
                confirm(true);
                break;
            default:
                break;
        }
    }

}
