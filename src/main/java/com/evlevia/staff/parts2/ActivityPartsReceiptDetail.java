/*
 * Drives the screen where an operator receives goods for one inbound receipt, one line at a time.
 * onCreate builds the receipt header from intent extras, and when an order number is present it
 * fetches the receipt lines, the container code rules and the house's receiving locations. The
 * operator first scans a receiving location and then a goods code. The code picks the matching
 * line, pre-fills the quantity with what is still outstanding, and posts a single-line
 * confirmation when the sign button is pressed. Every network callback stores its text in errMsg
 * and posts a numeric code to myHandler, which shows dialogs, plays sounds and redraws views on
 * the thread that created the activity. listOrder, selectedReceiptDetail, mapBeihuoContainer and
 * the uploading flag are the state shared between the scan listeners, the handler and the
 * requests.
 */
package com.evlevia.staff.parts2;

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
import com.evlevia.staff.model.ContainerCodeRule;
import com.evlevia.staff.parts2.adapter.ReceiptSignDetailAdapter;
import com.evlevia.staff.parts2.model.HouseContainer;
import com.evlevia.staff.parts2.model.Receipt;
import com.evlevia.staff.parts2.model.ReceiptDetail;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHProductBarcode;
import com.evlevia.staff.widget.AmountView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 零件入库明细
 */
