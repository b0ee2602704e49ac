/*
 * Lists receipts fetched from the server and lets the user filter them by a date range, supplier
 * and business. On creation it loads suppliers and businesses into two spinners. The search button
 * posts the filter to the receipt query endpoint and fills the list with the results. Tapping a
 * row opens ActivityPartsReceiptScanReinDetail for that row's order number, and the new button
 * opens ActivityPartsReceiptScanAdd. Every network callback stores its error text in errMsg and
 * posts a numbered message to myHandler, which turns the number into a dialog, toast, spinner
 * refresh or sound. While the activity is resumed it binds to PrintService if a printer address is
 * stored, and status changes go to the same handler.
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

public class ActivityPartsReceiptScanRein extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    Button btn_search;
    Button btn_new;
    TextView txt_sdate;
    private ReceiptAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private LinearLayout Lay_number;
    /**
     * Filled by no shown code here; getArrayPostion is the kind of helper that would search a list
     * like this.
     */
    List<String> partCodeRules= new ArrayList<>();
    JsonUtil jsonUtil;
    /**
     * Built once in initSoundPool; each voice field below holds the sample ID that SoundPool.load
     * returned for one raw sound, and play takes that ID.
     */
    SoundPool soundPool;
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private List<Receipt> listOrder = new ArrayList<Receipt>();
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
     * Set only once the bound service connects and never cleared here, so it is null until
     * onServiceConnected runs.
     */
    private PrintService printService = null;
    /**
     * Shared slot between the network callbacks and myHandler: a callback writes the text first,
     * then posts the message whose case reads it. A later failure overwrites it before an earlier
     * dialog is shown.
     */
    public String errMsg;
    /**
     * Bound in onResume and unbound in onPause, so the service is connected only while the
     * activity is in the foreground.
     */
    private ServiceConnection conn = new ServiceConnection() {
        // 服务被绑定成功之后执行
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder returned by PrintService is cast to its own MyBinder type so the service
            // instance can be reached directly.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            // Status changes from the service are posted to myHandler as message 100, with the raw
            // status in arg1, rather than handled on the service's calling thread.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            // Reconnects device 0 and then queries its status once, so the handler gets an initial
            // status without waiting for a change callback.
            printService.reconnect(0);
            boolean ret = printService.queryStatus(0);
            // The boolean result is mapped to one of two fixed status values in arg1; the false
            // value is the same one sent on disconnect.
            if (ret) {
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

        // 服务绑定异常之后执行
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Reports a lost connection with the same status value as a failed status query in
            // onServiceConnected.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan_rein);
        // Sounds are set up before anything can post a message that plays one.
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initView must run before the two loads, because their replies reach myHandler cases 16
        // and 18, which use the adapters and spinners created in initViewSpinner.
        initView();
        loadSupplier();
        loadBusiness();
    }

    private void  autoBindPrintService(){
        Intent intent = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE starts PrintService if it is not already running, and the connection
        // result arrives later through conn.
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // unbindService throws IllegalArgumentException when conn is not bound, for example when
        // onResume returned early because no printer address was stored; the catch swallows that
        // case.
        try {
            unbindService(conn);
        } catch (Exception e)
        {

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The printer address for slot 0 is read from local storage; an empty value means nothing
        // is configured, so the user gets a toast and no bind is attempted.
        if (SPUtil.readMacFromDB(getApplicationContext(),0).equals(""))
        {
            Toast.makeText(ActivityPartsReceiptScanRein.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        soundPool=builder.build();
        // Every sample loads with priority 1. Loading is asynchronous, so a play call made before
        // a sample finishes loading produces no sound.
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
        // The completion listener does nothing, so nothing here waits for the samples to be ready.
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
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        // txt_sdate and txt_edate are each looked up twice; the second lookup returns the same
        // view, so the result is unchanged.
        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The start date defaults to yesterday and the end date to today, both in the
        // two-digit-year format "yy年MM月dd日" that search and the date listener parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yy年MM月dd日"));
        // Both date fields share one listener; it records which view was tapped so the picker
        // result goes back to that field.
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first entry equal to element, or -1. For
     * ["A","B","A"], "A" gives 0 and "C" gives -1. A null element gives -1, but a null entry in
     * the list throws NullPointerException.
     */
    public int getArrayPostion(List<String> list, String element)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).equals(element))
            {
                return i;
            }
        }

        return -1;
    }
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the list only changes when search replaces
        // listOrder.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter holds listOrder itself, so search only changes that list and calls
        // notifyDataSetChanged; replacing the list object would detach it from the adapter.
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                TextView p;
                // The order number is read back from the row's field_orderno TextView rather than
                // from listOrder by position.
                p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsReceiptScanRein.this, ActivityPartsReceiptScanReinDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1 is used, but onActivityResult only calls super, so nothing
                // reloads when the detail screen returns.
                startActivityForResult(intent, 1);
            }
        });
    }
    private void initViewSpinner() {
        // 供应商下拉框
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // Spinner items come from list_supplier, which loadSupplier fills in place; the adapter
        // sees the new items only after message 16 calls notifyDataSetChanged.
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The condition has an empty body, so picking a supplier has no effect until
                // search reads the selection.
                if (!spinner_supplier.getSelectedItem().toString().equals("") &&
                        !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Returning false lets the spinner handle the touch normally.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every selection, including the programmatic one made by message 18, saves the
                // chosen position as "Default_bussiness" so the next load can restore it.
                SPUtil.saveConfig(getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

    }

    public void loadBusiness() {
        // GET request whose base URL comes from the stored server setting; the token and
        // app_version headers identify the user session and the installed build.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) +
                "business/getByPersonnelAndDept");//请求的接口

        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanRein.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The business list is scoped to the current department and the logged-in personnel ID,
        // both read from local storage.
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored silently: no message is posted and the
                    // spinner keeps its old items.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // Index 0 is always the "请选择" placeholder, which search skips. Stored
                        // positions therefore count from it: real business k is at position k+1.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item ID packs two fields: ID times 10 plus IsUniqueCode. For
                                // ID 7 and IsUniqueCode 1 the ID is 71. The code field holds
                                // BusinessID, which search sends as the filter. A missing ID or
                                // IsUniqueCode makes getInteger return null, the unboxing throws,
                                // and case 993 reports it.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The list changes on the callback thread, but the adapter is refreshed
                        // and the default is restored in myHandler case 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint "-502" means the session expired (case 995 asks the
                        // user to log in again); any other failure code shows errMsg through case
                        // 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception esx) {
                    // Parse or unboxing failures are reported through case 993 with the exception
                    // message. The list may already be cleared and partly refilled at that point.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //不同错误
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

    public void loadSupplier() {

        // Page size 5000 in the URL fetches all suppliers in one request, and the JSON body "{}"
        // applies no filter.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanRein.this));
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
                        // The "请选择" placeholder is added before parsing, so index 0 is always the
                        // placeholder even when the server returns no suppliers.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if ((arr != null) && (arr.size() > 0)) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item ID is the supplier's ID, and the code is SupplierCode,
                                // which search sends as the supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, this endpoint uses "99999" as the session-expired
                        // code.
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
                //不同错误
                errMsg = "loadSupplier:" + ex.getMessage();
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

    public void search() {

        // POST with paging in the query string and the filter as a JSON body; only page 1 with up
        // to 100 receipts is requested.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityPartsReceiptScanRein.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");//pagesize
        ReceiptQuery query = new ReceiptQuery();
        // The start date field is parsed with "yy年MM月dd日" and re-formatted to the start of that
        // day, and the end date to 23:59:59, so both end days are included in full.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // Filters are added only for a real selection. A null selection, an empty label or the
        // "请选择" placeholder leaves the field unset, so the server does not filter on it.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")
                && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")
                && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // A delflag of 0 is always sent with the query.
        query.setDelflag(0);
        // The static toJSONString is inherited from fastjson's JSON class, so the query object is
        // serialized as a JSON object, not as an array.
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
                        // The list is cleared and the adapter notified before parsing. If parsing
                        // then throws, the catch shows case 993 and the list stays empty instead
                        // of showing the old results.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        // Unlike the spinner loads, the list is updated directly in this callback
                        // rather than through myHandler.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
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
                //不同错误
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
     * Returns true only when a real supplier is selected. Otherwise it puts a message in errMsg,
     * shows it through case 999, and returns false. None of the shown code calls it.
     */
    public boolean validate() {
        boolean flag = true;
        if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("")
                || spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            flag = false;
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return flag;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Error dialog whose only button closes both the dialog and the activity.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityPartsReceiptScanRein.this.finish();
                    }
                }).create().show();
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        // The picker reports a zero-based month, so updateDate adds 1: monthOfYear 0 is shown as
        // 1.
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        // 当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {

            // Writes into whichever date field listener_date_range last stored in
            // textView_for_picker. The picker's year is written in full and no number is
            // zero-padded.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Set by listener_date_range before the picker opens, and read by Datelistener when a date is
     * chosen.
     */
    TextView textView_for_picker;
    TextView txt_edate;

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The field's current text is parsed three times with the same pattern to seed the
            // picker's year, month and day. Whether the month is zero-based, as DatePickerDialog
            // expects, depends on DateUtil.getMonth.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));// 获取当前年份
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));// 获取当前月份
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));// 获取当前月份的日期号码
            DatePickerDialog dialog = new DatePickerDialog(
                    ActivityPartsReceiptScanRein.this,
                    Datelistener,
                    year, month, day);
            dialog.show();
        }
    };
    /**
     * Scratch fields shared by listener_date_range and Datelistener; they hold the picker's last
     * values and are only used to build the label.
     */
    private int year;
    private int month;
    private int day;

    @Override
    public void onClick(View v) {
        // One intent serves both buttons; only btn_new uses it.
        final Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_new:
                intent.setClass(ActivityPartsReceiptScanRein.this, ActivityPartsReceiptScanAdd.class);
                startActivity(intent);
                break;
            case R.id.btn_search:
                // Search needs no validation; an empty supplier or business selection simply
                // leaves that filter unset.
                search();
                break;
            default:
                break;
        }

    }

    /**
     * Created with the no-argument Handler constructor while the activity is being constructed, so
     * it is tied to the main looper. All dialogs and spinner updates posted by network callbacks
     * run there.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // Plays the sample loaded from R.raw.chongfusaomiao at full left and right
                    // volume, priority 1, no loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1: //成功
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Finishes the activity once the success dialog is confirmed.
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Restores the saved business position only when it was stored and still
                    // exists in the reloaded list. With 4 items, a stored 3 is selected; with 3
                    // items it is ignored and the spinner stays on the placeholder.
                    int Default_bussiness= SPUtil.readInt(getApplicationContext(), "Default_bussiness",-1);
                    if (Default_bussiness>-1&&list_bussiness.size()>Default_bussiness)
                    {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }

                    break;

                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // Two items mean the placeholder plus one supplier, so that single supplier is
                    // preselected.
                    if (list_supplier.size()==2)
                    {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // The user must confirm before PopupUtil.jumpLoginActivity opens the login
                    // screen.
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScanRein.this);
                                }
                            }).create().show();
                    break;
                case 997:
                    // 997 and 998 both show errMsg as a toast; they differ only in duration.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is used as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityPartsReceiptScanRein.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };
}
