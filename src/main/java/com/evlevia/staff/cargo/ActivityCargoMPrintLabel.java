/*
 * Lets an operator choose a business, then an inbound order inside a date range, then an order
 * line; enter batch, package and piece counts; have the server create barcodes; and print each
 * barcode as a label through a bound PrintService. Requests go out through xUtils, and fastjson
 * parses the JSON replies. Most callback results come back as integer codes posted to myHandler,
 * which redraws views, shows error dialogs and starts printing. Selections cascade: loadBusiness
 * fills the business spinner, picking a business runs loadUid, and picking an order runs loadBill.
 * Tapping a detail or barcode row copies that row into the form. The printer's connection state
 * reaches the screen only as handler code 100, and onClick reads the resulting button text before
 * it allows any print.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.staff.R;
import com.evlevia.staff.cargo.adapter.ReceiptBarcodeMAdapter;
import com.evlevia.staff.cargo.adapter.ReceiptDetailMAdapter;
import com.evlevia.staff.cargo.model.Receipt;
import com.evlevia.staff.cargo.model.ReceiptBarcode;
import com.evlevia.staff.cargo.model.ReceiptDetail;
import com.evlevia.staff.cargo.model.ReceiptQuery;
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.model.WHReceiptAndPrintBarcode;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own listener for the two buttons and the mode radio group, and its own
 * TextToSpeech init listener, whose onInit does nothing.
 */
