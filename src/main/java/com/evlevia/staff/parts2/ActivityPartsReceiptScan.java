/*
 * Lists parts receipts for a date range, supplier and business, opens a detail screen for a tapped
 * row, and opens an add screen from a button. On create it loads sounds, wires the views and
 * starts two asynchronous HTTP calls whose callbacks refill the supplier and business spinner
 * lists and post codes to myHandler, which refreshes the spinners or shows error dialogs on the
 * main thread. errMsg is the shared slot that carries error text from a callback to the handler.
 * search posts a JSON query built from the two date labels and the spinner selections, then
 * replaces listOrder with the returned rows. On resume it binds to PrintService only when a stored
 * port value is non-empty, and it unbinds in onStop.
 */
package com.evlevia.staff.parts2;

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

public class ActivityPartsReceiptScan extends AppCompatActivity implements View.OnClickListener{

    /**
     * Sample ids below start at 0 and are replaced by the ids SoundPool.load returns in
     * initSoundPool; the handler's case -300 plays one of them.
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
     * Stays null until onServiceConnected hands over the bound service, and nothing here resets it
     * when the service disconnects.
     */
    private PrintService printService = null;
    private static final String TAG = "PrintLabel";
    JsonUtil jsonUtil;
    /**
     * Written by the network callbacks just before they post an error code; the handler reads
     * whatever value is current when it handles that message.
     */
    public String errMsg;
    /**
     * Never filled or read by the code here.
     */
    List<String> partCodeRules = new ArrayList<String>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
	/**
	 * Backs adapter_bussiness; after a successful load, index 0 holds the "请选择" placeholder and
	 * the server rows follow.
	 */
	private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
	/**
	 * Backs adapter_supplier and has the same layout as list_bussiness: the placeholder at index
	 * 0, then one item per supplier.
	 */
	private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    Button btn_search, btn_new;
    private ReceiptAdapter orderAdapter;
    /**
     * ReceiptAdapter is built around this list, so search refills it in place rather than
     * assigning a new list.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();

    //时间相关
    private int year, month, day;
    /**
     * Both labels hold their date only as text in the "yy年MM月dd日" pattern, and search parses that
     * text back, so the label text is the sole record of the chosen range.
     */
    TextView txt_sdate, txt_edate;
    /**
     * Shared by both date labels: it remembers which label was tapped in textView_for_picker so
     * Datelistener knows where to write, and it seeds the dialog from that label's current text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsReceiptScan.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Receives the picked date, stores it in the shared year/month/day fields and rewrites the
     * label chosen by listener_date_range.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**params：view：时间选择器；selectedYear：年；monthOfYear：月份；dayOfMonth：日期 */
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
            year = selectedYear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // DatePicker months count from 0, hence the +1; picking March gives monthOfYear 2 and
            // writes "3月".
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day+ "日");
        }
    };
    /**
     * Set on each tap in listener_date_range before the dialog opens, so it always names the label
     * the open dialog belongs to.
     */
    private TextView textView_for_picker;

    /**
     * Forwards printer status to myHandler as messages with what 100 and the status in arg1, both
     * on disconnect and on every status callback.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            //服务断开
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;

            myHandler.sendMessage(msg);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //绑定成功
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });

            // Reconnects on port 0 first, then the status query decides which of the two arg1
            // values is posted.
            printService.reconnect(0);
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
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must come before the loads, because the handler cases 16 and 18 use the
        // adapters made in initViewSpinner; jsonUtil must exist before any callback parses a
        // response.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt_scan);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();

        loadSupplier();
        loadBusiness();
    }

    /**
     * Binding is asynchronous, and the result arrives later in conn.onServiceConnected;
     * BIND_AUTO_CREATE starts the service if it is not running.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);

    }
    @Override
    protected void onStop() {
        // unbindService throws IllegalArgumentException when no binding exists, for example when
        // onResume returned early because no port was stored, so the exception is swallowed.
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
        // An empty stored value means no port is configured: the user gets a toast and no binding
        // happens, so printService stays null.
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    /**
     * Builds a pool that can play up to 15 streams at once on the music stream and loads each raw
     * sample at priority 1. load returns at once and decodes in the background, and the completion
     * listener does nothing, so nothing waits for loading to finish.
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
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                /*
                 * 第一个参数 ：SoundPool对象
                 * 第二个参数 ：哪个声音加载成功
                 * 第三个参数 ：状态
                 */
            }
        });

    }

    /**
     * The range defaults to yesterday through today, and both labels use the same pattern that the
     * date picker and search parse.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to str, or -1 when none
     * matches or the list is empty; a null element would throw on equals.
     */
    public int getArrayPostion(List<String> list, String str){
        int res = -1;
        for(int i = 0; i<list.size();i++){
            if(list.get(i).equals(str)){
                res = i;
                break;
            }
        }
        return res;
    }

    /**
     * Pull-to-refresh is disabled, so the list only changes when search runs; the inner ListView
     * is the one given the adapter and the context menu registration.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);

        // The order number is read from the row's field_orderno view, not from listOrder, and sent
        // as the "OrderNo" extra with request code 1; onActivityResult only calls super, so the
        // list is not reloaded when the detail screen returns.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
                TextView mFieldView = (TextView) v.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsReceiptScan.this, ActivityPartsReceiptScanDetail.class);
                intent.putExtra("OrderNo", mFieldView.getText().toString());
                startActivityForResult(intent, 1);
            }

        });
    }

    /**
     * Each spinner's adapter wraps the matching list directly, so the loaders change the list and
     * the handler only has to notify the adapter.
     */
    private void initViewSpinner(){
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // ArrayAdapter shows each item's toString text; these checks compare that text
                // with the empty string and with the placeholder label inserted at index 0, and no
                // action follows either way.
                if(!spinner_supplier.getSelectedItem().toString().equals("")){
                    if(!spinner_supplier.getSelectedItem().toString().equals("请选择")){
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // drop-down.
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });

        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this,R.layout.cust_simple_spinner_item,list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View view, boolean hasFocus) {

            }
        });
    }

    /**
     * Sends a GET with token and app_version headers and the current department and user as query
     * parameters, with a 60-second connect timeout. A good reply rebuilds list_bussiness and posts
     * 18. A server error code of "-502" or "99999" posts 995 (login expired) and any other code
     * posts 994; a parse exception posts 993, a transport error 992 and a cancel 991. An empty
     * reply returns without touching the list.
     */
    public void loadBusiness(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {// 连接成功
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing, so if parseArray throws, the list is
                        // left empty and the failure goes to case 993.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                // Each row becomes a SpinnerItem from its ID, BusinessName and
                                // BusinessID; the BusinessID value is what search later sends as
                                // the business filter.
                                list_bussiness.add(new SpinnerItem(obj.getInteger("ID"),obj.getString("BusinessName"),obj.getString("BusinessID")));
                            }
                        }
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("-502".equals(errCode)||"99999".equals(errCode)){//-502超时
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadBusiness:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * POSTs an empty JSON object and asks for the first page of up to 5000 suppliers through the
     * URL's query string. The outcome codes match loadBusiness, except that only "99999" leads to
     * the login-expired dialog here.
     */
    public void loadSupplier(){
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext())+"wh/supplier/queryPage?pageIndex=1&pagesize=5000");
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
                    if (null == result || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {// 连接成功
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        // Here the placeholder is added before parsing, so a parse failure leaves
                        // just the placeholder in the list.
                        list_supplier.add(new SpinnerItem(-1,"请选择",""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject obj = arr.getJSONObject(i);
                                // The SupplierCode value stored in each item is what search sends
                                // as the supplier filter.
                                list_supplier.add(new SpinnerItem(obj.getInteger("ID"),obj.getString("SupplierName"),obj.getString("SupplierCode")));
                            }
                        }
                        myHandler.sendEmptyMessage(16);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadSupplier:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Asks for page 1 with at most 100 receipts, so any later rows in the range are not fetched.
     * Both date labels are parsed and widened to whole days: the start gets 00:00:00 and the end
     * 23:59:59, so a range from one day to the same day covers that whole day. A supplier or
     * business filter is set only when a real item is selected, and otherwise that field stays
     * unset in the query.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        ReceiptQuery query_param = new ReceiptQuery();
        //日期区间
        query_param.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        query_param.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        //供应商
        if(spinner_supplier.getSelectedItem()!=null) {
            if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    // The selected item is cast back to SpinnerItem to read its code rather than
                    // its display text.
                    query_param.setSupplierCode(((SpinnerItem)spinner_supplier.getSelectedItem()).getCode());
                }
            }
        }
        //业务
        if(spinner_bussiness.getSelectedItem()!=null) {
            if (!spinner_bussiness.getSelectedItem().toString().equals("")) {
                if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                    query_param.setBusinessID(((SpinnerItem)spinner_bussiness.getSelectedItem()).getCode());
                }
            }
        }

        // The delflag filter is always sent as 0.
        query_param.setDelflag(0);

        // toJSONString is the static method JSONArray inherits from JSON, so the query object is
        // serialized as a JSON object, not wrapped in an array.
        pdest.setBodyContent(JSONArray.toJSONString(query_param));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (null == result || result.equals("")) {
                        return;
                    } else if (jsonUtil.jsonReturnSuccess(result)) {// 连接成功
                        String data = jsonUtil.jsonReturnData(result);
                        // The rows are parsed before the old ones are cleared. parseArray returns
                        // null when data is null; the copy then throws, the list is left as it
                        // was, and the exception goes to handler case 993.
                        List<Receipt> tmpList = new ArrayList<>(JSON.parseArray(data,Receipt.class));
                        listOrder.clear();
                        listOrder.addAll(tmpList);
                        // Unlike the spinner loads, a successful search notifies the adapter right
                        // here and posts no handler message, so success gives no toast or sound.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if("99999".equals(errCode)){
                            myHandler.sendEmptyMessage(995);
                        }else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "search:" + throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException e) {//取消时
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//取消时
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validate() {
        return true;
    }

    /**
     * Only defers to the superclass, so returning from the detail screen (request code 1) does not
     * refresh the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so every case may touch views. The what code picks the reaction: 16 and 18 refresh
     * spinners, the 99x codes show dialogs or toasts, and -300 plays a sound.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one real row; for example, a
                    // user with a single business gets index 1 preselected, while zero or several
                    // rows leave the current selection alone.
                    if(list_bussiness.size()==2) {
                        spinner_bussiness.setSelection(1);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size()==2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 1:
                    // Success dialog whose only button closes the dialog and then finishes the
                    // activity.
                    new android.app.AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create()
                            .show();
                    break;
                // The 997 and 998 cases both show errMsg as a toast; they differ only in toast
                // length.
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                // Transport failure from onError; errMsg carries the method name prefix set by the
                // callback that failed.
                case 992:
                    new android.app.AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Request cancelled; errMsg holds the cancel exception's message.
                case 991:
                    new android.app.AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                // Posted when the server returns a login-expiry error code; the button sends the
                // user to the login screen through PopupUtil.
                case 995:
                    new android.app.AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsReceiptScan.this);
                                }
                            }).create()
                            .show();
                    break;
                // Posted when parsing or handling a reply threw; errMsg holds the exception
                // message.
                case 993:
                    new android.app.AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted when the server reports failure with a code other than the login-expiry
                // ones; errMsg holds the server's message.
                case 994:
                    new android.app.AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Uses errMsg as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceiptScan.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case -300:
                    // Plays the sample at full left and right volume, priority 1, with no loop and
                    // normal rate; nothing is heard if that sample has not finished loading.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
            }
        }
    };

    /**
     * Adds a fixed "press OK to go back" suffix to err, and the button finishes the activity as
     * well as closing the dialog.
     */
    private void MessageBoxShow(String title, String err) {
        new android.app.AlertDialog.Builder(ActivityPartsReceiptScan.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Short toast on the application context, used by handler case 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onClick(View v) {
        // Built on every click but used only for the add screen, which is started without a
        // result, so returning from it does not rerun search.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                intent.setClass(ActivityPartsReceiptScan.this, ActivityPartsReceiptScanAdd.class);
                startActivity(intent);
                break;
        }
    }
}
