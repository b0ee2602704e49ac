/*
 * Lists warehouse outbound orders for the current department and opens a scan screen for the order
 * a user taps. onCreate builds the views, fires two asynchronous GETs that fill the business and
 * warehouse spinners, and runs a first search at once. search POSTs a query built from the barcode
 * field, the two date labels and the spinner choices, then refills the shared order list. Every
 * network callback reports back only through myHandler message codes, and error text travels in
 * the shared errMsg field. A bound print service, when connected, reports printer status through
 * the same handler.
 */
package com.evlevia.staff.wms;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.evlevia.staff.wms.adapter.OutOrderAdapter;
import com.evlevia.staff.wms.model.OutOrder;
import com.evlevia.staff.wms.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWmsOutOrderCollect extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHReceipt";

    /**
     * Shared by every callback: each failure path stores its text here and then posts a code, and
     * the handler reads the field only when it handles the message, so a dialog shows whatever
     * text the last writer left.
     */
    public String errMsg;


    Button btn_search, btn_enter;
    private Spinner spinner_house, spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house, adapter_bussiness;
    /**
     * Each list is handed to its ArrayAdapter, which keeps the same list object, so the loaders
     * clear and refill it in place and then post a handler code to notify the adapter; swapping in
     * a new list would leave the spinner showing the old one.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    EditText field_barcode;
    TextView txt_sdate, txt_edate;


    /**
     * Backs the order ListView; search clears and refills this same object, and the item-click
     * handler indexes into it, so it must stay in step with the rows on screen.
     */
    private List<OutOrder> listOrder = new ArrayList<OutOrder>();
    private com.handmark.pulltorefresh.library.PullToRefreshListView mPullRefreshListView;
    private OutOrderAdapter orderAdapter;
    JsonUtil jsonUtil;

    /**
     * Built in initSoundPool; the int fields below hold the sample IDs that SoundPool.load
     * returned, and play needs those IDs, not the raw resource IDs.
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
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Null until onServiceConnected runs; autoBindPrintService is the only bind call in this
     * class.
     */
    private PrintService printService = null;

    /**
     * Printer status reaches the UI only as a message with what 100 and the status in arg1, so a
     * listener for status changes belongs in myHandler's switch.
     */
    private ServiceConnection conn = new ServiceConnection() {

        // Posts the same status code as the not-ready branch of onServiceConnected when the
        // service goes away.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 0x0090;
            myHandler.sendMessage(message);
        }

        // The cast to PrintService.MyBinder works only because the service is bound in the same
        // process through autoBindPrintService.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // The callback may run outside the UI thread, so status is forwarded as a message
            // instead of touching views here.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });

            // Reconnects printer 0 first and then checks it, so the status posted next reflects
            // the state after the reconnect attempt.
            printService.reconnect(0);
            if (printService.queryStatus(0)) {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 0x0480;
                myHandler.sendMessage(message);
            } else {
                Message message = new Message();
                message.what = 100;
                message.arg1 = 0x0090;
                myHandler.sendMessage(message);

            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wms_activity_outorder_colllect);

        initSoundPool();


        jsonUtil = new JsonUtil();

        initView();
        initListview();
        initViewSpinner();

        // Both loaders are asynchronous and may finish in either order; each posts its own handler
        // code (18 for businesses, 15 for warehouses) when its list is ready.
        loadBusiness();
        loadHouse();
        // Runs with an empty barcode field, so the click goes straight to search(); the spinners
        // are still empty then, getSelectedItem() returns null, and this first query carries no
        // warehouse or business filter.
        btn_enter.performClick();

    }

    /**
     * SoundPool.Builder and AudioAttributes need API level 21 or higher; on older devices this
     * method throws.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Up to 15 sounds can play at the same time; a play call beyond that stops the
        // lowest-priority stream.
        builder.setMaxStreams(15);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();


        // Each load is asynchronous and returns an ID at once; the load-complete listener below is
        // empty, so nothing waits for loading, and a play call made before a sample has loaded
        // produces no sound.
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
     * Binds views and listeners; the barcode field's key listener and the enter button both end in
     * search().
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // Appends the current department name in parentheses to whatever title the layout set.
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(getApplicationContext()) + ")");


        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_enter = (Button) findViewById(R.id.btn_enter);
        // The enter button and the scanner's Enter key share one path: with text in the field, a
        // synthetic ENTER key-down goes to the field's key listener, which cleans the text and
        // searches.
        btn_enter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!field_barcode.getText().toString().equals("")) {
                    field_barcode.requestFocus();
                    // A key-down event is enough, because the field's OnKeyListener acts only on
                    // ACTION_DOWN.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
                    field_barcode.dispatchKeyEvent(event);
                } else
                    search();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from three days before today to two days after; both labels use
        // the pattern "yy年MM月dd日", which search and the date picker parse back with the same
        // pattern.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 2), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);


        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Scanners that end a code with Enter trigger this listener, so a scan searches without a
        // tap.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false for an empty field leaves the Enter key unconsumed and
                    // starts no search.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // Removes newlines and dashes before the search, for example "AB-12\n" becomes
                    // "AB12"; the cleaned text is written back because search() reads the field,
                    // not this local.
                    String scanbarcode = field_barcode.getText().toString().replaceAll("\n", "").replaceAll("-", "");
                    field_barcode.setText(scanbarcode);
                    search();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Linear scan using equals; returns the index of the first match, or -1 when the value is
     * absent or the list is empty, and a null element throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; results arrive later in conn.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * unbindService throws IllegalArgumentException when conn is not bound, which is the case
     * whenever autoBindPrintService has not run, so the exception is swallowed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            unbindService(conn);
        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        SPUtil.readMacFromDB(getApplicationContext(), 0);
    }



    /**
     * Pull-to-refresh is turned off, so the list only changes when search() runs.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new OutOrderAdapter(this, R.layout.wms_item_outorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        // Opens the scan screen for the tapped order and passes its Awbno as the "Awbno" extra.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView orderNoView = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWmsOutOrderCollect.this, ActivityWmsOutOrderCollectScan.class);
                // Positions reported by the pull-to-refresh list count its header row, so position
                // 1 maps to listOrder index 0.
                intent.putExtra("Awbno", listOrder.get(position - 1).getAwbno());
                startActivity(intent);
            }
        });
    }

    /**
     * Both spinners persist the chosen position through SPUtil; only the business position is read
     * back, in handler case 18.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Skips saving while the placeholder entry is selected; comparing toString()
                // against the label relies on SpinnerItem.toString() returning the label text.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
                    SPUtil.saveConfig(getApplicationContext(), "Default_house", position, 1, true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Saves every position, the placeholder at 0 included, so a stored 0 brings back
                // the placeholder next time.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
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
    }

    /**
     * Fetches the businesses for the current department and user, rebuilds list_bussiness with a
     * placeholder first, then posts 18; server errors post 995 or 994, exceptions 993, transport
     * errors 992 and cancellation 991.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty body returns quietly: no message is posted and the spinner
                    // keeps its old items.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();

                        JSONArray arr = JSON.parseArray(data);

                        // Index 0 is always the placeholder with id -1 and an empty code, so real
                        // entries start at index 1; search() and the house listener filter it out
                        // by its label.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {

                            for (int i = 0; i < arr.size(); i++) {
                                // Worked example: ID 7 with IsUniqueCode 1 gives item id 71;
                                // search() sends getCode(), the BusinessID string, not this packed
                                // id. A missing ID or IsUniqueCode makes getInteger return null,
                                // and unboxing it throws, which the catch below reports as 993.
                                JSONObject job = arr.getJSONObject(i);

                                // the item id packs the business ID together with its IsUniqueCode flag
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "-502" and "99999" both lead to the login-timeout dialog here, while
                        // loadHouse and search send only "99999" there.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    // Any parse or unboxing failure lands here, including a data field that is not
                    // a JSON array.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix shows which of the three requests failed, since all three
                // share code 992.
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Same flow as loadBusiness but for warehouses of the current department; success posts 15,
     * where the spinner auto-selects when only one warehouse comes back.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_house.clear();

                        // The placeholder is added before parsing, so even an empty array leaves
                        // the list with exactly one item.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));

                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {

                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);

                                list_house.add(new SpinnerItem(job.getInteger("ID"),
                                        job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(15);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only "99999" counts as a login timeout for this request; every other
                        // error code becomes 994.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Sends one POST for the first page of at most 100 orders matching the barcode text, the date
     * range and any chosen warehouse and business, then refills listOrder and posts 8.
     */
    public void search() {

        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wms/outorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1 is ever requested, so orders beyond the first 100 are not shown.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        OutOrderQuery query = new OutOrderQuery();
        // The start date gets 00:00:00 and the end date 23:59:59, so both boundary days are
        // covered in full; a label holding a date in the same "yy年MM月dd日" pattern becomes
        // "yy-MM-dd 00:00:00" for the start.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("0");
        query.setKeyword(field_barcode.getText().toString());


        // A filter is sent only when a real entry is chosen; with the placeholder or an empty
        // spinner the field stays unset.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }


        // JSONArray.toJSONString is the static method inherited from JSON, so this writes the
        // query object as a JSON object body, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {


                        String data = jsonUtil.jsonReturnData(result);

                        // The list is emptied and the adapter told before new rows arrive, so a
                        // parse failure below leaves an empty list rather than stale rows with a
                        // new result pending.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();

                        // Maps each element of the data array onto OutOrder by field name.
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);

                        listOrder.addAll(tmpList);


                        // Case 8 refreshes the list and clears the barcode field, so the next scan
                        // starts with an empty field.
                        myHandler.sendEmptyMessage(8);


                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else
                            myHandler.sendEmptyMessage(994);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validate() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the handler's dialogs, confirming this one also closes the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast with the given text.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Remembers which date label opened the picker, because both labels share the one Datelistener
     * and it must know which label to write.
     */
    TextView textView_for_picker;

    private int year;
    private int month;
    private int day;

    /**
     * Parses the tapped label's text to seed the picker with its current date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast holds because this listener is attached only to txt_sdate and txt_edate.
            textView_for_picker = (TextView) v;

            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));


            new DatePickerDialog(ActivityWmsOutOrderCollect.this,
                    Datelistener, year, month, day).show();
        }
    };

    /**
     * The picker's month is zero-based, which is why updateDate adds one before writing the label.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();

        }

        private void updateDate() {
            // Writes the full year and unpadded month and day, for example picking month index 4,
            // day 7 gives month 5 and day 7 in the label; search() parses this text back with the
            // "yy年MM月dd日" pattern.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Created with the no-argument constructor while the activity is built, so it is tied to the
     * main thread's looper and every case below runs on the UI thread where views may be touched.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Runs after search() has refilled listOrder.
                case 8:
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case 10:
                // Case 10 falls through to 15; both refresh the warehouse spinner.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is selected, which also fires the house listener and saves
                    // position 1.
                    if (list_house.size() == 2)
                        spinner_house.setSelection(1);
                    break;
                case 18:

                    adapter_bussiness.notifyDataSetChanged();
                    // Reads the business position saved by the spinner listener, with -1 when
                    // nothing has been saved.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
                    // The size check keeps a saved position from an earlier, longer list from
                    // going out of range; for example a saved 3 with only the placeholder and two
                    // businesses is ignored.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness)
                        spinner_bussiness.setSelection(Default_bussiness);
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;

                case 992:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;

                case 993:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Raised for login-timeout error codes; confirming jumps to the login screen
                // without closing this activity.
                case 995:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWmsOutOrderCollect.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWmsOutOrderCollect.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;
                // Plays one loaded sample once at full volume on both channels and normal rate;
                // nothing in this class posts -300.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1.0f);
                    break;
            }
        }

    };

    /**
     * Only btn_search uses the activity as its listener, so its id is the only case handled.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;

        }
    }
}
