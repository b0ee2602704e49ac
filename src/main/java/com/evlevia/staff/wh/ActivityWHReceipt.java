/*
 * Shows a warehouse receipt list screen: it fills a supplier spinner and a business spinner from
 * the server, then posts a filter built from two date fields, both spinners and a status radio
 * group to fetch receipts into a list. Each HTTP callback stores any error text in errMsg and
 * posts a numeric code to myHandler, which refreshes adapters or shows toasts and dialogs on the
 * main thread. Tapping a row opens the receipt detail screen, and the new button opens the add
 * screen. A print service is bound in onResume and unbound in onStop, and its status changes are
 * forwarded to myHandler as message 100.
 */
package com.evlevia.staff.wh;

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
 * Handles its own button clicks through onClick; the date fields use listener_date_range, and
 * spinner and list events use the anonymous listeners set up in initView.
 */
public class ActivityWHReceipt extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = "WHReceipt";
    private LinearLayout Lay_number;
    private PullToRefreshListView mPullRefreshListView;
    private Spinner spinner_bussiness, spinner_supplier;
    /**
     * Shared by listener_date_range and Datelistener: the first seeds the picker from the tapped
     * field, the second stores the chosen values before updateDate writes them back.
     */
    private int year, month, day;
    List<String> partCodeRules = new ArrayList<String>();
    TextView txt_sdate, txt_edate;
    /**
     * Remembers which date field opened the picker, so one Datelistener can serve both the start
     * and end fields.
     */
    TextView textView_for_picker;
    RadioGroup group_status;

    /**
     * Written by whichever callback fails just before it posts a message code; the handler reads
     * it later on the main thread, so only the latest error text is shown.
     */
    public String errMsg;
    Button btn_search;
    JsonUtil jsonUtil;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Both spinner lists start with a "请选择" placeholder at index 0 once loaded; search treats that
     * entry, or an empty label, as "no filter".
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();
    private ReceiptAdapter orderAdapter;
    /**
     * The same list instance is handed to orderAdapter, so search refreshes the screen by mutating
     * it in place and calling notifyDataSetChanged, never by replacing it.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();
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
     * Stays null until conn reports a connection.
     */
    private PrintService printService = null;

    /**
     * Turns service events into message 100 on myHandler, with a status value in arg1, so any UI
     * work happens on the handler's thread.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printService = ((PrintService.MyBinder) service).getService();
            // Registers the callback before the first queryStatus call, so later status changes
            // from the service also reach the handler.
            printService.setCallback(new PrintService.Callback() {

                @Override
                public void onStatusChange(int status) {
                    Message ms = new Message();
                    ms.what = 100;
                    ms.arg1 = status;
                    myHandler.sendMessage(ms);
                }

            });
            // Posts an initial status at once, using one of two fixed values depending on
            // queryStatus(0).
            if (printService.queryStatus(0)) {
                Message ms = new Message();
                ms.what = 100;
                ms.arg1 = 0x480;
                myHandler.sendMessage(ms);
            } else {
                Message ms = new Message();
                ms.what = 100;
                ms.arg1 = 0x90;
                myHandler.sendMessage(ms);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection is reported with the same value that onServiceConnected sends when
            // queryStatus fails.
            Message ms = new Message();
            ms.what = 100;
            ms.arg1 = 0x90;
            myHandler.sendMessage(ms);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_receipt);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBusiness();
    }

    /**
     * Builds one SoundPool of up to 15 streams on the music stream type and loads every raw clip.
     * Each load call returns a sample id that play needs later, and loading is asynchronous, so a
     * clip played too early may be silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        builder.setAudioAttributes(attrBuilder.build());

        // Each field keeps the sample id returned for its clip; the handler's -300 case plays one
        // of them by id.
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
            /**
             第一个参数：SoundPool对象
             * 第二个参数：载入的是哪一个音频ID
             * 第三个参数：status——》0代表成功
             */
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Wires the two buttons to this activity's onClick and both date fields to the shared range
     * listener. The start date defaults to two days before today and the end date to today, both
     * in the "yy年MM月dd日" format that search and the picker parse back.
     */
    public void initView() {
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        Button btn_new = findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);

        txt_sdate = findViewById(R.id.txt_sdate);
        txt_edate = findViewById(R.id.txt_edate);

        txt_sdate = findViewById(R.id.txt_sdate);
        // Shown text is also the stored value: search and listener_date_range parse this string
        // again with the same pattern, so any other format written here would break them.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        group_status = findViewById(R.id.group_status);
        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan that returns the index of the first element equal to value, or -1 when none
     * matches. A null value never matches and gives -1, but a null element in the list throws
     * NullPointerException because equals is called on the element.
     */
    public int getArrayPostion(List<String> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value))
                return i;
        }
        return -1;
    }


    /**
     * BIND_AUTO_CREATE starts the service if it is not running; the result arrives later through
     * conn, so printService stays null until then.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        // Every onResume that passes the port check binds again, so unbinding here keeps one
        // binding per visible period.
        try {
            unbindService(conn); // 取消绑定服务，如果未绑定就取消，会抛出异常
        } catch (Exception e) {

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
        // Binding is skipped while slot 0 holds an empty MAC string, so printService stays null
        // and no status messages arrive.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();

            return;
        }
        autoBindPrintService();
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is turned off; the widget is used only as a list, and refreshing happens
        // through the search button.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        // The adapter shares listOrder, so changes made by search show up after
        // notifyDataSetChanged.
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt_sign, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHReceipt.this, ActivityWHReceiptDetail.class);
                // Positions from the pull-to-refresh wrapper count its header row, so position - 1
                // indexes listOrder; the four fields passed here identify the receipt for
                // ActivityWHReceiptDetail.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("SupplierCode", listOrder.get(position - 1).getSupplierCode());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                intent.putExtra("SupplierName", listOrder.get(position - 1).getSupplierName());
                startActivity(intent);
            }
        });
    }

    private void initViewSpinner() {
        spinner_supplier = findViewById(R.id.spinner_supplier);
        // Both spinners use an ArrayAdapter over the shared lists; each entry's label comes from
        // SpinnerItem.toString, which search and validate compare against "请选择".
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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

        spinner_bussiness = findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saves the chosen position, not an id, under "Default_bussiness"; handler case 18
                // restores it after the next business load, which assumes the list order has not
                // changed.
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
     * 加载业务
     */
    public void loadBusiness() {
        // Business list request: a GET carrying the token and app version headers, with the
        // current department and user passed as query parameters.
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
                    // A null or empty body ends the callback quietly: no message is posted and the
                    // spinner keeps its old contents.
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }

                    // jsonUtil splits the response envelope into success flag, data, error code
                    // and message; only the data part is parsed as an array.
                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder is added after clear and before the server rows, so it
                        // always sits at index 0, and saved positions count it.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // The item id packs two fields into one integer: ID times ten plus
                                // IsUniqueCode, so ID 7 with IsUniqueCode 1 gives 71, and with 0
                                // gives 70. The business code used as a filter by search comes
                                // from BusinessID, not from this id.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Message 18 makes the handler refresh the adapter and restore the saved
                        // selection on the main thread.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 count as an expired login (995); loadSupplier
                        // and search treat only 99999 that way.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//跳转至登录页面
                        } else {
                            myHandler.sendEmptyMessage(994);//json格式返回但有错误信息
                        }
                    }
                } catch (Exception esx) {
                    // A parse or cast error, including null ID or IsUniqueCode values when
                    // unboxed, lands here and is shown as message 993.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//其它错误 如json格式错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method name prefix tells which of the three requests failed, since all of
                // them share the 992 dialog.
                errMsg = "loadBusiness:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//接口本身异常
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
     * 加载供应商
     */
    public void loadSupplier() {
        // Paging goes in the URL and asks for up to 5000 suppliers in one page, so the spinner
        // holds the whole first page.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // The POST sends an empty JSON object as the body, so the server gets no filter.
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }

                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        JSONArray arr = JSON.parseArray(data);
                        // The placeholder keeps index 0, the same as in the business list.
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Message 16 refreshes the supplier adapter; if exactly one supplier came
                        // back, the handler selects it.
                        myHandler.sendEmptyMessage(16);

                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//跳转至登录页面
                        } else {
                            myHandler.sendEmptyMessage(994);//json格式返回但有错误信息
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//其它错误 如json格式错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//接口本身异常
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
     * 查询
     */
    public void search() {
        // Asks for page 1 with up to 100 rows, so a wider query shows only the first 100 receipts.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        ReceiptQuery query = new ReceiptQuery();
        // Turns the displayed date back into a date and writes it with a time, so the range covers
        // whole days: the start field gets 00:00:00 and the end field gets 23:59:59 of its own
        // day.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Sends 0 for delflag, so the request asks only for rows with that flag value.
        query.setDelflag(0);
        // A supplier filter is sent only when a real entry is chosen; the placeholder or an empty
        // label leaves SupplierCode unset, which searches all suppliers.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        }

        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // The two radio buttons map to fixed status lists, "1,2,4" or "3"; any other checked
        // button, or none, sends all of 0 through 4.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusStr("1,2,4");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setStatusStr("3");
        } else {
            query.setStatusStr("0,1,2,3,4");
        }
        query.setInStatusStr("0,1,2,3,4");
        // The ReceiptQuery object is written as JSON by fastjson and sent as the request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60 * 1000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if (result.equals("")) {
                        return;
                    }

                    boolean isSuccess = jsonUtil.jsonReturnSuccess(result);
                    if (isSuccess) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Results are parsed straight into Receipt objects; the list is cleared
                        // only after parsing succeeds, so a parse error keeps the old rows on
                        // screen.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Unlike the spinner loads, the list is refreshed here directly and not
                        // through a handler message.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//跳转至登录页面
                        } else {
                            myHandler.sendEmptyMessage(994);//json格式返回但有错误信息
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);//其它错误 如json格式错误
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "search:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);//接口本身异常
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
     * Returns true only when a real supplier is chosen. Otherwise it sets errMsg, posts 999 so the
     * handler shows a dialog titled with that text, and returns false.
     */
    public boolean validate() {
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            return true;
        }
        errMsg = "请先选择运单号！！";
        myHandler.sendEmptyMessage(999);//校验错误
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows an error dialog whose only button also closes this activity, so it suits errors after
     * which the screen cannot continue.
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
                        ActivityWHReceipt.this.finish();
                    }
                }).create().show();
    }

    /**
     * Short toast built on the application context, so it can be shown without tying it to this
     * activity's window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // The intent is created on every click but used only by the btn_new branch; search needs
        // no intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                intent.setClass(this, ActivityWHReceiptAdd.class);
                startActivity(intent);
                break;
            default:
        }
    }

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            // The date listener is shared, so the tapped view tells which field the picker will
            // update.
            textView_for_picker = (TextView) v;
            // Each part is read from the field's current text, so the picker opens on the date
            // already shown and not on today.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));//月份是从0开始的
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            // The result reaches Datelistener, which writes back to textView_for_picker.
            new DatePickerDialog(ActivityWHReceipt.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // These shared fields are overwritten only when the user confirms; cancelling the
            // dialog leaves them and the field unchanged.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        //选定日期后，更新日期显示
        private void updateDate() {
            // monthOfYear counts from zero, so 1 is added before display: the picker's month value
            // 2 is shown as 3月.
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Central dispatcher for the codes posted by the callbacks and the print service, so all
     * toasts, dialogs and adapter refreshes run on the thread that created this Handler. Codes
     * with no case, such as 100, are dropped without effect.
     */
    final public Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Plays one preloaded clip once at full volume on both channels, with no loop and
                // normal speed.
                case -300:

                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    // This success dialog also closes the activity when confirmed.
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ActivityWHReceipt.this.finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Restores the last saved business position only when it is not negative and still
                // inside the freshly loaded list, so a stale index from a longer earlier list is
                // ignored.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // A missing key reads as -1, which the check below treats as "no saved
                    // choice".
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier, so that single
                    // supplier is selected for the user.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;

                case 998:

                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 995://token失效
                    // The only button sends the user to the login screen; the dialog has no other
                    // way out apart from dismissal.
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWHReceipt.this);
                                }
                            }).create().show();
                    break;
                case 999://校验错误
                    // The same errMsg is used as both title and message.
                    new AlertDialog.Builder(ActivityWHReceipt.this)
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
                // Codes 993 and 994 share one "获取数据失败" dialog, so server messages and local parse
                // errors look the same to the user.
                case 993://其它错误
                case 994://json格式返回但有错误信息

                    new AlertDialog.Builder(ActivityWHReceipt.this)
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
                case 991://请求被取消
                    // This case has no break, so a cancelled request shows this dialog and then
                    // the 992 dialog as well, both with the same errMsg.
                    new AlertDialog.Builder(ActivityWHReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    //继续显示992提示
                case 992://接口本身异常

                    // Shows transport failures; errMsg starts with the request name set in the
                    // onError callbacks.
                    new AlertDialog.Builder(ActivityWHReceipt.this)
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

                case 990://保存失败

                    // Dismissing this dialog leaves the activity open, unlike the success dialog
                    // in case 1.
                    new AlertDialog.Builder(ActivityWHReceipt.this)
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
            }
        }
    };

}
