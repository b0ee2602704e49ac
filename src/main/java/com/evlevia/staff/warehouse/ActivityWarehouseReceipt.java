/*
 * Lists warehouse receipts for the current department and opens a receipt's detail screen or the
 * new-receipt screen. onCreate loads sound samples, wires the views, then starts two GET requests
 * that fill the warehouse and business spinners. Their results reach the UI through myHandler,
 * whose numeric message codes also drive every error dialog and toast. The search button posts a
 * JSON query built from the two date fields, the spinner choices and the status radio group, then
 * refills listOrder for the list adapter. onResume binds the print service when a MAC is stored
 * and onStop unbinds it; connection status is forwarded to myHandler as message 100.
 */
package com.evlevia.staff.warehouse;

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
import com.evlevia.staff.warehouse.adapter.ReceiptSignAdapter;
import com.evlevia.staff.warehouse.model.Receipt;
import com.evlevia.staff.warehouse.model.ReceiptQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for the search and new buttons. All other events go
 * through anonymous listeners and the myHandler message switch.
 */
public class ActivityWarehouseReceipt extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHReceipt";
    private LinearLayout Lay_number;
    List<String> partCodeRules = new ArrayList<>();
    private Spinner spinner_house;
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    /**
     * Backing lists for the two spinner adapters. After a successful load, index 0 holds the
     * placeholder item, because each load clears its list and adds the placeholder first.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    Button btn_search;
    private PullToRefreshListView mPullRefreshListView;
    private ReceiptSignAdapter orderAdapter;
    /**
     * Rows shown in the list. search() clears and refills this same list object and then notifies
     * orderAdapter, which was constructed with it.
     */
    private List<Receipt> listOrder = new ArrayList<Receipt>();
    /**
     * Remembers which date field was tapped, so the single picker listener writes the chosen date
     * back into the right TextView.
     */
    TextView textView_for_picker;
    TextView txt_sdate;               //查询开始日期
    TextView txt_edate;               //查询结束日期
    RadioGroup group_status;          //状态单选
    /**
     * Sample ids are filled in by initSoundPool from SoundPool.load; the fields stay 0 until then.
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
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;
    JsonUtil jsonUtil;
    /**
     * Shared error text. Each failing callback stores it before posting a code, and the dialog
     * reads it only when the message is handled, so it shows whatever text was written last.
     */
    public String errMsg;
    /**
     * Date parts shared by the listener that opens the picker and the OnDateSetListener that
     * receives the choice. After a pick, month holds the picker's zero-based value.
     */
    private int year;
    private int month;
    private int day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w_activity_receipt);
        // Sound loading is asynchronous, so each sample becomes playable only after its load
        // finishes.
        initSoundPool();
        // jsonUtil must exist before the requests below start, because their callbacks use it to
        // read every response.
        jsonUtil = new JsonUtil();
        // Views and adapters are created before the loads, so handler messages 15 and 18 find
        // adapter_house and adapter_bussiness ready.
        initView();
        // The two requests run independently and may finish in either order; each fills only its
        // own list and posts its own message.
        loadBusiness();
        loadHouse();
    }

    /**
     * 声音加载
     */
    public void initSoundPool() {
        // Builds a pool that can mix up to 15 concurrent streams, routed as music audio through
        // the legacy stream type.
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load returns the sample id that soundPool.play needs later; case -300 in myHandler
        // plays voiceIdChongfusaomiao.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode=soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian=soundPool.load(this,R.raw.baofeijian,1);
        voiceIdShibai=soundPool.load(this,R.raw.shibai,1);
        // The completion listener is empty, so per-sample readiness is not recorded, and a play
        // call made before its sample has loaded produces no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);


        // Both date fields default to a window from 30 days before today to 7 days after. They are
        // written in the yy年MM月dd日 pattern that the date click listener and search() parse back.
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -30),
                "yy年MM月dd日"));
        // Both fields share one listener, which records the tapped view before opening the picker.
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 7),
                "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        group_status=(RadioGroup)findViewById(R.id.group_status);
        // The list and spinners are built here, so their adapters exist before any load result is
        // posted.
        initListview();
        initViewSpinner();

    }

    /**
     * Parses the tapped field's current text with the yy年MM月dd日 pattern three times, once each for
     * year, month and day, to seed the picker with the date currently shown.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil
                    .formatDate(textView_for_picker.getText().toString(),
                            "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil
                    .formatDate(textView_for_picker.getText().toString(),
                            "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil
                    .formatDate(textView_for_picker.getText().toString(),
                            "yy年MM月dd日"));
            // The picker opens on the parsed date, and Datelistener receives the user's choice.
            new DatePickerDialog(ActivityWarehouseReceipt.this, Datelistener, year, month, day)
                    .show();
        }
    };
    /**
     * Stores the picked parts in the shared fields, then rewrites whichever field
     * textView_for_picker points to.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            // 更新日期
            updateDate();

        }

        // The picker reports months from 0, so one is added for display. Choosing March 5 gives
        // monthOfYear 2 and writes the year followed by 年3月5日, with no zero padding.
        private void updateDate() {
            // 在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * Linear search that returns the index of the first element equal to str, or -1 when none
     * matches. For [A, B, A] and A it returns 0. Every element must be non-null, because equals is
     * called on each one.
     */
    public int getArrayPostion(List<String> list,String str)
    {
        for (int i=0;i<list.size();i++)
        {
            if (list.get(i).equals(str))
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives the bound PrintService and turns each status report into a handler message, with
     * what set to 100 and the status in arg1.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Casting to the service's own binder type works only when the service runs in this
            // process.
            PrintService.MyBinder binder = (PrintService.MyBinder) iBinder;
            printService = binder.getService();
            // Registered before reconnect(0) is called, so status changes reported from then on
            // reach myHandler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.arg1 = status;
                    myHandler.sendMessage(msg);
                }
            });
            printService.reconnect(0);
            //查询连接状态
            boolean ischeck = printService.queryStatus(0);
            if (ischeck) {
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
        public void onServiceDisconnected(ComponentName componentName) {
            // A disconnect posts the same 144 that is sent when queryStatus reports false.
            Message msg = new Message();
            msg.what = 100;
            msg.arg1 = 144;
            myHandler.sendMessage(msg);
        }
    };

    /**
     * Set once the service connects; it stays null until then.
     */
    private PrintService printService = null;
    /**
     * BIND_AUTO_CREATE starts the service if it is not already running, and the result arrives
     * asynchronously in conn.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }
    @Override
    protected void onStop() {
        // unbindService throws when this connection was never bound, as happens when onResume
        // found no stored MAC, so the exception is swallowed.
        try {
            unbindService(conn);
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
//绑定打印机服务
        String macPath = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (macPath.equals("")){
            Toast.makeText(this,"请先配置好端口信息",Toast.LENGTH_LONG).show();
        }else {
            // Binding here pairs with unbindService in onStop.
            autoBindPrintService();
        }
    }

    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the list changes only when search() runs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);

        // The adapter receives listOrder itself, and search() refills that list in place.
        orderAdapter = new ReceiptSignAdapter(ActivityWarehouseReceipt.this, R.layout.w_item_receipt_sign, this.listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView view2 = (TextView) view.findViewById(R.id.field_orderno);
                Intent newIntent;
                newIntent = new Intent();
                newIntent.setClass(ActivityWarehouseReceipt.this, ActivityWarehouseReceiptDetail.class);

                // Positions are reduced by one to index listOrder, so the first receipt row
                // arrives as position 1 and maps to index 0. The extras pass the order number and
                // its warehouse, business and supplier fields to the detail screen.
                newIntent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                newIntent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                newIntent.putExtra("HouseName", listOrder.get(position - 1).getHouseName());
                newIntent.putExtra("BusinessID", listOrder.get(position - 1).getBusinessID());
                newIntent.putExtra("SupplierCode", listOrder.get(position - 1).getSupplierCode());
                newIntent.putExtra("SupplierName", listOrder.get(position - 1).getSupplierName());
                ActivityWarehouseReceipt.this.startActivity(newIntent);
            }
        });

    }

    private void initViewSpinner() {
        // This ArrayAdapter wraps list_house directly, so loadHouse can refill that list and
        // myHandler only has to call notifyDataSetChanged.
        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        //需要显示的数据的适配器

        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        //设置下拉列表的风格
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        spinner_house.setAdapter(adapter_house);
        //添加事件Spinner事件监听
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    spinner_house.getSelectedItem().toString().equals("请选择");
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The touch listener returns false and the focus listener does nothing, so the spinner
        // keeps its default touch handling.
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
        //需要显示的数据的适配器

        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        //设置下拉列表的风格
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter添加到spinner中
        spinner_bussiness.setAdapter(adapter_bussiness);
        //添加事件Spinner事件监听
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // 记住所选业务的位置，下次加载时作为默认值
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position,1,true);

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
     * Fetches the businesses for the current department and user with a GET carrying token and
     * app_version headers, rebuilds list_bussiness, then posts message 18.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext())
                + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceipt.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        // 60000 ms is a 60-second connect limit; loadHouse and search use the same value.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored silently: the list is not changed and no
                    // message is posted.
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        list_bussiness.clear();
                        JSONArray array = JSON.parseArray(data);
                        // The placeholder goes in at index 0 with id -1 and an empty code.
                        // search() leaves it out of the query by comparing its text.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        // A null or empty array leaves only the placeholder, so the spinner still
                        // shows one entry.
                        if (array != null && array.size() > 0) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject job = array.getJSONObject(i);
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Adapter notification and restoring the saved selection happen in
                        // myHandler case 18.
                        myHandler.sendEmptyMessage(18);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Either -502 or 99999 leads to the login-timeout dialog (995). Any other
                        // code shows errMsg under 994.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Any exception while reading the response is reported as 993 with the
                    // exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix shows which request failed in the 992 dialog; search uses
                // "search:" and loadHouse uses "loadHouse:".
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
     * Follows the same flow as loadBusiness for the warehouses of the current department, without
     * the personnel parameter, and ends in message 15.
     */
    public void loadHouse() {

        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/house/GetListByDept");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceipt.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_house.clear();
                        // The placeholder is added before parsing here, so even a data field that
                        // fails to parse leaves the placeholder in the list before 993 is posted.
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray array = JSON.parseArray(data);
                        if (array != null && array.size() > 0) {
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject job = array.getJSONObject(i);
                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Case 15 selects the only warehouse automatically when exactly one came
                        // back.
                        myHandler.sendEmptyMessage(15);

                    } else {

                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 maps to the login-timeout dialog here; -502 falls through to
                        // the generic 994 dialog.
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
     * Posts a JSON query for page 1 with a page size of 100, then replaces listOrder with the
     * result, so no more than the first page of receipts is fetched.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServerFFQC(getApplicationContext()) + "wh/receipt/queryPage");

        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReceipt.this)));

        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        ReceiptQuery query = new ReceiptQuery();
        // The start date is moved to the beginning of its day and the end date to its last second,
        // so both ends are inclusive. A start and end on the same day still cover that whole day.
        query.setFrmCreateDate(DateUtil.format(DateUtil
                        .formatDate(
                                txt_sdate.getText().toString(),
                                "yy年MM月dd日"),
                "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil
                        .formatDate(
                                txt_edate.getText().toString(),
                                "yy年MM月dd日"),
                "yy-MM-dd 23:59:59"));
        query.setDelflag("");

        // The placeholder or an empty entry adds no warehouse filter. Otherwise the selected
        // item's code, the HouseCode stored by loadHouse, is sent.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") &&
                !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }

        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") &&
                !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            // The business filter sends the BusinessID code kept in the item, not its numeric ID.
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }
        // rdo_status_0 asks for statuses 1, 2 and 4, and rdo_status_3 asks for 3 alone. Any other
        // checked button, or none (-1), asks for all five values from 0 to 4.
        if (group_status.getCheckedRadioButtonId()==R.id.rdo_status_0){
            query.setStatusStr("1,2,4");
        }
        else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_3) {
            query.setStatusStr("3");
        }else {
            query.setStatusStr("0,1,2,3,4");
        }
        query.setInStatusStr("0,1,2,3,4");
        // toJSONString is fastjson's static serializer, so the query object is sent as a JSON
        // object body.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals(""))
                        return;
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A null parse result leaves listOrder empty after the clear, so the list
                        // shows no rows.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        // Unlike the spinner loads, the list is refreshed directly in the callback
                        // instead of through myHandler.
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
     * Error dialog whose only button closes the dialog and finishes the activity. err is followed
     * by a prompt to press 确定.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                .setIcon(
                        getResources().getDrawable(
                                R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(
                        err
                                + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Short toast shown through the application context, so it does not depend on the activity's
     * window.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),
                err,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Created on the main thread as an activity field, this Handler runs handleMessage on the main
     * looper, where views and adapters may be changed.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 15:
                    adapter_house.notifyDataSetChanged();
                    // Size 2 means the placeholder plus exactly one warehouse, and that warehouse
                    // is then chosen. With several, the spinner keeps its current selection.
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    // Reads the index saved by the business spinner, or -1 when none was saved,
                    // and applies it only when it fits. A saved 3 with 5 entries selects index 3;
                    // with 3 entries nothing changes.
                    int id = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if (id>-1&&list_bussiness.size() > id) {
                        spinner_bussiness.setSelection(id);
                    }
                    break;
                case 1:
                    // Success dialog that also finishes the activity when 确定 is pressed.
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                case 999:
                    // errMsg is used as both the title and the message.
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    // 990 to 994 differ only in the title; each shows errMsg and simply closes on
                    // 确定.
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败").setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 995:
                    // This dialog ignores errMsg and opens the login screen when 确定 is pressed.
                    new AlertDialog.Builder(ActivityWarehouseReceipt.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                            PopupUtil.jumpLoginActivity(ActivityWarehouseReceipt.this);
                                        }
                                    }).create().show();
                    break;
                case 997:
                    // 997 and 998 both toast errMsg, differing only in duration: 997 is short and
                    // 998 is long.
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg,
                            Toast.LENGTH_LONG).show();
                    break;
                case 10:
                    // Code 10 refreshes the warehouse spinner exactly as code 15 does.
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);

                    }
                    break;
                case -300:
                    // Plays the sample once, with both volumes at 1, priority 1, loop 0 and rate
                    // 1.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Search runs the query; the new button opens the receipt-add screen without extras.
        Intent newIntent;
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_new:
                newIntent = new Intent();
                newIntent.setClass(ActivityWarehouseReceipt.this, ActivityWarehouseReceiptAdd.class);
                startActivity(newIntent);
                break;
            default:
                break;
        }
    }
}
