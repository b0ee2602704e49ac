/*
 * Shows a filterable list of parts receipts for the current department and opens a detail screen
 * when a row is tapped. onCreate builds the views and then sends two HTTP GETs that fill the
 * warehouse and business spinners. Each request callback writes into a shared list and errMsg,
 * then posts a numeric code to myHandler, which refreshes an adapter or shows a dialog. The search
 * button posts a JSON ReceiptQuery built from the two date labels, the spinner choices and the
 * status radio group, and replaces listOrder with the reply. Separately, the activity binds to
 * PrintService on each resume when SPUtil holds a non-empty MAC for index 0, and unbinds on stop.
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
import com.evlevia.staff.parts2.adapter.ReceiptSignAdapter;
import com.evlevia.staff.parts2.model.Receipt;
import com.evlevia.staff.parts2.model.ReceiptQuery;
import com.evlevia.staff.services.PrintService;
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Registered in initView as the click listener for btn_search and btn_new; onClick at the end
 * dispatches on the view id.
 */
public class ActivityPartsReceipt extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHReceipt";
    Button btn_search;
    RadioGroup group_status;

    List<String> partCodeRules = new ArrayList<>();
    /**
     * Remembers which of the two date labels opened the picker, so Datelistener writes the chosen
     * date back into that same label.
     */
    TextView textView_for_picker;
    TextView txt_sdate;
    TextView txt_edate;

    /**
     * Single message slot shared by every request callback and read later by myHandler, so a
     * dialog shows whatever text was written last before the handler ran.
     */
    public String errMsg;

    private Spinner spinner_house;//仓库
    private Spinner spinner_bussiness;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * Backing lists for the two spinner adapters; the load methods mutate them in place and then
     * post a code so the adapter is notified on the handler.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();
    /**
     * Backing list of ReceiptSignAdapter; search clears and refills it, and row clicks index into
     * it.
     */
    private List<Receipt> listOrder = new ArrayList<>();
    private ReceiptSignAdapter orderAdapter;


    private PullToRefreshListView mPullRefreshListView;
    private LinearLayout Lay_number;


    SoundPool soundPool;

    /**
     * Sample ids returned by SoundPool.load in initSoundPool; 0 means not loaded yet.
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
     * Scratch date shared by listener_date_range and Datelistener; month follows
     * DatePickerDialog's zero-based convention.
     */
    private int year, month, day;

    JsonUtil jsonUtil;
    /**
     * 打印模块
     */
    private PrintService printService = null;
    /**
     * Once bound, keeps the PrintService instance, forwards its status changes to myHandler as
     * what 100 with the status in arg1, and posts an initial status right after connecting.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PrintService.MyBinder, so this works only for the in-process
            // service bound in autoBindPrintService.
            PrintService.MyBinder binder = (PrintService.MyBinder) service;
            printService = binder.getService();

            // The callback is set before reconnect so status changes raised during the reconnect
            // reach myHandler.
            printService.setCallback(new PrintService.Callback() {
                @Override
                public void onStatusChange(int status) {
                    Message Message1 = new Message();
                    Message1.what = 100;
                    Message1.arg1 = status;
                    myHandler.sendMessage(Message1);
                }

            });

            // Reconnects and then queries index 0; a true query result posts arg1 1152, a false
            // one posts arg1 144.
            printService.reconnect(0);
            if (printService.queryStatus(0))//启动先查询状态
            {
                Message Message1 = new Message();
                Message1.what = 100;
                Message1.arg1 = 1152;
                myHandler.sendMessage(Message1);
            } else {
                Message Message1 = new Message();
                Message1.what = 100;
                Message1.arg1 = 144;
                myHandler.sendMessage(Message1);
            }

        }

        // A lost connection posts the same status code 144 as a failed query on connect.
        @Override
        public void onServiceDisconnected(ComponentName name) {

            Message Message1 = new Message();
            Message1.what = 100;
            Message1.arg1 = 144;//打印机失去连接啦
            myHandler.sendMessage(Message1);

        }
    };


    /**
     * BIND_AUTO_CREATE starts the service if needed; this runs from onResume, so each resume binds
     * again after onStop unbound.
     */
    private void autoBindPrintService() {
        Intent intent = new Intent(this, PrintService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.parts_activity_receipt);

        initSoundPool();

        jsonUtil = new JsonUtil();


        // Views must exist before loadBusiness and loadHouse, because their handler messages
        // notify adapter_bussiness and adapter_house created in initViewSpinner.
        initView();
        //数据初始化
        loadBusiness();
        loadHouse();

    }


    /**
     * Builds a SoundPool of up to 15 simultaneous streams on the music stream and loads each raw
     * clip with priority 1, storing the returned sample ids in the voice fields.
     */
    public void initSoundPool() {

        // 实例化SoundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(15);
        // 2、设置Audio的属性
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流类型
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // Setting legacy stream type STREAM_MUSIC makes playback follow the media volume.
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // 加载一个资源id和播放的优先级，返回一个音乐文件ID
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


        // The listener is empty, so loading is not awaited; play with a sample that has not
        // finished loading produces no sound.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }


    /**
     * Finds the buttons, date labels and radio group, fills the date labels with a default range
     * and then sets up the list and spinners.
     */
    public void initView() {
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        Button btn_new = (Button) findViewById(R.id.btn_new);
        btn_new.setOnClickListener(this);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // Default start of the search range is 30 days before today, written in the same yy年MM月dd日
        // pattern that search and listener_date_range parse back.
        String sender_date_fmt = DateUtil.format(DateUtil.addDay(new Date(), -30), "yy年MM月dd日");
        txt_sdate.setText(sender_date_fmt);
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        // Default end is 7 days ahead, so the initial window spans 37 days.
        sender_date_fmt = DateUtil.format(DateUtil.addDay(new Date(), 7), "yy年MM月dd日");
        txt_edate.setText(sender_date_fmt);
        txt_edate.setOnClickListener(listener_date_range);

        group_status = (RadioGroup) findViewById(R.id.group_status);

        initListview();
        initViewSpinner();
    }

    /**
     * Linear scan returning the index of the first element equal to myString, or -1 when none
     * matches or the list is empty; a null element throws because equals is called on it.
     */
    public int getArrayPostion(List<String> list, String myString) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(myString))
                return i;
        }
        return -1;
    }

    /**
     * unbindService throws when nothing is bound, for example when onResume skipped binding
     * because no MAC was stored, so the exception is swallowed.
     */
    @Override
    protected void onStop() {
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
        // An empty stored MAC stops the bind and only shows a toast; any later resume retries.
        if (SPUtil.readMacFromDB(getApplicationContext(), 0).equals("")) {

            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {
            autoBindPrintService();
        }
    }

    /**
     * Sets up the pull-to-refresh list with refreshing turned off and wires row clicks to the
     * detail screen.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off both pull gestures, so the list is refreshed only by search.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Need to use the Actual ListView when registering for Context Menu
        registerForContextMenu(actualListView);
        // The adapter keeps a reference to listOrder, so search refreshes rows by changing that
        // list and calling notifyDataSetChanged.
        orderAdapter = new ReceiptSignAdapter(this, R.layout.parts_item_receipt_sign, listOrder);
        actualListView.setAdapter(orderAdapter);
        // listOrder is indexed at position - 1, so clicks are expected to report positions one
        // above the data index, e.g. the first receipt arrives as position 1; the receipt's order,
        // warehouse, business and supplier fields are passed as extras to
        // ActivityPartsReceiptDetail.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                TextView view1 = (TextView) view.findViewById(R.id.field_orderno);

                Intent intent = new Intent();
                intent.setClass(ActivityPartsReceipt.this, ActivityPartsReceiptDetail.class);
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                intent.putExtra("HouseName", listOrder.get(position - 1).getHouseName());
                intent.putExtra("BusinessID", listOrder.get(position - 1).getBusinessID());
                intent.putExtra("SupplierCode", listOrder.get(position - 1).getSupplierCode());
                intent.putExtra("SupplierName", listOrder.get(position - 1).getSupplierName());
                startActivity(intent);
            }
        });

    }

    /**
     * Binds both spinners to their backing lists with a custom item layout and the platform
     * dropdown layout; the item, touch and focus listeners attached here take no action.
     */
    private void initViewSpinner() {

        //仓库
        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityPartsReceipt.this, R.layout.cust_simple_spinner_item, list_house);
        // 设置下拉视图的布局
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 绑定 Adapter到控件
        spinner_house.setAdapter(adapter_house);

        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // An item is treated as a real choice only when it is non-null, its text is
                // non-empty and it is not the placeholder 请选择, the same test search uses.
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {

                    if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Returning false leaves touch handling to the spinner, so it still opens normally.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });


        //业务
        spinner_bussiness = (Spinner) this.findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityPartsReceipt.this, R.layout.cust_simple_spinner_item, list_bussiness);
        // 设置下拉视图的布局
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // 绑定 Adapter到控件
        spinner_bussiness.setAdapter(adapter_bussiness);

        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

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

    /**
     * Fetches the businesses available to the current user and department and fills
     * list_bussiness, posting 18 on success or an error code otherwise.
     */
    public void loadBusiness() {
        // The server base URL, token, current department and user id all come from SPUtil; the app
        // version code is sent as a header on every request here.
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
                    // A null or empty body returns silently, so neither the spinner nor any dialog
                    // changes.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing, so a parse exception leaves it empty
                        // and posts 993; the placeholder is added first so index 0 never holds a
                        // real business.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);

                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // Adapter notification is deferred to case 18 of myHandler, which also
                        // applies the saved default selection.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 lead to the login-timeout dialog 995; every
                        // other failure code shows 994 with the server message.
                        if ("-502".equals(errCode) || "99999".equals(errCode)) {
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
                errMsg = "loadBusiness:" + ex.getMessage();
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
     * Fetches the warehouses of the current department into list_house, posting 15 on success;
     * error handling matches loadBusiness except that only 99999 counts as a login timeout.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);

                        // The placeholder is added before parsing, so a parse exception leaves
                        // list_house holding only the placeholder.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);


                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }
                        // Case 15 auto-selects the only warehouse when exactly one was returned.
                        myHandler.sendEmptyMessage(15);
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
                errMsg = "loadHouse:" + ex.getMessage();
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
     * Posts page 1 of the receipt query with page size 100 as a JSON body and, on success,
     * replaces listOrder and refreshes the adapter directly in the callback instead of through
     * myHandler.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/receipt/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        // Only the first page is requested, so at most 100 receipts are requested per search.
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");

        ReceiptQuery query = new ReceiptQuery();
        // Each label is parsed from yy年MM月dd日 and re-formatted so the start is midnight and the
        // end is 23:59:59, which makes both end days fully included.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        query.setDelflag("");
        // A placeholder or empty selection leaves HouseCode unset, so the query is not filtered by
        // warehouse.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {

            if (!spinner_house.getSelectedItem().toString().equals("请选择")) {
                query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
            }

        }

        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")) {

            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }

        }

        // Any checked id other than the two named buttons, including none checked (-1), falls to
        // the last branch and sends all five status values.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            query.setStatusStr("1,2,4");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setStatusStr("3");
        } else {
            query.setStatusStr("0,1,2,3,4");
        }
        query.setInStatusStr("0,1,2,3,4");

        // The whole ReceiptQuery is serialized by fastjson and sent as a JSON body, while paging
        // stays in the query string.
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

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // A null parse result just leaves listOrder empty, and the adapter is
                        // notified either way so the old rows disappear.
                        List<Receipt> tmpList = JSON.parseArray(data, Receipt.class);
                        listOrder.clear();
                        if (tmpList != null) {
                            listOrder.addAll(tmpList);
                        }
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only 99999 is treated as a login timeout here.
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
     * Shared by both date labels: parses the tapped label's text into year, month and day and
     * opens a DatePickerDialog at that date.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The label text is parsed three times, once for each part; all three parses use the
            // same pattern, so they read the same date.
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityPartsReceipt.this, Datelistener, year, month, day).show();
        }
    };

    /**
     * Writes the picked date into year, month and day and then into the label saved in
     * textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        /**
         * params：view：没用了。
         * 年月日：就是选择器选择的年月日。
         */
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, so March arrives as 2; updateDate adds 1 and shows 3.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            //更新日期
            updateDate();
        }

        //选择日期后，更新日期显示
        private void updateDate() {
            //在TextView上显示日期
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }

    };

    /**
     * Always returns true.
     */
    public boolean validate() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Error dialog whose only button dismisses it and then finishes the activity.
     */
    private void MessageBoxShow(String title, String err) {

        new android.app.AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }


    /**
     * Created on the main thread while the activity is constructed, so it runs on the main looper;
     * codes 15 and 18 refresh the spinners, 990 to 995 show error dialogs using errMsg, and -300
     * plays a sound.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
                // Reads the saved default index (default -1) and applies it only when it fits the
                // list, e.g. a value of 2 needs at least 3 items, counting the placeholder.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    // Index 0 is the placeholder, so a stored 0 selects the placeholder itself.
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 10:
                // Size 2 means the placeholder plus exactly one warehouse, so that warehouse at
                // index 1 is selected automatically.
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if (list_house.size() == 2) {
                        spinner_house.setSelection(1);
                    }
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                // Shown when parsing or processing a reply threw; errMsg holds the exception
                // message.
                case 993:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Only this dialog leads away from the screen: confirming it calls
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPartsReceipt.this);
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // A cancelled request shows this dialog and then, continuing into 992, a second
                // dialog with the same errMsg on top of it.
                case 991:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    // falls through to 992
                case 992:
                    new AlertDialog.Builder(ActivityPartsReceipt.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case -300:

                    // Plays the repeat-scan clip once at full left and right volume, priority 1,
                    // no loop, normal rate.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                default:
                    break;

            }
        }
    };


    /**
     * The Intent is created on every click but used only by btn_new, which opens
     * ActivityPartsReceiptAdd; btn_search runs search.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_new:
                intent.setClass(this, ActivityPartsReceiptAdd.class);
                startActivity(intent);
                break;
            case R.id.btn_search:
                search();
                break;
            default:
                break;
        }
    }
}
