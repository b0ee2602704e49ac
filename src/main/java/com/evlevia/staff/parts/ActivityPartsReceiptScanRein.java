/*
 * Shows a searchable list of parts receipts on an Android screen. On creation it builds the views,
 * then asynchronously loads suppliers and business types into two spinners. The Search button
 * posts the chosen date range and filters to the server and fills the list. Tapping a row opens
 * its detail screen, and the New button opens the add screen. Network callbacks record a message
 * in errMsg and post a numeric code to myHandler, which refreshes spinners or shows the matching
 * dialog. A print service is bound on resume and unbound on pause.
 */
package com.evlevia.staff.parts;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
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
import com.evlevia.staff.model.SpinnerItem;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.ReceiptAdapter;
import com.evlevia.staff.wh.model.Receipt;
import com.evlevia.staff.wh.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 零部件入库单查询
 */

public class ActivityPartsReceiptScanRein extends AppCompatActivity implements View.OnClickListener {


    Button btn_new;
    TextView txt_sdate, txt_edate;
    Button btn_search;

    private LinearLayout Lay_number;

    private PullToRefreshListView mPullRefreshListView;
    private ReceiptAdapter orderAdapter;

    /**
     * Shared between the network callbacks and myHandler: each callback sets this text just before
     * sending an error code, and the dialog or toast for that code reads it, so it must be set
     * before the message is sent.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    private Spinner spinner_supplier;// 提供者
    private ArrayAdapter<SpinnerItem> adapter_supplier;

    private Spinner spinner_bussiness;// 业务类型
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Backing list of adapter_bussiness. It is cleared and refilled in place by loadBusiness so
     * the adapter, which holds this same list, sees the change after notifyDataSetChanged.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    /**
     * Backing list of orderAdapter. search() clears and refills this same instance rather than
     * replacing it, because the adapter keeps the reference it was built with.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    private static final String TAG = "PrintLabel";

    SoundPool soundPool;

    /**
     * Sample ids returned by soundPool.load in initSoundPool. They stay 0 until that runs, and are
     * passed to soundPool.play to pick a sound.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;

    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;


    /**
     * The order matters: jsonUtil and the views, including the spinner adapters, must exist before
     * loadSupplier and loadBusiness start, because their callbacks use jsonUtil and then post
     * codes 16 and 18 that call notifyDataSetChanged on those adapters.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_rein);

        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBusiness();
    }

    /**
     * Set only when conn reports the service connected; it stays null if onResume returned early
     * because no printer address was configured.
     */
    private PrintService printService = null;

