/*
 * Lists warehouse receipts and lets the user filter them by a date range, a supplier and a
 * business type. onCreate builds the views, then starts two asynchronous requests that refill the
 * supplier and business spinner lists and post handler messages 16 and 18 so the spinners refresh
 * and pick a default. The search button posts a query built from the two date text views and the
 * selected spinner codes, and the results replace listOrder, which the ReceiptAdapter displays.
 * Every request reports failure the same way: it writes the shared errMsg field, then posts a code
 * from 991 to 995 that myHandler turns into a dialog. In onResume the print service is bound when
 * a stored MAC value is present, and onStop undoes that binding.
 */
package com.evlevia.staff.warehouse;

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
 * Implements View.OnClickListener so that one onClick method serves both the search button and the
 * new button, telling them apart by view id.
 */
public class ActivityWarehouseReceiptScanRein extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "PrintLabel";
    Button btn_search;
    Button btn_new;

    TextView txt_sdate;
    TextView txt_edate;

    private PullToRefreshListView mPullRefreshListView;
    private ReceiptAdapter orderAdapter;

    JsonUtil jsonUtil;
    /**
     * Set by a network callback or by validate just before a message is posted, and read by
     * myHandler when it shows that message, so the text and the message code always travel as a
     * pair.
     */
    public String errMsg;

    private LinearLayout Lay_number;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    List<String> partCodeRules = new ArrayList<>();
    /**
     * The three lists below are the backing lists of their adapters. The code only clears and
     * refills them in place, so each adapter keeps the same list reference; assigning a new list
     * object would leave the adapter showing the old one.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private List<Receipt> listOrder = new ArrayList<Receipt>();


    /**
     * Each voice id holds the sample id that SoundPool.load returned in initSoundPool. Each stays
     * 0 until then, and is later passed to soundPool.play.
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


    // 打印服务
    private PrintService printService = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. jsonUtil must exist before the two requests start because their
        // callbacks parse with it. initView creates the spinner adapters that the handler's cases
        // 16 and 18 notify once the requests answer.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wh_activity_receipt_scan_rein);

        initSoundPool();
        jsonUtil = new JsonUtil();

        this.initView();

        this.loadSupplier();
        this.loadBusiness();
    }

    /*
     * 自动绑定打印机
     */
    private void autoBindPrintService() {
        // BIND_AUTO_CREATE starts PrintService if it is not already running. The binder arrives
        // later in conn.onServiceConnected, so printService stays null until then.
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // unbindService throws when this context is not bound, for example when onResume returned
        // early because no MAC was stored. The empty catch lets onStop go on in that case.
        try {
            unbindService(conn);
        } catch (Exception ex) {
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the MAC read at index 0 is empty, only a toast is shown and no binding is made.
        // Otherwise each resume binds again, which pairs with the unbind in onStop.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }


    public void initSoundPool() {

        // At most 15 samples may play at the same time. The legacy STREAM_MUSIC type ties playback
        // to the media volume.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入最多播放音频数量,
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load decodes in the background and returns the sample id at once. A play call made
        // before decoding finishes gives no sound.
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
        //用于设置异步加载完成时的监听器。如果不使用异步加载资源，该监听器用处不大。
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);


        // 开始日期
        this.txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        this.txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to today, both written with the
        // two-digit-year pattern "yy年MM月dd日". The date listener and search parse that same pattern
        // back from the text.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        // 结束日期
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // Both calls must run before the supplier and business requests answer, because the
        // handler notifies the adapters created here.
        this.initListview();
        this.initViewSpinner();
    }


    // 日期选择
    private int year, month, day;
    TextView textView_for_picker;
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which of the two date views was tapped, so that the single shared
            // Datelistener writes the chosen date back into that view.
            textView_for_picker = (TextView) v;// 点了什么日期
            // The view's text is parsed three times with the same pattern, once for each part. The
            // parts go straight to DatePickerDialog, whose month argument counts from 0.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWarehouseReceiptScanRein.this, Datelistener, year, month, day).show();
        }
    };

    // 日期选择监听器
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        // DatePickerDialog reports monthOfYear counting from 0, and updateDate adds 1 for display.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {

            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            // Writes the full year and unpadded month and day. For example, picking the third day
            // of the first month gives the year, then "年1月3日".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };


    /**
     * 返回数组对应的位置
     *
     * @param rules :数组
     * @param value ：值
     */
    public int getArrayPostion(List<String> rules, String value) {
        // Linear scan using String.equals on each element. It returns the first matching index, or
        // -1 when there is no match or the list is empty. A null element throws
        // NullPointerException.
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).equals(value)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 初始化列表
     */
    private void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        // DISABLED turns off both pull-down and pull-up gestures, so the list is refreshed only by
        // search.
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The pull-to-refresh widget wraps an inner ListView. The adapter and the context menu
        // registration go on that inner view.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // 配置适配器
        orderAdapter = new ReceiptAdapter(ActivityWarehouseReceiptScanRein.this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);

        //条目点击监听
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the order number from the tapped row's field_orderno view instead of from
                // listOrder, and passes it to the detail screen as the "OrderNo" extra.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseReceiptScanRein.this, ActivityWarehouseReceiptScanReinDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // onActivityResult only calls super, so whatever the detail screen returns for
                // request code 1 does not change this list.
                startActivityForResult(intent, 1); // 请求码为1

            }
        });

    }

    /**
     * 初始化下拉列表
     */
    private void initViewSpinner() {//初始化
        this.spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // The spinner shows list_supplier through cust_simple_spinner_item. The checks in this
        // class compare each item's toString with the placeholder text added at index 0.
        this.adapter_supplier = new ArrayAdapter<SpinnerItem>(ActivityWarehouseReceiptScanRein.this,
                R.layout.cust_simple_spinner_item, list_supplier);
        this.adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_supplier.setAdapter(this.adapter_supplier);

        this.spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!(spinner_supplier.getSelectedItem().toString().equals("请选择"))) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Returning false means the touch is not consumed, so the spinner still opens its
        // drop-down as usual.
        this.spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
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


        this.spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        this.adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityWarehouseReceiptScanRein.this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        this.adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.spinner_bussiness.setAdapter(this.adapter_bussiness);

        this.spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the selected position, not the ID, so the stored value is an index into
                // list_bussiness, where 0 is the placeholder. Spinner calls this for programmatic
                // selections too, so the setSelection in handler case 18 stores the same value
                // again.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        this.spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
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
     * 用户运输类型数据
     */
    public void loadBusiness() {
        // A GET for the business types linked to the current department and user. The token and
        // app_version headers match those sent by the other two requests.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "business" + "/" + "getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        // 60000 ms gives a 60-second connection timeout, the same as the other requests.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null response returns with no handler message, so the spinner
                    // keeps whatever list it already had and no error is shown.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing first and then adding the placeholder with id -1 and an empty
                        // code puts the server rows at positions 1 and up. That placement is what
                        // the saved Default_bussiness position relies on.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // ID becomes the item id, BusinessName is the shown text, and
                                // BusinessID is the code that search sends as the business filter.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"),
                                        job.getString("BusinessID")));
                            }
                        }

                        // Case 18 runs on the handler, notifies the adapter and restores the saved
                        // position.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint, "-502" means the login has expired and leads to the
                        // re-login dialog (995). Any other error code shows the error dialog
                        // (994).
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception thrown while parsing ends in dialog 993, which shows the same
                    // dialog as 994, with the exception message as its text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The "loadBusiness:" prefix tells the user which of the three requests failed,
                // since they all share dialog 992.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Code 991 falls through to case 992 in the handler, so a cancelled request shows
                // two dialogs in a row.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 供应商
     *
     */
    public void loadSupplier() {
        // A POST with an empty JSON object body, asking for page 1 with up to 5000 suppliers, so
        // that one call fills the whole spinner.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // The placeholder goes at index 0 before parsing. If parseArray throws,
                        // the list holds only the placeholder, message 16 is never posted, and
                        // dialog 993 is shown instead.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // SupplierName is the shown text and SupplierCode is the code that
                                // search sends as the supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"),
                                        job.getString("SupplierCode")));
                            }
                        }

                        // Case 16 refreshes the spinner. When exactly one supplier came back,
                        // giving a size of 2 with the placeholder, case 16 also selects it
                        // automatically.
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint and for search, the re-login code is "99999", not the
                        // "-502" used by loadBusiness.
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
                errMsg = "loadSupplier:" + ex.getMessage();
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


    public void search() {

        // Fetches only the first page of at most 100 receipts. Paging is never asked for, so any
        // further matches do not appear.
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        ReceiptQuery query = new ReceiptQuery();
        // Turns the displayed dates into a full-day window. The start date becomes "yy-MM-dd
        // 00:00:00" and the end date becomes "yy-MM-dd 23:59:59", so choosing the same day in both
        // fields covers that whole day, and the end day is included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // A filter is added only when an item is selected and it is neither empty nor the
        // placeholder. Before the supplier list loads, getSelectedItem is null and no supplier
        // filter is sent.
        if (this.spinner_supplier.getSelectedItem() != null && !this.spinner_supplier.getSelectedItem().toString().equals("")
                && !this.spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) this.spinner_supplier.getSelectedItem()).getCode());
        }
        if (this.spinner_bussiness.getSelectedItem() != null && !this.spinner_bussiness.getSelectedItem().toString().equals("")
                && !this.spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            // The business filter sends the item's code, which holds BusinessID, not the numeric
            // ID.
            query.setBusinessID(((SpinnerItem) this.spinner_bussiness.getSelectedItem()).getCode());
        }
        query.setDelflag(0);


        // fastjson turns the ReceiptQuery bean into a JSON object that is sent as the request
        // body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);

        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared and the view notified before parsing, so if parsing
                        // throws, the screen shows an empty list together with dialog 993 rather
                        // than the old rows.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);


                        // Unlike the spinner requests, this callback changes listOrder and the
                        // adapter directly instead of posting a handler message.
                        listOrder.addAll(tmpList);

                        orderAdapter.notifyDataSetChanged();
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
        });
    }


    /**
     * 校验数据
     */
    public boolean validate() {
        // Fails when nothing is selected in the supplier spinner or the placeholder is selected.
        // In that case it shows dialog 999 with errMsg as both the title and the message, and
        // returns false.
        if (this.spinner_supplier.getSelectedItem() == null || this.spinner_supplier.getSelectedItem().toString().equals("")
                || this.spinner_supplier.getSelectedItem().toString().equals("请选择")) {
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

    // 后台提示
    private void MessageBoxShow(String title, String err) {
        // The dialog's only button dismisses it and then finishes the activity.
        AlertDialog isExit = new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityWarehouseReceiptScanRein.this.finish();
                    }
                }).create();
        isExit.show();
    }

    private void messageBox(String err) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast toast = Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT);
        toast.show();
    }


    // Handler消息传递机制，使UI显示与业务逻辑相分离
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what picks the reaction. Codes 16 and 18 refresh the spinners, codes 990 to 995
            // and 999 show dialogs, 997 and 998 show toasts, and -300 plays a sound. Any other
            // code is ignored.
            switch (msg.what) {
                // After a successful save, confirming the dialog also closes this screen.
                case 1:
                    AlertDialog isExit = new AlertDialog.Builder(ActivityWarehouseReceiptScanRein.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWarehouseReceiptScanRein.this.finish();
                                }
                            }).create(); //创建对话框
                    isExit.show();  //显示对话框
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 16://处理
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier is selected.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18://处理
                    adapter_bussiness.notifyDataSetChanged();
                    // Reads the position saved by the business spinner, or -1 if none was saved.
                    // For example, a saved 3 with only the placeholder and two rows (size 3) is
                    // skipped because 3 is not less than 3.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1) {
                        if (list_bussiness.size() > Default_bussiness) {
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }

                    break;

                // Save failure; the dialog shows the errMsg text.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续执行992的提示
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // A parse exception (993) and an error reply from the server (994) share one
                // dialog.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Expired login: the fixed message replaces errMsg, and the button opens the login
                // screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReceiptScanRein.this);
                                }
                            }).create().show();
                    break;
                // 997 and 998 show errMsg as a toast, 997 briefly and 998 for longer.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case -300:
                    // 播放重复扫描声音
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int id = v.getId();
        // The add screen is opened with startActivity, so this list is not refreshed on return
        // until search is pressed again.
        if (id == R.id.btn_new) {
            intent.setClass(this, ActivityWarehouseReceiptScanAdd.class);
            startActivity(intent);
        } else if (id == R.id.btn_search) {
            search();
        }
    }

    // 绑定打印机服务的连接
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to PrintService.MyBinder works only because the service runs in this app's
            // process and returns that binder type.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Each status change from the service is posted to myHandler as what 100, with the
            // status code in arg1.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int statusCode) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = statusCode;
                    myHandler.sendMessage(msg);
                }
            });

            // 首次查询打印机状态（1152：正常，144：出错）
            if (printService.queryStatus(0)) {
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
            // A lost connection is reported with the same 144 code that the initial query uses for
            // an error.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

}
