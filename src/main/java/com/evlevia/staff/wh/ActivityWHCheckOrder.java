/*
 * Shows a warehouse check-order screen whose filters drive a server query that fills a list of
 * orders: a date range, a status radio group, a barcode/keyword field and warehouse, supplier and
 * business spinners. The add button creates a new check order from the scanned container code.
 * onCreate builds the views first, then sends three independent HTTP requests that fill the
 * spinner lists; search() and add() run only from button clicks. The network callbacks store their
 * outcome in the shared list fields and errMsg, then post a numeric message to myHandler, which
 * refreshes adapters, plays sounds or shows dialogs and toasts. Tapping a row opens the detail
 * screen for that row's order number.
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
import com.evlevia.staff.wh.adapter.CheckOrderAdapter;
import com.evlevia.staff.wh.model.CheckOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWHCheckOrder   extends AppCompatActivity   implements View.OnClickListener {
    /**
     * Reads the success flag, data, error code and message out of a server reply. It is created in
     * onCreate before any request is sent because each callback relies on it.
     */
    JsonUtil jsonUtil;
    private static final String TAG = "WHInOrder";

    /**
     * Holds the text for the next error dialog or toast. All requests and validate() write this
     * one field, so the handler shows whichever text was stored last before the message is
     * handled.
     */
    public String errMsg;
    /**
     * year, month and day are scratch state for the date picker: they are seeded from the tapped
     * field before the dialog opens and then overwritten with the chosen date.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which of the two date fields opened the picker, so the chosen date goes back into
     * that same field.
     */
    TextView textView_for_picker;

    Button btn_add;
    Button btn_search;
    RadioGroup group_status;
    TextView  txt_sdate;
    TextView  txt_edate;
    /**
     * Serves as the keyword for search() and as the container code for add(). The success messages
     * of both calls clear it.
     */
    TextView field_barcode;
    private Spinner spinner_house;
    private Spinner spinner_supplier;
    private Spinner spinner_bussiness;
    private PullToRefreshListView mPullRefreshListView;
    private LinearLayout Lay_number;
    List<String> partCodeRules = new ArrayList<>();

    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_supplier;
    private ArrayAdapter<SpinnerItem> adapter_bussiness;

    /**
     * The adapters wrap these same list objects, so the load callbacks mutate them in place and
     * the handler only has to call notifyDataSetChanged. After a successful load each list holds a
     * "请选择" placeholder at index 0 followed by the server rows.
     */
    private List<SpinnerItem> list_house = new ArrayList<>();
    private List<SpinnerItem> list_bussiness = new ArrayList<>();
    private List<SpinnerItem> list_supplier = new ArrayList<>();

    private CheckOrderAdapter orderAdapter;

    /**
     * Rows shown by orderAdapter. search() replaces them with the query result, and add() replaces
     * them with just the newly created order.
     */
    private List<CheckOrder> listOrder = new ArrayList<>();

    SoundPool   soundPool;
    /**
     * Each voice id field holds the sample id that soundPool.load returned, and stays 0 until
     * initSoundPool has run.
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
    int voicebaofeijian=0;
    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wh_activity_checkorder);

        initSoundPool();

        jsonUtil = new JsonUtil();
        // initView must run before the loads so the adapters and spinners exist when the handler
        // notifies them. The three loads are not chained, so their replies may arrive in any
        // order.
        initView();
        loadHouse();
        loadSupplier();
        loadBusiness();
    }

    /**
     * Builds a pool with at most 15 simultaneous streams, played like music, then loads each raw
     * clip at priority 1. Loading is asynchronous and the completion listener is empty, so nothing
     * waits for it. A play call on a sample that has not finished loading produces no sound.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(15);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this,R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(this,R.raw.yisaomiao,1);

        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing  = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);

        scancontainercode = soundPool.load(this,R.raw.scancontainercode,1);
        voicebaofeijian = soundPool.load(this,R.raw.baofeijian,1);

        voiceIdShibai=soundPool.load(this, R.raw.shibai, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    public void initView(){

        TextView  btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        group_status = (RadioGroup)findViewById(R.id.group_status);
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_add = (Button) findViewById(R.id.btn_add);
        btn_add.setOnClickListener(this);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        txt_edate = (TextView)findViewById(R.id.txt_edate);

        txt_sdate = (TextView)findViewById(R.id.txt_sdate);
        // The range starts two days before today and ends today, both in yy年MM月dd日 form. search()
        // parses them back with the same pattern, so a first search covers three calendar days:
        // day D-2 from 00:00:00 to day D at 23:59:59.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-2), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);

        txt_edate = (TextView)findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_barcode = (TextView)findViewById(R.id.field_barcode);
        // On an Enter key-down with text present, newlines are stripped and the event is consumed.
        // With an empty field the event is returned unconsumed for default handling. Neither
        // branch starts a search or an add; those need the buttons.
        field_barcode.setOnKeyListener(new  View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (!"".equals(field_barcode.getText().toString())) {
                        //去掉扫码带入的换行符
                        field_barcode.setText(field_barcode.getText().toString().replaceAll("\n", ""));
                    } else {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });


        initListview();
        initViewSpinner();
    }


     /**
      * Linear search that returns the first index whose element equals code, or -1 when nothing
      * matches or the list is empty. For example, ["A","B","B"] with "B" gives 1. The elements
      * must be non-null because equals is called on each one; a null code simply never matches.
      */
     public int getArrayPostion(List<String> list,String code) {
         int position = -1;
         for (int i = 0; i < list.size(); i++) {
             String value = list.get(i);
             if(value.equals(code)) {
                 return i;
             }
         }
          return position;
     }

     //当程序暂停的时候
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
     * Pull gestures are disabled, so the pull-to-refresh wrapper behaves as a plain list. The
     * adapter is bound to listOrder, which later callbacks change in place.
     */
    private void initListview() {

        mPullRefreshListView = findViewById(R.id.pull_refresh_list);
         mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new CheckOrderAdapter(this, R.layout.wh_item_checkorder, listOrder);
        actualListView.setAdapter(orderAdapter);

        // The order number is taken from the tapped row's field_orderno text, not from listOrder.
        // The detail screen is started with request code 1. onActivityResult only forwards to
        // super, so returning from the detail screen does not repeat the search.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView p = (TextView) view.findViewById(R.id.field_orderno);
                Intent intent = new Intent();
                intent.setClass(ActivityWHCheckOrder.this, ActivityWHCheckOrderDetail.class);
                intent.putExtra("OrderNo", p.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Both date fields share this listener. The tapped view is stored first because the date-set
     * callback receives only the picked numbers and has no other way to know which field to
     * update.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            //记住点击的文本框,以其当前日期打开选择框
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            new DatePickerDialog(ActivityWHCheckOrder.this, Datelistener, year, month, day).show();
        }};

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int myyear, int monthOfYear, int dayOfMonth) {
            year = myyear;
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }
        //当DatePickerDialog关闭时，更新日期显示
        private void updateDate() {
            // DatePicker months count from 0, hence month + 1. For example, a picked month index
            // of 2 is written as 3月.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * Each spinner gets its backing list, the custom item layout and the platform drop-down
     * layout. The touch listeners return false, so touches still reach the spinner's default
     * handling and the drop-down opens as usual.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner)findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if ((spinner_house.getSelectedItem() != null) && (!spinner_house.getSelectedItem().toString().equals(""))) {
                    if (spinner_house.getSelectedItem().toString().equals("请选择")) {
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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

        spinner_supplier = (Spinner)findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!spinner_supplier.getSelectedItem().toString().equals("")) {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {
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

        spinner_bussiness = (Spinner)findViewById(R.id.spinner_bussiness);
        adapter_bussiness = new ArrayAdapter<SpinnerItem>(this, R.layout.cust_simple_spinner_item, list_bussiness);
        adapter_bussiness.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_bussiness.setAdapter(adapter_bussiness);
        spinner_bussiness.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //记住所选业务,下次进入时默认选中
                SPUtil.saveConfig(getApplicationContext(),"Default_bussiness",position,1,true);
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
        spinner_bussiness.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * GETs the warehouses of the current department. On success the list becomes the placeholder
     * plus one item per row (ID, HouseName, HouseCode), and message 10 refreshes the spinner. A
     * null or empty reply posts nothing and leaves the list as it was.
     */
    public void loadHouse() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/house/GetListByDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID", SPUtil.getCurrDept(getApplicationContext()));
        pdest.setMultipart(false);
        // 60000 ms is a 60-second connect timeout; the other requests use the same value.
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result) == true) {
                            String data = jsonUtil.jsonReturnData(result);
                            list_house.clear();
                            // The placeholder has id -1 and sits at index 0, so real rows start at
                            // index 1. validate() recognises the placeholder by its text, not by
                            // its id.
                            list_house.add(new SpinnerItem(-1, "请选择", ""));
                            JSONArray arr = JSON.parseArray(data);
                            if ((arr != null) && (arr.size() > 0)) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_house.add(new SpinnerItem(job.getInteger("ID"), job.getString("HouseName"), job.getString("HouseCode")));
                                }
                            }
                            myHandler.sendEmptyMessage(10);
                        } else {
                            //错误代码
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code 99999 leads to the login-timeout dialog (995). Any other
                            // failure code leads to the generic dialog (994), which shows the
                            // server message.
                            if ("99999".equals(errCode)) {
                                //回话超时
                                myHandler.sendEmptyMessage(995);
                            } else {
                                //其他状态
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch(Exception esx)
                {
                    // A malformed reply ends up here. By then list_house has already been cleared
                    // and may hold the placeholder and some rows, but the adapter is not notified
                    // on this path.
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The method-name prefix lets the 992 dialog show which of the requests failed.
                errMsg = "loadHouse:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request is reported through 991 with the cancellation message.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * POSTs an empty JSON object to the paged supplier query, asking for page 1 with up to 5000
     * rows. Any suppliers beyond that count are not offered in the spinner.
     */
    public void loadSupplier() {
        RequestParams pdest  = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/supplier/queryPage?pageIndex="+1+"&pagesize="+5000);
        pdest.addHeader("token",SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.setBodyContent("{}");
        pdest.setAsJsonContent(true);
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String  data = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            list_supplier.add(new SpinnerItem(-1,"请选择",""));
                            JSONArray arr = JSON.parseArray(data);
                            if ((arr != null) && (arr.size() > 0)) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    list_supplier.add(new SpinnerItem(job.getInteger("ID"), job.getString("SupplierName"), job.getString("SupplierCode")));
                                }
                            }
                            // Message 16 refreshes the supplier spinner and selects the single
                            // entry automatically when exactly one supplier came back.
                            myHandler.sendEmptyMessage(16);
                        } else {
                            //错误代码
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg    = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
                                //回话超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else{
                                //其他状态
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch (Exception esx) {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadSupplier:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * GETs the businesses for the current department and the logged-in user id, both read from
     * SPUtil.
     */
    public void loadBusiness() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "business/getByPersonnelAndDept");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("DepartmentID",SPUtil.getCurrDept(getApplicationContext()));
        pdest.addQueryStringParameter("PersonnelID",SPUtil.getUserId(getApplicationContext()));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String  data = jsonUtil.jsonReturnData(result);
                            list_bussiness.clear();
                            JSONArray arr = JSON.parseArray(data);
                            // The list is cleared before parsing and the placeholder is added
                            // after parsing. A reply that fails to parse therefore leaves the
                            // business list completely empty, rather than holding just the
                            // placeholder as the other loads may.
                            list_bussiness.add(new SpinnerItem(-1,"请选择",""));
                            if ((arr != null) && (arr.size() > 0)) {
                                for (int i = 0; i < arr.size(); i++) {
                                    JSONObject job = arr.getJSONObject(i);
                                    // The item id packs two values as ID * 10 + IsUniqueCode; for
                                    // example, ID 7 with IsUniqueCode 1 gives 71. While
                                    // IsUniqueCode stays within 0–9, id / 10 and id % 10 recover
                                    // the two values. A missing ID or IsUniqueCode makes the
                                    // arithmetic unbox null and throw, which ends in message 993.
                                    list_bussiness.add(new SpinnerItem(job.getInteger("ID")*10+job.getInteger("IsUniqueCode"), job.getString("BusinessName"), job.getString("BusinessID")));
                                }
                            }
                            myHandler.sendEmptyMessage(18);
                        } else {
                            //错误代码
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg    = jsonUtil.jsonReturnMsg(result);
                            // Here -502 is treated as a session timeout as well as 99999.
                            if(("-502".equals(errCode)) || ("99999".equals(errCode))){
                                //回话超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else{
                                //其他状态
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch(Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "loadBusiness:"+ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * POSTs the filters as form body fields and sends the paging values in the query string. The
     * dates are re-parsed from the displayed text, so the range runs from 00:00:00 on the start
     * day to 23:59:59 on the end day.
     */
    public void search() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/queryPage");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addBodyParameter("FrmOrderDate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 00:00:00"));
        pdest.addBodyParameter("ToOrderDate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd 23:59:59"));
        // The barcode field doubles as the free-text keyword, and an empty field is sent as an
        // empty keyword.
        pdest.addBodyParameter("Keyword",field_barcode.getText().toString());
        // Status follows the checked radio button: rdo_status_1, 2 and 3 send "1", "2" and "3".
        // Any other button, or no selection, sends "0".
        if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_1){
            pdest.addBodyParameter("Status", "1");
        }
        else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_2){
            pdest.addBodyParameter("Status", "2");
        }
        else if(group_status.getCheckedRadioButtonId()==R.id.rdo_status_3){
            pdest.addBodyParameter("Status", "3");
        }
        else{
            pdest.addBodyParameter("Status", "0");
        }
        pdest.addQueryStringParameter("pageIndex",String.valueOf(1));
        // Only the first page of up to 1000 matching orders is requested.
        pdest.addQueryStringParameter("pagesize",String.valueOf(1000));
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().post(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String    data = jsonUtil.jsonReturnData(result);
                            // The list is cleared after parsing, so a response that fails to
                            // parse keeps the old rows and shows the 993 dialog. On this path the
                            // adapter is only told about changes through message 3.
                            List<CheckOrder> tmpList = JSON.parseArray(data, CheckOrder.class);
                            listOrder.clear();
                            if (tmpList != null) listOrder.addAll(tmpList);
                            myHandler.sendEmptyMessage(3);
                        } else {
                            //错误代码
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg    = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
                                //回话超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else{
                                //其他状态
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch(Exception esx)
                {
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
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * GETs the create endpoint with the barcode field as ContainerCode. The spinner selections are
     * not sent with this request.
     */
    public void add() {
        RequestParams pdest = new RequestParams(SPUtil.getServer(getApplicationContext()) + "wh/checkorder/Add");
        pdest.addHeader("token", SPUtil.getUserToken(this));
        pdest.addHeader("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        pdest.addQueryStringParameter("ContainerCode",field_barcode.getText().toString());
        pdest.setMultipart(false);
        pdest.setConnectTimeout(60000);
        x.http().get(pdest, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                try {
                    if ((result != null) && (!result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String    data = jsonUtil.jsonReturnData(result);
                            // The list is emptied and the adapter notified before parsing. After a
                            // success the list shows only the new order; after a parse exception
                            // it stays empty and 993 reports the error.
                            listOrder.clear();
                            orderAdapter.notifyDataSetChanged();
                            CheckOrder tmpobj = JSON.parseObject(data, CheckOrder.class);
                            // A null parse result is reported as a failure through 994, with a
                            // fixed message placed in errMsg.
                            if(tmpobj!=null){
                                listOrder.add(tmpobj);
                                myHandler.sendEmptyMessage(2);
                            }
                            else{
                                errMsg = "创建盘点点失败";
                                myHandler.sendEmptyMessage(994);
                            }
                        } else {
                            //错误代码
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg    = jsonUtil.jsonReturnMsg(result);
                            if("99999".equals(errCode)){
                                //回话超时
                                myHandler.sendEmptyMessage(995);
                            }
                            else{
                                //其他状态
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }
                catch(Exception esx)
                {
                    errMsg = esx.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = "add:" + ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks the warehouse first, then the supplier. The first missing choice stores its message
     * in errMsg, posts 999 and returns false. No selection, an empty label and the placeholder
     * item all count as missing. The business spinner is not checked.
     */
    public boolean validate(){
        if((spinner_house.getSelectedItem()==null) || spinner_house.getSelectedItem().toString().equals("") || spinner_house.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if((spinner_supplier.getSelectedItem()==null) || spinner_supplier.getSelectedItem().toString().equals("") || spinner_supplier.getSelectedItem().toString().equals("请选择")){
            errMsg = "请先选择供应商！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper, and
     * every update posted from the callbacks runs there. msg.what selects the action, and the
     * error cases read their text from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen was left has no window left to show in.
            if (isFinishing()) return;
            switch (msg.what) {
                case 10:
                case 15://仓库数据
                    // Codes 10 and 15 share this branch, which redraws the warehouse spinner from
                    // list_house.
                    adapter_house.notifyDataSetChanged();
                    // A size of 2 means the placeholder plus exactly one warehouse, so that
                    // warehouse is chosen automatically. With more rows the current selection is
                    // left unchanged.
                    if(list_house.size() == 2){
                        spinner_house.setSelection(1);
                    }
                    break;
                case 16://供应商数据
                    adapter_supplier.notifyDataSetChanged();
                    if(list_supplier.size() == 2){
                        spinner_supplier.setSelection(1);
                    }
                    break;
                case 18://业务数据
                    adapter_bussiness.notifyDataSetChanged();
                    // readInt returns -1 when nothing was saved. A saved position is applied only
                    // if it still falls inside the reloaded list; for example, a saved 3 needs at
                    // least 4 items.
                    int Default_bussiness = SPUtil.readInt(getApplicationContext(),"Default_bussiness",-1);
                    if(Default_bussiness>-1 && list_bussiness.size()>Default_bussiness){
                        spinner_bussiness.setSelection(Default_bussiness);
                    }
                    break;
                case 1:
                    // Success dialog whose button also closes this screen.
                    new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 2://新增盘点单成功
                    // Shows the newly created order, clears the barcode field for the next scan
                    // and plays the success clip.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 3://查询完成
                    // Redraws the list with the query result and clears the barcode field, so the
                    // next query starts without a keyword unless one is typed again.
                    orderAdapter.notifyDataSetChanged();
                    field_barcode.setText("");
                    break;
                case -300://重复扫描
                    // Plays the repeat-scan clip without any visual feedback.
                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    // A short toast confirming the save.
                    messageBox("保存成功");
                    break;
                case 990:
                    // 990 shows errMsg under a save-failure title, and the dialog only dismisses
                    // itself.
                    new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    // 991 follows a cancelled request. It shows errMsg, which here is the
                    // cancellation message.
                    new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    // 992 follows a transport error. Its errMsg begins with the name of the
                    // failing method.
                    new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                case 994:
                    // 993 (an exception while handling a reply) and 994 (the server reported
                    // failure) share this dialog.
                    new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg).setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Confirming hands over to the login screen through PopupUtil. This
                            // activity is not finished here.
                            PopupUtil.jumpLoginActivity(ActivityWHCheckOrder.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // 997 shows errMsg as a short toast and 998 as a long one; neither blocks
                    // input.
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(),errMsg ,Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // 999 is the validate() path and uses errMsg as both the dialog title and its
                    // message.
                    new AlertDialog.Builder(ActivityWHCheckOrder.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                        @Override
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

    ////////////////////////////////////其他方法//////////////////////////////////////////////////////
    private void MessageBoxShow(String title,String err)
    {
        // Error dialog whose text gets a fixed suffix. Confirming it closes the activity.
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(title)
                .setMessage(err+"，请点击\"确定\"返回").setNegativeButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ActivityWHCheckOrder.this.finish();
            }
        }).create().show();
    }

    private void messageBox(String err){
        // Short toast on the application context; case 4 of myHandler uses it.
        Toast.makeText(getApplicationContext(),err,Toast.LENGTH_SHORT).show();
    }
    ////////////////////////////////////其他方法  end//////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Dispatches the two buttons registered with this listener by view id: search runs the
        // query and add creates an order. Any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_search: //查询
                search();
                break;
            case R.id.btn_add://新增
                add();
                break;
            default:
                break;
        }
    }


}
