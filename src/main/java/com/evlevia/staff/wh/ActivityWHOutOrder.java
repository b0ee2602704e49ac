/*
 * Searches OutOrder records by date range, supplier, business type, status and a typed or scanned
 * keyword, lists them, and opens ActivityWHOutOrderDetail for a tapped row. onCreate builds the
 * views. Then loadSupplier and loadBusiness fetch both spinner lists over HTTP and post codes 17
 * and 18, so that myHandler refreshes the spinners and picks defaults. search runs from the search
 * button or from ENTER in the barcode field. It POSTs an OutOrderQuery built from the widgets and
 * replaces listOrder. Failed, unparseable or erroring replies write errMsg and post a code from
 * 991 to 995, which myHandler shows as a dialog.
 */
package com.evlevia.staff.wh;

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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.evlevia.staff.util.APPUtil;
import com.evlevia.staff.util.DateUtil;
import com.evlevia.staff.util.JsonUtil;
import com.evlevia.staff.util.PopupUtil;
import com.evlevia.staff.util.SPUtil;
import com.evlevia.staff.wh.adapter.OutOrderAdapter;
import com.evlevia.staff.wh.model.OutOrder;
import com.evlevia.staff.wh.model.OutOrderQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener only for the search button; every other widget gets its own
 * anonymous listener.
 */
