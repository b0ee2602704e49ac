/*
 * Runs a handheld receiving screen for one receipt. It loads the receipt by the order number
 * passed in the intent, plus container code rules and the set of receiving locations, and lists
 * the detail lines with planned and received totals. Scanner input arrives as an Enter key on the
 * barcode field, and the first accepted scan must be a known receiving location, which then fills
 * the location field. showSelectBoxType's confirm step posts location, order, product, model,
 * batch, box type and scanned text through searchBarcode, and a success adds one received unit to
 * the matching lines. Network and print-service callbacks never touch views directly: they set
 * errMsg, productBarcode or a status value and post a code to myHandler, which plays sounds,
 * refreshes the list and shows dialogs.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.ContainerCodeRule;
import com.evlevia.staff.wms.adapter.ReceiptDetailAdapter;
import com.evlevia.staff.wms.model.HouseContainer;
import com.evlevia.staff.wms.model.Receipt;
import com.evlevia.staff.wms.model.ReceiptDetail;
import com.evlevia.staff.wms.model.WHProductBarcode;
import com.evlevia.staff.wms.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered as the click listener for the connect and add-detail buttons. The speech engine built
 * in onCreate gets its own anonymous init listener, so the onInit implemented here has an empty
 * body.
 */
public class ActivityWmsReceiptScanDetail extends AppCompatActivity  implements OnClickListener,TextToSpeech.OnInitListener{
    private static final String DEBUG_TAG = "WHReceiptDetail";
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptDetailAdapter orderAdapter;
    /**
     * The same list instance is handed to orderAdapter, so it is only cleared and refilled, never
     * reassigned; every change needs notifyDataSetChanged before the screen shows it.
     */
    private List<ReceiptDetail> listOrder = new ArrayList<ReceiptDetail>();
    /**
     * Entries are expected as name#quantity and are split in showSelectBoxType. BoxtypeSelected
     * first holds a whole entry; after confirming it holds only the name part, which is what
     * searchBarcode sends and printLabel prints.
     */
    public String[] itemsBoxtype={};
    public String BoxtypeSelected = "";
    /**
     * Scratch sum reused by calQty for both totals; after a call it holds the received sum, not
     * the planned one.
     */
    int totalQty = 0;
    /**
     * Starts with only the order number from the intent; loadData replaces it with the server's
     * object when one parses.
     */
    Receipt order = new Receipt();
    /**
     * Last barcode record returned by the server, written by the searchBarcode callback before
     * message 11 or -300 is posted. The handler matches detail lines by its product code and
     * printLabel reads its fields.
     */
    WHProductBarcode productBarcode = new WHProductBarcode();
    /**
     * True while a searchBarcode request is in flight; the scanner key listener skips label
     * handling while it is set, and each request callback clears it.
     */
    Boolean uploading = false;
    /**
     * Sample IDs that initSoundPool fills from SoundPool.load; play() takes them to pick which
     * clip sounds.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdshuliangchaole = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdshibai = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdShibai = 0;
    int voiceIdKuweicuowu = 0;
    int voiceIdqingsaokuwei = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    SoundPool soundPool;
    /**【作用】方便进行Json字段转换*/
    JsonUtil jsonUtil ;
    /**
     * Kept as a field so the confirm and cancel handlers can dismiss the dialog that
     * showSelectBoxType creates after them.
     */
    private AlertDialog alertDialogBoxtype;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_receipt_scan_detail);
        order.setOrderNo(getIntent().getStringExtra("OrderNo"));
        jsonUtil = new JsonUtil();
        initSoundPool();
        // Must run before loading starts: load responses post message 3, and showData then uses
        // field_status and orderAdapter, which initView and initListview create.
        initView();
        // Queues message 2 instead of calling loadData directly, so the request starts from the
        // handler after onCreate returns; the order number set on order above is its query
        // parameter.
        myHandler.sendEmptyMessage(2);
        // These lookups run alongside the receipt load. Until loadBeihuoContainer answers,
        // mapBeihuoContainer is empty and every location scan is rejected.
        loadPartNameRules();
        loadBeihuoContainer();
        initViewSpinner();
        // The engine initialises asynchronously; until onInit runs, mIsSupport keeps its default
        // false, so speakData and speakDataError play their fallback samples.
        textToSpeech = new TextToSpeech(ActivityWmsReceiptScanDetail.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On success pitch and rate are set and simplified Chinese is requested;
                // setLanguage reports LANG_AVAILABLE or LANG_COUNTRY_AVAILABLE when that locale
                // can be spoken.
                if(status == TextToSpeech.SUCCESS) {
                    // 设置音调，值越大声音越尖（女生），值越小则变成男声,1.0是常规
                    textToSpeech.setPitch(3.0f);
                    // 设置语速
                    textToSpeech.setSpeechRate(1.0f);
                    //设置朗读语言
                    int supported = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                    if (supported != TextToSpeech.LANG_AVAILABLE
                            && supported != TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                        Log.e("TTS", "不支持 zh-CN");
                        mIsSupport =  false;
                    } else {
                        Log.e("TTS", "支持 zh-CN");
                        mIsSupport =  true;
                    }
                    mIsSupport =  true;
                } else {
                    Toast.makeText(ActivityWmsReceiptScanDetail.this, "语音不支持", Toast.LENGTH_SHORT).show();
                    mIsSupport =  false;
                }
            }
        });
    }

    /**
     * 绑定打印端口
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE creates PrintService if it is not running; the binder arrives later in
        // conn, not here. onResume calls this only when a port address is stored, and onPause
        // unbinds again.
        Intent intent = new Intent(ActivityWmsReceiptScanDetail.this, PrintService.class);

        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null until onServiceConnected runs; onClick checks it before reconnecting, and printLabel
     * needs it set.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on PrintService returning its own MyBinder from onBind.
            PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
            printService = myBinder.getService();

            // Status changes from the service are wrapped as message 100 with the status in arg1,
            // so the connect button text is changed by myHandler rather than inside the service
            // callback.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects port 0 and then reports a first status, so the button text is set even if
            // the service never reports a change: a true queryStatus posts 1152, false posts 144.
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
            // Posts 144, the same value as a failed status query, so the button shows the same
            // text in both cases.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Unbind
        try {
            // unbindService throws IllegalArgumentException when nothing is bound, which happens
            // when onResume found no port address and skipped binding, so the exception is
            // swallowed.
            unbindService(conn);
        } catch (Exception e) {

        }
    }
    /**
     * Filled by loadPartNameRules; it is cleared before each refill so repeated loads do not
     * duplicate rules.
     */
    List<ContainerCodeRule> partCodeRules = new ArrayList<ContainerCodeRule>();
    /**
     * Used as a set of receiving location codes: key and value are the same code, and containsKey
     * decides whether a scan counts as a valid location.
     */
    Map<String, String> mapBeihuoContainer = new HashMap<String, String>();
    TextToSpeech textToSpeech;
    boolean mIsSupport;

    /**
     * speak is called on a new thread with QUEUE_ADD, so consecutive calls play one after another
     * instead of cutting each other off. Without speech support only the beep sample plays and the
     * text is dropped.
     */
    public void speakData(final String data){
        if (mIsSupport){
            Thread thread=new Thread(new Runnable() {

                @Override
                public void run() {
                    textToSpeech.speak(data,TextToSpeech.QUEUE_ADD,null);

                }
            });
            thread.start();

        } else {
            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
        }

    }
    /**
     * Same path as speakData, differing only in the fallback sample played when speech is
     * unavailable.
     */
    public void speakDataError(final String data){
        if (mIsSupport){
            Thread thread=new Thread(new Runnable() {

                @Override
                public void run() {
                    textToSpeech.speak(data,TextToSpeech.QUEUE_ADD,null);

                }
            });
            thread.start();

        } else {
            soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
        }

    }
    @Override
    protected void onStop() {
        // Stops any queued speech when the activity leaves the screen; onDestroy releases the engine.
        if(null!=textToSpeech){
            textToSpeech.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Slot 0 holds the stored printer port address; an empty string means no port is
        // configured, so binding is skipped and a toast asks for setup. Binding on each resume
        // pairs with the unbind in onPause.
        String address = SPUtil.readMacFromDB(getApplicationContext(), 0);

        if (address.equals("")) {
            Toast.makeText(ActivityWmsReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
        } else {

            autoBindPrintService();
        }
    }
    public void initSoundPool() {
        //设置最多可容纳15个音频流
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 clips can overlap, so quick successive scans do not cut off each other's
        // feedback.
        builder.setMaxStreams(15);

        //AudioAttributes是一个封装音频各种属性的类
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns a sample ID at once and decodes in the background; a play issued before
        // decoding ends can be silent, and the completion listener below takes no action.
        voiceIdChenggong = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.ding2, 1);
        voiceIdshuliangchaole = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.shuliangchaole, 1);
        voiceIdShibai = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.shibai, 1);
        voiceIdKuweicuowu = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.kuweicuowu, 1);
        voiceIdqingsaokuwei = soundPool.load(ActivityWmsReceiptScanDetail.this, R.raw.qingsaokuwei, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //当音频加载完成后调用该监听方法
            }
        });
    }
    public void initView(){
        //返回功能
        TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWmsReceiptScanDetail.this.finish();
            }
        });
        // btn_connect is kept as a field because the printer-status cases in myHandler change its
        // text.
        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        Button btn_adddetail = (Button) this.findViewById(R.id.btn_adddetail);
        btn_adddetail.setOnClickListener(this);
        //输入回车
        Button btn_enter = (Button) this.findViewById(R.id.btn_enter);
        // Lets a hand-typed code take the scanner path: focus the barcode field, dispatch an Enter
        // key-down to its key listener, then hide the soft keyboard.
        btn_enter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //让输入框获取焦点
                field_barcode.requestFocus();
                //按下回车键
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                field_barcode.dispatchKeyEvent(keyEvent);
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow( v.getWindowToken(), 0);
            }
        });
        field_containercode = (TextView) this.findViewById(R.id.field_containercode);
        field_housecode = (TextView) this.findViewById(R.id.field_housecode);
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
        /**扫描枪输入取QRCode*/
        field_barcode = (TextView) this.findViewById(R.id.field_barcode);
        // Only Enter key-down is handled; returning true consumes it so the field does not take
        // the newline, while false lets other keys and key-up through. Example: with the location
        // field empty, scanning R01 that is in mapBeihuoContainer fills the location and beeps; a
        // following scan ABC then goes to the label branch.
        field_barcode.setOnKeyListener(new View.OnKeyListener(){

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    // An empty field is not consumed, so Enter without input behaves as a normal
                    // key.
                    if("".equals(field_barcode.getText().toString()))
                        return false;
                    // Newlines a scanner may append are stripped so the map lookup compares the
                    // bare code.
                    String tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                    // 本次扫描的是库位时，不再按货物标签处理
                    boolean isPartName=false;
                    // While no location is set, the scan must be a known receiving location; an
                    // unknown code clears the input, plays the wrong-location sample and shows
                    // errMsg through message 999.
                    if(field_containercode.getText().equals("")){
                        if(mapBeihuoContainer.containsKey(tmpboxno)){
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_containercode.setText(tmpboxno);
                            // Marks this scan as a location so the label branch below is skipped
                            // for it.
                            isPartName=true;
                        }else{
                            soundPool.play(voiceIdKuweicuowu, 1, 1, 1, 0, 1);
                            errMsg="请扫库位！";
                            field_barcode.setText("");
                            myHandler.sendEmptyMessage(999);

                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return true;
                        }
                    }
                    // Label branch, skipped during an upload so a scan cannot overlap the running
                    // request. The text is kept in field_scanresult, which searchBarcode later
                    // sends as the supplier QR code.
                    if(!isPartName && !uploading){
                        field_scanresult.setText(tmpboxno);
                        if(field_containercode.getText().toString().equals("")){
                            errMsg = "请先扫描库位";
                            myHandler.sendEmptyMessage(999);
                            soundPool.play(voiceIdqingsaokuwei, 1, 1, 1, 0, 1);
                            field_barcode.setText("");
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            return true;
                        }
                        // With a location present the label is not decoded here: the failure
                        // sample plays and errMsg is set without posting a dialog message.
                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                        errMsg = "标签信息不能识别，请检查是否扫描错误！";
                    }
                    // Every consumed Enter clears the field so the next scan starts empty, and
                    // hides the keyboard.
                    field_barcode.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }

        });
        initListview();
    }
    Button btn_connect;
    /**
     * Each item must contain '#': confirming splits BoxtypeSelected and reads index 1, so an item
     * without '#' fails there. Example: choosing BOX#20 sets quantity per unit to 20 and box type
     * to BOX, and BoxtypeSelected becomes BOX.
     */
    public void showSelectBoxType(){
        // Preselects the first item to match the checked index 0 passed below, so pressing confirm
        // without touching the list uses it.
        if(itemsBoxtype.length>0)
            BoxtypeSelected = itemsBoxtype[0];
        android.app.AlertDialog.Builder alertBuilder= new android.app.AlertDialog.Builder(this);
        alertBuilder.setTitle("请选择器具");
        alertBuilder.setSingleChoiceItems(itemsBoxtype, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                BoxtypeSelected = itemsBoxtype[which];
            }
        });
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                field_qty_in_unit.setText(BoxtypeSelected.split("#")[1]);
                field_boxtype.setText(BoxtypeSelected.split("#")[0]);
                BoxtypeSelected = BoxtypeSelected.split("#")[0];
                // Takes the product code from the detail whose model equals field_model ignoring
                // case and whose per-box quantity equals the chosen one; when several match the
                // last one wins, and with none the previous product code stays. parseInt throws if
                // the part after '#' is not a number.
                for(int idetail =0;idetail<listOrder.size();idetail++){
                    if(listOrder.get(idetail).getModel().equalsIgnoreCase(field_model.getText().toString()) &&
                            listOrder.get(idetail).getQtyInBox()==Integer.parseInt(field_qty_in_unit.getText().toString()))
                    {
                        field_productcode.setText(listOrder.get(idetail).getProductCode());
                    }
                }
                // Submits the receipt with the fields just set; the request runs asynchronously
                // and the dialog closes right after it starts.
                searchBarcode();
                alertDialogBoxtype.dismiss();
            }
        });
        alertBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                alertDialogBoxtype.dismiss();
            }
        });

        alertDialogBoxtype = alertBuilder.create();
        alertDialogBoxtype.show();

    }
    /**【作用】与后台交互时用来传输数据*/
    public String errMsg;

    /**
     * Its checked state decides whether messages 11 and -300 also post message 6.
     */
    CheckBox chk_autoprint;
    /**【作用】 来显示 条形码*/
    TextView field_containercode;
    TextView field_housecode,field_orderno,field_status,field_barcode;
    TextView field_total_qty,field_confirm_qty,field_model,field_boxtype,
            field_qty_in_unit,field_batch,field_productcode,field_scanresult;
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listener below only runs if the mode is
        // changed; a pull-down would then stamp the current time on the loading label.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWmsReceiptScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWmsReceiptScanDetail.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        this.registerForContextMenu(actualListView);

        // The adapter keeps the listOrder reference, which is why the list is mutated in place
        // everywhere else.
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.wh_item_receipt_detail,
                listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

            }
        });


    }
    private void initViewSpinner() {

    }


    @Override
    public void onInit(int status) {
    }
    /**
     * Created during activity construction on the main thread, so it is bound to the main looper
     * and every case runs on the UI thread. Network and print-service callbacks post codes here
     * instead of touching views; cases that show errMsg read it when the message is handled.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            Boolean bshuliangchaole = false;
            switch (msg.what) {
                // Adds one to the planned quantity of each line with the last barcode's product
                // code, recomputes totals and redraws; bshuliangchaole picks the over-quantity
                // sample and dialog or the success sample.
                case 10:
                    bshuliangchaole=false;
                    for(int i = 0;i<listOrder.size();i++){
                        if(listOrder.get(i).getProductCode().equals(productBarcode.getProductCode())){
                            listOrder.get(i).setQty(listOrder.get(i).getQty()+1);
                            if(listOrder.get(i).getQty()> listOrder.get(i).getQty())
                                bshuliangchaole = true;
                        }
                    }
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    if(bshuliangchaole) {
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg = "本次扫描已经保存（但签收数量大于开单数量，请核实是确实实际来货数量超了，或是扫了其他单的同品番货物）！";
                        myHandler.sendEmptyMessage(999);
                    }
                    else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    break;
                // Posted when the server answers errCode -300; productBarcode was already set from
                // that response's data, so the auto-print request refers to that barcode.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    if(chk_autoprint.isChecked())
                        myHandler.sendEmptyMessage(6);
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Posted after a successful submit: every line with the returned product code gets
                // one more received unit. Example: planned 10 and received 10 becomes 11, which is
                // above 10, so the over-quantity sample and dialog replace the success sample; the
                // receipt is already saved either way.
                case 11:
                    Boolean checkqtyOver = false;
                    for(ReceiptDetail obj:listOrder){
                        if(obj.getProductCode().equals(productBarcode.getProductCode())){
                            obj.setQtyIn(obj.getQtyIn()+1);
                            if(obj.getQtyIn()>obj.getQty())
                                checkqtyOver = true;
                        }
                    }
                    if(checkqtyOver){
                        soundPool.play(voiceIdshuliangchaole, 1, 1, 1, 0, 1);
                        errMsg = "数量已经超过了来货单数量（注：本次收货已经成功保存，此处只做提示）";
                        myHandler.sendEmptyMessage(999);
                    }
                    else {
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    }
                    orderAdapter.notifyDataSetChanged();
                    if(chk_autoprint.isChecked())
                        myHandler.sendEmptyMessage(6);
                    calQty();
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Success dialog whose button also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    // 加载数据
                    loadData();
                    break;
                case 3:
                    // 显示数据
                    showData();
                    break;
                // 15 shares the printer-status branch with 100; the button text follows arg1, and
                // values not listed leave it unchanged.
                case 15:
                case 100:
                    // 打印机连接状态
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // General prompt that shows errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Posted when the server returns errCode 99999; confirming opens the login
                    // screen through PopupUtil.
                    new AlertDialog.Builder(ActivityWmsReceiptScanDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsReceiptScanDetail.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Status 1, 2 and 3 map to their own labels and any other value shows the same label as 1.
     * Message 3 also comes after container rules load, when order may still hold only the order
     * number.
     */
    public void showData() {
        // 显示单据信息
        switch (order.getStatus()) {
            case 1:
                field_status.setText("在途");
                break;
            case 2:
                field_status.setText("已到达");
                break;
            case 3:
                field_status.setText("已收货");
                break;
            default:
                field_status.setText("在途");
                break;
        }
        field_orderno.setText(order.getOrderNo());

        orderAdapter.notifyDataSetChanged();
        calQty();
    }

    /**
     * Two passes over listOrder: planned quantities go to field_total_qty and received quantities
     * to field_confirm_qty. Example: lines with planned 10, received 3 and planned 5, received 0
     * show 15 and 3, leaving totalQty at 3.
     */
    public void calQty() {


        // 计算合计

        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQty();
        }
        field_total_qty.setText(String.valueOf(totalQty));

        totalQty = 0;
        for (int i = 0; i < listOrder.size(); i++) {
            totalQty += listOrder.get(i).getQtyIn();
        }
        field_confirm_qty.setText(String.valueOf(totalQty));

    }




    public void loadPartNameRules() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/getContainerCodeRules");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsReceiptScanDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsReceiptScanDetail.this)));
        // The container types go as one comma-separated query value.
        pdest.addQueryStringParameter("ContainerTypes", "收货库位,存货库位,异品库位,退货库位,危品库位,耗材库位,不良库位,质检库位");
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // 向pda后台发起请求
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals(""))
                        return;
                    // Rules are replaced only on a success response, so a failed call keeps the
                    // earlier list; a null parse leaves it empty.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        partCodeRules.clear();
                        String data = jsonUtil.jsonReturnData(result);

                        List<ContainerCodeRule> tmpList = JSON.parseArray(data, ContainerCodeRule.class);
                        if(tmpList != null){
                            partCodeRules.addAll(tmpList);

                        }
                        // 刷新显示
                        myHandler.sendEmptyMessage(3);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // 99999 leads to the re-login dialog 995; any other failure shows 994 with
                        // the server message in errMsg.
                        if ("99999".equals(errCode)) {
                            // 显示遇到异常登陆已超时：提示用户重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while handling the body, such as a parse failure, ends in
                    // dialog 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors use 992 and cancellations 991; the prefix names the request so
                // the dialog shows which load failed.
                errMsg = "loadPartNameRules:"+ex.getMessage();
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
    public void loadBeihuoContainer() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/housecontainer/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsReceiptScanDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsReceiptScanDetail.this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        // Asks for page 1 with page size 10000 so the receiving locations arrive in a single
        // response; the JSON body filters on Delflag 0 and the receiving-location container type.
        pdest.addQueryStringParameter("pagesize", "10000");
        pdest.setBodyContent("{\"Delflag\":0,\"ContainerType\":\"收货库位\"}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // 向pda后台发起请求
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // The map is cleared only on success, so a failed call keeps the earlier
                        // set. If data parses to null the loop throws and dialog 993 shows.
                        mapBeihuoContainer.clear();
                        String data = jsonUtil.jsonReturnData(result);

                        List<HouseContainer> tmpList = JSON.parseArray(data, HouseContainer.class);
                        for (HouseContainer obj:tmpList){
                            // A code returned twice collapses into one key.
                            mapBeihuoContainer.put(obj.getContainerCode(),obj.getContainerCode());
                        }

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            // 显示遇到异常登陆已超时：提示用户重新登陆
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
                errMsg = "loadBeihuoContainer:"+ex.getMessage();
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
    public void loadData() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wms/receipt/getByOrderNo");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityWmsReceiptScanDetail.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWmsReceiptScanDetail.this)));
        // Queries by the order number taken from the intent, which order holds until a response
        // replaces it.
        pdest.addQueryStringParameter("OrderNo", order.getOrderNo());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // 向pda后台发起请求查询单据
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        Receipt tmpOrder = JSON.parseObject(data,Receipt.class);
                        // listOrder is cleared even when parsing yields null, leaving an empty
                        // list beside the old order; a receipt whose details list is null makes
                        // addAll throw and ends in dialog 993.
                        listOrder.clear();
                        if (tmpOrder != null){
                            order = tmpOrder;
                            listOrder.addAll(order.getDetails());
                        }
                        // 刷新显示
                        myHandler.sendEmptyMessage(3);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("99999".equals(errCode)) {
                            // 显示遇到异常登陆已超时：提示用户重新登陆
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
                errMsg = "loadData："+ex.getMessage();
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

    public void searchBarcode(){
        // Set before the request is built so the key listener ignores label scans until a callback
        // clears it.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+ "wms/receipt/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        WHReceiptAndPrintBarcode receiptAndPrintBarcode = new WHReceiptAndPrintBarcode();
        receiptAndPrintBarcode.setHouseCode(field_housecode.getText().toString());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setContainerCode(field_containercode.getText().toString());
        receiptAndPrintBarcode.setOrderNo(field_orderno.getText().toString());
        receiptAndPrintBarcode.setProductCode(field_productcode.getText().toString());
        receiptAndPrintBarcode.setModel(field_model.getText().toString());
        receiptAndPrintBarcode.setBatch(field_batch.getText().toString());
        // BoxtypeSelected is already reduced to the name part by showSelectBoxType when it is
        // sent.
        receiptAndPrintBarcode.setBoxType(BoxtypeSelected);
        // The last raw scan text is sent as the supplier QR code.
        receiptAndPrintBarcode.setSupplierQRcode(field_scanresult.getText().toString());
        pdest.setAsJsonContent(true);
        pdest.setBodyContent(JSON.toJSONString(receiptAndPrintBarcode));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        // 向pda后台提交收货并获取打印条码
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result == null || result.equals(""))
                        return;
                    // Success stores the returned barcode and posts 11; errCode -300 also parses
                    // its data into productBarcode and posts -300; other failures play the
                    // scan-failed sample and show 994.
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data","data="+data);
                        productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                        myHandler.sendEmptyMessage(11);
                    }
                    else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        if ("99999".equals(errCode)) {
                            // 显示遇到异常登陆已超时：提示用户重新登陆
                            myHandler.sendEmptyMessage(995);
                        } else  if("-300".equals(errCode)){
                            String data = jsonUtil.jsonReturnData(result);
                            productBarcode = JSON.parseObject(data, WHProductBarcode.class);
                            myHandler.sendEmptyMessage(-300);
                        }else {
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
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
                errMsg = "searchBarcode:"+ex.getMessage();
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
                // Clearing uploading here as well as in the other callbacks covers paths that
                // return early, such as an empty result.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Short toast on the application context; message 4 uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }




    /**
     * Only the connect button has a case: with a stored address and a bound service it asks the
     * service to reconnect, without an address it shows a toast, and with no service it does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_connect:
                String address = SPUtil.readMacFromDB(getApplicationContext(), 0);

                if (address.equals("")) {
                    Toast.makeText(ActivityWmsReceiptScanDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                } else {
                    if (printService != null) {
                        printService.reconnect();
                    }
                }
                break;
        }

    }
    /**
     * Builds a TSC job for a 75 by 50 label with gap 2 from the last productBarcode and
     * BoxtypeSelected, and sends it through printService, which must already be bound. Reference,
     * tear mode and buffer clear are added before any content so drawing starts at the origin on
     * an empty buffer.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);// 开启撕纸模式
        tsc.addSize(75, 50);// 纸（标签）尺寸
        tsc.addGap(2);// 间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        // 开启打印机状态查询
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        //标签移到有效区域内
        tsc.addReference(0, 0);
        // 撕纸模式开启
        tsc.addTear(EscCommand.ENABLE.ON);
        // 清除打印缓冲区
        tsc.addCls();
        // 打印标签参数
        //条形码（二维码）
        String qrcode =productBarcode.getBarcode()+";"+
                productBarcode.getProductCode()+";"+
                DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm")+";"+
                productBarcode.getSupplierCode()+";"+
                productBarcode.getModel();

        // The QR content joins barcode, product code, creation time formatted yyyy-MM-dd HH:mm,
        // supplier code and model with semicolons, for example B1;P9;time;S3;M7, and goes out as a
        // raw QRCODE command in UTF-8 at 30,40 with error level L and cell size 8.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qrcode+"\"\r\n","utf-8");
        // 绘制简体中文
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "厂商:"+productBarcode.getSupplierName());
        // Text lines form a column at x 290, stepping down 40 to 50 dots each; the box type and
        // barcode lines use double size.
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "品番:"+productBarcode.getModel());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "批次:"+productBarcode.getBatch());
        tsc.addText(290, 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, "日期:"+DateUtil.format(productBarcode.getCreateDate(),"yyyy-MM-dd HH:mm"));
        tsc.addText(290, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2, "器具:"+BoxtypeSelected);
        tsc.addText(30, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2, productBarcode.getBarcode());
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1, APPUtil.getCompanyName(getApplicationContext())+"1号标签");
        //  打印标签
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // Added after the print and beep commands; printTSC then sends the whole command list in
        // one call.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        printService.printTSC(tsc);
    }
}
