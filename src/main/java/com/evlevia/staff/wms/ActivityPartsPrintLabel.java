/*
 * Lets staff choose a date range, a business and a supplier, query receipts from the server, and
 * open a chosen receipt in ActivityWmsPrintLabel, while keeping a bound PrintService whose status
 * is reported back. On create it loads sounds, builds the date labels, list and spinners, then
 * starts two asynchronous requests that fill the business and supplier lists; search posts the
 * filter as JSON and refills the receipt list. Network callbacks and the print-service callback
 * reply through myHandler by message code, and failure text travels in the shared errMsg field,
 * which is set before each message is sent. PrintService is bound in onResume only when a port
 * address is saved, and unbound in onPause.
 */
package com.evlevia.staff.wms;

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

public class ActivityPartsPrintLabel extends AppCompatActivity implements
        View.OnClickListener {
    private static final String TAG = "PrintLabel";

    List<String> partCodeRules = new ArrayList<String>();

    private LinearLayout Lay_number;

    // 日期控件
    TextView textView_for_picker;
    /**
     * Start and end of the query range, shown as text in the yy年MM月dd日 pattern; search parses this
     * displayed text back into dates, so the label text is the only place the chosen dates are
     * kept.
     */
    TextView txt_sdate;
    TextView txt_edate;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing list for the business spinner; loadBusiness clears it and adds the 请选择 placeholder
     * first, so once loaded, index 0 is the placeholder and saved default positions count from it.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing list for the supplier spinner; loadSupplier also puts the 请选择 placeholder at index
     * 0, which handler case 16 relies on when it checks for a size of 2.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    /**
     * Receipts shown in the list; search clears and refills this same instance in place and then
     * notifies orderAdapter, which was built from it, instead of assigning a new list.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    private ReceiptAdapter orderAdapter;
    // 下拉刷新
    private PullToRefreshListView mPullRefreshListView;

    // 按钮
    Button btn_search;

    /**
     * Sample IDs returned by soundPool.load in initSoundPool, 0 until loading is requested;
     * handler case -300 plays voiceIdChongfusaomiao.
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

    SoundPool soundPool;
    JsonUtil jsonUtil;
    /**
     * Single shared error text, written by the network callbacks and validate just before they
     * post a code; the handler shows whatever value it holds when the message is processed, so a
     * later request can replace the text before an earlier message is handled.
     */
    public String errMsg;

    /**
     * Null until onServiceConnected runs; the binding is made in onResume and released in onPause.
     */
    private PrintService printService = null;
    /**
     * Receives the PrintService binding. It wires the status callback, reconnects, and reports the
     * initial status to myHandler as message 100.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast gives direct access to the service object; any binder that is not
            // PrintService.MyBinder would throw ClassCastException here.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // Status changes from the service are wrapped as message 100 with the code in arg1 and
            // posted to myHandler, so they are handled on the handler's thread rather than inside
            // the service callback.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int mathcode) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = mathcode;
                    myHandler.sendMessage(message);
                }
            });

            // reconnect is called twice with index 0, which is the same index onResume uses to
            // read the saved address, before the status is queried.
            printService.reconnect(0);

            printService.reconnect(0);

            // The queryStatus result is also sent as message 100: arg1 is 1152 when it returns
            // true and 144 when it returns false, so the status at connect time and later status
            // changes reach the handler in the same form.
            boolean status = printService.queryStatus(0);
            if (status) {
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

            // A lost service connection is reported with the same code, 144, that a false status
            // query produces.
            Message message = new Message();
            message.what = 100;
            message.arg1 = 144;
            myHandler.sendMessage(message);
        }
    };

    /**
     * Order matters: jsonUtil and initView must exist before loadBusiness and loadSupplier run,
     * because their callbacks use jsonUtil, and handler cases 18 and 16 notify the spinner
     * adapters that initView creates.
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
     * BIND_AUTO_CREATE starts PrintService if it is not running; conn receives the binder once the
     * connection is made.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(ActivityPartsPrintLabel.this,
                PrintService.class);
        bindService(intent, conn, AppCompatActivity.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Unbinds on every pause. unbindService throws IllegalArgumentException when conn is not
     * bound, for example after onResume returned early because no address was saved, and the empty
     * catch lets onPause complete in that case.
     */
    @Override
    protected void onPause() {
        super.onPause();

        try {
            unbindService(conn);

        } catch (Exception err) {

        }

    }

    /**
     * Binding happens only when readMacFromDB for index 0 returns a non-empty string; with an
     * empty value the user gets a long toast asking to configure the port, and no binding is made
     * for this resume.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (SPUtil.readMacFromDB(
                getApplicationContext(), 0).equals(""))

        {
            Toast.makeText(ActivityPartsPrintLabel.this, "请先配置好端口信息",
                    Toast.LENGTH_LONG).show();
            return;
        }

        autoBindPrintService();

    }

    /**
     * Builds a pool that allows up to 15 streams at once on the music stream type and queues
     * eleven samples at priority 1. load is asynchronous, so an ID can be played only after its
     * sample finishes loading, and the completion listener set here takes no action.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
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
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                // 第一个参数soundPool即为传入的SoundPool对象
                // 第二个参数int  sampleId，为加载的音频资源的ID
                // 第三个参数int  status,为加载的状态，0表示加载成功
            }
        });
    }

    /**
     * The start date defaults to yesterday, through addDay with -1, and the end date to today,
     * both written in the pattern that search parses; both labels share listener_date_range, which
     * tells them apart by the clicked view.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        //列表项日期绑定事件
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    /**
     * Linear search that returns the index of the first element equal to code, or -1 when there is
     * none; equals is called on the element, so a null element in the list throws
     * NullPointerException.
     */
    public int getArrayPostion(List<String> list, String code) {
        String tmpS;
        for (int i = 0; i < list.size(); i++) {
            tmpS = list.get(i);
            if (tmpS.equals(code)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Pull-to-refresh mode is DISABLED, so the list changes only when search runs from the button.
     */
    private void initListview() {  //初始化数据列表
        mPullRefreshListView = (PullToRefreshListView)
                findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptAdapter(ActivityPartsPrintLabel.this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);
        // Tapping a row opens ActivityWmsPrintLabel with request code 1, passing the row's order
        // number under the extra key OrderNo.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The order number is read from the clicked row's field_orderno text, not from
                // listOrder by position, so it depends on ReceiptAdapter filling that view.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsPrintLabel.this, ActivityWmsPrintLabel.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent, 1);
                return;
            }
        });
    }

    /**
     * Both spinners use the custom item layout for the closed view and the platform dropdown
     * layout for the open list; their adapters wrap list_supplier and list_bussiness, which the
     * load callbacks refill before the handler notifies them.
     */
    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<>(this,
                R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The supplier choice is not acted on here; search and validate read
                // spinner_supplier's selected item when they run.
                String tmpS = spinner_supplier.getSelectedItem().toString();
                if (tmpS.equals("")) {
                    return;
                }
                if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    return;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // normally.
        spinner_supplier.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new Button.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this,
                R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            // Every selection change writes its position under Default_bussiness, and handler case
            // 18 reads that position back after the next loadBusiness.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This stores the list position (position), not the business ID, so the default only
                // points to the same business while the server returns the list in the same order.
                SPUtil.saveConfig(ActivityPartsPrintLabel.this.getApplicationContext(), "Default_bussiness", position, 1, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false here also leaves the touch to the spinner itself.
        spinner_bussiness.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new Button.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Sends a GET with token and app version headers plus the current department and personnel
     * IDs. On success it rebuilds list_bussiness as the placeholder followed by one item per
     * returned business, then sends message 18 so the handler refreshes the spinner and restores
     * the saved position.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);  //有上传文件时使用multipart表单,否则上传原始文件流.

        // The connect timeout is 60000 ms, which is 60 seconds; loadSupplier and search use the
        // same value.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored silently: the list does not change and no
                    // handler message is sent.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        // A null or empty array leaves only the placeholder, and message 18 is
                        // still sent.
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item ID packs the business ID and the IsUniqueCode value as
                                // ID*10 + IsUniqueCode; for example, ID 7 with value 1 gives 71.
                                // The code field carries BusinessID, which search sends.
                                // getInteger returns an Integer, so a missing field fails on
                                // unboxing and ends in the 993 path.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // For this endpoint, error code -502 means the token expired and shows the
                        // login-timeout dialog (995); any other server failure shows 994, a
                        // parsing exception 993, a transport error 992 and a cancellation 991.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//token过期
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
                errMsg = "loadBusiness" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//连接错误	992
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//服务器连接错误 991
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * POSTs an empty JSON object to the supplier endpoint, with page index 1 and page size 5000 in
     * the URL, so one page of up to 5000 suppliers is read. On success it rebuilds list_supplier
     * after the placeholder and sends message 16.
     */
    public void loadSupplier() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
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
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Supplier items keep the server ID as their ID and SupplierCode
                                // as their code; search sends that code as the supplier filter.
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Unlike loadBusiness, this request treats error code 99999 as an expired
                        // token; search uses the same check.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//token过期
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
                errMsg = "" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//连接错误	992
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//服务器连接错误 991
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds a ReceiptQuery from the two date labels and the spinner choices, then posts it as
     * JSON with page 1 and page size 100 in the query string. On success it replaces the contents
     * of listOrder with the returned receipts; failures follow the same handler codes as the
     * loaders.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.addQueryStringParameter("pageIndex", "1");

        ReceiptQuery query = new ReceiptQuery();
        // Each label is parsed with yy年MM月dd日 and reformatted so the range covers whole days: the
        // start gets 00:00:00 and the end 23:59:59. If both labels show the same day, the range
        // still spans that whole day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag(0);
        // A filter is set only when a real item is chosen; a null selection, empty text or the 请选择
        // placeholder leaves that field unset in the query. The business filter below follows the
        // same rule.
        if (spinner_supplier.getSelectedItem() != null) {
            if (!spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
            }
        }
        if (spinner_bussiness.getSelectedItem() != null) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }
        // toJSONString is fastjson's static serializer, which JSONArray inherits from JSON, so
        // this writes the query object itself as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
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
                    if (jsonUtil.jsonReturnSuccess(result))
                    {
                        String data = jsonUtil.jsonReturnData(result);
                        // The adapter is notified both after clear and after addAll; if parseArray
                        // then throws, the list already shows empty when the 993 dialog appears.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        listOrder.addAll(tmpList);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//token过期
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
                myHandler.sendEmptyMessage(992);//连接错误	992
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);//服务器连接错误 991
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Returns false and raises message 999 when no real supplier is selected, meaning null, empty
     * text or 请选择; handler case 999 uses errMsg as both the dialog title and the message.
     */
    public boolean validate() {
        if (spinner_supplier.getSelectedItem() == null
                || spinner_supplier.getSelectedItem().toString().equals("")
                || spinner_supplier.getSelectedItem().toString().equals("请选择")
                ) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Stores the clicked label in textView_for_picker, parses its current text into year, month
     * and day, and opens a DatePickerDialog at that date. Datelistener later writes the picked
     * date back into the same label, so it depends on this click having set textView_for_picker.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsPrintLabel.this, Datelistener,
                    year, month, day).show();
        }
    };

    /**
     * Shared by listener_date_range and Datelistener; the values Datelistener stores follow the
     * DatePicker convention, in which the first month is 0.
     */
    private int year;
    private int month;
    private int day;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the picked date in the shared year, month and day fields, then rewrites the label
     * that opened the dialog.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        /**
         * params：view：该事件关联的组件
         * params：myyear：当前选择的年
         * params：monthOfYear：当前选择的月
         * params：dayOfMonth：当前选择的日
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // The month from DatePicker is zero-based, so 1 is added; for example, month index 2
            // is written as 3月. The year is written as the picker gives it, and neither month nor
            // day is zero-padded.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Error-icon alert whose message gets a suffix asking the user to tap 确定 to return; the button
     * dismisses the dialog and also finishes the activity, closing this screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                .setIcon(
                        getResources().getDrawable(
                                R.drawable.login_error_icon))
                .setTitle(title).setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Short toast with the given text; handler case 4 uses it to report a successful save.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Created during field initialisation on the main thread, so it processes messages on the main
     * looper. Codes 990 to 994 and 999 show dialogs that only dismiss, 995 also opens login, 1
     * shows success and finishes the activity, 997 and 998 toast errMsg, and 16 and 18 refresh the
     * spinners.
     */
    public final Handler myHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Plays voiceIdChongfusaomiao at full volume on both channels, with priority 1, no
                // loop and normal rate 1.
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Token-expired path: this dialog ignores errMsg, and tapping 确定 calls
                // PopupUtil.jumpLoginActivity to open the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabel.this);
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 不跳出，继续显示992的提示
                case 992:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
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
                    // errMsg serves as both the title and the message of this dialog.
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Success dialog whose button dismisses it and finishes the activity, the same way
                // MessageBoxShow does.
                case 1: {
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                }
                case 4:
                    messageBox("保存成功");
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that
                    // supplier is preselected; with none or several suppliers, the selection is
                    // left as it is.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Reads the position the business spinner saved, or -1 when none is stored. It
                    // is applied only when it is below the list size: a saved 3 with 4 items (the
                    // placeholder plus three businesses) selects the third business, while with 3
                    // items it is skipped.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1) {
                        if (list_bussiness.size() > Default_bussiness) {
                            spinner_bussiness.setSelection(Default_bussiness);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * btn_search is the only view that initView registers with this listener, so any other ID
     * falls through to the default case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }
}