    /**
     * BIND_AUTO_CREATE starts PrintService if needed; the result arrives later through
     * conn.onServiceConnected, not from this call.
     */
    private void autoBindPrintService(){
        Intent intent = new Intent(this, PrintService.class);
        this.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The try/catch swallows the exception unbindService throws when onResume skipped binding, for
     * example because no printer address was stored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        }catch(Exception ex){}
    }
    /**
     * Binds the print service each time the screen comes back, but only when a stored printer
     * address exists; with an empty address it shows a long toast and skips binding.
     */
    @Override
    public void onResume() {
        super.onResume();

        String macselected = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macselected.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();
    }

    /**
     * Builds one SoundPool with up to 15 simultaneous streams on the music stream type and loads
     * each raw sound at priority 1. load returns immediately, so a sound may not play until
     * loading has completed.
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
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });


    }

    /**
     * 初始化 控件
     */
    public void initView() {

        // Wires both buttons to this activity's onClick, which tells them apart by view id.
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to today, in the same
        // two-digit-year pattern that listener_date_range and search() parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // The list and spinners are set up last, after the date fields, and before onCreate starts
        // the network loads that fill them.
        initListview();
        initViewSpinner();
    }

    /**
     * Scratch date fields shared by listener_date_range, which seeds them from the tapped field,
     * and Datelistener, which overwrites them with the picked date.
     */
    private int year, month, day;

    /**
     * One listener serves both date fields. It remembers which TextView was tapped, parses that
     * field's current text to open the picker on the date already shown, and lets Datelistener
     * write the result back to the same view.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Must be stored before the dialog opens, because Datelistener writes into whatever
            // view this field holds when the user confirms.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // 创建一个DatePickerDialog对话框，并将它显示出来
            new DatePickerDialog(ActivityPartsReceiptScanRein.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * The date TextView currently being edited; null until a date field is first tapped.
     */
    TextView textView_for_picker;

    /**
     * 因为日期需要显示，所以增加DatePickerDialog.OnDateSetListener对象 myDateSetLister
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**params：view：该事件关联的组件 params：myyear：当前选择的年 params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // The picker reports a zero-based month, for example 2 for March.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期
            updateDate();
        }

        // 选择日期后，更新日期显示
        private void updateDate() {
            // Adds 1 to turn the picker's zero-based month into a calendar month: a pick of
            // monthOfYear 2 and dayOfMonth 5 writes "月3" and "5日" after the year.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };

    /**
     * Linear search that returns the index of the first element equal to str, or -1 when there is
     * none or the list is empty. It calls equals on each element, so a null element throws.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            } else {
                continue;
            }
        }
        return -1;
    }

    /**
     * 初始化 listview
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the list refreshes only through the Search button.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter is given listOrder itself, which is why search() mutates that list instead
        // of assigning a new one.
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);

        actualListView.setAdapter(orderAdapter);

        // 点击listview 中item的处理
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The order number is read from the row's rendered field_orderno text, not from
                // listOrder, so the row layout must contain that view.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsReceiptScanRein.this, ActivityPartsReceiptScanReinDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1; onActivityResult only calls super, so returning from the detail
                // screen does not re-run the search.
                startActivityForResult(intent, 1);
            }

        });
    }


    /**
     * Each spinner's adapter is bound to its backing list, which is still empty at this point;
     * entries appear only once the loads post codes 16 and 18.
     */
    private void initViewSpinner(){

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);

        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spinner_supplier.getSelectedItem().toString().equals("")) {

                } else {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down as usual.
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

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

    }

    /**
     * 加载业务类型
     */
    public void loadBusiness() {
        // GETs the business types for the current department and user. The callback fills
        // list_bussiness and posts 18 on success, 995 when the error code is -502, 994 for other
        // server failures, 993 when parsing throws, 992 on a transport error and 991 on cancel.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//超时时间60s

        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // A null or empty body returns without posting any message, so the spinner
                    // keeps its previous contents and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            // The placeholder is always entry 0, so a real choice is at index 1 or
                            // higher. search() and validate() recognise it by its label text.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // Packs two values into one id as ID*10+IsUniqueCode: for ID 7
                                    // and IsUniqueCode 1 the id is 71. id/10 gives 7 back and
                                    // id%10 gives 1, as long as IsUniqueCode is a single digit. A
                                    // missing ID or IsUniqueCode makes getInteger return null, and
                                    // unboxing it throws, which ends in code 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode")
                                            , job.getString("BusinessName")
                                            , job.getString("BusinessID")));
                                }
                            }
                            // The UI update is left to myHandler, which refreshes the adapter and
                            // may preselect the only real entry.
                            myHandler.sendEmptyMessage(18);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // For business types the session-expired code is -502. loadSupplier
                            // and search test "99999" instead.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }


                } catch (Exception esx) {
                    // Any exception while parsing the response, including a null field during
                    // unboxing, is reported as code 993 with the exception message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name is prefixed so the 992 dialog shows which request failed.
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * 加载供应商
     */
    public void loadSupplier() {
        // Requests page 1 with page size 5000 in the URL, so at most 5000 suppliers can appear in
        // the spinner.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier" +
                "/queryPage?pageIndex=1&pagesize=5000");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Sends an empty JSON object as the body, so the server applies no filter.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//超时时间60s

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            // Here the placeholder is added before parsing. In loadBusiness it is
                            // added after parseArray, so a parse failure there leaves the list
                            // cleared and without it.
                            list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID")
                                            , job.getString("SupplierName")
                                            , job.getString("SupplierCode")
                                    ));
                                }
                            }

                            // Code 16 makes myHandler refresh the supplier spinner.
                            myHandler.sendEmptyMessage(16);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            // "99999" here, unlike -502 in loadBusiness, sends the user to the
                            // login-timeout dialog.
                            if ("99999".equals(errCode)) {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:" + ex.getMessage();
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
     * 检索
     */
    public void search() {
        // Builds a ReceiptQuery from the two date fields and the optional spinner filters, and
        // POSTs it as JSON for the first page of at most 100 receipts. Unlike the loaders, it
        // updates the list directly in onSuccess and uses myHandler only for errors.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        ReceiptQuery query = new ReceiptQuery();
        // Each date field is parsed with the display pattern and widened to whole days: a start
        // date of yesterday becomes its 00:00:00 and an end date of today becomes its 23:59:59, so
        // both end days are included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));


        // The supplier filter is set only when a real entry is selected. A null selection, an
        // empty label or the placeholder leaves SupplierCode unset, so results are not filtered by
        // supplier.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择"))
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        // Sends the selected item's code, filled from BusinessID in loadBusiness, not its packed
        // id.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择"))
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        // Delflag 0 is always sent with the query.
        query.setDelflag(0);
        // Serialises the query bean to JSON as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//超时时间60s

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);//超时时间60s

        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // The list is cleared and the adapter notified before parsing, so if
                            // parsing then throws, the screen shows an empty list behind the 993
                            // dialog.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();

                            List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);

                            listOrder.addAll(tmpList);

                            orderAdapter.notifyDataSetChanged();

                        } else {
                            // A rejected search shows the login-timeout dialog for "99999" and the
                            // generic failure dialog for other codes, and the list stays as it
                            // was.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);

                            if ("99999".equals(errCode)) {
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

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                errMsg = "search:" + ex.getMessage();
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
     * Passes only when the supplier spinner holds a real entry; otherwise it sets errMsg and posts
     * 999, which shows errMsg as both title and text.
     */
    public boolean validate() {
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Only defers to the superclass, so results from the detail screen started with request code 1
     * have no effect here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog whose OK button also calls finish(), closing this screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Short toast using the application context, so it is not tied to this activity's window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();

    }

    /**
     * Both buttons share this listener and are told apart by view id. New only opens the add
     * screen, and the list is not refreshed when the user returns from it.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_new:
                intent.setClass(this, ActivityPartsReceiptScanAdd.class);
                startActivity(intent);
                break;
            case R.id.btn_search:
                search();
                break;
        }
    }

    /**
     * Receives the PrintService binder and forwards every printer status to myHandler as message
     * 100 with the status in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder myBinder = (PrintService.MyBinder) service;
            printService = myBinder.getService();
            // Registers the callback before querying status, so status changes reported by the
            // service after binding also reach the handler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            //获取打印机状态信息
            if (printService.queryStatus(0)) {
                // The initial result of queryStatus(0) is turned into one of the two status codes
                // and posted the same way as later status changes.
                Message message = new Message();
                message.what = 100;
                message.arg1 = 1152;// 连接成功
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 144;// 连接失败
                myHandler.sendMessage(message);
            }
        }

        // Reports the lost connection with the same status code as a failed connection.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 连接断开后，将连接状态置为断开
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Receives every numeric code that the callbacks, validate() and the print service post, and
     * runs the matching UI action. A code with no case is ignored.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays the repeat-scan sound at full volume on both channels, once, at normal
                // speed.
                case -300:
                    //声音提醒
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1f);
                    break;
                case -1:
                    break;
                case 0:
                    break;
                // Success dialog whose OK button closes this screen.
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                // Supplier list loaded. When it holds exactly two items, the placeholder plus one
                // supplier, that supplier is selected automatically.
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    //默认选中第一个非请选择的第一个
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    //默认选中第一个非请选择的第一个
                    if (list_bussiness.size() == 2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;

                // Codes 996, 0 and -1 are accepted but do nothing.
                case 996:
                    break;
                case 997:// toast
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:// toast
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Shows errMsg as both the title and the message, and OK only dismisses the
                // dialog.
                case 999:// alertbox
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                    break;
                // 991 reports a cancelled request, and 992 below reports a transport error, each
                // with errMsg as set by the callback.
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                // 993, for a parse exception, and 994, for a server-reported failure, show the
                // same title, and only errMsg tells them apart.
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();

                    break;
                // Session expired. OK dismisses the dialog and hands this activity to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanRein.this);


                                        }
                                    }).create().show();
                    break;
                // Save failure dialog that shows errMsg; OK only dismisses it, so the screen stays
                // open.
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                // Short toast confirmation, unlike code 1, which shows a dialog and closes the
                // screen.
                case 4:
                    messageBox( "保存成功");

                    break;
            }
        }
    };


}
