/*
 * Runs a scan-to-pick screen for one pick order, which arrives as JSON in the launching intent's
 * "json" extra. onCreate starts four server loads: the order's product lines, two sets of
 * container-code rules, and the house's containers of type 备货库位. Each scan on field_barcode is
 * first tested against the container rules to fill the pick location; otherwise it is matched
 * against the goods codes in listOrder. With auto-save on, a match is validated and posted to the
 * ScanPick endpoint. Network callbacks report back by sending message codes to myHandler, which
 * refreshes totals and the stored scan counter, shows error dialogs and prints box labels through
 * the bound PrintService.
 */
package com.evlevia.staff.warehouse;

import android.annotation.SuppressLint;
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
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.evlevia.staff.model.BarcodeRule;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.warehouse.adapter.PickOrderProductAdapter;
import com.evlevia.staff.warehouse.model.PickOrder;
import com.evlevia.staff.warehouse.model.PickOrderDetail;
import com.evlevia.staff.warehouse.model.PickOrderProduct;
import com.evlevia.staff.warehouse.model.WHBox;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wh.model.HouseContainer;
import com.evlevia.staff.widget.AmountView;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen state lives in package-private and private fields. The key listeners, the xUtils HTTP
 * callbacks and myHandler all read and write them, and most UI updates from callbacks go through
 * myHandler message codes.
 */
public class ActivityWarehousePickOrderDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "WHOutOrderDetailPrepareDirect";
    /**
     * Parsed from the intent in onCreate and replaced by the server copy in loadData. Every load
     * method and save read OrderNo, HouseCode or Details from it, so the "json" extra has to be
     * present when the screen starts.
     */
    PickOrder order;
    /**
     * Splits each server response envelope into its success flag, data, error code and message for
     * all the HTTP callbacks.
     */
    JsonUtil jsonUtil;
    EditText field_barcode;
    Button btn_save, btn_connect;
    EditText field_containercode;
    TextView field_tcontainercode;
    TextView field_orderno;
    TextView field_status;
    TextView field_total_qty;
    TextView field_total_qtypick;
    private PullToRefreshListView mPullRefreshListView;
    private PickOrderProductAdapter orderAdapter;

    /**
     * The same list instance backs orderAdapter. It is therefore cleared and refilled in place,
     * never reassigned, and the adapter is told about changes through showData or case 10 of
     * myHandler.
     */
    private List<PickOrderProduct> listOrder = new ArrayList<PickOrderProduct>();
    TextView field_qty_order;
    TextView field_goodscode;
    TextView field_productname;
    TextView field_packinfo;
    AmountView field_qty;
    CheckBox chk_autosave;
    CheckBox chk_autoprint;
    TextView field_scanresult;
    TextView field_currentpcs;
    /**
     * Line most recently matched by a barcode scan. showDetail(false) reads it, so the scan
     * listener sets it before calling that method.
     */
    PickOrderProduct findPickOrderProduct;
    /**
     * Null until conn.onServiceConnected runs. Print and reconnect calls check for null first, and
     * btn_connect binds again when it is still null.
     */
    private PrintService printService;
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool. The scan listener, validate, save
     * and myHandler pass them to play.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyouzhaodao = 0;
    int voiceIdqingsaokuwei = 0;
    int voiceIdshibai = 0;
    /**
     * Shared message slot. A failure path writes it just before sending an error code to
     * myHandler, and the dialog reads it when the message is handled, so a later write in between
     * replaces the text shown.
     */
    public String errMsg;
    public String errTitle;
    /**
     * Recomputed over the whole of listOrder by showData and shown in field_total_qty and
     * field_total_qtypick.
     */
    int totalQty = 0;
    int totalQtyPick = 0;
    /**
     * Product parsed from a successful ScanPick response. Case 10 of myHandler uses its
     * ProductCode to find the line to increment and its DetailsBox list to print labels.
     */
    PickOrderProduct scanInReturn;
    /**
     * Box printLabel draws from. Case 10 assigns each returned box in turn just before calling
     * printLabel, so it must be set before any print.
     */
    WHBox currentBox;
    int tmpCurrentPcs = 0;//累计成功拣货次数
    /**
     * Config key under which SPUtil keeps tmpCurrentPcs between screens. Case 10 raises the stored
     * value by one and btn_resetpcs writes 0.
     */
    public static final String key_CurrentPcs = "WHOutOrder_scan_currentpcs";
    /**
     * Set at the start of save and cleared by its callbacks. While it is true, a scan only clears
     * field_barcode and is not matched or saved.
     */
    Boolean uploading = false;
    /**
     * Filled by loadPartNameRules. A scan whose text starts with a rule's prefix and has exactly
     * that rule's code length is taken as the pick location (field_containercode).
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Containers returned by loadBeihuoContainer. Only the first is used, to fill
     * field_tcontainercode. The map holds each container code as both key and value.
     */
    List<HouseContainer> listBeihuoContainer = new ArrayList<HouseContainer>();
    Map<String,String> mapBeihuoContainer = new HashMap<String,String>();
    /**
     * On connect, stores the service and forwards every later status change to myHandler as
     * message 100, with the status in arg1. It then reconnects port 0 and posts 1152 or 144
     * depending on queryStatus(0), and myHandler turns that code into the connect button's label.
     */
    private ServiceConnection conn = new ServiceConnection() {/*
        onServiceConnected(ComponentName name, IBinder service)
            在建立起于Service的连接时会调用该方法，目前Android是通过IBind实现与服务的连接
        onServiceDisconnected(ComponentName name)
            当与服务意外断开连接时,执行该方法
            服务与活动之间的连接意外地丢失,比如当Service所在得服务进程崩溃或被kill的时候调用 .
            此时Activity应该避免与Service的通信.当重新建立连接的时候,    回调onServiceConnected() */

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for the binder that PrintService returns, which is the service
            // this connection is bound to in autoBindPrintService.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Posts 144 so the connect button falls back to "连接" and auto-print scans are refused
            // until a connection is made again.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_pickorder_detail);
        String jsonData = getIntent().getStringExtra("json");
        if (jsonData != null) {
            order = JSON.parseObject(jsonData, PickOrder.class);
        }

        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadPartNameRules();
        loadBeihuoContainer();
        loadBarcodeRules();
        loadData();

        // Focus starts on the barcode field so the first scanner input goes into the field whose
        // Enter listener drives picking.
        field_barcode.requestFocus();
    }

    /**
     * Builds a pool of up to 15 streams on the music stream type and loads every prompt sound
     * once. Loading is asynchronous, so a play issued before its sample has finished loading may
     * not be heard. The completion listener does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(15); // 15个铃声
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
		/*加载音频文件*/
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdKuweicuowu = soundPool.load(this, R.raw.kuweicuowu, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(this, R.raw.shuliangchaole, 1);
        voiceIdmeiyouzhaodao = soundPool.load(this, R.raw.meiyouzhaodao, 1);
        voiceIdqingsaokuwei = soundPool.load(this, R.raw.qingsaokuwei, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        /*设置音频加载完成监听器*/
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later in
     * conn.onServiceConnected, not on return from bindService.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);

        //自动连接
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unbinds the connection bound in onResume. Exceptions are swallowed because unbindService
     * throws when the connection is not bound, which happens when onResume returned early for a
     * missing printer MAC.
     */
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        } catch (Exception ex) {

        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Wires the buttons and the three Enter-key listeners. Each listener strips newline characters
     * the scanner leaves in the text before the value is used.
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

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_containercode = (EditText) findViewById(R.id.field_containercode);
        // Acts only on Enter key-down with non-empty text, rewriting the field without newlines.
        // Returning false leaves the key to the EditText's default handling.
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_containercode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "");
                    field_containercode.setText(tmpboxno);

                }

                return false;
            }
        });
        field_tcontainercode = (TextView) findViewById(R.id.field_tcontainercode);
        // Same newline clean-up as the pick-location field, for the stock-up location text.
        field_tcontainercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_tcontainercode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_tcontainercode.getText().toString().replaceAll("\n", "");
                    field_tcontainercode.setText(tmpboxno);
                }

                return false;
            }
        });
        field_status = (TextView) findViewById(R.id.field_status);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_total_qtypick = (TextView) findViewById(R.id.field_total_qtypick);
        field_qty = (AmountView) findViewById(R.id.field_qty);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);
        // Toggling auto-save either way resets the quantity to 1, so a stale larger amount is not
        // sent by the next automatic save.
        chk_autosave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                field_qty.setAmount(1);
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        field_qty_order = (TextView) findViewById(R.id.field_qty_order);

        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Main scan path on Enter key-down. It requires a stock-up location, fills the pick
        // location from a container-shaped code and refuses auto-print scans without a connected
        // printer. It then matches the code against listOrder and saves when auto-save is checked.
        // Every branch except the printer check returns true, marking the key as handled.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // With no stock-up location the scan is discarded, an error dialog is shown
                    // and voiceIdqingsaokuwei plays. This happens when loadBeihuoContainer
                    // returned no container or failed.
                    if (field_tcontainercode.getText().toString().equals("") &&
                            field_tcontainercode.getText().toString().equals("")) {
                        errMsg = "未配置或者未成功读取备货库位,不能拣货,请检查，然后重开拣货界面重试。。";
                        myHandler.sendEmptyMessage(999);
                        soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                        field_barcode.setText("");
                        return true;
                    }
                    //分配的容器没有则分配指定的容器
                    if (field_containercode.getText().toString().equals("")) {
                        // Example: for a rule with prefix "K" and code length 8, the scan
                        // "K0012345" becomes the pick location and handling ends there. "K001"
                        // fails the length test and falls through to the check below.
                        for (ContainerCodeRule tmpRule : partCodeRules) {
                            //处理容器
                            if (tmpboxno.startsWith(tmpRule.getPrefix()) && tmpboxno.length() == tmpRule.getCodeLen()) {
                                if (field_containercode.getText().toString().equals("")) {
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                    field_containercode.setText(tmpboxno);
                                    field_barcode.setText("");
                                    return true;
                                }
                            }
                        }

                        if (field_containercode.getText().toString().equals("")) {
                            //扫描的不是容器，且原来的容器被清空，提示
                            errMsg = "请扫描拣货库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            return true;
                        }
                    }

                    // Auto-print needs the connect button to read "断开", which myHandler sets only
                    // for status 1152. Otherwise a reconnect is attempted, a toast is shown and
                    // the scan is dropped.
                    if (chk_autoprint.isChecked() && (!btn_connect.getText().toString().startsWith("断开"))) {
                        if (printService != null) {
                            printService.reconnect();
                        }
                        messageBox("打印机未连接！！！");
                        field_barcode.setText("");
                        return false;
                    }

                    // While a save is in flight the scan is only cleared. The goods-code match
                    // ignores case and takes the first matching line in list order.
                    if (!uploading) {

                        boolean finded = false;
                        for (int i = 0; i < listOrder.size(); i++) {
                            if (listOrder.get(i).getGoodsCode().equalsIgnoreCase(tmpboxno)) {
                                finded = true;
                                findPickOrderProduct = listOrder.get(i);
                                break;
                            }
                        }

                        // An unknown code blanks the detail panel, keeps the code in
                        // field_scanresult for display and shows error 999.
                        if (finded == false) {
                            errMsg = "此来货单没找到零件号：" + tmpboxno;
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(999);
                            field_scanresult.setText(tmpboxno);
                            field_barcode.setText("");
                            showDetail(true);
                            return true;
                        } else {
                            // field_scanresult now holds the matched code. validate and save read
                            // the barcode from there, not from field_barcode, which is cleared
                            // below.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_scanresult.setText(tmpboxno);
                            showDetail(false);
                            if (chk_autosave.isChecked()) {
                                if (validate()) {
                                    save();
                                }
                            }
                        }
                    }

                    // Clearing the input here means the next scan starts from an empty field
                    // whether or not a save was started.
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
     * Pull-to-refresh is switched off, so the refresh listeners below only update labels and do
     * not reload. The adapter is built on listOrder itself, and item clicks do nothing.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePickOrderDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });


        // The context menu is registered on the inner ListView that PullToRefreshListView wraps,
        // because that is the view that receives long presses.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);

        orderAdapter = new PickOrderProductAdapter(this, R.layout.w_item_pickorder_product, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initViewSpinner() {
    }

    /**
     * GETs the order by OrderNo with ShowContainerCode=true. On success listOrder is cleared and,
     * when the data parses to an order, refilled from its products and the order is replaced; code
     * 3 then runs showData. Error code "99999" maps to 995 (login timeout); other server errors
     * map to 994, exceptions while parsing to 993, transport errors to 992 and cancellation to
     * 991.
     */
    public void loadData() {
        // 获取货单明细
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/pickorder/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.addQueryStringParameter("ShowContainerCode", "true");
        pdest.setMultipart(false);
        // 设置请求超时
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty response ends silently, with no dialog and no refresh of the
                    // screen.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 处理操作结果
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        PickOrder tmpOrder = JSON.parseObject(data, PickOrder.class);
                        listOrder.clear();
                        // When the data parses to null, the list stays empty but order keeps its
                        // earlier value, so showData still shows the old order number and status.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    public void showData() {
        switch (order.getStatus()) {
            default:
                field_status.setText("未拣货");
                btn_save.setEnabled(true);
                break;
            case 1:
                field_status.setText("拣货中");
                btn_save.setEnabled(true);
                break;
            case 2:
                field_status.setText("已拣货");
                btn_save.setEnabled(false);
                break;
        }
        field_orderno.setText(order.getOrderNo());
        tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);
        field_currentpcs.setText(String.valueOf(tmpCurrentPcs));

        totalQtyPick = 0;
        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQtyPick = totalQtyPick + listOrder.get(i).getQtyPick();
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        field_total_qtypick.setText(String.valueOf(totalQtyPick));
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * fail=true blanks the panel. Otherwise it shows findPickOrderProduct, with pack info as
     * QtyInUint/Unit/BoxType and progress as QtyPick/Qty, e.g. "4/10". The quantity resets to 1
     * either way. RePack 1 forces auto-print off and locks the box; any other value turns it back
     * on, overriding the user's earlier choice.
     */
    public void showDetail(boolean fail) {
        if (fail) {
            field_goodscode.setText("");
            field_packinfo.setText("");
            field_productname.setText("");
            field_qty.setAmount(1);
            field_qty_order.setText("");
        } else {
            field_goodscode.setText(findPickOrderProduct.getGoodsCode());
            field_packinfo.setText(String.valueOf(findPickOrderProduct.getQtyInUint()) + "/" + findPickOrderProduct.getUnit() + "/" + findPickOrderProduct.getBoxType());
            field_productname.setText(findPickOrderProduct.getProductName());
            field_qty_order.setText(String.valueOf(findPickOrderProduct.getQtyPick()) + "/" + String.valueOf(findPickOrderProduct.getQty()));
            field_qty.setAmount(1);

            if (findPickOrderProduct.getRePack() == 1) {
                //需要重新包装的零件不能直接打箱贴
                chk_autoprint.setChecked(false);
                chk_autoprint.setEnabled(false);
            } else {
                chk_autoprint.setChecked(true);
                chk_autoprint.setEnabled(true);
            }
        }

    }
    /**
     * Filled by loadBarcodeRules and read only by checkAndGetBarcode.
     */
    List<BarcodeRule> barcodeRules = new ArrayList<BarcodeRule>();
    /**
     * Uses the same rule endpoint as loadPartNameRules, but with RuleType 1 and a longer
     * ContainerTypes list, and stores the result in barcodeRules instead of partCodeRules. Success
     * also posts code 3, so showData runs again.
     */
    public void loadBarcodeRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("RuleType", "1");
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // 设置请求超时
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 处理操作结果
                        barcodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<BarcodeRule> tmpList = JSON.parseArray(data, BarcodeRule.class);
                        if (tmpList != null) {
                            barcodeRules.addAll(tmpList);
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
                errMsg = "loadBarcodeRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Considers only rules whose RuleType is 0. The first rule whose separator splits the barcode
     * into exactly Segments parts returns the part at index BarcodeStart; if none fits, the
     * barcode comes back unchanged. Example: separator ",", 3 segments and BarcodeStart 1 turn
     * "A,P123,9" into "P123". String.split treats the separator as a regular expression.
     */
    public String checkAndGetBarcode(String tmpBarcode){
        for (BarcodeRule bar : barcodeRules) {
            if (bar.getRuleType() != 0){
                continue;
            }

            if (tmpBarcode.split(bar.getSeparator()).length == bar.getSegments()) {
                //此规则有效
                return tmpBarcode.split(bar.getSeparator())[bar.getBarcodeStart()];
            }
        }
        return tmpBarcode;
    }


    /**
     * Loads container-code rules for four container types of the order's house into partCodeRules.
     * The list is filled only on success, so after a failed load no scan is recognised as a pick
     * location and every scan made with an empty pick location is rejected.
     */
    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerTypes", "存货库位,退货库位,危品库位,耗材库位");
        pdest.setMultipart(false);
        // 设置请求超时
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 处理操作结果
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadPartNameRules:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    //加载所有备货区库位
    public void loadBeihuoContainer() {
        // POSTs a JSON filter for undeleted containers of type 备货库位 in the order's house, asking
        // for page 1 with up to 10000 rows. On success the map and the list are rebuilt and code 6
        // puts the first container code into field_tcontainercode.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"备货库位\",\"HouseCode\":\""+order.getHouseCode()+"\"}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        // 设置请求超时
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 处理操作结果
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for(HouseContainer obj:tmpList){
                            // Keyed by container code, so duplicate codes collapse to one map
                            // entry while listBeihuoContainer keeps every row.
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }

                        listBeihuoContainer.clear();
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBeihuoContainer:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * Sends one pick as a GET whose parameters are read from the screen: order number, scanned
     * code, field_tcontainercode as TContainerCode, field_containercode as FContainerCode,
     * quantity and printBox. uploading is set first so scans are ignored until a callback clears
     * it. Success posts 10. Server codes -300 and -301 only play sounds, "99999" asks for login,
     * and any other error plays voiceIdsaomiaoshibai and shows 994.
     */
    public void save() {
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())+"wh/pickorder/ScanPick");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.addQueryStringParameter("TContainerCode", field_tcontainercode.getText().toString());
        pdest.addQueryStringParameter("FContainerCode", field_containercode.getText().toString());

        pdest.addQueryStringParameter("Qty", field_qty.getAmount());
        if (chk_autoprint.isChecked()) {
            pdest.addQueryStringParameter("printBox", "true");
        } else {
            pdest.addQueryStringParameter("printBox", "false");
        }

        //如果勾选打箱贴，则需要RefNo
        if (chk_autoprint.isChecked()) {
            // Takes the RefNo of the first detail whose ProductCode or GoodsCode equals the
            // scanned text and whose Qty still exceeds QtyBox. Example: two matching details at
            // 10/10 and 10/6 (Qty/QtyBox) pick the second. If no detail qualifies, no RefNo
            // parameter is sent at all.
            for (int i = 0; i < order.getDetails().size(); i++) {
                PickOrderDetail obj = order.getDetails().get(i);
                if (obj.getProductCode().equals(field_scanresult.getText().toString()) || obj.getGoodsCode().equals(field_scanresult.getText().toString())) {
                    if (obj.getQty() > obj.getQtyBox()) {
                        pdest.addQueryStringParameter("RefNo", obj.getRefNo());
                        break;
                    }
                }
            }
        } else {
            pdest.addQueryStringParameter("RefNo", "");
        }
        pdest.setMultipart(false);
        // 设置请求超时
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 13 is a no-op in myHandler. uploading is cleared before the body is
                // checked, so even an empty response frees the scan listener.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result == null || result.equals("")) {
                    return;
                }

                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // 处理操作结果
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // Kept in a field because myHandler handles code 10 later, on the
                            // message queue, and reads the product from there.
                            scanInReturn = JSON.parseObject(data, PickOrderProduct.class);
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            if ("99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                if("-300".equals(errCode)){
                                    myHandler.sendEmptyMessage(-300);
                                }else if("-301".equals(errCode)){
                                    myHandler.sendEmptyMessage(-301);
                                }else {
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    // The failure sound plays only for this generic branch. -300
                                    // and -301 play their own sounds in myHandler, and 995 plays
                                    // none.
                                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(994);
                                }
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
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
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

    /**
     * Checks the pick location, the stock-up location and the scanned code in that order, and
     * stops at the first empty one with a 999 dialog. The quantity multiple rule applies only when
     * auto-print is checked.
     */
    public boolean validate() {
        if (field_containercode.getText().toString().equals("")) {
            errMsg = "拣货库位不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_tcontainercode.getText().toString().equals("")) {
            errMsg = "备货库位不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (field_scanresult.getText().toString().equals("")) {
            errMsg = "条码不能为空！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (chk_autoprint.isChecked()) {
            // With auto-print on, the quantity must be a whole multiple of QtyInUint. For example,
            // with 10 per unit, 20 passes and 25 is rejected (25 % 10 = 5). The part is looked up
            // in listOrder by the barcode that will be sent.
            PickOrderProduct tmpProduct = null;
            for (PickOrderProduct tmp : listOrder) {
                if (tmp.getGoodsCode().equalsIgnoreCase(field_scanresult.getText().toString())) {
                    tmpProduct = tmp;
                    break;
                }
            }
            if (tmpProduct == null) {
                errMsg = "此来货单没找到零件号：" + field_scanresult.getText().toString();
                myHandler.sendEmptyMessage(999);
                return false;
            }
            if (field_qty.getAmount() % tmpProduct.getQtyInUint() > 0) {
                errTitle = "错误";
                errMsg = "勾选打箱贴的时候，拣货数量必须是零件的捆包数的整倍数！";
                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private void messageBox(String err) {
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Builds one TSC label command for currentBox on an 80×60 label with a gap of 2. It draws a
     * frame, heading texts, order type, customer id and name, address, customer order number and
     * box number, plus a QR code of the box number. The label is sent only when printService is
     * bound, but currentBox is read in every case.
     */
    void printLabel() {
        int width = 80;
        int height = 60;
        int gap = 2;

        LabelCommand tsc = new LabelCommand();

        tsc.addTear(EscCommand.ENABLE.ON);
        // Size
        tsc.addSize(width, height);
        // Gap
        tsc.addGap(gap);
        // Direction
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        // Query printerStatus
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        // Reference
        tsc.addReference(0, 0);
        // Tear
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();
        tsc.addBox(30, 20, 630, 450, 1);
        tsc.addText(100, 25, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, "Example Co 示例公司");
        tsc.addText(240, 80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "售后配件中心-箱贴");
        tsc.addBar(30, 115, 600, 1);
        tsc.addBar(180, 115, 1, 80);
        tsc.addText(40, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "订单类型");
        String tmpOrderType = "售后常规";
        // Each listed COrderType code gets a fixed Chinese label. A null or unlisted code keeps
        // the default "售后常规", and both "Z002" and "ZTH" print "退货".
        if (currentBox.getCOrderType() != null) {
            switch (currentBox.getCOrderType()) {
                case "ZS01":
                    tmpOrderType = "售后常规";
                    break;
                case "ZS02":
                    tmpOrderType = "售后紧急";
                    break;
                case "ZS03":
                    tmpOrderType = "售后监控";
                    break;
                case "ZS04":
                    tmpOrderType = "售后特殊";
                    break;
                case "ZS05":
                    tmpOrderType = "售后DD";
                    break;
                case "ZS06":
                    tmpOrderType = "售后危险";
                    break;
                case "ZS07":
                    tmpOrderType = "售后免费";
                    break;
                case "ZS08":
                    tmpOrderType = "售后退货";
                    break;
                case "ZUBO":
                    tmpOrderType = "调拨出库";
                    break;
                case "Z003":
                    tmpOrderType = "预留出库";
                    break;
                case "Z002":
                    tmpOrderType = "退货";
                    break;
                case "ZTH":
                    tmpOrderType = "退货";
                    break;
            }
        }

        tsc.addText(60, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, tmpOrderType);
        tsc.addText(190, 120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "代码 " + currentBox.getToGuestID());
        tsc.addText(190, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "客户 " + currentBox.getToGuestName());
        tsc.addBar(30, 195, 600, 1);
        tsc.addText(35, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址");
        tsc.addText(50, 230, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, currentBox.getToaddress());
        tsc.addBar(30, 265, 600, 1);

        // A vertical line at x 430 splits the lower section: order and box numbers on the left,
        // the QR code (placed at x 440) on the right.
        tsc.addBar(430, 265, 1, 185);
        tsc.addText(35, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "交货单号");
        tsc.addText(80, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, currentBox.getCustomerOrderNo());
        tsc.addBar(30, 365, 400, 1);

        tsc.addText(35, 375, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "箱号");
        tsc.addText(80, 400, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, currentBox.getBoxNo());
        // The QR code carries the same box number printed as text at 1017, at error-correction
        // level L and cell width 8.
        tsc.addQRCode(440, 270, LabelCommand.EEC.LEVEL_L, 8, LabelCommand.ROTATION.ROTATION_0, currentBox.getBoxNo());

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        if (printService != null) {
            printService.printTSC(tsc);
        }
    }

    @SuppressLint("HandlerLeak")
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // -301 and -300 come only from save's error branch and play a sound without a
                // dialog; errMsg is not set for them.
                case -301:
                    soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                    break;
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // Success dialog whose button closes this screen.
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton(
                            "确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();

                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                case 6://获取了备货区容器
                    // Only the first container is used. An empty result leaves the field as it
                    // was, which keeps blocking scans if it is still blank.
                    if (listBeihuoContainer.size() > 0) {
                        field_tcontainercode.setText(listBeihuoContainer.get(0).getContainerCode());
                    }
                    break;
                // Applies a successful pick locally instead of reloading. It adds field_qty's
                // current amount to the first line whose ProductCode matches the response and
                // derives the order status. It prints any returned boxes, raises the stored scan
                // counter, calls showData, and clears the pick location for the next scan.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    // Totals summed in this loop are written to the screen below, but showData
                    // then recomputes them over the whole list and overwrites them.
                    totalQty = 0;
                    totalQtyPick = 0;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getProductCode().equals(scanInReturn.getProductCode())) {
                            listOrder.get(i).setQtyPick(listOrder.get(i).getQtyPick() + field_qty.getAmount());
                            break;
                        } else {
                            totalQtyPick = totalQtyPick + listOrder.get(i).getQtyPick();
                            totalQty = totalQty + listOrder.get(i).getQty();
                        }
                    }
                    //判断是否完全拣货了
                    int tmpOrderStatus = 2;
                    for (int i = 0; i < listOrder.size(); i++) {
                        if (listOrder.get(i).getQtyPick() > 0 && listOrder.get(i).getQty() > listOrder.get(i).getQtyPick()) {
                            tmpOrderStatus = 1;
                            //已经拣货，而且没有拣完
                        } else if (tmpOrderStatus != 1 && listOrder.get(i).getQtyPick() == 0) {
                            tmpOrderStatus = 1;
                        }
                    }
                    order.setStatus(tmpOrderStatus);
                    if (chk_autoprint.isChecked()) {
                        // Each box in DetailsBox gets its own label, printed in list order.
                        // currentBox is left pointing at the last one.
                        for (int ibox = 0; ibox < scanInReturn.getDetailsBox().size(); ibox++) {
                            //先打印新的箱贴出来
                            currentBox = scanInReturn.getDetailsBox().get(ibox);
                            printLabel();
                        }
                    }
                    field_total_qty.setText(String.valueOf(totalQty));
                    field_total_qtypick.setText(String.valueOf(totalQtyPick));

                    // Reads the stored count before adding one, so the counter keeps counting
                    // successful picks across screens until btn_resetpcs sets it to 0.
                    tmpCurrentPcs = SPUtil.readInt(getApplicationContext(), key_CurrentPcs, 0);

                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, tmpCurrentPcs, 1, true);
                    field_currentpcs.setText(String.valueOf(tmpCurrentPcs));
                    showData();
                    orderAdapter.notifyDataSetChanged();

                    field_barcode.requestFocus();
                    field_qty.setAmount(1);
                    //备货库位不清空，拣货库位每次都清理一下
                    field_containercode.setText("");
                    break;
                case 13:
                    break;
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        // Only these four status values change the button text. 1152 gives "断开",
                        // which the scan listener requires before accepting scans with auto-print
                        // on.
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 144:
                        case 576:
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;
                case 991:
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    // 无 break，接着弹出 992 对话框
                case 992:
                    // Transport errors from every HTTP call land here, with errMsg prefixed by the
                    // method name, e.g. "save:".
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Ignores errMsg and sends the user to the login screen once the dialog is
                    // confirmed.
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehousePickOrderDetail.this);
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 999:
                    // Used for local checks in the scan listener and validate. errMsg serves as
                    // both title and message.
                    new AlertDialog.Builder(
                            ActivityWarehousePickOrderDetail.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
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
    public void onClick(View v) {
        Intent intentdetail = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                if (!field_barcode.getText().toString().equals("")) {
                    field_scanresult.setText(field_barcode.getText().toString());
                }
                if (validate()) {
                    save();
                }
                break;

            case R.id.btn_resetpcs:
                SPUtil.saveConfig(getApplicationContext(), key_CurrentPcs, 0, 1, true);
                field_currentpcs.setText("0");
                break;

            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                } else {
                    autoBindPrintService();
                }
                break;

            default:
                break;
        }
    }

}
