/*
 * Drives a label-printing screen for inbound receipts. The user picks a business and then an order
 * number, and the order's detail lines and already issued barcodes are fetched and listed. A
 * chosen detail, plus a typed batch, piece count and package count, is posted to the server, which
 * returns new barcodes that are printed as label commands through a bound print service; a radio
 * group switches between printing from detail lines and reprinting an existing barcode. Network
 * callbacks do not build dialogs themselves: they fill the shared lists or store text in errMsg
 * and post a numeric code to myHandler, which updates the views. The steps run in order:
 * loadBusiness fills the first spinner, a business selection triggers loadUid, an order selection
 * triggers loadBill, and validate passes only after a detail row has been picked.
 */
package com.evlevia.staff.cargo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Service;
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
import com.evlevia.staff.cargo.adapter.ReceiptBarcodeAdapter;
import com.evlevia.staff.cargo.adapter.ReceiptDetailAdapter;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own click listener for the connect and print buttons and as the radio group's
 * change listener. Most state lives in fields shared by the UI listeners, the HTTP callbacks and
 * myHandler, so a value written in a callback is read later, when the matching message code is
 * handled.
 */
public class ActivityCargoPrintLabel extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextToSpeech.OnInitListener {

    private static final String TAG = "cargoPrintLabel";
    private PullToRefreshListView mPullRefreshListView;
    private PullToRefreshListView mPullRefreshListViewBarcode;
    private ReceiptDetailAdapter orderAdapter;
    private ReceiptBarcodeAdapter receiptBarcodeAdapter;
    /**
     * Backing list handed to orderAdapter in initListview. loadBill and the order spinner listener
     * clear and refill this same instance, so it must be changed in place and never reassigned, or
     * the adapter would keep showing the old list.
     */
    private List<ReceiptDetail> listReceiptDetail = new ArrayList<>();
    /**
     * Backing list for receiptBarcodeAdapter, kept in place for the same reason. save also inserts
     * newly issued barcodes at its front, and message 6 depends on that.
     */
    private List<ReceiptBarcode> listReceiptBarcode = new ArrayList<>();
    /**
     * Order last parsed by loadBill. showOrderData reads its header fields, showDetailRecord takes
     * the batch from it, and save reads its order number.
     */
    Receipt receipt = new Receipt();
    /**
     * Detail line picked in the upper list. It is set to null whenever an order is chosen or
     * cleared, and validate refuses to save while it is null.
     */
    ReceiptDetail receiptDetail = new ReceiptDetail();
    /**
     * Barcode that printLabel renders. It is set either by a click in the barcode list or by
     * message 6 while that handler walks the newly saved barcodes.
     */
    ReceiptBarcode receiptBarcode = new ReceiptBarcode();
    JsonUtil jsonUtil;
    /**
     * Text for the next error dialog or toast. Writers set it just before posting a message code,
     * and the handler shows whatever it holds when the message is processed, so a later failure
     * overwrites an earlier one that has not been shown yet.
     */
    public String errMsg;
    String xbarcode = "";
    String indate = "";
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool, and 0 before that. Only the beep ID
     * is played by the shown key listeners.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    TextView lbl_sc;
    EditText field_batch;
    TextView field_model;
    TextView field_brand;
    TextView field_specs;
    TextView field_speedlevel;
    TextView field_loadindex;
    TextView field_figure;
    TextView field_goodscode;