public class ActivityWHOutOrder extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "WHOutOrder";
    /**
     * Last error text, shared by all three requests. Each callback sets it just before posting a
     * 99x code, and myHandler reads it when that message runs, so the dialog shows whatever text
     * was written last.
     */
    public String errMsg;
    /**
     * Reads the success flag, data, error code and message out of each server reply. It is created
     * in onCreate before any request is sent, because every reply callback uses it.
     */
    JsonUtil jsonUtil;
    List<String> partCodeRules = new ArrayList<>();
    //参数
    /*
    列表下拉对象
     */
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private Spinner spinner_supplier;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;
    private Spinner spinner_bussiness;
    RadioGroup group_status;
    Button btn_search;
    /**
     * Backs adapter_bussiness. After a successful load, index 0 is always the '请选择' placeholder,
     * so the saved default position counts that placeholder.
     */
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    /**
     * Rows shown by orderAdapter. search replaces the contents and then calls
     * notifyDataSetChanged; the row click reads from this list by position.
     */
    private List<OutOrder> listOrder = new ArrayList<>();
    /**
     * Backs adapter_supplier. Once a reply has been handled, the '请选择' placeholder sits at index
     * 0.
     */
    private List<SpinnerItem> list_supplier = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;
    private OutOrderAdapter orderAdapter;
    private LinearLayout Lay_number;
    /*
    声音资源
    */
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool; each stays 0 until that method runs.
     */
    int voiceIdChenggong = 0;//成功
    int voiceIdChongfusaomiao = 0;//重复扫描
    int voiceIdmeiyoujilu = 0;//未找到记录
    int voiceIdsaomiaoshibai = 0;//扫描失败
    int voiceIdyisaomiao = 0;//已扫描
    int voiceIdBeep = 0;//Beep
    int voiceIdDing = 0;//ding
    int voiceIdDing2 = 0;//ding
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai =0;//失败
    EditText field_barcode;
    TextView txt_sdate, txt_edate;
    /*
    日期
     */
    private int year;
    /**
     * year, month and day carry a date between listener_date_range, which seeds the picker from
     * the clicked text, and Datelistener, which writes the chosen date back.
     */
    private int month;
    private int day;
    /**
     * The date TextView that opened the picker. listener_date_range sets it on each click, so
     * Datelistener knows whether to update txt_sdate or txt_edate.
     */
    TextView textView_for_picker;

    /**
     * Sound, the JSON helper and the views are set up before the two loads. The load callbacks use
     * jsonUtil, and myHandler touches the spinner adapters that initView creates.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_outorder);
        //滴声音
        initSoundPool();

        jsonUtil = new JsonUtil();
        initView();
        loadSupplier();
        loadBusiness();


    }

    /**
     * Builds a SoundPool of up to 15 simultaneous streams on the music stream type and loads each
     * raw clip at priority 1, keeping the returned sample IDs in the voice fields. SoundPool.load
     * works asynchronously, so a clip played before its load finishes may not sound.
     */
    public void initSoundPool() {

        //SoundPool.Builder 只有在API版本在API>=21时才能使用。
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量

        builder.setMaxStreams(15);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适属性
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

        // 声音装载完毕后回调onLoadComplete()方法
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    /**
     * Wires the back button, the search button, both date fields, the barcode field, the order
     * list and the spinners. Both date texts start in the 'yy年MM月dd日' pattern, which
     * listener_date_range and search also use to parse them.
     */
    public void initView() {
        //title
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup) findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        //开始日期默认为前一天
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        //结束日期默认为当天
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        //扫描触发  enter按下事件处理
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the ENTER key-down, so the matching key-up does not start a second
                // search. With empty text it returns false, leaving the key to normal handling
                // without searching.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips newlines before searching, because search sends this field's text as
                    // the query keyword.
                    field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    search();
                    // Returning true consumes the ENTER, so the EditText does not also handle it.
                    return true;
                }
                return false;
            }
        });

        initListview();
        initViewSpinner();


    }

    /**
     * Walks the list in order and returns the index of the first element equal to str, or -1 when
     * none matches or the list is empty. For example, [A, B, B] with B gives 1.
     */
    public int getArrayPostion(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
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


    /***
     * 日期范围
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        // Shared by txt_sdate and txt_edate. It remembers which view was clicked, parses that
        // view's current text into year, month and day, and opens a DatePickerDialog seeded with
        // them.
        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            //从文本框中解析日期
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            //创建时间选择对话框
            new DatePickerDialog(ActivityWHOutOrder.this, Datelistener, year, month, day).show();
        }
    };

    //将选择的时间显示到文本框上
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        //重写OnDateSetListener()函数
        public void onDateSet(DatePicker view, int myyear,
                              int monthOfYear, int dayOfMonth) {
            //设置年份
            year = myyear;
            //设置月份
            month = monthOfYear;
            //设置日期
            day = dayOfMonth;
            // The picker reports a zero-based month, and it is stored as given; updateDate adds
            // one only for display.
            updateDate();
        }

        //将选择的日期显示到文本框上
        private void updateDate() {
            // Writes the full year, month + 1 and day without zero padding, so picker month 2 and
            // day 5 appear as 3月5日 after the four-digit year. search and listener_date_range read
            // this text back with the 'yy年MM月dd日' pattern.
            textView_for_picker.setText(year + "年" + (month+1) + "月" + day + "日");
        }
    };

    /**
     * Pull-to-refresh mode is DISABLED, so the list changes only when search runs. The inner
     * ListView gets orderAdapter over listOrder.
     */
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(actualListView);


        orderAdapter = new OutOrderAdapter(this, R.layout.wh_item_outorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(ActivityWHOutOrder.this, ActivityWHOutOrderDetail.class);
                // Positions from this listener are one ahead of listOrder's indexes, so position -
                // 1 picks the tapped order. Its order number and house code become the extras for
                // the detail screen.
                intent.putExtra("OrderNo", listOrder.get(position - 1).getOrderNo());
                intent.putExtra("HouseCode", listOrder.get(position - 1).getHouseCode());
                startActivityForResult(intent, 1);
            }
        });

    }


    /**
     * Binds each spinner to its list, sharing one item layout and one dropdown layout. The lists
     * stay empty until the load callbacks fill them and myHandler refreshes the adapters.
     */
    private void initViewSpinner() {
        /*
        供应商
         */
        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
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
        // Returning false leaves the touch unconsumed, so the spinner still opens as usual; the
        // business spinner's touch listener does the same.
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

        /*
        业务类型
        */
        spinner_bussiness = (Spinner) findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Persists the chosen position, placeholder included, as Default_bussiness;
                // myHandler case 18 reads it back after the next load. The stored value is a
                // position, so the restored row depends on the server returning businesses in the
                // same order.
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


    public void loadBusiness() {

        // GETs the business types for the current department and user, sent as the DepartmentID
        // and PersonnelID query parameters. The token and app version code go in headers, and the
        // connect timeout is 60 seconds.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        /*
        消息头 header
         */
        pdest.addHeader("token", SPUtil.getUserToken(this));
        //版本号
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID", SPUtil.getUserId(getApplicationContext()));

        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时为60秒

        x.http().get(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply ends the callback without posting any message, so the
                    // spinner keeps whatever it showed before.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //jsom解析 返回错误码和错误消息
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 服务器正常返回
                        //符合格式要求
                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before the reply data is parsed, so a parse failure
                        // leaves it empty and is reported as code 993.
                        list_bussiness.clear();
                        JSONArray arr = JSON.parseArray(data);
                        //加入空记录
                        list_bussiness.add(new SpinnerItem(-1, "请选择", ""));
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                // Each item ID packs two fields as ID * 10 + IsUniqueCode. For
                                // example, ID 7 with IsUniqueCode 1 gives 71; for a flag from 0 to
                                // 9, id / 10 and id % 10 give back 7 and 1. A null ID or
                                // IsUniqueCode throws while unboxing and lands in the catch as
                                // code 993.
                                list_bussiness.add(new SpinnerItem(job.getInteger("ID") * 10 + job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                            }
                        }
                        // The adapter refresh and the default selection happen in myHandler case
                        // 18.
                        myHandler.sendEmptyMessage(18);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Only this request treats error code -502 as an expired login (995);
                        // loadSupplier and search use 99999 for that. Any other error code goes to
                        // 994 with the server's message.
                        if ("-502".equals(errCode)) {
                            //error 出错
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception esx) {
                    // Exceptions thrown while reading the reply or building the list are reported
                    // through 993 with the exception's message.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Connection and HTTP failures prefix errMsg with the request name, so the 992
                // dialog shows which call failed; cancellations (991) carry the bare message.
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

        // POSTs an empty JSON object with page 1 and page size 5000 in the URL, so a single call
        // asks for up to 5000 suppliers. It sends the same token and version headers and uses the
        // same 60-second connect timeout.
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex=1&pagesize=5000");
        /*
        消息头 header
         */
        pdest.addHeader("token", SPUtil.getUserToken(this));
        //版本号
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时为60秒

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //jsom解析 返回错误码和错误消息
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 服务器正常返回
                        //符合格式要求
                        String data = jsonUtil.jsonReturnData(result);
                        list_supplier.clear();
                        //加入空记录
                        list_supplier.add(new SpinnerItem(-1, "请选择", ""));
                        JSONArray arr = JSON.parseArray(data);
                        if (arr != null && arr.size() > 0) {
                            for (int i = 0; i < arr.size(); i++) {
                                JSONObject job = arr.getJSONObject(i);
                                list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                            }
                        }
                        // Code 17 makes myHandler refresh adapter_supplier and auto-select a lone
                        // supplier.
                        myHandler.sendEmptyMessage(17);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //error 出错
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
     * Builds an OutOrderQuery from the date fields, both spinners, the status radio group and the
     * barcode text, then POSTs it as JSON. It asks for page 1 with page size 100, and nothing here
     * requests later pages, so only that first page reaches the list.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/outorder/queryPage");
        //消息头 header
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("pageIndex", "1");
        pdest.addQueryStringParameter("pagesize", "100");
        OutOrderQuery query = new OutOrderQuery();
        // Widens the start and end dates to whole days: the start day becomes 'yy-MM-dd 00:00:00'
        // and the end day 'yy-MM-dd 23:59:59', so both boundary days are included in full.
        query.setFrmOrderDate(DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 00:00:00"));
        query.setToOrderDate(DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd 23:59:59"));

        // A null, empty or '请选择' selection leaves SupplierCode unset; otherwise the selected
        // SpinnerItem's code is sent.
        if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("")) {
            if (!spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                query.setSupplierCode(((SpinnerItem) spinner_supplier.getSelectedItem()).getCode());
            }
        }

        //业务类型
        if (spinner_bussiness.getSelectedItem() != null && !spinner_bussiness.getSelectedItem().toString().equals("")) {
            // Same rule for the business type: the placeholder sets no BusinessID.
            if (!spinner_bussiness.getSelectedItem().toString().equals("请选择")) {
                query.setBusinessID(((SpinnerItem) spinner_bussiness.getSelectedItem()).getCode());
            }
        }
        //按所选状态设置查询条件
        if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_0) {
            // Each radio button maps to a fixed pair of StatusPrepare and StatusStr lists; here
            // both are '1,2'. The branches below differ only in these two strings, for example
            // rdo_status_1 sends '1,2' and '3'.
            query.setStatusPrepare("1,2");
            query.setStatusStr("1,2");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_1) {
            query.setStatusPrepare("1,2");
            query.setStatusStr("3");
        } else if (group_status.getCheckedRadioButtonId() == R.id.rdo_status_2) {
            query.setStatusPrepare("2");
            query.setStatusStr("4");
        } else {
            // Reached when none of the three listed buttons is checked; it sends the broadest
            // lists of both kinds.
            query.setStatusPrepare("0,1,2");
            query.setStatusStr("0,1,2,3,4");
        }
        // When ENTER starts the search, the text has already had its newlines stripped; the search
        // button sends it as typed. An empty field sends an empty keyword.
        query.setKeyword(field_barcode.getText().toString());

        // JSONArray.toJSONString is fastjson's static JSON.toJSONString, so the body is a single
        // JSON object, not an array.
        pdest.setBodyContent(JSONArray.toJSONString(query));
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000); // 连接超时为60秒

        x.http().post(pdest, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }
                    //jsom解析 返回错误码和错误消息
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // 服务器正常返回
                        //符合格式要求
                        String data = jsonUtil.jsonReturnData(result);

                        // The old rows are dropped after parsing, so if parsing throws, they stay
                        // and code 993 is shown.
                        List<OutOrder> tmpList = JSON.parseArray(data, OutOrder.class);
                        listOrder.clear();
                        // A null parse result still clears the old rows, so a successful reply
                        // with no data empties the list.
                        if (tmpList != null) listOrder.addAll(tmpList);
                        // Unlike the spinner loads, this refreshes the adapter directly in the
                        // callback rather than through myHandler.
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("99999".equals(errCode)) {
                            //error 出错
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
     * Modal error box that appends '，请点击"确定"返回' to err; pressing 确定 dismisses it and also closes
     * this screen.
     */
    private void MessageBoxShow(String title, String err) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title).setMessage(err + "，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityWHOutOrder.this.finish();
            }
        }).create().show();
    }

    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }

    /*
	更新 UI的handler
	 */
    public final Handler myHandler = new Handler() {
        // A Handler built with no Looper argument binds to the thread that creates it, here the
        // main thread that builds the activity, so these dialog and spinner updates run on the UI
        // thread.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -300:
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityWHOutOrder.this.finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 17:
                    adapter_supplier.notifyDataSetChanged();
                    //默认选择下拉列表
                    if (list_supplier.size() == 2) {
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18:
                    adapter_bussiness.notifyDataSetChanged();
                    //默认选择下拉列表
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(), "Default_bussiness", -1);
                    if (Default_bussiness > -1 && list_bussiness.size() > Default_bussiness) {
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                // Connection error dialogs close only themselves; the screen stays open so the
                // user can search again.
                case 992:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                // Posted for the login-expiry error codes (-502 from loadBusiness, 99999 from the
                // others). The text is fixed, so errMsg is not shown, and 确定 hands over to the
                // login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWHOutOrder.this);
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                // 993 and 994 share a title. 993 comes from an exception while handling a reply,
                // and 994 from a reply that reports failure with an error code other than the
                // login-expiry one.
                case 993:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWHOutOrder.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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

    @Override
    public void onClick(View v) {


        // Only btn_search registers this activity as its click listener, so any other ID falls
        // through with no action.
        switch (v.getId()) {
            case R.id.btn_search:
                search();
                break;


        }
    }
}