public class ActivityCargoMPrintLabel extends AppCompatActivity implements View.OnClickListener
,RadioGroup.OnCheckedChangeListener,TextToSpeech.OnInitListener{
    private static final String TAG = "cargoPrintLabel";
    RadioGroup group_type;
    TextView txt_sdate,txt_edate,lbl_sc;
    TextView field_model,field_info,field_brand,field_indate,field_goodscode;
    EditText field_batch,field_packagenum,field_pcs;
    /**
     * Starts as an empty Receipt, so showOrderData and the order-number check in loadBill can read
     * it before any order is loaded. Each successful loadBill replaces it.
     */
    Receipt receipt = new Receipt();
    Button btn_print;
    Button btn_connect;
    private int year;
    private int month;
    private int day;
    private PullToRefreshListView mPullRefreshListView,mPullRefreshListViewBarcode;
    private ReceiptDetailMAdapter orderAdapter;
    private ReceiptBarcodeMAdapter receiptBarcodeAdapter;

    /**
     * The same list object backs orderAdapter. It is only changed in place with clear and addAll,
     * never reassigned, so the adapter always sees its contents once notifyDataSetChanged is
     * called.
     */
    private List<ReceiptDetail> listReceiptDetail = new ArrayList<ReceiptDetail>();
    /**
     * The same list object backs receiptBarcodeAdapter. save() inserts new barcodes at the front,
     * and handler cases 6 and 7 rely on that ordering.
     */
    private List<ReceiptBarcode> listReceiptBarcode = new ArrayList<ReceiptBarcode>();
    /**
     * The order line the next save() sends. Null means no line is chosen: validate rejects that,
     * and showDetailRecord clears the form for it.
     */
    ReceiptDetail receiptDetail = new ReceiptDetail();
    /**
     * The barcode that printLabel and showBarcodeRecord read. A barcode-row tap and handler cases
     * 6 and 7 set it before those methods run.
     */
    ReceiptBarcode receiptBarcode = new ReceiptBarcode();
    JsonUtil jsonUtil ;
    /**
     * Both date views share one click listener, so this remembers which view opened the picker,
     * and Datelistener writes the chosen date back into it.
     */
    TextView textView_for_picker;
    String xbarcode = "";
    String indate = "";
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;

    int voiceIdDing2 = 0;
    private Spinner spinner_bussiness,spinner_uid;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<String> adapter_uid;
    /**
     * Index 0 is always the placeholder item with id -1. Real businesses follow from loadBusiness.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Index 0 is the placeholder and order numbers follow. initViewSpinner and loadUid both put
     * the placeholder in first.
     */
    private List<String> list_uid = new ArrayList<String>();

    /**
     * Callbacks write the error text here before posting an error code. The handler reads it only
     * when the message is handled, so it shows whatever text is current at that moment.
     */
    public String errMsg;
    /**
     * Set while a save request is in flight, so onClick ignores further print taps until a
     * callback clears it.
     */
    boolean uploading = false;
    /**
     * Printer slot index, passed both to SPUtil when the configured device is read and to
     * PrintService when reconnecting or querying status.
     */
    public static final int printer_lbl = 0;

    /**
     * Null until onServiceConnected runs. onClick checks it before calling reconnect.
     */
    private PrintService printService = null;

    /**
     * Bound in onResume and unbound in onStop. Connection changes are turned into handler code
     * 100, so the connect button text tracks printer state.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status changes are forwarded as code 100 with the status in arg1, so the button text
            // is changed in handleMessage on the looper that myHandler was created on.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int newStatus) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = newStatus;
                    myHandler.sendMessage(msg);
                }
            });

            // Reconnects the label printer as soon as the service is bound, then posts 1152 or 144
            // depending on queryStatus. Only 1152 sets the 断开 text that onClick requires before
            // printing.
            printService.reconnect(printer_lbl);
            if (printService.queryStatus(printer_lbl)) {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 1152;
                myHandler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 100;
                msg.arg1 = 144;
                myHandler.sendMessage(msg);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cargo_activity_m_printlabel);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();
    }
    /**
     * SoundPool.Builder needs API level 21 or later. Each load call returns a sample id that play
     * later uses, and loading happens in the background, so a sample may not be ready at the
     * moment it is first played.
     */
    public void initSoundPool(){
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        soundPoolBuilder.setMaxStreams(10); // 同时播放的流的最大数量
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC); // 设置音频流的合适的属性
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * BIND_AUTO_CREATE starts the service if it is not already running. The result arrives at conn
     * rather than as a return value.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(ActivityCargoMPrintLabel.this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * unbindService throws IllegalArgumentException when conn is not bound, for example when
     * onResume returned early because no printer was configured. The empty catch absorbs that
     * case.
     */
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }
    @Override
    public void onResume(){
        super.onResume();
        // An empty value means no printer is configured for printer_lbl. A toast is shown and the
        // service is not bound, so the print button stays blocked.
        String name = SPUtil.readMacFromDB(getApplicationContext(),printer_lbl);
        if(name.equals(""))
        {
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }
    /**
     * The date range defaults to fourteen days before today through today, both written as
     * yy年MM月dd日. loadUid and listener_date_range parse that exact pattern back, so any new default
     * must use the same format.
     */
    public void initView(){
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-14),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        lbl_sc = (TextView)findViewById(R.id.lbl_sc);
        field_model = (TextView)findViewById(R.id.field_model);
        field_info = (TextView)findViewById(R.id.field_info);
        field_brand = (TextView)findViewById(R.id.field_brand);
        field_indate = (TextView)findViewById(R.id.field_indate);
        field_batch = (EditText)findViewById(R.id.field_batch);
        field_packagenum = (EditText)findViewById(R.id.field_packagenum);
        field_pcs = (EditText)findViewById(R.id.field_pcs);
        field_goodscode = (EditText)findViewById(R.id.field_goodscode);
        btn_print =(Button)findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect =(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        group_type = (RadioGroup)findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(this);
        // Scanners end a scan with Enter. Handling only ACTION_DOWN means one Enter press, which
        // delivers a down and an up event, is processed once.
        field_batch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false on an empty field lets the normal Enter handling run, so a
                    // stray Enter does nothing special.
                    if ("".equals(field_batch.getText().toString())) {
                        return false;
                    }
                    // Removes any newline the scanner left in the text before the length check
                    // below.
                    field_batch.setText(field_batch.getText().toString().replaceAll("\n", ""));
                    // a longer scan is a goods code rather than a batch
                    if(field_batch.getText().toString().length() > 4){
                        // Worked example: a scan of 2315 has four characters and stays as the
                        // batch, while A1234567 moves into the goods code field and the batch
                        // field is cleared.
                        field_goodscode.setText(field_batch.getText().toString());
                        field_batch.setText("");
                    }
                    // The beep confirms the scan, and returning true consumes the Enter so it is
                    // not handled again.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    return true;
                }
                return false;
            }
        });
        // Same Enter handling as the batch field, but with no length rule: anything scanned here
        // stays a goods code.
        field_goodscode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_goodscode.getText().toString())) {
                        return false;
                    }
                    field_goodscode.setText(field_goodscode.getText().toString().replaceAll("\n", ""));
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    return true;
                }
                return false;
            }
        });
        // The spinners and both lists are created here. onCheckedChanged relies on both list views
        // and both adapters existing before the user can switch modes.
        initViewSpinner();
        initListview();
        initListviewPrinted();
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.group_type) {
            if(checkedId== R.id.rdo_type_print)
            {
                mPullRefreshListViewBarcode.setVisibility(View.GONE);
                mPullRefreshListView.setVisibility(View.VISIBLE);
                btn_print.setText("打印");
                orderAdapter.notifyDataSetChanged();
            }else if(checkedId== R.id.rdo_type_reprint){
                mPullRefreshListView.setVisibility(View.GONE);
                mPullRefreshListViewBarcode.setVisibility(View.VISIBLE);
                btn_print.setText("重打");
                receiptBarcodeAdapter.notifyDataSetChanged();
            }else {
                mPullRefreshListView.setVisibility(View.GONE);
                mPullRefreshListViewBarcode.setVisibility(View.VISIBLE);
                btn_print.setText("删除");
                receiptBarcodeAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * The placeholder is added before the adapter is built, so the order spinner shows one entry
     * until loadUid fills it.
     */
    private void initViewSpinner(){
        list_uid.add("请选择");
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android fires onItemSelected for the first selection after layout. Because that
                // first item is the placeholder, no request is sent. The setSelection(1) in
                // handler case 18 also arrives here and starts loadUid.
                if(!spinner_bussiness.getSelectedItem().toString().equals("请选择"))
                    loadUid();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        spinner_uid = (Spinner) findViewById(R.id.spinner_uid);
        adapter_uid = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list_uid);
        adapter_uid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_uid.setAdapter(adapter_uid);
        spinner_uid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real order number loads the bill. Otherwise both lists and the chosen detail
                // are cleared, and code 9 redraws the form and both lists as empty.
                if(!spinner_uid.getSelectedItem().toString().equals("请选择")&& !spinner_uid.getSelectedItem().toString().equals("")){
                    loadBill();
                }else{
                    listReceiptDetail.clear();
                    listReceiptBarcode.clear();
                    receiptDetail = null;
                    myHandler.sendEmptyMessage(9);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_uid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_uid.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

    }
    /**
     * Mode.DISABLED turns off the pull gesture, so the refresh listeners below do not run from
     * user pulls.
     */
    public void initListview(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
            .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    String label = DateUtils.formatDateTime(ActivityCargoMPrintLabel.this, System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                    // Update the LastUpdatedLabel
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    loadData();
                }
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    DateUtils.formatDateTime(ActivityCargoMPrintLabel.this, System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                }
            });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptDetailMAdapter(this, R.layout.cargo_item_receipt_detail_m ,listReceiptDetail);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position runs one ahead of the list index, so position 1 selects
                // listReceiptDetail index 0. Setting selectPostion lets the adapter highlight that
                // row.
                orderAdapter.selectPostion = position-1;
                receiptDetail = listReceiptDetail.get(position-1);
                orderAdapter.notifyDataSetChanged();
                // Code 11 copies the chosen line into the form through showDetailRecord.
                myHandler.sendEmptyMessage(11);
            }
        });
    }
    public void initListviewPrinted(){
        mPullRefreshListViewBarcode =(PullToRefreshListView) findViewById(R.id.pull_refresh_list_barcode);
        mPullRefreshListViewBarcode.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewBarcode.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityCargoMPrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityCargoMPrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListViewBarcode.getRefreshableView();
        registerForContextMenu(actualListView);
        receiptBarcodeAdapter = new ReceiptBarcodeMAdapter(this, R.layout.cargo_item_receipt_barcode_m ,listReceiptBarcode);
        actualListView.setAdapter(receiptBarcodeAdapter);
        // Same one-row offset as the detail list. Code 12 then fills the form from the chosen
        // barcode, and case 7 reuses selectPostion to decide which barcode to reprint.
        mPullRefreshListViewBarcode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                receiptBarcodeAdapter.selectPostion = position-1;
                receiptBarcode = listReceiptBarcode.get(position-1);
                receiptBarcodeAdapter.notifyDataSetChanged();
                myHandler.sendEmptyMessage(12);
            }
        });
        // Hidden at start, so only the order-line list shows until a barcode mode is chosen.
        mPullRefreshListViewBarcode.setVisibility(View.GONE);
    }

    final View.OnClickListener listener_date_range = new View.OnClickListener()  {
        @Override
        public void onClick(View v)
        {
            textView_for_picker = (TextView)v;
            // The tapped view's text is parsed with the same pattern the defaults use, and the
            // result seeds the picker. Text in any other shape would not parse.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(
                    ActivityCargoMPrintLabel.this,
                    Datelistener,
                    year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener
            = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear,
                              int monthOfYear, int dayOfMonth) {
            year = myyear; month = monthOfYear;day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // DatePicker months count from zero, hence month+1. The output is not zero-padded, so
            // month 2 and day 5 are written as 3月5日.
            textView_for_picker.setText(year+"年" +(month+1)+"月"+day+"日");
        }
    };
    /**
     * GET request carrying the token and app_version headers plus the current department and user.
     * The connect timeout is 60000 ms, which is one minute.
     */
    public void loadBusiness(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Clearing first and re-adding the placeholder keeps index 0 as the
                            // placeholder and stops a reload from duplicating entries.
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                            JSONObject job;
                            if(arr !=null && arr.size()>0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    job = arr.getJSONObject(i);
                                    // The item id packs two values: ID 7 with IsUniqueCode 1 gives
                                    // 7*10+1 = 71. The code slot holds BusinessID, which loadUid
                                    // sends as the business filter.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"),job.getString("BusinessName"),job.getString("BusinessID")));
                                }
                            }
                            // Code 18 refreshes the spinner. If exactly one business came back, it
                            // is also selected automatically.
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Codes -502 and 99999 lead to the login-timeout dialog (995). Any
                            // other failure shows the generic data error (994).
                            if ("-502".equals(errCode) || "99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    // A reply that fails to parse, or any exception while building the list, is
                    // reported as code 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is put in front of the message so the 992 dialog shows which
                // request failed.
                errMsg = "loadBusiness:"+ex.getMessage();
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
    public void loadUid(){
        // POSTs a JSON query and asks for page 1 with up to 1000 orders, so only those can appear
        // in the order spinner.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/receipt/queryPage");
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version",String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","1000");
        ReceiptQuery query = new ReceiptQuery();
        query.setDelflag(0);
        // The business filter is added only for a real selection. With the placeholder selected,
        // no business filter is sent.
        if(spinner_bussiness.getSelectedItem()!=null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")){
            query.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
        }
        query.setInStatusStr("0,1,2,3,4");
        // The window runs from 00:00:00 on the start date to 23:59:59 on the end date, so orders
        // created at any time on the end day are included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));

        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Unlike the other requests, the order list is read straight from the
                            // reply's data key instead of through jsonReturnData.
                            JSONObject objdata = JSON.parseObject(result);
                            list_uid.clear();
                            // The placeholder is re-added first so index 0 stays the placeholder
                            // after every reload.
                            list_uid.add("请选择");
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if(jsonArray.size()>0)
                            {
                                JSONObject job;

                                for(int i=0;i<jsonArray.size();i++)
                                {
                                    job=jsonArray.getJSONObject(i);
                                    list_uid.add(job.getString("OrderNo"));
                                }

                            }
                            // The adapter is refreshed here directly, not through myHandler as
                            // loadBusiness does.
                            adapter_uid.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadUid:"+ex.getMessage();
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
     * Builds supplier/month/delivery number/order type, with an empty slot for each null part.
     * Worked example: a null supplier with A, B and C for the rest gives /A/B/C, and all nulls
     * give ///. It then refreshes the detail part of the form.
     */
    public void showOrderData(){
        String orderInfo="";
        if(receipt!=null){
            orderInfo = receipt.getSupplierName()==null ? "":receipt.getSupplierName().toString();
            if(receipt.getBelongMonth()==null)
                orderInfo +="/";
            else
                orderInfo +="/"+receipt.getBelongMonth().toString();
            if(receipt.getSupplierDeliveryNo()==null)
                orderInfo +="/";
            else
                orderInfo +="/"+receipt.getSupplierDeliveryNo().toString();
            if(receipt.getOrderType()==null)
                orderInfo +="/";
            else
                orderInfo +="/"+receipt.getOrderType().toString();
        }
        lbl_sc.setText(orderInfo);
        showDetailRecord();
    }
    /**
     * Fills the form from receiptDetail, or resets it when no line is chosen. Handler codes 9 and
     * 11 call it, and code 9 reaches it through showOrderData.
     */
    public void showDetailRecord(){
        if(receiptDetail !=null)
        {
            field_model.setText(receiptDetail.getModel());
            field_brand.setText(receiptDetail.getBrand());
            field_goodscode.setText(receiptDetail.getGoodscode());
            field_info.setText(receiptDetail.getProductName()+"/"+receiptDetail.getSpecs()+"/"+receiptDetail.getWeight()+"/"+ receiptDetail.getVolume()+"/"+ receiptDetail.getUnit());
            // Clearing the batch makes the operator scan a fresh batch for each line, because
            // validate rejects an empty batch.
            field_batch.setText("");
            // The date shown comes from the order's actual receipt date, not from the line.
            field_indate.setText(DateUtil.format(receipt.getReceiptDateActual(),"MM-dd HH:mm"));
            // The package count defaults to the line's QtyInUint. The operator can edit it before
            // saving.
            field_packagenum.setText(String.valueOf(receiptDetail.getQtyInUint()));
        }
        else
        {
            field_brand.setText("");
            field_model.setText("");
            field_info.setText("");
            field_goodscode.setText("");
            field_indate.setText("");
            field_batch.setText("");
            // With no line chosen, the package count resets to 1 and the piece count is left as it
            // was.
            field_packagenum.setText("1");
        }
    }
    /**
     * Reads receiptBarcode, which the row tap sets before posting code 12. The piece count is
     * forced to 1.
     */
    public void showBarcodeRecord(){
        field_model.setText(receiptBarcode.getModel());
        field_brand.setText(receiptBarcode.getBrand());
        field_goodscode.setText(receiptBarcode.getGoodscode());
        field_info.setText(receiptBarcode.getProductName()+"/"+receiptBarcode.getSpecs()+"/"+receiptBarcode.getWeight()+"/"+ receiptBarcode.getVolume()+"/"+ receiptBarcode.getUnit());
        field_batch.setText(receiptBarcode.getBatch());
        field_packagenum.setText(String.valueOf(receiptBarcode.getQtyInUint()));
        field_pcs.setText("1");
        field_indate.setText(DateUtil.format(receipt.getReceiptDateActual(),"MM-dd HH:mm"));
    }
    /**
     * Created while the activity is constructed, so the no-argument Handler is tied to the UI
     * thread's looper. Codes up to 18 drive the form and printing, 100 carries printer state, and
     * codes from 990 upward and -300 report errors.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Closes the activity once the dialog is confirmed.
                    AlertDialog alert00 = new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create();                       //创建AlertDialog对象
                    alert00.show();
                    break;
                case 2:
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    save();
                    break;
                case 6:
                    // arg1 is the number of barcodes save() just inserted at the front. Worked
                    // example: with 3, indices 0, 1 and 2 are printed, one label command batch
                    // each. loadBill then reloads the order from the server.
                    for (int i = 0; i < msg.arg1; i++) {
                        receiptBarcode = listReceiptBarcode.get(i);
                        printLabel();
                    }
                    loadBill();
                    receiptBarcodeAdapter.notifyDataSetChanged();
                    break;
                // Reprint takes the row picked in the list, or else the first barcode of
                // listReceiptBarcode. After save() that is the newest barcode, because new
                // barcodes are inserted at index 0. An empty list prints nothing.
                case 7://reprint
                    if (receiptBarcodeAdapter.selectPostion >= 0 && receiptBarcodeAdapter.selectPostion < listReceiptBarcode.size()) {
                        receiptBarcode = listReceiptBarcode.get(receiptBarcodeAdapter.selectPostion);
                    } else {
                        if (listReceiptBarcode.isEmpty())
                            break;
                        receiptBarcode = listReceiptBarcode.get(0);
                    }
                    printLabel();
                    loadBill();
                    receiptBarcodeAdapter.notifyDataSetChanged();
                    break;
                case 9://显示货件信息
                    // Redraws the order header and the form, then both lists.
                    showOrderData();
                    receiptBarcodeAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 11://选中了detail
                    showDetailRecord();
                    break;
                case 12://选中了Barcode
                    showBarcodeRecord();
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one business. Selecting index 1
                    // fires the spinner's listener, which runs loadUid.
                    if(list_bussiness.size()==2)
                        spinner_bussiness.setSelection(1);
                    break;
                case 100:
                    // printer connection state
                    switch (msg.arg1) {
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;

                case 999:
                    // validate uses this code, with errMsg shown as both the title and the body.
                    new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991://取消error
                    new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through: the 992 dialog is shown as well
                case 992:
                    new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case -300:
                // Server code -300 from save() shares the 994 dialog.
                case 994:
                    new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // After the dialog is confirmed, the user is sent to the login screen.
                    new AlertDialog.Builder(ActivityCargoMPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityCargoMPrintLabel.this);
                        }
                    }).create().show();
                    break;
                // Codes 997 and 998 show errMsg as a toast, short and long respectively.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * GETs the order chosen in the uid spinner together with its lines and barcodes. It runs on
     * order selection and again after every print from handler cases 6 and 7.
     */
    public void loadBill() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNoWithBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("OrderNo", spinner_uid.getSelectedItem().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Both lists are emptied and the adapters notified before parsing, so
                            // the old rows disappear at once. If parsing then fails, the lists
                            // stay empty and code 993 is shown.
                            listReceiptDetail.clear();
                            listReceiptBarcode.clear();
                            orderAdapter.notifyDataSetChanged();
                            receiptBarcodeAdapter.notifyDataSetChanged();
                            // When the reload returns the same order number, as after a print,
                            // receiptDetail is kept so the operator can save the same line again.
                            // A different order clears it.
                            String oldOrderNo = receipt != null ? receipt.getOrderNo() : null;
                            receipt = JSON.parseObject(data, Receipt.class);
                            if (oldOrderNo == null || !oldOrderNo.equals(receipt.getOrderNo()))
                                receiptDetail = null;
                            listReceiptDetail.addAll(receipt.getDetails());
                            listReceiptBarcode.addAll(receipt.getDetailsBarcode());
                            // Code 9 redraws the header, the form and both lists from the new
                            // receipt.
                            myHandler.sendEmptyMessage(9);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBill:"+ex.getMessage();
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
    public void loadData() {

        myHandler.sendEmptyMessage(3);
    }
    @Override
    public void onInit(int status) {
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * onClick calls this only after validate has passed, so receipt, receiptDetail and the piece
     * count are in place. The server's reply lists the barcodes it created.
     */
    public void save(){
        // Set before the request goes out, so a second print tap during the upload is ignored by
        // onClick.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "cargo/order/ReceiptAndPrintBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        WHReceiptAndPrintBarcode data = new WHReceiptAndPrintBarcode();
        data.setOrderNo(receipt.getOrderNo());
        data.setProductCode(receiptDetail.getProductCode());
        data.setBatch(field_batch.getText().toString());
        data.setPcs(Integer.parseInt(field_pcs.getText().toString()));
        data.setQtyInUint(Integer.parseInt(field_packagenum.getText().toString()));
        // JSONArray.toJSONString is fastjson's static serializer, so the single object is sent as
        // a JSON object.
        pdest.setBodyContent(JSONArray.toJSONString(data));
        pdest.setAsJsonContent(true) ;
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                uploading =false;
                try {
                    if(result != null && !result.equals("")){
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            List<ReceiptBarcode> tmpslist = JSON.parseArray(data,ReceiptBarcode.class);
                            // The new barcodes go to the front of both the receipt's list and the
                            // adapter's list. Worked example: two new barcodes on top of five
                            // existing ones end up at indices 0 and 1, which is what handler case
                            // 6 prints.
                            receipt.getDetailsBarcode().addAll(0,tmpslist);
                            listReceiptBarcode.addAll(0,tmpslist);
                            // arg1 carries how many barcodes to print from the front of the list.
                            myHandler.sendMessage(myHandler.obtainMessage(6, tmpslist.size(), 0));
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Besides the login codes, -300 gets its own message code, which the
                            // handler shows with the 994 dialog.
                            if("-502".equals(errCode) ||"99999".equals(errCode))
                                myHandler.sendEmptyMessage(995);
                            else if("-300".equals(errCode))
                                myHandler.sendEmptyMessage(-300);
                            else
                                myHandler.sendEmptyMessage(994);
                        }

                    }

                }catch (Exception esx){
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after the other callbacks, so the flag is cleared on
                // every path.
                uploading = false;
            }
        });
    }
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),
                err,
                Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks the bound service to reconnect. The new state comes back only through the
            // status callback, as code 100.
            case R.id.btn_connect:
                if(printService!=null)
                    printService.reconnect();
                break;
            case R.id.btn_print:
                // Printing needs the connect button to read 断开, which only status 1152 produces.
                // Otherwise a reconnect is attempted and the tap is refused.
                if(!btn_connect.getText().toString().startsWith("断开"))
                {
                    if(printService!=null)
                        printService.reconnect();
                    messageBox("打印机未连接！！！");
                    return;
                }
                switch (group_type.getCheckedRadioButtonId()) {
                    case R.id.rdo_type_print:
                        // New labels need no upload in flight and a form that passes validate.
                        // Printing itself starts only after the server replies, through handler
                        // code 6.
                        if (!uploading && validate()) {
                            save();
                        }
                        break;
                    case R.id.rdo_type_reprint:
                        // Reprint sends nothing to the server. Handler case 7 chooses the barcode
                        // and prints it.
                        myHandler.sendEmptyMessage(7);
                        break;
                }

                break;
            default:
                break;
        }
    }
    /**
     * Checks run in a fixed order (business, order, batch, package count, chosen line, piece
     * count), and the first failure sets errMsg and posts 999. Worked example: with no line chosen
     * but every field filled, the chosen-line message is shown.
     */
    public boolean validate(){
        if(spinner_bussiness.getSelectedItem()==null || spinner_bussiness.getSelectedItem().toString().equals("") || spinner_bussiness.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(spinner_uid.getSelectedItem()==null || spinner_uid.getSelectedItem().toString().equals("") || spinner_uid.getSelectedItem().toString().equals("请选择"))
        {
            errMsg = "请先选择进货单！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_batch.getText().toString().equals("")) {
            errMsg = "周期不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (field_packagenum.getText().toString().equals("")) {
            errMsg = "包装数不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (receiptDetail == null) {
            errMsg = "请先选择明细！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // An empty piece count and a non-numeric one both throw NumberFormatException, so both
        // produce the same message.
        try {
            Integer.parseInt(field_pcs.getText().toString());
        } catch (NumberFormatException e) {
            errMsg = "件数不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    /**
     * Builds one label for receiptBarcode and sends it to the printer. The caller must have set
     * receiptBarcode and have a bound printService, which the 断开 check in onClick implies.
     */
    void printLabel(){
        String Barcode = receiptBarcode.getBarcode();
        String batch = receiptBarcode.getBatch();
        String name = receiptBarcode.getProductName();
        String danwei = receiptBarcode.getUnit();
        String weight = receiptBarcode.getWeight();
        String volume = receiptBarcode.getVolume();
        String model = receiptBarcode.getModel();
        String indate = receiptBarcode.getCreateDate();
        // The area text printed at the bottom comes from the order's business name, not from the
        // barcode.
        String area = receipt.getBusinessName();
        String brand = receiptBarcode.getBrand();
        // Base y offset for the text rows. Moving it shifts the whole text and barcode block
        // together.
        int start_y = 50;

        // LabelCommand only collects commands. Nothing reaches the printer until printTSC.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON); // 开启撕纸模式
        tsc.addSize(75, 50); // 设置标签尺寸
        tsc.addGap(2); // 设置标签间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启打印机状态回传
        tsc.addReference(0, 0);// 设置标签原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        // CLS clears the printer's image buffer, so nothing left from the previous label is drawn
        // again.
        tsc.addCls();// 打印前先清除
        // 绘制二维码
        String qrcode = Barcode + ";"+ name + ";"+ danwei + ";"+ weight + ";"+ volume + ";"+ model + ";"+ indate + ";"+ batch ;
        // The QR command is written as a raw string at x 5, y 30, with error level L, cell width
        // 6, auto mode and no rotation. The content joins eight fields with semicolons, such as
        // B1;N;U;W;V;M;D;P, and a null field becomes the text null through string concatenation.
        tsc.addStrToCommand("QRCODE 5,30," + LabelCommand.EEC.LEVEL_L + ",6,A,"
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode
                + "\"\r\n", "utf-8");
        // The right-hand column starts at x 240, beside the QR code. Rows step by 40 from start_y,
        // giving y values 50, 90, 130, 170 and 210.
        tsc.addText(240, start_y+0, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "型号:" + model);
        tsc.addText(240, start_y+40, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "体积:" + volume + " 重量:" + weight);
        tsc.addText(240, start_y+80, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期:" + batch + " 单位:" + danwei);
        tsc.addText(240, start_y+120, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "名称:" + name);
        tsc.addText(240, start_y+160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "日期:" + indate);
        // The lower block starts at x 20, with brand at y 265 and the barcode text at 305. The
        // CODE128 barcode sits at x 240, y 260, is 70 high and has no human-readable line, which
        // is why the barcode is also printed as text.
        tsc.addText(20, start_y+215, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品牌：" + brand );
        tsc.addText(20, start_y+255, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "条码：" + Barcode );
        // 绘制条形码
        tsc.add1DBarcode(240, start_y+210, LabelCommand.BARCODETYPE.CODE128, 70,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, Barcode);
        // The business name goes on the last row, at y 345.
        tsc.addText(20, start_y+295, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, area);
        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // Sends the collected commands through the bound service. handleMessage calls this once
        // per barcode in case 6.
        printService.printTSC(tsc);
    }
}
