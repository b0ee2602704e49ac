/*
 * Shows warehouse receipts and lets the user open one to print labels. On creation it fills a
 * business-unit spinner and a supplier spinner from the server. It also shows a start and end date
 * that each open a date picker. The search button posts a receipt query built from those controls
 * and fills a pull-to-refresh list whose rows open ActivityWHPrintLabelDetail with the chosen
 * order number. Every network callback reports to myHandler through an integer message code, with
 * any error text left in the shared errMsg field for the handler to display. While resumed with a
 * stored printer MAC, the screen binds PrintService and forwards its status as what-100 messages.
 */
package com.evlevia.staff.warehouse;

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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The screen state is held in fields shared by the view setup, the network callbacks and
 * myHandler: the spinner and list adapters, the date-picker scratch values and the loaded sound
 * ids.
 */
public class ActivityWHPrintLabel extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "PrintLabel";
    /**
     * Parses the success flag, data, error code and message out of every server response; onCreate
     * builds it before any request is sent.
     */
    JsonUtil jsonUtil;
    private Spinner spinner_supplier;
    private Spinner spinner_bussiness;
    private LinearLayout Lay_number;
    List<String> partCodeRules = new ArrayList<String>();
    private PullToRefreshListView mPullRefreshListView;
    Button btn_search;
    TextView txt_sdate;
    TextView txt_edate;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * The adapters are built over these exact list instances, so the callbacks refill them in
     * place with clear() and add() and then notify the adapter; assigning a new list would leave
     * the spinner or list showing the old contents.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    private ReceiptAdapter orderAdapter;

    /**
     * Holds the date TextView whose click opened the picker, so the picker callback knows which of
     * the two dates to overwrite.
     */
    TextView textView_for_picker;
    /**
     * Scratch date values: they are seeded from the clicked TextView before the dialog opens and
     * then replaced by the picked values in onDateSet.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The value returned by each load call below is the id that soundPool.play needs later; play
     * only accepts these ids, not the raw resource ids.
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
     * Stays null until onServiceConnected runs; it is set only through the binder handed to conn.
     */
    private PrintService printService = null;

    /**
     * The order of these calls matters. jsonUtil must exist before loadBusiness and loadSupplier
     * send their requests, because their callbacks use it. initView must also run first, because
     * handler codes 16 and 18 notify adapters that initViewSpinner creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadSupplier();
    }

    /**
     * BIND_AUTO_CREATE starts PrintService if it is not already running. The result arrives
     * asynchronously in conn.onServiceConnected.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * The binding made in onResume is released here. unbindService throws IllegalArgumentException
     * for a connection that was never bound, which happens when onResume returned early, and the
     * empty catch absorbs it.
     */
    @Override
    protected void onStop() {
        try {
            unbindService(conn);
        } catch (Exception exception) {
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The binding is redone on every resume, pairing with the unbind in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no stored MAC for printer index 0, the user only gets a toast and no service is
        // bound. The empty catch in onStop covers the unbind that follows in that case.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }

    /**
     * Builds a pool of up to 15 simultaneous streams on the music stream type and preloads the
     * eleven prompt clips. Loading is asynchronous, so an id can be played only after its clip
     * finishes loading.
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
     * Sets both date labels, wires them to the shared date listener, and then builds the receipt
     * list and the two spinners.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to today. Both labels are written in the yy年MM月dd日
        // pattern, which listener_date_range and search parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();

    }

    /**
     * Linear search that returns the index of the first element equal to str. It returns -1 when
     * nothing matches, including for an empty list or a null str.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return -1;
    }


    //初始化listView
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off both pull gestures, so the list changes only when search()
        // refills it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // ReceiptAdapter is given listOrder itself, which is why search() mutates that list and
        // then calls notifyDataSetChanged.
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                                            // The order number is read from the tapped row's
                                                            // field_orderno view rather than from listOrder, so
                                                            // it is whatever text the adapter rendered for that
                                                            // row.
                                                            TextView p = (TextView) view.findViewById(R.id.field_orderno);

                                                            Intent intent = new Intent();
                                                            intent.setClass(ActivityWHPrintLabel.this, ActivityWHPrintLabelDetail.class);
                                                            intent.putExtra("OrderNo", p.getText().toString());
                                                            // Request code 1 is passed, but onActivityResult
                                                            // only calls super, so nothing on this screen
                                                            // changes when the detail screen returns.
                                                            startActivityForResult(intent, 1);

                                                        }
                                                    }
        );
    }


    /**
     * Builds both spinners over list_supplier and list_bussiness. They start empty and are filled
     * by loadSupplier and loadBusiness, which then trigger handler codes 16 and 18.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // Each spinner row shows the text of the SpinnerItem's toString(). search() and validate()
        // compare that text against the "请选择" placeholder.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(ActivityWHPrintLabel.this, R.layout.cust_simple_spinner_item, list_supplier);
        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinner_supplier.setAdapter(adapter_supplier);

        //第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals(""))
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityWHPrintLabel.this, R.layout.cust_simple_spinner_item, list_bussiness);
        //第三步：为适配器设置下拉列表下拉时的菜单样式。
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //第四步：将适配器添加到下拉列表上
        spinner_bussiness.setAdapter(adapter_bussiness);

        //第五步：为下拉列表设置各种事件的响应，这个事响应菜单被选中
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The business choice is saved by position, not by id. Handler code 18 restores
                // that position, so the restored item is the same one only if the server returns
                // the units in the same order.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness",
                        position, 1, true);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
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
     * Both date labels share this listener. It parses the clicked label with the yy年MM月dd日 pattern
     * to open the picker on the label's current date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view is saved before the dialog opens, because Datelistener has no other
            // way to know which label to update.
            textView_for_picker = (TextView) (v);
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // DatePickerDialog takes a zero-based month. The month here comes straight from
            // DateUtil.getMonth with no adjustment.
            new DatePickerDialog(ActivityWHPrintLabel.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Receives the picked date, stores it in the shared year/month/day fields, and writes it back
     * into the label saved by listener_date_range.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // monthOfYear from the picker is zero-based, so a picked month index of 2 is written
            // as 3. The text uses the full year and no zero padding, unlike the pattern initView
            // writes, yet search and the next picker open still parse it with the yy年MM月dd日
            // pattern.
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + (day) + "日");
        }
    };

    /**
     * Sends a GET for the business units of the current department and user, and rebuilds
     * list_bussiness with a placeholder first. On success it sends 18; a login timeout sends 995,
     * other server errors 994, parse exceptions 993, transport errors 992 and cancellation 991.
     */
    public void loadBusiness() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business/getByPersonnelAndDept");

        // Every request on this screen carries the same token and app_version headers. The connect
        // timeout is set to 60 seconds.
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String rsJson) {
                try {
                    // A null or empty body returns without any handler message, so the spinner
                    // keeps its previous contents and no error is shown.
                    if (rsJson == null || rsJson.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(rsJson)) {

                        String data = jsonUtil.jsonReturnData(rsJson);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder goes in at position 0 with id -1, so real units start at
                        // position 1. The position saved as Default_bussiness counts this entry.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields together: ID 7 with IsUniqueCode 1
                                // gives 7 * 10 + 1 = 71. The code holds BusinessID, which is what
                                // search() sends. A missing ID or IsUniqueCode fails unboxing and
                                // ends in the catch, which shows 993.
                                list_bussiness.add(new SpinnerItem(
                                        job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"),
                                        job.getString("BusinessName"),
                                        job.getString("BusinessID")));
                            }

                        }
                        // The list has already been changed at this point. The adapter learns of
                        // it only when the handler processes 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(rsJson);
                        errMsg = jsonUtil.jsonReturnMsg(rsJson);
                        // This endpoint signals an expired login with "-502". The supplier and
                        // receipt requests test for "99999" instead.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // errMsg is set before the code is sent, because the handler reads the field
                    // and not the message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadBusiness" prefix lets the 992 dialog show which request failed.
                errMsg = "loadBusiness" + ex.getMessage();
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
     * Posts an empty JSON filter for the first supplier page and rebuilds list_supplier with a
     * placeholder first. The handler codes follow the same scheme as loadBusiness, but success
     * sends 16.
     */
    public void loadSupplier() {

        // Paging is fixed in the URL to page 1 of size 5000, so one call is the only supplier
        // load.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String rsJson) {
                try {
                    if (rsJson == null || rsJson.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(rsJson)) {

                        String data = jsonUtil.jsonReturnData(rsJson);
                        list_supplier.clear();
                        // For suppliers, the item id is the plain ID and the code is SupplierCode,
                        // which search() sends as the supplier filter.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(
                                        job.getInteger("ID"),
                                        job.getString("SupplierName"),
                                        job.getString("SupplierCode")));
                            }

                        }
                        // Handler code 16 notifies the adapter and auto-selects the supplier when
                        // exactly one is returned.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(rsJson);
                        errMsg = jsonUtil.jsonReturnMsg(rsJson);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage() + "";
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
     * Builds a ReceiptQuery from the dates and the two spinners and posts it. On success it
     * replaces listOrder directly with no handler message; failures use the same
     * 995/994/993/992/991 codes.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only page 1 with up to 100 receipts is requested.
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.addQueryStringParameter("pageIndex", "1");

        ReceiptQuery query = new ReceiptQuery();
        // The labels are widened to whole days: the start becomes yy-MM-dd 00:00:00 and the end
        // yy-MM-dd 23:59:59, so a start and end on the same day cover that full day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag(0);
        // A spinner filter is added only when a real item is selected. When nothing is selected,
        // an item's text is empty, or the placeholder is chosen, the field is left unset.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // JSONArray.toJSONString is fastjson's static serializer inherited from JSON. It turns the
        // query bean into the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String rsJson) {
                try {
                    if (rsJson == null || rsJson.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(rsJson)) {
                        String data = jsonUtil.jsonReturnData(rsJson);
                        // The list is cleared and the adapter notified before parsing. If parsing
                        // then throws, the catch shows 993 over a list that is already empty.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // The data array is mapped straight onto Receipt objects by field name.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(rsJson);
                        errMsg = jsonUtil.jsonReturnMsg(rsJson);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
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

    /**
     * Returns false and shows a 999 dialog with its message when no real supplier is selected;
     * otherwise it returns true without side effects.
     */
    public boolean validate() {

        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog whose only button dismisses it and also closes this activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWHPrintLabel.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create().show();
    }

    /**
     * Shows err as a short toast, using the application context.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the thread that built the activity. Every network callback funnels into it by an
     * integer code, and codes 990 to 999 read errMsg, so the caller must set that field before
     * sending.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Code -300 only plays one of the preloaded clips and shows nothing.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                // Code 1 shows a fixed success dialog whose button also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;
                //加载供应商
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so position 1
                    // selects that supplier automatically.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                //加载业务单元
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // The stored position is restored only when one was saved (it is -1 by
                    // default) and it still falls inside the freshly loaded list.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;

                // Codes 990 to 994 each show a dialog of errMsg with a fixed title. Dismissing it
                // keeps the user on this screen.
                case 990:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;

                case 991:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // A login timeout ignores errMsg. Its button sends the user to the login screen
                // through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHPrintLabel.this);
                                }
                            })
                            .create().show();

                    break;

                // Codes 997 and 998 differ only in toast length.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                // Code 999, sent by validate(), uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityWHPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();

                    break;

                // Print-service status messages use what 100, which has no case here, so they end
                // in this branch and nothing is shown.
                default:
                    break;

            }
        }
    };

    /**
     * Shared between the callbacks and myHandler: each failure path writes it just before sending
     * its code.
     */
    public String errMsg;

    /**
     * Only the search button is routed here. Clicks on other views registered with this listener
     * fall through the switch.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

    /**
     * Bridges PrintService to the handler. The service callback, the initial status check and a
     * disconnect each send what 100 with a status in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, so this connection works only with a
            // service that returns that binder type.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // The callback is registered before reconnect is called, so status changes raised
            // during the reconnect also reach the handler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = status;
                    myHandler.sendMessage(message);
                }
            });
            // Reconnects printer 0 and then reports its state right away: 1152 if queryStatus(0)
            // is true, otherwise 144.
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

        // A lost service connection is reported with the same 144 status that a failed query uses.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

}
