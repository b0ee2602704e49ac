/*
 * Shows a searchable list of mall inbound orders for the current department. onCreate builds the
 * views first, then loadBusiness and loadHouse fetch the spinner options over HTTP with xUtils.
 * Each request callback either refills a shared list and posts a message to myHandler, or stores
 * text in errMsg and posts an error code. myHandler turns those codes into adapter refreshes,
 * dialogs, toasts, a sound or a jump to the login screen. The search button runs search, which
 * builds an InOrderQuery from the date labels, both spinners and the status radio group, posts it
 * as JSON and replaces listOrder with the parsed orders. Tapping a row opens
 * ActivityMallReceiptDetail for that order.
 */
package com.evlevia.staff.mall;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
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
import com.evlevia.staff.mall.adapter.InOrderAdapter;
import com.evlevia.staff.mall.model.InOrder;
import com.evlevia.staff.mall.model.InOrderQuery;
import com.evlevia.staff.model.SpinnerItem;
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
 * The activity is its own click listener only for the search button; the back button, date labels
 * and list rows each get their own anonymous listeners.
 */
public class ActivityMallReceipt extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WHInOrder";
    Button btn_add;
    Button btn_search;
    List<String> partCodeRules = new ArrayList<String>();
    /**
     * Both labels hold text in the yy年MM月dd日 pattern, and listener_date_range and search parse
     * that text back with the same pattern, so the label text is the only stored form of the
     * chosen range.
     */
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * Its checked button decides the in-status filter that search sends.
     */
    RadioGroup group_status;
    private Spinner spinner_house;
    private LinearLayout Lay_number;

    /**
     * Reads the success flag, data, error code and message out of every response; it must exist
     * before any request callback runs.
     */
    JsonUtil jsonUtil;
    private ArrayAdapter<SpinnerItem> adapter_house;
    /**
     * Backing list of adapter_house; after a successful loadHouse it holds a 请选择 placeholder at
     * index 0 followed by one entry per house.
     */
    private List<SpinnerItem> list_house = new ArrayList<SpinnerItem>();

    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    /**
     * Backing list of adapter_bussiness, filled the same way by loadBusiness with the placeholder
     * at index 0.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<SpinnerItem>();

    /**
     * Built once in initSoundPool; the int fields below are the sample IDs it returned, which play
     * needs.
     */
    SoundPool soundPool;
    private PullToRefreshListView mPullRefreshListView;
    private InOrderAdapter orderAdapter;

    /**
     * Backing list of orderAdapter and the source of row clicks; only search changes it, replacing
     * all of its contents at once.
     */
    private List<InOrder> listOrder = new ArrayList<InOrder>();

    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep =0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_receipt);
        initSoundPool();
        // Created before the loads below because their callbacks parse every response with it.
        jsonUtil = new JsonUtil();
        // Views and adapters are built before the loads so that when messages 15 and 18 arrive the
        // handler has adapters and spinners to update.
        initView();
        loadBusiness();
        loadHouse();
    }

    /**
     * Builds a pool allowing up to 15 streams at once, routed through the legacy music stream,
     * then loads each raw clip and keeps the returned sample ID for later play calls.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(15);
        AudioAttributes.Builder abb = new AudioAttributes.Builder();
        abb.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(abb.build());
        soundPool = spb.build();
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
            }
        });
    }


    /**
     * Appends the department name to the title, wires the back and search buttons, seeds the
     * default date range, then builds the list and the spinners.
     */
    public void initView() {
        TextView activity_title = (TextView) findViewById(R.id.activity_title);
        // The department name is wrapped in parentheses after the layout's title text, for example
        // a title 入库 with department A becomes 入库(A).
        activity_title.setText(activity_title.getText().toString() + "(" + SPUtil.getCurrDeptName(this.getApplicationContext()) + ")");
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener((View.OnClickListener) this);


        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range starts three days before today and ends two days after, so an
        // untouched search covers six calendar days: today-3, -2, -1, today, +1 and +2.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -3), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 2), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        // The list comes before the spinners so orderAdapter exists before any search can fill
        // listOrder.
        initListview();
        initViewSpinner();
    }

    /**
     * Linear search returning the index of the first entry equal to val, or -1 when none matches;
     * a null entry in the list throws because equals is called on the entry.
     */
    public int getArrayPostion(List<String> list, String val) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(val)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Shared by both date labels: it records the tapped label in textView_for_picker so that
     * Datelistener later writes the chosen date back to that same label.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            // The label text is parsed with the same pattern three times to get the year, month
            // and day that become the dialog's initial date.
            year = DateUtil.getYear(DateUtil
                    .formatDate(textView_for_picker.getText().toString(),
                            "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker
                    .getText().toString(), "yy年MM月dd日"));
            //调用DatePickerDialog内置的日期选择dialog
            DatePickerDialog dpd = new DatePickerDialog(ActivityMallReceipt.this, Datelistener, year, month, day);
            dpd.show();
        }

    };

    /**
     * Set on each date-label tap before the dialog opens, which is the only path that leads to
     * Datelistener writing into it.
     */
    TextView textView_for_picker;


    /**
     * Hold the dialog's initial date and then the picked one; month is handed to DatePickerDialog,
     * which counts months from zero.
     */
    private int year;
    private int month;
    private int day;


    // 定义日期对话框的设置监听
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            // Picked values overwrite the shared fields before the label is rewritten.
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;

            updateDate();
        }

        private void updateDate() {
            // Adds 1 because onDateSet reports months from zero: choosing the third month gives
            // monthOfYear 2 and writes 3月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day
                    + "日");

        }

    };



    /**
     * Pull gestures are disabled, so the rows change only when search replaces listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);
        orderAdapter = new InOrderAdapter(ActivityMallReceipt.this, R.layout.mall_item_inorder, listOrder);
        actualListView.setAdapter(orderAdapter);
        // 点击列表项打开入库单详情（position 含下拉刷新头，需减 1）
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityMallReceipt.this, ActivityMallReceiptDetail.class);
                // With the list header at position 0, tapping the first order gives position 1 and
                // reads listOrder index 0.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                intent.putExtra("HouseName", listOrder.get(position - 1).getHouseName());
                // Uses request code 1; onActivityResult only calls super, so coming back from the
                // detail screen leaves the list as it was until the next search.
                startActivityForResult(intent, 1);
            }
        });
    }


    /**
     * Binds each spinner to its list through an ArrayAdapter; the lists start empty and are filled
     * later by loadHouse and loadBusiness, which post 15 or 18 so the handler refreshes the
     * adapter and picks a selection.
     */
    private void initViewSpinner() {

        spinner_house = (Spinner) findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(ActivityMallReceipt.this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            /** 选择监听器 */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("")) {
                    spinner_house.getSelectedItem().toString().equals("请选择");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its dropdown.
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //业务
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(ActivityMallReceipt.this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            /** 选择监听器 */
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_bussiness.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same as the house spinner: the touch goes on to the spinner's own handling.
                return false;
            }
        });
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //业务结束
    }


    /**
     * One field shared by every request callback; the handler reads it when it handles an error
     * message, not when the message was sent.
     */
    public String errMsg;

    /**
     * GET request for the department's houses; on success the houses replace list_house and
     * message 15 is posted, otherwise an error code in the 990s is posted with errMsg set.
     */
    public void loadHouse() {
        // The stored server address is joined directly with the path, so it must end with its own
        // separator.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityMallReceipt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceipt.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.setMultipart(false);
        // The timeout is in milliseconds, so 60000 allows 60 seconds to connect.
        pdest.setConnectTimeout(60000); //超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadHouse:"+throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // An empty or null body returns without posting anything, so no dialog appears
                    // and the spinner keeps its old items.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing and then adding the placeholder keeps 请选择 at index 0 after
                        // every successful response, even when the returned array is empty.
                        list_house.clear();
                        list_house.add(new SpinnerItem(-1, "请选择", ""));


                        com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);

                                list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                            }
                        }

                        // Message 15 refreshes adapter_house and auto-selects the house when
                        // exactly one was returned.
                        myHandler.sendEmptyMessage(15);
                    } else {
                        //不是正确请求数据状态时的一些处理 ，可以依据异常信息中的状态码进行判断，根据不同的情况作出相应的处理。
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code 99999 leads to the login-timeout dialog; any other failure
                        // code shows the server message under 获取数据失败.
                        if ("99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // A parse or other runtime failure in this block is reported through message
                    // 993 with the exception text.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }


    /**
     * GET request for the businesses tied to the current person and department; it mirrors
     * loadHouse but also sends PersonnelID and posts 18 on success.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityMallReceipt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceipt.this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(this.getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(this.getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); //超时
        x.http().get(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "loadBusiness:"+throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        list_bussiness.clear();

                        com.alibaba.fastjson.JSONArray arr = JSON.parseArray(data);

                        // The placeholder is added after parsing but before the loop, so it still
                        // ends up at index 0 ahead of every business.
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));

                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);

                                list_bussiness.add(new SpinnerItem(job.getInteger("ID"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }

                        // Message 18 refreshes adapter_bussiness and applies the saved default
                        // business index.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        //不是正确请求数据状态时的一些处理 ，可以依据异常信息中的状态码进行判断，根据不同的情况作出相应的处理。
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Here both -502 and 99999 lead to the login prompt, while loadHouse and
                        // search treat only 99999 that way.
                        if ("-502".equals(errCode)||"99999".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        }else{
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    /**
     * Builds an InOrderQuery from the current screen state, posts it as a JSON body and, on
     * success, replaces listOrder with the parsed orders; failures go through the same handler
     * codes as the loads.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "mall/inorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(ActivityMallReceipt.this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(ActivityMallReceipt.this)));

        InOrderQuery query=new InOrderQuery();
        // Each label is parsed from yy年MM月dd日 and rewritten as yy-MM-dd with a time of day: the
        // start gets 00:00:00 and the end 23:59:59, so both end days are included whole.
        query.setFrmCreateDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToCreateDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));
        // Delflag is always sent as 0.
        query.setDelflag("0");

        // A selection whose string form is empty or equals the 请选择 placeholder adds no house
        // filter; otherwise the item's code is sent.
        if (spinner_house.getSelectedItem() != null && !spinner_house.getSelectedItem().toString().equals("") && !spinner_house.getSelectedItem().toString().equals("请选择")) {
            query.setHouseCode(((SpinnerItem) spinner_house.getSelectedItem()).getCode());
        }

        // Same rule for the business spinner: the placeholder leaves BusinessID unset.
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("") && !spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
            query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
        }

        // Radio buttons 1, 2 and 3 send the single status 1, 2 or 3; any other state, including
        // nothing checked, sends all five statuses 0 to 4.
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setInStatusStr("1");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setInStatusStr("2");
        }  else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_3) {
            query.setInStatusStr("3");
        } else {
            query.setInStatusStr("0,1,2,3,4");
        }
        // The general status filter is always the full set 0 to 4, whatever radio button is
        // checked.
        query.setStatusStr("0,1,2,3,4");
        pdest.setAsJsonContent(true);
        // The query bean is serialized with fastjson's static toJSONString, reached here through
        // JSONArray, and sent as the JSON body.
        pdest.setBodyContent(com.alibaba.fastjson.JSONArray.toJSONString(query));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); //超时
        // Only page 1 with a page size of 100 is requested and no further pages are fetched, so at
        // most 100 orders are shown per search.
        pdest.addQueryStringParameter("pageIndex","1");
        pdest.addQueryStringParameter("pagesize","100");
        pdest.setConnectTimeout(60000); //超时
        x.http().post(pdest, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                errMsg = "search:"+throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String data = jsonUtil.jsonReturnData(result);
                        // Clearing and notifying first empties the visible list before the new
                        // rows are parsed in.
                        listOrder.clear();
                        orderAdapter.notifyDataSetChanged();
                        List<InOrder> tmpList = JSON.parseArray(data, InOrder.class);
                        // If parsing throws after the clear above, the list stays emptied and the
                        // 993 dialog is shown.
                        listOrder.addAll(tmpList);
                        // Second refresh shows the freshly added orders.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        //不是正确请求数据状态时的一些处理 ，可以依据异常信息中的状态码进行判断，根据不同的情况作出相应的处理。
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Same split as loadHouse: 99999 opens the login prompt, other codes show
                        // the server message.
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
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, which is the main thread, and every case runs where view work is allowed. msg.what
     * picks the reaction; codes in the 990s are errors that show whatever errMsg holds at handling
     * time.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Success dialog whose confirm button dismisses it and also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;

                // Short toast through messageBox rather than a dialog.
                case 4:
                    messageBox("保存成功");
                    break;

                // Uses errMsg as both the title and the body of the dialog.
                case 999:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Long toast of errMsg; 997 below is the short-toast variant.
                case 998:
                    Toast.makeText(getApplicationContext(),
                            errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(),
                            errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Server-reported failure: the title is fixed and errMsg carries the server's
                // message.
                case 994:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Save-failure dialog showing errMsg, dismissed without leaving the screen.
                case 990:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    // 继续执行，同时显示 992 对话框
                case 992:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Refreshes the business adapter, then reads the saved default index; it is
                // applied only if it is at least 0 and inside the list, for example a saved 2 with
                // the placeholder and two businesses selects the second business, while a saved 0
                // selects the placeholder.
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", Integer.valueOf(-1));
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Codes 10 and 15 share this branch; a list size of 2 means the placeholder plus
                // exactly one house, so index 1 is selected for the user.
                case 10:
                case 15:
                    adapter_house.notifyDataSetChanged();
                    if(list_house.size()==2){
                        spinner_house.setSelection(1);
                    }
                    break;
                // Shown when a response could not be handled, with the exception text as the
                // message.
                case 993:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Plays the repeat-scan clip at full left and right volume, priority 1, no loop
                // and normal rate.
                case -300:

                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;

                // Login-timeout dialog; confirming dismisses it and hands off to
                // PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityMallReceipt.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityMallReceipt.this);
                                }
                            }).create().show();
                    break;
                default:
            }
        }
    };

    /**
     * Dialog that appends a fixed prompt to err and closes the activity when the user confirms.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(ActivityMallReceipt.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    /**
     * Short toast of the given text; case 4 of the handler uses it.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(),
                err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dispatches clicks by view id; btn_search is the only view registered with this listener, and
     * it starts a new search.
     */
    @Override
    public void onClick(View v) {
        Intent modifyIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;
        }
    }

}