    private Spinner spinner_bussiness;
    /**
     * Business choices behind spinner_bussiness. loadBusiness rebuilds the list with a placeholder
     * item at index 0, and validate rejects that placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_uid;
    /**
     * Order numbers for the second spinner. Index 0 is the placeholder, added in initViewSpinner
     * and again on each successful loadUid.
     */
    private List<String> list_uid = new ArrayList<>();
    private ArrayAdapter<String> adapter_uid;
    Button btn_print;
    EditText field_tyrecode;
    EditText field_pcs;
    EditText field_packagenum;
    RadioGroup group_type;
    Button btn_connect;
    TextView txt_sdate;
    TextView txt_edate;
    String PID = "0";
    String Source = "";//收货视图中：入库单来源
    String BelongMonth = "";//收货视图中：入库单帐务月份
    String SourceOrderNo = "";//收货视图中：入库单来源编号
    String OrderType = "";//收货视图中：入库单类型，普通、他仓
    String BelongDepart = "";//收货视图中：归属部门
    int refillSpinnerType = 0;
    /**
     * True from the start of save until its request succeeds, fails, is cancelled or finishes.
     * onClick checks it, so a second tap cannot post the same receipt again while one is pending.
     */
    boolean uploading = false;

    SoundPool soundPool;
    /**
     * Date field that opened the picker. The shared Datelistener writes the chosen date back into
     * whichever of the two fields this points at.
     */
    TextView textView_for_picker;
    /**
     * Picker seed and result values. month holds the picker's zero-based month, which updateDate
     * shifts by one when it writes the text.
     */
    private int day;
    private int year;
    private int month;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 						//调用父类的onCreate()方法
        setContentView(R.layout.cargo_activity_printlabel);				//加载布局
        // jsonUtil and the sound samples must exist before initView attaches listeners that use
        // them. loadBusiness comes last because its callback fills the spinner that initView
        // creates.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        loadBusiness();
    }

    /**
     * Builds a pool that can play up to ten streams at once on the music stream and queues all
     * eight clips. Loading is asynchronous, so a play call made before a clip has finished loading
     * may be silent. The load-complete listener is empty, so no code waits for loading to finish.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = null;
        builder = new SoundPool.Builder();
        builder.setMaxStreams(10);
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
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Binds to PrintService and creates it if needed. The binder arrives later in
     * conn.onServiceConnected, so printService stays null until then.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(ActivityCargoPrintLabel.this, PrintService.class);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Unbinding a connection that was never bound throws. This happens when onResume returned
        // early because no printer address was stored. The exception is swallowed so that onStop
        // always reaches super.
        try {
            //解除绑定
            unbindService(conn);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored printer address for index 0. An empty value means no printer is set up,
        // so the service is not bound and printService stays null; printLabel reports that case
        // with a toast.
        String mac = SPUtil.readMacFromDB(this.getApplicationContext(), 0);
        if (mac.equals("")) {
            Toast.makeText(ActivityCargoPrintLabel.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Looks up the form's views and attaches their listeners. The two date fields start as a
     * fourteen-day window ending today, written in the same pattern that listener_date_range and
     * loadUid parse back. The batch key listener writes into field_tyrecode, which is looked up
     * only after that listener is attached; this works because the listener runs on a later key
     * press, by which time the field is set. The spinners and both lists are set up last.
     */
    public void initView() {
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -14), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        field_batch = (EditText) findViewById(R.id.field_batch);
        field_loadindex = (TextView) findViewById(R.id.field_loadindex);
        field_speedlevel = (TextView) findViewById(R.id.field_speedlevel);
        field_pcs = (EditText) findViewById(R.id.field_pcs);
        field_packagenum = (EditText) findViewById(R.id.field_packagenum);
        field_brand = (TextView) findViewById(R.id.field_brand);
        field_specs = (TextView) findViewById(R.id.field_specs);
        field_model = (TextView) findViewById(R.id.field_model);
        field_figure = (TextView) findViewById(R.id.field_figure);
        field_goodscode = (TextView) findViewById(R.id.field_goodscode);
        lbl_sc = (TextView) findViewById(R.id.lbl_sc);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(this);


        field_batch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果是回车键去掉系统默认换行事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // On an empty field the Enter key is not consumed, so the field handles it as
                    // usual.
                    if ("".equals(field_batch.getText().toString())) {
                        return false;
                    }
                    // Any newline already in the text is removed so the value stays on a single
                    // line.
                    field_batch.setText(field_batch.getText().toString().replaceAll("\n", ""));
                    // Entries longer than four characters are treated as a code for field_tyrecode
                    // rather than a batch. A 12-character input moves there and the batch field is
                    // emptied, while a 4-character input stays as the batch.
                    if (field_batch.getText().toString().length() > 4) {
                        field_tyrecode.setText(field_batch.getText().toString());
                        field_batch.setText("");
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Consuming the Enter press stops the field from inserting its own line break.
                    return true;
                }
                return false;
            }
        });

        field_tyrecode = (EditText) findViewById(R.id.field_tyrecode);
        field_tyrecode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //如果是回车键去掉系统默认换行事件
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_tyrecode.getText().toString())) {
                        return false;
                    }
                    // Same clean-up as the batch field, without the length test. This text is
                    // later sent by save as the supplier QR code.
                    field_tyrecode.setText(field_tyrecode.getText().toString().replaceAll("\n", ""));
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    return true;
                }
                return false;
            }
        });
        initViewSpinner();
        initListview();
        initListviewPrinted();
    }

    /**
     * Switches which list is visible and relabels the print button for the three modes. Printing
     * new labels uses the detail list, while reprint and the third mode both show the barcode
     * list. onClick reads the checked id again at click time, so the button's action follows
     * whichever mode is checked then, and notifying the adapter redraws the list that has just
     * become visible.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.group_type) {
            if (checkedId == R.id.rdo_type_print) {
                mPullRefreshListViewBarcode.setVisibility(View.GONE);
                mPullRefreshListView.setVisibility(View.VISIBLE);
                btn_print.setText("打印");
                orderAdapter.notifyDataSetChanged();
            } else if (checkedId == R.id.rdo_type_reprint) {
                mPullRefreshListView.setVisibility(View.GONE);
                mPullRefreshListViewBarcode.setVisibility(View.VISIBLE);
                btn_print.setText("重打");
                receiptBarcodeAdapter.notifyDataSetChanged();
            } else {
                mPullRefreshListView.setVisibility(View.GONE);
                mPullRefreshListViewBarcode.setVisibility(View.VISIBLE);
                btn_print.setText("删除");
                receiptBarcodeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared by both date fields. It seeds the picker from the field's current text, parsed with
     * the pattern that initView writes, and remembers which field was tapped.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityCargoPrintLabel.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Receives the picked date for whichever field textView_for_picker holds. The new text takes
     * effect the next time loadUid runs; no reload is started here.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear,
                              int dayOfMonth) {

            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //更新日期
        private void updateDate() {
            // DatePicker months are zero-based, so monthOfYear 2 is written as 3. The year is
            // written as the picker's full year value.
            textView_for_picker.setText(new StringBuilder().append(year).append("年")
                    .append((month + 1)).append("月").append(day).append("日"));
        }

    };

    /**
     * Wires the business and order spinners. Choosing a real business enables or disables the
     * load-index and speed fields, depending on a text match on the business name, and then
     * fetches that business's orders. Choosing a real order fetches its details; choosing the
     * placeholder order clears both lists and the selected detail and posts message 9 to blank the
     * form. The touch and focus listeners do nothing and return false, which leaves the spinners'
     * default behaviour untouched.
     */
    private void initViewSpinner() {
        list_uid.add("请选择");

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);                  //将适配器与下拉框绑定
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    if (spinner_bussiness.getSelectedItem().toString().contains("迪乐泰")) {
                        field_loadindex.setEnabled(false);
                        field_speedlevel.setEnabled(false);
                    } else {
                        field_loadindex.setEnabled(true);
                        field_speedlevel.setEnabled(true);
                    }
                    loadUid();
                }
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
        adapter_uid = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_uid);
        adapter_uid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_uid.setAdapter(adapter_uid);                  //将适配器与下拉框绑定
        spinner_uid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty item is handled the same way as the placeholder.
                if (!spinner_uid.getSelectedItem().toString().equals("请选择") &&
                        !spinner_uid.getSelectedItem().toString().equals("")) {
                    refillSpinnerType = 0;
                    // A detail from the previous order must not carry over to the new one. Until a
                    // row is clicked again, validate rejects saving.
                    receiptDetail = null;
                    loadBill();
                } else {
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
     * Sets up the detail list with pulling disabled, so its refresh callbacks are not reached
     * while the mode stays DISABLED. A row click stores the raw position in the adapter for
     * highlighting and takes the detail at position minus one, because the click position is one
     * more than the data index here: position 1 selects element 0. Message 11 then copies that
     * detail into the form.
     */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityCargoPrintLabel.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                String label = DateUtils.formatDateTime(ActivityCargoPrintLabel.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptDetailAdapter(this, R.layout.cargo_item_receipt_detail, listReceiptDetail);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapter.selectPostion = position;
                receiptDetail = listReceiptDetail.get(position - 1);
                orderAdapter.notifyDataSetChanged();
                myHandler.sendEmptyMessage(11);
            }
        });
    }

    /**
     * Same setup for the barcode list. A row click selects the barcode at position minus one and
     * posts message 12 to show it in the form. The list starts hidden because the form opens in
     * print mode, and onCheckedChanged shows it for the other two modes.
     */
    public void initListviewPrinted() {
        mPullRefreshListViewBarcode = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_barcode);
        mPullRefreshListViewBarcode.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListViewBarcode.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityCargoPrintLabel.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                String label = DateUtils.formatDateTime(ActivityCargoPrintLabel.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListViewBarcode.getRefreshableView();

        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        receiptBarcodeAdapter = new ReceiptBarcodeAdapter(this, R.layout.cargo_item_receipt_barcode, listReceiptBarcode);
        actualListView.setAdapter(receiptBarcodeAdapter);
        mPullRefreshListViewBarcode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                receiptBarcodeAdapter.selectPostion = position;
                receiptBarcode = listReceiptBarcode.get(position - 1);
                receiptBarcodeAdapter.notifyDataSetChanged();
                myHandler.sendEmptyMessage(12);
            }
        });
        mPullRefreshListViewBarcode.setVisibility(View.GONE);
    }

    /**
     * Fetches the businesses for the current user and department and fills the first spinner. A
     * null or empty body does nothing. Transport failures post 991 when cancelled and 992 on
     * error, and a parsing exception posts 993.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityCargoPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityCargoPrintLabel.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                String errCode = null;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            // The placeholder always comes first, so a saved default position
                            // counts it as index 0.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item's number packs two values as ID*10 plus the
                                    // IsUniqueCode flag, so ID 7 with flag 1 becomes 71. The code
                                    // slot carries BusinessID, which loadUid sends as its filter.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error codes -502 and 99999 lead to the login dialog, 995. Any other
                            // server error shows the 994 dialog with the server's message.
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
        });
    }

    public void loadUid() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityCargoPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityCargoPrintLabel.this)));
        // Only the first page of at most 1000 receipts is requested, so the order spinner lists no
        // more than that.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "1000");
        ReceiptQuery query = new ReceiptQuery();
        query.setDelflag(0);
        // With the placeholder or nothing selected, no business filter is set and the query is not
        // narrowed by business.
        if (spinner_bussiness.getSelectedItem() != null &&
                !spinner_bussiness.getSelectedItem().toString().equals("") &&
                !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // Receipts must be undeleted and have a status in 0 to 4.
        query.setInStatusStr("0,1,2,3,4");
        // The range runs from the start of the start date to the last second of the end date, so
        // both boundary days are included in full.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadUid:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                String errCode = null;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject objdata = JSON.parseObject(result);
                            // The order list is rebuilt in place, placeholder first and then each
                            // OrderNo in server order. The adapter is notified directly here
                            // rather than through the handler.
                            list_uid.clear();
                            list_uid.add("请选择");
                            JSONArray jsonArray = objdata.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    list_uid.add(job.getString("OrderNo"));
                                }
                            }
                            adapter_uid.notifyDataSetChanged();
                        } else {
                            errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
        });
    }

    /**
     * Writes the order header into lbl_sc as supplier/month/delivery number/order type, where a
     * missing part leaves its slot empty. For example, supplier A, no month, delivery D1 and no
     * type gives A//D1/. A null receipt clears the label. It then redraws the detail form, so
     * message 9 refreshes both the header and the detail.
     */
    public void showOrderData() {
        String orderInfo = "";
        if (receipt != null) {
            orderInfo = receipt.getSupplierName() == null ? "" : receipt.getSupplierName().toString();
            if (receipt.getBelongMonth() != null) {
                orderInfo += "/" + receipt.getBelongMonth().toString();
            } else {
                orderInfo += "/";
            }
            if (receipt.getSupplierDeliveryNo() != null) {
                orderInfo += "/" + receipt.getSupplierDeliveryNo().toString();
            } else {
                orderInfo += "/";
            }
            if (receipt.getOrderType() != null) {
                orderInfo += "/" + receipt.getOrderType().toString();
            } else {
                orderInfo += "/";
            }
        }
        lbl_sc.setText(orderInfo);
        showDetailRecord();
    }

    /**
     * Copies the selected detail into the form. The batch is taken from the order, not the detail,
     * and the scanned code is cleared so that a code from an earlier item is not submitted with
     * this one. Source and BelongDepart follow the detail. With no detail selected, the
     * descriptive fields, the code, Source and BelongDepart are cleared, while the batch, piece
     * count and package count keep their current values.
     */
    public void showDetailRecord() {
        if (receiptDetail != null) {
            field_brand.setText(receiptDetail.getBrand());
            field_specs.setText(receiptDetail.getSpecs());
            field_model.setText(receiptDetail.getModel());
            field_figure.setText(receiptDetail.getFigure());
            field_goodscode.setText(receiptDetail.getGoodscode());
            field_loadindex.setText(receiptDetail.getLoadindex());
            field_speedlevel.setText(receiptDetail.getSpeedlevel());
            field_tyrecode.setText("");
            field_batch.setText(receipt.getBatch());
            Source = receiptDetail.getSourceName();
            BelongDepart = receiptDetail.getBelongDepart();
        } else {
            field_brand.setText("");
            field_specs.setText("");
            field_model.setText("");
            field_figure.setText("");
            field_goodscode.setText("");
            field_loadindex.setText("");
            field_speedlevel.setText("");
            field_tyrecode.setText("");
            Source = "";
            BelongDepart = "";
        }
    }

    /**
     * Fills the form from the barcode picked in the barcode list, including its stored batch and
     * supplier code. The piece count becomes 1, which matches the single label that message 7
     * prints. There is no null branch, so the method expects receiptBarcode to hold a row.
     */
    public void showBarcodeRecord() {
        field_brand.setText(receiptBarcode.getBrand());
        field_specs.setText(receiptBarcode.getSpecs());
        field_model.setText(receiptBarcode.getModel());
        field_figure.setText(receiptBarcode.getFigure());
        field_goodscode.setText(receiptBarcode.getGoodscode());
        field_pcs.setText("1");
        field_speedlevel.setText(receiptBarcode.getSpeedlevel());
        field_loadindex.setText(receiptBarcode.getLoadindex());
        field_tyrecode.setText(receiptBarcode.getSupplierQRcode());
        field_batch.setText(receiptBarcode.getBatch());
        Source = receiptBarcode.getSourceName();
        BelongDepart = receiptBarcode.getBelongDepart();
    }

    /**
     * Fetches the selected order together with its detail lines and issued barcodes. It runs on
     * every selection of a real order and again after every print, so after printing the lists are
     * rebuilt from the server's copy. Failures map to the same codes as in loadBusiness.
     */
    public void loadBill() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/getByOrderNoWithBarcode");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityCargoPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityCargoPrintLabel.this)));
        pdest.addQueryStringParameter("OrderNo", spinner_uid.getSelectedItem().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBill:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                String errCode = null;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Both backing lists are emptied and their adapters told before
                            // refilling, so the views do not draw rows that are about to be
                            // replaced.
                            listReceiptDetail.clear();
                            listReceiptBarcode.clear();
                            orderAdapter.notifyDataSetChanged();
                            receiptBarcodeAdapter.notifyDataSetChanged();
                            // The parsed Receipt replaces the field, and its details and barcodes
                            // are copied into the backing lists rather than taking their place,
                            // which keeps the adapters bound to the same instances.
                            receipt = JSON.parseObject(data, Receipt.class);
                            listReceiptDetail.addAll(receipt.getDetails());
                            listReceiptBarcode.addAll(receipt.getDetailsBarcode());
                            myHandler.sendEmptyMessage(9);
                        } else {
                            errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
        });
    }

    /**
     * Posts message 3 to the handler. The pull-to-refresh callbacks are its only callers here.
     */
    public void loadData() {
        myHandler.sendEmptyMessage(3);
    }

    @Override
    public void onInit(int status) {

    }

    /**
     * Printer index passed to reconnect and queryStatus, the same index 0 that onResume uses when
     * reading the stored address.
     */
    public static final int printer_lbl = 0;
    /**
     * Null until binding completes, and printLabel checks it before sending.
     */
    private PrintService printService = null;
    /**
     * Binding callbacks. Status reports from the service are turned into message 100, with the
     * status in arg1, so the connect button is relabelled by the handler.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            //绑定成功
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;

            // From this point on, printLabel can send jobs.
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
            // Reconnects index printer_lbl and then reports the state at once: 1152 when
            // queryStatus returns true, otherwise 144. The handler shows these as two different
            // button labels.
            printService.reconnect(printer_lbl);
            //获取连接状态
            if (printService.queryStatus(printer_lbl)) {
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
        public void onServiceDisconnected(ComponentName componentName) {
            // Losing the service is reported with the same 144 code that a failed status query
            // uses.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void save() {
        // Set before the request goes out and cleared in every callback, including onFinished, so
        // the flag drops even when a callback throws.
        uploading = true;
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/ReceiptAndPrintBarcodeMulti");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityCargoPrintLabel.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityCargoPrintLabel.this)));
        WHReceiptAndPrintBarcode data = new WHReceiptAndPrintBarcode();
        // Requires receipt and receiptDetail from a loaded order and a clicked detail row;
        // validate checks the detail but not the receipt.
        data.setOrderNo(receipt.getOrderNo());
        data.setProductCode(receiptDetail.getProductCode());
        data.setBatch(field_batch.getText().toString());
        data.setSupplierQRcode(field_tyrecode.getText().toString());
        // The piece and package counts are parsed as integers; validate only checks that they are
        // not empty.
        data.setPcs(Integer.parseInt(field_pcs.getText().toString()));
        data.setQtyInUint(Integer.parseInt(field_packagenum.getText().toString()));
        pdest.setBodyContent(JSONArray.toJSONString(data));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "save:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
            }

            @Override
            public void onSuccess(String result) {
                String errCode = null;
                uploading = false;
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            List<ReceiptBarcode> tmpslist = JSON.parseArray(data, ReceiptBarcode.class);
                            // The new barcodes go to the front of both the receipt's list and the
                            // backing list, which keeps the two in step. Message 6 then prints
                            // them by index starting at zero.
                            receipt.getDetailsBarcode().addAll(0, tmpslist);
                            listReceiptBarcode.addAll(0, tmpslist);
                            myHandler.sendEmptyMessage(6);
                        } else {
                            errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode) || "99999".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(errCode)) {
                                // -300 has its own code but is handled by the same case as 994, so
                                // it shows the same dialog.
                                myHandler.sendEmptyMessage(-300);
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
        });
    }

    /**
     * Single dispatch point for UI work. Listeners and HTTP callbacks post a numeric what code
     * and, for dialogs, leave their text in errMsg. Because it is a field created with the
     * activity, the handler is bound to the main thread's looper, so dialogs and view updates run
     * there.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Confirms success and closes the activity once the user taps the button.
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                            ActivityCargoPrintLabel.this.finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                // Message 5 starts a save without the uploading and validate checks that onClick
                // applies.
                case 5:
                    save();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 990://连接服务器，保存失败990
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993://服务器执行错误
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case -300:
                case 994://服务器执行错误
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995://登陆超时，跳转登陆
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                            // After confirmation the user is sent to the login screen.
                            PopupUtil.jumpLoginActivity(ActivityCargoPrintLabel.this);
                        }
                    }).create().show();
                    break;
                case 991://连接服务器错误991
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992://连接服务器错误992
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 999:
                    // Validation failures arrive here, with errMsg used as both the title and the
                    // body.
                    new AlertDialog.Builder(ActivityCargoPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        //设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //关闭dialog
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 6://保存成功后，按件数逐张打印新生成的标签
                    // Depends on save having put the new barcodes at the front of
                    // listReceiptBarcode. With 3 in field_pcs, indices 0, 1 and 2 are printed,
                    // each sent as its own label job.
                    int tmpCount = Integer.parseInt(field_pcs.getText().toString());
                    for (int i = 0; i < tmpCount; i++) {
                        receiptBarcode = listReceiptBarcode.get(i);
                        // A null department would print as the word null next to the model,
                        // because string concatenation turns null into that text, so it is
                        // replaced with an empty string first.
                        receiptBarcode.setBelongDepart(receiptBarcode.getBelongDepart() == null ? "" : receiptBarcode.getBelongDepart());
                        printLabel();
                    }
                    // Reloading replaces the locally inserted barcodes with the server's copy of
                    // the order.
                    loadBill();
                    receiptBarcodeAdapter.notifyDataSetChanged();
                    break;
                case 7://重打当前选中的标签
                    // Same null guard as in message 6, applied to the barcode picked in reprint
                    // mode. One label is printed per tap.
                    receiptBarcode.setBelongDepart(receiptBarcode.getBelongDepart() != null ? receiptBarcode.getBelongDepart() : "");
                    printLabel();
                    loadBill();
                    receiptBarcodeAdapter.notifyDataSetChanged();
                    break;
                case 9://到收货界面，显示收货数据
                    showOrderData();
                    receiptBarcodeAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 11://到收货界面，显示收货Detail数据及轮胎唯标扫描结果
                    showDetailRecord();
                    break;
                case 12://到收货界面，显示收货轮胎唯标扫描结果
                    showBarcodeRecord();
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Applies the stored default business position if it lies within the freshly
                    // filled list. A stored 2 with three items selects index 2, while the default
                    // of -1 or a position past the end leaves the placeholder selected. Selecting
                    // a new position fires the spinner listener, which goes on to loadUid.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 100://打印机连接状态
                    // Only these four status values change the button text; any other value leaves
                    // it as it was.
                    switch (msg.arg1) {
                        case 1152:
                            btn_connect.setText("断开");
                            break;
                        case 144:
                            btn_connect.setText("连接");
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Short toast on the application context, used for notices that need no confirmation.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Uses the service's no-argument reconnect, and only once the service is bound; a tap
            // before binding does nothing.
            case R.id.btn_connect:
                if (printService != null) {
                    printService.reconnect();
                }
                break;
            case R.id.btn_print:
                // Branches on the mode checked at the moment of the tap. In reprint mode the
                // selected barcode is printed through message 7. In print mode validate and save
                // run, unless an upload is still pending.
                switch (group_type.getCheckedRadioButtonId()) {
                    case R.id.rdo_type_reprint:
                        myHandler.sendEmptyMessage(7);
                        break;
                    case R.id.rdo_type_print:
                        if (!uploading && validate()) {
                            save();//自动打印
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, setting errMsg and posting
     * 999 for a dialog. The order is business, order, batch, package count, piece count and
     * selected detail. For businesses whose name contains the same text tested in the business
     * spinner listener, the load index and speed must also be filled in. Only emptiness is tested
     * here.
     */
    public boolean validate() {
        if (spinner_bussiness.getSelectedItem() == null ||
                spinner_bussiness.getSelectedItem().toString().equals("") ||
                spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_uid.getSelectedItem() == null ||
                spinner_uid.getSelectedItem().toString().equals("") ||
                spinner_uid.getSelectedItem().toString().equals("请选择")) {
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
        if (field_pcs.getText().toString().equals("")) {
            errMsg = "件数不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (receiptDetail == null) {
            errMsg = "请先选择明细！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_bussiness.getSelectedItem().toString().contains("迪乐泰")) {
            if (field_loadindex.getText().toString().equals("")) {
                errMsg = "载重不能为空！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
            if (field_speedlevel.getText().toString().equals("")) {
                errMsg = "速度不能为空！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one label for receiptBarcode and sends it to the print service. The label is 75 by 50
     * with a gap of 2, printed forward with tear mode and status responses on, after clearing the
     * printer's buffer. Text lines form a right-hand column from y 50 to 210 in steps of 40, with
     * the brand, a CODE128 barcode and the barcode number along the bottom. The whole command is
     * built even when no service is bound.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        String qrcode = receiptBarcode.getBarcode() + ";" +
                receiptBarcode.getType() + ";" +
                receiptBarcode.getBrand() + ";" +
                receiptBarcode.getModel() + ";" +
                receiptBarcode.getFigure() + ";" +
                receiptBarcode.getSpecs() + ";" +
                receiptBarcode.getBatch() + ";" +
                receiptBarcode.getCreateDate() + ";" +
                receiptBarcode.getSpeedlevel() + ";" +
                receiptBarcode.getLoadindex();
        // Raw QRCODE command at x 0, y 40 with low error correction, cell width 6, automatic mode
        // and no rotation, sent as UTF-8. Its payload is ten fields joined by semicolons, starting
        // with the barcode and ending with the load index, so anything reading these codes must
        // split them in that order. A null field appears as the word null.
        tsc.addStrToCommand("QRCODE 0,40," + LabelCommand.EEC.LEVEL_L + ",6,A," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + qrcode + "\"\r\n", "utf-8");
        tsc.addText(240, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "型号:" + receiptBarcode.getModel() + " " + receiptBarcode.getBelongDepart());
        tsc.addText(240, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规格:" + receiptBarcode.getSpecs());
        tsc.addText(240, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "花纹:" + receiptBarcode.getFigure());
        tsc.addText(240, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期:" + receiptBarcode.getBatch());
        tsc.addText(240, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "载重:" + receiptBarcode.getLoadindex() + " 速度:" + receiptBarcode.getSpeedlevel());
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品牌:" + receiptBarcode.getBrand() + "-" + receiptBarcode.getCustomerShortName());
        // CODE128 of the barcode at (260, 260), 70 dots tall, with its readable text turned off.
        // The number is printed separately by the two text lines below.
        tsc.add1DBarcode(260, 260, LabelCommand.BARCODETYPE.CODE128, 70, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, receiptBarcode.getBarcode());
        tsc.addText(250, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "入库编码：" + receiptBarcode.getBarcode());
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, receiptBarcode.getBarcode());
        // One set of one copy, followed in the same job by the beep and cash drawer commands.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // With no bound service nothing is sent and only the toast appears. In message 6 this
        // toast repeats once for each piece.
        if (printService == null) {
            messageBox("请先配置好端口信息");
            return;
        }
        printService.printTSC(tsc);
    }
}