public class ActivityPartsReceiptDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Log tag used when reporting the result of binding the print service.
     */
    private static final String DEBUG_TAG = "WHReceiptDetail";
    private ReceiptSignDetailAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list of the list adapter. It is only cleared and refilled in place, so the adapter
     * keeps the same reference and sees new rows once notifyDataSetChanged runs in showData.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    TextView field_orderno;
    TextView field_housename;
    TextView field_housecode;
    TextView field_goodscode;
    TextView field_productcode;
    TextView field_supplier_deliveryno;
    TextView field_productname;
    TextView field_packinfo;
    TextView field_qtydelivery;
    TextView field_status;
    TextView field_barcode;
    TextView field_containercode;
    TextView field_total_qty;
    TextView field_confirm_qty;
    TextView field_scanresult;
    AmountView field_qty;
    SoundPool soundPool;//语音库
    /**
     * Sample IDs returned by soundPool.load in initSoundPool. They stay 0 until that method runs,
     * and every play call in the activity passes one of them.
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
    int voiceIdShibai = 0;
    /**
     * Scratch accumulator that calQty reuses for two sums. After calQty finishes it holds the
     * confirmed total, not the delivery total.
     */
    int totalQty = 0;
    /**
     * Starts as the header built from intent extras. It is replaced by the server copy, details
     * included, when loadData parses a non-null receipt.
     */
    Receipt order = new Receipt();
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * The line currently shown in the detail panel. It is set by an item tap, a goods-code scan or
     * a reload. confirm reads the on-screen fields rather than this object.
     */
    ReceiptDetail selectedReceiptDetail = new ReceiptDetail();
    JsonUtil jsonUtil;
    /**
     * True while a confirm request is in flight. Barcode scans and the sign button are ignored
     * while it is set, and every confirm callback clears it.
     */
    Boolean uploading = false;
    /**
     * Filled by loadPartNameRules with the rule list returned for this house, replaced as a whole
     * on each successful load.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    private PrintService printService = null;
    /**
     * Receives the local binder from PrintService. The cast to PrintService.MyBinder works because
     * the service runs in this process and returns that binder type.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
            printService = myBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v("svc", "onServiceDisconnected  A");
        }
    };
    /**
     * Receiving location codes mapped to themselves, used as a set for O(1) membership checks when
     * a location or barcode is scanned. Duplicate codes from the server collapse to one entry.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<>();
    /**
     * The same receiving locations in server order. Message 6 copies the code of its first element
     * into the location field as a default.
     */
    List<HouseContainer> listBeihuoContainer = new ArrayList<>();

    /**
     * Reads the receipt header extras, prepares sounds and views, and then starts the loads only
     * for a non-empty order number. loadData is posted as message 2 so it runs after onCreate
     * returns. The showData call below therefore first renders only the header fields from the
     * extras, with zero totals.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt_detail);
        //上一个Activity传值过来
        this.order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        this.order.setHouseCode(getIntent().getStringExtra("HouseCode"));
        this.order.setHouseName(getIntent().getStringExtra("HouseName"));
        this.order.setBusinessID(getIntent().getStringExtra("BusinessID"));
        this.order.setSupplierCode(getIntent().getStringExtra("SupplierCode"));
        this.order.setSupplierName(getIntent().getStringExtra("SupplierName"));
        jsonUtil = new JsonUtil();
        //初始化语音
        initSoundPool();
        // Must run before showData, which writes to views and to the adapter that are created
        // here.
        initView();
        if (!order.getOrderNo().equals("")) {
            myHandler.sendEmptyMessage(2);
            loadPartNameRules();
            loadBeihuoContainer();
        }
        // Renders the extras-based header right away. The later loadData result posts message 3 to
        // render it again with server values.
        showData();
    }

    /**
     * Binds PrintService with BIND_AUTO_CREATE, so the service is created if it is not running.
     * The bind result is only logged, and printService is set later when onServiceConnected fires.
     */
    private void autoBindPrintService() {
        // 绑定后台打印服务
        Intent intent = new Intent(this, PrintService.class);
        intent.putExtra("from", "ActivityWHReceipt");
        boolean r = bindService(intent, conn, BIND_AUTO_CREATE);
        Log.i(DEBUG_TAG, "bindService result:" + String.valueOf(r));
    }

    /**
     * Builds a SoundPool that mixes up to 15 streams on the music stream type and queues every
     * prompt sample. load is asynchronous, and a play call made before its sample finishes loading
     * produces no sound.
     */
    public void initSoundPool() {
        SoundPool.Builder sp = new SoundPool.Builder();
        sp.setMaxStreams(15);// 设置允许同时播放的流的最大值
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        sp.setAudioAttributes(attrBuilder.build());
        soundPool = sp.build();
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
        // The load-complete listener does nothing, so nothing waits for the samples to finish
        // loading.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    //页面渲染回调
    public final Handler myHandler = new Handler() {
        // Dispatches on msg.what. Network callbacks use this to move UI work onto the handler's
        // thread. Codes 99x show error dialogs built from errMsg. Small codes reload or redraw
        // data. 10 and 11 are success prompts. Senders must set errMsg before posting, because the
        // dialog reads the field only when the message is handled.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Every play call here and below uses full left and right volume, priority 1,
                    // no loop (0) and normal rate (1f).
                    soundPool.play(voiceIdChongfusaomiao, 1f, 1f, 1, 0, 1f);
                    break;
                case 999://自定义错误msg
                    // Generic validation and scan error. errMsg serves as both the dialog title
                    // and the message.
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 1://保存成功后确定框
                    // Dismissing this success dialog also finishes the activity and returns to the
                    // previous screen.
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Message 2 triggers a full reload of the receipt from the server. onCreate queues
                // it first.
                case 2:
                    loadData();
                    break;
                // Message 3 redraws the header, the list and the totals from the current order and
                // listOrder.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990://提交错误
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://连接错误回调
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://程序解析错误
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994://错误代码消息
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995://登陆超时提示消息
                    // Shown when a request returns error code 99999. Pressing OK sends the user to
                    // the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptDetail.this);
                                }
                            }).create().show();
                    break;
                case 6:
                    // Pre-fills the first receiving location only when the server returned at
                    // least one, so an empty result leaves the field as it was.
                    if (listBeihuoContainer.size() > 0) {
                        field_containercode.setText(listBeihuoContainer.get(0).getContainerCode());
                    }
                    break;
                case 7:
                    // Message 7 redraws the detail panel from selectedReceiptDetail.
                    showDetail();
                    break;
                case 10:
                    //接受接口信息
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
                    break;
                case 11:
                    //接受接口信息
                    soundPool.play(voiceIdChenggong, 1f, 1f, 1, 0, 1f);
                    // After a successful confirm, the quantity widget is zeroed and loadData runs.
                    // When the reload finds the same goods code again it posts 7, and the widget
                    // is set back to the new remaining quantity. Example: delivery 10, confirmed
                    // 4, submit 6 → reload sees qty 10 → amount and max become 10 − 10 = 0.
                    field_qty.setAmount(0);
                    field_qty.setMax(0);
                    loadData();
                    break;
                case 991://连接errMsg回调
                    new AlertDialog.Builder(ActivityPartsReceiptDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };

    /**
     * Text for the next error dialog. It is shared by all callbacks, so it holds whatever was
     * written last.
     */
    public String errMsg;

    /**
     * Looks up every view and wires the back button, the sign button and the two scan fields. The
     * location field listener must be installed before scanning, and the barcode listener depends
     * on the location field already holding a value.
     */
    public void initView() {
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_sign = (Button) findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(this);
        field_orderno = (TextView) findViewById(R.id.field_orderno);
        field_housename = (TextView) findViewById(R.id.field_housename);
        field_housecode = (TextView) findViewById(R.id.field_housecode);
        field_supplier_deliveryno = (TextView) findViewById(R.id.field_supplier_deliveryno);
        field_status = (TextView) findViewById(R.id.field_status);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        field_qtydelivery = (TextView) findViewById(R.id.field_qtydelivery);
        field_productname = (TextView) findViewById(R.id.field_productname);
        field_packinfo = (TextView) findViewById(R.id.field_packinfo);
        field_productcode = (TextView) findViewById(R.id.field_productcode);
        // field_status is looked up a second time here with the same ID, and this has no further
        // effect.
        field_status = (TextView) findViewById(R.id.field_status);

        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_containercode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the ACTION_DOWN of Enter, which scanners typically send after the
                // code, so the matching ACTION_UP does not process the same scan twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false and lets the Enter key be handled normally.
                    if ("".equals(field_containercode.getText().toString())) {
                        return false;
                    }
                    // Normalizes the scan: newlines and hyphens are removed, then only the text
                    // before the first '|' is kept, and then only the text before the first space.
                    // Example: "A-01|X 9" → "A01|X 9" → "A01". A leading '|' leaves an empty code,
                    // which then fails the location check below.
                    String tmpboxno = field_containercode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
                    if (tmpboxno.contains("|")) {//有此符号的要单独处理
                        String[] tmpbox = tmpboxno.split("\\|", -1);
                        tmpboxno = tmpbox[0];
                    }
                    if (tmpboxno.contains(" ")) {//有此符号的要单独处理
                        String[] tmpbox = tmpboxno.split(" ", -1);
                        tmpboxno = tmpbox[0];
                    }
                    // The field is rewritten with the cleaned code, so it is what the later
                    // lookups and confirm read.
                    field_containercode.setText(tmpboxno);
                    // Only codes returned by loadBeihuoContainer are accepted. A valid scan beeps
                    // and moves focus to the barcode field for the goods scan.
                    if (mapBeihuoContainer.containsKey(tmpboxno)) {
                        soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1f);
                        field_containercode.setText(tmpboxno);
                        field_barcode.requestFocus();
                        return true;
                    } else {
                        // A code that is not a receiving location plays the error prompt, clears
                        // the field and shows the error dialog.
                        soundPool.play(voiceIdKuweicuowu, 1f, 1f, 1, 0, 1f);
                        errMsg = "库位（" + tmpboxno + ")不是收货库位！";
                        field_containercode.setText("");
                        myHandler.sendEmptyMessage(999);
                    }
                    // Returning true consumes Enter in both branches, so the key inserts no
                    // newline and does not move focus on its own.
                    return true;
                }
                return false;
            }
        });
        field_qty = (AmountView) findViewById(R.id.field_qty);
        field_total_qty = (TextView) findViewById(R.id.field_total_qty);
        field_confirm_qty = (TextView) findViewById(R.id.field_confirm_qty);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);

        // Goods-code scan field. A scan here can also switch the location if the code is a
        // receiving location.
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Only newlines are stripped here, so a location scanned into this field is
                    // matched without the hyphen, '|' and space cleanup the location field
                    // applies.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    Boolean isPartName = false;
                    // A receiving location scanned into the goods field replaces the current
                    // location and clears the goods field, without looking up any line.
                    if (mapBeihuoContainer.containsKey(tmpboxno)) {
                        soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1f);
                        field_containercode.setText(tmpboxno);
                        field_barcode.setText("");
                        return true;
                    } else {
                        // While a confirm is uploading, the scan is dropped: no lookup runs and
                        // the field is just cleared below.
                        if (!isPartName && !uploading) {
                            // A goods scan is refused until a location is set. The user gets the
                            // error dialog plus the voiceIdqingsaokuwei prompt.
                            if (field_containercode.getText().toString().equals("")) {
                                errMsg = "请先扫描库位";
                                myHandler.sendEmptyMessage(999);
                                soundPool.play(voiceIdqingsaokuwei, 1f, 1f, 1, 0, 1f);
                                field_barcode.setText("");
                                return true;
                            }
                            // The beep plays before the lookup, so it confirms the scan was read,
                            // not that a line matched.
                            soundPool.play(voiceIdBeep, 1f, 1f, 1, 0, 1f);
                            field_scanresult.setText(tmpboxno);
                            // Selects the first line whose goods code equals the scan exactly and
                            // posts 7 to show it. When no line matches, the detail panel keeps the
                            // previous selection.
                            for (ReceiptDetail obj : listOrder) {
                                if (obj.getGoodsCode().equals(tmpboxno)) {
                                    selectedReceiptDetail = obj;
                                    myHandler.sendEmptyMessage(7);
                                    break;
                                }
                            }
                        }
                        // The field is cleared after every processed scan so the next one starts
                        // empty.
                        field_barcode.setText("");
                    }
                    return true;
                }
                return false;
            }
        });
        initListview();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); //返回
        // 返回结果为RESULT_OK时刷新
        if (resultCode == RESULT_OK) {
            // A child screen returning RESULT_OK triggers a reload of the receipt. Other result
            // codes change nothing.
            loadData();
        }
    }

    /**
     * Binds the adapter to the shared listOrder and makes a row tap select that line for the
     * detail panel.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listener below only ever updates labels and
        // never starts a load.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsReceiptDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPartsReceiptDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptSignDetailAdapter(this, R.layout.w_item_receipt_sign_detail, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions include the header row that PullToRefreshListView adds, so
                // position 1 maps to listOrder index 0.
                selectedReceiptDetail = listOrder.get(position - 1);
                showDetail();
            }
        });
    }

    /**
     * The print service is bound only when a printer MAC is stored in slot 0. Otherwise the user
     * sees a long toast asking for port setup and nothing is bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        String mac = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (mac.equals("")) {
            //判断打印机是否存在
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Runs on every resume and is paired with the unbind in onStop.
        autoBindPrintService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unbindService throws IllegalArgumentException when nothing is bound, for example
            // when onResume returned early without a stored MAC. The empty catch absorbs that
            // case.
            this.unbindService(conn);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onInit(int status) {
    }

    /**
     * Maps the status to a label (3 = signed, 4 = partially received, anything else = not signed),
     * fills the header fields, refreshes the list and recomputes the totals.
     */
    public void showData() {
        switch (this.order.getStatus()) {
            case 3:
                field_status.setText(" (已签收) ");
                break;
            case 4:
                field_status.setText(" （部分收货) ");
                break;
            default:
                field_status.setText("（未签收) ");
        }
        field_orderno.setText(this.order.getOrderNo());
        field_housename.setText(this.order.getHouseName());
        field_housecode.setText(this.order.getHouseCode());
        field_supplier_deliveryno.setText(this.order.getSupplierDeliveryNo());
        // This is the only place listOrder changes are pushed to the list view, so any change to
        // listOrder must be followed by message 3 or a direct call here.
        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * Copies the selected line into the detail fields and sets the quantity widget to what is
     * still outstanding.
     */
    public void showDetail() {
        //将item赋值到具体的字段上
        field_goodscode.setText(selectedReceiptDetail.getGoodsCode());
        field_productcode.setText(selectedReceiptDetail.getProductCode());
        // Pack info is shown as "quantity per unit/unit/box type" joined with slashes.
        field_packinfo.setText(selectedReceiptDetail.getQtyInUint() + "/" + selectedReceiptDetail.getUnit() + "/" + selectedReceiptDetail.getBoxType());
        field_productname.setText(selectedReceiptDetail.getProductName());
        field_qtydelivery.setText(String.valueOf(selectedReceiptDetail.getQtyDelivery()));
        // Both the amount and its max are the remaining quantity, qtyDelivery − qty. Example:
        // delivery 12 and confirmed 5 give 7. A fully received line gives 0, which validate later
        // rejects.
        field_qty.setAmount(selectedReceiptDetail.getQtyDelivery() - selectedReceiptDetail.getQty());
        field_qty.setMax(selectedReceiptDetail.getQtyDelivery() - selectedReceiptDetail.getQty());
    }

    public void calQty() {
        totalQty = 0;
        for (int i = 0; i < this.listOrder.size(); i++) {
            totalQty = totalQty + listOrder.get(i).getQtyDelivery();
        }
        field_total_qty.setText(String.valueOf(totalQty));
        // The accumulator is reset between the two sums so the confirmed total does not include
        // the delivery total.
        totalQty = 0;
        for (int i = 0; i < this.listOrder.size(); i++) {
            totalQty = totalQty + listOrder.get(i).getQty();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));
    }
    /**
     * Looks up the code shown in field_scanresult through the product-barcode endpoint. On success
     * it stores the parsed WHProductBarcode and posts 7. An empty response does nothing.
     */
    public void checkProduct() {
        //查询
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/productbarcode/getByBarcode");
        // Every request in this activity sends the stored user token and the app version code as
        // headers and uses a 60-second connect timeout.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("Barcode", field_scanresult.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                //请求成功
                try {
                    // The same branching repeats in each request: success parses the data; error
                    // code "99999" means the token expired (995); any other failure code gives
                    // 994; a parsing exception gives 993.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(7);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            soundPool.play(voiceIdShibai, 1f, 1f, 1, 0, 1f);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("99999".equals(errCode)) {
                                //这个 token已经过期
                                myHandler.sendEmptyMessage(995);
                            } else {
                                //返回success:false
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception esx) {
                    //程序解析错误
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Fetches the container code rules for the receipt's house, filtered to the listed container
     * types, and refreshes the view when they arrive.
     */
    public void loadPartNameRules() {
        //查询
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        // The container types go as one comma-separated query value, not as repeated parameters.
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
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
                //请求成功
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The old rules are cleared before parsing, so a null parse result leaves
                        // the list empty instead of stale.
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if (tmpList != null) {
                            partCodeRules.addAll(tmpList);
                        }
                        // Posts 3 after the rules load, which redraws the header and the totals
                        // again.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //这个 token已经过期
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //返回success:false
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    //程序解析错误
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Fetches the house's receiving locations, which become the only location codes the scan
     * listeners accept, and then pre-fills the first one.
     */
    public void loadBeihuoContainer() {
        //查询
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/housecontainer/getDefaultContainerByHouse");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("HouseCode", order.getHouseCode());
        pdest.addQueryStringParameter("ContainerType", "收货库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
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
                //请求成功
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Both containers are cleared before being refilled so that they match the
                        // latest server list. If the data parses to null, the loop below throws
                        // and the handler reports code 993.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);
                        listBeihuoContainer.clear();
                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj :
                                tmpList) {
                            mapBeihuoContainer.put(obj.getContainerCode(), obj.getContainerCode());
                        }
                        listBeihuoContainer.addAll(tmpList);
                        // Message 6 runs only after both the map and the list hold the new
                        // locations.
                        myHandler.sendEmptyMessage(6);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //这个 token已经过期
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //返回success:false
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    //程序解析错误
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Fetches the receipt with its lines by order number, replaces the order and listOrder, keeps
     * the detail panel on the same goods code, and redraws.
     */
    public void loadData() {
        //查询
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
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
                //请求成功
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // A null parse keeps the previous order but still empties listOrder below,
                        // so the list then shows no rows.
                        Receipt loaded = JSON.parseObject(data, Receipt.class);
                        if (loaded != null) {
                            order = loaded;
                        }
                        listOrder.clear();
                        if (loaded != null) {
                            listOrder.addAll(order.getDetails());
                            // Re-selects by goods code because the reload creates new line
                            // objects. Without this, selectedReceiptDetail would point at a stale
                            // copy and the detail panel would keep old quantities.
                            for (ReceiptDetail obj : listOrder) {
                                if (obj.getGoodsCode().equals(selectedReceiptDetail.getGoodsCode())) {
                                    selectedReceiptDetail = obj;
                                    myHandler.sendEmptyMessage(7);
                                    break;
                                }
                            }
                        }
                        // Posted after any 7, so the detail panel updates first, and then the list
                        // and the totals.
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //这个 token已经过期
                            myHandler.sendEmptyMessage(995);
                        } else {
                            //返回success:false
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    //程序解析错误
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Posts a confirmation for the on-screen order, product code, location and quantity. On
     * success, message 11 plays the success prompt and reloads. On failure it shows 991, 992, 993
     * or 994. Only the click handler calls it, after validate passes.
     */
    public void confirm() {
        // Set before the request is built so that scans and repeated clicks are blocked at once.
        uploading = true;
        //提交签收
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ConfirmSingle");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The values come from the visible text fields, so they reflect whatever showDetail and
        // the scans last wrote there.
        pdest.addQueryStringParameter("OrderNo", field_orderno.getText().toString());
        pdest.addQueryStringParameter("ProductCode", field_productcode.getText().toString());
        pdest.addQueryStringParameter("ContinerCode", field_containercode.getText().toString());
        pdest.addQueryStringParameter("qty", field_qty.getAmount() + "");
        // The request is sent as a JSON-content POST while the values are added as query
        // parameters.
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "confirm:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                // The flag is cleared in every callback, so one later clear repeats the earlier
                // one without harm.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                //请求成功
                try {
                    if (result != null && !result.equals("")) {
                        // Unlike the loads, a failure response here does not check for the
                        // expired-token code 99999. It always plays the failure prompt and shows
                        // 994.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(11);
                        } else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdShibai, 1f, 1f, 1, 0, 1f);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    //程序解析错误
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Shows a short toast through the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the location, then the product code, then the quantity, in that order. The first
     * failure sets errMsg, posts 999 and returns false.
     */
    public boolean validate() {
        if (field_containercode.getText().toString().equals("")) {
            errMsg = "库位不能为空";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_productcode.getText().toString().equals("")) {
            errMsg = "请输入或者扫描零件号！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // Rejects zero, which is what a fully received line pre-fills and what message 11 leaves
        // until the reload restores the amount.
        if (field_qty.getAmount() < 1) {
            errMsg = "最少签收数量为1！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Only the sign button is handled here. The back button has its own listener.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (v.getId() == R.id.btn_sign) {
            // Same check as the first one in validate, but it also plays the location voice prompt
            // and clears the barcode field.
            if (field_containercode.getText().toString().equals("")) {
                errMsg = "请先扫描库位";
                myHandler.sendEmptyMessage(999);
                soundPool.play(voiceIdqingsaokuwei, 1f, 1f, 1, 0, 1f);
                field_barcode.setText("");
                return;
            }
            // Short-circuit order matters: while uploading, validate is not even run, so no error
            // dialog appears for a repeated click.
            if (!uploading && validate()) {
                confirm();
            }
        }
    }
}
