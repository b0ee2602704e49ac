/*
 * Shows warehouse receipts created within a chosen date range, optionally filtered by supplier and
 * business, and opens the detail screen for a tapped receipt. onCreate loads sounds, builds the
 * views with a default range of yesterday to today, and starts two requests that fill the supplier
 * and business spinners. The search button posts a receipt query and refreshes the list in place.
 * Network callbacks write the shared errMsg and post numeric codes to myHandler, which shows
 * dialogs or refreshes spinners on the main thread. onResume binds PrintService when a port
 * setting is stored, and onStop unbinds it.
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

public class ActivityPartsPrintLabel extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PrintLabel";
    private LinearLayout Lay_number;
    private Spinner spinner_bussiness;
    private Spinner spinner_supplier;
    Button btn_search;
    JsonUtil jsonUtil;
    /**
     * Date picker state shared by listener_date_range and Datelistener. After onDateSet, month
     * holds the zero-based month that DatePickerDialog reports, and updateDate adds one when it
     * writes the text.
     */
    private int year, month, day;
    /**
     * The date TextView tapped most recently. Datelistener writes the picked date into this view,
     * so only one picker target is tracked at a time.
     */
    TextView textView_for_picker;

    TextView txt_sdate;
    TextView txt_edate;

    List<String> partCodeRules = new ArrayList<>();
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    /**
     * Backing lists for the business and supplier spinner adapters. The load callbacks refill them
     * in place, and handler messages 18 and 16 then tell the adapters to redraw.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_supplier = new ArrayList<SpinnerItem>();

    private PullToRefreshListView mPullRefreshListView;
    private ReceiptAdapter orderAdapter;
    /**
     * Backing list shared with orderAdapter. search replaces its contents in place rather than
     * assigning a new list, so the adapter keeps the same reference.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();

    /**
     * SoundPool.load returns sample IDs, which are stored in the fields below. myHandler plays
     * voiceIdChongfusaomiao when it receives message -300.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_printlabel);
        // jsonUtil must exist before the loads start, because their callbacks parse with it.
        // initView must also run first, because messages 16 and 18 touch the adapters that
        // initViewSpinner creates.
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadBusiness();
        loadSupplier();
    }

    /**
     * Stays null until onServiceConnected runs. Binding only happens in onResume after a port
     * setting is found.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Assumes PrintService's onBind returns its MyBinder type. Any other binder would
            // throw ClassCastException here.
            PrintService.MyBinder binder = (PrintService.MyBinder)service;
            printService = binder.getService();
            printService.setCallback(new PrintService.Callback(){ //设置回调函数
                @Override
                public void onStatusChange(int status)
                {
                        // Status changes arrive through the service callback and are forwarded as
                        // message 100, with the status in arg1, so they are handled through
                        // myHandler.
                        Message message=new Message();
                        message.what=100;
                        message.arg1=status;
                        myHandler.sendMessage(message);
                }
            });

            // Reconnects channel 0 before querying it. The query result then picks which of two
            // fixed codes is posted in arg1 under message 100.
            printService.reconnect(0);

            if (printService.queryStatus(0))
            {
                Message message=new Message();
                message.what=100;
                message.arg1=1152;
                myHandler.sendMessage(message);
            }
            else
            {
                Message message=new Message();
                message.what=100;
                message.arg1=144;
                myHandler.sendMessage(message);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A lost connection posts the same code as a failed status query.
            Message message=new Message();
            message.what=100;
            message.arg1=144;
            myHandler.sendMessage(message);

        }
    };

    //通过这种方式来启动和绑定Service。
    private void autoBindPrintService() {
        Intent service = new Intent(this, PrintService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running. Because binding
        // happens on every resume, onStop must unbind it each time.
        bindService(service, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop()
    {
        // unbindService throws IllegalArgumentException when the connection was never bound, for
        // example when onResume returned early because no port was set. The empty catch absorbs
        // that case so super.onStop still runs.
        try {
            this.unbindService(conn);
        }
        catch (Exception e)
        {

        }
        super.onStop();
    }

    @Override
    protected void  onPause()
    {


        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public  void onResume()
    {
        super.onResume();
        // Reads stored setting 0. An empty string means no port is configured, so the user gets a
        // toast and the service is not bound for this resume.
        String interface_setting= SPUtil.readMacFromDB(getApplicationContext(),0);
        if(interface_setting.equals("")) {
                Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService(); //绑定PrintService
    }

    /**
     * Builds an error dialog whose only button dismisses the dialog and also finishes the
     * activity, returning to the previous screen.
     */
    private void MessageBoxShow(String title, String error) {
        new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(error + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    private void messageBox(String str) {
        Toast.makeText(getApplicationContext(), str,Toast.LENGTH_SHORT).show();
    }

    /**
     * SoundPool.Builder requires API level 21 or higher. Each load call returns a sample ID
     * immediately while decoding runs in the background, and the completion listener below takes
     * no action.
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
        soundPool = builder.build();
        // The last argument is the load priority, set to 1 for every sample.
        voiceIdChenggong = soundPool.load(ActivityPartsPrintLabel.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivityPartsPrintLabel.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivityPartsPrintLabel.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityPartsPrintLabel.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivityPartsPrintLabel.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivityPartsPrintLabel.this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(ActivityPartsPrintLabel.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivityPartsPrintLabel.this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(ActivityPartsPrintLabel.this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(ActivityPartsPrintLabel.this, R.raw.baofeijian, 1);

        voiceIdShibai = soundPool.load(ActivityPartsPrintLabel.this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }
    /**
     * Both date fields use the pattern yy年MM月dd日. search and listener_date_range parse the text
     * back with the same pattern, so any change to this pattern must be made in all three places.
     */
    public void initView()
    {
        btn_search   = (Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        txt_sdate       =(TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate       =(TextView)findViewById(R.id.txt_sdate);
        final Date date = new Date();

        // The start date defaults to one day before now and the end date to now, so the first
        // search covers two calendar days.
        Date dNew = DateUtil.addDay(date, -1);
        txt_sdate.setText(DateUtil.format(dNew, "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate  = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(date, "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // These two calls create the list and spinner adapters that search and myHandler later
        // use.
        initListview();
        initViewSpinner();
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
          case R.id.btn_search:     search(); break;
        }
    }

    /**
     * Linear search that returns the index of the first element equal to partCodeRule, or -1 if
     * none matches. For example, ["A","B","B"] with "B" returns 1. equals is called on each
     * element, so a null element throws NullPointerException, while a null partCodeRule simply
     * returns -1.
     */
    public int getArrayPostion(List<String> partCodeRules, String partCodeRule) {
        for (int i = 0; i < partCodeRules.size(); i++) {
            if (partCodeRules.get(i).equals(partCodeRule))
                return i;
        }
        return -1;
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off the pull gestures, so the widget behaves as a plain ListView.
        // The context menu is registered on the inner ListView that getRefreshableView returns.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new ReceiptAdapter(this, R.layout.wh_item_receipt, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the tapped row's field_orderno text rather than
                // from listOrder by position, so the detail screen receives what the row displays.
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityPartsPrintLabel.this, ActivityPartsPrintLabelDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                // Request code 1 starts the detail screen. onActivityResult only calls super, so a
                // returned result does not trigger a new search.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initViewSpinner() {
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        // ArrayAdapter renders each SpinnerItem through its toString(). search compares the same
        // string against the placeholder label.
        adapter_supplier = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item , list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens its dropdown
        // normally.
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });


        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<>(this, R.layout.cust_simple_spinner_item , list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
        // GET request scoped to the current department and user, authenticated by the token
        // header. A null or empty body does nothing: no message is posted and the list is
        // unchanged.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            // The placeholder always sits at index 0, ahead of the server rows.
                            // search and the size == 2 check in myHandler both rely on this order.
                            list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item id packs ID*10 + IsUniqueCode. For example, ID 37
                                    // with IsUniqueCode 1 gives 371, which decodes as id / 10 = 37
                                    // and id % 10 = 1 as long as IsUniqueCode stays between 0 and
                                    // 9. A missing field unboxes null and throws, which the catch
                                    // reports as 993. The code value, BusinessID, is what search
                                    // sends.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Here "-502" is treated as an expired session and raises the login
                            // prompt (995). Any other error code shows the server message through
                            // 994.
                            if ("-502".equals(errCode)) {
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
                // Network failures post 992 and cancellations post 991. Both report through
                // errMsg, and neither changes the list.
                errMsg = "loadBusiness" + ex.getMessage() ;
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
        // POST with an empty JSON object as the body. Paging is set in the URL, so at most 5000
        // suppliers, from page 1, are loaded.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage" + "?pageIndex=1&pagesize=5000");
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
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if (arr != null && arr.size() > 0) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The code value, SupplierCode, is what search sends as its
                                    // supplier filter.
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                                }

                            }
                            myHandler.sendEmptyMessage(16);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Unlike loadBusiness, this endpoint signals an expired session with
                            // "99999".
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
                errMsg =  "" + ex.getMessage() ;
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
        // Paging goes in the query string while the filters go in the JSON body, so the request
        // returns at most 100 receipts from page 1.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pagesize", "100");
        pdest.addQueryStringParameter("pageIndex", "1");

        ReceiptQuery query = new ReceiptQuery();
        // Each date text is parsed with the display pattern and reformatted to the start or end of
        // that day. The range therefore includes the whole of both chosen days.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag(0);
        // A filter is added only when a real item is selected. A null selection, an empty label or
        // the 请选择 placeholder all leave the field unset, so the server does not filter on it.
        if (spinner_supplier.getSelectedItem() != null &&  !spinner_supplier.getSelectedItem().toString().equals("") &&  !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
        }
        if (spinner_bussiness.getSelectedItem() != null &&  !spinner_bussiness.getSelectedItem().toString().equals("") &&  !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // JSONArray inherits fastjson's static toJSONString, which serializes the ReceiptQuery
        // bean into the JSON request body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true); //传json请求的关键
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            // Old rows are cleared only after a successful reply, so a failed
                            // search leaves the previous results listed. If parseArray yields
                            // null, the list is left empty.
                            List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                            listOrder.clear();
                            if (tmpList != null) listOrder.addAll(tmpList);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Like loadSupplier, this endpoint treats "99999" as an expired
                            // session.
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
     * The network callbacks write errMsg just before posting an error code, and myHandler reads it
     * when the message runs. The dialog therefore shows whichever value was written last.
     */
    public String errMsg;
    /**
     * Returns true when a supplier other than the placeholder is selected. Otherwise it sets
     * errMsg and posts 999, which shows errMsg as both the title and the message.
     */
    public boolean validate() {
        if (spinner_supplier.getSelectedItem() != null &&  !spinner_supplier.getSelectedItem().toString().equals("") &&  !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
            return true;
        }
        else  {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the dialogs and adapter updates below run on the UI thread.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    // The arguments are full left and right volume, priority 1, no looping (loop
                    // 0) and normal playback rate.
                    soundPool.play(voiceIdChongfusaomiao, 1.0f, 1.0f, 1, 0, 1.0f);
                    break;
                case 1:
                    // Unlike the error dialogs, this success dialog finishes the activity when the
                    // user confirms.
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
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
                case 990:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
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
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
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
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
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
                // Exceptions thrown while parsing (993) and server-side failures (994) share one
                // dialog that shows errMsg.
                case 993:
                case 994:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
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
                case 995:
                    // This dialog ignores errMsg and shows fixed text. Confirming it sends the
                    // user to the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPartsPrintLabel.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsPrintLabel.this)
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

                case 16:
                    adapter_supplier.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one supplier. In that case
                    // the single real entry, at index 1, is selected automatically so the user
                    // does not have to pick it.
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Same rule as case 16: when the placeholder and exactly one business are
                    // present, the business at index 1 is preselected.
                    if (list_bussiness.size() == 2)
                        spinner_bussiness.setSelection(1);
                    break;

            }


        }
    };

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Remembers which date field was tapped, then parses its current text with the display
            // pattern so the picker opens on the date already shown.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day =DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsPrintLabel.this, Datelistener, year, month, day).show();
        }
    };
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view,  int myyear, int monthOfYear,
                              int dayOfMonth) {
            // Stores the picked values in the shared fields. updateDate then writes them into the
            // field that opened the picker.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // monthOfYear is zero-based, so one is added. For example, monthOfYear 0 with
            // dayOfMonth 5 writes 1月5日 after the year.
            textView_for_picker.setText(year + "年" + (month + 1)+ "月" + day + "日" );
        }
    };

}
